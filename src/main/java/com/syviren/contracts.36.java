/*
 * Fetches property records for an address from a web lookup service, parses the JSON reply and
 * shows each record's sections as expandable rows in a county records list. The lookup runs as a
 * resumable sub that remembers its progress in a numbered state. It returns while the HTTP job is
 * in flight, and the framework then calls resume again with the finished job as result[0]. Every
 * path, whether it succeeds or fails, ends in one finishing step that removes the loading view and
 * releases the job. The sections of the record being shown are copied into the outer class's
 * public map fields, so they remain readable after the sub ends.
 */
package com.syviren;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * The outer class holds the list view, the contract flags and the parsed record sections that the
 * nested lookup writes into. The list view, panel and expandable helper are used without null
 * checks, so they must be set before the lookup reaches its display step.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;

	public customlistview _countylistview = null;
	/**
	 * Set at the start of each lookup from the same text that is sent as the search query.
	 */
	public String _newcontractname = "";
	/**
	 * The lookup sets this to true and _creatingnewcontractfrommls to false before any request, so
	 * the contract is marked as manual even when the lookup then fails.
	 */
	public boolean _creatingnewmanualcontract = false;
	public boolean _creatingnewcontractfrommls = false;
	/**
	 * Made visible when a record is displayed; the shown code never hides it again.
	 */
	public PanelWrapper _countyrecordspnl = null;
	/**
	 * Each of these maps holds one section of a property record, copied from the JSON key of the
	 * same spelling (for example "Parcel" into _parcel). Every pass over Records overwrites them,
	 * so after a lookup they hold the sections of the last record.
	 */
	public Map _parcel = null;
	public Map _legal = null;
	public Map _propertyaddress = null;
	public Map _parsedpropertyaddress = null;
	public Map _primaryowner = null;
	public Map _secondaryowner = null;
	public Map _owneraddress = null;
	public Map _lastdeedownerinfo = null;
	public Map _currentdeed = null;
	public Map _tax = null;
	public Map _propertyuseinfo = null;
	public Map _saleinfo = null;
	public Map _propertysize = null;
	public Map _pool = null;
	public Map _intstructinfo = null;
	public Map _introominfo = null;
	public Map _intamenities = null;
	public Map _extstructinfo = null;
	public Map _extamenities = null;
	public Map _extbuildings = null;
	public Map _utilities = null;
	public Map _parking = null;
	public Map _yardgardeninfo = null;
	public Map _estimatedvalue = null;
	public Map _shape = null;

	/**
	 * Initialized again with the list view on every record pass, before the list is cleared and
	 * refilled.
	 */
	public clvexpandable _countyexpandable = null;

// Looks up the property records for an address and fills the expandable county list with them.
public static class ResumableSub_LookupCountyRecords extends BA.ResumableSub
{
	contracts parent;
	String _contractname;
	boolean _isaddress;
	/**
	 * Only stores the arguments; no work happens until the framework first calls resume with state
	 * 0.
	 */
	public ResumableSub_LookupCountyRecords(contracts parent,
																	String _contractname, boolean _isaddress)
	{
		this.parent = parent;
		this._contractname = _contractname;
		this._isaddress = _isaddress;
	}
	/**
	 * The job and parsing values are fields rather than locals so that they survive the suspension
	 * while the request is in flight.
	 */
	httpjob _j = null;
	StringUtils _su = null;
	List _pds = null;
	JSONParser _jp = null;
	Map _m = null;
	List _propertiesrecords = null;
	Map _prop = null;
	B4XViewWrapper _p = null;
	/**
	 * The loop over Records is kept in fields so that it can carry on across resume calls; index
	 * runs from 0 up to groupLen.
	 */
	BA.IterableList group;
	int index;
	int groupLen;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

		// Each case performs one step, sets the next state and breaks to run the switch again. The
		// loop is left only by returning, either at state -1 or right after WaitFor suspends the
		// sub.
		while (true) {
			switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					parent._newcontractname = _contractname;
					parent._creatingnewcontractfrommls = parent.__c.False;
					parent._creatingnewmanualcontract = parent.__c.True;
					parent._show_loading();
					break;
				case 1:
					state = 16;
					// Only an address can be looked up. Any other input goes to state 15, which
					// shows an error without making a network request.
					if (_isaddress) {
						state = 3;
					}else {
						state = 15;
					}if (true) break;

				case 3:
					state = 4;
					_j = new httpjob();
					// Passes an empty job name and sets parent as the target that receives the
					// job's completion event.
					_j._initialize(ba,"",parent);
					_su = new StringUtils();
					// The array holds name/value pairs for the query string: the contract name is
					// the "ff" value, and "format" asks for a JSON reply.
					_j._download2("https://property.melissadata.net/v4/WEB/LookupProperty/", new String[]{"id","YOUR_MELISSA_LICENSE_KEY","cols","GrpAll","ff",_contractname,"format","json"});
					// Registers for the job's jobdone event and then returns; the framework
					// resumes at state 17 with the completed job.
					parent.__c.WaitFor("jobdone", ba, this, _j);
					state = 17;
					return;
				case 17:
					state = 4;
					// The event supplies the finished job as its first argument, and it replaces
					// the local reference.
					_j = (httpjob) result[0];
;
					break;
				case 4:
					state = 13;
					// A failed request goes to state 12, which removes the loading view and shows
					// an error.
					if (_j._success) { 
						state = 6;
					}else {
						state = 12;
					}if (true) break;

				case 6:
					state = 7;
					_pds = new List();
					_pds.Initialize();
					_jp = new JSONParser();
					_jp.Initialize(_j._getstring());
					_m = new Map();
					// The top-level reply is read as a JSON object whose "Records" entry holds the
					// list of property records.
					_m = _jp.NextObject();
					_propertiesrecords = new List();
					_propertiesrecords = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("Records")))));
					if (true) break;

				case 7:
					state = 10;
					_prop = new Map();
					// Sets up the loop, then hands control to state 18, which tests index against
					// groupLen.
					group = _propertiesrecords;
					index = 0;
					groupLen = group.getSize();
					state = 18;
					if (true) break;

				case 9:
					state = 19;
					// Each section is the nested JSON object under its key, wrapped as a Map and
					// stored on the parent.
					parent._parcel = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("Parcel")))));
					parent._legal = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("Legal")))));
					parent._propertyaddress = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("PropertyAddress")))));
					parent._parsedpropertyaddress = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("ParsedPropertyAddress")))));
					parent._primaryowner = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("PrimaryOwner")))));
					parent._secondaryowner = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("SecondaryOwner")))));
					parent._owneraddress = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("OwnerAddress")))));
					parent._lastdeedownerinfo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("LastDeedOwnerInfo")))));
					parent._currentdeed = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("CurrentDeed")))));
					parent._tax = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("Tax")))));
					parent._propertyuseinfo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("PropertyUseInfo")))));
					parent._saleinfo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("SaleInfo")))));
					parent._propertysize = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("PropertySize")))));
					parent._pool = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("Pool")))));
					parent._intstructinfo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("IntStructInfo")))));
					parent._introominfo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("IntRoomInfo")))));
					parent._intamenities = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("IntAmenities")))));
					parent._extstructinfo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("ExtStructInfo")))));
					parent._extamenities = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("ExtAmenities")))));
					parent._extbuildings = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("ExtBuildings")))));
					parent._utilities = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("Utilities")))));
					parent._parking = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("Parking")))));
					parent._yardgardeninfo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("YardGardenInfo")))));
					parent._estimatedvalue = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("EstimatedValue")))));
					parent._shape = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_prop.Get((Object)("Shape")))));
					parent._countyrecordspnl.setVisible(parent.__c.True);
					parent._countyexpandable._initialize(ba,parent._countylistview);
					// The list is cleared on every record pass. With three records it is cleared
					// three times, so only the third record's rows stay visible.
					parent._countylistview._clear();
					// Adds a plain text header row before the section rows.
					parent._countylistview._addtextitem("County Records","County Records");
					_p = new B4XViewWrapper();
					// Each section becomes one row built from its map at a height of 200 dip
					// converted to pixels. The same view is then added to the list together with a
					// value from the expandable helper, keyed by the section's JSON name rather
					// than its display label.
					_p = parent._createcountyitem(parent._parcel,"Parcel",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"Parcel"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._legal,"Legal",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"Legal"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._propertyaddress,"Property Address",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"PropertyAddress"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._parsedpropertyaddress,"Parsed Property Address",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"ParsedPropertyAddress"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._primaryowner,"Primary Owner",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"PrimaryOwner"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._secondaryowner,"Secondary Owner",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"SecondaryOwner"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._owneraddress,"Owner Address",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"OwnerAddress"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._lastdeedownerinfo,"Last Deed Owner Info",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"LastDeedOwnerInfo"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._currentdeed,"Current Deed",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"CurrentDeed"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._tax,"Tax",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"Tax"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._propertyuseinfo,"Property Use Info",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"PropertyUseInfo"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._saleinfo,"Sale Info",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"SaleInfo"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._propertysize,"Property Size",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"PropertySize"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._pool,"Pool",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"Pool"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._intstructinfo,"Struct Info",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"IntStructInfo"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._introominfo,"Room Info",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"IntRoomInfo"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._intamenities,"Amenities",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"IntAmenities"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._extstructinfo,"Exterior Structure Info",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"ExtStructInfo"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._extamenities,"Exterior Amenities",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"ExtAmenities"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._extbuildings,"Exterior Buildings",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"ExtBuildings"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._utilities,"Utilities",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"Utilities"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._parking,"Parking",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"Parking"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._yardgardeninfo,"Yard Garden Info",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"YardGardenInfo"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._estimatedvalue,"EstimatedValue",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"EstimatedValue"));
					_p = new B4XViewWrapper();
					_p = parent._createcountyitem(parent._shape,"Shape",parent.__c.DipToCurrent((int) (200)));
					parent._countylistview._add(_p,parent._countyexpandable._createvalue(_p,"Shape"));
					// Reads County from the parcel section of the record just displayed.
					parent.__c.LogImpl("010813622","County: "+BA.ObjectToString(parent._parcel.Get((Object)("County"))),0);
					if (true) break;

				// Reached when the loop ends. With an empty Records list it is reached at once, so
				// no panel is shown and no message appears.
				case 10:
					state = 13;
					if (true) break;

				case 12:
					state = 13;
					// The loading view is removed before the message box opens, so the message is
					// not covered.
					parent._remove_loading();
					parent._showmsgbox("Something went wrong, please try again. Error 432","Oops!");
					if (true) break;

				// Joins the success and failure paths of the request before the finishing step.
				case 13:
					state = 16;
					if (true) break;
				case 15:
					state = 16;
					parent._remove_loading();
					// Reached only when the input is not an address; no job was created on this
					// path.
					parent._showmsgbox("Something went wrong, please try again. Error 433","Oops!");
					if (true) break;

				// Runs on every path, so the loading view is removed here even when state 12 or 15
				// already did so.
				case 16:
					// Marks the sub as finished; the next pass of the loop hits case -1 and
					// returns.
					state = -1;
;
					parent._remove_loading();
					// No job was started when the lookup was not for an address
					if (_j != null) {
						_j._release();
					}
					break;
				case 18:
					state = 10;
					// While index is below groupLen, loads the record at index as a Map and goes
					// to state 9; otherwise goes to state 10. With two records, indexes 0 and 1
					// are shown, and at index 2 the loop exits.
					if (index < groupLen) {
						state = 9;
						_prop = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(group.Get(index))));}
					if (true) break;

				case 19:
					state = 18;
					// Advances only after the current record has been displayed, then tests again
					// at state 18.
					index++;
					if (true) break;
			}
		}
	}
}
}
