package com.syviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * New contracts from main's start, against the backend stand-in: a contract's fields,
 * sharing by e-mail and to sign, and the contract's people. Each test works on its own contract.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewContractTest {
    /**
     * Starts a new process as the agent and waits until the contracts page is on top and a view
     * named fillcontractslbl is printed in the screen dump, which shows the list's rows have been
     * rendered.
     */
    private static void logIn() {
        Screen.startAs("agent@example.com");
        Screen.until("contracts list", () -> Screen.page() instanceof contracts && Screen.text().contains("fillcontractslbl"));
    }

    /**
     * Waits until the latest dialog's title or message holds the text, then taps OK so the next
     * step starts with no dialog in the way; Screen.until fails the test if the dialog never
     * shows.
     */
    private static void assertDialog(String text) {
        Screen.until("dialog " + text, () -> Screen.dialogText().contains(text));
        Screen.answer("OK");
    }

    /** The texts of the message boxes shown so far. */
    private static String messages() {
        StringBuilder sb = new StringBuilder();
        // Goes over every dialog recorded as shown, without checking whether it is still open, so
        // a message box that the app closed or the test answered still counts.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog) sb.append(Screen.dialogText((AlertDialog) d)).append('\n');
        return sb.toString();
    }

    /** The text of the field (an EditText, a custom text field or a drop-down) named NAME. */
    private static String text(String name) {
        // The order of checks matters: a Spinner answers with its selected item, a panel whose
        // first child is an EditText is unwrapped to that child, a panel whose first child is a
        // Spinner answers with that selection, and anything else is read as a TextView.
        View v = Screen.find(name);
        if (v instanceof Spinner) return String.valueOf(((Spinner) v).getSelectedItem());
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof EditText) v = ((ViewGroup) v).getChildAt(0);
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof Spinner)
            return String.valueOf(((Spinner) ((ViewGroup) v).getChildAt(0)).getSelectedItem());
        return ((TextView) v).getText().toString();
    }

    /** Finds the contract with the search field and opens it: its documents show. */
    private static void openContract(String name) {
        Screen.type("contractsearchtxt", name);
        Screen.until("contract " + name, () -> Screen.text().contains(name));
        Screen.pick("fillcontractslistview", name);
        Screen.until("documents of " + name, () -> Screen.shown("documentslistview") && Screen.text().contains("fillcontractdocnamelbl"));
    }

    /** Taps the control NAME inside the row of LIST that shows TEXT (a row's check box, say). */
    private static void clickInRow(String list, String text, String name) {
        // Walks the customlistview's rows by index. A row matches when any TextView in it shows
        // exactly TEXT; in the first match, the view whose content description is NAME is found
        // and its first clickable view (itself or a descendant) is tapped.
        b4a.example3.customlistview clv = (b4a.example3.customlistview) Screen.get(list);
        for (int i = 0; i < clv._getsize(); i++) {
            View row = (View) clv._getpanel(i).getObject();
            if (find(row, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) == null) continue;
            View control = find(row, v -> name.contentEquals(String.valueOf(v.getContentDescription())));
            View target = find(control, View::isClickable);
            target.performClick();
            // Lets the app handle the tap before returning, as Screen.click does.
            Screen.settle(300);
            return;
        }
        // Reached only when no row shows the text; the screen dump shows what was listed instead.
        throw new AssertionError("no row " + text + " in " + list + "\n" + Screen.text());
    }

    /**
     * Depth-first search that returns the first view, the start view included, that meets the
     * predicate, or null when none does.
     */
    private static View find(View v, java.util.function.Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = find(((ViewGroup) v).getChildAt(i), p);
                if (c != null) return c;
            }
        return null;
    }

    /** What the backend stand-in answers the logged-in user for PATH. */
    private static String backend(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Screen.server().port() + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + main._fillcontractstoken);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String activity(long contractId) {
        // A contract's activity log serves as the backend's record of what was posted: tests
        // compare it before and after an action, or look for the entry that action adds.
        return backend("/api/records/get/" + contractId + "/activity-logs");
    }

    /** Menu "New Contracts", the address typed and Enter, then the template picked in "Select Template". */
    private static void newContract(String address, String template) {
        // Screen.type presses Enter in the address field, and that is what opens Select Template;
        // the Name field must already hold the typed address before a template is picked.
        Screen.menu("New Contracts");
        Screen.until("address field", () -> Screen.shown("placesautocompleteview1"));
        Screen.type("placesautocompleteview1", address);
        Screen.until("Select Template dialog", () -> Screen.shown("Template"));
        assertTrue(Screen.text().contains("Select Template"));
        assertEquals(address, text("Name"));
        Screen.pick("Template", template);
        Screen.click("OK");
    }

    @Test
    public void newContractFromAnAddressIsRefusedWithoutASubscription() {
        Screen.server().setSubscribed("agent@example.com", false);
        logIn();
        newContract("9 Quarry Rd", "Residential Purchase Agreement");
        assertDialog("You must have a subscription to create contracts.");
        // Checks both sides: after two seconds the search shows no such contract, and the backend
        // counts zero matches.
        Screen.type("contractsearchtxt", "Quarry");
        Screen.settle(2000);
        assertFalse(Screen.text().contains("9 Quarry Rd"));
        assertTrue(backend("/api/contracts/get/all/page/1?searchText=Quarry").contains("\"totalContracts\":0"));
    }

    @Test
    public void newContractFromAnAddressOpensItsFieldsThenItsDocuments() {
        Screen.server().setSubscribed("agent@example.com", true);
        logIn();
        newContract("14 Main St #4 (rear)", "Residential Purchase Agreement");
        // the new contract's fields form, the agent's own fields filled in
        Screen.until("fields form", () -> Screen.shown("Agent_Name"));
        assertEquals("Alex Morgan", text("Agent_Name"));
        assertEquals("agent@example.com", text("Agent_Email"));
        Screen.click("OK");
        // then its documents, under the name with its forbidden characters made "-"
        Screen.until("its documents", () -> Screen.text().contains("Lead-Based Paint Disclosure"));
        // The characters '#', '(' and ')' are replaced with '-': "14 Main St #4 (rear)" becomes
        // "14 Main St -4 -rear-".
        assertEquals("14 Main St -4 -rear-", ((contracts) Screen.page())._headertitlelbl.getText());
        assertTrue(Screen.text().contains("Residential Purchase Agreement"));
        Screen.settle(1000);
        // After a second, no message box shown so far may hold "Error"; the collected messages
        // double as the failure text.
        assertFalse(messages(), messages().contains("Error"));
        // what was saved comes back from the backend stand-in when the form opens again
        Screen.click("fillformbtn");
        Screen.until("fields form again", () -> Screen.shown("Agent_Name"));
        assertEquals("Alex Morgan", text("Agent_Name"));
        // Agent_Phone was never typed in this test, so its value shows the reopened form is filled
        // from what the backend saved.
        assertEquals("555-201-3344", text("Agent_Phone"));
        Screen.click("CANCEL");
        Screen.menu("Contracts");
        Screen.until("the new contract listed", () -> Screen.text().contains("14 Main St -4 -rear-"));
    }

    @Test
    public void newContractRulesSuggestionNoTemplateAndCancel() {
        Screen.server().setSubscribed("agent@example.com", true);
        logIn();
        // a picked suggestion: the place's details give the name
        Screen.menu("New Contracts");
        Screen.until("address field", () -> Screen.shown("placesautocompleteview1"));
        // The text is set straight on the inner EditText instead of through Screen.type, so no
        // Enter is pressed and the suggestion list gets the chance to appear.
        EditText address = (EditText) find(Screen.find("placesautocompleteview1"), v -> v instanceof EditText);
        address.setText("152 Cedar");
        Screen.until("suggestions", () -> Screen.text().contains("152 Cedar Ct, Springfield, IL 62704, USA"));
        // Picking a suggestion, rather than pressing Enter, opens Select Template with the full
        // suggested address as Name.
        Screen.pick("placesautocompleteview1", "152 Cedar Ct, Springfield, IL 62704, USA");
        Screen.until("Select Template dialog", () -> Screen.shown("Template"));
        assertEquals("152 Cedar Ct, Springfield, IL 62704, USA", text("Name"));
        // Cancel creates nothing
        Screen.click("CANCEL");
        Screen.settle(1000);
        // "%20" is the URL-encoded space in the search text.
        assertTrue(backend("/api/contracts/get/all/page/1?searchText=152%20Cedar").contains("\"totalContracts\":0"));
        // every forbidden character becomes "-"; no template gives a contract without fields, whose documents show at once
        newContract("5/7 Oak\\Rd #2 (A~B!C@D$E*F%G^H:I|J)", "No Template");
        // Slash, backslash, '#', '(', '~', '!', '@', '$', '*', '%', '^', ':', '|' and ')' each
        // become '-', while letters, digits and spaces stay as typed.
        Screen.until("documents of the new contract", () -> "5-7 Oak-Rd -2 -A-B-C-D-E-F-G-H-I-J-".equals(((contracts) Screen.page())._headertitlelbl.getText()));
        // No fields form appears, because "No Template" gives the contract no fields.
        assertFalse(Screen.shown("Agent_Name"));
        assertTrue(backend("/api/contracts/get/all/page/1?searchText=Oak-Rd").contains("\"name\":\"5-7 Oak-Rd -2 -A-B-C-D-E-F-G-H-I-J-\""));
    }

    @Test
    public void fillingAContractsFieldsPostsOnlyTheChangedOnes() {
        logIn();
        openContract("168 Elm St - Purchase");
        Screen.click("fillformbtn");
        Screen.until("fields form", () -> Screen.shown("Purchase_Price"));
        assertEquals("300000", text("Purchase_Price"));
        assertEquals("Yes", text("Financing_Contingency"));
        assertEquals("Conventional", text("Loan_Type"));
        assertEquals("Gabe Nolan", text("Buyer_Name"));
        Screen.type("Purchase_Price", "305000");
        Screen.type("Closing_Date", "01/15/2027");
        Screen.pick("Financing_Contingency", "No");
        Screen.pick("Loan_Type", "VA");
        Screen.click("OK");
        Screen.until("its documents", () -> !Screen.shown("Purchase_Price") && Screen.text().contains("fillcontractdocnamelbl"));
        // The expected entry names the four edited fields and not Buyer_Name, which was left
        // unchanged.
        Screen.until("the change in the backend", () -> activity(1005).contains("Purchase_Price, Closing_Date, Financing_Contingency, Loan_Type changed"));
        Screen.click("fillformbtn");
        Screen.until("fields form again", () -> Screen.shown("Purchase_Price"));
        // Reopening the form shows the edited values came back from the backend, while the
        // untouched Buyer_Name kept its value.
        assertEquals("305000", text("Purchase_Price"));
        assertEquals("01/15/2027", text("Closing_Date"));
        assertEquals("No", text("Financing_Contingency"));
        assertEquals("VA", text("Loan_Type"));
        assertEquals("Gabe Nolan", text("Buyer_Name"));
        Screen.click("CANCEL");
    }

    @Test
    public void fieldsFormPostsNothingWhenUnchangedOrCancelled() {
        logIn();
        openContract("372 Laurel St - Purchase");
        // A snapshot of the log: a post caused by OK without changes, or by CANCEL, would make the
        // later comparison fail.
        String before = activity(1017);
        Screen.click("fillformbtn");
        Screen.until("fields form", () -> Screen.shown("Purchase_Price"));
        Screen.click("OK");
        Screen.until("its documents", () -> !Screen.shown("Purchase_Price") && Screen.text().contains("fillcontractdocnamelbl"));
        Screen.click("fillformbtn");
        Screen.until("fields form", () -> Screen.shown("Purchase_Price"));
        Screen.type("Purchase_Price", "1");
        Screen.pick("Loan_Type", "Cash");
        Screen.click("CANCEL");
        Screen.until("its documents", () -> !Screen.shown("Purchase_Price") && Screen.text().contains("fillcontractdocnamelbl"));
        // Gives any late HTTP job a second to reach the backend before the log is compared.
        Screen.settle(1000);
        assertEquals(before, activity(1017));
        Screen.click("fillformbtn");
        Screen.until("fields form", () -> Screen.shown("Purchase_Price"));
        // The seeded values are still shown, so the cancelled edits were neither posted nor kept
        // in the form.
        assertEquals("450000", text("Purchase_Price"));
        assertEquals("Conventional", text("Loan_Type"));
    }

    @Test
    public void shareByEmailSendsTheTickedDocumentsToTheAddresses() {
        logIn();
        openContract("134 Birch Rd - Lease");
        // Only Move-in Checklist is ticked; the last assertion checks that the other document was
        // not sent.
        clickInRow("documentslistview", "Move-in Checklist", "ascheckbox1");
        Screen.click("sharebtn");
        Screen.until("Share By Email dialog", () -> Screen.shown("Email"));
        assertTrue(Screen.text().contains("Share By Email"));
        // The Email field opens prefilled with comma-separated addresses, and typing replaces
        // them.
        assertEquals("agent@example.com,office@maplerealty.example", text("Email"));
        Screen.type("Email", "evan.brooks@mail.example,agent@example.com");
        Screen.click("OK");
        assertDialog("Email Sent");
        // The backend logs the addresses joined with ", " in the order they were typed.
        assertTrue(activity(1003).contains("Move-in Checklist sent to evan.brooks@mail.example, agent@example.com"));
        assertFalse(activity(1003).contains("Residential Lease Agreement sent to"));
    }

    @Test
    public void shareByEmailNeedsTickedDocumentsAndGoodAddresses() {
        logIn();
        openContract("270 Hickory Pl - Lease");
        String before = activity(1011);
        Screen.click("sharebtn");
        Screen.until("Share By Email dialog", () -> Screen.shown("Email"));
        // Pressing OK with no document ticked only shows the reminder and posts nothing.
        Screen.click("OK");
        assertDialog("Please select documents you would like to share, then click on share.");
        clickInRow("documentslistview", "Residential Lease Agreement", "ascheckbox1");
        Screen.click("sharebtn");
        Screen.until("Share By Email dialog", () -> Screen.shown("Email"));
        // Cancelling with a document ticked also sends nothing, as the unchanged log shows.
        Screen.click("CANCEL");
        Screen.settle(1000);
        assertEquals(before, activity(1011));
        Screen.click("sharebtn");
        Screen.until("Share By Email dialog", () -> Screen.shown("Email"));
        Screen.type("Email", "not-an-address");
        Screen.click("OK");
        // An address the backend refuses brings up the app's error dialog and adds no log entry.
        assertDialog("Error 416");
        assertEquals(before, activity(1011));
    }

    @Test
    public void shareToSignPostsOncePerTickedPersonWithTheChosenRole() {
        logIn();
        openContract("236 Willow Ln - Purchase");
        clickInRow("documentslistview", "Residential Purchase Agreement", "ascheckbox1");
        Screen.click("documentsmenubtn");
        // The send-to-sign panel is opened from the documents menu after the document has been
        // ticked.
        Screen.click("sendtosignpnl");
        Screen.until("people to share with", () -> Screen.shown("sharecontractpnl") && Screen.text().contains("sharepeoplenamelbl"));
        assertEquals("Chris Parker", text("sharepeoplenamelbl"));
        assertEquals("chris.parker@mail.example", text("sharepeopleemaillbl"));
        assertEquals("Buyer", text("sharecontractrolllbl"));
        assertEquals("CAN SIGN", text("sharerolecombobox"));
        // Besides the contract's people, the list offers a row for adding a listing agent.
        assertTrue(Screen.text().contains("Add Listing Agent"));
        clickInRow("sharepeoplelistview", "Chris Parker", "sharepeoplecheckbox");
        // Changes the ticked person's role before sending; the log records it as "Can fill &
        // sign".
        Screen.pick("sharerolecombobox", "CAN FILL & SIGN");
        Screen.click("sharetosignbtn");
        Screen.until("sent", () -> messages().contains("Sending to Chris Parker was successful"));
        // Splitting with limit -1 counts occurrences: one "Sending to " gives two parts, so
        // exactly one result message was shown, one post for the single ticked person.
        assertEquals(1, messages().split("Sending to ", -1).length - 1);
        // The panel closes after sending.
        assertFalse(Screen.shown("sharecontractpnl"));
        String log = activity(1009);
        assertTrue(log, log.contains("Residential Purchase Agreement shared with Chris Parker (Can fill & sign)"));
        assertFalse(log, log.contains("Lead-Based Paint Disclosure shared with"));
    }

    @Test
    public void shareToSignNeedsDocumentsAPersonAndARole() {
        logIn();
        openContract("287 Chestnut St - Listing");
        String before = activity(1012);
        Screen.click("documentsmenubtn");
        Screen.click("sendtosignpnl");
        Screen.until("people to share with", () -> Screen.text().contains("sharepeoplenamelbl"));
        // With no document ticked, sending is refused before any person is checked.
        Screen.click("sharetosignbtn");
        assertDialog("Please select documents you would like to share, then click on share.");
        clickInRow("documentslistview", "Seller Disclosure", "ascheckbox1");
        Screen.click("documentsmenubtn");
        Screen.click("sendtosignpnl");
        Screen.until("people to share with", () -> Screen.shown("sharecontractpnl") && Screen.text().contains("sharepeoplenamelbl"));
        // With a document ticked but no person, the second reminder shows.
        Screen.click("sharetosignbtn");
        assertDialog("Please select at least one person you would like to share with, then click on share.");
        Screen.click("documentsmenubtn");
        Screen.click("sendtosignpnl");
        Screen.until("people to share with", () -> Screen.shown("sharecontractpnl") && Screen.text().contains("sharepeoplenamelbl"));
        clickInRow("sharepeoplelistview", "Fiona Grant", "sharepeoplecheckbox");
        // A role of None is refused for that person and reported in a failure message, not in a
        // dialog the test has to answer.
        Screen.pick("sharerolecombobox", "None");
        Screen.click("sharetosignbtn");
        Screen.until("refused", () -> messages().contains("Failes to send to Fiona Grant, please check the email and try again!"));
        assertTrue(messages().contains("Roll was not selected"));
        // None of the refused attempts reached the backend's log.
        assertEquals(before, activity(1012));
    }

    @Test
    public void contractPeopleAreListedAddedFromContactsAndUpdated() {
        logIn();
        openContract("321 Magnolia Blvd - Purchase");
        Screen.click("documentsmenubtn");
        Screen.click("peoplepnl");
        Screen.until("the contract's people", () -> Screen.text().contains("Hana Ito"));
        assertEquals("Buyer", text("contractrolllbl"));
        assertEquals("hana.ito@mail.example", text("peopleemaillbl"));
        assertTrue(Screen.text().contains("Add Seller"));
        // Add Seller: the person form; the e-mail field suggests contacts, a pick fills the form
        Screen.pick("peoplelistview", "Add Seller");
        Screen.until("person form", () -> Screen.shown("editaddpersonpnl"));
        assertEquals("Seller", text("editaddpeopletitlelbl"));
        assertEquals("Add", text("addupdatepersonbtn"));
        // Typing part of an e-mail makes the field suggest matching contacts.
        Screen.type("emailtxt", "gina");
        Screen.until("suggestions", () -> Screen.shown("autocompletecontactslv") && Screen.text().contains("gina.lopez@firstbank.example"));
        Screen.pick("autocompletecontactslv", "gina.lopez@firstbank.example");
        assertEquals("Gina Lopez (First Bank)", text("nametxt"));
        assertEquals("gina.lopez@firstbank.example", text("emailtxt"));
        assertEquals("555-420-8000", text("phonetxt"));
        // Picking a suggestion fills the name, e-mail and phone, then hides the suggestion list.
        assertFalse(Screen.shown("autocompletecontactslv"));
        Screen.click("addupdatepersonbtn");
        assertDialog("Adding Gina Lopez (First Bank) was successful");
        Screen.until("the new person listed", () -> Screen.text().contains("Gina Lopez (First Bank)"));
        assertFalse(Screen.shown("editaddpersonpnl"));
        // The backend's people list must hold the new person with the role that came from the Add
        // Seller row.
        assertTrue(backend("/api/contracts/1014/get/people").contains("\"person_Name\":\"Gina Lopez (First Bank)\",\"person_Email\":\"gina.lopez@firstbank.example\",\"person_Phone\":\"555-420-8000\",\"person_Role\":\"Seller\""));
        // a person opened from the list is updated
        Screen.pick("peoplelistview", "Hana Ito");
        // The button reading Modify marks the form's update mode for a person already on the
        // contract.
        Screen.until("person form", () -> Screen.shown("editaddpersonpnl") && "Modify".equals(text("addupdatepersonbtn")));
        assertEquals("hana.ito@mail.example", text("emailtxt"));
        assertEquals("Buyer", text("rolecombobox"));
        Screen.type("phonetxt", "555-999-0000");
        Screen.type("citytxt", "Chatham");
        Screen.click("addupdatepersonbtn");
        assertDialog("Update Hana Ito was successful");
        String detail = backend("/api/contracts/1014/get/people");
        assertTrue(detail, detail.contains("\"person_Name\":\"Hana Ito\",\"person_Email\":\"hana.ito@mail.example\",\"person_Phone\":\"555-999-0000\",\"person_Role\":\"Buyer\""));
        // Reopening the person shows the new phone and city, so both were saved and loaded back.
        Screen.pick("peoplelistview", "Hana Ito");
        Screen.until("person form", () -> Screen.shown("editaddpersonpnl") && "555-999-0000".equals(text("phonetxt")));
        assertEquals("Chatham", text("citytxt"));
    }
}
