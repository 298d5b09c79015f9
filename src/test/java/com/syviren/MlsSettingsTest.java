/*
 * Tests the MLS search, contract-from-listing, county records, people, settings, MLS auto-fill
 * map, team and background-check screens under Robolectric. Each test signs in with Screen.startAs
 * and moves between sections with Screen.menu. The helpers views and collect walk the view tree
 * depth first, matching views by content description without regard to case, and texts reads the
 * matched TextViews, so list rows come back in tree order. Tests that change shared data put it
 * back in finally blocks, so fixed expectations in other tests still hold. The data restored this
 * way is the subscription flag, a contact's phone, the fast checklist switch, the chosen MLS and
 * the MLS ID.
 */
package com.syviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MLS, contract from a listing, county records, people, settings, team and background check, from main's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MlsSettingsTest {
    /**
     * Menu labels handed to Screen.menu to open each section.
     */
    private static final String COUNTY = "County Records", MLS = "MLS", PEOPLE = "People", BACKGROUND = "Background Check",
            SETTINGS = "Settings";

    /**
     * Waits for a dialog containing text and presses OK, so the next step starts with no dialog
     * open.
     */
    private static void answer(String text) {
        Screen.until("dialog " + text, () -> Screen.dialogText().contains(text));
        Screen.answer("OK");
    }

    /** The views named name inside the view named in (in screen order). */
    private static List<View> views(String in, String name) {
        // Searches only below the view named in, which Screen.find resolves first.
        List<View> out = new ArrayList<>();
        collect(Screen.find(in), name, out);
        return out;
    }

    private static void collect(View v, String name, List<View> out) {
        // Views without a content description are skipped; the comparison ignores case, so
        // "MinPrice" and "minprice" match the same view.
        if (v.getContentDescription() != null && name.equalsIgnoreCase(v.getContentDescription().toString())) out.add(v);
        // Children are visited in index order after their parent, so results follow pre-order. A
        // matching group is still searched inside.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), name, out);
    }

    private static List<String> texts(String in, String name) {
        List<String> out = new ArrayList<>();
        // Every match is cast to TextView, so a name that matches some other view type throws
        // ClassCastException.
        for (View v : views(in, name)) out.add(((TextView) v).getText().toString());
        return out;
    }

    private static void tap(View v) {
        // Clicks the view directly instead of by name, then lets the UI run for 500 ms so any
        // handlers have acted before the next check.
        v.performClick();
        Screen.settle(500);
    }

    private static Intent nextIntent() {
        // Pops the oldest queued intent, or null when none is queued.
        return shadowOf(Screen.activity).getNextStartedActivity();
    }

    /**
     * The five Springfield addresses in the order a plain "Springfield" search must list them.
     */
    private static final List<String> SPRINGFIELD = Arrays.asList("100 Maple Ave, Springfield, IL 62701",
            "118 Oak Lane, Springfield, IL 62702", "152 Cedar Ct, Springfield, IL 62704", "186 Pine St, Springfield, IL 62701",
            "220 Spruce Dr, Springfield, IL 62703");

    @Test
    public void mlsSearchListsListingsWithPhotosAdvancedSearchAndSummaryPopup() {
        Screen.startAs("agent@example.com");
        Screen.menu(MLS);
        assertEquals("MLS Listings", texts("pnltop", "headertitlelbl").get(0));
        Screen.type("txtmlssearch", "Springfield");
        // Polls until exactly five titles are present, then compares them and their order with
        // SPRINGFIELD.
        Screen.until("listings", () -> texts("mlssearchview", "lbltitle").size() == 5);
        assertEquals(SPRINGFIELD, texts("mlssearchview", "lbltitle"));
        assertTrue(texts("mlssearchview", "listingsummarytext").get(0).contains("Current Price : $349,900"));
        // Polls until every imageview2 holds a BitmapDrawable, then requires each bitmap to be 200
        // pixels wide.
        Screen.until("photos", () -> views("mlssearchview", "imageview2").stream()
                .allMatch(v -> ((ImageView) v).getDrawable() instanceof BitmapDrawable));
        for (View v : views("mlssearchview", "imageview2"))
            assertEquals(200, ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getWidth());

        // The advanced filters (minimum price 200000, full basement, lowest price first) must cut
        // the list to two, with 186 Pine St ahead of 100 Maple Ave.
        Screen.click("mlsadvancedbtn");
        Screen.type("MinPrice", "200000");
        Screen.pick("Basement", "Full");
        Screen.pick("SortBy", "Lowest Price");
        Screen.click("OK");
        Screen.until("advanced results", () -> texts("mlssearchview", "lbltitle").size() == 2);
        assertEquals(Arrays.asList("186 Pine St, Springfield, IL 62701", "100 Maple Ave, Springfield, IL 62701"),
                texts("mlssearchview", "lbltitle"));

        // Index 1 is the 100 Maple Ave row after the sort above; its summary must appear in the
        // popup, whose first text starts with that address.
        View summary = views("mlssearchview", "listingsummarytext").get(1);
        tap(summary);
        assertTrue(Screen.shown("popupdetailpnl"));
        List<String> popup = new ArrayList<>();
        collectTexts(Screen.find("popupdetailsummarysv"), popup);
        assertTrue(popup.contains(((TextView) summary).getText().toString()));
        assertTrue(popup.get(0).startsWith("100 Maple Ave, Springfield, IL 62701"));
    }

    private static void collectTexts(View v, List<String> out) {
        // Unlike texts, this keeps every TextView's text in pre-order without filtering by name,
        // so get(0) is the first text in the popup's tree.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void mlsSearchNeedsFourCharactersFindsOnlyTheUsersMlsAndCancelSearchesNothing() {
        Screen.startAs("agent@example.com");
        Screen.menu(MLS);
        Screen.type("txtmlssearch", "Madison");  // listed in the other MLS only
        // After settling, the query finds no titles and shows no dialog, so an empty result raises
        // no error message.
        Screen.settle(1000);
        assertEquals(0, texts("mlssearchview", "lbltitle").size());
        assertEquals("", Screen.dialogText());
        Screen.type("txtmlssearch", "Oak Lane");
        Screen.until("one listing", () -> texts("mlssearchview", "lbltitle").size() == 1);
        // No wait follows this three-character query, and the single earlier result must still be
        // listed, so "Elm" has not replaced the list.
        Screen.type("txtmlssearch", "Elm");
        assertEquals(Arrays.asList("118 Oak Lane, Springfield, IL 62702"), texts("mlssearchview", "lbltitle"));
        Screen.click("mlsadvancedbtn");
        // Choosing Sold and then cancelling must leave the list as it was and no loading panel
        // visible.
        Screen.pick("Status", "Sold");
        Screen.click("CANCEL");
        Screen.settle(1000);
        assertEquals(Arrays.asList("118 Oak Lane, Springfield, IL 62702"), texts("mlssearchview", "lbltitle"));
        assertFalse(Screen.shown("loadingpanel"));
    }

    /**
     * Searches for the one listing, opens the template dialog, checks that its Name field holds
     * the listing address, and confirms a template. What follows depends on the account's
     * subscription, so callers check the outcome.
     */
    private static void startContractFromListing() {
        Screen.menu(MLS);
        Screen.type("txtmlssearch", "100 Maple");
        Screen.until("listing", () -> texts("mlssearchview", "lbltitle").size() == 1);
        Screen.click("createcontractbtn");
        Screen.until("template dialog", () -> Screen.shown("Template"));
        assertEquals("100 Maple Ave, Springfield, IL 62701", ((TextView) Screen.find("Name")).getText().toString());
        Screen.pick("Template", "Residential Purchase Agreement");
        Screen.click("OK");
    }

    @Test
    public void contractFromListingIsRefusedWithoutSubscriptionAndPrefilledWithOne() {
        Screen.startAs("agent@example.com");
        startContractFromListing();
        answer("You must have a subscription to create contracts.");
        // The account is made subscribed only for the second attempt; finally turns it off again
        // so the first half of this test and others see an unsubscribed account.
        Screen.server().setSubscribed("agent@example.com", true);
        try {
            startContractFromListing();
            Screen.until("the contract's form", () -> Screen.shown("Property_Address"));
            assertEquals("100 Maple Ave, Springfield, IL 62701", ((TextView) Screen.find("Property_Address")).getText().toString());
            // The price is filled as bare digits: "$349,900" in the summary becomes "349900".
            assertEquals("349900", ((TextView) Screen.find("Purchase_Price")).getText().toString());
            assertEquals("1998", ((TextView) Screen.find("Year_Built")).getText().toString());
        } finally {
            Screen.server().setSubscribed("agent@example.com", false);
        }
    }

    @Test
    public void countyRecordsListThePropertysRecordSections() {
        Screen.startAs("agent@example.com");
        Screen.menu(COUNTY);
        assertEquals("Search County Records", texts("pnltop", "headertitlelbl").get(0));
        Screen.pick("placesautocompleteview1", "118 Oak Lane, Springfield, IL 62702, USA");
        // Waits until the list is shown and the Tax section has arrived, so the full set of
        // sections can be checked at once.
        Screen.until("record sections", () -> Screen.shown("countylistview") && texts("countylistview", "lbltitle").contains("Tax"));
        List<String> titles = texts("countylistview", "lbltitle");
        assertTrue(titles.containsAll(Arrays.asList("Parcel", "Primary Owner", "Secondary Owner", "Current Deed", "Tax", "EstimatedValue")));
        // Joining with "|" lets one contains check cover all rows and makes the failure message
        // print them all.
        String values = String.join("|", texts("countylistview", "countyitemtv"));
        assertTrue(values, values.contains("Name1Full: Grant, Fiona") && values.contains("Name1Full: Grant, Paul"));
        assertTrue(values, values.contains("FormattedAPN: 14-28-110-004") && values.contains("YearBuilt: 2005"));
    }

    /**
     * Opens the edit form for the single contact in the list, saves the new phone and dismisses
     * the success dialog; used both to change the number and to restore it.
     */
    private static void editPhone(String phone) {
        Screen.click("editcontactlbl");
        Screen.until("contact form", () -> Screen.shown("editaddpersonpnl"));
        Screen.type("phonetxt", phone);
        Screen.click("addupdatepersonbtn");
        answer("Update Fiona Grant was successful");
    }

    @Test
    public void peopleListSearchEditCallAndEmail() {
        Screen.startAs("agent@example.com");
        Screen.menu(PEOPLE);
        // The unfiltered list must hold six contacts before searching.
        Screen.until("contacts", () -> texts("contactslistview", "contactnamelbl").size() == 6);
        assertTrue(texts("contactslistview", "contactnamelbl").containsAll(Arrays.asList("Chris Parker", "Fiona Grant", "Henry Title Co.")));
        Screen.type("searchcontacttextfield", "Fiona");
        Screen.until("search result", () -> texts("contactslistview", "contactnamelbl").size() == 1);
        assertEquals("555-410-1003", texts("contactslistview", "contacttellbl").get(0));
        try {
            editPhone("(555) 410-7777");
            Screen.until("list shows the change", () -> texts("contactslistview", "contacttellbl").equals(Arrays.asList("(555) 410-7777")));
            // Leaving and reopening People and searching again proves the number was saved, not
            // only redrawn in the list.
            Screen.menu(PEOPLE);
            Screen.type("searchcontacttextfield", "Fiona");
            Screen.until("reloaded from the server", () -> texts("contactslistview", "contacttellbl").equals(Arrays.asList("(555) 410-7777")));

            // Discards any intent already queued, so the next nextIntent call returns the one from
            // callcontactlbl.
            nextIntent();
            Screen.click("callcontactlbl");
            Intent call = nextIntent();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // Only the digits of the phone reach the URI: "(555) 410-7777" becomes
            // "tel:5554107777".
            assertEquals("tel:5554107777", call.getDataString());
            Screen.click("contacttellbl");
            assertEquals("tel:5554107777", nextIntent().getDataString());
            Screen.click("sendemaillbl");
            Intent mail = nextIntent();
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            assertEquals("mailto:fiona.grant@mail.example", mail.getDataString());
            Screen.click("contactemaillbl");
            assertEquals("mailto:fiona.grant@mail.example", nextIntent().getDataString());
        } finally {
            // Restores the original number whether or not the checks above passed.
            editPhone("555-410-1003");
        }
    }

    private static boolean checked(String name) {
        // The cast to CompoundButton covers both switches and check boxes.
        return ((android.widget.CompoundButton) Screen.find(name)).isChecked();
    }

    private static String selected(View combo) {
        // The combo view's first child is the Spinner; with nothing selected the result is "".
        Spinner s = (Spinner) ((ViewGroup) combo).getChildAt(0);
        return s.getSelectedItem() == null ? "" : s.getSelectedItem().toString();
    }

    @Test
    public void settingsSaveFastChecklistMlsHomePageAndMlsId() {
        Screen.startAs("agent@example.com");
        Screen.menu(SETTINGS);
        // Waits for the settings panel and for the stored MLS to be selected before reading the
        // other fields.
        Screen.until("settings", () -> Screen.shown("settingspnl") && selected(Screen.find("selectmls")).equals("Metro Area MLS"));
        assertTrue(checked("usefastchecklistswitch"));
        assertEquals("A10001", ((TextView) Screen.find("mlsidtxt")).getText().toString());
        try {
            Screen.click("usefastchecklistswitch");
            Screen.pick("selectmls", "Lakeshore MLS");
            Screen.settle(1000);
            Screen.click("savemlsbtn");
            answer("MLS Saved.");
            // Typing the MLS ID alone, with no button click, must produce the "Saved MLS
            // Settings." dialog.
            Screen.type("mlsidtxt", "L20001");
            answer("Saved MLS Settings.");

            // Signing in again checks that the switch, MLS and ID were stored, not only shown.
            Screen.startAs("agent@example.com");
            Screen.menu(SETTINGS);
            Screen.until("saved settings", () -> selected(Screen.find("selectmls")).equals("Lakeshore MLS"));
            assertFalse(checked("usefastchecklistswitch"));
            assertEquals("L20001", ((TextView) Screen.find("mlsidtxt")).getText().toString());
            Screen.menu(MLS);
            Screen.type("txtmlssearch", "Madison");
            // With Lakeshore MLS chosen, Madison now returns two listings, where the Metro Area
            // MLS search in the earlier test found none.
            Screen.until("the chosen MLS's listings", () -> texts("mlssearchview", "lbltitle").size() == 2);
            assertEquals(Arrays.asList("77 Lake Dr, Madison, WI 53703", "90 Isthmus Ave, Madison, WI 53704"), texts("mlssearchview", "lbltitle"));
        } finally {
            // Settling before reading the switch, and clicking it only when unchecked, lets the
            // restore work however far the try block got.
            Screen.menu(SETTINGS);
            Screen.settle(1000);
            if (!checked("usefastchecklistswitch")) Screen.click("usefastchecklistswitch");
            Screen.pick("selectmls", "Metro Area MLS");
            Screen.settle(1000);
            Screen.type("mlsidtxt", "A10001");
            answer("Saved MLS Settings.");
        }
    }

    /**
     * Picks the row whose first label equals field, using the View overload of texts; a missing
     * field fails with its name in the message.
     */
    private static View mapRow(String field) {
        for (View row : views("mlsmaplistview", "mlstemplatepnl"))
            if (texts(row, "templateitemlbl").get(0).equals(field)) return row;
        throw new AssertionError("no map row " + field);
    }

    /**
     * Same as the name-based texts but starts from a view already in hand, which mapRow needs for
     * each row.
     */
    private static List<String> texts(View in, String name) {
        List<View> found = new ArrayList<>();
        collect(in, name, found);
        List<String> out = new ArrayList<>();
        for (View v : found) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Takes the first mlscombobox in the row and its Spinner child; a row without one throws
     * IndexOutOfBoundsException.
     */
    private static Spinner mapCombo(String field) {
        List<View> combo = new ArrayList<>();
        collect(mapRow(field), "mlscombobox", combo);
        return (Spinner) ((ViewGroup) combo.get(0)).getChildAt(0);
    }

    private static void openMap(String template) {
        Screen.menu(SETTINGS);
        Screen.click("formfieldllbl");
        Screen.until("template dialog", () -> Screen.shown("Template"));
        Screen.pick("Template", template);
        Screen.click("OK");
        // Waits until at least one map row exists, since the list is filled after the dialog
        // closes.
        Screen.until("map rows", () -> Screen.shown("mlsmaplistview") && views("mlsmaplistview", "mlstemplatepnl").size() > 0);
    }

    /**
     * Items are compared through String.valueOf, so non-String adapter items match by their text.
     * The 300 ms settle lets the selection handler run, and an absent item fails with its name.
     */
    private static void choose(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++)
            if (item.equals(String.valueOf(s.getItemAtPosition(i)))) {
                s.setSelection(i);
                Screen.settle(300);
                return;
            }
        throw new AssertionError("no MLS field " + item);
    }

    @Test
    public void mlsAutoFillMapListsTextFieldsAndSaves() {
        Screen.startAs("agent@example.com");
        openMap("Residential Purchase Agreement");
        // Only these ten fields, in this order, are listed for the template.
        assertEquals(Arrays.asList("Property_Address", "Buyer_Name", "Seller_Name", "Purchase_Price", "Earnest_Money", "Agent_Name",
                "Agent_Email", "Agent_Phone", "Buyer_Agent", "Year_Built"), texts("mlsmaplistview", "templateitemlbl"));
        assertEquals("Full_Address", mapCombo("Property_Address").getSelectedItem().toString());
        assertEquals("List_Price", mapCombo("Purchase_Price").getSelectedItem().toString());
        Screen.click("cancelmlsmapbtn");

        openMap("Exclusive Listing Agreement");  // a template with no map yet
        assertEquals(Arrays.asList("Property_Address", "Seller_Name", "List_Price"), texts("mlsmaplistview", "templateitemlbl"));
        // Records the default selection of an unmapped field; String.valueOf turns a null
        // selection into "null", so the comparison below still works.
        String none = String.valueOf(mapCombo("List_Price").getSelectedItem());
        choose(mapCombo("Property_Address"), "Full_Address");
        choose(mapCombo("List_Price"), "Original_List_Price");
        Screen.click("savemlsmapbtn");
        answer("MLS - Template Autofill successfully saved!");
        // After a fresh sign-in, the saved choices must come back and the untouched Seller_Name
        // must still show the default.
        Screen.startAs("agent@example.com");
        openMap("Exclusive Listing Agreement");
        assertEquals("Full_Address", mapCombo("Property_Address").getSelectedItem().toString());
        assertEquals(none, String.valueOf(mapCombo("Seller_Name").getSelectedItem()));
        assertEquals("Original_List_Price", mapCombo("List_Price").getSelectedItem().toString());

        // A different account is refused with a dialog and the map panel never opens.
        Screen.startAs("assistant@example.com");
        Screen.menu(SETTINGS);
        Screen.click("formfieldllbl");
        answer("Only Account owner and Administrators can view MLS Auto-Fill.");
        assertFalse(Screen.shown("mapmlsfieldspnl"));
    }

    @Test
    public void teamShowsNameOwnerAndMembersAndRefusesUsersWithoutTeam() {
        Screen.startAs("agent@example.com");
        Screen.menu(SETTINGS);
        Screen.click("teamsettingspnl");
        // Waits for the team panel and both member rows before checking the header labels.
        Screen.until("team", () -> Screen.shown("teamlistpnl") && texts("teamlistview", "lbltitle").size() == 2);
        assertEquals("Team Name: Maple Realty Team", texts("teamlistpnl", "teamnamelbl").get(0));
        assertEquals("Owner Name: Alex Morgan", texts("teamlistpnl", "ownerlbl").get(0));
        assertEquals("Owner Email: agent@example.com", texts("teamlistpnl", "owneremaillbl").get(0));
        assertEquals(Arrays.asList("Alex Morgan", "Jamie Lee"), texts("teamlistview", "lbltitle"));
        assertEquals(Arrays.asList("Role: Owner", "Role: Member"), texts("teamlistview", "rolelbl"));
        Screen.click("closeteamlistbtn");
        assertFalse(Screen.shown("teamlistpnl"));

        // An account without a team gets the refusal dialog and no team panel.
        Screen.startAs("solo@example.com");
        Screen.menu(SETTINGS);
        Screen.click("teamsettingspnl");
        answer("You do not have access to this menu, or your team is not configured yet.");
        assertFalse(Screen.shown("teamlistpnl"));
    }

    @Test
    public void backgroundCheckSearchesListsHistoryAndOpensARecord() {
        Screen.startAs("agent@example.com");
        Screen.menu(BACKGROUND);
        assertTrue(Screen.shown("backgroundcheckpnl"));
        Screen.pick("backgroundchecktypecombobox", "Find Phone Number");
        Screen.type("backgroundcheckfirstnametext", "Robert");
        Screen.type("backgroundchecklastnametext", "Jones");
        Screen.click("backgroundchecksearchbtn");
        // Waits for at least two result rows, since the header and values are checked together.
        Screen.until("results", () -> Screen.shown("backgroundchecklistpnl") && texts("backgroundchecklistview", "backgrounditemtv").size() >= 2);
        List<String> headers = texts("backgroundchecklistview", "lbltitle");
        assertEquals("Background Check", headers.get(0));
        assertTrue(headers.contains("results"));
        String values = String.join("|", texts("backgroundchecklistview", "backgrounditemtv"));
        // Values appear in lower case, so the chosen type "Find Phone Number" reads as
        // "searchtype: find phone number".
        assertTrue(values, values.contains("searchtype: find phone number"));
        assertTrue(values, values.contains("phone: 555-300-3003") && values.contains("carrier: comcast"));
        Screen.click("backgroundcheckclosebtn");

        Screen.click("backgroundcheckhistorybtn");
        Screen.until("history", () -> Screen.shown("backgroundhistorypnl") && texts("backgroundhistorylistview", "backgroundcheckhistorylbl").size() >= 3);
        List<String> history = texts("backgroundhistorylistview", "backgroundcheckhistorylbl");
        // The search just run must be the first history entry.
        assertTrue(history.get(0), history.get(0).startsWith("find phone number robert jones"));
        assertTrue(history.stream().anyMatch(h -> h.startsWith("advanced person search john smith")));
        // The anyMatch check above ensures this loop stops inside the list.
        int john = 0;
        while (!history.get(john).startsWith("advanced person search john smith")) john++;
        // The same index selects the row to tap, because views and texts walk the same tree in the
        // same order.
        tap(views("backgroundhistorylistview", "backgroundcheckhistorylbl").get(john));
        Screen.until("record detail", () -> Screen.shown("backgroundchecklistpnl")
                && String.join("|", texts("backgroundchecklistview", "backgrounditemtv")).contains("name: john a smith"));
        assertTrue(String.join("|", texts("backgroundchecklistview", "backgrounditemtv")).contains("searchtype: advanced person search"));
    }

    @Test
    public void backgroundCheckTypeMarksItsFieldAndRefusesASearchWithoutIt() {
        Screen.startAs("agent@example.com");
        Screen.menu(BACKGROUND);
        Screen.pick("backgroundchecktypecombobox", "Email Verification");
        // Choosing Email Verification colours the email label red and leaves the phone label light
        // grey.
        assertEquals(android.graphics.Color.RED, ((TextView) Screen.find("backgroundcheckemaillbl")).getCurrentTextColor());
        assertEquals(android.graphics.Color.LTGRAY, ((TextView) Screen.find("backgroundcheckphonelbl")).getCurrentTextColor());
        Screen.type("backgroundcheckfirstnametext", "Maria");
        Screen.click("backgroundchecksearchbtn");
        // Searching with only a first name and no email is refused by a dialog and lists no rows.
        answer("Error 495");
        assertEquals(0, texts("backgroundchecklistview", "backgrounditemtv").size());
        // Once the required email is typed, the same search goes through and reports the address
        // as deliverable.
        Screen.type("backgroundcheckemailtext", "maria.garcia@mail.example");
        Screen.click("backgroundchecksearchbtn");
        Screen.until("verification", () -> Screen.shown("backgroundchecklistpnl")
                && String.join("|", texts("backgroundchecklistview", "backgrounditemtv")).contains("deliverable: true"));
    }
}
