/*
 * Drives one page of a B4XPages screen for filling contracts. The lifecycle methods load a
 * designer layout into a root view, set up the keyboard listener and text engine, and check a
 * button's visibility each time the page appears. A 7-by-6 grid of touch panels is positioned only
 * from the root's width and height. Contact suggestions arrive as _contactdata records, and
 * picking one copies its fields into the name, email and phone text fields. _b4xpage_created has
 * to run first, because the other methods use _root or the views its layout fills.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The page's public fields hold the views and helpers that its event methods share. The view
 * fields start null and are filled by the layout loaded in _b4xpage_created.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Root view handed in by _b4xpage_created. Every size in _aligntouchpanels is a fraction of
     * its width and height, so a root that is still zero-sized leaves every panel at zero size.
     */
    public B4XViewWrapper _root = null;
    /**
     * Keyboard helper initialized with the "ime" event prefix in _b4xpage_created.
     * _autocompletecontactslv_itemclick uses it to hide the keyboard.
     */
    public IME _ime = null;
    /**
     * First of 42 touch panels. Panel n sits in column (n-1) mod 7 and grid row 2 + (n-1) div 7,
     * as set by _aligntouchpanels.
     */
    public PanelWrapper _touchpnl1 = null;
    public PanelWrapper _touchpnl2 = null;
    public PanelWrapper _touchpnl3 = null;
    public PanelWrapper _touchpnl4 = null;
    public PanelWrapper _touchpnl5 = null;
    public PanelWrapper _touchpnl6 = null;
    public PanelWrapper _touchpnl7 = null;
    public PanelWrapper _touchpnl8 = null;
    public PanelWrapper _touchpnl9 = null;
    public PanelWrapper _touchpnl10 = null;
    public PanelWrapper _touchpnl11 = null;
    public PanelWrapper _touchpnl12 = null;
    public PanelWrapper _touchpnl13 = null;
    public PanelWrapper _touchpnl14 = null;
    public PanelWrapper _touchpnl15 = null;
    public PanelWrapper _touchpnl16 = null;
    public PanelWrapper _touchpnl17 = null;
    public PanelWrapper _touchpnl18 = null;
    public PanelWrapper _touchpnl19 = null;
    public PanelWrapper _touchpnl20 = null;
    public PanelWrapper _touchpnl21 = null;
    public PanelWrapper _touchpnl22 = null;
    public PanelWrapper _touchpnl23 = null;
    public PanelWrapper _touchpnl24 = null;
    public PanelWrapper _touchpnl25 = null;
    public PanelWrapper _touchpnl26 = null;
    public PanelWrapper _touchpnl27 = null;
    public PanelWrapper _touchpnl28 = null;
    public PanelWrapper _touchpnl29 = null;
    public PanelWrapper _touchpnl30 = null;
    public PanelWrapper _touchpnl31 = null;
    public PanelWrapper _touchpnl32 = null;
    public PanelWrapper _touchpnl33 = null;
    public PanelWrapper _touchpnl34 = null;
    public PanelWrapper _touchpnl35 = null;
    public PanelWrapper _touchpnl36 = null;
    public PanelWrapper _touchpnl37 = null;
    public PanelWrapper _touchpnl38 = null;
    public PanelWrapper _touchpnl39 = null;
    public PanelWrapper _touchpnl40 = null;
    public PanelWrapper _touchpnl41 = null;
    public PanelWrapper _touchpnl42 = null;
    /**
     * One-shot flag read by _b4xpage_appear. While it is true, the next appearance loads the
     * fill-contracts panel and then clears the flag. With its false default, appearances skip that
     * load.
     */
    public boolean _isfirstappear = false;
    public b4xfloattextfield _nametxt = null;
    public b4xfloattextfield _emailtxt = null;
    public b4xfloattextfield _phonetxt = null;
    /**
     * Suggestion panel for the contact search, hidden once a contact is picked.
     */
    public PanelWrapper _searchpersonpnll = null;
    /**
     * Set to true when a contact suggestion is picked. None of these methods resets it.
     */
    public boolean _emailtableclicked = false;
    /**
     * These three overlay panels are each hidden by their own cancel or close button. Hiding one
     * leaves the others as they are.
     */
    public PanelWrapper _backgroundcheckpnl = null;
    public PanelWrapper _backgroundchecklistpnl = null;
    public PanelWrapper _backgroundhistorypnl = null;
    /**
     * Shown or hidden on every appearance, depending on the MLS id fields in _main.
     */
    public ButtonWrapper _frommlsbtn = null;
    public bctextengine _textengine = null;
    public main _main = null;
    public b4xpages _b4xpages = null;

    /**
     * Plain record for one contact suggestion. _autocompletecontactslv_itemclick expects it as the
     * item value of the suggestion list and unpacks it there.
     */
    public static class _contactdata {
        public String Id;
        public boolean IsInitialized;
        public String email, name, phone;

        /**
         * Sets every string to empty rather than leaving it null, so an initialized but unfilled
         * record can be compared and displayed without null checks. IsInitialized records that
         * this ran.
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
            // Builds the text with BA.TypeToString from this record's fields.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Sizes and positions all 42 touch panels from the root's current size, each one seventh of
     * the width by one ninth of the height. Example with a 700 by 900 root: each panel is 100 by
     * 100 and topOffset is -75. Panel 1 lands at (0, 125), panel 7 at (600, 125), and panel 42 at
     * (600, 625), ending at 725. Each left and top is computed from the full size, not from the
     * previous panel, so truncation never adds up: with width 1000, column 6 starts at 857, is 142
     * wide and ends at 999.
     */
    public String _aligntouchpanels() throws Exception {
        // Grid of 7 columns, rows 2..7 of 9, shifted up by a twelfth of the height
        int topOffset = (int)(_root.getHeight() * -1 * 3 / 36.0);
        _touchpnl1.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl1.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl1.setLeft((int)(_root.getWidth() * 0 / 7.0));
        _touchpnl1.setTop((int)(topOffset + _root.getHeight() * 2 / 9.0));
        _touchpnl2.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl2.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl2.setLeft((int)(_root.getWidth() * 1 / 7.0));
        _touchpnl2.setTop((int)(topOffset + _root.getHeight() * 2 / 9.0));
        _touchpnl3.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl3.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl3.setLeft((int)(_root.getWidth() * 2 / 7.0));
        _touchpnl3.setTop((int)(topOffset + _root.getHeight() * 2 / 9.0));
        _touchpnl4.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl4.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl4.setLeft((int)(_root.getWidth() * 3 / 7.0));
        _touchpnl4.setTop((int)(topOffset + _root.getHeight() * 2 / 9.0));
        _touchpnl5.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl5.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl5.setLeft((int)(_root.getWidth() * 4 / 7.0));
        _touchpnl5.setTop((int)(topOffset + _root.getHeight() * 2 / 9.0));
        _touchpnl6.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl6.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl6.setLeft((int)(_root.getWidth() * 5 / 7.0));
        _touchpnl6.setTop((int)(topOffset + _root.getHeight() * 2 / 9.0));
        _touchpnl7.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl7.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl7.setLeft((int)(_root.getWidth() * 6 / 7.0));
        _touchpnl7.setTop((int)(topOffset + _root.getHeight() * 2 / 9.0));
        _touchpnl8.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl8.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl8.setLeft((int)(_root.getWidth() * 0 / 7.0));
        // Panel 8 starts the next row: the left goes back to column 0 and the row factor goes from
        // 2 to 3. Every block of seven panels below follows the same step.
        _touchpnl8.setTop((int)(topOffset + _root.getHeight() * 3 / 9.0));
        _touchpnl9.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl9.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl9.setLeft((int)(_root.getWidth() * 1 / 7.0));
        _touchpnl9.setTop((int)(topOffset + _root.getHeight() * 3 / 9.0));
        _touchpnl10.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl10.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl10.setLeft((int)(_root.getWidth() * 2 / 7.0));
        _touchpnl10.setTop((int)(topOffset + _root.getHeight() * 3 / 9.0));
        _touchpnl11.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl11.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl11.setLeft((int)(_root.getWidth() * 3 / 7.0));
        _touchpnl11.setTop((int)(topOffset + _root.getHeight() * 3 / 9.0));
        _touchpnl12.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl12.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl12.setLeft((int)(_root.getWidth() * 4 / 7.0));
        _touchpnl12.setTop((int)(topOffset + _root.getHeight() * 3 / 9.0));
        _touchpnl13.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl13.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl13.setLeft((int)(_root.getWidth() * 5 / 7.0));
        _touchpnl13.setTop((int)(topOffset + _root.getHeight() * 3 / 9.0));
        _touchpnl14.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl14.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl14.setLeft((int)(_root.getWidth() * 6 / 7.0));
        _touchpnl14.setTop((int)(topOffset + _root.getHeight() * 3 / 9.0));
        _touchpnl15.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl15.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl15.setLeft((int)(_root.getWidth() * 0 / 7.0));
        _touchpnl15.setTop((int)(topOffset + _root.getHeight() * 4 / 9.0));
        _touchpnl16.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl16.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl16.setLeft((int)(_root.getWidth() * 1 / 7.0));
        _touchpnl16.setTop((int)(topOffset + _root.getHeight() * 4 / 9.0));
        _touchpnl17.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl17.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl17.setLeft((int)(_root.getWidth() * 2 / 7.0));
        _touchpnl17.setTop((int)(topOffset + _root.getHeight() * 4 / 9.0));
        _touchpnl18.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl18.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl18.setLeft((int)(_root.getWidth() * 3 / 7.0));
        _touchpnl18.setTop((int)(topOffset + _root.getHeight() * 4 / 9.0));
        _touchpnl19.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl19.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl19.setLeft((int)(_root.getWidth() * 4 / 7.0));
        _touchpnl19.setTop((int)(topOffset + _root.getHeight() * 4 / 9.0));
        _touchpnl20.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl20.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl20.setLeft((int)(_root.getWidth() * 5 / 7.0));
        _touchpnl20.setTop((int)(topOffset + _root.getHeight() * 4 / 9.0));
        _touchpnl21.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl21.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl21.setLeft((int)(_root.getWidth() * 6 / 7.0));
        _touchpnl21.setTop((int)(topOffset + _root.getHeight() * 4 / 9.0));
        _touchpnl22.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl22.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl22.setLeft((int)(_root.getWidth() * 0 / 7.0));
        _touchpnl22.setTop((int)(topOffset + _root.getHeight() * 5 / 9.0));
        _touchpnl23.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl23.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl23.setLeft((int)(_root.getWidth() * 1 / 7.0));
        _touchpnl23.setTop((int)(topOffset + _root.getHeight() * 5 / 9.0));
        _touchpnl24.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl24.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl24.setLeft((int)(_root.getWidth() * 2 / 7.0));
        _touchpnl24.setTop((int)(topOffset + _root.getHeight() * 5 / 9.0));
        _touchpnl25.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl25.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl25.setLeft((int)(_root.getWidth() * 3 / 7.0));
        _touchpnl25.setTop((int)(topOffset + _root.getHeight() * 5 / 9.0));
        _touchpnl26.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl26.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl26.setLeft((int)(_root.getWidth() * 4 / 7.0));
        _touchpnl26.setTop((int)(topOffset + _root.getHeight() * 5 / 9.0));
        _touchpnl27.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl27.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl27.setLeft((int)(_root.getWidth() * 5 / 7.0));
        _touchpnl27.setTop((int)(topOffset + _root.getHeight() * 5 / 9.0));
        _touchpnl28.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl28.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl28.setLeft((int)(_root.getWidth() * 6 / 7.0));
        _touchpnl28.setTop((int)(topOffset + _root.getHeight() * 5 / 9.0));
        _touchpnl29.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl29.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl29.setLeft((int)(_root.getWidth() * 0 / 7.0));
        _touchpnl29.setTop((int)(topOffset + _root.getHeight() * 6 / 9.0));
        _touchpnl30.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl30.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl30.setLeft((int)(_root.getWidth() * 1 / 7.0));
        _touchpnl30.setTop((int)(topOffset + _root.getHeight() * 6 / 9.0));
        _touchpnl31.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl31.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl31.setLeft((int)(_root.getWidth() * 2 / 7.0));
        _touchpnl31.setTop((int)(topOffset + _root.getHeight() * 6 / 9.0));
        _touchpnl32.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl32.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl32.setLeft((int)(_root.getWidth() * 3 / 7.0));
        _touchpnl32.setTop((int)(topOffset + _root.getHeight() * 6 / 9.0));
        _touchpnl33.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl33.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl33.setLeft((int)(_root.getWidth() * 4 / 7.0));
        _touchpnl33.setTop((int)(topOffset + _root.getHeight() * 6 / 9.0));
        _touchpnl34.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl34.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl34.setLeft((int)(_root.getWidth() * 5 / 7.0));
        _touchpnl34.setTop((int)(topOffset + _root.getHeight() * 6 / 9.0));
        _touchpnl35.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl35.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl35.setLeft((int)(_root.getWidth() * 6 / 7.0));
        _touchpnl35.setTop((int)(topOffset + _root.getHeight() * 6 / 9.0));
        _touchpnl36.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl36.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl36.setLeft((int)(_root.getWidth() * 0 / 7.0));
        _touchpnl36.setTop((int)(topOffset + _root.getHeight() * 7 / 9.0));
        _touchpnl37.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl37.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl37.setLeft((int)(_root.getWidth() * 1 / 7.0));
        _touchpnl37.setTop((int)(topOffset + _root.getHeight() * 7 / 9.0));
        _touchpnl38.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl38.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl38.setLeft((int)(_root.getWidth() * 2 / 7.0));
        _touchpnl38.setTop((int)(topOffset + _root.getHeight() * 7 / 9.0));
        _touchpnl39.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl39.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl39.setLeft((int)(_root.getWidth() * 3 / 7.0));
        _touchpnl39.setTop((int)(topOffset + _root.getHeight() * 7 / 9.0));
        _touchpnl40.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl40.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl40.setLeft((int)(_root.getWidth() * 4 / 7.0));
        _touchpnl40.setTop((int)(topOffset + _root.getHeight() * 7 / 9.0));
        _touchpnl41.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl41.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl41.setLeft((int)(_root.getWidth() * 5 / 7.0));
        _touchpnl41.setTop((int)(topOffset + _root.getHeight() * 7 / 9.0));
        _touchpnl42.setWidth((int)(_root.getWidth() / 7.0));
        _touchpnl42.setHeight((int)(_root.getHeight() / 9.0));
        _touchpnl42.setLeft((int)(_root.getWidth() * 6 / 7.0));
        // The last panel fills the bottom-right cell. Its bottom edge lies at 8/9 minus 1/12 of
        // the height, about 0.806 of it, and the grid's top is at about 0.139. So the grid never
        // reaches either edge of the root.
        _touchpnl42.setTop((int)(topOffset + _root.getHeight() * 7 / 9.0));

        return "";
    }
    /**
     * Asks the system to open a fixed web address with the standard VIEW action. The address is
     * handled by whichever app the system resolves for it.
     */
    public String _appleeula_click() throws Exception {
        IntentWrapper i = new IntentWrapper();
        i.Initialize("android.intent.action.VIEW", "https://www.apple.com/legal/internet-services/itunes/dev/stdeula/");
        Common.StartActivity(ba, i.getObject());
        return "";
    }
    public String _ascheckbox1_checkedchange(boolean bChecked) throws Exception {
        // Takes the control that raised the event from Sender instead of a field, so the handler
        // serves whichever checkbox raised it. The cast throws if the sender is not an ascheckbox.
        ascheckbox ascheckbox1 = (ascheckbox)(Common.Sender(ba));
        // Logs the value read back from the control, not the bChecked argument.
        Common.LogImpl("08454148", "Check value: " + Common.SmartStringFormatter("", ascheckbox1._getchecked()), 0);
        return "";
    }
    /**
     * Ignores the clicked item and returns at once.
     */
    public String _ascheckbox1_itemclick(int index, Object value) throws Exception {

        return "";
    }
    /**
     * Starts a resumable routine object and returns as soon as that routine pauses or finishes.
     * The caller gets no result, and the rest of the flow continues later on its own.
     */
    public void _attributesummarytext_click() throws Exception {
        new ResumableSub_AttributeSummaryText_Click(this).resume(ba, null);
    }

    /**
     * Fills the three contact fields from the picked suggestion, then closes the suggestion panel
     * and the keyboard. If the value is not a _contactdata, the cast throws before any text field
     * changes.
     */
    public String _autocompletecontactslv_itemclick(int _index, Object _value) throws Exception {
        _emailtableclicked = true;
        contracts._contactdata ctDetails = (contracts._contactdata)(_value);
        _emailtxt._settext(ctDetails.email);
        // A phone stored as the text "null" is shown as an empty field. Any other value, including
        // an empty one, is copied as is: "null" gives "", and "555" gives "555".
        if (ctDetails.phone.equals("null")) {
            _phonetxt._settext("");
        } else {
            _phonetxt._settext(ctDetails.phone);
        }
        _nametxt._settext(ctDetails.name);
        // The panel and keyboard are closed last, so both stay open if any of the setters above
        // throws.
        _searchpersonpnll.setVisible(__c.False);
        _ime.HideKeyboard(ba);
        return "";
    }
    /**
     * Runs every time the page is shown, in this order: the one-time panel load, the slide menu
     * reload, then the button visibility check.
     */
    public String _b4xpage_appear() throws Exception {
        if (_isfirstappear) {
            _loadfillcontractspanel();
            // Cleared only after the load succeeds. If the load throws, the flag stays true and
            // the next appearance tries again.
            _isfirstappear = __c.False;
        }
        _loadslidemenu();
        // The MLS button is only shown when an MLS id is known
        if ((_main._idmls).equals("null") || (_main._idmls).equals(BA.NumberToString(0)) || (_main._mlsid).equals("")) {
            _frommlsbtn.setVisible(__c.False);
        } else {
            _frommlsbtn.setVisible(__c.True);
        }
        return "";
    }
    /**
     * Builds the page once its root exists. The order matters because each later step uses views
     * that the layout created.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        // Clears any views already in the root, so loading the layout again does not stack a
        // second copy of it.
        _root.RemoveAllViews();
        // Loads the "Contracts" designer layout into the root, which fills this class's view
        // fields.
        _root.LoadLayout("Contracts", ba);
        // Given the same root that the layout was just loaded into.
        _textengine._initialize(ba, _root);
        // _b4xpage_appear calls this again, so on the first show the menu is set up twice.
        _loadslidemenu();
        // The "ime" prefix routes keyboard events to methods named ime_ plus the event name.
        // AddHeightChangedEvent then starts reporting keyboard height changes.
        _ime.Initialize("ime");
        _ime.AddHeightChangedEvent(ba);
        // The title is cleared both on the native parent and through B4XPages, so neither one
        // shows text.
        _b4xpages._getnativeparent(ba, this).setTitle(BA.ObjectToCharSequence(""));
        _b4xpages._settitle(ba, this, "");
        // Called last, once the layout, text engine and keyboard listener are all set up.
        _alignpagelayout();
        return "";
    }
    /**
     * Does nothing with the new size, and no realignment of the touch panels happens here.
     */
    public String _b4xpage_resize(int _width, int _height) throws Exception {
        return "";
    }
    /**
     * Hides only this overlay; the list and history panels keep their current visibility.
     */
    public String _backgroundcheckcancelbtn_click() throws Exception {
        _backgroundcheckpnl.setVisible(__c.False);
        return "";
    }
    public String _backgroundcheckclosebtn_click() throws Exception {
        _backgroundchecklistpnl.setVisible(__c.False);
        return "";
    }
    /**
     * Like the attribute summary handler, passes its work to a resumable routine and returns
     * without a result once that routine pauses or ends.
     */
    public void _backgroundcheckhistorybtn_click() throws Exception {
        new ResumableSub_BackgroundCheckHistoryBtn_Click(this).resume(ba, null);
    }
    public String _backgroundcheckhistoryclosebtn_click() throws Exception {
        _backgroundhistorypnl.setVisible(__c.False);
        return "";
    }
}
