/*
 * Loads one person's details from the server into a shared edit form and then shows that form, in
 * two variants that are both B4A resumable-sub state machines. Each variant sends an authenticated
 * GET through httpjob and suspends on WaitFor until that job's jobdone fires. It then parses the
 * JSON object, copies eight text values into the b4xfloattextfield inputs (a missing key becomes
 * an empty string) and records the returned id in _currentcontactid. The contract-person variant
 * labels the action button "Modify", makes a second request for role names, fills _rolecombobox
 * and selects the person's role; the plain-contact variant labels it "Update" and hides the role
 * controls. Both end by placing _editaddpersonpnl below _pnltop, stopping _contactpanelmovingtimer
 * and hiding _searchpersonpnll, and each releases every job it starts.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds the view references that both resumable subs write through their parent field. The views
 * must be set up before either sub starts. The field writes run inside each sub's try region, so a
 * view left unset ends in that sub's error message instead of a filled form.
 */
public class contracts
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _pnltop = null;
    public PanelWrapper _editaddpersonpnl = null;
    public ButtonWrapper _addupdatepersonbtn = null;
    public b4xfloattextfield _nametxt = null;
    public b4xfloattextfield _emailtxt = null;
    public b4xfloattextfield _phonetxt = null;
    public b4xfloattextfield _addresstxt = null;
    public b4xfloattextfield _citytxt = null;
    public b4xfloattextfield _statetxt = null;
    public b4xfloattextfield _ziptxt = null;
    public b4xfloattextfield _countrytxt = null;
    public b4xcombobox _rolecombobox = null;
    /**
     * Id of the person now loaded into the form. Both subs overwrite it with the response's "id"
     * value, as text, right after parsing and before any field is filled, so it stays set even if
     * a later fill step throws.
     */
    public String _currentcontactid = "";
    public LabelWrapper _rolelbl = null;
    public PanelWrapper _searchpersonpnll = null;
    /**
     * Both subs disable this timer at the moment they place and show the edit panel, so the timer
     * no longer runs once the panel sits at its fixed top.
     */
    public Timer _contactpanelmovingtimer = null;
    /**
     * Supplies _currentcontractid, used only in the contract-person detail path, and
     * _fillcontractstoken, sent as the bearer token on every request in this class.
     */
    public main _main = null;

    /**
     * State machine that loads a person attached to the current contract. Each call to resume runs
     * cases until it either returns after WaitFor or reaches state -1. The numbers are jump
     * targets only: 78 and 79 are the resume points after the two HTTP waits, 74 and 65 are the
     * catch targets, and 80, 62 and 81 form the role loop.
     */
    public static class ResumableSub_UpdateContractPerson
            extends BA.ResumableSub {
        /**
         * Takes the owning contracts instance, whose views get written, and the person id that
         * goes into the detail path. The inherited state field starts at 0, so the first resume
         * runs case 0.
         */
        public ResumableSub_UpdateContractPerson(contracts parent, String _id) {
            this.parent = parent;
            this._id = _id;
        }

        /**
         * These values are kept as fields, not locals, so they survive between the resume calls on
         * either side of each WaitFor.
         */
        contracts parent;
        String _id;
        httpjob _getcontactjob = null;
        String _strreturn = "";
        List _personroleslist = null;
        anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
        Map _contactmap = null;
        httpjob _personrolesjob = null;
        List _rolelist = null;
        Map _rolemap = null;
        String _personroll = "";
        /**
         * Loop cursor over the parsed role array: group4 is the list, index4 the current position
         * and groupLen4 the size, which is read once before the loop starts.
         */
        BA.IterableList group4;
        int index4;
        int groupLen4;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            // Builds the detail path from the contract id and the person id. For
                            // example, contract 42 and id "7" give contracts/42/get/7/detail.
                            // pageSize=20 is passed as a query name/value pair.
                            this._getcontactjob = new httpjob();
                            this._getcontactjob._initialize(ba, "GetContactJob", parent);
                            this._getcontactjob._download2(
                                    "https://app.example/api/contracts/" + BA.NumberToString(parent._main._currentcontractid) + "/get/" + this._id + "/detail",
                                    new String[]{"pageSize", BA.NumberToString(20)});
                            // This runs after download2 because download2 creates the request
                            // object that _getrequest returns, so the header is attached to this
                            // same request.
                            this._getcontactjob._getrequest().SetHeader("Authorization", "Bearer " + BA.ObjectToString(parent._main._fillcontractstoken));
                            // Suspends here. When this job's jobdone fires, resume re-enters at
                            // case 78 with the job in result[0], and case 78 stores it back before
                            // the success check.
                            Common.WaitFor("jobdone", ba, this, this._getcontactjob);
                            state = 78;
                            return;
                        case 78:
                            state = 1;
                            this._getcontactjob = (httpjob) result[0];
                            state = 1;
                            break;
                        case 1:
                            state = 77;
                            // A failed request skips straight to case 77, which only releases the
                            // job, so a failed detail fetch ends the sub without any message.
                            if (this._getcontactjob._success) {
                                state = 3;
                            }

                            break;
                        case 3:
                            state = 4;
                            this._strreturn = "";
                            // Reads the whole body as one string. An empty body skips through
                            // cases 76 and 77, so the sub ends quietly after releasing the job.
                            this._strreturn = this._getcontactjob._getstring();
                            this._personroleslist = new List();
                            this._personroleslist.Initialize();
                            this._personroleslist.Clear();
                            if (true) break;

                        case 4:
                            state = 76;
                            if (!this._strreturn.equals("")) {
                                state = 6;
                            }
                            if (true) break;

                        case 6:
                            state = 7;
                            if (true) break;

                        case 7:
                            state = 75;
                            // Opens the outer try region. Any exception from here through the role
                            // handling in case 72 lands in case 74 (Error 638). Normal completion
                            // goes on to case 75.
                            this.catchState = 74;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            state = 10;
                            this.catchState = 74;
                            this._jp = new anywheresoftware.b4a.objects.collections.JSONParser();
                            this._jp.Initialize(this._strreturn);
                            this._contactmap = new Map();
                            // NextObject expects the body to be a JSON object. An array or
                            // malformed text throws here and is handled in case 74.
                            this._contactmap = this._jp.NextObject();
                            parent._addupdatepersonbtn.setText(BA.ObjectToCharSequence("Modify"));
                            // The id is stored before any text field is written, so the form's
                            // current id changes even when a later step fails.
                            parent._currentcontactid = BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("id"))));
                            if (true) break;

                        case 10:
                            state = 15;
                            // Each of the eight keys uses the same three cases. A value that is
                            // present is written as text. A missing key, for which Map.Get returns
                            // null, clears the field, so values from the person shown before never
                            // stay behind.
                            if (this._contactmap.Get((Object) (BA.ObjectToString("name"))) != null) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            if (true) break;

                        case 12:
                            state = 15;
                            parent._nametxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("name")))));
                            if (true) break;

                        case 14:
                            state = 15;
                            parent._nametxt._settext("");
                            if (true) break;

                        case 15:
                            state = 20;
                            // Same present-or-clear pattern for email, using cases 17 and 19 and
                            // joining again at case 20.
                            if (this._contactmap.Get((Object) (BA.ObjectToString("email"))) != null) {
                                state = 17;
                            } else {
                                state = 19;
                            }
                            if (true) break;

                        case 17:
                            state = 20;
                            parent._emailtxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("email")))));
                            if (true) break;

                        case 19:
                            state = 20;
                            parent._emailtxt._settext("");
                            if (true) break;

                        case 20:
                            state = 25;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("phone"))) != null) {
                                state = 22;
                            } else {
                                state = 24;
                            }
                            if (true) break;

                        case 22:
                            state = 25;
                            parent._phonetxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("phone")))));
                            if (true) break;

                        case 24:
                            state = 25;
                            parent._phonetxt._settext("");
                            if (true) break;

                        case 25:
                            state = 30;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("address"))) != null) {
                                state = 27;
                            } else {
                                state = 29;
                            }
                            if (true) break;

                        case 27:
                            state = 30;
                            parent._addresstxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("address")))));
                            if (true) break;

                        case 29:
                            state = 30;
                            parent._addresstxt._settext("");
                            if (true) break;

                        case 30:
                            state = 35;
                            // The address block keeps the same order: address, city, state, zip,
                            // country. Each key's join case is the check case of the next key.
                            if (this._contactmap.Get((Object) (BA.ObjectToString("city"))) != null) {
                                state = 32;
                            } else {
                                state = 34;
                            }
                            if (true) break;

                        case 32:
                            state = 35;
                            parent._citytxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("city")))));
                            if (true) break;

                        case 34:
                            state = 35;
                            parent._citytxt._settext("");
                            if (true) break;

                        case 35:
                            state = 40;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("state"))) != null) {
                                state = 37;
                            } else {
                                state = 39;
                            }
                            if (true) break;

                        case 37:
                            state = 40;
                            parent._statetxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("state")))));
                            if (true) break;

                        case 39:
                            state = 40;
                            parent._statetxt._settext("");
                            if (true) break;

                        case 40:
                            state = 45;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("zip"))) != null) {
                                state = 42;
                            } else {
                                state = 44;
                            }
                            if (true) break;

                        case 42:
                            state = 45;
                            parent._ziptxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("zip")))));
                            if (true) break;

                        case 44:
                            state = 45;
                            parent._ziptxt._settext("");
                            if (true) break;

                        case 45:
                            state = 50;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("country"))) != null) {
                                state = 47;
                            } else {
                                state = 49;
                            }
                            if (true) break;

                        case 47:
                            state = 50;
                            parent._countrytxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("country")))));
                            if (true) break;

                        case 49:
                            state = 50;
                            parent._countrytxt._settext("");
                            if (true) break;

                        case 50:
                            state = 51;
                            // The role label and combobox are made visible before the roles
                            // request, so they show even if that request fails.
                            parent._rolelbl.setVisible(true);
                            parent._rolecombobox._mbase.setVisible(true);
                            this._personrolesjob = new httpjob();
                            this._personrolesjob._initialize(ba, "PersonRolesJob", parent);
                            // Role names come from a separate endpoint with no contract or person
                            // id in its path. It uses the same bearer token and the pageSize=20
                            // parameter.
                            this._personrolesjob._download2("https://app.example/api/contracts/get-person-roles", new String[]{"pageSize", BA.NumberToString(20)});
                            this._personrolesjob._getrequest().SetHeader("Authorization", "Bearer " + BA.ObjectToString(parent._main._fillcontractstoken));
                            // Second suspension. resume re-enters at case 79 with the roles job,
                            // which is stored back before the success check in case 51.
                            Common.WaitFor("jobdone", ba, this, this._personrolesjob);
                            state = 79;
                            return;
                        case 79:
                            state = 51;
                            this._personrolesjob = (httpjob) result[0];
                            state = 51;
                            break;
                        case 51:
                            state = 72;
                            // A failed roles request goes to case 71 (Error 486) and then to case
                            // 72. Case 72 still shows the form with whatever _rolelist holds.
                            if (this._personrolesjob._success) {
                                state = 53;
                            } else {
                                state = 71;
                            }
                            if (true) break;

                        case 53:
                            state = 54;
                            this._strreturn = "";
                            // Reuses _strreturn for the roles body. The contact map parsed earlier
                            // stays in _contactmap, because case 72 still needs its "role" value.
                            this._strreturn = this._personrolesjob._getstring();
                            this._personroleslist = new List();
                            this._personroleslist.Initialize();
                            this._personroleslist.Clear();
                            if (true) break;

                        case 54:
                            state = 69;
                            // An empty roles body shows Error 485 through case 68, then reaches
                            // case 72 like every other roles outcome.
                            if (!this._strreturn.equals("")) {
                                state = 56;
                            } else {
                                state = 68;
                            }
                            if (true) break;

                        case 56:
                            state = 57;
                            if (true) break;

                        case 57:
                            state = 66;
                            // Nested try region for parsing the roles. An exception here goes to
                            // case 65 (Error 639) instead of case 74. Both case 65 and case 66 set
                            // catchState back to 74, so the outer handler covers case 72 again.
                            this.catchState = 65;
                            this.state = 59;
                            if (true) break;

                        case 59:
                            state = 60;
                            this.catchState = 65;
                            this._jp = new anywheresoftware.b4a.objects.collections.JSONParser();
                            this._jp.Initialize(this._strreturn);
                            this._personroleslist.Clear();
                            // NextArray expects a JSON array. Each element must be an object whose
                            // "text" value becomes one combobox item.
                            this._personroleslist = this._jp.NextArray();
                            this._rolelist = new List();
                            this._rolelist.Initialize();
                            if (true) break;

                        case 60:
                            state = 63;
                            this._rolemap = new Map();
                            group4 = this._personroleslist;
                            index4 = 0;
                            // The size is read once, so the loop visits exactly the elements
                            // parsed here. An empty array leaves _rolelist empty and goes straight
                            // to case 63.
                            groupLen4 = group4.getSize();
                            state = 80;
                            if (true) break;
                        case 80:
                            state = 63;
                            if (index4 < groupLen4) {
                                state = 62;
                                // Each raw element is wrapped as a Map before it is read. An
                                // element that is not a JSON object fails the cast and is handled
                                // in case 65.
                                this._rolemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group4.Get(index4));
                            }
                            if (true) break;
                        case 81:
                            state = 80;
                            // Moves to the next element and returns to the bound check in case 80.
                            // The order 80, 62, 81 repeats once for each role.
                            index4++;
                            if (true) break;

                        case 62:
                            state = 81;
                            // A role object without a "text" key adds a null item, because Map.Get
                            // returns null for a missing key.
                            this._rolelist.Add(this._rolemap.Get((Object) (BA.ObjectToString("text"))));
                            if (true) break;

                        case 63:
                            state = 66;
                            if (true) break;

                        case 65:
                            state = 66;
                            this.catchState = 74;
                            // Role parsing failed. The message is shown, and flow then goes
                            // through case 66 to case 72, so the form still opens.
                            parent._showmsgbox("Something went wrong, please try again. Error 639", "Oops!");
                            if (true) break;

                        case 66:
                            state = 69;
                            this.catchState = 74;
                            if (true) break;

                        case 68:
                            state = 69;
                            parent._showmsgbox("Something went wrong, please try again. Error 485", "Oops!");
                            if (true) break;

                        case 69:
                            state = 72;
                            if (true) break;

                        case 71:
                            state = 72;
                            parent._showmsgbox("Something went wrong, please try again. Error 486", "Oops!");
                            if (true) break;

                        case 72:
                            state = 75;
                            // Every roles outcome reaches this case: success, empty body, parse
                            // failure or failed request. It runs under the outer catch. The roles
                            // job is released here; the detail job is released later, in case 77.
                            this._personrolesjob._release();
                            parent._rolecombobox._setitems(this._rolelist);
                            this._personroll = BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("role"))));
                            // The person's "role" text is looked up among the item texts. For
                            // example, roles [{"text":"Buyer"},{"text":"Seller"}] give items Buyer
                            // and Seller, and a person whose role is "Seller" gets index 1
                            // selected.
                            parent._rolecombobox._setselectedindex(parent._rolecombobox._indexof(this._personroll));
                            parent._editaddpersonpnl.setVisible(true);
                            // Sets the panel's top to _pnltop's height plus 10. For example, a
                            // height of 120 gives a top of 130.
                            parent._editaddpersonpnl.setTop((int) (parent._pnltop.getHeight() + 10));
                            parent._contactpanelmovingtimer.setEnabled(false);
                            parent._searchpersonpnll.setVisible(false);
                            if (true) break;

                        case 74:
                            state = 75;
                            this.catchState = 0;
                            // Entered on any exception from the outer region. catchState is reset
                            // to 0 first, so a failure inside this handler leaves resume instead
                            // of coming back here.
                            parent._showmsgbox("Something went wrong, please try again. Error 638", "Oops!");
                            if (true) break;

                        case 75:
                            state = 76;
                            // Leaves the try region. With catchState 0, any later exception, such
                            // as one in the release at case 77, goes up to the caller.
                            this.catchState = 0;
                            if (true) break;

                        case 76:
                            state = 77;
                            if (true) break;

                        case 77:
                            state = -1;
                            // Every path that does not rethrow ends here, so the detail job is
                            // released once, whether the fetch succeeded, came back empty or
                            // failed while parsing.
                            this._getcontactjob._release();
                            if (true) break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no try region is active, so the exception leaves resume.
                    // Otherwise the next pass of the loop runs the handler case stored in
                    // catchState.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }

                }
            }
        }
    }

    /**
     * The same detail-loading machine for a plain contact, with no role request. It has one HTTP
     * wait with resume point 56, one try region whose handler is case 52 (Error 634), and a final
     * release in case 55.
     */
    public static class ResumableSub_UpdateContact
            extends BA.ResumableSub {
        /**
         * Takes the owning contracts instance and the contact id. Unlike the contract-person sub,
         * nothing here reads _currentcontractid.
         */
        public ResumableSub_UpdateContact(contracts parent, String _id) {
            this.parent = parent;
            this._id = _id;
        }

        contracts parent;
        String _id;
        httpjob _getcontactjob = null;
        String _strreturn = "";
        List _personroleslist = null;
        anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
        /**
         * Kept as fields so the parsed contact map and the job survive the resume that follows
         * WaitFor.
         */
        Map _contactmap = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            this._getcontactjob = new httpjob();
                            this._getcontactjob._initialize(ba, "GetContactJob", parent);
                            // Here the id ends the contacts path. For example, id "7" gives
                            // contacts/get/detail/7.
                            this._getcontactjob._download2("https://app.example/api/contacts/get/detail/" + this._id, new String[]{"pageSize", BA.NumberToString(20)});
                            this._getcontactjob._getrequest().SetHeader("Authorization", "Bearer " + BA.ObjectToString(parent._main._fillcontractstoken));
                            // Suspends until this job's jobdone fires. resume then re-enters at
                            // case 56, which stores the returned job.
                            Common.WaitFor("jobdone", ba, this, this._getcontactjob);
                            state = 56;
                            return;
                        case 56:
                            state = 1;
                            this._getcontactjob = (httpjob) result[0];
                            state = 1;
                            break;
                        case 1:
                            state = 55;
                            // A failed request skips to case 55 and ends after releasing the job,
                            // with no message.
                            if (this._getcontactjob._success) {
                                state = 3;
                            }

                            break;
                        case 3:
                            state = 4;
                            this._strreturn = "";
                            this._strreturn = this._getcontactjob._getstring();
                            this._personroleslist = new List();
                            this._personroleslist.Initialize();
                            this._personroleslist.Clear();
                            if (true) break;

                        case 4:
                            state = 54;
                            // An empty body skips the parse and fill steps, so the form is neither
                            // filled nor shown.
                            if (!this._strreturn.equals("")) {
                                state = 6;
                            }
                            if (true) break;

                        case 6:
                            state = 7;
                            if (true) break;

                        case 7:
                            state = 53;
                            // Opens the try region. An exception in parsing, filling or showing
                            // the panel goes to case 52 (Error 634); normal completion continues
                            // at case 53.
                            this.catchState = 52;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            state = 10;
                            this.catchState = 52;
                            this._jp = new anywheresoftware.b4a.objects.collections.JSONParser();
                            this._jp.Initialize(this._strreturn);
                            this._contactmap = new Map();
                            // NextObject expects a JSON object. Any other body throws into case
                            // 52.
                            this._contactmap = this._jp.NextObject();
                            // The same button and text fields are shared with
                            // UpdateContractPerson, which writes "Modify" there instead.
                            parent._addupdatepersonbtn.setText(BA.ObjectToCharSequence("Update"));
                            parent._currentcontactid = BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("id"))));
                            if (true) break;

                        case 10:
                            state = 15;
                            // Same present-or-clear pattern as in the contract-person sub. A
                            // missing key empties the field, so nothing from an earlier person
                            // stays behind.
                            if (this._contactmap.Get((Object) (BA.ObjectToString("name"))) != null) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            if (true) break;

                        case 12:
                            state = 15;
                            parent._nametxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("name")))));
                            if (true) break;

                        case 14:
                            state = 15;
                            parent._nametxt._settext("");
                            if (true) break;

                        case 15:
                            state = 20;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("email"))) != null) {
                                state = 17;
                            } else {
                                state = 19;
                            }
                            if (true) break;

                        case 17:
                            state = 20;
                            parent._emailtxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("email")))));
                            if (true) break;

                        case 19:
                            state = 20;
                            parent._emailtxt._settext("");
                            if (true) break;

                        case 20:
                            state = 25;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("phone"))) != null) {
                                state = 22;
                            } else {
                                state = 24;
                            }
                            if (true) break;

                        case 22:
                            state = 25;
                            parent._phonetxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("phone")))));
                            if (true) break;

                        case 24:
                            state = 25;
                            parent._phonetxt._settext("");
                            if (true) break;

                        case 25:
                            state = 30;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("address"))) != null) {
                                state = 27;
                            } else {
                                state = 29;
                            }
                            if (true) break;

                        case 27:
                            state = 30;
                            parent._addresstxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("address")))));
                            if (true) break;

                        case 29:
                            state = 30;
                            parent._addresstxt._settext("");
                            if (true) break;

                        case 30:
                            state = 35;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("city"))) != null) {
                                state = 32;
                            } else {
                                state = 34;
                            }
                            if (true) break;

                        case 32:
                            state = 35;
                            parent._citytxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("city")))));
                            if (true) break;

                        case 34:
                            state = 35;
                            parent._citytxt._settext("");
                            if (true) break;

                        case 35:
                            state = 40;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("state"))) != null) {
                                state = 37;
                            } else {
                                state = 39;
                            }
                            if (true) break;

                        case 37:
                            state = 40;
                            parent._statetxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("state")))));
                            if (true) break;

                        case 39:
                            state = 40;
                            parent._statetxt._settext("");
                            if (true) break;

                        case 40:
                            state = 45;
                            if (this._contactmap.Get((Object) (BA.ObjectToString("zip"))) != null) {
                                state = 42;
                            } else {
                                state = 44;
                            }
                            if (true) break;

                        case 42:
                            state = 45;
                            parent._ziptxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("zip")))));
                            if (true) break;

                        case 44:
                            state = 45;
                            parent._ziptxt._settext("");
                            if (true) break;

                        case 45:
                            state = 50;
                            // The last key, country, joins at case 50, where the form is revealed.
                            if (this._contactmap.Get((Object) (BA.ObjectToString("country"))) != null) {
                                state = 47;
                            } else {
                                state = 49;
                            }
                            if (true) break;

                        case 47:
                            state = 50;
                            parent._countrytxt._settext(BA.ObjectToString(this._contactmap.Get((Object) (BA.ObjectToString("country")))));
                            if (true) break;

                        case 49:
                            state = 50;
                            parent._countrytxt._settext("");
                            if (true) break;

                        case 50:
                            state = 53;
                            // The role controls are hidden because this path never loads roles.
                            // Items left in the combobox by an earlier contract-person load are
                            // not cleared here.
                            parent._rolelbl.setVisible(false);
                            parent._rolecombobox._mbase.setVisible(false);
                            parent._editaddpersonpnl.setVisible(true);
                            // Same placement as in the contract-person sub: the panel's top is
                            // _pnltop's height plus 10.
                            parent._editaddpersonpnl.setTop((int) (parent._pnltop.getHeight() + 10));
                            parent._contactpanelmovingtimer.setEnabled(false);
                            parent._searchpersonpnll.setVisible(false);
                            if (true) break;

                        case 52:
                            state = 53;
                            this.catchState = 0;
                            // Reached on any exception inside the try region. catchState goes back
                            // to 0 first, so an error while showing the message propagates.
                            parent._showmsgbox("Something went wrong, please try again. Error 634", "Oops!");
                            if (true) break;

                        case 53:
                            state = 54;
                            // Leaves the try region, so an exception during the release in case 55
                            // goes up to the caller.
                            this.catchState = 0;
                            if (true) break;

                        case 54:
                            state = 55;
                            if (true) break;

                        case 55:
                            state = -1;
                            // Every path that does not rethrow ends here, so the detail job is
                            // released once.
                            this._getcontactjob._release();
                            if (true) break;
                    }
                } catch (Exception e) {
                    // catchState 0 rethrows; otherwise the next pass runs the handler case after
                    // the exception is stored with setLastException.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }

                }
            }
        }
    }
}
