/*
 * Handles taps on a screen made of many overlaid panels, where showing one view means hiding all
 * the others by hand. The menu handlers set the header title, set the visibility of every panel
 * field, and then call a loader. Before loading, they reset some or all of the four filter
 * strings, so each list starts from a known filter state. Other handlers open web links through
 * VIEW intents, toggle rows in expandable lists, gate the subscription panel on values read from
 * _main, or forward a fixed calendar cell number to _showcalendardatetasks.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Emptied by _todaystasksbtn_click before the today list is reloaded, so the old rows are gone
     * before the loader runs.
     */
    public customlistview _countylistview = null;
    public PanelWrapper _fillcontractslistpnl = null;
    public PanelWrapper _documentspnl = null;
    public PanelWrapper _documentviewpnl = null;
    public PanelWrapper _autocompletepnl = null;
    public PanelWrapper _countyrecordspnl = null;
    public PanelWrapper _pnlblur = null;
    public PanelWrapper _pnlleft = null;
    /**
     * Item clicks on the team list are passed here by position, and this helper toggles that row
     * open or closed.
     */
    public clvexpandable _teamexpandable = null;
    /**
     * Today-list item clicks are passed here by index to expand or collapse that row.
     */
    public clvexpandable _todaysexpandable = null;
    public PanelWrapper _settingspnl = null;
    public PanelWrapper _mlspnl = null;
    public PanelWrapper _checklistpnl = null;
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
    /**
     * These four filter strings are shared by the handlers below. The stage item click keeps only
     * _idstage set, and the today menu clears all four.
     */
    public String _dealssearchstr = "";
    public String _idstage = "";
    public String _idseller = "";
    public String _sortby = "";
    public PanelWrapper _searchpanel = null;
    public LabelWrapper _headertitlelbl = null;
    public PanelWrapper _dealdetailmainpnl = null;
    public PanelWrapper _checklistbottombarpnl = null;
    public PanelWrapper _mortgagepnl = null;
    public PanelWrapper _tasksummarypnl = null;
    public PanelWrapper _backgroundcheckpnl = null;
    public PanelWrapper _backgroundchecklistpnl = null;
    public PanelWrapper _backgroundhistorypnl = null;
    public PanelWrapper _termsprivacypnl = null;
    public PanelWrapper _selectplanpnl = null;
    public bbcodeview _subscribetxt = null;
    public bctextengine _textengine = null;
    public LabelWrapper _thirtyuserslbl = null;
    public LabelWrapper _tenuserslbl = null;
    public LabelWrapper _singleuserlbl = null;
    public PanelWrapper _teamlistpnl = null;
    /**
     * Source of the team role and the plan name checked by _subscriptionpnl_click.
     */
    public main _main = null;

/**
 * Shows the checklist container, its list panel, the sort sub-panel and the bottom bar, hides
 * every other panel, then calls _load_sortpanel. A panel field missing from this sequence would
 * keep whatever visibility an earlier handler gave it.
 */
public String  _sortmenupnl_click() throws Exception{
    _headertitlelbl.setText(BA.ObjectToCharSequence("Sort Checklists"));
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
			_pnlblur.setVisible(__c.False);
			_calendarpnl.setVisible(__c.False);
    _checklistlistpnl.setVisible(__c.True);
    _stagespanel.setVisible(__c.False);
    _sortpanel.setVisible(__c.True);
    _sellerspanel.setVisible(__c.False);
    _searchpanel.setVisible(__c.False);
	_tasksummarypnl.setVisible(__c.False);
    _popuppnl.setVisible(__c.False);
    _futurepnl.setVisible(__c.False);
    _todayspnl.setVisible(__c.False);
    _overduepnl.setVisible(__c.False);
    _dealdetailmainpnl.setVisible(__c.False);
    _blurchecklistpnl.setVisible(__c.False);
	_checklistmenupnl.setVisible(__c.False);
	_checklistbottombarpnl.setVisible(__c.True);
    _tasksummarypnl.setVisible(__c.False);
    _dealdetailpnl.setVisible(__c.False);
    // Loading happens after the visibility changes, so the sort panel is already on screen when it
    // is filled.
    _load_sortpanel();
    return "";
    }
/**
 * Changes only the four sub-panels of the checklist list and the title. The outer panels stay as
 * the previous menu handler left them, so this is meant for when the checklist screen is already
 * showing.
 */
public String  _stagebtn_click() throws Exception{
    _headertitlelbl.setText(BA.ObjectToCharSequence("Sort By Stage"));
    _stagespanel.setVisible(__c.True);
    _sellerspanel.setVisible(__c.False);
    _sortpanel.setVisible(__c.False);
    _searchpanel.setVisible(__c.False);
    _load_stages();
    return "";
    }
/**
 * Same panel layout as the sort menu, except the stages sub-panel is shown in place of the sort
 * panel. The stage list is then loaded into it.
 */
public String  _stagemenupnl_click() throws Exception{
    _headertitlelbl.setText(BA.ObjectToCharSequence("Tasks By Stage"));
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
			_pnlblur.setVisible(__c.False);
			_calendarpnl.setVisible(__c.False);
    _checklistlistpnl.setVisible(__c.True);
    _stagespanel.setVisible(__c.True);
    _sortpanel.setVisible(__c.False);
    _sellerspanel.setVisible(__c.False);
    _searchpanel.setVisible(__c.False);
	_tasksummarypnl.setVisible(__c.False);
    _popuppnl.setVisible(__c.False);
    _futurepnl.setVisible(__c.False);
    _todayspnl.setVisible(__c.False);
    _overduepnl.setVisible(__c.False);
    _dealdetailmainpnl.setVisible(__c.False);
    _blurchecklistpnl.setVisible(__c.False);
	_checklistmenupnl.setVisible(__c.False);
	_checklistbottombarpnl.setVisible(__c.True);
    _tasksummarypnl.setVisible(__c.False);
    _dealdetailpnl.setVisible(__c.False);
    _load_stages();
    return "";
    }
/**
 * The tapped item's value becomes the stage id through ObjectToString. Seller, sort and search are
 * cleared, so only the stage value is set when _load_dealslistpanel runs.
 */
public String  _stagescustomlistview1_itemclick(int _index,Object _value) throws Exception{
    // The loading indicator goes up first, before the stages panel is hidden and the deals list is
    // reloaded.
    _show_loading();
    _idstage = BA.ObjectToString(_value);
    _idseller = "";
    _sortby = "";
    _dealssearchstr = "";
    _stagespanel.setVisible(__c.False);
    _load_dealslistpanel();
    return "";
    }
/**
 * Opens the tapped link with a generic VIEW intent, so Android picks the app that handles the URL.
 */
public String  _subscribetxt_linkclicked(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",_url);
__c.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
public String  _subscriptionpnl_click() throws Exception{
// A case-sensitive comparison against "Owner". Any other role, including an empty one, gets a
// message box and the plan panel stays hidden.
if ((_main._teamrole).equals("Owner")) { 
_selectplanpnl.setVisible(__c.True);
// The text engine is attached each time the panel opens, before the subscription text is shown.
_subscribetxt._settextengine(_textengine);
__c.LogImpl("043384838",_main._subscription,0);
// the label of the current plan is highlighted, the others keep the default color
if ((_main._subscription_name).equals("Grow")) { 
_singleuserlbl.setColor((int)(0xff979799));
_tenuserslbl.setColor((int)(0xff2e364c));
_thirtyuserslbl.setColor((int)(0xff2e364c));
 }else if((_main._subscription_name).equals("Pro")) { 
_singleuserlbl.setColor((int)(0xff2e364c));
_tenuserslbl.setColor((int)(0xff979799));
_thirtyuserslbl.setColor((int)(0xff2e364c));
 }else if((_main._subscription_name).equals("Extended")) { 
_singleuserlbl.setColor((int)(0xff2e364c));
_tenuserslbl.setColor((int)(0xff2e364c));
_thirtyuserslbl.setColor((int)(0xff979799));
 };
 }else {
_showmsgbox("Only account owner has access to this menu.","Subscription menu");
 };
return "";
}
/**
 * Starts a resumable sub. The call returns to the event loop at the sub's first wait and continues
 * later, which is why this handler returns void instead of a string.
 */
public void  _summarydetailpnl_click() throws Exception{
ResumableSub_SummaryDetailPnl_Click rsub = new ResumableSub_SummaryDetailPnl_Click(this);
rsub.resume(ba, null);
    }
/**
 * Same resumable pattern as the summary detail click, so the rest of the work runs after this
 * handler has returned.
 */
public void  _tasksummarytext_click() throws Exception{
ResumableSub_TaskSummaryText_Click rsub = new ResumableSub_TaskSummaryText_Click(this);
rsub.resume(ba, null);
    }
/**
 * The position passed by the list is handed straight to the expandable helper, so list positions
 * and helper rows have to stay in the same order.
 */
public String  _teamlistview_itemclick(int _position,Object _value) throws Exception{
_teamexpandable._toggleitem(_position);
return "";
}
/**
 * Opens the fixed terms-of-use page in whichever app handles VIEW intents for that URL.
 */
public String  _termsandcondbtn_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://app.example/terms-of-use");
__c.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
/**
 * Unlike the sort and stage menus, this one hides the checklist list panel and shows the today
 * panel. It also clears all four filters, so earlier stage, seller, sort or search choices never
 * carry over into the today list.
 */
public String  _todaymenupnl_click() throws Exception{
_headertitlelbl.setText(BA.ObjectToCharSequence("Today Tasks"));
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
_pnlblur.setVisible(__c.False);
_calendarpnl.setVisible(__c.False);
_checklistlistpnl.setVisible(__c.False);
_popuppnl.setVisible(__c.False);
_futurepnl.setVisible(__c.False);
_todayspnl.setVisible(__c.True);
_overduepnl.setVisible(__c.False);
_dealdetailmainpnl.setVisible(__c.False);
_blurchecklistpnl.setVisible(__c.False);
_checklistmenupnl.setVisible(__c.False);
_checklistbottombarpnl.setVisible(__c.True);
_tasksummarypnl.setVisible(__c.False);
_dealdetailpnl.setVisible(__c.False);
_idseller = "";
_idstage = "";
_sortby = "";
_dealssearchstr = "";
_load_todaysdealslistpage();
return "";
}
/**
 * Expands or collapses the tapped row through the today expandable helper.
 */
public String  _todayscustomlistview_itemclick(int _index,Object _value) throws Exception{
_todaysexpandable._toggleitem(_index);
return "";
}
/**
 * Clears the county list and shows the loading indicator before reloading. Panel visibility and
 * the filter strings are left unchanged.
 */
public String  _todaystasksbtn_click() throws Exception{
_countylistview._clear();
_show_loading();
_load_todaysdealslistpage();
return "";
}
/**
 * Each calendar touch panel passes its own fixed cell number, from 1 to 38, to
 * _showcalendardatetasks. The number matches the digits in the handler name, so _touchpnl1_click
 * passes 1 and _touchpnl17_click passes 17.
 */
public String  _touchpnl1_click() throws Exception{
_showcalendardatetasks((int) (1));
return "";
}
public String  _touchpnl10_click() throws Exception{
_showcalendardatetasks((int) (10));
return "";
}
public String  _touchpnl11_click() throws Exception{
_showcalendardatetasks((int) (11));
return "";
}
public String  _touchpnl12_click() throws Exception{
_showcalendardatetasks((int) (12));
return "";
}
public String  _touchpnl13_click() throws Exception{
_showcalendardatetasks((int) (13));
return "";
}
public String  _touchpnl14_click() throws Exception{
_showcalendardatetasks((int) (14));
return "";
}
public String  _touchpnl15_click() throws Exception{
_showcalendardatetasks((int) (15));
return "";
}
public String  _touchpnl16_click() throws Exception{
_showcalendardatetasks((int) (16));
return "";
}
public String  _touchpnl17_click() throws Exception{
_showcalendardatetasks((int) (17));
return "";
}
public String  _touchpnl18_click() throws Exception{
_showcalendardatetasks((int) (18));
return "";
}
public String  _touchpnl19_click() throws Exception{
_showcalendardatetasks((int) (19));
return "";
}
/**
 * Cell 2. The handlers are ordered by name text, which is why 2 comes after 19.
 */
public String  _touchpnl2_click() throws Exception{
_showcalendardatetasks((int) (2));
return "";
}
public String  _touchpnl20_click() throws Exception{
_showcalendardatetasks((int) (20));
return "";
}
public String  _touchpnl21_click() throws Exception{
_showcalendardatetasks((int) (21));
return "";
}
public String  _touchpnl22_click() throws Exception{
_showcalendardatetasks((int) (22));
return "";
}
public String  _touchpnl23_click() throws Exception{
_showcalendardatetasks((int) (23));
return "";
}
public String  _touchpnl24_click() throws Exception{
_showcalendardatetasks((int) (24));
return "";
}
public String  _touchpnl25_click() throws Exception{
_showcalendardatetasks((int) (25));
return "";
}
public String  _touchpnl26_click() throws Exception{
_showcalendardatetasks((int) (26));
return "";
}
public String  _touchpnl27_click() throws Exception{
_showcalendardatetasks((int) (27));
return "";
}
public String  _touchpnl28_click() throws Exception{
_showcalendardatetasks((int) (28));
return "";
}
public String  _touchpnl29_click() throws Exception{
_showcalendardatetasks((int) (29));
return "";
}
/**
 * Cell 3, placed after 29 because the handlers follow name order, not number order.
 */
public String  _touchpnl3_click() throws Exception{
_showcalendardatetasks((int) (3));
return "";
}
public String  _touchpnl30_click() throws Exception{
_showcalendardatetasks((int) (30));
return "";
}
public String  _touchpnl31_click() throws Exception{
_showcalendardatetasks((int) (31));
return "";
}
public String  _touchpnl32_click() throws Exception{
_showcalendardatetasks((int) (32));
return "";
}
public String  _touchpnl33_click() throws Exception{
_showcalendardatetasks((int) (33));
return "";
}
public String  _touchpnl34_click() throws Exception{
_showcalendardatetasks((int) (34));
return "";
}
public String  _touchpnl35_click() throws Exception{
_showcalendardatetasks((int) (35));
return "";
}
public String  _touchpnl36_click() throws Exception{
_showcalendardatetasks((int) (36));
return "";
}
public String  _touchpnl37_click() throws Exception{
_showcalendardatetasks((int) (37));
return "";
}
/**
 * The last cell handler passes 38, the highest number any touch panel sends.
 */
public String  _touchpnl38_click() throws Exception{
_showcalendardatetasks((int) (38));
return "";
}
}
