/*
 * Switches which screen is showing by setting the visibility of many panels held as fields. Each
 * full-screen method shows one panel, hides the others, sets the header title and resets the
 * _newcontractmenu and _ismlscontract flags. These switches run between _show_loading and
 * _remove_loading. The popup and summary methods only turn one panel on and leave the rest as they
 * are. Sorting takes two calls: _sortbtn_click fills the sort list, and its item-click handler
 * stores the chosen key in _sortby and reloads the deal list.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import b4a.example3.customlistview;

/**
 * Holds shared UI state: every panel field is assigned elsewhere and must be non-null before any
 * show method runs, since each method dereferences them without checks.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Provides the True and False constants used for every visibility and flag assignment below.
	 */
	public Common __c = null;
	public PanelWrapper _fillcontractslistpnl = null;
	public PanelWrapper _documentspnl = null;
	public PanelWrapper _documentviewpnl = null;
	public PanelWrapper _autocompletepnl = null;
	public placesautocompleteview _placesautocompleteview1 = null;
	public PanelWrapper _countyrecordspnl = null;
	public PanelWrapper _pnlblur = null;
	public PanelWrapper _pnlleft = null;
	/**
	 * Becomes true only in _shownewcontractpnl, and every other full-screen switch here sets it
	 * back to false, so it records whether the new-contract screen was the last one opened.
	 */
	public boolean _newcontractmenu = false;
	public EditTextWrapper _textfield1 = null;
	public PanelWrapper _settingspnl = null;
	public PanelWrapper _mlspnl = null;
	public PanelWrapper _checklistpnl = null;
	/**
	 * Every screen switch in this class sets this to false, including the new-contract screen.
	 */
	public boolean _ismlscontract = false;
	public PanelWrapper _checklistmenupnl = null;
	public PanelWrapper _blurchecklistpnl = null;
	public PanelWrapper _contactspnl = null;
	public PanelWrapper _templatespnl = null;
	public PanelWrapper _calendarpnl = null;
	public PanelWrapper _futurepnl = null;
	public PanelWrapper _overduepnl = null;
	public PanelWrapper _todayspnl = null;
	public PanelWrapper _popuppnl = null;
	public PanelWrapper _dealdetailpnl = null;
	public PanelWrapper _stagespanel = null;
	public PanelWrapper _sortpanel = null;
	public PanelWrapper _sellerspanel = null;
	public PanelWrapper _checklistlistpnl = null;
	public PanelWrapper _summarydetailpnl = null;
	/**
	 * The three filter strings and _sortby are emptied or overwritten together when a sort option
	 * is picked.
	 */
	public String _dealssearchstr = "";
	public String _idstage = "";
	public String _idseller = "";
	/**
	 * Holds the value key of the chosen sort entry, such as "Percent_Complete", not its display
	 * text.
	 */
	public String _sortby = "";
	/**
	 * Filled with five text items by _sortbtn_click; its item clicks arrive at
	 * _sortcustomlistview1_itemclick.
	 */
	public customlistview _sortcustomlistview1 = null;
	public PanelWrapper _searchpanel = null;
	public LabelWrapper _headertitlelbl = null;
	public PanelWrapper _dealdetailmainpnl = null;
	public PanelWrapper _checklistbottombarpnl = null;
	public PanelWrapper _mortgagepnl = null;
	public PanelWrapper _tasksummarypnl = null;
	public PanelWrapper _popupdetailpnl = null;
	public PanelWrapper _editaddpersonpnl = null;
	public PanelWrapper _backgroundcheckpnl = null;
	public PanelWrapper _backgroundchecklistpnl = null;
	public PanelWrapper _backgroundhistorypnl = null;
	public PanelWrapper _termsprivacypnl = null;
	public PanelWrapper _teamlistpnl = null;

/**
 * Opens the new-contract screen with only the address autocomplete panel visible, a placeholder
 * contract name and the new-contract flag raised.
 */
public String  _shownewcontractpnl() throws Exception{
_show_loading();
// Clears the autocomplete text so the address typed for a previous contract does not carry over.
_placesautocompleteview1._cleartext();
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.True);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
// The blur overlay copies the left panel's visibility, so this must follow the line that hides
// _pnlleft; after it, the blur is always hidden too.
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.False);
_newcontractmenu = __c.True;
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
// Fills the name field with placeholder text that the user is expected to replace.
_textfield1.setText(BA.ObjectToCharSequence("New Contract Name"));
_headertitlelbl.setText(BA.ObjectToCharSequence("New Contract"));
_ismlscontract = __c.False;
_mortgagepnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_backgroundchecklistpnl.setVisible(__c.False);
_backgroundhistorypnl.setVisible(__c.False);
_calendarpnl.setVisible(__c.False);
_checklistlistpnl.setVisible(__c.False);
_stagespanel.setVisible(__c.False);
_sortpanel.setVisible(__c.False);
_sellerspanel.setVisible(__c.False);
_tasksummarypnl.setVisible(__c.False);
_popuppnl.setVisible(__c.False);
_futurepnl.setVisible(__c.False);
_todayspnl.setVisible(__c.False);
_overduepnl.setVisible(__c.False);
_dealdetailmainpnl.setVisible(__c.False);
_blurchecklistpnl.setVisible(__c.False);
_checklistmenupnl.setVisible(__c.False);
_checklistbottombarpnl.setVisible(__c.False);
_dealdetailpnl.setVisible(__c.False);
_summarydetailpnl.setVisible(__c.False);
_editaddpersonpnl.setVisible(__c.False);
// Closes the loading state opened at the start, after all the visibility changes have been made.
_remove_loading();
return "";
}
/**
 * Overlays the popup detail panel on whatever screen is current, without hiding anything or
 * touching the loading state.
 */
public String  _showpopupdetailpnl() throws Exception{
_popupdetailpnl.setVisible(__c.True);
return "";
}
/**
 * Shows only the settings panel, titles the header "Settings" and clears both contract flags.
 */
public String  _showsettingspnl() throws Exception{
_show_loading();
_headertitlelbl.setText(BA.ObjectToCharSequence("Settings"));
_settingspnl.setVisible(__c.True);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.False);
_newcontractmenu = __c.False;
_ismlscontract = __c.False;
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.False);
_mortgagepnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_backgroundchecklistpnl.setVisible(__c.False);
_backgroundhistorypnl.setVisible(__c.False);
_calendarpnl.setVisible(__c.False);
_checklistlistpnl.setVisible(__c.False);
_stagespanel.setVisible(__c.False);
_sortpanel.setVisible(__c.False);
_sellerspanel.setVisible(__c.False);
_tasksummarypnl.setVisible(__c.False);
_popuppnl.setVisible(__c.False);
_futurepnl.setVisible(__c.False);
_todayspnl.setVisible(__c.False);
_overduepnl.setVisible(__c.False);
_dealdetailmainpnl.setVisible(__c.False);
_blurchecklistpnl.setVisible(__c.False);
_checklistmenupnl.setVisible(__c.False);
_checklistbottombarpnl.setVisible(__c.False);
_dealdetailpnl.setVisible(__c.False);
_summarydetailpnl.setVisible(__c.False);
_editaddpersonpnl.setVisible(__c.False);
_remove_loading();
return "";
}
/**
 * Turns on _tasksummarypnl and changes nothing else, so the current screen stays underneath.
 */
public String  _showsummarydetailpnl() throws Exception{
_tasksummarypnl.setVisible(__c.True);
return "";
}
/**
 * Same pattern as the settings switch, but the templates panel is the only one set visible.
 */
public String  _showtemplatespnl() throws Exception{
_show_loading();
_headertitlelbl.setText(BA.ObjectToCharSequence("Templates"));
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
// The left panel is hidden just above, so the blur overlay also ends up hidden.
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.False);
_newcontractmenu = __c.False;
_ismlscontract = __c.False;
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.True);
_mortgagepnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_backgroundchecklistpnl.setVisible(__c.False);
_backgroundhistorypnl.setVisible(__c.False);
_calendarpnl.setVisible(__c.False);
_checklistlistpnl.setVisible(__c.False);
_stagespanel.setVisible(__c.False);
_sortpanel.setVisible(__c.False);
_sellerspanel.setVisible(__c.False);
_tasksummarypnl.setVisible(__c.False);
_popuppnl.setVisible(__c.False);
_futurepnl.setVisible(__c.False);
_todayspnl.setVisible(__c.False);
_overduepnl.setVisible(__c.False);
_dealdetailmainpnl.setVisible(__c.False);
_blurchecklistpnl.setVisible(__c.False);
_checklistmenupnl.setVisible(__c.False);
_checklistbottombarpnl.setVisible(__c.False);
_dealdetailpnl.setVisible(__c.False);
_summarydetailpnl.setVisible(__c.False);
_editaddpersonpnl.setVisible(__c.False);
_remove_loading();
return "";
}
/**
 * Shows the terms and privacy panel under a combined header; all other panels and both flags are
 * cleared as in the other switches.
 */
public String  _showtermsandpolicy() throws Exception{
_show_loading();
_headertitlelbl.setText(BA.ObjectToCharSequence("Term & Conditions/Privacy Policy"));
_termsprivacypnl.setVisible(__c.True);
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.False);
_newcontractmenu = __c.False;
_ismlscontract = __c.False;
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.False);
_mortgagepnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_backgroundchecklistpnl.setVisible(__c.False);
_backgroundhistorypnl.setVisible(__c.False);
_calendarpnl.setVisible(__c.False);
_checklistlistpnl.setVisible(__c.False);
_stagespanel.setVisible(__c.False);
_sortpanel.setVisible(__c.False);
_sellerspanel.setVisible(__c.False);
_tasksummarypnl.setVisible(__c.False);
_popuppnl.setVisible(__c.False);
_futurepnl.setVisible(__c.False);
_todayspnl.setVisible(__c.False);
_overduepnl.setVisible(__c.False);
_dealdetailmainpnl.setVisible(__c.False);
_blurchecklistpnl.setVisible(__c.False);
_checklistmenupnl.setVisible(__c.False);
_checklistbottombarpnl.setVisible(__c.False);
_dealdetailpnl.setVisible(__c.False);
_summarydetailpnl.setVisible(__c.False);
_editaddpersonpnl.setVisible(__c.False);
_remove_loading();
return "";
}
/**
 * Opens the sort chooser inside the checklist view, hiding the stage, seller and search panels so
 * that only one filter panel shows at a time.
 */
public String  _sortbtn_click() throws Exception{
_headertitlelbl.setText(BA.ObjectToCharSequence("Sort Checklists"));
_stagespanel.setVisible(__c.False);
_sellerspanel.setVisible(__c.False);
_sortpanel.setVisible(__c.True);
_searchpanel.setVisible(__c.False);
// The list is emptied first, so each tap rebuilds the same five entries in the same order.
_sortcustomlistview1._clear();
// The first argument is the label shown and the second is the value passed to the click handler;
// tapping "Older First" delivers "First_Created".
_sortcustomlistview1._addtextitem("Stage","Stage");
_sortcustomlistview1._addtextitem("Last Changed","Last_Changed");
_sortcustomlistview1._addtextitem("Older First","First_Created");
_sortcustomlistview1._addtextitem("Percent Complete","Percent_Complete");
_sortcustomlistview1._addtextitem("Archived","Archived");
return "";
}
/**
 * Only _value is used; _position is ignored, so reordering the entries in _sortbtn_click does not
 * change which key gets stored.
 */
public String  _sortcustomlistview1_itemclick(int _position,Object _value) throws Exception{
_show_loading();
// choosing a sort order clears the stage, seller and search filters
_idstage = "";
_idseller = "";
// For example, tapping "Last Changed" stores "Last_Changed" here, and the stage and seller ids are
// already empty.
_sortby = BA.ObjectToString(_value);
_dealssearchstr = "";
// The chooser is hidden before the list reloads, so the refreshed deals show without the sort
// panel over them.
_sortpanel.setVisible(__c.False);
_load_dealslistpanel();
return "";
}
}
