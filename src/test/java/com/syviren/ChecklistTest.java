/*
 * End-to-end checks of the Checklist screens, starting from main. They cover the deal list with
 * its search, filters and sorts; deal detail editing through dialogs; the today, overdue and
 * future task lists; and the month calendar. A fresh server runs before and after each test, so
 * edits never carry over. Lists fill asynchronously, so the helpers read each customlistview row's
 * labels by view name and wait on the full ordered text (untilRows) instead of checking once.
 * cell() maps a date to its slot in the six-week calendar grid, which the calendar test uses to
 * find today's labels.
 */
package com.syviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import b4a.example3.customlistview;

/** Checklist (deals), deal detail, tasks and calendar, from main's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChecklistTest {
    /**
     * The five open deals, listed in the order the checklist shows them by default.
     */
    private static final String MAPLE = "100 Maple Ave - Parker purchase", OAK = "118 Oak Lane - Whitfield listing",
            BIRCH = "135 Birch Rd - Brooks lease", CEDAR = "152 Cedar Ct - Grant purchase", PINE = "186 Pine St - Ito listing";
    /**
     * Month and day are not zero-padded, to match how the checklist pages print dates.
     */
    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("M/d/yyyy");

    /** These tests change deals; each starts from (and leaves) a freshly seeded backend stand-in. */
    @Before
    @After
    public void freshBackend() {
        // Running both before and after means a test's edits cannot leak into the next test,
        // whatever order they run in.
        Screen.freshServer();
    }

    private static void openChecklist() {
        Screen.startAs("agent@example.com");
        Screen.menu("Checklist");
        assertEquals("Checklist", text("headertitlelbl"));
        // Waits for all five deals in their default order, because the tests then read the list
        // straight away.
        untilRows("checlistlistview", "lbltitle", MAPLE, CEDAR, OAK, BIRCH, PINE);
    }

    private static String text(String name) {
        return ((TextView) Screen.find(name)).getText().toString();
    }

    /** The text of the view NAME in each row of the list (rows without it left out). */
    private static List<String> rows(String list, String name) {
        // Screen.get hands back the page's field by name; here it is cast to the list control.
        customlistview clv = (customlistview) Screen.get(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < clv._getsize(); i++) {
            // Rows without the named view, such as group headers, are skipped. The result can
            // therefore be shorter than _getsize.
            View v = Screen.named((View) clv._getpanel(i).getObject(), name);
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static void untilRows(String list, String name, String... expected) {
        // Passes only when the whole list matches the expected order. The description names the
        // list and the expected texts for the failure message.
        Screen.until(list + " " + Arrays.toString(expected), () -> rows(list, name).equals(Arrays.asList(expected)));
    }

    /** The row of the list whose title starts with the text. */
    private static View row(String list, String title) {
        customlistview clv = (customlistview) Screen.get(list);
        for (int i = 0; i < clv._getsize(); i++) {
            // Matches on a prefix because long titles are cut short in the rows (the deal detail
            // titles stop at 35 characters).
            View p = (View) clv._getpanel(i).getObject(), t = Screen.named(p, "lbltitle");
            if (t != null && ((TextView) t).getText().toString().startsWith(title)) return p;
        }
        return null;
    }

    /** Opens the row (as a person taps it) and taps its view NAME. */
    private static void tapIn(String list, String title, String name) {
        customlistview clv = (customlistview) Screen.get(list);
        View p = row(list, title);
        if (p == null) throw new AssertionError(list + " has no row " + title + "\n" + Screen.text());
        // Taps the row itself first, by its index found through identity comparison, because the
        // tests only tap its child views after the row has been opened.
        for (int i = 0; i < clv._getsize(); i++) if (clv._getpanel(i).getObject() == p) Screen.item(list, i);
        Screen.named(p, name).performClick();
        // Gives the click handler time to run before the caller checks the result.
        Screen.settle(300);
    }

    private static int titleColor(String list, String title) {
        View p = row(list, title);
        // Returns 0 while the row is missing, so a waiting colour check keeps returning false
        // instead of throwing.
        return p == null ? 0 : ((ColorDrawable) Screen.named(p, "pnltitle").getBackground()).getColor();
    }

    @Test
    public void checklistListsSearchesFiltersAndSortsTheDeals() {
        openChecklist();
        // The stage and completion labels line up with the default title order above.
        assertEquals(Arrays.asList("Under Contract", "Closing", "Showing", "Lead", "Closed"), rows("checlistlistview", "stagelbl"));
        assertEquals(Arrays.asList("29% Complete", "75% Complete", "25% Complete", "0% Complete", "100% Complete"),
                rows("checlistlistview", "completdlbl"));
        Screen.type("dealstextsearch", "Birch");
        // Right after typing, all five rows are still there, because the search only runs when its
        // timer fires.
        assertEquals("the search waits for the 1 s timer", 5, rows("checlistlistview", "lbltitle").size());
        untilRows("checlistlistview", "lbltitle", BIRCH);
        Screen.click("stagebtn");
        Screen.pick("stagescustomlistview1", "Showing");
        untilRows("checlistlistview", "lbltitle", OAK);
        Screen.click("sellerbtn");
        Screen.pick("sellerscustomlistview1", "Jamie Lee");
        untilRows("checlistlistview", "lbltitle", OAK, PINE);
        Screen.click("sortbtn");
        Screen.pick("sortcustomlistview1", "Older First");
        // After a sort is picked, all five deals are listed again, so the earlier search and the
        // stage and seller filters no longer narrow the list.
        untilRows("checlistlistview", "lbltitle", PINE, CEDAR, MAPLE, OAK, BIRCH);
        Screen.click("sortbtn");
        Screen.pick("sortcustomlistview1", "Stage");
        untilRows("checlistlistview", "lbltitle", BIRCH, OAK, MAPLE, CEDAR, PINE);
        Screen.click("sortbtn");
        Screen.pick("sortcustomlistview1", "Archived");
        untilRows("checlistlistview", "lbltitle", "169 Elm St - Nolan purchase");
        Screen.type("dealstextsearch", "Nothing like it");
        // A search with no hits shows a message dialog. After OK the list stays empty.
        Screen.until("the empty answer's message", () -> Screen.dialogText().equals("Checklist: Create your checklist from service.example"));
        Screen.answer("OK");
        assertTrue(rows("checlistlistview", "lbltitle").isEmpty());
    }

    @Test
    public void dealDetailOpensGroupedRowsAndSavesEachField() {
        openChecklist();
        tapIn("checlistlistview", MAPLE, "dealsummarytext");
        assertTrue(Screen.shown("tasksummarypnl"));
        // The summary panel's first text (the scroll view's first child, then its first child)
        // must equal the summary text shown in the deal's row.
        assertEquals(rows("checlistlistview", "dealsummarytext").get(0), ((TextView) ((ViewGroup) ((android.widget.ScrollView)
                Screen.find("summarysv")).getChildAt(0)).getChildAt(0)).getText().toString());
        Screen.click("closesummarybtn");
        tapIn("checlistlistview", MAPLE, "opendealbtn");
        assertTrue(Screen.shown("dealdetaillistview"));
        String today = LocalDate.now().format(MDY);
        // The detail is checked only once all 26 rows have loaded; the first 20 are compared. The
        // task line is cut to 35 characters here, just as the page cuts it.
        Screen.until("deal detail", () -> rows("dealdetaillistview", "lbltitle").size() == 26);
        assertEquals(Arrays.asList("Main Parameters", "Deal", "Name: 100 Maple Ave - Parker purcha", "Note: Buyer pre-approved with First",
                "Type: Buyer", "Stage: Under Contract", "Seller: Alex Morgan", "Attributes", "Attributes", "Price: 350000",
                "Lender: First Bank", "Title Company:", "Closing Attorney:", "Checklists", "Offer", "Signed purchase agreement:",
                "Earnest money receipt: Deposited", "Tasks", "Inspection", ("Home inspection: " + today + " Inspector: Bob Lane").substring(0, 35)),
                rows("dealdetaillistview", "lbltitle").subList(0, 20));

        // Each field is edited in a dialog whose inputs are named after their labels. The test
        // then waits until the edited row shows the new value.
        tapIn("dealdetaillistview", "Name:", "openmainparameterbtn");
        Screen.type("Name", "100 Maple Avenue");
        Screen.click("OK");
        Screen.until("new name", () -> rows("dealdetaillistview", "lbltitle").contains("Name: 100 Maple Avenue"));
        tapIn("dealdetaillistview", "Note:", "openmainparameterbtn");
        Screen.type("Note", "Offer accepted");
        Screen.click("OK");
        Screen.until("new note", () -> rows("dealdetaillistview", "lbltitle").contains("Note: Offer accepted"));
        tapIn("dealdetaillistview", "Stage:", "openmainparameterbtn");
        Screen.pick("Stage", "Closing");
        Screen.click("OK");
        Screen.until("new stage", () -> rows("dealdetaillistview", "lbltitle").contains("Stage: Closing"));
        tapIn("dealdetaillistview", "Seller:", "openmainparameterbtn");
        Screen.pick("Seller", "Jamie Lee");
        Screen.click("OK");
        Screen.until("new seller", () -> rows("dealdetaillistview", "lbltitle").contains("Seller: Jamie Lee"));
        tapIn("dealdetaillistview", "Lender:", "openattributebtn");
        Screen.type("Attribute", "Second Bank");
        Screen.click("OK");
        Screen.until("new attribute", () -> rows("dealdetaillistview", "lbltitle").contains("Lender: Second Bank"));

        // The checklist dialog opens already holding the item's saved note. Saving it with
        // Complete set to No changes both the text and the title colour.
        tapIn("dealdetaillistview", "Earnest money receipt", "openchecklistbtn");
        Screen.until("checklist dialog", () -> Screen.shown("Complete"));
        assertEquals("Deposited", text("Notes"));
        Screen.type("Notes", "Bounced");
        Screen.pick("Complete", "No");
        Screen.click("OK");
        Screen.until("checklist saved", () -> rows("dealdetaillistview", "lbltitle").contains("Earnest money receipt: Bounced"));
        assertEquals(0xFFFFF1F0, titleColor("dealdetaillistview", "Earnest money receipt"));
        tapIn("dealdetaillistview", "Home inspection", "opentaskbtn");
        Screen.until("task dialog", () -> Screen.shown("Complete"));
        assertEquals("Inspector: Bob Lane", text("Notes"));
        Screen.pick("Complete", "Yes");
        Screen.click("OK");
        // Marking the task complete switches its title panel to the other expected colour; the
        // test waits for that change.
        Screen.until("task saved", () -> titleColor("dealdetaillistview", "Home inspection") == 0xFFE3FFEA);

        Screen.click("listingdetailgobackbtn");
        // Back on the list, the renamed deal is still first. Its new stage and seller show, and
        // its completion still reads 29% after one item went to No and one task to Yes.
        untilRows("checlistlistview", "lbltitle", "100 Maple Avenue", CEDAR, OAK, BIRCH, PINE);
        assertEquals("Closing", rows("checlistlistview", "stagelbl").get(0));
        assertEquals("29% Complete", rows("checlistlistview", "completdlbl").get(0));
        assertTrue(rows("checlistlistview", "dealsummarytext").get(0).contains("Seller: Jamie Lee"));
    }

    @Test
    public void searchStartsOnGrowingTextOfThreeLettersAndDropsTheFilters() {
        openChecklist();
        Screen.click("stagebtn");
        Screen.pick("stagescustomlistview1", "Showing");
        untilRows("checlistlistview", "lbltitle", OAK);
        Screen.type("dealstextsearch", "Bi");
        // 1500 ms is longer than the search timer, so any search would already have replaced the
        // filtered row.
        Screen.settle(1500);
        assertEquals("two letters start no search", Arrays.asList(OAK), rows("checlistlistview", "lbltitle"));
        Screen.type("dealstextsearch", "Birch");
        untilRows("checlistlistview", "lbltitle", BIRCH);
        Screen.click("stagebtn");
        Screen.pick("stagescustomlistview1", "Showing");
        untilRows("checlistlistview", "lbltitle", OAK);
        Screen.type("dealstextsearch", "Birc");
        Screen.settle(1500);
        assertEquals("deleting starts no search", Arrays.asList(OAK), rows("checlistlistview", "lbltitle"));
        Screen.type("dealstextsearch", "");
        untilRows("checlistlistview", "lbltitle", MAPLE, CEDAR, OAK, BIRCH, PINE);
    }

    @Test
    public void cancelledEditsChangeNothingAndLeaveTheOtherEditButtonsWorking() {
        openChecklist();
        tapIn("checlistlistview", MAPLE, "opendealbtn");
        Screen.until("deal detail", () -> rows("dealdetaillistview", "lbltitle").size() == 26);
        tapIn("dealdetaillistview", "Earnest money receipt", "openchecklistbtn");
        Screen.until("checklist dialog", () -> Screen.shown("Complete"));
        Screen.type("Notes", "Not saved");
        Screen.click("CANCEL");
        tapIn("dealdetaillistview", "Name:", "openmainparameterbtn");
        assertTrue("the name dialog opens after a cancelled checklist", Screen.shown("Name"));
        Screen.type("Name", "Not saved");
        Screen.click("CANCEL");
        Screen.click("listingdetailgobackbtn");
        untilRows("checlistlistview", "lbltitle", MAPLE, CEDAR, OAK, BIRCH, PINE);
        tapIn("checlistlistview", MAPLE, "opendealbtn");
        // Waits for a saved value instead of a row count, because the detail reloads when the deal
        // is reopened.
        Screen.until("deal detail again", () -> rows("dealdetaillistview", "lbltitle").contains("Earnest money receipt: Deposited"));
        assertTrue(rows("dealdetaillistview", "lbltitle").contains("Name: 100 Maple Ave - Parker purcha"));
    }

    @Test
    public void todayOverdueAndFutureTasksListTheirRows() {
        openChecklist();
        LocalDate now = LocalDate.now();
        Screen.click("checklistmenubtn");
        Screen.click("todaymenupnl");
        // Task rows read "task-deal", cut to 35 characters, and the today list shows the due date
        // in each row's summary.
        untilRows("todayscustomlistview", "lbltitle", "Home inspection-100 Maple Ave - Par", "Photos scheduled-118 Oak Lane - Whi");
        assertTrue(rows("todayscustomlistview", "tasksummarytext").get(0).contains("Due : " + now.format(MDY)));
        Screen.click("checklistmenubtn");
        Screen.click("overduemenupnl");
        untilRows("overduecustomlistview", "lbltitle", "Lease application-135 Birch Rd - Br", "Appraisal ordered-100 Maple Ave - P");
        Screen.click("checklistmenubtn");
        Screen.click("futuremenupnl");
        assertEquals("Future Tasks", text("headertitlelbl"));
        // The future list places a date header row before each task, in date order, for 12 rows in
        // all.
        untilRows("futurecustomlistview", "lbltitle", now.plusDays(2).format(MDY), "Inspection response-100 Maple Ave -",
                now.plusDays(3).format(MDY), "Closing-152 Cedar Ct - Grant purcha", now.plusDays(5).format(MDY), "Open house-118 Oak Lane - Whitfield",
                now.plusDays(9).format(MDY), "Move-in inspection-135 Birch Rd - B", now.plusDays(18).format(MDY), "Final walk-through-100 Maple Ave - ",
                now.plusDays(20).format(MDY), "Closing-100 Maple Ave - Parker purc");
        Screen.click("futuretasksbtn");
        // The future tasks button reloads the same 12 rows.
        Screen.until("future rows again", () -> rows("futurecustomlistview", "lbltitle").size() == 12);
    }

    private static String month(LocalDate d) {
        // Builds labels such as "March - 2030", using US English month names to match the calendar
        // header.
        return d.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " - " + d.getYear();
    }

    /** The grid cell (1 to 42) of the day in the month shown, the grid starting on the Sunday on or before the 1st. */
    private static long cell(LocalDate month, LocalDate day) {
        // Example: if the 1st falls on a Wednesday, first is the Sunday three days before it, so
        // the 1st is cell 4 and the 10th is cell 13.
        LocalDate first = month.withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        return ChronoUnit.DAYS.between(first, day) + 1;
    }

    private static void assertCounts(long cell, String complete, String notComplete, String archived) {
        // An empty label means the day has none of that kind.
        assertEquals(complete, text("completelbl" + cell));
        assertEquals(notComplete, text("notcompletelbl" + cell));
        assertEquals(archived, text("archivedlbl" + cell));
    }

    @Test
    public void calendarShowsTheMonthStepsAcrossYearsAndOpensADay() {
        openChecklist();
        LocalDate now = LocalDate.now();
        long today = cell(now, now);
        Screen.click("checklistmenubtn");
        Screen.click("calendarmenupnl");
        assertEquals("Calendar", text("headertitlelbl"));
        assertEquals(month(now), text("lblmonth"));
        assertEquals(String.valueOf(now.getDayOfMonth()), text("edittext" + today));
        // The counts load after the grid is drawn, so the test waits for them.
        Screen.until("today's counts", () -> text("notcompletelbl" + today).equals("2"));
        assertCounts(today, "", "2", "1");
        // Only when today is not cell 1; otherwise there is no cell 0 for yesterday.
        if (today > 1) assertCounts(today - 1, "1", "", "1");
        // Runs 13 minus the current month times to reach next January. From October that is 3
        // clicks: November, December, January.
        for (int m = now.getMonthValue(); m <= 12; m++) Screen.click("ivnext");
        LocalDate january = now.plusYears(1).withDayOfYear(1);
        assertEquals(month(january), text("lblmonth"));
        // Cell 1 shows the day of the Sunday on or before January 1, which can fall in December.
        assertEquals(String.valueOf(january.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).getDayOfMonth()), text("edittext1"));
        Screen.click("ivprevious");
        assertEquals(month(january.minusMonths(1)), text("lblmonth"));
        // After one step back to December, this makes 12 minus the current month more clicks. From
        // October that is 2: November, October.
        for (int m = 12; m > now.getMonthValue(); m--) Screen.click("ivprevious");
        assertEquals(month(now), text("lblmonth"));
        Screen.until("today's counts again", () -> text("notcompletelbl" + today).equals("2"));
        // Tapping today's cell opens a popup with the day's tasks, including one from the archived
        // deal.
        Screen.click("pnl" + today);
        Screen.until("the day's tasks", () -> Screen.shown("popuppnl"));
        untilRows("popuplv", "lbltitle", "Home inspection-100 Maple Ave - Par", "Photos scheduled-118 Oak Lane - Whi",
                "Closing-169 Elm St - Nolan purchase");
        Screen.click("closebtn");
        assertFalse(Screen.shown("popuppnl"));
    }
}
