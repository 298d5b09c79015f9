/*
 * Runs one screen of a contracts app by showing and hiding many panels, where each click handler
 * sets the visibility of a group of panels to reach one screen state. Menus and pop-up panels are
 * paired with a blur overlay: opening a menu shows its overlay, and tapping the overlay hides
 * both. The background-check panel slides toward the target top in `_newbackgroundpaneltop`,
 * driven by `_backgroundpanelmovingtimer`. Two one-second timers briefly block a move in the
 * opposite direction after each step. The window title is set one message cycle late through a
 * resumable sub. Handlers return an empty string, as B4A subs do.
 */
package com.syviren;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;

	public PanelWrapper _fillcontractslistpnl = null;
	public PanelWrapper _documentspnl = null;
	public PanelWrapper _documentviewpnl = null;
	public PanelWrapper _autocompletepnl = null;
	public placesautocompleteview _placesautocompleteview1 = null;

	public PanelWrapper _countyrecordspnl = null;
	
	public LabelWrapper _btnmenu = null;

	public PanelWrapper _pnlblur = null;
	public PanelWrapper _pnltop = null;
	public PanelWrapper _pnlleft = null;

	public clvexpandable _checklistexpandable = null;
	public IME _ime = null;
	public PanelWrapper _settingspnl = null;
	public PanelWrapper _mlspnl = null;

	public PanelWrapper _checklistpnl = null;
	public PanelWrapper _checklistmenupnl = null;
	public PanelWrapper _blurchecklistpnl = null;
	public PanelWrapper _documentsmenupnl = null;
	public PanelWrapper _blurdocumentspnl = null;

	public PanelWrapper _contactspnl = null;
	public PanelWrapper _templatespnl = null;
	public PanelWrapper _calendarpnl = null;
	public PanelWrapper _futurepnl = null;

	public PanelWrapper _overduepnl = null;
	public PanelWrapper _todayspnl = null;
	/**
	 * Passed as-is to `_load_calendardealslistpage` when the calendar button is tapped, so it
	 * starts as an empty string until some other code sets it.
	 */
	public String _startingdate = "";

	public PanelWrapper _popuppnl = null;
	public PanelWrapper _dealdetailpnl = null;
	public PanelWrapper _checklistlistpnl = null;

	public PanelWrapper _dealdetailmainpnl = null;
	public PanelWrapper _checklistbottombarpnl = null;
	public PanelWrapper _mortgagepnl = null;

	public PanelWrapper _tasksummarypnl = null;
	public PanelWrapper _sharecontractpnl = null;
	public PanelWrapper _editaddpersonpnl = null;

	public PanelWrapper _contractpeoplepnl = null;
	public Timer _contactpanelmovingtimer = null;

	public PanelWrapper _mapmlsfieldspnl = null;

	public PanelWrapper _backgroundcheckpnl = null;
	public PanelWrapper _backgroundchecklistpnl = null;
	public Timer _backgroundpanelmovingtimer = null;
	/**
	 * Target top, in pixels, that each tick of `_backgroundpanelmovingtimer` moves
	 * `_backgroundcheckpnl` toward.
	 */
	public float _newbackgroundpaneltop = 0.0F;

	/**
	 * Cooldown timers of 1000 ms. An upward step arms the negative timer, which blocks downward
	 * steps until it fires. A downward step arms the positive timer, which blocks upward steps.
	 */
	public Timer _backgroundpanelpositivemovingtimer = null;
	public Timer _backgroundpanelnegativemovingtimer = null;
	/**
	 * Cleared to 0 when the panel snaps to its target and when either cooldown timer fires.
	 */
	public float _backgroundy = 0.0F;
	public PanelWrapper _backgroundhistorypnl = null;

	public PanelWrapper _termsprivacypnl = null;
	public PanelWrapper _teamlistpnl = null;
	public PanelWrapper _logviewpnl = null;

	/**
	 * A two-state machine. State 0 calls Sleep(0) and returns, so the framework calls resume again
	 * on the next message cycle. State 1 sets the title, and the loop then exits because state is
	 * -1.
	 */
	public static class ResumableSub_ChangeTitle extends BA.ResumableSub {
		public ResumableSub_ChangeTitle(com.syviren.contracts parent) {
			this.parent = parent;
		}
		com.syviren.contracts parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = -1;
						// Wait one cycle before setting the title
						parent.__c.Sleep(ba, this, 0);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						// By the time this runs, the native parent of this page can be reached.
						parent._b4xpages._getnativeparent(ba, parent).setTitle(BA.ObjectToCharSequence("Fill & Sign Contracts"));
						break;
				}
			}
		}
	}

	/**
	 * Each tick compares the panel's current top with the target. When the panel is more than 10
	 * px below the target, it steps up by a fifth of the distance. When it is 10 px or more above,
	 * it steps down the same way. When it is within 10 px, it snaps to the target. For example,
	 * with a target of 100 and a top of 160, the difference of 60 gives a step of 12, so the new
	 * top is 148.
	 */
	public String _backgroundpanelmovingtimer_tick() throws Exception {
		if ((float) ((double)(_backgroundcheckpnl.getTop()-_newbackgroundpaneltop))>10) {
			// Stops the slide once another 10 px step would take the panel fully above the screen,
			// past minus its own height.
			if (_backgroundcheckpnl.getTop()-10 <_backgroundcheckpnl.getHeight()*-1) {
				_backgroundpanelmovingtimer.setEnabled(false);
			} else if (_backgroundpanelpositivemovingtimer.getEnabled()==false) {
				float lastTop = _backgroundcheckpnl.getTop();
				// A step of one fifth of the remaining distance makes the motion slow down as the
				// panel gets closer to the target.
				float speedTop = (float) (__c.Abs((lastTop-_newbackgroundpaneltop))/5);
				float newTop;
				if (speedTop<1) {
					newTop = (float) (__c.Abs((lastTop-_newbackgroundpaneltop)));
				} else {
					newTop = speedTop;
				}

				// The cast to int truncates, so a fractional step is rounded toward zero.
				_backgroundcheckpnl.setTop((int) (_backgroundcheckpnl.getTop()-newTop));

				// Re-initializing restarts the cooldown at the full 1000 ms. The event name routes
				// its tick to `_backgroundpanelnegativemovingtimer_tick`.
				_backgroundpanelnegativemovingtimer.Initialize(ba, "BackgroundPanelNegativeMovingTimer", 1000);
				_backgroundpanelnegativemovingtimer.setEnabled(true);
			}
		} else {
			// A difference strictly between 0 and 10 snaps the panel to the target. In this case
			// the moving timer keeps running.
			if ((float) ((double)(_backgroundcheckpnl.getTop()-_newbackgroundpaneltop))<10 && (float) ((double)(_backgroundcheckpnl.getTop()-_newbackgroundpaneltop)) > 0) {
				_backgroundcheckpnl.setTop((int) (float) (_newbackgroundpaneltop));
				_backgroundy=0;
			} else if ((float) ((double)(_backgroundcheckpnl.getTop()-_newbackgroundpaneltop))>-10 && (float) ((double)(_backgroundcheckpnl.getTop()-_newbackgroundpaneltop)) < 0) {
				_backgroundcheckpnl.setTop((int) (float) (_newbackgroundpaneltop));
				_backgroundy=0;
				_backgroundpanelmovingtimer.setEnabled(false);
			} else if ((float) ((double)(_backgroundcheckpnl.getTop()-_newbackgroundpaneltop))<10) {
				// Stops moving down once the panel's top is more than 10 px below the bottom of
				// the top bar.
				if (_backgroundcheckpnl.getTop()>(_pnltop.getHeight()+10)) {
					_backgroundpanelmovingtimer.setEnabled(false);
				} else if (_backgroundpanelnegativemovingtimer.getEnabled()==false) {
					float lastTop = _backgroundcheckpnl.getTop();
					float speedTop = (float) (__c.Abs((lastTop-_newbackgroundpaneltop))/5);
					float newTop;
					if (speedTop<1) {
						newTop = (float) (__c.Abs((lastTop-_newbackgroundpaneltop)));
					} else {
						newTop = speedTop;
					}

					_backgroundcheckpnl.setTop((int) (_backgroundcheckpnl.getTop()+newTop));

					// Arms the positive cooldown, so upward steps wait one second after this
					// downward step.
					_backgroundpanelpositivemovingtimer.Initialize(ba, "BackgroundPanelPositiveMovingTimer", 1000);
					_backgroundpanelpositivemovingtimer.setEnabled(true);
				}
			} else if (_backgroundcheckpnl.getTop()==_newbackgroundpaneltop) {
				_backgroundpanelmovingtimer.setEnabled(false);
			}
		}
		return "";
	}

	/**
	 * Ends the downward block by disabling itself; it fires once per arming.
	 */
	public String _backgroundpanelnegativemovingtimer_tick() throws Exception {
		_backgroundpanelnegativemovingtimer.setEnabled(false);
		_backgroundy=0;
		return "";
	}

	public String _backgroundpanelpositivemovingtimer_tick() throws Exception {
		_backgroundpanelpositivemovingtimer.setEnabled(false);
		_backgroundy=0;
		return "";
	}

	/**
	 * Shares its body with `_backtocontracts2_click`, so both buttons lead to the same contracts
	 * screen.
	 */
	public String _backtocontracts_click() throws Exception {
		_showcontactspnl();
		_loadfillcontractspanel();
		return "";
	}

	public String _backtocontracts2_click() throws Exception {
		_showcontactspnl();
		_loadfillcontractspanel();
		return "";
	}

	/**
	 * Goes back one level: from a document view to the documents list, and from the documents list
	 * to the contracts list. When neither panel is visible, nothing changes.
	 */
	public String _backtodocumentsbtn_click() throws Exception {
		if (_documentviewpnl.getVisible()==__c.True) {
			_documentviewpnl.setVisible(__c.False);
			_fillcontractslistpnl.setVisible(__c.False);
			_documentspnl.setVisible(__c.True);
		} else if (_documentspnl.getVisible()==__c.True) {
			_documentviewpnl.setVisible(__c.False);
			_fillcontractslistpnl.setVisible(__c.True);
			_documentspnl.setVisible(__c.False);
		}
		return "";
	}

	public String _blurchecklistpnl_click() throws Exception {
		_checklistmenupnl.setVisible(__c.False);
		_blurchecklistpnl.setVisible(__c.False);
		return "";
	}

	/**
	 * The share, people and log panels also close here, because they appear over the same
	 * documents blur overlay.
	 */
	public String _blurdocumentspnl_click() throws Exception {
		_documentsmenupnl.setVisible(__c.False);
		_blurdocumentspnl.setVisible(__c.False);
		
		_sharecontractpnl.setVisible(__c.False);
		_contractpeoplepnl.setVisible(__c.False);
		_logviewpnl.setVisible(__c.False);
		return "";
	}

	public String _btnclose_click() throws Exception {
		_pnlblur.setVisible(__c.False);
		_btnmenu.setEnabled(__c.True);
		return "";
	}

	/**
	 * Toggles the side menu and makes the blur overlay follow its new visibility. The keyboard is
	 * hidden so it does not cover the menu.
	 */
	public String _btnmenu_click() throws Exception {
		_pnlleft.setVisible(__c.Not(_pnlleft.getVisible()));
		_ime.HideKeyboard(ba);
		_pnlblur.setVisible(_pnlleft.getVisible());
		return "";
	}

	/**
	 * Puts every section and checklist sub-panel into a known state before the calendar opens.
	 * `_checklistpnl` and its bottom bar stay visible as the container. Any new top-level panel
	 * must also be hidden here, or it will stay on screen.
	 */
	public String _calendarmenupnl_click() throws Exception {
		_fillcontractslistpnl.setVisible(__c.False);
		_documentspnl.setVisible(__c.False);
		_documentviewpnl.setVisible(__c.False);
		_autocompletepnl.setVisible(__c.False);
		_countyrecordspnl.setVisible(__c.False);
		_mlspnl.setVisible(__c.False);
		_checklistpnl.setVisible(__c.True);
		_contactspnl.setVisible(__c.False);
		
		_templatespnl.setVisible(__c.False);
		_mortgagepnl.setVisible(__c.False);
		_backgroundcheckpnl.setVisible(__c.False);
		_backgroundchecklistpnl.setVisible(__c.False);
		_backgroundhistorypnl.setVisible(__c.False);
		_settingspnl.setVisible(__c.False);
		_teamlistpnl.setVisible(__c.False);
		_termsprivacypnl.setVisible(__c.False);
		_pnlleft.setVisible(__c.False);
		_pnlblur.setVisible(__c.False);
		
		_calendarpnl.setVisible(__c.True);
		_checklistlistpnl.setVisible(__c.False);
		_popuppnl.setVisible(__c.False);
		//hide all calendar panels
		_futurepnl.setVisible(__c.False);
		_todayspnl.setVisible(__c.False);
		_overduepnl.setVisible(__c.False);
		
		// Checklist panels
		_dealdetailmainpnl.setVisible(__c.False);
		_blurchecklistpnl.setVisible(__c.False);
		_checklistmenupnl.setVisible(__c.False);
		_checklistbottombarpnl.setVisible(__c.True);
		_tasksummarypnl.setVisible(__c.False);
		_dealdetailpnl.setVisible(__c.False);
		// open page 
		_showcalendarpanel();
		return "";
	}

	/**
	 * Shows the loading state first, then loads the deals list for `_startingdate`.
	 */
	public String _calendatbtn_click() throws Exception {
		_showcalendar_loading();
		_load_calendardealslistpage(_startingdate);
		return "";
	}

	/**
	 * This handler and the other calendar label click handlers have empty bodies, so taps on those
	 * labels change nothing from this class.
	 */
	public String _callabel1_click() throws Exception {
		return "";
	}

	public String _callabel10_click() throws Exception {
		return "";
	}

	public String _callabel11_click() throws Exception {
		return "";
	}

	public String _callabel12_click() throws Exception {
		return "";
	}

	public String _callabel13_click() throws Exception {
		return "";
	}

	public String _callabel14_click() throws Exception {
		return "";
	}

	public String _callabel15_click() throws Exception {
		return "";
	}

	public String _callabel16_click() throws Exception {
		return "";
	}

	public String _callabel17_click() throws Exception {
		return "";
	}

	public String _callabel18_click() throws Exception {
		return "";
	}

	public String _callabel19_click() throws Exception {
		return "";
	}

	public String _callabel2_click() throws Exception {
		return "";
	}

	public String _callabel20_click() throws Exception {
		return "";
	}

	public String _callabel21_click() throws Exception {
		return "";
	}

	public String _callabel22_click() throws Exception {
		return "";
	}

	public String _callabel23_click() throws Exception {
		return "";
	}

	public String _callabel24_click() throws Exception {
		return "";
	}

	public String _callabel25_click() throws Exception {
		return "";
	}

	public String _callabel26_click() throws Exception {
		return "";
	}

	public String _callabel27_click() throws Exception {
		return "";
	}

	public String _callabel28_click() throws Exception {
		return "";
	}

	public String _callabel29_click() throws Exception {
		return "";
	}

	public String _callabel3_click() throws Exception {
		return "";
	}

	public String _callabel30_click() throws Exception {
		return "";
	}

	public String _callabel31_click() throws Exception {
		return "";
	}

	public String _callabel32_click() throws Exception {
		return "";
	}

	public String _callabel33_click() throws Exception {
		return "";
	}

	public String _callabel34_click() throws Exception {
		return "";
	}

	public String _callabel35_click() throws Exception {
		return "";
	}

	public String _callabel36_click() throws Exception {
		return "";
	}

	public String _callabel37_click() throws Exception {
		return "";
	}

	public String _callabel38_click() throws Exception {
		return "";
	}

	public String _callabel39_click() throws Exception {
		return "";
	}

	public String _callabel4_click() throws Exception {
		return "";
	}

	public String _callabel40_click() throws Exception {
		return "";
	}

	public String _callabel41_click() throws Exception {
		return "";
	}

	public String _callabel42_click() throws Exception {
		return "";
	}

	public String _callabel5_click() throws Exception {
		return "";
	}

	public String _callabel6_click() throws Exception {
		return "";
	}

	public String _callabel7_click() throws Exception {
		return "";
	}

	public String _callabel8_click() throws Exception {
		return "";
	}

	public String _callabel9_click() throws Exception {
		return "";
	}

	/**
	 * The sender is the tapped label. Its tag is expected to hold a TextView, and the cast fails
	 * if it holds anything else.
	 */
	public String _callcontactlbl_click() throws Exception {
		LabelWrapper cleanstring = new LabelWrapper();
		cleanstring = new LabelWrapper();
		LabelWrapper phonetxt = new LabelWrapper();
		phonetxt = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(__c.Sender(ba))));
		cleanstring = phonetxt;
		// The sender's tag holds the label with the phone number
		cleanstring = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(cleanstring.getTag())));
		try {
			cleanstring.getText().replace(" ", "").replace("-", "").replace("(","").replace(")","");
			IntentWrapper in = new IntentWrapper();
			// Builds an ACTION_CALL intent with a tel: URI from the tapped label's text. Android
			// needs the CALL_PHONE permission for this, or StartActivity throws.
			in.Initialize("android.intent.action.CALL","tel:"+phonetxt.getText());
			__c.StartActivity(ba, in.getObject());
		} catch (Exception e) {
			ba.setLastException(e);
			_showmsgbox("You phone settings does not allow me to call!","");
		}
		return "";
	}

	public String _cancelmlsmapbtn_click() throws Exception {
		_mapmlsfieldspnl.setVisible(__c.False);
		return "";
	}

	/**
	 * Hides the county-records and autocomplete panels, then shows the contracts list and
	 * autocomplete again. The IsInitialized checks skip views that have not been loaded yet. The
	 * address search text is cleared, so the next contract starts from an empty field.
	 */
	public String _cancelnewcontract() throws Exception {
		_countyrecordspnl.setVisible(__c.False);
		_autocompletepnl.setVisible(__c.False);
		if (_fillcontractslistpnl.IsInitialized()) {
			_fillcontractslistpnl.setVisible(__c.True);
		}
		if (_autocompletepnl.IsInitialized()) {
			_autocompletepnl.setVisible(__c.True);
		}
		if (_countyrecordspnl.IsInitialized()) {
			_countyrecordspnl.setVisible(__c.False);
		}
		if (_placesautocompleteview1.IsInitialized()) {
			_placesautocompleteview1._cleartext();
		}
		return "";
	}

	/**
	 * The contact panel timer is stopped before the panel is hidden, so no later tick moves a
	 * panel that is no longer shown.
	 */
	public String _cancelpersonbtn_click() throws Exception {
		_contactpanelmovingtimer.setEnabled(false);
		_editaddpersonpnl.setVisible(__c.False);
		_ime.HideKeyboard(ba);
		return "";
	}

	/**
	 * Returns as soon as the state machine has scheduled its Sleep(0). The title changes on a
	 * later message cycle.
	 */
	public void _changetitle() throws Exception{
		new ResumableSub_ChangeTitle(this).resume(ba, null);
	}

	/**
	 * The blur overlay always follows the checklist menu's new visibility, so tapping the overlay,
	 * which is handled by `_blurchecklistpnl_click`, can close the menu.
	 */
	public String _checklistmenubtn_click() throws Exception {
		_ime.HideKeyboard(ba);
		_checklistmenupnl.setVisible(__c.Not(_checklistmenupnl.getVisible()));
		if (_checklistmenupnl.getVisible()==__c.True) {
			_blurchecklistpnl.setVisible(__c.True);
		} else {
			_blurchecklistpnl.setVisible(__c.False);
		}
		return "";
	}

	/**
	 * Starts a `ResumableSub_ChecklistSummaryText_Click` state machine from its first state.
	 */
	public void _checklistsummarytext_click() throws Exception{
		new ResumableSub_ChecklistSummaryText_Click(this).resume(ba, null);
	}

	/**
	 * Expands or collapses the tapped row at Index. Value is not used.
	 */
	public String _checlistlistview_itemclick(int Index,Object Value) throws Exception {
		_checklistexpandable._toggleitem(Index);
		return "";
	}
}
