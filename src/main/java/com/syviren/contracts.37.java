/*
 * Fetches four JSON lists from the tasks web API (today's tasks, overdue tasks, stages and
 * sellers) and turns each into rows of a list view. Each load is a resumable state machine. It
 * builds an httpjob carrying the subscriber id and API key and secret from the main module, waits
 * for the job's jobdone event, parses the body as a JSON array of maps and walks it one item at a
 * time. The today's and overdue loaders attach an expandable value keyed by the item's id to each
 * row. The stages and sellers loaders add text items and switch the stages, sellers and loading
 * panels. Every finishing path releases the job, and failures show a message box with an error
 * code specific to the loader.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

// Resumable subs that load the today's, stages, sellers and overdue lists from the web API
// and fill the matching list views.
public class contracts
extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Common keywords object, used here for WaitFor, logging and converting dip values to pixels.
     */
    public Common __c;
    /**
     * Filled by the today's loader; cleared only after a response has parsed, then refilled row by
     * row.
     */
    public customlistview _todayscustomlistview;
    /**
     * Filled by the overdue loader under the same rule: cleared only after a successful parse.
     */
    public customlistview _overduecustomlistview;
    /**
     * Only used as the list that _stagesexpandable is initialized against; stage rows themselves
     * go into _stagescustomlistview1.
     */
    public customlistview _dealdetaillistview;
    /**
     * Re-initialized against the today's list on every successful parse, before that list is
     * cleared, and creates the value stored with each row.
     */
    public clvexpandable _todaysexpandable;
    /**
     * Re-initialized against the overdue list on every successful parse and creates the value
     * stored with each overdue row.
     */
    public clvexpandable _overdueexpandable;
    /**
     * Initialized by the stages loader on each successful parse.
     */
    public clvexpandable _stagesexpandable;
    /**
     * After a successful today's load this refers to the same List object whose items became rows.
     */
    public List _currenttaskslist;
    /**
     * Shown by the stages loader once every stage row is added, and hidden by the sellers loader
     * when it finishes.
     */
    public PanelWrapper _stagespanel;
    /**
     * Optional loading panel: every access first checks IsInitialized, so the loaders still run if
     * it was never set up.
     */
    public PanelWrapper _dealslistloadingpanel;
    /**
     * Shown after seller rows are added and again at the end of the sellers loader on every path
     * except a failed request.
     */
    public PanelWrapper _sellerspanel;
    public customlistview _stagescustomlistview1;
    public customlistview _sellerscustomlistview1;
    /**
     * Supplies the idSubscriber, API_Key and API_Secret values sent with every request.
     */
    public main _main;

    /**
     * Loads today's tasks. The inherited state field records where the flow stopped, so each
     * resume call continues from there, and -1 means finished.
     */
    public static class ResumableSub_Load_TodaysdealslistPage extends BA.ResumableSub {
        public ResumableSub_Load_TodaysdealslistPage(contracts parent) {
            // Keeps the owning contracts instance so every state can reach its list views, panels
            // and main module.
            this.parent = parent;
        }

        contracts parent;
        /**
         * Held across the wait. When the sub resumes it is replaced by the job delivered in
         * result[0].
         */
        httpjob _job2;
        /**
         * Response body. An empty string skips parsing entirely.
         */
        String _strreturn = "";
        JSONParser _jp;
        List _quotes;
        /**
         * Current array item, re-wrapped as a Map on each loop step.
         */
        Map _quot;
        /**
         * Built as TaskDescription, a hyphen, then DealDescription, and cut to at most 35
         * characters.
         */
        String _description = "";
        /**
         * Row view returned by the parent and added to the today's list.
         */
        B4XViewWrapper _p;

        /**
         * Called first with state 0 to start the request, then again through the jobdone event
         * with result holding the finished job.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Runs states one after another until one returns: either the wait in state 0 or the
            // end state -1.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _job2 = new httpjob();
                            _job2._initialize(ba, "Todays", parent);
                            // Parameters are given as alternating names and values: subscriber id,
                            // API key and API secret.
                            _job2._download2("https://tasks-api.example/APITodaysTasksList.asp",
                                    new String[]{"idSubscriber", parent._main._idsubscriber, "API_Key", parent._main._api_key, "API_Secret", parent._main._api_secret});
                            // Registers this object to be resumed when _job2 raises jobdone.
                            // Setting the next state before returning makes that resume begin by
                            // collecting the job.
                            parent.__c.WaitFor("jobdone", ba, this, _job2);
                            // resumes in state 27 once the job is done
                            this.state = 27;
                            return;

                        case 1:
                            // A failed request goes straight to 25, which removes the loading
                            // indicator and shows error 467. A successful one reads the body.
                            if (_job2._success) {
                                this.state = 3;
                            } else {
                                this.state = 25;
                            }
                            if (true) break;

                        case 3:
                            this.state = 4;
                            _strreturn = "";
                            parent.__c.LogImpl("038338573", _job2._getstring(), 0);
                            // The same body is logged before and after it is copied into
                            // _strreturn.
                            _strreturn = _job2._getstring();
                            parent.__c.LogImpl("038338575", _strreturn, 0);
                            if (true) break;

                        case 4:
                            // An empty body goes to 22, which only removes the loading indicator.
                            // The list keeps its old rows and no message is shown.
                            if (!_strreturn.equals("")) {
                                this.state = 6;
                            } else {
                                this.state = 22;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            if (true) break;

                        case 7:
                            // From here until state 19 or 20 resets it, any exception in parsing
                            // or row building is routed by the outer handler to state 19 instead
                            // of escaping resume.
                            this.catchState = 19;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            this.state = 10;
                            this.catchState = 19;
                            _jp = new JSONParser();
                            _jp.Initialize(_strreturn);
                            _quotes = new List();
                            // The body must be a JSON array. An object or malformed text makes
                            // NextArray throw, and control lands in state 19.
                            _quotes = _jp.NextArray();
                            parent._currenttaskslist.Initialize();
                            parent._currenttaskslist = _quotes;
                            // The expandable is set up for this list before the list is cleared
                            // and any rows are added.
                            parent._todaysexpandable._initialize(ba, parent._todayscustomlistview);
                            // Because clearing comes after parsing, a response that fails to parse
                            // leaves the previous rows on screen.
                            parent._todayscustomlistview._clear();
                            if (true) break;

                        case 10:
                            _quot = new Map();
                            // The loop position is kept in fields because each step runs as a
                            // separate pass of the switch. With three items the path is 28, 12,
                            // 13, 16, 29 three times, then index8 equals 3 and 28 moves to 17, 20,
                            // 23, 26.
                            group8 = _quotes;
                            index8 = 0;
                            groupLen8 = group8.getSize();
                            this.state = 28;
                            if (true) break;

                        case 12:
                            this.state = 13;
                            _description = "";
                            // For example, task "Call client" and deal "Deal 12" give "Call
                            // client-Deal 12", which is 19 characters and stays whole.
                            _description = BA.ObjectToString(_quot.Get((Object) ("TaskDescription"))) + "-" + BA.ObjectToString(_quot.Get((Object) ("DealDescription")));
                            if (true) break;

                        case 13:
                            this.state = 16;
                            // Only descriptions longer than 35 characters are cut. One of exactly
                            // 35 is kept whole.
                            if (_description.length() > 35) {
                                this.state = 15;
                            }
                            if (true) break;

                        case 15:
                            this.state = 16;
                            // Keeps characters 0 to 34, so a 40-character description ends up
                            // exactly 35 long.
                            _description = _description.substring((int) (0), (int) (35));
                            if (true) break;

                        case 16:
                            this.state = 29;
                            _p = new B4XViewWrapper();
                            // Passes 180 dip converted to pixels for the current screen, together
                            // with the whole item map, so the parent can build the row.
                            _p = parent._createtodaysdeallistitem((int) (0xffffff), _description, parent.__c.DipToCurrent((int) (180)), _quot);
                            // The item's id is stored through the expandable as the row's value,
                            // so each row carries the id of its task.
                            parent._todayscustomlistview._add(_p, parent._todaysexpandable._createvalue((B4XViewWrapper) _p, _quot.Get((Object) ("id"))));
                            if (true) break;

                        case 17:
                            this.state = 20;
                            if (true) break;

                        case 19:
                            this.state = 20;
                            // catchState is reset to 0 so any later exception propagates out of
                            // resume instead of looping back here.
                            this.catchState = 0;
                            // Reached only through an exception. Rows added before the failure
                            // stay in the list because it was already cleared.
                            parent._showmsgbox("Something went wrong, please try again. Error 621", "Oops!");
                            if (true) break;

                        case 20:
                            this.state = 23;
                            // The normal end of parsing also resets catchState, so an exception
                            // while releasing the job is not routed to state 19.
                            this.catchState = 0;
                            if (true) break;

                        case 22:
                            this.state = 23;
                            parent._remove_loading();
                            if (true) break;

                        case 23:
                            this.state = 26;
                            if (true) break;

                        case 25:
                            this.state = 26;
                            parent._remove_loading();
                            // Request failure path: unlike the caught-exception path it also
                            // removes the loading indicator.
                            parent._showmsgbox("Something went wrong, please try again. Error 467", "Oops!");
                            if (true) break;

                        case 26:
                            this.state = -1;
                            // Every path (rows added, caught exception, empty body, failed
                            // request) passes through here, so the job is always released before
                            // the sub ends.
                            _job2._release();
                            if (true) break;

                        case 27:
                            this.state = 1;
                            // Entered on the resume after the wait. result[0] is the finished job,
                            // and control then checks its success flag in state 1.
                            _job2 = (httpjob) result[0];
                            if (true) break;

                        case 28:
                            this.state = 17;
                            if (index8 < groupLen8) {
                                this.state = 12;
                                // The raw map from the array is wrapped in a Map so keys can be
                                // read with Get.
                                _quot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group8.Get(index8));
                            }
                            if (true) break;

                        case 29:
                            this.state = 28;
                            // Advancing the index after each added row brings control back to the
                            // bounds check in state 28.
                            index8++;
                            if (true) break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves
                    // resume. Otherwise control jumps to the handler state and the loop keeps
                    // running.
                    if (catchState == 0) throw e;
                    state = catchState;
                    // Stores the exception so it is available as the last exception while the
                    // handler state runs.
                    ba.setLastException(e);
                }
            }
        }

        /**
         * Loop iterator state for the array walk, kept as fields for the reason given at the loop
         * setup.
         */
        BA.IterableList group8;
        int index8;
        int groupLen8;
    }

    /**
     * Loads stage names into _stagescustomlistview1, shows the stages panel, then hides the
     * loading panel.
     */
    public static class ResumableSub_Load_Stages extends BA.ResumableSub {
        public ResumableSub_Load_Stages(contracts parent) {
            this.parent = parent;
        }

        contracts parent;
        httpjob _job2;
        String _strreturn = "";
        JSONParser _jp;
        List _quotes;
        Map _quot;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _job2 = new httpjob();
                            _job2._initialize(ba, "Stages", parent);
                            // Same credentials as the other loaders, sent to the stages endpoint.
                            _job2._download2("https://tasks-api.example/APIStages.asp",
                                    new String[]{"idSubscriber", parent._main._idsubscriber, "API_Key", parent._main._api_key, "API_Secret", parent._main._api_secret});
                            parent.__c.WaitFor("jobdone", ba, this, _job2);
                            // resumes in state 26 once the job is done
                            this.state = 26;
                            return;

                        case 1:
                            // A failed request goes to 24, which shows error 440. That path ends
                            // without hiding the loading panel.
                            if (_job2._success) {
                                this.state = 3;
                            } else {
                                this.state = 24;
                            }
                            if (true) break;

                        case 3:
                            this.state = 4;
                            _strreturn = "";
                            parent.__c.LogImpl("013697044", _job2._getstring(), 0);
                            _strreturn = _job2._getstring();
                            parent.__c.LogImpl("013697048", _strreturn, 0);
                            if (true) break;

                        case 4:
                            // Unlike the today's and overdue loaders, an empty body here shows
                            // error 439 before the loading panel is hidden.
                            if (!_strreturn.equals("")) {
                                this.state = 6;
                            } else {
                                this.state = 18;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            if (true) break;

                        case 7:
                            // Exceptions during parsing or row adding are routed to state 15 and
                            // error 617.
                            this.catchState = 15;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            this.state = 10;
                            this.catchState = 15;
                            _jp = new JSONParser();
                            _jp.Initialize(_strreturn);
                            _quotes = new List();
                            _quotes = _jp.NextArray();
                            // The expandable is initialized against _dealdetaillistview, while the
                            // rows are added to _stagescustomlistview1.
                            parent._stagesexpandable._initialize(ba, parent._dealdetaillistview);
                            parent._stagescustomlistview1._clear();
                            if (true) break;

                        case 10:
                            _quot = new Map();
                            group8 = _quotes;
                            index8 = 0;
                            groupLen8 = group8.getSize();
                            this.state = 27;
                            if (true) break;

                        case 12:
                            this.state = 28;
                            parent.__c.LogImpl("013697064", "Stage: " + BA.ObjectToString(_quot.Get((Object) ("Stage"))), 0);
                            // Each row shows the Stage value as text and carries the item's id as
                            // its value.
                            parent._stagescustomlistview1._addtextitem(_quot.Get((Object) ("Stage")), _quot.Get((Object) ("id")));
                            if (true) break;

                        case 13:
                            this.state = 16;
                            // Reached only after the whole array is added, so a mid-loop exception
                            // skips showing the panel.
                            parent._stagespanel.setVisible(true);
                            if (true) break;

                        case 15:
                            this.state = 16;
                            this.catchState = 0;
                            parent._showmsgbox("Something went wrong, please try again. Error 617", "Oops!");
                            if (true) break;

                        case 16:
                            this.state = 19;
                            // Resetting catchState here stops an exception in the panel or release
                            // steps from looping back to state 15.
                            this.catchState = 0;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 439", "Oops!");
                            if (true) break;

                        case 19:
                            this.state = 22;
                            // Parsed, caught and empty-body paths all meet here. The loading panel
                            // is hidden only if it was initialized.
                            if (parent._dealslistloadingpanel.IsInitialized()) {
                                this.state = 21;
                            }
                            if (true) break;

                        case 21:
                            this.state = 22;
                            parent._dealslistloadingpanel.setVisible(false);
                            if (true) break;

                        case 22:
                            this.state = 25;
                            if (true) break;

                        case 24:
                            this.state = 25;
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 440", "Oops!");
                            if (true) break;

                        case 25:
                            this.state = -1;
                            // Reached from both the success and failed-request branches, so the
                            // job is released before the sub ends.
                            _job2._release();
                            if (true) break;

                        case 26:
                            this.state = 1;
                            // Resume entry after the wait: takes the finished job from result[0]
                            // and checks it in state 1.
                            _job2 = (httpjob) result[0];
                            if (true) break;

                        case 27:
                            this.state = 13;
                            if (index8 < groupLen8) {
                                this.state = 12;
                                // Wraps the current array element as a Map, the same way as the
                                // other loaders.
                                _quot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group8.Get(index8));
                            }
                            if (true) break;

                        case 28:
                            this.state = 27;
                            index8++;
                            if (true) break;
                    }
                } catch (Exception e) {
                    // Exceptions occurring while catchState is 0, such as those in the request or
                    // panel steps, propagate to the caller.
                    if (catchState == 0) throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }

        BA.IterableList group8;
        int index8;
        int groupLen8;
    }

    /**
     * Loads seller names into _sellerscustomlistview1 and swaps the stages panel for the sellers
     * panel.
     */
    public static class ResumableSub_Load_Sellers extends BA.ResumableSub {
        public ResumableSub_Load_Sellers(contracts parent) {
            this.parent = parent;
        }

        contracts parent;
        httpjob _job2;
        String _strreturn = "";
        JSONParser _jp;
        List _quotes;
        Map _quot;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            // State 0 does no work. The request starts at state 4, after the
                            // optional loading panel is shown.
                            this.state = 1;
                            if (true) break;

                        case 1:
                            this.state = 4;
                            // Shows the loading panel before the request only if it has been
                            // initialized.
                            if (parent._dealslistloadingpanel.IsInitialized()) {
                                this.state = 3;
                            }
                            if (true) break;

                        case 3:
                            this.state = 4;
                            parent._dealslistloadingpanel.setVisible(true);
                            if (true) break;

                        case 4:
                            this.state = 5;
                            _job2 = new httpjob();
                            _job2._initialize(ba, "Sellers", parent);
                            _job2._download2("https://tasks-api.example/APIUsers.asp",
                                    new String[]{"idSubscriber", parent._main._idsubscriber, "API_Key", parent._main._api_key, "API_Secret", parent._main._api_secret});
                            // The wait resumes in state 30, which collects the job and moves to
                            // the success check in state 5.
                            parent.__c.WaitFor("jobdone", ba, this, _job2);
                            // resumes in state 30 once the job is done
                            this.state = 30;
                            return;

                        case 5:
                            if (_job2._success) {
                                this.state = 7;
                            } else {
                                this.state = 28;
                            }
                            if (true) break;

                        case 7:
                            this.state = 8;
                            _strreturn = "";
                            // This loader reads the body without logging it.
                            _strreturn = _job2._getstring();
                            if (true) break;

                        case 8:
                            // An empty body goes to 22 and shows error 437.
                            if (!_strreturn.equals("")) {
                                this.state = 10;
                            } else {
                                this.state = 22;
                            }
                            if (true) break;

                        case 10:
                            this.state = 11;
                            if (true) break;

                        case 11:
                            // Exceptions during parsing or row adding are routed to state 19 and
                            // error 616.
                            this.catchState = 19;
                            this.state = 13;
                            if (true) break;

                        case 13:
                            this.state = 14;
                            this.catchState = 19;
                            _jp = new JSONParser();
                            _jp.Initialize(_strreturn);
                            _quotes = new List();
                            _quotes = _jp.NextArray();
                            // The sellers list is cleared only after the body parses as an array.
                            parent._sellerscustomlistview1._clear();
                            if (true) break;

                        case 14:
                            _quot = new Map();
                            group8 = _quotes;
                            index8 = 0;
                            groupLen8 = group8.getSize();
                            this.state = 31;
                            if (true) break;

                        case 16:
                            this.state = 32;
                            // Each row shows the Name value and carries the item's id.
                            parent._sellerscustomlistview1._addtextitem(_quot.Get((Object) ("Name")), _quot.Get((Object) ("id")));
                            if (true) break;

                        case 17:
                            this.state = 20;
                            // Shown once every seller row has been added.
                            parent._sellerspanel.setVisible(true);
                            if (true) break;

                        case 19:
                            this.state = 20;
                            this.catchState = 0;
                            parent._showmsgbox("Something went wrong, please try again. Error 616", "Oops!");
                            if (true) break;

                        case 20:
                            this.state = 23;
                            this.catchState = 0;
                            if (true) break;

                        case 22:
                            this.state = 23;
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 437", "Oops!");
                            if (true) break;

                        case 23:
                            this.state = 26;
                            // The parsed, caught and empty-body paths all hide the loading panel
                            // here if it is initialized.
                            if (parent._dealslistloadingpanel.IsInitialized()) {
                                this.state = 25;
                            }
                            if (true) break;

                        case 25:
                            this.state = 26;
                            parent._dealslistloadingpanel.setVisible(false);
                            if (true) break;

                        case 26:
                            this.state = 29;
                            // Reached on those same three paths, so even after error 616 or 437
                            // the stages panel is hidden and the sellers panel is shown. Only a
                            // failed request skips this.
                            parent._stagespanel.setVisible(false);
                            parent._sellerspanel.setVisible(true);
                            if (true) break;

                        case 28:
                            this.state = 29;
                            parent._remove_loading();
                            // A failed request shows error 438 and leaves both panels as they
                            // were.
                            parent._showmsgbox("Something went wrong, please try again. Error 438", "Oops!");
                            if (true) break;

                        case 29:
                            this.state = -1;
                            // Both the success and failure branches end here, releasing the job.
                            _job2._release();
                            if (true) break;

                        case 30:
                            this.state = 5;
                            // Resume entry: takes the finished job from result[0] and continues at
                            // the success check in state 5.
                            _job2 = (httpjob) result[0];
                            if (true) break;

                        case 31:
                            this.state = 17;
                            if (index8 < groupLen8) {
                                this.state = 16;
                                // Wraps the current array element as a Map before its Name and id
                                // are read.
                                _quot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group8.Get(index8));
                            }
                            if (true) break;

                        case 32:
                            this.state = 31;
                            index8++;
                            if (true) break;
                    }
                } catch (Exception e) {
                    // Exceptions occurring while catchState is 0 propagate to the caller.
                    if (catchState == 0) throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }

        BA.IterableList group8;
        int index8;
        int groupLen8;
    }

    /**
     * Follows the same flow as the today's loader, but uses the overdue endpoint, list and
     * expandable, and error codes 622 and 469. Its loop fields are named group10.
     */
    public static class ResumableSub_Load_OverduedealslistPage extends BA.ResumableSub {
        public ResumableSub_Load_OverduedealslistPage(contracts parent) {
            this.parent = parent;
        }

        contracts parent;
        httpjob _job2;
        String _strreturn = "";
        JSONParser _jp;
        List _quotes;
        Map _quot;
        String _description = "";
        B4XViewWrapper _p;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _job2 = new httpjob();
                            _job2._initialize(ba, "Overdue", parent);
                            // Same credentials as the other loaders, sent to the overdue endpoint.
                            _job2._download2("https://tasks-api.example/APIOverdueTasksList.asp",
                                    new String[]{"idSubscriber", parent._main._idsubscriber, "API_Key", parent._main._api_key, "API_Secret", parent._main._api_secret});
                            // Registers for the job's jobdone event. The following state change
                            // makes the resume collect the job first.
                            parent.__c.WaitFor("jobdone", ba, this, _job2);
                            // resumes in state 27 once the job is done
                            this.state = 27;
                            return;

                        case 1:
                            // A failed request goes to 25, which removes the loading indicator and
                            // shows error 469.
                            if (_job2._success) {
                                this.state = 3;
                            } else {
                                this.state = 25;
                            }
                            if (true) break;

                        case 3:
                            this.state = 4;
                            _strreturn = "";
                            parent.__c.LogImpl("038404110", _job2._getstring(), 0);
                            _strreturn = _job2._getstring();
                            parent.__c.LogImpl("038404112", _strreturn, 0);
                            if (true) break;

                        case 4:
                            // An empty body only removes the loading indicator, leaving the
                            // overdue list unchanged and showing no message.
                            if (!_strreturn.equals("")) {
                                this.state = 6;
                            } else {
                                this.state = 22;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            if (true) break;

                        case 7:
                            // Parsing and row-building exceptions are routed from here to state 19
                            // and error 622.
                            this.catchState = 19;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            this.state = 10;
                            this.catchState = 19;
                            _jp = new JSONParser();
                            _jp.Initialize(_strreturn);
                            _quotes = new List();
                            // A non-array or malformed body throws here, before the list is
                            // cleared.
                            _quotes = _jp.NextArray();
                            parent._overdueexpandable._initialize(ba, parent._overduecustomlistview);
                            // Clearing only after a successful parse keeps the old overdue rows
                            // when the response is bad.
                            parent._overduecustomlistview._clear();
                            if (true) break;

                        case 10:
                            _quot = new Map();
                            group10 = _quotes;
                            index10 = 0;
                            groupLen10 = group10.getSize();
                            this.state = 28;
                            if (true) break;

                        case 12:
                            this.state = 13;
                            _description = "";
                            // Built the same way as the today's description, as task text, hyphen,
                            // deal text.
                            _description = BA.ObjectToString(_quot.Get((Object) ("TaskDescription"))) + "-" + BA.ObjectToString(_quot.Get((Object) ("DealDescription")));
                            if (true) break;

                        case 13:
                            this.state = 16;
                            // For example, a 50-character description is cut to characters 0 to
                            // 34. One of 35 or fewer characters is kept as is.
                            if (_description.length() > 35) {
                                this.state = 15;
                            }
                            if (true) break;

                        case 15:
                            this.state = 16;
                            _description = _description.substring((int) (0), (int) (35));
                            if (true) break;

                        case 16:
                            this.state = 29;
                            _p = new B4XViewWrapper();
                            // Passes 180 dip converted to pixels and the item map so the parent
                            // can build the overdue row.
                            _p = parent._createoverduedeallistitem((int) (0xffffff), _description, (int) (parent.__c.DipToCurrent((int) 180)), _quot);
                            // Stores the item's id through the overdue expandable as the row's
                            // value.
                            parent._overduecustomlistview._add(_p, parent._overdueexpandable._createvalue((B4XViewWrapper) _p, _quot.Get((Object) ("id"))));
                            if (true) break;

                        case 17:
                            this.state = 20;
                            if (true) break;

                        case 19:
                            this.state = 20;
                            this.catchState = 0;
                            // Rows added before the exception remain, since the list was already
                            // cleared.
                            parent._showmsgbox("Something went wrong, please try again. Error 622", "Oops!");
                            if (true) break;

                        case 20:
                            this.state = 23;
                            this.catchState = 0;
                            if (true) break;

                        case 22:
                            this.state = 23;
                            // The empty-body path removes the loading indicator and rejoins the
                            // common end.
                            parent._remove_loading();
                            if (true) break;

                        case 23:
                            this.state = 26;
                            if (true) break;

                        case 25:
                            this.state = 26;
                            // Request failure path, reached when the job's success flag is false.
                            parent._remove_loading();
                            parent._showmsgbox("Something went wrong, please try again. Error 469", "Oops!");
                            if (true) break;

                        case 26:
                            this.state = -1;
                            // All paths converge here, so the job is released before the sub ends.
                            _job2._release();
                            if (true) break;

                        case 27:
                            this.state = 1;
                            // Resume entry after the wait: result[0] holds the finished job.
                            _job2 = (httpjob) result[0];
                            if (true) break;

                        case 28:
                            this.state = 17;
                            // Once index10 reaches the array size, control moves to 17 and then to
                            // the shared end states.
                            if (index10 < groupLen10) {
                                this.state = 12;
                                _quot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group10.Get(index10));
                            }
                            if (true) break;

                        case 29:
                            this.state = 28;
                            index10++;
                            if (true) break;
                    }
                } catch (Exception e) {
                    // Same rule as the other loaders: rethrow when no handler is active, otherwise
                    // jump to the handler and record the exception.
                    if (catchState == 0) throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }

        /**
         * Iterator state for the overdue array walk, kept as fields between passes of the switch.
         */
        BA.IterableList group10;
        int index10;
        int groupLen10;
    }

}
