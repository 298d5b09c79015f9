/*
 * Runs two background operations for a contracts screen, each a resumable state machine that sends
 * an HTTP request, suspends until the reply arrives and then fills a list view.
 * ShowCalendarDateTasks turns a 1-based calendar day into a date and loads that day's tasks into
 * PopupLV. ShowBackgroundSearchHistoryDetail loads one background-check record into
 * BackgroundCheckListView. Both read and write fields of the enclosing contracts object through
 * parent, and each moves through numbered states until it reaches -1. Every path releases its
 * httpjob in the final state.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _popuplv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public com.syviren.clvexpandable _todaysdealexpandable = null;
public com.syviren.clvexpandable _backgroundexpandable = null;
public anywheresoftware.b4a.objects.PanelWrapper _futurepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _overduepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _todayspnl = null;
/**
 * Parsed with the MM/dd/yyyy format that ShowCalendarDateTasks sets just before DateParse; a value
 * in another format makes DateParse throw before any catch state applies, so the exception leaves
 * resume.
 */
public String _startingdate = "";
public anywheresoftware.b4a.objects.PanelWrapper _popuppnl = null;
public anywheresoftware.b4a.objects.collections.List _currenttaskslist = null;
/**
 * Holds the last 1-based day offset passed to ShowCalendarDateTasks, counted from StartingDate.
 */
public int _calendardayselected = 0;
public anywheresoftware.b4a.objects.PanelWrapper _dealdetailpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _backgroundcheckpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _backgroundchecklistpnl = null;
public b4a.example3.customlistview _backgroundchecklistview = null;
public anywheresoftware.b4a.objects.Timer _backgroundpanelmovingtimer = null;
public anywheresoftware.b4a.objects.Timer _backgroundpanelpositivemovingtimer = null;
public anywheresoftware.b4a.objects.Timer _backgroundpanelnegativemovingtimer = null;
public anywheresoftware.b4a.objects.collections.List _backgroundcheckresultlist = null;
/**
 * Counter read and bumped by ShowBackgroundSearchHistoryDetail to label branches and passed on to
 * displaybackgroundmap.
 */
public int _backgroundbranchid = 0;
public int _backgroundsearchresultcount = 0;
public com.syviren.main _main = null;
/**
 * Keeps locals as fields so they survive suspension; the state field picks the next step each time
 * resume is entered.
 */
public static class ResumableSub_ShowCalendarDateTasks extends BA.ResumableSub {
public ResumableSub_ShowCalendarDateTasks(com.syviren.contracts parent,int _calendarday) {
this.parent = parent;
this._calendarday = _calendarday;
}
com.syviren.contracts parent;
int _calendarday;
long _datetimeval = 0L;
long _newdate = 0L;
String _calendardate = "";
com.syviren.httpjob _job2 = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _quotes = null;
anywheresoftware.b4a.objects.collections.Map _quot = null;
String _description = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
BA.IterableList group27;
int index27;
int groupLen27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break re-enters the switch with the new state; only return ends the pass, either at
    // state -1 or right after WaitFor suspends.
    while (true) {
try {

        switch (state) {
            case -1:
return;

// Day 1 maps to StartingDate itself because calendarday-1 days are added, so a start on the 28th
// of a 30-day month with day 5 adds 4 days and gives the 2nd of the next month. The month and day
// are not zero-padded, so month 3, day 7 becomes "3/7/" plus the year.
case 0:
this.state = 1;
 //DateTime.TimeFormat = "HH:mm:ss"
parent.__c.DateTime_2.setTimeFormat("HH:mm:ss");
 //DateTime.DateFormat = "MM/dd/yyyy"
parent.__c.DateTime_2.setDateFormat("MM/dd/yyyy");
 //CalendarDaySelected = CalendarDay
parent._calendardayselected = _calendarday;
 //Dim DateTimeVal As Long = 0
_datetimeval = (long) (0);
 //DateTimeVal = DateTime.DateParse(StartingDate)
_datetimeval = parent.__c.DateTime_2.DateParse(parent._startingdate);
 //Dim newdate As Long = DateTime.add(DateTimeVal,0,
_newdate = (long) (parent.__c.DateTime_2.Add(_datetimeval,(int) (0),(int) (0),(int) (_calendarday-1)));
 //Dim CalendarDate As String = DateTime.GetMonth(ne
_calendardate = BA.NumberToString(parent.__c.DateTime_2.GetMonth(_newdate))+"/"+BA.NumberToString(parent.__c.DateTime_2.GetDayOfMonth(_newdate))+"/"+BA.NumberToString(parent.__c.DateTime_2.GetYear(_newdate));
 //Log("Date clicked: " & CalendarDate)
parent.__c.LogImpl("038207505","Date clicked: "+_calendardate,0);
 //Dim job2 As httpjob
_job2 = new com.syviren.httpjob();
 //job2.Initialize("OneCalendarDayTasks",Me)
_job2._initialize(ba,"OneCalendarDayTasks",parent);
 //job2.Download2(...)
_job2._download2("https://tasks-api.example/APIOneDayTasksList.asp",new String[]{"idSubscriber",parent._main._idsubscriber,"CalendarDate",_calendardate,"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
 //PopupLV.Clear
parent._popuplv._clear();
 //Wait For (job2) JobDone(job2 As httpjob)
parent.__c.WaitFor("jobdone", ba, this, _job2);
// Suspends here; the JobDone event resumes the sub at state 27.
this.state = 27;
return;
case 27:
this.state = 1;
// result[0] is the finished job handed back by JobDone.
_job2 = (com.syviren.httpjob) result[0];
 //If job2.Success Then
if (true) break;

case 1:
//if
this.state = 26;
// A failed request goes to state 25 (Error 465) and then straight to release, so the popup is not
// shown.
if (_job2._success) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
 //Dim strReturn As String=""
_strreturn = "";
 //Log(job2.GetString)
parent.__c.LogImpl("038207523",_job2._getstring(),0);
 //strReturn=job2.GetString
_strreturn = _job2._getstring();
 //Log(strReturn)
parent.__c.LogImpl("038207525",_strreturn,0);
 //If strReturn <> "" Then
if (true) break;

case 4:
//if
this.state = 23;
// An empty body goes to state 22 (Error 464), but that path still reaches state 23, which shows
// the popup.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 22;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
//try
this.state = 20;
// Any exception thrown while parsing or adding rows sends control to state 19 (Error 620) through
// the catch block at the bottom.
this.catchState = 19;
this.state = 9;
if (true) break;

// The body must be a JSON array; CurrentTasksList then refers to the same parsed list, so the list
// created by its Initialize call is discarded.
case 9:
this.state = 10;
this.catchState = 19;
 //Dim jp As JSONParser
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
 //jp.Initialize(strReturn)
_jp.Initialize(_strreturn);
 //Dim quotes As List
_quotes = new anywheresoftware.b4a.objects.collections.List();
 //quotes = jp.NextArray
_quotes = _jp.NextArray();
 //CurrentTasksList.Initialize
parent._currenttaskslist.Initialize();
 //CurrentTasksList = quotes
parent._currenttaskslist = _quotes;
 //TodaysDealExpandable.Initialize(PopupLV)
parent._todaysdealexpandable._initialize(ba,parent._popuplv);
 //For Each quot As Map In quotes
if (true) break;

case 10:
//for
this.state = 17;
// The index and the size live in fields so the loop position survives between states; the size is
// read once, before the first item.
_quot = new anywheresoftware.b4a.objects.collections.Map();
group27 = _quotes;
index27 = 0;
groupLen27 = group27.getSize();
this.state = 28;
if (true) break;

case 28:
//for
this.state = 17;
if (index27 < groupLen27) {
this.state = 12;
// Every array element must be a JSON object, or the cast throws and control goes to state 19.
_quot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group27.Get(index27)));}
if (true) break;

// Advances to the next element and returns to the bound test in state 28.
case 29:
//for
this.state = 28;
index27++;
 if (true) break;

// The row text joins TaskDescription and DealDescription with a hyphen.
case 12:
this.state = 13;
 //Dim Description As String = ""
_description = "";
 //Description = quot.Get("TaskDescription") & "-"
_description = BA.ObjectToString(_quot.Get((Object)("TaskDescription")))+"-"+BA.ObjectToString(_quot.Get((Object)("DealDescription")));
 //If Description.Length > 35 Then
if (true) break;

case 13:
//if
this.state = 16;
// Keeps only the first 35 characters, so a 50-character text is cut to indices 0–34.
if (_description.length()>35) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
 //Description = Description.SubString2(0,35)
_description = _description.substring((int) (0),(int) (35));
 if (true) break;

case 16:
this.state = 29;
 //Dim p As B4XView = CreateTodaysDealListItem(colo
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Each row's value pairs its view with the record's id through createvalue, so the expandable list
// can link a row back to its task.
_p = parent._createtodaysdeallistitem((int) (16777215),_description,parent.__c.DipToCurrent((int) (180)),_quot);
 //PopupLV.Add(p, TodaysDealExpandable.CreateValue(
parent._popuplv._add(_p,(Object)(parent._todaysdealexpandable._createvalue(_p,_quot.Get((Object)("id")))));
if (true) break;

case 17:
//C
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
 //ShowMsgBox("Something went wrong, please try aga
parent._showmsgbox("Something went wrong, please try again. Error 620","Oops!");
 if (true) break;

case 20:
this.state = 23;
this.catchState = 0;
 if (true) break;

case 22:
this.state = 23;
 //remove_loading
parent._remove_loading();
 //ShowMsgBox("Something went wrong, please try aga
parent._showmsgbox("Something went wrong, please try again. Error 464","Oops!");
 if (true) break;

// Reached after rows were added, after a parse error or after an empty body; it shows the popup
// and hides the other panels.
case 23:
this.state = 26;
 //PopupPnl.Visible = True
parent._popuppnl.setVisible(parent.__c.True);
 //todaysPnl.Visible = False
parent._todayspnl.setVisible(parent.__c.False);
 //OverduePnl.Visible = False
parent._overduepnl.setVisible(parent.__c.False);
 //FuturePnl.Visible = False
parent._futurepnl.setVisible(parent.__c.False);
 //DealDetailPnl.Visible = False
parent._dealdetailpnl.setVisible(parent.__c.False);
 if (true) break;

case 25:
this.state = 26;
 //remove_loading
parent._remove_loading();
 //ShowMsgBox("Something went wrong, please try aga
parent._showmsgbox("Something went wrong, please try again. Error 465","Oops!");
 if (true) break;

// Every branch ends here, so the job is released exactly once per run.
case 26:
this.state = -1;
 //job2.Release
_job2._release();
 //End Sub
if (true) break;
}
}
catch (Exception e0) {
// errors inside the try block continue at its catch state
if (catchState == 0)
    throw e0;
else {
    // A catchState of 0 means the failure happened outside a try region and is rethrown; otherwise
    // the loop continues at the catch state with the exception recorded.
    state = catchState;
ba.setLastException(e0);}
}
}
}
}
/**
 * Fetches one background-check history record by id and rebuilds the background list with a header
 * followed by the record's contents.
 */
public static class ResumableSub_ShowBackgroundSearchHistoryDetail extends BA.ResumableSub {
public ResumableSub_ShowBackgroundSearchHistoryDetail(com.syviren.contracts parent,String _backgroundsearchid) {
this.parent = parent;
this._backgroundsearchid = _backgroundsearchid;
}
com.syviren.contracts parent;
String _backgroundsearchid;
com.syviren.httpjob _job6 = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _resultmap = null;
String _branchparentidstring = "";
String _backgroundbranchidstring = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

// Shows the list panel, places the check panel right under the top panel and stops all three
// moving timers so the panel stays put while loading.
case 0:
this.state = 1;
parent._show_loading();
parent._backgroundchecklistpnl.setVisible(parent.__c.True);
parent._backgroundcheckpnl.setTop(parent._pnltop.getHeight());
parent._backgroundpanelmovingtimer.setEnabled(parent.__c.False);
parent._backgroundpanelpositivemovingtimer.setEnabled(parent.__c.False);
parent._backgroundpanelnegativemovingtimer.setEnabled(parent.__c.False);
_job6 = new com.syviren.httpjob();
parent._show_loading();
_job6._initialize(ba,"MLSMap",parent);
_job6._download2("https://tasks-api.example/APIGetBackgroundCheckHistoryRecord.asp",new String[]{"idSubscriber",parent._main._idsubscriber,"idUser",parent._main._id,"id",_backgroundsearchid,"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
parent.__c.WaitFor("jobdone", ba, this, _job6);
// Suspends until JobDone resumes the sub at state 25.
this.state = 25;
return;
case 25:
this.state = 1;
_job6 = (com.syviren.httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 24;
if (_job6._success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
// The branch counter and the result list are reset on every successful reply, before parsing.
parent._backgroundbranchid = (int) (0);
parent._backgroundcheckresultlist.Initialize();
_strreturn = _job6._getstring();
parent.__c.LogImpl("043319331",_strreturn,0);
// The whole body is lowercased, so the keys and values in the parsed map are lowercase.
_strreturn = _strreturn.toLowerCase();
parent.__c.LogImpl("043319334",_strreturn,0);
if (true) break;

case 4:
//if
this.state = 21;
// An empty body goes to state 20, which removes the loading view and shows Error 499.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
//try
this.state = 18;
// Exceptions while parsing or displaying go to state 17 (Error 498).
this.catchState = 17;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 17;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_resultmap = new anywheresoftware.b4a.objects.collections.Map();
// The body must be a single JSON object; an array or malformed text throws and goes to state 17.
_resultmap = _jp.NextObject();
_branchparentidstring = "";
_backgroundbranchidstring = "";
if (true) break;

case 10:
//if
this.state = 15;
// With the counter at 0 the labels are "" and "Branch 1"; with n they are "Branch n" and "Branch
// n+1", so 2 gives "Branch 2" and "Branch 3".
if (parent._backgroundbranchid==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_branchparentidstring = "";
_backgroundbranchidstring = "Branch 1";
 if (true) break;

case 14:
this.state = 15;
_branchparentidstring = "Branch "+BA.NumberToString(parent._backgroundbranchid);
_backgroundbranchidstring = "Branch "+BA.NumberToString(parent._backgroundbranchid+1);
 if (true) break;

case 15:
this.state = 18;
// The counter is incremented before displaybackgroundmap, so the first pass after the reset passes
// 1.
parent._backgroundbranchid = (int) (parent._backgroundbranchid+1);
parent._backgroundexpandable._initialize(ba,parent._backgroundchecklistview);
// Clearing the list and zeroing the result count before adding the header makes the header always
// the first row.
parent._backgroundchecklistview._clear();
parent._backgroundsearchresultcount = (int) (0);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._createbackgroundheaderitem("Background Check",parent.__c.DipToCurrent((int) (200)));
parent._backgroundchecklistview._add(_p,(Object)(parent._backgroundexpandable._createvalue(_p,(Object)("Background Check"))));
parent._displaybackgroundmap("Background Check",_resultmap,parent._backgroundbranchid);
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 498","Oops!");
 if (true) break;

case 18:
this.state = 21;
this.catchState = 0;
 if (true) break;

case 20:
this.state = 21;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 499","Oops!");
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 506","Oops!");
 if (true) break;

// Releases the job and removes the loading view on every outcome; the error branches have already
// called remove_loading, so it runs twice on those paths.
case 24:
this.state = -1;
_job6._release();
parent._remove_loading();
if (true) break;
}
}
catch (Exception e0) {
// errors inside the try block continue at its catch state
if (catchState == 0)
    throw e0;
else {
    // Same rule as the other sub: rethrow outside a try region, otherwise resume at the catch
    // state with the exception recorded.
    state = catchState;
ba.setLastException(e0);}
}
}
}
}
}
