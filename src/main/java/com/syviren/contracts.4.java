/*
 * Reacts to a new choice in a combo box of check types by resetting a panel and restyling its
 * field labels. On each selection change the handler stops three timers and puts the panel just
 * below the top panel. It then matches the chosen item's text against eleven fixed strings, stores
 * a matching search code in a field, and gives each of thirteen labels a text color. The search
 * code field is shared state that other members of the class can read after the handler returns.
 * It changes only when the item text equals one of the listed strings.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Supplies the Colors constants and the False value used by the handler. It starts as null, so
	 * it must be assigned before the handler first runs, or the first dereference throws.
	 */
	public Common __c = null;
	/**
	 * Only its height is read here, as the top position the check panel is moved to on every
	 * selection change.
	 */
	public PanelWrapper _pnltop = null;
	public PanelWrapper _backgroundcheckpnl = null;
	/**
	 * The switch keys on this box's selected item text. The match is by exact string, price
	 * suffixes included, so an entry whose text differs from the strings in the switch matches no
	 * case.
	 */
	public b4xcombobox _backgroundchecktypecombobox = null;
	/**
	 * These labels, together with the middle name and company name labels further down, are
	 * recolored as a group. DarkGray, LightGray and Red are the only colors the handler assigns.
	 */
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
	/**
	 * Written only by the handler below. It starts empty and keeps the code of the last matched
	 * check type until another listed type is chosen.
	 */
	public String _backgroundsearchcode = "";
	public LabelWrapper _backgroundcheckssnlbl = null;
	/**
	 * The handler disables all three of these timers before it repositions the panel. None of them
	 * stays enabled after a selection change, whatever state it was in before.
	 */
	public Timer _backgroundpanelmovingtimer = null;
	public Timer _backgroundpanelpositivemovingtimer = null;
	public Timer _backgroundpanelnegativemovingtimer = null;
	public LabelWrapper _backgroundcheckmiddlenamelbl = null;
	public LabelWrapper _backgroundcheckcompanynamelbl = null;

/**
 * Runs when the combo box selection changes. It resets the panel position and timers, then applies
 * the search code and label colors for the chosen type. It always returns an empty string.
 */
public String  _backgroundchecktypecombobox_selectedindexchanged(int Index) throws Exception{
// Puts the panel at a fixed top, equal to the top panel's height, before the timers are stopped.
// Each new selection therefore starts from the same position, whatever movement was under way.
_backgroundcheckpnl.setTop(_pnltop.getHeight());
// Stopping the timers after the position is set keeps a pending tick from moving the panel away
// from the top just assigned.
_backgroundpanelmovingtimer.setEnabled(__c.False);
_backgroundpanelpositivemovingtimer.setEnabled(__c.False);
_backgroundpanelnegativemovingtimer.setEnabled(__c.False);
 // Pick the search code for the selected check type and grey out the fields it does not use
switch (BA.switchObjectToInt(_backgroundchecktypecombobox._getselecteditem(),"Find Email","Find Phone Number","Phone Verification","Email Verification","Find Address","Advanced Person Search $2.00","Enhanced People Search $2.00","People Trace $4.00","Terrorist Watch List $1.00","Criminal Records $2.00","Background Check $2.00")) {
// Every case sets all thirteen labels, so no color carries over from an earlier choice. A new case
// must also set all thirteen. This palette is used unchanged by cases 1 and 4; only the search
// code differs.
case 0: {
_backgroundsearchcode = "api_email";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.LightGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
case 1: {
_backgroundsearchcode = "api_phone";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.LightGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
// Every label is LightGray except the phone label, which is the only one set to Red here.
case 2: {
_backgroundsearchcode = "api_atx";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.LightGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.Red);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
// Mirrors case 2 with the email label instead of the phone label: the email label alone is Red and
// the other twelve are LightGray.
case 3: {
_backgroundsearchcode = "api_emver";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.LightGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.Red);
_backgroundcheckphonelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
case 4: {
_backgroundsearchcode = "api_na";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.LightGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
// The date-of-birth label stays DarkGray while its hint label turns Red. Company, email and SSN
// labels are LightGray.
case 5: {
_backgroundsearchcode = "api_person";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.Red);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
// Gives the widest DarkGray set of any case, SSN included. Only the company and email labels are
// LightGray, and no label is Red.
case 6: {
_backgroundsearchcode = "api_people";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.DarkGray);
 break; }
// SSN is DarkGray here, while phone, zip, date of birth and its hint are LightGray. It is the only
// case besides case 6 that makes the SSN label DarkGray.
case 7: {
_backgroundsearchcode = "api_trace";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.DarkGray);
 break; }
// Besides the first and last names, only state, date of birth and its hint are DarkGray. Address,
// city and zip stay LightGray.
case 8: {
_backgroundsearchcode = "api_watch";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.LightGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
// Uses the same Red date-of-birth hint as case 5. Phone, address and zip are LightGray, while city
// and state stay DarkGray.
case 9: {
_backgroundsearchcode = "api_crim";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.Red);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
// Name and address fields are DarkGray. The middle name, company, email, phone, date-of-birth,
// hint and SSN labels are LightGray.
case 10: {
_backgroundsearchcode = "api_bkgd";
_backgroundcheckfirstnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckmiddlenamelbl.setTextColor(__c.Colors.LightGray);
_backgroundchecklastnamelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcompanynamelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckemaillbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckphonelbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckaddresslbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckcitylbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckstatelbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckziplbl.setTextColor(__c.Colors.DarkGray);
_backgroundcheckdoblbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckdobhintlbl.setTextColor(__c.Colors.LightGray);
_backgroundcheckssnlbl.setTextColor(__c.Colors.LightGray);
 break; }
}
// The same empty string is returned on every path, whether or not a case matched.
return "";
}
}
