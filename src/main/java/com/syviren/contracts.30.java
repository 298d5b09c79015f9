/*
 * Drives a resumable flow for mapping a contract template's fields to MLS fields. It downloads the
 * template list, shows a single-choice dialog and stores the chosen template id. It then downloads
 * that template's fields, the MLS field names and any saved MLS map, each with its own HTTP job,
 * waiting on `jobdone` before reading the result. Finally it refills the mapping list view with
 * one row per TEXT field and shows the mapping panel. The outer class holds the UI objects and the
 * selected id that the steps share, and `main` supplies the credentials and receives the parsed
 * MLS map.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public preferencesdialog _contractformdialog = null;
    public IME _ime = null;
    public PanelWrapper _settingspnl = null;
    /**
     * Set only when the user confirms the dialog and a template's text matches the chosen value;
     * otherwise it keeps its earlier value.
     */
    public int _currenttemplateid = 0;
    public PanelWrapper _mapmlsfieldspnl = null;
    /**
     * Cleared and refilled on every run, with each row keyed by the template field's `fieldID`.
     */
    public customlistview _mlsmaplistview = null;
    public main _main = null;

/*
 * Resumable routine that fetches the available templates, lets the user pick one,
 * loads that template's fields, the MLS field list and the saved MLS map, and then
 * fills the MLS mapping list.
 */
public static class ResumableSub_SelectTemplateForMap extends BA.ResumableSub {

public ResumableSub_SelectTemplateForMap(com.syviren.contracts parent) {
this.parent = parent;
}
/**
 * Outer instance whose dialog, list view, loading helpers and `main` reference every state uses.
 */
com.syviren.contracts parent;
Map _data = null;
anywheresoftware.b4a.objects.collections.List _dropdownlist = null;
anywheresoftware.b4a.objects.collections.List _originallist = null;
com.syviren.httpjob _fillcontractsgettemplatesjob = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.List _templateslist = null;
anywheresoftware.b4a.objects.collections.JSONParser _templatesjson = null;
Map _template = null;
int _result = 0;
String _templateid = "";
com.syviren.httpjob _gettemplatesfieldsjob = null;
anywheresoftware.b4a.objects.collections.List _templatefieldslist = null;
anywheresoftware.b4a.objects.collections.Map _retmap = null;
com.syviren.httpjob _mlsfieldsjob = null;
anywheresoftware.b4a.objects.collections.List _mlsfieldsdropdownlist = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _mlsfieldslist = null;
anywheresoftware.b4a.objects.collections.Map _mlsfieldmap = null;
Object _key = null;
com.syviren.httpjob _mlsmapjob = null;
anywheresoftware.b4a.objects.collections.Map _fieldmap = null;
/**
 * Loop collections, positions and lengths are fields rather than locals so each loop can continue
 * after a `return` and a later `resume` call.
 */
BA.IterableList group25;
int index25;
int groupLen25;
BA.IterableList group35;
int index35;
int groupLen35;
BA.IterableList group83;
int index83;
int groupLen83;
BA.IterableList group84;
int index84;
int groupLen84;
BA.IterableList group125;
int index125;
int groupLen125;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each `break` re-enters the switch with the new `state`, so execution hops between cases
    // until a case returns to wait or `state` becomes -1.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._show_loading();
// The dialog is 95% of the settings panel's width and 200 dip high.
parent._contractformdialog._initialize(ba,parent._root,"Select Template",(int) (parent._settingspnl.getWidth()*0.95),parent.__c.DipToCurrent((int) (200)));
// title bar colour as ARGB
parent._contractformdialog._dialog._titlebarcolor = -13748660;
parent._xui.SetDataFolder("preferences");
_data = new Map();
// Starts empty and is filled only with the `Template` entry that the dialog edits in place.
_data = parent.__c.createMap((Object[])(new Object[]{}));
_dropdownlist = new anywheresoftware.b4a.objects.collections.List();
_originallist = new anywheresoftware.b4a.objects.collections.List();
_dropdownlist.Initialize();
_originallist.Initialize();
_fillcontractsgettemplatesjob = new com.syviren.httpjob();
_fillcontractsgettemplatesjob._initialize(ba,"SyviRenGetTemplatesjob",parent);
_fillcontractsgettemplatesjob._download2("https://formsvc.example/api/contracts/get/available-templates",new String[]{"pageSize",BA.NumberToString(20)});
// The bearer token comes from `main`, and the header is attached to the request before the routine
// yields.
_fillcontractsgettemplatesjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
// Pattern used for every request: register the wait, set the resume state and return, then the
// next `resume` call delivers the finished job in `result[0]`.
parent.__c.WaitFor("jobdone", ba, this, _fillcontractsgettemplatesjob);
this.state = 109;
return;
case 109:
this.state = 1;
_fillcontractsgettemplatesjob = (com.syviren.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 108;
if (_fillcontractsgettemplatesjob._success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 107;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _fillcontractsgettemplatesjob._getstring();
_templateslist = new anywheresoftware.b4a.objects.collections.List();
_templateslist.Initialize();
 if (true) break;

case 4:
//if
this.state = 105;
// An empty body skips the dialog entirely and falls through to state 108, which only releases the
// job and removes the loading view.
if (_strreturn.equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//try
this.state = 104;
// `catchState` 103 routes any exception in these states to the outer handler, which shows the
// Error 644 message.
this.catchState = 103;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 103;
_templatesjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_templatesjson.Initialize(_strreturn);
_templateslist = new anywheresoftware.b4a.objects.collections.List();
// The body must be a top-level JSON array; anything else throws and lands in state 103.
_templateslist = _templatesjson.NextArray();
 if (true) break;

case 10:
//for
this.state = 13;
_template = new Map();
group25 = _templateslist;
index25 = 0;
groupLen25 = group25.getSize();
this.state = 110;
if (true) break;

case 110:
//for
this.state = 13;
if (index25 < groupLen25) {
this.state = 12;
_template = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group25.Get(index25)));
}if (true) break;

case 12:
this.state = 111;
// Only each template's `text` goes into the dropdown, so its `value` must be found again later by
// matching the chosen text.
_dropdownlist.Add(_template.Get((Object)("text")));
 if (true) break;
case 111:
this.state = 110;
index25 = index25 + 1 ;
if (true) break;

case 13:
this.state = 14;
;
// Preset value shown before the user picks; it is also what is compared later if the user confirms
// without changing it.
_data.Put((Object)("Template"),(Object)("Select Template"));
parent._contractformdialog._addshortoptionsitem("Template","Template",_dropdownlist);
parent._remove_loading();
parent.__c.WaitFor("complete", ba, this, parent._contractformdialog._showdialog(_data,"OK","CANCEL"));
this.state = 112;
return;
case 112:
this.state = 14;
// The dialog's response code, compared with `DialogResponse_Positive`; any other response skips
// everything up to state 101, including all later requests.
_result = (Integer) result[0];
;
parent._ime.HideKeyboard(ba);
parent._show_loading();
if (true) break;

case 14:
//if
this.state = 101;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
//for
this.state = 24;
_template = new Map();
group35 = _templateslist;
index35 = 0;
groupLen35 = group35.getSize();
this.state = 113;
if (true) break;

case 113:
//for
this.state = 24;
if (index35 < groupLen35) {
this.state = 19;
_template = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group35.Get(index35)));
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 23;
// The loop does not stop at a match, so if two templates share a text, say ids 3 then 7, the later
// one (7) is kept.
if ((_template.Get((Object)("text"))).equals(_data.Get((Object)("Template")))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_templateid = BA.ObjectToString(_template.Get((Object)("value")));
// Parsing as a double accepts both `12` and `12.0`, and the cast then keeps 12.
parent._currenttemplateid = (int) (Double.parseDouble(_templateid));
 if (true) break;

case 23:
this.state = 114;
;
 if (true) break;
case 114:
this.state = 113;
index35 = index35 + 1 ;
if (true) break;

case 24:
this.state = 25;
;
_gettemplatesfieldsjob = new com.syviren.httpjob();
_gettemplatesfieldsjob._initialize(ba,"GetTemplatesFieldsjob",parent);
// `_templateid` is the string form of the matched `value`; if nothing matched, it is still the
// empty string it was initialised with.
_gettemplatesfieldsjob._download2("https://formsvc.example/api/contract-templates/get/"+_templateid+"/form",new String[]{"pageSize",BA.NumberToString(20)});
_gettemplatesfieldsjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
parent.__c.WaitFor("jobdone", ba, this, _gettemplatesfieldsjob);
this.state = 115;
return;
case 115:
this.state = 25;
_gettemplatesfieldsjob = (com.syviren.httpjob) result[0];
;
if (true) break;

case 25:
//if
this.state = 42;
// A failed or empty response shows a message but does not stop the flow; the MLS requests still
// run and `_templatefieldslist` stays an empty list.
if (_gettemplatesfieldsjob._success==parent.__c.True) { 
this.state = 27;
}else {
this.state = 41;
}if (true) break;

case 27:
this.state = 28;
_strreturn = "";
_strreturn = _gettemplatesfieldsjob._getstring();
_templatefieldslist = new anywheresoftware.b4a.objects.collections.List();
_templatefieldslist.Initialize();
 if (true) break;

case 28:
//if
this.state = 39;
if (_strreturn.equals("") == false) { 
this.state = 30;
}else {
this.state = 38;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
//try
this.state = 36;
this.catchState = 35;
this.state = 33;
if (true) break;

case 33:
this.state = 36;
this.catchState = 35;
_templatesjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_templatesjson.Initialize(_strreturn);
_retmap = new anywheresoftware.b4a.objects.collections.Map();
_retmap = _templatesjson.NextObject();
_templatefieldslist = new anywheresoftware.b4a.objects.collections.List();
// The template form is a JSON object whose `fields` array holds one map per field.
_templatefieldslist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_retmap.Get((Object)("fields"))));
 if (true) break;

case 35:
this.state = 36;
// Resetting to 103 after an inner catch sends later exceptions back to the outer handler instead
// of this one.
this.catchState = 103;
parent._showmsgbox("Something went wrong, please try again. Error 645","Oops!");
 if (true) break;

case 36:
this.state = 39;
this.catchState = 103;
;
 if (true) break;

case 38:
this.state = 39;
parent._showmsgbox("Something went wrong, please try again. Error 500","Oops!");
 if (true) break;

case 39:
this.state = 42;
;
 if (true) break;

case 41:
this.state = 42;
parent._showmsgbox("Something went wrong, please try again. Error 501","Oops!");
 if (true) break;

case 42:
this.state = 43;
;
// Released before the next job is created, whichever branch was taken.
_gettemplatesfieldsjob._release();
_mlsfieldsjob = new com.syviren.httpjob();
_mlsfieldsjob._initialize(ba,"MLSASearchByID",parent);
// The MLS id and API key and secret come from `main` and travel as query parameters.
_mlsfieldsjob._download2("https://api.listingdata.example/Get_MLSFields.asp",new String[]{"idMLS",parent._main._idmls,"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
parent.__c.WaitFor("jobdone", ba, this, _mlsfieldsjob);
this.state = 116;
return;
case 116:
this.state = 43;
_mlsfieldsjob = (com.syviren.httpjob) result[0];
;
if (true) break;

case 43:
//if
this.state = 68;
if (_mlsfieldsjob._success==parent.__c.True) { 
this.state = 45;
}else {
this.state = 67;
}if (true) break;

case 45:
this.state = 46;
_strreturn = "";
_strreturn = _mlsfieldsjob._getstring();
// Re-initialises the shared property-detail collection in `main` as soon as a successful response
// arrives, before its body is checked.
parent._main._mlspropertydetail.Initialize();
 if (true) break;

case 46:
//if
this.state = 65;
if (_strreturn.equals("") == false) { 
this.state = 48;
}else {
this.state = 64;
}if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
//try
this.state = 62;
this.catchState = 61;
this.state = 51;
if (true) break;

case 51:
this.state = 52;
this.catchState = 61;
_mlsfieldsdropdownlist = new anywheresoftware.b4a.objects.collections.List();
_mlsfieldsdropdownlist.Initialize();
// Gives the MLS dropdown a blank first choice ahead of the field names.
_mlsfieldsdropdownlist.Add((Object)(""));
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_mlsfieldslist = new anywheresoftware.b4a.objects.collections.List();
_mlsfieldslist = _jp.NextArray();
 if (true) break;

case 52:
//for
this.state = 59;
_mlsfieldmap = new Map();
group83 = _mlsfieldslist;
index83 = 0;
groupLen83 = group83.getSize();
this.state = 117;
if (true) break;

case 117:
//for
this.state = 59;
if (index83 < groupLen83) {
this.state = 54;
_mlsfieldmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group83.Get(index83)));
}if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
//for
this.state = 58;
// Every key of every object is appended in order, so duplicates repeat. For example,
// `[{"A":1,"B":2},{"A":3}]` yields the entries blank, A, B, A.
group84 = _mlsfieldmap.Keys();
index84 = 0;
groupLen84 = group84.getSize();
this.state = 119;
if (true) break;

case 119:
//for
this.state = 58;
if (index84 < groupLen84) {
this.state = 57;
_key = group84.Get(index84);
}if (true) break;

case 57:
this.state = 120;
_mlsfieldsdropdownlist.Add((Object)(_key));
 if (true) break;
case 120:
this.state = 119;
index84 = index84 + 1 ;
if (true) break;

case 58:
this.state = 118;
;
 if (true) break;
case 118:
this.state = 117;
index83 = index83 + 1 ;
if (true) break;

case 59:
this.state = 62;
;
 if (true) break;

case 61:
this.state = 62;
this.catchState = 103;
parent._showmsgbox("Something went wrong, please try again. Error 646","Oops!");
 if (true) break;

case 62:
this.state = 65;
this.catchState = 103;
;
 if (true) break;

case 64:
this.state = 65;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 502","Oops!");
 if (true) break;

case 65:
this.state = 68;
;
 if (true) break;

case 67:
this.state = 68;
parent._remove_loading();
// Shown when the MLS field request itself fails; the flow still goes on to request the MLS map.
parent._showmsgbox("Please select MLS first for this feature to work.","MLS");
 if (true) break;

case 68:
this.state = 69;
;
_mlsfieldsjob._release();
_mlsmapjob = new com.syviren.httpjob();
_mlsmapjob._initialize(ba,"MLSMap",parent);
// The saved map is requested for this subscriber, MLS and template combination, using the same API
// credentials.
_mlsmapjob._download2("https://mapsvc.example/APIGetMLSMAP.asp",new String[]{"idSubscriber",parent._main._idsubscriber,"idMLS",parent._main._idmls,"idContract_Template",_templateid,"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
parent.__c.WaitFor("jobdone", ba, this, _mlsmapjob);
this.state = 121;
return;
case 121:
this.state = 69;
_mlsmapjob = (com.syviren.httpjob) result[0];
;
if (true) break;

case 69:
//if
this.state = 86;
if (_mlsmapjob._success==parent.__c.True) { 
this.state = 71;
}else {
this.state = 85;
}if (true) break;

case 71:
this.state = 72;
_strreturn = "";
_strreturn = "";
_strreturn = _mlsmapjob._getstring();
 if (true) break;

case 72:
//if
this.state = 83;
if (_strreturn.equals("") == false) { 
this.state = 74;
}else {
this.state = 82;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
//try
this.state = 80;
this.catchState = 79;
this.state = 77;
if (true) break;

case 77:
this.state = 80;
this.catchState = 79;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
// Replaces the shared list in `main` with the parsed array.
parent._main._mlsmaplist = _jp.NextArray();
 if (true) break;

case 79:
this.state = 80;
this.catchState = 103;
parent._showmsgbox("Something went wrong, please try again. Error 647","Oops!");
 if (true) break;

case 80:
this.state = 83;
this.catchState = 103;
;
 if (true) break;

case 82:
this.state = 83;
// An empty body leaves the shared list empty, so it no longer holds an earlier response.
parent._main._mlsmaplist.Clear();
 if (true) break;

case 83:
this.state = 86;
;
 if (true) break;

case 85:
this.state = 86;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 492","Oops!");
 if (true) break;

case 86:
this.state = 87;
;
_mlsmapjob._release();
// Cleared before the loop so rows from a previous template do not remain.
parent._mlsmaplistview._clear();
if (true) break;

case 87:
//for
this.state = 100;
_fieldmap = new Map();
group125 = _templatefieldslist;
index125 = 0;
groupLen125 = group125.getSize();
this.state = 122;
if (true) break;

case 122:
//for
this.state = 100;
if (index125 < groupLen125) {
this.state = 89;
_fieldmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group125.Get(index125)));
}if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
//try
this.state = 99;
this.catchState = 98;
this.state = 92;
if (true) break;

case 92:
this.state = 93;
this.catchState = 98;
if (true) break;

case 93:
//if
this.state = 96;
// Only fields whose `field_Type` is exactly `TEXT` get a row; other types are skipped silently.
if ((_fieldmap.Get((Object)("field_Type"))).equals((Object)("TEXT"))) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
// Each row is built at the list view's current width, with the MLS dropdown entries gathered
// above, and keyed by `fieldID`.
parent._mlsmaplistview._add(parent._createmlsmapitem(_fieldmap,parent._mlsmaplistview._asview().getWidth(),_mlsfieldsdropdownlist),_fieldmap.Get((Object)("fieldID")));
 if (true) break;

case 96:
this.state = 99;
;
 if (true) break;

case 98:
this.state = 99;
// Each field has its own catch that logs and moves on to the next field, so one bad field map does
// not abort the whole list.
this.catchState = 103;
parent.__c.LogImpl("041550066","Faled",0);
 if (true) break;

case 99:
this.state = 123;
this.catchState = 103;
;
 if (true) break;
case 123:
this.state = 122;
index125 = index125 + 1 ;
if (true) break;

case 100:
this.state = 101;
;
// Reached only after a confirmed dialog, once the list has been rebuilt.
parent._mapmlsfieldspnl.setVisible(parent.__c.True);
 if (true) break;

case 101:
this.state = 104;
;
 if (true) break;

case 103:
this.state = 104;
// With `catchState` 0, an exception thrown from here on is rethrown by the handler at the bottom
// rather than caught again.
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 644","Oops!");
 if (true) break;

case 104:
this.state = 105;
this.catchState = 0;
;
 if (true) break;

case 105:
this.state = 108;
;
 if (true) break;

case 107:
this.state = 108;
parent._remove_loading();
// Shown when the template list request fails.
parent._showmsgbox("Please go to formsvc.example to create your templates or email support@formsvc.example","Templates Error!");
 if (true) break;

case 108:
this.state = -1;
;
// Every path ends here, so the first job is always released and the loading view removed, even if
// a branch already removed it.
_fillcontractsgettemplatesjob._release();
parent._remove_loading();
if (true) break;

            }
        } catch (Exception e0) {
            // `catchState` 0 means no try block is active, so the exception leaves `resume`;
            // otherwise the routine jumps to the recorded catch state.
            if (this.catchState == 0) {
                throw e0;
            }
            this.state = this.catchState;
            // Stores the exception so that catch states can read it.
            ba.setLastException(e0);
        }
    }
    }

}
}
