/*
 * Holds one panel and forty-two labels as public fields and offers a single routine that resets
 * all the labels in one pass. For every label, the routine reads the panel's current width and
 * height and sets the label's left and top to one third of them. For labels 2 to 42 it also
 * empties the text and applies one fixed text colour, while label 1 keeps its text and colour. All
 * labels therefore land on the same point, stacked over one another. Every field starts as null,
 * so the panel and all labels must be assigned before the routine is called.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A class of the B4A runtime model, implementing BA.SubDelegator; its state is only the view
 * references declared below, and the only behaviour shown is the reset routine.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * The reference for every position; its size is read afresh for each label rather than cached, so
 * positions follow whatever size the panel has at the moment of the call.
 */
public PanelWrapper _pnl1 = null;
/**
 * The only label that is moved but not cleared or recoloured, so any text it shows survives a
 * reset.
 */
public LabelWrapper _callabel1 = null;
/**
 * Labels 2 to 42 are handled identically; their numbers fix only the order in which the reset
 * touches them.
 */
public LabelWrapper _callabel2 = null;
public LabelWrapper _callabel3 = null;
public LabelWrapper _callabel4 = null;
public LabelWrapper _callabel5 = null;
public LabelWrapper _callabel6 = null;
public LabelWrapper _callabel7 = null;
public LabelWrapper _callabel8 = null;
public LabelWrapper _callabel9 = null;
public LabelWrapper _callabel10 = null;
public LabelWrapper _callabel11 = null;
public LabelWrapper _callabel12 = null;
public LabelWrapper _callabel13 = null;
public LabelWrapper _callabel14 = null;
public LabelWrapper _callabel15 = null;
public LabelWrapper _callabel16 = null;
public LabelWrapper _callabel17 = null;
public LabelWrapper _callabel18 = null;
public LabelWrapper _callabel19 = null;
public LabelWrapper _callabel20 = null;
public LabelWrapper _callabel21 = null;
public LabelWrapper _callabel22 = null;
public LabelWrapper _callabel23 = null;
public LabelWrapper _callabel24 = null;
public LabelWrapper _callabel25 = null;
public LabelWrapper _callabel26 = null;
public LabelWrapper _callabel27 = null;
public LabelWrapper _callabel28 = null;
public LabelWrapper _callabel29 = null;
public LabelWrapper _callabel30 = null;
public LabelWrapper _callabel31 = null;
public LabelWrapper _callabel32 = null;
public LabelWrapper _callabel33 = null;
public LabelWrapper _callabel34 = null;
public LabelWrapper _callabel35 = null;
public LabelWrapper _callabel36 = null;
public LabelWrapper _callabel37 = null;
public LabelWrapper _callabel38 = null;
public LabelWrapper _callabel39 = null;
public LabelWrapper _callabel40 = null;
public LabelWrapper _callabel41 = null;
/**
 * Nothing iterates over these fields, so adding a label means declaring a field here and adding
 * its own block to the reset routine.
 */
public LabelWrapper _callabel42 = null;
// Places every call label at one third of the panel; labels 2 to 42 are also cleared and coloured.
public String _set_callabel() throws Exception{
// Worked example: a width of 900 gives 900*1 = 900, then 900/3.0 = 300.0, cast to 300; a width of
// 100 gives 33.33, which the int cast truncates to 33.
_callabel1.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
// A height of 600 gives a top of 200; if the panel has not been laid out yet and reports 0, the
// label goes to the top edge.
_callabel1.setTop((int) ((_pnl1.getHeight()*1/3.0)));
// Text is cleared by wrapping an empty Java string with ObjectToCharSequence, which is the form
// setText takes.
_callabel2.setText(BA.ObjectToCharSequence(""));
// The same colour literal is repeated for all forty-one labels, so changing it means editing every
// one of those lines.
_callabel2.setTextColor(-16099056);
// From here the left and top steps repeat the arithmetic shown for label 1, so all labels share
// one pixel position.
_callabel2.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel2.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel3.setText(BA.ObjectToCharSequence(""));
_callabel3.setTextColor(-16099056);
_callabel3.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel3.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel4.setText(BA.ObjectToCharSequence(""));
_callabel4.setTextColor(-16099056);
_callabel4.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel4.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel5.setText(BA.ObjectToCharSequence(""));
_callabel5.setTextColor(-16099056);
_callabel5.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel5.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel6.setText(BA.ObjectToCharSequence(""));
_callabel6.setTextColor(-16099056);
_callabel6.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel6.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel7.setText(BA.ObjectToCharSequence(""));
_callabel7.setTextColor(-16099056);
_callabel7.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel7.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel8.setText(BA.ObjectToCharSequence(""));
_callabel8.setTextColor(-16099056);
_callabel8.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel8.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel9.setText(BA.ObjectToCharSequence(""));
_callabel9.setTextColor(-16099056);
_callabel9.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel9.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel10.setText(BA.ObjectToCharSequence(""));
_callabel10.setTextColor(-16099056);
_callabel10.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel10.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel11.setText(BA.ObjectToCharSequence(""));
_callabel11.setTextColor(-16099056);
_callabel11.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel11.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel12.setText(BA.ObjectToCharSequence(""));
_callabel12.setTextColor(-16099056);
_callabel12.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel12.setTop((int) ((_pnl1.getHeight()*1/3.0)));
// If any label field is still null, a NullPointerException stops the routine at that label, and
// the labels before it stay already cleared and moved.
_callabel13.setText(BA.ObjectToCharSequence(""));
_callabel13.setTextColor(-16099056);
_callabel13.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel13.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel14.setText(BA.ObjectToCharSequence(""));
_callabel14.setTextColor(-16099056);
_callabel14.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel14.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel15.setText(BA.ObjectToCharSequence(""));
_callabel15.setTextColor(-16099056);
_callabel15.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel15.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel16.setText(BA.ObjectToCharSequence(""));
_callabel16.setTextColor(-16099056);
_callabel16.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel16.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel17.setText(BA.ObjectToCharSequence(""));
_callabel17.setTextColor(-16099056);
_callabel17.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel17.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel18.setText(BA.ObjectToCharSequence(""));
_callabel18.setTextColor(-16099056);
_callabel18.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel18.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel19.setText(BA.ObjectToCharSequence(""));
_callabel19.setTextColor(-16099056);
_callabel19.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel19.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel20.setText(BA.ObjectToCharSequence(""));
_callabel20.setTextColor(-16099056);
_callabel20.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel20.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel21.setText(BA.ObjectToCharSequence(""));
_callabel21.setTextColor(-16099056);
_callabel21.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel21.setTop((int) ((_pnl1.getHeight()*1/3.0)));
// Each block runs in the same fixed order: text, colour, left, top. Only the field it targets
// changes.
_callabel22.setText(BA.ObjectToCharSequence(""));
_callabel22.setTextColor(-16099056);
_callabel22.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel22.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel23.setText(BA.ObjectToCharSequence(""));
_callabel23.setTextColor(-16099056);
_callabel23.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel23.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel24.setText(BA.ObjectToCharSequence(""));
_callabel24.setTextColor(-16099056);
_callabel24.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel24.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel25.setText(BA.ObjectToCharSequence(""));
_callabel25.setTextColor(-16099056);
_callabel25.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel25.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel26.setText(BA.ObjectToCharSequence(""));
_callabel26.setTextColor(-16099056);
_callabel26.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel26.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel27.setText(BA.ObjectToCharSequence(""));
_callabel27.setTextColor(-16099056);
_callabel27.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel27.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel28.setText(BA.ObjectToCharSequence(""));
_callabel28.setTextColor(-16099056);
_callabel28.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel28.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel29.setText(BA.ObjectToCharSequence(""));
_callabel29.setTextColor(-16099056);
_callabel29.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel29.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel30.setText(BA.ObjectToCharSequence(""));
_callabel30.setTextColor(-16099056);
_callabel30.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel30.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel31.setText(BA.ObjectToCharSequence(""));
_callabel31.setTextColor(-16099056);
_callabel31.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel31.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel32.setText(BA.ObjectToCharSequence(""));
_callabel32.setTextColor(-16099056);
_callabel32.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel32.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel33.setText(BA.ObjectToCharSequence(""));
_callabel33.setTextColor(-16099056);
_callabel33.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel33.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel34.setText(BA.ObjectToCharSequence(""));
_callabel34.setTextColor(-16099056);
_callabel34.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel34.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel35.setText(BA.ObjectToCharSequence(""));
_callabel35.setTextColor(-16099056);
_callabel35.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel35.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel36.setText(BA.ObjectToCharSequence(""));
_callabel36.setTextColor(-16099056);
_callabel36.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel36.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel37.setText(BA.ObjectToCharSequence(""));
_callabel37.setTextColor(-16099056);
_callabel37.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel37.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel38.setText(BA.ObjectToCharSequence(""));
_callabel38.setTextColor(-16099056);
_callabel38.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel38.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel39.setText(BA.ObjectToCharSequence(""));
_callabel39.setTextColor(-16099056);
_callabel39.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel39.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel40.setText(BA.ObjectToCharSequence(""));
_callabel40.setTextColor(-16099056);
_callabel40.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel40.setTop((int) ((_pnl1.getHeight()*1/3.0)));
_callabel41.setText(BA.ObjectToCharSequence(""));
_callabel41.setTextColor(-16099056);
_callabel41.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel41.setTop((int) ((_pnl1.getHeight()*1/3.0)));
// The last block; after it, every label from 2 to 42 is empty, carries the fixed colour and sits
// at the one-third point.
_callabel42.setText(BA.ObjectToCharSequence(""));
_callabel42.setTextColor(-16099056);
_callabel42.setLeft((int) ((_pnl1.getWidth()*1/3.0)));
_callabel42.setTop((int) ((_pnl1.getHeight()*1/3.0)));
// Always returns an empty string and reports no status, so callers learn nothing from the result.
return "";
}
}
