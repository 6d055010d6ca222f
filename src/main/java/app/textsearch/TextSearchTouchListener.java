/*
 * Forwards each touch event on a view to a CoreTextSearchTextView and returns false, so the event
 * is not consumed and the view's own touch handling still runs.
 */
package app.textsearch;

import android.view.MotionEvent;
import android.view.View;

import com.midalia.core.view.textview.CoreTextSearchTextView;

public final class TextSearchTouchListener implements View.OnTouchListener {

    public final CoreTextSearchTextView searchView;

    public TextSearchTouchListener(CoreTextSearchTextView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        searchView.handleTouch(event);
        return false;
    }
}
