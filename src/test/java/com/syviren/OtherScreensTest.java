/*
 * Checks the screens reached from the side menu besides the contract pages: the plan panel under
 * Settings and its owner-only access, the Terms & Privacy links, the mortgage web view and the
 * templates panel. Each test runs in one app session started by Screen.startAs. Views are read
 * from the page on show through Screen, link taps are seen as view intents recorded by
 * Robolectric, and the web view's address is read through its shadow.
 */
package com.syviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Subscription panel, Terms & Privacy, Mortgage Calculator and Templates, from main's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OtherScreensTest {
    private static final String TEMPLATES = "Templates", MORTGAGE = "Mortgage Calculator", SETTINGS = "Settings",
            TERMS = "Terms & Privacy Policy";
    /**
     * The backgrounds the plan labels are compared against: the current plan's label has
     * HIGHLIGHT, and the other plans have PLAIN.
     */
    private static final int HIGHLIGHT = 0xff979799, PLAIN = 0xff2e364c;

    private static String header() {
        return ((TextView) Screen.find("headertitlelbl")).getText().toString();
    }

    private static int color(String name) {
        Drawable d = Screen.find(name).getBackground();
        // A label's background can be a plain ColorDrawable or a GradientDrawable; for the latter,
        // the default color of its color state list is read.
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : ((GradientDrawable) d).getColor().getDefaultColor();
    }

    private static String nextUrl() {
        // Takes the next activity start Robolectric recorded and not yet handed out, and asserts
        // that it is a view intent.
        Intent in = shadowOf(Screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        return in.getDataString();
    }

    @Test
    public void subscriptionPlanHighlightedTermsLinksMortgagePageAndTemplatesPanel() {
        Screen.startAs("agent@example.com");  // the team's owner, on the "Grow" plan
        Screen.menu(SETTINGS);
        Screen.click("subscriptionpnl");
        assertTrue(Screen.shown("selectplanpnl"));
        assertEquals("Grow", ((TextView) Screen.find("singleuserlbl")).getText().toString());
        assertEquals(HIGHLIGHT, color("singleuserlbl"));
        assertEquals(PLAIN, color("tenuserslbl"));
        assertEquals(PLAIN, color("thirtyuserslbl"));
        Screen.click("closeplanbtn");
        assertFalse(Screen.shown("selectplanpnl"));

        Screen.menu(TERMS);
        assertTrue(Screen.shown("termsprivacypnl"));
        assertEquals("Term & Conditions/Privacy Policy", header());
        // Discards a start recorded earlier, if there is one, so the next start read is the one
        // from the link tap.
        shadowOf(Screen.activity).getNextStartedActivity();
        Screen.click("termsandcondbtn");
        assertEquals("https://app.example/terms-of-use", nextUrl());
        Screen.click("privacypolicybtn");
        assertEquals("https://app.example/privacy-policy", nextUrl());

        Screen.menu(MORTGAGE);
        assertTrue(Screen.shown("mortgagewebview"));
        assertFalse(Screen.shown("termsprivacypnl"));
        assertEquals("Mortgage Calculator", header());
        assertEquals("https://mortgage-tools.example/Mortgage.html", shadowOf((WebView) Screen.find("mortgagewebview")).getLastLoadedUrl());

        Screen.menu(TEMPLATES);
        assertTrue(Screen.shown("templatespnl"));
        assertFalse(Screen.shown("mortgagepnl"));
        assertEquals("Templates", header());
    }

    @Test
    public void subscriptionPanelIsForTheTeamOwnerOnly() {
        Screen.startAs("assistant@example.com");  // a member of the same team
        Screen.menu(SETTINGS);
        Screen.click("subscriptionpnl");
        // A team member is refused with a dialog instead of getting the plan panel.
        Screen.until("refusal", () -> Screen.dialogText().contains("Only account owner has access to this menu."));
        Screen.answer("OK");
        assertFalse(Screen.shown("selectplanpnl"));
    }
}
