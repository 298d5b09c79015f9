/*
 * Runs the app's first page: it shows a splash, then either restores a saved session or leads the
 * user through plan selection, registration or login, and finally swaps to the Contracts page. The
 * B4A runtime calls event subs by name, through callSub, raiseEvent and the event names given to
 * timers and HTTP jobs. Each network step is a resumable sub that posts an httpjob, yields at a
 * Wait For JobDone, then copies JSON fields into the main module's public strings and into its
 * _userinfo map. Most shared state sits in the main module (_fillcontractstoken, the profile
 * strings, _userinfo), which the timers read and the resumable subs write. _initialize must run
 * before B4XPage_Created, which starts the saved-session check; a successful login then schedules
 * the profile fetch, and that fetch decides whether Contracts opens.
 */
package com.syviren;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class driven by the B4A runtime: its BA instance routes events here, and SubDelegator lets
 * the runtime call B4XPage_Created directly through callSub.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
    /**
     * Two-state machine that waits 10 ms and then sets the native title. State 0 schedules the
     * wake-up and returns; the runtime calls resume again with state 1.
     */
    public static class ResumableSub_ChangeTitle extends BA.ResumableSub {
        public ResumableSub_ChangeTitle(com.syviren.b4xmainpage parent) {
            this.parent = parent;
        }
        com.syviren.b4xmainpage parent;

        @Override
        public void resume(final BA ba, final Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // Sleep only registers this object to be resumed after 10 ms. Setting
                        // state to 1 before returning is what makes the next resume run the title
                        // change instead of sleeping again.
                        anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 10);
                        this.state = 1;
                        return;
                    case 1:
                        // State is reset to -1 first, so the loop's next pass hits case -1 and
                        // leaves resume after the title is set.
                        this.state = -1;
                        parent._b4xpages._getnativeparent(ba,parent).setTitle(BA.ObjectToCharSequence("Fill Contracts"));
                        break;

                }
            }
        }
    }

	/**
	 * Static, so one sub-name-to-Method table is shared by every instance; the first instance to
	 * initialize fills it, and later ones reuse it through the BA constructor.
	 */
	private static HashMap<String, Method> htSubs;
	
    /**
     * Creates this instance's BA once (later calls keep the existing one), loads the method table
     * only if no instance has loaded it yet, and then runs class_globals so every field holds a
     * fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syviren.b4xmainpage");
            
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // When the runtime check reports shell mode, _class_globals is called by reflection;
        // otherwise the same sub is reached by raising the class_globals event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object [] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Direct dispatch covers only B4XPAGE_CREATED, and args[0] must be the root view wrapper. Any
     * other name returns SubNotFound. The sender is stored first so that code in the called sub
     * sees it.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
	/**
	 * Holder for the Common keywords (True, False, File, MsgboxAsync and so on) that the subs
	 * below reach through __c.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public com.syviren.b4xgifview _splashgifview1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _splashpnl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _loginpnl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _loadingpnl = null;
	public com.syviren.contracts _contracts1 = null;
	/**
	 * The timers in this group are used as one-shot deferrals: each tick handler disables its own
	 * timer, so the work runs once, after the current event has returned.
	 */
	public anywheresoftware.b4a.objects.Timer _checklogin_timer = null;
	public anywheresoftware.b4a.objects.Timer _getuserinfotimer = null;
	public anywheresoftware.b4a.objects.Timer _loginpnlmovetimer = null;
	public com.syviren.b4xfloattextfield _fillcontractsuseremail = null;
	public com.syviren.b4xfloattextfield _fillcontractsuserpassword = null;
	/**
	 * Parsed profile JSON from the get-me call. It is also passed to _update_checklistuser,
	 * directly or from the GetFastChecklistUserInfoTimer tick.
	 */
	public anywheresoftware.b4a.objects.collections.Map _contractsuserinfo = null;
	public anywheresoftware.b4a.objects.Timer _getfastchecklistuserinfotimer = null;
	public com.syviren.b4xgifview _loginloadingb4xgifview1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _registerpnl = null;
	public com.syviren.b4xfloattextfield _registeruseremailtxt = null;
	public com.syviren.b4xfloattextfield _registeruserpasswordtxt = null;
	public com.syviren.b4xfloattextfield _registeruserpassword2txt = null;
	public com.syviren.ascheckbox _agreetotermscheck = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _registeruserbtn = null;
	public anywheresoftware.b4a.objects.LabelWrapper _agreetotermslbl = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _selectplanbtn = null;
	public anywheresoftware.b4a.objects.LabelWrapper _plansummarytext = null;
	public anywheresoftware.b4a.objects.LabelWrapper _plannamelbl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _selectplanpnl = null;
	public b4a.example3.customlistview _planslistview = null;
	public anywheresoftware.b4a.objects.collections.Map _selectedplanmap = null;
	/**
	 * _sid is set to "1" by CreateAccountBtn_Click. _sid and _sname are URL-encoded into the SID
	 * and SName fields of the sign-up post.
	 */
	public String _sid = "";
	public String _sname = "";
	/**
	 * Firebase messaging wrapper, initialized in _initialize with event prefix "fm" and used to
	 * subscribe to the per-user topic after login.
	 */
	public anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
	public com.syviren.bbcodeview _subscribetxt = null;
	public com.syviren.bctextengine _textengine = null;
	public b4a.example.dateutils _dateutils = null;
	/**
	 * Fields for the other modules this page calls. _main holds the session token, the profile
	 * strings and the _userinfo map, which this page reads and writes.
	 */
	public com.syviren.main _main = null;
	public com.syviren.firebasemessaging _firebasemessaging = null;
	public com.syviren.starter _starter = null;
	public com.syviren.b4xpages _b4xpages = null;
	public com.syviren.b4xcollections _b4xcollections = null;
	public com.syviren.httputils2service _httputils2service = null;
	public com.syviren.xuiviewsutils _xuiviewsutils = null;

/**
 * Opens the terms-of-use page in the device browser through an ACTION_VIEW intent, without leaving
 * any state on this page.
 */
public String  _agreetotermslbl_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
_n.Initialize(_n.ACTION_VIEW,"https://syviren.com/terms-of-use");
__c.StartActivity(ba,(Object)(_n.getObject()));
return "";
}
/**
 * Same ACTION_VIEW pattern as the terms link, pointed at a standard end-user licence page.
 */
public String  _appleeula_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
_n.Initialize(_n.ACTION_VIEW,"https://www.apple.com/legal/internet-services/itunes/dev/stdeula/");
__c.StartActivity(ba,(Object)(_n.getObject()));
return "";
}
/**
 * Runs each time the page becomes visible. It hides the loading overlay and clears both login
 * fields, so typed credentials are not shown again. It switches to the login panel only when the
 * splash is already hidden.
 */
public String  _b4xpage_appear() throws Exception{
_loadingpnl.setVisible(__c.False);
if (_splashpnl.getVisible()==__c.False) { 
_loginpnl.setVisible(__c.True);
_registerpnl.setVisible(__c.False);
 };
_fillcontractsuserpassword._settext("");
_fillcontractsuseremail._settext("");
return "";
}
/**
 * The Login layout must be loaded first, because it binds the designer views to the panel and view
 * fields that the following lines use.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("Login",ba);
_textengine._initialize(ba,_root);
// The title is blanked here. It is set only by ChangeTitle, which waits 10 ms and then writes its
// text.
_b4xpages._getnativeparent(ba,this).setTitle(BA.ObjectToCharSequence(""));
_splashgifview1._setgif(__c.File.getDirAssets(),"splash.gif");
// Starting state: only the splash panel is visible, and the loading, login and register panels
// stay hidden until a later step reveals one.
_splashpnl.setVisible(__c.True);
_loginpnl.setVisible(__c.False);
_loadingpnl.setVisible(__c.False);
_registerpnl.setVisible(__c.False);
// A 30 ms delay lets B4XPage_Created return before the saved-session check runs. The tick disables
// the timer, so the check runs once.
_checklogin_timer.Initialize(ba,"CheckLogin_Timer",(long)(30));
_checklogin_timer.setEnabled(__c.True);
// Contracts is created and registered now but shown only after GetUserInfo confirms that the
// account is active.
_contracts1._initialize(ba);
_b4xpages._addpage(ba,"Contracts",(Object)(_contracts1));
return "";
}
/**
 * Debug handler: it only writes "click" to the log.
 */
public String  _btn_click() throws Exception{
__c.LogImpl("01966081","click",0);
return "";
}
/**
 * Back step from the register form to the plan list.
 */
public String  _cancelbtn_click() throws Exception{
_registerpnl.setVisible(__c.False);
_selectplanpnl.setVisible(__c.True);
return "";
}
/**
 * Starts the ChangeTitle machine. Control returns here as soon as it reaches its Sleep, and the
 * title changes about 10 ms later.
 */
public void  _changetitle() throws Exception{
ResumableSub_ChangeTitle rsub = new ResumableSub_ChangeTitle(this);
rsub.resume(ba, null);
}
/**
 * Decides at startup between a saved session and a new user. A non-empty access_token in the saved
 * _userinfo map restores the profile and refreshes it from the server; an empty one shows plan
 * selection.
 */
public String  _checklogin_timer_tick() throws Exception{
// Disabled first so the check runs exactly once, even though the timer would otherwise keep
// ticking every 30 ms.
_checklogin_timer.setEnabled(__c.False);
_main._fillcontractstoken /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("access_token",""));
_main._userinfo._getdefault("Revision","");
// Any non-empty saved token is treated as a prior login. It is not validated here; the GetUserInfo
// call that follows finds out whether it still works.
if ((_main._fillcontractstoken /*String*/ ).equals("") == false) { 
// The 10 ms deferral lets this tick finish copying the saved fields before the network fetch
// starts.
_getuserinfotimer.Initialize(ba,"GetUserInfoTimer",(long)(10));
_getuserinfotimer.setEnabled(__c.True);
// Restores each profile string from the saved map, with "" as the default, so a missing key gives
// an empty string instead of null. The keys match those written by GetUserInfo and
// Update_CheckListUser.
_main._fullname /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("fullName",""));
_main._user_email /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("user_Email",""));
_main._user_mobile /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("user_Mobile",""));
_main._office_name /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("office_Name",""));
_main._roles /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("roles",""));
_main._address /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("address",""));
_main._city /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("city",""));
_main._firstname /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("firstName",""));
_main._lastname /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("lastName",""));
_main._zip /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("zip",""));
_main._office_email /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("office_Email",""));
_main._user_contact_no /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("user_Contact_No",""));
_main._office_address /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("office_Address",""));
_main._office_city /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("office_City",""));
_main._office_state /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("office_State",""));
_main._office_zip /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("office_Zip",""));
_main._id /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistid",""));
_main._idsubscriber /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistidSubscriber",""));
_main._owner /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistOwner",""));
_main._dealseditaccess /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistDealsEditAccess",""));
_main._templateseditacces /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistTemplatesEditAcces",""));
_main._lastupdate /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistLastUpdate",""));
_main._website /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistWebsite",""));
_main._fillcontractroles /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistFillContractRoles",""));
_main._idmls /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistidMLS",""));
_main._mlsid /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("FastChecklistMLSID",""));
// The default here is "1" rather than "", so a missing UseFastChecklist key gives 1. A non-numeric
// saved value would make ObjectToNumber throw.
_main._usefastchecklist /*int*/  = (int)(BA.ObjectToNumber(_main._userinfo._getdefault("UseFastChecklist","1")));
_main._subscription /*String*/  = BA.ObjectToString(_main._userinfo._getdefault("subscription_Name",""));
// Derives the notification topic from the email by removing '@', '+' and '-', in that order.
// Example: "a.b+x@mail-box.com" becomes "a.b+xmail-box.com", then "a.bxmail-box.com", then
// "a.bxmailbox.com".
_main._notification_channel /*String*/  = _main._user_email /*String*/ .replace("@","");
_main._notification_channel /*String*/  = _main._notification_channel /*String*/ .replace("+","");
_main._notification_channel /*String*/  = _main._notification_channel /*String*/ .replace("-","");
// Subscribes this device to the per-user topic, so messages sent to that channel reach it.
_fm.SubscribeToTopic(_main._notification_channel /*String*/ );
 }else {
// No saved token: the current revision is recorded in _userinfo and the user is sent to plan
// selection instead of the login form.
_main._userinfo._put("Revision",_main._revision);
_registerpnl.setVisible(__c.False);
_selectplan();
 };
return "";
}
/**
 * Gives each field a new, uninitialized wrapper so that none is null when layouts or Initialize
 * calls reach it. Where a field is assigned twice, the later object is the one kept.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_splashgifview1 = new com.syviren.b4xgifview();
_splashpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_loginpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_loadingpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_splashpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_loginpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_loadingpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_contracts1 = new com.syviren.contracts();
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_checklogin_timer = new anywheresoftware.b4a.objects.Timer();
_getuserinfotimer = new anywheresoftware.b4a.objects.Timer();
_loginpnlmovetimer = new anywheresoftware.b4a.objects.Timer();
_fillcontractsuseremail = new com.syviren.b4xfloattextfield();
_fillcontractsuserpassword = new com.syviren.b4xfloattextfield();
_splashgifview1 = new com.syviren.b4xgifview();
_contractsuserinfo = new anywheresoftware.b4a.objects.collections.Map();
_getfastchecklistuserinfotimer = new anywheresoftware.b4a.objects.Timer();
_loginloadingb4xgifview1 = new com.syviren.b4xgifview();
_registerpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_registeruseremailtxt = new com.syviren.b4xfloattextfield();
_registeruserpasswordtxt = new com.syviren.b4xfloattextfield();
_registeruserpassword2txt = new com.syviren.b4xfloattextfield();
_agreetotermscheck = new com.syviren.ascheckbox();
_registeruserbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_agreetotermslbl = new anywheresoftware.b4a.objects.LabelWrapper();
_selectplanbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_plansummarytext = new anywheresoftware.b4a.objects.LabelWrapper();
_plannamelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_selectplanpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_planslistview = new b4a.example3.customlistview();
_selectedplanmap = new anywheresoftware.b4a.objects.collections.Map();
_sid = "";
_sname = "";
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_subscribetxt = new com.syviren.bbcodeview();
_textengine = new com.syviren.bctextengine();
return "";
}
/**
 * Moves from the plan list to the register form, with _sid set to "1" for the sign-up post.
 */
public String  _createaccountbtn_click() throws Exception{
_sid = BA.NumberToString(1);
_selectplanpnl.setVisible(__c.False);
_registerpnl.setVisible(__c.True);
return "";
}
/**
 * Opens the plan panel and starts loading plans from the server.
 */
public String  _createaccountlbl_click() throws Exception{
_selectplan();
return "";
}
/**
 * Builds one 150 dip row for a plan map and fills it from the plan's name and prices array.
 * Loading RegistrationPlanItem rebinds _plannamelbl, _plansummarytext and _selectplanbtn to this
 * new row, so they are filled right after the layout loads and before any other row is built. It
 * returns null if anything throws.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createmenu(anywheresoftware.b4a.objects.collections.Map _planmap,long _width) throws Exception{
int _h = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _pricese = null;
String _planpricestext = "";
anywheresoftware.b4a.objects.collections.Map _planpricse = null;
try {
// 150 dip converted to pixels for the current screen density; this is the fixed row height.
_h = __c.DipToCurrent((int)(150));
_p = _xui.CreatePanel(ba,"");
// The panel gets the caller's width and the fixed height before the layout is loaded into it.
_p.SetLayoutAnimated((int)(0),(int)(0),(int)(0),(int)(_width),_h);
_p.LoadLayout("RegistrationPlanItem",ba);
_plannamelbl.setText(BA.ObjectToCharSequence(_planmap.Get((Object)("name"))));
_pricese = new anywheresoftware.b4a.objects.collections.List();
// Wraps the plan's "prices" JSON array so it can be indexed. If the key is absent the list wraps
// null, and getSize throws, which ends in the catch.
_pricese.setObject((java.util.List)(_planmap.Get((Object)("prices"))));
_planpricestext = "";
_planpricse = new anywheresoftware.b4a.objects.collections.Map();
{
final int step9 = 1;
// The loop runs from index 0 to size-1 in steps of 1. An empty prices array gives limit -1, so the
// body never runs and the summary stays "".
final int limit9 = (int)(_pricese.getSize()-1);
for (int i = (int)(0) ; (step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9); i = ((int)(0 + i + step9)) ) {
_planpricse = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _pricese.Get(i));
// Entries whose plan_Name is "14 Days Free Trial" are left out of the summary. An entry without
// plan_Name makes equals run on null and throw, which ends in the catch.
if ((_planpricse.Get((Object)("plan_Name"))).equals((Object)("14 Days Free Trial")) == false) { 
_planpricestext = _planpricestext+BA.ObjectToString(_planpricse.Get((Object)("plan_Name")))+" ";
// Each line is name, space, then currency and price joined, ending with a carriage return (Chr
// 13). Example: plan_Name "Monthly", currency "$" and price "19" add "Monthly $19" plus CR.
_planpricestext = _planpricestext+BA.ObjectToString(_planpricse.Get((Object)("currency")))+BA.ObjectToString(_planpricse.Get((Object)("price")))+BA.ObjectToString(__c.Chr((int)(13)));
 };
 }
};
// For the names Grow, Pro and Extended, the text built above is thrown away and replaced with
// fixed three-line text. Other names keep the text built from their prices.
if ((_planmap.Get((Object)("name"))).equals((Object)("Grow"))) { 
_planpricestext = "Monthly $19"+BA.ObjectToString(__c.Chr((int)(13)))+"Not for teams"+BA.ObjectToString(__c.Chr((int)(13)))+"Single User";
 }else if((_planmap.Get((Object)("name"))).equals((Object)("Pro"))) { 
_planpricestext = "Monthly $149"+BA.ObjectToString(__c.Chr((int)(13)))+"For small team"+BA.ObjectToString(__c.Chr((int)(13)))+"Up to 10 Users";
 }else if((_planmap.Get((Object)("name"))).equals((Object)("Extended"))) { 
_planpricestext = "Monthly $399"+BA.ObjectToString(__c.Chr((int)(13)))+"For large team"+BA.ObjectToString(__c.Chr((int)(13)))+"Up to 30 Users";
 };
_plansummarytext.setText(BA.ObjectToCharSequence(_planpricestext));
// The raw plan map goes into the select button's tag, so a click handler can read which plan the
// button belongs to.
_selectplanbtn.setTag((Object)(_planmap.getObject()));
return _p;
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
_showmsgbox("Something went wrong, please try again. Error 508","Oops!");
 };
return null;
}
/**
 * Starts the profile fetch. Control comes back here at the machine's first Wait For, before the
 * response has arrived.
 */
public void  _syviren_getuserinfo() throws Exception{
ResumableSub_SyviRen_GetUserInfo rsub = new ResumableSub_SyviRen_GetUserInfo(this);
rsub.resume(ba, null);
}
/**
 * Fetches the logged-in profile with the bearer token, copies every field into main and _userinfo,
 * starts the push to the checklist server, and opens Contracts only if "active" is true. States 9
 * to 12 are a try block whose handler is state 11. State 23, reached from every branch, releases
 * the job.
 */
public static class ResumableSub_SyviRen_GetUserInfo extends BA.ResumableSub {
public ResumableSub_SyviRen_GetUserInfo(com.syviren.b4xmainpage parent) {
this.parent = parent;
}
com.syviren.b4xmainpage parent;
/**
 * Kept as a field, not a local, so the job survives the return at the Wait For and can be released
 * at state 23.
 */
com.syviren.httpjob _fillcontractsgetuserinfojob = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_fillcontractsgetuserinfojob = new com.syviren.httpjob();
_fillcontractsgetuserinfojob._initialize(ba,"SyviRenGetUserInfojob",parent);
_fillcontractsgetuserinfojob._download("https://syviren.com/api/get/me");
// The header goes on the request built by _download and is set before the sub yields at the Wait
// For. The token comes from main, where login or the restored session put it.
_fillcontractsgetuserinfojob._getrequest().SetHeader("Authorization","Bearer "+parent._main._fillcontractstoken /*String*/ );
// Waits for a jobdone event whose sender is this job. On resume, result[0] holds the finished job,
// and the machine continues at state 24.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_fillcontractsgetuserinfojob));
this.state = 24;
return;
case 24:
this.state = 1;
_fillcontractsgetuserinfojob = (com.syviren.httpjob) result[0];
// Each break leaves the switch and the while loop runs it again with the new state, so the steps
// chain without returning to the runtime.
if (true) break;

case 1:
this.state = 23;
// A failed request goes to state 22, which hides the overlay and shows the login panel without a
// message.
if (_fillcontractsgetuserinfojob._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 22;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = "";
_strreturn = _fillcontractsgetuserinfojob._getstring();
if (true) break;

case 4:
this.state = 20;
// An empty response body goes to state 19 and the "not active" message, without any parsing.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}else {
this.state = 19;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// Setting catchState to 11 means an exception in the parse steps is caught by the outer handler
// and resumes at state 11 instead of leaving resume.
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
// NextObject expects a JSON object. An array or malformed text throws here and routes to state 11.
parent._contractsuserinfo = _jp.NextObject();
// Each field is written twice: to main's public string for immediate use and to _userinfo under
// the same key, which CheckLogin_Timer_Tick reads back at the next start.
parent._main._fullname /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("fullName")));
parent._main._userinfo._put("fullName",parent._main._fullname /*String*/ );
parent._main._user_email /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("user_Email")));
parent._main._userinfo._put("user_Email",parent._main._user_email /*String*/ );
parent._main._user_mobile /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("user_Mobile")));
parent._main._userinfo._put("user_Mobile",parent._main._user_mobile /*String*/ );
parent._main._office_name /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("office_Name")));
parent._main._userinfo._put("office_Name",parent._main._office_name /*String*/ );
parent._main._roles /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("roles")));
parent._main._userinfo._put("roles",parent._main._roles /*String*/ );
parent._main._address /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("address")));
parent._main._userinfo._put("address",parent._main._address /*String*/ );
parent._main._city /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("city")));
parent._main._userinfo._put("city",parent._main._city /*String*/ );
parent._main._firstname /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("firstName")));
parent._main._userinfo._put("firstName",parent._main._firstname /*String*/ );
parent._main._lastname /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("lastName")));
parent._main._userinfo._put("lastName",parent._main._lastname /*String*/ );
parent._main._zip /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("zip")));
parent._main._userinfo._put("zip",parent._main._zip /*String*/ );
parent._main._office_email /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("office_Email")));
parent._main._userinfo._put("office_Email",parent._main._office_email /*String*/ );
parent._main._user_contact_no /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("user_Contact_No")));
parent._main._userinfo._put("user_Contact_No",parent._main._user_contact_no /*String*/ );
parent._main._office_address /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("office_Address")));
parent._main._userinfo._put("office_Address",parent._main._office_address /*String*/ );
parent._main._office_city /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("office_City")));
parent._main._userinfo._put("office_City",parent._main._office_city /*String*/ );
parent._main._office_state /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("office_State")));
parent._main._userinfo._put("office_State",parent._main._office_state /*String*/ );
parent._main._office_zip /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("office_Zip")));
parent._main._userinfo._put("office_Zip",parent._main._office_zip /*String*/ );
parent._main._user_id /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("user_ID")));
parent._main._userinfo._put("user_ID",parent._main._user_id /*String*/ );
parent._main._user_roles /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("user_Roles")));
parent._main._userinfo._put("user_Roles",parent._main._user_roles /*String*/ );
parent._main._team_memberid /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("team_MemberID")));
parent._main._userinfo._put("team_MemberID",parent._main._team_memberid /*String*/ );
parent._main._teamid /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("teamID")));
parent._main._userinfo._put("teamID",parent._main._teamid /*String*/ );
parent._main._teamname /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("teamName")));
parent._main._userinfo._put("teamName",parent._main._teamname /*String*/ );
parent._main._active /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("active")));
parent._main._userinfo._put("active",parent._main._active /*String*/ );
parent._main._teamrole /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("teamRole")));
parent._main._userinfo._put("teamRole",parent._main._teamrole /*String*/ );
parent._main._isteamowner /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("isTeamOwner")));
parent._main._userinfo._put("isTeamOwner",parent._main._isteamowner /*String*/ );
parent._main._subscription_name /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("subscription_Name")));
parent._main._userinfo._put("subscription_Name",parent._main._subscription_name /*String*/ );
parent._main._issubscribed /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("isSubscribed")));
parent._main._userinfo._put("isSubscribed",parent._main._issubscribed /*String*/ );
parent._main._subscription_expire_date /*String*/  = BA.ObjectToString(parent._contractsuserinfo.Get((Object)("subscription_Expire_Date")));
parent._main._userinfo._put("subscription_Expire_Date",parent._main._subscription_expire_date /*String*/ );
// Starts the checklist update. That sub returns at its own Wait For, so the active check below
// runs before the update's response arrives.
parent._update_checklistuser(parent._contractsuserinfo);
 if (true) break;

// Handler for any parse or copy failure: it hides the overlay, shows an account message and
// returns to the login panel.
case 11:
this.state = 17;
this.catchState = 0;
parent._loadingpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._showmsgbox("There is an issue with your account.  Please login to SyviRen.com","Login Failed");
parent._loginpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

// Reached after the try block completes. catchState is cleared first so later exceptions are no
// longer caught by the handler.
case 12:
this.state = 17;
this.catchState = 0;
String _active = parent._main._active /*String*/ ;
// ObjectToString(True) gives "true", so only a stored value of exactly "true" opens Contracts.
// Example: "true" goes to state 16, while "false" or a missing value goes to state 14.
if ((_active).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True)) == false) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent._loadingpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._showmsgbox("Your Account is not active.  Please login to SyviRen.com","Login Failed");
parent._loginpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 16:
this.state = 17;
// Shows Contracts and removes the earlier pages, so back navigation cannot return to this login
// page.
parent._b4xpages._showpageandremovepreviouspages(ba,"Contracts");
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
parent._loadingpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._showmsgbox("Your Account is not active.  Please login to SyviRen.com","Login Failed");
parent._loginpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 20:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
parent._loadingpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._loginpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 23:
this.state = -1;
// Every path from state 1 ends here, so the job is released exactly once whatever the outcome.
_fillcontractsgetuserinfojob._release();
if (true) break;

            }
        } catch (Exception e) {
            // With no handler active (catchState 0), the exception propagates out of resume.
            // Otherwise the machine jumps to the handler state and records the exception for
            // LastException.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Subs in this class wait on the jobdone event name, and each job is initialized with this page as
 * its target.
 */
public void  _jobdone(com.syviren.httpjob _j) throws Exception{
// Target of the Wait For JobDone calls.
}
/**
 * Fires on both focus gain and focus loss because _focused is not checked. It starts the slide
 * only while the login panel is still below the top.
 */
public String  _fillcontractsuseremail_focuschanged(boolean _focused) throws Exception{
if (_loginpnl.getTop()>0) { 
_loginpnlmovetimer.Initialize(ba,"LoginPnlMoveTimer",(long)(10));
_loginpnlmovetimer.setEnabled(__c.True);
 };
return "";
}
/**
 * Pushes the stored profile to the checklist server, then disables the timer so it runs once.
 */
public String  _getfastchecklistuserinfotimer_tick() throws Exception{
_update_checklistuser(_contractsuserinfo);
_getfastchecklistuserinfotimer.setEnabled(__c.False);
return "";
}
/**
 * Starts the profile fetch and disables the timer. The fetch returns at its first Wait For, so the
 * timer is disabled right away.
 */
public String  _getuserinfotimer_tick() throws Exception{
_syviren_getuserinfo();
_getuserinfotimer.setEnabled(__c.False);
return "";
}
/**
 * innerInitialize must run first, because it creates the BA that the Firebase wrapper is
 * initialized with.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_fm.Initialize(ba,"fm");
return "";
}
public void  _login_to_fillcontract(String _strusername,String _strpassword) throws Exception{
ResumableSub_Login_To_FillContract rsub = new ResumableSub_Login_To_FillContract(this,_strusername,_strpassword);
rsub.resume(ba, null);
}
/**
 * Logs in with a URL-encoded form POST. On success it schedules the profile fetch, subscribes the
 * device to the per-user topic and stores the token. On failure it shows a message and hides the
 * overlay. The job is released at state 6 on both paths.
 */
public static class ResumableSub_Login_To_FillContract extends BA.ResumableSub {
public ResumableSub_Login_To_FillContract(com.syviren.b4xmainpage parent,String _strusername,String _strpassword) {
this.parent = parent;
this._strusername = _strusername;
this._strpassword = _strpassword;
}
com.syviren.b4xmainpage parent;
String _strusername;
String _strpassword;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _encstrusername = "";
com.syviren.httpjob _fillcontractsloginjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
parent._loadingpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._loginloadingb4xgifview1._setgif(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loading.gif");
_su = new anywheresoftware.b4a.objects.StringUtils();
// Encoding keeps '&' and '=' in credentials from breaking the form body. Example: "a&b" is sent as
// "a%26b".
_encstrusername = _su.EncodeUrl(_strusername,"UTF8");
// The password parameter itself is replaced by its encoded form, while the username keeps its raw
// value for the topic name below.
_strpassword = _su.EncodeUrl(_strpassword,"UTF8");
_fillcontractsloginjob = new com.syviren.httpjob();
_fillcontractsloginjob._initialize(ba,"SyviRenLogin",parent);
_fillcontractsloginjob._poststring("https://syviren.com/api/oauth/login","client_id="+_encstrusername+"&client_secret="+_strpassword+"&grant_type=authorization_code");
// Waits for this job's jobdone. Resume continues at state 7, where result[0] is the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_fillcontractsloginjob));
this.state = 7;
return;
case 7:
this.state = 1;
_fillcontractsloginjob = (com.syviren.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_fillcontractsloginjob._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The 10 ms timer cannot fire until control returns to the message loop, so _saveaccesstoken below
// has stored the token before GetUserInfo reads it.
parent._getuserinfotimer.Initialize(ba,"GetUserInfoTimer",(long)(10));
parent._getuserinfotimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The topic comes from the raw username with '@', '+' and '-' removed, the same rule as on
// restore. Example: "jo+1@x-y.com" becomes "jo1xy.com".
parent._main._notification_channel /*String*/  = _strusername.replace("@","");
parent._main._notification_channel /*String*/  = parent._main._notification_channel /*String*/ .replace("+","");
parent._main._notification_channel /*String*/  = parent._main._notification_channel /*String*/ .replace("-","");
parent._fm.SubscribeToTopic(parent._main._notification_channel /*String*/ );
// The topic is saved so a later launch can restore it from _userinfo.
parent._main._userinfo._put("Notification_Channel",parent._main._notification_channel /*String*/ );
parent._saveaccesstoken(_fillcontractsloginjob);
 if (true) break;

case 5:
this.state = 6;
// A failed HTTP request is reported as a credentials error, and the overlay is hidden so the form
// can be used again.
parent._showmsgbox("Incorrect Email or Password!","Error");
parent._loadingpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 6:
this.state = -1;
_fillcontractsloginjob._release();
if (true) break;

            }
        }
    }
}
/**
 * Shows the overlay, then checks the trimmed email and then the trimmed password. Either one empty
 * shows a message and hides the overlay again; only when both are filled does the login start.
 */
public String  _loginbtn_click() throws Exception{
String _strusername = "";
String _strpassword = "";
_loadingpnl.setVisible(__c.True);
_strusername = _fillcontractsuseremail._gettext().trim();
if ((_strusername).equals("")) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Please enter User ID"),BA.ObjectToCharSequence("Error"),ba);
_loadingpnl.setVisible(__c.False);
 }else {
_strpassword = _fillcontractsuserpassword._gettext().trim();
if ((_strpassword).equals("")) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Please enter Password"),BA.ObjectToCharSequence("Error"),ba);
_loadingpnl.setVisible(__c.False);
 }else {
_login_to_fillcontract(_strusername,_strpassword);
 };
 };
return "";
}
/**
 * Moves the login panel up 100 px per tick until it is no longer below the top, then pins it at 0
 * and stops. Example: top 250 goes to 150, then 50, then -50, and the next tick sets 0 and
 * disables the timer.
 */
public String  _loginpnlmovetimer_tick() throws Exception{
if (_loginpnl.getTop()>0) { 
_loginpnl.setTop((int)(_loginpnl.getTop()-100));
 }else {
_loginpnl.setTop((int)(0));
_loginpnlmovetimer.setEnabled(__c.False);
 };
return "";
}
public String  _policybtn_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
_n.Initialize(_n.ACTION_VIEW,"https://syviren.com/privacy-policy");
__c.StartActivity(ba,(Object)(_n.getObject()));
return "";
}
/**
 * Opens the pricing section of the website in the browser.
 */
public String  _register_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
_n.Initialize(_n.ACTION_VIEW,"https://syviren.com/#pricing");
__c.StartActivity(ba,(Object)(_n.getObject()));
return "";
}
/**
 * Validates the register form in a fixed order, and only the first failing check is reported.
 * Sign-up starts only when every check passes and the terms box is ticked.
 */
public String  _registeruserbtn_click() throws Exception{
Regex.MatcherWrapper _myregex = null;
_myregex = new Regex.MatcherWrapper();
_myregex = __c.Regex.Matcher("\\w+@\\w+\\.\\w+",_registeruseremailtxt._gettext());
if ((_registeruseremailtxt._gettext()).equals("")) { 
_showmsgbox("Please Enter Email","Error");
 }else if(_myregex.Find()==__c.False) { 
_showmsgbox("Enter a valid email","Error");
 }else if((_registeruserpasswordtxt._gettext()).equals("")) { 
_showmsgbox("Please Enter Password","Error");
 }else if((_registeruserpassword2txt._gettext()).equals("")) { 
_showmsgbox("Please Confirm Password","Error");
 }else if((_registeruserpassword2txt._gettext()).equals(_registeruserpasswordtxt._gettext())==__c.False) { 
_showmsgbox("Passwords do not match!","Error");
 }else if(_registeruserpasswordtxt._gettext().length()<8) { 
_showmsgbox("Password must be 8 characters or longer","Error");
 }else if(_registeruserpasswordtxt._gettext().indexOf("(")==-1 && _registeruserpasswordtxt._gettext().indexOf("~")==-1 && _registeruserpasswordtxt._gettext().indexOf("#")==-1 && _registeruserpasswordtxt._gettext().indexOf("!")==-1 && _registeruserpasswordtxt._gettext().indexOf("@")==-1 && _registeruserpasswordtxt._gettext().indexOf("$")==-1 && _registeruserpasswordtxt._gettext().indexOf("*")==-1 && _registeruserpasswordtxt._gettext().indexOf("%")==-1 && _registeruserpasswordtxt._gettext().indexOf("^")==-1 && _registeruserpasswordtxt._gettext().indexOf(":")==-1&& _registeruserpasswordtxt._gettext().indexOf("_")==-1&& _registeruserpasswordtxt._gettext().indexOf("|")==-1 && _registeruserpasswordtxt._gettext().indexOf("-")==-1 && _registeruserpasswordtxt._gettext().indexOf(")")==-1) { 
_showmsgbox("Password must contain special characher (~#!@$*%^:_|-) ","Error");
 }else if(_agreetotermscheck._getchecked()==__c.False) { 
_showmsgbox("You must agree to the terms and conditions.","Error");
 }else {
_sendapitocreateaccount();
 };
return "";
}
/**
 * Reads the login response: a non-null access_token is stored in main and _userinfo and then
 * passed to _updateuser. Otherwise the server's error_message and error are shown and the token is
 * cleared. A parse failure hides the overlay and shows a generic message.
 */
public String  _saveaccesstoken(com.syviren.httpjob _j) throws Exception{
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _json = null;
_strreturn = _j._getstring();
if ((_strreturn).equals("") == false) { 
try {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_json = new anywheresoftware.b4a.objects.collections.Map();
_json = _jp.NextObject();
// The check is against null, so a JSON null token counts as missing, the same as an absent key.
if (_json.Get((Object)("access_token"))!= null) { 
_main._fillcontractstoken /*String*/  = BA.ObjectToString(_json.Get((Object)("access_token")));
_main._userinfo._put("access_token",_main._fillcontractstoken /*String*/ );
// _updateuser reads the same job's string again; the job is released only later by the login
// machine.
_updateuser(_j);
 }else {
_loadingpnl.setVisible(__c.False);
__c.MsgboxAsync(BA.ObjectToCharSequence(_json.Get((Object)("error_message"))),BA.ObjectToCharSequence(_json.Get((Object)("error"))),ba);
_main._fillcontractstoken /*String*/  = "";
 };
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
_loadingpnl.setVisible(__c.False);
_showmsgbox("Something went wrong, please try again. Error 601","Oops!");
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Incorrect Email or Password!"),BA.ObjectToCharSequence("Error"),ba);
 };
return "";
}
/**
 * Starts plan loading. It returns at the machine's first Wait For.
 */
public void  _selectplan() throws Exception{
ResumableSub_SelectPlan rsub = new ResumableSub_SelectPlan(this);
rsub.resume(ba, null);
}
/**
 * Shows the plan panel, downloads the pricing JSON and walks its "subscriptions" array. States 9
 * to 13 are a try block handled at state 15. The loop runs 10 (setup), 20 (test), 12 (body) and 21
 * (increment). State 18 releases the job.
 */
public static class ResumableSub_SelectPlan extends BA.ResumableSub {
public ResumableSub_SelectPlan(com.syviren.b4xmainpage parent) {
this.parent = parent;
}
com.syviren.b4xmainpage parent;
com.syviren.httpjob _getplansinfojob = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _planslist = null;
anywheresoftware.b4a.objects.collections.Map _plansmap = null;
anywheresoftware.b4a.objects.collections.Map _plan = null;
BA.IterableList group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
parent._selectplanpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The BBCode view must get the text engine that B4XPage_Created initialized before it can render
// text.
parent._subscribetxt._settextengine(parent._textengine);
_getplansinfojob = new com.syviren.httpjob();
_getplansinfojob._initialize(ba,"GetPlansInfojob",parent);
_getplansinfojob._download("https://syviren.com/api/pricing/get");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_getplansinfojob));
this.state = 19;
return;
case 19:
this.state = 1;
_getplansinfojob = (com.syviren.httpjob) result[0];
if (true) break;

case 1:
this.state = 18;
// A failed request has no else branch: it goes straight to state 18 with no message.
if (_getplansinfojob._success /*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _getplansinfojob._getstring();
if (true) break;

case 4:
this.state = 17;
// An empty body skips parsing and goes to state 17, then to the release.
if ((_strreturn).equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
this.catchState = 15;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 15;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_planslist = new anywheresoftware.b4a.objects.collections.List();
_planslist.Initialize();
_plansmap = new anywheresoftware.b4a.objects.collections.Map();
_plansmap = _jp.NextObject();
_planslist = new anywheresoftware.b4a.objects.collections.List();
// Wraps the "subscriptions" array from the response object. Its size is read once at state 10, so
// the loop bound is fixed before iteration.
_planslist.setObject((java.util.List)(_plansmap.Get((Object)("subscriptions"))));
if (true) break;

case 10:
this.state = 13;
_plan = new anywheresoftware.b4a.objects.collections.Map();
group16 = _planslist;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 20;
if (true) break;

case 20:
this.state = 13;
// Each pass converts element index16 to a Map. When index16 reaches groupLen16, state 13 ends the
// loop.
if (index16 < groupLen16) {
this.state = 12;
_plan = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group16.Get(index16));}
if (true) break;

case 21:
this.state = 20;
index16++;
if (true) break;

case 12:
this.state = 21;
if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// Handler for parse or iteration failures, entered through catchState 15.
parent._showmsgbox("Something went wrong, please try again. Error 603","Oops!");
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
_getplansinfojob._release();
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public void  _sendapitocreateaccount() throws Exception{
ResumableSub_SendAPItoCreateAccount rsub = new ResumableSub_SendAPItoCreateAccount(this);
rsub.resume(ba, null);
}
/**
 * Posts the register form. The reply's isSuccess decides the branch: true shows the message and
 * starts the resend prompt, false shows error_message, and anything else asks the user to retry.
 * Parse failures go to state 19, and state 24 releases the job.
 */
public static class ResumableSub_SendAPItoCreateAccount extends BA.ResumableSub {
public ResumableSub_SendAPItoCreateAccount(com.syviren.b4xmainpage parent) {
this.parent = parent;
}
com.syviren.b4xmainpage parent;
com.syviren.httpjob _signupjob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _poststring = "";
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _registerreplymap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_signupjob = new com.syviren.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
// Each user value is URL-encoded; TNC and IsStartTrial are always sent as true. _sid and _sname
// are included as they stand when the button is pressed.
_poststring = "email="+_su.EncodeUrl(parent._registeruseremailtxt._gettext(),"UTF8")+"&Password="+_su.EncodeUrl(parent._registeruserpasswordtxt._gettext(),"UTF8")+"&ConfirmPassword="+_su.EncodeUrl(parent._registeruserpassword2txt._gettext(),"UTF8")+"&TNC=true&IsStartTrial=true&SID="+_su.EncodeUrl(parent._sid,"UTF8")+"&SName="+_su.EncodeUrl(parent._sname,"UTF8");
_signupjob._initialize(ba,"SignUpjob",parent);
_signupjob._poststring("https://SyviRen.com/api/sign-up",_poststring);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_signupjob));
this.state = 25;
return;
case 25:
this.state = 1;
_signupjob = (com.syviren.httpjob) result[0];
if (true) break;

case 1:
this.state = 24;
if (_signupjob._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _signupjob._getstring();
if (true) break;

case 4:
this.state = 21;
if ((_strreturn).equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 20;
this.catchState = 19;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 19;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_registerreplymap = new anywheresoftware.b4a.objects.collections.Map();
_registerreplymap = _jp.NextObject();
if (true) break;

case 10:
this.state = 17;
// isSuccess is compared with the Boolean values themselves. A missing key gives null, and calling
// equals on it throws into the handler at state 19.
if ((_registerreplymap.Get((Object)("isSuccess"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 12;
}else if((_registerreplymap.Get((Object)("isSuccess"))).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 12:
this.state = 17;
parent._showmsgbox(BA.ObjectToString(_registerreplymap.Get((Object)("message"))),"Registration Complete.");
parent._registerpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._selectplanpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Starts the resend-email prompt loop after both panels are hidden.
parent._verifyemailreceived();
 if (true) break;

case 14:
this.state = 17;
parent._showmsgbox(BA.ObjectToString(_registerreplymap.Get((Object)("error_message"))),"Registration Error");
parent._registerpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._selectplanpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 16:
this.state = 17;
parent._showmsgbox("Please Try Again!","Registration Error");
parent._registerpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._selectplanpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 604","Oops!");
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

// The request itself failed: a message is shown and the register form stays open for another try.
case 23:
this.state = 24;
parent._showmsgbox("Unable to Register your new account.","Registration");
parent._registerpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._selectplanpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 24:
this.state = -1;
_signupjob._release();
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Shows the dialog asynchronously and returns at once; callers continue without waiting for it to
 * close.
 */
public String  _showmsgbox(String _txt,String _header) throws Exception{
__c.MsgboxAsync(BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence(_header),ba);
return "";
}
/**
 * Returns from the plan list to the login panel, with the splash panel shown behind it.
 */
public String  _signinbtn_click() throws Exception{
_selectplanpnl.setVisible(__c.False);
_splashpnl.setVisible(__c.True);
_loginpnl.setVisible(__c.True);
_registerpnl.setVisible(__c.False);
return "";
}
/**
 * Opens whatever URL the user tapped in the BBCode text, through an ACTION_VIEW intent.
 */
public String  _subscribetxt_linkclicked(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
_n.Initialize(_n.ACTION_VIEW,_url);
__c.StartActivity(ba,(Object)(_n.getObject()));
return "";
}
public String  _termsbtn_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
_n.Initialize(_n.ACTION_VIEW,"https://syviren.com/terms-of-use");
__c.StartActivity(ba,(Object)(_n.getObject()));
return "";
}
/**
 * Starts the checklist update. It returns at the machine's first Wait For.
 */
public void  _update_checklistuser(anywheresoftware.b4a.objects.collections.Map _usermap) throws Exception{
ResumableSub_Update_CheckListUser rsub = new ResumableSub_Update_CheckListUser(this,_usermap);
rsub.resume(ba, null);
}
/**
 * Posts the profile to the checklist endpoint, parses a JSON array of user records, and copies
 * each record's fields into main and into _userinfo under prefixed keys. States 9 to 13 are a try
 * block handled at state 15, and state 20 releases the job.
 */
public static class ResumableSub_Update_CheckListUser extends BA.ResumableSub {
public ResumableSub_Update_CheckListUser(com.syviren.b4xmainpage parent,anywheresoftware.b4a.objects.collections.Map _usermap) {
this.parent = parent;
this._usermap = _usermap;
}
com.syviren.b4xmainpage parent;
anywheresoftware.b4a.objects.collections.Map _usermap;
com.syviren.httpjob _updatejob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _strpassword = "";
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _userdetailsjson = null;
anywheresoftware.b4a.objects.collections.List _userdetailslist = null;
anywheresoftware.b4a.objects.collections.Map _fastchecklistuser = null;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_updatejob = new com.syviren.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
// The password is read from the login field at call time. B4XPage_Appear clears that field, so a
// call made later, such as on a restored session, sends an empty password.
_strpassword = parent._fillcontractsuserpassword._gettext().trim();
_updatejob._initialize(ba,"FastChecklistUpdateUser",parent);
// Mixes values from _usermap, read by key, with strings already held in main (team, subscription
// and API fields), so GetUserInfo must fill main before this runs.
_updatejob._poststring("https://fastchecklist.com/APIUpdateUser.asp","fullName="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("fullName"))),"UTF8")+"&user_Email="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("user_Email"))),"UTF8")+"&user_Password="+_su.EncodeUrl(_strpassword,"UTF8")+"&user_Mobile="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("user_Mobile"))),"UTF8")+"&office_Name="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("office_Name"))),"UTF8")+"&roles="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("roles"))),"UTF8")+"&address="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("address"))),"UTF8")+"&city="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("city"))),"UTF8")+"&firstName="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("firstName"))),"UTF8")+"&lastName="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("lastName"))),"UTF8")+"&zip="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("zip"))),"UTF8")+"&office_Email="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("office_Email"))),"UTF8")+"&user_Contact_No="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("user_Contact_No"))),"UTF8")+"&office_Address="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("office_Address"))),"UTF8")+"&office_City="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("office_City"))),"UTF8")+"&office_State="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("office_State"))),"UTF8")+"&office_Zip="+_su.EncodeUrl(BA.ObjectToString(_usermap.Get((Object)("office_Zip"))),"UTF8")+"&Notification_Channel="+_su.EncodeUrl(parent._main._notification_channel,"UTF8")+"&user_ID="+_su.EncodeUrl(parent._main._user_id,"UTF8")+"&user_Roles="+_su.EncodeUrl(parent._main._user_roles,"UTF8")+"&team_MemberID="+_su.EncodeUrl(parent._main._team_memberid,"UTF8")+"&teamID="+_su.EncodeUrl(parent._main._teamid,"UTF8")+"&teamName="+_su.EncodeUrl(parent._main._teamname,"UTF8")+"&active="+_su.EncodeUrl(parent._main._active,"UTF8")+"&teamRole="+_su.EncodeUrl(parent._main._teamrole,"UTF8")+"&isTeamOwner="+_su.EncodeUrl(parent._main._isteamowner,"UTF8")+"&subscription_Name="+_su.EncodeUrl(parent._main._subscription_name,"UTF8")+"&isSubscribed="+_su.EncodeUrl(parent._main._issubscribed,"UTF8")+"&subscription_Expire_Date="+_su.EncodeUrl(parent._main._subscription_expire_date,"UTF8")+"&API_Key="+_su.EncodeUrl(parent._main._api_key,"UTF8")+"&API_Secret="+_su.EncodeUrl(parent._main._api_secret,"UTF8"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_updatejob));
this.state = 21;
return;
case 21:
this.state = 1;
_updatejob = (com.syviren.httpjob) result[0];
if (true) break;

case 1:
this.state = 20;
if (_updatejob._success /*boolean*/ ) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
_strreturn = "";
_strreturn = _updatejob._getstring();
if (true) break;

case 4:
this.state = 17;
if ((_strreturn).equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
this.catchState = 15;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 15;
_userdetailsjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_userdetailsjson.Initialize(_strreturn);
_userdetailslist = new anywheresoftware.b4a.objects.collections.List();
// NextArray expects a JSON array; an object or malformed reply throws into state 15.
_userdetailslist = _userdetailsjson.NextArray();
if (true) break;

case 10:
this.state = 13;
_fastchecklistuser = new anywheresoftware.b4a.objects.collections.Map();
group15 = _userdetailslist;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 22;
if (true) break;

case 22:
this.state = 13;
// Walks every record, and later records overwrite what earlier ones wrote. An empty array leaves
// main and _userinfo unchanged.
if (index15 < groupLen15) {
this.state = 12;
_fastchecklistuser = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group15.Get(index15));}
if (true) break;

case 23:
this.state = 22;
index15++;
if (true) break;

case 12:
this.state = 23;
parent._main._id /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("id")));
parent._main._userinfo._put("FastChecklistid",parent._main._id /*String*/ );
parent._main._name /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Name")));
parent._main._userinfo._put("FastChecklistName",parent._main._name /*String*/ );
parent._main._username /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Username")));
parent._main._userinfo._put("FastChecklistUsername",parent._main._username /*String*/ );
parent._main._password /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Password")));
parent._main._userinfo._put("FastChecklistPassword",parent._main._password /*String*/ );
parent._main._idsubscriber /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("idSubscriber")));
parent._main._userinfo._put("FastChecklistidSubscriber",parent._main._idsubscriber /*String*/ );
parent._main._owner /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Owner")));
parent._main._userinfo._put("FastChecklistOwner",parent._main._owner /*String*/ );
parent._main._dealseditaccess /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("DealsEditAccess")));
parent._main._userinfo._put("FastChecklistDealsEditAccess",parent._main._dealseditaccess /*String*/ );
parent._main._templateseditacces /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("TemplatesEditAcces")));
parent._main._userinfo._put("FastChecklistTemplatesEditAcces",parent._main._templateseditacces /*String*/ );
parent._main._lastlogin /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("LastLogin")));
parent._main._userinfo._put("FastChecklistLastLogin",parent._main._lastlogin /*String*/ );
parent._main._lastupdate /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("LastUpdate")));
parent._main._userinfo._put("FastChecklistLastUpdate",parent._main._lastupdate /*String*/ );
parent._main._companyname /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("CompanyName")));
parent._main._userinfo._put("FastChecklistCompanyName",parent._main._companyname /*String*/ );
parent._main._email /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Email")));
parent._main._userinfo._put("FastChecklistEmail",parent._main._email /*String*/ );
parent._main._telephone /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Telephone")));
parent._main._userinfo._put("FastChecklistTelephone",parent._main._telephone /*String*/ );
parent._main._address /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Address")));
parent._main._userinfo._put("FastChecklistAddress",parent._main._address /*String*/ );
parent._main._address2 /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Address2")));
parent._main._userinfo._put("FastChecklistAddress2",parent._main._address2 /*String*/ );
parent._main._city /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("City")));
parent._main._userinfo._put("FastChecklistCity",parent._main._city /*String*/ );
parent._main._state /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("State")));
parent._main._userinfo._put("FastChecklistState",parent._main._state /*String*/ );
parent._main._zipcode /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("ZipCode")));
parent._main._userinfo._put("FastChecklistZipCode",parent._main._zipcode /*String*/ );
parent._main._country /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Country")));
parent._main._userinfo._put("FastChecklistCountry",parent._main._country /*String*/ );
parent._main._emailfrom /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("EmailFrom")));
parent._main._userinfo._put("FastChecklistEmailFrom",parent._main._emailfrom /*String*/ );
parent._main._emailreply /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("EmailReply")));
parent._main._userinfo._put("FastChecklistEmailReply",parent._main._emailreply /*String*/ );
parent._main._emailservername /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("EmailServerName")));
parent._main._userinfo._put("FastChecklistEmailServerName",parent._main._emailservername /*String*/ );
parent._main._emailserverport /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("EmailServerPort")));
parent._main._userinfo._put("FastChecklistEmailServerPort",parent._main._emailserverport /*String*/ );
parent._main._emailuser /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("EmailUser")));
parent._main._userinfo._put("FastChecklistEmailUser",parent._main._emailuser /*String*/ );
parent._main._emailpassword /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("EmailPassword")));
parent._main._userinfo._put("FastChecklistEmailPassword",parent._main._emailpassword /*String*/ );
parent._main._emailsetupcomplete /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("EmailSetupComplete")));
parent._main._userinfo._put("FastChecklistEmailSetupComplete",parent._main._emailsetupcomplete /*String*/ );
parent._main._website /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Website")));
parent._main._userinfo._put("FastChecklistWebsite",parent._main._website /*String*/ );
parent._main._fillcontractroles /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("FillContractRoles")));
parent._main._userinfo._put("FastChecklistFillContractRoles",parent._main._fillcontractroles /*String*/ );
parent._main._idmls /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("idMLS")));
parent._main._userinfo._put("FastChecklistidMLS",parent._main._idmls /*String*/ );
parent._main._mlsid /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("MLSID")));
parent._main._userinfo._put("FastChecklistMLSID",parent._main._mlsid /*String*/ );
// A non-numeric UseFastChecklist throws here, and the fields already copied from this record stay
// written.
parent._main._usefastchecklist /*int*/  = (int)(BA.ObjectToNumber(_fastchecklistuser.Get((Object)("UseFastChecklist"))));
parent._main._userinfo._put("UseFastChecklist",parent._main._usefastchecklist /*int*/ );
// Replaces the topic name derived at login with the server's value for it.
parent._main._notification_channel /*String*/  = BA.ObjectToString(_fastchecklistuser.Get((Object)("Notification_Channel")));
parent._main._userinfo._put("Notification_Channel",parent._main._notification_channel /*String*/ );
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 602","Oops!");
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

// A failed request is reported with the credentials message.
case 19:
this.state = 20;
parent._showmsgbox("Incorrect Email or Password!","Error");
if (true) break;

case 20:
this.state = -1;
_updatejob._release();
if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Re-reads the login response and stores access_token again. On a missing token it shows "message"
 * and "error" and clears the token. It does not hide the overlay and does not start further work.
 */
public String  _updateuser(com.syviren.httpjob _j) throws Exception{
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _json = null;
_strreturn = _j._getstring();
if ((_strreturn).equals("") == false) { 
try {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_json = new anywheresoftware.b4a.objects.collections.Map();
_json = _jp.NextObject();
if (_json.Get((Object)("access_token"))!= null) { 
_main._fillcontractstoken /*String*/  = BA.ObjectToString(_json.Get((Object)("access_token")));
_main._userinfo._put("access_token",_main._fillcontractstoken /*String*/ );
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence(_json.Get((Object)("message"))),BA.ObjectToCharSequence(_json.Get((Object)("error"))),ba);
_main._fillcontractstoken /*String*/  = "";
 };
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
_showmsgbox("Something went wrong, please try again. Error 600","Oops!");
 };
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Incorrect Email or Password!"),BA.ObjectToCharSequence("Error"),ba);
 };
return "";
}
/**
 * Starts the resend prompt. It returns as soon as the first dialog is shown.
 */
public void  _verifyemailreceived() throws Exception{
ResumableSub_VerifyEmailReceived rsub = new ResumableSub_VerifyEmailReceived(this);
rsub.resume(ba, null);
}
/**
 * Loops on a Yes/No dialog: Yes posts a resend request for the registered email, logs a non-empty
 * reply and asks again; any other answer shows the login panel and ends. State 17 jumps back to
 * state 1 to repeat.
 */
public static class ResumableSub_VerifyEmailReceived extends BA.ResumableSub {
public ResumableSub_VerifyEmailReceived(com.syviren.b4xmainpage parent) {
this.parent = parent;
}
com.syviren.b4xmainpage parent;
int _result = 0;
com.syviren.httpjob _emailagainjob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _poststring = "";
String _strreturn = "";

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
// Keeps asking until the user declines.
this.state = 3;
if (true) break;

case 3:
this.state = 4;
// Buttons are Yes and No with an empty cancel label and no icon. The last argument makes the
// dialog cancelable.
Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like us to send the email again?"),BA.ObjectToCharSequence("Verify Email"),"Yes","No","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,true);
// Waits for msgbox_result from any sender. Resume continues at state 19 with the chosen button
// code in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 17;
// Only POSITIVE (Yes) resends. No, or a dismissed dialog, goes to state 16 and ends the loop.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
this.state = 7;
_emailagainjob = new com.syviren.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
// The email comes from the register field, which still holds the address typed during sign-up.
_poststring = "email="+_su.EncodeUrl(parent._registeruseremailtxt._gettext(),"UTF8");
_emailagainjob._initialize(ba,"EmailAgainjob",parent);
_emailagainjob._poststring("https://syviren.com/api/oauth/resend/confirmation-email",_poststring);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_emailagainjob));
this.state = 20;
return;
case 20:
this.state = 7;
_emailagainjob = (com.syviren.httpjob) result[0];
if (true) break;

case 7:
this.state = 14;
// A failed request skips the reply but still reaches state 14, so the job is released and the
// question is asked again.
if (_emailagainjob._success /*boolean*/ ) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_strreturn = "";
_strreturn = _emailagainjob._getstring();
if (true) break;

case 10:
this.state = 13;
if ((_strreturn).equals("") == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("02228255",_strreturn,0);
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// Released on every Yes path before looping, so each pass creates and frees its own job.
_emailagainjob._release();
if (true) break;

case 16:
this.state = 17;
// Shows the login panel and leaves resume at once; nothing schedules another resume, so the loop
// ends here.
parent._loginpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
return;

case 17:
this.state = 1;
if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The resend prompt waits on the msgbox_result event name.
 */
public void  _msgbox_result(int _result) throws Exception{
// Target of the Wait For Msgbox_Result call.
}
}
