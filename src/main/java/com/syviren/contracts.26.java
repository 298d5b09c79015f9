/*
 * Runs the contracts screen's asynchronous actions: picking a template for a new contract, showing
 * a tapped summary in a scroll view, and filling a search list from an HTTP autocomplete query.
 * Each action is a resumable class whose resume method is a state machine over the integer state
 * field. It returns at each wait and is re-entered with the awaited result, continuing from the
 * stored state. Every action reads and changes the owning contracts instance through parent, so
 * its panels, dialog, IME and fields are shared state. The show_loading and remove_loading calls
 * bracket the dialog and network waits.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public customlistview _mlssearchview = null;
public PanelWrapper _fillcontractslistpnl = null;
public PanelWrapper _autocompletepnl = null;
/**
 * Re-initialized each time the new-contract dialog opens, so items added by an earlier run do not
 * carry over.
 */
public preferencesdialog _contractformdialog = null;
public String _newcontractname = "";
public IME _ime = null;
public PanelWrapper _mlspnl = null;
public b4xfloattextfield _txtmlssearch = null;
public String _website = "";
public PanelWrapper _mlsadvancepnl = null;
/**
 * Set to -1 when there are no templates or the dialog is cancelled, and otherwise parsed from the
 * chosen template's "value".
 */
public int _currenttemplateid = 0;
public ScrollViewWrapper _summarysv = null;
public main _main = null;

 /**
  * Asks for a contract name and a template, then creates the contract. Each entry of _templates is
  * a map read through its "text" and "value" keys. Locals are fields because resume exits at the
  * dialog wait and must find them again when it is re-entered.
  */
 public static class ResumableSub_ShowNewContractDialog extends BA.ResumableSub {
            public ResumableSub_ShowNewContractDialog(com.syviren.contracts parent, anywheresoftware.b4a.objects.collections.List _templates) {
                this.parent = parent;
		this._templates = _templates;
}
            com.syviren.contracts parent;
            anywheresoftware.b4a.objects.collections.Map _data = null;
            anywheresoftware.b4a.objects.collections.List _dropdownlist = null;
            anywheresoftware.b4a.objects.collections.List _templates;
            anywheresoftware.b4a.objects.collections.List _originallist = null;
            String _lasttemplatename = "";
            anywheresoftware.b4a.objects.collections.Map _template = null;
            int _result = 0;
            String _templateid = "";
            /**
             * group19 and index19 drive the pass that builds the dropdown, and group31 and index31
             * drive the pass that finds the chosen template.
             */
            BA.IterableList group19;
            int index19;
            int groupLen19;
            BA.IterableList group31;

            int index31;
            int groupLen31;
        
            @Override
          public void resume(final BA ba, final Object[] result) throws Exception {

            // The loop keeps dispatching states until a case returns, because "break" only leaves
            // the switch.
            while (true) {
                switch (state) {
                    case -1:
                        return;

case 0:
this.state = 1;
parent._show_loading();
if (true) break;

case 1:
// The dialog is sized to 95% of the width of the first visible panel, checked in this order, with
// a height of 200 dip. For example, a 400 px panel gives a 380 px dialog.
this.state = 10;
if (parent._fillcontractslistpnl.getVisible()==parent.__c.True) { 
this.state = 3;
}else if(parent._mlspnl.getVisible()==parent.__c.True) { 
this.state = 5;
}else if(parent._autocompletepnl.getVisible()==parent.__c.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 10;
parent._contractformdialog._initialize(ba,parent._root,"Select Template",(int)(parent._fillcontractslistpnl.getWidth()*0.95),parent.__c.DipToCurrent((int) (200)));
 if (true) break;

case 5:
this.state = 10;
parent._contractformdialog._initialize(ba,parent._root,"Select Template",(int)(parent._mlsadvancepnl.getWidth()*0.95),parent.__c.DipToCurrent((int) (200)));
 if (true) break;

case 7:
this.state = 10;
parent._contractformdialog._initialize(ba,parent._root,"Select Template",(int)(parent._autocompletepnl.getWidth()*0.95),parent.__c.DipToCurrent((int) (200)));
 if (true) break;

case 9:
this.state = 10;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 405","Oops!");
 if (true) break;

case 10:
this.state = 11;
// 0xFF2E364C
parent._contractformdialog._dialog._titlebarcolor = -13748660;
parent._xui.SetDataFolder("preferences");
_data = new anywheresoftware.b4a.objects.collections.Map();
// After the dialog closes, the chosen values are read back from this same map, keyed by item name.
_data = parent.__c.createMap(new Object[]{});
parent._contractformdialog._addtextitem("Name","Contract Name");
_data.Put((Object)("Name"),(Object)(parent._newcontractname));
_dropdownlist = new anywheresoftware.b4a.objects.collections.List();
_originallist = new anywheresoftware.b4a.objects.collections.List();
_dropdownlist.Initialize();
_originallist.Initialize();
if (true) break;

case 11:
this.state = 14;
if (_templates== null) { 
this.state = 13;
}if (true) break;

case 13:
// No templates: create the contract without one and end here
this.state = 14;
parent._remove_loading();
// The id -1 reaches createnewcontract as the string "-1".
parent._currenttemplateid = -1;
parent._syviren_createnewcontract(BA.ObjectToString(_data.Get((Object)("Name"))),"",BA.NumberToString(parent._currenttemplateid));
return;

case 14:
this.state = 15;
// "No Template" is always the first option, so the dropdown holds one more entry than _templates.
_dropdownlist.Add((Object)("No Template"));
_lasttemplatename = "";
_lasttemplatename = "";
if (true) break;

case 15:
this.state = 18;
_template = new anywheresoftware.b4a.objects.collections.Map();
group19 = _templates;
index19 = 0;
groupLen19 = group19.getSize();
this.state = 33;
if (true) break;

case 17:
this.state = 34;
_dropdownlist.Add(_template.Get((Object)("text")));
_lasttemplatename = BA.ObjectToString(_template.Get((Object)("text")));
 if (true) break;

case 18:
this.state = 19;
_data.Put((Object)("Template"),(Object)(_lasttemplatename));
parent._contractformdialog._addshortoptionsitem("Template","Template",_dropdownlist);
parent._remove_loading();
// Suspends until the dialog raises "complete". Its integer response arrives in result[0] when
// resume is re-entered at state 35.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._contractformdialog._showdialog(_data,"OK","CANCEL")));
this.state = 35;
return;
case 35:
this.state = 19;
_result = (Integer) result[0];
parent._ime.HideKeyboard(ba);
parent._show_loading();
if (true) break;

case 19:
this.state = 32;
// Any response other than positive goes to state 31, which resets the id to -1 and only removes
// the loading view.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 21;
}else {
this.state = 31;
}if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 29;
_template = new anywheresoftware.b4a.objects.collections.Map();
group31 = _templates;
index31 = 0;
groupLen31 = group31.getSize();
this.state = 36;
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
// Matches the chosen text against every template without stopping early, so when two templates
// share a text the later one wins. If nothing matches, _templateid stays empty.
if ((_template.Get((Object)("text"))).equals(_data.Get((Object)("Template")))) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_templateid = BA.ObjectToString(_template.Get((Object)("value")));
// Parsing as a double and then casting truncates, so "12.0" gives 12. A non-numeric value throws,
// and this method has no catch state.
parent._currenttemplateid = (int) Double.parseDouble(_templateid);
 if (true) break;

case 28:
this.state = 37;
 if (true) break;

case 29:
this.state = 32;
// Passes the string id found in the loop, not _currenttemplateid.
parent._syviren_createnewcontract(BA.ObjectToString(_data.Get((Object)("Name"))),"",_templateid);
 if (true) break;

case 31:
this.state = 32;
parent._currenttemplateid = -1;
parent._remove_loading();
 if (true) break;

case 32:
this.state = -1;
if (true) break;

// Loop test: while index19 is below the length, the next raw map is wrapped and the body at state
// 17 runs. Otherwise control moves to state 18.
case 33:
this.state = 18;
if (index19 < groupLen19) {
this.state = 17;
_template = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group19.Get(index19))));}
if (true) break;

case 34:
this.state = 33;
index19++;
if (true) break;

// Same loop test for the matching pass: state 24 runs the body, and state 29 runs once all entries
// are checked.
case 36:
this.state = 29;
if (index31 < groupLen31) {
this.state = 24;
_template = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group31.Get(index31))));}
if (true) break;

case 37:
this.state = 36;
index31++;
if (true) break;

            }
            }
        }
}

/**
 * Opens the summary detail panel and shows the tapped label's full text in _summarysv.
 */
public static class ResumableSub_TaskSummaryText_Click extends BA.ResumableSub {
public ResumableSub_TaskSummaryText_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
anywheresoftware.b4a.objects.LabelWrapper _summary = null;
anywheresoftware.b4a.objects.LabelWrapper _summarylabel = null;
String _tempstr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = -1;
parent._showsummarydetailpnl();
_summary = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the view that raised the click, and it must be a TextView or this cast throws.
_summary = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba))));
parent.__c.LogImpl("014024711",_summary.getText(),0);
_summarylabel = new anywheresoftware.b4a.objects.LabelWrapper();
parent._summarysv.getPanel().RemoveAllViews();
_summarylabel.Initialize(ba,"");
_tempstr = "";
_tempstr = _summary.getText();
// Each CR becomes LF followed by CR. For example, "a\rb" becomes "a\n\rb", so CR-only breaks gain
// a line feed the label honours.
_tempstr = _tempstr.replace(BA.ObjectToString(parent.__c.Chr((int) (13))),BA.ObjectToString(parent.__c.Chr((int) (10)))+BA.ObjectToString(parent.__c.Chr((int) (13))));
_summarylabel.setText(BA.ObjectToCharSequence(_tempstr));
// The label spans 5% to 95% of the screen width. Its height is a fixed 10000 dip and the panel is
// set to 20000 dip, so long text fits without measuring.
parent._summarysv.getPanel().AddView((android.view.View)(_summarylabel.getObject()),parent.__c.PerXToCurrent((float) (5),ba),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (90),ba),parent.__c.DipToCurrent((int) (10000)));
parent._summarysv.getPanel().setHeight(parent.__c.DipToCurrent((int) (20000)));
// Sleeping 1 ms lets the layout pass run before state 1 scrolls the view back to the top.
parent.__c.Sleep(ba,this,1);
this.state = 1;
return;
case 1:
this.state = -1;
parent._summarysv.ScrollToNow(0);
if (true) break;

            }
        }
    }
}

/**
 * Same display steps as the TaskSummaryText handler, but it does not call showsummarydetailpnl.
 */
public static class ResumableSub_SummaryDetailPnl_Click extends BA.ResumableSub {
public ResumableSub_SummaryDetailPnl_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
anywheresoftware.b4a.objects.LabelWrapper _summary = null;
anywheresoftware.b4a.objects.LabelWrapper _summarylabel = null;
String _tempstr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = -1;
_summary = new anywheresoftware.b4a.objects.LabelWrapper();
_summary = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba))));
parent.__c.LogImpl("014548999",_summary.getText(),0);
_summarylabel = new anywheresoftware.b4a.objects.LabelWrapper();
parent._summarysv.getPanel().RemoveAllViews();
_summarylabel.Initialize(ba,"");
_tempstr = "";
_tempstr = _summary.getText();
_tempstr = _tempstr.replace(BA.ObjectToString(parent.__c.Chr((int) (13))),BA.ObjectToString(parent.__c.Chr((int) (10)))+BA.ObjectToString(parent.__c.Chr((int) (13))));
_summarylabel.setText(BA.ObjectToCharSequence(_tempstr));
parent._summarysv.getPanel().AddView((android.view.View)(_summarylabel.getObject()),parent.__c.PerXToCurrent((float) (5),ba),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (90),ba),parent.__c.DipToCurrent((int) (10000)));
parent._summarysv.getPanel().setHeight(parent.__c.DipToCurrent((int) (20000)));
parent.__c.Sleep(ba,this,1);
this.state = 1;
return;
case 1:
this.state = -1;
parent._summarysv.ScrollToNow(0);
if (true) break;

            }
        }
    }
}

/**
 * Sends the search text to the autocomplete service and refills _mlssearchview with one item per
 * returned address.
 */
public static class ResumableSub_txtMLSSearch_EnterPressed extends BA.ResumableSub {
public ResumableSub_txtMLSSearch_EnterPressed(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
String _address = "";
com.syviren.httpjob _job2 = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _quotes = null;
anywheresoftware.b4a.objects.collections.Map _quot = null;
String _description = "";
BA.IterableList group20;
int index20;
int groupLen20;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = 1;
_address = "";
_address = parent._txtmlssearch._gettext();
if (true) break;

case 1:
this.state = 30;
// Text of 3 characters or fewer goes straight to state 30, so no request is made and no job is
// released.
if (_address.length()>3) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._show_loading();
_job2 = new com.syviren.httpjob();
_job2._initialize(ba,"MLSAutocomplete",parent);
// The query is sent with the site and the MLS id and key values held by main.
_job2._download2("https://api.listings.example/SearchAutocomplete.asp",new String[]{"query",_address,"website",parent._website,"idMLS",parent._main._idmls,"API_Key",parent._main._api_key,"API_Secret",parent._main._api_secret});
// Waits for "jobdone" raised by this job only, and re-enters at state 31 with the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job2);
this.state = 31;
return;
case 31:
this.state = 4;
_job2 = (com.syviren.httpjob) result[0];
if (true) break;

case 4:
this.state = 29;
if (_job2._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}else {
this.state = 28;
}if (true) break;

case 6:
this.state = 7;
_strreturn = "";
_strreturn = _job2._getstring();
// The list is cleared only after a successful response, even when its body then turns out to be
// empty.
parent._mlssearchview._clear();
 if (true) break;

case 7:
this.state = 26;
if (_strreturn.equals("") == false) { 
this.state = 9;
}else {
this.state = 25;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
// Parsing errors jump to state 22
this.state = 23;
// A non-zero catchState makes the catch block below send any exception from the parsing steps to
// state 22.
this.catchState = 22;
this.state = 12;
if (true) break;

case 12:
this.state = 13;
this.catchState = 22;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_quotes = new anywheresoftware.b4a.objects.collections.List();
// The body must be a top-level JSON array of objects, and anything else throws into state 22.
_quotes = _jp.NextArray();
 if (true) break;

case 13:
this.state = 20;
_quot = new anywheresoftware.b4a.objects.collections.Map();
group20 = _quotes;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 32;
if (true) break;

case 15:
this.state = 16;
_description = "";
_description = BA.ObjectToString(_quot.Get((Object)("Full_Address")));
 if (true) break;

case 16:
this.state = 19;
// Descriptions longer than 40 characters are cut to the first 40. For example, a 55-character
// address keeps characters 0 to 39.
if (_description.length()>40) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_description = _description.substring((int) (0),(int) (40));
 if (true) break;

case 19:
this.state = 33;
// Each row stores its Matrix_Unique_ID as the item value and is built from the whole result map at
// 200 dip.
parent._mlssearchview._add(parent._createmlsitem(Colors.White,_description,parent.__c.DipToCurrent((int) (200)),_quot),_quot.Get((Object)("Matrix_Unique_ID")));
 if (true) break;

case 20:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 611","Oops!");
 if (true) break;

case 23:
this.state = 26;
// Resetting catchState to 0 means exceptions after parsing are rethrown instead of being caught.
this.catchState = 0;
 if (true) break;

case 25:
this.state = 26;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 425","Oops!");
 if (true) break;

case 26:
this.state = 29;
parent._remove_loading();
 if (true) break;

case 28:
this.state = 29;
parent._remove_loading();
parent._showmsgbox("Something went wrong, please try again. Error 426","Oops!");
 if (true) break;

case 29:
this.state = 30;
// Reached by the success, empty-body and failure paths, so every job that was started is released.
_job2._release();
 if (true) break;

case 30:
this.state = -1;
if (true) break;

case 32:
this.state = 20;
if (index20 < groupLen20) {
this.state = 15;
_quot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group20.Get(index20))));
}
if (true) break;

case 33:
this.state = 32;
index20++;
 if (true) break;
            }
        } 
        catch (Exception e) {
			// With no active catch state the exception propagates. Otherwise it is recorded on ba
			// and the loop resumes at the handler state.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e);
		}
    }
}
}
}
