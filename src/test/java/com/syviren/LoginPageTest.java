package com.syviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login page's jobs, from main's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LoginPageTest {
    @Test
    public void startWithoutTokenShowsPlansThenLogin() {
        Screen.start(true);
        assertTrue(Screen.page() instanceof b4xmainpage);
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        assertTrue(Screen.shown("splashpnl"));
        Screen.click("signinbtn");
        assertTrue(Screen.shown("loginpnl"));
        assertTrue(Screen.shown("fillcontractsuseremail"));
        assertTrue(Screen.shown("fillcontractsuserpassword"));
        assertFalse(Screen.shown("selectplanpnl"));
        Screen.click("createaccountlbl");
        Screen.until("plans panel", () -> Screen.shown("selectplanpnl"));
        Screen.click("createaccountbtn");
        assertTrue(Screen.shown("registerpnl"));
    }
}
