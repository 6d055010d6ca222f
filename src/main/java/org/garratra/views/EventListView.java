/*
 * Tells a listener which adapter position is at the top of the list whenever that changes: each
 * scroll-change callback compares getFirstVisiblePosition() with the last value stored and, only
 * when they differ, stores the new one and passes it to the listener set through setOnEvent.
 */
package org.garratra.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListView;

public class EventListView extends ListView {
	
	public static interface OnFirstItemChangedListener {	     
        public abstract void onFirstItemChanged(int p);
	}

	
	public EventListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public EventListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public EventListView(Context context) {
		super(context);
	}
	
	/**
	 * Starts at 0, so no event fires until the top row first moves away from position 0.
	 */
	private int firstPosition = 0;
	private OnFirstItemChangedListener listener;
	public void setOnEvent(OnFirstItemChangedListener l) {
		this.listener = l;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		Log.i(getClass().getSimpleName(), "onScrollChanged");
		
		Log.i(getClass().getSimpleName(), "getFirstVisiblePosition:"+getFirstVisiblePosition());
		if (firstPosition != getFirstVisiblePosition()) {
			Log.i(getClass().getSimpleName(), "firstPosition!=getFirstVisiblePosition()");
			firstPosition = Integer.valueOf(getFirstVisiblePosition());
			if (listener != null) {
				Log.i(getClass().getSimpleName(), "onEvent.FisrtItemChanged(getFirstVisiblePosition());");
				listener.onFirstItemChanged(getFirstVisiblePosition());
			}
		}
	}
}
