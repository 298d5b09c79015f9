package com.syviren;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/**
 * What the tests and the start's driver share: the backend stand-in on loopback, the app started
 * from main under Robolectric, the looper run until the app has settled, views found by their
 * designer names (the layouts give each view its name as content description), and a person's taps and typing on them.
 */
public final class Screen {
    public static Backend server;
    public static main activity;
    private static ActivityController<main> controller;

    /** Starts the backend stand-in (once a sandbox) and points the app's HTTP calls at it. */
    public static Backend server() {
        if (server == null) {
            try {
                server = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            System.setProperty("syviren.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Starts main as Android does, with the process globals as a new process has them. */
    public static main start(boolean newProcess) {
        server();
        if (newProcess) main._userinfo = null;
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        settle(1500);
        return activity;
    }

    /** Closes the app and starts it again as a new process, keeping its files and the backend stand-in. */
    public static main restart() {
        controller.pause().stop().destroy();
        return start(true);
    }

    /**
     * Runs the main looper (timers, posted events, finished HTTP jobs) for about ms of app time, and
     * on while an HTTP job is still under way (10 s of real time at most).
     */
    public static void settle(int ms) {
        long end = System.currentTimeMillis() + 10000;
        for (int t = 0, quiet = 0; t < ms || (quiet < 3 && System.currentTimeMillis() < end); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
            quiet = httpUnderWay() ? 0 : quiet + 1;
        }
    }

    private static boolean httpUnderWay() {
        for (Thread th : Thread.getAllStackTraces().keySet())
            if (th.isAlive() && th.getName().startsWith("httpjob ")) return true;
        return false;
    }

    /** Runs the looper until the condition holds; fails after 20 s of app time and 20 s of real time. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        for (int t = 0; t < 20000 || System.currentTimeMillis() < end; t += 50) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what + "\n" + text());
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The pages B4XPages holds, the page on show last. */
    @SuppressWarnings("unchecked")
    static java.util.List<Object> pages() {
        java.util.List<Object> out = new ArrayList<>();
        try {
            Field f = b4xpages.class.getDeclaredField("stack");
            f.setAccessible(true);
            for (Object p : (java.util.List<Object>) f.get(null)) {
                Field pf = p.getClass().getDeclaredField("page");
                pf.setAccessible(true);
                out.add(pf.get(p));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    public static Object page() {
        java.util.List<Object> p = pages();
        return p.get(p.size() - 1);
    }

    /** The field NAME of the page on show (a wrapper or a custom view). */
    public static Object get(String name) {
        try {
            return page().getClass().getField("_" + name.toLowerCase()).get(page());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no view named " + name);
        }
    }

    /** The view of the page on show with that designer name (the last one loaded). */
    public static View find(String name) {
        View v = find(root(), name.toLowerCase());
        if (v == null) throw new AssertionError("no view named " + name + " on show\n" + text());
        return v;
    }

    /** The n-th (from 0, in screen order) of the views on screen with that designer name. */
    public static View find(String name, int n) {
        java.util.List<View> all = all(name);
        if (n >= all.size()) throw new AssertionError(all.size() + " views named " + name + " on screen\n" + text());
        return all.get(n);
    }

    /** The views on screen with that designer name, in screen order. */
    public static java.util.List<View> all(String name) {
        java.util.List<View> all = new ArrayList<>();
        all(root(), name.toLowerCase(), all);
        all.sort(java.util.Comparator.comparingInt((View v) -> at(v)[1]).thenComparingInt(v -> at(v)[0]));
        return all;
    }

    private static void all(View v, String name, java.util.List<View> out) {
        if (name.equalsIgnoreCase(String.valueOf(v.getContentDescription())) && onScreen(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), name, out);
    }

    private static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy;
    }

    /** The view with that designer name inside v (a list row, say), or null. */
    public static View named(View v, String name) {
        return find(v, name.toLowerCase());
    }

    private static View root() {
        return activity.getWindow().getDecorView();
    }

    private static View find(View v, String name) {
        View found = name.equalsIgnoreCase(v.getContentDescription() == null ? "" : v.getContentDescription().toString()) ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = find(g.getChildAt(i), name);
                if (c != null && (found == null || c.isShown() && (onScreen(c) || !onScreen(found)))) found = c;
            }
        }
        return found;
    }

    /** Shown and not clipped away (a row's view inside a collapsed or scrolled-off list item is not). */
    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    public static boolean shown(String name) {
        View v = find(root(), name.toLowerCase());
        return v != null && v.isShown();
    }

    /** Signs in from the plans panel with that e-mail and password, as a person does. */
    public static void logIn(String email, String password) {
        click("signinbtn");
        type("fillcontractsuseremail", email);
        type("fillcontractsuserpassword", password);
        click("loginbtn");
    }

    /**
     * Starts main as a new process and logs in as that user (password Passw0rd!); a user whom the
     * saved token logged in again is logged out first.
     */
    public static void startAs(String email) {
        start(true);
        if (page() instanceof contracts) {
            menu("Log out");
            until("log in page", () -> page() instanceof b4xmainpage);
        }
        logIn(email, "Passw0rd!");
        until("contracts page", () -> page() instanceof contracts);
    }

    /** Opens the side menu and picks the caption. */
    public static void menu(String caption) {
        click("btnmenu");
        pick("leftmenulistview", caption);
    }

    /** Drops the backend stand-in, so the next start seeds a fresh one from its data file. */
    public static void freshServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** Taps the view (or the custom view's inner control), as a person does. */
    public static void click(String name) {
        click(name, find(name));
    }

    /** Taps the n-th view of that name on screen. */
    public static void click(String name, int n) {
        click(name, find(name, n));
    }

    private static void click(String name, View v) {
        View target = clickable(v);
        TextView link = link(v);
        if (link != null) {
            ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        } else if (target == null) {
            throw new AssertionError(name + " does not take taps");
        } else {
            target.performClick();
        }
        settle(300);
    }

    /** A text view in v that holds a link. */
    private static TextView link(View v) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned
                && ((android.text.Spanned) ((TextView) v).getText()).getSpans(0, ((TextView) v).length(), android.text.style.ClickableSpan.class).length > 0)
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = link(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    private static View clickable(View v) {
        if (v.isClickable()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = clickable(g.getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Types into the field (or the custom view's inner EditText) and presses Enter. */
    public static void type(String name, String text) {
        EditText e = edit(find(name));
        if (e == null) throw new AssertionError(name + " has no text field");
        e.requestFocus();
        e.setText(text);
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(300);
    }

    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = edit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Taps row index of the list NAME. */
    public static void item(String list, int index) {
        b4a.example3.customlistview clv = (b4a.example3.customlistview) get(list);
        View row = (View) clv._getpanel(index).getObject();
        while (row != null && !row.isClickable()) row = (View) row.getParent();
        if (row == null) throw new AssertionError("row " + index + " of " + list + " takes no taps");
        row.performClick();
        settle(300);
        // The list scrolls the (opened) row into view, as a person's swipe to it does, so its views are the ones on screen.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle(100);
    }

    /** Scrolls the list NAME to its last row, as a person's swipe does. */
    public static void scroll(String list) {
        View base = (View) ((b4a.example3.customlistview) get(list))._asview().getObject();
        android.widget.ScrollView s = (android.widget.ScrollView) ((ViewGroup) base).getChildAt(0);
        s.scrollTo(0, s.getChildAt(0).getHeight());
        settle(300);
    }

    /** Answers the file chooser the app started (the last request for a result) with the file at path. */
    public static void file(String path) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; )
            if (r.requestCode >= 0) asked = r;
        if (asked == null) throw new AssertionError("no file chooser is waiting");
        java.io.File f = new java.io.File(path).getAbsoluteFile();
        if (!f.isFile()) throw new AssertionError("no file " + path);
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(f)));
        settle(300);
    }

    /** Picks the entry with that text in the spinner or list view named NAME (or inside it). */
    public static void pick(String name, String text) {
        pick(name, find(name), text);
    }

    /** Picks in the n-th view of that name on screen. */
    public static void pick(String name, int n, String text) {
        pick(name, find(name, n), text);
    }

    private static void pick(String name, View v, String text) {
        android.widget.AdapterView<?> a = adapter(v);
        boolean rows = v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof android.widget.ScrollView;
        if (a == null || rows) {  // a list of rows (customlistview): the row holding that text takes the tap
            View row = withText(v, text);
            while (row != null && !row.isClickable()) row = row.getParent() instanceof View ? (View) row.getParent() : null;
            if (row == null) throw new AssertionError(name + " has no entry " + text + "\n" + text());
            row.performClick();
            settle(300);
            return;
        }
        EditText field = a instanceof android.widget.Spinner ? null : edit(v);
        if (field != null) {  // a suggestion list under a text field: a person types the text, then picks it
            field.setText(text);
            settle(1500);
        }
        for (int i = 0; i < a.getCount(); i++) {
            if (!text.equals(String.valueOf(a.getItemAtPosition(i)))) continue;
            if (a instanceof android.widget.Spinner) a.setSelection(i);
            else a.performItemClick(a.getChildAt(i), i, a.getItemIdAtPosition(i));
            settle(300);
            return;
        }
        throw new AssertionError(name + " has no entry " + text);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = withText(((ViewGroup) v).getChildAt(i), text);
                if (c != null) return c;
            }
        return null;
    }

    private static android.widget.AdapterView<?> adapter(View v) {
        if (v instanceof android.widget.AdapterView) return (android.widget.AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.AdapterView<?> a = adapter(g.getChildAt(i));
                if (a != null) return a;
            }
        }
        return null;
    }

    /** The dialogs on show, the latest last. */
    public static java.util.List<AlertDialog> dialogs() {
        java.util.LinkedHashSet<AlertDialog> out = new java.util.LinkedHashSet<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) {
                out.remove(d);
                out.add((AlertDialog) d);
            }
        return new ArrayList<>(out);
    }

    /** The latest dialog on show, or null. */
    public static AlertDialog dialog() {
        java.util.List<AlertDialog> d = dialogs();
        return d.isEmpty() ? null : d.get(d.size() - 1);
    }

    /** The latest dialog's title and message, or "". */
    public static String dialogText() {
        AlertDialog d = dialog();
        return d == null ? "" : dialogText(d);
    }

    static String dialogText(AlertDialog d) {
        return shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
    }

    /** Taps the button with that text of the latest dialog that has one. */
    public static void answer(String text) {
        if (dialog() == null) throw new AssertionError("no dialog on show");
        java.util.List<AlertDialog> all = dialogs();
        for (int i = all.size() - 1; i >= 0; i--)
            for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button btn = all.get(i).getButton(b);
                if (btn != null && btn.getVisibility() == View.VISIBLE && text.equalsIgnoreCase(btn.getText().toString())) {
                    btn.performClick();
                    settle(300);
                    return;
                }
            }
        throw new AssertionError("no dialog has a button " + text);
    }

    /** What the app started outside itself since the last call (action and data), as the phone shows it. */
    public static String started() {
        java.util.LinkedList<String> out = new java.util.LinkedList<>();
        for (android.content.Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            out.addFirst("[started] " + i.getAction() + (i.getData() == null ? "" : " " + i.getData()) + "\n");
        return String.join("", out);
    }

    /** The screen as the driver prints it: each visible named view with its type and text. */
    public static String text() {
        StringBuilder sb = new StringBuilder();
        Object page = page();
        sb.append("== ").append(page.getClass().getSimpleName()).append('\n');
        print(root(), sb, "");
        for (AlertDialog d : dialogs()) sb.append("[dialog] ").append(dialogText(d)).append('\n');
        return sb.toString();
    }

    private static void print(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = v.getContentDescription() == null ? null : v.getContentDescription().toString();
        String next = indent;
        if (name != null) {
            sb.append(indent).append(name).append(" (").append(v.getClass().getSimpleName()).append(')');
            String t = textOf(v);
            if (!t.isEmpty()) sb.append(" \"").append(t.replace('\n', ' ')).append('"');
            sb.append('\n');
            next = indent + "  ";
        } else if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0) {
            sb.append(indent).append("- \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append("\"\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), sb, next);
        }
    }

    private static String textOf(View v) {
        if (v instanceof android.webkit.WebView) return java.util.Objects.toString(shadowOf((android.webkit.WebView) v).getLastLoadedUrl(), "");
        if (v instanceof CompoundButton) return (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText();
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && ((ViewGroup) v).getChildAt(0) instanceof EditText) {
            EditText e = (EditText) ((ViewGroup) v).getChildAt(0);
            return e.getText().length() > 0 ? e.getText().toString() : "<" + e.getHint() + ">";
        }
        return "";
    }
}
