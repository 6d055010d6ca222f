/*
 * Binds the compact text-card item: a LinearLayout root with a word text, a CEFR view, and EN, JP
 * and TW definition blocks holding two text views each. bind looks up 19 ids in a fixed order,
 * keeps 13 found views as fields, needs six more only to exist, and passes the root twice to the
 * constructor, once as rootView and once as rootLayout. Both inflate overloads inflate the layout
 * and end in bind, so any binding they return has every field non-null.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import org.garratra.dict.R;
import org.garratra.views.textview.CefrTextView;

import androidx.viewbinding.ViewBinding;

public final class HolderItemTextCardMiniBinding implements ViewBinding {
    /**
     * Holds the view found under id clENDefinition, upper-case EN, distinct from the row ids
     * clEnDefinition1 and clEnDefinition2.
     */
    @NonNull
    public final ConstraintLayout enDefinitionLayout;

    /**
     * Found under id clEnDefinition1; enDefinition2Layout comes from clEnDefinition2 in the same
     * way.
     */
    @NonNull
    public final ConstraintLayout enDefinition1Layout;

    @NonNull
    public final ConstraintLayout enDefinition2Layout;

    /**
     * Found under id clJPDefinition; twDefinitionLayout below comes from clTWDefinition.
     */
    @NonNull
    public final ConstraintLayout jpDefinitionLayout;

    @NonNull
    public final ConstraintLayout twDefinitionLayout;

    /**
     * Found under id tvCefr, not under a name matching the field.
     */
    @NonNull
    public final CefrTextView cefrTextView;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under id tvWord, where the full card uses tvText instead.
     */
    @NonNull
    public final TextView wordText;

    /**
     * Found under id tvEnDefinition1; the other definition texts map to tvEnDefinition2,
     * tvJPDefinition1, tvJPDefinition2, tvTWDefinition1 and tvTWDefinition2.
     */
    @NonNull
    public final TextView enDefinition1Text;

    @NonNull
    public final TextView enDefinition2Text;

    @NonNull
    public final TextView jpDefinition1Text;

    @NonNull
    public final TextView jpDefinition2Text;

    @NonNull
    public final TextView twDefinition1Text;

    @NonNull
    public final TextView twDefinition2Text;

    /**
     * bind passes the root here as well, so rootLayout and rootView are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The first and seventh parameters, linearLayout and linearLayout2, both receive the root from
     * bind; the TextView parameters share a type, so reordering them compiles and binds the wrong
     * text to a field.
     */
    public HolderItemTextCardMiniBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout enDefinitionLayout, @NonNull ConstraintLayout enDefinition1Layout, @NonNull ConstraintLayout enDefinition2Layout, @NonNull ConstraintLayout jpDefinitionLayout, @NonNull ConstraintLayout twDefinitionLayout, @NonNull LinearLayout linearLayout2, @NonNull CefrTextView cefrTextView, @NonNull TextView enDefinition1Text, @NonNull TextView enDefinition2Text, @NonNull TextView jpDefinition1Text, @NonNull TextView jpDefinition2Text, @NonNull TextView twDefinition1Text, @NonNull TextView twDefinition2Text, @NonNull TextView wordText) {
        this.rootView = linearLayout;
        this.enDefinitionLayout = enDefinitionLayout;
        this.enDefinition1Layout = enDefinition1Layout;
        this.enDefinition2Layout = enDefinition2Layout;
        this.jpDefinitionLayout = jpDefinitionLayout;
        this.twDefinitionLayout = twDefinitionLayout;
        this.rootLayout = linearLayout2;
        this.cefrTextView = cefrTextView;
        this.enDefinition1Text = enDefinition1Text;
        this.enDefinition2Text = enDefinition2Text;
        this.jpDefinition1Text = jpDefinition1Text;
        this.jpDefinition2Text = jpDefinition2Text;
        this.twDefinition1Text = twDefinition1Text;
        this.twDefinition2Text = twDefinition2Text;
        this.wordText = wordText;
    }

    @NonNull
    public static HolderItemTextCardMiniBinding bind(@NonNull View view) {
        // i is set to each id just before its lookup, so when a lookup returns null the throw at
        // the end names that id; with clENDefinition present and clEnDefinition1 absent, the
        // message names clEnDefinition1.
        int i = R.id.clENDefinition;
        ConstraintLayout enDefinitionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clENDefinition);
        if (enDefinitionLayout != null) {
            i = R.id.clEnDefinition1;
            ConstraintLayout enDefinition1Layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEnDefinition1);
            if (enDefinition1Layout != null) {
                i = R.id.clEnDefinition2;
                ConstraintLayout enDefinition2Layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEnDefinition2);
                if (enDefinition2Layout != null) {
                    i = R.id.clJPDefinition;
                    ConstraintLayout jpDefinitionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clJPDefinition);
                    if (jpDefinitionLayout != null) {
                        i = R.id.clTWDefinition;
                        ConstraintLayout twDefinitionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTWDefinition);
                        if (twDefinitionLayout != null) {
                            i = R.id.fbLabels;
                            // fbLabels is cast to FlexboxLayout and has to exist, but the result
                            // is only null-checked, not kept.
                            if (((FlexboxLayout) ViewBindings.findChildViewById(view, R.id.fbLabels)) != null) {
                                // The root is cast here, after the first six lookups, so a missing
                                // earlier view yields the missing-view message while a
                                // non-LinearLayout root whose first six views are present yields
                                // ClassCastException.
                                LinearLayout linearLayout = (LinearLayout) view;
                                i = R.id.llContent;
                                // llContent has to exist and be a LinearLayout, yet like fbLabels
                                // it is not stored.
                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llContent)) != null) {
                                    i = R.id.tvCefr;
                                    CefrTextView cefrTextView = (CefrTextView) ViewBindings.findChildViewById(view, R.id.tvCefr);
                                    if (cefrTextView != null) {
                                        i = R.id.tvEnDefinition1;
                                        TextView enDefinition1Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvEnDefinition1);
                                        if (enDefinition1Text != null) {
                                            i = R.id.tvEnDefinition2;
                                            TextView enDefinition2Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvEnDefinition2);
                                            if (enDefinition2Text != null) {
                                                i = R.id.tvFrame1;
                                                // tvFrame1 and tvFrame2 must be present TextViews,
                                                // but neither is kept as a field.
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvFrame1)) != null) {
                                                    i = R.id.tvFrame2;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvFrame2)) != null) {
                                                        i = R.id.tvJPDefinition1;
                                                        TextView jpDefinition1Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvJPDefinition1);
                                                        if (jpDefinition1Text != null) {
                                                            i = R.id.tvJPDefinition2;
                                                            TextView jpDefinition2Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvJPDefinition2);
                                                            if (jpDefinition2Text != null) {
                                                                i = R.id.tvTWDefinition1;
                                                                TextView twDefinition1Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvTWDefinition1);
                                                                if (twDefinition1Text != null) {
                                                                    i = R.id.tvTWDefinition2;
                                                                    TextView twDefinition2Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvTWDefinition2);
                                                                    if (twDefinition2Text != null) {
                                                                        i = R.id.tvWord;
                                                                        TextView wordText = (TextView) ViewBindings.findChildViewById(view, R.id.tvWord);
                                                                        if (wordText != null) {
                                                                            i = R.id.vBar1;
                                                                            // The vBar ids are checked with no cast, so a view
                                                                            // of any type satisfies them; neither is stored.
                                                                            if (ViewBindings.findChildViewById(view, R.id.vBar1) != null) {
                                                                                i = R.id.vBar2;
                                                                                if (ViewBindings.findChildViewById(view, R.id.vBar2) != null) {
                                                                                    // Reached only after all 19 lookups succeed;
                                                                                    // linearLayout goes in twice, filling rootView and
                                                                                    // rootLayout with the same view.
                                                                                    return new HolderItemTextCardMiniBinding(linearLayout, enDefinitionLayout, enDefinition1Layout, enDefinition2Layout, jpDefinitionLayout, twDefinitionLayout, linearLayout, cefrTextView, enDefinition1Text, enDefinition2Text, jpDefinition1Text, jpDefinition2Text, twDefinition1Text, twDefinition2Text, wordText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup with i naming it; getResourceName yields the
        // package:type/entry form, so a missing tvWord gives a message ending in id/tvWord.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HolderItemTextCardMiniBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HolderItemTextCardMiniBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the card root that bind expects;
        // viewGroup, when given, only supplies the root's LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.holder_item_text_card_mini, viewGroup, false);
        // Passing true calls addView on viewGroup, so callers pass a parent whenever they pass
        // true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root that bind received, the same object rootLayout holds.
     */
    @Override // v1.BindingRoot
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
