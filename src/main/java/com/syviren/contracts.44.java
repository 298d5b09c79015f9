/*
 * Backs a page that lists a contract's people and shows long summary text, with each slow handler
 * written as a resumable sub. Each nested class keeps a parent reference and runs resume as a
 * state machine: a switch on state runs until Sleep or WaitFor, returns, and is called again
 * later, finishing at state -1. DisplayContractPeople fetches the current contract's people using
 * the id and bearer token held in main. It parses the JSON reply and fills peoplelistview with
 * person items and then role items. The two summary click handlers copy the tapped label's text
 * into a new label inside summarysv and then scroll back to the top.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The fields below are shared by every handler, and the nested ResumableSub classes reach them
 * through their parent field, so a handler that replaces one changes it for all the others.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c;
    
    /**
     * Supplies _currentcontractid and _fillcontractstoken, which build the people request URL and
     * its Authorization header.
     */
    public com.syviren.main _main;
    /**
     * Used by ChangeTitle to reach the native parent whose title is set.
     */
    public com.syviren.b4xpages _b4xpages;
    
    /**
     * Its current width is passed as the width of every item added to peoplelistview, so it must
     * already be laid out when DisplayContractPeople runs.
     */
    public PanelWrapper _contactspnl;
    /**
     * Its inner panel is emptied and refilled by both summary click handlers, so it holds at most
     * one summary label at a time.
     */
    public ScrollViewWrapper _summarysv;
    /**
     * Re-initialized and cleared at the start of every successful people download.
     */
    public List _contactlist;
    /**
     * Cleared together with contactlist whenever a people download succeeds.
     */
    public b4a.example3.customlistview _contactslistview;
    /**
     * Replaced by the "people" array of each reply and then iterated directly to build the person
     * items.
     */
    public List _peoplelist;
    /**
     * Holds person items keyed by contract_PeopleID, then role items keyed by role name, then one
     * blank item.
     */
    public b4a.example3.customlistview _peoplelistview;

    /**
     * Sleeps for zero milliseconds before setting the title, so the change runs on a later resume
     * instead of inside the call that started it.
     */
    public static class ResumableSub_ChangeTitle extends BA.ResumableSub {
        public ResumableSub_ChangeTitle(com.syviren.contracts parent) {
            this.parent = parent;
        }
        com.syviren.contracts parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The loop keeps dispatching on state until a case returns, and state -1 means the sub
            // has finished.
            while (true) {
                switch (state) {
                    case -1:
                return;
                    case 0:
                        state = -1;
                        // Sleep registers this object to be resumed, and the return hands control
                        // back while state 1 waits for that resume.
                        Common.Sleep(ba,this,0);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        // State is already -1, so the next pass of the loop returns and the sub
                        // ends here.
                        parent._b4xpages._getnativeparent(ba,parent).setTitle(BA.ObjectToCharSequence(("Fill & Sign Contracts")));
                        if (true) break;
                    }
            }
        }
    }
    /**
     * Reads its text through Sender, so it only works when raised by a view that is a TextView.
     */
    public static class ResumableSub_ChecklistSummaryText_Click extends BA.ResumableSub {
        public ResumableSub_ChecklistSummaryText_Click(com.syviren.contracts parent) {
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
                        state = -1;
                        // The detail panel is shown before its contents are rebuilt.
                        parent._showsummarydetailpnl();
                        _summary = new anywheresoftware.b4a.objects.LabelWrapper();
                        // The cast to TextView means a sender of any other view type throws here,
                        // and this sub has no catch state.
                        _summary = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
                        anywheresoftware.b4a.keywords.Common.LogImpl("014221319",_summary.getText(),0);
                        _summarylabel = new anywheresoftware.b4a.objects.LabelWrapper();
                        // Removing the old views first keeps earlier summaries from piling up
                        // under the new one.
                        parent._summarysv.getPanel().RemoveAllViews();
                        _summarylabel.Initialize(ba,"");
                        _tempstr = "";
                        _tempstr = _summary.getText();
                        // Put a line feed before each carriage return so the label breaks lines
                        _tempstr = _tempstr.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
                        // Example: the text "Line1\rLine2" becomes "Line1" followed by CRLF, the
                        // carriage return and "Line2", so the label shows two lines.
                        _summarylabel.setText(BA.ObjectToCharSequence(_tempstr));
                        // The label sits 5% in from the left and 5dip down, spans 90% of the width
                        // and is 10000dip tall, a fixed height that is not measured from the text.
                        parent._summarysv.getPanel().AddView((android.view.View)(_summarylabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10000)));
                        // The panel is made taller than the label so the scroll view can reach the
                        // label's whole height.
                        parent._summarysv.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20000)));
                        // Waits one millisecond so the new views are in place before the scroll in
                        // state 1 resets the position to the top.
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,1);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        parent._summarysv.ScrollToNow((int) (0));
                        if (true) break;
                    }
            }
        }
    }
    /**
     * Works like ChecklistSummaryText_Click, but it shows the text unchanged and sets the text
     * colour to black.
     */
    public static class ResumableSub_DealSummaryText_Click extends BA.ResumableSub {
        public ResumableSub_DealSummaryText_Click(com.syviren.contracts parent) {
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
                        state = -1;
                        parent._showsummarydetailpnl();
                        _summary = new anywheresoftware.b4a.objects.LabelWrapper();
                        _summary = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
                        anywheresoftware.b4a.keywords.Common.LogImpl("013828103",_summary.getText(),0);
                        _summarylabel = new anywheresoftware.b4a.objects.LabelWrapper();
                        parent._summarysv.getPanel().RemoveAllViews();
                        _summarylabel.Initialize(ba,"");
                        _tempstr = "";
                        _tempstr = _summary.getText();
                        // Unlike the checklist handler, the carriage returns are not rewritten
                        // here.
                        _summarylabel.setText(BA.ObjectToCharSequence(_tempstr));
                        _summarylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                        parent._summarysv.getPanel().AddView((android.view.View)(_summarylabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10000)));
                        parent._summarysv.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20000)));
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,1);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        parent._summarysv.ScrollToNow((int) (0));
                        if (true) break;
                    }
            }
        }
    }
    /**
     * Runs the people download and parse as numbered states, where catchState marks which state a
     * thrown exception jumps to. Every path after the download reaches state 48, which releases
     * the job and hides the loading indicator.
     */
    public static class ResumableSub_DisplayContractPeople extends BA.ResumableSub {
        public ResumableSub_DisplayContractPeople(com.syviren.contracts parent) {
            this.parent = parent;
        }
        com.syviren.contracts parent;
        com.syviren.httpjob _contractgetpeoplejob = null;
        String _strreturn = "";
        anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
        anywheresoftware.b4a.objects.collections.Map _replymap = null;
        anywheresoftware.b4a.objects.collections.Map _peoplemap = null;
        String _contract_peopleid = "";
        String _assignto = "";
        String[] _assignedtoitems = null;
        String _assigntoitem = "";
        BA.IterableList _peopleitems;
        int _peopleindex;
        int _peoplecount;
        int _assignedtoindex;
        int _assignedtocount;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                switch (state) {
                    case -1:
                return;
                    case 0:
                        state = 1;
                        // Every path after the download reaches state 48, which removes this
                        // loading indicator.
                        parent._show_loading();
                        _contractgetpeoplejob = new com.syviren.httpjob();
                        _contractgetpeoplejob._initialize(ba,"ContractGetPeoplejob",parent);
                        // Sends pageSize=20 as a query parameter, and no further pages are
                        // requested in this sub.
                        _contractgetpeoplejob._download2("https://service.example/api/contracts/"+BA.NumberToString(parent._main._currentcontractid)+"/get/people",new String[]{"pageSize",BA.NumberToString(20)});
                        // The header is added to the request that Download2 built, before control
                        // is given up at WaitFor.
                        _contractgetpeoplejob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken);
                        // Resumes at state 49 when a jobdone event arrives for this job, with the
                        // finished job in result[0].
                        anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _contractgetpeoplejob);
                        this.state = 49;
                        return;
                    case 49:
                        this.state = 1;
                        // Reassigning from result[0] keeps using the job that raised the event.
                        _contractgetpeoplejob = (com.syviren.httpjob) result[0];
                        if (true) break;
                    case 1:
                        //if
                        this.state = 48;
                        // On a failed job the sub goes to state 47, shows an error and then
                        // releases the job in state 48.
                        if (_contractgetpeoplejob._success) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 47;
                        }if (true) break;
                    case 3:
                        this.state = 4;
                        _strreturn = "";
                        _strreturn = _contractgetpeoplejob._getstring();
                        // Initialize runs before Clear so the list is usable even on the first
                        // download.
                        parent._contactlist.Initialize();
                        parent._contactlist.Clear();
                        parent._contactslistview._clear();
                        if (true) break;
                    case 4:
                        //if
                        this.state = 45;
                        // An empty body skips parsing, goes to state 44 and shows an error,
                        // leaving peoplelistview unchanged.
                        if ((_strreturn).equals("") == false) { 
                            this.state = 6;
                        }
                        else {
                            this.state = 44;
                        }if (true) break;
                    case 6:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        //Try
                        this.state = 42;
                        this.catchState = 41;
                        this.state = 9;
                        if (true) break;

                    case 9:
                        this.state = 10;
                        this.catchState = 41;
                        _jp = new anywheresoftware.b4a.objects.collections.JSONParser();
                        _jp.Initialize(_strreturn);
                        // The people list is cleared only once there is a body to parse, so
                        // earlier items stay on screen when the download fails or returns nothing.
                        parent._peoplelistview._clear();
                        _replymap = new anywheresoftware.b4a.objects.collections.Map();
                        // NextObject requires the top level of the reply to be a JSON object, and
                        // anything else throws into state 41.
                        _replymap = _jp.NextObject();
                        if (true) break;

                    case 10:
                        //if
                        this.state = 29;
                        // When "people" is missing, an error is shown in state 28, but
                        // assignedToRoles is still checked in state 29.
                        if (_replymap.ContainsKey((Object)("people"))) { 
                            this.state = 12;
                        }
                        else {
                            this.state = 28;
                        }if (true) break;

                    case 12:
                        this.state = 13;
                        parent._peoplelist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _replymap.Get((Object)("people")));
                        if (true) break;

                    case 13:
                        //if
                        this.state = 26;
                        // An empty people array adds no person items and moves straight on to the
                        // roles.
                        if (parent._peoplelist.getSize()>0) { 
                            this.state = 15;
                        }
                        else {
                            this.state = 25;
                        }if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        //for
                        this.state = 23;
                        _peoplemap = new anywheresoftware.b4a.objects.collections.Map();
                        _peopleitems = parent._peoplelist;
                        _peopleindex = 0;
                        _peoplecount = _peopleitems.getSize();
                        // The for loop is split across states: 50 tests the index, 18 to 22 handle
                        // one element, and 51 increments the index and returns to 50.
                        this.state = 50;
                        if (true) break;

                    case 50:
                        this.state = 23;
                        if (_peopleindex < _peoplecount) {
                            this.state = 18;
                            // Each array element must be a JSON object, because the cast throws
                            // otherwise and the sub jumps to the error in state 41.
                            _peoplemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _peopleitems.Get(_peopleindex));
                        }
                        if (true) break;

                    case 51:
                        this.state = 50;
                        _peopleindex++;
                        if (true) break;

                    case 18:
                        this.state = 19;
                        // People whose contract_PeopleID converts to an empty string are skipped
                        // and get no list item.
                        _contract_peopleid = BA.ObjectToString(_peoplemap.Get((Object)("contract_PeopleID")));
                        if (true) break;

                    case 19:
                        //if
                        this.state = 22;
                        if ((_contract_peopleid).equals("") == false) { 
                            this.state = 21;
                        }if (true) break;

                    case 21:
                        this.state = 22;
                        // Each person item is 145dip tall and as wide as contactspnl, and its
                        // value is the contract_PeopleID.
                        parent._peoplelistview._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent._createpeoplelistitem(_peoplemap,parent._contactspnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145)))).getObject()),_contract_peopleid);
                          if (true) break;

                    case 22:
                        this.state = 51;
                         if (true) break;

                    case 23:
                        this.state = 26;
                         if (true) break;

                    case 25:
                        this.state = 26;
                         if (true) break;

                    case 26:
                        this.state = 29;
                         if (true) break;

                    case 28:
                        this.state = 29;
                        parent._showmsgbox("Something went wrong, please try again. Error 482","Oops!");
                         if (true) break;

                    case 29:
                        //if
                        this.state = 39;
                        // The roles key is optional, and when it is absent no role items or blank
                        // item are added.
                        if (_replymap.ContainsKey((Object)("assignedToRoles"))) {
                            this.state = 31;
                        }
                        if (true) break;

                    case 31:
                        this.state = 32;
                        _assignto = "";
                        // Example: if the value's text is [Buyer, Seller], the replacements below
                        // leave "Buyer, Seller", the split gives "Buyer" and " Seller", and state
                        // 34 trims them.
                        _assignto = BA.ObjectToString(_replymap.Get((Object)("assignedToRoles")));
                        // Strip list brackets so the roles can be split on commas
                        _assignto = _assignto.replace("(","");
                        _assignto = _assignto.replace(")","");
                        _assignto = _assignto.replace("]","");
                        _assignto = _assignto.replace("[","");
                        _assignto = _assignto.trim();
                        if (true) break;

                    case 32:
                        //for
                        this.state = 35;
                        _assignedtoitems = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_assignto);
                        _assignedtoindex = 0;
                        _assignedtocount = _assignedtoitems.length;
                        // The loop uses 52 to test the index, 34 for the body, and 53 to increment
                        // the index.
                        this.state = 52;
                        if (true) break;

                    case 52:
                        this.state = 35;
                        if (_assignedtoindex < _assignedtocount) {
                            this.state = 34;
                            _assigntoitem = _assignedtoitems[_assignedtoindex];
                        }
                        if (true) break;

                    case 53:
                        this.state = 52;
                        _assignedtoindex++;
                        if (true) break;

                    case 34:
                        this.state = 53;
                        _assigntoitem = _assigntoitem.trim();
                        anywheresoftware.b4a.keywords.Common.LogImpl("040108115",_assigntoitem,(int) (0));
                        // Each role item is 60dip tall and uses the trimmed role name both as its
                        // text source and as its value.
                        parent._peoplelistview._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent._createaddpeoplelistitem(_assigntoitem,parent._contactspnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))).getObject()),_assigntoitem);
                          if (true) break;

                    case 35:
                        //if
                        this.state = 38;
                        // The blank trailing item is added only when at least one role string was
                        // present.
                        if (_assignto.trim().equals("") == false) {
                            this.state = 37;
                        }
                        if (true) break;

                    case 37:
                        // Blank item after the assigned roles
                        this.state = 38;
                        parent._peoplelistview._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent._createaddpeoplelistitem("",parent._contactspnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))).getObject()),"");
                          if (true) break;

                    case 38:
                        this.state = 39;
                         if (true) break;

                    case 39:
                        this.state = 42;
                         if (true) break;

                    case 41:
                        this.state = 42;
                        this.catchState = 0;
                        // After a parse or cast error the message is shown, catchState is reset,
                        // and the sub continues through states 42 and 45 to cleanup.
                        parent._showmsgbox("Something went wrong, please try again. Error 637","Oops!");
                         if (true) break;

                    case 42:
                        this.state = 45;
                        // Resetting catchState to 0 makes any later exception leave the sub
                        // instead of looping back into state 41.
                        this.catchState = 0;
                         if (true) break;

                    case 44:
                        this.state = 45;
                        parent._showmsgbox("Something went wrong, please try again. Error 483","Oops!");
                         if (true) break;

                    case 45:
                        this.state = 48;
                        // State 45 always continues into state 48, so this path hides the loading
                        // indicator again there.
                        parent._remove_loading();
                         if (true) break;

                    case 47:
                        this.state = 48;
                        parent._showmsgbox("Something went wrong, please try again. Error 484","Oops!");
                         if (true) break;

                    case 48:
                        this.state = -1;
                        // The job is released on every path that got past WaitFor, whether the
                        // download succeeded or failed.
                        _contractgetpeoplejob._release();
                        parent._remove_loading();
                         if (true) break;
                    }
                } catch (Exception e) {
                    // Outside a try region catchState is 0, so the exception is passed on to the
                    // caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Jumps to the catch state and records the exception, then the loop continues
                    // from that state.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
