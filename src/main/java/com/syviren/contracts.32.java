/*
 * Runs, as a resumable state machine, the edit flow that follows a tap on a main-parameter row of
 * the deal detail list. The tapped row's value text yields a parameter id, which is matched
 * against the maps in the parent's current deal detail list, and the matched entry's Name picks a
 * branch for Name, Note, Stage or Seller. Each branch shows a preferences dialog and waits for it,
 * then posts the new value with the subscriber, user, deal id and API credentials held on main. It
 * then waits for the HTTP job, checks the JSON reply and reloads the deal detail page. Every wait
 * stores the next state and returns, and the framework calls resume again with the awaited result,
 * so all working values live in fields rather than locals.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The handler below reaches this class's deal detail list view, panels, current deal id, keyboard
 * helper, and loading and message subs through its parent field.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {

// Resumable handler for a click on a main parameter item of the deal detail list.
// Lets the user edit the deal's name, note, stage or seller and posts the change to the web API.
public static class ResumableSub_OpenMainParameterBtn_Click extends BA.ResumableSub {
/**
 * The parent must be set before the first resume, since almost every state reads or calls through
 * it.
 */
public ResumableSub_OpenMainParameterBtn_Click(contracts parent) {
this.parent = parent;
}
contracts parent;
/**
 * Position of the tapped item in the deal detail list view, found from the sender view.
 */
int _index = 0;
/**
 * Holds the tapped item's full value text first, then only the slice between "Value" and the next
 * "]".
 */
String _iv = "";
int _strstart = 0;
int _strend = 0;
/**
 * One dialog object serves both the Name and Note branches; it is initialized inside whichever
 * branch runs.
 */
com.syviren.preferencesdialog _mainformdialog = null;
/**
 * The map the dialog edits in place, keyed by the dialog item's key, so the new text is read back
 * from it after OK.
 */
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _databefore = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui2 = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Current value of the matched parameter; it stays empty when no entry's id matches, and the text
 * "0" marks a stage or seller that has not been chosen.
 */
String _parametervalue = "";
/**
 * Parameter id, which is the slice held in _iv minus its first character.
 */
String _id = "";
anywheresoftware.b4a.objects.collections.Map _quot = null;
String _tempid = "";
/**
 * Response code from the last dialog, compared with the XUI positive response.
 */
int _result = 0;
/**
 * Shared by the Name and Note branches; only one of them runs per matched entry.
 */
com.syviren.httpjob _job2 = null;
String _newname = "";
String _strreturn2 = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp2 = null;
/**
 * Parsed reply array, reused by all four update branches.
 */
anywheresoftware.b4a.objects.collections.List _reply = null;
anywheresoftware.b4a.objects.collections.Map _group = null;
String _newnote = "";
String _replyvalue = "";
com.syviren.preferencesdialog _stagesdialog = null;
anywheresoftware.b4a.objects.collections.List _stageslist = null;
anywheresoftware.b4a.objects.collections.Map _stagedata = null;
anywheresoftware.b4a.objects.collections.Map _stagedatabefore = null;
com.syviren.httpjob _job3 = null;
String _strreturn3 = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp3 = null;
anywheresoftware.b4a.objects.collections.List _stagesnamelist = null;
anywheresoftware.b4a.objects.collections.Map _stagemap = null;
com.syviren.httpjob _job4 = null;
String _newstage = "";
/**
 * Stays 0 when the chosen stage name matches no entry in the stage list, and 0 is then what gets
 * posted.
 */
long _idnewstage = 0L;
String _strreturn4 = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp4 = null;
com.syviren.preferencesdialog _sellersdialog = null;
anywheresoftware.b4a.objects.collections.List _sellerslist = null;
anywheresoftware.b4a.objects.collections.Map _sellerdata = null;
anywheresoftware.b4a.objects.collections.Map _sellerdatabefore = null;
com.syviren.httpjob _job5 = null;
String _strreturn5 = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp5 = null;
anywheresoftware.b4a.objects.collections.List _sellersnamelist = null;
anywheresoftware.b4a.objects.collections.Map _sellermap = null;
com.syviren.httpjob _job6 = null;
String _newseller = "";
/**
 * Follows the same rule as the stage id: 0 is posted when no seller name matches.
 */
long _idnewseller = 0L;
String _strreturn6 = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp6 = null;
/**
 * The groupN, indexN and groupLenN triples hold the state of each for-each loop, so a loop can go
 * on after a wait inside or around it; each triple is set when its loop starts and advanced by
 * that loop's own increment state.
 */
BA.IterableList group16;
int index16;
int groupLen16;
BA.IterableList group42;
int index42;
int groupLen42;
BA.IterableList group81;
int index81;
int groupLen81;
BA.IterableList group133;
int index133;
int groupLen133;
BA.IterableList group141;
int index141;
int groupLen141;
BA.IterableList group155;
int index155;
int groupLen155;
BA.IterableList group169;
int index169;
int groupLen169;
BA.IterableList group220;
int index220;
int groupLen220;
BA.IterableList group228;
int index228;
int groupLen228;
BA.IterableList group242;
int index242;
int groupLen242;
BA.IterableList group256;
int index256;
int groupLen256;

    /**
     * Each call runs states until one returns. A WaitFor registers this object for the awaited
     * event and returns, and the next call delivers the event's values in result, where result[0]
     * is the dialog code or the finished job.
     */
    @Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            // State -1 ends the sub, and any further call returns at once.
            case -1:
                return;

            case 0:
                this.state = 1;
// extract the parameter id from the clicked list item's value
_index = parent._dealdetaillistview._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
// Value text of the item; the parse below needs it to contain "Value" and a later "]".
_iv = BA.ObjectToString(parent._dealdetaillistview._getvalue(_index));
_strstart = (int) (0);
_strend = (int) (0);
_mainformdialog = new com.syviren.preferencesdialog();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_databefore = new anywheresoftware.b4a.objects.collections.Map();
_databefore = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_xui2 = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_su = new anywheresoftware.b4a.objects.StringUtils();
_parametervalue = "";
// The +6 skips "Value" and the one character after it. For example, "[Value=x42]" gives start 7
// and end 10, so _iv becomes "x42" and _id becomes "42". If no "]" follows the start, the end is
// -1 and substring throws.
_strstart = (int) (_iv.indexOf("Value")+6);
_strend = (int) (_iv.indexOf("]",_strstart));
_iv = _iv.substring(_strstart,_strend);
anywheresoftware.b4a.keywords.Common.LogImpl("014352409","Main Parameters Item Clicked: "+_iv,0);
// Drops the first character of the slice; an empty slice makes substring(1, 0) throw.
_id = _iv.substring((int) (1),_iv.length());
 if (true) break;

case 1:
// for each entry of the current deal detail list
this.state = 204;
// Map wrapper reused as the loop variable; each pass rewraps the list item so Get works on it.
_quot = new anywheresoftware.b4a.objects.collections.Map();
group16 = parent._currentdealdetaillist;
index16 = 0;
// The size is read once, so entries added to the list during the loop are not visited.
groupLen16 = group16.getSize();
// State 205 is the loop test and 206 the increment; when the test fails the state stays 204, which
// ends the sub.
this.state = 205;
if (true) break;

case 205:
this.state = 204;
// Each list element must be a map, or the cast fails.
if (index16 < groupLen16) {
this.state = 3;
_quot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group16.Get(index16)));}
if (true) break;

case 206:
this.state = 205;
index16++;
if (true) break;

case 3:
this.state = 4;
// The entry's "id" as text, compared below with the parsed id.
_tempid = BA.ObjectToString(_quot.Get((Object)("id")));
if (true) break;

case 4:
this.state = 203;
// Both sides are trimmed, so "42 " matches "42". The loop goes on after each match, so every
// matching entry is handled in turn.
if ((_tempid.trim()).equals(_id.trim())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Stored before the Name check so that every branch can seed its dialog with it.
_parametervalue = BA.ObjectToString(_quot.Get((Object)("Value")));
if (true) break;

case 7:
this.state = 202;
// Entries without a "Name" key are skipped, and the loop moves on through states 202 and 203.
if (_quot.ContainsKey((Object)("Name"))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
// dispatch on the parameter's name
this.state = 201;
// A name that matches none of these literals leaves state 201, which moves on to the next entry.
if (_quot.Get((Object)("Name")).equals((Object)("Name"))) {
this.state = 12;
} else if (_quot.Get((Object)("Name")).equals((Object)("Note"))) {
this.state = 40;
} else if (_quot.Get((Object)("Name")).equals((Object)("Type"))) {
this.state = 68;
} else if (_quot.Get((Object)("Name")).equals((Object)("Stage"))) {
this.state = 70;
} else if (_quot.Get((Object)("Name")).equals((Object)("Seller"))) {
this.state = 136;
}
if (true) break;

case 12:
this.state = 13;
// Dialog width is 95% of the detail panel's width; for example, a 1000-pixel panel gives 950.
_mainformdialog._initialize(ba,parent._root,"Project Name",(int) (parent._dealdetailpnl.getWidth()*0.95),(int) (200));
// Seeds the text item with the current name under the item key "Name".
_data.Put((Object)("Name"),(Object)(_parametervalue));
_databefore.Put((Object)("Name"),(Object)(_parametervalue));
_mainformdialog._addmultilinetextitem("Name","Name",(int) (200));
// Waits for the dialog's complete event; resume re-enters at 207 with the response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mainformdialog._showdialog(_data,"OK","CANCEL"));
this.state = 207;
return;
case 207:
this.state = 13;
_result = (Integer) result[0];
// The keyboard is hidden and the loading view shown whether the user pressed OK or CANCEL; state
// 38 removes it on every path.
parent._ime.HideKeyboard(ba);
parent._show_loading();
if (true) break;

case 13:
this.state = 38;
// Any response other than positive skips the update and goes to 38.
if (_result==_xui2.DialogResponse_Positive) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_job2 = new com.syviren.httpjob();
_job2._initialize(ba,"UpdateName",parent);
_newname = BA.ObjectToString(_data.Get((Object)("Name")));
// Builds the form body with each field URL-encoded in UTF-8, so spaces, "&" or "=" in the new name
// cannot split the body.
_job2._poststring("https://deals-api.example/APIUpdateName.asp","idSubscriber="+_su.EncodeUrl(parent._main._idsubscriber,"UTF8")+"&idUser="+_su.EncodeUrl(parent._main._id,"UTF8")+"&idDeal="+_su.EncodeUrl(parent._currentdealid,"UTF8")+"&Name="+_su.EncodeUrl(_newname,"UTF8")+"&API_Key="+_su.EncodeUrl(parent._main._api_key,"UTF8")+"&API_Secret="+_su.EncodeUrl(parent._main._api_secret,"UTF8"));
// Resumes at 208 with the finished job once its jobdone event fires.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 208;
return;
case 208:
this.state = 16;
// The event passes back the job, which replaces the field.
_job2 = (com.syviren.httpjob) result[0];
if (true) break;

case 16:
this.state = 37;
// A failed job leads to 36, which removes the loading view and reports the error.
if (_job2._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 18;
}else {
this.state = 36;
}if (true) break;

case 18:
this.state = 19;
_strreturn2 = "";
_strreturn2 = _job2._getstring();
if (true) break;

case 19:
this.state = 34;
// An empty body is treated as a failure (state 33); any other body must be a JSON array, since
// NextArray is called on it.
if (!(_strreturn2).equals("")) { 
this.state = 21;
}else {
this.state = 33;
}if (true) break;

case 21:
this.state = 22;
_jp2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp2.Initialize(_strreturn2);
_reply = new anywheresoftware.b4a.objects.collections.List();
// NextArray reads the top-level array; each element is expected to be an object, cast to a map in
// the loop.
_reply = _jp2.NextArray();
if (true) break;

case 22:
// check every returned entry against the saved name
this.state = 31;
_group = new anywheresoftware.b4a.objects.collections.Map();
// Walks the reply with 209 as the test and 210 as the increment; an empty array goes straight to
// the reload.
group42 = _reply;
index42 = 0;
groupLen42 = group42.getSize();
this.state = 209;
if (true) break;

case 209:
this.state = 31;
if (index42 < groupLen42) {
this.state = 24;
_group = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group42.Get(index42)));}
if (true) break;

case 210:
this.state = 209;
index42++;
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 30;
// Exact, untrimmed comparison with the reply's "Name". Each differing entry shows its own message,
// so two differing entries give two messages.
if ((_newname).equals(BA.ObjectToString(_group.Get((Object)("Name"))))) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
parent._showmsgbox("Communication Error","Saved vaue doesn't match!  Please try again.");
 if (true) break;

case 30:
this.state = 210;
 if (true) break;

case 31:
this.state = 34;
// The page is reloaded after the check whether or not the values matched.
parent._load_dealdetailpage(parent._currentdealid);
 if (true) break;

case 33:
this.state = 34;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 446","Oops!");
 if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 447","Oops!");
 if (true) break;

case 37:
this.state = 38;
// Reached after success and failure alike, so the job is released once per update.
_job2._release();
 if (true) break;

case 38:
this.state = 201;
// Runs after both OK and CANCEL, closing the loading view that was shown after the dialog.
parent._remove_loading();
 if (true) break;

case 40:
this.state = 41;
// Same flow as the Name branch, with a taller dialog and a 400-high text item for the note.
_mainformdialog._initialize(ba,parent._root,"Project Note",(int) (parent._dealdetailpnl.getWidth()*0.95),(int) (500));
_data.Put((Object)("Note"),(Object)(_parametervalue));
_databefore.Put((Object)("Note"),(Object)(_parametervalue));
_mainformdialog._addmultilinetextitem("Note","Note",(int) (400));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mainformdialog._showdialog(_data,"OK","CANCEL"));
this.state = 211;
return;
case 211:
this.state = 41;
_result = (Integer) result[0];
parent._ime.HideKeyboard(ba);
parent._show_loading();
if (true) break;

case 41:
this.state = 66;
if (_result==_xui2.DialogResponse_Positive) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_job2 = new com.syviren.httpjob();
_job2._initialize(ba,"UpdateNote",parent);
_newnote = BA.ObjectToString(_data.Get((Object)("Note")));
// The note text is sent under the form field "Notes".
_job2._poststring("https://deals-api.example/APIUpdateNote.asp","idSubscriber="+_su.EncodeUrl(parent._main._idsubscriber,"UTF8")+"&idUser="+_su.EncodeUrl(parent._main._id,"UTF8")+"&idDeal="+_su.EncodeUrl(parent._currentdealid,"UTF8")+"&Notes="+_su.EncodeUrl(_newnote,"UTF8")+"&API_Key="+_su.EncodeUrl(parent._main._api_key,"UTF8")+"&API_Secret="+_su.EncodeUrl(parent._main._api_secret,"UTF8"));
// Resumes at 212 with the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 212;
return;
case 212:
this.state = 44;
_job2 = (com.syviren.httpjob) result[0];
if (true) break;

case 44:
this.state = 65;
if (_job2._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 46;
}else {
this.state = 64;
}if (true) break;

case 46:
this.state = 47;
_strreturn2 = "";
_strreturn2 = _job2._getstring();
if (true) break;

case 47:
this.state = 62;
if (!(_strreturn2).equals("")) { 
this.state = 49;
}else {
this.state = 61;
}if (true) break;

case 49:
this.state = 50;
_jp2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp2.Initialize(_strreturn2);
_reply = new anywheresoftware.b4a.objects.collections.List();
_reply = _jp2.NextArray();
if (true) break;

case 50:
// check every returned entry against the saved note
this.state = 59;
_group = new anywheresoftware.b4a.objects.collections.Map();
group81 = _reply;
index81 = 0;
groupLen81 = group81.getSize();
this.state = 213;
if (true) break;

case 213:
this.state = 59;
if (index81 < groupLen81) {
this.state = 52;
_group = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group81.Get(index81)));}
if (true) break;

case 214:
this.state = 213;
index81++;
if (true) break;

case 52:
this.state = 53;
_replyvalue = BA.ObjectToString(_group.Get((Object)("Note")));
if (true) break;

case 53:
this.state = 58;
// Unlike the name check, both sides are trimmed before comparing.
if ((_newnote.trim()).equals(_replyvalue.trim())) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
this.state = 58;
 if (true) break;

case 57:
this.state = 58;
parent._showmsgbox("Communication Error","Saved vaue doesn't match!  Please try again.");
 if (true) break;

case 58:
this.state = 214;
 if (true) break;

case 59:
this.state = 62;
parent._load_dealdetailpage(parent._currentdealid);
 if (true) break;

case 61:
this.state = 62;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 448","Oops!");
 if (true) break;

case 62:
this.state = 65;
 if (true) break;

case 64:
this.state = 65;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 449","Oops!");
 if (true) break;

case 65:
this.state = 66;
_job2._release();
 if (true) break;

case 66:
this.state = 201;
parent._remove_loading();
 if (true) break;

case 68:
this.state = 201;
if (true) break;

case 70:
this.state = 71;
// Creates a fresh dialog, list and maps for this branch; the stage list is fetched before the
// dialog is shown.
_stagesdialog = new com.syviren.preferencesdialog();
_stageslist = new anywheresoftware.b4a.objects.collections.List();
_stagedata = new anywheresoftware.b4a.objects.collections.Map();
_stagedata = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_stagedatabefore = new anywheresoftware.b4a.objects.collections.Map();
_stagedatabefore = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_stagesdialog._initialize(ba,parent._root,"Project Stage",(int) (parent._dealdetailpnl.getWidth()*0.95),(int) (300));
_job3 = new com.syviren.httpjob();
_job3._initialize(ba,"Stages",parent);
// GET request with the subscriber id and credentials as query parameters; resumes at 215.
_job3._download2("https://deals-api.example/APIStages.asp", new String[]{"idSubscriber",parent._main._idsubscriber,"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job3);
this.state = 215;
return;
case 215:
this.state = 71;
_job3 = (com.syviren.httpjob) result[0];
if (true) break;

case 71:
this.state = 82;
if (_job3._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 73;
}else {
this.state = 81;
}if (true) break;

case 73:
this.state = 74;
_strreturn3 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("014352625",_job3._getstring(),0);
_strreturn3 = _job3._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("014352629",_strreturn3,0);
if (true) break;

case 74:
this.state = 79;
// The body read here is the one parsed; an empty body ends the sub at 78.
if (!(_strreturn3).equals("")) { 
this.state = 76;
}else {
this.state = 78;
}if (true) break;

case 76:
this.state = 79;
_jp3 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp3.Initialize(_strreturn3);
// Replaces the empty list with the parsed array of stage maps, each expected to hold "Stage" and
// "id".
_stageslist = _jp3.NextArray();
 if (true) break;

case 78:
this.state = 79;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 450","Oops!");
// Returning here, with no WaitFor pending, ends the sub: no dialog is shown and resume is not
// called again.
return;

case 79:
this.state = 82;
 if (true) break;

case 81:
this.state = 82;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 451","Oops!");
// The sub ends the same way when the download fails.
return;

case 82:
this.state = 83;
_stagesnamelist = new anywheresoftware.b4a.objects.collections.List();
_stagesnamelist.Initialize();
// The blank first option lets the dialog offer a choice with no stage.
_stagesnamelist.Add((Object)(""));
 if (true) break;

case 83:
// collect the stage names as dialog options
this.state = 86;
_stagemap = new anywheresoftware.b4a.objects.collections.Map();
group133 = _stageslist;
index133 = 0;
groupLen133 = group133.getSize();
this.state = 216;
if (true) break;

case 216:
this.state = 86;
if (index133 < groupLen133) {
this.state = 85;
_stagemap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group133.Get(index133)));}
if (true) break;

case 217:
this.state = 216;
index133++;
if (true) break;

case 85:
this.state = 217;
// Adds each stage name in list order after the blank option; duplicate names are kept.
_stagesnamelist.Add((Object)(_stagemap.Get((Object)("Stage"))));
 if (true) break;

case 86:
this.state = 87;
_stagesdialog._addshortoptionsitem("Stage","Stage",_stagesnamelist);
if (true) break;

case 87:
this.state = 100;
// "0" means no stage is set and is shown as "Not selected"; any other value is matched by name
// below.
if (_parametervalue.equals(BA.NumberToString(0))) { 
this.state = 89;
}else {
this.state = 91;
}if (true) break;

case 89:
this.state = 100;
_stagedata.Put((Object)("Stage"),(Object)("Not selected"));
_stagedatabefore.Put((Object)("Stage"),(Object)("Not selected"));
 if (true) break;

case 91:
this.state = 92;
if (true) break;

case 92:
// preselect the stage matching the current value
this.state = 99;
_stagemap = new anywheresoftware.b4a.objects.collections.Map();
group141 = _stageslist;
index141 = 0;
groupLen141 = group141.getSize();
this.state = 218;
if (true) break;

case 218:
this.state = 99;
if (index141 < groupLen141) {
this.state = 94;
_stagemap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group141.Get(index141)));}
if (true) break;

case 219:
this.state = 218;
index141++;
if (true) break;

case 94:
this.state = 95;
if (true) break;

case 95:
this.state = 98;
// Object equality against the current value text; if no stage matches, the map gets no "Stage"
// key.
if ((_stagemap.Get((Object)("Stage"))).equals(_parametervalue)) { 
this.state = 97;
}if (true) break;

case 97:
this.state = 98;
// If names repeat, the last matching entry wins.
_stagedata.Put((Object)("Stage"),_stagemap.Get((Object)("Stage")));
_stagedatabefore.Put((Object)("Stage"),_stagemap.Get((Object)("Stage")));
 if (true) break;

case 98:
this.state = 219;
 if (true) break;

case 99:
this.state = 100;
 if (true) break;

case 100:
this.state = 101;
// The dialog edits _stagedata; resumes at 220 with the response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _stagesdialog._showdialog(_stagedata,"OK","CANCEL"));
this.state = 220;
return;
case 220:
this.state = 101;
_result = (Integer) result[0];
// The loading view is shown after both OK and CANCEL, and state 134 removes it.
parent._show_loading();
if (true) break;

case 101:
this.state = 134;
if (_result==_xui2.DialogResponse_Positive) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
_job4 = new com.syviren.httpjob();
_job4._initialize(ba,"UpdateStage",parent);
_newstage = BA.ObjectToString(_stagedata.Get((Object)("Stage")));
// Reset before the lookup, so a name with no match posts 0.
_idnewstage = (long) (0);
if (true) break;

case 104:
// look up the id of the chosen stage
this.state = 111;
_stagemap = new anywheresoftware.b4a.objects.collections.Map();
group155 = _stageslist;
index155 = 0;
groupLen155 = group155.getSize();
this.state = 221;
if (true) break;

case 221:
this.state = 111;
if (index155 < groupLen155) {
this.state = 106;
_stagemap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group155.Get(index155)));}
if (true) break;

case 222:
this.state = 221;
index155++;
if (true) break;

case 106:
this.state = 107;
if (true) break;

case 107:
this.state = 110;
// With duplicate names, the id of the last match is kept; the blank option and "Not selected"
// match no entry.
if ((_stagemap.Get((Object)("Stage"))).equals((Object)(_newstage))) { 
this.state = 109;
}if (true) break;

case 109:
this.state = 110;
// The id is converted to a long; a non-numeric id fails here.
_idnewstage = BA.ObjectToLongNumber(_stagemap.Get((Object)("id")));
 if (true) break;

case 110:
this.state = 222;
 if (true) break;

case 111:
this.state = 112;
// Posts the stage id, not its name, as the form field idStage; resumes at 223.
_job4._poststring("https://deals-api.example/APIUpdateStage.asp","idSubscriber="+_su.EncodeUrl(parent._main._idsubscriber,"UTF8")+"&idUser="+_su.EncodeUrl(parent._main._id,"UTF8")+"&idDeal="+_su.EncodeUrl(parent._currentdealid,"UTF8")+"&idStage="+_su.EncodeUrl(BA.NumberToString(_idnewstage),"UTF8")+"&API_Key="+_su.EncodeUrl(parent._main._api_key,"UTF8")+"&API_Secret="+_su.EncodeUrl(parent._main._api_secret,"UTF8"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job4);
this.state = 223;
return;
case 223:
this.state = 112;
_job4 = (com.syviren.httpjob) result[0];
if (true) break;

case 112:
this.state = 133;
if (_job4._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 114;
}else {
this.state = 132;
}if (true) break;

case 114:
this.state = 115;
_strreturn4 = "";
_strreturn4 = _job4._getstring();
if (true) break;

case 115:
this.state = 130;
if (!(_strreturn4).equals("")) { 
this.state = 117;
}else {
this.state = 129;
}if (true) break;

case 117:
this.state = 118;
_jp4 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp4.Initialize(_strreturn4);
_reply = new anywheresoftware.b4a.objects.collections.List();
_reply = _jp4.NextArray();
if (true) break;

case 118:
// check every returned entry against the saved stage id
this.state = 127;
_group = new anywheresoftware.b4a.objects.collections.Map();
group169 = _reply;
index169 = 0;
groupLen169 = group169.getSize();
this.state = 224;
if (true) break;

case 224:
this.state = 127;
if (index169 < groupLen169) {
this.state = 120;
_group = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group169.Get(index169)));}
if (true) break;

case 225:
this.state = 224;
index169++;
if (true) break;

case 120:
this.state = 121;
// The reply's "idStage" is read as text and parsed as a double below.
_replyvalue = BA.ObjectToString(_group.Get((Object)("idStage")));
if (true) break;

case 121:
this.state = 126;
// Numeric comparison, so "7" and "7.0" both match id 7; text that is not a number makes
// parseDouble throw.
if (_idnewstage==(double)(Double.parseDouble(_replyvalue.trim()))) { 
this.state = 123;
}else {
this.state = 125;
}if (true) break;

case 123:
this.state = 126;
 if (true) break;

case 125:
this.state = 126;
parent._showmsgbox("Communication Error","Saved vaue doesn't match!  Please try again.");
 if (true) break;

case 126:
this.state = 225;
 if (true) break;

case 127:
this.state = 130;
// Reloads the page whatever the check found.
parent._load_dealdetailpage(parent._currentdealid);
 if (true) break;

case 129:
this.state = 130;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 452","Oops!");
 if (true) break;

case 130:
this.state = 133;
 if (true) break;

case 132:
this.state = 133;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 453","Oops!");
 if (true) break;

case 133:
this.state = 134;
// Releases the update job after success or failure.
_job4._release();
 if (true) break;

case 134:
this.state = 201;
parent._remove_loading();
 if (true) break;

case 136:
this.state = 137;
// The seller branch mirrors the stage branch, using the user list as the source of names and ids.
_sellersdialog = new com.syviren.preferencesdialog();
_sellerslist = new anywheresoftware.b4a.objects.collections.List();
_sellerdata = new anywheresoftware.b4a.objects.collections.Map();
_sellerdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_sellerdatabefore = new anywheresoftware.b4a.objects.collections.Map();
_sellerdatabefore = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
_sellersdialog._initialize(ba,parent._root,"Project Stage",(int) (parent._dealdetailpnl.getWidth()*0.95),(int) (300));
_job5 = new com.syviren.httpjob();
_job5._initialize(ba,"Sellers",parent);
// Fetches the user list with the same query parameters as the stage list; resumes at 226.
_job5._download2("https://deals-api.example/APIUsers.asp", new String[]{"idSubscriber",parent._main._idsubscriber,"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job5);
this.state = 226;
return;
case 226:
this.state = 137;
_job5 = (com.syviren.httpjob) result[0];
if (true) break;

case 137:
this.state = 148;
if (_job5._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 139;
}else {
this.state = 147;
}if (true) break;

case 139:
this.state = 140;
_strreturn5 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("014352783",_job5._getstring(),0);
_strreturn5 = _job5._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("014352787",_strreturn5,0);
if (true) break;

case 140:
this.state = 145;
if (!(_strreturn5).equals("")) { 
this.state = 142;
}else {
this.state = 144;
}if (true) break;

case 142:
this.state = 145;
_jp5 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp5.Initialize(_strreturn5);
// Array of user maps, each expected to hold "Name" and "id".
_sellerslist = _jp5.NextArray();
 if (true) break;

case 144:
this.state = 145;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 454","Oops!");
// Ends the sub without showing the dialog.
return;

case 145:
this.state = 148;
 if (true) break;

case 147:
this.state = 148;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 455","Oops!");
// The sub ends the same way when the download fails.
return;

case 148:
this.state = 149;
_sellersnamelist = new anywheresoftware.b4a.objects.collections.List();
_sellersnamelist.Initialize();
// Blank first option, as for stages.
_sellersnamelist.Add((Object)(""));
 if (true) break;

case 149:
// collect the seller names as dialog options
this.state = 152;
_sellermap = new anywheresoftware.b4a.objects.collections.Map();
group220 = _sellerslist;
index220 = 0;
groupLen220 = group220.getSize();
this.state = 227;
if (true) break;

case 227:
this.state = 152;
if (index220 < groupLen220) {
this.state = 151;
_sellermap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group220.Get(index220)));}
if (true) break;

case 228:
this.state = 227;
index220++;
if (true) break;

case 151:
this.state = 228;
// The seller options are the users' "Name" values in list order.
_sellersnamelist.Add((Object)(_sellermap.Get((Object)("Name"))));
 if (true) break;

case 152:
this.state = 153;
_sellersdialog._addshortoptionsitem("Seller","Seller",_sellersnamelist);
if (true) break;

case 153:
this.state = 166;
// "0" stands for no seller set and is shown as "Not selected".
if (_parametervalue.equals(BA.NumberToString(0))) { 
this.state = 155;
}else {
this.state = 157;
}if (true) break;

case 155:
this.state = 166;
_sellerdata.Put((Object)("Seller"),(Object)("Not selected"));
_sellerdatabefore.Put((Object)("Seller"),(Object)("Not selected"));
 if (true) break;

case 157:
this.state = 158;
if (true) break;

case 158:
// preselect the seller matching the current value
this.state = 165;
_sellermap = new anywheresoftware.b4a.objects.collections.Map();
group228 = _sellerslist;
index228 = 0;
groupLen228 = group228.getSize();
this.state = 229;
if (true) break;

case 229:
this.state = 165;
if (index228 < groupLen228) {
this.state = 160;
_sellermap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group228.Get(index228)));}
if (true) break;

case 230:
this.state = 229;
index228++;
if (true) break;

case 160:
this.state = 161;
if (true) break;

case 161:
this.state = 164;
// Matches the current value by user name; if nothing matches, "Seller" stays unset in the map.
if ((_sellermap.Get((Object)("Name"))).equals(_parametervalue)) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
_sellerdata.Put((Object)("Seller"),_sellermap.Get((Object)("Name")));
_sellerdatabefore.Put((Object)("Seller"),_sellermap.Get((Object)("Name")));
 if (true) break;

case 164:
this.state = 230;
 if (true) break;

case 165:
this.state = 166;
 if (true) break;

case 166:
this.state = 167;
// Resumes at 231 with the response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _sellersdialog._showdialog(_sellerdata,"OK","CANCEL"));
this.state = 231;
return;
case 231:
this.state = 167;
_result = (Integer) result[0];
parent._show_loading();
if (true) break;

case 167:
this.state = 200;
if (_result==_xui2.DialogResponse_Positive) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
_job6 = new com.syviren.httpjob();
_job6._initialize(ba,"UpdateSeller",parent);
_newseller = BA.ObjectToString(_sellerdata.Get((Object)("Seller")));
// Reset so that an unmatched name posts 0.
_idnewseller = (long) (0);
if (true) break;

case 170:
// look up the id of the chosen seller
this.state = 177;
_sellermap = new anywheresoftware.b4a.objects.collections.Map();
group242 = _sellerslist;
index242 = 0;
groupLen242 = group242.getSize();
this.state = 232;
if (true) break;

case 232:
this.state = 177;
if (index242 < groupLen242) {
this.state = 172;
_sellermap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group242.Get(index242)));}
if (true) break;

case 233:
this.state = 232;
index242++;
if (true) break;

case 172:
this.state = 173;
if (true) break;

case 173:
this.state = 176;
if ((_sellermap.Get((Object)("Name"))).equals((Object)(_newseller))) { 
this.state = 175;
}if (true) break;

case 175:
this.state = 176;
// When names repeat, the id of the last matching user is kept.
_idnewseller = BA.ObjectToLongNumber(_sellermap.Get((Object)("id")));
 if (true) break;

case 176:
this.state = 233;
 if (true) break;

case 177:
this.state = 178;
// Posts the seller id as the form field idSeller; resumes at 234.
_job6._poststring("https://deals-api.example/APIUpdateSeller.asp","idSubscriber="+_su.EncodeUrl(parent._main._idsubscriber,"UTF8")+"&idUser="+_su.EncodeUrl(parent._main._id,"UTF8")+"&idDeal="+_su.EncodeUrl(parent._currentdealid,"UTF8")+"&idSeller="+_su.EncodeUrl(BA.NumberToString(_idnewseller),"UTF8")+"&API_Key="+_su.EncodeUrl(parent._main._api_key,"UTF8")+"&API_Secret="+_su.EncodeUrl(parent._main._api_secret,"UTF8"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job6);
this.state = 234;
return;
case 234:
this.state = 178;
_job6 = (com.syviren.httpjob) result[0];
if (true) break;

case 178:
this.state = 199;
if (_job6._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 180;
}else {
this.state = 198;
}if (true) break;

case 180:
this.state = 181;
_strreturn6 = "";
_strreturn6 = _job6._getstring();
if (true) break;

case 181:
this.state = 196;
if (!(_strreturn6).equals("")) { 
this.state = 183;
}else {
this.state = 195;
}if (true) break;

case 183:
this.state = 184;
_jp6 = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp6.Initialize(_strreturn6);
_reply = new anywheresoftware.b4a.objects.collections.List();
_reply = _jp6.NextArray();
if (true) break;

case 184:
// check every returned entry against the saved seller id
this.state = 193;
_group = new anywheresoftware.b4a.objects.collections.Map();
group256 = _reply;
index256 = 0;
groupLen256 = group256.getSize();
this.state = 235;
if (true) break;

case 235:
this.state = 193;
if (index256 < groupLen256) {
this.state = 186;
_group = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group256.Get(index256)));}
if (true) break;

case 236:
this.state = 235;
index256++;
if (true) break;

case 186:
this.state = 187;
_replyvalue = BA.ObjectToString(_group.Get((Object)("idSeller")));
if (true) break;

case 187:
this.state = 192;
// Same numeric comparison as for stages; non-numeric text throws.
if (_idnewseller==(double)(Double.parseDouble(_replyvalue.trim()))) { 
this.state = 189;
}else {
this.state = 191;
}if (true) break;

case 189:
this.state = 192;
 if (true) break;

case 191:
this.state = 192;
parent._showmsgbox("Communication Error","Saved vaue doesn't match!  Please try again.");
 if (true) break;

case 192:
this.state = 236;
 if (true) break;

case 193:
this.state = 196;
// Reloads the page whatever the check found.
parent._load_dealdetailpage(parent._currentdealid);
 if (true) break;

case 195:
this.state = 196;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 456","Oops!");
 if (true) break;

case 196:
this.state = 199;
 if (true) break;

case 198:
this.state = 199;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 457","Oops!");
 if (true) break;

case 199:
this.state = 200;
// Released after success and failure alike.
_job6._release();
 if (true) break;

case 200:
this.state = 201;
// Closes the loading view after OK or CANCEL.
parent._remove_loading();
 if (true) break;

// States 201 to 203 close the nested ifs of the loop body and lead to 206, the increment for the
// deal detail list.
case 201:
this.state = 202;
 if (true) break;

case 202:
this.state = 203;
 if (true) break;

case 203:
this.state = 206;
if (true) break;

// The loop over the deal detail list is finished; -1 ends the sub on the next pass.
case 204:
this.state = -1;
if (true) break;
}
}
}
}
}
