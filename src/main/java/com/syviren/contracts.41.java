/*
 * Calls a remote contracts service and updates the contract screen with the results. Each nested
 * class holds the locals of one resumable sub plus a state number. Its resume method runs a switch
 * loop that moves from state to state, returns at Common.WaitFor, and is called again with the
 * finished httpjob in result[0]. Results go back into the owning contracts instance's lists, list
 * view and header label, and into static fields on main. Every request first shows the loading
 * indicator, sends a bearer Authorization header built from main._fillcontractstoken, and releases
 * its job in the sub's final state.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * Holds the screen state that the nested subs read and replace through their parent reference; the
 * subs never keep this data themselves.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	/**
	 * GetContracts adds one row per contract here, using that contract's contractID as the item
	 * value.
	 */
	public customlistview _fillcontractslistview = null;
	/**
	 * Replaced on each successful page by the response's contracts array, so it only ever holds
	 * the page loaded last.
	 */
	public List _contractslist = null;
	/**
	 * Re-initialized, together with _documentslist, each time a contracts page comes back
	 * successfully, so earlier contents are dropped.
	 */
	public List _folderslist = null;
	public List _documentslist = null;
	/**
	 * Re-initialized at the start of a successful detail response, then replaced by its folders
	 * array if one is present.
	 */
	public List _currentfolderslist = null;
	public List _currentdocumentslist = null;
	public LabelWrapper _headertitlelbl = null;
	/**
	 * Written when a request starts rather than when it succeeds, so it holds the requested page
	 * even if that request fails.
	 */
	public int _lastpageloaded = 0;
	public main _main = null;

/**
 * Loads one page of contracts, optionally filtered by search text, and appends the rows to the
 * list view.
 */
public static class ResumableSub_SyviRen_Getcontracts extends BA.ResumableSub {
public ResumableSub_SyviRen_Getcontracts(com.syviren.contracts parent,int _pagenumber,String _searchtxt) {
this.parent = parent;
this._pagenumber = _pagenumber;
this._searchtxt = _searchtxt;
}
com.syviren.contracts parent;
int _pagenumber;
String _searchtxt;
httpjob _fillcontractsloginjob = null;
String _strreturn = "";
JSONParser _jp = null;
Map _m = null;
JSONParser _contractrecordjso = null;
Map _contractsroot = null;
Map _contract = null;
/**
 * The loop's group, index and count are fields because the test, body and increment each run as a
 * separate case of the state machine.
 */
BA.IterableList contractsGroup;
int contractIndex;
int contractsCount;

// Each state is one step of the sub; after Wait For, resume is called again with the finished job in result[0].
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // A break only leaves the switch, so the loop runs the next state at once; the method returns
    // only at state -1 or right after WaitFor.
    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
state = 1;
parent._lastpageloaded = _pagenumber;
parent._show_loading();
_fillcontractsloginjob = new httpjob();
_fillcontractsloginjob._initialize(ba,"FillContractscontracts",parent);
// Sends a page size of 20, the search text, sorting by Created descending, and archived contracts
// excluded; the page number is appended to the path.
_fillcontractsloginjob._download2("https://docs-portal.example/api/contracts/get/all/page/"+BA.NumberToString(_pagenumber),new String[]{"pageSize",BA.NumberToString(20),"searchText",_searchtxt,"sortBy","Created","sortOrder","DESC","showArchived","false"});
_fillcontractsloginjob._getrequest().SetHeader("Authorization","Bearer "+main._fillcontractstoken);
// WaitFor subscribes this sub to the job's jobdone event; state is set to 33 before returning, so
// the next resume starts by taking the job from result[0].
Common.WaitFor("jobdone", ba, this, _fillcontractsloginjob);
state = 33;
return;
case 33:
state = 1;
_fillcontractsloginjob = (httpjob) result[0];
if (true) break;

case 1:
state = 32;
// On failure the chain goes 31 then 32, which hides the loading indicator and releases the job.
if (_fillcontractsloginjob._success) { 
state = 3;
}else {
state = 31;
}if (true) break;

case 3:
state = 4;
_strreturn = "";
_strreturn = _fillcontractsloginjob._getstring();
parent._folderslist.Initialize();
parent._documentslist.Initialize();
if (true) break;

case 4:
state = 29;
// An empty body skips parsing and goes straight to 29, which only hides the loading indicator.
if (_strreturn.equals("") == false) { 
state = 6;
}if (true) break;

case 6:
state = 7;
if (true) break;

case 7:
state = 28;
// Setting catchState to 27 makes the catch block below send any exception thrown in states 9
// through 25 to state 27; state 28 sets it back to 0.
this.catchState = 27;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 27;
_jp = new JSONParser();
_jp.Initialize(_strreturn);
_m = new Map();
_m = _jp.NextObject();
if (true) break;

case 10:
state = 25;
// A positive totalContracts lists the rows, a value equal to 0 only hides the loading indicator,
// and anything else shows the response's error_message with error as the title.
if (BA.ObjectToNumber(_m.Get((Object)("totalContracts")))>0) { 
state = 12;
}else if(_m.Get((Object)("totalContracts")).equals((Object)(0))) { 
state = 22;
}else {
state = 24;
}if (true) break;

case 12:
state = 13;
// The body is parsed a second time here to read the root object that holds the contracts array.
_contractrecordjso = new JSONParser();
_contractrecordjso.Initialize(_strreturn);
if (true) break;

case 13:
state = 16;
// Only page 1 clears the list, so later pages are appended; for example, page 2 adds its rows
// under the rows from page 1.
if (_pagenumber==1) { 
state = 15;
}if (true) break;

case 15:
state = 16;
parent._fillcontractslistview._clear();
if (true) break;

case 16:
state = 17;
_contractsroot = new Map();
_contractsroot = _contractrecordjso.NextObject();
parent._contractslist = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_contractsroot.Get((Object)("contracts")))));
if (true) break;

case 17:
state = 20;
_contract = new Map();
contractsGroup = parent._contractslist;
contractIndex = 0;
contractsCount = contractsGroup.getSize();
this.state = 34;
if (true) break;

case 34:
this.state = 20;
// State 34 tests the index, 19 adds a row, and 35 increments the index and returns to 34; once the
// index reaches the count, control goes on to 20.
if (contractIndex < contractsCount) {
this.state = 19;
_contract = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(contractsGroup.Get(contractIndex))));}
if (true) break;

case 35:
this.state = 34;
contractIndex++;
if (true) break;

case 19:
this.state = 35;
// Each row view is built by _createlistitem at the list's current width and a height of 60 dip,
// then wrapped as a B4XView before it is added.
parent._fillcontractslistview._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createlistitem(_contract,parent._fillcontractslistview._getbase().getWidth(),Common.DipToCurrent(60)).getObject())),_contract.Get((Object)("contractID")));
if (true) break;

case 20:
state = 25;
if (true) break;

case 22:
state = 25;
parent._remove_loading();
if (true) break;

case 24:
state = 25;
parent._showmsgbox(BA.ObjectToString(_m.Get((Object)("error_message"))),BA.ObjectToString(_m.Get((Object)("error"))));
if (true) break;

case 25:
state = 28;
if (true) break;

// Reached only from the catch block; it shows a generic message, and the chain 28, 29 then hides
// the loading indicator.
case 27:
state = 28;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 606","Oops!");
if (true) break;

case 28:
state = 29;
this.catchState = 0;
if (true) break;

case 29:
state = 32;
parent._remove_loading();
if (true) break;

case 31:
state = 32;
parent._remove_loading();
if (true) break;

// Every branch ends here, so the job is released exactly once before the sub finishes.
case 32:
state = -1;
_fillcontractsloginjob._release();
if (true) break;
}
        } catch (Exception e) {
            // A catchState of 0 means no try region is active, so the exception is passed on to
            // the caller of resume.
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
 * Fetches one contract's details, sets the current contract name and folder list, then refreshes
 * the document view.
 */
public static class ResumableSub_SyviRen_GetcontractDetail extends BA.ResumableSub {
public ResumableSub_SyviRen_GetcontractDetail(com.syviren.contracts parent,long _contractid) {
this.parent = parent;
this._contractid = _contractid;
}
com.syviren.contracts parent;
long _contractid;
httpjob _fillcontractsgetcontractdetailjob = null;
String _strreturn = "";
JSONParser _jp = null;
Map _m = null;
JSONParser _contractrecordjso = null;
Map _contract = null;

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
Common.LogImpl("08847364","SyviRen_GetcontractDetail: "+BA.NumberToString(_contractid),0);
_fillcontractsgetcontractdetailjob = new httpjob();
_fillcontractsgetcontractdetailjob._initialize(ba,"SyviRenGetcontractDetailjob",parent);
// The contract id is appended to the path, and a pageSize of 20 is sent as a query parameter.
_fillcontractsgetcontractdetailjob._download2("https://docs-portal.example/api/contracts/get/detail/"+BA.NumberToString(_contractid),new String[]{"pageSize",BA.NumberToString(20)});
_fillcontractsgetcontractdetailjob._getrequest().SetHeader("Authorization","Bearer "+main._fillcontractstoken);
Common.WaitFor("jobdone", ba, this, _fillcontractsgetcontractdetailjob);
this.state = 26;
return;
case 26:
this.state = 1;
_fillcontractsgetcontractdetailjob = (httpjob) result[0];
if (true) break;

case 1:
this.state = 25;
if (_fillcontractsgetcontractdetailjob._success) { 
this.state = 3;
}else {
this.state = 24;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _fillcontractsgetcontractdetailjob._getstring();
// Both current lists are emptied before parsing, so a response without folders leaves an empty
// list rather than the previous contract's folders.
parent._currentfolderslist.Initialize();
parent._currentdocumentslist.Initialize();
if (true) break;

case 4:
this.state = 22;
// An empty body goes to 21, which hides the loading indicator and shows an error; it does not call
// the document refresh.
if (_strreturn.equals("") == false) { 
this.state = 6;
}else {
this.state = 21;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 19;
this.catchState = 18;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 18;
_jp = new JSONParser();
_jp.Initialize(_strreturn);
_m = new Map();
_m = _jp.NextObject();
_contractrecordjso = new JSONParser();
_contractrecordjso.Initialize(_strreturn);
_contract = new Map();
// The contract map is the root object of the response, and the keys below are read from it
// directly.
_contract = _contractrecordjso.NextObject();
if (true) break;

case 10:
this.state = 13;
// The name is optional; when present it becomes main._currentcontractname and the header text.
if (_contract.ContainsKey((Object)("name"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
main._currentcontractname = BA.ObjectToString(_contract.Get((Object)("name")));
parent._headertitlelbl.setText(BA.ObjectToCharSequence(main._currentcontractname));
if (true) break;

case 13:
this.state = 16;
if (_contract.ContainsKey((Object)("folders"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._currentfolderslist = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_contract.Get((Object)("folders")))));
if (true) break;

case 16:
this.state = 19;
// State 16 is reached whether or not folders were present, so the document view is always rebuilt
// after a parse that succeeds.
parent._fillcurrentdocumentviwlist();
if (true) break;

case 18:
// Parse or conversion errors from states 9 through 16 land here; this path shows a message but
// does not hide the loading indicator.
this.state = 19;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 607","Oops!");
if (true) break;

case 19:
this.state = 22;
this.catchState = 0;
if (true) break;

case 21:
this.state = 22;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 407","Oops!");
if (true) break;

case 22:
this.state = 25;
if (true) break;

case 24:
this.state = 25;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 408","Oops!");
if (true) break;

// The final state for every path; it releases the job and ends the sub.
case 25:
this.state = -1;
_fillcontractsgetcontractdetailjob._release();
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
 * Shares chosen documents of a contract to email addresses; this sub has no try region, so any
 * exception goes to its caller.
 */
public static class ResumableSub_SyviRen_EmailDocuments extends BA.ResumableSub {
public ResumableSub_SyviRen_EmailDocuments(com.syviren.contracts parent,String _contractid,String _docids,String _emailto) {
this.parent = parent;
this._contractid = _contractid;
this._docids = _docids;
this._emailto = _emailto;
}
com.syviren.contracts parent;
String _contractid;
String _docids;
String _emailto;
httpjob _fillcontractsemaildocsjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
Common.LogImpl("09175042","ContractID: "+_contractid,0);
Common.LogImpl("09175043","DocIds: "+_docids,0);
Common.LogImpl("09175044","EmailTo: "+_emailto,0);
parent._show_loading();
_fillcontractsemaildocsjob = new httpjob();
_fillcontractsemaildocsjob._initialize(ba,"SyviRenEmailDocsjob",parent);
// The body is a form string of ContractID, DocIds and toemailarrstr, built by joining the three
// arguments as they are passed in.
_fillcontractsemaildocsjob._poststring("https://docs-portal.example/api/contracts/share-to-email","ContractID="+_contractid+"&DocIds="+_docids+"&toemailarrstr="+_emailto);
_fillcontractsemaildocsjob._getrequest().SetHeader("Authorization","Bearer "+main._fillcontractstoken);
Common.WaitFor("jobdone", ba, this, _fillcontractsemaildocsjob);
this.state = 7;
return;
case 7:
this.state = 1;
_fillcontractsemaildocsjob = (httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// On success the result box shows "Email Sent" as its title with an empty message.
if (_fillcontractsemaildocsjob._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._remove_loading();
parent._showmsgbox("","Email Sent");
if (true) break;

case 5:
this.state = 6;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 416","Oops!");
if (true) break;

case 6:
this.state = -1;
_fillcontractsemaildocsjob._release();
if (true) break;
}
    }
}
}

/**
 * Creates a contract from a name and an optional template, then loads the new contract's document
 * fields.
 */
public static class ResumableSub_SyviRen_CreateNewContract extends BA.ResumableSub {
public ResumableSub_SyviRen_CreateNewContract(com.syviren.contracts parent,String _contractname,String _prpertyaddress,String _templateid) {
this.parent = parent;
this._contractname = _contractname;
this._prpertyaddress = _prpertyaddress;
this._templateid = _templateid;
}
com.syviren.contracts parent;
String _contractname;
String _prpertyaddress;
String _templateid;
StringUtils _su = null;
httpjob _fillcontractscreatenewjob = null;
String _strreturn = "";
JSONParser _templatesjson = null;
Map _templatesmap = null;
Map _valuesmap = null;
String _contractid = "";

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
// Characters not allowed in a contract name are replaced by "-".
_contractname = _contractname.replace("/","-");
_contractname = _contractname.replace("\\","-");
_contractname = _contractname.replace("#","-");
_contractname = _contractname.replace("(","-");
_contractname = _contractname.replace("~","-");
_contractname = _contractname.replace("!","-");
_contractname = _contractname.replace("@","-");
_contractname = _contractname.replace("$","-");
_contractname = _contractname.replace("*","-");
_contractname = _contractname.replace("%","-");
_contractname = _contractname.replace("^","-");
_contractname = _contractname.replace(":","-");
_contractname = _contractname.replace("|","-");
// For example, "A/B (1)" becomes "A-B -1-" after the slash and both parentheses are replaced.
_contractname = _contractname.replace(")","-");
if (true) break;

case 1:
this.state = 4;
// A null or empty template id is sent as "0".
if (_templateid == null || _templateid.equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_templateid = "0";
if (true) break;

case 4:
this.state = 5;
parent._show_loading();
_fillcontractscreatenewjob = new httpjob();
_fillcontractscreatenewjob._initialize(ba,"SyviRenCreateNewjob",parent);
// Posts the name and template id as multipart fields with a null file list, so the request carries
// fields only.
_fillcontractscreatenewjob._postmultipart("https://docs-portal.example/api/contracts/create-new",Common.createMap(new Object[]{(Object)("Name"),(Object)(_contractname),(Object)("ContractTemplateID"),(Object)(_templateid)}),(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_fillcontractscreatenewjob._getrequest().SetHeader("Authorization","Bearer "+main._fillcontractstoken);
// The timeout is in milliseconds, so 300*1000 gives five minutes for contract creation.
_fillcontractscreatenewjob._getrequest().setTimeout((int) (300*1000));
Common.WaitFor("jobdone", ba, this, _fillcontractscreatenewjob);
this.state = 23;
return;
case 23:
this.state = 5;
_fillcontractscreatenewjob = (httpjob) result[0];
if (true) break;

case 5:
this.state = 22;
if (_fillcontractscreatenewjob._success) { 
this.state = 7;
}else {
// Any failed request is reported as a subscription problem, whatever the real cause of the
// failure.
this.state = 21;
}if (true) break;

case 7:
this.state = 8;
_strreturn = "";
_strreturn = _fillcontractscreatenewjob._getstring();
if (true) break;

case 8:
this.state = 19;
if (_strreturn.equals("") == false) { 
this.state = 10;
}else {
this.state = 18;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 16;
this.catchState = 15;
this.state = 13;
if (true) break;

case 13:
this.state = 16;
this.catchState = 15;
_templatesjson = new JSONParser();
_templatesjson.Initialize(_strreturn);
_templatesmap = new Map();
_templatesmap = _templatesjson.NextObject();
_valuesmap = new Map();
// The new id is read from the CID key inside the response's values object.
_valuesmap = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_templatesmap.Get((Object)("values")))));
_contractid = BA.ObjectToString(_valuesmap.Get((Object)("CID")));
// Parsing through Double lets both "123" and "123.0" give the long 123; a missing or non-numeric
// CID throws and is sent to state 15.
main._currentcontractid = (long)(Double.parseDouble(_contractid));
// The new id is passed on to the document-fields sub; this path does not hide the loading
// indicator itself.
parent._syviren_getdocuemntfields((long)(Double.parseDouble(_contractid)));
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 609","Oops!");
if (true) break;

case 16:
this.state = 19;
this.catchState = 0;
if (true) break;

case 18:
this.state = 19;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 414","Oops!");
if (true) break;

case 19:
this.state = 22;
if (true) break;

case 21:
this.state = 22;
parent._remove_loading();
parent._showmsgbox("You must have a subscription to create contracts. Please go to docs-portal.example. Error 415","Sorry!");
if (true) break;

// Every path ends here, releasing the create job before state -1 ends the sub.
case 22:
this.state = -1;
_fillcontractscreatenewjob._release();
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
}
