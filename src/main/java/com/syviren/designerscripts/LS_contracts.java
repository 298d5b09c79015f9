/*
 * Sizes and positions the views of one screen layout, with its panels, lists, footers, dialogs and
 * animation images, to fit a screen of the given width and height. A single static method first
 * scales every view by a fixed rate. It then sets each view's top, height, width or left from the
 * screen size, from the fixed top bar "pnltop", and from sizes already set on other views. Its
 * only state is the map of views and the local working values, and the order of the steps matters
 * because many later values read geometry written earlier. Every name looked up must be in the
 * map, since a missing key gives null and the following ".vw" access throws a
 * NullPointerException.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/**
 * Holds only the layout routine; there are no fields or instances, and the routine is called with
 * the views of the layout it arranges.
 */
public class LS_contracts {

	/**
	 * Arranges the views in place and returns nothing. The keys of views are lowercase view names;
	 * width and height are the screen size that full-width and full-height panels are fitted to;
	 * scale multiplies every fixed distance, so with scale 3 a "5.0 * scale" margin becomes 15.
	 * Each computed double is truncated by the (int) cast when applied, e.g. 0.5 * 1081 = 540.5
	 * becomes 540.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		//scale the views, if necessary
		double sr = .3; //default Scaling rate for the views back to the base 
		// The rate must be set before scaleAll runs, because scaleAll resizes the views using it;
		// every size read later in this method, such as the top bar height, is the scaled size.
		LayoutBuilder.setScaleRate(sr);
		LayoutBuilder.scaleAll(views);
		//automate  positioning and sizing of views
		double topOfView = 0;
		double heightOfView = 0;
		double heightOfScreen = 0;
		double widthOfScreen = 0;
		double widthOfView = 0;
		// The int screen size is widened to double so the sums below stay fractional until each
		// one is cast when it is applied.
		heightOfScreen = 1.0 * height;
		widthOfScreen = 1.0 * width;
		// The list panel starts one scaled unit under the top bar, and its height is the screen
		// height less the bar. Example: screen 1920, bar 150, scale 3 gives top 153 and height
		// 1770.
		topOfView = views.get("pnltop").vw.getHeight() + 1.0 * scale;
		heightOfView = heightOfScreen - views.get("pnltop").vw.getHeight();
		widthOfView = widthOfScreen;
		// The panel's height must be set here first, because the list view height below is derived
		// from it.
		views.get("fillcontractslistpnl").vw.setTop((int) topOfView);
		views.get("fillcontractslistpnl").vw.setHeight((int) heightOfView);
		views.get("fillcontractslistpnl").vw.setWidth((int) widthOfView);
		// The search field sits 5 scaled units under the top bar with equal 5-unit side margins.
		// Example: width 1080 and scale 3 give left 15 and width 1050, ending at 1065.
		views.get("contractsearchtxt").vw.setTop((int) (views.get("pnltop").vw.getHeight() + 5.0 * scale));
		views.get("contractsearchtxt").vw.setHeight((int) (40.0 * scale));
		views.get("contractsearchtxt").vw.setWidth((int) (widthOfScreen - 10.0 * scale));
		views.get("contractsearchtxt").vw.setLeft((int) (5.0 * scale));
		// The list view top is derived from the search field height just set (40 scaled units), so
		// the search field step has to run first.
		topOfView = views.get("pnltop").vw.getHeight() + 4.0 * scale + views.get("contractsearchtxt").vw.getHeight();
		// The list height is what remains of the panel after the footer, the search field and a
		// 10-unit margin. Example: panel 1770, footer 150, search 120, scale 3 gives 1470.
		heightOfView = views.get("fillcontractslistpnl").vw.getHeight() - views.get("contractslistfooterpnl").vw.getHeight() - views.get("contractsearchtxt").vw.getHeight() - 10.0 * scale;
		widthOfView = widthOfScreen;
		views.get("fillcontractslistview").vw.setTop((int) topOfView);
		views.get("fillcontractslistview").vw.setHeight((int) heightOfView);
		views.get("fillcontractslistview").vw.setWidth((int) widthOfView);
		// The footer goes right under the list, using the list's top and height written just
		// above, so the footer adjusts if either changes.
		views.get("contractslistfooterpnl").vw.setTop(views.get("fillcontractslistview").vw.getTop() + views.get("fillcontractslistview").vw.getHeight());
		// Centers the button vertically inside the footer: half the footer height less half the
		// button height. Example: footer 150, button 100 gives top 25. The second footer button
		// copies that top so both share one row.
		views.get("newcontractbtn").vw.setTop((int) (views.get("contractslistfooterpnl").vw.getHeight() / 2.0 - views.get("newcontractbtn").vw.getHeight() / 2.0));
		views.get("frommlsbtn").vw.setTop(views.get("newcontractbtn").vw.getTop());
		
		//Documents
		topOfView = views.get("pnltop").vw.getHeight() + 1.0 * scale;
		heightOfView = heightOfScreen - views.get("pnltop").vw.getHeight();
		widthOfView = widthOfScreen;
		// The documents panel gets the same top and size as the contracts list panel, filling the
		// screen under the top bar.
		views.get("documentspnl").vw.setTop((int) topOfView);
		views.get("documentspnl").vw.setHeight((int) heightOfView);
		views.get("documentspnl").vw.setWidth((int) widthOfView);
		// The list starts at the panel's top edge and takes the panel height less the footer. The
		// footer is then placed at the list's height, measured from the panel's top, so the footer
		// fills the rest of the panel.
		views.get("documentslistview").vw.setTop(0);
		views.get("documentslistview").vw.setHeight(views.get("documentspnl").vw.getHeight() - views.get("documentfooterpnl").vw.getHeight());
		views.get("documentslistview").vw.setWidth((int) widthOfView);
		views.get("documentfooterpnl").vw.setTop(views.get("documentslistview").vw.getHeight());
		// All three footer buttons get the same top, and that top is computed from the height of
		// "backtocontracts2". The other two buttons line up with it whatever their own heights.
		views.get("backtocontracts2").vw.setTop((int) (views.get("documentfooterpnl").vw.getHeight() / 2.0 - views.get("backtocontracts2").vw.getHeight() / 2.0));
		views.get("fillformbtn").vw.setTop((int) (views.get("documentfooterpnl").vw.getHeight() / 2.0 - views.get("backtocontracts2").vw.getHeight() / 2.0));
		views.get("sharebtn").vw.setTop((int) (views.get("documentfooterpnl").vw.getHeight() / 2.0 - views.get("backtocontracts2").vw.getHeight() / 2.0));

		//document menu
		views.get("documentsmenupnl").vw.setTop(views.get("documentfooterpnl").vw.getTop() - views.get("documentsmenupnl").vw.getHeight()); 
		
		//Share Contracts
		views.get("sharecontractpnl").vw.setTop((int) (5.0 * scale));
		// The share panel starts 5 scaled units down and is 10 units shorter than the document
		// list area, leaving a 5-unit gap above and below it.
		views.get("sharecontractpnl").vw.setHeight((int) (views.get("documentspnl").vw.getHeight() - views.get("documentfooterpnl").vw.getHeight() - 10.0 * scale));
		// The close button sits 10 units above the share panel's bottom edge.
		views.get("closecontractpeoplebtn").vw.setTop((int) (views.get("sharecontractpnl").vw.getHeight() - views.get("closecontractpeoplebtn").vw.getHeight() - 10.0 * scale));
		// Two buttons of equal width share the right half of the panel. Example: panel width 1080,
		// scale 3 gives width 270 - 60 = 210 for each. The first starts at 540 + 30 = 570 and the
		// second at 570 + 210 + 60 = 840, ending at 1050.
		views.get("closecontractpeoplebtn").vw.setWidth((int) (views.get("sharecontractpnl").vw.getWidth()/4.0 - 20.0*scale));
		views.get("closecontractpeoplebtn").vw.setLeft((int) (views.get("sharecontractpnl").vw.getWidth()/2.0 + 10.0*scale));
		views.get("sharetosignbtn").vw.setTop(views.get("closecontractpeoplebtn").vw.getTop());
		views.get("sharetosignbtn").vw.setLeft((int) (views.get("closecontractpeoplebtn").vw.getLeft()+ views.get("closecontractpeoplebtn").vw.getWidth() + 20.0*scale));
		views.get("sharetosignbtn").vw.setWidth(views.get("closecontractpeoplebtn").vw.getWidth());
		// The checkbox and its label go on the left of the same row as the buttons; the label
		// starts 10 units after the checkbox's right edge.
		views.get("attachdocumentscheckbox").vw.setLeft((int) (10.0*scale));
		views.get("attachdocumentscheckbox").vw.setTop(views.get("sharetosignbtn").vw.getTop());
		views.get("attachdocumentslbl").vw.setLeft((int) (views.get("attachdocumentscheckbox").vw.getLeft() + views.get("attachdocumentscheckbox").vw.getWidth() + 10.0*scale));
		views.get("attachdocumentslbl").vw.setTop(views.get("attachdocumentscheckbox").vw.getTop());
		views.get("sharepeoplelistview").vw.setTop(0);
		// The people list fills the panel from its top down to 20 units above its bottom, less the
		// close button height. The close button itself sits 10 units above the bottom, so there is
		// a 10-unit gap above the button.
		views.get("sharepeoplelistview").vw.setHeight((int) (views.get("sharecontractpnl").vw.getHeight() - views.get("closecontractpeoplebtn").vw.getHeight() - 20.0*scale));
		
		//Log View
		views.get("logviewpnl").vw.setTop((int) (5.0 * scale));
		// The log panel uses the same top, height and gaps as the share panel. Its close button is
		// 10 units above its bottom, and the list fills the space above that button with a 10-unit
		// gap.
		views.get("logviewpnl").vw.setHeight((int) (views.get("documentspnl").vw.getHeight() - views.get("documentfooterpnl").vw.getHeight() - 10.0 * scale));
		views.get("closelogviewbtn").vw.setTop((int) (views.get("logviewpnl").vw.getHeight() - 10.0 * scale - views.get("closelogviewbtn").vw.getHeight()));
		views.get("loglistview").vw.setTop(0);
		views.get("loglistview").vw.setHeight((int) (views.get("logviewpnl").vw.getHeight() - views.get("closelogviewbtn").vw.getHeight() - 10.0 * scale));

		//Contract Contacts
		views.get("contractpeoplepnl").vw.setTop((int) (5.0 * scale));
		// The contacts panel uses the same top and height again. Here the close button sits flush
		// at the bottom, and the list ends exactly at that button's top, with no gap.
		views.get("contractpeoplepnl").vw.setHeight((int) (views.get("documentspnl").vw.getHeight() - views.get("documentfooterpnl").vw.getHeight() - 10.0 * scale));
		views.get("peoplelistview").vw.setTop(0);
		views.get("peoplelistview").vw.setHeight(views.get("contractpeoplepnl").vw.getHeight() - views.get("closepeoplebtn").vw.getHeight());
		views.get("closepeoplebtn").vw.setTop(views.get("contractpeoplepnl").vw.getHeight() - views.get("closepeoplebtn").vw.getHeight());
		
		//document view
		views.get("documentviewpnl").vw.setTop((int) (views.get("pnltop").vw.getHeight() + 1.0 * scale));
		views.get("documentviewpnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("documentviewpnl").vw.setWidth((int) widthOfScreen);
		views.get("webview1").vw.setTop(0);
		views.get("webview1").vw.setWidth((int) widthOfScreen);
		views.get("webview1").vw.setHeight(views.get("documentviewpnl").vw.getHeight() - views.get("documentviewfooterpnl").vw.getHeight());
		views.get("documentviewfooterpnl").vw.setTop(views.get("webview1").vw.getHeight());
		// Each footer button is centered vertically by its own height, unlike the documents footer
		// where all buttons share one offset.
		views.get("backtodocumentsbtn").vw.setTop((int) (views.get("documentviewfooterpnl").vw.getHeight() / 2.0 - views.get("backtodocumentsbtn").vw.getHeight() / 2.0));
		views.get("openpdf").vw.setTop((int) (views.get("documentviewfooterpnl").vw.getHeight() / 2.0 - views.get("openpdf").vw.getHeight() / 2.0));
		

		//Loading Panel
		views.get("loadingpanel").vw.setTop(views.get("pnltop").vw.getHeight());
		views.get("loadingpanel").vw.setHeight((int)heightOfScreen - views.get("pnltop").vw.getHeight());
		views.get("loadingpanel").vw.setWidth((int)widthOfScreen);
		
		//autocompletepnl
		views.get("autocompletepnl").vw.setTop((int) (views.get("pnltop").vw.getHeight() + 1.0 * scale));
		views.get("autocompletepnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("autocompletepnl").vw.setWidth((int) widthOfScreen);
		// The autocomplete view starts a full top-bar height below its panel's top, and it is 90%
		// of the screen width wide, truncated. Example: width 1080 gives 972.
		views.get("placesautocompleteview1").vw.setTop(views.get("pnltop").vw.getHeight());
		views.get("placesautocompleteview1").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("placesautocompleteview1").vw.setWidth((int) (widthOfScreen*0.9));
		
		//MLS Lookup pnl
		views.get("mlspnl").vw.setTop(views.get("pnltop").vw.getHeight());
		views.get("mlspnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("mlspnl").vw.setWidth((int) widthOfScreen);
		views.get("mlsadvancepnl").vw.setTop(0);
		views.get("mlsadvancepnl").vw.setHeight(views.get("mlspnl").vw.getHeight());
		views.get("mlsadvancepnl").vw.setWidth((int) widthOfScreen);
		// The search view starts under the search header; its height is the panel height less that
		// top, so its bottom meets the panel bottom.
		views.get("mlssearchview").vw.setTop(views.get("searchheader").vw.getHeight());
		views.get("mlssearchview").vw.setHeight(views.get("mlspnl").vw.getHeight() - views.get("mlssearchview").vw.getTop());
		

		//checklist pnl
		views.get("checklistpnl").vw.setTop(views.get("pnltop").vw.getHeight());
		// The checklist panel is 5 scaled units taller than the space under the bar, so it reaches
		// past the bottom of a screen the size of width and height.
		views.get("checklistpnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight() + 5.0*scale));
		views.get("checklistpnl").vw.setWidth((int)widthOfScreen);
		// The bottom bar lines up with the panel's bottom edge.
		views.get("checklistbottombarpnl").vw.setTop((int) (views.get("checklistpnl").vw.getHeight() - views.get("checklistbottombarpnl").vw.getHeight()));
		// The deal detail bar shares the checklist bar's top, and the menu panel sits just above
		// both bars.
		views.get("dealdetailbottombarpnl").vw.setTop(views.get("checklistbottombarpnl").vw.getTop());
		views.get("checklistmenupnl").vw.setTop(views.get("checklistbottombarpnl").vw.getTop() - views.get("checklistmenupnl").vw.getHeight());
		views.get("calendarpnl").vw.setTop(0);
		// The calendar, the checklist list panel and (below) the task summary all take the panel
		// height less the bottom bar, so they end at the bar's top.
		views.get("calendarpnl").vw.setHeight(views.get("checklistpnl").vw.getHeight() - views.get("checklistbottombarpnl").vw.getHeight());
		views.get("dealdetailmainpnl").vw.setTop(0);
		views.get("dealdetailpnl").vw.setTop(0);
		views.get("checklistlistpnl").vw.setTop(0);
		views.get("checklistlistpnl").vw.setHeight(views.get("checklistpnl").vw.getHeight() - views.get("checklistbottombarpnl").vw.getHeight());
		// The checklist list starts 5 units below the deals search box and runs to the bottom of
		// its panel. The search box's geometry is read as it stands, because this method never
		// sets it.
		views.get("checlistlistview").vw.setTop((int) (views.get("dealstextsearch").vw.getTop() + views.get("dealstextsearch").vw.getHeight() + 5.0*scale));
		views.get("checlistlistview").vw.setHeight(views.get("checklistlistpnl").vw.getHeight() - views.get("checlistlistview").vw.getTop()); 
		
		//Settings Panel
		views.get("settingspnl").vw.setTop(views.get("pnltop").vw.getHeight());
		views.get("settingspnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("settingspnl").vw.setWidth((int)widthOfScreen);
		// The team list starts 150 scaled units down. Its height leaves room below for the close
		// button plus 15 units, so the button, placed 5 units under the list, ends 10 units above
		// the panel's bottom.
		views.get("teamlistview").vw.setTop((int) (150.0 * scale));
		views.get("teamlistview").vw.setHeight((int) (views.get("settingspnl").vw.getHeight() - views.get("closeteamlistbtn").vw.getHeight() - 15.0*scale - views.get("teamlistview").vw.getTop()));
		views.get("closeteamlistbtn").vw.setTop((int) (views.get("teamlistview").vw.getTop() + views.get("teamlistview").vw.getHeight() + 5.0*scale));
		views.get("teamlistpnl").vw.setTop(0);
		// The team list panel covers the whole screen from its own top, not just the space under
		// the bar.
		views.get("teamlistpnl").vw.setHeight((int) (heightOfScreen));
		views.get("teamlistpnl").vw.setWidth((int) (widthOfScreen));
		// Each settings label is widened so its right edge meets the left edge of the arrow label
		// on its row. Example: label left 30 and arrow left 900 give width 870.
		views.get("formfieldllbl").vw.setWidth(views.get("mlsformfieldarrowllbl").vw.getLeft() - views.get("formfieldllbl").vw.getLeft());
		views.get("manageteamlbl").vw.setWidth(views.get("teamsettingsarrowlbl").vw.getLeft() - views.get("manageteamlbl").vw.getLeft());
		views.get("emailsettingslbl").vw.setWidth(views.get("emailsettingsarrowlbl").vw.getLeft() - views.get("emailsettingslbl").vw.getLeft());
		views.get("textingsettingslbl").vw.setWidth(views.get("textingsettingsarrowlbl").vw.getLeft() - views.get("textingsettingslbl").vw.getLeft());
		views.get("myprofilesettingslbl").vw.setWidth(views.get("myprofilesettingsarrowlbl").vw.getLeft() - views.get("myprofilesettingslbl").vw.getLeft());
		views.get("teamsettingslbl").vw.setWidth(views.get("teamsettingsarrowlbl").vw.getLeft() - views.get("teamsettingslbl").vw.getLeft());
		views.get("subscriptionssettingslbl").vw.setWidth(views.get("subscriptionssettingsarrowlbl").vw.getLeft() - views.get("subscriptionssettingslbl").vw.getLeft());

		//Map MLS Fields PNL
		views.get("mapmlsfieldspnl").vw.setTop(0);
		// The field-mapping panel takes the settings panel's full height, so that height must be
		// set above first.
		views.get("mapmlsfieldspnl").vw.setHeight(views.get("settingspnl").vw.getHeight());
		views.get("mapheaderpnl").vw.setTop(0);
		// The two buttons sit 10 units above the mapping panel's bottom and split the width.
		// Example: width 1080, scale 3 gives cancel from 15 to 510 and save from 555 to 1050.
		views.get("savemlsmapbtn").vw.setTop((int) (views.get("mapmlsfieldspnl").vw.getHeight() + views.get("mapmlsfieldspnl").vw.getTop() - 10.0*scale - views.get("savemlsmapbtn").vw.getHeight()));
		views.get("savemlsmapbtn").vw.setLeft((int) (0.5*widthOfScreen + 5.0*scale));
		views.get("savemlsmapbtn").vw.setWidth((int) (0.5*widthOfScreen - 15.0*scale));
		views.get("cancelmlsmapbtn").vw.setTop((int) (views.get("mapmlsfieldspnl").vw.getHeight() + views.get("mapmlsfieldspnl").vw.getTop() - 10.0*scale - views.get("cancelmlsmapbtn").vw.getHeight()));
		views.get("cancelmlsmapbtn").vw.setLeft((int) (5.0*scale));
		views.get("cancelmlsmapbtn").vw.setWidth((int) (0.5*widthOfScreen - 15.0*scale));
		views.get("mlsmaplistview").vw.setTop(views.get("mapheaderpnl").vw.getHeight());
		// The mapping list fills the space between the header and the buttons, leaving 20 units in
		// total for the gaps around the buttons.
		views.get("mlsmaplistview").vw.setHeight((int)(views.get("mapmlsfieldspnl").vw.getHeight() - views.get("mapheaderpnl").vw.getHeight() - views.get("savemlsmapbtn").vw.getHeight() - 20.0*scale));
		// The ID text field starts at the ID label's right edge and stretches to 5 units short of
		// the selection panel's width.
		views.get("mlsidtxt").vw.setLeft(views.get("mlsidlbl").vw.getLeft() + views.get("mlsidlbl").vw.getWidth());
		views.get("mlsidtxt").vw.setWidth((int) (views.get("selectmlspnl").vw.getWidth() - (views.get("mlsidlbl").vw.getLeft() + views.get("mlsidlbl").vw.getWidth()) - 5.0*scale));
		views.get("mlsmaplbl").vw.setLeft(0);
		// The two header labels split the header in halves; the right label starts at the
		// midpoint.
		views.get("mlsmaplbl").vw.setWidth((int) (views.get("mapheaderpnl").vw.getWidth() / 2.0));
		views.get("templatemaplbl").vw.setLeft((int) (views.get("mapheaderpnl").vw.getWidth() / 2.0));
		views.get("templatemaplbl").vw.setWidth((int) (views.get("mapheaderpnl").vw.getWidth() / 2.0));

		//Content view, height taken from the screen width
		views.get("clvm").vw.setHeight((int)widthOfScreen);
		
		//county records pnl
		views.get("countyrecordspnl").vw.setTop((int) (views.get("pnltop").vw.getHeight() + 1.0 * scale));
		views.get("countyrecordspnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("countyrecordspnl").vw.setWidth((int) widthOfScreen);
		views.get("countylistview").vw.setTop(0);
		views.get("countylistview").vw.setHeight(views.get("countyrecordspnl").vw.getHeight());
		views.get("countylistview").vw.setWidth((int) widthOfScreen);
		
		//Overlay Panel
		views.get("pnlblur").vw.setTop((int) (views.get("pnltop").vw.getHeight() + 1.0 * scale));
		views.get("pnlblur").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("pnlblur").vw.setWidth((int) widthOfScreen);
		
		//left menu
		views.get("pnlleft").vw.setTop(views.get("pnltop").vw.getHeight());
		views.get("pnlleft").vw.setHeight((int)heightOfScreen - views.get("pnltop").vw.getHeight());
		views.get("leftmenulistview").vw.setHeight(views.get("pnlleft").vw.getHeight() - views.get("imgabstract").vw.getHeight() - views.get("closeleftpanelbtn").vw.getHeight());
		views.get("closeleftpanelbtn").vw.setTop(views.get("leftmenulistview").vw.getTop() + views.get("leftmenulistview").vw.getHeight());

		//Contact view
		views.get("contactspnl").vw.setTop((int) (views.get("pnltop").vw.getHeight() + 1.0 * scale));
		views.get("contactspnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("contactspnl").vw.setWidth((int) widthOfScreen);
		views.get("contactslistview").vw.setTop((int) (views.get("searchcontacttextfield").vw.getHeight() + 5.0*scale));
		// The list height subtracts the bottom panel and the search field but not the 5-unit top
		// offset, so the list bottom lands 5 units below the bottom panel's top.
		views.get("contactslistview").vw.setHeight( views.get("contactspnl").vw.getHeight() - views.get("bottomcontactpnl").vw.getHeight() - views.get("searchcontacttextfield").vw.getHeight());
		views.get("contactslistview").vw.setWidth((int) widthOfScreen);
		views.get("bottomcontactpnl").vw.setTop(views.get("contactspnl").vw.getHeight() - views.get("bottomcontactpnl").vw.getHeight());
		views.get("searchcontacttextfield").vw.setTop((int) (5.0*scale));

		//popup detail panel
		views.get("popupdetailpnl").vw.setTop((int) (views.get("pnltop").vw.getHeight() + views.get("pnltop").vw.getTop() + 5.0*scale));
		views.get("popupdetailpnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight() - 10.0*scale));
		// The scroll view fills the popup except the close button, and the button is placed where
		// the scroll view ends.
		views.get("popupdetailsummarysv").vw.setHeight(views.get("popupdetailpnl").vw.getHeight() - views.get("closepopupdetailbtn").vw.getHeight());
		views.get("closepopupdetailbtn").vw.setTop(views.get("popupdetailsummarysv").vw.getTop() + views.get("popupdetailsummarysv").vw.getHeight());

		//task summary panel
		views.get("tasksummarypnl").vw.setTop(0);
		// The task summary fills the checklist panel above its bottom bar, with its close button
		// below the summary scroll view.
		views.get("tasksummarypnl").vw.setHeight(views.get("checklistpnl").vw.getHeight() - views.get("checklistbottombarpnl").vw.getHeight());
		views.get("summarysv").vw.setHeight(views.get("tasksummarypnl").vw.getHeight() - views.get("closesummarybtn").vw.getHeight());
		views.get("closesummarybtn").vw.setTop(views.get("summarysv").vw.getTop() + views.get("summarysv").vw.getHeight());

		//add edit person panel
		views.get("editaddpersonpnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight() - 10.0*scale));
		views.get("editaddpersonpnl").vw.setWidth((int) widthOfScreen);
		views.get("editaddpersonpnl").vw.setTop((int) (views.get("pnltop").vw.getHeight() + views.get("pnltop").vw.getTop() + 5.0*scale));
		views.get("editaddpeopletitlelbl").vw.setTop(0);
		// Each label and its field share a top at k/12 of the panel height. Example: height 1200
		// puts the email row at 100, the name row at 200 and the country row at 900.
		views.get("namelbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*2/12.0));
		views.get("nametxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*2/12.0));
		views.get("emaillbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*1/12.0));
		views.get("emailtxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*1/12.0));
		views.get("phonelbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*3/12.0));
		views.get("phonetxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*3/12.0));
		views.get("rolelbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*4/12.0));
		views.get("rolecombobox").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*4/12.0));

		views.get("addresslbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*5/12.0));
		views.get("addresstxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*5/12.0));
		views.get("citylbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*6/12.0));
		views.get("citytxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*6/12.0));
		views.get("statelbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*7/12.0));
		views.get("statetxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*7/12.0));
		views.get("ziplbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*8/12.0));
		views.get("ziptxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*8/12.0));
		views.get("countrylbl").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*9/12.0));
		views.get("countrytxt").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight()*9/12.0));

		// Both buttons share a row 10 units above the panel's bottom.
		views.get("cancelpersonbtn").vw.setTop((int) (views.get("editaddpersonpnl").vw.getHeight() - views.get("cancelpersonbtn").vw.getHeight() - 10.0*scale));
		views.get("addupdatepersonbtn").vw.setTop(views.get("cancelpersonbtn").vw.getTop());

		
		//contract loading gif 
		views.get("contractsloadingb4xgifview").vw.setLeft((int) (0.5*widthOfScreen - views.get("contractsloadingb4xgifview").vw.getWidth()/2));
		views.get("contractsloadingb4xgifview").vw.setHeight((int) (0.3*heightOfScreen));
		views.get("contractsloadingb4xgifview").vw.setTop((int) (0.5*heightOfScreen - views.get("contractsloadingb4xgifview").vw.getHeight()/2));

		
		//background check pnl 
		views.get("backgroundcheckpnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("backgroundcheckpnl").vw.setWidth((int) widthOfScreen);
		views.get("backgroundcheckpnl").vw.setTop(views.get("pnltop").vw.getHeight());
		views.get("backgroundchecklistpnl").vw.setHeight(views.get("backgroundcheckpnl").vw.getHeight());
		views.get("backgroundchecktitlelbl").vw.setTop(0);
		views.get("backgroundchecktypelbl").vw.setTop(0);
		views.get("backgroundchecktypecombobox").vw.setTop((int) (10.0*scale));
		// Label rows sit at k/16 of the panel height, with each text field 10 units below its
		// label. Example: height 1600, scale 3 gives the first name label at 100 and its field at
		// 130. The SSN row adds an extra 10 units to both.
		views.get("backgroundcheckfirstnamelbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 1.0/16.0));
		views.get("backgroundcheckfirstnametext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 1.0/16.0 + 10.0*scale));
		views.get("backgroundcheckmiddlenamelbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 2.0/16.0));
		views.get("backgroundcheckmiddlenametext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 2.0/16.0 + 10.0*scale));
		views.get("backgroundchecklastnamelbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 3.0/16.0));
		views.get("backgroundchecklastnametext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 3.0/16.0 + 10.0*scale));
		views.get("backgroundcheckcompanynamelbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 4.0/16.0));
		views.get("backgroundcheckcompanynametext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 4.0/16.0 + 10.0*scale));
		views.get("backgroundcheckemaillbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 5.0/16.0));
		views.get("backgroundcheckemailtext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 5.0/16.0 + 10.0*scale));
		views.get("backgroundcheckphonelbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 6.0/16.0));
		views.get("backgroundcheckphonetext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 6.0/16.0 + 10.0*scale));
		views.get("backgroundcheckaddresslbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 7.0/16.0));
		views.get("backgroundcheckaddresstext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 7.0/16.0 + 10.0*scale));
		views.get("backgroundcheckcitylbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 8.0/16.0));
		views.get("backgroundcheckcitytext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 8.0/16.0 + 10.0*scale));
		views.get("backgroundcheckstatelbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 9.0/16.0));
		views.get("backgroundcheckstatetext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 9.0/16.0 + 10.0*scale));
		views.get("backgroundcheckziplbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 10.0/16.0));
		views.get("backgroundcheckziptext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 10.0/16.0 + 10.0*scale));
		views.get("backgroundcheckdoblbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 11.0/16.0));
		views.get("backgroundcheckdobtext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 11.0/16.0 + 10.0*scale));
		views.get("backgroundcheckssnlbl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 12.0/16.0 + 10.0*scale));
		views.get("backgroundcheckssntext").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() * 12.0/16.0 + 20.0*scale));
		// The date hint goes 1 unit under the date field and copies its left and width. This step
		// must follow the date field placement.
		views.get("backgroundcheckdobhintlbl").vw.setTop((int) (views.get("backgroundcheckdobtext").vw.getTop() + views.get("backgroundcheckdobtext").vw.getHeight() + 1.0*scale));
		views.get("backgroundcheckdobhintlbl").vw.setLeft(views.get("backgroundcheckdobtext").vw.getLeft());
		views.get("backgroundcheckdobhintlbl").vw.setWidth(views.get("backgroundcheckdobtext").vw.getWidth());
		// The bottom panel is placed so a row of button height, plus a 10-unit margin, ends at the
		// panel's bottom. Both buttons sit at the bottom panel's own top.
		views.get("backgroundcheckbottompnl").vw.setTop((int) (views.get("backgroundcheckpnl").vw.getHeight() - views.get("backgroundcheckhistorybtn").vw.getHeight() - 10.0*scale));
		views.get("backgroundcheckhistorybtn").vw.setTop(0);
		views.get("backgroundchecksearchbtn").vw.setTop(0);
		views.get("backgroundchecklistview").vw.setHeight((int) (views.get("backgroundchecklistpnl").vw.getHeight() - views.get("backgroundcheckclosebtn").vw.getHeight() - 10.0*scale));
		// The close button gets a fixed 60-unit height, and its top then puts it 10 units above
		// the list panel's bottom.
		views.get("backgroundcheckclosebtn").vw.setHeight((int) (60.0*scale));
		views.get("backgroundcheckclosebtn").vw.setTop((int) (views.get("backgroundchecklistpnl").vw.getHeight() - 10.0*scale - views.get("backgroundcheckclosebtn").vw.getHeight()));
		views.get("backgroundhistorypnl").vw.setHeight(views.get("backgroundcheckpnl").vw.getHeight());
		views.get("backgroundhistorylistview").vw.setHeight(views.get("backgroundhistorypnl").vw.getHeight() - views.get("backgroundcheckclosebtn").vw.getHeight());
		views.get("backgroundcheckhistoryclosebtn").vw.setHeight((int) (60.0*scale));
		// The history close button is also 60 units high and sits flush with the history panel's
		// bottom.
		views.get("backgroundcheckhistoryclosebtn").vw.setTop(views.get("backgroundhistorypnl").vw.getHeight() - views.get("backgroundcheckhistoryclosebtn").vw.getHeight());

		
		//terms and privacy panel
		views.get("termsprivacypnl").vw.setTop(views.get("pnltop").vw.getHeight());
		views.get("termsprivacypnl").vw.setHeight((int) (heightOfScreen - views.get("pnltop").vw.getHeight()));
		views.get("termsprivacypnl").vw.setWidth((int) widthOfScreen);
		// Three equal columns share the width less four 10-unit gaps. Example: width 1080, scale 3
		// gives width 320 each, with lefts 30, 380 and 730, and the last column ends at 1050.
		views.get("singleuserbtn").vw.setWidth((int) ((widthOfScreen - 40.0*scale)/3));
		views.get("singleuserbtn").vw.setLeft((int) (10.0*scale));
		views.get("singleuserlbl").vw.setWidth((int) ((widthOfScreen - 40.0*scale)/3));
		views.get("singleuserlbl").vw.setLeft((int) (10.0*scale));
		views.get("tenusersbtn").vw.setWidth((int) ((widthOfScreen - 40.0*scale)/3));
		// Each left adds up the widths of the columns before it, read back from the views. So each
		// column's width must be set before the next column's left is computed.
		views.get("tenusersbtn").vw.setLeft((int) (20.0*scale + views.get("singleuserbtn").vw.getWidth()));
		views.get("tenuserslbl").vw.setWidth((int) ((widthOfScreen - 40.0*scale)/3));
		views.get("tenuserslbl").vw.setLeft((int) (20.0*scale + views.get("singleuserlbl").vw.getWidth()));
		views.get("thirtyusersbtn").vw.setWidth((int) ((widthOfScreen - 40.0*scale)/3));
		views.get("thirtyusersbtn").vw.setLeft((int) (30.0*scale + views.get("singleuserbtn").vw.getWidth() + views.get("tenusersbtn").vw.getWidth()));
		views.get("thirtyuserslbl").vw.setWidth((int) ((widthOfScreen - 40.0*scale)/3));
		views.get("thirtyuserslbl").vw.setLeft((int) (30.0*scale + views.get("singleuserlbl").vw.getWidth() + views.get("tenuserslbl").vw.getWidth()));
		

		//animation views
		views.get("imageview3").vw.setTop((int) (0.5*heightOfScreen));
		views.get("imageview3").vw.setWidth((int)(300.0*scale));
		views.get("imageview3").vw.setHeight((int)(300.0*scale));
		views.get("imageview3").vw.setLeft((int) (0.5*widthOfScreen - views.get("imageview3").vw.getWidth()/2));
		views.get("imageview4").vw.setTop((int) (0.5*heightOfScreen));
		views.get("imageview4").vw.setWidth((int)(300.0*scale));
		views.get("imageview4").vw.setHeight((int)(300.0*scale));
		views.get("imageview4").vw.setLeft((int) (0.5*widthOfScreen - views.get("imageview4").vw.getWidth()/2));
		// This image sits higher, its top at 20% of the screen height, with the same 300-unit size
		// and horizontal centering.
		views.get("imageview5").vw.setTop((int) (0.2*heightOfScreen));
		views.get("imageview5").vw.setWidth((int) (300.0*scale));
		views.get("imageview5").vw.setHeight((int) (300.0*scale));
		views.get("imageview5").vw.setLeft((int) (0.5*widthOfScreen - views.get("imageview5").vw.getWidth()/2));
		}


}
