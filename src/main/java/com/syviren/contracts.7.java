/*
 * Builds the row panels for several scrolling lists on a contracts screen: contract cards, deal
 * and task rows, checklist and main-parameter detail rows, county records, contact and menu
 * entries, and log events. Every builder follows the same order: create a panel at the target
 * width, load a named layout into it, then write text and colors into the view fields that the
 * layout load has just bound. Those fields are shared and rebound on every load, so a builder must
 * finish filling its views before any other layout is loaded. Most text passes through
 * _decodejson, and the three builders with catch blocks report failures through _showmsgbox.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * Each _create method returns a ready panel for its caller to add to a list; the class keeps no
 * per-item state beyond the view fields.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public customlistview _mlssearchview = null;
    public customlistview _futurecustomlistview = null;
    public customlistview _dealdetaillistview = null;
    /**
     * These view fields are set by LoadLayout from views of matching name, so after each call they
     * point at the views of the item created most recently.
     */
    public LabelWrapper _fillcontractscreatedlbl = null;
    public LabelWrapper _fillcontractsdocumentslbl = null;
    public LabelWrapper _fillcontractslbl = null;
    public PanelWrapper _countyrecordspnl = null;
    public LabelWrapper _lblmenuicon = null;
    public LabelWrapper _lblmenutext = null;
    public LabelWrapper _lbltitle = null;
    public EditTextWrapper _countyitemtv = null;
    public PanelWrapper _pnltitle = null;
    public LabelWrapper _dealsummarytext = null;
    public LabelWrapper _tasksummarytext = null;
    public ButtonWrapper _openmainparameterbtn = null;
    public customlistview _checlistlistview = null;
    public LabelWrapper _mainparametersummarytext = null;
    public LabelWrapper _checklistsummarytext = null;
    public LabelWrapper _completdlbl = null;
    public LabelWrapper _stagelbl = null;
    public LabelWrapper _lblcontacticon = null;
    public LabelWrapper _lblcontacttext = null;
    public LabelWrapper _logtimetxt = null;
    public LabelWrapper _logdatetxt = null;
    public LabelWrapper _contractidtxt = null;
    public LabelWrapper _docidstxt = null;
    public LabelWrapper _docs_nametxt = null;
    public LabelWrapper _eventbyusertxt = null;
    public LabelWrapper _eventtitletxt = null;
    public LabelWrapper _eventtxt = null;
    public LabelWrapper _eventmessagetxt = null;
    public LabelWrapper _eventstatustxt = null;
    public LabelWrapper _ipaddresstxt = null;
    public LabelWrapper _isbadreqtxt = null;
    public LabelWrapper _desctitletxt = null;
    public LabelWrapper _descmessgaetxt = null;

public B4XViewWrapper  _createchecklistdetailitem(int itemIndex,String itemName,int height,Map itemValues) throws Exception{
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		// The panel first takes the list's width and the requested height so the layout can be
		// laid out at that size.
		p.SetLayoutAnimated(0, 0, 0, _dealdetaillistview._asview().getWidth(), height);
		p.LoadLayout("ChecklistItem", ba);
		// Then the panel shrinks or grows to the height of the layout's first child, so the height
		// passed in is only a starting size.
		p.SetLayoutAnimated(0, 0, 0, p.getWidth(), p.GetView(0).getHeight());
		String lblText = _decodejson(itemName) + ":";
		// An empty Due or Value is left out of the title, so a Value-only item reads "Name:
		// value".
		if (!itemValues.Get("Due").equals("")) {
			lblText = lblText + " " + BA.ObjectToString(itemValues.Get("Due"));
		}
		if (!itemValues.Get("Value").equals("")) {
			lblText = lblText + " " + _decodejson(BA.ObjectToString(itemValues.Get("Value")));
		}
		// Title is cut to at most 35 characters
		if (lblText.length() > 35) {
			lblText = lblText.substring(0, 35);
		}
		_lbltitle.setText(BA.ObjectToCharSequence(lblText));
		// Only the exact string "Yes" counts as complete and selects the first background; any
		// other value selects the second.
		if (itemValues.Get("Complete").equals("Yes")) {
			_pnltitle.setColor(0xFFE3FFEA);
		} else {
			_pnltitle.setColor(0xFFFFF1F0);
		}
		// The summary repeats the full Value untruncated, so text cut from the 35-character title
		// is still shown here.
		String lblTitleText = _decodejson(BA.ObjectToString(itemValues.Get("Value")));
		// Each CR becomes LF followed by CR
		lblTitleText = lblTitleText.replace(BA.ObjectToString(Common.Chr(13)), BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(13)));
		_checklistsummarytext.setText(BA.ObjectToCharSequence(lblTitleText));
		return p;
}
public B4XViewWrapper  _createcontactitem(String itemIcon,String itemName,long width) throws Exception{
		B4XViewWrapper p;
		try {
			// Each contact row is a fixed 50 dip tall whatever the layout's own height.
			int height = Common.DipToCurrent(50);
			p = B4XViewWrapper.XUI.CreatePanel(ba, "");
			p.SetLayoutAnimated(0, 0, 0, (int) width, height);
			p.LoadLayout("AutocompleteContactItem", ba);
			_lblcontacticon.setText(BA.ObjectToCharSequence(itemIcon));
			_lblcontacttext.setText(BA.ObjectToCharSequence(itemName));
			_lblmenutext.setTextSize(10.0F);
		}
		catch (Exception e) {
			ba.setLastException(e);
			_remove_loading();
			_showmsgbox("Something went wrong, please try again. Error 491","Oops!");
			p = null;
		}
		return p;
}
public String  _createcontractbtn_click() throws Exception{
		// Sender is the view that raised the click; the list maps it back to its item index, and
		// the value stored with that item is passed to _get_mls_property.
		B4XViewWrapper v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba));
		int mlsSearchIndex = _mlssearchview._getitemfromview(v);
		_get_mls_property(BA.ObjectToString(_mlssearchview._getvalue(mlsSearchIndex)));
		// Event subs return an empty string by convention; the value is not used.
		return "";
}
public B4XViewWrapper  _createcountyitem(Map itemValues,String itemName,int height) throws Exception{
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		p.SetLayoutAnimated(0, 0, 0, _countyrecordspnl.getWidth(), height);
		p.LoadLayout("CountyItem", ba);
		p.SetLayoutAnimated(0, 0, 0, p.getWidth(), p.GetView(0).getHeight());
		_lbltitle.setText(BA.ObjectToCharSequence(itemName));
		// Lines follow the map's key order; an empty map leaves the text box empty but still
		// returns the panel.
		BA.IterableList keys = itemValues.Keys();
		int size = keys.getSize();
		String text = "";
		for (int index = 0; index < size; index++) {
			String key = BA.ObjectToString(keys.Get(index));
			Common.LogImpl("010878989", key + " Value = " + BA.ObjectToString(itemValues.Get(key)), 0);
			String value = BA.ObjectToString(itemValues.Get(key));
			// Each pair is written as "key: value" ending in LF then CR, so two keys give two
			// lines with a trailing break.
			text = text + key + ": " + value + BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(13));
		}
		_countyitemtv.setText(BA.ObjectToCharSequence(text));
		return p;
}
public B4XViewWrapper  _createdeallistitem(int itemIndex,String itemName,int height,Map itemValues) throws Exception{
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		p.SetLayoutAnimated(0, 0, 0, _checlistlistview._asview().getWidth(), height);
		p.LoadLayout("DealListItem", ba);
		p.SetLayoutAnimated(0, 0, 0, p.getWidth(), p.GetView(0).getHeight());
		_lbltitle.setText(BA.ObjectToCharSequence(itemName));
		// Complete is shown only when the key exists and its value is not the literal text "NULL";
		// a value of 40 reads "40% Complete", otherwise the label is cleared.
		if (itemValues.ContainsKey("Complete")) {
			if (!itemValues.Get("Complete").equals("NULL")) {
				_completdlbl.setText(BA.ObjectToCharSequence(BA.ObjectToString(itemValues.Get("Complete")) + "% Complete"));
			} else {
				_completdlbl.setText(BA.ObjectToCharSequence(""));
			}
		} else {
			_completdlbl.setText(BA.ObjectToCharSequence(""));
		}
		// Stage follows the same rule as Complete: a missing key or the text "NULL" clears the
		// label.
		if (itemValues.ContainsKey("Stage")) {
			if (!itemValues.Get("Stage").equals("NULL")) {
				_stagelbl.setText(BA.ObjectToCharSequence(itemValues.Get("Stage")));
			} else {
				_stagelbl.setText(BA.ObjectToCharSequence(""));
			}
		} else {
			_stagelbl.setText(BA.ObjectToCharSequence(""));
		}
		_pnltitle.setColor(-1);
		String summaryText = _decodejson(BA.ObjectToString(itemValues.Get("Summary")));
		// Each CR becomes LF followed by CR
		summaryText = summaryText.replace(BA.ObjectToString(Common.Chr(13)), BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(13)));
		_dealsummarytext.setText(BA.ObjectToCharSequence(summaryText));
		return p;
}
public B4XViewWrapper  _createfuturedeallistitem(int itemIndex,String itemName,int height,Map itemValues) throws Exception{
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		p.SetLayoutAnimated(0, 0, 0, _futurecustomlistview._asview().getWidth(), height);
		p.LoadLayout("TaskItem", ba);
		p.SetLayoutAnimated(0, 0, 0, p.getWidth(), p.GetView(0).getHeight());
		_lbltitle.setText(BA.ObjectToCharSequence(itemName));
		_pnltitle.setColor(-1);
		// Task lines end in CR LF, unlike the LF CR pairs used by the other builders.
		String lineEnd = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
		String summaryText = "";
		// Sections are added in a fixed order and only for keys with a non-null value; with only
		// TaskDescription "Call" and Notes "x" the text is "Task : Call" CR LF "Notes : x" CR LF.
		if (itemValues.Get("DealDescription") != null) {
			summaryText = "Deal : " + _decodejson(BA.ObjectToString(itemValues.Get("DealDescription"))) + lineEnd;
		}
		if (itemValues.Get("FolderDetail") != null) {
			summaryText = summaryText + "Folder : " + _decodejson(BA.ObjectToString(itemValues.Get("FolderDetail"))) + lineEnd;
		}
		if (itemValues.Get("TaskDescription") != null) {
			summaryText = summaryText + "Task : " + _decodejson(BA.ObjectToString(itemValues.Get("TaskDescription"))) + lineEnd;
		}
		if (itemValues.Get("Due_Date") != null) {
			summaryText = summaryText + "Due : " + _decodejson(BA.ObjectToString(itemValues.Get("Due_Date"))) + lineEnd;
		}
		if (itemValues.Get("Notes") != null) {
			summaryText = summaryText + "Notes : " + _decodejson(BA.ObjectToString(itemValues.Get("Notes"))) + lineEnd;
		}
		_tasksummarytext.setText(BA.ObjectToCharSequence(summaryText));
		return p;
}
public PanelWrapper  _createlistitem(Map itemValues,int width,int height) throws Exception{
		// This builder returns a PanelWrapper created directly rather than an XUI panel, and takes
		// its size from the caller.
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		p.SetLayoutAnimated(0, 0, 0, width, height);
		p.LoadLayout("ContractItem", ba);
		_fillcontractslbl.setText(BA.ObjectToCharSequence(itemValues.Get("name")));
		String updatedDate = BA.ObjectToString(itemValues.Get("updatedDate_UTC"));
		// This changes the app-wide DateTime date format, which affects any later DateTime date
		// formatting and parsing elsewhere.
		DateTime.setDateFormat("MM/dd/yyyy");
		// updatedDate is yyyy-MM-dd..., shown as MM/dd/yyyy
		_fillcontractscreatedlbl.setText(BA.ObjectToCharSequence(updatedDate.substring(5, 7) + "/" + updatedDate.substring(8, 10) + "/"
				+ updatedDate.substring(0, 4)));
		// total_Documents is shown as given, so a count of 1 still reads "1 Documents".
		_fillcontractsdocumentslbl.setText(BA.ObjectToCharSequence(BA.ObjectToString(itemValues.Get("total_Documents"))
				+ " Documents"));
		return p;
}
public B4XViewWrapper  _createlog(Map itemValues,long width) throws Exception{
		B4XViewWrapper p = null;
		try {
			// Log rows start 50 dip tall and are not resized to the layout.
			int height = Common.DipToCurrent(50);
			p = B4XViewWrapper.XUI.CreatePanel(ba, "");
			p.SetLayoutAnimated(0, 0, 0, (int) width, height);
			p.LoadLayout("LogEventItem", ba);
			// A "Z" is appended to the stored UTC timestamp before it goes to _utctolocal, whose
			// result is used as ticks by the DateTime getters below.
			long localTime = _utctolocal(BA.ObjectToString(itemValues.Get("created_DateUTC")) + "Z");
			// Month and day are not zero-padded, so the date reads like 4/5/2024 rather than
			// 04/05/2024.
			_logdatetxt.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetMonth(localTime)) + "/"
					+ BA.NumberToString(DateTime.GetDayOfMonth(localTime)) + "/" + BA.NumberToString(DateTime.GetYear(localTime))));
			int hour = DateTime.GetHour(localTime);
			// Hours from 12 to 23 read as PM, with 13 to 23 reduced by 12; hour 0 is printed as 0
			// with AM, and minutes are not padded, so 13:05 shows "1:5 PM".
			if (hour >= 12) {
				if (hour > 12) {
					hour -= 12;
				}
				_logtimetxt.setText(BA.ObjectToCharSequence(BA.NumberToString(hour) + ":" + BA.NumberToString(DateTime.GetMinute(localTime)) + " PM"));
			} else {
				_logtimetxt.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetHour(localTime)) + ":" + BA.NumberToString(DateTime.GetMinute(localTime)) + " AM"));
			}
			// Underscores are replaced across the whole title, including the event name, the user
			// name and the date text.
			String title = (BA.ObjectToString(itemValues.Get("event")) + " By " + BA.ObjectToString(itemValues.Get("user_FullName"))
					+ " on " + _logdatetxt.getText()).replace("_", " ");
			_lbltitle.setText(BA.ObjectToCharSequence(title));
			String eventDescription = BA.ObjectToString(itemValues.Get("event_Description"));
			// event_Description must hold a JSON object; a missing or malformed value throws and
			// sends control to the catch below.
			JSONParser parser = new JSONParser();
			parser.Initialize(eventDescription);
			Map eventDesc = parser.NextObject();
			// eventDescObj must already be a parsed map inside itemValues, not a JSON string like
			// event_Description.
			Map eventDescObj = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) itemValues.Get("eventDescObj"));
			_contractidtxt.setText(BA.ObjectToCharSequence(itemValues.Get("contractID")));
			_docidstxt.setText(BA.ObjectToCharSequence(itemValues.Get("docIds")));
			_docs_nametxt.setText(BA.ObjectToCharSequence(itemValues.Get("docs_Name")));
			_eventbyusertxt.setText(BA.ObjectToCharSequence(itemValues.Get("eventByUser")));
			_eventtxt.setText(BA.ObjectToCharSequence(itemValues.Get("event")));
			_eventtitletxt.setText(BA.ObjectToCharSequence(eventDesc.Get("Title")));
			_eventmessagetxt.setText(BA.ObjectToCharSequence(eventDesc.Get("Message")));
			_eventstatustxt.setText(BA.ObjectToCharSequence(eventDesc.Get("Status")));
			_ipaddresstxt.setText(BA.ObjectToCharSequence(itemValues.Get("iP_Address")));
			_isbadreqtxt.setText(BA.ObjectToCharSequence(itemValues.Get("isBadRequest")));
			_desctitletxt.setText(BA.ObjectToCharSequence(eventDescObj.Get("title")));
			_descmessgaetxt.setText(BA.ObjectToCharSequence(eventDescObj.Get("message")));
		}
		catch (Exception e) {
			ba.setLastException(e);
			_showmsgbox("Something went wrong, please try again. Error 507","Oops!");
		}
		return p;
}
public B4XViewWrapper  _createmainparameterdetailitem(int itemColor,String itemName,int height,Map itemValues) throws Exception{
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
		p.SetLayoutAnimated(0, 0, 0, _dealdetaillistview._asview().getWidth(), height);
		p.LoadLayout("MainParameterItem", ba);
		p.SetLayoutAnimated(0, 0, 0, p.getWidth(), p.GetView(0).getHeight());
		String lblText = _decodejson(itemName) + ":";
		// Due and Value are checked with ContainsKey first, so a missing key is skipped the same
		// way as an empty one.
		if (itemValues.ContainsKey("Due") && !itemValues.Get("Due").equals("")) {
			lblText = lblText + " " + BA.ObjectToString(itemValues.Get("Due"));
		}
		if (itemValues.ContainsKey("Value") && !itemValues.Get("Value").equals("")) {
			lblText = lblText + " " + _decodejson(BA.ObjectToString(itemValues.Get("Value")));
		}
		// Title is cut to at most 35 characters
		if (lblText.length() > 35) {
			lblText = lblText.substring(0, 35);
		}
		_lbltitle.setText(BA.ObjectToCharSequence(lblText));
		// The caller chooses the title color directly, unlike the checklist row which derives it
		// from Complete.
		_pnltitle.setColor(itemColor);
		String lblTitleText = "";
		// A missing Value or the literal text "null" leaves the summary empty.
		if (itemValues.ContainsKey("Value") && !itemValues.Get("Value").equals("null")) {
			lblTitleText = _decodejson(BA.ObjectToString(itemValues.Get("Value")));
		}
		// Each CR becomes LF followed by CR
		lblTitleText = lblTitleText.replace(BA.ObjectToString(Common.Chr(13)), BA.ObjectToString(Common.Chr(10)) + BA.ObjectToString(Common.Chr(13)));
		_mainparametersummarytext.setText(BA.ObjectToCharSequence(lblTitleText));
		// A fresh layout is loaded for every item, so the button starts in its layout state each
		// time and only the "Type" parameter hides it.
		if (itemValues.Get("Name").equals("Type")) {
			_openmainparameterbtn.setVisible(false);
		}
		return p;
}
public B4XViewWrapper  _createmenu(String itemIcon,String itemName,long width) throws Exception{
		B4XViewWrapper p;
		try {
			// Menu rows are a fixed 45 dip tall; the error handling mirrors the contact item,
			// returning null after removing the loading indicator.
			int height = Common.DipToCurrent(45);
			p = B4XViewWrapper.XUI.CreatePanel(ba, "");
			p.SetLayoutAnimated(0, 0, 0, (int) width, height);
			p.LoadLayout("MenuItem", ba);
			_lblmenuicon.setText(BA.ObjectToCharSequence(itemIcon));
			_lblmenutext.setText(BA.ObjectToCharSequence(itemName));
			_lblmenutext.setTextSize(10.0F);
		}
		catch (Exception e) {
			ba.setLastException(e);
			_remove_loading();
			_showmsgbox("Something went wrong, please try again. Error 402","Oops!");
			p = null;
		}
		return p;
}
}
