/*
 * Runs the add/update person button click as a resumable routine that can pause for network
 * replies. The button caption picks one of four requests: add a person to the current contract,
 * update a contact, create a contact, or modify a person on the contract. Each request is built
 * from the parent's shared text fields, sent as a POST with the bearer token held in _main, and
 * the routine pauses until the "jobdone" event for that job. On resume it parses the JSON reply,
 * shows a message, and refreshes whichever panel is visible. Every path ends by hiding the edit
 * panel.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Keeps the click handler's progress as a state number, with its locals as fields, so a pause
     * for the HTTP reply and a later resume continue where it stopped. Each case sets the next
     * state and then breaks back into the loop.
     */
    public static class ResumableSub_AddUpdatePersonBtn_Click extends BA.ResumableSub {
        public ResumableSub_AddUpdatePersonBtn_Click(com.syviren.contracts parent) {
            this.parent = parent;
        }
        /**
         * Gives access to the UI controls, current ids and helper subs that every branch reads.
         */
        com.syviren.contracts parent;
        httpjob _createpersonjob = null;
        StringUtils _su = null;
        /**
         * URL-encoded form body, rebuilt by whichever branch runs.
         */
        String _poststring = "";
        /**
         * Cleared before the response is read, so the emptiness check sees only this job's reply.
         */
        String _strreturn = "";
        /**
         * Parser and parsed root map are reused by all four branches, because only one branch runs
         * per click.
         */
        JSONParser _fieldsrecordjson = null;
        Map _fieldsroot = null;
        httpjob _updatepersonjob = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    // Keeps stepping through states until a case returns, which happens either at state -1 or
    // right after a WaitFor.
    while (true) {
        try {
        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
// Hides the keyboard and stops the panel-moving timer before any request, so the form stays still
// while waiting.
parent._ime.HideKeyboard(ba);
parent._contactpanelmovingtimer.setEnabled(Common.False);
if (true) break;

case 1:
//if
this.state = 122;
// Matches the caption exactly, including case. A caption other than the four goes straight to
// state 122, which only hides the edit panel.
if ((parent._addupdatepersonbtn.getText()).equals("Add")) { 
this.state = 3;
}else if((parent._addupdatepersonbtn.getText()).equals("Update")) { 
this.state = 33;
}else if((parent._addupdatepersonbtn.getText()).equals("Create")) { 
this.state = 63;
}else if((parent._addupdatepersonbtn.getText()).equals("Modify")) { 
this.state = 93;
}if (true) break;

case 3:
//C
this.state = 4;
_createpersonjob = new httpjob();
_su = new StringUtils();
// Every text value goes through EncodeUrl, so an '&' or '=' typed into a field cannot split the
// form into extra fields. The numeric contract id is added without encoding.
_poststring = ("ContractID="+BA.NumberToString(parent._main._currentcontractid)+"&Name="+_su.EncodeUrl(parent._nametxt._gettext(),"UTF8")+"&Email="+_su.EncodeUrl(parent._emailtxt._gettext(),"UTF8")+"&Phone="+_su.EncodeUrl(parent._phonetxt._gettext(),"UTF8")+"&Address="+_su.EncodeUrl(parent._addresstxt._gettext(),"UTF8")+"&City="+_su.EncodeUrl(parent._citytxt._gettext(),"UTF8")+"&State="+_su.EncodeUrl(parent._statetxt._gettext(),"UTF8")+"&Zip="+_su.EncodeUrl(parent._ziptxt._gettext(),"UTF8")+"&Country="+_su.EncodeUrl(parent._countrytxt._gettext(),"UTF8")+"&Role="+_su.EncodeUrl(parent._rolecombobox._getselecteditem(),"UTF8")+"&AddAs="+_su.EncodeUrl(parent._addas,"UTF8"));
// Passing parent as the target lets the job's completion event reach the parent module, where
// WaitFor picks it up.
_createpersonjob._initialize(ba,"CreatePersonjob",parent);
_createpersonjob._poststring("https://backend.example/api/contracts/"+BA.NumberToString(parent._main._currentcontractid)+"/people/new-person",_poststring);
_createpersonjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
// Waits for "jobdone" sent by this particular job. State 123 makes the next resume read the
// returned job, and the return yields control to the caller.
Common.WaitFor("jobdone", ba, this, (Object)(_createpersonjob));
this.state = 123;
return;
case 123:
//C
this.state = 4;
// The event delivers the finished job, which replaces the local reference.
_createpersonjob = (httpjob) result[0];
;
if (true) break;

case 4:
//if
this.state = 31;
// A failed request jumps to 31 and then 122, with no message shown.
if (_createpersonjob._success) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_strreturn = "";
_strreturn = _createpersonjob._getstring();
if (true) break;

case 7:
//if
this.state = 30;
// An empty reply body skips parsing and messages entirely.
if ((_strreturn).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//try
this.state = 29;
// While parsing and reading the map, any exception sends the loop to state 28, which shows the
// "Error 630" message.
this.catchState = 28;
this.state = 12;
if (true) break;

case 12:
//C
this.state = 13;
this.catchState = 28;
_fieldsrecordjson = new JSONParser();
_fieldsrecordjson.Initialize(_strreturn);
_fieldsroot = new Map();
_fieldsroot = _fieldsrecordjson.NextObject();
 if (true) break;

case 13:
//if
this.state = 26;
// Success requires the value to equal Boolean true. A string "true" falls to the failure message,
// while a missing key gives null, whose equals call throws and lands in the catch state.
if ((_fieldsroot.Get((Object)("success"))).equals((Object)(Common.True))) { 
this.state = 15;
}else {
this.state = 25;
}
if (true) break;

case 15:
//C
this.state = 16;
parent._showmsgbox("Adding "+parent._nametxt._gettext()+" was successful","Add Person");
if (true) break;

case 16:
//if
this.state = 23;
// Only the first visible panel, in this priority order, is reloaded. If none is visible, nothing
// is refreshed.
if (parent._sharecontractpnl.getVisible()) { 
this.state = 18;
}else if(parent._contractpeoplepnl.getVisible()) { 
this.state = 20;
}else if(parent._contactspnl.getVisible()) { 
this.state = 22;
}if (true) break;

case 18:
//C
this.state = 23;
parent._sharetosign();
 if (true) break;

case 20:
//C
this.state = 23;
parent._displaycontractpeople();
 if (true) break;

case 22:
//C
this.state = 23;
parent._getcontacts(parent._searchcontacttextfield._gettext());
 if (true) break;

case 23:
//C
this.state = 26;
;
 if (true) break;

case 25:
//C
this.state = 26;
parent._showmsgbox("Failed to Add "+parent._nametxt._gettext()+", please check values and try again!","Add Person");
 if (true) break;

case 26:
//C
this.state = 29;
;
 if (true) break;

case 28:
//C
this.state = 29;
// Resetting catchState to 0 means any later exception propagates out of resume instead of looping
// back here.
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 630","Oops!");
 if (true) break;

case 29:
//C
this.state = 30;
// Leaving the try region clears the catch target for the same reason.
this.catchState = 0;
;
 if (true) break;

case 30:
//C
this.state = 31;
;
 if (true) break;

case 31:
//C
this.state = 122;
;
 if (true) break;

case 33:
//C
this.state = 34;
_updatepersonjob = new httpjob();
_su = new StringUtils();
// Updates a standalone contact identified by _currentcontactid, so no contract id or role is sent.
// The id is inserted unencoded, both in the body and in the URL.
_poststring = ("ID="+parent._currentcontactid+"&Name="+_su.EncodeUrl(parent._nametxt._gettext(),"UTF8")+"&Email="+_su.EncodeUrl(parent._emailtxt._gettext(),"UTF8")+"&Phone="+_su.EncodeUrl(parent._phonetxt._gettext(),"UTF8")+"&Address="+_su.EncodeUrl(parent._addresstxt._gettext(),"UTF8")+"&City="+_su.EncodeUrl(parent._citytxt._gettext(),"UTF8")+"&State="+_su.EncodeUrl(parent._statetxt._gettext(),"UTF8")+"&Zip="+_su.EncodeUrl(parent._ziptxt._gettext(),"UTF8")+"&Country="+_su.EncodeUrl(parent._countrytxt._gettext(),"UTF8"));
_updatepersonjob._initialize(ba,"UpdatePersonjob",parent);
_updatepersonjob._poststring("https://backend.example/api/contacts/update/"+parent._currentcontactid,_poststring);
_updatepersonjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
// State 124 routes the resume to the update job's handling; failures surface as "Error 631".
Common.WaitFor("jobdone", ba, this, (Object)(_updatepersonjob));
this.state = 124;
return;
case 124:
//C
this.state = 34;
_updatepersonjob = (httpjob) result[0];
;
if (true) break;

case 34:
//if
this.state = 61;
if (_updatepersonjob._success) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 37;
_strreturn = "";
_strreturn = _updatepersonjob._getstring();
if (true) break;

case 37:
//if
this.state = 60;
if ((_strreturn).equals("") == false) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
if (true) break;

case 40:
//try
this.state = 59;
this.catchState = 58;
this.state = 42;
if (true) break;

case 42:
//C
this.state = 43;
this.catchState = 58;
_fieldsrecordjson = new JSONParser();
_fieldsrecordjson.Initialize(_strreturn);
_fieldsroot = new Map();
_fieldsroot = _fieldsrecordjson.NextObject();
 if (true) break;

case 43:
//if
this.state = 56;
if ((_fieldsroot.Get((Object)("success"))).equals((Object)(Common.True))) { 
this.state = 45;
}else {
this.state = 55;
}
if (true) break;

case 45:
//C
this.state = 46;
parent._showmsgbox("Update "+parent._nametxt._gettext()+" was successful","Update Contact");
if (true) break;

case 46:
//if
this.state = 53;
if (parent._sharecontractpnl.getVisible()) { 
this.state = 48;
}else if(parent._contractpeoplepnl.getVisible()) { 
this.state = 50;
}else if(parent._contactspnl.getVisible()) { 
this.state = 52;
}if (true) break;

case 48:
//C
this.state = 53;
parent._sharetosign();
 if (true) break;

case 50:
//C
this.state = 53;
parent._displaycontractpeople();
 if (true) break;

case 52:
//C
this.state = 53;
parent._getcontacts(parent._searchcontacttextfield._gettext());
 if (true) break;

case 53:
//C
this.state = 56;
;
 if (true) break;

case 55:
//C
this.state = 56;
parent._showmsgbox("Failed to Update "+parent._nametxt._gettext()+", please check values and try again!","Add Person");
 if (true) break;

case 56:
//C
this.state = 59;
;
 if (true) break;

case 58:
//C
this.state = 59;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 631","Oops!");
 if (true) break;

case 59:
//C
this.state = 60;
this.catchState = 0;
;
 if (true) break;

case 60:
//C
this.state = 61;
;
 if (true) break;

case 61:
//C
this.state = 122;
;
 if (true) break;

case 63:
//C
this.state = 64;
_createpersonjob = new httpjob();
_su = new StringUtils();
// Creates a contact not tied to a contract, using lowercase field names and a separate endpoint.
// Parse failures show "Error 632".
_poststring = ("name="+_su.EncodeUrl(parent._nametxt._gettext(),"UTF8")+"&email="+_su.EncodeUrl(parent._emailtxt._gettext(),"UTF8")+"&phone="+_su.EncodeUrl(parent._phonetxt._gettext(),"UTF8")+"&address="+_su.EncodeUrl(parent._addresstxt._gettext(),"UTF8")+"&city="+_su.EncodeUrl(parent._citytxt._gettext(),"UTF8")+"&state="+_su.EncodeUrl(parent._statetxt._gettext(),"UTF8")+"&zip="+_su.EncodeUrl(parent._ziptxt._gettext(),"UTF8")+"&country="+_su.EncodeUrl(parent._countrytxt._gettext(),"UTF8"));
_createpersonjob._initialize(ba,"CreatePersonjob",parent);
_createpersonjob._poststring("https://backend.example/api/contacts/create-new",_poststring);
_createpersonjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
Common.WaitFor("jobdone", ba, this, (Object)(_createpersonjob));
// State 125 routes the resume back into the create-contact path.
this.state = 125;
return;
case 125:
//C
this.state = 64;
_createpersonjob = (httpjob) result[0];
;
if (true) break;

case 64:
//if
this.state = 91;
if (_createpersonjob._success) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
_strreturn = "";
_strreturn = _createpersonjob._getstring();
if (true) break;

case 67:
//if
this.state = 90;
if ((_strreturn).equals("") == false) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
if (true) break;

case 70:
//try
this.state = 89;
this.catchState = 88;
this.state = 72;
if (true) break;

case 72:
//C
this.state = 73;
this.catchState = 88;
_fieldsrecordjson = new JSONParser();
_fieldsrecordjson.Initialize(_strreturn);
_fieldsroot = new Map();
_fieldsroot = _fieldsrecordjson.NextObject();
 if (true) break;

case 73:
//if
this.state = 86;
if ((_fieldsroot.Get((Object)("success"))).equals((Object)(Common.True))) { 
this.state = 75;
}else {
this.state = 85;
}
if (true) break;

case 75:
//C
this.state = 76;
parent._showmsgbox("Adding "+parent._nametxt._gettext()+" was successful","Add Person");
if (true) break;

case 76:
//if
this.state = 83;
if (parent._sharecontractpnl.getVisible()) { 
this.state = 78;
}else if(parent._contractpeoplepnl.getVisible()) { 
this.state = 80;
}else if(parent._contactspnl.getVisible()) { 
this.state = 82;
}if (true) break;

case 78:
//C
this.state = 83;
parent._sharetosign();
 if (true) break;

case 80:
//C
this.state = 83;
parent._displaycontractpeople();
 if (true) break;

case 82:
//C
this.state = 83;
parent._getcontacts(parent._searchcontacttextfield._gettext());
 if (true) break;

case 83:
//C
this.state = 86;
;
 if (true) break;

case 85:
//C
this.state = 86;
// Logs the server's "error" value before the generic failure message, and only in this branch.
Common.LogImpl("039518408",BA.ObjectToString(_fieldsroot.Get((Object)("error"))),0);
parent._showmsgbox("Failed to Add "+parent._nametxt._gettext()+", please check values and try again!","Add Person");
 if (true) break;

case 86:
//C
this.state = 89;
;
 if (true) break;

case 88:
//C
this.state = 89;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 632","Oops!");
 if (true) break;

case 89:
//C
this.state = 90;
this.catchState = 0;
;
 if (true) break;

case 90:
//C
this.state = 91;
;
 if (true) break;

case 91:
//C
this.state = 122;
// Reached whether or not the request succeeded, so the create job is released after every
// create-contact attempt.
_createpersonjob._release();
 if (true) break;

case 93:
//C
this.state = 94;
_updatepersonjob = new httpjob();
_su = new StringUtils();
// Combines the contact fields with the current contract id and the selected role. The URL carries
// both the contract id and the contact id.
_poststring = ("ID="+parent._currentcontactid+"&Name="+_su.EncodeUrl(parent._nametxt._gettext(),"UTF8")+"&Email="+_su.EncodeUrl(parent._emailtxt._gettext(),"UTF8")+"&Phone="+_su.EncodeUrl(parent._phonetxt._gettext(),"UTF8")+"&Address="+_su.EncodeUrl(parent._addresstxt._gettext(),"UTF8")+"&City="+_su.EncodeUrl(parent._citytxt._gettext(),"UTF8")+"&State="+_su.EncodeUrl(parent._statetxt._gettext(),"UTF8")+"&Zip="+_su.EncodeUrl(parent._ziptxt._gettext(),"UTF8")+"&Country="+_su.EncodeUrl(parent._countrytxt._gettext(),"UTF8")+"&ContractID="+_su.EncodeUrl(BA.NumberToString(parent._main._currentcontractid),"UTF8")+"&Role="+_su.EncodeUrl(parent._rolecombobox._getselecteditem(),"UTF8"));
_updatepersonjob._initialize(ba,"UpdatePersonjob",parent);
_updatepersonjob._poststring("https://backend.example/api/contracts/"+BA.NumberToString(parent._main._currentcontractid)+"/people/update-person/"+parent._currentcontactid,_poststring);
_updatepersonjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
// State 126 resumes into the modify path; exceptions there show "Error 633".
Common.WaitFor("jobdone", ba, this, (Object)(_updatepersonjob));
this.state = 126;
return;
case 126:
//C
this.state = 94;
_updatepersonjob = (httpjob) result[0];
;
if (true) break;

case 94:
//if
this.state = 121;
if (_updatepersonjob._success) { 
this.state = 96;
}if (true) break;

case 96:
//C
this.state = 97;
_strreturn = "";
_strreturn = _updatepersonjob._getstring();
if (true) break;

case 97:
//if
this.state = 120;
if ((_strreturn).equals("") == false) { 
this.state = 99;
}if (true) break;

case 99:
//C
this.state = 100;
if (true) break;

case 100:
//try
this.state = 119;
this.catchState = 118;
this.state = 102;
if (true) break;

case 102:
//C
this.state = 103;
this.catchState = 118;
_fieldsrecordjson = new JSONParser();
_fieldsrecordjson.Initialize(_strreturn);
_fieldsroot = new Map();
_fieldsroot = _fieldsrecordjson.NextObject();
 if (true) break;

case 103:
//if
this.state = 116;
if ((_fieldsroot.Get((Object)("success"))).equals((Object)(Common.True))) { 
this.state = 105;
}else {
this.state = 115;
}
if (true) break;

case 105:
//C
this.state = 106;
parent._showmsgbox("Update "+parent._nametxt._gettext()+" was successful","Modify Person");
if (true) break;

case 106:
//if
this.state = 113;
if (parent._sharecontractpnl.getVisible()) { 
this.state = 108;
}else if(parent._contractpeoplepnl.getVisible()) { 
this.state = 110;
}else if(parent._contactspnl.getVisible()) { 
this.state = 112;
}if (true) break;

case 108:
//C
this.state = 113;
parent._sharetosign();
 if (true) break;

case 110:
//C
this.state = 113;
parent._displaycontractpeople();
 if (true) break;

case 112:
//C
this.state = 113;
parent._getcontacts(parent._searchcontacttextfield._gettext());
 if (true) break;

case 113:
//C
this.state = 116;
;
 if (true) break;

case 115:
//C
this.state = 116;
parent._showmsgbox("Failed to Update "+parent._nametxt._gettext()+", please check values and try again!","Add Person");
 if (true) break;

case 116:
//C
this.state = 119;
;
 if (true) break;

case 118:
//C
this.state = 119;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 633","Oops!");
 if (true) break;

case 119:
//C
this.state = 120;
this.catchState = 0;
;
 if (true) break;

case 120:
//C
this.state = 121;
;
 if (true) break;

case 121:
//C
this.state = 122;
;
 if (true) break;

case 122:
//C
this.state = -1;
;
// This common exit runs for every branch and every outcome, including an unmatched caption.
// Afterwards state -1 returns on the next pass.
parent._editaddpersonpnl.setVisible(Common.False);
if (true) break;
        }
        } catch (Exception e) {
            // Inside a try block the state machine jumps to its catch state
            if (this.catchState == 0) {
                // With catchState 0 the exception is outside any try region and goes to the
                // caller.
                throw e;
            }
            // Jumps to the active catch case and records the exception so the error state can
            // inspect it.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
