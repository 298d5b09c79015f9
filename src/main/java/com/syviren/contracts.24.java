/*
 * Loads data from the server into the contract screen's widgets through two resumable routines.
 * Each one is a state machine: `resume` runs cases in a loop until a request is sent, then
 * returns, and the framework calls it again with the finished `httpjob` in `result[0]`. One
 * routine fetches a contact's details, fills the person text fields, then fetches the person roles
 * and opens the edit panel. The other fills the MLS combo box from a downloaded list, then selects
 * the user's MLS from a second request. Both read the credentials and ids kept in `main`, and both
 * show a numbered message box when parsing fails.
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
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public b4xcombobox _selectmls = null;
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
 * Takes the "id" value of the contact loaded by `ResumableSub_UpdateShareContractPerson`.
 */
public String _currentcontactid = "";
public LabelWrapper _rolelbl = null;
public PanelWrapper _searchpersonpnll = null;
/**
 * Disabled when the edit panel is opened, so the panel is not moved while it is being edited.
 */
public Timer _contactpanelmovingtimer = null;
public main _main = null;

// Loads a contact's details into the edit panel, then fills the role combo box from the person roles list.
public static class ResumableSub_UpdateShareContractPerson extends BA.ResumableSub {
public ResumableSub_UpdateShareContractPerson(contracts parent,String _id) {
this.parent = parent;
this._id = _id;
}
/**
 * `_id` picks which contact's detail is requested, and `parent` supplies the widgets the results
 * are written into.
 */
contracts parent;
String _id;
BA.IterableList group80;
int index80;
int groupLen80;
httpjob _getcontactjob = null;
String _strreturn = "";
List _personroleslist = null;
JSONParser _jp = null;
Map _contactmap = null;
httpjob _personrolesjob = null;
List _rolelist = null;
Map _rolemap = null;
String _personroll = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Each case sets the next state before it breaks, so the loop steps through the flow until a
    // case returns to wait for a request, or the state reaches -1.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_getcontactjob = new httpjob();
_getcontactjob._initialize(ba,"GetContactJob",parent);
// The detail path is built from `main._currentcontractid` and `_id`, and `_download2` turns the
// key/value array into query parameters, here pageSize=20.
_getcontactjob._download2("https://app.example/api/contracts/"+BA.NumberToString(main._currentcontractid)+"/get/"+_id+"/detail",new String[]{"pageSize",BA.NumberToString(20)});
_getcontactjob._getrequest().SetHeader("Authorization","Bearer "+main._fillcontractstoken);
// Suspends until the job raises jobdone, then resumes in state 74 with the finished job.
Common.WaitFor("jobdone", ba, this, _getcontactjob);
this.state = 74;
return;

case 74:
this.state = 1;
_getcontactjob = (httpjob) result[0];
break;

case 1:
this.state = 73;
// A failed request goes straight to state 73, which releases the job without touching the form.
if (_getcontactjob._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _getcontactjob._getstring();
_personroleslist = new List();
_personroleslist.Initialize();
_personroleslist.Clear();
break;

case 4:
this.state = 72;
// An empty body skips all parsing and also ends at state 73.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
//try
this.state = 71;
// Any exception from here on jumps to state 70, unless a later inner region sets a different catch
// state.
this.catchState = 70;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 70;
_jp = new JSONParser();
_jp.Initialize(_strreturn);
_contactmap = new Map();
_contactmap = _jp.NextObject();
parent._addupdatepersonbtn.setText(BA.ObjectToCharSequence("Modify"));
// The contact id is stored before the fields are filled, so it is set even if a later step throws.
parent._currentcontactid = BA.ObjectToString(_contactmap.Get((Object)("id")));
break;

case 10:
this.state = 15;
// Each field either gets the server value or is cleared, so text from a contact shown earlier
// never stays in a field whose key is missing or null.
if (_contactmap.Get((Object)("name"))!= null) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
parent._nametxt._settext(BA.ObjectToString(_contactmap.Get((Object)("name"))));
break;

case 14:
this.state = 15;
parent._nametxt._settext("");
break;

case 15:
this.state = 20;
if (_contactmap.Get((Object)("email"))!= null) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
parent._emailtxt._settext(BA.ObjectToString(_contactmap.Get((Object)("email"))));
break;

case 19:
this.state = 20;
parent._emailtxt._settext("");
break;

case 20:
this.state = 25;
if (_contactmap.Get((Object)("phone"))!= null) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 25;
parent._phonetxt._settext(BA.ObjectToString(_contactmap.Get((Object)("phone"))));
break;

case 24:
this.state = 25;
parent._phonetxt._settext("");
break;

case 25:
this.state = 30;
if (_contactmap.Get((Object)("address"))!= null) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 30;
parent._addresstxt._settext(BA.ObjectToString(_contactmap.Get((Object)("address"))));
break;

case 29:
this.state = 30;
parent._addresstxt._settext("");
break;

case 30:
this.state = 35;
if (_contactmap.Get((Object)("city"))!= null) { 
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 35;
parent._citytxt._settext(BA.ObjectToString(_contactmap.Get((Object)("city"))));
break;

case 34:
this.state = 35;
parent._citytxt._settext("");
break;

case 35:
this.state = 40;
if (_contactmap.Get((Object)("state"))!= null) { 
this.state = 37;
}else {
this.state = 39;
}
break;

case 37:
this.state = 40;
parent._statetxt._settext(BA.ObjectToString(_contactmap.Get((Object)("state"))));
break;

case 39:
this.state = 40;
parent._statetxt._settext("");
break;

case 40:
this.state = 45;
if (_contactmap.Get((Object)("zip"))!= null) { 
this.state = 42;
}else {
this.state = 44;
}
break;

case 42:
this.state = 45;
parent._ziptxt._settext(BA.ObjectToString(_contactmap.Get((Object)("zip"))));
break;

case 44:
this.state = 45;
parent._ziptxt._settext("");
break;

case 45:
this.state = 50;
if (_contactmap.Get((Object)("country"))!= null) { 
this.state = 47;
}else {
this.state = 49;
}
break;

case 47:
this.state = 50;
parent._countrytxt._settext(BA.ObjectToString(_contactmap.Get((Object)("country"))));
break;

case 49:
this.state = 50;
parent._countrytxt._settext("");
break;

case 50:
this.state = 51;
// The role label and combo box are shown before the roles request is sent.
parent._rolelbl.setVisible(true);
parent._rolecombobox._mbase.setVisible(true);
_personrolesjob = new httpjob();
_personrolesjob._initialize(ba,"PersonRolesJob",parent);
_personrolesjob._download2("https://app.example/api/contracts/get-person-roles",new String[]{"pageSize",BA.NumberToString(20)});
// Sent with the same bearer token as the detail request.
_personrolesjob._getrequest().SetHeader("Authorization","Bearer "+main._fillcontractstoken);
Common.WaitFor("jobdone", ba, this, _personrolesjob);
this.state = 75;
return;

case 75:
this.state = 51;
_personrolesjob = (httpjob) result[0];
break;

case 51:
this.state = 68;
if (_personrolesjob._success) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
_strreturn = "";
_strreturn = _personrolesjob._getstring();
_personroleslist = new List();
_personroleslist.Initialize();
_personroleslist.Clear();
break;

case 54:
this.state = 67;
if ((_strreturn).equals("") == false) { 
this.state = 56;
}
break;

case 56:
this.state = 57;
break;

case 57:
//try
this.state = 66;
// Errors while parsing roles go to state 65 instead of 70, so only the roles part is reported.
this.catchState = 65;
this.state = 59;
break;

case 59:
this.state = 60;
this.catchState = 65;
_jp = new JSONParser();
_jp.Initialize(_strreturn);
_personroleslist.Clear();
// `NextArray` replaces the list with the parsed JSON array, so each element is expected to be a
// role map.
_personroleslist = _jp.NextArray();
_rolelist = new List();
_rolelist.Initialize();
break;

case 60:
//for each role map in the downloaded list
this.state = 63;
_rolemap = new Map();
group80 = _personroleslist;
index80 = 0;
groupLen80 = group80.getSize();
this.state = 76;
break;

case 76:
this.state = 63;
// Walks the roles by index. For example, three roles run state 62 three times and then leave
// through state 63 when `index80` reaches 3.
if (index80 < groupLen80) {
this.state = 62;
_rolemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group80.Get(index80)));
}
break;

case 77:
this.state = 76;
index80++;
break;

case 62:
this.state = 77;
Common.LogImpl("039911554","Text: "+BA.ObjectToString(_rolemap.Get((Object)("text"))),0);
Common.LogImpl("039911555","Value: "+BA.ObjectToString(_rolemap.Get((Object)("value"))),0);
// Only each role's "text" is kept for the combo box; "value" is just logged.
_rolelist.Add(_rolemap.Get((Object)("text")));
break;

case 63:
this.state = 66;
break;

case 65:
this.state = 66;
// Restores the outer catch state, so errors after the roles region are reported as the outer
// failure.
this.catchState = 70;
// After this message the flow still goes on to state 68, so the edit panel opens with whatever
// roles were collected.
parent._showmsgbox("Something went wrong, please try again. Error 636","Oops!");
break;

case 66:
this.state = 67;
this.catchState = 70;
break;

case 67:
this.state = 68;
break;

case 68:
this.state = 71;
_personrolesjob._release();
// The combo items are set before the contact's "role" is looked up, so `_indexof` searches the new
// list.
parent._rolecombobox._setitems(_rolelist);
_personroll = BA.ObjectToString(_contactmap.Get((Object)("role")));
parent._rolecombobox._setselectedindex(parent._rolecombobox._indexof(_personroll));
parent._editaddpersonpnl.setVisible(true);
// Places the panel just under the top panel. For example, a top panel 120 high puts its top at
// 130.
parent._editaddpersonpnl.setTop(parent._pnltop.getHeight()+10);
parent._contactpanelmovingtimer.setEnabled(false);
parent._searchpersonpnll.setVisible(false);
break;

case 70:
this.state = 71;
this.catchState = 0;
// Reports any failure in filling the contact fields, or in the final step that opens the panel,
// then ends at the release in state 73.
parent._showmsgbox("Something went wrong, please try again. Error 635","Oops!");
break;

case 71:
this.state = 72;
this.catchState = 0;
break;

case 72:
this.state = 73;
break;

case 73:
this.state = -1;
// Runs at the end of every path, whether the request succeeded, the body was empty or parsing
// failed.
_getcontactjob._release();
break;

default:
break;
            }
        } catch (Exception e) {
            // With no catch state set, the exception propagates out of `resume`. Otherwise it is
            // recorded and the loop goes on at the handler state.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

// Fills the MLS combo box with the available MLS list, then selects the user's MLS.
public static class ResumableSub_UpdateMLSComboBox extends BA.ResumableSub {
public ResumableSub_UpdateMLSComboBox(contracts parent) {
this.parent = parent;
}
/**
 * The loop counters are fields rather than locals because `resume` returns and re-enters between
 * cases.
 */
contracts parent;
List _mlslist = null;
httpjob _updateusermlsjob = null;
String _strreturn = "";
JSONParser _userdetailsjson = null;
List _downloadedmlslist = null;
Map _mlsmap = null;
httpjob _getusermlsjob = null;
List _usermlslist = null;
Map _usermlsmap = null;
String _mlsname = "";
int _indexofmls = 0;
BA.IterableList group7;
int index7;
int groupLen7;
BA.IterableList group17;
int index17;
int groupLen17;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mlslist = new List();
_updateusermlsjob = new httpjob();
_updateusermlsjob._initialize(ba,"UpdateUserMLSJob",parent);
// The MLS field is sent blank for the full list. The subscriber, user, key and secret all come
// from `main`.
_updateusermlsjob._download2("https://mls.example/APIGetMLSList.asp",new String[]{"idSubscriber",main._idsubscriber,"idUser",main._id,"MLS","","API_Key",main._api_key,"API_Secret",main._api_secret});
Common.WaitFor("jobdone", ba, this, _updateusermlsjob);
this.state = 41;
return;

case 41:
this.state = 1;
_updateusermlsjob = (httpjob) result[0];
break;

case 1:
this.state = 40;
if (_updateusermlsjob._success) { 
this.state = 3;
}else {
// A failed request removes the loading view and shows a message in state 39. An empty body does
// the same in state 36.
this.state = 39;
}
break;

case 3:
this.state = 4;
_strreturn = "";
Common.LogImpl("040501270",_updateusermlsjob._getstring(),0);
_strreturn = _updateusermlsjob._getstring();
Common.LogImpl("040501272",_strreturn,0);
break;

case 4:
this.state = 37;
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 36;
}
break;

case 6:
this.state = 7;
break;

case 7:
//try
this.state = 34;
this.catchState = 33;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 33;
_userdetailsjson = new JSONParser();
_userdetailsjson.Initialize(_strreturn);
_mlslist.Initialize();
// The fixed "Contact us to add your MLS" entry is always first, ahead of every downloaded MLS
// name.
_mlslist.Add((Object)("Contact us to add your MLS"));
_downloadedmlslist = new List();
_downloadedmlslist = _userdetailsjson.NextArray();
break;

case 10:
//for each MLS map in the downloaded list
this.state = 13;
_mlsmap = new Map();
group7 = _downloadedmlslist;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 42;
break;

case 42:
this.state = 13;
if (index7 < groupLen7) {
this.state = 12;
_mlsmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group7.Get(index7)));
}
break;

case 43:
this.state = 42;
index7++;
break;

case 12:
this.state = 43;
// Each element of the array must be a map that has an "MLS" key.
_mlslist.Add(_mlsmap.Get((Object)("MLS")));
break;

case 13:
this.state = 14;
parent._selectmls._setitems(_mlslist);
// Selects the fixed first entry before the user's MLS is known.
parent._selectmls._setselectedindex(parent._selectmls._indexof("Contact us to add your MLS"));
_getusermlsjob = new httpjob();
_getusermlsjob._initialize(ba,"GetUserMLSJob",parent);
// The MLS parameter sends the combo's current selection, which at this point is the fixed first
// entry.
_getusermlsjob._download2("https://mls.example/APIGetUserMLS.asp",new String[]{"idSubscriber",main._idsubscriber,"idUser",main._id,"MLS",parent._selectmls._getselecteditem(),"API_Key",main._api_key,"API_Secret",main._api_secret});
Common.WaitFor("jobdone", ba, this, _getusermlsjob);
this.state = 44;
return;

case 44:
this.state = 14;
_getusermlsjob = (httpjob) result[0];
break;

case 14:
this.state = 31;
// If this second request fails, the code shows no message and just releases the first job.
if (_getusermlsjob._success) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_strreturn = "";
Common.LogImpl("040501313",_getusermlsjob._getstring(),0);
_strreturn = _getusermlsjob._getstring();
Common.LogImpl("040501315",_strreturn,0);
break;

case 17:
this.state = 30;
if ((_strreturn).equals("") == false) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
break;

case 20:
//try
this.state = 29;
// Parse errors in the user's MLS data go to state 28, while errors in the full list went to state
// 33.
this.catchState = 28;
this.state = 22;
break;

case 22:
this.state = 23;
this.catchState = 28;
_userdetailsjson = new JSONParser();
_userdetailsjson.Initialize(_strreturn);
_usermlslist = new List();
_usermlslist = _userdetailsjson.NextArray();
break;

case 23:
//for each MLS map of the user
this.state = 26;
_usermlsmap = new Map();
group17 = _usermlslist;
index17 = 0;
groupLen17 = group17.getSize();
this.state = 45;
break;

case 45:
this.state = 26;
if (index17 < groupLen17) {
this.state = 25;
_usermlsmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group17.Get(index17)));
}
break;

case 46:
this.state = 45;
index17++;
break;

case 25:
this.state = 46;
_mlsname = BA.ObjectToString(_usermlsmap.Get((Object)("MLS")));
_indexofmls = 0;
// Runs once per entry in the user's list, so the last name found decides the final selection.
_indexofmls = parent._selectmls._indexof(_mlsname);
parent._selectmls._setselectedindex(_indexofmls);
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
// Returns to the outer catch state after the inner error has been reported.
this.catchState = 33;
parent._showmsgbox("Something went wrong, please try again. Error 641","Oops!");
break;

case 29:
this.state = 30;
this.catchState = 33;
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 34;
break;

case 33:
this.state = 34;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 640","Oops!");
break;

case 34:
this.state = 37;
this.catchState = 0;
break;

case 36:
this.state = 37;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 487","Oops!");
break;

case 37:
this.state = 40;
break;

case 39:
this.state = 40;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 488","Oops!");
break;

case 40:
this.state = -1;
// Only the first job is released here.
_updateusermlsjob._release();
break;

default:
break;
            }
        } catch (Exception e) {
            // Same dispatch as the other routine: catch state 0 rethrows, and any other value
            // resumes at that handler.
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
