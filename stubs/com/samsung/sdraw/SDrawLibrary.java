// Stand-in for the Samsung S Pen SDK's SDrawLibrary (a device maker's jar that no registry serves):
// only the member that this app calls.
package com.samsung.sdraw;

import android.os.Build;

public class SDrawLibrary {

	// true on a Samsung device
	public static boolean isSupportedModel() {
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
