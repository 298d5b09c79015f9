/*
 * Implements a property-search screen with three asynchronous handlers, each a resumable state
 * machine whose `resume` is re-entered with a new `state` after every wait. The advanced-search
 * click fills `_prefdialog` with options read from bundled asset files and shows it, waiting for
 * the user's answer. On OK, it hands the filled map to `_mls_advanced`. That handler posts every
 * map value to a remote search and fills `_mlssearchview` with one row per returned listing. The
 * summary click copies the tapped label's text into a fresh label inside `_summarysv`.
 * `_show_loading`/`_remove_loading` bracket the search work.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * All fields are shared with the nested resumable classes through their `parent` reference, so the
 * views must be set up before any handler runs.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Cleared and refilled by every successful advanced search; each row's value is the listing's
 * `Matrix_Unique_ID`.
 */
public customlistview _mlssearchview = null;
public IME _ime = null;
public b4xfloattextfield _txtmlssearch = null;
public String _website = "";
/**
 * Reinitialized on every advanced-search click, so options and layout from an earlier click do not
 * carry over.
 */
public preferencesdialog _prefdialog = null;
public PanelWrapper _mlsadvancepnl = null;
public ScrollViewWrapper _summarysv = null;
public main _main = null;

/**
 * State flow: 0 shows the dialog and waits, 5 takes the answer, 1 branches on it, 3 runs the
 * search, and 4 always ends with `_remove_loading`.
 */
public static class ResumableSub_MLSAdvancedBtn_Click extends BA.ResumableSub {
public ResumableSub_MLSAdvancedBtn_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
Map _data = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each `break` leaves only the switch, so the loop runs the next state at once; a `return`
    // suspends until the framework calls `resume` again.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Clears the simple search box so it does not compete with the advanced criteria.
parent._txtmlssearch._settext("");
// The dialog is sized from the advanced panel, at 90% of its width and 40% of its height. For
// example, a 1000 x 800 panel gives a 900 x 320 dialog.
parent._prefdialog._initialize(ba,parent._root,"Scroll down for more..",(int) (parent._mlsadvancepnl.getWidth()*0.9),(int) (parent._mlsadvancepnl.getHeight()*0.4));
parent._prefdialog._dialog._titlebarcolor = (int) (0xff2e364c);
parent._xui.SetDataFolder("preferences");
// The form layout must be loaded before the `_setoptions` calls below, because those calls target
// keys that this JSON defines.
parent._prefdialog._loadfromjson(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mlsadvance.json"));
// Option lists for the advanced search fields come from the bundled assets
parent._prefdialog._setoptions("SchoolDistricts",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Schools.txt"));
parent._prefdialog._setoptions("Basement",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Basement.txt"));
parent._prefdialog._setoptions("financing",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"financing.txt"));
parent._prefdialog._setoptions("insidefeatures",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"insidefeatures.txt"));
parent._prefdialog._setoptions("construction",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"construction.txt"));
parent._prefdialog._setoptions("cooling",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cooling.txt"));
parent._prefdialog._setoptions("style",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"style.txt"));
parent._prefdialog._setoptions("Appliances",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Appliances.txt"));
parent._prefdialog._setoptions("Exterior",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exterior.txt"));
parent._prefdialog._setoptions("Fireplace",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Fireplace.txt"));
parent._prefdialog._setoptions("Heating",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Heating.txt"));
_data = new Map();
// Starts from an empty map each time, so no values from an earlier search are prefilled. The same
// map object is later passed to `_mls_advanced`.
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
// Suspends until the dialog raises "complete"; the resumed call arrives with the dialog result in
// `result[0]`.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._prefdialog._showdialog(_data,"OK","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
// The response code is read before any UI work. Loading is shown even on CANCEL, and state 4
// removes it on every path.
_result = (Integer) result[0];
parent._ime.HideKeyboard(ba);
parent._show_loading();
if (true) break;

case 1:
this.state = 4;
// Only a positive response runs the search; any other answer goes straight to state 4.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Starts the search with the dialog's map. State 4 follows immediately without waiting on the
// object this call returns.
parent._mls_advanced(_data);
 if (true) break;

case 4:
this.state = -1;
parent._remove_loading();
 if (true) break;

            }
        }
    }
}
/**
 * State flow: 0 sends the request, 27 receives the job, and 1 splits into success (3), empty body
 * (22) or failed job (25). States 9–16 with 28/29 parse the body and loop over it, and 26 always
 * releases the job.
 */
public static class ResumableSub_MLS_Advanced extends BA.ResumableSub {
public ResumableSub_MLS_Advanced(com.syviren.contracts parent,Map _data) {
this.parent = parent;
this._data = _data;
}
com.syviren.contracts parent;
Map _data;
/**
 * Reassigned from `result[0]` when the wait ends, so state 26 releases the same job that was sent.
 */
httpjob _job2 = null;
String _strreturn = "";
JSONParser _jp = null;
List _quotes = null;
Map _quot = null;
String _description = "";
/**
 * `group`, `index` and `groupLen` are fields rather than locals because the loop is spread across
 * states 28, 12–16 and 29.
 */
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job2 = new httpjob();
_job2._initialize(ba,"MLSAdvancedSearch",parent);
// Sends the search as name/value pairs, reading each value from the dialog map by key. The
// `School_District` parameter is taken from the `SchoolDistricts` key, which matches the option
// key set in the click handler.
_job2._download2("https://api.listings.example/AdvancedSearch.asp",new String[]{"website",main._website,"idMLS",main._idmls,"MinPrice",BA.ObjectToString(_data.Get((Object)("MinPrice"))),"MaxPrice",BA.ObjectToString(_data.Get((Object)("MaxPrice"))),"Bedrooms",BA.ObjectToString(_data.Get((Object)("Bedrooms"))),"Bathrooms",BA.ObjectToString(_data.Get((Object)("Bathrooms"))),"MinSqFt",BA.ObjectToString(_data.Get((Object)("MinSqFt"))),"Built",BA.ObjectToString(_data.Get((Object)("Built"))),"Status",BA.ObjectToString(_data.Get((Object)("Status"))),"Type",BA.ObjectToString(_data.Get((Object)("Type"))),"ZipCode",BA.ObjectToString(_data.Get((Object)("ZipCode"))),"School_District",BA.ObjectToString(_data.Get((Object)("SchoolDistricts"))),"Basement",BA.ObjectToString(_data.Get((Object)("Basement"))),"financing",BA.ObjectToString(_data.Get((Object)("financing"))),"insidefeatures",BA.ObjectToString(_data.Get((Object)("insidefeatures"))),"construction",BA.ObjectToString(_data.Get((Object)("construction"))),"cooling",BA.ObjectToString(_data.Get((Object)("cooling"))),"style",BA.ObjectToString(_data.Get((Object)("style"))),"PropTax",BA.ObjectToString(_data.Get((Object)("PropTax"))),"Description",BA.ObjectToString(_data.Get((Object)("Description"))),"Appliances",BA.ObjectToString(_data.Get((Object)("Appliances"))),"Exterior",BA.ObjectToString(_data.Get((Object)("Exterior"))),"Fireplace",BA.ObjectToString(_data.Get((Object)("Fireplace"))),"Heating",BA.ObjectToString(_data.Get((Object)("Heating"))),"SortBy",BA.ObjectToString(_data.Get((Object)("SortBy"))),"API_Key",main._api_key,"API_Secret",main._api_secret});
// Suspends until the job named "MLSAdvancedSearch" signals `jobdone`.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 27;
return;
case 27:
this.state = 1;
_job2 = (httpjob) result[0];
if (true) break;

case 1:
this.state = 26;
// A job that did not succeed skips parsing and shows the failure message in state 25.
if (_job2._success) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _job2._getstring();
// The list is emptied as soon as any successful response arrives, even one that later turns out to
// be empty or unparsable.
parent._mlssearchview._clear();
if (true) break;

case 4:
this.state = 23;
// An empty body is handled by state 22 instead of being parsed.
if (_strreturn.equals("") == false) { 
this.state = 6;
}else {
this.state = 22;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// Start of the guarded block: a parse failure jumps to state 19
this.state = 20;
// Setting `catchState` to 19 means any exception thrown in states 9 through 16, 28 or 29 moves the
// machine to state 19.
this.catchState = 19;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 19;
_jp = new JSONParser();
_jp.Initialize(_strreturn);
_quotes = new List();
// The body must be a JSON array at the top level. Anything else throws and is caught into state
// 19.
_quotes = _jp.NextArray();
if (true) break;

case 10:
this.state = 17;
_quot = new Map();
group = _quotes;
index = 0;
// The element count is captured once, before the loop starts.
groupLen = group.getSize();
this.state = 28;
if (true) break;

case 12:
this.state = 13;
_description = "";
// The address shown in the row is taken from each listing's `Full_Address` entry.
_description = BA.ObjectToString(_quot.Get((Object)("Full_Address")));
if (true) break;

case 13:
this.state = 16;
// Long addresses are cut to their first 40 characters. A 55-character address keeps characters
// 0–39; one of 40 or fewer is kept whole.
if (_description.length()>40) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_description = _description.substring((int) (0),(int) (40));
if (true) break;

case 16:
this.state = 29;
// Each row uses a white background and a height of 200 dip. The listing map is passed to
// `_createmlsitem`, and its unique ID becomes the row's value.
parent._mlssearchview._add(parent._createmlsitem(anywheresoftware.b4a.keywords.Common.Colors.White,_description,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),_quot),_quot.Get((Object)("Matrix_Unique_ID")));
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// Reached only through the catch handler. Rows added before the failure stay in the list.
parent._showmsgbox("Something went wrong, please try again. Error 612","Oops!");
 if (true) break;

case 20:
this.state = 23;
this.catchState = 0;
 if (true) break;

case 22:
this.state = 23;
// On an empty body, `_remove_loading` runs here and again in state 23.
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 428","Oops!");
 if (true) break;

case 23:
this.state = 26;
parent._remove_loading();
 if (true) break;

case 25:
this.state = 26;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 429","Oops!");
 if (true) break;

case 26:
this.state = -1;
// Every path (success, empty body, parse failure or failed job) passes through here, so the job is
// always released.
_job2._release();
 if (true) break;

case 28:
this.state = 17;
// Loop test: while items remain, the current element is wrapped as a `Map` and its row is built;
// otherwise control goes to state 17.
if (index < groupLen) {
this.state = 12;
_quot = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group.Get(index))));}
if (true) break;

case 29:
this.state = 28;
index++;
if (true) break;

            }
        }
    } 
       catch (Exception e) {
			// A `catchState` of 0 means no guarded block is active, so the exception propagates to
			// the caller.
			if (catchState == 0) {
				throw e;
			}
			// The loop continues at the handler state, and the exception is recorded so the
			// handler can read it.
			state = catchState;
			ba.setLastException(e); }
    }
}
}
/**
 * Opens the summary detail panel and puts the tapped label's text into a single new label inside
 * `_summarysv`, then scrolls back to the top.
 */
public static class ResumableSub_MainParameterSummaryText_Click extends BA.ResumableSub {
public ResumableSub_MainParameterSummaryText_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
anywheresoftware.b4a.objects.LabelWrapper _summary = null;
anywheresoftware.b4a.objects.LabelWrapper _summarylabel = null;
String _tempstr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._showsummarydetailpnl();
_summary = new anywheresoftware.b4a.objects.LabelWrapper();
// The event sender is cast to a `TextView`, so this handler must only be wired to label-like
// views.
_summary = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.LogImpl("014090248",_summary.getText(),0);
_summarylabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Earlier summary labels are removed first, so only one label is ever shown in the scroll panel.
parent._summarysv.getPanel().RemoveAllViews();
_summarylabel.Initialize(ba,"");
_tempstr = "";
_tempstr = _summary.getText();
// Each carriage return becomes a line feed followed by the carriage return
_tempstr = _tempstr.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_summarylabel.setText(BA.ObjectToCharSequence(_tempstr));
// The label starts 5% in from the left and 5 dip from the top, spans 90% of the width, and is
// given a fixed 10000 dip height rather than a size measured from its text.
parent._summarysv.getPanel().AddView((android.view.View)(_summarylabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10000)));
// The inner panel is set to 20000 dip tall so the 10000 dip label fits with room to scroll.
parent._summarysv.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20000)));
// Yields once before scrolling, so the new label and panel height are in place when `ScrollToNow`
// runs.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,1);
this.state = 1;
return;
case 1:
this.state = -1;
// Resets the position to the top, so a previous long summary does not leave the view scrolled
// down.
parent._summarysv.ScrollToNow((int) (0));
 if (true) break;

            }
        }
    }
}
}
