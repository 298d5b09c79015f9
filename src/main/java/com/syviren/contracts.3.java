/*
 * Runs the background check part of a contracts screen. It builds history rows from maps into a
 * custom list view. A tap on a row's date, time, text or icon finds the row through the list and
 * opens its search detail. A vertical drag moves the check panel. The label fields are shared
 * state that each row layout load rebinds, while _backgroundy and _personpanelx mark the drag
 * start and the moving timer applies _newbackgroundpaneltop.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Expandable wrapper over the background check list; an item click only toggles the expansion
     * of that row.
     */
    public clvexpandable _backgroundexpandable = null;
    public float _personpanelx = 0.0F;
    public PanelWrapper _backgroundcheckpnl = null;
    public Timer _backgroundpanelmovingtimer = null;
    public float _newbackgroundpaneltop = 0.0F;
    public float _backgroundy = 0.0F;
    public LabelWrapper _backgroundcheckhistorydatelbl = null;
    public LabelWrapper _backgroundcheckhistorytimelbl = null;
    public LabelWrapper _backgroundcheckhistorylbl = null;
    /**
     * List holding the history rows; the value stored with each row is what the detail view
     * receives.
     */
    public customlistview _backgroundhistorylistview = null;

    // Builds one history row; loading the layout binds the three history labels to the new row.
    public PanelWrapper _backgroundcheckhistorycreatelistitem(Map entry, int width, int height) throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        // Sizing the panel before loading lets the layout's views fit the requested width and
        // height.
        panel.SetLayoutAnimated(0, 0, 0, width, height);
        panel.LoadLayout("BackgroundCheckHistoryItem", ba);
        // Texts must be set here, before another row is built, because the next LoadLayout rebinds
        // these label fields.
        _backgroundcheckhistorydatelbl.setText(BA.ObjectToCharSequence(entry.Get("date")));
        _backgroundcheckhistorytimelbl.setText(BA.ObjectToCharSequence(entry.Get("time")));
        // Joins search type, first and last name, email and phone with single spaces into one
        // summary line.
        _backgroundcheckhistorylbl.setText(BA.ObjectToCharSequence(BA.ObjectToString(entry.Get("searchtype")) + " "
                + BA.ObjectToString(entry.Get("firstname")) + " " + BA.ObjectToString(entry.Get("lastname")) + " "
                + BA.ObjectToString(entry.Get("email")) + " " + BA.ObjectToString(entry.Get("phone"))));
        return panel;
    }

    public String _backgroundcheckhistorydatelbl_click() throws Exception {
        // Sender is the tapped label, and the list maps it back to the index of the row that
        // contains it.
        int index = _backgroundhistorylistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), Common.Sender(ba)));
        String value = BA.ObjectToString(_backgroundhistorylistview._getvalue(index));
        Common.LogImpl("043122692", BA.NumberToString(index), 0);
        Common.LogImpl("043122693", value, 0);
        // The date, time, text and icon taps all follow this same path, so each of them opens the
        // same detail for a row.
        _showbackgroundsearchhistorydetail(value);
        return "";
    }

    public String _backgroundcheckhistorylbl_click() throws Exception {
        int index = _backgroundhistorylistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), Common.Sender(ba)));
        String value = BA.ObjectToString(_backgroundhistorylistview._getvalue(index));
        Common.LogImpl("042991621", BA.NumberToString(index), 0);
        Common.LogImpl("042991622", value, 0);
        _showbackgroundsearchhistorydetail(value);
        return "";
    }

    public String _backgroundcheckhistorytimelbl_click() throws Exception {
        int index = _backgroundhistorylistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), Common.Sender(ba)));
        String value = BA.ObjectToString(_backgroundhistorylistview._getvalue(index));
        Common.LogImpl("043188228", BA.NumberToString(index), 0);
        Common.LogImpl("043188229", value, 0);
        _showbackgroundsearchhistorydetail(value);
        return "";
    }

    public String _backgroundcheckicon_click() throws Exception {
        int index = _backgroundhistorylistview._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), Common.Sender(ba)));
        String value = BA.ObjectToString(_backgroundhistorylistview._getvalue(index));
        Common.LogImpl("043253764", BA.NumberToString(index), 0);
        Common.LogImpl("043253765", value, 0);
        _showbackgroundsearchhistorydetail(value);
        return "";
    }

    public String _backgroundchecklistview_itemclick(int index, Object value) throws Exception {
        _backgroundexpandable._toggleitem(index);
        return "";
    }

    // Drags the background check panel vertically; the move itself is done by the moving timer.
    public String _backgroundcheckpnl_touch(int action, float x, float y) throws Exception {
        // Both values at zero means no drag is in progress, so this touch only records the
        // starting y.
        if (_personpanelx == 0.0F && _backgroundy == 0.0F) {
            _backgroundy = y;
        } else {
            float deltaY = y - _backgroundy;
            // Moves under 30 pixels either way are ignored; for example, a start y of 100 and a
            // current y of 140 give a deltaY of 40, so the target top becomes the current top plus
            // 40.
            if (deltaY > 30.0F || deltaY < -30.0F) {
                _newbackgroundpaneltop = _backgroundcheckpnl.getTop() + deltaY;
                // Initializing again on each large move restarts the timer with a 1 ms interval,
                // and it raises BackgroundPanelMovingTimer events.
                _backgroundpanelmovingtimer.Initialize(ba, "BackgroundPanelMovingTimer", 1L);
                _backgroundpanelmovingtimer.setEnabled(true);
            }
            // The start marker is cleared only when deltaY exactly equals the panel's current top.
            if (deltaY == _backgroundcheckpnl.getTop()) {
                _backgroundy = 0.0F;
            }
        }
        return "";
    }

    public void _backgroundchecksearchbtn_click() throws Exception {
        // Runs the resumable search until its first wait, then returns control to the caller.
        new ResumableSub_BackgroundCheckSearchBtn_Click(this).resume(ba, null);
    }
}
