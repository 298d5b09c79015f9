/*
 * Holds the views and data lists of a contracts screen and runs four asynchronous B4A resumable
 * subs against them: loading calendar events, showing a clicked summary in a popup, loading the
 * team, and searching contacts. Each resumable sub is a state machine whose resume method is
 * called again, with result, after Common.WaitFor or Common.Sleep hands control back. The nested
 * classes keep in fields every value that must survive between those calls. The network subs build
 * an httpjob targeting the parent, wait for its jobdone event, parse the JSON body, and write the
 * results into the parent's shared fields and list views. Exceptions raised while parsing are
 * routed through catchState to a state that shows a message box, and every path that does not
 * throw ends in a state that releases the job.
 */
package com.syviren;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import b4a.example3.customlistview;

/**
 * Each nested resumable sub holds a parent reference to this instance and reads and writes its
 * view and list fields, so those fields are the state the subs share with the rest of the class.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Replaced by GetContacts with the response's contacts array when its size is above zero;
     * despite the name, it holds contacts.
     */
    public List _contractslist = null;
    /**
     * Reinitialized against _teamlistview each time GetTeam parses a response, and used to build
     * the value stored with each member row.
     */
    public clvexpandable _teamexpandable = null;
    public PanelWrapper _contactspnl = null;
    /**
     * Replaced by Load_CalendardealslistPage with the parsed JSON array before the calendar labels
     * are updated.
     */
    public List _calendarevents = null;
    /**
     * Initialized and cleared by GetContacts as soon as a successful response arrives.
     */
    public List _contactlist = null;
    /**
     * Filled by GetContacts with one item per contact that has a non-empty teamPersonID, stored as
     * that item's value.
     */
    public customlistview _contactslistview = null;
    /**
     * Its inner panel is emptied and refilled with a single label each time a summary label is
     * clicked.
     */
    public ScrollViewWrapper _popupdetailsummarysv = null;
    public bbcodeview _subscribetxt = null;
    public bctextengine _textengine = null;
    public PanelWrapper _teamlistpnl = null;
    public customlistview _teamlistview = null;
    /**
     * This label and the three below are overwritten with a fixed prefix plus the team name and
     * owner details from GetTeam's response.
     */
    public LabelWrapper _teamnamelbl = null;
    public LabelWrapper _ownerlbl = null;
    public LabelWrapper _owneremaillbl = null;
    public LabelWrapper _ownerphonelbl = null;
    public main _main = null;

    /** Downloads the calendar events starting at the given date and refreshes the calendar labels. */
    public static class ResumableSub_Load_CalendardealslistPage extends BA.ResumableSub {
        /**
         * These are fields rather than locals because resume returns after WaitFor and is called
         * again, so any value needed after the wait must live on the object.
         */
        httpjob _job2 = null;
        String _strreturn = "";
        JSONParser _jp = null;
        List _quotes = null;
        contracts parent;
        String _startingdate2;

        public ResumableSub_Load_CalendardealslistPage(contracts parent, String startingDate) {
            this.parent = parent;
            _startingdate2 = startingDate;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop re-enters the state machine after the catch block below has
            // redirected an exception to catchState.
            while (true) {
                try {
                    while (true) {
                        // A successful run with a non-empty, parsable body visits 0, then after
                        // the wait 19, 1, 3, 4, 6, 7, 9, 12, 15, 18 and -1, where break and the
                        // return below end it.
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                {
                                    state = 1;
                                    _job2 = new httpjob();
                                    _job2._initialize(ba, "Calendar", parent);
                                    // Names and values alternate in the array, so eight slots
                                    // carry four parameters; the subscriber id and API credentials
                                    // come from static fields of main.
                                    String[] params = new String[8];
                                    params[0] = "idSubscriber";
                                    params[1] = main._idsubscriber;
                                    params[2] = "StartingDate";
                                    params[3] = _startingdate2;
                                    params[4] = "API_Key";
                                    params[5] = main._api_key;
                                    params[6] = "API_Secret";
                                    params[7] = main._api_secret;
                                    _job2._download2("https://service-a.example/APICalendarList.asp", params);
                                    // WaitFor registers this sub to resume on the job's jobdone
                                    // event; state 19 is set next, and break plus return leave
                                    // resume until that event arrives.
                                    Common.WaitFor("jobdone", ba, this, _job2);
                                    state = 19;
                                    break;
                                }
                            case 1:
                                state = 18;
                                // State 18 is set first so that every branch, success or failure,
                                // ends at the state that releases the job.
                                if (_job2._success) {
                                    state = 3;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 3:
                                state = 4;
                                _strreturn = "";
                                // The body is logged twice, once straight from the job and once
                                // after it is stored.
                                Common.LogImpl("038535184", _job2._getstring(), 0);
                                _strreturn = _job2._getstring();
                                Common.LogImpl("038535186", _strreturn, 0);
                                continue;
                            case 4:
                                state = 15;
                                // An empty body goes to 14, which hides the loading indicator and
                                // shows a message instead of parsing.
                                if (!_strreturn.equals("")) {
                                    state = 6;
                                    continue;
                                }
                                state = 14;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 12;
                                // catchState 11 makes any exception thrown in state 9 land in
                                // state 11 instead of leaving resume.
                                catchState = 11;
                                state = 9;
                                continue;
                            case 9:
                                // state is set to 12 before the parsing runs, so a clean run
                                // continues to 12 while a throw is redirected to 11.
                                state = 12;
                                catchState = 11;
                                _jp = new JSONParser();
                                _jp.Initialize(_strreturn);
                                _quotes = new List();
                                // The body is read as a JSON array; if that fails, the exception
                                // is handled in state 11 and _calendarevents keeps its previous
                                // value.
                                _quotes = _jp.NextArray();
                                // The shared field is replaced before the two update calls, so
                                // both of them run after the new events are in place.
                                parent._calendarevents = _quotes;
                                parent._updatecalendarlabels();
                                parent._updatecalendarlabelspostion();
                                continue;
                            case 11:
                                // the response could not be parsed
                                state = 12;
                                // catchState is reset so that an exception thrown by the message
                                // box itself is rethrown instead of looping back into this state.
                                catchState = 0;
                                parent._showmsgbox("Something went wrong, please try again. Error 624", "Oops!");
                                continue;
                            case 12:
                                state = 15;
                                // Leaving the protected region: with catchState 0, later
                                // exceptions propagate to the caller.
                                catchState = 0;
                                continue;
                            case 14:
                                state = 15;
                                // In this sub only the empty-body and failed-request branches call
                                // _remove_loading.
                                parent._remove_loading();
                                parent._showmsgbox("Something went wrong, please try again. Error 472", "Oops!");
                                continue;
                            case 15:
                                state = 18;
                                continue;
                            case 17:
                                state = 18;
                                parent._remove_loading();
                                parent._showmsgbox("Something went wrong, please try again. Error 473", "Oops!");
                                continue;
                            case 18:
                                state = -1;
                                // Every path that does not throw reaches this state, so the job is
                                // released exactly once whether the request succeeded or not.
                                _job2._release();
                                continue;
                            case 19:
                                // resumed after JobDone
                                state = 1;
                                // result[0] is the job passed with the jobdone event; it replaces
                                // the local reference before state 1 checks _success.
                                _job2 = (httpjob) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active and the exception leaves resume;
                    // otherwise it is stored with setLastException and execution jumps to the
                    // handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** Shows the text of the clicked summary label in the detail popup. */
    public static class ResumableSub_ListingSummaryText_Click extends BA.ResumableSub {
        LabelWrapper _summary = null;
        LabelWrapper _summarylabel = null;
        String _tempstr = "";
        contracts parent;

        public ResumableSub_ListingSummaryText_Click(contracts parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            // state -1 is preset so the sub ends unless it is changed; it is set
                            // to 1 only after the Sleep call below.
                            state = -1;
                            parent._showpopupdetailpnl();
                            _summary = new LabelWrapper();
                            // Sender returns the view that raised the click and is read in state
                            // 0, before the Sleep; it is cast to TextView, so the sub expects to
                            // be called from a label click.
                            _summary = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) Common.Sender(ba));
                            Common.LogImpl("010223632", _summary.getText(), 0);
                            _summarylabel = new LabelWrapper();
                            // Removing all views first keeps only the latest summary in the popup,
                            // so repeated clicks do not stack labels.
                            parent._popupdetailsummarysv.getPanel().RemoveAllViews();
                            // With an empty event name, the new label raises no events of its own.
                            _summarylabel.Initialize(ba, "");
                            _tempstr = "";
                            _tempstr = _summary.getText();
                            _summarylabel.setText(BA.ObjectToCharSequence(_tempstr));
                            _summarylabel.setTextColor(Colors.Black);
                            PanelWrapper summaryPanel = parent._popupdetailsummarysv.getPanel();
                            View labelView = _summarylabel.getObject();
                            int left = Common.PerXToCurrent(5.0F, ba);
                            int top = Common.DipToCurrent(5);
                            int width = Common.PerXToCurrent(90.0F, ba);
                            // A left offset of 5 percent and a width of 90 percent of the screen
                            // width centre the label; its height is fixed at 10000 dip rather than
                            // measured from the text.
                            summaryPanel.AddView(labelView, left, top, width, Common.DipToCurrent(10000));
                            // The scroll panel's height is fixed at 20000 dip, twice the label's
                            // height, whatever the length of the text.
                            parent._popupdetailsummarysv.getPanel().setHeight(Common.DipToCurrent(20000));
                            // Sleep(1) returns to the message loop so the new view and height are
                            // applied; resume then runs state 1.
                            Common.Sleep(ba, this, 1);
                            state = 1;
                            break;
                        }
                    case 1:
                        state = -1;
                        // Scrolls back to the top so a new summary shows from its first line, even
                        // if the previous one was left scrolled down.
                        parent._popupdetailsummarysv.ScrollToNow(0);
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /** Loads the team and its members and fills the team list. */
    public static class ResumableSub_GetTeam extends BA.ResumableSub {
        /**
         * The loop variables are fields because the loop is spread across states 10, 22, 12 and
         * 23.
         */
        BA.IterableList memberGroup;
        int memberCount;
        int memberIndex;
        httpjob _getteamjob = null;
        String _strreturn = "";
        JSONParser _jp = null;
        Map _teammembersmap = null;
        List _teammemberslist = null;
        Map _teammap = null;
        Map _teammember = null;
        B4XViewWrapper _p = null;
        contracts parent;

        public ResumableSub_GetTeam(contracts parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                {
                                    state = 1;
                                    // The text engine is attached to _subscribetxt before the
                                    // request is sent.
                                    parent._subscribetxt._settextengine(parent._textengine);
                                    _getteamjob = new httpjob();
                                    _getteamjob._initialize(ba, "GetTeamjob", parent);
                                    // _download is called with no parameters; the bearer token is
                                    // then set on the request returned by _getrequest before
                                    // WaitFor yields.
                                    _getteamjob._download("https://service-b.example/api/settings/team/get");
                                    OkHttpClientWrapper.OkHttpRequest request = _getteamjob._getrequest();
                                    request.SetHeader("Authorization", "Bearer " + main._fillcontractstoken);
                                    Common.WaitFor("jobdone", ba, this, _getteamjob);
                                    state = 21;
                                    break;
                                }
                            case 1:
                                state = 20;
                                // A failed request goes to 19, which shows the access message and
                                // hides the team panel whatever the cause of the failure.
                                if (_getteamjob._success) {
                                    state = 3;
                                    continue;
                                }
                                state = 19;
                                continue;
                            case 3:
                                state = 4;
                                _strreturn = "";
                                _strreturn = _getteamjob._getstring();
                                continue;
                            case 4:
                                state = 17;
                                // Unlike the other subs, an empty body here goes straight to 17
                                // with no message, and the team list is left as it was.
                                if (!_strreturn.equals("")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 16;
                                // catchState 15 stays set through the member loop as well, because
                                // states 10, 22, 12 and 23 never change it, so a failure while
                                // building a row also ends at state 15.
                                catchState = 15;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 15;
                                Common.LogImpl("043974679", _strreturn, 0);
                                _jp = new JSONParser();
                                _jp.Initialize(_strreturn);
                                // The list view is cleared and the expandable helper reinitialized
                                // before NextObject reads the body, so a body that fails to parse
                                // leaves an empty team list.
                                parent._teamlistview._clear();
                                parent._teamexpandable._initialize(ba, parent._teamlistview);
                                _teammembersmap = new Map();
                                _teammemberslist = new List();
                                _teammemberslist.Initialize();
                                // The expected shape is a top-level object holding a team object
                                // (team_Name, owner_Name, owner_Email, owner_Phone) and a
                                // team_Members array of member objects, each with an id.
                                _teammembersmap = _jp.NextObject();
                                _teammemberslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                        (java.util.List) _teammembersmap.Get("team_Members"));
                                _teammap = new Map();
                                _teammap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) _teammembersmap.Get("team"));
                                parent._teamnamelbl.setText(BA.ObjectToCharSequence("Team Name: "
                                        + BA.ObjectToString(_teammap.Get("team_Name"))));
                                parent._ownerlbl.setText(BA.ObjectToCharSequence("Owner Name: "
                                        + BA.ObjectToString(_teammap.Get("owner_Name"))));
                                parent._owneremaillbl.setText(BA.ObjectToCharSequence("Owner Email: "
                                        + BA.ObjectToString(_teammap.Get("owner_Email"))));
                                parent._ownerphonelbl.setText(BA.ObjectToCharSequence("Owner Phone: "
                                        + BA.ObjectToString(_teammap.Get("owner_Phone"))));
                                continue;
                            case 10:
                                state = 13;
                                _teammember = new Map();
                                // Example: with two members, memberCount is 2 and the states run
                                // 22, 12, 23, 22, 12, 23, 22, then 13 once memberIndex reaches 2.
                                memberGroup = _teammemberslist;
                                memberIndex = 0;
                                memberCount = memberGroup.getSize();
                                state = 22;
                                continue;
                            case 12:
                                state = 23;
                                _p = new B4XViewWrapper();
                                // Each member row is built at the list view's current width.
                                _p = parent._createteammember(_teammember,
                                        parent._teamlistview._asview().getWidth());
                                // The row is added together with the value from _createvalue,
                                // which is built from the row and the member's id.
                                parent._teamlistview._add(_p,
                                        parent._teamexpandable._createvalue(_p, _teammember.Get("id")));
                                continue;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                // the response could not be parsed
                                state = 16;
                                catchState = 0;
                                parent._showmsgbox("Something went wrong, please try again. Error 651", "Oops!");
                                continue;
                            case 16:
                                state = 17;
                                catchState = 0;
                                continue;
                            case 17:
                                state = 20;
                                continue;
                            case 19:
                                state = 20;
                                parent._showmsgbox("You do not have access to this menu, or your team is not configured yet.  Please visit service-b.example",
                                        "Team Menu");
                                parent._teamlistpnl.setVisible(false);
                                continue;
                            case 20:
                                state = -1;
                                // Reached from the success, empty-body and failure paths alike, so
                                // the job is always released before the sub ends.
                                _getteamjob._release();
                                continue;
                            case 21:
                                // resumed after JobDone
                                state = 1;
                                _getteamjob = (httpjob) result[0];
                                continue;
                            case 22:
                                // loop over the team members
                                state = 13;
                                // Each element is wrapped as a Map before state 12 uses it; an
                                // empty team_Members array goes straight to 13.
                                if (memberIndex < memberCount) {
                                    state = 12;
                                    _teammember = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) memberGroup.Get(memberIndex));
                                }
                                continue;
                            case 23:
                                state = 22;
                                memberIndex++;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** Loads the first page of contacts matching the search text into the contacts list. */
    public static class ResumableSub_GetContacts extends BA.ResumableSub {
        /**
         * The loop variables are fields because the loop is spread across states 16, 42, 18, 19,
         * 21, 22 and 43.
         */
        BA.IterableList contactGroup;
        int contactCount;
        int contactIndex;
        httpjob _fillcontractscontactsjob = null;
        String _page = "";
        String _pagesize = "";
        String _strreturn = "";
        JSONParser _jp = null;
        Map _contactsmap = null;
        String _teampersonid = "";
        contracts parent;
        String _searchstr;

        public ResumableSub_GetContacts(contracts parent, String searchStr) {
            this.parent = parent;
            _searchstr = searchStr;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                {
                                    state = 1;
                                    // The loading indicator is shown first; both state 37 and
                                    // state 40 hide it.
                                    this.parent._show_loading();
                                    _fillcontractscontactsjob = new httpjob();
                                    // The request asks only for page 1 with a page size of 100,
                                    // sorted by Created in descending order.
                                    _page = "1";
                                    _pagesize = "100";
                                    _fillcontractscontactsjob._initialize(ba, "FillContractscontacts", this.parent);
                                    // Twelve slots hold six name/value pairs; the search text is
                                    // sent exactly as passed in.
                                    String[] params = new String[12];
                                    params[0] = "idSubscriber";
                                    params[1] = main._idsubscriber;
                                    params[2] = "page";
                                    params[3] = _page;
                                    params[4] = "pageSize";
                                    params[5] = _pagesize;
                                    params[6] = "searchText";
                                    params[7] = _searchstr;
                                    params[8] = "sortBy";
                                    params[9] = "Created";
                                    params[10] = "sortOrder";
                                    params[11] = "DESC";
                                    _fillcontractscontactsjob._download2("https://service-b.example/api/contacts/get", params);
                                    OkHttpClientWrapper.OkHttpRequest request = _fillcontractscontactsjob._getrequest();
                                    request.SetHeader("Authorization", "Bearer " + main._fillcontractstoken);
                                    Common.WaitFor("jobdone", ba, this, _fillcontractscontactsjob);
                                    state = 41;
                                    break;
                                }
                            case 1:
                                state = 40;
                                if (_fillcontractscontactsjob._success) {
                                    state = 3;
                                    continue;
                                }
                                state = 39;
                                continue;
                            case 3:
                                state = 4;
                                _strreturn = "";
                                _strreturn = _fillcontractscontactsjob._getstring();
                                // The contact list and the list view are cleared as soon as a
                                // successful response arrives, before the body is checked, so an
                                // empty or unparsable body also leaves the list empty.
                                this.parent._contactlist.Initialize();
                                this.parent._contactlist.Clear();
                                this.parent._contactslistview._clear();
                                continue;
                            case 4:
                                state = 37;
                                // An empty body goes to 36 and a generic error message.
                                if (!_strreturn.equals("")) {
                                    state = 6;
                                    continue;
                                }
                                state = 36;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 34;
                                catchState = 33;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 33;
                                _jp = new JSONParser();
                                _jp.Initialize(_strreturn);
                                _contactsmap = new Map();
                                _contactsmap = _jp.NextObject();
                                continue;
                            case 10:
                                state = 31;
                                // A parsed object with no size key goes to 30 and a generic error
                                // message.
                                if (_contactsmap.ContainsKey("size")) {
                                    state = 12;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 28;
                                // A size above zero goes to 15. A size equal to the boxed integer
                                // 0 goes to 25, which only moves on and leaves the list empty. Any
                                // other value, such as -1, goes to 27, which shows the server's
                                // error_message with error as the title.
                                if (BA.ObjectToNumber(_contactsmap.Get("size")) > 0.0) {
                                    state = 15;
                                    continue;
                                }
                                if (_contactsmap.Get("size").equals(0)) {
                                    state = 25;
                                    continue;
                                }
                                state = 27;
                                continue;
                            case 15:
                                state = 16;
                                // The contacts array is stored on the parent before the loop reads
                                // from it.
                                this.parent._contractslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                        (java.util.List) _contactsmap.Get("contacts"));
                                continue;
                            case 16:
                                state = 23;
                                // _contactsmap is reused as the loop variable, so from here on it
                                // no longer holds the response.
                                _contactsmap = new Map();
                                contactGroup = this.parent._contractslist;
                                contactIndex = 0;
                                contactCount = contactGroup.getSize();
                                state = 42;
                                continue;
                            case 18:
                                state = 19;
                                // A contact whose teamPersonID converts to an empty string is
                                // skipped by state 19.
                                _teampersonid = BA.ObjectToString(_contactsmap.Get("teamPersonID"));
                                continue;
                            case 19:
                                // only contacts with a team person id are listed
                                state = 22;
                                if (!_teampersonid.equals("")) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                {
                                    state = 22;
                                    customlistview contactsListView = this.parent._contactslistview;
                                    B4XViewWrapper itemWrapper = new B4XViewWrapper();
                                    int width = this.parent._contactspnl.getWidth();
                                    // Each item is created at the contacts panel's width and 85
                                    // dip high, and is stored with its teamPersonID as the list
                                    // value.
                                    contactsListView._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(itemWrapper,
                                            this.parent._contactscreatelistitem(_contactsmap, width, Common.DipToCurrent(85))
                                            .getObject()), _teampersonid);
                                    continue;
                                }
                            case 22:
                                state = 43;
                                continue;
                            case 23:
                                state = 28;
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                state = 28;
                                this.parent._showmsgbox(BA.ObjectToString(_contactsmap.Get("error_message")),
                                        BA.ObjectToString(_contactsmap.Get("error")));
                                continue;
                            case 28:
                                state = 31;
                                continue;
                            case 30:
                                state = 31;
                                this.parent._showmsgbox("Something went wrong, please try again. Error 476",
                                        "Oops!");
                                continue;
                            case 31:
                                state = 34;
                                continue;
                            case 33:
                                // the response could not be parsed
                                state = 34;
                                catchState = 0;
                                this.parent._showmsgbox("Something went wrong, please try again. Error 626",
                                        "Oops!");
                                continue;
                            case 34:
                                state = 37;
                                catchState = 0;
                                continue;
                            case 36:
                                state = 37;
                                this.parent._showmsgbox("Something went wrong, please try again. Error 477",
                                        "Oops!");
                                continue;
                            case 37:
                                state = 40;
                                // Paths through 37 also reach 40, so _remove_loading runs twice on
                                // them; the failed-request path through 39 calls it only in 40.
                                this.parent._remove_loading();
                                continue;
                            case 39:
                                state = 40;
                                this.parent._showmsgbox("Please go to service-b.example to setup your contacts.",
                                        "Contacts Error");
                                continue;
                            case 40:
                                state = -1;
                                // Every path that does not throw reaches this state, so the job is
                                // released once however the response turned out.
                                _fillcontractscontactsjob._release();
                                this.parent._remove_loading();
                                continue;
                            case 41:
                                // resumed after JobDone
                                state = 1;
                                _fillcontractscontactsjob = (httpjob) result[0];
                                continue;
                            case 42:
                                // loop over the returned contacts
                                state = 23;
                                if (contactIndex < contactCount) {
                                    state = 18;
                                    // Example: for three contacts whose teamPersonID values are 7,
                                    // an empty string and 9, the states 18, 19, 21 add the first,
                                    // 18, 19, 22 skip the second, 18, 19, 21 add the third, and
                                    // then 42 exits to 23.
                                    _contactsmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) contactGroup.Get(contactIndex));
                                }
                                continue;
                            case 43:
                                state = 42;
                                contactIndex++;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume; otherwise it is recorded with
                    // setLastException and the loop resumes at the handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
