/*
 * Builds the view for one entry in a listing search list: a panel sized to the list's width and
 * the height the caller passes, loaded from the item layout, then given a title, a thumbnail
 * request and a multi-line summary. Loading the layout binds the title label, image view and
 * summary label fields, so each call rebinds them to the newest panel and every later step writes
 * into that panel only. Each present key in the listing Map adds one "Label : value" line after
 * passing through _decodejson, and numeric fields are also parsed and regrouped. Any exception
 * while building the summary is recorded on ba and _remove_loading is called, but the panel is
 * still returned.
 */
package com.syviren;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * The fields hold views from the most recently built item plus the shared list view and
 * downloader, so a field such as the summary label refers to the last panel built, not to any
 * earlier one.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Used only to create the bare panel that each item's layout is loaded into.
     */
    public B4XViewWrapper.XUI _xui = null;
    /**
     * The list's current width sets each new panel's width, so this must be assigned before the
     * first call to _createmlsitem.
     */
    public customlistview _mlssearchview = null;
    /**
     * Bound by LoadLayout inside _createmlsitem, and stays null until the first layout load.
     */
    public LabelWrapper _lbltitle = null;
    /**
     * Used without a null check whenever a listing has a nonzero id, so it must exist before such
     * a listing is built.
     */
    public imagedownloader _downloader = null;
    /**
     * Bound by the item layout; its underlying object is the key of the map handed to the
     * downloader, which pairs the image with its URL.
     */
    public ImageViewWrapper _imageview2 = null;
    /**
     * Receives the whole summary in a single setText once every field has been appended.
     */
    public LabelWrapper _listingsummarytext = null;

    // Builds one list item for an MLS listing: loads the item layout, starts the thumbnail
    // download and fills the summary label with every field present in the listing map.
    public B4XViewWrapper _createmlsitem(int _index, String _title, int _height, Map _listing) throws Exception {
        // The empty event name gives the panel no event prefix, so it raises no events to this
        // class.
        B4XViewWrapper panel = _xui.CreatePanel(ba, "");
        // A duration of 0 applies the size at once. The width follows the list, so a list 1080
        // wide and a height of 400 give a 1080 by 400 panel at position 0,0.
        panel.SetLayoutAnimated(0, 0, 0, _mlssearchview._asview().getWidth(), _height);
        // This must run before the title, image and summary are touched, because loading the
        // layout is what points those fields at this panel's views.
        panel.LoadLayout("MLSListingItem", ba);
        // This sits outside the try block, so a failure here propagates to the caller instead of
        // being recorded and handled below.
        _lbltitle.setText(BA.ObjectToCharSequence(_title));
        // Everything from the id test to the final setText is guarded together, so one failing
        // field stops the whole summary and nothing is shown in the label.
        try {
            // Assigned on both branches of the id test before it is used.
            String summary;
            // Carriage return followed by line feed. Every summary line ends with it, the last one
            // included, so the text always ends with a line break.
            String lineEnd = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
            // equals is called on the stored value itself and compares it with a boxed Integer 0,
            // so only an Integer 0 takes the else branch; a Long 0 or the text "0" counts as a
            // real id. A null id throws a NullPointerException here, which lands in the catch
            // block with no summary set.
            if (!_listing.Get("id").equals(0)) {
                if (_listing.Get("id") != null) {
                    // The id's text is appended as the idMLS query value of a fixed image address
                    // that asks for a 200 by 100 image, so id 12345 becomes idMLS=12345. The
                    // request is made before any summary text is built.
                    _downloader._download(Common.createMap(new Object[]{_imageview2.getObject(),
                            "https://img.photohost.example/?idMLS=" + BA.ObjectToString(_listing.Get("id"))
                            + "&Width=200&Height=100&Order=1&FillRed=255&FillGreen=255&FillBlue=255&RecreateImage=0"}));
                }
                // The address line has no label and, unlike every later field, is added without a
                // null check. It becomes the first line of the summary.
                summary = _decodejson(BA.ObjectToString(_listing.Get("Full_Address"))) + lineEnd;
                // From here on each field is optional: a block adds its line only when the key
                // maps to a non-null value, and the order of the blocks is the order of lines
                // shown. Each block calls Get twice, once to test and once to read.
                if (_listing.Get("Status") != null) {
                    summary = summary + "Status : " + _decodejson(BA.ObjectToString(_listing.Get("Status"))) + lineEnd;
                }
                // Shown as decoded text with no number formatting, so the value appears exactly as
                // _decodejson returns it.
                if (_listing.Get("Buyer_Broker_Compensation") != null) {
                    summary = summary + "Buyer Broker Compensation : " + _decodejson(BA.ObjectToString(_listing.Get("Buyer_Broker_Compensation"))) + lineEnd;
                }
                // A value that is present but empty still passes the null test, so it yields a
                // line such as "DOM : " with nothing after the colon.
                if (_listing.Get("DOM") != null) {
                    summary = summary + "DOM : " + _decodejson(BA.ObjectToString(_listing.Get("DOM"))) + lineEnd;
                }
                // The label is shortened to "Status Changed"; the timestamp text is shown
                // unchanged.
                if (_listing.Get("Status_Change_Timestamp") != null) {
                    summary = summary + "Status Changed : " + _decodejson(BA.ObjectToString(_listing.Get("Status_Change_Timestamp"))) + lineEnd;
                }
                // The decoded text is parsed as a double, then NumberFormat2 formats it with no
                // minimum integer digits, at most 3 and at least 0 decimals, and grouping on.
                // "349900" becomes "$349,900" and "1234.5" becomes "$1,234.5". Text that is not a
                // number, an empty string included, throws NumberFormatException and ends the
                // summary in the catch block.
                if (_listing.Get("Current_Price") != null) {
                    summary = summary + "Current Price : $" + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("Current_Price")))), 0, 3, 0, true) + lineEnd;
                }
                // Uses the same parse and format as the current price, so "425000.00" becomes
                // "$425,000" because trailing zero decimals are dropped when the minimum is 0.
                if (_listing.Get("List_Price") != null) {
                    summary = summary + "List Price : $" + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("List_Price")))), 0, 3, 0, true) + lineEnd;
                }
                // Formatted like the prices but with no dollar sign, so "2150.75" shows as
                // "2,150.75". The double space before the colon is part of the label.
                if (_listing.Get("Sq_Ft_Total") != null) {
                    summary = summary + "Sq Ft Total  : " + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("Sq_Ft_Total")))), 0, 3, 0, true) + lineEnd;
                }
                // Not parsed as a number, so a value such as "0.25 ac" is shown as is and cannot
                // fail here.
                if (_listing.Get("Acres") != null) {
                    summary = summary + "Acres : " + _decodejson(BA.ObjectToString(_listing.Get("Acres"))) + lineEnd;
                }
                // Shown as whatever _decodejson returns, with no splitting or trimming of
                // list-like values.
                if (_listing.Get("Appliances") != null) {
                    summary = summary + "Appliances : " + _decodejson(BA.ObjectToString(_listing.Get("Appliances"))) + lineEnd;
                }
                if (_listing.Get("Assessments") != null) {
                    summary = summary + "Assessments : " + _decodejson(BA.ObjectToString(_listing.Get("Assessments"))) + lineEnd;
                }
                if (_listing.Get("Available_Date") != null) {
                    summary = summary + "Available Date : " + _decodejson(BA.ObjectToString(_listing.Get("Available_Date"))) + lineEnd;
                }
                if (_listing.Get("Basement") != null) {
                    summary = summary + "Basement : " + _decodejson(BA.ObjectToString(_listing.Get("Basement"))) + lineEnd;
                }
                // The label keeps its double space before the colon, matching the other "Total"
                // labels.
                if (_listing.Get("Beds_Total") != null) {
                    summary = summary + "Beds Total  : " + _decodejson(BA.ObjectToString(_listing.Get("Beds_Total"))) + lineEnd;
                }
                // The three bath fields each get their own line; the total is not derived from the
                // full and half counts, it is read from its own key.
                if (_listing.Get("Baths_Full") != null) {
                    summary = summary + "Baths Full : " + _decodejson(BA.ObjectToString(_listing.Get("Baths_Full"))) + lineEnd;
                }
                if (_listing.Get("Baths_Half") != null) {
                    summary = summary + "Baths Half : " + _decodejson(BA.ObjectToString(_listing.Get("Baths_Half"))) + lineEnd;
                }
                if (_listing.Get("Baths_Total") != null) {
                    summary = summary + "Baths Total  : " + _decodejson(BA.ObjectToString(_listing.Get("Baths_Total"))) + lineEnd;
                }
                if (_listing.Get("City") != null) {
                    summary = summary + "City : " + _decodejson(BA.ObjectToString(_listing.Get("City"))) + lineEnd;
                }
                // Date fields such as this one are shown as decoded text with no date parsing, so
                // any format the map holds passes through unchanged.
                if (_listing.Get("Close_Date") != null) {
                    summary = summary + "Close Date : " + _decodejson(BA.ObjectToString(_listing.Get("Close_Date"))) + lineEnd;
                }
                if (_listing.Get("Close_Price") != null) {
                    // Unlike the current and list prices, this value gets no "$" and no grouping,
                    // so "349900" appears as "349900".
                    summary = summary + "Close Price : " + _decodejson(BA.ObjectToString(_listing.Get("Close_Price"))) + lineEnd;
                }
                // The label drops "Direct" from the key's wording; the value is shown unchanged.
                if (_listing.Get("Co_List_Agent_Direct_Work_Phone") != null) {
                    summary = summary + "Co List Agent Work Phone : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Agent_Direct_Work_Phone"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Agent_Email") != null) {
                    summary = summary + "Co List Agent Email : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Agent_Email"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Agent_Full_Name") != null) {
                    summary = summary + "Co List Agent Name : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Agent_Full_Name"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Office_Name") != null) {
                    summary = summary + "Co List Office Name : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Office_Name"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Agent_Email") != null) {
                    summary = summary + "Co Selling Agent Email : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Agent_Email"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Agent_Full_Name") != null) {
                    summary = summary + "Co Selling Agent Name : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Agent_Full_Name"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Agent_MLSID") != null) {
                    summary = summary + "Co List Agent MLSID : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Agent_MLSID"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Agent_MUI") != null) {
                    summary = summary + "Co List Agent MUI : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Agent_MUI"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Office_MLSID") != null) {
                    summary = summary + "Co List Office MLSID : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Office_MLSID"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Office_MUI") != null) {
                    summary = summary + "Co List Office MUI : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Office_MUI"))) + lineEnd;
                }
                if (_listing.Get("Co_List_Office_Phone") != null) {
                    summary = summary + "Co List Office Phone : " + _decodejson(BA.ObjectToString(_listing.Get("Co_List_Office_Phone"))) + lineEnd;
                }
                // The key and label both use the shortened name as it stands, so the map must hold
                // exactly that key for this line to appear.
                if (_listing.Get("Co_Selling_Agent_Direct_Work_Pho") != null) {
                    summary = summary + "Co Selling Agent Direct Work Pho : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Agent_Direct_Work_Pho"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Agent_MLSID") != null) {
                    summary = summary + "Co Selling Agent MLSID : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Agent_MLSID"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Agent_MUI") != null) {
                    summary = summary + "Co Selling Agent MUI : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Agent_MUI"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Office_MLSID") != null) {
                    summary = summary + "Co Selling Office MLSID : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Office_MLSID"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Office_MUI") != null) {
                    summary = summary + "Co Selling Office MUI : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Office_MUI"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Office_Name") != null) {
                    summary = summary + "Co Selling Office Name : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Office_Name"))) + lineEnd;
                }
                if (_listing.Get("Co_Selling_Office_Phone") != null) {
                    summary = summary + "Co Selling Office Phone : " + _decodejson(BA.ObjectToString(_listing.Get("Co_Selling_Office_Phone"))) + lineEnd;
                }
                if (_listing.Get("Condo_Type") != null) {
                    summary = summary + "Condo Type : " + _decodejson(BA.ObjectToString(_listing.Get("Condo_Type"))) + lineEnd;
                }
                // Each descriptive field like this one yields one line whose value is the decoded
                // text, however long.
                if (_listing.Get("Construction_Type") != null) {
                    summary = summary + "Construction Type : " + _decodejson(BA.ObjectToString(_listing.Get("Construction_Type"))) + lineEnd;
                }
                if (_listing.Get("Contingent_Date") != null) {
                    summary = summary + "Contingent Date : " + _decodejson(BA.ObjectToString(_listing.Get("Contingent_Date"))) + lineEnd;
                }
                if (_listing.Get("Cooling") != null) {
                    summary = summary + "Cooling : " + _decodejson(BA.ObjectToString(_listing.Get("Cooling"))) + lineEnd;
                }
                if (_listing.Get("County_Or_Parish") != null) {
                    summary = summary + "County Or Parish : " + _decodejson(BA.ObjectToString(_listing.Get("County_Or_Parish"))) + lineEnd;
                }
                if (_listing.Get("Cross_Street_Address") != null) {
                    summary = summary + "Cross Street Address : " + _decodejson(BA.ObjectToString(_listing.Get("Cross_Street_Address"))) + lineEnd;
                }
                if (_listing.Get("Current_Price") != null) {
                    summary = summary + "Current Price : $" + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("Current_Price")))), 0, 3, 0, true) + lineEnd;
                }
                // Parsed and formatted the same way as the other prices, so it can also end the
                // summary with a NumberFormatException.
                if (_listing.Get("Current_Price_From_MLS") != null) {
                    summary = summary + "Current Price From MLS : $" + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("Current_Price_From_MLS")))), 0, 3, 0, true) + lineEnd;
                }
                if (_listing.Get("Directions") != null) {
                    summary = summary + "Directions : " + _decodejson(BA.ObjectToString(_listing.Get("Directions"))) + lineEnd;
                }
                // Yes or no fields are shown as the decoded text; no mapping to words is applied.
                if (_listing.Get("Disability_Adapted_YN") != null) {
                    summary = summary + "Disability Adapted YN : " + _decodejson(BA.ObjectToString(_listing.Get("Disability_Adapted_YN"))) + lineEnd;
                }
                if (_listing.Get("Distressed_Property") != null) {
                    summary = summary + "Distressed Property : " + _decodejson(BA.ObjectToString(_listing.Get("Distressed_Property"))) + lineEnd;
                }
                if (_listing.Get("DOM") != null) {
                    summary = summary + "DOM : " + _decodejson(BA.ObjectToString(_listing.Get("DOM"))) + lineEnd;
                }
                if (_listing.Get("Easement") != null) {
                    summary = summary + "Easement : " + _decodejson(BA.ObjectToString(_listing.Get("Easement"))) + lineEnd;
                }
                if (_listing.Get("Expiration_Date") != null) {
                    summary = summary + "Expiration Date : " + _decodejson(BA.ObjectToString(_listing.Get("Expiration_Date"))) + lineEnd;
                }
                if (_listing.Get("Financing_Available") != null) {
                    summary = summary + "Financing Available : " + _decodejson(BA.ObjectToString(_listing.Get("Financing_Available"))) + lineEnd;
                }
                if (_listing.Get("Fireplace") != null) {
                    summary = summary + "Fireplace : " + _decodejson(BA.ObjectToString(_listing.Get("Fireplace"))) + lineEnd;
                }
                if (_listing.Get("Flood_Insurance_YN") != null) {
                    summary = summary + "Flood Insurance YN : " + _decodejson(BA.ObjectToString(_listing.Get("Flood_Insurance_YN"))) + lineEnd;
                }
                if (_listing.Get("Garage") != null) {
                    summary = summary + "Garage : " + _decodejson(BA.ObjectToString(_listing.Get("Garage"))) + lineEnd;
                }
                if (_listing.Get("Garage_Spaces") != null) {
                    summary = summary + "Garage Spaces : " + _decodejson(BA.ObjectToString(_listing.Get("Garage_Spaces"))) + lineEnd;
                }
                if (_listing.Get("Heating") != null) {
                    summary = summary + "Heating : " + _decodejson(BA.ObjectToString(_listing.Get("Heating"))) + lineEnd;
                }
                // The fee is shown without a dollar sign or grouping, unlike the formatted price
                // fields.
                if (_listing.Get("HOA_Condo_Fee") != null) {
                    summary = summary + "HOA Condo Fee : " + _decodejson(BA.ObjectToString(_listing.Get("HOA_Condo_Fee"))) + lineEnd;
                }
                if (_listing.Get("HOA_Fee_Frequency") != null) {
                    summary = summary + "HOA Fee Frequency : " + _decodejson(BA.ObjectToString(_listing.Get("HOA_Fee_Frequency"))) + lineEnd;
                }
                if (_listing.Get("HOA_Management_Company") != null) {
                    summary = summary + "HOA Management Company : " + _decodejson(BA.ObjectToString(_listing.Get("HOA_Management_Company"))) + lineEnd;
                }
                if (_listing.Get("HOA_Mangement_Phone") != null) {
                    summary = summary + "HOA Mangement Phone : " + _decodejson(BA.ObjectToString(_listing.Get("HOA_Mangement_Phone"))) + lineEnd;
                }
                if (_listing.Get("Inactive_Date") != null) {
                    summary = summary + "Inactive Date : " + _decodejson(BA.ObjectToString(_listing.Get("Inactive_Date"))) + lineEnd;
                }
                if (_listing.Get("Included") != null) {
                    summary = summary + "Included : " + _decodejson(BA.ObjectToString(_listing.Get("Included"))) + lineEnd;
                }
                if (_listing.Get("Included_HOA_Condo") != null) {
                    summary = summary + "Included HOA Condo : " + _decodejson(BA.ObjectToString(_listing.Get("Included_HOA_Condo"))) + lineEnd;
                }
                if (_listing.Get("Inside_Features") != null) {
                    summary = summary + "Inside Features : " + _decodejson(BA.ObjectToString(_listing.Get("Inside_Features"))) + lineEnd;
                }
                // The label reads "Last Changed" although the key names a timestamp; the value is
                // shown unchanged.
                if (_listing.Get("Last_Change_Timestamp") != null) {
                    summary = summary + "Last Changed : " + _decodejson(BA.ObjectToString(_listing.Get("Last_Change_Timestamp"))) + lineEnd;
                }
                if (_listing.Get("Last_Change_Type") != null) {
                    summary = summary + "Last Change Type : " + _decodejson(BA.ObjectToString(_listing.Get("Last_Change_Type"))) + lineEnd;
                }
                // Parsed and formatted like the current price, so "310000" shows as "$310,000".
                if (_listing.Get("Last_List_Price") != null) {
                    summary = summary + "Last List Price : $" + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("Last_List_Price")))), 0, 3, 0, true) + lineEnd;
                }
                if (_listing.Get("Last_Status") != null) {
                    summary = summary + "Last Status : " + _decodejson(BA.ObjectToString(_listing.Get("Last_Status"))) + lineEnd;
                }
                if (_listing.Get("Levels") != null) {
                    summary = summary + "Levels : " + _decodejson(BA.ObjectToString(_listing.Get("Levels"))) + lineEnd;
                }
                if (_listing.Get("Legal_Description") != null) {
                    summary = summary + "Legal Description : " + _decodejson(BA.ObjectToString(_listing.Get("Legal_Description"))) + lineEnd;
                }
                // The label shortens the key by dropping "Direct"; the value is shown unchanged.
                if (_listing.Get("List_Agent_Direct_Work_Phone") != null) {
                    summary = summary + "List Agent Work Phone : " + _decodejson(BA.ObjectToString(_listing.Get("List_Agent_Direct_Work_Phone"))) + lineEnd;
                }
                if (_listing.Get("List_Agent_Email") != null) {
                    summary = summary + "List Agent Email : " + _decodejson(BA.ObjectToString(_listing.Get("List_Agent_Email"))) + lineEnd;
                }
                if (_listing.Get("List_Agent_Full_Name") != null) {
                    summary = summary + "List Agent Name : " + _decodejson(BA.ObjectToString(_listing.Get("List_Agent_Full_Name"))) + lineEnd;
                }
                if (_listing.Get("List_Agent_MUI") != null) {
                    summary = summary + "List Agent MUI : " + _decodejson(BA.ObjectToString(_listing.Get("List_Agent_MUI"))) + lineEnd;
                }
                if (_listing.Get("List_Office_MLSID") != null) {
                    summary = summary + "List Office MLSID : " + _decodejson(BA.ObjectToString(_listing.Get("List_Office_MLSID"))) + lineEnd;
                }
                if (_listing.Get("List_Office_MUI") != null) {
                    summary = summary + "List Office MUI : " + _decodejson(BA.ObjectToString(_listing.Get("List_Office_MUI"))) + lineEnd;
                }
                if (_listing.Get("Lot_Dimensions") != null) {
                    summary = summary + "Lot Dimensions : " + _decodejson(BA.ObjectToString(_listing.Get("Lot_Dimensions"))) + lineEnd;
                }
                if (_listing.Get("Lot_Measurement") != null) {
                    summary = summary + "Lot Measurement : " + _decodejson(BA.ObjectToString(_listing.Get("Lot_Measurement"))) + lineEnd;
                }
                if (_listing.Get("Lot_Size_Source") != null) {
                    summary = summary + "Lot Size Source : " + _decodejson(BA.ObjectToString(_listing.Get("Lot_Size_Source"))) + lineEnd;
                }
                // Shown as text, not regrouped, so "10890" stays "10890" while the square footage
                // total above gets a comma.
                if (_listing.Get("Lot_Square_Footage") != null) {
                    summary = summary + "Lot Square Footage : " + _decodejson(BA.ObjectToString(_listing.Get("Lot_Square_Footage"))) + lineEnd;
                }
                if (_listing.Get("List_Office_Name") != null) {
                    summary = summary + "List Office Name : " + _decodejson(BA.ObjectToString(_listing.Get("List_Office_Name"))) + lineEnd;
                }
                if (_listing.Get("List_Office_Phone") != null) {
                    summary = summary + "List Office Phone : " + _decodejson(BA.ObjectToString(_listing.Get("List_Office_Phone"))) + lineEnd;
                }
                if (_listing.Get("Listing_Contract_Date") != null) {
                    summary = summary + "Listing Contract Date : " + _decodejson(BA.ObjectToString(_listing.Get("Listing_Contract_Date"))) + lineEnd;
                }
                // Formatted with grouping and up to 3 decimals but no dollar sign, so "215.3333"
                // shows as "215.333".
                if (_listing.Get("LP_Sq_Ft") != null) {
                    summary = summary + "List Per Sq Ft : " + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("LP_Sq_Ft")))), 0, 3, 0, true) + lineEnd;
                }
                // The label reads "System Modified DT" instead of echoing the key.
                if (_listing.Get("Matrix_Modified_DT") != null) {
                    summary = summary + "System Modified DT : " + _decodejson(BA.ObjectToString(_listing.Get("Matrix_Modified_DT"))) + lineEnd;
                }
                if (_listing.Get("MLS") != null) {
                    summary = summary + "MLS : " + _decodejson(BA.ObjectToString(_listing.Get("MLS"))) + lineEnd;
                }
                if (_listing.Get("MLS_Number") != null) {
                    summary = summary + "MLS Number : " + _decodejson(BA.ObjectToString(_listing.Get("MLS_Number"))) + lineEnd;
                }
                if (_listing.Get("Model") != null) {
                    summary = summary + "Model : " + _decodejson(BA.ObjectToString(_listing.Get("Model"))) + lineEnd;
                }
                if (_listing.Get("New_Construction") != null) {
                    summary = summary + "New Construction : " + _decodejson(BA.ObjectToString(_listing.Get("New_Construction"))) + lineEnd;
                }
                if (_listing.Get("Occupancy") != null) {
                    summary = summary + "Occupancy : " + _decodejson(BA.ObjectToString(_listing.Get("Occupancy"))) + lineEnd;
                }
                if (_listing.Get("Open_House_Public_Upcoming") != null) {
                    summary = summary + "Open House Public Upcoming : " + _decodejson(BA.ObjectToString(_listing.Get("Open_House_Public_Upcoming"))) + lineEnd;
                }
                if (_listing.Get("Open_House_Upcoming") != null) {
                    summary = summary + "Open House Upcoming : " + _decodejson(BA.ObjectToString(_listing.Get("Open_House_Upcoming"))) + lineEnd;
                }
                if (_listing.Get("Outside_Features") != null) {
                    summary = summary + "Outside Features : " + _decodejson(BA.ObjectToString(_listing.Get("Outside_Features"))) + lineEnd;
                }
                if (_listing.Get("Original_Entry_Timestamp") != null) {
                    summary = summary + "Original Entry Timestamp : " + _decodejson(BA.ObjectToString(_listing.Get("Original_Entry_Timestamp"))) + lineEnd;
                }
                // A dollar sign is added but the value is not parsed or grouped, so "349900" shows
                // as "$349900", and non-numeric text cannot fail here.
                if (_listing.Get("Original_List_Price") != null) {
                    summary = summary + "Original List Price : $" + _decodejson(BA.ObjectToString(_listing.Get("Original_List_Price"))) + lineEnd;
                }
                if (_listing.Get("Ownership") != null) {
                    summary = summary + "Ownership : " + _decodejson(BA.ObjectToString(_listing.Get("Ownership"))) + lineEnd;
                }
                if (_listing.Get("Parcel_Number") != null) {
                    summary = summary + "Parcel Number : " + _decodejson(BA.ObjectToString(_listing.Get("Parcel_Number"))) + lineEnd;
                }
                if (_listing.Get("Pending_Date") != null) {
                    summary = summary + "Pending Date : " + _decodejson(BA.ObjectToString(_listing.Get("Pending_Date"))) + lineEnd;
                }
                if (_listing.Get("Price_Change_Timestamp") != null) {
                    summary = summary + "Price Change Timestamp : " + _decodejson(BA.ObjectToString(_listing.Get("Price_Change_Timestamp"))) + lineEnd;
                }
                if (_listing.Get("Pet_Restriction") != null) {
                    summary = summary + "Pet Restriction : " + _decodejson(BA.ObjectToString(_listing.Get("Pet_Restriction"))) + lineEnd;
                }
                if (_listing.Get("Pets_Allowed_YN") != null) {
                    summary = summary + "Pets Allowed YN : " + _decodejson(BA.ObjectToString(_listing.Get("Pets_Allowed_YN"))) + lineEnd;
                }
                // The count is shown as text and is not used to choose or limit the thumbnail
                // request made earlier.
                if (_listing.Get("Photo_Count") != null) {
                    summary = summary + "Photo Count : " + _decodejson(BA.ObjectToString(_listing.Get("Photo_Count"))) + lineEnd;
                }
                if (_listing.Get("Photo_Modification_Timestamp") != null) {
                    summary = summary + "Photo Modification Timestamp : " + _decodejson(BA.ObjectToString(_listing.Get("Photo_Modification_Timestamp"))) + lineEnd;
                }
                if (_listing.Get("Postal_Code") != null) {
                    summary = summary + "Postal Code : " + _decodejson(BA.ObjectToString(_listing.Get("Postal_Code"))) + lineEnd;
                }
                if (_listing.Get("Postal_Code_Plus_4") != null) {
                    summary = summary + "Postal Code Plus 4 : " + _decodejson(BA.ObjectToString(_listing.Get("Postal_Code_Plus_4"))) + lineEnd;
                }
                if (_listing.Get("Property_Disclaimer") != null) {
                    summary = summary + "Property Disclaimer : " + _decodejson(BA.ObjectToString(_listing.Get("Property_Disclaimer"))) + lineEnd;
                }
                if (_listing.Get("Property_Style") != null) {
                    summary = summary + "Property Style : " + _decodejson(BA.ObjectToString(_listing.Get("Property_Style"))) + lineEnd;
                }
                if (_listing.Get("Property_Sub_Type") != null) {
                    summary = summary + "Property Sub Type : " + _decodejson(BA.ObjectToString(_listing.Get("Property_Sub_Type"))) + lineEnd;
                }
                if (_listing.Get("Property_Type") != null) {
                    summary = summary + "Property Type : " + _decodejson(BA.ObjectToString(_listing.Get("Property_Type"))) + lineEnd;
                }
                if (_listing.Get("RATIO_Close_Price_By_List_Price") != null) {
                    summary = summary + "RATIO Close Price By List Price : " + _decodejson(BA.ObjectToString(_listing.Get("RATIO_Close_Price_By_List_Price"))) + lineEnd;
                }
                // The key and label keep the shortened name as it stands; the map must use that
                // exact key.
                if (_listing.Get("RATIO_Close_Price_By_Original_Li") != null) {
                    summary = summary + "RATIO Close Price By Original Li : " + _decodejson(BA.ObjectToString(_listing.Get("RATIO_Close_Price_By_Original_Li"))) + lineEnd;
                }
                // Shown as decoded text with no rounding, unlike the formatted per-square-foot
                // price above.
                if (_listing.Get("RATIO_Current_Price_By_SQFT") != null) {
                    summary = summary + "RATIO Current Price By SQFT : " + _decodejson(BA.ObjectToString(_listing.Get("RATIO_Current_Price_By_SQFT"))) + lineEnd;
                }
                if (_listing.Get("Room_Count") != null) {
                    summary = summary + "Room Count : " + _decodejson(BA.ObjectToString(_listing.Get("Room_Count"))) + lineEnd;
                }
                if (_listing.Get("Rooms_Total") != null) {
                    summary = summary + "Rooms Total : " + _decodejson(BA.ObjectToString(_listing.Get("Rooms_Total"))) + lineEnd;
                }
                if (_listing.Get("School_District") != null) {
                    summary = summary + "School District : " + _decodejson(BA.ObjectToString(_listing.Get("School_District"))) + lineEnd;
                }
                if (_listing.Get("Selling_Agent_Direct_Work_Phone") != null) {
                    summary = summary + "Selling Agent Direct Work Phone : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Agent_Direct_Work_Phone"))) + lineEnd;
                }
                if (_listing.Get("Selling_Agent_Email") != null) {
                    summary = summary + "Selling Agent Email : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Agent_Email"))) + lineEnd;
                }
                if (_listing.Get("Selling_Agent_Full_Name") != null) {
                    summary = summary + "Selling Agent Full Name : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Agent_Full_Name"))) + lineEnd;
                }
                if (_listing.Get("Selling_Agent_MLSID") != null) {
                    summary = summary + "Selling Agent MLSID : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Agent_MLSID"))) + lineEnd;
                }
                if (_listing.Get("Selling_Agent_MUI") != null) {
                    summary = summary + "Selling Agent MUI : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Agent_MUI"))) + lineEnd;
                }
                // Free-text remarks are added in full on one labelled line; any line breaks inside
                // the value are kept as they are.
                if (_listing.Get("Selling_Comments") != null) {
                    summary = summary + "Selling Comments : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Comments"))) + lineEnd;
                }
                if (_listing.Get("Selling_Office_MLSID") != null) {
                    summary = summary + "Selling Office MLSID : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Office_MLSID"))) + lineEnd;
                }
                if (_listing.Get("Selling_Office_MUI") != null) {
                    summary = summary + "Selling Office MUI : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Office_MUI"))) + lineEnd;
                }
                if (_listing.Get("Selling_Office_Name") != null) {
                    summary = summary + "Selling Office Name : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Office_Name"))) + lineEnd;
                }
                if (_listing.Get("Selling_Office_Phone") != null) {
                    summary = summary + "Selling Office Phone : " + _decodejson(BA.ObjectToString(_listing.Get("Selling_Office_Phone"))) + lineEnd;
                }
                if (_listing.Get("Status") != null) {
                    summary = summary + "Status : " + _decodejson(BA.ObjectToString(_listing.Get("Status"))) + lineEnd;
                }
                if (_listing.Get("Status_Change_Timestamp") != null) {
                    summary = summary + "Status Change Timestamp : " + _decodejson(BA.ObjectToString(_listing.Get("Status_Change_Timestamp"))) + lineEnd;
                }
                if (_listing.Get("Style") != null) {
                    summary = summary + "Style : " + _decodejson(BA.ObjectToString(_listing.Get("Style"))) + lineEnd;
                }
                // Formatted with the same parse and grouping as the earlier square footage line,
                // so it can also throw NumberFormatException on non-numeric text.
                if (_listing.Get("Sq_Ft_Total") != null) {
                    summary = summary + "Sq Ft Total  : " + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("Sq_Ft_Total")))), 0, 3, 0, true) + lineEnd;
                }
                // Shown as decoded text without grouping, unlike the formatted total.
                if (_listing.Get("Square_Footage") != null) {
                    summary = summary + "Square Footage : " + _decodejson(BA.ObjectToString(_listing.Get("Square_Footage"))) + lineEnd;
                }
                if (_listing.Get("Square_Footage_Source") != null) {
                    summary = summary + "Square Footage Source : " + _decodejson(BA.ObjectToString(_listing.Get("Square_Footage_Source"))) + lineEnd;
                }
                if (_listing.Get("State_Or_Province") != null) {
                    summary = summary + "State Or Province : " + _decodejson(BA.ObjectToString(_listing.Get("State_Or_Province"))) + lineEnd;
                }
                if (_listing.Get("Street_Name") != null) {
                    summary = summary + "Street Name : " + _decodejson(BA.ObjectToString(_listing.Get("Street_Name"))) + lineEnd;
                }
                if (_listing.Get("Street_Number") != null) {
                    summary = summary + "Street Number : " + _decodejson(BA.ObjectToString(_listing.Get("Street_Number"))) + lineEnd;
                }
                if (_listing.Get("Sub_Division_Plated_YN") != null) {
                    summary = summary + "Sub Division Plated YN : " + _decodejson(BA.ObjectToString(_listing.Get("Sub_Division_Plated_YN"))) + lineEnd;
                }
                if (_listing.Get("Subdivision_Name") != null) {
                    summary = summary + "Subdivision Name : " + _decodejson(BA.ObjectToString(_listing.Get("Subdivision_Name"))) + lineEnd;
                }
                // Parsed and formatted like the prices, so "1875.5" shows as "$1,875.5".
                if (_listing.Get("Taxes_Semi_Annual") != null) {
                    summary = summary + "Taxes Semi Annual : $" + Common.NumberFormat2(Double.parseDouble(_decodejson(BA.ObjectToString(_listing.Get("Taxes_Semi_Annual")))), 0, 3, 0, true) + lineEnd;
                }
                if (_listing.Get("Transaction_Type") != null) {
                    summary = summary + "Transaction Type : " + _decodejson(BA.ObjectToString(_listing.Get("Transaction_Type"))) + lineEnd;
                }
                if (_listing.Get("Utilities") != null) {
                    summary = summary + "Utilities : " + _decodejson(BA.ObjectToString(_listing.Get("Utilities"))) + lineEnd;
                }
                if (_listing.Get("Virtual_Tour_URL") != null) {
                    summary = summary + "Virtual Tour URL : " + _decodejson(BA.ObjectToString(_listing.Get("Virtual_Tour_URL"))) + lineEnd;
                }
                if (_listing.Get("Withdrawn_Date") != null) {
                    summary = summary + "Withdrawn Date : " + _decodejson(BA.ObjectToString(_listing.Get("Withdrawn_Date"))) + lineEnd;
                }
                // The label keeps the underscore from the key.
                if (_listing.Get("Year_Built") != null) {
                    summary = summary + "Year_Built : " + _decodejson(BA.ObjectToString(_listing.Get("Year_Built"))) + lineEnd;
                }
                if (_listing.Get("Zoning") != null) {
                    summary = summary + "Zoning : " + _decodejson(BA.ObjectToString(_listing.Get("Zoning"))) + lineEnd;
                }
                // Shown as decoded text with no dollar sign or rounding.
                if (_listing.Get("Price_Per_SqFt") != null) {
                    summary = summary + "Price Per SqFt : " + _decodejson(BA.ObjectToString(_listing.Get("Price_Per_SqFt"))) + lineEnd;
                }
                if (_listing.Get("School_District_Desc") != null) {
                    summary = summary + "School District Desc : " + _decodejson(BA.ObjectToString(_listing.Get("School_District_Desc"))) + lineEnd;
                }
                // Coordinates are shown as decoded text, with no rounding or range check.
                if (_listing.Get("xLatitude") != null) {
                    summary = summary + "xLatitude : " + _decodejson(BA.ObjectToString(_listing.Get("xLatitude"))) + lineEnd;
                }
                if (_listing.Get("xLongitude") != null) {
                    summary = summary + "xLongitude : " + _decodejson(BA.ObjectToString(_listing.Get("xLongitude"))) + lineEnd;
                }
                if (_listing.Get("LastUpdate") != null) {
                    summary = summary + "LastUpdate : " + _decodejson(BA.ObjectToString(_listing.Get("LastUpdate"))) + lineEnd;
                }
                // The remarks are labelled "Description" and are always the last line when
                // present, followed by the trailing line break.
                if (_listing.Get("Public_Remarks") != null) {
                    summary = summary + "Description : " + _decodejson(BA.ObjectToString(_listing.Get("Public_Remarks"))) + lineEnd;
                }
            } else {
                // Reached only when the id equals Integer 0: no thumbnail is requested and this
                // fixed prompt replaces the whole summary, while the title set earlier stays.
                summary = "Click view to search website";
            }
            // Reached only when no exception occurred, so after a failure the label keeps whatever
            // text the layout gave it.
            _listingsummarytext.setText(BA.ObjectToCharSequence(summary));
        } catch (Exception e) {
            // Stores the exception on ba so it can be read later; it is not rethrown, so the
            // caller cannot tell from the return value that the summary failed.
            ba.setLastException(e);
            // Called only on this failure path.
            _remove_loading();
        }
        // Returned on both the normal and the failure path, so the caller always gets a panel:
        // after a failure it still has its title and, for a nonzero id, a thumbnail request, but
        // no summary.
        return panel;
    }
}
