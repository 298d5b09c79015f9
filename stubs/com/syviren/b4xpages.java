// Stand-in for the B4XPages library module: pages registered by id, one root panel per page inside
// the activity's content, and the page events B4XPage_Created / _Appear / _Disappear / _Resize /
// _CloseRequest raised on the page through its BA.
package com.syviren;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;

public class b4xpages {
	private static final class Page {
		final Object page;
		B4XViewWrapper root;
		boolean created;
		CharSequence title = "";

		Page(Object page) {
			this.page = page;
		}
	}

	private static final HashMap<String, Page> pages = new HashMap<>();
	/** The pages shown, oldest first; the last one is on screen. */
	private static final ArrayList<Page> stack = new ArrayList<>();
	private static Activity activity;
	private static BALayout holder;

	/**
	 * Called by main when its activity is created: fills the activity with an empty holder panel,
	 * creates the main page (b4xmainpage, initialized with main's BA), registers it as "MainPage"
	 * and shows it.
	 */
	public static b4xmainpage start(BA mainBA) throws Exception {
		pages.clear();
		stack.clear();
		activity = mainBA.activity;
		holder = new BALayout(activity);
		holder.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
			if (r - l != or - ol || b - t != ob - ot) resized(r - l, b - t);
		});
		activity.setContentView(holder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		b4xmainpage main = new b4xmainpage();
		main._initialize(mainBA);
		_addpage(mainBA, "MainPage", main);
		_showpage(mainBA, "MainPage");
		return main;
	}

	public static String _addpage(BA ba, String id, Object page) {
		pages.put(id.toLowerCase(Locale.ROOT), new Page(page));
		return "";
	}

	public static String _showpage(BA ba, String id) {
		show(id, false);
		return "";
	}

	public static String _showpageandremovepreviouspages(BA ba, String id) {
		show(id, true);
		return "";
	}

	/** The main page (B4XPages.MainPage). */
	public static b4xmainpage _mainpage(BA ba) {
		return (b4xmainpage) pages.get("mainpage").page;
	}

	/** The activity that holds the pages. */
	public static Activity _getnativeparent(BA ba, Object page) {
		return activity;
	}

	/** Stores the page's title; the activity shows it while the page is on screen. */
	public static String _settitle(BA ba, Object page, String title) {
		for (Page p : pages.values())
			if (p.page == page) {
				p.title = title;
				if (current() == p) activity.setTitle(title);
			}
		return "";
	}

	/**
	 * The Android back key, called by main: raises B4XPage_CloseRequest when the page has it (a
	 * False result keeps the page), then goes back to the previous page. Returns false when there is
	 * no previous page, so main lets the activity close.
	 */
	public static boolean handleBack() {
		Page cur = current();
		if (cur == null) return false;
		BA pba = ((B4AClass) cur.page).getBA();
		if (pba.subExists("b4xpage_closerequest")
				&& Boolean.FALSE.equals(pba.raiseEvent(cur.page, "b4xpage_closerequest"))) return true;
		if (stack.size() < 2) return false;
		stack.remove(stack.size() - 1);
		hide(cur, false);
		appear(current());
		return true;
	}

	private static Page current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	private static void show(String id, boolean removePrevious) {
		Page p = pages.get(id.toLowerCase(Locale.ROOT));
		if (p == null) throw new RuntimeException("B4XPages: no page with id " + id);
		Page cur = current();
		if (cur != null && cur != p) hide(cur, removePrevious);
		if (removePrevious) {
			for (Page q : stack)
				if (q != p && q != cur && q.root != null) holder.removeView((View) q.root.getObject());
			stack.clear();
		} else stack.remove(p);
		stack.add(p);
		if (cur != p) appear(p);
	}

	/** Puts the page's root on screen (creating it and raising B4XPage_Created the first time). */
	private static void appear(Page p) {
		BA pba = ((B4AClass) p.page).getBA();
		if (p.root == null) p.root = B4XViewWrapper.XUI.CreatePanel(pba, "");
		View rv = (View) p.root.getObject();
		if (rv.getParent() == null) holder.addView(rv, new BALayout.LayoutParams(0, 0, width(), height()));
		rv.setVisibility(View.VISIBLE);
		rv.bringToFront();
		activity.setTitle(p.title);
		if (!p.created) {
			p.created = true;
			pba.raiseEvent(p.page, "b4xpage_created", p.root);
		}
		pba.raiseEvent(p.page, "b4xpage_appear");
	}

	/** Takes the page's root off screen (out of the holder when removed) and raises B4XPage_Disappear. */
	private static void hide(Page p, boolean remove) {
		if (p.root == null) return;
		View rv = (View) p.root.getObject();
		if (remove) holder.removeView(rv);
		else rv.setVisibility(View.GONE);
		((B4AClass) p.page).getBA().raiseEvent(p.page, "b4xpage_disappear");
	}

	private static void resized(int w, int h) {
		for (Page p : pages.values()) {
			if (p.root == null) continue;
			p.root.SetLayoutAnimated(0, 0, 0, w, h);
			if (p.created) ((B4AClass) p.page).getBA().raiseEvent(p.page, "b4xpage_resize", w, h);
		}
	}

	/** The holder's size once laid out, else the screen's. */
	private static int width() {
		return holder.getWidth() > 0 ? holder.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
	}

	private static int height() {
		return holder.getHeight() > 0 ? holder.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
	}
}
