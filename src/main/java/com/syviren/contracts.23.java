/*
 * Loads a contract's activity log into an expandable list and saves the user's fast-checklist
 * setting, both over HTTP jobs that are awaited inside resumable subs. Each public entry point
 * builds a ResumableSub and calls resume once. The sub runs a state machine that returns at
 * WaitFor, and the runtime re-enters it with the finished job in result[0], so nothing after the
 * request runs until the response arrives. The log sub fills _loglistview through _createlog and
 * _logexpandable, while the checklist sub writes its outcome into _main's shared fields. callSub
 * routes framework events by name, and _utctolocal and _urlencodemap are standalone helpers.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	/**
	 * Re-initialised over _loglistview on every log load and supplies the value stored with each
	 * log row.
	 */
	public clvexpandable _logexpandable = null;
	/**
	 * Given _textengine at the start of every log load.
	 */
	public bbcodeview _subscribetxt = null;
	public bctextengine _textengine = null;
	/**
	 * Hidden when the log request fails.
	 */
	public PanelWrapper _teamlistpnl = null;
	public customlistview _loglistview = null;
	/**
	 * Supplies the token and user ids for requests and receives the saved checklist setting.
	 */
	public com.syviren.main _main = null;

/**
 * Starts the sub and returns at its first wait, so the caller gets no result and cannot tell when
 * the work finishes; the other launchers below behave the same way.
 */
public void  _updatecontact(String _contactid) throws Exception{
ResumableSub_UpdateContact rsub = new ResumableSub_UpdateContact(this,_contactid);
rsub.resume(ba, null);
}
public void  _updatecontractperson(String _contactid) throws Exception{
ResumableSub_UpdateContractPerson rsub = new ResumableSub_UpdateContractPerson(this,_contactid);
rsub.resume(ba, null);
}
public void  _updatemlscombobox() throws Exception{
new ResumableSub_UpdateMLSComboBox(this).resume(ba, null);
}
public void  _updatesharecontractperson(String _contactid) throws Exception{
ResumableSub_UpdateShareContractPerson rsub = new ResumableSub_UpdateShareContractPerson(this,_contactid);
rsub.resume(ba, null);
}
/**
 * Joins every key/value pair in the map's key order, percent-encoding both sides as UTF-8 text;
 * for example {a: 1, b: 2} gives a=1&b=2, and an empty map gives an empty string.
 */
public String  _urlencodemap(Map _params) throws Exception{
StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
boolean _first = false;
Object _k = null;
_sb = new StringBuilderWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_sb.Initialize();
_first = anywheresoftware.b4a.keywords.Common.True;
{
final anywheresoftware.b4a.BA.IterableList group16 = _params.Keys();
final int groupLen16 = group16.getSize();
int index16 = 0;
for (; index16 < groupLen16;index16++){
_k = group16.Get(index16);
// every pair after the first is preceded by a separator
if (__c.Not(_first)) { 
_sb.Append("&");
}else {
_first = __c.False;
}
// Non-string keys and values are encoded as their string form; SmartStringFormatter with an empty
// format only turns the encoded text into a string.
_sb.Append(__c.SmartStringFormatter("",_su.EncodeUrl(BA.ObjectToString(_k),"UTF8"))+"="+__c.SmartStringFormatter("",_su.EncodeUrl(BA.ObjectToString(_params.Get(_k)),"UTF8")));
 }
}
return _sb.ToString();
}
public void  _usefastchecklistswitch_checkedchange(boolean _checked) throws Exception{
new ResumableSub_UseFastChecklistSwitch_CheckedChange(this,_checked).resume(ba, null);
}
// Parses a UTC timestamp in one of the recognised formats; returns -1 when none matches.
public long  _utctolocal(String _utctext) throws Exception{
String _dateformat = "";
String _format = "";
double _timezone = 0;
long _result = 0L;
// Patterns are tried in turn and the first match picks the parse format; flag 2 is Java's
// case-insensitive option. This one covers day name, month name, day, time, numeric offset and a
// four-digit year.
if (__c.Regex.IsMatch2("((?:Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday|Tues|Thur|Thurs|Sun|Mon|Tue|Wed|Thu|Fri|Sat))(\\s+)((?:Jan(?:uary)?|Feb(?:ruary)?|Mar(?:ch)?|Apr(?:il)?|May|Jun(?:e)?|Jul(?:y)?|Aug(?:ust)?|Sep(?:tember)?|Sept|Oct(?:ober)?|Nov(?:ember)?|Dec(?:ember)?))(\\s+)(\\d+)(\\s+)(\\d+)(.)(\\d+)(.)(\\d+)(\\s+)([-+]\\d+)(\\s+)((?:(?:[1]{1}\\d{1}\\d{1}\\d{1})|(?:[2]{1}\\d{3})))(?![\\d])",(int) (2),_utctext)) { 
_dateformat = "EEE MMM dd HH:mm:ss Z yyyy";
 }else if(__c.Regex.IsMatch2("((?:2|1)\\d{3}(?:-|\\/)(?:(?:0[1-9])|(?:1[0-2]))(?:-|\\/)(?:(?:0[1-9])|(?:[1-2][0-9])|(?:3[0-1]))(?:T|\\s)(?:(?:[0-1][0-9])|(?:2[0-3])):(?:[0-5][0-9]):(?:[0-5][0-9]))([-+]\\d+)",(int) (2),_utctext)) { 
// ISO date and time with a signed numeric offset and no fraction.
_dateformat = "yyyy-MM-dd'T'HH:mm:ssZ";
 }else if(__c.Regex.IsMatch2("((?:2|1)\\d{3}(?:-|\\/)(?:(?:0[1-9])|(?:1[0-2]))(?:-|\\/)(?:(?:0[1-9])|(?:[1-2][0-9])|(?:3[0-1]))(?:T|\\s)(?:(?:[0-1][0-9])|(?:2[0-3])):(?:[0-5][0-9]):(?:[0-5][0-9]))(\\.)(\\d)(\\d)(\\d)(Z)",(int) (2),_utctext)) { 
// This and the next two branches take three, two or one fraction digit followed by a literal Z.
_dateformat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
 }else if(__c.Regex.IsMatch2("((?:2|1)\\d{3}(?:-|\\/)(?:(?:0[1-9])|(?:1[0-2]))(?:-|\\/)(?:(?:0[1-9])|(?:[1-2][0-9])|(?:3[0-1]))(?:T|\\s)(?:(?:[0-1][0-9])|(?:2[0-3])):(?:[0-5][0-9]):(?:[0-5][0-9]))(\\.)(\\d)(\\d)(Z)",(int) (2),_utctext)) { 
_dateformat = "yyyy-MM-dd'T'HH:mm:ss.SS'Z'";
 }else if(__c.Regex.IsMatch2("((?:2|1)\\d{3}(?:-|\\/)(?:(?:0[1-9])|(?:1[0-2]))(?:-|\\/)(?:(?:0[1-9])|(?:[1-2][0-9])|(?:3[0-1]))(?:T|\\s)(?:(?:[0-1][0-9])|(?:2[0-3])):(?:[0-5][0-9]):(?:[0-5][0-9]))(\\.)(\\d)(Z)",(int) (2),_utctext)) { 
_dateformat = "yyyy-MM-dd'T'HH:mm:ss.S'Z'";
 }else if(__c.Regex.IsMatch2("((?:2|1)\\d{3}(?:-|\\/)(?:(?:0[1-9])|(?:1[0-2]))(?:-|\\/)(?:(?:0[1-9])|(?:[1-2][0-9])|(?:3[0-1]))(?:T|\\s)(?:(?:[0-1][0-9])|(?:2[0-3])):(?:[0-5][0-9]):(?:[0-5][0-9]))(Z)",(int) (2),_utctext)) { 
// ISO date and time ending in a literal Z with no fraction.
_dateformat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
 }else {
// Unmatched text, including an empty string, returns here before the global DateTime settings are
// touched.
return (long) (-1);
 }
// parse in UTC, then restore the previous format and time zone
_format = __c.DateTime.getDateFormat();
_timezone = __c.DateTime.getTimeZoneOffset();
__c.DateTime.setDateFormat(_dateformat);
// With the zone at 0, the literal 'Z' formats are read as UTC, while the offset formats carry
// their own offset.
__c.DateTime.SetTimeZone(0);
// The result is in DateTime ticks, counted in milliseconds since the epoch.
_result = __c.DateTime.DateParse(_utctext);
__c.DateTime.setDateFormat(_format);
__c.DateTime.SetTimeZone(_timezone);
return _result;
}
public void  _viewcontractlog(String _contractid) throws Exception{
new ResumableSub_ViewContractLog(this,_contractid).resume(ba, null);
}
/**
 * Sender is stored first so handlers can read it. Only B4XPAGE_CREATED and JOBDONE are routed
 * here; any other name returns SubNotFound.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) _args[0]);
if (BA.fastSubCompare(_sub, "JOBDONE"))
	return _jobdone((httpjob) _args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Field state picks the next step, catchState names the step that handles an exception thrown in a
 * try region (0 means rethrow), and -1 ends the sub.
 */
public static class ResumableSub_ViewContractLog extends BA.ResumableSub {
public ResumableSub_ViewContractLog(com.syviren.contracts parent,String _contractid) {
this.parent = parent;
this._contractid = _contractid;
}
com.syviren.contracts parent;
String _contractid;
httpjob _getlogjob = null;
String _strreturn = "";
JSONParser _jp = null;
Map _logmap = null;
List _loglist = null;
Map _logeventmap = null;
B4XViewWrapper _p = null;
/**
 * The loop cursor lives in fields because each loop step is a separate switch case.
 */
BA.IterableList group24;
int index24;
int groupLen24;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Every path that completes reaches state 20, which removes this loading indicator.
parent._show_loading();
parent.__c.LogImpl("044761091","inside log",0);
parent._subscribetxt._settextengine(parent._textengine);
_getlogjob = new httpjob();
_getlogjob._initialize(ba,"GetLogjob",parent);
_getlogjob._download(("https://paperwork-app.example/api/records/get/"+_contractid+"/activity-logs"));
// Sends the token held in _main as a Bearer authorization header.
_getlogjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
// Returns now; the runtime resumes at state 21 once JobDone fires for this job.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_getlogjob));
this.state = 21;
return;
case 21:
// resumed with the finished job
this.state = 1;
_getlogjob = (httpjob) result[0];
_strreturn = "";
if (true) break;

case 1:
this.state = 20;
// Any unsuccessful job, whatever the cause, takes the no-access branch.
if (_getlogjob._success) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _getlogjob._getstring();
if (true) break;

case 4:
this.state = 17;
// An empty body skips parsing and goes straight to cleanup with no message.
if (!(_strreturn).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
// From here to state 13, any exception jumps to state 15 instead of leaving resume.
this.catchState = 15;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 15;
parent.__c.LogImpl("044761113",_strreturn,0);
_jp = new JSONParser();
_jp.Initialize(_strreturn);
// The list is cleared before the expandable wrapper is re-initialised, so a reload replaces rows
// instead of appending.
parent._loglistview._clear();
parent._logexpandable._initialize(ba,parent._loglistview);
_logmap = new Map();
_loglist = new List();
_loglist.Initialize();
// The body must be a JSON object whose logs key holds an array; other JSON throws and lands in
// state 15.
_logmap = _jp.NextObject();
_loglist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _logmap.Get((Object)("logs")));
if (true) break;

case 10:
this.state = 13;
_logeventmap = new Map();
group24 = _loglist;
index24 = 0;
groupLen24 = group24.getSize();
this.state = 22;
if (true) break;

case 22:
this.state = 13;
if (index24 < groupLen24) {
this.state = 12;
// Each element is cast to a map, so an element that is not an object throws into state 15.
_logeventmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group24.Get(index24));
}
if (true) break;

// Advances the cursor and returns to the bound check in state 22.
case 23:
this.state = 22;
index24++;
if (true) break;

case 12:
this.state = 23;
_p = new B4XViewWrapper();
// Rows are sized to the list view's current width.
_p = parent._createlog(_logeventmap,parent._loglistview._asview().getWidth());
// The log's id becomes the row value kept by the expandable wrapper.
parent._loglistview._add(_p,parent._logexpandable._createvalue(_p,_logeventmap.Get((Object)("id"))));
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// Rows added before the failure stay in the list.
parent._showmsgbox("Something went wrong, please try again. Error 651","Oops!");
if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 19:
this.state = 20;
parent._showmsgbox("You do not have access to this menu, or your team is not configured yet.  Please visit paperwork-app.example","Team Menu");
parent._teamlistpnl.setVisible(parent.__c.False);
if (true) break;

case 20:
this.state = -1;
// The loader is hidden and the job released on every path that completes, including failures.
parent._remove_loading();
_getlogjob._release();
if (true) break;

            }
        } catch (Exception e) {
            // Outside a try region the exception escapes resume; inside one, state jumps to the
            // handler and the loop goes on.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Saves the switch state, then checks each returned user record against it.
 */
public static class ResumableSub_UseFastChecklistSwitch_CheckedChange extends BA.ResumableSub {
public ResumableSub_UseFastChecklistSwitch_CheckedChange(com.syviren.contracts parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
com.syviren.contracts parent;
boolean _checked;
httpjob _updateuserusefastchecklistjob = null;
String _strreturn = "";
JSONParser _userdetailsjson = null;
List _userdetailslist = null;
Map _fastchecklistuser = null;
BA.IterableList group20;
int index20;
int groupLen20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_updateuserusefastchecklistjob = new httpjob();
if (true) break;

case 1:
this.state = 6;
if (_checked) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// _main is updated before the request, so the new value stays in place even if saving fails.
parent._main._usefastchecklist = (int) (1);
if (true) break;

case 5:
this.state = 6;
parent._main._usefastchecklist = (int) (0);
if (true) break;

case 6:
this.state = 7;
_updateuserusefastchecklistjob._initialize(ba,"UpdateUserUseFastChecklistJob",parent);
// Names and values alternate in the array; the setting is sent as 1 or 0.
_updateuserusefastchecklistjob._download2("https://quicktasks.example/api/update-user",new String[]{"idSubscriber",parent._main._idsubscriber,"idUser",parent._main._id,"UseFastChecklist",BA.NumberToString(parent._main._usefastchecklist),"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
parent.__c.WaitFor("jobdone", ba, this, (Object)(_updateuserusefastchecklistjob));
this.state = 37;
return;
case 37:
// resumed with the finished job
this.state = 7;
_updateuserusefastchecklistjob = (httpjob) result[0];
if (true) break;

case 7:
this.state = 36;
if (_updateuserusefastchecklistjob._success) { 
this.state = 9;
}else {
this.state = 35;
}if (true) break;

case 9:
this.state = 10;
_strreturn = "";
parent.__c.LogImpl("044433434",_updateuserusefastchecklistjob._getstring(),0);
_strreturn = _updateuserusefastchecklistjob._getstring();
parent.__c.LogImpl("044433436",_strreturn,0);
if (true) break;

case 10:
this.state = 33;
// An empty body shows error 489 instead of parsing.
if (!(_strreturn).equals("")) { 
this.state = 12;
}else {
this.state = 32;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 30;
this.catchState = 29;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 29;
_userdetailsjson = new JSONParser();
_userdetailsjson.Initialize(_strreturn);
_userdetailslist = new List();
// The response must be a JSON array of objects; anything else throws into state 29.
_userdetailslist = _userdetailsjson.NextArray();
if (true) break;

case 16:
this.state = 27;
_fastchecklistuser = new Map();
group20 = _userdetailslist;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 38;
if (true) break;

case 38:
this.state = 27;
if (index20 < groupLen20) {
this.state = 18;
_fastchecklistuser = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group20.Get(index20));
}
if (true) break;

case 39:
this.state = 38;
index20++;
if (true) break;

case 18:
this.state = 19;
parent.__c.LogImpl("044433446",BA.ObjectToString(_fastchecklistuser.Get((Object)("UseFastChecklist"))),0);
if (true) break;

case 19:
// the stored value must match the requested switch state
this.state = 26;
// equals compares boxed values, so the stored value must equal the Integer 1 or 0. For example, a
// stored 1 with the switch on goes to state 21, while a stored 0 with the switch on goes to state
// 25.
if ((_fastchecklistuser.Get((Object)("UseFastChecklist"))).equals((Object)(1)) && _checked) { 
this.state = 21;
}else if((_fastchecklistuser.Get((Object)("UseFastChecklist"))).equals((Object)(0)) && !_checked) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 21:
this.state = 26;
// States 21 and 23 both copy the server value into _main and into its userinfo map.
parent._main._usefastchecklist = (int) (BA.ObjectToNumber(_fastchecklistuser.Get((Object)("UseFastChecklist"))));
parent._main._userinfo._put("UseFastChecklist",(Object)(parent._main._usefastchecklist));
if (true) break;

case 23:
this.state = 26;
parent._main._usefastchecklist = (int) (BA.ObjectToNumber(_fastchecklistuser.Get((Object)("UseFastChecklist"))));
parent._main._userinfo._put("UseFastChecklist",(Object)(parent._main._usefastchecklist));
if (true) break;

case 25:
this.state = 26;
// Shown once for each record that does not match.
parent._showmsgbox("Use quicktasks.example did not Save!","Saving..");
if (true) break;

case 26:
this.state = 39;
if (true) break;

case 27:
this.state = 30;
if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 654","Oops!");
if (true) break;

case 30:
this.state = 33;
this.catchState = 0;
if (true) break;

case 32:
this.state = 33;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 489","Oops!");
if (true) break;

case 33:
this.state = 36;
if (true) break;

case 35:
this.state = 36;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 490","Oops!");
if (true) break;

case 36:
this.state = -1;
_updateuserusefastchecklistjob._release();
// Runs on every completed path, success or failure, after the job is released.
parent._loadslidemenu();
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
