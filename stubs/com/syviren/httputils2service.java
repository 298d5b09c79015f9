// Stand-in for OkHttpUtils2's HttpUtils2Service module: the pages only declare a field of this type;
// the requests themselves run in httpjob.
package com.syviren;

public class httputils2service {
}
