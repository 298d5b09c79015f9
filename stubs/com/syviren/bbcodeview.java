// Stand-in for the B4X BBCodeView custom view: a TextView showing the designer text written in BBCode
// ([b], [i], [u], [color=..], [textsize=..], [url]..[/url], [url=..]..[/url]; other known tags are
// dropped). A tap on a link raises <event>_LinkClicked(url) on the callback.
package com.syviren;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Spans on a TextView stand in for the drawing that BBCodeView does through BCTextEngine, so
 * _settextengine only stores the engine and renders the text again. Tags in TAGS that apply does
 * not handle, such as img, list, alignment, span and fontawesome, are removed and have no effect
 * here. BBCodeView draws images, bullet lists, alignment and icons for them.
 */
public class bbcodeview extends B4AClass.ImplB4AClass {
	private static final HashSet<String> TAGS = new HashSet<>(Arrays.asList("b", "i", "u", "s", "color", "url",
			"textsize", "alignment", "span", "plain", "font", "fontawesome", "materialicons", "img", "list", "*",
			"vertical", "e", "a"));
	private BA callbackBA;
	private String eventName;
	private TextView text;
	private String bbcode = "";
	private bctextengine engine;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.callbackBA = callback instanceof B4AClass ? ((B4AClass) callback).getBA() : ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		return "";
	}

	/** The BBCode text is the designer text (the label's text, or the Text prop). */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		text = new TextView(((View) base).getContext());
		text.setTextColor(Color.BLACK);
		text.setMovementMethod(LinkMovementMethod.getInstance());
		bbcode = lbl == null ? "" : lbl.getText();
		if (bbcode.isEmpty()) bbcode = BA.ObjectToString(b4xfloattextfield.prop(props, "Text", ""));
		((ViewGroup) base).addView(text, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		text.setText(render(bbcode));
		return "";
	}

	public String _settextengine(bctextengine engine) {
		this.engine = engine;
		text.setText(render(bbcode));
		return "";
	}

	private CharSequence render(String bb) {
		SpannableStringBuilder out = new SpannableStringBuilder();
		ArrayList<String[]> open = new ArrayList<>(); // {name, param, start}
		int i = 0;
		while (i < bb.length()) {
			int end = bb.charAt(i) == '[' ? bb.indexOf(']', i) : -1;
			if (end > i) {
				String tag = bb.substring(i + 1, end);
				boolean closing = tag.startsWith("/");
				String body = closing ? tag.substring(1) : tag;
				int eq = body.indexOf('=');
				String name = (eq >= 0 ? body.substring(0, eq) : body).trim().toLowerCase(Locale.ROOT);
				if (TAGS.contains(name)) {
					if (!closing) open.add(new String[] { name, eq >= 0 ? body.substring(eq + 1).trim() : null,
							String.valueOf(out.length()) });
					else for (int k = open.size() - 1; k >= 0; k--)
						if (open.get(k)[0].equals(name)) {
							apply(out, open.remove(k));
							break;
						}
					i = end + 1;
					continue;
				}
			}
			out.append(bb.charAt(i++));
		}
		return out;
	}

	private void apply(SpannableStringBuilder out, String[] tag) {
		int start = Integer.parseInt(tag[2]), end = out.length();
		String param = tag[1] == null ? null : tag[1].replace("\"", "");
		Object span = null;
		switch (tag[0]) {
		case "b":
			span = new StyleSpan(Typeface.BOLD);
			break;
		case "i":
			span = new StyleSpan(Typeface.ITALIC);
			break;
		case "u":
			span = new UnderlineSpan();
			break;
		case "color":
			try {
				span = new ForegroundColorSpan(param.startsWith("0x") ? (int) Long.parseLong(param.substring(2), 16)
						: Color.parseColor(param));
			} catch (RuntimeException e) {
				span = null;
			}
			break;
		case "textsize":
			try {
				span = new AbsoluteSizeSpan((int) Float.parseFloat(param), true);
			} catch (RuntimeException e) {
				span = null;
			}
			break;
		case "url":
			final String url = param != null ? param : out.subSequence(start, end).toString();
			span = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					callbackBA.raiseEventFromUI(bbcodeview.this, eventName + "_linkclicked", url);
				}
			};
			break;
		}
		if (span != null && end > start) out.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
