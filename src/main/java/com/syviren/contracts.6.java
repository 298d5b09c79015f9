/*
 * Backs a contracts screen in a B4A app: it keeps references to the screen's views, handles their
 * click and text events, and builds the panels shown as items in lists. The close handlers and the
 * settings click only hide popup panels, while the 42 numbered calendar labels all forward their
 * own number to _showcalendardatetasks. Each item builder makes a new panel and loads a layout
 * into it, and B4A then binds the view fields named in that layout (_lbltitle, _contacttellbl and
 * others) to the new views. So each builder fills those fields right after LoadLayout, before any
 * other layout load rebinds them. Three timers drive a stepped slide of the add-person panel
 * towards _newcontactpaneltop.
 */
package com.syviren;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * One instance serves the whole screen, so every view field below points at the view most recently
 * bound by a layout load, not at one fixed item.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public customlistview _dealdetaillistview = null;
public LabelWrapper _fillcontractdocnamelbl = null;
public PanelWrapper _countyrecordspnl = null;
public PanelWrapper _pnlblur = null;
public PanelWrapper _pnltop = null;
public PanelWrapper _pnlleft = null;
public clvexpandable _countyexpandable = null;
public LabelWrapper _lbltitle = null;
public IME _ime = null;
public EditTextWrapper _backgrounditemtv = null;
public b4xfloattextfield _contractsearchtxt = null;
public PanelWrapper _documentsmenupnl = null;
public PanelWrapper _blurdocumentspnl = null;
public PanelWrapper _pnltitle = null;
public PanelWrapper _popuppnl = null;
public LabelWrapper _attributesummarytext = null;
public PanelWrapper _tasksummarypnl = null;
public LabelWrapper _contacttellbl = null;
public LabelWrapper _contactemaillbl = null;
public LabelWrapper _contactnamelbl = null;
public PanelWrapper _popupdetailpnl = null;
public PanelWrapper _sharecontractpnl = null;
public ButtonWrapper _addpersonitembtn = null;
public PanelWrapper _editaddpersonpnl = null;
public PanelWrapper _contractpeoplepnl = null;
public LabelWrapper _callcontactlbl = null;
public LabelWrapper _sendemaillbl = null;
/**
 * Reset to 0 whenever the moving tick snaps the panel onto its target and whenever either one-shot
 * lock timer fires.
 */
public float _personpanely = 0f;
public Timer _contactpanelmovingtimer = null;
/**
 * Target top in pixels for _editaddpersonpnl, which _contactpanelmovingtimer_tick steps the panel
 * towards.
 */
public float _newcontactpaneltop = 0f;
/**
 * One-shot lock armed after each downward step; while it runs, upward steps are held back.
 */
public Timer _contactpanelpositivemovingtimer = null;
/**
 * One-shot lock armed after each upward step; while it runs, downward steps are held back.
 */
public Timer _contactpanelnegativemovingtimer = null;
/**
 * Counts background items that had something to show and numbers their titles; no shown code
 * resets it.
 */
public int _backgroundsearchresultcount = 0;
public PanelWrapper _selectplanpnl = null;
public PanelWrapper _teamlistpnl = null;
public ImageViewWrapper _addfolderfileimg = null;
public PanelWrapper _logviewpnl = null;
public String  _closebtn_click() throws Exception{
_popuppnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _closecontractpeoplebtn_click() throws Exception{
_sharecontractpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Toggles the left panel and makes the blur overlay follow its new visibility. The keyboard is
 * hidden whether the panel opens or closes.
 */
public String  _closeleftpanelbtn_click() throws Exception{
_pnlleft.setVisible(anywheresoftware.b4a.keywords.Common.Not(_pnlleft.getVisible()));
_ime.HideKeyboard(ba);
_pnlblur.setVisible(_pnlleft.getVisible());
return "";
}
public String  _closelogviewbtn_click() throws Exception{
_logviewpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _closepeoplebtn_click() throws Exception{
_contractpeoplepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _closeplanbtn_click() throws Exception{
_selectplanpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _closepopupdetailbtn_click() throws Exception{
_popupdetailpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _closesummarybtn_click() throws Exception{
_tasksummarypnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _closeteamlistbtn_click() throws Exception{
_teamlistpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The completelbl handlers from 1 to 42 differ only in the number they pass, so label N always
 * asks for the tasks of calendar slot N.
 */
public String  _completelbl1_click() throws Exception{
_showcalendardatetasks((int) (1));
return "";
}
public String  _completelbl10_click() throws Exception{
_showcalendardatetasks((int) (10));
return "";
}
public String  _completelbl11_click() throws Exception{
_showcalendardatetasks((int) (11));
return "";
}
public String  _completelbl12_click() throws Exception{
_showcalendardatetasks((int) (12));
return "";
}
public String  _completelbl13_click() throws Exception{
_showcalendardatetasks((int) (13));
return "";
}
public String  _completelbl14_click() throws Exception{
_showcalendardatetasks((int) (14));
return "";
}
public String  _completelbl15_click() throws Exception{
_showcalendardatetasks((int) (15));
return "";
}
public String  _completelbl16_click() throws Exception{
_showcalendardatetasks((int) (16));
return "";
}
public String  _completelbl17_click() throws Exception{
_showcalendardatetasks((int) (17));
return "";
}
public String  _completelbl18_click() throws Exception{
_showcalendardatetasks((int) (18));
return "";
}
public String  _completelbl19_click() throws Exception{
_showcalendardatetasks((int) (19));
return "";
}
public String  _completelbl2_click() throws Exception{
_showcalendardatetasks((int) (2));
return "";
}
public String  _completelbl20_click() throws Exception{
_showcalendardatetasks((int) (20));
return "";
}
public String  _completelbl21_click() throws Exception{
_showcalendardatetasks((int) (21));
return "";
}
public String  _completelbl22_click() throws Exception{
_showcalendardatetasks((int) (22));
return "";
}
public String  _completelbl23_click() throws Exception{
_showcalendardatetasks((int) (23));
return "";
}
public String  _completelbl24_click() throws Exception{
_showcalendardatetasks((int) (24));
return "";
}
public String  _completelbl25_click() throws Exception{
_showcalendardatetasks((int) (25));
return "";
}
public String  _completelbl26_click() throws Exception{
_showcalendardatetasks((int) (26));
return "";
}
public String  _completelbl27_click() throws Exception{
_showcalendardatetasks((int) (27));
return "";
}
public String  _completelbl28_click() throws Exception{
_showcalendardatetasks((int) (28));
return "";
}
public String  _completelbl29_click() throws Exception{
_showcalendardatetasks((int) (29));
return "";
}
public String  _completelbl3_click() throws Exception{
_showcalendardatetasks((int) (3));
return "";
}
public String  _completelbl30_click() throws Exception{
_showcalendardatetasks((int) (30));
return "";
}
public String  _completelbl31_click() throws Exception{
_showcalendardatetasks((int) (31));
return "";
}
public String  _completelbl32_click() throws Exception{
_showcalendardatetasks((int) (32));
return "";
}
public String  _completelbl33_click() throws Exception{
_showcalendardatetasks((int) (33));
return "";
}
public String  _completelbl34_click() throws Exception{
_showcalendardatetasks((int) (34));
return "";
}
public String  _completelbl35_click() throws Exception{
_showcalendardatetasks((int) (35));
return "";
}
public String  _completelbl36_click() throws Exception{
_showcalendardatetasks((int) (36));
return "";
}
public String  _completelbl37_click() throws Exception{
_showcalendardatetasks((int) (37));
return "";
}
public String  _completelbl38_click() throws Exception{
_showcalendardatetasks((int) (38));
return "";
}
public String  _completelbl39_click() throws Exception{
_showcalendardatetasks((int) (39));
return "";
}
public String  _completelbl4_click() throws Exception{
_showcalendardatetasks((int) (4));
return "";
}
public String  _completelbl40_click() throws Exception{
_showcalendardatetasks((int) (40));
return "";
}
public String  _completelbl41_click() throws Exception{
_showcalendardatetasks((int) (41));
return "";
}
public String  _completelbl42_click() throws Exception{
_showcalendardatetasks((int) (42));
return "";
}
public String  _completelbl5_click() throws Exception{
_showcalendardatetasks((int) (5));
return "";
}
public String  _completelbl6_click() throws Exception{
_showcalendardatetasks((int) (6));
return "";
}
public String  _completelbl7_click() throws Exception{
_showcalendardatetasks((int) (7));
return "";
}
public String  _completelbl8_click() throws Exception{
_showcalendardatetasks((int) (8));
return "";
}
public String  _completelbl9_click() throws Exception{
_showcalendardatetasks((int) (9));
return "";
}
/**
 * Takes its address from whichever label raised the click, not from a fixed field, so it works for
 * every contact item created by _contactscreatelistitem.
 */
public String  _contactemaillbl_click() throws Exception{
LabelWrapper _l = null;
IntentWrapper _i = null;
try {
_l = new LabelWrapper();
// Sender is cast to TextView, so this handler expects only a label-like view to raise it.
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_i = new IntentWrapper();
// Open the mail app addressed to the tapped label's text
_i.Initialize(_i.ACTION_VIEW,"mailto:"+_l.getText());
// If no app can take the intent or starting it fails, the exception is stored and a message box is
// shown instead of leaving the event to fail.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showmsgbox("You phone settings does not allow me to send an email!","");
 };
return "";
}
public String  _contactnamelbl_click() throws Exception{
return "";
}
/**
 * The gap is top minus target. Above 10 the panel moves up by a fifth of the gap, or by the whole
 * gap once a fifth is under 1 pixel. Example: top 300, target 100 gives steps of 40, then 32, then
 * 25.6 (truncated by the int cast). A gap from -10 to 10, excluding both ends, snaps the panel
 * onto the target.
 */
public String  _contactpanelmovingtimer_tick() throws Exception{
// Moves the contact panel step by step towards newcontactpaneltop
if ((_editaddpersonpnl.getTop()-_newcontactpaneltop)>10) { 
// Stops instead of stepping when one more 10-pixel move would put the panel's top above minus its
// height, which would take it fully off the top.
if ((_editaddpersonpnl.getTop()-10)<(_editaddpersonpnl.getHeight()*-1)) { 
_contactpanelmovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// An upward step is only taken when no downward step happened in the last second, which keeps the
// panel from reversing at once.
if (_contactpanelpositivemovingtimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
float _rawy = 0f;
_rawy = (float) (anywheresoftware.b4a.keywords.Common.Abs(_editaddpersonpnl.getTop()-_newcontactpaneltop)/(double)5);
if (_rawy<1) { 
_rawy = (float) (anywheresoftware.b4a.keywords.Common.Abs(_editaddpersonpnl.getTop()-_newcontactpaneltop));};
_editaddpersonpnl.setTop((int) (_editaddpersonpnl.getTop()-_rawy));
// Re-initializing restarts the one-second lock even if it is already running, so steps made in a
// row keep pushing the release back.
_contactpanelnegativemovingtimer.Initialize(ba,"ContactPanelNegativeMovingTimer",(long) (1000));
_contactpanelnegativemovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else if((_editaddpersonpnl.getTop()-_newcontactpaneltop)<10 && (_editaddpersonpnl.getTop()-_newcontactpaneltop)>0) { 
_editaddpersonpnl.setTop((int) (_newcontactpaneltop));
_personpanely = 0f;
 }else if((_editaddpersonpnl.getTop()-_newcontactpaneltop)>-10 && (_editaddpersonpnl.getTop()-_newcontactpaneltop)<0) { 
_editaddpersonpnl.setTop((int) (_newcontactpaneltop));
_personpanely = 0f;
_contactpanelmovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if((_editaddpersonpnl.getTop()-_newcontactpaneltop)<10) { 
if (_editaddpersonpnl.getTop()>(_pnltop.getHeight()+10)) { 
_contactpanelmovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_contactpanelnegativemovingtimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
float _rawy = 0f;
_rawy = (float) (anywheresoftware.b4a.keywords.Common.Abs(_editaddpersonpnl.getTop()-_newcontactpaneltop)/(double)5);
if (_rawy<1) { 
_rawy = (float) (anywheresoftware.b4a.keywords.Common.Abs(_editaddpersonpnl.getTop()-_newcontactpaneltop));};
// Mirrors the upward step: a fifth of the gap, or the whole gap when that fifth is under 1, added
// to the top.
_editaddpersonpnl.setTop((int) (_rawy+_editaddpersonpnl.getTop()));
_contactpanelpositivemovingtimer.Initialize(ba,"ContactPanelPositiveMovingTimer",(long) (1000));
_contactpanelpositivemovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else if((_editaddpersonpnl.getTop())==_newcontactpaneltop) { 
_contactpanelmovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Fires once, one second after an upward step, then disables itself to release the lock on
 * downward steps.
 */
public String  _contactpanelnegativemovingtimer_tick() throws Exception{
_contactpanelnegativemovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_personpanely = 0f;
return "";
}
/**
 * Fires once, one second after a downward step, then disables itself to release the lock on upward
 * steps.
 */
public String  _contactpanelpositivemovingtimer_tick() throws Exception{
_contactpanelpositivemovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_personpanely = 0f;
return "";
}
/**
 * Fills one contact row from the map's phone, email and name values. The call and email labels are
 * tagged with the phone and email label objects, so their handlers can reach those labels from the
 * tag.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _contactscreatelistitem(anywheresoftware.b4a.objects.collections.Map _mapitem,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_pnl.LoadLayout("ContactItem",ba);
_contacttellbl.setText(BA.ObjectToCharSequence(_mapitem.Get((Object)("phone"))));
_contactemaillbl.setText(BA.ObjectToCharSequence(_mapitem.Get((Object)("email"))));
_contactnamelbl.setText(BA.ObjectToCharSequence(_mapitem.Get((Object)("name"))));
_callcontactlbl.setTag(_contacttellbl.getObject());
_sendemaillbl.setTag(_contactemaillbl.getObject());
return _pnl;
}
/**
 * Uses the text of the tapped label as the number for a tel: URI with ACTION_CALL. Any failure to
 * start the call is caught and reported in a message box.
 */
public String  _contacttellbl_click() throws Exception{
LabelWrapper _l = null;
IntentWrapper _i = null;
_l = new LabelWrapper();
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
try {
_l.getText().replace(" ","").replace("-","").replace("(","").replace(")","");
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_CALL,"tel:"+_l.getText());
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showmsgbox("You phone settings does not allow me to call!","");
 };
return "";
}
/**
 * Reloads the contract list with an empty filter, just as clearing the search field does.
 */
public String  _contractsbtn_click() throws Exception{
_syviren_getcontracts((int) (1),"");
return "";
}
/**
 * Loads the folder layout, shows the map's name, and stores its id on the add-file image, so that
 * image carries the folder's id with it.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _contractsdocumentcreatefolderitem(anywheresoftware.b4a.objects.collections.Map _mapitem,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_pnl.LoadLayout("ContractFolderItem",ba);
_lbltitle.setText(BA.ObjectToCharSequence(_mapitem.Get((Object)("name"))));
_addfolderfileimg.setTag(_mapitem.Get((Object)("id")));
return _pnl;
}
/**
 * Builds a document row that shows only the map's docName value.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _contractsdocumentcreatelistitem(anywheresoftware.b4a.objects.collections.Map _mapitem,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_pnl.LoadLayout("ContractDocuments",ba);
_fillcontractdocnamelbl.setText(BA.ObjectToCharSequence(_mapitem.Get((Object)("docName"))));
return _pnl;
}
/**
 * Tapping the search field clears whatever text it holds.
 */
public String  _contractsearchtxt_click() throws Exception{
_contractsearchtxt._settext(BA.ObjectToString(""));
return "";
}
/**
 * Searches only from three characters on, so typing "ab" sends no request and "abc" does. Clearing
 * the field to empty reloads the list with no filter, while one or two characters leave the
 * current list as it is.
 */
public String  _contractsearchtxt_textchanged(String _oldtext,String _newtext) throws Exception{
if (_newtext.length()>2) { 
_syviren_getcontracts((int) (1),_newtext);
 }else if(_newtext.length()==0) { 
_syviren_getcontracts((int) (1),"");
 };
return "";
}
/**
 * Closes the documents menu and every panel that opens from it in one tap.
 */
public String  _contractsettingspnl_click() throws Exception{
_documentsmenupnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_blurdocumentspnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sharecontractpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_contractpeoplepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_logviewpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The tapped index is passed straight to the expandable helper, which opens or closes that item.
 */
public String  _countylistview_itemclick(int _index,Object _value) throws Exception{
_countyexpandable._toggleitem(_index);
return "";
}
/**
 * Button text is "Add " plus the given initial, so "J" gives "Add J".
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createaddpeoplelistitem(String _firstinit,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_pnl.LoadLayout("AddPersonItem",ba);
_addpersonitembtn.setText(BA.ObjectToCharSequence("Add "+_firstinit+""));
return _pnl;
}
/**
 * The map must hold both "Due" and "Value". A missing key gives null, and calling equals on it
 * throws.
 */
public B4XViewWrapper  _createattributedetailitem(int _color,String _summary,int _height,anywheresoftware.b4a.objects.collections.Map _mapitem) throws Exception{
B4XViewWrapper _xpnl = null;
String _modsummary = "";
String _dc = "";
_xpnl = new B4XViewWrapper();
_xpnl = _xui.CreatePanel(ba,"");
// Width follows the attribute list view. The given height is only the starting size before the
// layout loads.
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_dealdetaillistview._asview().getWidth(),_height);
_xpnl.LoadLayout("AttributeItem",ba);
// Resizes the panel to the height of the layout's first child, so the item ends up as tall as its
// layout and not as tall as the height argument.
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_xpnl.getWidth(),_xpnl.GetView((int) (0)).getHeight());
_modsummary = "";
// Title example: summary "Price", an empty Due and Value "100" give "Price: 100", with _decodejson
// applied to the summary and the Value.
_modsummary = _decodejson(_summary)+":";
if (_mapitem.Get((Object)("Due")).equals((Object)("")) == false) { 
_modsummary = _modsummary+" "+BA.ObjectToString(_mapitem.Get((Object)("Due")));};
if (_mapitem.Get((Object)("Value")).equals((Object)("")) == false) { 
_modsummary = _modsummary+" "+BA.ObjectToString(_decodejson(BA.ObjectToString(_mapitem.Get((Object)("Value")))));};
// Title is cut to 35 characters
if (_modsummary.length()>35) { 
_modsummary = _modsummary.substring((int) (0),(int) (35));
 };
_lbltitle.setText(BA.ObjectToCharSequence(_modsummary));
_pnltitle.setColor(_color);
_dc = "";
// Value is decoded again here in full for the body text, since the title copy may have been cut
// short.
_dc = _decodejson(BA.ObjectToString(_mapitem.Get((Object)("Value")))+"");
// Puts Common.CRLF before each carriage return, so text that uses bare CR separators breaks into
// lines in the label.
_dc = _dc.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_attributesummarytext.setText(BA.ObjectToCharSequence(_dc));
return _xpnl;
}
/**
 * Builds a section header as wide as the county records panel, with its height then set by the
 * BackgroundHeader layout.
 */
public B4XViewWrapper  _createbackgroundheaderitem(String _title,int _height) throws Exception{
B4XViewWrapper _xpnl = null;
_xpnl = new B4XViewWrapper();
_xpnl = _xui.CreatePanel(ba,"");
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_countyrecordspnl.getWidth(),_height);
_xpnl.LoadLayout("BackgroundHeader",ba);
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_xpnl.getWidth(),_xpnl.GetView((int) (0)).getHeight());
_lbltitle.setText(BA.ObjectToCharSequence(_title));
return _xpnl;
}
/**
 * Turns a map into one text block with a "key: value" line for each plain value. The Search Result
 * counter only advances when that block is not empty.
 */
public B4XViewWrapper  _createbackgrounditem(anywheresoftware.b4a.objects.collections.Map _mapitem,String _title,int _height) throws Exception{
B4XViewWrapper _xpnl = null;
String _str = "";
_xpnl = new B4XViewWrapper();
_xpnl = _xui.CreatePanel(ba,"");
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_countyrecordspnl.getWidth(),_height);
_xpnl.LoadLayout("BackgroundItem",ba);
// As in the other builders, the final height comes from the layout's first child and not from the
// height argument.
_xpnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_xpnl.getWidth(),_xpnl.GetView((int) (0)).getHeight());
_str = "";
try {
// Lists every simple value of the map as "key: value" lines; nested maps and lists are skipped
{
final anywheresoftware.b4a.BA.IterableList _keys = _mapitem.Keys();
final int _keycount = _keys.getSize()
;int _index = 0;
;
for (; _index < _keycount;_index++){
String _k = BA.ObjectToString(_keys.Get(_index));
// Nested maps and lists are only logged and left out, so a map holding nothing but nested values
// gives an empty block.
if (_mapitem.Get((Object)(_k)) instanceof anywheresoftware.b4a.objects.collections.Map.MyMap || _mapitem.Get((Object)(_k)) instanceof java.util.List) { 
anywheresoftware.b4a.keywords.Common.LogImpl("042139661","Map or List",0);
}else {
anywheresoftware.b4a.keywords.Common.LogImpl("042139666",_k+" Value = "+BA.ObjectToString(_mapitem.Get((Object)(_k))),0);
// Both a real null and the string "null" are skipped, so missing values never show up as the word
// null.
if (BA.ObjectToString(_mapitem.Get((Object)(_k))).equals("null") || (_mapitem.Get((Object)(_k)))== null) { 
 }else {
// Each line ends with a line feed followed by a carriage return. Example: name "A", age null and
// tags as a list give just "name: A" and one line break.
_str = _str+_k+": "+BA.ObjectToString(_mapitem.Get((Object)(_k)))+anywheresoftware.b4a.keywords.Common.Chr((int) (10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
 };
 };
 }
};
 } 
       catch (Exception e) {
			// An error partway through the keys is logged, and the lines built so far are still
			// used below.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("042139674","Error Create Background List",0);
 };
// Only a non-empty block counts as a result, so result numbers have no gaps for empty maps. The
// counter keeps rising across calls, so titles go on from the last number.
if ((_str).equals("") == false) { 
_backgroundsearchresultcount = (int) (_backgroundsearchresultcount+1);
_lbltitle.setText(BA.ObjectToCharSequence("Search Result "+BA.NumberToString(_backgroundsearchresultcount)));
_backgrounditemtv.setText(BA.ObjectToCharSequence((_str)));
 }else {
// Nothing to show: return an uninitialized view
_xpnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Null);
 };
// Callers get a wrapper around null when there was nothing to list, and they must check for it
// before adding it to a list.
return _xpnl;
}
}
