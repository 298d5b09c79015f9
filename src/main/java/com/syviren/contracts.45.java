/*
 * Runs the background check screen's network and display handlers as resumable state machines that
 * pause on "jobdone" events. A search reads the form fields, URL-encodes them, sends them with the
 * subscriber credentials from _main, and rebuilds the expandable result list from the returned
 * JSON object. A history request fetches a JSON array and adds one row per entry to the history
 * list. A summary tap copies the tapped label's text into a fresh label in the summary scroll
 * view, then scrolls it back to the top. Both requests reset the shared branch counter and result
 * list, and they bracket their work with _show_loading and _remove_loading.
 */
package com.syviren;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

// Background check search, history and summary handlers and the fields they use. The members
// below are declared elsewhere in this class and are referenced here:
//   public PanelWrapper _backgroundcheckhistorycreatelistitem(Map map, int i, int i1) throws Exception
//   public B4XViewWrapper _createbackgroundheaderitem(String s, int i) throws Exception
//   public String _displaybackgroundmap(String s, Map map, int i) throws Exception
//   public String _remove_loading() throws Exception
//   public String _show_loading() throws Exception
//   public String _showmsgbox(String s, String s1) throws Exception
//   public String _showsummarydetailpnl() throws Exception
public class contracts
    extends
      B4AClass.ImplB4AClass
    implements
      BA.SubDelegator {
  public Common __c = null;
  public PanelWrapper _pnltop = null;
  public clvexpandable _backgroundexpandable = null;
  public ScrollViewWrapper _summarysv = null;
  public PanelWrapper _backgroundcheckpnl = null;
  public b4xfloattextfield _backgroundcheckfirstnametext = null;
  public b4xfloattextfield _backgroundchecklastnametext = null;
  public b4xfloattextfield _backgroundcheckemailtext = null;
  public b4xfloattextfield _backgroundcheckphonetext = null;
  public b4xfloattextfield _backgroundcheckaddresstext = null;
  public b4xfloattextfield _backgroundcheckcitytext = null;
  public b4xfloattextfield _backgroundcheckstatetext = null;
  public b4xfloattextfield _backgroundcheckziptext = null;
  public PanelWrapper _backgroundchecklistpnl = null;
  public customlistview _backgroundchecklistview = null;
  public b4xfloattextfield _backgroundcheckdobtext = null;
  /**
   * Sent as the SearchType parameter of every search request.
   */
  public String _backgroundsearchcode = "";
  public b4xfloattextfield _backgroundcheckssntext = null;
  public Timer _backgroundpanelmovingtimer = null;
  public Timer _backgroundpanelpositivemovingtimer = null;
  public Timer _backgroundpanelnegativemovingtimer = null;
  public b4xfloattextfield _backgroundcheckmiddlenametext = null;
  public b4xfloattextfield _backgroundcheckcompanynametext = null;
  /**
   * Re-initialized to empty whenever a search or history response arrives successfully.
   */
  public List _backgroundcheckresultlist = null;
  /**
   * Reset to 0 when a search or history response arrives, then raised to 1 before the result map
   * is displayed, so the first displayed branch is always 1.
   */
  public int _backgroundbranchid = 0;
  /**
   * Set back to 0 each time a successful search rebuilds the result list.
   */
  public int _backgroundsearchresultcount = 0;
  public PanelWrapper _backgroundhistorypnl = null;
  public customlistview _backgroundhistorylistview = null;
  /**
   * Supplies the idSubscriber, idUser, API_Key and API_Secret values sent with every request.
   */
  public main _main = null;

  public static class ResumableSub_BackgroundCheckSearchBtn_Click
      extends
        BA.ResumableSub {
    public ResumableSub_BackgroundCheckSearchBtn_Click(contracts parent) {
      this.parent = parent;
    }

    contracts parent;
    httpjob _job6 = null;
    StringUtils _su = null;
    String _firstname = "";
    String _middlename = "";
    String _lastname = "";
    String _companyname = "";
    String _email = "";
    String _phone = "";
    String _address = "";
    String _city = "";
    String _statetext = "";
    String _zip = "";
    String _dob = "";
    String _ssn = "";
    String _strreturn = "";
    JSONParser _jp = null;
    Map _resultmap = null;
    String _branchparentidstring = "";
    String _backgroundbranchidstring = "";
    B4XViewWrapper _p = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
      // Each pass runs the case for the current state, and a case that breaks moves straight on to
      // its next state. A case that returns leaves until the awaited event resumes this object.
      while (true) {
        try {
          switch (state) {
            case -1 : {
              return;
            }
            case 0 : {
              // Set before the request starts so that state 25, which runs on resume, has
              // somewhere to continue; state 25 then moves on to 1.
              state = 1;
              parent._show_loading();
              parent._backgroundchecklistpnl.setVisible(true);
              Common common = parent.__c;

              // Pins the search panel just below the top bar. Disabling the three moving timers
              // afterwards stops their tick events, so nothing moves the panel after this point.
              parent._backgroundcheckpnl.setTop(parent._pnltop.getHeight());
              parent._backgroundpanelmovingtimer.setEnabled(false);
              parent._backgroundpanelpositivemovingtimer.setEnabled(false);
              parent._backgroundpanelnegativemovingtimer.setEnabled(false);

              _job6 = new httpjob();
              _job6._initialize(ba, "MLSMap", parent);
              _su = new StringUtils();
              // Every field is URL-encoded as UTF8 before being placed in the parameter array, so
              // spaces and symbols in names or addresses reach the request as escaped text.
              _firstname = _su.EncodeUrl(parent._backgroundcheckfirstnametext._gettext(), "UTF8");
              _middlename = _su.EncodeUrl(parent._backgroundcheckmiddlenametext._gettext(), "UTF8");
              _lastname = _su.EncodeUrl(parent._backgroundchecklastnametext._gettext(), "UTF8");
              _companyname = _su.EncodeUrl(parent._backgroundcheckcompanynametext._gettext(), "UTF8");
              _email = _su.EncodeUrl(parent._backgroundcheckemailtext._gettext(), "UTF8");
              _phone = _su.EncodeUrl(parent._backgroundcheckphonetext._gettext(), "UTF8");
              _address = _su.EncodeUrl(parent._backgroundcheckaddresstext._gettext(), "UTF8");
              _city = _su.EncodeUrl(parent._backgroundcheckcitytext._gettext(), "UTF8");
              _statetext = _su.EncodeUrl(parent._backgroundcheckstatetext._gettext(), "UTF8");
              _zip = _su.EncodeUrl(parent._backgroundcheckziptext._gettext(), "UTF8");
              _dob = _su.EncodeUrl(parent._backgroundcheckdobtext._gettext(), "UTF8");
              _ssn = _su.EncodeUrl(parent._backgroundcheckssntext._gettext(), "UTF8");

              // The array alternates parameter name and value, so it must keep an even length and
              // the names must stay in their paired positions.
              _job6._download2("https://backend.example/APIGetBackgroundCheck.asp", new String[]{"SearchType", parent._backgroundsearchcode,
                  "FirstName",_firstname,
                  "MiddleName",_middlename ,
                  "LastName",_lastname,
                  "CompanyName",_companyname,
                  "Email",_email,
                  "Phone",_phone,
                  "Address",_address,
                  "City",_city,
                  "State",_statetext,
                  "Zip",_zip,
                  "DOB",_dob,
                  "SSN", _ssn,
                  "idSubscriber", parent._main._idsubscriber,
                  "idUser",parent._main._id,
                  "API_Key", parent._main._api_key,
                  "API_Secret", parent._main._api_secret
              });
              Common common1 = parent.__c;
              // Returns control until the job raises "jobdone". The next resume call runs state
              // 25, which takes the finished job from result[0].
              Common.WaitFor("jobdone", ba, this, _job6);
              state = 25;
              return;
            }
            case 1 : {
              state = 24;
              boolean success = _job6._success;
              Common common2 = parent.__c;
              // A failed job goes to state 23, which shows the 495 message. Both paths end in
              // state 24, which releases the job.
              if (success == true) {
                state = 3;
              }
              else
                state = 23;
              break;
            }
            case 3 : {
              state = 4;
              _strreturn = "";
              parent._backgroundbranchid = (int) (0);
              // The branch counter and the result list are reset before the body is read, so
              // results from an earlier search never mix with this one.
              parent._backgroundcheckresultlist.Initialize();

              _strreturn = _job6._getstring();
              // The whole body, keys included, is lower-cased. Any later lookup into the parsed
              // map has to use lower-case key names.
              _strreturn = _strreturn.toLowerCase();
              break;
            }
            case 4 : {
              state = 21;
              // An empty body skips parsing and goes to state 20, which shows the 494 message.
              if (_strreturn.equals("") == false) {
                state = 6;
              }
              else
                state = 20;
              break;
            }
            case 6 : {
              state = 7;
              break;
            }
            case 7 : {
              state = 18;
              // From here on a parse or display exception is caught by the surrounding catch,
              // which jumps to state 17 instead of rethrowing. State 18 clears catchState back to
              // 0.
              catchState = 17;
              state = 9;
              break;
            }
            case 9 : {
              state = 10;
              catchState = 17;
              _jp = new JSONParser();
              _jp.Initialize(_strreturn);
              _resultmap = new Map();
              // Expects the body to be a single JSON object. An array or malformed text throws,
              // which leads to the 649 message.
              _resultmap = _jp.NextObject();
              _branchparentidstring = "";
              _backgroundbranchidstring = "";
              break;
            }
            case 10 : {
              state = 15;
              // The counter was set to 0 in state 3 just before this check, so this branch always
              // leads to state 12 and its "Branch 1" label. Neither label string is used
              // afterwards in this class.
              if (parent._backgroundbranchid == 0) {
                state = 12;
              }
              else
                state = 14;
              break;
            }
            case 12 : {
              state = 15;
              _branchparentidstring = "";
              _backgroundbranchidstring = "Branch 1";
              break;
            }
            case 14 : {
              state = 15;
              _branchparentidstring = "Branch " + BA.NumberToString(parent._backgroundbranchid);
              _backgroundbranchidstring = "Branch " + BA.NumberToString((parent._backgroundbranchid+1));
              break;
            }
            case 15 : {
              state = 18;
              // The counter becomes 1 here. That value is what _displaybackgroundmap receives for
              // this search.
              parent._backgroundbranchid = (int) (parent._backgroundbranchid+1);
              // The expandable helper is re-initialized around the list view and the list is
              // cleared, so every search starts with one fresh header item.
              parent._backgroundexpandable._initialize(ba,parent._backgroundchecklistview);
              parent._backgroundchecklistview._clear();
              parent._backgroundsearchresultcount = (int) (0);
              _p = new B4XViewWrapper();
              // The header item is 200 dip tall. Its expandable value is created from the same
              // panel and title, so tapping the header can expand it.
              _p = parent._createbackgroundheaderitem("Background Check",Common.DipToCurrent((int) (200)));
              parent._backgroundchecklistview._add(_p,parent._backgroundexpandable._createvalue(_p,"Background Check"));
              parent._displaybackgroundmap("Background Check",_resultmap,parent._backgroundbranchid);
              break;
            }
            case 17 : {
              state = 18;
              catchState = 0;
              // Reached only through catchState 17. Control then falls through state 18 to state
              // 24, so the loading indicator is still removed and the job still released.
              parent._showmsgbox("Something went wrong, please try again. Error 649","Oops!");
              break;
            }
            case 18 : {
              state = 21;
              catchState = 0;
              break;
            }
            case 20 : {
              state = 21;
              parent._remove_loading();
              parent._showmsgbox("Something went wrong, please try again. Error 494","Oops!");
              break;
            }
            case 21 : {
              state = 24;
              break;
            }
            case 23 : {
              state = 24;
              parent._remove_loading();
              parent._showmsgbox("Something went wrong, please try again. Error 495","Oops!");
              break;
            }
            case 24 : {
              // Every path ends here. The job is released once per request, whether it succeeded,
              // came back empty or failed to parse.
              state = -1;
              _job6._release();
              parent._remove_loading();
              break;
            }
            case 25 : {
              state = 1;
              _job6 = (httpjob) result[0];
              break;
            }
          }
        } catch (Exception e) {
          // With no active handler the exception leaves resume. Otherwise the state jumps to the
          // handler and the exception is recorded on ba.
          if (catchState == 0)
            throw e;
          state = catchState;
          ba.setLastException(e);
        }
      }
    }
  }

  public static class ResumableSub_BackgroundCheckHistoryBtn_Click
      extends
        BA.ResumableSub {
    public ResumableSub_BackgroundCheckHistoryBtn_Click(contracts parent) {
      this.parent = parent;
    }

    contracts parent;
    httpjob _job6 = null;
    String _strreturn = "";
    JSONParser _jp = null;
    List _resultlist = null;
    Map _q = null;
    BA.IterableList group4;
    int index4;
    int groupLen4;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
      while (true) {
        try {
          switch (state) {
            case -1 : {
              return;
            }
            case 0 : {
              state = 1;
              // The history panel is shown before the request starts, and the loading indicator
              // stays up until state 22.
              parent._backgroundhistorypnl.setVisible(true);
              _job6 = new httpjob();
              parent._show_loading();
              _job6._initialize(ba, "MLSMap", parent);

              // Only the four credential parameters are sent. No search field is needed to list
              // past checks.
              _job6._download2("https://backend.example/APIGetBackgroundCheckHistory.asp", new String[]{
                  "idSubscriber", parent._main._idsubscriber,
                  "idUser",parent._main._id,
                  "API_Key", parent._main._api_key,
                  "API_Secret", parent._main._api_secret
              });
              Common common1 = parent.__c;
              Common.WaitFor("jobdone", ba, this, _job6);
              state = 23;
              return;
            }
            case 1 : {
              state = 22;
              boolean success = _job6._success;
              Common common2 = parent.__c;
              if (success == true) {
                state = 3;
              }
              else
                state = 21;
              break;
            }
            case 3 : {
              state = 4;
              _strreturn = "";
              parent._backgroundbranchid = (int) (0);
              // A history response also resets the branch counter and the search result list that
              // the search handler uses.
              parent._backgroundcheckresultlist.Initialize();

              _strreturn = _job6._getstring();
              _strreturn = _strreturn.toLowerCase();
              break;
            }
            case 4 : {
              state = 19;
              // An empty body goes to state 18 and the 496 message. A failed job went to state 21
              // and the 497 message.
              if (_strreturn.equals("") == false) {
                state = 6;
              }
              else
                state = 18;
              break;
            }
            case 6 : {
              state = 7;
              break;
            }
            case 7 : {
              state = 16;
              catchState = 15;
              state = 9;
              break;
            }
            case 9 : {
              state = 10;
              catchState = 15;
              _jp = new JSONParser();
              _jp.Initialize(_strreturn);
              // The list is cleared only after a non-empty body arrives, so a failed request
              // leaves the old rows on screen.
              parent._backgroundhistorylistview._clear();
              _resultlist = new List();
              // Expects a JSON array at the top level. Anything else throws, which jumps to state
              // 15 and the 650 message.
              _resultlist = _jp.NextArray();
              break;
            }
            case 10 : {
              state = 13;
              _q = new Map();
              group4 = _resultlist;
              index4 = 0;
              // The size is read once. States 24 and 25 then step index4 from 0 up to groupLen4 -
              // 1, and an empty array goes straight to state 13.
              groupLen4 = group4.getSize();
              state = 24;
              break;
            }
            case 12 : {
              state = 25;
              // Each row is 60 dip tall and as wide as the history panel. Its stored value is the
              // entry's "id", which is found because the body was lower-cased before parsing.
              parent._backgroundhistorylistview._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._backgroundcheckhistorycreatelistitem(_q,parent._backgroundhistorypnl.getWidth(),Common.DipToCurrent((int) (60))).getObject()),(Object)(_q.Get((Object)("id"))));
              break;
            }
            case 13 : {
              state = 16;
              break;
            }
            case 15 : {
              state = 16;
              catchState = 0;
              parent._showmsgbox("Something went wrong, please try again. Error 650","Oops!");
              break;
            }
            case 16 : {
              state = 19;
              catchState = 0;
              break;
            }
            case 18 : {
              state = 19;
              parent._remove_loading();
              parent._showmsgbox("Something went wrong, please try again. Error 496","Oops!");
              break;
            }
            case 19 : {
              state = 22;
              break;
            }
            case 21 : {
              state = 22;
              parent._remove_loading();
              parent._showmsgbox("Something went wrong, please try again. Error 497","Oops!");
              break;
            }
            case 22 : {
              state = -1;
              _job6._release();
              parent._remove_loading();
              break;
            }
            case 23 : {
              state = 1;
              _job6 = (httpjob) result[0];
              break;
            }
            case 24 : {
              state = 13;
              // Each element is wrapped as a Map before state 12 builds its row. Once the index
              // reaches the end, state 13 leaves the loop.
              if (index4 < groupLen4) {
                state = 12;
                _q = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group4.Get(index4));
              }
              break;
            }
            case 25 : {
              state = 24;
              // Runs after each row is added, then returns to the bound check in state 24.
              index4++;
              break;
            }
          }
        } catch (Exception e) {
          if (catchState == 0)
            throw e;
          state = catchState;
          ba.setLastException(e);
        }
      }
    }
  }

  public static class ResumableSub_AddUpdatePersonBtn_Click
      extends
        BA.ResumableSub {
    public ResumableSub_AddUpdatePersonBtn_Click(contracts parent) {
      this.parent = parent;
    }

    contracts parent;
    httpjob _createpersonjob = null;
    StringUtils _su = null;
    String _poststring = "";
    String _strreturn = "";
    JSONParser _fieldsrecordjson = null;
    Map _fieldsroot = null;
    httpjob _updatepersonjob = null;

    @Override
    public void resume(BA ba, Object[] result) {
    }
  }

  public static class ResumableSub_AttributeSummaryText_Click
      extends
        BA.ResumableSub {
    public ResumableSub_AttributeSummaryText_Click(contracts parent) {
      this.parent = parent;
    }

    contracts parent;
    LabelWrapper _summary = null;
    LabelWrapper _summarylabel = null;
    String _tempstr = "";

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
      while (true) {
        switch (state) {
          case -1 : {
            return;
          }
          case 0 : {
            state = -1;
            // Shows the detail panel first, then rebuilds its contents. The label that raised the
            // click is taken from Sender, so only a TextView-based view may trigger this.
            parent._showsummarydetailpnl();
            _summary = new LabelWrapper();
            _summary = (LabelWrapper) (LabelWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (anywheresoftware.b4a.keywords.Common.Sender(ba))));
            _summarylabel = new LabelWrapper();
            // Old content is removed so that repeated taps do not stack labels in the scroll view.
            parent._summarysv.getPanel().RemoveAllViews();
            _summarylabel.Initialize(ba, "");
            _tempstr = "";
            _tempstr = _summary.getText();
            // Every carriage return (13) gains a line feed (10) before it. For example "a" CR "b"
            // becomes "a" LF CR "b", so the label breaks lines at each former carriage return.
            _tempstr = _tempstr.replace(BA.ObjectToString(Common.Chr((int) (13))),BA.ObjectToString(Common.Chr((int) (10))) + BA.ObjectToString(Common.Chr((int) (13))));
            _summarylabel.setText(BA.ObjectToCharSequence(_tempstr));
            // The label is placed 5 percent from the left and 5 dip from the top, is 90 percent of
            // the width, and is given a fixed height of 10000 dip.
            parent._summarysv.getPanel().AddView((View)(_summarylabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (90),ba),Common.DipToCurrent((int) (10000)));
            // The inner panel is made 20000 dip tall, so it is larger than the label and the
            // scroll range covers the whole text.
            parent._summarysv.getPanel().setHeight(Common.DipToCurrent((int) (20000)));
            Common common1 = parent.__c;
            // Sleeping for 1 ms returns control to the message loop before the scroll, so
            // ScrollToNow runs after the view changes above have been processed.
            Common.Sleep(ba, this, (int) (1));
            state = 1;
            return;
          }
          case 1 : {
            state = -1;
            // Resets the scroll position to the top, so each summary opens at its first line.
            parent._summarysv.ScrollToNow((int) (0));
            break;
          }
        }
      }
    }
  }

}
