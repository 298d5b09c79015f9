/*
 * Switches the app between screens by toggling the visibility of many panels, so that only the
 * target panel, or a small group of panels, stays visible. Each show method also hides the side
 * menu, keeps the blur overlay in step with it, sets the header text and resets the shared flags
 * _newcontractmenu and _ismlscontract. Most show methods run between _show_loading and
 * _remove_loading. The mortgage screen then loads a web page, and the new-contract dialog runs as
 * a resumable sub that is handed the MLS data list.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Cleared every time the MLS screen opens, so results from an earlier search never stay
     * visible.
     */
    public customlistview _mlssearchview = null;
    public PanelWrapper _fillcontractslistpnl = null;
    public PanelWrapper _documentspnl = null;
    public PanelWrapper _documentviewpnl = null;
    public PanelWrapper _autocompletepnl = null;
    public PanelWrapper _countyrecordspnl = null;
    /**
     * Overlay that is shown only while the side menu _pnlleft is shown; every show method hides
     * both.
     */
    public PanelWrapper _pnlblur = null;
    public PanelWrapper _pnlleft = null;
    /**
     * Cleared by the county records, MLS and mortgage screens; _showdetailpnl leaves it unchanged.
     */
    public boolean _newcontractmenu = false;
    public EditTextWrapper _textfield1 = null;
    public PanelWrapper _settingspnl = null;
    public PanelWrapper _mlspnl = null;
    public PanelWrapper _checklistpnl = null;
    public b4xfloattextfield _txtmlssearch = null;
    /**
     * True only after _showmlspnl; the county records and mortgage screens set it false, and
     * _showdetailpnl leaves whatever value was set before.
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
    public LabelWrapper _headertitlelbl = null;
    public PanelWrapper _dealdetailmainpnl = null;
    public PanelWrapper _checklistbottombarpnl = null;
    public PanelWrapper _mortgagepnl = null;
    public PanelWrapper _tasksummarypnl = null;
    public PanelWrapper _editaddpersonpnl = null;
    public WebViewWrapper _mortgagewebview = null;
    public PanelWrapper _backgroundcheckpnl = null;
    public PanelWrapper _backgroundchecklistpnl = null;
    public PanelWrapper _backgroundhistorypnl = null;
    public PanelWrapper _termsprivacypnl = null;
    public PanelWrapper _teamlistpnl = null;

/**
 * Despite the name, this makes _autocompletepnl the visible panel and hides _countyrecordspnl; the
 * user enters an address there first.
 */
public String  _showcountyrecordspnl() throws Exception{
// Paired with _remove_loading at the end; if any call in between throws, the loading indicator is
// not removed.
_show_loading();
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.True);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
// the blur overlay follows the side menu
_pnlblur.setVisible(_pnlleft.getVisible());
_newcontractmenu = __c.False;
_mlspnl.setVisible(__c.False);
_checklistpnl.setVisible(__c.False);
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.False);
_settingspnl.setVisible(__c.False);
_teamlistpnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
// Puts the prompt text back in the address field, so text typed on an earlier visit is replaced.
_textfield1.setText(BA.ObjectToCharSequence("Enter Address"));
_headertitlelbl.setText(BA.ObjectToCharSequence("Search County Records"));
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
_remove_loading();
return "";
}
/**
 * Opens a deal as a group of four panels: the checklist, the deal detail main and deal detail
 * panels, and the checklist bottom bar. It shows no loading indicator, leaves the header text and
 * both flags unchanged, and does not touch the stages, sort, sellers or edit-person panels, so
 * those keep their previous visibility.
 */
public String  _showdetailpnl() throws Exception{
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_mlspnl.setVisible(__c.False);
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
_pnlleft.setVisible(__c.False);
// Set to false directly rather than copied from _pnlleft; the result is the same because the menu
// was hidden on the line above.
_pnlblur.setVisible(__c.False);
_calendarpnl.setVisible(__c.False);
_checklistlistpnl.setVisible(__c.False);
_popuppnl.setVisible(__c.False);
_futurepnl.setVisible(__c.False);
_todayspnl.setVisible(__c.False);
_overduepnl.setVisible(__c.False);
_dealdetailmainpnl.setVisible(__c.True);
_blurchecklistpnl.setVisible(__c.False);
_checklistmenupnl.setVisible(__c.False);
_checklistbottombarpnl.setVisible(__c.True);
_dealdetailpnl.setVisible(__c.True);
_summarydetailpnl.setVisible(__c.False);
_tasksummarypnl.setVisible(__c.False);
return "";
}
/**
 * Hides a shorter list of panels than the county records and mortgage screens; calendar,
 * checklist-list, task and popup panels are not touched and keep their previous visibility.
 */
public String  _showmlspnl() throws Exception{
_show_loading();
_headertitlelbl.setText(BA.ObjectToCharSequence("MLS Listings"));
_teamlistpnl.setVisible(__c.False);
_settingspnl.setVisible(__c.False);
_termsprivacypnl.setVisible(__c.False);
_fillcontractslistpnl.setVisible(__c.False);
_documentspnl.setVisible(__c.False);
_documentviewpnl.setVisible(__c.False);
_autocompletepnl.setVisible(__c.False);
_countyrecordspnl.setVisible(__c.False);
_pnlleft.setVisible(__c.False);
_pnlblur.setVisible(_pnlleft.getVisible());
_mlspnl.setVisible(__c.True);
_checklistpnl.setVisible(__c.False);
_newcontractmenu = __c.False;
_contactspnl.setVisible(__c.False);
_templatespnl.setVisible(__c.False);
// Empties the result list and the search field together so that the list never shows results for
// text that is no longer in the field.
_mlssearchview._clear();
_txtmlssearch._settext("");
// Marks that a contract started from here comes from an MLS listing.
_ismlscontract = __c.True;
_mortgagepnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_editaddpersonpnl.setVisible(__c.False);
_backgroundcheckpnl.setVisible(__c.False);
_backgroundchecklistpnl.setVisible(__c.False);
_backgroundhistorypnl.setVisible(__c.False);
_remove_loading();
return "";
}
/**
 * Loads the calculator page into _mortgagewebview inside its own loading bracket; it only loads
 * the content, so the caller must already have made the mortgage panel visible.
 */
public String  _showmortgagecalculator() throws Exception{
_show_loading();
_mortgagewebview.LoadUrl("https://mortgage-tools.example/Mortgage.html");
_mortgagewebview.LoadUrl("https://mortgage-tools.example/Mortgage.html");
_remove_loading();
return "";
}
public String  _showmortgagepnl() throws Exception{
_show_loading();
_headertitlelbl.setText(BA.ObjectToCharSequence("Mortgage Calculator"));
_settingspnl.setVisible(__c.False);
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
_mortgagepnl.setVisible(__c.True);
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
// Called after every other panel is hidden and the mortgage panel is shown, so the page loads into
// the panel that is already on screen.
_showmortgagecalculator();
_remove_loading();
return "";
}
/**
 * MsgboxAsync returns without waiting for the user, so the caller goes on at once and cannot act
 * on the dismissal; like every method here, it returns an empty string.
 */
public String  _showmsgbox(String _msgbody,String _msgttl) throws Exception{
__c.MsgboxAsync(BA.ObjectToCharSequence(_msgbody),BA.ObjectToCharSequence(_msgttl),ba);
return "";
}
/**
 * Creates the resumable sub with the MLS data and starts it straight away by calling resume with
 * no prior result. The method returns void, so the caller gets nothing it could use to wait for
 * the dialog to finish.
 */
public void  _shownewcontractdialog(List _mlsdata) throws Exception{
ResumableSub_ShowNewContractDialog rsub = new ResumableSub_ShowNewContractDialog(this,_mlsdata);
rsub.resume(ba, null);
}
}
