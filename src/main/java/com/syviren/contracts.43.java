/*
 * Drives the contract editing form: a resumable routine builds a preferences dialog from the
 * contract's field list, optionally prefills it from an MLS mapping fetched over HTTP and the
 * current property's data, and waits for the user. After OK it compares the edited values against
 * a snapshot taken while building and posts only the changed fields as one JSON string. The outer
 * class holds the state the routine reads and resets: the field list, the dialog, the creation and
 * MLS flags, the property map and the template id. The routine suspends twice, on the HTTP job and
 * on the dialog, and on every path ends by showing the contract's documents and removing the
 * loading indicator.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds the per-screen state that the form routine reads; the routine clears the creation flags
 * before showing the dialog and clears _ismlscontract after the dialog closes.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * Its width and height set the dialog size on each call.
	 */
	public PanelWrapper _fillcontractslistpnl = null;
	/**
	 * Each entry is a map read by key: field_For, field_Type, field_Text_Content, field_IsChecked
	 * and fieldID, plus dropDown_Name and an Options JSON array for drop-down fields.
	 */
	public List _fieldslist = null;
	/**
	 * Re-initialized at the start of every routine run, so items from an earlier run are not
	 * reused.
	 */
	public preferencesdialog _contractformdialog = null;
	public boolean _creatingnewmanualcontract = false;
	/**
	 * Only cleared here; the routine never branches on it.
	 */
	public boolean _creatingnewcontractfrommls = false;
	public IME _ime = null;
	/**
	 * Property data keyed by MLS field names; the MLS prefill looks values up here by each mapping
	 * entry's MLS_Field.
	 */
	public Map _currentpropertymap = null;
	/**
	 * Selects the MLS fetch and prefill; reset to false once the dialog closes, so it must be set
	 * again before each MLS run.
	 */
	public boolean _ismlscontract = false;
	/**
	 * Sent as idContract_Template when fetching the MLS mapping.
	 */
	public int _currenttemplateid = 0;
	public main _main = null;

	// Shows the contract form dialog and posts the fields the user changed as JSON.
	public static class ResumableSub_DisplayForm extends BA.ResumableSub {
		/**
		 * Each groupN, indexN and groupLenN set holds one loop's list, position and size as
		 * fields, so a loop survives the routine suspending and resuming: 12 walks the fields
		 * while building, 68 a drop-down's options, 114 the MLS map list, 161 the fields while
		 * comparing and 248 the options while comparing.
		 */
		BA.IterableList group114;
		BA.IterableList group12;
		BA.IterableList group161;
		BA.IterableList group248;
		BA.IterableList group68;
		int groupLen114;
		int groupLen12;
		int groupLen161;
		int groupLen248;
		int groupLen68;
		int index114;
		int index12;
		int index161;
		int index248;
		int index68;
		/**
		 * _data is passed to the dialog and read back afterwards as the edited values; _databefore
		 * keeps the values as loaded, so the OK branch can tell what changed. Keys are field_For
		 * for text, date and checkbox fields and dropDown_Name for drop-downs.
		 */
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
		Map _option2 = null;
		String _dropdownfieldid = "";
		String _dropdownfieldfor = "";
		String _finaljosonstr = "";
		/**
		 * The contracts instance whose state this routine reads and resets.
		 */
		contracts parent;

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			// Restarts the switch after an exception has been routed to its handler state.
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								// The loading indicator stays up while fields are built and the
								// mapping is fetched; it is removed at 109, or earlier on a failed
								// request.
								this.parent._show_loading();
								// The dialog is 95% of the panel's width and 40% of its height; a
								// 1000 by 2000 panel gives 950 by 800.
								this.parent._contractformdialog._initialize(ba, this.parent._root,
										"Scroll down for more..",
										(int) (this.parent._fillcontractslistpnl.getWidth() * 0.95),
										(int) (this.parent._fillcontractslistpnl.getHeight() * 0.4));
								B4XViewWrapper.XUI.SetDataFolder("preferences");
								_data = new Map();
								_data = Common.createMap(new Object[0]);
								_data = new Map();
								_data = Common.createMap(new Object[0]);
								_databefore = new Map();
								_databefore = Common.createMap(new Object[0]);
								// Checkbox fields are shown as a Yes/No choice, so their values in
								// both maps are the strings "Yes" and "No", not booleans.
								_yesnolist = new List();
								_yesnolist.Initialize();
								_yesnolist.Add("Yes");
								_yesnolist.Add("No");
								_fieldfor = "";
								continue;
							// Build the dialog items from the contract fields
							case 1:
								// The loop test at 224 immediately replaces this state; 58 runs
								// only after the last field.
								state = 58;
								_field = new Map();
								group12 = this.parent._fieldslist;
								index12 = 0;
								groupLen12 = group12.getSize();
								state = 224;
								continue;
							case 3:
								state = 4;
								continue;
							case 4:
								state = 57;
								// Each field runs in a region guarded by 56, so a field that
								// throws, for example because a missing key makes Get return null
								// before equals, is logged and skipped and the loop moves on.
								catchState = 56;
								state = 6;
								continue;
							case 6:
								state = 7;
								catchState = 56;
								continue;
							case 7:
								state = 54;
								// Types are tested in the order TEXT, DATE, CHECKBOX; a drop-down
								// is built only when the type is none of these and dropDown_Name
								// is set, and any other field adds no item.
								if (_field.Get("field_Type").equals("TEXT")) {
									state = 9;
									continue;
								}
								if (_field.Get("field_Type").equals("DATE")) {
									state = 11;
									continue;
								}
								if (_field.Get("field_Type").equals("CHECKBOX")) {
									state = 25;
									continue;
								}
								if (_field.Get("dropDown_Name") != null) {
									state = 33;
								}
								continue;
							case 9:
								state = 54;
								_fieldfor = BA.ObjectToString(_field.Get("field_For"));
								// The key stays field_For while the title shows it with spaces, so
								// "Closing_Date" is titled "Closing Date"; 170 is the item height.
								this.parent._contractformdialog._addmultilinetextitem(_fieldfor,
										_fieldfor.replace("_", " "), 170);
								// Both maps receive the same content, so an untouched field
								// compares equal later.
								_data.Put(_fieldfor, _field.Get("field_Text_Content"));
								_databefore.Put(_fieldfor, _field.Get("field_Text_Content"));
								continue;
							case 11:
								state = 12;
								_fieldfor = BA.ObjectToString(_field.Get("field_For"));
								this.parent._contractformdialog._adddateitem(_fieldfor, _fieldfor.replace("_", " "));
								_dateday = "";
								_datemonth = "";
								_dateyear = "";
								_fielddate = 0L;
								// Holds the whole stored text for now; the split below reuses this
								// variable for the day part.
								_dateday = BA.ObjectToString(_field.Get("field_Text_Content"));
								continue;
							case 12:
								state = 23;
								// Only text longer than six characters whose first slash is past
								// position 0 is split; anything else, including empty text, takes
								// the current time instead.
								if (_dateday.length() > 6 && _dateday.indexOf("/") > 0) {
									state = 14;
									continue;
								}
								state = 22;
								continue;
							// Split the stored M/D/YYYY text into its parts
							case 14:
								state = 15;
								// For "3/15/2024" the month is "3"; the text after the first slash
								// is "15/2024", cut at its slash into day "15"; the last four
								// characters give year "2024".
								_datemonth = _dateday.substring(0, _dateday.indexOf("/"));
								_dateday = BA.ObjectToString(_field.Get("field_Text_Content"));
								_dateday = _dateday.substring(_dateday.indexOf("/") + 1, _dateday.length());
								_dateday = _dateday.substring(0, _dateday.indexOf("/"));
								_dateyear = BA.ObjectToString(_field.Get("field_Text_Content"));
								_dateyear = _dateyear.substring(_dateyear.length() - 4, _dateyear.length());
								continue;
							case 15:
								state = 20;
								catchState = 19;
								state = 17;
								continue;
							case 17:
								state = 20;
								catchState = 19;
								// DateFormat is a process-wide DateTime setting, so it remains in
								// effect for later DateTime parsing and formatting elsewhere.
								DateTime.setDateFormat("MM/dd/yyyy");
								_fielddate = DateTime.DateParse(_datemonth + "/" + _dateday + "/" + _dateyear);
								continue;
							case 19:
								state = 20;
								catchState = 56;
								_fielddate = (long) Double.parseDouble("");
								continue;
							case 20:
								state = 23;
								catchState = 56;
								// Dates are kept in both maps as tick values, not text.
								_data.Put(_fieldfor, _fielddate);
								_databefore.Put(_fieldfor, _fielddate);
								continue;
							case 22:
								state = 23;
								// Only _data receives the current time; _databefore has no entry
								// for this field.
								_fielddate = DateTime.getNow();
								_data.Put(_fieldfor, _fielddate);
								continue;
							case 23:
								state = 54;
								continue;
							case 25:
								state = 26;
								_fieldfor = BA.ObjectToString(_field.Get("field_For"));
								this.parent._contractformdialog._addshortoptionsitem(_fieldfor,
										_fieldfor.replace("_", " "), _yesnolist);
								continue;
							case 26:
								state = 31;
								// Compared with the Boolean true, so a true flag selects "Yes" and
								// any other value selects "No".
								if (_field.Get("field_IsChecked").equals(true)) {
									state = 28;
									continue;
								}
								state = 30;
								continue;
							case 28:
								state = 31;
								_data.Put(_fieldfor, "Yes");
								_databefore.Put(_fieldfor, "Yes");
								continue;
							case 30:
								state = 31;
								_data.Put(_fieldfor, "No");
								_databefore.Put(_fieldfor, "No");
								continue;
							case 31:
								state = 54;
								continue;
							case 33:
								state = 34;
								// Fresh lists for each drop-down keep one field's options out of
								// the next.
								_dropdownlist = new List();
								_originallist = new List();
								_dropdownlist.Initialize();
								_originallist.Initialize();
								continue;
							case 34:
								state = 37;
								// Without Options, _originallist stays empty and the drop-down
								// item gets no choices.
								if (_field.ContainsKey("Options")) {
									state = 36;
								}
								continue;
							case 36:
								state = 37;
								_fieldname = BA.ObjectToString(_field.Get("dropDown_Name"));
								_parser = new JSONParser();
								_parser.Initialize(BA.ObjectToString(_field.Get("Options")));
								_originallist = _parser.NextArray();
								continue;
							case 37:
								state = 38;
								_firstoption = true;
								continue;
							case 38:
								state = 53;
								_option = new Map();
								group68 = _originallist;
								index68 = 0;
								groupLen68 = group68.getSize();
								state = 226;
								continue;
							case 40:
								state = 41;
								continue;
							case 41:
								state = 52;
								// Options without optionVal add no choice and cannot be
								// preselected.
								if (_option.ContainsKey("optionVal")) {
									state = 43;
								}
								continue;
							case 43:
								state = 44;
								continue;
							case 44:
								state = 47;
								if (_firstoption) {
									state = 46;
								}
								continue;
							// The drop-down list starts with an empty entry
							case 46:
								state = 47;
								_firstoption = false;
								// The empty first entry lets the user leave the drop-down unset;
								// options A and B give the choices "", "A", "B".
								_dropdownlist.Add("");
								continue;
							case 47:
								state = 48;
								_dropdownlist.Add(_option.Get("optionVal"));
								_fieldfor = BA.ObjectToString(_option.Get("field_For"));
								continue;
							case 48:
								state = 51;
								// A selected option presets both maps under the drop-down name, so
								// keeping that choice is not reported as a change.
								if (_option.Get("field_IsSelected").equals(true)) {
									state = 50;
								}
								continue;
							case 50:
								state = 51;
								_data.Put(_fieldname, _option.Get("optionVal"));
								_databefore.Put(_fieldname, _option.Get("optionVal"));
								continue;
							case 51:
								state = 52;
								continue;
							case 52:
								state = 227;
								continue;
							case 53:
								state = 54;
								this.parent._contractformdialog._addshortoptionsitem(_fieldname,
										_fieldname.replace("_", " "), _dropdownlist);
								continue;
							case 54:
								state = 57;
								continue;
							case 56:
								state = 57;
								catchState = 0;
								// Logs and falls through to 57, which clears the handler and
								// advances to the next field.
								Common.LogImpl("08323235", "error FieldsList", 0);
								continue;
							case 57:
								state = 225;
								catchState = 0;
								continue;
							case 58:
								state = 109;
								// After the field loop, an MLS contract fetches the mapping, a new
								// manual contract only gets agent defaults, and any other case
								// goes straight to the dialog.
								if (this.parent._ismlscontract) {
									state = 60;
									continue;
								}
								if (this.parent._creatingnewmanualcontract) {
									state = 108;
								}
								continue;
							// Fetch the mapping from MLS fields to form fields
							case 60:
								state = 61;
								// The job is tagged "MLSMap" and reports to this class; the
								// request carries the subscriber, MLS and template ids plus the
								// API credentials held in main as query parameters.
								_mlsmapjob = new httpjob();
								_mlsmapjob._initialize(ba, "MLSMap", this.parent);
								_mlsmapjob._download2("https://forms-service.example/APIGetMLSMAP.asp", new String[] {
										"idSubscriber", main._idsubscriber,
										"idMLS", main._idmls,
										"idContract_Template", BA.NumberToString(this.parent._currenttemplateid),
										"API_Key", main._api_key,
										"API_Secret", main._api_secret });
								// Suspends until jobdone arrives for this job; step 228 takes the
								// finished job from os[0].
								Common.WaitFor("jobdone", ba, this, _mlsmapjob);
								state = 228;
								break;
							case 61:
								state = 78;
								if (_mlsmapjob._success) {
									state = 63;
									continue;
								}
								state = 77;
								continue;
							case 63:
								state = 64;
								_strreturn = "";
								_strreturn = "";
								// The whole response body is read as text before the empty check.
								_strreturn = _mlsmapjob._getstring();
								continue;
							case 64:
								state = 75;
								if (!_strreturn.equals("")) {
									state = 66;
									continue;
								}
								state = 74;
								continue;
							case 66:
								state = 67;
								continue;
							case 67:
								state = 72;
								// Parsing is guarded by 71, which shows an error message and
								// leaves main._mlsmaplist as it was.
								catchState = 71;
								state = 69;
								continue;
							case 69:
								state = 72;
								catchState = 71;
								_jp = new JSONParser();
								_jp.Initialize(_strreturn);
								// The parsed array replaces main._mlsmaplist, which lives in main
								// rather than in this routine and outlasts it.
								main._mlsmaplist = _jp.NextArray();
								continue;
							case 71:
								state = 72;
								catchState = 0;
								this.parent._showmsgbox("Something went wrong, please try again. Error 605",
										"Oops!");
								continue;
							case 72:
								state = 75;
								catchState = 0;
								continue;
							case 74:
								state = 75;
								// An empty body clears the shared list, so no earlier mapping is
								// applied to this contract.
								main._mlsmaplist.Clear();
								continue;
							case 75:
								state = 78;
								continue;
							case 77:
								state = 78;
								// After a failed request the flow still continues to the dialog;
								// the list keeps whatever main held before.
								this.parent._remove_loading();
								this.parent._showmsgbox("Something went wrong, please try again. Error 403",
										"Oops!");
								continue;
							case 78:
								state = 79;
								// Reached from every outcome of the request, so the job is always
								// released.
								_mlsmapjob._release();
								continue;
							case 79:
								state = 106;
								// Prefill needs both a non-empty mapping list and the MLS flag.
								if (main._mlsmaplist.getSize() > 0 && this.parent._ismlscontract) {
									state = 81;
								}
								continue;
							case 81:
								state = 82;
								continue;
							// Prefill the form from the current property's MLS data
							case 82:
								state = 105;
								_mlsmap = new Map();
								group114 = main._mlsmaplist;
								index114 = 0;
								groupLen114 = group114.getSize();
								state = 229;
								continue;
							case 84:
								state = 85;
								continue;
							case 85:
								state = 104;
								// Each mapping entry is guarded by 103, so one bad entry is logged
								// and the rest still apply.
								catchState = 103;
								state = 87;
								continue;
							case 87:
								state = 88;
								catchState = 103;
								continue;
							case 88:
								state = 101;
								// Type selects the conversion: Text and Number copy the property
								// value as is, Yes/No turns "Y" into "Yes" and anything else into
								// "No" to match the checkbox choices, and other types add nothing.
								if (_mlsmap.Get("Type").equals("Text")) {
									state = 90;
									continue;
								}
								if (_mlsmap.Get("Type").equals("Yes/No")) {
									state = 92;
									continue;
								}
								if (_mlsmap.Get("Type").equals("Number")) {
									state = 100;
								}
								continue;
							case 90:
								state = 101;
								// Prefill writes only _data, so a prefilled value that differs
								// from the stored content is posted as a change when the user
								// presses OK.
								_data.Put(_mlsmap.Get("Form_Field"),
										this.parent._currentpropertymap.Get(_mlsmap.Get("MLS_Field")));
								continue;
							case 92:
								state = 93;
								continue;
							case 93:
								state = 98;
								// A property value missing from the map makes equals throw, which
								// lands in 103 and skips this entry.
								if (this.parent._currentpropertymap.Get(_mlsmap.Get("MLS_Field")).equals("Y")) {
									state = 95;
									continue;
								}
								state = 97;
								continue;
							case 95:
								state = 98;
								_data.Put(_mlsmap.Get("Form_Field"), "Yes");
								continue;
							case 97:
								state = 98;
								_data.Put(_mlsmap.Get("Form_Field"), "No");
								continue;
							case 98:
								state = 101;
								continue;
							case 100:
								state = 101;
								_data.Put(_mlsmap.Get("Form_Field"),
										this.parent._currentpropertymap.Get(_mlsmap.Get("MLS_Field")));
								continue;
							case 101:
								state = 104;
								continue;
							case 103:
								state = 104;
								catchState = 0;
								Common.LogImpl("08323318", "Error \tMLSMapList", 0);
								continue;
							case 104:
								state = 230;
								catchState = 0;
								continue;
							case 105:
								state = 106;
								continue;
							case 106:
								state = 109;
								// Written after the fields and MLS prefill, so these keys override
								// them; Buyer_Agent gets a fixed name, and as only _data is set, a
								// differing value counts as a change.
								_data.Put("Agent_Email", main._user_email);
								_data.Put("Agent_Phone", main._user_mobile);
								_data.Put("Agent_Name", main._fullname);
								_data.Put("Buyer_Agent", "Sam Rivera");
								continue;
							case 108:
								state = 109;
								_data.Put("Agent_Email", main._user_email);
								_data.Put("Agent_Phone", main._user_mobile);
								_data.Put("Agent_Name", main._fullname);
								_data.Put("Buyer_Agent", "Sam Rivera");
								continue;
							case 109:
								state = 110;
								// Both creation flags are cleared before the dialog shows, so they
								// apply only to this run.
								this.parent._creatingnewcontractfrommls = false;
								this.parent._creatingnewmanualcontract = false;
								this.parent._remove_loading();
								this.parent._contractformdialog._dialog._buttonscolor = -13814196;
								this.parent._contractformdialog._dialog._buttonstextcolor = Colors.White;
								this.parent._contractformdialog._dialog._bordercolor = -13814196;
								this.parent._contractformdialog._dialog._titlebarcolor = -13814196;
								this.parent._contractformdialog._dialog._backgroundcolor = -13814196;
								// ShowDialog returns a resumable that completes with the button
								// result; step 231 reads it from os[0].
								Common.WaitFor("complete", ba, this,
										this.parent._contractformdialog._showdialog(_data, "OK", "CANCEL"));
								state = 231;
								break;
							case 110:
								state = 223;
								// -1 is the positive dialog response
								if (_result == -1) {
									state = 112;
								}
								continue;
							// Collect the changed fields as JSON
							case 112:
								state = 113;
								// The first-entry flags decide comma placement; both JSON pieces
								// start as a key and an open bracket, and their closing brackets
								// are added only at 211 and 217.
								_firstfield = true;
								_firstdropdownfield = true;
								_jsonstr = "\"Fields\":[";
								_dropdownjsonstr = "\"Dropdown_Fields\":[";
								_changed = false;
								_dropdownchanged = false;
								continue;
							case 113:
								state = 208;
								_field = new Map();
								// A second pass over the same field list, each field guarded by
								// 206, so a failing field is logged and left out of the JSON.
								group161 = this.parent._fieldslist;
								index161 = 0;
								groupLen161 = group161.getSize();
								state = 232;
								continue;
							case 115:
								state = 116;
								continue;
							case 116:
								state = 207;
								catchState = 206;
								state = 118;
								continue;
							case 118:
								state = 119;
								catchState = 206;
								// Both values are looked up by field_For and turned into strings
								// for comparison.
								_valuebefore = BA.ObjectToString(_databefore.Get(_field.Get("field_For")));
								_valueafter = BA.ObjectToString(_data.Get(_field.Get("field_For")));
								continue;
							case 119:
								state = 138;
								// The TEXT, DATE and CHECKBOX tests are separate ifs, and the
								// drop-down test at 176 runs for every field whatever its type.
								if (_field.Get("field_Type").equals("TEXT")) {
									state = 121;
								}
								continue;
							case 121:
								state = 122;
								continue;
							case 122:
								state = 137;
								if (!_valuebefore.equals(_valueafter)) {
									state = 124;
								}
								continue;
							case 124:
								state = 125;
								continue;
							case 125:
								state = 130;
								// Every entry but the first is preceded by a comma, so two changed
								// fields give [{...},{...}].
								if (_firstfield) {
									state = 127;
									continue;
								}
								state = 129;
								continue;
							case 127:
								state = 130;
								_firstfield = false;
								continue;
							case 129:
								state = 130;
								_jsonstr = _jsonstr + ",";
								continue;
							case 130:
								state = 131;
								_jsonstr = _jsonstr + "{";
								// fieldID is written unquoted as a number, while field_For and
								// field_Type are quoted strings.
								_jsonstr = _jsonstr + " \"fieldID\":" + BA.ObjectToString(_field.Get("fieldID")) + ",";
								_jsonstr = _jsonstr + " \"field_For\":\"" + BA.ObjectToString(_field.Get("field_For"))
										+ "\",";
								_jsonstr = _jsonstr + " \"field_Type\":\"" + BA.ObjectToString(_field.Get("field_Type"))
										+ "\",";
								// Escape characters that would break the JSON string
								_jsonstr = _jsonstr + " \"field_Text_Content\":\"" + _valueafter.replace("\\", "\\\\")
										.replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n") + "\",";
								continue;
							case 131:
								state = 136;
								// The flag written for a text field comes from the original field
								// map, not from the dialog.
								if (_field.Get("field_IsChecked").equals("0")) {
									state = 133;
									continue;
								}
								state = 135;
								continue;
							case 133:
								state = 136;
								_jsonstr = _jsonstr + " \"field_IsChecked\":false";
								continue;
							case 135:
								state = 136;
								_jsonstr = _jsonstr + " \"field_IsChecked\":true";
								continue;
							case 136:
								state = 137;
								_jsonstr = _jsonstr + "}";
								_changed = true;
								continue;
							case 137:
								state = 138;
								continue;
							case 138:
								state = 157;
								if (_field.Get("field_Type").equals("DATE")) {
									state = 140;
								}
								continue;
							// Compare dates as M/D/YYYY text
							case 140:
								state = 141;
								// Both tick values are reduced to month/day/year text without zero
								// padding, so a change in time of day alone is not a change; any
								// time on 15 March 2024 gives "3/15/2024". A value that is not
								// numeric text makes parseDouble throw and sends the field to 206.
								_datebefore = BA.NumberToString(DateTime.GetMonth((long) Double.parseDouble(_valuebefore)))
										+ "/" + BA.NumberToString(DateTime.GetDayOfMonth((long) Double.parseDouble(_valuebefore)))
										+ "/" + BA.NumberToString(DateTime.GetYear((long) Double.parseDouble(_valuebefore)));
								_dateafter = BA.NumberToString(DateTime.GetMonth((long) Double.parseDouble(_valueafter)))
										+ "/" + BA.NumberToString(DateTime.GetDayOfMonth((long) Double.parseDouble(_valueafter)))
										+ "/" + BA.NumberToString(DateTime.GetYear((long) Double.parseDouble(_valueafter)));
								continue;
							case 141:
								state = 156;
								if (!_datebefore.equals(_dateafter)) {
									state = 143;
								}
								continue;
							case 143:
								state = 144;
								continue;
							case 144:
								state = 149;
								if (_firstfield) {
									state = 146;
									continue;
								}
								state = 148;
								continue;
							case 146:
								state = 149;
								_firstfield = false;
								continue;
							case 148:
								state = 149;
								_jsonstr = _jsonstr + ",";
								continue;
							case 149:
								state = 150;
								_jsonstr = _jsonstr + "{";
								_jsonstr = _jsonstr + " \"fieldID\":" + BA.ObjectToString(_field.Get("fieldID")) + ",";
								_jsonstr = _jsonstr + " \"field_For\":\"" + BA.ObjectToString(_field.Get("field_For"))
										+ "\",";
								_jsonstr = _jsonstr + " \"field_Type\":\"" + BA.ObjectToString(_field.Get("field_Type"))
										+ "\",";
								// The date is posted as the M/D/YYYY text, not as ticks.
								_jsonstr = _jsonstr + " \"field_Text_Content\": \"" + _dateafter + "\",";
								continue;
							case 150:
								state = 155;
								if (_field.Get("field_IsChecked").equals("0")) {
									state = 152;
									continue;
								}
								state = 154;
								continue;
							case 152:
								state = 155;
								_jsonstr = _jsonstr + " \"field_IsChecked\":false ";
								continue;
							case 154:
								state = 155;
								_jsonstr = _jsonstr + " \"field_IsChecked\":true ";
								continue;
							case 155:
								state = 156;
								_jsonstr = _jsonstr + "}";
								_changed = true;
								continue;
							case 156:
								state = 157;
								continue;
							case 157:
								state = 176;
								if (_field.Get("field_Type").equals("CHECKBOX")) {
									state = 159;
								}
								continue;
							case 159:
								state = 160;
								continue;
							case 160:
								state = 175;
								// Checkbox values compare as the strings "Yes" and "No".
								if (!_valuebefore.equals(_valueafter)) {
									state = 162;
								}
								continue;
							case 162:
								state = 163;
								continue;
							case 163:
								state = 168;
								if (_firstfield) {
									state = 165;
									continue;
								}
								state = 167;
								continue;
							case 165:
								state = 168;
								_firstfield = false;
								continue;
							case 167:
								state = 168;
								_jsonstr = _jsonstr + ",";
								continue;
							case 168:
								state = 169;
								_jsonstr = _jsonstr + "{";
								_jsonstr = _jsonstr + " \"fieldID\":" + BA.ObjectToString(_field.Get("fieldID")) + ",";
								_jsonstr = _jsonstr + " \"field_For\":\"" + BA.ObjectToString(_field.Get("field_For"))
										+ "\",";
								_jsonstr = _jsonstr + " \"field_Type\":\"" + BA.ObjectToString(_field.Get("field_Type"))
										+ "\",";
								_jsonstr = _jsonstr + " \"field_Text_Content\":\"" + _valueafter + "\",";
								continue;
							case 169:
								state = 174;
								// The flag follows the new value: "No" writes false and any other
								// value writes true.
								if (_valueafter.equals("No")) {
									state = 171;
									continue;
								}
								state = 173;
								continue;
							case 171:
								state = 174;
								_jsonstr = _jsonstr + " \"field_IsChecked\":false";
								continue;
							case 173:
								state = 174;
								_jsonstr = _jsonstr + " \"field_IsChecked\":true";
								continue;
							case 174:
								state = 175;
								_jsonstr = _jsonstr + "}";
								_changed = true;
								continue;
							case 175:
								state = 176;
								continue;
							case 176:
								state = 204;
								if (_field.Get("dropDown_Name") != null) {
									state = 178;
								}
								continue;
							case 178:
								state = 179;
								// Before and after values come from both maps under the drop-down
								// name.
								_dropdownbefore = BA.ObjectToString(_databefore.Get(_field.Get("dropDown_Name")));
								_dropdownafter = BA.ObjectToString(_data.Get(_field.Get("dropDown_Name")));
								continue;
							case 179:
								state = 203;
								// An unchanged drop-down adds nothing to Dropdown_Fields.
								if (!_dropdownbefore.equals(_dropdownafter)) {
									state = 181;
								}
								continue;
							case 181:
								state = 182;
								continue;
							case 182:
								state = 187;
								if (_firstdropdownfield) {
									state = 184;
									continue;
								}
								state = 186;
								continue;
							case 184:
								state = 187;
								_firstdropdownfield = false;
								continue;
							case 186:
								state = 187;
								_dropdownjsonstr = _dropdownjsonstr + ",";
								continue;
							case 187:
								state = 188;
								_dropdownlist2 = new List();
								_originallist2 = new List();
								_dropdownlist2.Initialize();
								_originallist2.Initialize();
								continue;
							case 188:
								state = 191;
								if (_field.ContainsKey("Options")) {
									state = 190;
								}
								continue;
							case 190:
								state = 191;
								_parser2 = new JSONParser();
								// The options are parsed again from the field's JSON because the
								// lists built at 33 have been replaced by later fields.
								_parser2.Initialize(BA.ObjectToString(_field.Get("Options")));
								_originallist2 = _parser2.NextArray();
								continue;
							// Find the option that matches the selected value
							case 191:
								state = 202;
								_option2 = new Map();
								group248 = _originallist2;
								index248 = 0;
								groupLen248 = group248.getSize();
								state = 234;
								continue;
							case 193:
								state = 194;
								continue;
							case 194:
								state = 201;
								// Options without fieldID are skipped; among the rest, the one
								// whose optionVal equals the new choice supplies the id and
								// field_For, and if several match, the last one wins.
								if (_option2.ContainsKey("fieldID")) {
									state = 196;
								}
								continue;
							case 196:
								state = 197;
								continue;
							case 197:
								state = 200;
								if (_option2.Get("optionVal").equals(_dropdownafter)) {
									state = 199;
								}
								continue;
							case 199:
								state = 200;
								_dropdownfieldid = BA.ObjectToString(_option2.Get("fieldID"));
								_dropdownfieldfor = BA.ObjectToString(_option2.Get("field_For"));
								continue;
							case 200:
								state = 201;
								continue;
							case 201:
								state = 235;
								continue;
							case 202:
								state = 203;
								// The chosen option is posted as a checked CHECKBOX entry;
								// choosing "B" whose option has fieldID 42 writes { "fieldID":42,
								// "field_For":"...", "field_Type":"CHECKBOX",
								// "field_IsChecked":true, "optionVal": "B"}.
								_dropdownjsonstr = _dropdownjsonstr + "{";
								_dropdownjsonstr = _dropdownjsonstr + " \"fieldID\":" + _dropdownfieldid + ",";
								_dropdownjsonstr = _dropdownjsonstr + " \"field_For\":\"" + _dropdownfieldfor
										+ "\",";
								_dropdownjsonstr = _dropdownjsonstr + " \"field_Type\":\"CHECKBOX\", ";
								_dropdownjsonstr = _dropdownjsonstr + " \"field_IsChecked\":true, ";
								_dropdownjsonstr = _dropdownjsonstr + " \"optionVal\": \"" + _dropdownafter + "\"";
								_dropdownjsonstr = _dropdownjsonstr + "}";
								_dropdownchanged = true;
								continue;
							case 203:
								state = 204;
								continue;
							case 204:
								state = 207;
								continue;
							case 206:
								state = 207;
								catchState = 0;
								Common.LogImpl("08323531", "Error FieldsList 1897", 0);
								continue;
							case 207:
								state = 233;
								catchState = 0;
								continue;
							case 208:
								state = 209;
								// The outer object opens with the current contract id from main
								// and a trailing comma, ready for the sections.
								_finaljosonstr = "{\"ContractID\": " + BA.NumberToString(main._currentcontractid)
										+ ",";
								continue;
							case 209:
								state = 212;
								// Each section is added only when it has entries, and the
								// separator only when both are present: one text change alone
								// gives {"ContractID": 12,"Fields":[{...}]}, and one drop-down
								// change alone gives {"ContractID": 12,"Dropdown_Fields":[{...}]}.
								if (_changed) {
									state = 211;
								}
								continue;
							case 211:
								state = 212;
								_finaljosonstr = _finaljosonstr + _jsonstr + "]";
								continue;
							case 212:
								state = 215;
								if (_changed && _dropdownchanged) {
									state = 214;
								}
								continue;
							case 214:
								state = 215;
								_finaljosonstr = _finaljosonstr + ", ";
								continue;
							case 215:
								state = 218;
								if (_dropdownchanged) {
									state = 217;
								}
								continue;
							case 217:
								state = 218;
								_finaljosonstr = _finaljosonstr + _dropdownjsonstr + "]";
								continue;
							case 218:
								state = 219;
								_finaljosonstr = _finaljosonstr + "}";
								continue;
							case 219:
								state = 222;
								// Nothing is posted when no field and no drop-down changed.
								if (_changed || _dropdownchanged) {
									state = 221;
								}
								continue;
							case 221:
								state = 222;
								this.parent._syviren_contracts_postchanges(main._currentcontractid, _finaljosonstr);
								continue;
							case 222:
								state = 223;
								continue;
							case 223:
								state = -1;
								// Reached after OK and after cancel alike, so the documents view
								// always follows the dialog.
								this.parent._show_contractdocuments(BA.NumberToString(main._currentcontractid));
								this.parent._remove_loading();
								continue;
							case 224:
								state = 58;
								// The loop test: with three fields, indices 0, 1 and 2 run step 3
								// and then control moves to 58.
								if (index12 < groupLen12) {
									state = 3;
									// Each raw list item is wrapped in a Map so Get and
									// ContainsKey work on it.
									_field = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
											(Map.MyMap) group12.Get(index12));
								}
								continue;
							case 225:
								state = 224;
								index12++;
								continue;
							case 226:
								state = 53;
								if (index68 < groupLen68) {
									state = 40;
									_option = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
											(Map.MyMap) group68.Get(index68));
								}
								continue;
							case 227:
								state = 226;
								index68++;
								continue;
							case 228:
								state = 61;
								// The resumed job object replaces the local reference before its
								// success flag is read.
								_mlsmapjob = (httpjob) os[0];
								continue;
							case 229:
								state = 105;
								if (index114 < groupLen114) {
									state = 84;
									_mlsmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
											(Map.MyMap) group114.Get(index114));
								}
								continue;
							case 230:
								state = 229;
								index114++;
								continue;
							case 231:
								state = 110;
								// The button result from the dialog; the keyboard is hidden and
								// loading shown while changes are compared and posted.
								_result = (Integer) os[0];
								this.parent._ime.HideKeyboard(ba);
								this.parent._ismlscontract = false;
								this.parent._show_loading();
								continue;
							case 232:
								state = 208;
								if (index161 < groupLen161) {
									state = 115;
									_field = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
											(Map.MyMap) group161.Get(index161));
								}
								continue;
							case 233:
								state = 232;
								index161++;
								continue;
							case 234:
								state = 202;
								if (index248 < groupLen248) {
									state = 193;
									_option2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
											(Map.MyMap) group248.Get(index248));
								}
								continue;
							case 235:
								state = 234;
								index248++;
								continue;
							default:
								continue;
						}
						// Reached only through break, which happens at state -1 when the routine
						// finishes or right after a WaitFor.
						return;
					}
				} catch (Exception e) {
					// With no handler set, the exception leaves resume.
					if (catchState == 0) {
						throw e;
					}
					// Jumps to the handler step and records the exception so the handler can read
					// it.
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
