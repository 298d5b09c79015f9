/*
 * Holds two resumable routines of the contracts screen. One fetches the people of the current
 * contract and fills the share-to-sign list with a row per person and per assigned role. The other
 * asks for email addresses and emails the checked documents of the documents list. Both are state
 * machines: resume runs until a WaitFor, returns, and is called again with the awaited result, and
 * the state field says which step to continue from. Both show the parent's loading indicator at
 * the start and remove it at the end, and both read the current contract id and other values from
 * the main module.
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

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public customlistview _documentslistview = null;
	public PanelWrapper _fillcontractslistpnl = null;
	public preferencesdialog _contractformdialog = null;
	public IME _ime = null;
	public PanelWrapper _contactspnl;
	/**
	 * Reset on every ShareToSign run, right after a successful download.
	 */
	public List _contactlist;
	public customlistview _contactslistview;
	public customlistview _sharepeoplelistview;
	/**
	 * Replaced on each ShareToSign run by the people array of the server reply.
	 */
	public List _peoplelist;
	public main _main = null;

	/**
	 * Every outcome ends in state 48, which releases the job and removes the loading indicator.
	 * The error messages are 481 for a failed job, 480 for an empty reply, 479 for a reply without
	 * people, and 627 for an exception while the reply is handled.
	 */
	public static class ResumableSub_ShareToSign extends BA.ResumableSub {
		public ResumableSub_ShareToSign(com.syviren.contracts parent) {
			this.parent = parent;
		}
		com.syviren.contracts parent;
		httpjob _contractgetpeoplejob = null;
		String _strreturn = "";
		JSONParser _jp = null;
		Map _replymap = null;
		Map _peoplemap = null;
		String _contract_peopleid = "";
		String _assignto = "";
		String[] _assignedroles = null;
		String _assigntoitem = "";
		/**
		 * The loop variables are fields because each iteration is spread over several states,
		 * handled in separate passes of the switch.
		 */
		BA.IterableList peopleGroup;
		int peopleIndex;
		int peopleCount;
		int rolesIndex;
		int rolesCount;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

		// The outer loop lets the catch block set state to catchState and carry on from the
		// handler state.
		while (true) {
			try {
				while (true) {
					switch (state) {
case -1:
return;

case 0:
this.state = 1;
parent._show_loading();
_contractgetpeoplejob = new httpjob();
_contractgetpeoplejob._initialize(ba,"ContractGetPeoplejob",parent);
// A single GET request with a pageSize of 20. No further pages are fetched here.
_contractgetpeoplejob._download2("https://app.example/api/contracts/"+BA.NumberToString(parent._main._currentcontractid)+"/get/people",new String[]{"pageSize",BA.NumberToString(20)});
_contractgetpeoplejob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
// Returns at once. When the job ends, resume is called again at state 49 with the finished job in
// result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_contractgetpeoplejob));
this.state = 49;
return;
case 49:
this.state = 1;
_contractgetpeoplejob = (httpjob) result[0];
if (true) break;

case 1:
this.state = 48;
if (_contractgetpeoplejob._success) { 
this.state = 3;
}else {
this.state = 47;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _contractgetpeoplejob._getstring();
// The contact list and contacts view are emptied only when the request succeeded. A failed job
// leaves them as they were.
parent._contactlist.Initialize();
parent._contactlist.Clear();
parent._contactslistview._clear();
if (true) break;

case 4:
this.state = 45;
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 44;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// errors while parsing the reply go to state 41
this.state = 42;
this.catchState = 41;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 41;
_jp = new JSONParser();
_jp.Initialize(_strreturn);
parent._sharepeoplelistview._clear();
_replymap = new Map();
_replymap = _jp.NextObject();
if (true) break;

case 10:
this.state = 29;
// A missing people key shows error 479, but state 29 still reads assignedToRoles afterwards.
if (_replymap.ContainsKey((Object)("people"))) { 
this.state = 12;
}else {
this.state = 28;
}if (true) break;

case 12:
this.state = 13;
// Wraps the raw list from the reply so the loop below can walk it by index.
parent._peoplelist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_replymap.Get((Object)("people"))));
if (true) break;

case 13:
this.state = 26;
if (parent._peoplelist.getSize()>0) { 
this.state = 15;
}else {
this.state = 25;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 23;
_peoplemap = new Map();
peopleGroup = parent._peoplelist;
peopleIndex = 0;
peopleCount = peopleGroup.getSize();
this.state = 50;
if (true) break;

case 50:
this.state = 23;
if (peopleIndex < peopleCount) {
this.state = 18;
_peoplemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)peopleGroup.Get(peopleIndex));}
if (true) break;

case 51:
this.state = 50;
peopleIndex++;
if (true) break;

case 18:
this.state = 19;
_contract_peopleid = BA.ObjectToString(_peoplemap.Get((Object)("contract_PeopleID")));
if (true) break;

case 19:
this.state = 22;
// People without a contract_PeopleID get no row. For the others, the id becomes the row's value in
// the list.
if ((_contract_peopleid).equals("") == false) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// Each person row is as wide as the contacts panel and 145 dip tall.
parent._sharepeoplelistview._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createsharepeoplelistitem(_peoplemap,parent._contactspnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(145)).getObject()),_contract_peopleid);
 if (true) break;

case 22:
this.state = 51;
 if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 29;
 if (true) break;

case 28:
this.state = 29;
parent._showmsgbox("Something went wrong, please try again. Error 479","Oops!");
 if (true) break;

case 29:
this.state = 39;
// Without assignedToRoles, no role rows and no trailing empty row are added.
if (_replymap.ContainsKey((Object)("assignedToRoles"))) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_assignto = "";
// Brackets are stripped from the value's text form. For example, "[Signer, Witness]" becomes
// "Signer, Witness", which is then split into two roles.
_assignto = BA.ObjectToString(_replymap.Get((Object)("assignedToRoles")));
_assignto = _assignto.replace("(","");
_assignto = _assignto.replace(")","");
_assignto = _assignto.replace("]","");
_assignto = _assignto.replace("[","");
_assignto = _assignto.trim();
if (true) break;

case 32:
this.state = 35;
// Splits on commas. Any spaces around each part are removed in state 34.
_assignedroles = parent.__c.Regex.Split(",",_assignto);
rolesIndex = 0;
rolesCount = _assignedroles.length;
this.state = 52;
if (true) break;

case 52:
this.state = 35;
if (rolesIndex < rolesCount) {
this.state = 34;
_assigntoitem = _assignedroles[rolesIndex];}
if (true) break;

case 34:
this.state = 53;
_assigntoitem = _assigntoitem.trim();
anywheresoftware.b4a.keywords.Common.LogImpl("039125078",_assigntoitem,0);
// Role rows are 60 dip tall and use the trimmed role text as their value.
parent._sharepeoplelistview._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createaddpeoplelistitem(_assigntoitem,parent._contactspnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(60)).getObject()),_assigntoitem);
 if (true) break;

case 53:
this.state = 52;
rolesIndex++;
if (true) break;

case 35:
this.state = 38;
// Tests the whole stripped string, so an assignedToRoles value with no text adds no extra row.
if ((_assignto.trim()).equals("") == false) { 
this.state = 37;
}if (true) break;

case 37:
// an extra empty entry after the assigned roles
this.state = 38;
parent._sharepeoplelistview._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._createaddpeoplelistitem("",parent._contactspnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(60)).getObject()),"");
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 42;
 if (true) break;

case 41:
this.state = 42;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 627","Oops!");
 if (true) break;

case 42:
this.state = 45;
this.catchState = 0;
 if (true) break;

case 44:
this.state = 45;
parent._showmsgbox("Something went wrong, please try again. Error 480","Oops!");
 if (true) break;

case 45:
this.state = 48;
// On the success path the job is released and the loading indicator removed again in state 48.
parent._remove_loading();
 if (true) break;

case 47:
this.state = 48;
parent._showmsgbox("Something went wrong, please try again. Error 481","Oops!");
 if (true) break;

case 48:
this.state = -1;
_contractgetpeoplejob._release();
parent._remove_loading();
if (true) break;

default:
if (true) break;
					}
				}
			} 
			catch (Exception e) {
				// With catchState 0 no handler is active, so the exception goes to the caller.
				// Otherwise it is stored on ba, and the step jumps to the handler state.
				if (catchState == 0) throw e;
				this.state = catchState;
				ba.setLastException(e);
			}
		}
		}
	}

	/**
	 * Unlike ShareToSign this machine has no catch handling, so any exception leaves resume.
	 */
	public static class ResumableSub_Share extends BA.ResumableSub {
		public ResumableSub_Share(com.syviren.contracts parent) {
			this.parent = parent;
		}
		com.syviren.contracts parent;
		Map _data = null;
		String _initialemails = "";
		int _result = 0;
		String _documents = "";
		boolean _firstdocument = false;
		int _i = 0;
		B4XViewWrapper _p = null;
		B4XViewWrapper _v = null;
		ascheckbox _cbx = null;
		String _documentid = "";
		BA.IterableList viewsGroup;
		int viewsIndex;
		int viewsCount;
		int documentsLimit;
		int documentsStep;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
			switch (state) {
case -1:
return;

case 0:
this.state = 1;
parent._show_loading();
// The dialog is 95% as wide as the contracts list panel and 150 tall.
parent._contractformdialog._initialize(ba,parent._root,"Share By Email",(int) (parent._fillcontractslistpnl.getWidth()*0.95),150);
parent._contractformdialog._dialog._titlebarcolor = -13748660;
B4XViewWrapper.XUI.SetDataFolder("preferences");
_data = new Map();
// Starts from an empty map, so without any known email the dialog opens with no Email value.
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[0]);
parent._contractformdialog._addtextitem("Email","Enter Emails separated by comma");
_initialemails = "";
if (true) break;

case 1:
this.state = 4;
// Prefill rules: only the user email gives that email, both give "user,office", and only the
// office email gives the office email.
if ((parent._main._user_email).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_initialemails = parent._main._user_email;
_data.Put((Object)("Email"),(Object)(_initialemails));
if (true) break;

case 4:
this.state = 9;
if ((parent._main._office_email).equals("") == false && (parent._main._user_email).equals("") == false) { 
this.state = 6;
}else if ((parent._main._office_email).equals("") == false) { 
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_initialemails = parent._main._user_email+","+parent._main._office_email;
_data.Put((Object)("Email"),(Object)(_initialemails));
if (true) break;

case 8:
this.state = 9;
_initialemails = parent._main._office_email;
_data.Put((Object)("Email"),(Object)(_initialemails));
if (true) break;

case 9:
this.state = 10;
parent._remove_loading();
// Hides the loading indicator while the user types. Resume continues at state 39 with the dialog's
// result code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._contractformdialog._showdialog(_data,"OK","CANCEL"));
this.state = 39;
return;
case 39:
this.state = 10;
_result = (Integer) result[0];
parent._ime.HideKeyboard(ba);
parent._show_loading();
if (true) break;

case 10:
this.state = 38;
// -1 is the positive dialog response
if (_result == -1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_documents = "";
_firstdocument = true;
if (true) break;

case 13:
this.state = 32;
documentsStep = 1;
// With an empty documents list the limit is -1, so the loop body never runs and the "select
// documents" message is shown.
documentsLimit = parent._documentslistview._getsize()-1;
_i = 0;
this.state = 40;
if (true) break;

case 40:
this.state = 32;
// The step is always 1 here, so only the ascending test can be true.
if (documentsStep > 0 && _i <= documentsLimit || documentsStep < 0 && _i >= documentsLimit) {
this.state = 15;
}if (true) break;

case 41:
this.state = 40;
_i = _i + documentsStep;
if (true) break;

case 15:
this.state = 16;
_p = new B4XViewWrapper();
_p = parent._documentslistview._getpanel(_i);
if (true) break;

case 16:
this.state = 31;
_v = new B4XViewWrapper();
// Searches every nested view of the item's panel for the checkbox.
viewsGroup = _p.GetAllViewsRecursive();
viewsIndex = 0;
viewsCount = viewsGroup.getSize();
this.state = 42;
if (true) break;

case 42:
this.state = 31;
if (viewsIndex < viewsCount) {
this.state = 18;
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), viewsGroup.Get(viewsIndex));}
if (true) break;

case 43:
this.state = 42;
viewsIndex++;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
// only checkbox views carry the document selection
this.state = 30;
if (_v.getTag() instanceof ascheckbox) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_cbx = (ascheckbox) _v.getTag();
anywheresoftware.b4a.keywords.Common.LogImpl("09568311","CBX.Checked = "+BA.ObjectToString(_cbx._getchecked()),0);
if (true) break;

case 22:
this.state = 29;
// The item's id is appended once for each checked checkbox found in its panel.
if (_cbx._getchecked()) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
// Puts a comma before every id but the first. For example, checked items with values 12 and 15
// give "12,15".
if (_firstdocument == false) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_documents = _documents+",";
if (true) break;

case 28:
this.state = 29;
// The list value stored for item i is used as the document id.
_documentid = BA.ObjectToString(parent._documentslistview._getvalue(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("09568317",_documentid,0);
_documents = _documents+_documentid;
_firstdocument = false;
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 43;
if (true) break;

case 31:
this.state = 41;
if (true) break;

case 32:
this.state = 37;
if ((_documents).equals("") == false) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 37;
parent._show_loading();
// Sends the contract id, the comma-joined ids, and the Email entry of _data as it stands after the
// dialog.
parent._syviren_emaildocuments(BA.NumberToString(parent._main._currentcontractid),_documents,BA.ObjectToString(_data.Get((Object)("Email"))));
if (true) break;

case 36:
this.state = 37;
parent._showmsgbox("Please select documents you would like to share, then click on share.","Share Documents");
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = -1;
// Reached both after Cancel and after sending, so the loading indicator shown in state 39 is
// always removed.
parent._remove_loading();
if (true) break;

default:
if (true) break;
			}
		}
		}
	}
}
