/*
 * Switches the fragment on the main screen when a bottom-navigation item is picked. It casts the
 * stored target to MainActivity, compares the item's id with the five tab ids, and passes the
 * matching fragment getter's result to selectFragment.
 */
package w5;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.main.MainActivity;

/**
 * The main screen's bottom-navigation listener (kind 5): each tab's item shows its fragment.
 */
public final class ProfileController implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Must be a MainActivity, because onNavigationItemSelected casts it on every call and throws
     * ClassCastException for any other object.
     */
    public final Object target;
    public final int kind;

    public ProfileController(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainActivity activity = (MainActivity) target;
        int id = item.getItemId();
        if (id == R.id.homeTab) {
            activity.selectFragment(activity.getHomeFragment());
        } else if (id == R.id.searchTab) {
            activity.selectFragment(activity.getSearchFragment());
        } else if (id == R.id.bookTab) {
            activity.selectFragment(activity.getBookFragment());
        } else if (id == R.id.historyTab) {
            activity.selectFragment(activity.getHistoryFragment());
        } else if (id == R.id.settingTab) {
            activity.selectFragment(activity.getSettingFragment());
        }
        // Returns true for every item, so the item is shown as selected even when its id matches
        // no tab and no fragment changes.
        return true;
    }
}
