/*
 * Implements a checkbox custom view: one label filling the base panel shows an icon glyph when
 * checked and is blank when unchecked. Designer properties fill the shared g_ fields, and
 * updatestyle turns them into fill, border and text colours. The Check resumable sub picks the
 * largest glyph size that fits, can play the Jump shrink-and-grow animation, and then raises
 * CheckedChange on the callback. Initialize must run before DesignerCreateView, because
 * innerInitialize resets the fields through class_globals, and the label does not exist until
 * DesignerCreateView creates it.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * All state lives in public fields on one instance; the nested resumable subs read and write it
 * through parent.
 */
public class ascheckbox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
	/**
	 * Sub lookup table shared by every instance; the first instance to initialize fills it and
	 * later ones reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Builds the BA context only once per instance, but runs class_globals on every call, by
	 * reflection in shell mode or otherwise as a raised event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.syviren.ascheckbox");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ascheckbox.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
 /**
  * Stretches the label to the new base size with no animation and reapplies the colours; the glyph
  * size is not recomputed here.
  */
 public String  _base_resize(double _width,double _height) throws Exception{
_xlbl_background.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
_updatestyle();
return "";
}
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public B4XViewWrapper _xlbl_background = null;
public String _g_icon = "";
public boolean _g_isfontaswesome = false;
public int _g_icon_color = 0;
public int _g_checked_background_color = 0;
public int _g_disabled_color = 0;
public int _g_disabled_icon_color = 0;
public boolean _g_checked = false;
public int _g_border_width = 0;
public int _g_border_corner_radius = 0;
public boolean _g_checked_animated = false;
public boolean _g_haptic = false;
/**
 * Gate for CheckedChange: class_globals sets it true, and Check raises the event only when both
 * this and its withevent argument are true.
 */
public boolean _event = false;
public boolean _g_enabled = false;
public b4a.example.dateutils _dateutils = null;
public com.syviren.main _main = null;
public com.syviren.firebasemessaging _firebasemessaging = null;
public com.syviren.starter _starter = null;
public com.syviren.b4xpages _b4xpages = null;
public com.syviren.b4xcollections _b4xcollections = null;
public com.syviren.httputils2service _httputils2service = null;
public com.syviren.xuiviewsutils _xuiviewsutils = null;

/**
 * Starts the Check state machine at once; it runs synchronously until its first Sleep, so this
 * call can return before the animation and the event have happened.
 */
public void  _check(boolean _b_checked,boolean _animated,boolean _withevent) throws Exception{
ResumableSub_Check rsub = new ResumableSub_Check(this,_b_checked,_animated,_withevent);
rsub.resume(ba, null);
}
/**
 * Each case sets the next state and breaks back into the loop. Each Sleep stores a resume state
 * (43 or 44) and returns, and the runtime calls resume again later.
 */
public static class ResumableSub_Check extends BA.ResumableSub {
public ResumableSub_Check(com.syviren.ascheckbox parent,boolean _b_checked,boolean _animated,boolean _withevent) {
this.parent = parent;
this._b_checked = _b_checked;
this._animated = _animated;
this._withevent = _withevent;
}
com.syviren.ascheckbox parent;
boolean _b_checked;
boolean _animated;
boolean _withevent;
/**
 * Candidate glyph size, kept as a field so it survives across Sleep calls.
 */
float _size = 0f;
double step;
double limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 37;
// Checked shows the glyph (states 3 to 28) and unchecked clears it (states 30 to 36); both paths
// then reach the event test at state 37.
if (_b_checked) { 
this.state = 3;
}else {
this.state = 30;
}if (true) break;

case 3:
this.state = 4;
parent._updatestyle();
parent._xlbl_background.SetTextAlignment("CENTER","CENTER");
parent._xlbl_background.setText(BA.ObjectToCharSequence(parent._g_icon));
// Font size 1 is only a placeholder here; the fitting loop below sets the real text size.
if (parent._g_isfontaswesome==parent.__c.False) { 
parent._xlbl_background.setFont((B4XViewWrapper.B4XFont)(parent._xui.CreateMaterialIcons((float) (1))));
}else {
parent._xlbl_background.setFont((B4XViewWrapper.B4XFont)(parent._xui.CreateFontAwesome((float) (1))));
}
_size = (float) (2);
if (true) break;

case 4:
//grow the text size from 2 up to 500 until the icon no longer fits the label
this.state = 13;
// step and limit are fields so the loop test in state 41 and the increment in state 42 can share
// them.
step = 1;
limit = 500;
_size = (float) (2) ;
this.state = 41;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// checksize returns true at the first size where the glyph overflows the label, which leaves the
// loop holding that overflowing size.
if (parent._checksize(_size)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 13;
if (true) break;

case 12:
this.state = 42;
if (true) break;

case 13:
this.state = 18;
// Backs off 5 from the overflowing size, except at small sizes. For example, a first overflow at
// 30 gives 25 and one at 8 keeps 8. If nothing overflows up to 500, the loop exits at 501 and the
// result is 496.
if (_size > 10) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_size = (float) (_size-5);
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 28;
// Animation needs both the control's flag and the caller's request; clicks and SetChecked pass the
// control's flag, while DesignerCreateView and SetIcon pass false.
if (parent._g_checked_animated && _animated) { 
this.state = 21;
}else {
this.state = 27;
}if (true) break;

case 21:
this.state = 22;
parent._xlbl_background.setFont((B4XViewWrapper.B4XFont)(parent._xui.CreateMaterialIcons((float) (1))));
if (parent._g_isfontaswesome==parent.__c.False) { 
parent._xlbl_background.setFont((B4XViewWrapper.B4XFont)(parent._xui.CreateMaterialIcons((float) (1))));
}else {
parent._xlbl_background.setFont((B4XViewWrapper.B4XFont)(parent._xui.CreateFontAwesome((float) (1))));
}
// Jump returns at its own first Sleep, so its animation runs alongside the steps below.
parent._jump();
if (true) break;

case 22:
this.state = 25;
// Because && binds tighter than ||, this waits 250 ms unless the corner radius is nonzero on B4i,
// in which case the text starts growing at once while Jump is still running.
if (parent._g_border_corner_radius!=0 && parent._xui.getIsB4i()==parent.__c.False || parent._g_border_corner_radius==0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (250));
this.state = 43;
return;
case 43:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
// Grows the text from the size-1 font set above to the fitted size over 250 ms, matching the Jump
// timing.
parent._xlbl_background.SetTextSizeAnimated((int) (250),(float) (_size));
if (true) break;

case 27:
this.state = 28;
// Without animation, the font is created directly at the fitted size.
if (parent._g_isfontaswesome==parent.__c.False) { 
parent._xlbl_background.setFont((B4XViewWrapper.B4XFont)(parent._xui.CreateMaterialIcons(_size)));
}else {
parent._xlbl_background.setFont((B4XViewWrapper.B4XFont)(parent._xui.CreateFontAwesome(_size)));
}
if (true) break;

case 28:
this.state = 37;
if (true) break;

case 30:
this.state = 31;
// The unchecked path clears the fill and the glyph directly rather than through updatestyle.
parent._xlbl_background.setColor(parent._xui.Color_Transparent);
parent._xlbl_background.setText(BA.ObjectToCharSequence(""));
// Sleep(0) yields once, so on this path _check always returns before the Jump and the
// CheckedChange event run.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 44;
return;
case 44:
this.state = 31;
if (true) break;

case 31:
this.state = 36;
if (parent._g_checked_animated && _animated) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
parent._jump();
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = 40;
// withevent is false for the first draw and for SetIcon, so those never raise CheckedChange.
if (_withevent && parent._event) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent._checkedchange();
 if (true) break;

case 40:
this.state = -1;
if (true) break;

case 41:
this.state = 13;
// Loop test for either direction; with step 1 the loop continues while the size is at most 500.
if ((step > 0 && _size <= limit) || (step < 0 && _size >= limit)) { 
this.state = 6;
}
 if (true) break;

case 42:
this.state = 41;
// Loop increment; control then returns to the test in state 41.
_size = (float) (0.0F + _size + step) ;
 if (true) break;
}
}
}
}
/**
 * Calls <EventName>_CheckedChange on the callback with the current g_checked, but only when
 * SubExists reports that sub with one argument; otherwise it does nothing.
 */
public String  _checkedchange() throws Exception{
if (_xui.SubExists(ba,_mcallback,_meventname+"_CheckedChange",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_CheckedChange",(Object)(_g_checked));
 };
return "";
}
/**
 * Sets the label's text size as a side effect, so after the Check loop the label keeps the last
 * size tested.
 */
public boolean  _checksize(float _checksize) throws Exception{
anywheresoftware.b4a.objects.StringUtils _sutils = null;
int _text_width = 0;
_xlbl_background.setTextSize(_checksize);
_sutils = new anywheresoftware.b4a.objects.StringUtils();
_text_width = _measuretextwidth(_xlbl_background.getText(),_xlbl_background.getFont());
// True when the text does not fit: its measured width exceeds the label width, or its wrapped
// height, measured on the native TextView, exceeds the label height.
return _text_width>_xlbl_background.getWidth() || _sutils.MeasureMultilineTextHeight((android.widget.TextView)(_xlbl_background.getObject()),BA.ObjectToCharSequence(_xlbl_background.getText()))>_xlbl_background.getHeight();
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_xlbl_background = new B4XViewWrapper();
_g_icon = "";
_g_isfontaswesome = false;
_g_icon_color = 0;
_g_checked_background_color = 0;
_g_disabled_color = 0;
_g_disabled_icon_color = 0;
_g_checked = anywheresoftware.b4a.keywords.Common.False;
_g_border_width = 0;
_g_border_corner_radius = 0;
_g_checked_animated = false;
_g_haptic = false;
// _event starts true, so events are on by default; g_checked starts false until ini_props reads
// the designer value.
_event = anywheresoftware.b4a.keywords.Common.True;
_g_enabled = false;
return "";
}
/**
 * Wraps a new native label in a B4XView; the id becomes its event prefix, which is why clicks
 * arrive at xlbl_background_click.
 */
public B4XViewWrapper  _createlabel(String _id) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
B4XViewWrapper _b4xlabel = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,_id);
_b4xlabel = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_lbl.getObject())));
return _b4xlabel;
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_base)));
// The designer tag is saved in _tag before the base tag is set to this instance, so code holding
// the base view can reach the control.
_tag = _mbase.getTag();
_mbase.setTag((Object)(this));
_ini_props(_props);
_xlbl_background = _createlabel("xlbl_background");
// Added with zero size; base_resize below sizes it to fill the base.
_mbase.AddView((android.view.View)(_xlbl_background.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_xlbl_background.setEnabled(_g_enabled);
// The default glyph is a fixed icon-font code point; SetIcon replaces it.
_g_icon = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5ca)));
_base_resize(_mbase.getWidth(),_mbase.getHeight());
// First draw, with no animation and no event.
_check(_g_checked,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _getchecked() throws Exception{
return _g_checked;
}
public int  _getdisabledbackgroundcolor() throws Exception{
return _g_disabled_color;
}
public int  _getdisablediconcolor() throws Exception{
return _g_disabled_icon_color;
}
public boolean  _getenabled() throws Exception{
return _g_enabled;
}
public String  _ini_props(anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
// Enabled defaults to true and Checked to false when the key is missing; the colour and number
// keys are read with Get and no default.
_g_enabled = BA.ObjectToBoolean(_props.GetDefault((Object)("Enabled"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_g_checked_background_color = _xui.PaintOrColorToColor(_props.Get((Object)("CheckedBackgroundColor")));
_g_icon_color = _xui.PaintOrColorToColor(_props.Get((Object)("IconColor")));
_g_disabled_color = _xui.PaintOrColorToColor(_props.Get((Object)("DisabledBackgroundColor")));
_g_disabled_icon_color = _xui.PaintOrColorToColor(_props.Get((Object)("DisabledIconColor")));
_g_border_width = (int) (BA.ObjectToNumber(_props.Get((Object)("BorderWidth"))));
_g_border_corner_radius = (int) (BA.ObjectToNumber(_props.Get((Object)("BorderCornerRadius"))));
_g_checked_animated = BA.ObjectToBoolean(_props.Get((Object)("CheckedAnimated")));
_g_haptic = BA.ObjectToBoolean(_props.Get((Object)("HapticFeedback")));
_g_checked = BA.ObjectToBoolean(_props.GetDefault((Object)("Checked"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * innerInitialize runs class_globals, which blanks _meventname and _mcallback, so these are stored
 * after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Returns as soon as the 250 ms shrink has started; the grow back runs after the Sleep.
 */
public void  _jump() throws Exception{
ResumableSub_Jump rsub = new ResumableSub_Jump(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Jump extends BA.ResumableSub {
public ResumableSub_Jump(com.syviren.ascheckbox parent) {
this.parent = parent;
}
com.syviren.ascheckbox parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
//shrink the label to half size around its center, then grow it back
parent._xlbl_background.SetLayoutAnimated((int) (250),(int) (parent._mbase.getWidth()/(double)4),(int) (parent._mbase.getHeight()/(double)4),(int) (parent._mbase.getWidth()/(double)2),(int) (parent._mbase.getHeight()/(double)2));
// For example, a 40 by 40 base shrinks the label to 20 by 20 at 10,10, then grows it back to
// 0,0,40,40.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (250));
this.state = 2;
return;
case 2:
this.state = 1;
// Reads the base size again, so a resize made during the shrink is picked up.
parent._xlbl_background.SetLayoutAnimated((int) (250),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
if (true) break;

case 1:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Draws nothing: the 1x1 mutable bitmap only supplies a Canvas, whose measure call takes the
 * font's native typeface and size.
 */
public int  _measuretextheight(String _text,B4XViewWrapper.B4XFont _font) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _canvas = null;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable((int) (1),(int) (1));
_canvas = new CanvasWrapper();
_canvas.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
return (int) (_canvas.MeasureStringHeight(_text,(android.graphics.Typeface)(_font.ToNativeFont().getObject()),_font.getSize()));
}
/**
 * Width counterpart of measuretextheight, built the same way; checksize uses it.
 */
public int  _measuretextwidth(String _text,B4XViewWrapper.B4XFont _font) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _canvas = null;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable((int) (1),(int) (1));
_canvas = new CanvasWrapper();
_canvas.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
return (int) (_canvas.MeasureStringWidth(_text,(android.graphics.Typeface)(_font.ToNativeFont().getObject()),_font.getSize()));
}
public String  _setbordercornerradius(int _radius) throws Exception{
_g_border_corner_radius = _radius;
_updatestyle();
return "";
}
public String  _setborderwidth(int _width) throws Exception{
_g_border_width = _width;
_updatestyle();
return "";
}
/**
 * Unlike a click, this changes the state even when the control is disabled, and it raises
 * CheckedChange.
 */
public String  _setchecked(boolean _value) throws Exception{
_g_checked = _value;
_check(_value,_g_checked_animated,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _setcheckedanimated(boolean _value) throws Exception{
_g_checked_animated = _value;
return "";
}
public String  _setcheckedbackgroundcolor(int _color) throws Exception{
_g_checked_background_color = _color;
_updatestyle();
return "";
}
public String  _setdisabledbackgroundcolor(int _color) throws Exception{
_g_disabled_color = _color;
_updatestyle();
return "";
}
public String  _setdisablediconcolor(int _color) throws Exception{
_g_disabled_icon_color = _color;
_updatestyle();
return "";
}
/**
 * Passes the flag to both views and restyles; the click handler also checks g_enabled itself.
 */
public String  _setenabled(boolean _value) throws Exception{
_g_enabled = _value;
_mbase.setEnabled(_value);
_xlbl_background.setEnabled(_value);
_updatestyle();
return "";
}
/**
 * When unchecked, the new glyph is only stored and appears at the next check; when checked, it is
 * redrawn and resized without animation or event.
 */
public String  _seticon(String _icon,boolean _isfontaswesome) throws Exception{
_g_icon = _icon;
_g_isfontaswesome = _isfontaswesome;
if (_g_checked) { 
_check(_g_checked,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * When disabled, both colours switch to their disabled versions. Unchecked draws only a border in
 * that colour on a transparent fill, while checked fills with the same colour and sets the glyph
 * colour.
 */
public String  _updatestyle() throws Exception{
int _bc = 0;
int _ic = 0;
_bc = _g_checked_background_color;
if (_g_enabled==anywheresoftware.b4a.keywords.Common.False) { 
_bc = _g_disabled_color;};
_ic = _g_icon_color;
if (_g_enabled==anywheresoftware.b4a.keywords.Common.False) { 
_ic = _g_disabled_icon_color;};
if (_g_checked==anywheresoftware.b4a.keywords.Common.False) { 
_xlbl_background.SetColorAndBorder(_xui.Color_Transparent,_g_border_width,_bc,_g_border_corner_radius);
 }else {
_xlbl_background.SetColorAndBorder(_bc,_g_border_width,_bc,_g_border_corner_radius);
_xlbl_background.setTextColor(_ic);
 };
return "";
}
/**
 * Does nothing when disabled; otherwise it flips g_checked first, so Check and the event see the
 * new value.
 */
public String  _xlbl_background_click() throws Exception{
if (_g_enabled==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
if (_g_haptic) { 
xuiviewsutils._performhapticfeedback(ba,_mbase);};
if (_g_checked) { 
_g_checked = anywheresoftware.b4a.keywords.Common.False;
_check(_g_checked,_g_checked_animated,anywheresoftware.b4a.keywords.Common.True);
 }else {
_g_checked = anywheresoftware.b4a.keywords.Common.True;
_check(_g_checked,_g_checked_animated,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Records the sender and reports every sub as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
