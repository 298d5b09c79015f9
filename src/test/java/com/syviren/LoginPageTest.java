/*
 * Tests the login, registration and link behaviour of the first screen under Robolectric on a 360
 * by 640 dp configuration. Each test begins with Screen.start and then drives views by name
 * through Screen helpers. It asserts which panels are shown, which page object is current and what
 * dialog text appears. Dialogs are answered before the next step so that a later check does not
 * match an old message. One test points the syviren.server system property at a local JDK
 * HttpServer and puts the previous value back in finally, so later tests keep their server.
 */
package com.syviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The login page's jobs, from main's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LoginPageTest {
    /**
     * Hands Screen.until a condition that the dialog text contains text, then presses OK; callers
     * rely on the OK so the next dialog check cannot match this message.
     */
    private static void assertDialog(String text) {
        Screen.until("dialog " + text, () -> Screen.dialogText().contains(text));
        Screen.answer("OK");
    }

    @Test
    public void startWithoutTokenShowsPlansThenLogin() {
        // The flag passed is true here; savedTokenLogsInAtTheNextStart passes false for its second
        // start and expects the earlier login to carry over.
        Screen.start(true);
        assertTrue(Screen.page() instanceof b4xmainpage);
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        // The splash panel is expected to stay visible together with the plans panel.
        assertTrue(Screen.shown("splashpnl"));
        Screen.click("signinbtn");
        assertTrue(Screen.shown("loginpnl"));
        assertTrue(Screen.shown("fillcontractsuseremail"));
        assertTrue(Screen.shown("fillcontractsuserpassword"));
        // Opening sign-in replaces the plans panel with the login panel rather than stacking them.
        assertFalse(Screen.shown("selectplanpnl"));
        // The create-account label leads back to the plans panel, and the button there opens the
        // registration panel.
        Screen.click("createaccountlbl");
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        Screen.click("createaccountbtn");
        assertTrue(Screen.shown("registerpnl"));
    }

    @Test
    public void logInSyncsTheUserAndShowsContracts() {
        Screen.start(true);
        Screen.logIn("agent@example.com", "Passw0rd!");
        Screen.until("contracts list", () -> Screen.page() instanceof contracts && Screen.shown("fillcontractslistpnl"));
        // With an empty default, a missing access_token yields "" and fails this check, as does an
        // empty stored token.
        assertFalse(main._userinfo._getdefault("access_token", "").toString().isEmpty());
        assertEquals("agent@example.com", main._user_email);
        assertFalse(main._idsubscriber.isEmpty());
    }

    @Test
    public void logInRefusesEmptyFieldsWrongPasswordAndInactiveAccounts() {
        Screen.start(true);
        // Each later step fills in only the next missing or wrong value, so the dialogs come in
        // check order: empty email, empty password, wrong password, then an inactive account.
        Screen.logIn("", "");
        assertDialog("Please enter User ID");
        Screen.type("fillcontractsuseremail", "agent@example.com");
        Screen.click("loginbtn");
        assertDialog("Please enter Password");
        Screen.type("fillcontractsuserpassword", "wrong-password");
        Screen.click("loginbtn");
        assertDialog("Incorrect Email or Password!");
        Screen.type("fillcontractsuseremail", "inactive@example.com");
        Screen.type("fillcontractsuserpassword", "Passw0rd!");
        Screen.click("loginbtn");
        assertDialog("Your Account is not active.  Please login to SyviRen.com");
        // After every refusal the app stays on b4xmainpage with the login panel open.
        assertTrue(Screen.page() instanceof b4xmainpage);
        assertTrue(Screen.shown("loginpnl"));
    }

    @Test
    public void profileAnswerThatIsNotJsonShowsOneErrorAndKeepsTheLoginPage() throws Exception {
        Screen.start(true);
        // Port 0 lets the OS choose a free port, which is read back with getAddress().getPort()
        // below.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", x -> {
            // The login path returns a JSON token so sign-in gets past its first step, while every
            // other path returns an HTML body with status 200, so the app must notice non-JSON
            // content in a successful reply.
            byte[] body = (x.getRequestURI().getPath().endsWith("/oauth/login") ? "{\"access_token\":\"t1\"}"
                    : "<html><body>502 Bad Gateway</body></html>").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        proxy.start();
        // The current address is kept so the finally block can restore it for the other tests.
        String server = System.getProperty("syviren.server");
        System.setProperty("syviren.server", "http://127.0.0.1:" + proxy.getAddress().getPort());
        try {
            Screen.logIn("agent@example.com", "Passw0rd!");
            assertDialog("There is an issue with your account.");
            // Settling after OK and then expecting empty dialog text shows that exactly one error
            // dialog was raised.
            Screen.settle(1000);
            assertEquals("", Screen.dialogText());
            assertTrue(Screen.page() instanceof b4xmainpage);
            assertTrue(Screen.shown("loginpnl"));
        } finally {
            System.setProperty("syviren.server", server);
            proxy.stop(0);
        }
    }

    @Test
    public void savedTokenLogsInAtTheNextStart() {
        Screen.start(true);
        Screen.logIn("agent@example.com", "Passw0rd!");
        Screen.until("contracts page", () -> Screen.page() instanceof contracts);
        // Clearing these fields means the assertions after the second start can only pass if the
        // saved token login fills them again.
        main._user_email = "";
        main._subscription = "";
        Screen.start(false);
        Screen.until("contracts page", () -> Screen.page() instanceof contracts);
        assertEquals("agent@example.com", main._user_email);
        assertEquals("Grow", main._subscription);
    }

    /**
     * Fills the three fields and clicks the agree checkbox only when its state differs from agree,
     * so repeated calls do not flip it back. It returns with the dialog still open, and the caller
     * answers it.
     */
    private static void register(String email, String password, String confirm, boolean agree, String message) throws Exception {
        Screen.type("registeruseremailtxt", email);
        Screen.type("registeruserpasswordtxt", password);
        Screen.type("registeruserpassword2txt", confirm);
        if (agree != ((ascheckbox) Screen.get("agreetotermscheck"))._getchecked()) Screen.click("agreetotermscheck");
        Screen.click("registeruserbtn");
        Screen.until("dialog " + message, () -> Screen.dialogText().contains(message));
    }

    @Test
    public void registerChecksTheFormThenSignsUp() throws Exception {
        Screen.start(true);
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        Screen.click("createaccountbtn");
        // Each row holds email, password, confirmation and the expected message fragment; with the
        // terms agreed, only the row's own problem should be reported. For example, "Ab!" has a
        // special character but is 3 characters long, while "Abcdefgh" is 8 characters long with
        // none.
        String[][] cases = {
            {"", "Abcdefg!", "Abcdefg!", "Please Enter Email"},
            {"new.agent", "Abcdefg!", "Abcdefg!", "Enter a valid email"},
            {"new@example.com", "", "", "Please Enter Password"},
            {"new@example.com", "Abcdefg!", "", "Please Confirm Password"},
            {"new@example.com", "Abcdefg!", "Abcdefg?", "Passwords do not match!"},
            {"new@example.com", "Ab!", "Ab!", "Password must be 8 characters or longer"},
            {"new@example.com", "Abcdefgh", "Abcdefgh", "Password must contain special characher"},
        };
        for (String[] c : cases) {
            register(c[0], c[1], c[2], true, c[3]);
            Screen.answer("OK");
        }
        register("new@example.com", "Abcdefg!", "Abcdefg!", false, "You must agree to the terms and conditions.");
        Screen.answer("OK");
        // An address that already has an account is refused; only the fragment "already" is
        // matched.
        register("agent@example.com", "Abcdefg!", "Abcdefg!", true, "already");
        Screen.answer("OK");
        register("new@example.com", "Abcdefg!", "Abcdefg!", true, "Would you like us to send the email again?");
        // The success dialog's title is checked through Robolectric's list of every dialog shown
        // so far.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> "Registration Complete.".contentEquals(shadowOf((AlertDialog) d).getTitle())));
        // Yes sends the email again and repeats the same question, and No then leaves the user on
        // the login panel.
        Screen.answer("Yes");
        Screen.until("resend prompt again", () -> Screen.dialogText().contains("Would you like us to send the email again?"));
        Screen.answer("No");
        Screen.until("login panel", () -> Screen.shown("loginpnl"));
    }

    @Test
    public void linksOpenTheirPages() {
        Screen.start(true);
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        Screen.click("register");
        // The same pricing address is expected from both the register link and the subscribe text.
        assertView("https://syviren.com/#pricing");
        Screen.click("subscribetxt");
        assertView("https://syviren.com/#pricing");
        Screen.click("signinbtn");
        Screen.click("termsbtn");
        assertView("https://syviren.com/terms-of-use");
        Screen.click("policybtn");
        assertView("https://syviren.com/privacy-policy");
        Screen.click("appleeula");
        assertView("https://www.apple.com/legal/internet-services/itunes/dev/stdeula/");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click is checked against its
     * own intent in order.
     */
    private static void assertView(String url) {
        Intent i = shadowOf(Screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void loginPanelMovesUpWhenTheEmailFieldGetsFocus() {
        Screen.start(true);
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        Screen.click("signinbtn");
        // Before focus the login panel sits below the top; after text is typed into the email
        // field and the UI settles, its top must be 0.
        assertTrue(Screen.find("loginpnl").getTop() > 0);
        Screen.type("fillcontractsuseremail", "a");
        Screen.settle(1000);
        assertEquals(0, Screen.find("loginpnl").getTop());
    }
}
