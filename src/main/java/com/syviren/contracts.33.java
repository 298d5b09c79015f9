/*
 * Handles a tap on a checklist entry in a deal's detail list. It reads the entry's id, downloads
 * that checklist, and shows it in a preferences dialog for editing. It then posts the completion
 * flag, notes and required flag back and reloads the deal page. The work runs as a state machine
 * inside resume: each WaitFor stores a resume state and returns, and the next resume call
 * continues from that state with the awaited value in result[0]. The machine reads and replaces
 * fields of the owning contracts instance, mainly the detail list and its current contents.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * Page class whose fields are shared with the resumable click handler below, which reaches them
 * through its parent reference.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * List view whose tapped item supplies the checklist id; the handler finds the item by
	 * converting the event sender view back to an index.
	 */
	public customlistview _dealdetaillistview = null;
	public IME _ime = null;
	public PanelWrapper _dealdetailpnl = null;
	/**
	 * Holds the rows last downloaded for the open deal; the click handler overwrites it with the
	 * fetched checklist array and then scans it for the matching id.
	 */
	public List _currentdealdetaillist = null;
	/**
	 * Deal id handed to _load_dealdetailpage after a successful save so the page reloads the same
	 * deal.
	 */
	public String _currentdealid = "";
	public main _main = null;

	/**
	 * Every local of the click handler is a field so its value survives between resume calls;
	 * group46 and group133 hold the two lists being iterated, with index and length counters.
	 */
	public static class ResumableSub_OpenChecklistBtn_Click extends BA.ResumableSub {
		BA.IterableList group133;
		BA.IterableList group46;
		int groupLen133;
		int groupLen46;
		int index133;
		int index46;
		Map _data = null;
		Map _databefore = null;
		List _yesnolist = null;
		List _tempteamlist = null;
		preferencesdialog _checklistformdialog = null;
		int _index = 0;
		String _checklistid = "";
		int _strstart = 0;
		int _strend = 0;
		String _fieldtype = "";
		httpjob _job3 = null;
		String _strreturn3 = "";
		JSONParser _jp3 = null;
		List _quotes = null;
		Map _checklistmap = null;
		String _tempchecklistid = "";
		String _dialoglabel = "";
		int _result = 0;
		httpjob _job2 = null;
		StringUtils _su = null;
		String _checklistcompletedinput = "";
		String _checklistnote = "";
		String _isrequired = "";
		String _strreturn = "";
		JSONParser _jp = null;
		Map _quot = null;
		String _newid = "";
		contracts parent;

		public ResumableSub_OpenChecklistBtn_Click(contracts parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							this.state = 1;
							_data = new Map();
							_data = Common.createMap(new Object[0]);
							_databefore = new Map();
							_databefore = Common.createMap(new Object[0]);
							_yesnolist = new List();
							_tempteamlist = new List();
							_checklistformdialog = new preferencesdialog();
							// Common.Sender is the view that raised the click; its list index
							// selects the stored value parsed below.
							_index = parent._dealdetaillistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
							_checklistid = BA.ObjectToString(parent._dealdetaillistview._getvalue(_index));
							_strstart = 0;
							_strend = 0;
							// the item value holds the id after "Value" up to the closing bracket
							_strstart = _checklistid.indexOf("Value", 0) + 6;
							_strend = _checklistid.indexOf("]", _strstart);
							_checklistid = _checklistid.substring(_strstart, _strend);
							_fieldtype = "";
							// first character tells the field type, "C" marks a checklist
							_fieldtype = _checklistid.substring(0, 1);
							if (true) break;

						case 1:
							// Entries not starting with "C" go straight to state 87 and end
							// without any request.
							this.state = 87;
							if (_fieldtype.equals("C")) {
								this.state = 3;
							}
							if (true) break;

						case 3:
							this.state = 4;
							// Drops the type letter, so "C42" becomes "42", which is sent as
							// ChecklistID and compared with each downloaded row's id.
							_checklistid = _checklistid.substring(1, _checklistid.length());
							_checklistformdialog._initialize(ba, parent._root, "Scroll down for more..", (int) (parent._dealdetailpnl.getWidth() * 0.95), 600);
							_yesnolist.Initialize();
							_yesnolist.Add("Yes");
							_yesnolist.Add("No");
							_checklistformdialog._dialog._titlebarcolor = -13748660;
							_job3 = new httpjob();
							_job3._initialize(ba, "OneCalendarDayChecklists", parent);
							_job3._download2("https://service.example/APIGetOneChecklist.asp", new String[]{"idSubscriber", main._idsubscriber, "ChecklistID", _checklistid, "API_Key", main._api_key, "API_Secret", main._api_secret});
							// Suspends until the job completes; resume then enters state 88,
							// stores the finished job and continues at state 4.
							Common.WaitFor("jobdone", ba, this, _job3);
							this.state = 88;
							return;

						case 4:
							this.state = 15;
							if (_job3._success == Common.True) {
								this.state = 6;
							} else {
								this.state = 14;
							}
							if (true) break;

						case 6:
							this.state = 7;
							_strreturn3 = "";
							Common.LogImpl("014483528", _job3._getstring(), 0);
							_strreturn3 = _job3._getstring();
							Common.LogImpl("014483530", _strreturn3, 0);
							if (true) break;

						case 7:
							this.state = 12;
							if (_strreturn3.equals("") == false) {
								this.state = 9;
							} else {
								this.state = 11;
							}
							if (true) break;

						case 9:
							this.state = 12;
							_jp3 = new JSONParser();
							_jp3.Initialize(_strreturn3);
							_quotes = new List();
							_quotes = _jp3.NextArray();
							// The downloaded JSON array replaces the parent's list, so the search
							// loop below runs over these rows.
							parent._currentdealdetaillist.Initialize();
							parent._currentdealdetaillist = _quotes;
							if (true) break;

						case 11:
							this.state = 12;
							parent._remove_loading();
							parent._showmsgbox("Something went wrong, please try again. Error 460", "Oops!");
							if (true) break;

						case 12:
							this.state = 15;
							if (true) break;

						case 14:
							this.state = 15;
							parent._remove_loading();
							parent._showmsgbox("Something went wrong, please try again. Error 461", "Oops!");
							if (true) break;

						case 15:
							this.state = 16;
							// Reached on success and on both error paths, so the job is always
							// released. On failure the loop below still runs over whatever the
							// parent list already holds.
							_job3._release();
							if (true) break;

						case 16:
							this.state = 86;
							_checklistmap = new Map();
							// Loop over the rows: state 89 tests the index and wraps the next row,
							// 18 to 85 handle one row, and 90 advances. When the rows run out,
							// state 86 removes the loading indicator.
							group46 = parent._currentdealdetaillist;
							index46 = 0;
							groupLen46 = group46.getSize();
							this.state = 89;
							if (true) break;

						case 18:
							this.state = 19;
							_tempchecklistid = BA.ObjectToString(_checklistmap.Get("id"));
							if (true) break;

						case 19:
							this.state = 85;
							// Ids are trimmed on both sides before comparison. Rows that do not
							// match skip to state 85 and the next index; the loop keeps running
							// after a match.
							if (_tempchecklistid.trim().equals(_checklistid.trim())) {
								this.state = 21;
							}
							if (true) break;

						case 21:
							this.state = 22;
							if (true) break;

						case 22:
							this.state = 25;
							if (parent._dealdetailpnl.getVisible() == Common.True) {
								this.state = 24;
							}
							if (true) break;

						case 24:
							this.state = 25;
							_checklistformdialog._dialog._titlebarcolor = -13748660;
							if (true) break;

						case 25:
							this.state = 26;
							_dialoglabel = "";
							_dialoglabel = BA.ObjectToString(_checklistmap.Get("DealDescription"));
							if (true) break;

						case 26:
							this.state = 29;
							// Keeps the first separator short. Example: a 45-character description
							// becomes its first 40 characters plus "...", 43 characters in all.
							if (_dialoglabel.length() > 40) {
								this.state = 28;
							}
							if (true) break;

						case 28:
							this.state = 29;
							_dialoglabel = _dialoglabel.substring(0, 40) + "...";
							if (true) break;

						case 29:
							this.state = 30;
							// _data supplies the dialog's initial values by key. The keys added as
							// items (ChecklistDescription, Notes, Complete) must match these map
							// keys for the fields to show and return the edited text.
							_data.Put("Checklistid", _checklistmap.Get("id"));
							_databefore.Put("Checklistid", _checklistmap.Get("id"));
							_data.Put("idSubscriber", _checklistmap.Get("idSubscriber"));
							_databefore.Put("idSubscriber", _checklistmap.Get("idSubscriber"));
							_data.Put("idDeal", _checklistmap.Get("idDeal"));
							_databefore.Put("idDeal", _checklistmap.Get("idDeal"));
							_data.Put("idFolder", _checklistmap.Get("idFolder"));
							_databefore.Put("idFolder", _checklistmap.Get("idFolder"));
							_data.Put("DealDescription", _checklistmap.Get("DealDescription"));
							_databefore.Put("DealDescription", _checklistmap.Get("DealDescription"));
							_checklistformdialog._addseparator(_dialoglabel);
							_data.Put("FolderCategory", _checklistmap.Get("FolderCategory"));
							_databefore.Put("FolderCategory", _checklistmap.Get("FolderCategory"));
							_checklistformdialog._addseparator(_checklistmap.Get("FolderCategory"));
							_data.Put("FolderDetail", _checklistmap.Get("FolderDetail"));
							_databefore.Put("FolderDetail", _checklistmap.Get("FolderDetail"));
							_checklistformdialog._addseparator(_checklistmap.Get("FolderDetail"));
							_data.Put("ChecklistDescription", _checklistmap.Get("ChecklistDescription"));
							_databefore.Put("ChecklistDescription", _checklistmap.Get("ChecklistDescription"));
							_checklistformdialog._addmultilinetextitem("ChecklistDescription", "Checklist", 200);
							_data.Put("Notes", _checklistmap.Get("Notes"));
							_databefore.Put("Notes", _checklistmap.Get("Notes"));
							_checklistformdialog._addmultilinetextitem("Notes", "Notes", 200);
							if (true) break;

						case 30:
							this.state = 35;
							// Only a value equal to boolean false gives "No"; any other value,
							// including true, gives "Yes", which matches an entry of _yesnolist
							// for the options item.
							if (_checklistmap.Get("Complete").equals((Object) (Common.False))) {
								this.state = 32;
							} else {
								this.state = 34;
							}
							if (true) break;

						case 32:
							this.state = 35;
							_data.Put("Complete", "No");
							_databefore.Put("Complete", "No");
							if (true) break;

						case 34:
							this.state = 35;
							_data.Put("Complete", "Yes");
							_databefore.Put("Complete", "Yes");
							if (true) break;

						case 35:
							this.state = 40;
							if (_checklistmap.Get("isRequired").equals((Object) (Common.False))) {
								this.state = 37;
							} else {
								this.state = 39;
							}
							if (true) break;

						case 37:
							this.state = 40;
							_data.Put("isRequired", "No");
							_databefore.Put("isRequired", "No");
							if (true) break;

						case 39:
							this.state = 40;
							_data.Put("isRequired", "Yes");
							_databefore.Put("isRequired", "Yes");
							if (true) break;

						case 40:
							this.state = 41;
							_checklistformdialog._addshortoptionsitem("Complete", "Complete", _yesnolist);
							// The loading indicator is removed just before the dialog opens.
							// Resume state 91 then receives the dialog result.
							parent._dealslist_remove_loading();
							Common.WaitFor("complete", ba, this, _checklistformdialog._showdialog(_data, "OK", "CANCEL"));
							this.state = 91;
							return;

						case 41:
							// Any other result, such as cancel, skips the save and goes to state
							// 84, which only removes the loading indicator shown in state 91.
							this.state = 84;
							// -1 is the positive dialog response
							if (_result == -1) {
								this.state = 43;
							}
							if (true) break;

						case 43:
							this.state = 44;
							_job2 = new httpjob();
							_su = new StringUtils();
							// Values are read back from _data after the dialog, so they carry the
							// user's edits; the id comes from the row, not from the tapped item.
							_checklistid = BA.ObjectToString(_data.Get("Checklistid"));
							_checklistid = _su.EncodeUrl(_checklistid, "UTF8");
							_checklistcompletedinput = BA.ObjectToString(_data.Get("Complete"));
							if (true) break;

						case 44:
							this.state = 49;
							// The service receives 1 or 0 rather than Yes or No. Example: choosing
							// "Yes" sends ChecklistCompletedinput=1.
							if (_checklistcompletedinput.equals("Yes")) {
								this.state = 46;
							} else {
								this.state = 48;
							}
							if (true) break;

						case 46:
							this.state = 49;
							_checklistcompletedinput = BA.NumberToString(1);
							if (true) break;

						case 48:
							this.state = 49;
							_checklistcompletedinput = BA.NumberToString(0);
							if (true) break;

						case 49:
							this.state = 50;
							// Each value is URL-encoded before being joined into the form body, so
							// characters such as & or = in notes cannot split the parameters.
							_checklistcompletedinput = _su.EncodeUrl(_checklistcompletedinput, "UTF8");
							_checklistnote = BA.ObjectToString(_data.Get("Notes"));
							_checklistnote = _su.EncodeUrl(_checklistnote, "UTF8");
							_isrequired = BA.ObjectToString(_data.Get("isRequired"));
							if (true) break;

						case 50:
							this.state = 55;
							if (_isrequired.equals("Yes")) {
								this.state = 52;
							} else {
								this.state = 54;
							}
							if (true) break;

						case 52:
							this.state = 55;
							_isrequired = BA.NumberToString(1);
							if (true) break;

						case 54:
							this.state = 55;
							_isrequired = BA.NumberToString(0);
							if (true) break;

						case 55:
							this.state = 56;
							_isrequired = _su.EncodeUrl(_isrequired, "UTF8");
							_job2._initialize(ba, "OneCalendarDayChecklists", parent);
							// The body is sent as form fields; idUser and the key pair come from
							// static fields on main.
							_job2._poststring("https://service.example/APISaveChecklist.asp", "idSubscriber=" + main._idsubscriber + "&idUser=" + main._id + "&Checklistid=" + _checklistid + "&ChecklistCompletedinput=" + _checklistcompletedinput + "&ChecklistNote=" + _checklistnote + "&isRequired=" + _isrequired + "&API_Key=" + main._api_key + "&API_Secret=" + main._api_secret);
							Common.WaitFor("jobdone", ba, this, _job2);
							this.state = 92;
							return;

						case 56:
							this.state = 83;
							if (_job2._success == Common.True) {
								this.state = 58;
							} else {
								this.state = 82;
							}
							if (true) break;

						case 58:
							this.state = 59;
							_strreturn = "";
							Common.LogImpl("014483713", _job2._getstring(), 0);
							_strreturn = _job2._getstring();
							Common.LogImpl("014483715", _strreturn, 0);
							if (true) break;

						case 59:
							this.state = 80;
							if (_strreturn.equals("") == false) {
								this.state = 61;
							} else {
								this.state = 79;
							}
							if (true) break;

						case 61:
							this.state = 62;
							if (true) break;

						case 62:
							this.state = 77;
							// From here to state 77, an exception while parsing or walking the
							// reply sends control to state 76 through the catch block at the end
							// of resume instead of ending the handler.
							this.catchState = 76;
							this.state = 64;
							if (true) break;

						case 64:
							this.state = 65;
							this.catchState = 76;
							_jp = new JSONParser();
							_jp.Initialize(_strreturn);
							_quotes = new List();
							_quotes = _jp.NextArray();
							if (true) break;

						case 65:
							this.state = 74;
							_quot = new Map();
							group133 = _quotes;
							index133 = 0;
							groupLen133 = group133.getSize();
							this.state = 93;
							if (true) break;

						case 67:
							this.state = 68;
							_newid = BA.ObjectToString(_quot.Get("id"));
							if (true) break;

						case 68:
							this.state = 73;
							// A non-empty id in any reply row counts as a successful save and
							// reloads the deal page; an empty id shows the communication error.
							// The check runs once per row.
							if (_newid.equals("") == false) {
								this.state = 70;
							} else {
								this.state = 72;
							}
							if (true) break;

						case 70:
							this.state = 73;
							// Called once for every row with a non-empty id, so a reply with
							// several rows reloads the page several times.
							parent._load_dealdetailpage(parent._currentdealid);
							if (true) break;

						case 72:
							this.state = 73;
							parent._showmsgbox("Communication Error", "Please Try Again!");
							if (true) break;

						case 73:
							this.state = 94;
							if (true) break;

						case 74:
							this.state = 77;
							if (true) break;

						case 76:
							this.state = 77;
							// Resetting catchState to 0 means later exceptions are rethrown by the
							// catch block rather than looping back here.
							this.catchState = 0;
							parent._showmsgbox("Something went wrong, please try again. Error 619", "Oops!");
							if (true) break;

						case 77:
							this.state = 80;
							this.catchState = 0;
							if (true) break;

						case 79:
							this.state = 80;
							parent._remove_loading();
							parent._showmsgbox("Something went wrong, please try again. Error 462", "Oops!");
							if (true) break;

						case 80:
							this.state = 83;
							// Runs after a non-empty reply, whether parsing succeeded or failed,
							// and after an empty reply, but not when the job itself failed.
							parent._showdetailpnl();
							if (true) break;

						case 82:
							this.state = 83;
							parent._remove_loading();
							parent._showmsgbox("Something went wrong, please try again. Error 463", "Oops!");
							if (true) break;

						case 83:
							this.state = 84;
							_job2._release();
							if (true) break;

						case 84:
							this.state = 85;
							parent._remove_loading();
							if (true) break;

						case 85:
							this.state = 90;
							if (true) break;

						case 86:
							this.state = 87;
							parent._remove_loading();
							if (true) break;

						case 87:
							this.state = -1;
							if (true) break;

						case 88:
							this.state = 4;
							_job3 = (httpjob) result[0];
							if (true) break;

						case 89:
							this.state = 86;
							if (index46 < groupLen46) {
								this.state = 18;
								// Each array element is a raw map and must be wrapped in Map
								// before Get can be called on it.
								_checklistmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group46.Get(index46));
							}
							if (true) break;

						case 90:
							this.state = 89;
							index46++;
							if (true) break;

						case 91:
							this.state = 41;
							// The dialog's completion value is the Integer compared against -1 in
							// state 41. The keyboard is hidden and loading is shown before that
							// check, so both also happen on cancel.
							_result = (Integer) result[0];
							parent._ime.HideKeyboard(ba);
							parent._show_loading();
							if (true) break;

						case 92:
							this.state = 56;
							_job2 = (httpjob) result[0];
							if (true) break;

						case 93:
							this.state = 74;
							if (index133 < groupLen133) {
								this.state = 67;
								_quot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group133.Get(index133));
							}
							if (true) break;

						case 94:
							this.state = 93;
							index133++;
							if (true) break;

						default:
							break;
					}
				} catch (Exception e) {
					// With catchState 0 no handler is active and the exception leaves resume.
					// Otherwise execution jumps to the stored state and the exception is kept in
					// ba.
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
