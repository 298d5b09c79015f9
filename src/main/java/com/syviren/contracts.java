/*
 * Holds the state and event handlers for one screen-level class of the app: fields keep its
 * panels, list views, text fields, timers and current selections, and handlers act on them.
 * innerInitialize must run before anything else, because it builds the BA runtime context, fills
 * the shared method table and runs class_globals. After that, the handlers switch which panels are
 * visible, size the deal search field from the root view, fill the autocomplete contact list from
 * _contactdata records, or pass clicks on to resumable objects. Several handlers are empty and
 * only return an empty string.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the B4A runtime can dispatch named subs and events to this
 * instance through the method table kept in htSubs.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so it is shared by every instance of the class: the first instance to initialize
     * fills it, and later instances reuse the same name-to-method map.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Runs the one-time setup for an instance, and its order matters. The BA context has to exist
     * before the method table can be loaded through it. The table has to be loaded before
     * class_globals is raised, because raising it by name needs that lookup.
     */
    private void innerInitialize(BA ba) throws Exception {
        // Guards against building a second BA context if this method is called again on the same
        // instance. Even so, the class_globals step below still runs on every call.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.syviren.contracts");

            // Only the first instance reaches loadHtSubs. Every later instance passed the
            // already-filled static map into its BA constructor on the line above.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }

        }
        // In shell mode, _class_globals is found and invoked directly by reflection with a null
        // argument. Otherwise it is raised as an event through BA, which resolves it via htSubs.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", contracts.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Supplies runtime constants such as Density, which _alignchecklist uses to turn 10 into a
     * pixel offset.
     */
    public Common __c = null;
    /**
     * The root view whose width and height drive the proportional layout in _alignchecklist.
     */
    public B4XViewWrapper _root = null;
    public PanelWrapper _fillcontractslistpnl = null;
    public PanelWrapper _documentspnl = null;
    public PanelWrapper _documentviewpnl = null;
    public PanelWrapper _autocompletepnl = null;
    public PanelWrapper _countyrecordspnl = null;
    public PanelWrapper _pnlblur = null;
    public PanelWrapper _pnlleft = null;
    public PanelWrapper _settingspnl = null;
    public PanelWrapper _mlspnl = null;
    public PanelWrapper _checklistpnl = null;
    public PanelWrapper _checklistmenupnl = null;
    public PanelWrapper _blurchecklistpnl = null;
    public PanelWrapper _contactspnl = null;
    public PanelWrapper _templatespnl = null;
    public PanelWrapper _calendarpnl = null;
    public PanelWrapper _futurepnl = null;
    public PanelWrapper _overduepnl = null;
    public PanelWrapper _todayspnl = null;
    /**
     * A plain record for one contact. _additemstocontactslist reads these back from a List by
     * casting each element to this type.
     */
    public static class _contactdata{
        public boolean IsInitialized;
        public String email;
        public String Id;
        public String name;
        public String phone;
        /**
         * Sets every string to empty rather than null, so code such as the e-mail search can call
         * methods like toLowerCase on them. A record that was never initialized still holds nulls.
         */
        public void Initialize() {
            IsInitialized = true;
            email = "";
            Id = "";
            name = "";
            phone = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public b4xgifview _calendarloadingb4xgifview = null;
    public PanelWrapper _pnltitle = null;
    public PanelWrapper _popuppnl = null;
    public LabelWrapper _dealsummarytext = null;
    public ButtonWrapper _opendealbtn = null;
    public PanelWrapper _pnlexpanded = null;
    public ButtonWrapper _closebtn = null;
    public List _currenttaskslist = null;
    public preferencesdialog _taskformdialog = null;
    public PanelWrapper _taskdetailpnl = null;
    public ScrollViewWrapper _summarysv = null;
    /**
     * Holds the calendar day chosen by the user and starts at 0. No code here reads or changes it.
     */
    public int _calendardayselected = 0;
    public List _teamlist = null;
    public LabelWrapper _tasksummarytext = null;
    public PanelWrapper _dealdetailpnl = null;
    public List _currentdealdetaillist = null;
    public ButtonWrapper _openmainparameterbtn = null;
    public b4xfloattextfield _dealstextsearch = null;
    public customlistview _checlistlistview = null;
    public ButtonWrapper _stagebtn = null;
    public ButtonWrapper _sellerbtn = null;
    public ButtonWrapper _sortbtn = null;
    public ButtonWrapper _newcontractsbtn = null;
    public PanelWrapper _stagespanel = null;
    public PanelWrapper _sortpanel = null;
    public PanelWrapper _dealslistloadingpanel = null;
    public PanelWrapper _sellerspanel = null;
    public PanelWrapper _checklistlistpnl = null;
    public PanelWrapper _projectsdetailpnl = null;
    /**
     * Current deal and search state as strings, all starting empty. None of the handlers here
     * assign them.
     */
    public String _currentdealid = "";
    public LabelWrapper _mainparametersummarytext = null;
    public ButtonWrapper _openattributebtn = null;
    public LabelWrapper _taskattributetext = null;
    public ButtonWrapper _openchecklistbtn = null;
    public LabelWrapper _taskchecklisttext = null;
    public LabelWrapper _checklistsummarytext = null;
    public LabelWrapper _attributesummarytext = null;
    public PanelWrapper _summarydetailpnl = null;
    public ButtonWrapper _closesummarybtn = null;
    public String _dealssearchstr = "";
    public String _idstage = "";
    public String _idseller = "";
    public String _sortby = "";
    public LabelWrapper _completdlbl = null;
    public LabelWrapper _stagelbl = null;
    public customlistview _stagescustomlistview1 = null;
    public customlistview _sortcustomlistview1 = null;
    public b4xgifview _dealslistb4xgifview = null;
    public PanelWrapper _searchpanel = null;
    public customlistview _sellerscustomlistview1 = null;
    public Timer _dealsautocompletetimer = null;
    public LabelWrapper _headertitlelbl = null;
    public PanelWrapper _dealdetailmainpnl = null;
    public PanelWrapper _checklistbottombarpnl = null;
    public PanelWrapper _mortgagepnl = null;
    public PanelWrapper _tasksummarypnl = null;
    /**
     * Starts false. No code here sets or reads this flag.
     */
    public boolean _isfirstappear = false;
    public List _contactlist = null;
    public customlistview _contactslistview = null;
    public LabelWrapper _contacttellbl = null;
    public LabelWrapper _contactemaillbl = null;
    public LabelWrapper _contactnamelbl = null;
    public PanelWrapper _popupdetailpnl = null;
    public ScrollViewWrapper _popupdetailsummarysv = null;
    public PanelWrapper _sharecontractpnl = null;
    public customlistview _sharepeoplelistview = null;
    public List _peoplelist = null;
    public LabelWrapper _sharepeoplenamelbl = null;
    public ascheckbox _sharepeoplecheckbox = null;
    public LabelWrapper _personrolelbl = null;
    public b4xcombobox _sharerolecombobox = null;
    public LabelWrapper _sharepeopleemaillbl = null;
    public ButtonWrapper _sharetosignbtn = null;
    public LabelWrapper _sharecontractrolllbl = null;
    public LabelWrapper _attachdocumentslbl = null;
    public ascheckbox _attachdocumentscheckbox = null;
    public ButtonWrapper _addpersonitembtn = null;
    public PanelWrapper _editaddpersonpnl = null;
    public LabelWrapper _editaddpeopletitlelbl = null;
    public String _addas = "";
    public ButtonWrapper _cancelpersonbtn = null;
    public ButtonWrapper _addupdatepersonbtn = null;
    public b4xfloattextfield _nametxt = null;
    public b4xfloattextfield _emailtxt = null;
    public b4xfloattextfield _phonetxt = null;
    public b4xfloattextfield _roletxt = null;
    public b4xfloattextfield _addresstxt = null;
    public b4xfloattextfield _citytxt = null;
    public b4xfloattextfield _statetxt = null;
    public b4xfloattextfield _ziptxt = null;
    public b4xfloattextfield _countrytxt = null;
    public b4xcombobox _rolecombobox = null;
    public String _currentcontactid = "";
    public LabelWrapper _rolelbl = null;
    public b4xfloattextfield _searchcontacttextfield = null;
    public PanelWrapper _contractpeoplepnl = null;
    public customlistview _peoplelistview = null;
    public ButtonWrapper _closepeoplebtn = null;
    public LabelWrapper _peoplenamelbl = null;
    public LabelWrapper _peopleemaillbl = null;
    public LabelWrapper _contractrolllbl = null;
    public LabelWrapper _callcontactlbl = null;
    public LabelWrapper _sendemaillbl = null;
    public LabelWrapper _editcontactlbl = null;
    public customlistview _searchcontactslistview = null;
    public PanelWrapper _searchpersonpnll = null;
    public float _personpanelx = 0;
    public float _personpanely = 0;
    public Timer _contactpanelmovingtimer = null;
    public float _newcontactpaneltop = 0f;
    public Object _mcallback = null;
    public String _meventname = "";
    public boolean _emailtableclicked = false;
    public Timer _contactpanelpositivemovingtimer = null;
    public Timer _contactpanelnegativemovingtimer = null;
    public customlistview _autocompletecontactslv = null;
    public LabelWrapper _lblcontacticon = null;
    public LabelWrapper _lblcontacttext = null;
    public PanelWrapper _mapmlsfieldspnl = null;
    public customlistview _mlsmaplistview = null;
    public LabelWrapper _mlsitemlbl = null;
    public B4XViewWrapper _templateitemlbl = null;
    public WebViewWrapper _mortgagewebview = null;
    public PanelWrapper _backgroundcheckpnl = null;
    public LabelWrapper _backgroundchecktitlelbl = null;
    public ButtonWrapper _backgroundchecksearchbtn = null;
    public ButtonWrapper _backgroundcheckcancelbtn = null;
    public b4xfloattextfield _backgroundcheckfirstnametext = null;
    public b4xfloattextfield _backgroundchecklastnametext = null;
    public b4xfloattextfield _backgroundcheckemailtext = null;
    public b4xfloattextfield _backgroundcheckphonetext = null;
    public b4xfloattextfield _backgroundcheckaddresstext = null;
    public b4xfloattextfield _backgroundcheckcitytext = null;
    public b4xfloattextfield _backgroundcheckstatetext = null;
    public b4xfloattextfield _backgroundcheckziptext = null;
    public b4xcombobox _backgroundchecktypecombobox = null;
    public PanelWrapper _backgroundchecklistpnl = null;
    public customlistview _backgroundchecklistview = null;
    public b4xfloattextfield _backgroundcheckdobtext = null;
    public LabelWrapper _backgroundcheckfirstnamelbl = null;
    public LabelWrapper _backgroundchecklastnamelbl = null;
    public LabelWrapper _backgroundcheckemaillbl = null;
    public LabelWrapper _backgroundcheckphonelbl = null;
    public LabelWrapper _backgroundcheckaddresslbl = null;
    public LabelWrapper _backgroundcheckcitylbl = null;
    public LabelWrapper _backgroundcheckstatelbl = null;
    public LabelWrapper _backgroundcheckziplbl = null;
    public LabelWrapper _backgroundcheckdoblbl = null;
    public LabelWrapper _backgroundcheckdobhintlbl = null;
    public String _backgroundsearchcode = "";
    public LabelWrapper _backgroundcheckssnlbl = null;
    public b4xfloattextfield _backgroundcheckssntext = null;
    public Timer _backgroundpanelmovingtimer = null;
    public float _newbackgroundpaneltop = 0f;
    public Timer _backgroundpanelpositivemovingtimer = null;
    public Timer _backgroundpanelnegativemovingtimer = null;
    public b4xfloattextfield _backgroundcheckmiddlenametext = null;
    public b4xfloattextfield _backgroundcheckcompanynametext = null;
    public LabelWrapper _backgroundcheckmiddlenamelbl = null;
    public LabelWrapper _backgroundcheckcompanynamelbl = null;
    public float _backgroundx = 0f;
    public float _backgroundy = 0f;
    public List _backgroundcheckresultlist = null;
    public int _backgroundbranchid = 0;
    public int _backgroundleafid = 0;
    public int _backgroundsearchresultcount = 0;
    public PanelWrapper _backgroundhistoryitempnl = null;
    public LabelWrapper _backgroundcheckhistorydatelbl = null;
    public LabelWrapper _backgroundcheckhistorytimelbl = null;
    public LabelWrapper _backgroundcheckhistorylbl = null;
    public LabelWrapper _backgroundcheckicon = null;
    public LabelWrapper _openbackgroundcheckhistoryarrow = null;
    public PanelWrapper _backgroundhistorypnl = null;
    public customlistview _backgroundhistorylistview = null;
    public FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
    public ButtonWrapper _frommlsbtn = null;
    public PanelWrapper _termsprivacypnl = null;
    public ButtonWrapper _privacypolicybtn = null;
    public PanelWrapper _selectplanpnl = null;
    public bbcodeview _subscribetxt = null;
    public bctextengine _textengine = null;
    public LabelWrapper _thirtyuserslbl = null;
    public LabelWrapper _tenuserslbl = null;
    public LabelWrapper _singleuserlbl = null;
    public PanelWrapper _teamlistpnl = null;
    public customlistview _teamlistview = null;
    public LabelWrapper _emaillbl = null;
    public LabelWrapper _phonelbl = null;
    public LabelWrapper _teamnamelbl = null;
    public LabelWrapper _ownerlbl = null;
    public LabelWrapper _owneremaillbl = null;
    public LabelWrapper _ownerphonelbl = null;
    public b4xcombobox _templatecombobox = null;
    public b4xcombobox _mlscombobox = null;
    public SwitchWrapper _usefastchecklistswitch = null;
    public LabelWrapper _adddocumenticonlbl = null;
    public ImageViewWrapper _addfolderfileimg = null;
    public int _lastpageloaded = 0;
    public PanelWrapper _logviewpnl = null;
    public customlistview _loglistview = null;
    public LabelWrapper _logperonnametxt = null;
    public LabelWrapper _logtimetxt = null;
    public LabelWrapper _logdatetxt = null;
    public LabelWrapper _timetxt = null;
    public LabelWrapper _contractidtxt = null;
    public LabelWrapper _docidstxt = null;
    public LabelWrapper _docs_nametxt = null;
    public LabelWrapper _eventbyusertxt = null;
    public LabelWrapper _eventtitletxt = null;
    public LabelWrapper _eventtxt = null;
    public LabelWrapper _eventmessagetxt = null;
    public LabelWrapper _eventstatustxt = null;
    public LabelWrapper _hotsnametxt = null;
    public LabelWrapper _addresslisttxt = null;
    public LabelWrapper _ipv4txt = null;
    public LabelWrapper _ipv6txt = null;
    public LabelWrapper _ostxt = null;
    public LabelWrapper _brownsertxt = null;
    public LabelWrapper _ipaddresstxt = null;
    public LabelWrapper _isbadreqtxt = null;
    public LabelWrapper _desctitletxt = null;
    public LabelWrapper _descmessgaetxt = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public firebasemessaging _firebasemessaging = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * An empty click handler that always returns an empty string.
     */
    public String _adddocumentpnl_click() throws Exception{
        return "";
    }
    /**
     * Creates a resumable state object bound to this instance and starts it with a null result.
     * The actual file or folder work lives in that object, not in this handler.
     */
    public void _addfolderfileimg_click() throws Exception{
        ResumableSub_AddFolderFileImg_Click res = new ResumableSub_AddFolderFileImg_Click(this);
        res.resume(ba, null);
    }
    /**
     * Receives a success flag, a folder and a file name, but ignores all three.
     */
    public void _cc_result(boolean _success, String _dir, String _filename) throws Exception{
    }
    /**
     * Fills the autocomplete contact list with the contacts whose e-mail contains _filter, then
     * shows the search panel under the e-mail field. It returns an empty string in every case.
     */
    public String  _additemstocontactslist(List _alist,String _filter) throws Exception{
        // If the list was never initialized, the method skips everything: the list view is not
        // cleared and the panel is not touched.
        if (_alist.IsInitialized()) {
            CSBuilder _cs = new CSBuilder();
            // Clears first, so each call replaces the earlier suggestions instead of adding to
            // them.
            _autocompletecontactslv._clear();
            int _size = _alist.getSize();
            int _i = 0;
            int _found = 0;
            while (_i < _size) {
                // Each element is cast to _contactdata. Any other element type makes the cast
                // throw and ends the call.
                _contactdata _cd = (_contactdata) _alist.Get(_i);
                String _email = _cd.email;
                int _startindex = _email.toLowerCase().indexOf(_filter);
                if (_startindex != -1) {
                    // highlight the matched part of the e-mail in red
                    _cs.Initialize()
                            .Append(BA.ObjectToCharSequence(_email.substring(0, _startindex)))
                            .Color(Colors.Red)
                            .Append(BA.ObjectToCharSequence(_email.substring(_startindex, _filter.length() + _startindex))).Pop();
                    _cs.Append(BA.ObjectToCharSequence(_email.substring(_startindex + _filter.length())));
                    // 61447 is the contact icon glyph
                    _autocompletecontactslv._add(_createcontactitem(BA.ObjectToString(Common.Chr(61447)), _email,
                            _autocompletecontactslv._asview().getWidth()), _cd);
                }
                _i++;
                _found = 1;
            }
            // When this branch runs, the suggestions panel is made visible and moved into place.
            if (_found == 1) {
                _searchpersonpnll.setVisible(true);
                // Places the panel directly below the e-mail field. For example, a field with top
                // 200 and height 60 puts the panel's top at 260.
                _searchpersonpnll.setTop(_emailtxt._mbase.getTop() + _emailtxt._mbase.getHeight());
            }
        }
        return "";
    }
    /**
     * An empty click handler that always returns an empty string.
     */
    public String  _additionalbtn_click() throws Exception{
        return "";
    }
    /**
     * Hands the add-person click to a resumable object bound to this instance, started with a null
     * result.
     */
    public void  _addpersonitembtn_click() throws Exception{
        ResumableSub_AddPersonItemBtn_Click rsub = new ResumableSub_AddPersonItemBtn_Click(this);
        rsub.resume(ba, null);
    }
    /**
     * Hands the add-or-update click to its own resumable object in the same way as the add-person
     * handler.
     */
    public void  _addupdatepersonbtn_click() throws Exception{
        ResumableSub_AddUpdatePersonBtn_Click rsub = new ResumableSub_AddUpdatePersonBtn_Click(this);
        rsub.resume(ba, null);
    }
    /**
     * Switches the screen to seller selection and sets the header text first.
     */
    public String  _agentmenupnl_click() throws Exception{
        _headertitlelbl.setText(BA.ObjectToCharSequence("Select Seller"));
        // Hides every top-level area except the checklist. Each panel is set explicitly, so the
        // result does not depend on which screen was showing before.
        _fillcontractslistpnl.setVisible(false);
        _documentspnl.setVisible(false);
        _documentviewpnl.setVisible(false);
        _autocompletepnl.setVisible(false);
        _countyrecordspnl.setVisible(false);
        _mlspnl.setVisible(false);
        _checklistpnl.setVisible(true);
        _contactspnl.setVisible(false);
        _templatespnl.setVisible(false);
        _mortgagepnl.setVisible(false);
        _backgroundcheckpnl.setVisible(false);
        _backgroundchecklistpnl.setVisible(false);
        _backgroundhistorypnl.setVisible(false);
        _settingspnl.setVisible(false);
        _teamlistpnl.setVisible(false);
        _termsprivacypnl.setVisible(false);
        // Hides the left side panel and the blur overlay, closing any open menu along with the
        // screen switch.
        _pnlleft.setVisible(false);
        _pnlblur.setVisible(false);
        _calendarpnl.setVisible(false);
        // Inside the checklist, the list panel and its bottom bar stay visible.
        _checklistlistpnl.setVisible(true);
        // Only the sellers panel is shown; the stages, sort and search panels are hidden, so only
        // one filter list is visible at a time.
        _stagespanel.setVisible(false);
        _sortpanel.setVisible(false);
        _sellerspanel.setVisible(true);
        _searchpanel.setVisible(false);
        _tasksummarypnl.setVisible(false);
        _popuppnl.setVisible(false);
        _futurepnl.setVisible(false);
        _todayspnl.setVisible(false);
        _overduepnl.setVisible(false);
        _dealdetailmainpnl.setVisible(false);
        _blurchecklistpnl.setVisible(false);
        _checklistmenupnl.setVisible(false);
        _checklistbottombarpnl.setVisible(true);
        _tasksummarypnl.setVisible(false);
        _dealdetailpnl.setVisible(false);
        // Loads the sellers only after all visibility changes are done, and returns an empty
        // string.
        _load_sellers();
        return "";
    }
    /**
     * Sizes and places the deal search field from the root view, using a fixed top offset based on
     * screen density.
     */
    public String  _alignchecklist() throws Exception{
        // 10 is scaled by Density. For example, at density 3 the field's top is 30 pixels.
        _dealstextsearch._mbase.setTop((int) (10*__c.Density));
        // Height is one twentieth of the root height. The divisor is 20.0, so the division is done
        // in floating point before truncation; for example, 1920 gives 96. Integer 1/20 would give
        // 0.
        _dealstextsearch._mbase.setHeight((int) (_root.getHeight()*1/20.0));
        // The left edge is at 10% of the root width and the field spans 80%, leaving equal 10%
        // margins. For example, width 1080 gives left 108 and width 864.
        _dealstextsearch._mbase.setLeft((int) (_root.getWidth()*0.1));
        _dealstextsearch._mbase.setWidth((int) (_root.getWidth()*0.8));
        return "";
    }
    /**
     * An empty layout hook that always returns an empty string.
     */
    public String  _alignpagelayout() throws Exception{
        return "";
    }
}
