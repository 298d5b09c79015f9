/*
 * Event handlers and layout helpers for a contracts screen built on the B4A runtime, holding its
 * views and filter values as public fields. Each handler reacts to a click, item click or key
 * event by switching which panel is visible, rewriting the filter strings, or starting an Android
 * activity through an intent. The seller flow runs in two steps: the seller button shows the
 * sellers panel and loads the sellers, then a click on a seller stores its value as the only
 * active filter and reloads the deals list. Longer operations are handed to resumable-sub objects
 * that are started with resume(ba, null). Every handler dereferences view fields directly, so
 * those fields must be assigned before any event arrives, or a NullPointerException follows.
 */
package com.syviren;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * State is held only in the public fields below, so other code of the program can read or replace
 * them between events. Handlers that return String always return an empty string, which carries no
 * result for the caller.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _loadingpanel = null;
    /**
     * Expandable list whose items are toggled by _popuplv_itemclick, using the clicked index.
     */
    public clvexpandable _todaysdealexpandable = null;
    public PanelWrapper _pnl1 = null;
    /**
     * Labels 1 to 42 are all moved by _set_archivedlbl to one shared position inside _pnl1.
     */
    public LabelWrapper _archivedlbl1 = null;
    public LabelWrapper _archivedlbl2 = null;
    public LabelWrapper _archivedlbl3 = null;
    public LabelWrapper _archivedlbl4 = null;
    public LabelWrapper _archivedlbl5 = null;
    public LabelWrapper _archivedlbl6 = null;
    public LabelWrapper _archivedlbl7 = null;
    public LabelWrapper _archivedlbl8 = null;
    public LabelWrapper _archivedlbl9 = null;
    public LabelWrapper _archivedlbl10 = null;
    public LabelWrapper _archivedlbl11 = null;
    public LabelWrapper _archivedlbl12 = null;
    public LabelWrapper _archivedlbl13 = null;
    public LabelWrapper _archivedlbl14 = null;
    public LabelWrapper _archivedlbl15 = null;
    public LabelWrapper _archivedlbl16 = null;
    public LabelWrapper _archivedlbl17 = null;
    public LabelWrapper _archivedlbl18 = null;
    public LabelWrapper _archivedlbl19 = null;
    public LabelWrapper _archivedlbl20 = null;
    public LabelWrapper _archivedlbl21 = null;
    public LabelWrapper _archivedlbl22 = null;
    public LabelWrapper _archivedlbl23 = null;
    public LabelWrapper _archivedlbl24 = null;
    public LabelWrapper _archivedlbl25 = null;
    public LabelWrapper _archivedlbl26 = null;
    public LabelWrapper _archivedlbl27 = null;
    public LabelWrapper _archivedlbl28 = null;
    public LabelWrapper _archivedlbl29 = null;
    public LabelWrapper _archivedlbl30 = null;
    public LabelWrapper _archivedlbl31 = null;
    public LabelWrapper _archivedlbl32 = null;
    public LabelWrapper _archivedlbl33 = null;
    public LabelWrapper _archivedlbl34 = null;
    public LabelWrapper _archivedlbl35 = null;
    public LabelWrapper _archivedlbl36 = null;
    public LabelWrapper _archivedlbl37 = null;
    public LabelWrapper _archivedlbl38 = null;
    public LabelWrapper _archivedlbl39 = null;
    public LabelWrapper _archivedlbl40 = null;
    public LabelWrapper _archivedlbl41 = null;
    public LabelWrapper _archivedlbl42 = null;
    public PanelWrapper _loadingcalendarpanel = null;
    public PanelWrapper _stagespanel = null;
    public PanelWrapper _sortpanel = null;
    public PanelWrapper _sellerspanel = null;
    /**
     * The four filter strings below start empty. A seller click sets _idseller from the clicked
     * item's value and clears the other three, so only the seller filter is in place when
     * _load_dealslistpanel runs.
     */
    public String _dealssearchstr = "";
    public String _idstage = "";
    public String _idseller = "";
    public String _sortby = "";
    public PanelWrapper _searchpanel = null;
    public LabelWrapper _headertitlelbl = null;
    public b4xfloattextfield _searchcontacttextfield = null;

    /**
     * Only the index is used; the value passed with the click is ignored. Toggling the same index
     * twice returns the item to its previous state.
     */
    public String _popuplv_itemclick(int index, Object value) throws Exception {
        _todaysdealexpandable._toggleitem(index);
        return "";
    }

    public String _privacypolicybtn_click() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        // Opens a fixed web address with the VIEW action, so whichever app the system picks for
        // that link shows the page.
        intent.Initialize("android.intent.action.VIEW", "https://app.example/privacy-policy");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    public String _remove_loading() throws Exception {
        // The IsInitialized check makes this a no-op when the panel's view was never created, so
        // it can be called before the loading panel is built without error.
        if (_loadingpanel.IsInitialized()) {
            _loadingpanel.setVisible(false);
        }
        return "";
    }

    public String _removecalendar_loading() throws Exception {
        // Same guard as _remove_loading, applied to the calendar's loading panel.
        if (_loadingcalendarpanel.IsInitialized()) {
            _loadingcalendarpanel.setVisible(false);
        }
        return "";
    }

    public void _savemlsbtn_click() throws Exception {
        // Each click builds a new resumable-sub object and starts it, so two quick clicks run two
        // independent copies of the save.
        new ResumableSub_SaveMLSBtn_Click(this).resume(ba, null);
    }

    public void _savemlsmapbtn_click() throws Exception {
        new ResumableSub_SaveMLSMapBtn_Click(this).resume(ba, null);
    }

    /**
     * The search field's current text is passed unchanged to _getcontacts, including an empty
     * string when nothing is typed.
     */
    public String _searchcontacttextfield_enterpressed() throws Exception {
        _getcontacts(_searchcontacttextfield._gettext());
        return "";
    }

    public void _selectmls_selectedindexchanged(int index) throws Exception {
        // The index is handed to the constructor so the resumable sub still has it after it pauses
        // and resumes.
        new ResumableSub_SelectMLS_SelectedIndexChanged(this, index).resume(ba, null);
    }

    public void _selecttemplateformap() throws Exception {
        new ResumableSub_SelectTemplateForMap(this).resume(ba, null);
    }

    public String _sellerbtn_click() throws Exception {
        // Switches the header and makes the sellers panel the only visible one of the four before
        // the sellers list is loaded into it.
        _headertitlelbl.setText(BA.ObjectToCharSequence("Checklists By Seller"));
        _stagespanel.setVisible(false);
        _sellerspanel.setVisible(true);
        _sortpanel.setVisible(false);
        _searchpanel.setVisible(false);
        _load_sellers();
        return "";
    }

    public String _sellerscustomlistview1_itemclick(int index, Object value) throws Exception {
        _headertitlelbl.setText(BA.ObjectToCharSequence("Select Seller"));
        // The loading panel is shown before the filters change and the deals list starts loading,
        // so it stays visible while that list is built.
        _show_loading();
        // filter the deals list by the clicked seller only
        _idseller = BA.ObjectToString(value);
        _idstage = "";
        _sortby = "";
        _dealssearchstr = "";
        // The sellers panel is hidden before the deals list is reloaded.
        _sellerspanel.setVisible(false);
        _load_dealslistpanel();
        return "";
    }

    public String _sendemaillbl_click() throws Exception {
        try {
            // Common.Sender returns the view that raised the click, here the label the user
            // tapped.
            LabelWrapper senderLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(ba));
            // the clicked label's tag holds the label with the e-mail address
            LabelWrapper addressLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) senderLabel.getTag());
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", "mailto:" + addressLabel.getText());
            Common.StartActivity(ba, intent.getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            _showmsgbox("You phone settings does not allow me to send an email!", "");
        }
        return "";
    }

    /**
     * Uses integer width times 1 and then floating division by 3.0, truncated by the int cast. For
     * a panel 800 wide and 600 high, left becomes (int) 266.67 = 266 and top becomes (int) (200 +
     * 15) = 215. Every label gets the same position, so they all overlap exactly. Call this only
     * after _pnl1 has its final size; with a size of 0 the labels land at left 0, top 15.
     */
    public String _set_archivedlbl() throws Exception {
        _archivedlbl1.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl1.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl2.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl2.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl3.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl3.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl4.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl4.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl5.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl5.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl6.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl6.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl7.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl7.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl8.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl8.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl9.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl9.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl10.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl10.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl11.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl11.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl12.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl12.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl13.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl13.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl14.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl14.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl15.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl15.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl16.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl16.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl17.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl17.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl18.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl18.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl19.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl19.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl20.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl20.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl21.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl21.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl22.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl22.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl23.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl23.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl24.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl24.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl25.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl25.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl26.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl26.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl27.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl27.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl28.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl28.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl29.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl29.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl30.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl30.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl31.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl31.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl32.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl32.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl33.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl33.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl34.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl34.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl35.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl35.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl36.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl36.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl37.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl37.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl38.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl38.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl39.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl39.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl40.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl40.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        _archivedlbl41.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl41.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        // Label 42 is the last one positioned. A new archived label needs its own field above and
        // its own pair of setLeft and setTop lines here.
        _archivedlbl42.setLeft((int) (_pnl1.getWidth() * 1 / 3.0));
        _archivedlbl42.setTop((int) (_pnl1.getHeight() * 1 / 3.0 + 15.0));
        return "";
    }
}
