/*
 * Positions two groups of 42 labels on a panel and responds to taps related to sharing. Each
 * placement method reads the current width and height of _pnl1 and gives every label in its group
 * the same left and top. The groups therefore only look right once the panel has its final size
 * and all 84 label fields are assigned. The "not complete" group sits a fixed 46 units below the
 * "complete" group, and the two placement methods can run in either order because neither reads
 * what the other writes. The share button starts a resumable share routine, while a tap on a label
 * inside _sharepeoplelistview finds that label's list item and hands the item's value to
 * _updatesharecontractperson.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Every view field is public and starts as null, and no method here assigns any of them or checks
 * for null. They must all be set before any placement or click method runs.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
/**
 * Its size is read fresh on every placement call and is the reference for all label positions.
 * Resizing the panel later does not move the labels until a placement method runs again.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
/**
 * First of 42 "complete" labels, numbered 1 to 42 with no gaps. _set_completelbl names each one
 * directly, so adding a 43rd label means adding a field here and two lines there.
 */
public anywheresoftware.b4a.objects.LabelWrapper _completelbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl27 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl28 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl29 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl30 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl31 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl32 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl34 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl35 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl36 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl37 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl38 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl39 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl40 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl41 = null;
public anywheresoftware.b4a.objects.LabelWrapper _completelbl42 = null;
/**
 * First of the parallel "not complete" group, placed by _set_notcompletelbl. After both placement
 * methods run, every label in both groups has the same left value, and only the top differs
 * between the groups.
 */
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl27 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl28 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl29 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl30 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl31 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl32 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl34 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl35 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl36 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl37 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl38 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl39 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl40 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl41 = null;
public anywheresoftware.b4a.objects.LabelWrapper _notcompletelbl42 = null;
/**
 * The list whose item values are read when a label inside one of its items is tapped. Items must
 * have been added with a value, because the click handler asks _getvalue for one.
 */
public b4a.example3.customlistview _sharepeoplelistview = null;
// Places every "complete" label at one third of the panel's width and height.
public String  _set_completelbl() throws Exception{
// The integer width times 1 is divided by the double 3, and the cast truncates toward zero. For
// example, a width of 301 gives 100.33, so left becomes 100, and a height of 600 gives a top of
// 200. Every label in the group receives these same two numbers, so the labels stack exactly on
// top of one another.
_completelbl1.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl1.setTop((int) (_pnl1.getHeight()*1/(double)3));
// The panel size is re-read for every label rather than stored once. Nothing between these calls
// changes _pnl1, so all 42 labels get identical values.
_completelbl2.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl2.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl3.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl3.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl4.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl4.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl5.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl5.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl6.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl6.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl7.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl7.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl8.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl8.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl9.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl9.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl10.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl10.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl11.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl11.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl12.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl12.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl13.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl13.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl14.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl14.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl15.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl15.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl16.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl16.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl17.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl17.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl18.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl18.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl19.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl19.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl20.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl20.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl21.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl21.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl22.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl22.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl23.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl23.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl24.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl24.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl25.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl25.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl26.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl26.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl27.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl27.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl28.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl28.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl29.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl29.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl30.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl30.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl31.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl31.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl32.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl32.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl33.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl33.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl34.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl34.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl35.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl35.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl36.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl36.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl37.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl37.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl38.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl38.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl39.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl39.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl40.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl40.setTop((int) (_pnl1.getHeight()*1/(double)3));
_completelbl41.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl41.setTop((int) (_pnl1.getHeight()*1/(double)3));
// Last label of the group. If any label field is still null, the method throws at that label,
// leaving the earlier labels already moved and the later ones untouched.
_completelbl42.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_completelbl42.setTop((int) (_pnl1.getHeight()*1/(double)3));
// Returns an empty string, the value B4A subs with no declared result hand back; it carries no
// information.
return "";
}
// Places every "not complete" label 46 units below the position of the "complete" labels.
public String  _set_notcompletelbl() throws Exception{
// Left uses exactly the same formula as the complete group, so each not-complete label lines up
// vertically under the complete labels.
_notcompletelbl1.setLeft((int) (_pnl1.getWidth()*1/(double)3));
// The 46 is added before the cast, but because it is a whole number the truncation keeps the gap
// exact. A height of 601 gives 200.33 + 46 = 246.33, which is cast to 246: the complete group's
// top of 200 plus 46. The offset does not scale with the panel, so with a height of 60 the top
// becomes 66, below the panel's own height.
_notcompletelbl1.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl2.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl2.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl3.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl3.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl4.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl4.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl5.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl5.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl6.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl6.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl7.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl7.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl8.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl8.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl9.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl9.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl10.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl10.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl11.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl11.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl12.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl12.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl13.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl13.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl14.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl14.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl15.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl15.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl16.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl16.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl17.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl17.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl18.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl18.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl19.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl19.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl20.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl20.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl21.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl21.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl22.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl22.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl23.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl23.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl24.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl24.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl25.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl25.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl26.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl26.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl27.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl27.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl28.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl28.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl29.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl29.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl30.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl30.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl31.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl31.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl32.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl32.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl33.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl33.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl34.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl34.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl35.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl35.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl36.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl36.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl37.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl37.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl38.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl38.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl39.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl39.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl40.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl40.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
_notcompletelbl41.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl41.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
// Last of the group. As with the complete labels, an unassigned field makes the method throw at
// that label, leaving the group only partly moved.
_notcompletelbl42.setLeft((int) (_pnl1.getWidth()*1/(double)3));
_notcompletelbl42.setTop((int) (_pnl1.getHeight()*1/(double)3+46));
// Empty-string result, as in _set_completelbl.
return "";
}
/**
 * Starts the share routine held in ResumableSub_Share, bound to this instance.
 */
public void  _share() throws Exception{
// Each call builds a fresh ResumableSub_Share, so tapping share twice runs two independent
// instances rather than reusing one.
ResumableSub_Share rsub = new ResumableSub_Share(this);
// Resuming with a null argument starts the routine. The method is void and keeps no reference to
// rsub, so a caller has no handle to wait on and gets control back as soon as the routine first
// pauses or finishes.
rsub.resume(ba, null);
}

/**
 * Click handler for the view named sharebtn, matched by the B4A Name_Event naming convention; it
 * only delegates to _share.
 */
public String  _sharebtn_click() throws Exception{
// Returns as soon as _share hands back control, so this handler never sees the outcome of the
// share routine.
_share();
return "";
}
// Reads the value of the list item that holds the tapped label and updates the shared contract person with it.
public String  _sharepeopleemaillbl_click() throws Exception{
// Defaults kept only until they are overwritten below; neither is read before it is assigned.
int _item = 0;
String _value = "";
// Common.Sender gives the view that raised the click, which may be the label in any of the list's
// items. Wrapping it as a B4XViewWrapper lets _getitemfromview find the index of the item that
// contains it. The same handler therefore serves every item, and the tapped item is identified by
// its view rather than by a stored index.
_item = _sharepeoplelistview._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(Common.Sender(ba)))));
// The item's stored value is converted to text, so whatever object the item was added with reaches
// _updatesharecontractperson in its string form.
_value = BA.ObjectToString(_sharepeoplelistview._getvalue(_item));
// Writes the value to the log before it is used, so the exact text passed on can be checked there.
anywheresoftware.b4a.keywords.Common.LogImpl("039780356","Value: "+_value,0);
// Hands the text on; what then happens to the shared contract person depends entirely on
// _updatesharecontractperson.
_updatesharecontractperson(_value);
return "";
}
}
