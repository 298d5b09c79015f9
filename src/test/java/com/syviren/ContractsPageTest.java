/*
 * End-to-end checks of the contracts page, starting from main: the side menu and its screens, log
 * out, and the contracts list with search, paging and reload. They also cover a contract's folders
 * and documents, viewing and opening a PDF, uploads through the file picker, the activity log, the
 * documents menu panels, and errors from the server. Each test first reseeds the server and logs
 * in. rows() flattens every list row into one " | "-joined string of its non-empty texts, and most
 * checks compare those strings. Lists and dialogs appear asynchronously, so the tests wait with
 * Screen.until or Screen.settle before reading.
 */
package com.syviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The contracts page's jobs, from main's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ContractsPageTest {
    /**
     * The side menu entries in their shown order. indexOf a caption gives the row index that
     * Screen.item taps.
     */
    private static final List<String> CAPTIONS = Arrays.asList("Contracts", "New Contracts", "County Records", "MLS",
            "Checklist", "People", "Templates", "Mortgage Calculator", "Background Check", "Settings",
            "Terms & Privacy Policy", "Log out", "Close");

    /** Each test starts from the data file's contracts, whatever other tests changed before. */
    @Before
    public void freshBackend() {
        // Runs only before each test; whatever the last test leaves behind is cleared by the next
        // one's reseed.
        Screen.freshServer();
    }

    private static void logIn() {
        Screen.startAs("agent@example.com");
        // The list loads after login, so the test waits for its first row.
        Screen.until("contracts list", () -> rows("fillcontractslistview").size() > 0);
    }

    /** The texts of each row of the list NAME, one string a row ("a | b | c"). */
    private static List<String> rows(String list) {
        // Each row becomes one string. For a contract row that is "name | date | N Documents | >".
        b4a.example3.customlistview clv = (b4a.example3.customlistview) Screen.get(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < clv._getsize(); i++) {
            StringBuilder sb = new StringBuilder();
            texts((View) clv._getpanel(i).getObject(), sb);
            out.add(sb.toString());
        }
        return out;
    }

    private static void texts(View v, StringBuilder sb) {
        // Empty texts are skipped so that blank labels add no separators. Children are visited
        // depth-first, which sets the order of the parts.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    private static int rowOf(String list, String startsWith) {
        List<String> r = rows(list);
        for (int i = 0; i < r.size(); i++) if (r.get(i).startsWith(startsWith)) return i;
        // The failure message carries the current rows, so a missing row shows what was listed
        // instead.
        throw new AssertionError("no row " + startsWith + " in " + list + ": " + r);
    }

    private static String header() {
        return ((TextView) Screen.find("headertitlelbl")).getText().toString();
    }

    /** Taps the view NAME inside row INDEX of LIST. */
    private static void clickIn(String list, int index, String name) {
        // Looks up the view by its name inside that row's panel only, not across the whole screen.
        View v = Screen.named((View) ((b4a.example3.customlistview) Screen.get(list))._getpanel(index).getObject(), name);
        if (v == null) throw new AssertionError("no " + name + " in row " + index + " of " + list);
        v.performClick();
        Screen.settle(300);
    }

    private static void openContract(String name) {
        // Matching on name plus " | " stops one contract name from matching a longer name that
        // begins with it.
        Screen.item("fillcontractslistview", rowOf("fillcontractslistview", name + " | "));
        // Waits for both the documents panel and a header equal to the contract name, since the
        // header changes after the panel appears.
        Screen.until("documents of " + name, () -> Screen.shown("documentspnl") && header().equals(name));
    }

    private static void scrollToTop(String list) {
        ViewGroup base = (ViewGroup) ((b4a.example3.customlistview) Screen.get(list))._asview().getObject();
        // The list's first child is the scrolling view. Moving it back to the top means a later
        // scroll to the end is a fresh one.
        base.getChildAt(0).scrollTo(0, 0);
        Screen.settle(300);
    }

    private static String mdy(int daysFromToday) {
        // Zero-padded, unlike the checklist dates, and counted from today because the seeded
        // contract dates are relative to today.
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    @Test
    public void pageOpensWithTheSideMenuAndTheContractsList() {
        logIn();
        assertEquals("Contracts", header());
        List<String> menu = new ArrayList<>();
        // Each menu row shows the caption's first letter as its icon text, then the caption, e.g.
        // "C | Contracts".
        for (String c : CAPTIONS) menu.add(c.charAt(0) + " | " + c);
        assertEquals(menu, rows("leftmenulistview"));
        assertFalse(Screen.shown("pnlleft"));
        assertTrue(Screen.shown("fillcontractslistpnl"));
        List<String> list = rows("fillcontractslistview");
        // A first page holds 20 contracts.
        assertEquals(20, list.size());
        assertTrue(list.contains("287 Chestnut St - Listing | " + mdy(-19) + " | 2 Documents | >"));
        assertFalse("archived contracts stay out", String.join("\n", list).contains("185 Pine St"));
        assertFalse("another office's contracts stay out", String.join("\n", list).contains("77 Lake Dr"));
    }

    @Test
    public void sideMenuOpensSwitchesScreensClosesAndLogsOut() {
        logIn();
        Screen.click("btnmenu");
        // There are three ways to close the menu: the same button again, a tap on the blur panel,
        // or the close button.
        assertTrue(Screen.shown("pnlleft") && Screen.shown("pnlblur"));
        Screen.click("btnmenu");
        assertFalse(Screen.shown("pnlleft") || Screen.shown("pnlblur"));
        Screen.click("btnmenu");
        Screen.click("pnlblur");
        assertFalse(Screen.shown("pnlleft") || Screen.shown("pnlblur"));
        Screen.click("btnmenu");
        assertTrue(Screen.shown("imgabstract") && Screen.shown("leftmenulistview"));
        Screen.click("closeleftpanelbtn");
        assertFalse(Screen.shown("pnlleft") || Screen.shown("pnlblur"));
        // Each entry gives the menu caption, the header it must set, and the panel it must show.
        String[][] screens = {{"New Contracts", "New Contract", "autocompletepnl"},
            {"County Records", "Search County Records", "autocompletepnl"}, {"MLS", "MLS Listings", "mlspnl"},
            {"Checklist", "Checklist", "checklistpnl"}, {"People", "People", "contactspnl"},
            {"Templates", "Templates", "templatespnl"}, {"Mortgage Calculator", "Mortgage Calculator", "mortgagepnl"},
            {"Background Check", "Background Check", "backgroundcheckpnl"}, {"Settings", "Settings", "settingspnl"},
            {"Terms & Privacy Policy", "Term & Conditions/Privacy Policy", "termsprivacypnl"},
            {"Contracts", "Contracts", "fillcontractslistpnl"}};
        for (String[] s : screens) {
            Screen.click("btnmenu");
            Screen.item("leftmenulistview", CAPTIONS.indexOf(s[0]));
            assertEquals(s[1], header());
            assertTrue(s[2], Screen.shown(s[2]));
            // The contracts list panel stays visible only for the Contracts entry and is hidden
            // for every other screen.
            assertEquals(s[0], s[2].equals("fillcontractslistpnl"), Screen.shown("fillcontractslistpnl"));
            assertFalse(Screen.shown("pnlleft") || Screen.shown("pnlblur"));
        }
        Screen.click("btnmenu");
        // Close only hides the menu; the header keeps its value.
        Screen.item("leftmenulistview", CAPTIONS.indexOf("Close"));
        assertFalse(Screen.shown("pnlleft") || Screen.shown("pnlblur"));
        assertEquals("Contracts", header());

        Screen.click("btnmenu");
        Screen.item("leftmenulistview", CAPTIONS.indexOf("Log out"));
        // Log out returns to a single login page. It clears the stored token and e-mail to "", and
        // the "?" default tells a cleared key apart from a missing one.
        Screen.until("login page", () -> Screen.page() instanceof b4xmainpage);
        assertEquals(1, Screen.pages().size());
        assertEquals("", main._userinfo._getdefault("access_token", "?"));
        assertEquals("", main._userinfo._getdefault("user_Email", "?"));
        assertEquals("", main._fillcontractstoken);
        // After a fresh start shows the plans panel, the page waits 3 s and must still be the
        // login page, because the cleared token leaves nothing to log in with.
        Screen.start(false);
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        Screen.settle(3000);
        assertTrue("the next start does not log in by itself", Screen.page() instanceof b4xmainpage);
    }

    @Test
    public void contractsListSearchesLoadsTheNextPageAndReloads() {
        logIn();
        List<String> page1 = rows("fillcontractslistview");
        assertEquals(20, page1.size());
        // Lower-case input finds the title-case contract, so the search ignores case.
        Screen.type("contractsearchtxt", "oak lane");
        Screen.until("search hits", () -> rows("fillcontractslistview").size() == 1);
        assertEquals("117 Oak Lane - Purchase | " + mdy(-29) + " | 2 Documents | >", rows("fillcontractslistview").get(0));
        Screen.type("contractsearchtxt", "");
        Screen.until("whole list", () -> rows("fillcontractslistview").size() == 20);
        assertEquals(page1, rows("fillcontractslistview"));
        // Scrolling to the end appends page 2 below the first 20 rows and leaves them unchanged.
        Screen.scroll("fillcontractslistview");
        Screen.until("page 2", () -> rows("fillcontractslistview").size() > 20);
        List<String> both = rows("fillcontractslistview");
        assertEquals(page1, both.subList(0, 20));
        assertTrue(both.get(both.size() - 1).startsWith("100 Maple Ave - Purchase | "));
        scrollToTop("fillcontractslistview");
        // The contracts button reloads from the first page, so the list shrinks back to 20.
        Screen.click("contractsbtn");
        Screen.until("page 1 again", () -> rows("fillcontractslistview").size() == 20);
        assertEquals(page1, rows("fillcontractslistview"));
    }

    @Test
    public void openingAContractShowsItsFoldersAndDocumentsAndBackReturns() {
        logIn();
        // Reset to 0 so the assertion below proves that opening the contract set the id.
        main._currentcontractid = 0;
        openContract("134 Birch Rd - Lease");
        assertEquals(1003L, main._currentcontractid);
        // Folder rows show only their name, and each document row below a folder shows "name |
        // View".
        assertEquals(Arrays.asList("Lease", "Residential Lease Agreement | View", "Move-in", "Move-in Checklist | View"),
                rows("documentslistview"));
        assertFalse(Screen.shown("fillcontractslistpnl"));
        Screen.click("backtocontracts2");
        Screen.until("contracts list", () -> Screen.shown("fillcontractslistpnl") && rows("fillcontractslistview").size() == 20);
        assertEquals("Contracts", header());
        assertFalse(Screen.shown("documentspnl"));
    }

    private static String fetch(String url) throws Exception {
        // Swaps the document portal's host for the local server's port so the test can fetch the
        // page. ISO-8859-1 maps every byte to one character, so PDF bytes survive intact for the
        // prefix check.
        java.net.URL u = new java.net.URL(url.replace("https://docs-portal.example", "http://127.0.0.1:" + Screen.server.port()));
        try (java.io.InputStream in = u.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void viewingADocumentLoadsItsPageAndOpenPdfStartsAView() throws Exception {
        logIn();
        openContract("134 Birch Rd - Lease");
        clickIn("documentslistview", rowOf("documentslistview", "Move-in Checklist"), "opendocumenticon");
        assertTrue(Screen.shown("documentviewpnl"));
        assertFalse(Screen.shown("documentspnl"));
        String url = shadowOf((WebView) Screen.find("webview1")).getLastLoadedUrl();
        // The web view loads the document's view address, ending in /documents/<number>/view.
        assertTrue(url, url.matches("https://docs-portal\\.example/documents/\\d+/view"));
        assertTrue(fetch(url).contains("<h1>Move-in Checklist</h1>"));
        Screen.click("openpdf");
        Intent view = shadowOf(Screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Open PDF starts an ACTION_VIEW intent on the same address, with /download in place of
        // /view.
        assertEquals(url.replace("/view", "/download"), view.getDataString());
        assertTrue(fetch(view.getDataString()).startsWith("%PDF-"));
        Screen.click("backtodocumentsbtn");
        assertTrue(Screen.shown("documentspnl"));
        assertFalse(Screen.shown("documentviewpnl"));
    }

    private static File pdf(String name, String content) throws Exception {
        // Each call makes its own temp directory, so the chosen name becomes the last segment of
        // the file URI.
        File f = new File(Files.createTempDirectory("upload").toFile(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        return f;
    }

    private static int documentCount(String contract) {
        String row = rows("fillcontractslistview").get(rowOf("fillcontractslistview", contract + " | "));
        // The regular expression keeps only the number before " Documents | >".
        return Integer.parseInt(row.replaceAll(".* \\| (\\d+) Documents \\| >$", "$1"));
    }

    @Test
    public void uploadingAPdfIntoAFolderListsItThere() throws Exception {
        logIn();
        int before = documentCount("423 Cypress Way - Listing");
        openContract("423 Cypress Way - Listing");
        int folder = rows("documentslistview").indexOf("Listing");
        // Counts every row after the folder header up to the end, treating them all as the
        // folder's documents.
        int inFolder = rows("documentslistview").size() - folder - 1;
        clickIn("documentslistview", folder, "addfolderfileimg");
        ShadowActivity.IntentForResult asked = shadowOf(Screen.activity).getNextStartedActivityForResult();
        // The started activity is a chooser that wraps the GET_CONTENT request in EXTRA_INTENT.
        Intent pick = asked.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf/*", pick.getType());
        Uri file = Uri.fromFile(pdf("offer.pdf", "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n"));
        // Delivering the result calls main.onActivityResult, which passes it on to ContentChooser
        // and so to the page's upload.
        shadowOf(Screen.activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(file));
        Screen.until("uploaded document", () -> rows("documentslistview").contains(file + " | View"));
        // The new row shows the file URI, and it lands right after the folder's existing
        // documents.
        assertEquals(folder + inFolder + 1, rows("documentslistview").indexOf(file + " | View"));
        assertEquals("", Screen.dialogText());
        Screen.click("backtocontracts2");
        Screen.until("contracts list", () -> Screen.shown("fillcontractslistpnl") && rows("fillcontractslistview").size() == 20);
        // The contract's document count in the list goes up by one after returning.
        assertEquals(before + 1, documentCount("423 Cypress Way - Listing"));
    }

    private static String logTitle(String event, int days, int hour) {
        // Log events are seeded at a UTC hour on a day relative to today and shown in the device's
        // zone. The test converts in the same way, so a date that crosses midnight still matches.
        java.time.ZonedDateTime t = LocalDate.now().plusDays(days).atTime(hour, 0).atZone(java.time.ZoneOffset.UTC)
                .withZoneSameInstant(java.time.ZoneId.systemDefault());
        return event + " By Alex Morgan on " + t.format(DateTimeFormatter.ofPattern("M/d/yyyy"));
    }

    @Test
    public void activityLogShowsOneRowPerEventOfTheContract() {
        logIn();
        openContract("236 Willow Ln - Purchase");
        Screen.click("documentsmenubtn");
        Screen.click("logpnl");
        Screen.until("log rows", () -> rows("loglistview").size() > 0);
        assertTrue(Screen.shown("logviewpnl"));
        assertFalse(Screen.shown("documentsmenupnl") || Screen.shown("blurdocumentspnl"));
        List<String> log = rows("loglistview");
        // Two events, newest first.
        assertEquals(2, log.size());
        assertTrue(log.get(0), log.get(0).startsWith(logTitle("Form Fields Updated", -22, 15) + " | "));
        assertTrue(log.get(1), log.get(1).startsWith(logTitle("Contract Created", -44, 10) + " | "));
        assertTrue(log.get(1).contains("Contract 236 Willow Ln - Purchase was created from Residential Purchase Agreement"));
    }

    @Test
    public void documentsMenuPanelsCloseAsTheCodeClosesThem() {
        logIn();
        openContract("219 Spruce Dr - Listing");
        Screen.click("documentsmenubtn");
        assertTrue(Screen.shown("documentsmenupnl") && Screen.shown("blurdocumentspnl"));
        Screen.click("documentsmenubtn");
        assertFalse(Screen.shown("documentsmenupnl") || Screen.shown("blurdocumentspnl"));
        // Each entry gives the menu item to tap, the panel it opens, and that panel's own close
        // button.
        String[][] panels = {{"sendtosignpnl", "sharecontractpnl", "closecontractpeoplebtn"},
            {"peoplepnl", "contractpeoplepnl", "closepeoplebtn"}, {"logpnl", "logviewpnl", "closelogviewbtn"}};
        for (String[] p : panels) {
            Screen.click("documentsmenubtn");
            Screen.click(p[0]);
            Screen.settle(1500);
            // A panel may raise a dialog on opening; answering it lets the following clicks reach
            // the page.
            if (Screen.dialog() != null) Screen.answer("OK");
            // The identity test q == p requires that the tapped panel is the only one of the three
            // shown.
            for (String[] q : panels) assertEquals(p[0] + " " + q[1], q == p, Screen.shown(q[1]));
            assertFalse(Screen.shown("documentsmenupnl") || Screen.shown("blurdocumentspnl"));
            Screen.click(p[2]);
            assertFalse(Screen.shown(p[1]));
            // Besides its close button, each panel must also close when the menu is reopened and
            // either the blur or the settings panel is tapped.
            for (String closer : new String[] {"blurdocumentspnl", "contractsettingspnl"}) {
                Screen.click("documentsmenubtn");
                Screen.click(p[0]);
                Screen.settle(1500);
                if (Screen.dialog() != null) Screen.answer("OK");
                assertTrue(Screen.shown(p[1]));
                Screen.click("documentsmenubtn");
                Screen.click(closer);
                assertFalse(closer + " closes " + p[1], Screen.shown(p[1]) || Screen.shown("documentsmenupnl") || Screen.shown("blurdocumentspnl"));
            }
        }
        assertTrue(Screen.shown("documentslistview"));
    }

    @Test
    public void searchNeedsThreeCharactersAndOnlyAFullPageLoadsTheNextOneOnce() {
        logIn();
        List<String> page1 = rows("fillcontractslistview");
        // Two characters start no search, so the first page stays as it was.
        Screen.type("contractsearchtxt", "Oa");
        Screen.settle(1500);
        assertEquals(page1, rows("fillcontractslistview"));
        Screen.scroll("fillcontractslistview");
        Screen.until("page 2", () -> rows("fillcontractslistview").size() > 20);
        List<String> both = rows("fillcontractslistview");
        scrollToTop("fillcontractslistview");
        // Returning to the top and scrolling to the end again must not load page 2 a second time.
        Screen.scroll("fillcontractslistview");
        Screen.settle(1500);
        assertEquals("no page loads twice", both, rows("fillcontractslistview"));
        Screen.type("contractsearchtxt", "purchase");
        // The search returns fewer than 20 hits, a short page, so scrolling to the end must load
        // nothing more.
        Screen.until("search hits", () -> rows("fillcontractslistview").size() < 20);
        List<String> hits = rows("fillcontractslistview");
        assertTrue(hits.size() > 1);
        for (String h : hits) assertTrue(h, h.contains("Purchase"));
        Screen.scroll("fillcontractslistview");
        Screen.settle(1500);
        assertEquals("a short page has no next page", hits, rows("fillcontractslistview"));
    }

    @Test
    public void logOutAfterASavedTokenStartThenAnotherUserSeesOnlyTheirContracts() {
        logIn();
        // Restarting with the saved token opens the contracts page without asking for login.
        Screen.restart();
        Screen.until("contracts page from the saved token", () -> Screen.page() instanceof contracts);
        Screen.click("btnmenu");
        Screen.item("leftmenulistview", CAPTIONS.indexOf("Log out"));
        Screen.until("login page", () -> Screen.page() instanceof b4xmainpage);
        assertTrue(Screen.shown("loginpnl"));
        b4xmainpage login = (b4xmainpage) Screen.page();
        // Both login fields are empty after log out.
        assertEquals("", login._fillcontractsuseremail._gettext() + login._fillcontractsuserpassword._gettext());
        Screen.type("fillcontractsuseremail", "solo@example.com");
        Screen.type("fillcontractsuserpassword", "Passw0rd!");
        Screen.click("loginbtn");
        Screen.until("contracts page", () -> Screen.page() instanceof contracts);
        // The second user's list holds only their one contract, so nothing is left over from the
        // first user.
        Screen.until("their contracts", () -> rows("fillcontractslistview").size() == 1);
        assertTrue(rows("fillcontractslistview").get(0).startsWith("77 Lake Dr - Purchase | "));
        assertEquals("Contracts", header());
        assertEquals(CAPTIONS.size(), rows("leftmenulistview").size());
    }

    @Test
    public void uploadIsRefusedForAFileThatIsNotAPdfAndSkippedWhenNothingIsChosen() throws Exception {
        logIn();
        int before = documentCount("202 Walnut Way - Lease");
        openContract("202 Walnut Way - Lease");
        List<String> docs = rows("documentslistview");
        clickIn("documentslistview", docs.indexOf("Lease"), "addfolderfileimg");
        ShadowActivity.IntentForResult asked = shadowOf(Screen.activity).getNextStartedActivityForResult();
        // A cancelled pick shows no dialog and leaves the documents list unchanged.
        shadowOf(Screen.activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        Screen.settle(1500);
        assertNull(Screen.dialog());
        assertEquals(docs, rows("documentslistview"));
        clickIn("documentslistview", docs.indexOf("Lease"), "addfolderfileimg");
        asked = shadowOf(Screen.activity).getNextStartedActivityForResult();
        // The file ends in .pdf but does not hold PDF content. The upload is refused with Error
        // 700 and the document count stays the same.
        Uri text = Uri.fromFile(pdf("notes.pdf", "just some notes"));
        shadowOf(Screen.activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(text));
        Screen.until("refusal", () -> Screen.dialogText().contains("Something went wrong, please try again. Error 700"));
        Screen.answer("OK");
        assertEquals(docs, rows("documentslistview"));
        Screen.click("backtocontracts2");
        Screen.until("contracts list", () -> Screen.shown("fillcontractslistpnl") && rows("fillcontractslistview").size() == 20);
        assertEquals(before, documentCount("202 Walnut Way - Lease"));
    }

    @Test
    public void aContractThatCannotBeReadShowsTheErrorAndKeepsTheList() {
        logIn();
        // A token the server rejects makes opening a contract show Error 408, and the page stays
        // on the contracts list.
        main._fillcontractstoken = "expired";
        Screen.item("fillcontractslistview", rowOf("fillcontractslistview", "151 Cedar Ct - Listing | "));
        Screen.until("error", () -> Screen.dialogText().contains("Something went wrong, please try again. Error 408"));
        Screen.answer("OK");
        assertTrue(Screen.shown("fillcontractslistpnl"));
        assertFalse(Screen.shown("documentspnl"));
        assertEquals("Contracts", header());
    }
}
