/*
 * Runs the share action behind a contract screen as a resumable routine that can pause while a web
 * request is pending. It first collects the values of the document rows whose checkbox is ticked
 * into a comma-separated string. It then walks each person row, reading the name and email labels,
 * the role combo box and the fill checkbox. For each selected row it matches the email against the
 * owner's people list and posts one JSON share request per match, with the current contract ID and
 * token from main. A state field drives a switch loop, and every path ends by hiding the share
 * panel and removing the loading indicator.
 */
package com.syviren;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

/**
 * Holds the views and data that the share routine reads through its parent reference, so the list
 * views, panel, checkbox and people list must be initialized before a share starts.
 */
public class contracts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public customlistview _documentslistview = null;
public PanelWrapper _sharecontractpnl = null;
public customlistview _sharepeoplelistview = null;
/**
 * Each item is read as a map with person_Email, person_Name and contract_PeopleID keys; person
 * rows are matched to it by email.
 */
public List _peoplelist = null;
/**
 * Its checked state becomes the IsAttachPDF value sent with every request in one share.
 */
public ascheckbox _attachdocumentscheckbox = null;
public main _main = null;

/**
 * Keeps every loop counter and local as a field so the values survive between resume calls while
 * an HTTP request is outstanding.
 */
public static class ResumableSub_ShareToSignBtn_Click extends BA.ResumableSub {
    public ResumableSub_ShareToSignBtn_Click(contracts parent) {
        this.parent = parent;
    }
    /**
     * Step and limit pairs drive the index loops over list rows; count and index pairs drive the
     * loops over view and people collections.
     */
    int docStep;
    int docLimit;
    int personStep;
    int personLimit;
    int docViewCount;
    int docViewIndex;
    int roleViewCount;
    int roleViewIndex;
    int peopleCount;
    int peopleIndex;
    int personViewCount;
    int personViewIndex;
    BA.IterableList  docViews;
    BA.IterableList  roleViews;
    BA.IterableList  personViews;
    BA.IterableList  peopleList;
    contracts parent;
    String _documents = "";
    boolean _firstdocument = false;
    int _i = 0;
    B4XViewWrapper _p = null;
    B4XViewWrapper _v = null;
    ascheckbox _cbx = null;
    String _documentid = "";
    String _people = "";
    boolean _firstperson = false;
    String _name = "";
    String _email = "";
    String _cntractrole = "";
    String _sharerole = "";
    boolean _selectedtofill = false;
    boolean _peopleselected = false;
    ConcreteViewWrapper _vw = null;
    ButtonWrapper _b = null;
    LabelWrapper _l = null;
    Map _retmap = null;
    b4xcombobox _tempcombobox = null;
    String _selectedroll = "";
    String _attachpdf = "";
    String _jsonstr = "";
    Map _peoplemap = null;
    httpjob _sharedocumentsjob = null;
    String _strreturn = "";
    JSONParser _fieldsrecordjson = null;
    Map _fieldsroot = null;
    String _personid = "";

    /**
     * Runs one block per switch case until a block returns: state -1 ends the routine, and state
     * 126 is only reached after the framework calls resume again with the finished job in
     * result[0].
     */
    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
                    return;

                case 0:
                    // The loading indicator shown here is removed in the final state, which every
                    // path reaches.
                    this.state = 1;
                    parent._show_loading();
_documents = "";
// Marks that no ID has been written yet, so the first ID gets no leading comma.
_firstdocument = Common.True;
if (true) break;

case 1:
// Collect the IDs of the checked documents
this.state = 20;
docStep = 1;
// The limit is size minus one, so 3 rows give i = 0, 1, 2; with no rows the limit is -1, the loop
// never runs and the documents string stays empty.
docLimit = (int) (parent._documentslistview._getsize()-1);
_i = (int) (0) ;
this.state = 114;
if (true) break;

case 114:
this.state = 20;
// The step is always 1 here, so only the ascending test can select the row body.
if ((docStep > 0 && _i <= docLimit) || (docStep < 0 && _i >= docLimit)) this.state = 3;
if (true) break;

case 115:
this.state = 114;
_i = ((int)(0 + _i + docStep));
if (true) break;

case 3:
this.state = 4;
_p = new B4XViewWrapper();
_p = parent._documentslistview._getpanel(_i);
if (true) break;

case 4:
this.state = 19;
_v = new B4XViewWrapper();
// The recursive walk also finds nested views, so a checkbox anywhere inside the row panel is seen.
docViews = _p.GetAllViewsRecursive();
docViewIndex = 0;
docViewCount = docViews.getSize();
this.state = 116;
if (true) break;

case 116:
this.state = 19;
if (docViewIndex < docViewCount) {
this.state = 6;
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(docViews.Get(docViewIndex)));}
if (true) break;

case 117:
this.state = 116;
docViewIndex = docViewIndex + 1 ;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// The checkbox is recognised by the object stored in its view's tag, not by the view's own type.
if (_v.getTag() instanceof ascheckbox) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_cbx = (ascheckbox)(_v.getTag());
Common.LogImpl("039321614","CBX.Checked = "+BA.ObjectToString(_cbx._getchecked()),0);
if (true) break;

case 10:
this.state = 17;
// The ID comes from the row's value rather than the checkbox, so any ticked checkbox in a row
// selects that row.
if (_cbx._getchecked()==Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if (_firstdocument==Common.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// For example, ticked rows with values 12 and 15 build "12" and then "12,15".
_documents = _documents+",";
if (true) break;

case 16:
this.state = 17;
_documentid = BA.ObjectToString(parent._documentslistview._getvalue(_i));
Common.LogImpl("039321620",_documentid,0);
_documents = _documents+_documentid;
_firstdocument = Common.False;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 117;
if (true) break;

case 19:
this.state = 115;
if (true) break;

case 20:
this.state = 113;
// With no ticked documents the person loop is skipped and only the select-documents message is
// shown.
if ((_documents).equals("") == Common.True) { 
this.state = 112;
}else {
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_people = "";
_firstperson = Common.True;
_name = "";
_email = "";
_cntractrole = "";
_sharerole = "";
_selectedtofill = Common.False;
_peopleselected = Common.False;
if (true) break;

case 23:
// Walk the people rows and share with each one selected to fill
this.state = 107;
personStep = 1;
personLimit = (int) (parent._sharepeoplelistview._getsize()-1);
_i = (int) (0) ;
this.state = 118;
if (true) break;

case 118:
this.state = 107;
if ((personStep > 0 && _i <= personLimit) || (personStep < 0 && _i >= personLimit)) this.state = 25;
if (true) break;

case 119:
this.state = 118;
_i = ((int)(0 + _i + personStep));
if (true) break;

case 25:
this.state = 26;
// These are cleared per row so a row without a name, email or fill checkbox cannot reuse the
// previous row's values.
_name = "";
_email = "";
_cntractrole = "";
_sharerole = "";
_selectedtofill = Common.False;
_p = new B4XViewWrapper();
_p = parent._sharepeoplelistview._getpanel(_i);
if (true) break;

case 26:
this.state = 45;
_vw = new ConcreteViewWrapper();
personViews = _p.GetAllViewsRecursive();
personViewIndex = 0;
personViewCount = personViews.getSize();
this.state = 120;
if (true) break;

case 120:
this.state = 45;
if (personViewIndex < personViewCount) {
this.state = 28;
_vw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(personViews.Get(personViewIndex)));}
if (true) break;

case 121:
this.state = 120;
personViewIndex = personViewIndex + 1 ;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 44;
// Button is tested before TextView because an Android Button is also a TextView; reversing the
// order would treat buttons as labels.
if (_vw.getObjectOrNull() instanceof Button) { 
this.state = 31;
}else if (_vw.getObjectOrNull() instanceof TextView) { 
this.state = 33;
}if (true) break;

case 31:
this.state = 44;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_vw.getObject()));
if (true) break;

case 33:
this.state = 34;
_l = new LabelWrapper();
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_vw.getObject()) );
_retmap = new Map();
_retmap.Initialize();
if (true) break;

case 34:
this.state = 43;
// Labels without a tag are skipped; tagged labels have their tag cast to a map.
if (_l.getTag()!= null) { 
this.state = 36;
}if (true) break;

case 36:
// The label's tag holds a map describing the field it shows
this.state = 37;
_retmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_l.getTag()));
Common.LogImpl("039321678","Field: "+BA.ObjectToString(_retmap.Get((Object)("Name"))),0);
Common.LogImpl("039321679","Value: "+_l.getText(),0);
if (true) break;

case 37:
this.state = 42;
// Only fields named Name and Email are captured; labels for any other field are ignored.
if ((_retmap.Get((Object)("Name"))).equals((Object)("Name"))) { 
this.state = 39;
}else if((_retmap.Get((Object)("Name"))).equals((Object)("Email"))) { 
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
_name = _l.getText();
if (true) break;

case 41:
this.state = 42;
_email = _l.getText();
if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 121;
if (true) break;

case 45:
this.state = 54;
_v = new B4XViewWrapper();
// A second pass over the same row views reads the role and the fill flag; if a row had several of
// either, the last one found wins.
roleViews = _p.GetAllViewsRecursive();
roleViewIndex = 0;
roleViewCount = roleViews.getSize();
this.state = 122;
if (true) break;

case 122:
this.state = 54;
if (roleViewIndex < roleViewCount) {
this.state = 47;
_v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(roleViews.Get(roleViewIndex)));}
if (true) break;

case 123:
this.state = 122;
roleViewIndex = roleViewIndex + 1 ;
if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 53;
if (_v.getTag() instanceof b4xcombobox) { 
this.state = 50;
}else if(_v.getTag() instanceof ascheckbox) { 
this.state = 52;
}if (true) break;

case 50:
this.state = 53;
_tempcombobox = new b4xcombobox();
_selectedroll = "";
_tempcombobox = (b4xcombobox)(_v.getTag());
_selectedroll = _tempcombobox._getselecteditem();
Common.LogImpl("039321702","Combo Box selected: "+_selectedroll,0);
if (true) break;

case 52:
this.state = 53;
_cbx = (ascheckbox)(_v.getTag());
Common.LogImpl("039321706","CBX.Checked = "+BA.ObjectToString(_cbx._getchecked()),0);
_selectedtofill = _cbx._getchecked();
if (true) break;

case 53:
this.state = 123;
if (true) break;

case 54:
this.state = 55;
_attachpdf = "";
if (true) break;

case 55:
this.state = 60;
// Set the same way for every row; the value is inserted into the JSON unquoted, as a boolean
// literal.
if (parent._attachdocumentscheckbox._getchecked()==Common.True) { 
this.state = 57;
}else {
this.state = 59;
}if (true) break;

case 57:
this.state = 60;
_attachpdf = "true";
if (true) break;

case 59:
this.state = 60;
_attachpdf = "false";
if (true) break;

case 60:
this.state = 106;
// Rows not selected to fill send no request and add nothing to the people string.
if (_selectedtofill==Common.True) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
if (true) break;

case 63:
// Map the role shown in the combo box to the value the server expects
this.state = 74;
// Turns the displayed label into the server token, for example "CAN FILL & SIGN" becomes
// "CAN_FILL__SIGN"; any other text shows a message and the routine carries on with that text as
// the role.
if ((_selectedroll).equals("VIEW ONLY")) { 
this.state = 65;
}else if((_selectedroll).equals("CAN SIGN")) { 
this.state = 67;
}else if((_selectedroll).equals("CAN FILL & SIGN")) { 
this.state = 69;
}else if((_selectedroll).equals("CAN EDIT IN PRIVATE")) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 65:
this.state = 74;
_selectedroll = "VIEW_ONLY";
if (true) break;

case 67:
this.state = 74;
_selectedroll = "CAN_SIGN";
if (true) break;

case 69:
this.state = 74;
_selectedroll = "CAN_FILL__SIGN";
if (true) break;

case 71:
this.state = 74;
_selectedroll = "CAN_EDIT_IN_PRIVATE";
if (true) break;

case 73:
this.state = 74;
parent._showmsgbox("Roll was not selected","Roll");
if (true) break;

case 74:
this.state = 75;
// Set as soon as one row is selected to fill, whether or not its request later succeeds.
_peopleselected = Common.True;
_jsonstr = "";
if (true) break;

case 75:
this.state = 102;
_peoplemap = new Map();
// Every entry is scanned, so each entry whose email matches gets its own request, and an email
// with no match sends nothing.
peopleList = parent._peoplelist;
peopleIndex = 0;
peopleCount = peopleList.getSize();
this.state = 124;
if (true) break;

case 124:
this.state = 102;
if (peopleIndex < peopleCount) {
this.state = 77;
_peoplemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(peopleList.Get(peopleIndex)));}
if (true) break;

case 125:
this.state = 124;
peopleIndex = peopleIndex + 1 ;
if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 101;
if ((_peoplemap.Get((Object)("person_Email"))).equals((Object)(_email))) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
// Built by string concatenation; for contract 7, documents "12,15", attach ticked and
// contract_PeopleID 3 it yields ContractID "7", DocIDs "12,15", IsAttachPDF true and ID_Str "CP3".
_jsonstr = "{\"ContractID\":\""+BA.NumberToString(main._currentcontractid)+"\",\"DocIDs\":\""+_documents+"\",\"IsAttachPDF\":"+_attachpdf+",\"People\":[{\"ID_Str\":\"CP"+BA.ObjectToString(_peoplemap.Get((Object)("contract_PeopleID")))+"\",\"Name\":\""+BA.ObjectToString(_peoplemap.Get((Object)("person_Name")))+"\",\"Role\":\""+_selectedroll+"\"}]}";
_sharedocumentsjob = new httpjob();
// The job is created with the parent as its target, which is how its completion event reaches the
// WaitFor below.
_sharedocumentsjob._initialize(ba,"SyviRenUpdateFields",parent);
// The body is form style: the literal prefix jsonObjStr= followed by the JSON text.
_sharedocumentsjob._poststring("https://service.example/api/contracts/"+BA.NumberToString(main._currentcontractid)+"/share-to-fill","jsonObjStr="+_jsonstr);
_sharedocumentsjob._getrequest().SetHeader("Authorization","Bearer "+main._fillcontractstoken);
// Registers this routine for the job's completion, then returns from resume; execution continues
// in state 126.
Common.WaitFor("jobdone", ba, this, _sharedocumentsjob);
this.state = 126;
return;

case 126:
// Resumes here once the HTTP job is done
this.state = 81;
_sharedocumentsjob = (httpjob) result[0];
if (true) break;

case 81:
this.state = 100;
// A failed request skips parsing and goes straight to releasing the job.
if (_sharedocumentsjob._success==Common.True) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
_strreturn = "";
_strreturn = _sharedocumentsjob._getstring();
if (true) break;

case 84:
this.state = 99;
if ((_strreturn).equals("") == Common.False) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 98;
// From here until state 98 resets it, an exception while parsing goes to the generic error message
// instead of leaving resume.
this.catchState = 97;
this.state = 89;
if (true) break;

case 89:
this.state = 90;
this.catchState = 97;
_fieldsrecordjson = new JSONParser();
_fieldsrecordjson.Initialize(_strreturn);
_fieldsroot = new Map();
_fieldsroot = _fieldsrecordjson.NextObject();
if (true) break;

case 90:
this.state = 95;
// The response's success value is compared with Boolean true; any other value counts as a failed
// send.
if (((Object)(_fieldsroot.Get((Object)("success")))).equals((Object)(Common.True))) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 95;
parent._showmsgbox("Sending to "+BA.ObjectToString(_peoplemap.Get((Object)("person_Name")))+" was successful","send message");
if (true) break;

case 94:
this.state = 95;
parent._showmsgbox("Failes to send to "+BA.ObjectToString(_peoplemap.Get((Object)("person_Name")))+", please check the email and try again!","send message");
if (true) break;

case 95:
this.state = 98;
if (true) break;

case 97:
this.state = 98;
this.catchState = 0;
parent._showmsgbox("Something went wrong, please try again. Error 628","Oops!");
if (true) break;

case 98:
this.state = 99;
this.catchState = 0;
if (true) break;

case 99:
this.state = 100;
if (true) break;

case 100:
this.state = 101;
// Releases the job on both success and failure, after any message has been shown.
_sharedocumentsjob._release();
if (true) break;

case 101:
this.state = 125;
if (true) break;

case 102:
this.state = 105;
// Builds a comma-separated list of person row values, with the same first-item rule as the
// documents string.
if (_firstperson==Common.False) { 
this.state = 104;
}if (true) break;

case 104:
this.state = 105;
_people = _people+",";
if (true) break;

case 105:
this.state = 106;
_personid = BA.ObjectToString(parent._sharepeoplelistview._getvalue(_i));
Common.LogImpl("039321806",_personid,0);
_people = _people+_personid;
_firstperson = Common.False;
if (true) break;

case 106:
this.state = 119;
if (true) break;

case 107:
this.state = 110;
// Shows a message only when no person row had its fill checkbox ticked.
if (_peopleselected==Common.False) { 
this.state = 109;
}if (true) break;

case 109:
this.state = 110;
parent._showmsgbox("Please select at least one person you would like to share with, then click on share.","Share People");
if (true) break;

case 110:
this.state = 113;
if (true) break;

case 112:
this.state = 113;
parent._showmsgbox("Please select documents you would like to share, then click on share.","Share Documents");
if (true) break;

case 113:
// Setting -1 makes the next loop pass return; the panel is hidden and loading removed on every
// path, including when no document was chosen.
this.state = -1;
parent._sharecontractpnl.setVisible(Common.False);
parent._remove_loading();
if (true) break;

default:
if (true) break;
            }
            } catch (Exception e) {
                // With no catch target the exception leaves resume; otherwise control jumps to the
                // catch state and the exception is recorded on ba.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
