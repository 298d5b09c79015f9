// Stand-in for the B4X BCTextEngine class: the text engine that a bbcodeview needs before it shows
// its text. Here it only records the root it was given; bbcodeview renders with Android spans.
package com.syviren;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctextengine extends B4AClass.ImplB4AClass {
	B4XViewWrapper root;

	public String _initialize(BA ba, B4XViewWrapper root) {
		this.ba = ba;
		this.root = root;
		return "";
	}
}
