/*
 * Handles the events of a contracts screen and routes each one to the list, panel or loader it
 * drives. Search text in the deals box goes through a one-second Timer that clears the seller,
 * stage and sort filters before reloading deals. Tapping a contract stores its id in
 * main._currentcontractid, which _fillcurrentdocumentviwlist then uses to pick that contract's
 * documents from each folder. Background-check data, a tree of maps and lists, is walked by three
 * mutually recursive methods that share the _backgroundbranchid and _backgroundleafid counters.
 * Many handlers only start a resumable sub with resume(ba, null), so their work can finish after
 * the handler returns.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public customlistview _documentslistview = null;
    public PanelWrapper _documentspnl = null;
    public List _currentfolderslist = null;
    public List _currentdocumentslist = null;
    /**
     * Each expandable tracks the open or closed state of rows in its list and is switched by the
     * matching item-click handler.
     */
    public clvexpandable _futureexpandable = null;
    public clvexpandable _dealdetailexpandable = null;
    public clvexpandable _backgroundexpandable = null;
    /**
     * Set to false by both fill-form handlers before document fields are requested, so the field
     * flow runs in its non-MLS mode.
     */
    public boolean _ismlscontract = false;
    public PanelWrapper _documentsmenupnl = null;
    public PanelWrapper _blurdocumentspnl = null;
    public PanelWrapper _dealslistloadingpanel = null;
    /**
     * Holds the latest search text until the autocomplete timer fires; an empty value makes the
     * tick do nothing but stop the timer.
     */
    public String _dealssearchstr = "";
    public String _idstage = "";
    public String _idseller = "";
    public String _sortby = "";
    public Timer _dealsautocompletetimer = null;
    public customlistview _contactslistview = null;
    public PanelWrapper _editaddpersonpnl = null;
    public PanelWrapper _contractpeoplepnl = null;
    public PanelWrapper _searchpersonpnll = null;
    /**
     * _personpanely is the y where the current drag on the contact panel began; while both
     * coordinates are zero the next touch records a new anchor.
     */
    public float _personpanelx = 0.0F;
    public float _personpanely = 0.0F;
    public Timer _contactpanelmovingtimer = null;
    /**
     * Target top for the contact panel, computed in the touch handler and set before the moving
     * timer is started.
     */
    public float _newcontactpaneltop = 0.0F;
    public customlistview _backgroundchecklistview = null;
    /**
     * Running ids shared by the background methods: branch grows by one per nested map rendered,
     * leaf by one per string value.
     */
    public int _backgroundbranchid = 0;
    public int _backgroundleafid = 0;
    /**
     * Pages of 20 contracts counted as loaded; the visible-range handler compares against this to
     * decide when to fetch the next page.
     */
    public int _lastpageloaded = 0;
    public PanelWrapper _logviewpnl = null;
    public main _main = null;

    /**
     * Every DayLblN handler passes its own number N to _showcalendardatetasks, so the handlers
     * differ only in that argument.
     */
    public String _daylbl23_click() throws Exception {
        _showcalendardatetasks(23);
        return "";
    }

    public String _daylbl24_click() throws Exception {
        _showcalendardatetasks(24);
        return "";
    }

    public String _daylbl25_click() throws Exception {
        _showcalendardatetasks(25);
        return "";
    }

    public String _daylbl26_click() throws Exception {
        _showcalendardatetasks(26);
        return "";
    }

    public String _daylbl27_click() throws Exception {
        _showcalendardatetasks(27);
        return "";
    }

    public String _daylbl28_click() throws Exception {
        _showcalendardatetasks(28);
        return "";
    }

    public String _daylbl29_click() throws Exception {
        _showcalendardatetasks(29);
        return "";
    }

    public String _daylbl3_click() throws Exception {
        _showcalendardatetasks(3);
        return "";
    }

    public String _daylbl30_click() throws Exception {
        _showcalendardatetasks(30);
        return "";
    }

    public String _daylbl31_click() throws Exception {
        _showcalendardatetasks(31);
        return "";
    }

    public String _daylbl32_click() throws Exception {
        _showcalendardatetasks(32);
        return "";
    }

    public String _daylbl33_click() throws Exception {
        _showcalendardatetasks(33);
        return "";
    }

    public String _daylbl34_click() throws Exception {
        _showcalendardatetasks(34);
        return "";
    }

    public String _daylbl35_click() throws Exception {
        _showcalendardatetasks(35);
        return "";
    }

    public String _daylbl36_click() throws Exception {
        _showcalendardatetasks(36);
        return "";
    }

    public String _daylbl37_click() throws Exception {
        _showcalendardatetasks(37);
        return "";
    }

    public String _daylbl38_click() throws Exception {
        _showcalendardatetasks(38);
        return "";
    }

    public String _daylbl39_click() throws Exception {
        _showcalendardatetasks(39);
        return "";
    }

    public String _daylbl4_click() throws Exception {
        _showcalendardatetasks(4);
        return "";
    }

    public String _daylbl40_click() throws Exception {
        _showcalendardatetasks(40);
        return "";
    }

    public String _daylbl41_click() throws Exception {
        _showcalendardatetasks(41);
        return "";
    }

    public String _daylbl42_click() throws Exception {
        _showcalendardatetasks(42);
        return "";
    }

    public String _daylbl5_click() throws Exception {
        _showcalendardatetasks(5);
        return "";
    }

    public String _daylbl6_click() throws Exception {
        _showcalendardatetasks(6);
        return "";
    }

    public String _daylbl7_click() throws Exception {
        _showcalendardatetasks(7);
        return "";
    }

    public String _daylbl8_click() throws Exception {
        _showcalendardatetasks(8);
        return "";
    }

    public String _daylbl9_click() throws Exception {
        _showcalendardatetasks(9);
        return "";
    }

    /**
     * Expands or collapses the tapped deal-detail row, keyed by its index in the list.
     */
    public String _dealdetaillistview_itemclick(int index, Object value) throws Exception {
        _dealdetailexpandable._toggleitem(index);
        return "";
    }

    /**
     * The timer acts as a one-shot delay: it disables itself on every tick, so a search loads once
     * per burst of typing.
     */
    public String _dealsautocompletetimer_tick() throws Exception {
        // A new text search drops any seller, stage or sort filter so results depend on the text
        // alone.
        if (!_dealssearchstr.equals("")) {
            _idseller = "";
            _idstage = "";
            _sortby = "";
            _load_dealslistpanel();
        }
        _dealsautocompletetimer.setEnabled(false);
        return "";
    }

    public String _dealslist_remove_loading() throws Exception {
        // Hiding is skipped while the loading panel wrapper has not been initialized.
        if (_dealslistloadingpanel.IsInitialized()) {
            _dealslistloadingpanel.setVisible(false);
        }
        return "";
    }

    public String _dealstextsearch_textchanged(String oldText, String newText) throws Exception {
        // Typing more than two characters restarts the one-second autocomplete delay
        if (newText.length() > 2 && oldText.length() < newText.length()) {
            // Example: going from "ab" to "abc" passes both tests and restarts the delay, while
            // deleting from "abcd" to "abc" fails the second test and starts no search.
            _show_loading();
            // Disabling before re-initializing restarts the countdown, so only a pause of one
            // second after the last keystroke triggers a load.
            _dealsautocompletetimer.setEnabled(false);
            _dealsautocompletetimer.Initialize(ba, "DealsAutoCompleteTimer", 1000L);
            _dealsautocompletetimer.setEnabled(true);
            _dealssearchstr = newText;
        } else if (newText.equals("")) {
            _show_loading();
            _dealssearchstr = "";
            _idseller = "";
            _idstage = "";
            _sortby = "";
            _load_dealslistpanel();
        }
        return "";
    }

    /**
     * Starts the resumable sub and returns immediately; the summary work runs inside that sub.
     */
    public void _dealsummarytext_click() throws Exception {
        new ResumableSub_DealSummaryText_Click(this).resume(ba, null);
    }

    /**
     * Converts escaped JSON text into display text: both break tag forms become a carriage return
     * (Chr 13), escaped quotes and backslashes are unescaped, escaped r and n become Chr 13 and
     * Chr 10, and bold tags are removed. Example: a\"b<br>c\nd becomes a"b, CR, c, LF, d.
     */
    public String _decodejson(String text) throws Exception {
        String withoutBreakTags = text.replace("<br/>", BA.ObjectToString(Character.valueOf(Common.Chr(13))));
        String unescaped = withoutBreakTags.replace("<br>", BA.ObjectToString(Character.valueOf(Common.Chr(13))))
                .replace("\\\"", "\"")
                .replace("\\\\", "\\");
        String withCarriageReturns = unescaped.replace("\\r", BA.ObjectToString(Character.valueOf(Common.Chr(13))));
        return withCarriageReturns.replace("\\n", BA.ObjectToString(Character.valueOf(Common.Chr(10)))).replace("<b>", "")
                .replace("<b/>", "").replace("</b>", "");
    }

    /**
     * Adds a header row with the list's title, then renders each element as a map under a fresh
     * branch id.
     */
    public String _displaybackgroundlist(String title, List items, int branchId) throws Exception {
        new List().Initialize();
        new B4XViewWrapper();
        B4XViewWrapper header = _createbackgroundheaderitem(title, Common.DipToCurrent(200));
        _backgroundchecklistview._add(header, _backgroundexpandable._createvalue(header, title));
        new Map();
        int size = items.getSize();
        for (int index = 0; index < size; index++) {
            // Each element must be a map; any other element makes this cast throw, which is caught
            // by the per-key handler when this method is reached from _displaybackgroundmap.
            Map item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) items.Get(index));
            if (_backgroundbranchid != 0) {
                String parentBranch = "Branch " + BA.NumberToString(branchId);
                String nextBranch = "Branch " + BA.NumberToString(_backgroundbranchid + 1);
            }
            // Incrementing before the call gives every rendered map a new, increasing branch id.
            _backgroundbranchid++;
            _displaybackgroundmap(title, item, _backgroundbranchid);
        }
        return "";
    }

    /**
     * Adds a row for the map when _createbackgrounditem returns an initialized view, then walks
     * its keys: strings become values, nested maps recurse here, and lists go to
     * _displaybackgroundlist. Example from zero counters: {a:"x", b:{c:"y"}} gives a leaf 1, b
     * branch 1, then c leaf 2.
     */
    public String _displaybackgroundmap(String title, Map values, int branchId) throws Exception {
        new B4XViewWrapper();
        B4XViewWrapper item = _createbackgrounditem(values, title, Common.DipToCurrent(200));
        if (item.IsInitialized()) {
            _backgroundchecklistview._add(item, _backgroundexpandable._createvalue(item, title));
        }
        new Map();
        BA.IterableList keys = values.Keys();
        int size = keys.getSize();
        for (int index = 0; index < size; index++) {
            String key = BA.ObjectToString(keys.Get(index));
            // The try covers one key at a time, so an exception while rendering a key is logged
            // and the loop goes on with the next key.
            try {
                // A null value matches none of the instanceof tests and is passed over without a
                // row.
                if (values.Get(key) instanceof String) {
                    _displaybackgroundvalue(key, BA.ObjectToString(values.Get(key)));
                } else if (values.Get(key) instanceof Map.MyMap) {
                    Common.LogImpl("041943064", "Map:" + key, 0);
                    new Map();
                    Map child = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) values.Get(key));
                    if (_backgroundbranchid != 0) {
                        String parentBranch = "Branch " + BA.NumberToString(branchId);
                        String nextBranch = "Branch " + BA.NumberToString(_backgroundbranchid + 1);
                    }
                    _backgroundbranchid++;
                    _displaybackgroundmap(key, child, _backgroundbranchid);
                } else if (values.Get(key) instanceof java.util.List) {
                    Common.LogImpl("041943086", "List:" + key, 0);
                    new List().Initialize();
                    // The current branch id is passed unchanged; the list method increments it
                    // once per element it renders.
                    _displaybackgroundlist(key,
                            (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) values.Get(key)),
                            _backgroundbranchid);
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("041943095", "Null Value?", 0);
            }
        }
        return "";
    }

    /**
     * Logs the pair and advances the leaf counter; the row for a value is not added by this
     * method.
     */
    public String _displaybackgroundvalue(String key, String value) throws Exception {
        Common.LogImpl("042074114", key + " :" + value, 0);
        if (_backgroundleafid != 0) {
            String nextLeaf = "Leaf " + BA.NumberToString(_backgroundleafid + 1);
        }
        _backgroundleafid++;
        String currentBranch = "Branch " + BA.NumberToString(_backgroundbranchid);
        return "";
    }

    public void _displaycontractpeople() throws Exception {
        new ResumableSub_DisplayContractPeople(this).resume(ba, null);
    }

    public void _displayform() throws Exception {
        new ResumableSub_DisplayForm(this).resume(ba, null);
    }

    public void _complete(int result) throws Exception {}

    public String _documentslistview_itemclick(int index, Object value) throws Exception {
        return "";
    }

    public String _documentslistview_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
        return "";
    }

    /**
     * The blur panel is made to match the menu, so it is shown exactly while the menu is open.
     */
    public String _documentsmenubtn_click() throws Exception {
        _documentsmenupnl.setVisible(Common.Not(_documentsmenupnl.getVisible()));
        boolean visible = _documentsmenupnl.getVisible();
        if (visible) {
            _blurdocumentspnl.setVisible(true);
        } else {
            _blurdocumentspnl.setVisible(false);
        }
        return "";
    }

    /**
     * The first touch stores y as the drag anchor; later touches measure from it and, past 30 px
     * either way, set a new top and start a 1 ms timer. Example: anchor 100 and y 140 give a delta
     * of 40, so a panel at top 200 targets 240.
     */
    public String _editaddpersonpnl_touch(int action, float x, float y) throws Exception {
        if (_personpanelx == 0.0F && _personpanely == 0.0F) {
            _personpanely = y;
        } else {
            float deltaY = y - _personpanely;
            // Move the panel only when the drag exceeds the threshold in either direction
            if (deltaY > 30.0F || deltaY < -30.0F) {
                _newcontactpaneltop = _editaddpersonpnl.getTop() + deltaY;
                _contactpanelmovingtimer.Initialize(ba, "ContactPanelMovingTimer", 1L);
                _contactpanelmovingtimer.setEnabled(true);
            }
            if (deltaY == _editaddpersonpnl.getTop()) {
                _personpanely = 0.0F;
            }
        }
        return "";
    }

    /**
     * Works out which contacts row holds the tapped label from the event sender, so it must be
     * raised by a view inside a contacts list item.
     */
    public String _editcontactlbl_click() throws Exception {
        customlistview contactsList = _contactslistview;
        B4XViewWrapper sender = new B4XViewWrapper();
        int index = contactsList._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(sender,
                Common.Sender(ba)));
        // The row's stored value is passed on as text to _updatecontact.
        String value = BA.ObjectToString(_contactslistview._getvalue(index));
        Common.LogImpl("039649286", "Value: " + value, 0);
        _updatecontact(value);
        return "";
    }

    public String _editteammemberbtn_click() throws Exception {
        _showmsgbox("Please visit portal.example to modify team members.", "Team Member");
        return "";
    }

    /**
     * Closes the menu, blur, people and log panels, then calls _share.
     */
    public String _emailpnl_click() throws Exception {
        _documentsmenupnl.setVisible(false);
        _blurdocumentspnl.setVisible(false);
        _contractpeoplepnl.setVisible(false);
        _logviewpnl.setVisible(false);
        _share();
        return "";
    }

    /**
     * Pressing Enter in the email box hides the person-search panel.
     */
    public String _emailtxt_enterpressed() throws Exception {
        _searchpersonpnll.setVisible(false);
        return "";
    }

    public String _emailtxt_focuschanged(boolean hasFocus) throws Exception {
        return "";
    }

    public void _emailtxt_textchanged(String oldText, String newText) throws Exception {
        new ResumableSub_EmailTxt_TextChanged(this, oldText, newText).resume(ba, null);
    }

    public void _fillcontractdocnamelbl_click() throws Exception {
        new ResumableSub_FillContractDocNameLbl_Click(this).resume(ba, null);
    }

    /**
     * Like the other SyviRen wrappers, this captures its arguments in a resumable sub and
     * returns before the sub's work is done, so callers cannot read its results on return.
     */
    public void _syviren_contracts_postchanges(long contractId, String changes) throws Exception {
        new ResumableSub_SyviRen_Contracts_PostChanges(this, contractId, changes).resume(ba, null);
    }

    public void _syviren_createnewcontract(String first, String second, String third) throws Exception {
        new ResumableSub_SyviRen_CreateNewContract(this, first, second, third).resume(ba, null);
    }

    public void _syviren_emaildocuments(String first, String second, String third) throws Exception {
        new ResumableSub_SyviRen_EmailDocuments(this, first, second, third).resume(ba, null);
    }

    public void _syviren_getcontractdetail(long contractId) throws Exception {
        new ResumableSub_SyviRen_GetcontractDetail(this, contractId).resume(ba, null);
    }

    public void _syviren_getcontracts(int page, String search) throws Exception {
        new ResumableSub_SyviRen_Getcontracts(this, page, search).resume(ba, null);
    }

    public void _syviren_getdocuemntfields(long contractId) throws Exception {
        new ResumableSub_SyviRen_GetDocuemntFields(this, contractId).resume(ba, null);
    }

    public void _syviren_gettemplates() throws Exception {
        new ResumableSub_SyviRen_GetTemplates(this).resume(ba, null);
    }

    /**
     * Opens the new-contract web page through a VIEW intent instead of an in-app screen.
     */
    public String _fillcontractsbtn_click() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.VIEW", "https://portal.example/Dashboard/my/contract/new-contract");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    public String _fillcontractslistview_itemclick(int index, Object value) throws Exception {
        // The id is passed here as text and stored in main._currentcontractid only afterwards, so
        // code run synchronously from _show_contractdocuments that reads the global still sees the
        // earlier id.
        _show_contractdocuments(BA.ObjectToString(value));
        main._currentcontractid = BA.ObjectToLongNumber(value);
        return "";
    }

    public String _fillcontractslistview_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
        // Contracts are loaded 20 per page; fetch the next page once the last loaded item is visible
        if (lastIndex == _lastpageloaded * 20 - 1) {
            // The test is exact equality: with three pages loaded only a last visible index of 59
            // fetches page 4, and with none loaded the target is -1, which never matches.
            _syviren_getcontracts(_lastpageloaded + 1, "");
        }
        return "";
    }

    public String _fillcontractswebsitebtn_click() throws Exception {
        return "";
    }

    /**
     * Rebuilds the documents list: for each folder in _currentfolderslist it adds a folder row
     * keyed by the folder id, then rows for that folder's documents that belong to the current
     * contract and are not archived, and finally shows the list.
     */
    public String _fillcurrentdocumentviwlist() throws Exception {
        _show_loading();
        _documentslistview._clear();
        new Map();
        BA.IterableList folders = _currentfolderslist;
        int folderCount = folders.getSize();
        for (int folderIndex = 0; folderIndex < folderCount; folderIndex++) {
            Map folder = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) folders.Get(folderIndex));
            // Overwritten for every folder, so after the loop this field holds the documents of
            // the last folder only.
            _currentdocumentslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) folder.Get("documents"));
            customlistview documentsList = _documentslistview;
            B4XViewWrapper folderView = new B4XViewWrapper();
            int width = _documentspnl.getWidth();
            documentsList._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(folderView,
                    _contractsdocumentcreatefolderitem(folder, width, Common.DipToCurrent(60)).getObject()), folder.Get("id"));
            new Map();
            BA.IterableList documents = _currentdocumentslist;
            int documentCount = documents.getSize();
            for (int documentIndex = 0; documentIndex < documentCount; documentIndex++) {
                Map document = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) documents.Get(documentIndex));
                String contractId = BA.ObjectToString(document.Get("contractID"));
                // Ids are compared as strings, so the document's contractID must print the same
                // way as the long in main._currentcontractid.
                if (contractId.equals(BA.NumberToString(main._currentcontractid))) {
                    Object isArchived = document.Get("isArchived");
                    // Every matching document map must carry isArchived; a row is added unless its
                    // value equals Boolean true.
                    if (!isArchived.equals(true)) {
                        customlistview documentsList2 = _documentslistview;
                        B4XViewWrapper documentView = new B4XViewWrapper();
                        int documentWidth = _documentspnl.getWidth();
                        documentsList2._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(documentView,
                                _contractsdocumentcreatelistitem(document, documentWidth, Common.DipToCurrent(60)).getObject()),
                                document.Get("contract_DocumentID"));
                    }
                }
            }
        }
        _showcontractdocumentslist();
        return "";
    }

    public String _fillformbtn_click() throws Exception {
        // Clears the MLS flag before fields are requested for the contract currently stored in
        // main.
        _ismlscontract = false;
        _syviren_getdocuemntfields(main._currentcontractid);
        return "";
    }

    /**
     * Same request as the fill-form button, but it also closes the menu, blur and people panels
     * first.
     */
    public String _fillformpnl_click() throws Exception {
        _documentsmenupnl.setVisible(false);
        _blurdocumentspnl.setVisible(false);
        _ismlscontract = false;
        _contractpeoplepnl.setVisible(false);
        _syviren_getdocuemntfields(main._currentcontractid);
        return "";
    }

    public String _formfieldllbl_click() throws Exception {
        // Only the exact, case-sensitive roles "Owner" and "Admin" reach the template selection;
        // every other role gets the message and stops here.
        if (!main._teamrole.equals("Owner")) {
            if (!main._teamrole.equals("Admin")) {
                _showmsgbox("Only Account owner and Administrators can view MLS Auto-Fill.", "MLS Auto-Fill Menu");
                return "";
            }
        }
        _selecttemplateformap();
        return "";
    }

    public String _formfieldselectpnl_click() throws Exception {
        // Same role check as the form-field label, applied to the panel that holds it.
        if (!main._teamrole.equals("Owner")) {
            if (!main._teamrole.equals("Admin")) {
                _showmsgbox("Only Account owner and Administrators can view MLS Auto-Fill.", "MLS Auto-Fill Menu");
                return "";
            }
        }
        _selecttemplateformap();
        return "";
    }

    public String _frommlsbtn_click() throws Exception {
        _showmlspnl();
        return "";
    }

    /**
     * Expands or collapses the tapped row through _futureexpandable.
     */
    public String _futurecustomlistview_itemclick(int index, Object value) throws Exception {
        _futureexpandable._toggleitem(index);
        return "";
    }
}
