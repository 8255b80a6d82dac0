// Stand-in for the Samsung S Pen SDK's SPenEventLibrary (a device maker's jar that no registry
// serves): only the member that this app calls.
package com.samsung.spen.lib.input;

import android.view.MotionEvent;
import android.view.View;

import com.samsung.spensdk.applistener.SPenTouchListener;

public class SPenEventLibrary {

	// hands every touch on the view to the listener by the tool that made it
	public void setSPenTouchListener(View view, final SPenTouchListener listener) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getToolType(0)) {
				case MotionEvent.TOOL_TYPE_STYLUS:
					return listener.onTouchPen(v, event);
				case MotionEvent.TOOL_TYPE_ERASER:
					return listener.onTouchPenEraser(v, event);
				default:
					return listener.onTouchFinger(v, event);
				}
			}
		});
	}
}
