/*
 * Builds the row views shown in the screen's lists (today, overdue and future task items,
 * deal-detail rows, people and share rows, team members, MLS field mappings) and a round framed
 * bitmap, and switches panels when a new contract is started. Each builder creates a panel, sizes
 * it, then calls LoadLayout, which rebinds shared view fields such as _lbltitle and
 * _tasksummarytext to the views of that new layout. Those fields must therefore be filled right
 * after the load and before another item is built. Day label click handlers pass their own day
 * number to _showcalendardatetasks. Several builders catch failures, record them with
 * setLastException, call _remove_loading and show a numbered message box.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * The four list views below are read only for their current width, so each new item is as wide as
 * the list it is built for.
 */
public b4a.example3.customlistview _todayscustomlistview = null;
public b4a.example3.customlistview _overduecustomlistview = null;
public b4a.example3.customlistview _futurecustomlistview = null;
public b4a.example3.customlistview _dealdetaillistview = null;
/**
 * These four panels are shown or hidden together by the contract creation methods; only the
 * contracts list panel is left visible.
 */
public anywheresoftware.b4a.objects.PanelWrapper _fillcontractslistpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _documentspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _documentviewpnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _autocompletepnl = null;
/**
 * Holds the name passed to the most recent contract creation call.
 */
public String _newcontractname = "";
/**
 * This flag and the next record which contract creation mode is active; the shown methods only set
 * them.
 */
public boolean _creatingnewmanualcontract = false;
public boolean _creatingnewcontractfrommls = false;
/**
 * The fields below are rebound on every LoadLayout call, so they always refer to the views of the
 * item built most recently.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _tasksummarytext = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharepeoplenamelbl = null;
public com.syviren.b4xcombobox _sharerolecombobox = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharepeopleemaillbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharecontractrolllbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _rolelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _peoplenamelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _peopleemaillbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _contractrolllbl = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _templateitemlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _emaillbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _phonelbl = null;
public com.syviren.b4xcombobox _mlscombobox = null;
/**
 * Reference to the main module; _createmlsmapitem reads its _mlsmaplist for existing field
 * mappings.
 */
public com.syviren.main _main = null;

/**
 * Builds one mapping row: a label shows the form field ("field_For") and a combo box offers the
 * MLS fields in _mlsfieldlist. Its height is fixed at 50 dip, converted to pixels for the current
 * screen.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createmlsmapitem(anywheresoftware.b4a.objects.collections.Map _mlsmap,long _width,anywheresoftware.b4a.objects.collections.List _mlsfieldlist) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _templatemaprow = null;
try {
int _height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_item = new anywheresoftware.b4a.objects.B4XViewWrapper();
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),_height);
_item.LoadLayout("SettingMLSMapItem",ba);
// The label and combo box fields were just rebound by LoadLayout, so this text and the combo items
// belong to this row only.
_templateitemlbl.setText(BA.ObjectToCharSequence(_mlsmap.Get((Object)("field_For"))));
// The label's tag is set to the underlying view itself, so code holding only the tag can reach the
// view.
_templateitemlbl.setTag(_templateitemlbl.getObject());
_mlscombobox._setitems(_mlsfieldlist);
_templatemaprow = new anywheresoftware.b4a.objects.collections.Map();
// Preselect the MLS field already mapped to this form field, if any
{
final int step8 = 1;
// The limit is size minus one, so an empty mapping list gives a limit of -1 and the loop never
// runs, leaving no item selected.
final int limit8 = (int) (_main._mlsmaplist.getSize()-1);
_i = 0 ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// List entries are raw maps, so each one is wrapped as a Map before its keys are read.
_templatemaprow = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_main._mlsmaplist.Get(_i))));
// A row matches when its "Form_Field" equals this item's "field_For"; the combo box then selects
// the entry named by that row's "MLS_Field".
if (_mlsmap.Get((Object)("field_For")).equals(_templatemaprow.Get((Object)("Form_Field")))) { 
_mlscombobox._setselectedindex(_mlscombobox._indexof(BA.ObjectToString(_templatemaprow.Get((Object)("MLS_Field")))));
// The first match ends the search and returns the row at once.
if (true) return _item;
 };
 }
};
_mlscombobox._tag = (Object)(_mlscombobox);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_remove_loading();
_showmsgbox("Something went wrong, please try again. Error 493","Oops!");
 };
if (true) return _item;
return null;
}
/**
 * Stores the contract name and then calls _syviren_gettemplates before the panels change.
 * The panel switch and flag changes sit inside the try, so a failure there is reported as Error
 * 418.
 */
public String  _createnewcontract(String _contractname,boolean _setcontractfrommls) throws Exception{
_newcontractname = _contractname;
_syviren_gettemplates();
try {
// Both flags are set here whatever _setcontractfrommls holds, so this path always leaves the
// manual mode flag true.
_creatingnewcontractfrommls = anywheresoftware.b4a.keywords.Common.False;
_creatingnewmanualcontract = anywheresoftware.b4a.keywords.Common.True;
_autocompletepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fillcontractslistpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_documentspnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_documentviewpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_remove_loading();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_remove_loading();
_showmsgbox("Something went wrong, please try again. Error 418","Oops!");
 };
return "";
}
/**
 * Builds a date header row for the future list. The _height argument only sizes the panel until
 * the layout loads; the second SetLayoutAnimated then resizes the item to the height of the
 * layout's first view. _index and _dealrecord are not read.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createnewdatefuturedeallistitem(int _index,String _text,int _height,anywheresoftware.b4a.objects.collections.Map _dealrecord) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_futurecustomlistview._asview().getWidth(),_height);
_item.LoadLayout("TaskDate",ba);
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_item.getWidth(),_item.GetView((int) (0)).getHeight());
_lbltitle.setText(BA.ObjectToCharSequence(_text));
// The title panel gets a fixed ARGB color here instead of the white used by the task rows.
_pnltitle.setColor((int) (0xff2d364c));
if (true) return _item;
return null;
}
/**
 * Differs from _createnewcontract in order: the panels switch and _remove_loading runs first, and
 * _syviren_gettemplates is called last, with no error handling around any step.
 */
public String  _createnewmanualcontract(String _contractname) throws Exception{
_newcontractname = _contractname;
_creatingnewmanualcontract = anywheresoftware.b4a.keywords.Common.True;
_autocompletepnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fillcontractslistpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_documentspnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_documentviewpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_remove_loading();
_syviren_gettemplates();
return "";
}
/**
 * Builds an overdue task row: the title is set from _text and the summary text is built from
 * whichever record fields are present.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createoverduedeallistitem(int _index,String _text,int _height,anywheresoftware.b4a.objects.collections.Map _dealrecord) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
String _note = "";
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_overduecustomlistview._asview().getWidth(),_height);
_item.LoadLayout("TaskItem",ba);
// Resizes the item to the height of the first view in the loaded layout, so the final height comes
// from the layout and not from _height.
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_item.getWidth(),_item.GetView((int) (0)).getHeight());
_lbltitle.setText(BA.ObjectToCharSequence(_text));
_pnltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_note = "";
// Each field that is present adds a prefixed line ending in CR LF, in the order Deal, Folder,
// Task, Due, Notes. For example, a record with only DealDescription "A" and Notes "B" gives "Deal
// : A", CR LF, "Notes : B", CR LF. A missing field adds nothing, so an empty record leaves the
// summary blank.
if (_dealrecord.Get((Object)("DealDescription"))!= null) { 
_note = _note+"Deal : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("DealDescription"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("FolderDetail"))!= null) { 
_note = _note+"Folder : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("FolderDetail"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("TaskDescription"))!= null) { 
_note = _note+"Task : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("TaskDescription"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("Due_Date"))!= null) { 
_note = _note+"Due : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("Due_Date"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("Notes"))!= null) { 
_note = _note+"Notes : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("Notes"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
_tasksummarytext.setText(BA.ObjectToCharSequence(_note));
if (true) return _item;
return null;
}
/**
 * Builds a folder row for the deal detail list. Its width is 100 percent of the screen width
 * (PerXToCurrent) instead of a list view's width, and the record map is not read.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createparameterfolderdetailitem(int __unusedIndex,String _text,int _height,anywheresoftware.b4a.objects.collections.Map _recordmap) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_height);
_item.LoadLayout("DealDetailFolderItem",ba);
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_item.getWidth(),_item.GetView((int) (0)).getHeight());
_lbltitle.setText(BA.ObjectToCharSequence(_text));
_pnltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) return _item;
return null;
}
/**
 * Same as the folder row builder but loads the header layout; only the title text is filled.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createparameterheaderdetailitem(int __unusedIndex,String _text,int _height,anywheresoftware.b4a.objects.collections.Map _recordmap) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_height);
_item.LoadLayout("DealDetailHeaderItem",ba);
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_item.getWidth(),_item.GetView((int) (0)).getHeight());
_lbltitle.setText(BA.ObjectToCharSequence(_text));
_pnltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) return _item;
return null;
}
/**
 * Builds a person row of the given size. The name, role and email labels come from "person_Name",
 * "person_Role" and "person_Email".
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createpeoplelistitem(anywheresoftware.b4a.objects.collections.Map _personmap,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.collections.Map _check = null;
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item.Initialize(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_item.LoadLayout("PeopleItem",ba);
_peoplenamelbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Name"))));
_contractrolllbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Role"))));
_peoplenamelbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Name"))));
_peopleemaillbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Email"))));
// Each Initialize creates a fresh map, so every label gets its own tag
_check = new anywheresoftware.b4a.objects.collections.Map();
_check.Initialize();
_check.Put((Object)("Name"),(Object)("Email"));
_peopleemaillbl.setTag(_check.getObject());
_check.Initialize();
_check.Put((Object)("Name"),(Object)("Name"));
_peoplenamelbl.setTag(_check.getObject());
_check.Initialize();
_check.Put((Object)("Name"),(Object)("Roll"));
_contractrolllbl.setTag(_check.getObject());
if (true) return _item;
return null;
}
/**
 * Returns a _size by _size bitmap showing _bmp clipped to a circle and outlined with a light gray
 * ring. On failure it reports Error 401 and returns Null.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _createroundbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _size) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
int _s = 0;
try {
// Crop a non-square bitmap to its centered square
if (_bmp.getWidth()!=_bmp.getHeight()) { 
_s = (int) (anywheresoftware.b4a.keywords.Common.Min(_bmp.getWidth(),_bmp.getHeight()));
_bmp = _bmp.Crop((int) ((_bmp.getWidth()-_s)/(double)2),(int) ((_bmp.getHeight()-_s)/(double)2),_s,_s);
 };
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
// The canvas draws onto a panel sized _size by _size, so its target rectangle is that square and
// the oval below is a full circle.
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_size,_size);
_cvs.Initialize(_p);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path.InitializeOval(_cvs.getTargetRect());
// Clipping to the oval before drawing keeps the bitmap's corners out of the result. The clip is
// then removed so the ring can be drawn across the edge.
_cvs.ClipPath(_path);
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.Resize(_size,_size,anywheresoftware.b4a.keywords.Common.False).getObject()),_cvs.getTargetRect());
_cvs.RemoveClip();
// The ring is drawn unfilled with a 2 dip stroke on a radius 1 dip short of half the width, so the
// stroke stays inside the square; for a 100 px image at density 1 the radius is 49.
_cvs.DrawCircle((float) (_cvs.getTargetRect().getCenterX()),(float) (_cvs.getTargetRect().getCenterY()),(float) ((_cvs.getTargetRect().getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_cvs.Invalidate();
// The canvas is invalidated before CreateBitmap so the finished drawing is captured, and it is
// released once the bitmap has been made.
_b = _cvs.CreateBitmap();
_cvs.Release();
if (true) return _b;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_remove_loading();
_showmsgbox("Something went wrong, please try again. Error 401","Oops!");
 };
if (true) return (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return null;
}
/**
 * Builds a share row: like the person row, but it also fills a combo box with five access scopes
 * and preselects "CAN SIGN".
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createsharepeoplelistitem(anywheresoftware.b4a.objects.collections.Map _personmap,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.collections.List _scope = null;
anywheresoftware.b4a.objects.collections.Map _check = null;
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item.Initialize(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_item.LoadLayout("SharePeopleItem",ba);
_sharepeoplenamelbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Name"))));
_sharecontractrolllbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Role"))));
_scope = new anywheresoftware.b4a.objects.collections.List();
_scope.Initialize();
_scope.Add((Object)("None"));
_scope.Add((Object)("VIEW ONLY"));
_scope.Add((Object)("CAN SIGN"));
_scope.Add((Object)("CAN FILL & SIGN"));
_scope.Add((Object)("CAN EDIT IN PRIVATE"));
// The scope list is built anew for each row, so every row's combo box holds its own copy of the
// five entries.
_sharerolecombobox._setitems(_scope);
_sharerolecombobox._setselectedindex(_sharerolecombobox._indexof("CAN SIGN"));
_sharepeoplenamelbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Name"))));
_sharepeopleemaillbl.setText(BA.ObjectToCharSequence(_personmap.Get((Object)("person_Email"))));
// Tags mark each label with its field ("Email", "Name", "Roll") the same way as in
// _createpeoplelistitem.
_check = new anywheresoftware.b4a.objects.collections.Map();
_check.Initialize();
_check.Put((Object)("Name"),(Object)("Email"));
_sharepeopleemaillbl.setTag(_check.getObject());
_check.Initialize();
_check.Put((Object)("Name"),(Object)("Name"));
_sharepeoplenamelbl.setTag(_check.getObject());
_check.Initialize();
_check.Put((Object)("Name"),(Object)("Roll"));
_sharecontractrolllbl.setTag(_check.getObject());
if (true) return _item;
return null;
}
/**
 * Builds a deal detail task row. The title is the decoded _text plus a colon, then the "Due" and
 * "Value" entries whenever they are not empty strings, each after a single space.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createtaskdetailitem(int _index,String _text,int _height,anywheresoftware.b4a.objects.collections.Map _dealrecord) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
String _text2 = "";
String _note = "";
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_dealdetaillistview._asview().getWidth(),_height);
_item.LoadLayout("TaskItem",ba);
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_item.getWidth(),_item.GetView((int) (0)).getHeight());
_text = _decodejson(_text)+":";
if ((_dealrecord.Get((Object)("Due"))).equals((Object)("")) == false) { 
_text = _text+" "+BA.ObjectToString(_dealrecord.Get((Object)("Due")));};
if ((_dealrecord.Get((Object)("Value"))).equals((Object)("")) == false) { 
_text = _text+" "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("Value"))));};
// Title is limited to 35 characters
_text2 = "";
if (_text.length()>35) { 
_text2 = _text.substring((int) (0),(int) (35));
 }else {
_text2 = _text;
 };
_lbltitle.setText(BA.ObjectToCharSequence(_text2));
// The title panel gets one fixed color when "Complete" equals "Yes" and a second fixed color for
// any other value.
if ((_dealrecord.Get((Object)("Complete"))).equals((Object)("Yes"))) { 
_pnltitle.setColor((int) (0xffe3ffea));
 }else {
_pnltitle.setColor((int) (0xfffff1f0));
 };
// The summary shows the decoded "Value", and every CR in it gets a CRLF inserted before it.
_note = _decodejson(BA.ObjectToString(_dealrecord.Get((Object)("Value"))));
_note = _note.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_tasksummarytext.setText(BA.ObjectToCharSequence(_note));
if (true) return _item;
return null;
}
/**
 * Builds a team member row 50 dip high. Name, email, phone and role come from "fullName",
 * "primary_Email", "primary_Phone" and "system_Role". Unlike the other catch blocks, this one does
 * not call _remove_loading.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createteammember(anywheresoftware.b4a.objects.collections.Map _mlsmap,long _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
try {
int _height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_item = new anywheresoftware.b4a.objects.B4XViewWrapper();
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),_height);
_item.LoadLayout("TeamMemberItem",ba);
_lbltitle.setText(BA.ObjectToCharSequence(_mlsmap.Get((Object)("fullName"))));
_emaillbl.setText(BA.ObjectToCharSequence("Email: "+BA.ObjectToString(_mlsmap.Get((Object)("primary_Email")))));
_phonelbl.setText(BA.ObjectToCharSequence("Phone: "+BA.ObjectToString(_mlsmap.Get((Object)("primary_Phone")))));
_rolelbl.setText(BA.ObjectToCharSequence("Role: "+BA.ObjectToString(_mlsmap.Get((Object)("system_Role")))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showmsgbox("Something went wrong, please try again. Error 507","Oops!");
 };
if (true) return _item;
return null;
}
/**
 * Same steps as _createoverduedeallistitem, but sized to the today list's width.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createtodaysdeallistitem(int _index,String _text,int _height,anywheresoftware.b4a.objects.collections.Map _dealrecord) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
String _note = "";
_item = _xui.CreatePanel(ba,"");
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_todayscustomlistview._asview().getWidth(),_height);
_item.LoadLayout("TaskItem",ba);
_item.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_item.getWidth(),_item.GetView((int) (0)).getHeight());
_lbltitle.setText(BA.ObjectToCharSequence(_text));
_pnltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_note = "";
// Builds the summary from the same five optional fields, in the same order and with the same CR LF
// endings as the overdue row.
if (_dealrecord.Get((Object)("DealDescription"))!= null) { 
_note = _note+"Deal : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("DealDescription"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("FolderDetail"))!= null) { 
_note = _note+"Folder : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("FolderDetail"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("TaskDescription"))!= null) { 
_note = _note+"Task : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("TaskDescription"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("Due_Date"))!= null) { 
_note = _note+"Due : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("Due_Date"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
if (_dealrecord.Get((Object)("Notes"))!= null) { 
_note = _note+"Notes : "+_decodejson(BA.ObjectToString(_dealrecord.Get((Object)("Notes"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
_tasksummarytext.setText(BA.ObjectToCharSequence(_note));
if (true) return _item;
return null;
}
/**
 * Each day label click handler passes its own fixed day number to _showcalendardatetasks and
 * returns an empty string. The method names are not in numeric order.
 */
public String  _daylbl1_click() throws Exception{
_showcalendardatetasks((int) (1));
return "";
}
/**
 * Sends day 10. Label names and the numbers they send always match, so to add a day, copy a
 * handler and change both.
 */
public String  _daylbl10_click() throws Exception{
_showcalendardatetasks((int) (10));
return "";
}
public String  _daylbl11_click() throws Exception{
_showcalendardatetasks((int) (11));
return "";
}
public String  _daylbl12_click() throws Exception{
_showcalendardatetasks((int) (12));
return "";
}
public String  _daylbl13_click() throws Exception{
_showcalendardatetasks((int) (13));
return "";
}
public String  _daylbl14_click() throws Exception{
_showcalendardatetasks((int) (14));
return "";
}
public String  _daylbl15_click() throws Exception{
_showcalendardatetasks((int) (15));
return "";
}
public String  _daylbl16_click() throws Exception{
_showcalendardatetasks((int) (16));
return "";
}
public String  _daylbl17_click() throws Exception{
_showcalendardatetasks((int) (17));
return "";
}
/**
 * Sends day 18, just as the handlers before it send their own numbers.
 */
public String  _daylbl18_click() throws Exception{
_showcalendardatetasks((int) (18));
return "";
}
public String  _daylbl19_click() throws Exception{
_showcalendardatetasks((int) (19));
return "";
}
public String  _daylbl2_click() throws Exception{
_showcalendardatetasks((int) (2));
return "";
}
public String  _daylbl20_click() throws Exception{
_showcalendardatetasks((int) (20));
return "";
}
public String  _daylbl21_click() throws Exception{
_showcalendardatetasks((int) (21));
return "";
}
/**
 * Sends day 22; it is the last handler in this class.
 */
public String  _daylbl22_click() throws Exception{
_showcalendardatetasks((int) (22));
return "";
}
}
