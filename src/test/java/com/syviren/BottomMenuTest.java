/*
 * Drives bottomenu the way a library user would. It builds the bar in code on a panel attached to
 * the main page's root, adds three items, taps the item tagged 1, and checks that the Selected
 * event reached the host and that the menu reports position 1. Host is a minimal B4A class, and
 * its _menu_selected sub receives the event because the menu was initialised with the event name
 * "menu".
 */
package com.syviren;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** bottomenu as a library control: created in code, items added, a tap raises Selected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BottomMenuTest {
    /** A module that hosts the bar and handles its Selected event. */
    public static class Host extends B4AClass.ImplB4AClass {
        /**
         * Starts at -1, so the assertion fails if the event never arrives.
         */
        public int selected = -1;

        Host(BA parent) {
            ba = new BA(parent, this, null, "host");
            // Registers this class's subs with its BA, so the menu can find _menu_selected when it
            // raises its event.
            ba.loadHtSubs(getClass());
        }

        public String _menu_selected(int index) {
            selected = index;
            return "";
        }
    }

    @Test
    public void tappingAnItemSelectsItAndRaisesSelected() throws Exception {
        Screen.start(true);
        Host host = new Host(main.processBA);
        bottomenu menu = new bottomenu();
        menu._initialize(host.ba, host, "menu");
        B4XViewWrapper base = B4XViewWrapper.XUI.CreatePanel(host.ba, "");
        ((b4xmainpage) Screen.page())._root.AddView((View) base.getObject(), 0, 0, 720, 1280);
        Map props = new Map();
        props.Initialize();
        props.Put("BackGroundColor", 0xFF2E364C);
        menu._designercreateview(base.getObject(), new LabelWrapper(), props);
        B4XViewWrapper.B4XFont font = new B4XViewWrapper.XUI().CreateFontAwesome(16);
        menu._addmenu("A", font);
        menu._addmenu("B", font);
        menu._addmenu("C", font);
        View second = null;
        ViewGroup bar = (ViewGroup) base.getObject();
        for (int i = 0; i < bar.getChildCount(); i++)
            if (Integer.valueOf(1).equals(bar.getChildAt(i).getTag())) second = bar.getChildAt(i);
        second.performClick();
        // Lets the click handler and the raised event run before the assertions.
        Screen.settle(2000);
        assertEquals(1, host.selected);
        assertEquals(1, menu._getposition());
    }
}
