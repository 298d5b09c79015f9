/*
 * Prepares a month-view grid for display. The single method reads the device clock and stores the
 * current month and year. It then repaints 42 labels and 42 panels white and sets the process-wide
 * date format. Finally it writes a heading such as "March - " plus the four-digit year into the
 * month label. Every view field must already be bound before the method runs, because each one is
 * dereferenced without a check. If any view field is null, the method throws a
 * NullPointerException partway through, and the views handled before it stay white.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Implements BA.SubDelegator, but no delegation method appears in this file. All state lives in
 * public fields, so any caller holding the instance can read or replace them.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Provides the Colors constants used for every repaint. It must be non-null before
     * _initializecalendar runs.
     */
    public Common __c = null;
    /**
     * Receives the month heading. It is written twice per call: first with the bare month number,
     * then with the "Name - Year" text.
     */
    public LabelWrapper _lblmonth = null;
    /**
     * Holds the month as 1 to 12 from DateTime.GetMonth, widened to a long. Nothing in this file
     * reads it back; the heading logic queries the clock again instead.
     */
    public long _currentmonth = 0L;
    /**
     * Holds the four-digit year captured at the start of _initializecalendar.
     */
    public int _currentyear = 0;
    /**
     * The 42 fields named _edittext1 to _edittext42 are LabelWrapper instances despite their
     * names. They are display-only here, and each one gets its background reset to white.
     */
    public LabelWrapper _edittext1 = null;
    public LabelWrapper _edittext2 = null;
    public LabelWrapper _edittext3 = null;
    public LabelWrapper _edittext4 = null;
    public LabelWrapper _edittext5 = null;
    public LabelWrapper _edittext6 = null;
    public LabelWrapper _edittext7 = null;
    public LabelWrapper _edittext8 = null;
    public LabelWrapper _edittext9 = null;
    public LabelWrapper _edittext10 = null;
    public LabelWrapper _edittext11 = null;
    public LabelWrapper _edittext12 = null;
    public LabelWrapper _edittext13 = null;
    public LabelWrapper _edittext14 = null;
    public LabelWrapper _edittext15 = null;
    public LabelWrapper _edittext16 = null;
    public LabelWrapper _edittext17 = null;
    public LabelWrapper _edittext18 = null;
    public LabelWrapper _edittext19 = null;
    public LabelWrapper _edittext20 = null;
    public LabelWrapper _edittext21 = null;
    public LabelWrapper _edittext22 = null;
    public LabelWrapper _edittext23 = null;
    public LabelWrapper _edittext24 = null;
    public LabelWrapper _edittext25 = null;
    public LabelWrapper _edittext26 = null;
    public LabelWrapper _edittext27 = null;
    public LabelWrapper _edittext28 = null;
    public LabelWrapper _edittext29 = null;
    public LabelWrapper _edittext30 = null;
    public LabelWrapper _edittext31 = null;
    public LabelWrapper _edittext32 = null;
    public LabelWrapper _edittext33 = null;
    public LabelWrapper _edittext34 = null;
    public LabelWrapper _edittext35 = null;
    public LabelWrapper _edittext36 = null;
    public LabelWrapper _edittext37 = null;
    public LabelWrapper _edittext38 = null;
    public LabelWrapper _edittext39 = null;
    public LabelWrapper _edittext40 = null;
    public LabelWrapper _edittext41 = null;
    public LabelWrapper _edittext42 = null;
    /**
     * Panels _pnl1 to _pnl42 pair in count with the 42 labels. Each one is repainted white on
     * every initialization.
     */
    public PanelWrapper _pnl1 = null;
    public PanelWrapper _pnl2 = null;
    public PanelWrapper _pnl3 = null;
    public PanelWrapper _pnl4 = null;
    public PanelWrapper _pnl5 = null;
    public PanelWrapper _pnl6 = null;
    public PanelWrapper _pnl7 = null;
    public PanelWrapper _pnl8 = null;
    public PanelWrapper _pnl9 = null;
    public PanelWrapper _pnl10 = null;
    public PanelWrapper _pnl11 = null;
    public PanelWrapper _pnl12 = null;
    public PanelWrapper _pnl13 = null;
    public PanelWrapper _pnl14 = null;
    public PanelWrapper _pnl15 = null;
    public PanelWrapper _pnl16 = null;
    public PanelWrapper _pnl17 = null;
    public PanelWrapper _pnl18 = null;
    public PanelWrapper _pnl19 = null;
    public PanelWrapper _pnl20 = null;
    public PanelWrapper _pnl21 = null;
    public PanelWrapper _pnl22 = null;
    public PanelWrapper _pnl23 = null;
    public PanelWrapper _pnl24 = null;
    public PanelWrapper _pnl25 = null;
    public PanelWrapper _pnl26 = null;
    public PanelWrapper _pnl27 = null;
    public PanelWrapper _pnl28 = null;
    public PanelWrapper _pnl29 = null;
    public PanelWrapper _pnl30 = null;
    public PanelWrapper _pnl31 = null;
    public PanelWrapper _pnl32 = null;
    public PanelWrapper _pnl33 = null;
    public PanelWrapper _pnl34 = null;
    public PanelWrapper _pnl35 = null;
    public PanelWrapper _pnl36 = null;
    public PanelWrapper _pnl37 = null;
    public PanelWrapper _pnl38 = null;
    public PanelWrapper _pnl39 = null;
    public PanelWrapper _pnl40 = null;
    public PanelWrapper _pnl41 = null;
    public PanelWrapper _pnl42 = null;

    /**
     * Clears the grid colours and rebuilds the month heading from the current clock. It always
     * returns an empty string, so callers get no status from it. The method can be called again
     * later to reset any colours applied to the cells since the last call.
     */
    public String _initializecalendar() throws Exception{
// The clock is read here and again for every later month and year test. Each call to
// DateTime.getNow is a separate read.
_currentmonth = DateTime.GetMonth(DateTime.getNow());
_currentyear = DateTime.GetYear(DateTime.getNow());
		// Resets the label backgrounds before the panels. Any colouring from an earlier call is
		// discarded, including highlights set elsewhere.
		_edittext1.setColor(__c.Colors.White);
		_edittext2.setColor(__c.Colors.White);
		_edittext3.setColor(__c.Colors.White);
		_edittext4.setColor(__c.Colors.White);
		_edittext5.setColor(__c.Colors.White);
		_edittext6.setColor(__c.Colors.White);
		_edittext7.setColor(__c.Colors.White);
		_edittext8.setColor(__c.Colors.White);
		_edittext9.setColor(__c.Colors.White);
		_edittext10.setColor(__c.Colors.White);
		_edittext11.setColor(__c.Colors.White);
		_edittext12.setColor(__c.Colors.White);
		_edittext13.setColor(__c.Colors.White);
		_edittext14.setColor(__c.Colors.White);
		_edittext15.setColor(__c.Colors.White);
		_edittext16.setColor(__c.Colors.White);
		_edittext17.setColor(__c.Colors.White);
		_edittext18.setColor(__c.Colors.White);
		_edittext19.setColor(__c.Colors.White);
		_edittext20.setColor(__c.Colors.White);
		_edittext21.setColor(__c.Colors.White);
		_edittext22.setColor(__c.Colors.White);
		_edittext23.setColor(__c.Colors.White);
		_edittext24.setColor(__c.Colors.White);
		_edittext25.setColor(__c.Colors.White);
		_edittext26.setColor(__c.Colors.White);
		_edittext27.setColor(__c.Colors.White);
		_edittext28.setColor(__c.Colors.White);
		_edittext29.setColor(__c.Colors.White);
		_edittext30.setColor(__c.Colors.White);
		_edittext31.setColor(__c.Colors.White);
		_edittext32.setColor(__c.Colors.White);
		_edittext33.setColor(__c.Colors.White);
		_edittext34.setColor(__c.Colors.White);
		_edittext35.setColor(__c.Colors.White);
		_edittext36.setColor(__c.Colors.White);
		_edittext37.setColor(__c.Colors.White);
		_edittext38.setColor(__c.Colors.White);
		_edittext39.setColor(__c.Colors.White);
		_edittext40.setColor(__c.Colors.White);
		_edittext41.setColor(__c.Colors.White);
		_edittext42.setColor(__c.Colors.White);
		// Panels get the same white reset. A null panel stops the method here, which leaves the
		// heading unchanged.
		_pnl1.setColor(__c.Colors.White);
		_pnl2.setColor(__c.Colors.White);
		_pnl3.setColor(__c.Colors.White);
		_pnl4.setColor(__c.Colors.White);
		_pnl5.setColor(__c.Colors.White);
		_pnl6.setColor(__c.Colors.White);
		_pnl7.setColor(__c.Colors.White);
		_pnl8.setColor(__c.Colors.White);
		_pnl9.setColor(__c.Colors.White);
		_pnl10.setColor(__c.Colors.White);
		_pnl11.setColor(__c.Colors.White);
		_pnl12.setColor(__c.Colors.White);
		_pnl13.setColor(__c.Colors.White);
		_pnl14.setColor(__c.Colors.White);
		_pnl15.setColor(__c.Colors.White);
		_pnl16.setColor(__c.Colors.White);
		_pnl17.setColor(__c.Colors.White);
		_pnl18.setColor(__c.Colors.White);
		_pnl19.setColor(__c.Colors.White);
		_pnl20.setColor(__c.Colors.White);
		_pnl21.setColor(__c.Colors.White);
		_pnl22.setColor(__c.Colors.White);
		_pnl23.setColor(__c.Colors.White);
		_pnl24.setColor(__c.Colors.White);
		_pnl25.setColor(__c.Colors.White);
		_pnl26.setColor(__c.Colors.White);
		_pnl27.setColor(__c.Colors.White);
		_pnl28.setColor(__c.Colors.White);
		_pnl29.setColor(__c.Colors.White);
		_pnl30.setColor(__c.Colors.White);
		_pnl31.setColor(__c.Colors.White);
		_pnl32.setColor(__c.Colors.White);
		_pnl33.setColor(__c.Colors.White);
		_pnl34.setColor(__c.Colors.White);
		_pnl35.setColor(__c.Colors.White);
		_pnl36.setColor(__c.Colors.White);
		_pnl37.setColor(__c.Colors.White);
		_pnl38.setColor(__c.Colors.White);
		_pnl39.setColor(__c.Colors.White);
		_pnl40.setColor(__c.Colors.White);
		_pnl41.setColor(__c.Colors.White);
		_pnl42.setColor(__c.Colors.White);
		// DateTime.setDateFormat is a static setting. It changes how every later DateTime.Date
		// call in the process formats dates, not just calls in this class.
		DateTime.setDateFormat("yyyy/MM/dd");
		// Writes the bare month number first, for example "3". The matching branch below then
		// overwrites it, because GetMonth only yields 1 to 12, so exactly one branch applies.
		_lblmonth.setText(BA.ObjectToCharSequence(Integer.valueOf(DateTime.GetMonth(DateTime.getNow()))));
		// The twelve tests are independent ifs rather than else-if, so all twelve comparisons
		// always run. For a month value of 1, only this branch writes text.
		if (DateTime.GetMonth(DateTime.getNow())==1) {
			// BA.NumberToString renders the integer year without a decimal part. The result is the
			// month name, a spaced hyphen, and the year.
			_lblmonth.setText(BA.ObjectToCharSequence("January - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		// Month 2 gives "February - " followed by the year. The layout of every branch is the
		// same, so a change to the heading format must be repeated in all twelve.
		if (DateTime.GetMonth(DateTime.getNow())==2) {
			_lblmonth.setText(BA.ObjectToCharSequence("February - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		if (DateTime.GetMonth(DateTime.getNow())==3) {
			_lblmonth.setText(BA.ObjectToCharSequence("March - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		if (DateTime.GetMonth(DateTime.getNow())==4) {
			_lblmonth.setText(BA.ObjectToCharSequence("April - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		// Month 5 produces "May - " plus the year, the shortest heading text.
		if (DateTime.GetMonth(DateTime.getNow())==5) {
			_lblmonth.setText(BA.ObjectToCharSequence("May - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		if (DateTime.GetMonth(DateTime.getNow())==6) {
			_lblmonth.setText(BA.ObjectToCharSequence("June - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		if (DateTime.GetMonth(DateTime.getNow())==7) {
			_lblmonth.setText(BA.ObjectToCharSequence("July - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		if (DateTime.GetMonth(DateTime.getNow())==8) {
			_lblmonth.setText(BA.ObjectToCharSequence("August - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		// Month 9 produces the longest month name. The month label must be wide enough for
		// "September - " plus four digits.
		if (DateTime.GetMonth(DateTime.getNow())==9) {
			_lblmonth.setText(BA.ObjectToCharSequence("September - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		if (DateTime.GetMonth(DateTime.getNow())==10) {
			_lblmonth.setText(BA.ObjectToCharSequence("October - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		if (DateTime.GetMonth(DateTime.getNow())==11) {
			_lblmonth.setText(BA.ObjectToCharSequence("November - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		// This is the last branch checked. For month 12, the earlier eleven tests all fail before
		// this one sets "December - " and the year.
		if (DateTime.GetMonth(DateTime.getNow())==12) {
			_lblmonth.setText(BA.ObjectToCharSequence("December - "+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
		};
		// Nothing is computed into the return value; the useful results are the UI changes and the
		// two stored fields.
		return "";
	}
}
