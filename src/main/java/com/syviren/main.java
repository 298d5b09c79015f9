/*
 * Starts the app and holds the process-wide globals that the pages read and write as main._x.
 * onCreate sets the application context and builds a new BA on every creation. Only on the first
 * creation in the process does it make the userinfo store and the two MLS lists. It then hands the
 * BA to b4xpages to show the first page. Picked-content results and the back key go to the B4X
 * side before any default Activity handling.
 */
package com.syviren;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

/**
 * The activity that starts the app. It holds the process globals that the pages read as main._x:
 * the signed-in user and office, the FastChecklist account, the current contract and document,
 * and _userinfo, the store that keeps the saved token and user between starts. Its BA is handed
 * to B4XPages, which creates b4xmainpage and shows it.
 */
public class main extends Activity {
    /**
     * Replaced on each onCreate, while the other statics keep their values for as long as the
     * process lives.
     */
    public static BA processBA;
    /**
     * Stays null until the first onCreate in a process. That null check is what limits the store
     * and list setup to a single run. The tests read the saved "access_token" and "user_Email"
     * keys from it.
     */
    public static keyvaluestore _userinfo = null;
    public static String _revision = "1";
    public static String _api_key = "syviren-app-key";
    public static String _api_secret = "syviren-app-secret";
    public static String _googleapikey = "syviren-places";
    public static String _fillcontractstoken = "";
    public static String _fullname = "";
    public static String _user_email = "";
    public static String _user_mobile = "";
    public static String _office_name = "";
    public static String _roles = "";
    public static String _address = "";
    public static String _city = "";
    public static String _firstname = "";
    public static String _lastname = "";
    public static String _zip = "";
    public static String _office_email = "";
    public static String _user_contact_no = "";
    public static String _office_address = "";
    public static String _office_city = "";
    public static String _office_state = "";
    public static String _office_zip = "";
    public static String _user_id = "";
    public static String _user_roles = "";
    public static String _team_memberid = "";
    public static String _teamid = "";
    public static String _teamname = "";
    public static String _active = "";
    public static String _teamrole = "";
    public static String _isteamowner = "";
    public static String _subscription_name = "";
    public static String _issubscribed = "";
    public static String _subscription_expire_date = "";
    public static String _subscription = "";
    public static String _notification_channel = "";
    public static String _id = "";
    public static String _name = "";
    public static String _username = "";
    public static String _password = "";
    public static String _idsubscriber = "";
    public static String _owner = "";
    public static String _dealseditaccess = "";
    public static String _templateseditacces = "";
    public static String _lastlogin = "";
    public static String _lastupdate = "";
    public static String _companyname = "";
    public static String _email = "";
    public static String _telephone = "";
    public static String _address2 = "";
    public static String _state = "";
    public static String _zipcode = "";
    public static String _country = "";
    public static String _emailfrom = "";
    public static String _emailreply = "";
    public static String _emailservername = "";
    public static String _emailserverport = "";
    public static String _emailuser = "";
    public static String _emailpassword = "";
    public static String _emailsetupcomplete = "";
    public static String _website = "";
    public static String _fillcontractroles = "";
    public static String _idmls = "";
    public static String _mlsid = "";
    public static int _usefastchecklist = 0;
    /**
     * The tests set it to 0 before opening a contract and expect the opened contract's id
     * afterwards, so opening a contract writes it here.
     */
    public static long _currentcontractid = 0L;
    public static String _currentcontractname = "";
    public static String _currentdocumentid = "";
    /**
     * Both lists are null until onCreate creates them together with _userinfo.
     */
    public static List _mlsmaplist = null;
    public static List _mlspropertydetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Set before the BA is built, so that the BA and anything started from it have an
            // application context.
            BA.applicationContext = getApplication();
            processBA = new BA(this, this, "com.syviren.main");
            // A recreated activity in the same process skips this block. It keeps the existing
            // store and lists, so the saved token, the user and the MLS data are not reset.
            if (_userinfo == null) {
                _userinfo = new keyvaluestore();
                // The store lives in the app's private files directory under the name "userinfo",
                // so it persists from one start to the next.
                _userinfo._initialize(processBA, getFilesDir().toString(), "userinfo");
                _mlsmaplist = new List();
                _mlsmaplist.Initialize();
                _mlspropertydetail = new List();
                _mlspropertydetail.Initialize();
            }
            // Runs last because the pages read main._userinfo, which must already exist.
            b4xpages.start(processBA);
        } catch (Exception e) {
            // Any failure during setup or page start is rethrown unchecked, so creation fails
            // outright instead of leaving a half-built activity.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ContentChooser. The upload tests deliver their file-picker answers
        // along this path.
        Phone.ContentChooser.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // b4xpages decides first. Only when it reports the back key unhandled does the default
        // Activity behaviour (finishing) run.
        if (!b4xpages.handleBack()) super.onBackPressed();
    }
}
