/*
 * Handles UI events for one screen: document icons, the PDF button, overdue-task views, the
 * calendar grid, people rows, address autocomplete and the side-menu overlay. The handlers share
 * the panel and list-view fields and switch screens by flipping panel visibility. Document lookups
 * walk _currentfolderslist, where each folder map holds a "documents" list of document maps.
 * _opendocumenticon_click stores the chosen ID in main._currentdocumentid and _openpdf_click later
 * reads it, so the icon must be tapped before the PDF button can match anything. Longer flows run
 * as resumable subs or go through helpers such as _load_overduedealslistpage and
 * _showcalendardatetasks.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * Holds references to the screen's views, which are assigned before any handler runs; every
 * handler dereferences them without null checks.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public customlistview _documentslistview = null;
    public customlistview _countylistview = null;
    public customlistview _todayscustomlistview = null;
    public customlistview _overduecustomlistview = null;
    public customlistview _futurecustomlistview = null;
    public customlistview _popuplv = null;
    public customlistview _dealdetaillistview = null;
    public PanelWrapper _fillcontractslistpnl = null;
    public PanelWrapper _documentspnl = null;
    public PanelWrapper _documentviewpnl = null;
    public PanelWrapper _autocompletepnl = null;
    /**
     * Folder maps whose "documents" key holds a list of document maps with keys such as
     * "contract_DocumentID", "viewUrl" and "downloadUrl".
     */
    public List _currentfolderslist = null;
    /**
     * Scratch reference overwritten on every folder pass of the document loops, so after a full
     * scan it points at the last folder's documents, not the matched one.
     */
    public List _currentdocumentslist = null;
    public WebViewWrapper _webview1 = null;
    public PanelWrapper _countyrecordspnl = null;
    public PanelWrapper _pnlblur = null;
    public PanelWrapper _pnlleft = null;
    /**
     * Expandable wrapper over the overdue list; rows open and close by index.
     */
    public clvexpandable _overdueexpandable = null;
    /**
     * Used only to hide the soft keyboard when the side menu is toggled.
     */
    public IME _ime = null;
    public PanelWrapper _settingspnl = null;
    public PanelWrapper _mlspnl = null;
    public PanelWrapper _checklistpnl = null;
    public PanelWrapper _checklistmenupnl = null;
    public PanelWrapper _blurchecklistpnl = null;
    public PanelWrapper _documentsmenupnl = null;
    public PanelWrapper _blurdocumentspnl = null;
    public PanelWrapper _contactspnl = null;
    public PanelWrapper _templatespnl = null;
    public PanelWrapper _calendarpnl = null;
    public PanelWrapper _futurepnl = null;
    public PanelWrapper _overduepnl = null;
    public PanelWrapper _todayspnl = null;
    public PanelWrapper _popuppnl = null;
    public PanelWrapper _dealdetailpnl = null;
    public PanelWrapper _checklistlistpnl = null;
    public LabelWrapper _headertitlelbl = null;
    public PanelWrapper _dealdetailmainpnl = null;
    public PanelWrapper _checklistbottombarpnl = null;
    public PanelWrapper _mortgagepnl = null;
    public PanelWrapper _tasksummarypnl = null;
    public PanelWrapper _sharecontractpnl = null;
    public PanelWrapper _contractpeoplepnl = null;
    public customlistview _peoplelistview = null;
    public PanelWrapper _backgroundcheckpnl = null;
    public PanelWrapper _backgroundchecklistpnl = null;
    public PanelWrapper _backgroundhistorypnl = null;
    public PanelWrapper _termsprivacypnl = null;
    public PanelWrapper _teamlistpnl = null;
    public PanelWrapper _logviewpnl = null;
    public main _main = null;

    /**
     * Finds the list row that contains the tapped icon, takes that row's value as a document ID,
     * then scans every document in every folder. A matching record loads its "viewUrl" into the
     * web view and becomes the current document. Finally the list panels are hidden and the viewer
     * panel is shown.
     */
    public String _opendocumenticon_click() throws Exception {
        _show_loading();
        // Common.Sender is the view that raised the click; _getitemfromview maps it back to its
        // row index, so the icon must sit inside a row of _documentslistview.
        int _i = _documentslistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba)));
        String _indexvalue = BA.ObjectToString(_documentslistview._getvalue(_i));
        BA.IterableList _folders = _currentfolderslist;
        int _foldercount = _folders.getSize();
        // The scan never breaks early; every folder is visited, and if two documents share an ID
        // the later one's URL is the one left loaded.
        for (int _folderindex = 0; _folderindex < _foldercount; _folderindex++) {
            Map _dealsrec = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _folders.Get(_folderindex));
            _currentdocumentslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _dealsrec.Get("documents"));
            BA.IterableList _documents = _currentdocumentslist;
            int _totalindex = _documents.getSize();
            for (int _index = 0; _index < _totalindex; _index++) {
                Map _documentsrec = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _documents.Get(_index));
                try {
                    // The stored ID must equal the row value exactly, as an object equal to the
                    // string. A record without this key gives null here, and the resulting
                    // exception is caught below.
                    if (_documentsrec.Get("contract_DocumentID").equals(_indexvalue)) {
                        _webview1.LoadUrl(BA.ObjectToString(_documentsrec.Get("viewUrl")));
                        main._currentdocumentid = _indexvalue;
                    }
                } catch (Exception e) {
                    // A failure on one record is recorded and the loading indicator removed, but
                    // the loops go on with the next record.
                    ba.setLastException(e);
                    _remove_loading();
                }
            }
        }
        // The panels switch even when no document matched, so the viewer can open showing whatever
        // the web view last held.
        _fillcontractslistpnl.setVisible(Common.False);
        _documentspnl.setVisible(Common.False);
        _fillcontractslistpnl.setVisible(Common.False);
        _documentviewpnl.setVisible(Common.True);
        // Removes the indicator shown at the start; with a caught exception it has already run
        // once.
        _remove_loading();
        return "";
    }

    /**
     * Starts the resumable sub; this call returns as soon as the sub first waits, not when it
     * finishes.
     */
    public void _openmainparameterbtn_click() throws Exception {
        new ResumableSub_OpenMainParameterBtn_Click(this).resume(ba, null);
    }

    /**
     * Opens the current document's "downloadUrl" in an outside app via an ACTION_VIEW intent. The
     * ID comes from main._currentdocumentid, set when a document icon was tapped. With no match
     * nothing starts; with several matches one activity is started for each.
     */
    public String _openpdf_click() throws Exception {
        BA.IterableList _folders = _currentfolderslist;
        int _foldercount = _folders.getSize();
        for (int _folderindex = 0; _folderindex < _foldercount; _folderindex++) {
            Map _dealsrec = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _folders.Get(_folderindex));
            _currentdocumentslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _dealsrec.Get("documents"));
            BA.IterableList _documents = _currentdocumentslist;
            int _documentcount = _documents.getSize();
            for (int _index = 0; _index < _documentcount; _index++) {
                Map _documentsrec = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _documents.Get(_index));
                // ObjectToString turns the stored ID into text first, so numeric and string IDs
                // compare alike.
                if (BA.ObjectToString(_documentsrec.Get("contract_DocumentID")).equals(main._currentdocumentid)) {
                    IntentWrapper _in = new IntentWrapper();
                    _in.Initialize("android.intent.action.VIEW", BA.ObjectToString(_documentsrec.Get("downloadUrl")));
                    Common.StartActivity(ba, _in.getObject());
                }
            }
        }
        return "";
    }

    /**
     * Like the other resumable handlers, control comes back here at the sub's first wait.
     */
    public void _opentaskbtn_click() throws Exception {
        new ResumableSub_OpenTaskBtn_Click(this).resume(ba, null);
    }

    /**
     * Only the index is used; the tapped row is expanded or collapsed in place.
     */
    public String _overduecustomlistview_itemclick(int _index, Object _value) throws Exception {
        _overdueexpandable._toggleitem(_index);
        return "";
    }

    /**
     * Switches to the overdue-tasks screen: sets the header, shows the checklist container, the
     * overdue panel and the bottom bar, and hides every other panel, including the side menu and
     * its blur overlay, before loading the list.
     */
    public String _overduemenupnl_click() throws Exception {
        _headertitlelbl.setText(BA.ObjectToCharSequence("Overdue Tasks"));
        _fillcontractslistpnl.setVisible(Common.False);
        _documentspnl.setVisible(Common.False);
        _documentviewpnl.setVisible(Common.False);
        _autocompletepnl.setVisible(Common.False);
        _countyrecordspnl.setVisible(Common.False);
        _mlspnl.setVisible(Common.False);
        _checklistpnl.setVisible(Common.True);
        _contactspnl.setVisible(Common.False);
        _templatespnl.setVisible(Common.False);
        _mortgagepnl.setVisible(Common.False);
        _backgroundcheckpnl.setVisible(Common.False);
        _backgroundchecklistpnl.setVisible(Common.False);
        _backgroundhistorypnl.setVisible(Common.False);
        _settingspnl.setVisible(Common.False);
        _teamlistpnl.setVisible(Common.False);
        _termsprivacypnl.setVisible(Common.False);
        _pnlleft.setVisible(Common.False);
        _pnlblur.setVisible(Common.False);
        _calendarpnl.setVisible(Common.False);
        _checklistlistpnl.setVisible(Common.False);
        _popuppnl.setVisible(Common.False);
        _futurepnl.setVisible(Common.False);
        _todayspnl.setVisible(Common.False);
        // Overdue is the only list panel left visible; today's and future panels are hidden just
        // above.
        _overduepnl.setVisible(Common.True);
        _dealdetailmainpnl.setVisible(Common.False);
        _blurchecklistpnl.setVisible(Common.False);
        _checklistmenupnl.setVisible(Common.False);
        _checklistbottombarpnl.setVisible(Common.True);
        _tasksummarypnl.setVisible(Common.False);
        _dealdetailpnl.setVisible(Common.False);
        // Loading happens after the panels switch, so rows fill a panel that is already on screen.
        _load_overduedealslistpage();
        return "";
    }

    /**
     * Reloads overdue tasks without changing which panels are visible. Every list view is cleared
     * first so rows from other tabs or the popup do not linger next to the new rows.
     */
    public String _overduetasksbtn_click() throws Exception {
        _countylistview._clear();
        _todayscustomlistview._clear();
        _overduecustomlistview._clear();
        _futurecustomlistview._clear();
        _popuplv._clear();
        _dealdetaillistview._clear();
        _show_loading();
        _load_overduedealslistpage();
        return "";
    }

    // Calendar cells Panel1..Panel42 each show the tasks of their own cell.
    public String _panel1_click() throws Exception {
        _showcalendardatetasks(1);
        return "";
    }

    public String _panel10_click() throws Exception {
        _showcalendardatetasks(10);
        return "";
    }

    public String _panel11_click() throws Exception {
        _showcalendardatetasks(11);
        return "";
    }

    public String _panel12_click() throws Exception {
        _showcalendardatetasks(12);
        return "";
    }

    public String _panel13_click() throws Exception {
        _showcalendardatetasks(13);
        return "";
    }

    public String _panel14_click() throws Exception {
        _showcalendardatetasks(14);
        return "";
    }

    public String _panel15_click() throws Exception {
        _showcalendardatetasks(15);
        return "";
    }

    public String _panel16_click() throws Exception {
        _showcalendardatetasks(16);
        return "";
    }

    public String _panel17_click() throws Exception {
        _showcalendardatetasks(17);
        return "";
    }

    public String _panel18_click() throws Exception {
        _showcalendardatetasks(18);
        return "";
    }

    public String _panel19_click() throws Exception {
        _showcalendardatetasks(19);
        return "";
    }

    public String _panel2_click() throws Exception {
        _showcalendardatetasks(2);
        return "";
    }

    public String _panel20_click() throws Exception {
        _showcalendardatetasks(20);
        return "";
    }

    public String _panel21_click() throws Exception {
        _showcalendardatetasks(21);
        return "";
    }

    public String _panel22_click() throws Exception {
        _showcalendardatetasks(22);
        return "";
    }

    public String _panel23_click() throws Exception {
        _showcalendardatetasks(23);
        return "";
    }

    public String _panel24_click() throws Exception {
        _showcalendardatetasks(24);
        return "";
    }

    public String _panel25_click() throws Exception {
        _showcalendardatetasks(25);
        return "";
    }

    public String _panel26_click() throws Exception {
        _showcalendardatetasks(26);
        return "";
    }

    public String _panel27_click() throws Exception {
        _showcalendardatetasks(27);
        return "";
    }

    public String _panel28_click() throws Exception {
        _showcalendardatetasks(28);
        return "";
    }

    public String _panel29_click() throws Exception {
        _showcalendardatetasks(29);
        return "";
    }

    public String _panel3_click() throws Exception {
        _showcalendardatetasks(3);
        return "";
    }

    public String _panel30_click() throws Exception {
        _showcalendardatetasks(30);
        return "";
    }

    public String _panel31_click() throws Exception {
        _showcalendardatetasks(31);
        return "";
    }

    public String _panel32_click() throws Exception {
        _showcalendardatetasks(32);
        return "";
    }

    public String _panel33_click() throws Exception {
        _showcalendardatetasks(33);
        return "";
    }

    public String _panel34_click() throws Exception {
        _showcalendardatetasks(34);
        return "";
    }

    public String _panel35_click() throws Exception {
        _showcalendardatetasks(35);
        return "";
    }

    public String _panel36_click() throws Exception {
        _showcalendardatetasks(36);
        return "";
    }

    public String _panel37_click() throws Exception {
        _showcalendardatetasks(37);
        return "";
    }

    public String _panel38_click() throws Exception {
        _showcalendardatetasks(38);
        return "";
    }

    public String _panel39_click() throws Exception {
        _showcalendardatetasks(39);
        return "";
    }

    public String _panel4_click() throws Exception {
        _showcalendardatetasks(4);
        return "";
    }

    public String _panel40_click() throws Exception {
        _showcalendardatetasks(40);
        return "";
    }

    public String _panel41_click() throws Exception {
        _showcalendardatetasks(41);
        return "";
    }

    public String _panel42_click() throws Exception {
        _showcalendardatetasks(42);
        return "";
    }

    public String _panel5_click() throws Exception {
        _showcalendardatetasks(5);
        return "";
    }

    public String _panel6_click() throws Exception {
        _showcalendardatetasks(6);
        return "";
    }

    public String _panel7_click() throws Exception {
        _showcalendardatetasks(7);
        return "";
    }

    public String _panel8_click() throws Exception {
        _showcalendardatetasks(8);
        return "";
    }

    public String _panel9_click() throws Exception {
        _showcalendardatetasks(9);
        return "";
    }

    /**
     * Works like the name label: the row containing the tapped label gives its stored value, which
     * is logged and passed to _updatecontractperson. Tapping either label of a row has the same
     * effect.
     */
    public String _peopleemaillbl_click() throws Exception {
        int _index = _peoplelistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba)));
        String _value = BA.ObjectToString(_peoplelistview._getvalue(_index));
        // The first argument is the log entry's identifier and the last is the colour argument;
        // only the message text carries the value.
        Common.LogImpl("040370182", "Value: " + _value, 0);
        _updatecontractperson(_value);
        return "";
    }

    public String _peoplenamelbl_click() throws Exception {
        int _index = _peoplelistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                Common.Sender(ba)));
        String _value = BA.ObjectToString(_peoplelistview._getvalue(_index));
        Common.LogImpl("040304646", "Value: " + _value, 0);
        _updatecontractperson(_value);
        return "";
    }

    /**
     * Shows the contract-people panel over the documents area, closing the documents menu and its
     * blur along with the share and log panels, then fills the people list.
     */
    public String _peoplepnl_click() throws Exception {
        _documentsmenupnl.setVisible(Common.False);
        _blurdocumentspnl.setVisible(Common.False);
        _sharecontractpnl.setVisible(Common.False);
        _contractpeoplepnl.setVisible(Common.True);
        _logviewpnl.setVisible(Common.False);
        _displaycontractpeople();
        return "";
    }

    /**
     * Pressing Enter uses the typed text as the address of a new manual contract, without picking
     * a suggestion.
     */
    public String _placesautocompleteview1_enterpressed(String _address) throws Exception {
        _createnewmanualcontract(_address);
        return "";
    }

    /**
     * A picked suggestion goes to a resumable sub, which can wait on further work before
     * finishing.
     */
    public void _placesautocompleteview1_itemclick(placesautocompleteview._placedata _pd) throws Exception {
        new ResumableSub_PlacesAutocompleteView1_ItemClick(this, _pd).resume(ba, null);
    }

    /**
     * Tapping the overlay flips the side menu's visibility and hides the keyboard. The overlay
     * then copies the menu's new state, so it is visible exactly while the menu is open; from an
     * open menu one tap hides both.
     */
    public String _pnlblur_click() throws Exception {
        _pnlleft.setVisible(Common.Not(_pnlleft.getVisible()));
        _ime.HideKeyboard(ba);
        // Reads visibility after the flip above, so this line must stay after it.
        _pnlblur.setVisible(_pnlleft.getVisible());
        return "";
    }
}
