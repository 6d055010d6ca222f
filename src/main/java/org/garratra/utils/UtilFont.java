/*
 * Loads typefaces from app assets and applies them to views: to every TextView in a view tree, or
 * to every title in a NavigationView menu and its submenus through a span. loadTypeface reads the
 * asset on each call and records the result in a static field when the path is one of two specific
 * fonts. Menu styling is deferred to the next global layout, and the listener removes itself after
 * one pass. CustomTypefaceSpan swaps the paint's typeface and imitates bold or italic that the old
 * typeface had but the new one lacks.
 */
package org.garratra.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;

public class UtilFont {

    public static Typeface loadTypeface(Context context, String fontPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        if ( fontPath.equals("font/vt_dic.ttf") ) {
            vtDicTypeface = typeface;
        }

        if ( fontPath.equals("font/Roboto-Thin.ttf") ) {
            robotoThinTypeface = typeface;
        }
        return typeface;
    }

    public static void applyTypefaceFromAsset(Context context, View v, String fontPath) {
        Typeface typeface = loadTypeface(context, fontPath);
        applyTypefaceToTextViews(v, typeface);
    }

    /**
     * If v is itself a TextView, the collected list holds v, so it is styled too.
     */
    public static void applyTypefaceToTextViews(View v, Typeface tf) {
        ArrayList<View> allViews = getAllChildViews(v);
        for (int i=0; i<allViews.size(); i++) {
            if (allViews.get(i) instanceof TextView) {
                ((TextView)allViews.get(i)).setTypeface(tf);
            }
        }
    }

    /**
     * Returns only leaf views: a non-group returns itself, and a group returns its descendants'
     * leaves without itself. A LinearLayout holding a TextView and a FrameLayout with an ImageView
     * gives TextView, ImageView; an empty group gives an empty list.
     */
    public static ArrayList<View> getAllChildViews(View view) {
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(view);
            return viewArrayList;
        }
        ArrayList<View> result = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup)view;
        for (int i=0; i<viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.addAll(getAllChildViews(child));
            result.addAll(viewArrayList);
        }
        return result;
    }

    public static void applyMenuTypeface (final Context context, final NavigationView navigationView, String fontPath) {
        final Typeface typeface = loadTypeface(context, fontPath);

        if ( context == null || navigationView == null
                || typeface == null) return;

        // Titles are replaced on the next layout pass of the view, not during this call.
        navigationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Menu menu = navigationView.getMenu();
                for (int i = 0; i < menu.size(); i ++) {
                    MenuItem item = menu.getItem(i);
                    // The title is flattened to plain text, so any spans it already had are
                    // replaced by this one.
                    SpannableString string = new SpannableString(item.getTitle().toString());
                    string.setSpan(new CustomTypefaceSpan("", typeface), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    item.setTitle(string);
                    //for applying a font to subMenu ...
                    SubMenu subMenu = item.getSubMenu();
                    if (subMenu != null) {
                        for (int j = 0; j < subMenu.size(); j++) {
                            MenuItem subMenuItem = subMenu.getItem(j);
                            SpannableString departmentstring = new SpannableString(subMenuItem.getTitle().toString());
                            departmentstring.setSpan(new CustomTypefaceSpan("", typeface), 0 ,departmentstring.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            subMenuItem.setTitle(departmentstring);
                        }
                    }
                }

                // Removing the listener makes the restyling run once; before Jelly Bean only the
                // older method name exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    //noinspection deprecation
                    navigationView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    navigationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }


    public static class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        /**
         * The family name is empty because the typeface actually applied is newType.
         */
        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypefaceStyle(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypefaceStyle(paint, newType);
        }

        /**
         * The new style is masked out of the old one and the rest is faked: an old BOLD_ITALIC (3)
         * with a NORMAL (0) face gives fake 3, so fake bold plus a -0.25 skew; with a BOLD (1)
         * face it gives 2, so only the skew.
         */
        private static void applyTypefaceStyle(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            // A paint with no typeface is treated as style 0, so nothing is faked.
            int oldStyle = old == null ? 0 : old.getStyle();

            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

    private static Typeface vtDicTypeface;
    private static Typeface robotoThinTypeface;

}
