/*
 * Switches the app between whole screens by toggling the visibility of a fixed set of panel
 * fields. Each show method hides the panels of other screens, shows its own, sets the header title
 * and clears the new-contract and MLS-contract flags. The panel wrappers are shared state that
 * starts as null, so they must be assigned before any show method runs, or the setVisible calls
 * fail. The checklist path runs in two steps: _showchecklistpnl prepares the outer screen, then
 * hands over to _showchecklistlist, which sets the checklist sub-panels and loads the deals.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared keyword helper whose True and False constants feed every setVisible call below.
 */
public Common __c = null;
public com.syviren.main _main = null;
/**
 * Screen panels: each show method sets the visibility of most of these, so a new panel must be
 * added to every show method or it keeps whatever state the previous screen left it in.
 */
public anywheresoftware.b4a.objects.PanelWrapper _fillcontractslistpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _documentspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _documentviewpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _autocompletepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _countyrecordspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlblur = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleft = null;
/**
 * Reset to false by the checklist, contacts and contracts screens; nothing shown here sets it to
 * true.
 */
public boolean _newcontractmenu = false;
public anywheresoftware.b4a.objects.PanelWrapper _settingspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _mlspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _checklistpnl = null;
/**
 * Cleared the same way as _newcontractmenu whenever one of those screens opens.
 */
public boolean _ismlscontract = false;
public anywheresoftware.b4a.objects.PanelWrapper _checklistmenupnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _blurchecklistpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _contactspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _templatespnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _calendarpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _futurepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _overduepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _todayspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _popuppnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _dealdetailpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _stagespanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _sortpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _sellerspanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _checklistlistpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _summarydetailpnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _headertitlelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _dealdetailmainpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _checklistbottombarpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _mortgagepnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _tasksummarypnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _editaddpersonpnl = null;
/**
 * Its text is cleared and then read back each time the people screen opens.
 */
public b4xfloattextfield _searchcontacttextfield = null;
public anywheresoftware.b4a.objects.PanelWrapper _backgroundcheckpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _backgroundchecklistpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _backgroundhistorypnl = null;
/**
 * Only _showcontractspnl sets its visibility, based on the MLS account fields in main.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _frommlsbtn = null;
public anywheresoftware.b4a.objects.PanelWrapper _termsprivacypnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _teamlistpnl = null;

// Shows the checklist list screen and hides every other panel.
public String  _showchecklistlist() throws Exception{
// The header is set here as well as in _showchecklistpnl, so calling this method alone still shows
// the right title.
_headertitlelbl.setText(BA.ObjectToCharSequence("Checklist"));
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_mlspnl.setVisible(__c.False);
// Three panels end visible: the checklist container, its list and its bottom bar, while the
// checklist menu and its blur overlay stay hidden.
_checklistpnl.setVisible(__c.True);
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.False);
_mortgagepnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_backgroundchecklistpnl.setVisible(__c.False);
_backgroundhistorypnl.setVisible(__c.False);
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
// Unlike the other show methods, this one sets the blur to false directly instead of copying the
// side menu's visibility.
_pnlleft.setVisible(__c.False);
_pnlblur.setVisible(__c.False);
_calendarpnl.setVisible(__c.False);
_checklistlistpnl.setVisible(__c.True);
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
_checklistbottombarpnl.setVisible(__c.True);
_dealdetailpnl.setVisible(__c.False);
_summarydetailpnl.setVisible(__c.False);
// Called after every visibility change, so both calls run with the checklist screen already in
// place.
_alignchecklist();
_load_dealslistpanel();
return "";
}

/**
 * Opens the checklist screen from the outer navigation: it hides the settings, team, terms,
 * contract and side-menu panels, clears both contract flags, then hands over to _showchecklistlist
 * for the remaining panels.
 */
public String  _showchecklistpnl() throws Exception{
_show_loading();
_headertitlelbl.setText(BA.ObjectToCharSequence("Checklist"));
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
// Hidden before the next line reads it, so the blur always ends hidden here. Swapping the two
// lines would leave the blur matching the menu's earlier state.
_pnlleft.setVisible(__c.False);
// The blur overlay follows the side menu's visibility.
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.True);
_newcontractmenu = __c.False;
_ismlscontract = __c.False;
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.False);
_mortgagepnl.setVisible(__c.False);
// This call does not touch the people-editing panel, which is why that panel is hidden after it
// returns.
_showchecklistlist();
_editaddpersonpnl.setVisible(__c.False);
return "";
}

// Shows the people screen and reloads the contacts with the cleared search text.
public String  _showcontactspnl() throws Exception{
_show_loading();
_headertitlelbl.setText(BA.ObjectToCharSequence("People"));
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
// Here _remove_loading runs partway through the switch, before the remaining panels are hidden and
// before the contacts reload.
_remove_loading();
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
// Follows the same order as the checklist screen: _pnlleft was just hidden, so this hides the blur
// too.
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.False);
_newcontractmenu = __c.False;
_ismlscontract = __c.False;
_contactspnl.setVisible(__c.True);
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
// The field is cleared before it is read, so _getcontacts receives the cleared text and not the
// previous search.
_searchcontacttextfield._settext("");
_getcontacts(_searchcontacttextfield._gettext());
return "";
}

/**
 * Swaps only the contract list for the documents panel. The header, the flags and all other panels
 * keep their current state, so this expects the contracts screen to be showing already.
 */
public String  _showcontractdocumentslist() throws Exception{
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.True);
_remove_loading();
return "";
}

public String  _showcontractspnl() throws Exception{
_show_loading();
// The "from MLS" button is only offered when an MLS account is set up.
if (!main._idmls.equals("null")) {
// All three checks must pass for the button to show: idmls is not the text "null", idmls is not
// "0", and mlsid is non-empty. For example, idmls "12" with an empty mlsid hides the button, and
// idmls "0" hides it whatever mlsid holds. Both fields must be non-null because equals is called
// on them.
if (!main._idmls.equals(BA.NumberToString(0))) {
if (!main._mlsid.equals("")) {
_frommlsbtn.setVisible(__c.True);
} else {
_frommlsbtn.setVisible(__c.False);
}
} else {
_frommlsbtn.setVisible(__c.False);
}
} else {
_frommlsbtn.setVisible(__c.False);
}
_fillcontractslistpnl.setVisible(__c.True);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
// The blur ends hidden because _pnlleft was hidden on the line above.
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.False);
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
_headertitlelbl.setText(BA.ObjectToCharSequence("Contracts"));
_ismlscontract = __c.False;
_mortgagepnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_backgroundchecklistpnl.setVisible(__c.False);
_backgroundhistorypnl.setVisible(__c.False);
_newcontractmenu = __c.False;
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.False);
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
// _remove_loading is the last step here, so the loading state lasts through the whole switch,
// unlike on the people screen.
_remove_loading();
return "";
}
}
