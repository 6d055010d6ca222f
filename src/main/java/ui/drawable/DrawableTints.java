/*
 * Builds a color filter that tints a drawable with the color its ColorStateList picks for the
 * drawable's current state, or returns null when the list or the mode is missing.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableTints {
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (colorStateList == null || mode == null) {
            return null;
        }
        // 0, a fully transparent color, is used when no state in the list matches.
        int colorForState = colorStateList.getColorForState(drawable.getState(), 0);
        return new PorterDuffColorFilter(colorForState, mode);
    }
}
