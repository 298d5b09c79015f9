/*
 * Drives the contract-filling screens. It posts edited form fields for a contract, opens a
 * document's edit page in the web view, and looks up team contacts as an email field is typed.
 * Each network step is a resumable state machine: resume runs from state 0, starts an httpjob
 * authorised with the token held in main, suspends with WaitFor on "jobdone", and resumes at a
 * later state with the finished job in result[0]. The panels, lists and flags here are shared by
 * all these routines, which toggle panel visibility to switch screens. Parse failures are routed
 * through catchState to a message-box state rather than thrown.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * Keeps its views, lists and flags as public fields, so the resumable subs below reach them
 * through their parent reference.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public customlistview _documentslistview = null;
    public PanelWrapper _fillcontractslistpnl = null;
    public PanelWrapper _documentspnl = null;
    public PanelWrapper _documentviewpnl = null;
    public PanelWrapper _autocompletepnl = null;
    /**
     * Emptied each time PostChanges gets a successful response, before that response is parsed.
     */
    public List _fieldslist = null;
    /**
     * This list and the documents list are emptied by the document-click routine once its request
     * succeeds.
     */
    public List _folderslist = null;
    public List _documentslist = null;
    public WebViewWrapper _webview1 = null;
    public PanelWrapper _countyrecordspnl = null;
    public PanelWrapper _pnlblur = null;
    public PanelWrapper _pnlleft = null;
    public PanelWrapper _settingspnl = null;
    public PanelWrapper _mlspnl = null;
    public PanelWrapper _checklistpnl = null;
    /**
     * Set to false once changes are posted and the documents screen is shown.
     */
    public boolean _ismlscontract = false;
    public LabelWrapper _headertitlelbl = null;
    public ButtonWrapper _addupdatepersonbtn = null;
    /**
     * While true, the TextChanged routine skips its search; that routine always clears the flag on
     * exit.
     */
    public boolean _emailtableclicked = false;
    public PanelWrapper _termsprivacypnl = null;
    public PanelWrapper _teamlistpnl = null;
    /**
     * Source of the bearer token and the current contract id and name, and the place where the
     * chosen document id is stored.
     */
    public main _main = null;

        /**
         * Plain record for one contact suggestion; Initialize sets IsInitialized and every text
         * field to an empty string, so a fresh record never holds null text.
         */
        public static class _contactdata{
		public boolean IsInitialized;
		public String email;
		public String Id;
		public String name;
		public String phone;
		public void Initialize() {
			IsInitialized = true;
			email = "";
			Id = "";
			name = "";
			phone = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Posts a JSON string of changed field values for one contract and, when the server reports
 * success, returns to the documents screen; locals are fields so they survive the WaitFor
 * suspension between state 0 and state 23.
 */
public static class ResumableSub_SyviRen_Contracts_PostChanges extends BA.ResumableSub {
public ResumableSub_SyviRen_Contracts_PostChanges(com.syviren.contracts parent,long _contractid,String _jsonstr) {
this.parent = parent;
this._contractid = _contractid;
this._jsonstr = _jsonstr;
}
com.syviren.contracts parent;
long _contractid;
String _jsonstr;
StringUtils _su = null;
httpjob _fillcontractsupdatefieldsjob = null;
String _strreturn = "";
JSONParser _fieldsrecordjson = null;
Map _fieldsroot = null;
List _fieldslisttemp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_su = new StringUtils();
parent.__c.LogImpl("08978436","SyviRen_Contracts_PostChanges: "+BA.NumberToString(_contractid),0);
parent.__c.LogImpl("08978437","JsonStr: "+_jsonstr,0);
// URL-encodes the JSON so characters such as & and = inside it cannot split the form body built as
// jsonObjStr=...; the next log shows the encoded text.
_jsonstr = _su.EncodeUrl(_jsonstr,"UTF8");
parent.__c.LogImpl("08978440","JsonStr: "+_jsonstr,0);
// The loading overlay is removed only in the success branch and the HTTP-failure branch.
parent._show_loading();
_fillcontractsupdatefieldsjob = new httpjob();
_fillcontractsupdatefieldsjob._initialize(ba,"SyviRenUpdateFields",parent);
_fillcontractsupdatefieldsjob._poststring("https://formdesk.example/api/contracts/update/"+BA.NumberToString(_contractid)+"/form/fields","jsonObjStr="+_jsonstr);
// The header is added to the prepared request before the sub yields at WaitFor, so it goes out
// with the post.
_fillcontractsupdatefieldsjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_fillcontractsupdatefieldsjob));
// Returning here suspends the routine; when the job finishes, resume is called again at state 23
// with the job in result[0].
this.state = 23;
return;
case 23:
this.state = 1;
_fillcontractsupdatefieldsjob = (httpjob) result[0];
// break leaves the switch and the while loop then runs the state just set; every case ends this
// way.
if (true) break;

case 1:
this.state = 22;
// Only a successful job leads to parsing; any HTTP failure goes to state 21.
if (_fillcontractsupdatefieldsjob._success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _fillcontractsupdatefieldsjob._getstring();
if (true) break;

case 4:
this.state = 19;
// An empty body skips parsing and goes straight to releasing the job.
if (_strreturn.equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
// start of the guarded parsing block; errors continue at state 17
this.state = 7;
this.catchState = 17;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 17;
_fieldsrecordjson = new JSONParser();
_fieldsrecordjson.Initialize(_strreturn);
_fieldsroot = new Map();
_fieldslisttemp = new List();
_fieldslisttemp.Initialize();
// Empties the shared fields list whatever the response turns out to contain.
parent._fieldslist.Initialize();
_fieldsroot = new Map();
_fieldsroot = _fieldsrecordjson.NextObject();
if (true) break;

case 10:
this.state = 15;
// The root object must carry success equal to true; if the key is absent, Get gives null and the
// equals call throws, which lands in state 17 instead of state 12.
if (!(_fieldsroot.Get((Object)("success"))).equals((Object)(parent.__c.True))) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent._showmsgbox("Something went wrong, please try again. Error 411","Oops!");
 if (true) break;

case 14:
this.state = 15;
parent._documentspnl.setVisible(parent.__c.True);
parent._fillcontractslistpnl.setVisible(parent.__c.False);
parent._documentviewpnl.setVisible(parent.__c.False);
parent._autocompletepnl.setVisible(parent.__c.False);
parent._countyrecordspnl.setVisible(parent.__c.False);
parent._pnlleft.setVisible(parent.__c.False);
// Mirrors the left panel, which was just hidden, so the blur overlay is hidden with it.
parent._pnlblur.setVisible(parent._pnlleft.getVisible());
parent._mlspnl.setVisible(parent.__c.False);
parent._checklistpnl.setVisible(parent.__c.False);
parent._settingspnl.setVisible(parent.__c.False);
parent._teamlistpnl.setVisible(parent.__c.False);
parent._termsprivacypnl.setVisible(parent.__c.False);
parent._headertitlelbl.setText(BA.ObjectToCharSequence(parent._main._currentcontractname));
parent._ismlscontract = parent.__c.False;
parent._remove_loading();
// Reloads the documents of the contract held in main rather than the contractid passed in.
parent._show_contractdocuments(BA.NumberToString(parent._main._currentcontractid));
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 508","Oops!");
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 412","Oops!");
 if (true) break;

case 22:
this.state = -1;
// Reached from every path, so the job is released once per call.
_fillcontractsupdatefieldsjob._release();
if (true) break;

            }
    } catch (Exception e) {
        // With catchState 0 no handler is active and the exception propagates; otherwise resume
        // jumps to the handler state and records the exception on ba.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
        }
    }
}
/**
 * Handles a tap on a document name: asks the server for that document's edit link, loads it into
 * the web view, then shows the document view panel.
 */
public static class ResumableSub_FillContractDocNameLbl_Click extends BA.ResumableSub {
public ResumableSub_FillContractDocNameLbl_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
int _index = 0;
String _value = "";
httpjob _fillcontractseditpdfjob = null;
String _strreturn = "";
JSONParser _jp = null;
Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._show_loading();
// Sender is the tapped view; the list view maps it back to its item index, and the value stored
// with that item is the document id used in the request path.
_index = parent._documentslistview._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba))));
_value = BA.ObjectToString(parent._documentslistview._getvalue(_index));
_fillcontractseditpdfjob = new httpjob();
_fillcontractseditpdfjob._initialize(ba,"SyviRenEditPDFjob",parent);
// Sends pageSize=20 as a query parameter alongside the document path.
_fillcontractseditpdfjob._download2("https://formdesk.example/api/contracts/"+BA.NumberToString(parent._main._currentcontractid)+"/"+_value+"/get-edit-uri",new String[]{"pageSize",BA.NumberToString(20)});
_fillcontractseditpdfjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_fillcontractseditpdfjob));
this.state = 19;
return;
case 19:
this.state = 1;
_fillcontractseditpdfjob = (httpjob) result[0];
if (true) break;

case 1:
this.state = 18;
if (_fillcontractseditpdfjob._success==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _fillcontractseditpdfjob._getstring();
// Both shared lists are emptied once the request succeeds, before the body is checked.
parent._folderslist.Initialize();
parent._documentslist.Initialize();
if (true) break;

case 4:
this.state = 17;
if (_strreturn.equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
// start of the guarded parsing block; errors continue at state 15
this.state = 7;
this.catchState = 15;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 15;
_jp = new JSONParser();
_jp.Initialize(_strreturn);
_m = new Map();
_m = _jp.NextObject();
if (true) break;

case 10:
this.state = 13;
// Without edit_url the web view keeps its page and main's document id is left unchanged.
if (_m.ContainsKey((Object)("edit_url"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._webview1.LoadUrl(BA.ObjectToString(_m.Get((Object)("edit_url"))));
// Saved only once the edit page has been loaded.
parent._main._currentdocumentid = _value;
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
// A parse error only removes the overlay; no message is shown.
this.catchState = 0;
parent._remove_loading();
if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
// State 18 runs on every path, including a failed request, so the document view panel is always
// shown at the end.
parent._fillcontractslistpnl.setVisible(parent.__c.False);
parent._documentspnl.setVisible(parent.__c.False);
parent._fillcontractslistpnl.setVisible(parent.__c.False);
parent._documentviewpnl.setVisible(parent.__c.True);
parent._remove_loading();
if (true) break;

            }
    } catch (Exception e) {
        // Same routing as in PostChanges, with state 15 as the only handler.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
        }
    }
}
/**
 * Searches the contract's team people as the email text changes and hands the matches to the
 * suggestion list.
 */
public static class ResumableSub_EmailTxt_TextChanged extends BA.ResumableSub {
public ResumableSub_EmailTxt_TextChanged(com.syviren.contracts parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
com.syviren.contracts parent;
String _old;
String _new;
httpjob _getcontactaddpersonjob = null;
String _urlstr = "";
String _strreturn = "";
List _pds = null;
JSONParser _jp = null;
List _predictions = null;
Map _pred = null;
_contactdata _pd = null;
BA.IterableList group19;
int index19;
int groupLen19;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// search only while typing a new contact and not right after picking one from the list
this.state = 22;
// Needs at least three characters: "jo" does nothing and "joh" searches; a button labelled Create
// or Update, or the click flag, also skips the request.
if (_new.length()>2 && parent._addupdatepersonbtn.getText().equals("Create") == false && parent._addupdatepersonbtn.getText().equals("Update") == false && parent._emailtableclicked==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.LogImpl("040632324","Name: "+_new,0);
_getcontactaddpersonjob = new httpjob();
_getcontactaddpersonjob._initialize(ba,"GetContactAddPersonJob",parent);
_urlstr = "https://formdesk.example/api/contracts/"+BA.NumberToString(parent._main._currentcontractid)+"/get/team-people";
// The search text is sent in lowercase as the searchtxt query parameter.
_getcontactaddpersonjob._download2(_urlstr,new String[]{"searchtxt",_new.toLowerCase()});
_getcontactaddpersonjob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_getcontactaddpersonjob));
this.state = 23;
return;
case 23:
this.state = 4;
_getcontactaddpersonjob = (httpjob) result[0];
if (true) break;

case 4:
this.state = 21;
if (_getcontactaddpersonjob._success==parent.__c.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_strreturn = "";
_strreturn = _getcontactaddpersonjob._getstring();
if (true) break;

case 7:
this.state = 20;
if (_strreturn.equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
// start of the guarded parsing block; errors continue at state 18
this.state = 10;
this.catchState = 18;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
this.catchState = 18;
_pds = new List();
_pds.Initialize();
_jp = new JSONParser();
// Parses the job text again; it is the same text already held in _strreturn.
_jp.Initialize(_getcontactaddpersonjob._getstring());
_predictions = new List();
// The response root must be a JSON array of objects; any other shape throws and ends at state 18.
_predictions = _jp.NextArray();
if (true) break;

case 13:
//for
this.state = 16;
_pred = new Map();
group19 = _predictions;
index19 = 0;
// The size is read once; states 24, 15 and 25 then test, build one contact and increment, so with
// 2 predictions indexes 0 and 1 are visited before state 16.
groupLen19 = group19.getSize();
this.state = 24;
if (true) break;

case 15:
this.state = 25;
_pd = new _contactdata();
_pd.Initialize();
// Each object's id, email, phone and name keys are copied as text into a fresh record.
_pd.Id = BA.ObjectToString(_pred.Get((Object)("id")));
_pd.email = BA.ObjectToString(_pred.Get((Object)("email")));
_pd.phone = BA.ObjectToString(_pred.Get((Object)("phone")));
_pd.name = BA.ObjectToString(_pred.Get((Object)("name")));
_pds.Add((Object)(_pd));
 if (true) break;

case 16:
this.state = 19;
// The lowercased search text is passed too, matching what was sent to the server.
parent._additemstocontactslist(_pds,_new.toLowerCase());
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 643","Oops!");
if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
// Reached only after a request was started; when the search is skipped, control goes straight to
// state 22, where the job is still null.
_getcontactaddpersonjob._release();
 if (true) break;

case 22:
this.state = -1;
// Cleared on every exit, so a row click suppresses only the next text change.
parent._emailtableclicked = parent.__c.False;
if (true) break;

case 24:
//for
this.state = 16;
if (index19 < groupLen19) {
this.state = 15;
// Each element is wrapped as a Map so its keys can be read in state 15.
_pred = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group19.Get(index19))));}
if (true) break;

case 25:
this.state = 24;
index19++;
if (true) break;

            }
    } catch (Exception e) {
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
        }
    }
}
/**
 * Holds the state for the form display routine as fields (data maps, date parts, dropdown lists,
 * JSON strings and group/index/groupLen loop triplets) so they persist across suspensions; its
 * resume performs no steps, so none of these fields is assigned here.
 */
public static class ResumableSub_DisplayForm extends BA.ResumableSub {
public ResumableSub_DisplayForm(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
Map _data = null;
Map _databefore = null;
List _yesnolist = null;
String _fieldfor = "";
Map _field = null;
String _dateday = "";
String _datemonth = "";
String _dateyear = "";
long _fielddate = 0L;
List _dropdownlist = null;
List _originallist = null;
String _fieldname = "";
JSONParser _parser = null;
boolean _firstoption = false;
Map _option = null;
Map _option2 = null;
httpjob _mlsmapjob = null;
String _strreturn = "";
JSONParser _jp = null;
Map _mlsmap = null;
int _result = 0;
boolean _firstfield = false;
boolean _firstdropdownfield = false;
String _jsonstr = "";
String _dropdownjsonstr = "";
boolean _changed = false;
boolean _dropdownchanged = false;
String _valuebefore = "";
String _valueafter = "";
String _datebefore = "";
String _dateafter = "";
String _dropdownbefore = "";
String _dropdownafter = "";
List _dropdownlist2 = null;
List _originallist2 = null;
JSONParser _parser2 = null;
String _dropdownfieldid = "";
String _dropdownfieldfor = "";
String _finaljosonstr = "";
BA.IterableList group12;
int index12;
int groupLen12;
BA.IterableList group68;
int index68;
int groupLen68;
BA.IterableList group114;
int index114;
int groupLen114;
BA.IterableList group161;
int index161;
int groupLen161;
BA.IterableList group248;
int index248;
int groupLen248;

@Override
public void resume(BA ba, Object[] result) throws Exception{
}
}
}
