package org.garratra.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextViewWordSearch extends TextView {

	public static interface OnWordSelectedListener { 
		
		public abstract void onWordSelected(String word);
	}
	
	private float touchX = 0;
	private float touchY = 0;
	private int offset;
	private Context context;
	
	private OnWordSelectedListener listener;
	
	public TextViewWordSearch(Context context) {
		super(context);
		init(context);
	}

	public TextViewWordSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public TextViewWordSearch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}	
	
	public void setOnTextSelectedListener(OnWordSelectedListener listener) {
		this.listener = listener;
	}
	
	private void init(Context context) {
		this.context = context;
		
		setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				selectWordAtOffset();				
				return true;
			}
		});
		
		setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A tap is handed to the parent so the enclosing view still receives its click.
				try {
					ViewGroup vg = (ViewGroup) v.getParent();
					if (vg!=null)
						vg.performClick();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		
		setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only down and move events keep a position; any other action resets offset to 0.
				// Returning false lets click and long-click handling still run.
				if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
					touchX = event.getX();
					touchY = event.getY();
					
					// remember the character under the finger for a later long click
					offset = getOffsetForPosition(touchX, touchY);
					
				} else {
					touchX = 0;
					touchY = 0;
					offset = 0;
				}
				return false;
			}
		});
	}
	
	private void selectWordAtOffset() {
		if (listener!=null) {
			String txt = getText().toString();
			if (txt == null || txt.equals(""))
				return;
			
			if (offset>=txt.length()) {
				return;
			}
			
			// A long press on anything but a letter selects nothing.
			if (!Character.isLetter(txt.charAt(offset))) {
				return;
			}
			
			// The character at s is the first letter after the preceding non-letter. For example,
			// "a (big) cat" with offset 4 gives s=3 and e=6, so "big" is selected.
			int s = 0, e=txt.length();
				
			// walk back to the first non-letter before the offset, or to the start of the text
			for(int i = offset-1; i>=0; i--) {
				// At i==0 the start is 0 even when that character is a letter.
				if (!Character.isLetter(txt.charAt(i)) || i==0) {
					s = Character.isLetter(txt.charAt(i)) ? i : i+1;
					break;
				}
			}
			// walk forward to the first non-letter after the offset, or to the end of the text
			for(int i = offset; i<txt.length(); i++) {
				// i never equals the length inside this loop, so a word running to the end of the
				// text keeps e at txt.length().
				if (!Character.isLetter(txt.charAt(i)) || i==txt.length()) {
					e = i;
					break;
				}
			}
			if (s<=e) {
				try {
					String tmp = txt.substring(s,e).replace("-", "").replace("(", "").replace(")", "").trim();
					if (listener!=null)
						listener.onWordSelected(tmp);
				} catch (Exception e1) {
					
					Log.e(getClass().getSimpleName(), e1.getMessage().toString());
				}	
			}
			
		}
	}	
}
