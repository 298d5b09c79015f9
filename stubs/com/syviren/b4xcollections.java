// Stand-in for the B4XCollections library module: the pages only declare a field of this type.
package com.syviren;

public class b4xcollections {
}
