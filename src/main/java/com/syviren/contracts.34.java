/*
 * Runs two asynchronous actions for a deal screen: editing one attribute of the current deal, and
 * saving the user's MLS ID. Each action is a resumable state machine. Its resume method steps
 * through numbered states, returns at every WaitFor, and continues from the state set just before
 * it once the dialog or HTTP job finishes. Both read page state held on the outer contracts
 * instance and the subscriber, user and API fields held on main. Both report failures through the
 * page's message box and loading helpers. The attribute editor reloads the deal page after a
 * server reply, while the MLS saver writes the matched MLS values into main and its user info
 * store.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example3.customlistview;

/**
 * Page class whose fields are shared with the resumable subs below, which reach them through their
 * parent reference.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public b4xcombobox _selectmls = null;
    public customlistview _dealdetaillistview = null;
    /**
     * Set from the "MLS" field of the server record whose MLSID matches the entered text.
     */
    public String _homepage = "";
    public IME _ime = null;
    public EditTextWrapper _mlsidtxt = null;
    public PanelWrapper _dealdetailpnl = null;
    /**
     * List of maps searched by the attribute editor; each map is read through its "id" key, and
     * only maps with a "Name" key are editable, using "Name" and "Value".
     */
    public List _currentdealdetaillist = null;
    /**
     * Sent as idDeal when posting an attribute and passed back to reload the deal page afterwards.
     */
    public String _currentdealid = "";
    /**
     * Shown or hidden after a successful MLS save, depending on the stored MLS values.
     */
    public ButtonWrapper _frommlsbtn = null;
    public main _main = null;

// Edits the clicked deal attribute in a dialog, posts the new value to the server and checks the echoed value.
public static class ResumableSub_OpenAttributeBtn_Click extends BA.ResumableSub {
public ResumableSub_OpenAttributeBtn_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
/**
 * Loop position over the deal detail list is kept in fields, not locals, so the loop continues
 * correctly after resume returns at a WaitFor inside it.
 */
BA.IterableList group4;
int index4;
int groupLen4;
/**
 * Loop position over the server reply array, kept in fields for the same reason as the outer loop.
 */
BA.IterableList group30;
int index30;
int groupLen30;
int _index = 0;
String _iv = "";
int _strstart = 0;
int _strend = 0;
com.syviren.preferencesdialog _mainformdialog = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _databefore = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui2 = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _parametervalue = "";
long _parameterid = 0L;
String _parametername = "";
String _id = "";
anywheresoftware.b4a.objects.collections.Map _quot = null;
String _tempid = "";
int _result = 0;
com.syviren.httpjob _job2 = null;
String _newattributevalue = "";
String _strreturn2 = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp2 = null;
anywheresoftware.b4a.objects.collections.List _reply = null;
anywheresoftware.b4a.objects.collections.Map _group = null;
String _replyvalue = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The list item index comes from the view that raised the click, so one handler serves every
// attribute row.
_index = parent._dealdetaillistview._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
_index = parent._dealdetaillistview._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
_iv = BA.ObjectToString(parent._dealdetaillistview._getvalue(_index));
_strstart = 0;
_strend = 0;
_mainformdialog = new com.syviren.preferencesdialog();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_databefore = new anywheresoftware.b4a.objects.collections.Map();
_databefore = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_xui2 = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_su = new anywheresoftware.b4a.objects.StringUtils();
_parametervalue = "";
_parameterid = (long) (0);
_parametername = "";
// The attribute id follows "Value" in the item text and ends at "]"
_strstart = _iv.indexOf("Value")+6;
_strend = _iv.indexOf("]",_strstart);
_iv = _iv.substring(_strstart,_strend);
anywheresoftware.b4a.keywords.Common.LogImpl("014417947","Main Parameters Item Clicked: "+_iv,0);
// Drops the first extracted character; for text "Value:x12]" start is 6 and end 9, giving "x12",
// then id "12". If no "]" follows, end is -1 and substring throws.
_id = _iv.substring((int) (1),_iv.length());
if (true) break;

case 1:
//for
this.state = 38;
_quot = new anywheresoftware.b4a.objects.collections.Map();
group4 = parent._currentdealdetaillist;
index4 = 0;
groupLen4 = group4.getSize();
this.state = 39;
if (true) break;

case 3:
this.state = 4;
_tempid = BA.ObjectToString(_quot.Get((Object)("id")));
if (true) break;

case 4:
//if
this.state = 37;
// Ids are compared after trimming, so surrounding spaces don't block a match. The loop keeps going
// after a match, so duplicate ids open the dialog once each, in turn.
if ((_tempid.trim()).equals(_id.trim())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
//if
this.state = 36;
// Items lacking a "Name" key are matched but skipped, with no dialog.
if (_quot.ContainsKey((Object)("Name"))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_parameterid = BA.ObjectToLongNumber(_quot.Get((Object)("id")));
_parametername = BA.ObjectToString(_quot.Get((Object)("Name")));
_parametervalue = BA.ObjectToString(_quot.Get((Object)("Value")));
// Dialog width is 95 percent of the detail panel, so a 400-pixel panel gives 380; height is a
// fixed 200 dip.
_mainformdialog._initialize(ba,parent._root,"Project Attribute",(int) (parent._dealdetailpnl.getWidth()*0.95),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// The dialog edits this map in place, so after OK the "Attribute" key holds the user's new text.
_data.Put((Object)("Attribute"),(Object)(_parametervalue));
_databefore.Put((Object)("Attribute"),(Object)(_parametervalue));
_mainformdialog._addmultilinetextitem("Attribute",_parametername,(int) (200));
// Suspends here; resume re-enters at state 41 with the dialog response in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mainformdialog._showdialog(_data,"OK","CANCEL"));
this.state = 41;
return;
case 41:
this.state = 10;
_result = (Integer) result[0];
parent._ime.HideKeyboard(ba);
// Loading is shown before the response is checked, and state 35 removes it on every path,
// including Cancel.
parent._show_loading();
if (true) break;

case 10:
//if
this.state = 35;
// Only a positive response posts the change; any other response goes straight to removing the
// loading view.
if (_result==_xui2.DialogResponse_Positive) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_job2 = new com.syviren.httpjob();
_job2._initialize(ba,"UpdateAttribute",parent);
_newattributevalue = BA.ObjectToString(_data.Get((Object)("Attribute")));
// Every field is URL-encoded as UTF-8, so characters such as "&" or "=" in the value cannot split
// the form body.
_job2._poststring("https://service.example/APIUpdateAttribute.asp","idSubscriber="+_su.EncodeUrl(parent._main._idsubscriber,"UTF8")+"&idUser="+_su.EncodeUrl(parent._main._id,"UTF8")+"&idDeal="+_su.EncodeUrl(parent._currentdealid,"UTF8")+"&idAttribute="+_su.EncodeUrl(BA.NumberToString(_parameterid),"UTF8")+"&Attribute="+_su.EncodeUrl(_parametername,"UTF8")+"&Value="+_su.EncodeUrl(_newattributevalue,"UTF8")+"&API_Key="+_su.EncodeUrl(parent._main._api_key,"UTF8")+"&API_Secret="+_su.EncodeUrl(parent._main._api_secret,"UTF8"));
// Resumes at state 42 with the completed job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 42;
return;
case 42:
this.state = 13;
_job2 = (com.syviren.httpjob) result[0];
if (true) break;

case 13:
//if
this.state = 34;
if (_job2._success) { 
this.state = 15;
}else {
this.state = 33;
}if (true) break;

case 15:
this.state = 16;
_strreturn2 = "";
_strreturn2 = _job2._getstring();
if (true) break;

case 16:
//if
this.state = 31;
// An empty body counts as a failure and shows an error instead of parsing.
if ((_strreturn2).equals("") == false) { 
this.state = 18;
}else {
this.state = 30;
}if (true) break;

case 18:
this.state = 19;
_jp2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp2.Initialize(_strreturn2);
_reply = new anywheresoftware.b4a.objects.collections.List();
// The reply is read as a JSON array of objects, each checked through its "Value" key.
_reply = _jp2.NextArray();
if (true) break;

case 19:
//for
this.state = 28;
_group = new anywheresoftware.b4a.objects.collections.Map();
group30 = _reply;
index30 = 0;
groupLen30 = group30.getSize();
this.state = 43;
if (true) break;

case 21:
this.state = 22;
_replyvalue = BA.ObjectToString(_group.Get((Object)("Value")));
if (true) break;

case 22:
//if
this.state = 27;
// Each returned object is compared, trimmed, with the sent value. Every mismatching object shows
// its own message, so a two-item reply with both mismatching shows two boxes.
if ((_newattributevalue.trim()).equals(_replyvalue.trim())) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
if (true) break;

case 26:
this.state = 27;
parent._showmsgbox("Communication Error","Saved vaue doesn't match!  Please try again.");
 if (true) break;

case 27:
this.state = 44;
 if (true) break;

case 28:
this.state = 31;
// The deal page reloads after the reply loop whether or not the values matched.
parent._load_dealdetailpage(parent._currentdealid);
 if (true) break;

case 30:
this.state = 31;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 458","Oops!");
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 459","Oops!");
 if (true) break;

case 34:
this.state = 35;
// The job is released on both the success and failure paths before loading is removed.
_job2._release();
 if (true) break;

case 35:
this.state = 36;
parent._remove_loading();
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 40;
 if (true) break;

case 38:
this.state = -1;
if (true) break;

case 39:
this.state = 38;
// Loop test for the deal detail list; when it ends, state 38 finishes the sub.
if (index4 < groupLen4) {
this.state = 3;
_quot = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group4.Get(index4))));}
if (true) break;

case 40:
this.state = 39;
index4++;
if (true) break;

case 43:
//for
this.state = 28;
// Loop test for the reply array; when it ends, state 28 reloads the deal page.
if (index30 < groupLen30) {
this.state = 21;
_group = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group30.Get(index30))));}
if (true) break;

case 44:
this.state = 43;
index30++;
if (true) break;
}
}
}
}

// Saves the entered MLS ID on the server and stores the returned MLS settings.
public static class ResumableSub_MLSIDTxt_EnterPressed extends BA.ResumableSub {
public ResumableSub_MLSIDTxt_EnterPressed(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
/**
 * Loop position over the returned user records, kept in fields so it survives resume calls.
 */
BA.IterableList group11;
int index11;
int groupLen11;
com.syviren.httpjob _updateusermlsjob = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _userdetailsjson = null;
anywheresoftware.b4a.objects.collections.List _userdetailslist = null;
anywheresoftware.b4a.objects.collections.Map _fastchecklistuser = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_updateusermlsjob = new com.syviren.httpjob();
_updateusermlsjob._initialize(ba,"UpdateUserMLSJob",parent);
// Parameters alternate name and value; MLS comes from the combo box selection and MLSID from the
// text field.
_updateusermlsjob._download2("https://service.example/APIUpdateUserMLSID.asp",new String[]{"idSubscriber",parent._main._idsubscriber,"idUser",parent._main._id,"MLS",parent._selectmls._getselecteditem(),"MLSID",parent._mlsidtxt.getText(),"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
// Resumes at state 35 with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _updateusermlsjob);
this.state = 35;
return;
case 35:
this.state = 1;
_updateusermlsjob = (com.syviren.httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 34;
if (_updateusermlsjob._success) { 
this.state = 3;
}else {
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
anywheresoftware.b4a.keywords.Common.LogImpl("044367893",_updateusermlsjob._getstring(),0);
_strreturn = _updateusermlsjob._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("044367895",_strreturn,0);
if (true) break;

case 4:
//if
this.state = 31;
// An empty body skips parsing and shows an error.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 30;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//try
this.state = 28;
// Sets up the try block: any exception while parsing or looping is routed by the catch below to
// state 27.
this.catchState = 27;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 27;
_userdetailsjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_userdetailsjson.Initialize(_strreturn);
_userdetailslist = new anywheresoftware.b4a.objects.collections.List();
_userdetailslist = _userdetailsjson.NextArray();
if (true) break;

case 10:
//for
this.state = 25;
_fastchecklistuser = new anywheresoftware.b4a.objects.collections.Map();
group11 = _userdetailslist;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 36;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 24;
// The MLSID is compared with the raw text field, without trimming. Every record that doesn't match
// shows the not-found message, so a list with one match among three records also shows two
// not-found boxes.
if (_fastchecklistuser.Get((Object)("MLSID")).equals((Object)(parent._mlsidtxt.getText()))) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
parent._homepage = BA.ObjectToString(_fastchecklistuser.Get((Object)("MLS")));
// The values are kept both on main and in its user info store under the FastChecklist keys.
parent._main._idmls = BA.ObjectToString(_fastchecklistuser.Get((Object)("idMLS")));
parent._main._userinfo._put("FastChecklistidMLS",parent._main._idmls);
parent._main._mlsid = BA.ObjectToString(_fastchecklistuser.Get((Object)("MLSID")));
parent._main._userinfo._put("FastChecklistMLSID",parent._main._mlsid);
parent._showmsgbox("Saved MLS Settings.","MLS Saved");
// The slide menu is rebuilt after the MLS values change.
parent._loadslidemenu();
if (true) break;

case 16:
//if
this.state = 21;
// The button is shown only when a usable MLS and MLS ID are set
if (!(parent._main._idmls).equals("null") && !(parent._main._idmls).equals(BA.NumberToString(0)) && !(parent._main._mlsid).equals("")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent._frommlsbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 20:
this.state = 21;
parent._frommlsbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
parent._showmsgbox("We were unable to find your MLS ID.  Please check and try again!","MLS ID");
 if (true) break;

case 24:
this.state = 37;
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
// Resetting catchState to 0 ends the try block, so later exceptions are rethrown.
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 652","Oops!");
 if (true) break;

case 28:
this.state = 31;
// Leaving the try block on the normal path also clears catchState.
this.catchState = 0;
 if (true) break;

case 30:
this.state = 31;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 489","Oops!");
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 490","Oops!");
 if (true) break;

case 34:
this.state = -1;
// The job is released on every path, since all branches converge here.
_updateusermlsjob._release();
 if (true) break;

case 36:
this.state = 25;
if (index11 < groupLen11) {
this.state = 12;
_fastchecklistuser = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group11.Get(index11))));}
if (true) break;

case 37:
this.state = 36;
index11++;
if (true) break;
}
} 
       catch (Exception e) {
			// A catchState of 0 means no try block is active, so the exception propagates;
			// otherwise execution jumps to the handler state and the exception is recorded on ba.
			if (this.catchState == 0) throw e;
			this.state = this.catchState;
			ba.setLastException(e);}
    }

}
}
}
