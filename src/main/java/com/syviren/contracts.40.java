/*
 * Runs the network steps of the contract-filling screen as B4A resumable subs. Each nested class
 * is a state machine: its resume method moves through this.state in a loop, starts an HTTP job and
 * suspends on WaitFor for the job's jobdone event. When it is resumed with the finished job in
 * result[0], it branches on success, parses the JSON body and passes the data to methods of the
 * outer contracts instance. The outer class keeps the state these steps leave behind: the parsed
 * form fields, the property map and name used for a new contract, and the template id sent with
 * the field-map request. Ids and API credentials are read from static fields of main, some results
 * are written back there, and every sub ends in one final state that releases its job.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * Its instance fields hold state shared by the resumable subs below, which reach them through
 * their parent reference; they start as null, empty or zero.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Rebuilt on every form-fields request: it is re-initialized and then filled with one map per
     * returned field, in the order the server listed them, holding only the copied keys.
     */
    public List _fieldslist = null;
    /**
     * Set from the Full_Address value of the last item in the MLS property detail array; if that
     * array is empty it keeps its previous value.
     */
    public String _newcontractname = "";
    /**
     * Refers to the same Map object as the last property item of the MLS detail response, not a
     * copy of it.
     */
    public Map _currentpropertymap = null;
    /**
     * Sent as idContract_Template when the MLS field map is requested, in decimal string form: 12
     * is sent as "12", and the default 0 is sent as "0".
     */
    public int _currenttemplateid = 0;
    public main _main = null;

    // Loads the MLS property detail for an id and starts a new contract from it.
    public static class ResumableSub_GET_MLS_Property extends BA.ResumableSub {
        /**
         * Iteration state for the loop over the parsed detail array: group14 is the list,
         * groupLen14 its size read once before the loop, and index14 the next position to visit.
         */
        BA.IterableList group14;
        int groupLen14;
        int index14;
        httpjob _job2 = null;
        String _strreturn = "";
        JSONParser _jp = null;
        List _mlspropertydetaillist = null;
        Map _property = null;
        contracts parent;
        String _mlsid;

        /**
         * Captures the outer instance and the listing id; the work starts on the first resume, in
         * state 0.
         */
        public ResumableSub_GET_MLS_Property(contracts parent, String mlsid) {
            this.parent = parent;
            this._mlsid = mlsid;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs one state and sets the next, so the switch is a chain of small steps;
            // the loop is left only by returning, either in state -1 or right after WaitFor
            // suspends the sub.
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            // Creates the lookup job named MLSASearchByID with the outer instance
                            // as its target; download2 takes the query as alternating name and
                            // value pairs, here the listing id followed by the MLS id and the API
                            // credentials from main.
                            _job2 = new httpjob();
                            _job2._initialize(ba, "MLSASearchByID", parent);
                            _job2._download2("https://api.listing-data.example/ProperyDetail.asp",
                                    new String[]{"ID", _mlsid, "idMLS", main._idmls, "API_Key", main._api_key,
                                            "API_Secret", main._api_secret});
                            // Suspends until this job's jobdone event. State 23 is set before
                            // returning, so the next resume first stores the finished job from
                            // result[0] and then re-enters state 1.
                            Common.WaitFor("jobdone", ba, this, _job2);
                            this.state = 23;
                            return;
                        case 1:
                            // A failed request goes to state 21, which hides the loading indicator
                            // and shows the Error 431 message without reading the body.
                            if (_job2._success) {
                                this.state = 3;
                            } else {
                                this.state = 21;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            _strreturn = "";
                            _strreturn = _job2._getstring();
                            // The shared detail list in main is re-initialized before the body is
                            // checked, so it ends up empty even when the body is empty or cannot
                            // be parsed.
                            main._mlspropertydetail.Initialize();
                            break;
                        case 4:
                            // An empty body goes to state 18, which hides the loading indicator
                            // and shows Error 430; any other body is parsed inside the try region.
                            if (!_strreturn.equals("")) {
                                this.state = 6;
                            } else {
                                this.state = 18;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            // try
                            this.catchState = 15;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 10;
                            this.catchState = 15;
                            _jp = new JSONParser();
                            _jp.Initialize(_strreturn);
                            _mlspropertydetaillist = new List();
                            // The body must be a JSON array at the top level; if NextArray throws,
                            // control goes to state 15 and the Error 613 message.
                            _mlspropertydetaillist = _jp.NextArray();
                            break;
                        case 10:
                            _property = new Map();
                            group14 = _mlspropertydetaillist;
                            index14 = 0;
                            groupLen14 = group14.getSize();
                            this.state = 24;
                            break;
                        case 12:
                            this.state = 25;
                            // Each pass overwrites the parent's property map and name, so after
                            // the loop they hold the last item: with items A, B and C the contract
                            // is named from C's Full_Address.
                            parent._currentpropertymap = _property;
                            parent._newcontractname = BA.ObjectToString(parent._currentpropertymap.Get("Full_Address"));
                            break;
                        case 13:
                            this.state = 16;
                            // Runs once after the loop ends, including when the array was empty
                            // and the parent fields were left unchanged.
                            parent._newcontractfrommls();
                            break;
                        case 15:
                            // catch
                            this.state = 16;
                            this.catchState = 0;
                            // Parse and iteration errors end here; state 16 then clears catchState
                            // and the sub continues to the job release.
                            parent._showmsgbox("Something went wrong, please try again. Error 613", "Oops!");
                            break;
                        case 16:
                            this.state = 19;
                            this.catchState = 0;
                            break;
                        case 18:
                            this.state = 19;
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 430", "Oops!");
                            break;
                        case 19:
                            this.state = 22;
                            break;
                        case 21:
                            this.state = 22;
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 431", "Oops!");
                            break;
                        case 22:
                            // Every path ends here: the job is released once, and state -1 makes
                            // the next pass return.
                            this.state = -1;
                            _job2._release();
                            break;
                        case 23:
                            this.state = 1;
                            // The finished job arrives as the first event argument and replaces
                            // the reference held before the wait.
                            _job2 = (httpjob) result[0];
                            break;
                        case 24:
                            // for each property in the returned list
                            this.state = 13;
                            // When index14 reaches groupLen14 the state stays 13 and the loop
                            // ends; otherwise the item at index14 is wrapped as a Map and handled
                            // in state 12, and state 25 advances the index. For a three-item
                            // array, indexes 0, 1 and 2 are visited and the fourth test exits.
                            if (index14 < groupLen14) {
                                this.state = 12;
                                _property = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) group14.Get(index14));
                            }
                            break;
                        case 25:
                            this.state = 24;
                            index14++;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 no try region is active, so the exception propagates to
                    // whoever called resume; otherwise the sub jumps to the catch state and
                    // records the exception as the last exception.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Loads the MLS field map for the current template into Main.
    public static class ResumableSub_Get_MLS_Map extends BA.ResumableSub {
        httpjob _job6 = null;
        String _strreturn = "";
        JSONParser _jp = null;
        contracts parent;

        public ResumableSub_Get_MLS_Map(contracts parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _job6 = new httpjob();
                            // Sends the subscriber, MLS and template ids together with the API
                            // credentials; the template id is read from the parent when the
                            // request is built, so it must be set before this sub starts.
                            _job6._initialize(ba, "MLSMap", parent);
                            _job6._download2("https://mls-mapping.example/APIGetMLSMAP.asp",
                                    new String[]{"idSubscriber", main._idsubscriber, "idMLS", main._idmls,
                                            "idContract_Template", BA.NumberToString(parent._currenttemplateid),
                                            "API_Key", main._api_key, "API_Secret", main._api_secret});
                            // Resumes in state 19, which stores the finished job and moves on to
                            // state 1.
                            Common.WaitFor("jobdone", ba, this, _job6);
                            this.state = 19;
                            return;
                        case 1:
                            if (_job6._success) {
                                this.state = 3;
                            } else {
                                this.state = 17;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            _strreturn = "";
                            _strreturn = "";
                            _strreturn = _job6._getstring();
                            break;
                        case 4:
                            // An empty body goes to state 14, which clears main's map list and
                            // hides the loading indicator without showing any message.
                            if (!_strreturn.equals("")) {
                                this.state = 6;
                            } else {
                                this.state = 14;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            // try
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _jp = new JSONParser();
                            _jp.Initialize(_strreturn);
                            // The parsed array replaces main's map list outright; if NextArray
                            // throws, the assignment never happens, the previous list stays and
                            // Error 610 is shown.
                            main._mlsmaplist = _jp.NextArray();
                            break;
                        case 11:
                            // catch
                            this.state = 12;
                            this.catchState = 0;
                            parent._showmsgbox("Something went wrong, please try again. Error 610", "Oops!");
                            break;
                        case 12:
                            this.state = 15;
                            this.catchState = 0;
                            break;
                        case 14:
                            this.state = 15;
                            main._mlsmaplist.Clear();
                            parent._remove_loading();
                            break;
                        case 15:
                            this.state = 18;
                            break;
                        case 17:
                            this.state = 18;
                            // On HTTP failure the loading indicator is hidden and Error 421 is
                            // shown, and main's map list is left as it was.
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 421", "Oops!");
                            break;
                        case 18:
                            this.state = -1;
                            // Single exit for the success, empty, parse-error and HTTP-failure
                            // paths, so the job is released exactly once.
                            _job6._release();
                            break;
                        case 19:
                            this.state = 1;
                            _job6 = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Fetches the available contract templates and shows the new contract dialog.
    public static class ResumableSub_SyviRen_GetTemplates extends BA.ResumableSub {
        httpjob _fillcontractsgettemplatesjob = null;
        String _strreturn = "";
        List _templateslist = null;
        JSONParser _templatesjson = null;
        contracts parent;

        public ResumableSub_SyviRen_GetTemplates(contracts parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            Common.LogImpl("09043970", "SyviRen_GetTemplates", 0);
                            parent._show_loading();
                            _fillcontractsgettemplatesjob = new httpjob();
                            _fillcontractsgettemplatesjob._initialize(ba, "SyviRenGetTemplatesjob", parent);
                            // Requests the available templates with a fixed page size of 20, sent
                            // as the string "20".
                            _fillcontractsgettemplatesjob._download2(
                                    "https://docforms.example/api/contracts/get/available-templates",
                                    new String[]{"pageSize", BA.NumberToString(20)});
                            // The bearer token from main is added to the request that download2
                            // has just built; it is set before WaitFor yields, so it is part of
                            // the request the job sends.
                            OkHttpClientWrapper.OkHttpRequest request = _fillcontractsgettemplatesjob._getrequest();
                            request.SetHeader("Authorization", "Bearer " + main._fillcontractstoken);
                            Common.WaitFor("jobdone", ba, this, _fillcontractsgettemplatesjob);
                            this.state = 17;
                            return;
                        case 1:
                            // On HTTP failure state 15 hides the loading indicator and still opens
                            // the dialog, passing _templateslist as it stands; state 3 has not run
                            // on this path.
                            if (_fillcontractsgettemplatesjob._success) {
                                this.state = 3;
                            } else {
                                this.state = 15;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            _strreturn = "";
                            _strreturn = _fillcontractsgettemplatesjob._getstring();
                            // An initialized empty list is in place before the body is checked, so
                            // _templateslist holds a usable list until parsing replaces it.
                            _templateslist = new List();
                            _templateslist.Initialize();
                            break;
                        case 4:
                            this.state = 13;
                            // An empty body jumps to state 13 and then to the release, with no
                            // dialog and no message.
                            if (!_strreturn.equals("")) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            // try
                            this.catchState = 11;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _templatesjson = new JSONParser();
                            _templatesjson.Initialize(_strreturn);
                            _templateslist = new List();
                            // The response must be a top-level JSON array whose items go to the
                            // dialog unchanged; a parse error skips the dialog and shows Error
                            // 608.
                            _templateslist = _templatesjson.NextArray();
                            parent._shownewcontractdialog(_templateslist);
                            break;
                        case 11:
                            // catch
                            this.state = 12;
                            this.catchState = 0;
                            parent._showmsgbox("Something went wrong, please try again. Error 608", "Oops!");
                            break;
                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            break;
                        case 13:
                            this.state = 16;
                            break;
                        case 15:
                            this.state = 16;
                            parent._remove_loading();
                            parent._shownewcontractdialog(_templateslist);
                            break;
                        case 16:
                            this.state = -1;
                            // Shared exit that releases the templates job on every path.
                            _fillcontractsgettemplatesjob._release();
                            break;
                        case 17:
                            this.state = 1;
                            _fillcontractsgettemplatesjob = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Fetches the form fields of a contract into _fieldslist and shows the form,
    // or the contract documents when there are no fields.
    public static class ResumableSub_SyviRen_GetDocuemntFields extends BA.ResumableSub {
        /**
         * Iteration state for the loop over the returned fields, read in state 67 and advanced in
         * state 68.
         */
        BA.IterableList group23;
        int groupLen23;
        int index23;
        httpjob _fillcontractsgetdocuemntfieldsjob = null;
        String _strreturn = "";
        JSONParser _fieldsrecordjson = null;
        Map _fieldsroot = null;
        List _fieldslisttemp = null;
        Map _tempfieldmap = null;
        Map _field = null;
        String _optionsstr = "";
        List _optionslist = null;
        JSONParser.JSONGenerator _json = null;
        contracts parent;
        long _contractid;

        /**
         * _contractid is used in the log line and in the request path; the empty-fields branch
         * further down uses main._currentcontractid instead.
         */
        public ResumableSub_SyviRen_GetDocuemntFields(contracts parent, long contractid) {
            this.parent = parent;
            this._contractid = contractid;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            Common.LogImpl("08912898",
                                    "SyviRen_GetDocuemntFields: " + BA.NumberToString(_contractid), 0);
                            parent._show_loading();
                            _fillcontractsgetdocuemntfieldsjob = new httpjob();
                            _fillcontractsgetdocuemntfieldsjob._initialize(ba, "SyviRenFormFields", parent);
                            // The contract id becomes a path segment, so id 42 requests 42/form
                            // under the contracts endpoint; the page size and bearer token are the
                            // same as in the templates request.
                            _fillcontractsgetdocuemntfieldsjob._download2("https://docforms.example/api/contracts/get/"
                                    + BA.NumberToString(_contractid) + "/form",
                                    new String[]{"pageSize", BA.NumberToString(20)});
                            OkHttpClientWrapper.OkHttpRequest request = _fillcontractsgetdocuemntfieldsjob._getrequest();
                            request.SetHeader("Authorization", "Bearer " + main._fillcontractstoken);
                            Common.WaitFor("jobdone", ba, this, _fillcontractsgetdocuemntfieldsjob);
                            this.state = 66;
                            return;
                        case 1:
                            if (_fillcontractsgetdocuemntfieldsjob._success) {
                                this.state = 3;
                            } else {
                                this.state = 64;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            _strreturn = "";
                            _strreturn = _fillcontractsgetdocuemntfieldsjob._getstring();
                            break;
                        case 4:
                            // An empty body goes to state 61, which hides the loading indicator
                            // and shows Error 409.
                            if (!_strreturn.equals("")) {
                                this.state = 6;
                            } else {
                                this.state = 61;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            // try
                            this.catchState = 58;
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 10;
                            this.catchState = 58;
                            _fieldsrecordjson = new JSONParser();
                            _fieldsrecordjson.Initialize(_strreturn);
                            _fieldsroot = new Map();
                            _fieldslisttemp = new List();
                            _fieldslisttemp.Initialize();
                            // The shared field list is re-initialized before parsing, so entries
                            // from an earlier contract never mix with this one; if the body cannot
                            // be parsed as an object, the list stays empty.
                            parent._fieldslist.Initialize();
                            _fieldsroot = new Map();
                            // Unlike the other responses this body is a JSON object, and its
                            // fields key must hold an array of objects, which is then wrapped as a
                            // List for the loop.
                            _fieldsroot = _fieldsrecordjson.NextObject();
                            _fieldslisttemp = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _fieldsroot.Get("fields"));
                            _tempfieldmap = new Map();
                            _tempfieldmap.Initialize();
                            break;
                        case 10:
                            _field = new Map();
                            group23 = _fieldslisttemp;
                            index23 = 0;
                            groupLen23 = group23.getSize();
                            this.state = 67;
                            break;
                        case 12:
                            this.state = 13;
                            // Each field gets a new map because Add stores the map's underlying
                            // object; reusing one map would make every entry in _fieldslist the
                            // same object, holding the last field's values.
                            _tempfieldmap = new Map();
                            _tempfieldmap.Initialize();
                            break;
                        case 13:
                            this.state = 20;
                            // Only the keys tested below are copied, each under its own name, and
                            // any other key is dropped; a key missing from the field is absent
                            // from the copy, not present as null. For example, a field with
                            // fieldID 7, field_Type text and a label copies to just fieldID and
                            // field_Type.
                            if (_field.ContainsKey("options")) {
                                this.state = 15;
                            }
                            break;
                        case 15:
                            this.state = 16;
                            // options is read twice: as its string form, to judge whether it has
                            // content, and as a list, to serialize.
                            _optionsstr = BA.ObjectToString(_field.Get("options"));
                            _optionslist = new List();
                            _optionslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _field.Get("options"));
                            break;
                        case 16:
                            this.state = 19;
                            // An options value whose string form is three characters or fewer is
                            // not copied, so an empty list, whose form is [], leaves no Options
                            // key; a list of A and B has the form [A, B] and passes.
                            if (_optionsstr.length() > 3) {
                                this.state = 18;
                            }
                            break;
                        case 18:
                            this.state = 19;
                            _json = new JSONParser.JSONGenerator();
                            _json.Initialize2(_optionslist);
                            // Stored under the capitalized key Options as JSON text rather than as
                            // a list; for options A and B the value is the string ["A","B"].
                            _tempfieldmap.Put("Options", _json.ToString());
                            break;
                        case 19:
                            this.state = 20;
                            break;
                        case 20:
                            this.state = 23;
                            if (_field.ContainsKey("Size")) {
                                this.state = 22;
                            }
                            break;
                        case 22:
                            this.state = 23;
                            // trim on these literal keys changes nothing, so each copied key has
                            // the same name as the server's key.
                            _tempfieldmap.Put("Size".trim(), _field.Get("Size"));
                            break;
                        case 23:
                            this.state = 26;
                            if (_field.ContainsKey("fieldID")) {
                                this.state = 25;
                            }
                            break;
                        case 25:
                            this.state = 26;
                            _tempfieldmap.Put("fieldID".trim(), _field.Get("fieldID"));
                            break;
                        case 26:
                            this.state = 29;
                            if (_field.ContainsKey("field_Type")) {
                                this.state = 28;
                            }
                            break;
                        case 28:
                            this.state = 29;
                            _tempfieldmap.Put("field_Type".trim(), _field.Get("field_Type"));
                            break;
                        case 29:
                            this.state = 32;
                            if (_field.ContainsKey("field_For")) {
                                this.state = 31;
                            }
                            break;
                        case 31:
                            this.state = 32;
                            _tempfieldmap.Put("field_For".trim(), _field.Get("field_For"));
                            break;
                        case 32:
                            this.state = 35;
                            if (_field.ContainsKey("field_Text_Content")) {
                                this.state = 34;
                            }
                            break;
                        case 34:
                            this.state = 35;
                            _tempfieldmap.Put("field_Text_Content".trim(), _field.Get("field_Text_Content"));
                            break;
                        case 35:
                            this.state = 38;
                            if (_field.ContainsKey("field_IsChecked")) {
                                this.state = 37;
                            }
                            break;
                        case 37:
                            this.state = 38;
                            _tempfieldmap.Put("field_IsChecked".trim(), _field.Get("field_IsChecked"));
                            break;
                        case 38:
                            this.state = 41;
                            if (_field.ContainsKey("field_Assigned_To")) {
                                this.state = 40;
                            }
                            break;
                        case 40:
                            this.state = 41;
                            _tempfieldmap.Put("field_Assigned_To".trim(), _field.Get("field_Assigned_To"));
                            break;
                        case 41:
                            this.state = 44;
                            if (_field.ContainsKey("orderNo")) {
                                this.state = 43;
                            }
                            break;
                        case 43:
                            this.state = 44;
                            _tempfieldmap.Put("orderNo".trim(), _field.Get("orderNo"));
                            break;
                        case 44:
                            this.state = 47;
                            if (_field.ContainsKey("is_DropDown_Field")) {
                                this.state = 46;
                            }
                            break;
                        case 46:
                            this.state = 47;
                            _tempfieldmap.Put("is_DropDown_Field".trim(), _field.Get("is_DropDown_Field"));
                            break;
                        case 47:
                            this.state = 50;
                            if (_field.ContainsKey("dropDown_Name")) {
                                this.state = 49;
                            }
                            break;
                        case 49:
                            this.state = 50;
                            _tempfieldmap.Put("dropDown_Name".trim(), _field.Get("dropDown_Name"));
                            break;
                        case 50:
                            this.state = 68;
                            // Appends the finished copy in server order; state 68 then advances
                            // index23 and returns to the loop test in state 67.
                            parent._fieldslist.Add(_tempfieldmap.getObject());
                            break;
                        case 51:
                            // With at least one returned field the form is displayed; with none,
                            // the contract's documents are shown instead and the loading indicator
                            // is hidden.
                            if (_fieldslisttemp.getSize() > 0) {
                                this.state = 53;
                            } else {
                                this.state = 55;
                            }
                            break;
                        case 53:
                            this.state = 56;
                            parent._displayform();
                            break;
                        case 55:
                            this.state = 56;
                            // Uses main._currentcontractid rather than the _contractid passed to
                            // this sub.
                            parent._show_contractdocuments(BA.NumberToString(main._currentcontractid));
                            parent._remove_loading();
                            break;
                        case 56:
                            this.state = 59;
                            break;
                        case 58:
                            // catch
                            this.state = 59;
                            this.catchState = 0;
                            // Any exception from parsing or copying ends here; entries already
                            // added to _fieldslist stay in it, and the form is not displayed.
                            parent._showmsgbox("Something went wrong, please try again. Error 607", "Oops!");
                            break;
                        case 59:
                            this.state = 62;
                            this.catchState = 0;
                            break;
                        case 61:
                            this.state = 62;
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 409", "Oops!");
                            break;
                        case 62:
                            this.state = 65;
                            break;
                        case 64:
                            this.state = 65;
                            parent._remove_loading();
                            // HTTP failure hides the loading indicator and shows Error 410 without
                            // touching _fieldslist.
                            parent._showmsgbox("Something went wrong, please try again. Error 410", "Oops!");
                            break;
                        case 65:
                            this.state = -1;
                            _fillcontractsgetdocuemntfieldsjob._release();
                            break;
                        case 66:
                            this.state = 1;
                            _fillcontractsgetdocuemntfieldsjob = (httpjob) result[0];
                            break;
                        case 67:
                            // for each field in the returned list
                            this.state = 51;
                            // For two fields, indexes 0 and 1 each run states 12 through 50, and
                            // the third test sends the sub to state 51.
                            if (index23 < groupLen23) {
                                this.state = 12;
                                _field = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (Map.MyMap) group23.Get(index23));
                            }
                            break;
                        case 68:
                            this.state = 67;
                            index23++;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Same routing as the other subs: outside the try region the exception
                    // propagates; inside it, control goes to state 58 and the exception is
                    // recorded.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
