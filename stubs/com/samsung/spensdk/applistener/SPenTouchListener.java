// Stand-in for the Samsung S Pen SDK's SPenTouchListener (a device maker's jar that no registry
// serves): the callbacks that this app implements.
package com.samsung.spensdk.applistener;

import android.view.MotionEvent;
import android.view.View;

public interface SPenTouchListener {

	boolean onTouchFinger(View view, MotionEvent event);

	boolean onTouchPen(View view, MotionEvent event);

	boolean onTouchPenEraser(View view, MotionEvent event);

	void onTouchButtonDown(View view, MotionEvent event);

	void onTouchButtonUp(View view, MotionEvent event);
}
