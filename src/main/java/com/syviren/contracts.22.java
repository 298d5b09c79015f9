/*
 * Places the calendar's label sets at fixed fractions of a containing panel's size. Each numbered
 * group from 1 to 42 has a calendar label, a complete label, an archived label and a not-complete
 * label. One method walks every group and sets each label's left and top from the panel's current
 * width and height. The label and panel fields must already refer to views before that method
 * runs, and the method writes nothing except label positions. Every coordinate is recomputed from
 * the panel on each call, so calling it again after the panel changes size moves the labels to
 * match.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Runs as a B4A class instance. The base class and the SubDelegator interface come from the B4A
 * runtime. The view fields below are public, so other code can assign and read them directly.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
   //Panel that holds the calendar labels.
   public anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
   /**
    * Forty-two calendar labels, numbered 1 to 42. The positioning method gives each the same spot,
    * one third across and one third down the panel, so the number only pairs a calendar label with
    * the complete, archived and not-complete labels of the same index.
    */
   public anywheresoftware.b4a.objects.LabelWrapper _callabel1 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel2 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel3 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel4 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel5 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel6 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel7 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel8 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel9 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel10 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel11 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel12 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel13 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel14 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel15 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel16 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel17 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel18 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel19 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel20 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel21 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel22 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel23 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel24 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel25 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel26 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel27 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel28 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel29 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel30 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel31 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel32 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel33 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel34 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel35 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel36 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel37 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel38 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel39 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel40 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel41 = null;
   public anywheresoftware.b4a.objects.LabelWrapper _callabel42 = null;
   /**
    * Complete labels use the same left and top expressions as the calendar label of the same
    * index, with no offset, so each pair shares both coordinates.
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
    * Not-complete labels are placed 45 below the calendar label of the same index. The positioning
    * method uses indexes up to 42 and touches each index exactly once.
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
    /**
     * Sets left and top for all four labels of every group, 1 through 42 in ascending order, for
     * 336 setter calls in all. Each coordinate depends only on pnl1's size at the moment it is
     * read, not on where the labels were before or on each other, so two calls in a row leave the
     * same positions. The returned String is a constant and carries no layout data.
     */
    public String _updatecalendarlabelspostion() throws Exception{

//Positions the calendar labels inside the panel.

        _callabel1.setLeft((int)(_pnl1.getWidth()*1/3.0));
        // Top follows the same one-third rule on the height; a height of 600 gives the calendar
        // label a top of 200.
        _callabel1.setTop((int)(_pnl1.getHeight()*1/3.0));
        // The not-complete label gets the calendar label's left, so the two line up on one
        // vertical edge.
        _notcompletelbl1.setLeft((int)(_pnl1.getWidth()*1/3.0));
        // The 45 is added before the cast and does not scale with the panel. A height of 600 gives
        // a top of 245, which is 45 below the calendar label's 200.
        _notcompletelbl1.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl1.setLeft((int)(_pnl1.getWidth()*1/3.0));
        // With no offset, the complete label's origin equals the calendar label's at any panel
        // size.
        _completelbl1.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl1.setLeft((int)(_pnl1.getWidth()*1/3.0));
        // The archived label sits 15 below the calendar label, between it and the not-complete
        // label. At a height of 600 the three tops are 200, 215 and 245.
        _archivedlbl1.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Group 2 repeats group 1's expressions unchanged. No term depends on the index, so a
        // panel 450 wide gives a left of 150 here, just as it does in group 1.
        _callabel2.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel2.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl2.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl2.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl2.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl2.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl2.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl2.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // getWidth and getHeight are read again for every setter rather than once for the method,
        // so the values reflect the panel's size at each individual call.
        _callabel3.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel3.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl3.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl3.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl3.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl3.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl3.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl3.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // With a panel of width and height 0, every left is 0 and the tops are 0 for the calendar
        // and complete labels, 15 for the archived label and 45 for the not-complete label.
        _callabel4.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel4.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl4.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl4.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl4.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl4.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl4.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl4.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Truncation example: a height of 1000 gives 333.33, so the tops are 333, 348 and 378.
        _callabel5.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel5.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl5.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl5.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl5.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl5.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl5.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl5.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // For each label, left is set before top. Neither value depends on the other, so swapping
        // the two setters would give the same final position.
        _callabel6.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel6.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl6.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl6.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl6.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl6.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl6.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl6.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // A width of 720 gives all four labels of this group a left of 240.
        _callabel7.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel7.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl7.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl7.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl7.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl7.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl7.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl7.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Group 8 has the same offsets as every other group. The spacing around the plus sign in
        // its not-complete line has no effect on the value.
        _callabel8.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel8.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl8.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl8.setTop((int)(_pnl1.getHeight()*1/3.0+45));
        _completelbl8.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl8.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl8.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl8.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // If a label in this group is still null, the call on it throws NullPointerException and
        // the method stops there. Groups 1 to 8 have already moved, and the rest keep their old
        // positions.
        _callabel9.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel9.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl9.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl9.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl9.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl9.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl9.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl9.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Two-digit indexes follow the same shape. Adding a group means declaring its four labels
        // and adding eight setter lines that match these.
        _callabel10.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel10.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl10.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl10.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl10.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl10.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl10.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl10.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Because the cast truncates toward zero, a negative input rounds up rather than down. A
        // width of -2 gives -0.67 and a left of 0, while -3 gives exactly -1.
        _callabel11.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel11.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl11.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl11.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl11.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl11.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl11.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl11.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // A small panel shows that the fixed offsets do not scale. At a height of 30 the calendar
        // top is 10, but the not-complete top is 55, which is beyond the height of 30.
        _callabel12.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel12.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl12.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl12.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl12.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl12.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl12.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl12.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // A height of 2400 gives tops of 800, 815 and 845. The 15 and 45 gaps stay the same in
        // absolute terms whatever the panel size.
        _callabel13.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel13.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl13.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl13.setTop((int)(_pnl1.getHeight()*1/3.0+45));
        _completelbl13.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl13.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl13.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl13.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // A width of 1 gives 0.33 and a left of 0. A width of 3 is the smallest that gives a left
        // of 1.
        _callabel14.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel14.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl14.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl14.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl14.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl14.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl14.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl14.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Multiplying the width by 1 before dividing leaves the value unchanged. The division by
        // 3.0 is what turns the arithmetic into double, which is why odd sizes produce a fraction
        // before the cast.
        _callabel15.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel15.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl15.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl15.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl15.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl15.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl15.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl15.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // The archived and not-complete labels are 30 apart, the difference between their offsets
        // of 15 and 45. For example, at a height of 90 their tops are 45 and 75.
        _callabel16.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel16.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl16.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl16.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl16.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl16.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl16.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl16.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // A height of 300 gives tops of 100, 115 and 145 for this group, the same as for every
        // other group.
        _callabel17.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel17.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl17.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl17.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl17.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl17.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl17.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl17.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Only left and top are set. Each label's width and height are left as they were, so the
        // room between the 15 and 45 offsets must fit the labels' own heights.
        _callabel18.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel18.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl18.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl18.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl18.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl18.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl18.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl18.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel19.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel19.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl19.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl19.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl19.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl19.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl19.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl19.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel20.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel20.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl20.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl20.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl20.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl20.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl20.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl20.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel21.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel21.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl21.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl21.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl21.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl21.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl21.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl21.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Group 22 marks the midpoint. Twenty-one groups are already placed and twenty-one remain,
        // each computed by the same unchanged expressions.
        _callabel22.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel22.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl22.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl22.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl22.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl22.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl22.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl22.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel23.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel23.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl23.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl23.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl23.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl23.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl23.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl23.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel24.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel24.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl24.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl24.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl24.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl24.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl24.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl24.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel25.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel25.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl25.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl25.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl25.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl25.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl25.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl25.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel26.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel26.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl26.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl26.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl26.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl26.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl26.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl26.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // A width of 1080 gives a left of 360, and a height of 1920 gives tops of 640, 655 and
        // 685.
        _callabel27.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel27.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl27.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl27.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl27.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl27.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl27.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl27.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel28.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel28.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl28.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl28.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl28.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl28.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl28.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl28.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel29.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel29.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl29.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl29.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl29.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl29.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl29.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl29.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel30.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel30.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl30.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl30.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl30.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl30.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl30.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl30.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel31.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel31.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl31.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl31.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl31.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl31.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl31.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl31.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // Each expression reads only pnl1, so the order of groups does not affect any result.
        // Reordering these blocks would change only which labels move before a null label throws.
        _callabel32.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel32.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl32.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl32.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl32.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl32.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl32.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl32.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel33.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel33.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl33.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl33.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl33.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl33.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl33.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl33.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel34.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel34.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl34.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl34.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl34.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl34.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl34.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl34.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel35.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel35.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl35.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl35.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl35.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl35.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl35.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl35.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel36.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel36.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl36.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl36.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl36.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl36.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl36.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl36.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // A height of 5 gives 1.67, so the tops are 1, 16 and 46. The cast drops the fraction
        // before any value reaches a setter.
        _callabel37.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel37.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl37.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl37.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl37.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl37.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl37.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl37.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel38.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel38.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl38.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl38.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl38.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl38.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl38.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl38.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel39.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel39.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl39.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl39.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl39.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl39.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl39.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl39.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel40.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel40.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl40.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl40.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl40.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl40.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl40.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl40.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        _callabel41.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel41.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl41.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl41.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl41.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl41.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl41.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl41.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
        // The final group ends the sequence. Once it is placed, all 168 labels across the 42
        // groups have positions taken from the same panel size.
        _callabel42.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _callabel42.setTop((int)(_pnl1.getHeight()*1/3.0));
        _notcompletelbl42.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _notcompletelbl42.setTop((int)(_pnl1.getHeight()*1/3.0 +45));
        _completelbl42.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _completelbl42.setTop((int)(_pnl1.getHeight()*1/3.0));
        _archivedlbl42.setLeft((int)(_pnl1.getWidth()*1/3.0));
        _archivedlbl42.setTop((int)(_pnl1.getHeight()*1/3.0 +15));
// Reached only if none of the 336 setter calls throws, so returning here means every label in
// every group was positioned.
return "";
}
}
