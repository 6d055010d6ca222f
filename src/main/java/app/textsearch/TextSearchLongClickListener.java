/*
 * Forwards long clicks on a view to a CoreTextSearchTextView's long-click handler and returns
 * true, marking each long click as consumed.
 */
package app.textsearch;

import android.view.View;

import com.midalia.core.view.textview.CoreTextSearchTextView;

public final class TextSearchLongClickListener implements View.OnLongClickListener {

    public final CoreTextSearchTextView searchView;

    public TextSearchLongClickListener(CoreTextSearchTextView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onLongClick(View view) {
        searchView.handleLongClick();
        return true;
    }
}
