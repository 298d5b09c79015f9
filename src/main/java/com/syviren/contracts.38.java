/*
 * Three resumable subs each download a JSON array from the web service, sending the subscriber id
 * and the API credentials from main. Each waits for the HTTP job to finish, then fills a custom
 * list view and its expandable helper from the array. Each class is a state machine: the framework
 * re-enters resume, state picks the next step, and catchState picks where an exception goes, with
 * zero meaning it is rethrown. Every list is cleared before it is refilled, so a repeat call
 * replaces its items. Failed jobs and parse errors show a message box with an error code.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/*
 * Resumable subroutines of the contracts class that load the future-deals list,
 * the checklist/deals panel and the deal detail page from the web service and
 * build their list items.
 * Members used here but declared elsewhere in the class:
 *   public B4XViewWrapper _createattributedetailitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createchecklistdetailitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createdeallistitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createfuturedeallistitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createmainparameterdetailitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createnewdatefuturedeallistitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createparameterfolderdetailitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createparameterheaderdetailitem(int i, String s, int i1, Map map) throws Exception
 *   public B4XViewWrapper _createtaskdetailitem(int i, String s, int i1, Map map) throws Exception
 *   public String _remove_loading() throws Exception
 *   public String _show_loading() throws Exception
 *   public String _showmsgbox(String s, String s1) throws Exception
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Holds the future-deals rows built by Load_FuturedealslistPage, paired with
	 * _futureexpandable.
	 */
	public b4a.example3.customlistview _futurecustomlistview = null;
	public b4a.example3.customlistview _dealdetaillistview = null;
	/**
	 * Expandable helper for _checlistlistview; it is bound to that list again on each load before
	 * the list is cleared.
	 */
	public clvexpandable _checklistexpandable = null;
	public clvexpandable _futureexpandable = null;
	public clvexpandable _dealdetailexpandable = null;
	/**
	 * The last array parsed by Load_dealDetailPage, kept so other code can read the deal's detail
	 * rows.
	 */
	public anywheresoftware.b4a.objects.collections.List _currentdealdetaillist = null;
	public b4a.example3.customlistview _checlistlistview = null;
	/**
	 * Search, stage, seller and sort filters that Load_dealslistPanel sends as query parameters.
	 */
	public String _dealssearchstr = "";
	public String _idstage = "";
	public String _idseller = "";
	public String _sortby = "";
	public com.syviren.main _main = null;

/**
 * Loads the future tasks list and groups its rows under a header item for each due date.
 */
public static class ResumableSub_Load_FuturedealslistPage extends BA.ResumableSub {
public ResumableSub_Load_FuturedealslistPage(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
anywheresoftware.b4a.BA.IterableList group18;
int groupLen18;
int index18;
httpjob _job2 = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _quotes = null;
String _taskduedate = "";
anywheresoftware.b4a.objects.collections.Map _quot = null;
String _description = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop keeps running states until one returns, either at state -1 or after WaitFor has
    // registered this sub to be resumed.
    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job2 = new httpjob();
_job2._initialize(ba,"Future",parent);
// download2 sends its array as alternating name and value query parameters, read from the static
// fields of main.
_job2._download2("https://service.example/APIFutureTasksList.asp",new String[]{"idSubscriber",com.syviren.main._idsubscriber,"API_Key",com.syviren.main._api_key,"API_Secret",com.syviren.main._api_secret});
// Suspends until JobDone resumes this sub in state 30
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 30;
return;
case 30:
this.state = 1;
// When resumed, result[0] is the completed job, with its success flag and body.
_job2 = (httpjob) result[0];
if (true) break;

case 1:
this.state = 29;
// A failed job goes to state 28, which removes the loading indicator and shows an error message.
if (_job2._success) { 
this.state = 3;
}else {
this.state = 28;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
anywheresoftware.b4a.keywords.Common.LogImpl("038469646",_job2._getstring(),0);
_strreturn = _job2._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("038469648",_strreturn,0);
if (true) break;

case 4:
this.state = 26;
// An empty body goes to state 25, which only removes the loading indicator and leaves the list as
// it was.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 25;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// Errors from here on are handled in state 22
this.state = 23;
this.catchState = 22;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 22;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_quotes = new anywheresoftware.b4a.objects.collections.List();
// NextArray expects a top-level JSON array, so an object or malformed text throws and goes to
// state 22.
_quotes = _jp.NextArray();
parent._futureexpandable._initialize(ba,parent._futurecustomlistview);
parent._futurecustomlistview._clear();
// Cleared so that the first row's due date counts as new and gets its own header.
_taskduedate = "";
if (true) break;

case 10:
this.state = 20;
_quot = new anywheresoftware.b4a.objects.collections.Map();
group18 = _quotes;
index18 = 0;
groupLen18 = group18.getSize();
this.state = 31;
if (true) break;

case 12:
this.state = 13;
_description = "";
// Joins the two descriptions with a dash; for example, task "Call" and deal "Lease" give
// "Call-Lease".
_description = BA.ObjectToString(_quot.Get((Object)("TaskDescription")))+"-"+BA.ObjectToString(_quot.Get((Object)("DealDescription")));
if (true) break;

case 13:
this.state = 16;
// A 50-character description keeps only characters 0 to 34, so every row label is at most 35
// characters.
if (_description.length()>35) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 16;
_description = _description.substring((int) (0),(int) (35));
if (true) break;

case 16:
// A new due date starts with a date header item
this.state = 19;
// Headers are added only when the date differs from the previous row's date, so grouping depends
// on the server's order: dates A, A, B, A give headers A, B, A.
if (!_taskduedate.equals(BA.ObjectToString(_quot.Get((Object)("Due_Date"))))) {
this.state = 18;
}
if (true) break;

case 18:
this.state = 19;
_p1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p1 = parent._createnewdatefuturedeallistitem(15263976,BA.ObjectToString(_quot.Get((Object)("Due_Date"))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
// The date header uses the row's id as its expandable value, the same value the row item itself
// gets.
parent._futurecustomlistview._add(_p1,parent._futureexpandable._createvalue(_p1,_quot.Get((Object)("id"))));
_taskduedate = BA.ObjectToString(_quot.Get((Object)("Due_Date")));
if (true) break;

case 19:
this.state = 32;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Every row adds its own item, whether or not a header was added just before it.
_p = parent._createfuturedeallistitem(16777215,_description,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
parent._futurecustomlistview._add(_p,parent._futureexpandable._createvalue(_p,_quot.Get((Object)("id"))));
if (true) break;

case 20:
this.state = 23;
if (true) break;

case 22:
this.state = 23;
// Clearing catchState before the message box means an exception thrown by the message box itself
// is rethrown and not caught again.
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 623","Oops!");
if (true) break;

case 23:
this.state = 26;
this.catchState = 0;
if (true) break;

case 25:
this.state = 26;
parent._remove_loading();
if (true) break;

case 26:
this.state = 29;
if (true) break;

case 28:
this.state = 29;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 471","Oops!");
if (true) break;

case 29:
this.state = -1;
if (true) break;

case 31:
// Loop test over the returned items
this.state = 20;
// Once index18 reaches the size, control leaves through state 20; an empty array adds no items.
if (index18 < groupLen18) {
this.state = 12;
// Each element is a raw map, wrapped here so it can be read through Map.Get.
_quot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group18.Get(index18)));}
if (true) break;

case 32:
this.state = 31;
index18++;
if (true) break;
}
    } catch (Exception e) {
        // Outside a protected region the exception goes to the caller; inside one, it jumps to the
        // handler state and is recorded with setLastException.
        if (catchState == 0) {
            throw e;
        }
        state = catchState;
        ba.setLastException(e);
    }
    }
}
}
/**
 * Loads the deals list with the current filters and adds one item per deal to the checklist list
 * view.
 */
public static class ResumableSub_Load_dealslistPanel extends BA.ResumableSub {
public ResumableSub_Load_dealslistPanel(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
anywheresoftware.b4a.BA.IterableList group16;
int groupLen16;
int index16;
httpjob _job2 = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _quotes = null;
anywheresoftware.b4a.objects.collections.Map _quot = null;
String _description = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The loading indicator shown here is removed in state 26, which every branch reaches unless an
// exception is rethrown.
parent._show_loading();
_job2 = new httpjob();
_job2._initialize(ba,"dealslist",parent);
// Sends the search text, stage, seller and sort order as they are at the moment of the call.
_job2._download2("https://service.example/APIdealslist.asp",new String[]{"idSubscriber",com.syviren.main._idsubscriber,"Search",parent._dealssearchstr,"idStage",parent._idstage,"idSeller",parent._idseller,"SortBy",parent._sortby,"API_Key",com.syviren.main._api_key,"API_Secret",com.syviren.main._api_secret});
// Suspends until JobDone resumes this sub in state 27
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 27;
return;
case 27:
this.state = 1;
_job2 = (httpjob) result[0];
if (true) break;

case 1:
this.state = 26;
if (_job2._success) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _job2._getstring();
if (true) break;

case 4:
this.state = 23;
// An empty body goes to state 22, which clears the list and shows a prompt to create a checklist
// instead of an error.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 22;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// Errors from here on are handled in state 19
this.state = 20;
this.catchState = 19;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 19;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_quotes = new anywheresoftware.b4a.objects.collections.List();
_quotes = _jp.NextArray();
parent._checklistexpandable._initialize(ba,parent._checlistlistview);
parent._checlistlistview._clear();
if (true) break;

case 10:
this.state = 17;
_quot = new anywheresoftware.b4a.objects.collections.Map();
group16 = _quotes;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 28;
if (true) break;

case 12:
this.state = 13;
_description = "";
// Only Description is shown, cut to 40 characters; for example, a 55-character text keeps its
// first 40.
_description = BA.ObjectToString(_quot.Get((Object)("Description")));
if (true) break;

case 13:
this.state = 16;
if (_description.length()>40) { 
this.state = 15;
}
if (true) break;

case 15:
this.state = 16;
_description = _description.substring((int) (0),(int) (40));
if (true) break;

case 16:
this.state = 29;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createdeallistitem(16777215,_description,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
// The deal id is stored as the item value, so taps on the item can find the deal.
parent._checlistlistview._add(_p,parent._checklistexpandable._createvalue(_p,_quot.Get((Object)("id"))));
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// After this handler, control goes through state 20 to the common end state, so the job is still
// released.
parent._showmsgbox("Something went wrong, please try again. Error 615","Oops!");
if (true) break;

case 20:
this.state = 23;
this.catchState = 0;
if (true) break;

case 22:
this.state = 23;
parent._checklistexpandable._initialize(ba,parent._checlistlistview);
parent._checlistlistview._clear();
parent._showmsgbox("Create your checklist from service.example","Checklist");
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 436","Oops!");
if (true) break;

case 26:
this.state = -1;
// Releasing the job here covers the success, empty and failure paths alike.
_job2._release();
parent._remove_loading();
if (true) break;

case 28:
// Loop test over the returned items
this.state = 17;
if (index16 < groupLen16) {
this.state = 12;
// Each element is a raw map, wrapped here so it can be read through Map.Get.
_quot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group16.Get(index16)));}
if (true) break;

case 29:
this.state = 28;
index16++;
if (true) break;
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
/**
 * Loads one deal's detail rows for the given id and groups them by field type, then by folder.
 */
public static class ResumableSub_Load_dealDetailPage extends BA.ResumableSub {
public ResumableSub_Load_dealDetailPage(com.syviren.contracts parent,String _id) {
this.parent = parent;
this._id = _id;
}
com.syviren.contracts parent;
String _id;
anywheresoftware.b4a.BA.IterableList group19;
int groupLen19;
int index19;
httpjob _job2 = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _quotes = null;
String _lastfolder = "";
String _lastfieldtype = "";
anywheresoftware.b4a.objects.collections.Map _quot = null;
String _fieldtype = "";
String _name = "";
String _folder = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
String _value = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job2 = new httpjob();
_job2._initialize(ba,"DealDetail",parent);
// The deal id from the constructor is sent as idDeal.
_job2._download2("https://service.example/APIDealDetail.asp",new String[]{"idSubscriber",com.syviren.main._idsubscriber,"idDeal",_id,"API_Key",com.syviren.main._api_key,"API_Secret",com.syviren.main._api_secret});
// Suspends until JobDone resumes this sub in state 45
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 45;
return;
case 45:
this.state = 1;
_job2 = (httpjob) result[0];
if (true) break;

case 1:
this.state = 44;
if (_job2._success) { 
this.state = 3;
}else {
this.state = 43;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _job2._getstring();
if (true) break;

case 4:
this.state = 41;
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 40;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// Errors from here on are handled in state 37
this.state = 38;
this.catchState = 37;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 37;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_quotes = new anywheresoftware.b4a.objects.collections.List();
_quotes = _jp.NextArray();
parent._currentdealdetaillist.Initialize();
// The stored list is the same array object that the loop below goes through.
parent._currentdealdetaillist = _quotes;
parent._dealdetailexpandable._initialize(ba,parent._dealdetaillistview);
parent._dealdetaillistview._clear();
// Both trackers are cleared so that the first row always starts a type header and, if it has a
// folder, a folder header.
_lastfolder = "";
_lastfieldtype = "";
if (true) break;

case 10:
this.state = 35;
_quot = new anywheresoftware.b4a.objects.collections.Map();
group19 = _quotes;
index19 = 0;
groupLen19 = group19.getSize();
this.state = 46;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// Errors of a single item are handled in state 33
this.state = 34;
// This inner region catches errors for one row only, so one bad row is logged and skipped and the
// other rows still load.
this.catchState = 33;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 33;
_fieldtype = BA.ObjectToString(_quot.Get((Object)("FieldType")));
_name = "";
_name = BA.ObjectToString(_quot.Get((Object)("Name")));
_folder = "";
_folder = BA.ObjectToString(_quot.Get((Object)("Folder")));
if (true) break;

case 16:
this.state = 19;
// When the field type changes, a header labelled with the type plus "s" is added, for example
// "Task" becomes "Tasks", and the type itself is its value.
if (!_lastfieldtype.equals(_fieldtype)) {
this.state = 18;
}
if (true) break;

case 18:
this.state = 19;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createparameterheaderdetailitem(16777215,_fieldtype+"s",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),_quot);
parent._dealdetaillistview._add(_p,parent._dealdetailexpandable._createvalue(_p,_fieldtype));
_lastfieldtype = _fieldtype;
if (true) break;

case 19:
this.state = 22;
// The folder header depends only on a change of folder, so the same folder after a new type header
// does not get a second folder header.
if (!_lastfolder.equals(_folder)) {
this.state = 21;
}
if (true) break;

case 21:
this.state = 22;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createparameterfolderdetailitem(16777215,_folder,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
parent._dealdetaillistview._add(_p,parent._dealdetailexpandable._createvalue(_p,_folder));
_lastfolder = _folder;
if (true) break;

case 22:
this.state = 31;
// Four field types each have their own item builder; the match is exact and case-sensitive.
if (_fieldtype.equals("Main Parameter")) {
this.state = 24;
}else if (_fieldtype.equals("Attribute")) {
this.state = 26;
}else if (_fieldtype.equals("Checklist")) {
this.state = 28;
}else if (_fieldtype.equals("Task")) {
this.state = 30;
}
if (true) break;

case 24:
this.state = 31;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createmainparameterdetailitem(16777215,_name,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
 if (true) break;

case 26:
this.state = 31;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createattributedetailitem(16777215,_name,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
 if (true) break;

case 28:
this.state = 31;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createchecklistdetailitem(16777215,_name,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
 if (true) break;

case 30:
this.state = 31;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createtaskdetailitem(16777215,_name,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),_quot);
 if (true) break;

case 31:
// The item value is the first letter of the field type followed by the id
this.state = 34;
// Only the first letter of the type is kept; for example, type "Attribute" with id 12 gives value
// "A12". An empty FieldType makes substring throw, which goes to state 33.
_fieldtype = _fieldtype.substring((int) (0),(int) (1));
_value = _fieldtype+BA.ObjectToString(_quot.Get((Object)("id")));
parent._dealdetaillistview._add(_p,parent._dealdetailexpandable._createvalue(_p,_value));
if (true) break;

case 33:
this.state = 34;
this.catchState = 37;
// A failed row is only logged; no message box is shown for it.
anywheresoftware.b4a.keywords.Common.LogImpl("038600804","Error DealDetail",0);
if (true) break;

case 34:
this.state = 47;
// Sets the handler back to the outer one before going on to the next row through state 47.
this.catchState = 37;
if (true) break;

case 35:
this.state = 38;
if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
// Reached only for errors outside a single row, such as a parse failure, because row errors are
// caught by state 33.
parent._showmsgbox("Something went wrong, please try again. Error 625","Oops!");
if (true) break;

case 38:
this.state = 41;
this.catchState = 0;
if (true) break;

case 40:
this.state = 41;
// Unlike the other two subs, an empty body here removes the loading indicator and also shows an
// error.
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 474","Oops!");
if (true) break;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 475","Oops!");
if (true) break;

case 44:
this.state = -1;
// Every branch ends here, so the job is released and the loading indicator removed even after an
// error.
_job2._release();
parent._remove_loading();
if (true) break;

case 46:
// Loop test over the returned items
this.state = 35;
// An empty array goes straight to state 35, leaving the list cleared with no items.
if (index19 < groupLen19) {
this.state = 12;
_quot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group19.Get(index19)));}
if (true) break;

case 47:
this.state = 46;
index19++;
if (true) break;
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
}
