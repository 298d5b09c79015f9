/*
 * Lays out a six-row, seven-column month grid of B4A panel and label views, then colours it.
 * _populatecalendar takes 42 day numbers in reading order and sizes and places the month title,
 * the two arrow images, the seven weekday labels and the 42 cell panels as fractions of _root's
 * width and height. It then writes each number into its cell label and runs three loops over the
 * top row, the middle three rows and the bottom two rows. Those loops grey cells that hold
 * neighbouring-month days and tint the cell for today's date when _currentmonth and _currentyear
 * name the present month. Every view field, plus the month and year, must be set before the call,
 * and the method ends by calling _aligntouchpanels once the grid is final.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Every view field below starts as null, and the month and year start at zero. _populatecalendar
 * dereferences all of them without any check, so each must be assigned before it runs, or a
 * NullPointerException stops the layout partway with some views already moved. Extending
 * ImplB4AClass and implementing BA.SubDelegator lets the B4A runtime create and call this class in
 * the same way as its other classes.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * __c gives access to B4A's Common keywords, and the method reads __c.Colors.White and
 * __c.Colors.LightGray through it, so it must be non-null. The DateTime and ARGB calls use the
 * static Common class path directly and do not depend on this field.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _root's Width and Height drive every position in the grid: columns are multiples of Width/7 and
 * rows are multiples of Height/9. Calling _populatecalendar again after root changes size
 * therefore re-flows the whole calendar, because nothing keeps earlier pixel values.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
/**
 * _lblmonth is centred horizontally at root Width/2 minus half its own width, so its Width must
 * already be final when the method runs. It is placed 10 pixels above the arrow images, and
 * _populatecalendar never changes its text.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblmonth = null;
/**
 * Only the Top of _ivprevious is set, to the same value as _ivnext, so the two arrows share one
 * baseline. Its Left is whatever it already was.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _ivprevious = null;
/**
 * _ivnext is pinned to the right edge by setting Left to root Width minus its own Width. Its Width
 * must therefore be set before _populatecalendar runs, or the image ends up offset from the edge.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _ivnext = null;
/**
 * _currentmonth is the month the grid shows. It is compared with DateTime.GetMonth(DateTime.Now),
 * so it must use the same numbering as that call, or no cell is ever tinted as today. It is a long
 * while GetMonth returns an int, and Java widens the int for the comparison, so no cast is needed.
 */
public long _currentmonth = 0L;
/**
 * _currentyear pairs with _currentmonth: the today tint and the first-of-month branch both require
 * the present year to equal this value. Showing the same month in another year therefore tints
 * nothing.
 */
public int _currentyear = 0;
/**
 * _edittext1 to _edittext42 are labels, one per grid cell in reading order. Label n shows
 * DaysArray(n-1) as text and is recoloured together with _pnl of the same number, so the two
 * numberings must stay matched whenever a cell is added or moved.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext6 = null;
/**
 * _edittext7 ends the top row. Only cells 1 to 7 are tested for values above 20 and greyed as
 * previous-month days.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext7 = null;
/**
 * _edittext8 starts the second row. Cells 8 to 28 get no spillover test at all and can only
 * receive the today tint.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext14 = null;
/**
 * Cell 15 starts the third row and falls inside the same 8-to-28 loop as rows two and four, so it
 * is handled exactly like cell 8.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext21 = null;
/**
 * Cell 22 starts the fourth row, the last row of the middle loop, so its value is never greyed
 * whatever it is.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext27 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext28 = null;
/**
 * Cell 29 starts the fifth row. From here to cell 42, any value below 15 is greyed as a
 * following-month day.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext29 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext30 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext31 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext32 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext34 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext35 = null;
/**
 * Cell 36 starts the sixth and last row. With an 1800-pixel root it lands at top 1250, that is
 * Height*7/9 plus the -150 title offset.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext36 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext37 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext38 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext39 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext40 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext41 = null;
/**
 * The last cell reads DaysArray(41), so the array passed in must hold at least 42 entries. A
 * shorter array throws ArrayIndexOutOfBoundsException during the text step, after all layout and
 * earlier texts are already applied and before any colouring loop runs.
 */
public anywheresoftware.b4a.objects.LabelWrapper _edittext42 = null;
/**
 * _pnl1 to _pnl42 are the cell backgrounds. Each is Width/7 by Height/9 and placed at column (n-1)
 * mod 7 and at row 2 + (n-1) div 7, counted in ninths of root Height. With a 1080 by 1800 root
 * every panel is 154 by 200, and _pnl1 sits at left 0, top 250 after the -150 title offset.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl6 = null;
/**
 * _pnl7's Left is Width*6/7, which is 925 for a 1080 root. Adding the truncated width of 154 gives
 * 1079, so the separate int casts can leave the last column one pixel short of root's right edge.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl7 = null;
/**
 * _pnl8's Top is the offset plus Height*3/9, exactly one Height/9 step below _pnl1, so rows stack
 * without overlap apart from truncation.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl8 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl9 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl10 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl11 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl12 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl13 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl14 = null;
/**
 * The third row's Top is the offset plus Height*4/9, which is 650 for an 1800 root.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl15 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl16 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl17 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl18 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl19 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl20 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl21 = null;
/**
 * The fourth row's Top is the offset plus Height*5/9, which is 850 for an 1800 root.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl22 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl23 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl24 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl25 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl26 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl27 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl28 = null;
/**
 * The fifth row's Top is the offset plus Height*6/9, which is 1050 for an 1800 root.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl29 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl30 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl31 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl32 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl33 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl34 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl35 = null;
/**
 * The sixth row's Top is the offset plus Height*7/9: 1250 for an 1800 root, with its bottom at
 * 1450. The rows end well above root's full height because of the negative title offset.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl36 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl37 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl38 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl39 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl40 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl41 = null;
/**
 * _pnl42 is the bottom-right cell, at left Width*6/7 and top offset plus Height*7/9, paired with
 * _edittext42 and DaysArray(41).
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl42 = null;
/**
 * The seven weekday labels, _etsun to _etsat, sit in one row at the title offset plus Height*3/18,
 * half a cell above the first grid row. Each is Width/7 wide, at Left Width*k/7 with k running
 * from 0 for _etsun to 6 for _etsat. For an 1800-high root they sit at top 150, 100 pixels above
 * _pnl1, and their heights are never set here.
 */
public anywheresoftware.b4a.objects.LabelWrapper _etsun = null;
/**
 * Each header's Width and Left are truncated separately, so with a 1080 root Monday spans 154 to
 * 308 and Tuesday starts at 308, because 1080*2/7 truncates to 308.
 */
public anywheresoftware.b4a.objects.LabelWrapper _etmon = null;
public anywheresoftware.b4a.objects.LabelWrapper _ettue = null;
public anywheresoftware.b4a.objects.LabelWrapper _etwed = null;
public anywheresoftware.b4a.objects.LabelWrapper _etthu = null;
public anywheresoftware.b4a.objects.LabelWrapper _etfri = null;
/**
 * _etsat uses Left Width*6/7, the same expression as _pnl7 and the other last-column panels, so
 * the header stays aligned with the Saturday column at any root width.
 */
public anywheresoftware.b4a.objects.LabelWrapper _etsat = null;
/**
 * Takes DaysArray in grid order, with index 0 at the top left and 41 at the bottom right, and
 * returns an empty string once it completes. The order of steps matters: positions and white
 * defaults come first, then the text for all 42 cells, then the three colour loops. Any grey or
 * tint therefore overwrites the white reset, and calling it again clears the colours of a
 * previously shown month. Values are not range-checked: zero or a negative number is shown as-is
 * and is never greyed in the top row.
 */
public String  _populatecalendar(int[] _daysarray) throws Exception{
// TitleViewHeight is a negative offset of one twelfth of root Height (Height*-3/36), added to
// every Top so the whole layout shifts upward. With Height 1800 it is -150, which puts _lblmonth
// at -150+200-10 = 40, both arrows at 50, the weekday row at 150 and the first grid row at 250.
// The double divisor keeps the fraction until the int cast, which truncates toward zero, so Height
// 1000 gives -83.
int _titleviewheight = 0;
// _i is shared by the three colour loops, and each loop resets it to its own start value, so no
// loop depends on where the previous one stopped. After the last loop it holds 43.
int _i = 0;
 //BA.debugLine="Private Sub PopulateCalendar(DaysArray() As Int)";
 //BA.debugLine="Dim TitleViewHeight As Int = root.Height * -1 * 3 / 36";
_titleviewheight = (int) (_root.getHeight()*-1*3/(double)36);
 //BA.debugLine="lblMonth.Top = TitleViewHeight + root.Height*1/9 -";
_lblmonth.setTop((int) (_titleviewheight+_root.getHeight()*1/(double)9-10));
 //BA.debugLine="ivPrevious.Top = TitleViewHeight + root.Height*1/9";
_ivprevious.setTop((int) (_titleviewheight+_root.getHeight()*1/(double)9));
 //BA.debugLine="ivNext.Top = TitleViewHeight + root.Height*1/9";
_ivnext.setTop((int) (_titleviewheight+_root.getHeight()*1/(double)9));
 //BA.debugLine="ivNext.Left = root.Width - ivNext.Width";
_ivnext.setLeft((int) (_root.getWidth()-_ivnext.getWidth()));
 //BA.debugLine="lblMonth.Left = root.Width/2 - lblMonth.Width/2";
_lblmonth.setLeft((int) (_root.getWidth()/(double)2-_lblmonth.getWidth()/(double)2));
 //BA.debugLine="etSun.Left = root.Width*0/7 'set location and";
_etsun.setLeft((int) (_root.getWidth()*0/(double)7));
 //BA.debugLine="etSun.Top = TitleViewHeight + root.Height*3/18";
_etsun.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)18));
 //BA.debugLine="etSun.Width = (root.Width)/7";
_etsun.setWidth((int) ((_root.getWidth())/(double)7));
 //BA.debugLine="etMon.Left = root.Width*1/7 'set location an";
_etmon.setLeft((int) (_root.getWidth()*1/(double)7));
 //BA.debugLine="etMon.Top = TitleViewHeight + root.Height*3/18 '";
_etmon.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)18));
 //BA.debugLine="etMon.Width = (root.Width)/7";
_etmon.setWidth((int) ((_root.getWidth())/(double)7));
 //BA.debugLine="etTue.Left = root.Width*2/7 'set location and";
_ettue.setLeft((int) (_root.getWidth()*2/(double)7));
 //BA.debugLine="etTue.Top = TitleViewHeight + root.Height*3/18 '";
_ettue.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)18));
 //BA.debugLine="etTue.Width = (root.Width)/7";
_ettue.setWidth((int) ((_root.getWidth())/(double)7));
 //BA.debugLine="etWed.Left = root.Width*3/7 'set location and";
_etwed.setLeft((int) (_root.getWidth()*3/(double)7));
 //BA.debugLine="etWed.Top = TitleViewHeight + root.Height*3/18 '";
_etwed.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)18));
 //BA.debugLine="etWed.Width = (root.Width)/7";
_etwed.setWidth((int) ((_root.getWidth())/(double)7));
 //BA.debugLine="etThu.Left = root.Width*4/7 'set location and";
_etthu.setLeft((int) (_root.getWidth()*4/(double)7));
 //BA.debugLine="etThu.Top = TitleViewHeight + root.Height*3/18 '";
_etthu.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)18));
 //BA.debugLine="etThu.Width = (root.Width)/7";
_etthu.setWidth((int) ((_root.getWidth())/(double)7));
 //BA.debugLine="etFri.Left = root.Width*5/7 'set location and";
_etfri.setLeft((int) (_root.getWidth()*5/(double)7));
 //BA.debugLine="etFri.Top = TitleViewHeight + root.Height*3/18 '";
_etfri.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)18));
 //BA.debugLine="etFri.Width = (root.Width)/7";
_etfri.setWidth((int) ((_root.getWidth())/(double)7));
 //BA.debugLine="etSat.Left = root.Width*6/7 'set location an";
_etsat.setLeft((int) (_root.getWidth()*6/(double)7));
 //BA.debugLine="etSat.Top = TitleViewHeight + root.Height*3/18 '";
_etsat.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)18));
 //BA.debugLine="etSat.Width = (root.Width)/7";
_etsat.setWidth((int) ((_root.getWidth())/(double)7));
 //BA.debugLine="pnl1.Color = Colors.White 'set Color for panel and";
_pnl1.setColor(__c.Colors.White);
 //BA.debugLine="edittext1.Color = Colors.White";
_edittext1.setColor(__c.Colors.White);
 //BA.debugLine="pnl1.Width = root.Width / 7 'set width";
_pnl1.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl1.Height = root.Height / 9 'set Height";
_pnl1.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl1.Left = root.Width*0/7";
_pnl1.setLeft((int) (_root.getWidth()*0/(double)7));
 //BA.debugLine="pnl1.Top=TitleViewHeight + root.Height*2/9";
_pnl1.setTop((int) (_titleviewheight+_root.getHeight()*2/(double)9));
 //BA.debugLine="pnl2.Color = Colors.White 'set Color for panel and";
_pnl2.setColor(__c.Colors.White);
 //BA.debugLine="edittext2.Color = Colors.White 'set colour for textedi";
_edittext2.setColor(__c.Colors.White);
 //BA.debugLine="pnl2.Width = root.Width / 7 'set width";
_pnl2.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl2.Height = root.Height / 9 'set Height";
_pnl2.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl2.Left = root.Width*1/7";
_pnl2.setLeft((int) (_root.getWidth()*1/(double)7));
 //BA.debugLine="pnl2.Top=TitleViewHeight + root.Height*2/9";
_pnl2.setTop((int) (_titleviewheight+_root.getHeight()*2/(double)9));
 //BA.debugLine="If((DateTime.GetMonth(DateTime.Now) = CurrentMonth";
if (((anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentmonth) && (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentyear)) && (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1)) { 
 //BA.debugLine="pnl1.Color = Colors.LightGray";
_pnl1.setColor(__c.Colors.LightGray);
 };
 //BA.debugLine="pnl3.Color = Colors.White 'set Color for panel and";
_pnl3.setColor(__c.Colors.White);
 //BA.debugLine="edittext3.Color = Colors.White 'set colour for texted";
_edittext3.setColor(__c.Colors.White);
 //BA.debugLine="pnl3.Width = root.Width / 7 'set width";
_pnl3.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl3.Height = root.Height / 9 'set Height";
_pnl3.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl3.Left = root.Width*2/7";
_pnl3.setLeft((int) (_root.getWidth()*2/(double)7));
 //BA.debugLine="pnl3.Top=TitleViewHeight + root.Height*2/9";
_pnl3.setTop((int) (_titleviewheight+_root.getHeight()*2/(double)9));
 //BA.debugLine="If((DateTime.GetMonth(DateTime.Now) = CurrentMonth";
if (((anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentmonth) && (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentyear)) && (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1)) { 
 //BA.debugLine="pnl1.Color = Colors.LightGray";
_pnl1.setColor(__c.Colors.LightGray);
 };
 //BA.debugLine="pnl4.Color = Colors.White 'set Color for panel and";
_pnl4.setColor(__c.Colors.White);
 //BA.debugLine="edittext4.Color = Colors.White 'set colour for texted";
_edittext4.setColor(__c.Colors.White);
 //BA.debugLine="pnl4.Width = root.Width / 7 'set width";
_pnl4.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl4.Height = root.Height / 9 'set Height";
_pnl4.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl4.Left = root.Width*3/7";
_pnl4.setLeft((int) (_root.getWidth()*3/(double)7));
 //BA.debugLine="pnl4.Top=TitleViewHeight + root.Height*2/9";
_pnl4.setTop((int) (_titleviewheight+_root.getHeight()*2/(double)9));
 //BA.debugLine="pnl5.Color = Colors.White 'set Color for panel and";
_pnl5.setColor(__c.Colors.White);
 //BA.debugLine="edittext5.Color = Colors.White 'set colour for texted";
_edittext5.setColor(__c.Colors.White);
 //BA.debugLine="pnl5.Width = root.Width / 7 'set width";
_pnl5.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl5.Height = root.Height / 9 'set Height";
_pnl5.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl5.Left = root.Width*4/7";
_pnl5.setLeft((int) (_root.getWidth()*4/(double)7));
 //BA.debugLine="pnl5.Top=TitleViewHeight + root.Height*2/9";
_pnl5.setTop((int) (_titleviewheight+_root.getHeight()*2/(double)9));
 //BA.debugLine="pnl6.Color = Colors.White 'set Color for panel and";
_pnl6.setColor(__c.Colors.White);
 //BA.debugLine="edittext6.Color = Colors.White 'set colour for texted";
_edittext6.setColor(__c.Colors.White);
 //BA.debugLine="pnl6.Width = root.Width / 7 'set width";
_pnl6.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl6.Height = root.Height / 9 'set Height";
_pnl6.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl6.Left = root.Width*5/7";
_pnl6.setLeft((int) (_root.getWidth()*5/(double)7));
 //BA.debugLine="pnl6.Top=TitleViewHeight + root.Height*2/9";
_pnl6.setTop((int) (_titleviewheight+_root.getHeight()*2/(double)9));
 //BA.debugLine="pnl7.Color = Colors.White 'set Color for panel and";
_pnl7.setColor(__c.Colors.White);
 //BA.debugLine="edittext7.Color = Colors.White 'set colour for texted";
_edittext7.setColor(__c.Colors.White);
 //BA.debugLine="pnl7.Width = root.Width / 7 'set width";
_pnl7.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl7.Height = root.Height / 9 'set Height";
_pnl7.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl7.Left = root.Width*6/7";
_pnl7.setLeft((int) (_root.getWidth()*6/(double)7));
 //BA.debugLine="pnl7.Top=TitleViewHeight + root.Height*2/9";
_pnl7.setTop((int) (_titleviewheight+_root.getHeight()*2/(double)9));
 //BA.debugLine="pnl8.Color = Colors.White 'set Color for panel and";
_pnl8.setColor(__c.Colors.White);
 //BA.debugLine="edittext8.Color = Colors.White 'set colour for tex";
_edittext8.setColor(__c.Colors.White);
 //BA.debugLine="pnl8.Width = root.Width / 7 'set width";
_pnl8.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl8.Height = root.Height / 9 'set Height";
_pnl8.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl8.Left = root.Width*0/7";
_pnl8.setLeft((int) (_root.getWidth()*0/(double)7));
 //BA.debugLine="pnl8.Top=TitleViewHeight + root.Height*3/9";
_pnl8.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)9));
 //BA.debugLine="pnl9.Color = Colors.White 'set Color for panel and";
_pnl9.setColor(__c.Colors.White);
 //BA.debugLine="edittext9.Color = Colors.White 'set colour for tex";
_edittext9.setColor(__c.Colors.White);
 //BA.debugLine="pnl9.Width = root.Width / 7 'set width";
_pnl9.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl9.Height = root.Height / 9 'set Height";
_pnl9.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl9.Left = root.Width*1/7";
_pnl9.setLeft((int) (_root.getWidth()*1/(double)7));
 //BA.debugLine="pnl9.Top=TitleViewHeight + root.Height*3/9";
_pnl9.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)9));
 //BA.debugLine="pnl10.Color = Colors.White 'set Color for panel an";
_pnl10.setColor(__c.Colors.White);
 //BA.debugLine="edittext10.Color = Colors.White 'set colour for te";
_edittext10.setColor(__c.Colors.White);
 //BA.debugLine="pnl10.Width = root.Width / 7 'set width";
_pnl10.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl10.Height = root.Height / 9 'set Height";
_pnl10.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl10.Left = root.Width*2/7";
_pnl10.setLeft((int) (_root.getWidth()*2/(double)7));
 //BA.debugLine="pnl10.Top=TitleViewHeight + root.Height*3/9";
_pnl10.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)9));
 //BA.debugLine="pnl11.Color = Colors.White 'set Color for panel an";
_pnl11.setColor(__c.Colors.White);
 //BA.debugLine="edittext11.Color = Colors.White 'set colour for te";
_edittext11.setColor(__c.Colors.White);
 //BA.debugLine="pnl11.Width = root.Width / 7 'set width";
_pnl11.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl11.Height = root.Height / 9 'set Height";
_pnl11.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl11.Left = root.Width*3/7";
_pnl11.setLeft((int) (_root.getWidth()*3/(double)7));
 //BA.debugLine="pnl11.Top=TitleViewHeight + root.Height*3/9";
_pnl11.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)9));
 //BA.debugLine="pnl12.Color = Colors.White 'set Color for panel an";
_pnl12.setColor(__c.Colors.White);
 //BA.debugLine="edittext12.Color = Colors.White 'set colour for te";
_edittext12.setColor(__c.Colors.White);
 //BA.debugLine="pnl12.Width = root.Width / 7 'set width";
_pnl12.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl12.Height = root.Height / 9 'set Height";
_pnl12.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl12.Left = root.Width*4/7";
_pnl12.setLeft((int) (_root.getWidth()*4/(double)7));
 //BA.debugLine="pnl12.Top=TitleViewHeight + root.Height*3/9";
_pnl12.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)9));
 //BA.debugLine="pnl13.Color = Colors.White 'set Color for panel an";
_pnl13.setColor(__c.Colors.White);
 //BA.debugLine="edittext13.Color = Colors.White 'set colour for te";
_edittext13.setColor(__c.Colors.White);
 //BA.debugLine="pnl13.Width = root.Width / 7 'set width";
_pnl13.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl13.Height = root.Height / 9 'set Height";
_pnl13.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl13.Left = root.Width*5/7";
_pnl13.setLeft((int) (_root.getWidth()*5/(double)7));
 //BA.debugLine="pnl13.Top=TitleViewHeight + root.Height*3/9";
_pnl13.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)9));
 //BA.debugLine="pnl14.Color = Colors.White 'set Color for panel an";
_pnl14.setColor(__c.Colors.White);
 //BA.debugLine="edittext14.Color = Colors.White 'set colour for te";
_edittext14.setColor(__c.Colors.White);
 //BA.debugLine="pnl14.Width = root.Width / 7 'set width";
_pnl14.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl14.Height = root.Height / 9 'set Height";
_pnl14.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl14.Left = root.Width*6/7";
_pnl14.setLeft((int) (_root.getWidth()*6/(double)7));
 //BA.debugLine="pnl14.Top=TitleViewHeight + root.Height*3/9";
_pnl14.setTop((int) (_titleviewheight+_root.getHeight()*3/(double)9));
 //BA.debugLine="pnl15.Color = Colors.White 'set Color for panel an";
_pnl15.setColor(__c.Colors.White);
 //BA.debugLine="edittext15.Color = Colors.White 'set colour for te";
_edittext15.setColor(__c.Colors.White);
 //BA.debugLine="pnl15.Width = root.Width / 7 'set width";
_pnl15.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl15.Height = root.Height / 9 'set Height";
_pnl15.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl15.Left = root.Width*0/7";
_pnl15.setLeft((int) (_root.getWidth()*0/(double)7));
 //BA.debugLine="pnl15.Top=TitleViewHeight + root.Height*4/9";
_pnl15.setTop((int) (_titleviewheight+_root.getHeight()*4/(double)9));
 //BA.debugLine="pnl16.Color = Colors.White 'set Color for panel an";
_pnl16.setColor(__c.Colors.White);
 //BA.debugLine="edittext16.Color = Colors.White 'set colour for te";
_edittext16.setColor(__c.Colors.White);
 //BA.debugLine="pnl16.Width = root.Width / 7 'set width";
_pnl16.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl16.Height = root.Height / 9 'set Height";
_pnl16.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl16.Left = root.Width*1/7";
_pnl16.setLeft((int) (_root.getWidth()*1/(double)7));
 //BA.debugLine="pnl16.Top=TitleViewHeight + root.Height*4/9";
_pnl16.setTop((int) (_titleviewheight+_root.getHeight()*4/(double)9));
 //BA.debugLine="pnl17.Color = Colors.White 'set Color for panel an";
_pnl17.setColor(__c.Colors.White);
 //BA.debugLine="edittext17.Color = Colors.White 'set colour for te";
_edittext17.setColor(__c.Colors.White);
 //BA.debugLine="pnl17.Width = root.Width / 7 'set width";
_pnl17.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl17.Height = root.Height / 9 'set Height";
_pnl17.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl17.Left = root.Width*2/7";
_pnl17.setLeft((int) (_root.getWidth()*2/(double)7));
 //BA.debugLine="pnl17.Top=TitleViewHeight + root.Height*4/9";
_pnl17.setTop((int) (_titleviewheight+_root.getHeight()*4/(double)9));
 //BA.debugLine="pnl18.Color = Colors.White 'set Color for panel an";
_pnl18.setColor(__c.Colors.White);
 //BA.debugLine="edittext18.Color = Colors.White 'set colour for te";
_edittext18.setColor(__c.Colors.White);
 //BA.debugLine="pnl18.Width = root.Width / 7 'set width";
_pnl18.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl18.Height = root.Height / 9 'set Height";
_pnl18.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl18.Left = root.Width*3/7";
_pnl18.setLeft((int) (_root.getWidth()*3/(double)7));
 //BA.debugLine="pnl18.Top=TitleViewHeight + root.Height*4/9";
_pnl18.setTop((int) (_titleviewheight+_root.getHeight()*4/(double)9));
 //BA.debugLine="pnl19.Color = Colors.White 'set Color for panel an";
_pnl19.setColor(__c.Colors.White);
 //BA.debugLine="edittext19.Color = Colors.White 'set colour for te";
_edittext19.setColor(__c.Colors.White);
 //BA.debugLine="pnl19.Width = root.Width / 7 'set width";
_pnl19.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl19.Height = root.Height / 9 'set Height";
_pnl19.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl19.Left = root.Width*4/7";
_pnl19.setLeft((int) (_root.getWidth()*4/(double)7));
 //BA.debugLine="pnl19.Top=TitleViewHeight + root.Height*4/9";
_pnl19.setTop((int) (_titleviewheight+_root.getHeight()*4/(double)9));
 //BA.debugLine="pnl20.Color = Colors.White 'set Color for panel an";
_pnl20.setColor(__c.Colors.White);
 //BA.debugLine="edittext20.Color = Colors.White 'set colour for te";
_edittext20.setColor(__c.Colors.White);
 //BA.debugLine="pnl20.Width = root.Width / 7 'set width";
_pnl20.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl20.Height = root.Height / 9 'set Height";
_pnl20.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl20.Left = root.Width*5/7";
_pnl20.setLeft((int) (_root.getWidth()*5/(double)7));
 //BA.debugLine="pnl20.Top=TitleViewHeight + root.Height*4/9";
_pnl20.setTop((int) (_titleviewheight+_root.getHeight()*4/(double)9));
 //BA.debugLine="pnl21.Color = Colors.White 'set Color for panel an";
_pnl21.setColor(__c.Colors.White);
 //BA.debugLine="edittext21.Color = Colors.White 'set colour for te";
_edittext21.setColor(__c.Colors.White);
 //BA.debugLine="pnl21.Width = root.Width / 7 'set width";
_pnl21.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl21.Height = root.Height / 9 'set Height";
_pnl21.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl21.Left = root.Width*6/7";
_pnl21.setLeft((int) (_root.getWidth()*6/(double)7));
 //BA.debugLine="pnl21.Top=TitleViewHeight + root.Height*4/9";
_pnl21.setTop((int) (_titleviewheight+_root.getHeight()*4/(double)9));
 //BA.debugLine="pnl22.Color = Colors.White 'set Color for panel an";
_pnl22.setColor(__c.Colors.White);
 //BA.debugLine="edittext22.Color = Colors.White 'set colour for te";
_edittext22.setColor(__c.Colors.White);
 //BA.debugLine="pnl22.Width = root.Width / 7 'set width";
_pnl22.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl22.Height = root.Height / 9 'set Height";
_pnl22.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl22.Left = root.Width*0/7";
_pnl22.setLeft((int) (_root.getWidth()*0/(double)7));
 //BA.debugLine="pnl22.Top=TitleViewHeight + root.Height*5/9";
_pnl22.setTop((int) (_titleviewheight+_root.getHeight()*5/(double)9));
 //BA.debugLine="pnl23.Color = Colors.White 'set Color for panel an";
_pnl23.setColor(__c.Colors.White);
 //BA.debugLine="edittext23.Color = Colors.White 'set colour for te";
_edittext23.setColor(__c.Colors.White);
 //BA.debugLine="pnl23.Width = root.Width / 7 'set width";
_pnl23.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl23.Height = root.Height / 9 'set Height";
_pnl23.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl23.Left = root.Width*1/7";
_pnl23.setLeft((int) (_root.getWidth()*1/(double)7));
 //BA.debugLine="pnl23.Top=TitleViewHeight + root.Height*5/9";
_pnl23.setTop((int) (_titleviewheight+_root.getHeight()*5/(double)9));
 //BA.debugLine="pnl24.Color = Colors.White 'set Color for panel an";
_pnl24.setColor(__c.Colors.White);
 //BA.debugLine="edittext24.Color = Colors.White 'set colour for te";
_edittext24.setColor(__c.Colors.White);
 //BA.debugLine="pnl24.Width = root.Width / 7 'set width";
_pnl24.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl24.Height = root.Height / 9 'set Height";
_pnl24.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl24.Left = root.Width*2/7";
_pnl24.setLeft((int) (_root.getWidth()*2/(double)7));
 //BA.debugLine="pnl24.Top=TitleViewHeight + root.Height*5/9";
_pnl24.setTop((int) (_titleviewheight+_root.getHeight()*5/(double)9));
 //BA.debugLine="pnl25.Color = Colors.White 'set Color for panel an";
_pnl25.setColor(__c.Colors.White);
 //BA.debugLine="edittext25.Color = Colors.White 'set colour for te";
_edittext25.setColor(__c.Colors.White);
 //BA.debugLine="pnl25.Width = root.Width / 7 'set width";
_pnl25.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl25.Height = root.Height / 9 'set Height";
_pnl25.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl25.Left = root.Width*3/7";
_pnl25.setLeft((int) (_root.getWidth()*3/(double)7));
 //BA.debugLine="pnl25.Top=TitleViewHeight + root.Height*5/9";
_pnl25.setTop((int) (_titleviewheight+_root.getHeight()*5/(double)9));
 //BA.debugLine="pnl26.Color = Colors.White 'set Color for panel an";
_pnl26.setColor(__c.Colors.White);
 //BA.debugLine="edittext26.Color = Colors.White 'set colour for te";
_edittext26.setColor(__c.Colors.White);
 //BA.debugLine="pnl26.Width = root.Width / 7 'set width";
_pnl26.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl26.Height = root.Height / 9 'set Height";
_pnl26.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl26.Left = root.Width*4/7";
_pnl26.setLeft((int) (_root.getWidth()*4/(double)7));
 //BA.debugLine="pnl26.Top=TitleViewHeight + root.Height*5/9";
_pnl26.setTop((int) (_titleviewheight+_root.getHeight()*5/(double)9));
 //BA.debugLine="pnl27.Color = Colors.White 'set Color for panel an";
_pnl27.setColor(__c.Colors.White);
 //BA.debugLine="edittext27.Color = Colors.White 'set colour for te";
_edittext27.setColor(__c.Colors.White);
 //BA.debugLine="pnl27.Width = root.Width / 7 'set width";
_pnl27.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl27.Height = root.Height / 9 'set Height";
_pnl27.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl27.Left = root.Width*5/7";
_pnl27.setLeft((int) (_root.getWidth()*5/(double)7));
 //BA.debugLine="pnl27.Top=TitleViewHeight + root.Height*5/9";
_pnl27.setTop((int) (_titleviewheight+_root.getHeight()*5/(double)9));
 //BA.debugLine="pnl28.Color = Colors.White 'set Color for panel an";
_pnl28.setColor(__c.Colors.White);
 //BA.debugLine="edittext28.Color = Colors.White 'set colour for te";
_edittext28.setColor(__c.Colors.White);
 //BA.debugLine="pnl28.Width = root.Width / 7 'set width";
_pnl28.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl28.Height = root.Height / 9 'set Height";
_pnl28.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl28.Left = root.Width*6/7";
_pnl28.setLeft((int) (_root.getWidth()*6/(double)7));
 //BA.debugLine="pnl28.Top=TitleViewHeight + root.Height*5/9";
_pnl28.setTop((int) (_titleviewheight+_root.getHeight()*5/(double)9));
 //BA.debugLine="pnl29.Color = Colors.White 'set Color for panel an";
_pnl29.setColor(__c.Colors.White);
 //BA.debugLine="edittext29.Color = Colors.White 'set colour for te";
_edittext29.setColor(__c.Colors.White);
 //BA.debugLine="pnl29.Width = root.Width / 7 'set width";
_pnl29.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl29.Height = root.Height / 9 'set Height";
_pnl29.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl29.Left = root.Width*0/7";
_pnl29.setLeft((int) (_root.getWidth()*0/(double)7));
 //BA.debugLine="pnl29.Top=TitleViewHeight + root.Height*6/9";
_pnl29.setTop((int) (_titleviewheight+_root.getHeight()*6/(double)9));
 //BA.debugLine="pnl30.Color = Colors.White 'set Color for panel an";
_pnl30.setColor(__c.Colors.White);
 //BA.debugLine="edittext30.Color = Colors.White 'set colour for te";
_edittext30.setColor(__c.Colors.White);
 //BA.debugLine="pnl30.Width = root.Width / 7 'set width";
_pnl30.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl30.Height = root.Height / 9 'set Height";
_pnl30.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl30.Left = root.Width*1/7";
_pnl30.setLeft((int) (_root.getWidth()*1/(double)7));
 //BA.debugLine="pnl30.Top=TitleViewHeight + root.Height*6/9";
_pnl30.setTop((int) (_titleviewheight+_root.getHeight()*6/(double)9));
 //BA.debugLine="pnl31.Color = Colors.White 'set Color for panel an";
_pnl31.setColor(__c.Colors.White);
 //BA.debugLine="edittext31.Color = Colors.White 'set colour for te";
_edittext31.setColor(__c.Colors.White);
 //BA.debugLine="pnl31.Width = root.Width / 7 'set width";
_pnl31.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl31.Height = root.Height / 9 'set Height";
_pnl31.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl31.Left = root.Width*2/7";
_pnl31.setLeft((int) (_root.getWidth()*2/(double)7));
 //BA.debugLine="pnl31.Top=TitleViewHeight + root.Height*6/9";
_pnl31.setTop((int) (_titleviewheight+_root.getHeight()*6/(double)9));
 //BA.debugLine="pnl32.Color = Colors.White 'set Color for panel an";
_pnl32.setColor(__c.Colors.White);
 //BA.debugLine="edittext32.Color = Colors.White 'set colour for te";
_edittext32.setColor(__c.Colors.White);
 //BA.debugLine="pnl32.Width = root.Width / 7 'set width";
_pnl32.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl32.Height = root.Height / 9 'set Height";
_pnl32.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl32.Left = root.Width*3/7";
_pnl32.setLeft((int) (_root.getWidth()*3/(double)7));
 //BA.debugLine="pnl32.Top=TitleViewHeight + root.Height*6/9";
_pnl32.setTop((int) (_titleviewheight+_root.getHeight()*6/(double)9));
 //BA.debugLine="pnl33.Color = Colors.White 'set Color for panel an";
_pnl33.setColor(__c.Colors.White);
 //BA.debugLine="edittext33.Color = Colors.White 'set colour for te";
_edittext33.setColor(__c.Colors.White);
 //BA.debugLine="pnl33.Width = root.Width / 7 'set width";
_pnl33.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl33.Height = root.Height / 9 'set Height";
_pnl33.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl33.Left = root.Width*4/7";
_pnl33.setLeft((int) (_root.getWidth()*4/(double)7));
 //BA.debugLine="pnl33.Top=TitleViewHeight + root.Height*6/9";
_pnl33.setTop((int) (_titleviewheight+_root.getHeight()*6/(double)9));
 //BA.debugLine="pnl34.Color = Colors.White 'set Color for panel an";
_pnl34.setColor(__c.Colors.White);
 //BA.debugLine="edittext34.Color = Colors.White 'set colour for te";
_edittext34.setColor(__c.Colors.White);
 //BA.debugLine="pnl34.Width = root.Width / 7 'set width";
_pnl34.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl34.Height = root.Height / 9 'set Height";
_pnl34.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl34.Left = root.Width*5/7";
_pnl34.setLeft((int) (_root.getWidth()*5/(double)7));
 //BA.debugLine="pnl34.Top=TitleViewHeight + root.Height*6/9";
_pnl34.setTop((int) (_titleviewheight+_root.getHeight()*6/(double)9));
 //BA.debugLine="pnl35.Color = Colors.White 'set Color for panel an";
_pnl35.setColor(__c.Colors.White);
 //BA.debugLine="edittext35.Color = Colors.White 'set colour for te";
_edittext35.setColor(__c.Colors.White);
 //BA.debugLine="pnl35.Width = root.Width / 7 'set width";
_pnl35.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl35.Height = root.Height / 9 'set Height";
_pnl35.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl35.Left = root.Width*6/7";
_pnl35.setLeft((int) (_root.getWidth()*6/(double)7));
 //BA.debugLine="pnl35.Top=TitleViewHeight + root.Height*6/9";
_pnl35.setTop((int) (_titleviewheight+_root.getHeight()*6/(double)9));
 //BA.debugLine="pnl36.Color = Colors.White 'set Color for panel an";
_pnl36.setColor(__c.Colors.White);
 //BA.debugLine="edittext36.Color = Colors.White 'set colour for te";
_edittext36.setColor(__c.Colors.White);
 //BA.debugLine="pnl36.Width = root.Width / 7 'set width";
_pnl36.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl36.Height = root.Height / 9 'set Height";
_pnl36.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl36.Left = root.Width*0/7";
_pnl36.setLeft((int) (_root.getWidth()*0/(double)7));
 //BA.debugLine="pnl36.Top=TitleViewHeight + root.Height*7/9";
_pnl36.setTop((int) (_titleviewheight+_root.getHeight()*7/(double)9));
 //BA.debugLine="pnl37.Color = Colors.White 'set Color for panel an";
_pnl37.setColor(__c.Colors.White);
 //BA.debugLine="edittext37.Color = Colors.White 'set colour for te";
_edittext37.setColor(__c.Colors.White);
 //BA.debugLine="pnl37.Width = root.Width / 7 'set width";
_pnl37.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl37.Height = root.Height / 9 'set Height";
_pnl37.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl37.Left = root.Width*1/7";
_pnl37.setLeft((int) (_root.getWidth()*1/(double)7));
 //BA.debugLine="pnl37.Top=TitleViewHeight + root.Height*7/9";
_pnl37.setTop((int) (_titleviewheight+_root.getHeight()*7/(double)9));
 //BA.debugLine="pnl38.Color = Colors.White 'set Color for panel an";
_pnl38.setColor(__c.Colors.White);
 //BA.debugLine="edittext38.Color = Colors.White 'set colour for te";
_edittext38.setColor(__c.Colors.White);
 //BA.debugLine="pnl38.Width = root.Width / 7 'set width";
_pnl38.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl38.Height = root.Height / 9 'set Height";
_pnl38.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl38.Left = root.Width*2/7";
_pnl38.setLeft((int) (_root.getWidth()*2/(double)7));
 //BA.debugLine="pnl38.Top=TitleViewHeight + root.Height*7/9";
_pnl38.setTop((int) (_titleviewheight+_root.getHeight()*7/(double)9));
 //BA.debugLine="pnl39.Color = Colors.White 'set Color for panel an";
_pnl39.setColor(__c.Colors.White);
 //BA.debugLine="edittext39.Color = Colors.White 'set colour for te";
_edittext39.setColor(__c.Colors.White);
 //BA.debugLine="pnl39.Width = root.Width / 7 'set width";
_pnl39.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl39.Height = root.Height / 9 'set Height";
_pnl39.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl39.Left = root.Width*3/7";
_pnl39.setLeft((int) (_root.getWidth()*3/(double)7));
 //BA.debugLine="pnl39.Top=TitleViewHeight + root.Height*7/9";
_pnl39.setTop((int) (_titleviewheight+_root.getHeight()*7/(double)9));
 //BA.debugLine="pnl40.Color = Colors.White 'set Color for panel an";
_pnl40.setColor(__c.Colors.White);
 //BA.debugLine="edittext40.Color = Colors.White 'set colour for te";
_edittext40.setColor(__c.Colors.White);
 //BA.debugLine="pnl40.Width = root.Width / 7 'set width";
_pnl40.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl40.Height = root.Height / 9 'set Height";
_pnl40.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl40.Left = root.Width*4/7";
_pnl40.setLeft((int) (_root.getWidth()*4/(double)7));
 //BA.debugLine="pnl40.Top=TitleViewHeight + root.Height*7/9";
_pnl40.setTop((int) (_titleviewheight+_root.getHeight()*7/(double)9));
 //BA.debugLine="pnl41.Color = Colors.White 'set Color for panel an";
_pnl41.setColor(__c.Colors.White);
 //BA.debugLine="edittext41.Color = Colors.White 'set colour for te";
_edittext41.setColor(__c.Colors.White);
 //BA.debugLine="pnl41.Width = root.Width / 7 'set width";
_pnl41.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl41.Height = root.Height / 9 'set Height";
_pnl41.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl41.Left = root.Width*5/7";
_pnl41.setLeft((int) (_root.getWidth()*5/(double)7));
 //BA.debugLine="pnl41.Top=TitleViewHeight + root.Height*7/9";
_pnl41.setTop((int) (_titleviewheight+_root.getHeight()*7/(double)9));
 //BA.debugLine="pnl42.Color = Colors.White 'set Color for panel an";
_pnl42.setColor(__c.Colors.White);
 //BA.debugLine="edittext42.Color = Colors.White 'set colour for te";
_edittext42.setColor(__c.Colors.White);
 //BA.debugLine="pnl42.Width = root.Width / 7 'set width";
_pnl42.setWidth((int) (_root.getWidth()/(double)7));
 //BA.debugLine="pnl42.Height = root.Height / 9 'set Height";
_pnl42.setHeight((int) (_root.getHeight()/(double)9));
 //BA.debugLine="pnl42.Left = root.Width*6/7";
_pnl42.setLeft((int) (_root.getWidth()*6/(double)7));
 //BA.debugLine="pnl42.Top=TitleViewHeight + root.Height*7/9";
_pnl42.setTop((int) (_titleviewheight+_root.getHeight()*7/(double)9));
 //BA.debugLine="edittext1.Text = \"\" & DaysArray(0)";
_edittext1.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (0)])));
 //BA.debugLine="edittext2.Text = \"\" & DaysArray(1)";
_edittext2.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (1)])));
 //BA.debugLine="edittext3.Text = \"\" & DaysArray(2)";
_edittext3.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (2)])));
 //BA.debugLine="edittext4.Text = \"\" & DaysArray(3)";
_edittext4.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (3)])));
 //BA.debugLine="edittext5.Text = \"\" & DaysArray(4)";
_edittext5.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (4)])));
 //BA.debugLine="edittext6.Text = \"\" & DaysArray(5)";
_edittext6.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (5)])));
 //BA.debugLine="edittext7.Text = \"\" & DaysArray(6)";
_edittext7.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (6)])));
 //BA.debugLine="edittext8.Text = \"\" & DaysArray(7)";
_edittext8.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (7)])));
 //BA.debugLine="edittext9.Text = \"\" & DaysArray(8)";
_edittext9.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (8)])));
 //BA.debugLine="edittext10.Text = \"\" & DaysArray(9)";
_edittext10.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (9)])));
 //BA.debugLine="edittext11.Text = \"\" & DaysArray(10)";
_edittext11.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (10)])));
 //BA.debugLine="edittext12.Text = \"\" & DaysArray(11)";
_edittext12.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (11)])));
 //BA.debugLine="edittext13.Text = \"\" & DaysArray(12)";
_edittext13.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (12)])));
 //BA.debugLine="edittext14.Text = \"\" & DaysArray(13)";
_edittext14.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (13)])));
 //BA.debugLine="edittext15.Text = \"\" & DaysArray(14)";
_edittext15.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (14)])));
 //BA.debugLine="edittext16.Text = \"\" & DaysArray(15)";
_edittext16.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (15)])));
 //BA.debugLine="edittext17.Text = \"\" & DaysArray(16)";
_edittext17.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (16)])));
 //BA.debugLine="edittext18.Text = \"\" & DaysArray(17)";
_edittext18.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (17)])));
 //BA.debugLine="edittext19.Text = \"\" & DaysArray(18)";
_edittext19.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (18)])));
 //BA.debugLine="edittext20.Text = \"\" & DaysArray(19)";
_edittext20.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (19)])));
 //BA.debugLine="edittext21.Text = \"\" & DaysArray(20)";
_edittext21.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (20)])));
 //BA.debugLine="edittext22.Text = \"\" & DaysArray(21)";
_edittext22.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (21)])));
 //BA.debugLine="edittext23.Text = \"\" & DaysArray(22)";
_edittext23.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (22)])));
 //BA.debugLine="edittext24.Text = \"\" & DaysArray(23)";
_edittext24.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (23)])));
 //BA.debugLine="edittext25.Text = \"\" & DaysArray(24)";
_edittext25.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (24)])));
 //BA.debugLine="edittext26.Text = \"\" & DaysArray(25)";
_edittext26.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (25)])));
 //BA.debugLine="edittext27.Text = \"\" & DaysArray(26)";
_edittext27.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (26)])));
 //BA.debugLine="edittext28.Text = \"\" & DaysArray(27)";
_edittext28.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (27)])));
 //BA.debugLine="edittext29.Text = \"\" & DaysArray(28)";
_edittext29.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (28)])));
 //BA.debugLine="edittext30.Text = \"\" & DaysArray(29)";
_edittext30.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (29)])));
 //BA.debugLine="edittext31.Text = \"\" & DaysArray(30)";
_edittext31.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (30)])));
 //BA.debugLine="edittext32.Text = \"\" & DaysArray(31)";
_edittext32.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (31)])));
 //BA.debugLine="edittext33.Text = \"\" & DaysArray(32)";
_edittext33.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (32)])));
 //BA.debugLine="edittext34.Text = \"\" & DaysArray(33)";
_edittext34.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (33)])));
 //BA.debugLine="edittext35.Text = \"\" & DaysArray(34)";
_edittext35.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (34)])));
 //BA.debugLine="edittext36.Text = \"\" & DaysArray(35)";
_edittext36.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (35)])));
 //BA.debugLine="edittext37.Text = \"\" & DaysArray(36)";
_edittext37.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (36)])));
 //BA.debugLine="edittext38.Text = \"\" & DaysArray(37)";
_edittext38.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (37)])));
 //BA.debugLine="edittext39.Text = \"\" & DaysArray(38)";
_edittext39.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (38)])));
 //BA.debugLine="edittext40.Text = \"\" & DaysArray(39)";
_edittext40.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (39)])));
 //BA.debugLine="edittext41.Text = \"\" & DaysArray(40)";
_edittext41.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (40)])));
 //BA.debugLine="edittext42.Text = \"\" & DaysArray(41)";
_edittext42.setText(BA.ObjectToCharSequence(""+BA.NumberToString(_daysarray[(int) (41)])));
 //BA.debugLine="For i=1 To 7";
{
// The step of 1 and limit of 7 make this first loop visit exactly the seven top-row cells, reading
// DaysArray(0) to DaysArray(6) through i-1.
final int step101 = 1;
// The limit is inclusive because the loop tests i <= 7, so i = 7 is the final pass and cell 7 is
// processed.
final int limit101 = (int) (7);
// Cell indices here start at 1 to match the field names, which is why every array read subtracts
// one.
_i = (int) (1) ;
// For each top-row cell the spillover test runs first and the today test only in its Else, so a
// previous-month value always wins. If today is the 28th and cell 2 holds the previous month's 28,
// that cell is greyed, not tinted. Example: a month starting on Wednesday after a 30-day month
// gives 28, 29, 30, 1, 2, 3, 4, so cells 1 to 3 turn LightGray and cells 4 to 7 go on to the today
// test.
for (;_i <= limit101 ;_i = _i + step101 ) {
 //BA.debugLine="If((DaysArray(i-1)>20 And DaysArray(i-1) <> 1)Then";
if (((_daysarray[(int) (_i-1)]>20) && (_daysarray[(int) (_i-1)]!=1))) { 
 //BA.debugLine="If(i =1)Then pnl1.Color = Colors.LightGray";
if ((_i==1)) { 
// Only the panel and label whose number equals i change in a pass. For i = 1 the six other If
// pairs all fail, so each iteration recolours at most one cell pair.
_pnl1.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 1)Then edittext1.Color = Colors.LightGray";
if ((_i==1)) { 
// The label is painted along with the panel so the cell shows one flat colour. Without this, the
// label would keep the white set during layout while its panel turns grey. This also covers the
// first-of-month branch above, which greyed only _pnl1.
_edittext1.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i= 2)Then pnl2.Color=Colors.LightGray";
if ((_i==2)) { 
// Cell 2 sits under the _etmon header. As with every top-row cell, its grey depends only on its
// own value and not on its neighbours, so an array holding 25 in cell 2 and 3 in cell 1 would grey
// cell 2 alone.
_pnl2.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 2)Then edittext2.Color = Colors.LightGray";
if ((_i==2)) { 
// _edittext2 takes the same LightGray constant as _pnl2, so the Monday cell pair never shows two
// different greys.
_edittext2.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i= 3)Then pnl3.Color=Colors.LightGray";
if ((_i==3)) { 
// Cell 3 is the Tuesday column. If a month starts on Thursday after a 31-day month, the top row
// reads 28, 29, 30, 31, 1, 2, 3, so cells 1 to 4 grey here and cells 5 to 7 reach the today test.
_pnl3.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 3)Then edittext3.Color = Colors.LightGray";
if ((_i==3)) { 
// _edittext3 is gated on the same i as _pnl3, so within one pass the two cannot end up with
// different colours.
_edittext3.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i= 4)Then pnl4.Color=Colors.LightGray";
if ((_i==4)) { 
// Cell 4 is the Wednesday column. The cut-off of 20 separates the two kinds of value in this row:
// even a 28-day previous month spilling into six cells contributes 23 to 28, all above 20, while
// the shown month's days in this row never exceed 7.
_pnl4.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 4)Then edittext4.Color = Colors.LightGray";
if ((_i==4)) { 
// _edittext4 greys in the same pass as _pnl4, so the cell is uniform as soon as this iteration
// ends.
_edittext4.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i= 5)Then pnl5.Color=Colors.LightGray";
if ((_i==5)) { 
// Cell 5 is the Thursday column, at Left Width*4/7, which is 617 for a 1080 root. It greys only
// when DaysArray(4) is above 20.
_pnl5.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 5)Then edittext5.Color = Colors.LightGray";
if ((_i==5)) { 
// _edittext5 follows _pnl5 with the same constant, so cell 5 stays a single colour.
_edittext5.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 6)Then edittext6.Color = Colors.LightGray";
if ((_i==6)) { 
// For cell 6 the label is painted before the panel, the reverse of the other cells. Both are set
// in the same pass, so the end state is the same either way.
_edittext6.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i= 6)Then pnl6.Color=Colors.LightGray";
if ((_i==6)) { 
// _pnl6 sits at Left Width*5/7, which is 771 for a 1080 root, under the _etfri header.
_pnl6.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i= 7)Then pnl7.Color=Colors.LightGray";
if ((_i==7)) { 
// Cell 7 is the last index of this loop. After this pass i becomes 8, fails i <= 7, and the loop
// exits.
_pnl7.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 7)Then edittext7.Color = Colors.LightGray";
if ((_i==7)) { 
// Once this pass ends, the colours of the top row are final within this method, because the two
// later loops touch only cells 8 to 42.
_edittext7.setColor(__c.Colors.LightGray);};
 }else 
{ //BA.debugLine="Else If ((DateTime.GetDayOfMonth(DateTime.Now) =";
// This branch is reached only when the value is 20 or less. All three parts must match: the value
// equals today's day of month, and _currentmonth and _currentyear equal the present month and
// year. When another month or year is shown, the month or year part fails and no cell in this row
// is tinted.
if (((anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_daysarray[(int) (_i-1)]) && (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentmonth)) && (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentyear)) { 
 //BA.debugLine="	If(i = 1) Then pnl1.Color = Colors.ARGB(255,234	";
if ((_i==1)) { 
// The tint is Colors.ARGB(255,234,234,234): fully opaque, with red, green and blue all at 234. It
// comes from a separate call from the LightGray used for spillover cells, so today's cell is set
// apart from greyed ones.
_pnl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 1) Then edittext1.Color = Colors.ARGB(255";
if ((_i==1)) { 
// The label gets the same ARGB arguments as its panel, so today's cell is one colour. Each call
// builds the colour int afresh from identical arguments.
_edittext1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 2) Then pnl2.Color = Colors.ARGB(255,234	";
if ((_i==2)) { 
// Cell 2 tints when today's day equals DaysArray(1). If the 1st falls on a Monday and today is the
// 1st, cell 2 holds 1 and tints here, while the first-of-month branch left _pnl1 LightGray, and
// the spillover branch repaints that previous-month cell LightGray anyway.
_pnl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 2) Then edittext2.Color = Colors.ARGB(255";
if ((_i==2)) { 
// _edittext2 matches _pnl2's tint in the same pass, keeping the Monday cell uniform.
_edittext2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 3) Then pnl3.Color = Colors.ARGB(255,234	";
if ((_i==3)) { 
// Cell 3 tints only for values of 20 or less, and that covers every shown-month day that can
// appear in the top row, since that row holds at most days 1 to 7.
_pnl3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 3) Then edittext3.Color = Colors.ARGB(255";
if ((_i==3)) { 
// _edittext3 follows _pnl3, so the tinted Tuesday cell is one colour.
_edittext3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 4) Then pnl4.Color = Colors.ARGB(255,234	";
if ((_i==4)) { 
// Cell 4 tints when DaysArray(3) equals today's day. For a month starting on Wednesday this is the
// 1st, so it tints on the 1st of the shown month.
_pnl4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 4) Then edittext4.Color = Colors.ARGB(255";
if ((_i==4)) { 
// _edittext4 takes the same tint as _pnl4 in this pass.
_edittext4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 5) Then pnl5.Color = Colors.ARGB(255,234	";
if ((_i==5)) { 
// Cell 5 uses the same three-part date test as every other cell. A match in the right day but the
// wrong month leaves it white.
_pnl5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 5) Then edittext5.Color = Colors.ARGB(255";
if ((_i==5)) { 
// _edittext5 is gated on i = 5 as its panel is, so the two cannot diverge.
_edittext5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 6) Then edittext6.Color = Colors.ARGB(255";
if ((_i==6)) { 
// For cell 6 the label again comes before the panel, matching the order in the spillover branch;
// the final colours are the same either way.
_edittext6.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 6) Then pnl6.Color = Colors.ARGB(255,234	";
if ((_i==6)) { 
// _pnl6 tints when DaysArray(5) equals today's day of the shown month.
_pnl6.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 7) Then pnl7.Color = Colors.ARGB(255,234	";
if ((_i==7)) { 
// Cell 7: if the month starts on Sunday and today is the 7th, DaysArray(6) is 7 and this pair
// tints. If the month starts later in the week, the 7th lies in row two and the middle loop
// handles it.
_pnl7.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 7) Then edittext7.Color = Colors.ARGB(255";
if ((_i==7)) { 
// _edittext7 completes the Saturday cell's tint. This is the last recolour the top-row loop can
// make.
_edittext7.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 };};
 }
};
 //BA.debugLine="For i=8 To 28";
{
// The middle loop covers cells 8 to 28, rows two to four, with no spillover branch, so every value
// here is treated as a day of the shown month.
final int step142 = 1;
// The limit of 28 stops the loop at the end of row four, leaving cells 29 to 42 to the final
// loop's different rule.
final int limit142 = (int) (28);
// Starting at 8 makes DaysArray(7) the first read, the element right after the top row.
_i = (int) (8) ;
// The loop runs 21 times, for i from 8 to 28 inclusive, and each pass can tint at most one panel
// and label pair.
for (;_i <= limit142 ;_i = _i + step142 ) {
 //BA.debugLine="If((DateTime.GetDayOfMonth(DateTime.Now) = Day	";
if (((anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_daysarray[(int) (_i-1)]) && (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentmonth)) && (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentyear)) { 
 //BA.debugLine="If(i = 8) Then pnl8.Color = Colors.ARGB(255,234,	";
if ((_i==8)) { 
// Unlike the top row, a match here has nothing to override it: these cells were reset to white
// during layout, and neither of the other loops touches them.
_pnl8.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 8) Then edittext8.Color = Colors.ARGB(255,	";
if ((_i==8)) { 
// _edittext8 gets the same tint as _pnl8, so cell 8 is uniform when it matches today.
_edittext8.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 9) Then pnl9.Color = Colors.ARGB(255,234,	";
if ((_i==9)) { 
// Cell 9 tints when DaysArray(8) equals today's day in the shown month and year. Otherwise it
// keeps the white set during layout.
_pnl9.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 9) Then edittext9.Color = Colors.ARGB(255,	";
if ((_i==9)) { 
_edittext9.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 10) Then pnl10.Color = Colors.ARGB(255,23	";
if ((_i==10)) { 
// Cell 10: for a month starting on Wednesday, cell n here holds day n-3, so cell 10 tints on the
// 7th.
_pnl10.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 10) Then edittext10.Color = Colors.ARGB(25	";
if ((_i==10)) { 
_edittext10.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 11) Then pnl11.Color = Colors.ARGB(255,23	";
if ((_i==11)) { 
// Cell 11 follows the same test; only one i value matches per pass, so the other If pairs in this
// block fall through.
_pnl11.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 11) Then edittext11.Color = Colors.ARGB(25	";
if ((_i==11)) { 
_edittext11.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 12) Then pnl12.Color = Colors.ARGB(255,23	";
if ((_i==12)) { 
// Cell 12 sits in the Thursday column, which is Width*4/7 from the left.
_pnl12.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 12) Then edittext12.Color = Colors.ARGB(25	";
if ((_i==12)) { 
_edittext12.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 13) Then pnl13.Color = Colors.ARGB(255,23	";
if ((_i==13)) { 
// Cell 13 tints only when all three date parts match, so a 13th in another month leaves it white.
_pnl13.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 13) Then edittext13.Color = Colors.ARGB(25	";
if ((_i==13)) { 
_edittext13.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 14) Then pnl14.Color = Colors.ARGB(255,23	";
if ((_i==14)) { 
// Cell 14 ends row two. Its panel is at Left Width*6/7 and Top offset plus Height*3/9.
_pnl14.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 14) Then edittext14.Color = Colors.ARGB(25	";
if ((_i==14)) { 
_edittext14.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 15) Then pnl15.Color = Colors.ARGB(255,23	";
if ((_i==15)) { 
// Cell 15 starts row three in the Sunday column. Its test reads DaysArray(14).
_pnl15.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 15) Then edittext15.Color = Colors.ARGB(25	";
if ((_i==15)) { 
_edittext15.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 16) Then pnl16.Color = Colors.ARGB(255,23	";
if ((_i==16)) { 
// Cell 16: with a Sunday start, cell n holds day n, so this tints on the 16th.
_pnl16.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 16) Then edittext16.Color = Colors.ARGB(25	";
if ((_i==16)) { 
_edittext16.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 17) Then pnl17.Color = Colors.ARGB(255,23	";
if ((_i==17)) { 
// Cell 17 is handled like the rest of the middle rows, with no spillover check whatever value it
// holds.
_pnl17.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 17) Then edittext17.Color = Colors.ARGB(25	";
if ((_i==17)) { 
_edittext17.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 18) Then pnl18.Color = Colors.ARGB(255,23	";
if ((_i==18)) { 
// Cell 18 reads DaysArray(17) through i-1.
_pnl18.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 18) Then edittext18.Color = Colors.ARGB(25	";
if ((_i==18)) { 
_edittext18.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 19) Then pnl19.Color = Colors.ARGB(255,23	";
if ((_i==19)) { 
// Cell 19 tints on a match; the label below receives the same colour in the same pass.
_pnl19.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 19) Then edittext19.Color = Colors.ARGB(25	";
if ((_i==19)) { 
_edittext19.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 20) Then pnl20.Color = Colors.ARGB(255,23	";
if ((_i==20)) { 
// Example: if the month starts on Wednesday and today is the 17th, cell 20 holds 17, so only the i
// = 20 pair fires in the whole middle loop.
_pnl20.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 20) Then edittext20.Color = Colors.ARGB(25	";
if ((_i==20)) { 
_edittext20.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 21) Then pnl21.Color = Colors.ARGB(255,23	";
if ((_i==21)) { 
// Cell 21 ends row three, at Top offset plus Height*4/9, which is 650 for an 1800 root.
_pnl21.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 21) Then edittext21.Color = Colors.ARGB(25	";
if ((_i==21)) { 
_edittext21.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 22) Then pnl22.Color = Colors.ARGB(255,23	";
if ((_i==22)) { 
// Cell 22 starts row four. Its test is identical to every other middle-row cell.
_pnl22.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 22) Then edittext22.Color = Colors.ARGB(25	";
if ((_i==22)) { 
_edittext22.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 23) Then pnl23.Color = Colors.ARGB(255,23	";
if ((_i==23)) { 
// Cell 23 reads DaysArray(22); a value that does not match leaves the white from layout in place.
_pnl23.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 23) Then edittext23.Color = Colors.ARGB(25	";
if ((_i==23)) { 
_edittext23.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 24) Then pnl24.Color = Colors.ARGB(255,23	";
if ((_i==24)) { 
// Cell 24 tints only for today's date in the shown month and year.
_pnl24.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 24) Then edittext24.Color = Colors.ARGB(25	";
if ((_i==24)) { 
_edittext24.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 25) Then pnl25.Color = Colors.ARGB(255,23	";
if ((_i==25)) { 
// Cell 25: with a Saturday start, cell n holds day n-6, so this cell tints on the 19th.
_pnl25.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 25) Then edittext25.Color = Colors.ARGB(25	";
if ((_i==25)) { 
_edittext25.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 26) Then pnl26.Color = Colors.ARGB(255,23	";
if ((_i==26)) { 
// Cell 26 tints on the same three-part test as the others in this loop.
_pnl26.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 26) Then edittext26.Color = Colors.ARGB(25	";
if ((_i==26)) { 
_edittext26.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 27) Then pnl27.Color = Colors.ARGB(255,23	";
if ((_i==27)) { 
// Cell 27 sits in the Friday column at Width*5/7.
_pnl27.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 27) Then edittext27.Color = Colors.ARGB(25	";
if ((_i==27)) { 
_edittext27.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 28) Then pnl28.Color = Colors.ARGB(255,23	";
if ((_i==28)) { 
// Cell 28 is the last index of the middle loop. After it, i becomes 29 and the loop exits.
_pnl28.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 28) Then edittext28.Color = Colors.ARGB(25	";
if ((_i==28)) { 
// _edittext28 completes the row-four tint, and rows two to four are final after this.
_edittext28.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 };
 }
};
 //BA.debugLine="For i=29 To 42";
{
// The last loop covers rows five and six, cells 29 to 42, reading DaysArray(28) to DaysArray(41).
final int step205 = 1;
// The limit of 42 matches the last panel and label pair, so DaysArray(41) is the highest index
// read anywhere in the method.
final int limit205 = (int) (42);
// Starting at 29 picks up exactly where the middle loop stopped.
_i = (int) (29) ;
// Here the spillover test is a value below 15, the mirror of the top row's test for values above
// 20. With a 31-day month that starts on Wednesday, cells 29 to 34 hold 26 to 31 and cells 35 to
// 42 hold 1 to 8, so the last eight cells turn LightGray.
for (;_i <= limit205 ;_i = _i + step205 ) {
 //BA.debugLine="If(DaysArray(i-1) < 15)Then";
if ((_daysarray[(int) (_i-1)]<15)) { 
 //BA.debugLine="If(i = 29)Then pnl29.Color = Colors.LightGray";
if ((_i==29)) { 
// As in the top row, a spillover value blocks the today tint. If today is the 3rd and cell 37
// holds the next month's 3, it stays LightGray, while the real 3rd in the top row is tinted by the
// first loop.
_pnl29.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 29)Then edittext29.Color = Colors.LightGr";
if ((_i==29)) { 
// _edittext29 greys with _pnl29, so a following-month cell in the Sunday column is one colour.
_edittext29.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 30)Then pnl30.Color = Colors.LightGray";
if ((_i==30)) { 
// Cell 30 greys when DaysArray(29) is below 15, however many cells before it were greyed.
_pnl30.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 30)Then edittext30.Color = Colors.LightGr";
if ((_i==30)) { 
_edittext30.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 31)Then pnl31.Color = Colors.LightGray";
if ((_i==31)) { 
// Cell 31 is judged on its own value alone, as every cell in this loop is.
_pnl31.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 31)Then edittext31.Color = Colors.LightGr";
if ((_i==31)) { 
_edittext31.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 32)Then pnl32.Color = Colors.LightGray";
if ((_i==32)) { 
// Cell 32: for a 30-day month starting on Friday, cell n holds day n-5, so cell 32 holds 27 and is
// not greyed.
_pnl32.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 32)Then edittext32.Color = Colors.LightGr";
if ((_i==32)) { 
_edittext32.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 33)Then pnl33.Color = Colors.LightGray";
if ((_i==33)) { 
// Cell 33 greys for values 1 to 14, and also for zero or negative values if the array holds them.
_pnl33.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 33)Then edittext33.Color = Colors.LightGr";
if ((_i==33)) { 
_edittext33.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 34)Then pnl34.Color = Colors.LightGray";
if ((_i==34)) { 
// Cell 34 in the Friday column greys on a value below 15.
_pnl34.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 34)Then edittext34.Color = Colors.LightGr";
if ((_i==34)) { 
_edittext34.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 35)Then pnl35.Color = Colors.LightGray";
if ((_i==35)) { 
// Cell 35 ends row five, at Top offset plus Height*6/9.
_pnl35.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 35)Then edittext35.Color = Colors.LightGr";
if ((_i==35)) { 
_edittext35.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 36)Then pnl36.Color = Colors.LightGray";
if ((_i==36)) { 
// Cell 36 starts row six. With a Sunday start and a 28-day month, cells 29 to 42 all hold 1 to 14
// and every one of them greys.
_pnl36.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 36)Then edittext36.Color = Colors.LightGr";
if ((_i==36)) { 
_edittext36.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 37)Then pnl37.Color = Colors.LightGray";
if ((_i==37)) { 
// Cell 37 reads DaysArray(36).
_pnl37.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 37)Then edittext37.Color = Colors.LightGr";
if ((_i==37)) { 
_edittext37.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 38)Then pnl38.Color = Colors.LightGray";
if ((_i==38)) { 
// Cell 38 greys with its label in the same pass, like every cell in this branch.
_pnl38.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 38)Then edittext38.Color = Colors.LightGr";
if ((_i==38)) { 
_edittext38.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 39)Then pnl39.Color = Colors.LightGray";
if ((_i==39)) { 
// Cell 39 greys when its value is below 15.
_pnl39.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 39)Then edittext39.Color = Colors.LightGr";
if ((_i==39)) { 
_edittext39.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 40)Then pnl40.Color = Colors.LightGray";
if ((_i==40)) { 
// Cell 40 sits in the Thursday column at Width*4/7.
_pnl40.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 40)Then edittext40.Color = Colors.LightGr";
if ((_i==40)) { 
_edittext40.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 41)Then pnl41.Color = Colors.LightGray";
if ((_i==41)) { 
// Cell 41 is greyed or left for the today test on its own value alone.
_pnl41.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 41)Then edittext41.Color = Colors.LightGr";
if ((_i==41)) { 
_edittext41.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 42)Then pnl42.Color = Colors.LightGray";
if ((_i==42)) { 
// Cell 42 is the bottom-right corner, greyed whenever DaysArray(41) is below 15.
_pnl42.setColor(__c.Colors.LightGray);};
 //BA.debugLine="If(i = 42)Then edittext42.Color = Colors.LightGr";
if ((_i==42)) { 
// _edittext42 is the last LightGray assignment the method can make.
_edittext42.setColor(__c.Colors.LightGray);};
 }else {
 //BA.debugLine="If(DateTime.GetDayOfMonth(DateTime.Now) = DaysAr";
if (((anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_daysarray[(int) (_i-1)]) && (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentmonth)) && (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_currentyear)) { 
 //BA.debugLine="	If(i = 29)Then pnl29.Color = Colors.ARGB(255,2	";
if ((_i==29)) { 
// A value of 15 or more in rows five and six gets the same three-part today test as the other
// loops, so a late day such as the 30th can still be tinted here.
_pnl29.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 29)Then edittext29.Color = Colors.ARGB(2";
if ((_i==29)) { 
// _edittext29 takes the same tint as _pnl29, keeping the Sunday cell uniform.
_edittext29.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 30)Then pnl30.Color = Colors.ARGB(255,2	";
if ((_i==30)) { 
// Cell 30 tints when today's day equals DaysArray(29) in the shown month and year.
_pnl30.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 30)Then edittext30.Color = Colors.ARGB(2";
if ((_i==30)) { 
_edittext30.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 31)Then pnl31.Color = Colors.ARGB(255,2	";
if ((_i==31)) { 
// Cell 31 tints only when all three date parts match.
_pnl31.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 31)Then edittext31.Color = Colors.ARGB(2";
if ((_i==31)) { 
_edittext31.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 32)Then pnl32.Color = Colors.ARGB(255,2	";
if ((_i==32)) { 
// Cell 32: for a month starting on Wednesday, cell n holds day n-3, so this tints on the 29th.
_pnl32.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 32)Then edittext32.Color = Colors.ARGB(2";
if ((_i==32)) { 
_edittext32.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 33)Then pnl33.Color = Colors.ARGB(255,2	";
if ((_i==33)) { 
// Cell 33 reads DaysArray(32) for its today test.
_pnl33.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 33)Then edittext33.Color = Colors.ARGB(2";
if ((_i==33)) { 
_edittext33.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 34)Then pnl34.Color = Colors.ARGB(255,2	";
if ((_i==34)) { 
// Cell 34: for a 31-day month starting on Wednesday it holds 31, the last day that can be tinted
// in that layout.
_pnl34.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 34)Then edittext34.Color = Colors.ARGB(2";
if ((_i==34)) { 
_edittext34.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 35)Then pnl35.Color = Colors.ARGB(255,2	";
if ((_i==35)) { 
// Cell 35 ends row five. A match here uses the same ARGB arguments as every other tinted cell.
_pnl35.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 35)Then edittext35.Color = Colors.ARGB(2";
if ((_i==35)) { 
_edittext35.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 36)Then pnl36.Color = Colors.ARGB(255,2	";
if ((_i==36)) { 
// Cell 36 can only tint if its value is 15 or more, since smaller values were greyed in the If
// branch.
_pnl36.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 36)Then edittext36.Color = Colors.ARGB(2";
if ((_i==36)) { 
_edittext36.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 37)Then pnl37.Color = Colors.ARGB(255,2	";
if ((_i==37)) { 
// Cell 37 tints on a full date match; otherwise it keeps the white from layout.
_pnl37.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 37)Then edittext37.Color = Colors.ARGB(2";
if ((_i==37)) { 
_edittext37.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 38)Then pnl38.Color = Colors.ARGB(255,2	";
if ((_i==38)) { 
// Cell 38 follows the same rule as the rest of this Else branch.
_pnl38.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 38)Then edittext38.Color = Colors.ARGB(2";
if ((_i==38)) { 
_edittext38.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 39)Then pnl39.Color = Colors.ARGB(255,2	";
if ((_i==39)) { 
// Cell 39 tints only for today's date in _currentmonth and _currentyear.
_pnl39.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 39)Then edittext39.Color = Colors.ARGB(2";
if ((_i==39)) { 
_edittext39.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 40)Then pnl40.Color = Colors.ARGB(255,2	";
if ((_i==40)) { 
// Cell 40 reads DaysArray(39).
_pnl40.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 40)Then edittext40.Color = Colors.ARGB(2";
if ((_i==40)) { 
_edittext40.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 41)Then pnl41.Color = Colors.ARGB(255,2	";
if ((_i==41)) { 
// Cell 41 takes the tint on a match, in the same pass as its label.
_pnl41.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 41)Then edittext41.Color = Colors.ARGB(2";
if ((_i==41)) { 
_edittext41.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="If(i = 42)Then pnl42.Color = Colors.ARGB(255,2	";
if ((_i==42)) { 
// Cell 42 is the last cell that can receive the today tint.
_pnl42.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 //BA.debugLine="	If(i = 42)Then edittext42.Color = Colors.ARGB(2";
if ((_i==42)) { 
// After this pass every cell's bounds, text and colour are final. _aligntouchpanels runs next, and
// only then does the method return its empty string.
_edittext42.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (234),(int) (234),(int) (234)));};
 };};
 }
};
 //BA.debugLine="AlignTouchPanels";
_aligntouchpanels();
 //BA.debugLine="End Sub";
return "";
}
}
