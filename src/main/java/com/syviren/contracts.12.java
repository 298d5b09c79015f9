/*
 * Runs a contracts screen for a B4A app. It loads the Contracts layout into the root view, routes
 * slide-out menu choices to panels, and keeps a month calendar in step with _currentmonth and
 * _currentyear. The previous and next handlers share one path: step the month with year rollover,
 * relabel it, find the Sunday that starts the grid, fill the 42-entry _days array, then pass the
 * start date to the calendar deals loader and repaint the grid between _show_loading and
 * _remove_loading. Data loads run as resumable subs started by thin wrapper methods, and the
 * settings controls mirror values held on main.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _root = null;
    /**
     * These view fields stay null until something assigns them; in _loadfillcontractspanel they
     * are expected to be filled by LoadLayout, which binds layout views to fields of the same
     * name.
     */
    public PanelWrapper _fillcontractslistpnl = null;
    public PanelWrapper _documentviewpnl = null;
    public placesautocompleteview _placesautocompleteview1 = null;
    public LabelWrapper _btnmenu = null;
    public PanelWrapper _pnlblur = null;
    public PanelWrapper _pnlleft = null;
    public IME _ime = null;
    public EditTextWrapper _mlsidtxt = null;
    public LabelWrapper _lblmonth = null;
    /**
     * Current month, 1 to 12, as a long; the handlers compare it with long literals and reset it
     * at 0 and 13 to keep it in range.
     */
    public long _currentmonth = 0L;
    /**
     * Year shown beside the month name; it moves only when the month wraps past December or before
     * January.
     */
    public int _currentyear = 0;
    /**
     * Day-of-month numbers for a six-week grid, Sunday first. Index 0 is the grid's first Sunday,
     * so the leading and trailing cells from neighbouring months are told apart only by their
     * position.
     */
    public int[] _days = null;
    /**
     * Grid start date as unpadded M/d/yyyy, kept after each month change and also passed to the
     * calendar deals loader.
     */
    public String _startingdate = "";
    public customlistview _sortcustomlistview1 = null;
    public LabelWrapper _headertitlelbl = null;
    public PanelWrapper _selectplanpnl = null;
    public SwitchWrapper _usefastchecklistswitch = null;
    public main _main = null;

    public String _inviteteambtn_click() throws Exception {
        return "";
    }

    public String _ivnext_click() throws Exception {
        _show_loading();
        _currentmonth += 1L;
        // December steps to 13, which wraps to 1 and moves the year on, so month 12 of year Y
        // becomes month 1 of Y+1.
        if (_currentmonth == 13L) {
            _currentmonth = 1L;
            _currentyear++;
        }
        // A month outside 1 to 12 matches no branch and leaves the label text unchanged.
        if (_currentmonth == 1L) {
            _lblmonth.setText(BA.ObjectToCharSequence("January - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 2L) {
            _lblmonth.setText(BA.ObjectToCharSequence("February - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 3L) {
            _lblmonth.setText(BA.ObjectToCharSequence("March - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 4L) {
            _lblmonth.setText(BA.ObjectToCharSequence("April - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 5L) {
            _lblmonth.setText(BA.ObjectToCharSequence("May - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 6L) {
            _lblmonth.setText(BA.ObjectToCharSequence("June - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 7L) {
            _lblmonth.setText(BA.ObjectToCharSequence("July - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 8L) {
            _lblmonth.setText(BA.ObjectToCharSequence("August - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 9L) {
            _lblmonth.setText(BA.ObjectToCharSequence("September - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 10L) {
            _lblmonth.setText(BA.ObjectToCharSequence("October - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 11L) {
            _lblmonth.setText(BA.ObjectToCharSequence("November - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 12L) {
            _lblmonth.setText(BA.ObjectToCharSequence("December - " + BA.NumberToString(_currentyear)));
        }
        // DateParse reads the current global format, so this must be set before the two parses
        // below. B4A's DateTime settings are static, so the format stays in force for later date
        // parsing and formatting elsewhere in the app.
        DateTime.setDateFormat("MM/dd/yyyy");
        // B4A's GetDayOfWeek counts 1 for Sunday through 7 for Saturday; this number is subtracted
        // below so the grid starts on a Sunday.
        String dayOfWeek = BA.NumberToString(DateTime.GetDayOfWeek(DateTime.DateParse(BA.NumberToString(_currentmonth) + "/01/"
                + BA.NumberToString(_currentyear))));
        // Offset from January 1st to the Sunday on or before the first day of the month
        int offset = (int) (Double.parseDouble(BA.NumberToString(DateTime.GetDayOfYear(DateTime.DateParse(BA.NumberToString(_currentmonth)
                + "/01/" + BA.NumberToString(_currentyear))))) - Double.parseDouble(dayOfWeek));
        // Adding (day of year minus day of week) days to January 1 lands (day of week minus 1)
        // days before the first of the month. For example, day of year 61 with day of week 6 gives
        // offset 55, which is day 56, five days earlier and a Sunday. If the first is itself a
        // Sunday, the offset is 0 from the first.
        long firstDay = DateTime.Add(DateTime.DateParse("01/01/" + BA.NumberToString(_currentyear)), 0, 0, offset);
        // Fill the 6-week calendar grid
        for (int index = 0; index <= 41; index++) {
            // Writes indices 0 to 41, so _days must hold at least 42 entries or this throws. Each
            // cell stores only the day of the month, never the month.
            _days[index] = DateTime.GetDayOfMonth(DateTime.Add(firstDay, 0, 0, index));
        }
        // firstDay can fall in the previous month or year. A January whose first day is a
        // Wednesday gives offset 1 - 4 = -3, so the grid starts December 29 of the previous year
        // and _startingdate becomes "12/29/" plus that year.
        String month = BA.NumberToString(DateTime.GetMonth(firstDay));
        String day = BA.NumberToString(DateTime.GetDayOfMonth(firstDay));
        _startingdate = month + "/" + day + "/" + BA.NumberToString(DateTime.GetYear(firstDay));
        // The deals loader receives the new start date before the grid is repainted. It is a
        // resumable sub, so _remove_loading runs once it hands control back, which need not be
        // after its data arrives.
        _load_calendardealslistpage(_startingdate);
        _populatecalendar(_days);
        _remove_loading();
        return "";
    }

    public String _ivpnl_1_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_1_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_10_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_10_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_11_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_11_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_12_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_12_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_13_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_13_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_14_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_14_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_15_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_15_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_16_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_16_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_17_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_17_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_18_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_18_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_19_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_19_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_2_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_2_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_20_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_20_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_21_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_21_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_22_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_22_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_23_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_23_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_24_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_24_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_25_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_25_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_26_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_26_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_27_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_27_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_28_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_28_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_29_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_29_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_3_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_3_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_30_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_30_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_31_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_31_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_32_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_32_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_33_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_33_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_34_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_34_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_35_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_35_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_36_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_36_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_37_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_37_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_38_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_38_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_39_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_39_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_4_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_4_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_40_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_40_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_41_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_41_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_42_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_42_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_5_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_5_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_6_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_6_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_7_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_7_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_8_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_8_rgt_click() throws Exception {
        return "";
    }

    public String _ivpnl_9_lft_click() throws Exception {
        return "";
    }

    public String _ivpnl_9_rgt_click() throws Exception {
        return "";
    }

    /**
     * Mirrors _ivnext_click in the other direction; everything after the month step and label is
     * the same grid computation.
     */
    public String _ivprevious_click() throws Exception {
        _show_loading();
        _currentmonth -= 1L;
        // January steps to 0, which wraps to 12 and moves the year back, so month 1 of year Y
        // becomes month 12 of Y-1.
        if (_currentmonth == 0L) {
            _currentmonth = 12L;
            _currentyear--;
        }
        if (_currentmonth == 1L) {
            _lblmonth.setText(BA.ObjectToCharSequence("January - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 2L) {
            _lblmonth.setText(BA.ObjectToCharSequence("February - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 3L) {
            _lblmonth.setText(BA.ObjectToCharSequence("March - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 4L) {
            _lblmonth.setText(BA.ObjectToCharSequence("April - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 5L) {
            _lblmonth.setText(BA.ObjectToCharSequence("May - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 6L) {
            _lblmonth.setText(BA.ObjectToCharSequence("June - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 7L) {
            _lblmonth.setText(BA.ObjectToCharSequence("July - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 8L) {
            _lblmonth.setText(BA.ObjectToCharSequence("August - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 9L) {
            _lblmonth.setText(BA.ObjectToCharSequence("September - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 10L) {
            _lblmonth.setText(BA.ObjectToCharSequence("October - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 11L) {
            _lblmonth.setText(BA.ObjectToCharSequence("November - " + BA.NumberToString(_currentyear)));
        } else if (_currentmonth == 12L) {
            _lblmonth.setText(BA.ObjectToCharSequence("December - " + BA.NumberToString(_currentyear)));
        }
        DateTime.setDateFormat("MM/dd/yyyy");
        String dayOfWeek = BA.NumberToString(DateTime.GetDayOfWeek(DateTime.DateParse(BA.NumberToString(_currentmonth) + "/01/"
                + BA.NumberToString(_currentyear))));
        // Offset from January 1st to the Sunday on or before the first day of the month
        int offset = (int) (Double.parseDouble(BA.NumberToString(DateTime.GetDayOfYear(DateTime.DateParse(BA.NumberToString(_currentmonth)
                + "/01/" + BA.NumberToString(_currentyear))))) - Double.parseDouble(dayOfWeek));
        // Same Sunday alignment as the next handler: January 1 plus (day of year minus day of
        // week) of the first of the month.
        long firstDay = DateTime.Add(DateTime.DateParse("01/01/" + BA.NumberToString(_currentyear)), 0, 0, offset);
        // Fill the 6-week calendar grid
        for (int index = 0; index <= 41; index++) {
            _days[index] = DateTime.GetDayOfMonth(DateTime.Add(firstDay, 0, 0, index));
        }
        String month = BA.NumberToString(DateTime.GetMonth(firstDay));
        String day = BA.NumberToString(DateTime.GetDayOfMonth(firstDay));
        _startingdate = month + "/" + day + "/" + BA.NumberToString(DateTime.GetYear(firstDay));
        _load_calendardealslistpage(_startingdate);
        _populatecalendar(_days);
        _remove_loading();
        return "";
    }

    public String _jobdone(httpjob job) throws Exception {
        return "";
    }

    public String _lblclose_click() throws Exception {
        _pnlblur.setVisible(false);
        _btnmenu.setEnabled(true);
        return "";
    }

    /**
     * Handles a pick from the slide-out menu, matching the item value exactly against the captions
     * below in order.
     */
    public String _leftmenulistview_itemclick(int position, Object value) throws Exception {
        // Hidden on every pick, including values that match no caption.
        _selectplanpnl.setVisible(false);
        // switchObjectToInt returns the index of the first caption equal to value, or -1 when none
        // match; -1 falls to default and does nothing more.
        switch (BA.switchObjectToInt(value, "Contracts", "New Contracts", "County Records", "MLS", "Checklist", "People",
                "Templates", "Mortgage Calculator", "Background Check", "Settings", "Terms & Privacy Policy", "Log out",
                "Close")) {
            case 0:
                {
                    // Contracts rebuilds the whole root layout through _loadfillcontractspanel,
                    // then shows the contracts panel and hides the soft keyboard.
                    _show_loading();
                    _loadfillcontractspanel();
                    _showcontractspnl();
                    _ime.HideKeyboard(ba);
                    break;
                }
            case 1:
                {
                    _show_loading();
                    _shownewcontractpnl();
                    break;
                }
            case 2:
                {
                    _show_loading();
                    // The address field is cleared before the county records panel is shown, so an
                    // earlier search does not carry over.
                    _placesautocompleteview1._cleartext();
                    _showcountyrecordspnl();
                    break;
                }
            case 3:
                {
                    _show_loading();
                    _showmlspnl();
                    break;
                }
            case 4:
                {
                    _show_loading();
                    _showchecklistpnl();
                    break;
                }
            case 5:
                {
                    _show_loading();
                    _showcontactspnl();
                    break;
                }
            case 6:
                {
                    _show_loading();
                    _showtemplatespnl();
                    break;
                }
            case 7:
                {
                    // Mortgage Calculator, Background Check, Terms & Privacy Policy and Log out go
                    // straight to their action without calling _show_loading.
                    _showmortgagepnl();
                    break;
                }
            case 8:
                {
                    _showbackgroundcheckpnl();
                    break;
                }
            case 9:
                {
                    _show_loading();
                    _showsettingspnl();
                    // The settings panel is shown first, and then its controls are filled from the
                    // values held on main.
                    _loadsettingsmenu();
                    break;
                }
            case 10:
                {
                    _showtermsandpolicy();
                    break;
                }
            case 11:
                {
                    _logout();
                    break;
                }
            case 12:
                {
                    // Close hides the left menu, and the blur panel copies its visibility, so both
                    // end up hidden.
                    _pnlleft.setVisible(false);
                    _pnlblur.setVisible(_pnlleft.getVisible());
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public String _listingdetailgobackbtn_click() throws Exception {
        // Returns from a listing detail to the checklist list, then realigns the page layout for
        // that view.
        _showchecklistlist();
        _alignpagelayout();
        return "";
    }

    public void _listingsummarytext_click() throws Exception {
        // Each of these wrappers builds a new resumable-sub object holding this instance and any
        // argument, and starts it with resume(ba, null). The wrapper returns void, so callers
        // cannot wait for or read the sub's result.
        new ResumableSub_ListingSummaryText_Click(this).resume(ba, null);
    }

    public void _load_calendardealslistpage(String startDate) throws Exception {
        new ResumableSub_Load_CalendardealslistPage(this, startDate).resume(ba, null);
    }

    public void _load_dealdetailpage(String recordId) throws Exception {
        new ResumableSub_Load_dealDetailPage(this, recordId).resume(ba, null);
    }

    public void _load_dealslistpanel() throws Exception {
        new ResumableSub_Load_dealslistPanel(this).resume(ba, null);
    }

    public void _load_futuredealslistpage() throws Exception {
        new ResumableSub_Load_FuturedealslistPage(this).resume(ba, null);
    }

    public void _load_overduedealslistpage() throws Exception {
        new ResumableSub_Load_OverduedealslistPage(this).resume(ba, null);
    }

    public void _load_sellers() throws Exception {
        new ResumableSub_Load_Sellers(this).resume(ba, null);
    }

    public String _load_sortpanel() throws Exception {
        // Fills the shared sort list. Each item takes a caption and a separate value key, for
        // example "Older First" paired with "First_Created".
        _headertitlelbl.setText(BA.ObjectToCharSequence("Sort Checklists By"));
        // Cleared first so that repeated calls do not stack duplicate entries.
        _sortcustomlistview1._clear();
        _sortcustomlistview1._addtextitem("Stage", "Stage");
        _sortcustomlistview1._addtextitem("Last Changed", "Last_Changed");
        _sortcustomlistview1._addtextitem("Older First", "First_Created");
        _sortcustomlistview1._addtextitem("Percent Complete", "Percent_Complete");
        _sortcustomlistview1._addtextitem("Archived", "Archived");
        return "";
    }

    public void _load_stages() throws Exception {
        new ResumableSub_Load_Stages(this).resume(ba, null);
    }

    public void _load_todaysdealslistpage() throws Exception {
        new ResumableSub_Load_TodaysdealslistPage(this).resume(ba, null);
    }

    public String _loadfillcontractsmenu() throws Exception {
        return "";
    }

    public String _loadfillcontractspanel() throws Exception {
        // Old views are removed before LoadLayout binds fresh ones, so the panel setters below act
        // on the newly loaded views.
        _root.RemoveAllViews();
        _root.LoadLayout("Contracts", ba);
        // The slide menu is loaded after the layout, because it needs the views that LoadLayout
        // has just created.
        _loadslidemenu();
        _showcontractspnl();
        _show_loading();
        _documentviewpnl.setVisible(false);
        // Stretches the list panel over the whole root, so it takes up the full screen while the
        // document view is hidden.
        _fillcontractslistpnl.setTop(0);
        _fillcontractslistpnl.setLeft(0);
        _fillcontractslistpnl.setWidth(_root.getWidth());
        _fillcontractslistpnl.setHeight(_root.getHeight());
        _loadfillcontractsmenu();
        // Contract fetch is requested last, after the layout, menu and panel sizing are in place.
        _syviren_getcontracts(1, "");
        return "";
    }

    public String _loadsettingsmenu() throws Exception {
        // The MLS combo box is refreshed before the ID text is filled in from main._mlsid.
        _updatemlscombobox();
        _mlsidtxt.setText(BA.ObjectToCharSequence(main._mlsid));
        // Only the exact value 1 turns the switch on; 0 or any other value leaves it off.
        if (main._usefastchecklist == 1) {
            _usefastchecklistswitch.setChecked(true);
        } else {
            _usefastchecklistswitch.setChecked(false);
        }
        return "";
    }
}
