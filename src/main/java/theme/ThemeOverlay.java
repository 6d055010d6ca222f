package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemedContext;

import org.garratra.dict.R;

/** Wraps a context with the theme set by {@code materialThemeOverlay}. */
public final class ThemeOverlay {
  public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
  public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  /**
   * Returns the context unchanged when no overlay is set or when it is already a ThemedContext
   * with the same overlay. Otherwise it returns a new ThemedContext built on the overlay, with the
   * original theme applied on top.
   */
  public static Context wrapContext(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    final int themeResId = a.getResourceId(0, 0);
    a.recycle();

    // If we're already wrapped in an overlay theme wrapper, bail early.
    if (context instanceof ThemedContext && ((ThemedContext) context).themeResId == themeResId) {
      return context;
    }

    if (themeResId == 0) {
      // If we don't have an overlay theme, return early.
      return context;
    }

    ThemedContext wrappedContext = new ThemedContext(context, themeResId);

    // Resolve the original theme ID...
    a = context.obtainStyledAttributes(set, THEME_ATTRS);
    int originalThemeResId = a.getResourceId(0, 0);
    final int currentType = a.getResourceId(1, 0);
    a.recycle();

    // The index order follows THEME_ATTRS. When android:theme is unset, the app-level theme
    // attribute is used instead.
    if (originalThemeResId == 0) {
      originalThemeResId = currentType;
    }

    // Now apply the original theme to the new wrapped context
    if (originalThemeResId != 0) {
      // Because force is true, attributes from the original theme replace the same attributes
      // already in the wrapped theme.
      wrappedContext.getTheme().applyStyle(originalThemeResId, true);
    }

    return wrappedContext;
  }
}
