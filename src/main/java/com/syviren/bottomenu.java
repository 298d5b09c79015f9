/*
 * Draws a bottom menu bar: a row of text items spread evenly across a base panel, plus a raised
 * circular image view (_slct) that marks the selected item. _initialize sets up the item list and
 * _slct, and _designercreateview pins the base to the bottom of its parent. Both then go through
 * _invalidate, which rebuilds every child view from _chrmenu and _positiones. A label click runs a
 * resumable handler that slides _slct to the item, plays one of two bitmap transitions, swings the
 * marker and then raises "<event>_Selected". The shared _run flag is polled by every animation
 * loop, so a new click can end the animations that are still running.
 */
package com.syviren;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bottomenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; filled from the first instance's class on its first initialisation
     * and then reused.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs class_globals on every call, so each field
     * goes back to its default whenever initialisation runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syviren.bottomenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called directly by reflection; otherwise it is raised as
        // an event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syviren.bottomenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Fills the upper strip of the bar and the ring around the selection bitmaps; read only when views
 * and bitmaps are built.
 */
public int _backgroundcolor = 0;
/**
 * Zero makes the click handler use the scatter-and-gather transition; any other value makes it use
 * the cross-fade.
 */
public int _transitiontype = 0;
/**
 * Each entry is a map with keys "CharText" and "Font"; an entry's index is its position in the bar
 * and the tag of its label.
 */
public List _chrmenu = null;
/**
 * Index of the selected item. _invalidate places _slct only over the item with this index.
 */
public int _positiones = 0;
public int _panelheight = 0;
public int _imageviewlsize = 0;
public int _labelsize = 0;
public int _bordersize = 0;
public B4XViewWrapper _secondpanel = null;
/**
 * Reused image view that shows the selected item; it moves between _mbase and the temporary panels
 * of the swing animation.
 */
public B4XViewWrapper _slct = null;
/**
 * Cooperative stop flag: each animation loop checks it once per frame and ends early when it is
 * False.
 */
public boolean _run = false;
public dateutils _dateutils = null;
public com.syviren.main _main = null;
public com.syviren.firebasemessaging _firebasemessaging = null;
public com.syviren.starter _starter = null;
public com.syviren.b4xpages _b4xpages = null;
public com.syviren.b4xcollections _b4xcollections = null;
public com.syviren.httputils2service _httputils2service = null;
public com.syviren.xuiviewsutils _xuiviewsutils = null;
/**
 * Appends an item and rebuilds the whole bar at once, so _mbase must already be wired by
 * _designercreateview.
 */
public String  _addmenu(String _chrtext,B4XViewWrapper.B4XFont _ft) throws Exception{
Map _d = null;
_d = new Map();
_d.Initialize();
_d.Put((Object)("CharText"),(Object)(_chrtext));
_d.Put((Object)("Font"),(Object)(_ft));
_chrmenu.Add((Object)(_d.getObject()));
_invalidate();
_mbase.BringToFront();
return "";
}
/**
 * Ignores its arguments and re-anchors the base to the parent's bottom edge; e.g. a parent 600 px
 * tall with _panelheight 80 puts the top at 520.
 */
public String  _base_resize(double _width,double _height) throws Exception{
_mbase.SetLayoutAnimated((int) (0),(int) (0),(int) (_mbase.getParent().getHeight()-_panelheight),(int) (_mbase.getParent().getWidth()),_panelheight);
_invalidate();
return "";
}
/**
 * Sizes are converted from dip to pixels, so on a density-2 screen _panelheight becomes 160 and
 * _bordersize 40.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_backgroundcolor = 0;
_transitiontype = 0;
_chrmenu = new List();
_positiones = 0;
_panelheight = __c.DipToCurrent((int) (80));
_imageviewlsize = __c.DipToCurrent((int) (60));
_labelsize = __c.DipToCurrent((int) (40));
_bordersize = __c.DipToCurrent((int) (20));
_secondpanel = new B4XViewWrapper();
_slct = new B4XViewWrapper();
_run = __c.True;
return "";
}
/**
 * Only empties the list; views already on _mbase stay until the next _invalidate.
 */
public String  _clear() throws Exception{
_chrmenu.Clear();
return "";
}
/**
 * A square _bordersize label with corner radius _bordersize/2, which makes a white circle with no
 * border.
 */
public B4XViewWrapper  _creaball() throws Exception{
LabelWrapper _temp = null;
B4XViewWrapper _ball = null;
_temp = new LabelWrapper();
_temp.Initialize(ba,"");
_ball = new B4XViewWrapper();
_ball = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _temp.getObject());
_ball.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_bordersize,_bordersize);
_ball.SetColorAndBorder(_xui.Color_White,(int) (0),_xui.Color_Black,(int) (_bordersize/(double)2));
if (true) return _ball;
return null;
}
/**
 * The corner radius _imageviewlsize/2 and a border half of _bordersize wide in the bar colour give
 * a round ring. The local _slct shadows the field, and _initialize stores the result in the field.
 */
public B4XViewWrapper  _creaimageview(String _tag,int _size,int _size1) throws Exception{
ImageViewWrapper _temp = null;
B4XViewWrapper _slct = null;
_temp = new ImageViewWrapper();
_temp.Initialize(ba,_tag);
_slct = new B4XViewWrapper();
_slct = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _temp.getObject());
_slct.SetColorAndBorder(_xui.Color_White,(int) (_bordersize/(double)2),_backgroundcolor,(int) (_imageviewlsize/(double)2));
if (true) return _slct;
return null;
}
public B4XViewWrapper  _crealabel(String _tag,String _chrtext,int _cl,B4XViewWrapper.B4XFont _ft) throws Exception{
LabelWrapper _temp = null;
B4XViewWrapper _lb = null;
_temp = new LabelWrapper();
_temp.Initialize(ba,_tag);
_lb = new B4XViewWrapper();
_lb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _temp.getObject());
_lb.setText(BA.ObjectToCharSequence(_chrtext));
_lb.setTextColor(_cl);
_lb.setFont((B4XViewWrapper.B4XFont)(_ft));
_lb.SetTextAlignment("CENTER","CENTER");
if (true) return _lb;
return null;
}
/**
 * Divides by the bitmap scale so the creator works in dip units; a 120x120 bitmap at scale 2 gives
 * a 60x60 creator.
 */
public bitmapcreator  _createbc(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
bitmapcreator _bc = null;
_bc = new bitmapcreator();
_bc._initialize(ba,(int) (_bmp.getWidth()/(double)_bmp.getScale()),(int) (_bmp.getHeight()/(double)_bmp.getScale()));
_bc._copypixelsfrombitmap(_bmp);
if (true) return _bc;
return null;
}
/**
 * Runs the swing until its first Sleep and returns a wrapper that the caller can Wait For.
 */
public Common.ResumableSubWrapper  _dangles(B4XViewWrapper _lb) throws Exception{
ResumableSub_Dangles rsub = new ResumableSub_Dangles(this,_lb);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Swings the selection marker back and forth around its top edge, then puts it back on the base panel.
public static class ResumableSub_Dangles extends BA.ResumableSub {
public ResumableSub_Dangles(com.syviren.bottomenu parent,B4XViewWrapper _lb) {
this.parent = parent;
this._lb = _lb;
}
com.syviren.bottomenu parent;
B4XViewWrapper _lb;
int _height = 0;
int _top = 0;
B4XViewWrapper _paneldanglese = null;
B4XViewWrapper _panelsupport = null;
int _i = 0;
int step10;
int limit10;
int step15;
int limit15;
int step20;
int limit20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// With the defaults (60, 20) and _slct 80 tall, _height is 80-20=60 and _top is 20-60=-40. The
// swing panel then spans y -40..80, so its centre, the pivot, is at y=20, where the white band
// begins.
_height = (int) (parent._slct.getHeight()-(parent._imageviewlsize-parent._bordersize)/(double)2);
_top = (int) ((parent._imageviewlsize-parent._bordersize)/(double)2-_height);
_paneldanglese = new B4XViewWrapper();
_paneldanglese = parent._xui.CreatePanel(ba,"");
_panelsupport = new B4XViewWrapper();
_panelsupport = parent._xui.CreatePanel(ba,"");
// The overlay covers the whole base, so the swing panel and the marker can sit above the bar's
// other children while rotating.
parent._mbase.AddView((View)(_panelsupport.getObject()),(int) (0),(int) (0),parent._mbase.getWidth(),parent._mbase.getHeight());
_lb.setTextColor(parent._xui.Color_White);
// The swing panel is twice _height tall so that _rotate, which pivots about the view centre, turns
// it around the band's top line.
_panelsupport.AddView((View)(_paneldanglese.getObject()),parent._slct.getLeft(),_top,parent._slct.getWidth(),(int) (_height*2));
parent._slct.RemoveViewFromParent();
// Offsetting by -_top (40 in the example) keeps the marker at the same place on screen after it is
// reparented.
_paneldanglese.AddView((View)(parent._slct.getObject()),(int) (0),-_top,parent._slct.getWidth(),parent._slct.getHeight());
if (true) break;

case 1:
// First swing: angles 0, -15, -30, -45, four frames 40 ms apart.
this.state = 10;
step10 = -15;
limit10 = (int) (-45);
_i = (int) (0) ;
this.state = 29;
if (true) break;

case 29:
this.state = 10;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 3;
if (true) break;

case 30:
this.state = 29;
_i = _i + step10 ;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// A cleared _run jumps to the next loop; that loop makes the same check on its first pass, so
// control soon reaches the cleanup state.
if (parent._run==parent.__c.False) { 
this.state = 6;}
if (true) break;

case 6:
this.state = 9;
this.state = 10;
if (true) break;

case 9:
this.state = 30;
// Only the X rotation changes, which tilts the panel toward or away from the viewer about its
// horizontal centre line.
parent._rotate(_paneldanglese,_i,(float) (0),(float) (0));
parent.__c.Sleep(ba,this,(int) (40));
this.state = 31;
return;
case 31:
this.state = 30;
if (true) break;

// Second swing: -45 up to 45 in steps of 15, seven frames.
case 10:
this.state = 19;
step15 = 15;
limit15 = (int) (45);
_i = (int) (-45) ;
this.state = 32;
if (true) break;

case 32:
this.state = 19;
if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 12;
if (true) break;

case 33:
this.state = 32;
_i = _i + step15 ;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent._run==parent.__c.False) { 
this.state = 15;}
if (true) break;

case 15:
this.state = 18;
this.state = 19;
if (true) break;

case 18:
this.state = 33;
parent._rotate(_paneldanglese,_i,(float) (0),(float) (0));
parent.__c.Sleep(ba,this,(int) (40));
this.state = 34;
return;
case 34:
this.state = 33;
if (true) break;

// Third swing: 45 back down to 0, four frames, for 15 frames (about 600 ms) in all.
case 19:
this.state = 28;
step20 = -15;
limit20 = (int) (0);
_i = (int) (45) ;
this.state = 35;
if (true) break;

case 35:
this.state = 28;
if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) this.state = 21;
if (true) break;

case 36:
this.state = 35;
_i = _i + step20 ;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 27;
if (parent._run==parent.__c.False) { 
this.state = 24;}
if (true) break;

case 24:
this.state = 27;
this.state = 28;
if (true) break;

case 27:
this.state = 36;
parent._rotate(_paneldanglese,_i,(float) (0),(float) (0));
parent.__c.Sleep(ba,this,(int) (40));
this.state = 37;
return;
case 37:
this.state = 36;
if (true) break;

case 28:
// Puts the marker back on the base at top 0, keeping the swing panel's left edge, and removes both
// temporary panels. It runs whether the swing ended normally or was stopped.
this.state = -1;
_lb.setTextColor(parent._xui.Color_Gray);
parent._slct.RemoveViewFromParent();
parent._mbase.AddView((View)(parent._slct.getObject()),_paneldanglese.getLeft(),(int) (0),parent._slct.getWidth(),parent._slct.getHeight());
_paneldanglese.RemoveViewFromParent();
_panelsupport.RemoveViewFromParent();
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

            }
        }
    }
}
/**
 * Needs _initialize to have run first, because _invalidate uses _chrmenu and _slct. It also needs
 * the base view to have a parent, whose size is used to place the bar.
 */
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_backgroundcolor = _xui.PaintOrColorToColor(_props.Get((Object)("BackGroundColor")));
_mbase.SetLayoutAnimated((int) (0),(int) (0),(int) (_mbase.getParent().getHeight()-_panelheight),(int) (_mbase.getParent().getWidth()),_panelheight);
_invalidate();
return "";
}
/**
 * Builds a square, _imageviewlsize+_bordersize wide (80 with the defaults), and returns a snapshot
 * of it. The top 30 px take the bar colour, and balls at x -10 and 70, y 20, are centred on the
 * square's side edges. The label, inset by 10, carries a ring _bordersize*0.33 wide (6 px after
 * truncation).
 */
public B4XViewWrapper.B4XBitmapWrapper  _generatebitmapselected(String _chrtext,int _cl,B4XViewWrapper.B4XFont _ft) throws Exception{
B4XViewWrapper _pnl = null;
B4XViewWrapper _halfpanel = null;
B4XViewWrapper _lb = null;
B4XViewWrapper _leftball = null;
B4XViewWrapper _rightball = null;
_pnl = new B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
_halfpanel = new B4XViewWrapper();
_halfpanel = _xui.CreatePanel(ba,"");
_lb = new B4XViewWrapper();
_lb = _crealabel("",_chrtext,_cl,_ft);
_leftball = new B4XViewWrapper();
_leftball = _creaball();
_rightball = new B4XViewWrapper();
_rightball = _creaball();
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_imageviewlsize+_bordersize),(int) (_imageviewlsize+_bordersize));
// the upper half takes the bar's background colour, the two white balls round off the notch
_pnl.AddView((View)(_halfpanel.getObject()),(int) (0),(int) (0),(int) (_imageviewlsize+_bordersize),(int) (_imageviewlsize/(double)2));
_halfpanel.setColor(_backgroundcolor);
_pnl.AddView((View)(_leftball.getObject()),(int) (-_bordersize/(double)2),(int) ((_imageviewlsize-_bordersize)/(double)2),_bordersize,_bordersize);
_pnl.AddView((View)(_rightball.getObject()),(int) (_imageviewlsize+_bordersize/(double)2),(int) ((_imageviewlsize-_bordersize)/(double)2),_bordersize,_bordersize);
_lb.setTextSize((float) (22));
_pnl.AddView((View)(_lb.getObject()),(int) (_bordersize/(double)2),(int) (0),_imageviewlsize,_imageviewlsize);
_lb.SetColorAndBorder(_xui.Color_White,(int) (_bordersize*0.33),_backgroundcolor,(int) (_imageviewlsize/(double)2));
if (true) return _pnl.Snapshot();
return null;
}
public int  _getposition() throws Exception{
if (true) return _positiones;
return 0;
}
/**
 * Resets the fields through innerInitialize and then stores the callback target and event name
 * that the click handler uses for "<event>_Selected".
 */
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_chrmenu.Initialize();
_slct = _creaimageview("Slct",_imageviewlsize,_imageviewlsize);
_secondpanel = _xui.CreatePanel(ba,"");
_secondpanel.setColor(_xui.Color_White);
return "";
}
/**
 * Rebuilds every child view. With a width of 400 and 4 items, _sz is 100, the centres are 50, 150,
 * 250 and 350, and each 40 px label starts 20 px left of its centre. With no items _sz is a float
 * infinity and the loop runs zero times.
 */
public String  _invalidate() throws Exception{
float _sz = 0f;
int _height = 0;
int _x = 0;
int _i = 0;
Map _m = null;
LabelWrapper _temp = null;
B4XViewWrapper _lb = null;
_sz = (float) (_mbase.getWidth()/(double)_chrmenu.getSize());
_height = (int) ((_imageviewlsize-_bordersize)/(double)2);
// This also detaches _slct, so when _positiones is not a valid index no marker is shown after the
// rebuild.
_mbase.RemoveAllViews();
_mbase.setColor(_backgroundcolor);
// The white band starts (60-20)/2 = 20 px below the top, leaving a strip of background colour
// above it.
_mbase.AddView((View)(_secondpanel.getObject()),(int) (0),_height,_mbase.getWidth(),(int) (_panelheight-_height));
_secondpanel.setColor(_xui.Color_White);
// _x is the horizontal centre of the current item
_x = (int) (_sz/(double)2);
{
final int step17 = 1;
final int limit17 = (int) (_chrmenu.getSize()-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_chrmenu.Get(_i)));
_temp = new LabelWrapper();
_temp.Initialize(ba,"Label");
_lb = new B4XViewWrapper();
_lb = _crealabel("Label",BA.ObjectToString(_m.Get((Object)("CharText"))),_xui.Color_Gray,(B4XViewWrapper.B4XFont)(_m.Get((Object)("Font"))));
// The click handler reads this index back from the sender's tag.
_lb.setTag((Object)(_i));
_mbase.AddView((View)(_lb.getObject()),(int) (_x-_labelsize/(double)2),_bordersize,_labelsize,_labelsize);
if (_i==_positiones) { 
_slct.SetBitmap(_generatebitmapselected(BA.ObjectToString(_m.Get((Object)("CharText"))),_xui.Color_Black,(B4XViewWrapper.B4XFont)(_m.Get((Object)("Font")))).getObject());
// Android refuses to add a view that still has a parent, and _slct may still be attached to _mbase
// or a swing panel.
_slct.RemoveViewFromParent();
// The marker is centred on the item: centre 150 minus half of 80 gives a left edge of 110.
_mbase.AddView((View)(_slct.getObject()),(int) (_x-((_imageviewlsize+_bordersize)/(double)2)),(int) (0),(int) (_imageviewlsize+_bordersize),(int) (_imageviewlsize+_bordersize));
 }
_x = (int) (_x+_sz);
 }
}
return "";
}
/**
 * Handles clicks on the labels created with event name "Label" and runs until the first Sleep.
 */
public void  _label_click() throws Exception{
ResumableSub_Label_Click rsub = new ResumableSub_Label_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Label_Click extends BA.ResumableSub {
public ResumableSub_Label_Click(com.syviren.bottomenu parent) {
this.parent = parent;
}
com.syviren.bottomenu parent;
B4XViewWrapper _b4xl = null;
int _i = 0;
float _label_width = 0f;
int _w = 0;
Map _m = null;
boolean _bl = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_b4xl = new B4XViewWrapper();
_b4xl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.__c.Sender(ba));
_i = (int)(BA.ObjectToNumber(_b4xl.getTag()));
_label_width = (float) (parent._mbase.getWidth()/(double)parent._chrmenu.getSize());
// Uses the same centring as _invalidate: item 1 with a 100 px slot gives 1.5*100-40 = 110.
_w = (int) ((_i+0.5)*_label_width-(parent._imageviewlsize+parent._bordersize)/(double)2);
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(parent._chrmenu.Get(_i)));
// stops any running animation before starting a new one
parent._run = parent.__c.False;
// The animations sleep 16 to 40 ms between frames, so 150 ms gives each of them time to see the
// cleared flag and stop.
parent.__c.Sleep(ba,this,(int) (150));
this.state = 20;
return;
case 20:
this.state = 1;
parent._run = parent.__c.True;
parent._positiones = _i;
parent._slct.BringToFront();
// The marker shows an empty bitmap while it slides for 200 ms to its new slot.
parent._slct.SetBitmap(parent._generatebitmapselected("",parent._xui.Color_Black,parent._xui.CreateDefaultBoldFont((float) (16))).getObject());
parent._slct.SetLayoutAnimated((int) (200),_w,(int) (0),(int) (parent._imageviewlsize+parent._bordersize),(int) (parent._imageviewlsize+parent._bordersize));
parent.__c.Sleep(ba,this,(int) (200));
this.state = 21;
return;
case 21:
this.state = 1;
if (true) break;

case 1:
this.state = 13;
// If another click cleared _run during the slide, the transitions and swing are skipped and only
// the final placement and event happen.
if (parent._run) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (parent._transitiontype==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Waits for the scatter transition, which ends on the finished bitmap of the clicked item.
parent.__c.WaitFor("complete", ba, this, parent._transitionanimated((int) (150),parent._generatebitmapselected(BA.ObjectToString(_m.Get((Object)("CharText"))),parent._xui.Color_Black,(B4XViewWrapper.B4XFont)(_m.Get((Object)("Font")))),parent._slct));
this.state = 22;
return;
case 22:
this.state = 9;
_bl = (Boolean) result[0];
if (true) break;

case 8:
this.state = 9;
// Waits for the cross-fade from the empty bitmap to the clicked item's bitmap.
parent.__c.WaitFor("complete", ba, this, parent._transitionanimated2((int) (150),parent._generatebitmapselected("",parent._xui.Color_Black,parent._xui.CreateDefaultBoldFont((float) (16))),parent._generatebitmapselected(BA.ObjectToString(_m.Get((Object)("CharText"))),parent._xui.Color_Black,(B4XViewWrapper.B4XFont)(_m.Get((Object)("Font")))),parent._slct));
this.state = 23;
return;
case 23:
this.state = 9;
_bl = (Boolean) result[0];
if (true) break;

case 9:
this.state = 12;
if (parent._run) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.__c.WaitFor("complete", ba, this, parent._dangles(_b4xl));
this.state = 24;
return;
case 24:
this.state = 12;
_bl = (Boolean) result[0];
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
// Reattaches the marker to the base at its target slot, whatever the animations left its parent
// and position to be.
parent._slct.RemoveViewFromParent();
parent._mbase.AddView((View)(parent._slct.getObject()),_w,(int) (0),(int) (parent._imageviewlsize+parent._bordersize),(int) (parent._imageviewlsize+parent._bordersize));
if (true) break;

case 14:
this.state = 19;
// The event is raised only when the callback has a sub with that name and one parameter; it
// receives _positiones as it stands at this point.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Selected",(int) (1))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 19;
parent.__c.CallSubNew2(ba,parent._mcallback,parent._meventname+"_Selected",(Object)(parent._positiones));
if (true) break;

case 19:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _complete(boolean _bl) throws Exception{
}
/**
 * Applies a 3D rotation about the view's centre. The camera distance is set to 1280 times the
 * density first, which limits how much the view distorts when tilted.
 */
public String  _rotate(B4XViewWrapper _view,float _dx,float _dy,float _dz) throws Exception{
JavaObject _bs = null;
float _pivotx = 0f;
float _pivoty = 0f;
float _scale = 0f;
_bs = new JavaObject();
_bs = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
_pivotx = (float) (_view.getWidth()/(double)2);
_pivoty = (float) (_view.getHeight()/(double)2);
_scale = (float) (BA.ObjectToNumber(_bs.RunMethod("getCameraDistance",(Object[])(__c.Null))));
_bs.RunMethod("setCameraDistance",new Object[]{(Object)(1280f*__c.Density)});
_bs.RunMethod("setPivotX",new Object[]{(Object)(_pivotx)});
_bs.RunMethod("setPivotY",new Object[]{(Object)(_pivoty)});
_bs.RunMethod("setRotationX",new Object[]{(Object)(_dx)});
_bs.RunMethod("setRotationY",new Object[]{(Object)(_dy)});
_bs.RunMethod("setRotation",new Object[]{(Object)(_dz)});
return "";
}
/**
 * Only stores the colour; existing views keep the old one until the next _invalidate.
 */
public String  _setbackgroundcolor(int _cl) throws Exception{
_backgroundcolor = _xui.PaintOrColorToColor((Object)(_cl));
return "";
}
/**
 * Indices at or above the item count are ignored; a valid one moves the marker by a full rebuild.
 */
public String  _setposition(int _i) throws Exception{
if (_i<_chrmenu.getSize()) { 
_positiones = _i;
_invalidate();}
return "";
}
/**
 * Replaces the item in place and rebuilds; indices at or above the count leave the list and views
 * unchanged.
 */
public String  _setvalueat(int _index,String _chrtext,B4XViewWrapper.B4XFont _ffont) throws Exception{
Map _m = null;
if (_index<_chrmenu.getSize()) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("CharText"),(Object)(_chrtext));
_m.Put((Object)("Font"),(Object)(_ffont));
_chrmenu.Set(_index,(Object)(_m.getObject()));
_invalidate();
 }
return "";
}
public String  _slct_click() throws Exception{
return "";
}
/**
 * Starts the scatter-and-gather transition and returns a wrapper to wait on.
 */
public Common.ResumableSubWrapper  _transitionanimated(int _duration,B4XViewWrapper.B4XBitmapWrapper _bmp,B4XViewWrapper _imageview) throws Exception{
ResumableSub_TransitionAnimated rsub = new ResumableSub_TransitionAnimated(this,_duration,_bmp,_imageview);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Splits the bitmap into small pixel groups, scatters the middle ones and moves all of them back into place.
public static class ResumableSub_TransitionAnimated extends BA.ResumableSub {
public ResumableSub_TransitionAnimated(com.syviren.bottomenu parent,int _duration,B4XViewWrapper.B4XBitmapWrapper _bmp,B4XViewWrapper _imageview) {
this.parent = parent;
this._duration = _duration;
this._bmp = _bmp;
this._imageview = _imageview;
}
com.syviren.bottomenu parent;
int _duration;
B4XViewWrapper.B4XBitmapWrapper _bmp;
B4XViewWrapper _imageview;
bitmapcreator _source = null;
int _numberofsteps = 0;
int _steps = 0;
int _groupsize = 0;
int _w = 0;
int _h = 0;
com.syviren.bottomenu._bcepixelgroup[][] _pgs = null;
bitmapcreator _target = null;
int _x = 0;
int _y = 0;
com.syviren.bottomenu._bcepixelgroup _pg = null;
B4XCanvas.B4XRect _r = null;
int _i = 0;
int step10;
int limit10;
int step11;
int limit11;
int step40;
int limit40;
int step43;
int limit43;
int step44;
int limit44;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_source = parent._createbc(_bmp);
// One step per 20 ms of duration, truncated: 150 ms gives 7 steps.
_numberofsteps = (int) (_duration/(double)20);
_steps = _numberofsteps;
_groupsize = (int) (6);
// 6-px groups; an 80-dip bitmap gives 13 groups per side, so the target is 78x78 and the last 2 px
// on each side are dropped.
_w = (int) (_bmp.getWidth()/(double)_bmp.getScale()/(double)_groupsize);
_h = (int) (_bmp.getHeight()/(double)_bmp.getScale()/(double)_groupsize);
_pgs = new com.syviren.bottomenu._bcepixelgroup[_w][];
{
int d0 = _pgs.length;
int d1 = _h;
for (int i0 = 0;i0 < d0;i0++) {
_pgs[i0] = new com.syviren.bottomenu._bcepixelgroup[d1];
for (int i1 = 0;i1 < d1;i1++) {
_pgs[i0][i1] = new com.syviren.bottomenu._bcepixelgroup();
}
}
}
_target = new bitmapcreator();
_target._initialize(ba,(int) (_w*_groupsize),(int) (_h*_groupsize));
if (true) break;

case 1:
this.state = 24;
step10 = 1;
limit10 = (int) (_w-1);
_x = (int) (0) ;
this.state = 49;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 23;
step11 = 1;
limit11 = (int) (_h-1);
_y = (int) (0) ;
this.state = 51;
if (true) break;

case 6:
this.state = 7;
_pg = _pgs[_x][_y];
_pg.SrcX = (int) (_x*_groupsize);
_pg.SrcY = (int) (_y*_groupsize);
if (true) break;

case 7:
this.state = 22;
// For a 13x13 grid this picks columns 5 to 8 and rows 3 to 6; only those groups start away from
// their own place.
if (_x>_w*0.33 && _x<_w*0.66 && _y>_h*0.2 && _y<_h*0.5) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 19;
// Rnd's upper bound is exclusive, so the value is 0 to 3 and picks one of four lines: left, right,
// top or bottom at 25% or 75% of the target.
switch (BA.switchObjectToInt(parent.__c.Rnd((int) (0),(int) (4)),(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0:
this.state = 12;
break;
case 1:
this.state = 14;
break;
case 2:
this.state = 16;
break;
case 3:
this.state = 18;
break;
}
if (true) break;

case 12:
this.state = 19;
_pg.x = (float) (_target._mwidth*0.25);
_pg.y = parent.__c.Rnd((int) (_target._mheight*0.25),(int) (_target._mheight*0.75));
 if (true) break;

case 14:
this.state = 19;
_pg.x = (float) (_target._mwidth*0.75);
_pg.y = parent.__c.Rnd((int) (_target._mheight*0.25),(int) (_target._mheight*0.75));
 if (true) break;

case 16:
this.state = 19;
_pg.x = parent.__c.Rnd((int) (_target._mwidth*0.25),(int) (_target._mwidth*0.75));
_pg.y = (float) (_target._mheight*0.25);
 if (true) break;

case 18:
this.state = 19;
_pg.x = parent.__c.Rnd((int) (_target._mwidth*0.25),(int) (_target._mwidth*0.75));
_pg.y = (float) (_target._mheight*0.75);
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
_pg.x = (float) (_x*_groupsize);
_pg.y = (float) (_y*_groupsize);
 if (true) break;

case 22:
this.state = 52;
// The per-step offset makes the group reach its source spot after _steps moves; e.g. from 19.5 to
// 30 in 7 steps gives 1.5 per step.
_pg.dx = (float) ((_pg.SrcX-_pg.x)/(double)_steps);
_pg.dy = (float) ((_pg.SrcY-_pg.y)/(double)_steps);
 if (true) break;

case 23:
this.state = 50;
 if (true) break;

case 24:
this.state = 25;
_r = new B4XCanvas.B4XRect();
_r.Initialize((float) (0),(float) (0),(float) (0),(float) (0));
if (true) break;

case 25:
this.state = 48;
step40 = 1;
limit40 = (int) (_steps-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
// A cleared _run skips the remaining frames and goes straight to showing the finished bitmap.
if (parent._run==parent.__c.False) { 
this.state = 30;}
if (true) break;

case 30:
this.state = 33;
this.state = 48;
if (true) break;

case 33:
this.state = 34;
// The target is cleared every frame, so each group is drawn only at its current position.
_target._fillrect(parent._xui.Color_Transparent,_target._targetrect);
if (true) break;

case 34:
this.state = 41;
step43 = 1;
limit43 = (int) (_w-1);
_x = (int) (0) ;
this.state = 55;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
step44 = 1;
limit44 = (int) (_h-1);
_y = (int) (0) ;
this.state = 57;
if (true) break;

case 39:
this.state = 58;
_pg = _pgs[_x][_y];
// The position moves before the draw, so the first frame is already one step along and the last
// lands exactly on the source spot.
_pg.x = (float) (_pg.x+_pg.dx);
_pg.y = (float) (_pg.y+_pg.dy);
_r.setLeft((float) (_pg.SrcX));
_r.setRight((float) (_pg.SrcX+_groupsize));
_r.setTop((float) (_pg.SrcY));
_r.setBottom((float) (_pg.SrcY+_groupsize));
_target._drawbitmapcreator(_source,_r,(int) (_pg.x),(int) (_pg.y),parent.__c.True);
 if (true) break;

case 40:
this.state = 56;
 if (true) break;

case 41:
this.state = 42;
_imageview.SetBitmap(_target._getbitmap().getObject());
if (true) break;

case 42:
this.state = 47;
// Frame delay is 5 ms on iOS and 16 ms on other platforms.
if (parent._xui.getIsB4i()) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
parent.__c.Sleep(ba,this,(int) (5));
this.state = 59;
return;
case 59:
this.state = 47;
 if (true) break;

case 46:
this.state = 47;
parent.__c.Sleep(ba,this,(int) (16));
this.state = 60;
return;
case 60:
this.state = 47;
 if (true) break;

case 47:
this.state = 54;
 if (true) break;

case 48:
// Shows the original bitmap at the end, which also restores the edge pixels the grid dropped.
this.state = -1;
_imageview.SetBitmap(_bmp.getObject());
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 49:
this.state = 24;
if ((step10 > 0 && _x <= limit10) || (step10 < 0 && _x >= limit10)) this.state = 3;
if (true) break;

case 50:
this.state = 49;
_x = _x + step10 ;
if (true) break;

case 51:
this.state = 23;
if ((step11 > 0 && _y <= limit11) || (step11 < 0 && _y >= limit11)) this.state = 6;
if (true) break;

case 52:
this.state = 51;
_y = _y + step11 ;
if (true) break;

case 53:
this.state = 48;
if ((step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40)) this.state = 27;
if (true) break;

case 54:
this.state = 53;
_i = _i + step40 ;
if (true) break;

case 55:
this.state = 41;
if ((step43 > 0 && _x <= limit43) || (step43 < 0 && _x >= limit43)) this.state = 36;
if (true) break;

case 56:
this.state = 55;
_x = _x + step43 ;
if (true) break;

case 57:
this.state = 40;
if ((step44 > 0 && _y <= limit44) || (step44 < 0 && _y >= limit44)) this.state = 39;
if (true) break;

case 58:
this.state = 57;
_y = _y + step44 ;
if (true) break;
}
}
}
}
/**
 * Starts the timed cross-fade and returns a wrapper to wait on.
 */
public Common.ResumableSubWrapper  _transitionanimated2(int _duration,B4XViewWrapper.B4XBitmapWrapper _frombmp,B4XViewWrapper.B4XBitmapWrapper _tobmp,B4XViewWrapper _imageview) throws Exception{
ResumableSub_TransitionAnimated2 rsub = new ResumableSub_TransitionAnimated2(this,_duration,_frombmp,_tobmp,_imageview);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Cross-fades from one bitmap to the other, pixel by pixel, over the given duration.
public static class ResumableSub_TransitionAnimated2 extends BA.ResumableSub {
public ResumableSub_TransitionAnimated2(com.syviren.bottomenu parent,int _duration,B4XViewWrapper.B4XBitmapWrapper _frombmp,B4XViewWrapper.B4XBitmapWrapper _tobmp,B4XViewWrapper _imageview) {
this.parent = parent;
this._duration = _duration;
this._frombmp = _frombmp;
this._tobmp = _tobmp;
this._imageview = _imageview;
}
com.syviren.bottomenu parent;
int _duration;
B4XViewWrapper.B4XBitmapWrapper _frombmp;
B4XViewWrapper.B4XBitmapWrapper _tobmp;
B4XViewWrapper _imageview;
bitmapcreator _frombc = null;
bitmapcreator _tobc = null;
bitmapcreator _target = null;
long _starttime = 0L;
long _endtime = 0L;
bitmapcreator._argbcolor _fromclr = null;
bitmapcreator._argbcolor _toclr = null;
float _progress = 0f;
int _x = 0;
int _y = 0;
int step11;
int limit11;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_frombc = parent._createbc(_frombmp);
_tobc = parent._createbc(_tobmp);
_target = new bitmapcreator();
// Sized from the first bitmap, and the loop reads the second one with the same coordinates, so the
// second must be at least as large.
_target._initialize(ba,_frombc._mwidth,_frombc._mheight);
_starttime = DateTime.getNow();
_endtime = (long) (_starttime+_duration);
_fromclr = new bitmapcreator._argbcolor();
_toclr = new bitmapcreator._argbcolor();
if (true) break;

case 1:
this.state = 24;
// Driven by the clock, not a step count: the number of frames depends on how fast each frame is
// produced.
if (DateTime.getNow()<_endtime) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (parent._run==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
// Ending the time window lets the current frame finish, and the loop exits at its next check.
_endtime = DateTime.getNow();
 if (true) break;

case 9:
this.state = 10;
// E.g. 75 ms into 150 gives 0.5, so a channel going from 200 to 100 is drawn at 150.
_progress = (float) ((DateTime.getNow()-_starttime)/(double)_duration);
if (true) break;

case 10:
this.state = 17;
step11 = 1;
limit11 = (int) (_frombc._mwidth-1);
_x = (int) (0) ;
this.state = 25;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
step12 = 1;
limit12 = (int) (_frombc._mheight-1);
_y = (int) (0) ;
this.state = 27;
if (true) break;

case 15:
this.state = 28;
_frombc._getargb(_x,_y,_fromclr);
_tobc._getargb(_x,_y,_toclr);
// _toclr is reused as the output buffer after both colours are read; it is refilled for every
// pixel, so no value carries over.
_toclr.a = (int) (_fromclr.a+_progress*(_toclr.a-_fromclr.a));
_toclr.r = (int) (_fromclr.r+_progress*(_toclr.r-_fromclr.r));
_toclr.g = (int) (_fromclr.g+_progress*(_toclr.g-_fromclr.g));
_toclr.b = (int) (_fromclr.b+_progress*(_toclr.b-_fromclr.b));
_target._setargb(_x,_y,_toclr);
 if (true) break;

case 16:
this.state = 26;
 if (true) break;

case 17:
this.state = 18;
_imageview.SetBitmap(_target._getbitmap().getObject());
if (true) break;

case 18:
this.state = 23;
if (parent._xui.getIsB4i()) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent.__c.Sleep(ba,this,(int) (5));
this.state = 29;
return;
case 29:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
parent.__c.Sleep(ba,this,(int) (16));
this.state = 30;
return;
case 30:
this.state = 23;
 if (true) break;

case 23:
this.state = 1;
 if (true) break;

case 24:
this.state = -1;
// The last frame shows the most recent blend, not _tobmp itself.
_imageview.SetBitmap(_target._getbitmap().getObject());
parent.__c.ReturnFromResumableSub(this, parent.__c.True);
return;

case 25:
this.state = 17;
if ((step11 > 0 && _x <= limit11) || (step11 < 0 && _x >= limit11)) this.state = 12;
if (true) break;

case 26:
this.state = 25;
_x = _x + step11 ;
if (true) break;

case 27:
this.state = 16;
if ((step12 > 0 && _y <= limit12) || (step12 < 0 && _y >= limit12)) this.state = 15;
if (true) break;

case 28:
this.state = 27;
_y = _y + step12 ;
if (true) break;
}
}
}
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One 6x6 block of the scatter transition. SrcX/SrcY are its home corner in source pixels, x/y
 * where it is drawn now, and dx/dy how far it moves each step.
 */
public static class _bcepixelgroup{
public boolean IsInitialized;
public int SrcX;
public int SrcY;
public float x;
public float y;
public float dx;
public float dy;
public void Initialize() {
IsInitialized = true;
SrcX = 0;
SrcY = 0;
x = 0f;
y = 0f;
dx = 0f;
dy = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
