// Stand-in for the PlacesAutocompleteView custom view (Google Places autocomplete): an EditText with a
// list of suggestions under it in the base panel. Typing asks
// https://maps.googleapis.com/maps/api/place/autocomplete/json?input=..&key=main._googleapikey for
// {"predictions":[{"description","place_id"}]}; picking a suggestion raises
// <event>_ItemClick(_placedata), the Done key raises <event>_EnterPressed(text).
package com.syviren;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Typing runs textChanged, which bumps generation; 300 ms later it fetches only if no newer change
 * came. The httpjob listener drops answers whose generation is stale and hands the parsed
 * predictions to showPlaces, which refills the adapter and hides the list when it is empty, so a
 * failed or unparsable answer clears the list. Picking a row, the Done key and _cleartext also
 * bump generation, so a pending request cannot refill the list afterwards. setText raises
 * settingText so its own edit does not start a fetch.
 */
public class placesautocompleteview extends B4AClass.ImplB4AClass {
	/** A suggestion (B4X type PlaceData). */
	public static class _placedata {
		public boolean IsInitialized = true;
		public String Id = "";
		public String Description = "";

		@Override
		public String toString() {
			return "[IsInitialized=" + IsInitialized + ", Id=" + Id + ", Description=" + Description + "]";
		}
	}

	private BA callbackBA;
	private String eventName;
	private EditText edit;
	private ListView list;
	private final ArrayList<_placedata> places = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** Bumped on each change of the text: answers to older requests are dropped. */
	private int generation;
	private boolean settingText;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.callbackBA = callback instanceof B4AClass ? ((B4AClass) callback).getBA() : ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		return "";
	}

	/** The text field takes the top 50dip (Hint prop or designer text as hint); the list the rest. */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		ViewGroup b = (ViewGroup) base;
		edit = new EditText(b.getContext());
		edit.setSingleLine(true);
		edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		String hint = BA.ObjectToString(b4xfloattextfield.prop(props, "Hint", lbl == null ? "" : lbl.getText()));
		edit.setHint(hint);
		edit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int a, int c, int d) {
			}

			public void onTextChanged(CharSequence s, int a, int c, int d) {
			}

			public void afterTextChanged(Editable s) {
				if (!settingText) textChanged(s.toString());
			}
		});
		edit.setOnEditorActionListener((v, actionId, event) -> {
			if (event != null && event.getAction() != android.view.KeyEvent.ACTION_DOWN) return true;
			showPlaces(new ArrayList<>());
			generation++;
			callbackBA.raiseEventFromUI(this, eventName + "_enterpressed", edit.getText().toString());
			return true;
		});
		list = new ListView(b.getContext());
		list.setOnItemClickListener((parent, view, position, id) -> {
			if (position < 0 || position >= places.size()) return;
			_placedata pd = places.get(position);
			generation++;
			setText(pd.Description);
			showPlaces(new ArrayList<>());
			callbackBA.raiseEventFromUI(this, eventName + "_itemclick", pd);
		});
		int editH = Common.DipToCurrent(50);
		ViewGroup.LayoutParams lp = b.getLayoutParams();
		int baseH = lp != null && lp.height > 0 ? lp.height : b.getHeight();
		b.addView(edit, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, editH));
		b.addView(list, new BALayout.LayoutParams(0, editH, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0, baseH - editH)));
		showPlaces(new ArrayList<>());
		return "";
	}

	public String _cleartext() {
		generation++;
		setText("");
		showPlaces(new ArrayList<>());
		return "";
	}

	private void setText(String text) {
		settingText = true;
		edit.setText(text);
		settingText = false;
	}

	/** Asks for suggestions 300 ms after the last change. */
	private void textChanged(final String text) {
		final int gen = ++generation;
		if (text.trim().isEmpty()) {
			showPlaces(new ArrayList<>());
			return;
		}
		handler.postDelayed(() -> {
			if (gen == generation) fetch(text, gen);
		}, 300);
	}

	private void fetch(String text, final int gen) {
		httpjob job = new httpjob();
		job._initialize(ba, "placesautocomplete", this);
		job.listener = j -> {
			if (gen != generation) return;
			ArrayList<_placedata> found = new ArrayList<>();
			if (j._success) try {
				JSONArray predictions = new JSONObject(j._getstring()).optJSONArray("predictions");
				for (int i = 0; predictions != null && i < predictions.length(); i++) {
					JSONObject p = predictions.getJSONObject(i);
					_placedata pd = new _placedata();
					pd.Id = p.optString("place_id", "");
					pd.Description = p.optString("description", "");
					found.add(pd);
				}
			} catch (Exception e) {
				BA.Log("placesautocompleteview: " + e);
			}
			showPlaces(found);
		};
		job._download2("https://maps.googleapis.com/maps/api/place/autocomplete/json",
				new String[] { "input", text, "key", main._googleapikey });
	}

	private void showPlaces(ArrayList<_placedata> found) {
		places.clear();
		places.addAll(found);
		ArrayList<String> texts = new ArrayList<>();
		for (_placedata p : places)
			texts.add(p.Description);
		list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, texts));
		list.setVisibility(places.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
