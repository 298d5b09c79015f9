/*
 * Runs the contracts screen's server round-trips for MLS settings, field mapping and address
 * lookup. Each handler is a resumable state machine: it starts an HTTP job, suspends until that
 * job reports completion, and then resumes on the same object to read the reply. Shared inputs
 * come from static fields on main (subscriber id, user id, API credentials, MLS id) and from
 * contracts fields such as the MLS combo box and the current template id. Results flow back by
 * writing _homepage, main._idmls and the user info map, by toggling the from-MLS button, or by
 * calling contracts methods. Those methods remove the loading indicator, show messages, rebuild
 * the slide menu, start a manual contract or look up county records.
 */
package com.syviren;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * Instances own the UI fields below. Each nested ResumableSub keeps a parent reference to this
 * object, so its steps can still read and update these fields after a suspension.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Every MLS request sends this combo's selected item, and every reply is matched against it.
     * Changing its items changes what gets saved and what counts as a match.
     */
    public b4xcombobox _selectmls = null;
    /**
     * Chooses the branch taken after a place is picked: true starts a manual contract with the
     * formatted address, and false runs a county-records lookup on it.
     */
    public boolean _newcontractmenu = false;
    /**
     * Written after a matching reply by both the MLS change handler (from the reply's MLS value)
     * and the home-page save (from its HomePage value), so whichever reply is processed last
     * decides its content.
     */
    public String _homepage = "";
    /**
     * Sent as idContract_Template when the field mapping is saved, so it must identify the
     * template whose rows are in the mapping list before the save runs.
     */
    public int _currenttemplateid = 0;
    /**
     * Hidden as the very first step of the mapping save, before any request is made, so the panel
     * closes even when the request later fails.
     */
    public PanelWrapper _mapmlsfieldspnl = null;
    /**
     * Each item panel is one mapping row. The save handler walks indexes 0 through size minus one
     * and collects a label and a combo box from each panel's views.
     */
    public customlistview _mlsmaplistview = null;
    /**
     * After an MLS change this button is shown only when main._idmls is neither "null" nor "0" and
     * main._mlsid is non-empty; otherwise it is hidden.
     */
    public ButtonWrapper _frommlsbtn = null;
    public main _main = null;

    // Saves the chosen MLS for the user on the server and updates the stored MLS id.
    public static class ResumableSub_SelectMLS_SelectedIndexChanged extends BA.ResumableSub {
        /**
         * Loop cursor over the parsed reply array. These are fields rather than locals because the
         * loop is spread across states 10, 36, 12 to 18 and 37, which may run across separate
         * passes of the switch.
         */
        BA.IterableList group;
        int groupLen;
        int index;
        httpjob _updateusermlsjob = null;
        String _strreturn = "";
        JSONParser _userdetailsjson = null;
        List _userdetailslist = null;
        Map _fastchecklistuser = null;
        contracts parent;
        int _index;

        /**
         * Stores the owning screen so each step can reach its combo box, button and helper
         * methods.
         */
        public ResumableSub_SelectMLS_SelectedIndexChanged(contracts parent, int i) {
            this.parent = parent;
            this._index = i;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            // The finished state: break leaves the switch, and the return after it
                            // ends the call without running any step.
                            case -1:
                                break;
                            case 0:
                                {
                                    state = 1;
                                    _updateusermlsjob = new httpjob();
                                    _updateusermlsjob._initialize(ba, "UpdateUserMLSJob", parent);
                                    // Request parameters are passed as alternating name and value
                                    // entries, so the array length must stay even; here it holds
                                    // five pairs.
                                    String[] ss = new String[10];
                                    ss[0] = "idSubscriber";
                                    ss[1] = main._idsubscriber;
                                    ss[2] = "idUser";
                                    ss[3] = main._id;
                                    ss[4] = "MLS";
                                    ss[5] = parent._selectmls._getselecteditem();
                                    ss[6] = "API_Key";
                                    ss[7] = main._api_key;
                                    ss[8] = "API_Secret";
                                    ss[9] = main._api_secret;
                                    _updateusermlsjob._download2("https://service.example/APIUpdateUserMLS.asp", ss);
                                    // Suspends until the job raises JobDone.
                                    Common.WaitFor("jobdone", ba, this, _updateusermlsjob);
                                    // Set after WaitFor so that the next resume call, made once
                                    // the job completes, runs state 35 first. That state takes the
                                    // job from os[0] and then continues at state 1.
                                    state = 35;
                                    break;
                                }
                            case 1:
                                state = 28;
                                // A failed job goes to state 27, which removes the loading
                                // indicator and shows an error. Both paths end at state 28, where
                                // the job is released and the menu rebuilt.
                                if (_updateusermlsjob._success) {
                                    state = 3;
                                    continue;
                                }
                                state = 27;
                                continue;
                            case 3:
                                state = 4;
                                _strreturn = "";
                                // The reply text is read from the job twice, once for the log and
                                // once to keep in _strreturn, which is logged again.
                                Common.LogImpl("040566805", _updateusermlsjob._getstring(), 0);
                                _strreturn = _updateusermlsjob._getstring();
                                Common.LogImpl("040566807", _strreturn, 0);
                                continue;
                            case 4:
                                state = 25;
                                // An empty reply skips parsing entirely and goes to state 24,
                                // which removes the loading indicator and shows an error. Any
                                // other text goes on to the JSON steps.
                                if (!_strreturn.equals("")) {
                                    state = 6;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 22;
                                // From here until state 21 or 22 clears it, any exception during
                                // parsing or matching is caught and redirected to state 21 instead
                                // of ending the handler.
                                catchState = 21;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 21;
                                _userdetailsjson = new JSONParser();
                                // The reply must parse as a JSON array. A parse failure throws
                                // inside the protected region and lands in state 21.
                                _userdetailsjson.Initialize(_strreturn);
                                _userdetailslist = new List();
                                _userdetailslist = _userdetailsjson.NextArray();
                                continue;
                            case 10:
                                state = 19;
                                // This empty Map is only a placeholder: state 36 replaces it with
                                // each array element before state 13 reads it.
                                _fastchecklistuser = new Map();
                                group = _userdetailslist;
                                index = 0;
                                groupLen = group.getSize();
                                state = 36;
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 18;
                                // Each element's MLS value is compared with the current combo
                                // selection. For example, the reply [{"MLS":"A","idMLS":"7"}] with
                                // "A" selected goes to state 15. An element lacking the MLS key
                                // makes equals throw, and that is handled by state 21.
                                if (_fastchecklistuser.Get("MLS").equals(parent._selectmls._getselecteditem())) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 18;
                                // With the example above, _homepage becomes "A", main._idmls
                                // becomes "7", and "7" is stored in the user info map under
                                // FastChecklistidMLS.
                                parent._homepage = BA.ObjectToString(_fastchecklistuser.Get("MLS"));
                                main._idmls = BA.ObjectToString(_fastchecklistuser.Get("idMLS"));
                                main._userinfo._put("FastChecklistidMLS", main._idmls);
                                continue;
                            case 17:
                                state = 18;
                                // Runs once for every element whose MLS value differs from the
                                // selection, so a reply of three entries with one match shows this
                                // message twice.
                                parent._showmsgbox("MLS did not Save!", "Saving..");
                                continue;
                            case 18:
                                state = 37;
                                continue;
                            case 19:
                                state = 22;
                                continue;
                            // Reached only through the catch handler. catchState is cleared first,
                            // so an exception raised while showing this message is rethrown rather
                            // than looping back here.
                            case 21:
                                state = 22;
                                catchState = 0;
                                parent._showmsgbox("Something went wrong, please try again. Error 642", "Oops!");
                                continue;
                            case 22:
                                state = 25;
                                // Leaving the protected region: with catchState back at 0, later
                                // failures such as releasing the job or rebuilding the menu
                                // propagate to the caller.
                                catchState = 0;
                                continue;
                            case 24:
                                state = 25;
                                parent._remove_loading();
                                parent._showmsgbox("Something went wrong, please try again. Error 489", "Oops!");
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                state = 28;
                                parent._remove_loading();
                                parent._showmsgbox("Something went wrong, please try again. Error 490", "Oops!");
                                continue;
                            case 28:
                                state = 29;
                                // Every path after state 1 reaches this state, success or failure,
                                // so the job is released and the slide menu rebuilt before the
                                // button check.
                                _updateusermlsjob._release();
                                parent._loadslidemenu();
                                continue;
                            case 29:
                                state = 34;
                                // main._idmls is compared as text against "null" and "0". For
                                // example, "7" with a non-empty main._mlsid shows the button,
                                // while "0" hides it. The check also runs when this reply left
                                // main._idmls unchanged.
                                if (!main._idmls.equals("null")
                                        && !main._idmls.equals(BA.NumberToString(0))
                                        && !main._mlsid.equals("")) {
                                    state = 31;
                                    continue;
                                }
                                state = 33;
                                continue;
                            case 31:
                                state = 34;
                                parent._frommlsbtn.setVisible(true);
                                continue;
                            case 33:
                                state = 34;
                                parent._frommlsbtn.setVisible(false);
                                continue;
                            case 34:
                                state = -1;
                                continue;
                            case 35:
                                state = 1;
                                // Takes the job instance delivered with the completion event, then
                                // proceeds to the success check in state 1.
                                _updateusermlsjob = (httpjob) os[0];
                                continue;
                            case 36:
                                state = 19;
                                // Loop test: with groupLen 2, indexes 0 and 1 each wrap an element
                                // and go to state 12, and at index 2 the loop exits to state 19.
                                if (index < groupLen) {
                                    state = 12;
                                    // Each element must be a JSON object. Any other element type
                                    // fails this cast, and the resulting exception is handled by
                                    // state 21.
                                    _fastchecklistuser = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) group.Get(index));
                                }
                                continue;
                            case 37:
                                state = 36;
                                // Advancing happens in a separate state so that both the match and
                                // mismatch branches, which meet at state 18, return to the loop
                                // test.
                                index++;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // catchState 0 means no recovery state covers the failing step, so the
                    // exception leaves resume. Otherwise the exception is recorded on ba and the
                    // loop resumes at the recovery state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Builds a JSON array mapping each form field to an MLS field and posts it to the server.
    public static class ResumableSub_SaveMLSMapBtn_Click extends BA.ResumableSub {
        BA.IterableList group;
        int groupLen;
        int index;
        /**
         * limit and step drive the row loop. step is always 1 here, so _i counts up from 0 to
         * limit inclusive.
         */
        int limit;
        int step;
        /**
         * Accumulates the JSON array text row by row. It is posted only after every row has been
         * appended.
         */
        String _jsonstr = "";
        int _i = 0;
        B4XViewWrapper _p = null;
        ConcreteViewWrapper _vw = null;
        LabelWrapper _l = null;
        b4xcombobox _mlscombo = null;
        httpjob _mlsmapjob = null;
        /**
         * Used to URL-encode each form value before the values are joined into the request body.
         */
        StringUtils _su = null;
        String _strreturn2 = "";
        contracts parent;

        public ResumableSub_SaveMLSMapBtn_Click(contracts parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        parent._mapmlsfieldspnl.setVisible(false);
                        // Opens the array. State 22 closes it with "]" after the last row.
                        _jsonstr = "[";
                        continue;
                    case 1:
                        state = 22;
                        step = 1;
                        // limit is the last row index. An empty list gives -1, so the loop runs
                        // zero times and "[]" is posted.
                        limit = parent._mlsmaplistview._getsize() - 1;
                        _i = 0;
                        state = 35;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        // A comma goes only before rows after the first, so two rows produce
                        // "[{...},{...}]" with no leading or trailing comma.
                        if (_i > 0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _jsonstr = _jsonstr + ",";
                        continue;
                    case 7:
                        state = 8;
                        _jsonstr = _jsonstr + "{";
                        _p = new B4XViewWrapper();
                        _p = parent._mlsmaplistview._getpanel(_i);
                        continue;
                    case 8:
                        state = 21;
                        _vw = new ConcreteViewWrapper();
                        // GetAllViewsRecursive also yields nested children, so labels and combos
                        // placed inside sub-panels of a row still contribute.
                        group = _p.GetAllViewsRecursive();
                        index = 0;
                        groupLen = group.getSize();
                        state = 37;
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 20;
                        // A view supplies the form-field name only when both its tag and the view
                        // itself are TextView instances. A view whose tag is a b4xcombobox
                        // supplies the MLS field, and all other views add nothing.
                        if (_vw.getTag() instanceof TextView) {
                            state = 13;
                            continue;
                        }
                        if (_vw.getTag() instanceof b4xcombobox) {
                            state = 19;
                        }
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 17;
                        if (_vw.getObjectOrNull() instanceof TextView) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        _l = new LabelWrapper();
                        _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _vw.getObject());
                        // The trailing comma is safe because every row is closed by the Type entry
                        // appended in state 21.
                        _jsonstr = _jsonstr + "\"Form_Field\":\"" + _l.getText() + "\",";
                        continue;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        state = 20;
                        _mlscombo = (b4xcombobox) _vw.getTag();
                        // The value is the combo's current selection at save time, read through
                        // the combo stored in the view's tag.
                        _jsonstr = _jsonstr + "\"MLS_Field\":\"" + _mlscombo._getselecteditem() + "\",";
                        continue;
                    case 20:
                        state = 38;
                        continue;
                    case 21:
                        state = 36;
                        // Every row ends with a fixed Type of Text. A row with label "Price" and
                        // combo "ListPrice" reads
                        // {"Form_Field":"Price","MLS_Field":"ListPrice","Type":"Text"}.
                        _jsonstr = _jsonstr + "\"Type\":\"Text\"}";
                        continue;
                    case 22:
                        {
                            state = 23;
                            _jsonstr = _jsonstr + "]";
                            _mlsmapjob = new httpjob();
                            _mlsmapjob._initialize(ba, "MLSMAPjob", parent);
                            _su = new StringUtils();
                            // Each value is URL-encoded as UTF-8 before the values are joined with
                            // "&", so quotes, braces, commas and ampersands in the JSON travel as
                            // plain form data.
                            _mlsmapjob._poststring("https://service.example/APIUpdateMLSMAP.asp",
                                    "idSubscriber=" + _su.EncodeUrl(main._idsubscriber, "UTF8")
                                    + "&idUser=" + _su.EncodeUrl(main._id, "UTF8")
                                    + "&JSON=" + _su.EncodeUrl(_jsonstr, "UTF8")
                                    + "&idMLS=" + _su.EncodeUrl(main._idmls, "UTF8")
                                    + "&idContract_Template="
                                    + _su.EncodeUrl(BA.NumberToString(parent._currenttemplateid), "UTF8")
                                    + "&API_Key=" + _su.EncodeUrl(main._api_key, "UTF8")
                                    + "&API_Secret=" + _su.EncodeUrl(main._api_secret, "UTF8"));
                            Common.WaitFor("jobdone", ba, this, _mlsmapjob);
                            state = 39;
                            break;
                        }
                    case 23:
                        state = 34;
                        // A failed job goes to state 33, which removes the loading indicator and
                        // shows an error. A successful one reads the reply first.
                        if (_mlsmapjob._success) {
                            state = 25;
                            continue;
                        }
                        state = 33;
                        continue;
                    case 25:
                        state = 26;
                        _strreturn2 = "";
                        _strreturn2 = _mlsmapjob._getstring();
                        continue;
                    case 26:
                        state = 31;
                        // Any non-empty reply counts as a successful save; its content is not
                        // inspected.
                        if (!_strreturn2.equals("")) {
                            state = 28;
                            continue;
                        }
                        state = 30;
                        continue;
                    case 28:
                        state = 31;
                        parent._showmsgbox("MLS - Template Autofill successfully saved!", "Saved");
                        continue;
                    case 30:
                        state = 31;
                        parent._remove_loading();
                        parent._showmsgbox("Something went wrong, please try again. Error 504", "Oops!");
                        continue;
                    case 31:
                        state = 34;
                        continue;
                    case 33:
                        state = 34;
                        parent._remove_loading();
                        parent._showmsgbox("Something went wrong, please try again. Error 505", "Oops!");
                        continue;
                    case 34:
                        state = -1;
                        // Every path after the job completes passes through state 34, so the job
                        // is released once before the handler finishes.
                        _mlsmapjob._release();
                        continue;
                    case 35:
                        state = 22;
                        // The test covers both counting directions. With step fixed at 1, only _i
                        // <= limit matters, and a false result closes the array in state 22.
                        if (step > 0 && _i <= limit || step < 0 && _i >= limit) {
                            state = 3;
                        }
                        continue;
                    case 36:
                        state = 35;
                        // Advancing happens after state 21 has closed the current row, so each row
                        // object is complete before the next comma is added.
                        _i = _i + 0 + step;
                        continue;
                    case 37:
                        state = 21;
                        // After the last view of a panel, control goes to state 21 to close that
                        // row's object.
                        if (index < groupLen) {
                            state = 10;
                            _vw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) group.Get(index));
                        }
                        continue;
                    case 38:
                        state = 37;
                        index++;
                        continue;
                    case 39:
                        state = 23;
                        // Takes the job delivered with the completion event and continues at the
                        // success check.
                        _mlsmapjob = (httpjob) os[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Saves the selected entry as the user's home page on the server.
    public static class ResumableSub_SaveMLSBtn_Click extends BA.ResumableSub {
        /**
         * Loop cursor over the reply array, kept as fields because the loop runs across states 10,
         * 30, 12 to 18 and 31.
         */
        BA.IterableList group;
        int groupLen;
        int index;
        httpjob _job2 = null;
        String _strreturn = "";
        JSONParser _userdetailsjson = null;
        List _userdetailslist = null;
        Map _fastchecklistuser = null;
        contracts parent;

        public ResumableSub_SaveMLSBtn_Click(contracts parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                {
                                    state = 1;
                                    _job2 = new httpjob();
                                    _job2._initialize(ba, "OneCalendarDayTasks", parent);
                                    String[] ss = new String[10];
                                    ss[0] = "idSubscriber";
                                    ss[1] = main._idsubscriber;
                                    ss[2] = "idUser";
                                    ss[3] = main._id;
                                    // The HomePage parameter carries the same combo selection that
                                    // the MLS change handler sends under the MLS parameter.
                                    ss[4] = "HomePage";
                                    ss[5] = parent._selectmls._getselecteditem();
                                    ss[6] = "API_Key";
                                    ss[7] = main._api_key;
                                    ss[8] = "API_Secret";
                                    ss[9] = main._api_secret;
                                    _job2._download2("https://service.example/APIUpdateHomePage.asp", ss);
                                    Common.WaitFor("jobdone", ba, this, _job2);
                                    // Resumption starts at state 29, which takes the job from
                                    // os[0] and then moves to state 1.
                                    state = 29;
                                    break;
                                }
                            case 1:
                                state = 28;
                                if (_job2._success) {
                                    state = 3;
                                    continue;
                                }
                                state = 27;
                                continue;
                            case 3:
                                state = 4;
                                _strreturn = "";
                                Common.LogImpl("011075603", _job2._getstring(), 0);
                                _strreturn = _job2._getstring();
                                Common.LogImpl("011075605", _strreturn, 0);
                                continue;
                            case 4:
                                state = 25;
                                // An empty reply goes to state 24, which removes the loading
                                // indicator and shows an error. Other text is parsed as a JSON
                                // array.
                                if (!_strreturn.equals("")) {
                                    state = 6;
                                    continue;
                                }
                                state = 24;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 22;
                                // Parsing and matching are protected: an exception until state 21
                                // or 22 clears catchState jumps to state 21, which shows an error
                                // message.
                                catchState = 21;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 21;
                                _userdetailsjson = new JSONParser();
                                _userdetailsjson.Initialize(_strreturn);
                                _userdetailslist = new List();
                                _userdetailslist = _userdetailsjson.NextArray();
                                continue;
                            case 10:
                                state = 19;
                                _fastchecklistuser = new Map();
                                group = _userdetailslist;
                                index = 0;
                                groupLen = group.getSize();
                                state = 30;
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 18;
                                // Elements are matched by their HomePage value against the current
                                // selection. An element without that key throws here, and the
                                // exception is handled by state 21.
                                if (_fastchecklistuser.Get("HomePage").equals(parent._selectmls._getselecteditem())) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 18;
                                // Runs once for each matching element, so _homepage takes the last
                                // match and the confirmation is shown that many times.
                                // Non-matching elements do nothing, via state 17.
                                parent._homepage = BA.ObjectToString(_fastchecklistuser.Get("HomePage"));
                                parent._showmsgbox("MLS Saved.", "Saving..");
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 31;
                                continue;
                            case 19:
                                state = 22;
                                continue;
                            case 21:
                                state = 22;
                                // catchState is cleared before the message so that a failure while
                                // showing it is rethrown instead of re-entering this state.
                                catchState = 0;
                                parent._showmsgbox("Something went wrong, please try again. Error 614", "Oops!");
                                continue;
                            case 22:
                                state = 25;
                                catchState = 0;
                                continue;
                            case 24:
                                state = 25;
                                parent._remove_loading();
                                parent._showmsgbox("Something went wrong, please try again. Error 434", "Oops!");
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                state = 28;
                                parent._remove_loading();
                                parent._showmsgbox("Something went wrong, please try again. Error 435", "Oops!");
                                continue;
                            case 28:
                                // Both success and failure paths end here to release the job.
                                // Unlike the MLS change handler, no menu rebuild or button update
                                // follows.
                                state = -1;
                                _job2._release();
                                continue;
                            case 29:
                                state = 1;
                                _job2 = (httpjob) os[0];
                                continue;
                            case 30:
                                state = 19;
                                // Loop test: each index below groupLen wraps one element as a Map
                                // and goes to state 12. Once the index reaches groupLen, the loop
                                // exits to state 19.
                                if (index < groupLen) {
                                    state = 12;
                                    // An element that is not a JSON object fails this cast, and
                                    // state 21 handles the exception.
                                    _fastchecklistuser = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) group.Get(index));
                                }
                                continue;
                            case 31:
                                state = 30;
                                index++;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume. Otherwise it is recorded on
                    // ba and execution continues at the recovery state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Fetches the place details and either starts a new contract or looks up county records.
    public static class ResumableSub_PlacesAutocompleteView1_ItemClick extends BA.ResumableSub {
        httpjob _j = null;
        JSONParser _jp = null;
        Map _m = null;
        Map _result = null;
        contracts parent;
        /**
         * The suggestion picked by the user. Only its Id is used, as the placeid parameter of the
         * details request.
         */
        placesautocompleteview._placedata _place;

        public ResumableSub_PlacesAutocompleteView1_ItemClick(contracts parent,
                placesautocompleteview._placedata _place) {
            this.parent = parent;
            this._place = _place;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            _j = new httpjob();
                            // The job name is empty because completion is matched by WaitFor
                            // against this job instance, not by name.
                            _j._initialize(ba, "", parent);
                            String[] ss = new String[4];
                            ss[0] = "key";
                            ss[1] = main._googleapikey;
                            ss[2] = "placeid";
                            ss[3] = _place.Id;
                            _j._download2("https://maps.googleapis.com/maps/api/place/details/json", ss);
                            Common.WaitFor("jobdone", ba, this, _j);
                            state = 13;
                            break;
                        }
                    case 1:
                        state = 12;
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 3:
                        state = 4;
                        _jp = new JSONParser();
                        // The reply is parsed as a JSON object, and the place fields are read from
                        // the map under its "result" key.
                        _jp.Initialize(_j._getstring());
                        _m = new Map();
                        _m = _jp.NextObject();
                        _result = new Map();
                        _result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _m.Get("result"));
                        continue;
                    case 4:
                        state = 9;
                        // Both branches pass the same formatted_address text; only the method
                        // receiving it differs.
                        if (parent._newcontractmenu) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        // BA.ObjectToString turns the formatted_address value into text before it
                        // is passed on.
                        parent._createnewmanualcontract(BA.ObjectToString(_result.Get("formatted_address")));
                        continue;
                    case 8:
                        state = 9;
                        parent._lookupcountyrecords(BA.ObjectToString(_result.Get("formatted_address")), true);
                        continue;
                    case 9:
                        state = 12;
                        continue;
                    case 11:
                        state = 12;
                        // On a failed job the loading indicator is removed before the error is
                        // shown, and the job is still released in state 12.
                        parent._remove_loading();
                        parent._showmsgbox("Something went wrong, please try again. Error 417", "Oops!");
                        continue;
                    case 12:
                        state = -1;
                        // Reached from both the success and failure paths, so the job is released
                        // exactly once.
                        _j._release();
                        continue;
                    case 13:
                        state = 1;
                        // Takes the completed job from os[0] and continues at the success check in
                        // state 1.
                        _j = (httpjob) os[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Declares one iteration-list field and overrides nothing from BA.ResumableSub, so it adds no
     * steps of its own.
     */
    public static class ResumableSub_OpenTaskBtn_Click extends BA.ResumableSub {
        BA.IterableList group158;
    }
}
