/*
 * Drives the contract screen: it holds the screen's panels, lists and text fields, and runs two
 * resumable click handlers that call a web service. The add-person handler finds which people list
 * was clicked and stores that row's value in _addas. It then loads the person roles into the role
 * combo box, clears the form and shows the add/edit panel. The upload handler lets the user pick a
 * PDF and posts it to the folder named by the clicked image's tag. On success it reloads the
 * contract's documents. Both handlers read the contract id and bearer token from main, and pair
 * _show_loading with _remove_loading around the request.
 */
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Record of one contact; Initialize sets IsInitialized and empties every string, so fields are
	 * null until it is called, and toString prints the fields through BA.TypeToString.
	 */
	public static class _contactdata{
		public boolean IsInitialized;
		public String email;
		public String Id;
		public String name;
		public String phone;
		public void Initialize() {
			IsInitialized = true;
			email = "";
			Id = "";
			name = "";
			phone = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _documentsmenupnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _blurdocumentspnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _sharecontractpnl = null;
public b4a.example3.customlistview _sharepeoplelistview = null;
public anywheresoftware.b4a.objects.PanelWrapper _editaddpersonpnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _editaddpeopletitlelbl = null;
/**
 * Value of the people-list row that opened the add/edit panel; an empty string makes the panel
 * title read "Add New".
 */
public String _addas = "";
public anywheresoftware.b4a.objects.ButtonWrapper _addupdatepersonbtn = null;
public com.syviren.b4xfloattextfield _nametxt = null;
public com.syviren.b4xfloattextfield _emailtxt = null;
public com.syviren.b4xfloattextfield _phonetxt = null;
public com.syviren.b4xfloattextfield _addresstxt = null;
public com.syviren.b4xfloattextfield _citytxt = null;
public com.syviren.b4xfloattextfield _statetxt = null;
public com.syviren.b4xfloattextfield _ziptxt = null;
public com.syviren.b4xfloattextfield _countrytxt = null;
public com.syviren.b4xcombobox _rolecombobox = null;
public anywheresoftware.b4a.objects.LabelWrapper _rolelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _contractpeoplepnl = null;
public b4a.example3.customlistview _peoplelistview = null;
public anywheresoftware.b4a.objects.PanelWrapper _searchpersonpnll = null;
public anywheresoftware.b4a.objects.Timer _contactpanelmovingtimer = null;
public com.syviren.main _main = null;
/**
 * Each local of the handler is a field here, so its value survives while the sub is suspended in
 * WaitFor and resumed later.
 */
public static class ResumableSub_AddPersonItemBtn_Click extends BA.ResumableSub {
public ResumableSub_AddPersonItemBtn_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
int _index = 0;
com.syviren.httpjob _personrolesjob = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.List _personroleslist = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _rolelist = null;
anywheresoftware.b4a.objects.collections.Map _rolemap = null;

// Each case is one step of the resumable sub; a return waits for the next resume.
@Override
public void resume(BA ba, Object[] result) throws Exception{

		// Cases run one after another until a case returns to wait for an event; state -1 ends the
		// sub for good.
		while (true) {
try {
			switch (state) {
			case -1:
return;

case 0:
this.state = 1;
parent._show_loading();
if (true) break;

case 1:
//if
this.state = 6;
// The visible panel decides which list the click came from, and the share panel is checked first;
// if neither panel is visible, _addas keeps whatever value it had before.
if (parent._sharecontractpnl.getVisible()) { 
this.state = 3;
}else if(parent._contractpeoplepnl.getVisible()) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Sender is the clicked view; _getitemfromview maps it to its row index, and _getvalue returns the
// value stored with that row.
_index = parent._sharepeoplelistview._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
parent._addas = BA.ObjectToString(parent._sharepeoplelistview._getvalue(_index));
 if (true) break;

case 5:
this.state = 6;
_index = parent._peoplelistview._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Sender(ba))));
parent._addas = BA.ObjectToString(parent._peoplelistview._getvalue(_index));
 if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("039387149","AddAs: "+parent._addas,0);
if (true) break;

case 7:
//if
this.state = 12;
// For example, a row value of "Jane" gives the title "Jane", while "" gives "Add New".
if ((parent._addas).equals("") == false) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._editaddpeopletitlelbl.setText(BA.ObjectToCharSequence(parent._addas));
 if (true) break;

case 11:
this.state = 12;
parent._editaddpeopletitlelbl.setText(BA.ObjectToCharSequence("Add New"));
 if (true) break;

case 12:
this.state = 13;
_personrolesjob = new com.syviren.httpjob();
_personrolesjob._initialize(ba,"PersonRolesJob",parent);
// Asks for one page of roles, with pageSize 20 sent as a query parameter.
_personrolesjob._download2("https://docs-portal.example/api/contracts/get-person-roles",new String[]{"pageSize",BA.NumberToString(20)});
_personrolesjob._getrequest().SetHeader("Authorization","Bearer "+com.syviren.main._fillcontractstoken /*String*/ );
// Suspends until jobdone is raised for this job; the job comes back in result[0] in case 31.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_personrolesjob));
this.state = 31;
return;
case 31:
this.state = 13;
_personrolesjob = (com.syviren.httpjob) result[0];
if (true) break;

case 13:
//if
this.state = 30;
// A failed request skips parsing and goes straight to the cleanup in case 30.
if (_personrolesjob._success) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_strreturn = "";
_strreturn = _personrolesjob._getstring();
_personroleslist = new anywheresoftware.b4a.objects.collections.List();
_personroleslist.Initialize();
_personroleslist.Clear();
 if (true) break;

case 16:
//if
this.state = 29;
if ((_strreturn).equals("") == false) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
//Try
this.state = 28;
// From here until case 28 resets it, any exception is routed by the catch block to case 27 instead
// of ending the sub.
this.catchState = 27;
this.state = 21;
if (true) break;

case 21:
this.state = 22;
this.catchState = 27;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_strreturn);
_personroleslist.Clear();
// The body must be a JSON array of objects; NextArray replaces the list that was made just above.
_personroleslist = _jp.NextArray();
_rolelist = new anywheresoftware.b4a.objects.collections.List();
_rolelist.Initialize();
 if (true) break;

case 22:
//for
this.state = 25;
_rolemap = new anywheresoftware.b4a.objects.collections.Map();
// The loop's list, index and length are fields, so they persist across steps of the state machine.
group34 = _personroleslist;
index34 = 0;
groupLen34 = group34.getSize();
this.state = 32;
if (true) break;

case 32:
//for loop condition
this.state = 25;
if (index34 < groupLen34) {
this.state = 24;
}if (true) break;

case 33:
//for loop step
this.state = 32;
index34++;
if (true) break;

case 24:
this.state = 33;
_rolemap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group34.Get(index34))));
anywheresoftware.b4a.keywords.Common.LogImpl("039387192","Text: "+BA.ObjectToString(_rolemap.Get((Object)("text"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("039387193","Value: "+BA.ObjectToString(_rolemap.Get((Object)("value"))),0);
// Only each role's text reaches the combo box; its value is only logged. For example,
// [{"text":"Signer","value":1}] gives a role list of ["Signer"].
_rolelist.Add(_rolemap.Get((Object)("text")));
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
// The error box does not stop the sub; control falls through to the same cleanup as a successful
// parse.
parent._showmsgbox("Something went wrong, please try again. Error 629","Oops!");
 if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = -1;
// Reached on every path, so the job is released whether the request, the parse or the loop
// succeeded or failed.
_personrolesjob._release();
parent._rolecombobox._setitems(_rolelist);
// Preselects the item whose text is "Select Role", wherever _indexof finds it in the loaded list.
parent._rolecombobox._setselectedindex(parent._rolecombobox._indexof("Select Role"));
parent._addupdatepersonbtn.setText(BA.ObjectToCharSequence("Add"));
parent._nametxt._settext("");
parent._emailtxt._settext("");
parent._phonetxt._settext("");
parent._addresstxt._settext("");
parent._citytxt._settext("");
parent._statetxt._settext("");
parent._ziptxt._settext("");
parent._countrytxt._settext("");
parent._remove_loading();
parent._rolelbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._rolecombobox._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._editaddpersonpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Places the panel 10 units below the bottom edge of the top bar.
parent._editaddpersonpnl.setTop(parent._pnltop.getHeight()+10);
// The timer is stopped and the search panel hidden, so only the add/edit panel stays in front.
parent._contactpanelmovingtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._searchpersonpnll.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

default:
break;
}
} 
       catch (Exception e) {
			// With catchState 0 no Try block is active and the exception propagates; otherwise the
			// sub resumes at the catch case, with the exception stored as the last exception.
			try {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);
				}
			} catch (Exception e2) {
				throw e2;
			}
		}
		}
	}
BA.IterableList group34;
int index34;
int groupLen34;

}
/**
 * Resumable handler for the add-file image; its locals are fields so they live across the two
 * waits, for the picker and then the upload.
 */
public static class ResumableSub_AddFolderFileImg_Click extends BA.ResumableSub {
public ResumableSub_AddFolderFileImg_Click(com.syviren.contracts parent) {
this.parent = parent;
}
com.syviren.contracts parent;
anywheresoftware.b4a.objects.ImageViewWrapper _clickedimage = null;
String _folderid = "";
String _filedirectory = "";
String _filename = "";
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename2 = "";
com.syviren.httpjob._multipartfiledata _fd = null;
com.syviren.httpjob _uploadfilejob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _strreturn = "";
anywheresoftware.b4a.objects.collections.JSONParser _fieldsrecordjson = null;
anywheresoftware.b4a.objects.collections.Map _fieldsroot = null;

// Each case is one step of the resumable sub; a return waits for the next resume.
@Override
public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
try {
			switch (state) {
			case -1:
return;

case 0:
this.state = 1;
_clickedimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_clickedimage = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The clicked image's tag is the folder id; it goes into both the request path and the form data.
_folderid = BA.ObjectToString(_clickedimage.getTag());
// Both document panels are hidden before the picker opens.
parent._documentsmenupnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._blurdocumentspnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_filedirectory = "";
_filename = "";
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(ba,"application/pdf/*","Choose text file");
// Suspends until cc_result; on resume, result holds success, directory and file name, read in case
// 25.
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", ba, this, null);
this.state = 25;
return;
case 25:
this.state = 1;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename2 = (String) result[2];
if (true) break;

case 1:
//if
this.state = 24;
// If the picker returns no file, control jumps to case 24 and no request is sent.
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_filename = _filename2;
_filedirectory = _dir;
parent._show_loading();
anywheresoftware.b4a.keywords.Common.LogImpl("044498994",_filedirectory,0);
anywheresoftware.b4a.keywords.Common.LogImpl("044498996",_filename,0);
_fd = new com.syviren.httpjob._multipartfiledata();
_fd.Initialize();
_fd.KeyName = "file";
_fd.Dir = _filedirectory;
_fd.FileName = _filename;
_fd.ContentType = "application/pdf";
_uploadfilejob = new com.syviren.httpjob();
_uploadfilejob._initialize(ba,"UploadFilejob",parent);
_su = new anywheresoftware.b4a.objects.StringUtils();
// The path combines the current contract id and the folder id. The form values are URL-encoded,
// and the whole file is read into memory and sent as Base64 in Document_Buffer.
_uploadfilejob._postmultipart("https://docs-portal.example/api/contracts/"+BA.NumberToString(com.syviren.main._currentcontractid /*int*/ )+"/"+_folderid+"/upload-document",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"ContractID",(Object)(_su.EncodeUrl(BA.NumberToString(com.syviren.main._currentcontractid /*int*/ ),"UTF8")),"FolderID",(Object)(_su.EncodeUrl(_folderid,"UTF8")),"DocName",(Object)(_su.EncodeUrl(_filename,"UTF8")),"Document_Buffer",(Object)(_su.EncodeBase64(anywheresoftware.b4a.keywords.Common.File.ReadBytes(_filedirectory,_filename))),"MIME_Type",(Object)(_su.EncodeUrl("application/pdf","UTF8"))}),(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
_uploadfilejob._getrequest().SetHeader("Authorization","Bearer "+com.syviren.main._fillcontractstoken /*String*/ );
// Suspends until this upload job raises jobdone; case 26 reads the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_uploadfilejob));
this.state = 26;
return;
case 26:
this.state = 4;
_uploadfilejob = (com.syviren.httpjob) result[0];
if (true) break;

case 4:
//if
this.state = 23;
if (_uploadfilejob._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_strreturn = "";
_strreturn = _uploadfilejob._getstring();
 if (true) break;

case 7:
//if
this.state = 22;
if ((_strreturn).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
//Try
this.state = 21;
// Parsing errors from here on resume at case 20 and show error 631.
this.catchState = 20;
this.state = 12;
 if (true) break;

case 12:
this.state = 13;
this.catchState = 20;
_fieldsrecordjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_fieldsrecordjson.Initialize(_strreturn);
_fieldsroot = new anywheresoftware.b4a.objects.collections.Map();
// The response must be a JSON object; any other shape throws and lands in case 20.
_fieldsroot = _fieldsrecordjson.NextObject();
 if (true) break;

case 13:
//if
this.state = 18;
// Only a JSON true under "success" counts as success. A missing key makes Get return null, and
// calling equals on it throws, so that case also lands in case 20.
if ((_fieldsroot.Get((Object)("success"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Reloads the documents of the current contract, so the uploaded file appears.
parent._show_contractdocuments(BA.NumberToString(com.syviren.main._currentcontractid /*int*/ ));
 if (true) break;

case 17:
this.state = 18;
parent._showmsgbox("Something went wrong, please try again. Error 700","Error");
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 631","Oops!");
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
// Every path, including a cancelled picker, ends here and calls _remove_loading.
this.state = -1;
parent._remove_loading();
 if (true) break;

default:
break;
            }
    }
   catch (Exception e) {
			try {
				if (catchState == 0)
					throw e;
				else {
					// Same routing as the other handler: the sub resumes at the active catch case
					// and records the exception.
					state = catchState;
					ba.setLastException(e);
				}
			} catch (Exception e2) {
				throw e2;
			}
		}
		}
	}

}
}
