/*
 * Binds the full text-card item: a FrameLayout root holding a checkbox, content and background
 * areas, label and phonetic-symbol flexboxes, a US pronunciation player, a CEFR view, a save icon,
 * and EN, JP and TW definition blocks of three text views each. bind looks up 36 ids in a fixed
 * order, keeps 29 of the found views as fields, needs seven more only to exist, and hands the root
 * plus the 29 views to the constructor. Both inflate overloads inflate the layout and end in bind,
 * so any binding they return has all 30 fields non-null.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.text.TextPlayer;
import org.garratra.views.textview.CefrTextView;

import androidx.viewbinding.ViewBinding;

public final class HolderItemTextCardBinding implements ViewBinding {
    /**
     * Found under id cbCheck, the first id bind looks up; if it is missing no other lookup runs.
     */
    @NonNull
    public final CheckBox cbCheck;

    /**
     * Holds the view found under id clBackground.
     */
    @NonNull
    public final ConstraintLayout backgroundLayout;

    /**
     * Holds the view found under id clDefinitionInfo; the constructor receives it through the
     * parameter named constraintLayout.
     */
    @NonNull
    public final ConstraintLayout clDefinitionInfo;

    /**
     * Holds the view found under id clENDefinition, written with upper-case EN, which is a
     * separate id from clEnDefinition1 to clEnDefinition3 used by the three row layouts below.
     */
    @NonNull
    public final ConstraintLayout clENDefinition;

    /**
     * Found under id clEnDefinition1; enDefinition2Layout and enDefinition3Layout come from
     * clEnDefinition2 and clEnDefinition3 in the same way.
     */
    @NonNull
    public final ConstraintLayout enDefinition1Layout;

    @NonNull
    public final ConstraintLayout enDefinition2Layout;

    @NonNull
    public final ConstraintLayout enDefinition3Layout;

    /**
     * Found under id clJPDefinition; clTWDefinition below comes from the id of the same name.
     */
    @NonNull
    public final ConstraintLayout clJPDefinition;

    @NonNull
    public final ConstraintLayout clTWDefinition;

    /**
     * Typed FlexboxLayout, so the view under id fbLabels must be one or the cast in bind throws
     * ClassCastException; fblPhoneticSymbol below follows the same rule.
     */
    @NonNull
    public final FlexboxLayout fbLabels;

    @NonNull
    public final FlexboxLayout fblPhoneticSymbol;

    /**
     * llBottomSpace, llBtnSelectMask and llContent come from ids of the same names and must each
     * be LinearLayouts for the casts in bind to pass.
     */
    @NonNull
    public final LinearLayout llBottomSpace;

    @NonNull
    public final LinearLayout llBtnSelectMask;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Found under id playerPronounceUs and cast to TextPlayer; it is the only player bind looks
     * up, with no UK counterpart.
     */
    @NonNull
    public final TextPlayer playerPronounceUs;

    /**
     * Found under id tvCefr, not under a name matching the field.
     */
    @NonNull
    public final CefrTextView cefrTextView;

    /**
     * Found under id tvEnDefinition1; enDefinition2Text and enDefinition3Text come from
     * tvEnDefinition2 and tvEnDefinition3.
     */
    @NonNull
    public final TextView enDefinition1Text;

    @NonNull
    public final TextView enDefinition2Text;

    @NonNull
    public final TextView enDefinition3Text;

    /**
     * The one field of type CoreIconTextView, taken from id tvIconSave.
     */
    @NonNull
    public final CoreIconTextView tvIconSave;

    /**
     * Found under id tvJPDefinition1; the 2 and 3 fields follow from tvJPDefinition2 and
     * tvJPDefinition3.
     */
    @NonNull
    public final TextView jpDefinition1Text;

    @NonNull
    public final TextView jpDefinition2Text;

    @NonNull
    public final TextView jpDefinition3Text;

    /**
     * Found under id tvPhoneticSymbolUk; phoneticSymbolUsText below comes from tvPhoneticSymbolUs.
     */
    @NonNull
    public final TextView phoneticSymbolUkText;

    @NonNull
    public final TextView phoneticSymbolUsText;

    /**
     * Found under id tvTWDefinition1; the 2 and 3 fields follow from tvTWDefinition2 and
     * tvTWDefinition3.
     */
    @NonNull
    public final TextView twDefinition1Text;

    @NonNull
    public final TextView twDefinition2Text;

    @NonNull
    public final TextView twDefinition3Text;

    /**
     * Found under id tvText, the last stored view bind looks up.
     */
    @NonNull
    public final TextView text;

    /**
     * The view handed to bind, cast to FrameLayout only after every child lookup has succeeded.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Takes the root and then 29 children in exactly the order bind passes them; many parameters
     * share a type, so swapping two ConstraintLayout or TextView arguments still compiles and
     * binds the wrong view to a field. It has no slot for clButton, tvFrame1 to tvFrame3 or vBar1
     * to vBar3.
     */
    public HolderItemTextCardBinding(@NonNull FrameLayout frameLayout, @NonNull CheckBox checkBox, @NonNull ConstraintLayout backgroundLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout enDefinitionLayout, @NonNull ConstraintLayout enDefinition1Layout, @NonNull ConstraintLayout enDefinition2Layout, @NonNull ConstraintLayout enDefinition3Layout, @NonNull ConstraintLayout jpDefinitionLayout, @NonNull ConstraintLayout twDefinitionLayout, @NonNull FlexboxLayout labelsLayout, @NonNull FlexboxLayout phoneticSymbolLayout, @NonNull LinearLayout bottomSpaceLayout, @NonNull LinearLayout selectMaskLayout, @NonNull LinearLayout contentLayout, @NonNull TextPlayer pronounceUsPlayer, @NonNull CefrTextView cefrTextView, @NonNull TextView enDefinition1Text, @NonNull TextView enDefinition2Text, @NonNull TextView enDefinition3Text, @NonNull CoreIconTextView saveIconText, @NonNull TextView jpDefinition1Text, @NonNull TextView jpDefinition2Text, @NonNull TextView jpDefinition3Text, @NonNull TextView phoneticSymbolUkText, @NonNull TextView phoneticSymbolUsText, @NonNull TextView twDefinition1Text, @NonNull TextView twDefinition2Text, @NonNull TextView twDefinition3Text, @NonNull TextView text) {
        this.rootView = frameLayout;
        this.cbCheck = checkBox;
        this.backgroundLayout = backgroundLayout;
        // The parameter named constraintLayout is where bind passes the view found under
        // clDefinitionInfo.
        this.clDefinitionInfo = constraintLayout;
        this.clENDefinition = enDefinitionLayout;
        this.enDefinition1Layout = enDefinition1Layout;
        this.enDefinition2Layout = enDefinition2Layout;
        this.enDefinition3Layout = enDefinition3Layout;
        this.clJPDefinition = jpDefinitionLayout;
        this.clTWDefinition = twDefinitionLayout;
        this.fbLabels = labelsLayout;
        this.fblPhoneticSymbol = phoneticSymbolLayout;
        this.llBottomSpace = bottomSpaceLayout;
        this.llBtnSelectMask = selectMaskLayout;
        this.llContent = contentLayout;
        this.playerPronounceUs = pronounceUsPlayer;
        this.cefrTextView = cefrTextView;
        this.enDefinition1Text = enDefinition1Text;
        this.enDefinition2Text = enDefinition2Text;
        this.enDefinition3Text = enDefinition3Text;
        // saveIconText is the view bind found under tvIconSave.
        this.tvIconSave = saveIconText;
        this.jpDefinition1Text = jpDefinition1Text;
        this.jpDefinition2Text = jpDefinition2Text;
        this.jpDefinition3Text = jpDefinition3Text;
        this.phoneticSymbolUkText = phoneticSymbolUkText;
        this.phoneticSymbolUsText = phoneticSymbolUsText;
        this.twDefinition1Text = twDefinition1Text;
        this.twDefinition2Text = twDefinition2Text;
        this.twDefinition3Text = twDefinition3Text;
        this.text = text;
    }

    @NonNull
    public static HolderItemTextCardBinding bind(@NonNull View view) {
        // i is set to each id just before its lookup, so when any lookup returns null the nested
        // ifs fall through and the throw at the end names that id; with cbCheck present and
        // clBackground absent, the message names clBackground.
        int i = R.id.cbCheck;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbCheck);
        if (checkBox != null) {
            i = R.id.clBackground;
            // Each found view is cast to its field type here, so a view present under the id but
            // of another type throws ClassCastException at the cast instead of producing the
            // missing-view message.
            ConstraintLayout backgroundLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBackground);
            if (backgroundLayout != null) {
                i = R.id.clButton;
                // clButton has to be present for bind to succeed, but no field keeps it and the
                // constructor has no parameter for it.
                ConstraintLayout button = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clButton);
                if (button != null) {
                    i = R.id.clDefinitionInfo;
                    ConstraintLayout definitionInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clDefinitionInfo);
                    if (definitionInfoLayout != null) {
                        i = R.id.clENDefinition;
                        // The block container clENDefinition is checked before its three rows
                        // clEnDefinition1 to clEnDefinition3, so a missing container is reported
                        // first.
                        ConstraintLayout enDefinitionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clENDefinition);
                        if (enDefinitionLayout != null) {
                            i = R.id.clEnDefinition1;
                            ConstraintLayout enDefinition1Layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEnDefinition1);
                            if (enDefinition1Layout != null) {
                                i = R.id.clEnDefinition2;
                                ConstraintLayout enDefinition2Layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEnDefinition2);
                                if (enDefinition2Layout != null) {
                                    i = R.id.clEnDefinition3;
                                    ConstraintLayout enDefinition3Layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEnDefinition3);
                                    if (enDefinition3Layout != null) {
                                        i = R.id.clJPDefinition;
                                        ConstraintLayout jpDefinitionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clJPDefinition);
                                        if (jpDefinitionLayout != null) {
                                            i = R.id.clTWDefinition;
                                            ConstraintLayout twDefinitionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTWDefinition);
                                            if (twDefinitionLayout != null) {
                                                i = R.id.fbLabels;
                                                FlexboxLayout labelsLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.fbLabels);
                                                if (labelsLayout != null) {
                                                    i = R.id.fblPhoneticSymbol;
                                                    FlexboxLayout phoneticSymbolLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.fblPhoneticSymbol);
                                                    if (phoneticSymbolLayout != null) {
                                                        i = R.id.llBottomSpace;
                                                        LinearLayout bottomSpaceLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomSpace);
                                                        if (bottomSpaceLayout != null) {
                                                            i = R.id.llBtnSelectMask;
                                                            LinearLayout selectMaskLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnSelectMask);
                                                            if (selectMaskLayout != null) {
                                                                i = R.id.llContent;
                                                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContent);
                                                                if (contentLayout != null) {
                                                                    i = R.id.playerPronounceUs;
                                                                    // playerPronounceUs has to be a TextPlayer, a type
                                                                    // from another package, for this cast to pass.
                                                                    TextPlayer pronounceUsPlayer = (TextPlayer) ViewBindings.findChildViewById(view, R.id.playerPronounceUs);
                                                                    if (pronounceUsPlayer != null) {
                                                                        i = R.id.tvCefr;
                                                                        CefrTextView cefrTextView = (CefrTextView) ViewBindings.findChildViewById(view, R.id.tvCefr);
                                                                        if (cefrTextView != null) {
                                                                            i = R.id.tvEnDefinition1;
                                                                            TextView enDefinition1Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvEnDefinition1);
                                                                            if (enDefinition1Text != null) {
                                                                                i = R.id.tvEnDefinition2;
                                                                                TextView enDefinition2Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvEnDefinition2);
                                                                                if (enDefinition2Text != null) {
                                                                                    i = R.id.tvEnDefinition3;
                                                                                    TextView enDefinition3Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvEnDefinition3);
                                                                                    if (enDefinition3Text != null) {
                                                                                        i = R.id.tvFrame1;
                                                                                        // tvFrame1 to tvFrame3 have to exist and be
                                                                                        // TextViews, yet none is stored or passed to the
                                                                                        // constructor.
                                                                                        TextView frame1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFrame1);
                                                                                        if (frame1 != null) {
                                                                                            i = R.id.tvFrame2;
                                                                                            TextView frame2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFrame2);
                                                                                            if (frame2 != null) {
                                                                                                i = R.id.tvFrame3;
                                                                                                TextView frame3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFrame3);
                                                                                                if (frame3 != null) {
                                                                                                    // Bound to tvIconSave. The cast needs this view to
                                                                                                    // be a CoreIconTextView, not a plain TextView.
                                                                                                    i = R.id.tvIconSave;
                                                                                                    CoreIconTextView saveIconText = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconSave);
                                                                                                    if (saveIconText != null) {
                                                                                                        i = R.id.tvJPDefinition1;
                                                                                                        TextView jpDefinition1Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvJPDefinition1);
                                                                                                        if (jpDefinition1Text != null) {
                                                                                                            i = R.id.tvJPDefinition2;
                                                                                                            TextView jpDefinition2Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvJPDefinition2);
                                                                                                            if (jpDefinition2Text != null) {
                                                                                                                i = R.id.tvJPDefinition3;
                                                                                                                TextView jpDefinition3Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvJPDefinition3);
                                                                                                                if (jpDefinition3Text != null) {
                                                                                                                    // Both the UK and US phonetic symbol texts are
                                                                                                                    // required, while the only player looked up is the
                                                                                                                    // US one.
                                                                                                                    i = R.id.tvPhoneticSymbolUk;
                                                                                                                    TextView phoneticSymbolUkText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneticSymbolUk);
                                                                                                                    if (phoneticSymbolUkText != null) {
                                                                                                                        i = R.id.tvPhoneticSymbolUs;
                                                                                                                        TextView phoneticSymbolUsText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneticSymbolUs);
                                                                                                                        if (phoneticSymbolUsText != null) {
                                                                                                                            i = R.id.tvTWDefinition1;
                                                                                                                            TextView twDefinition1Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvTWDefinition1);
                                                                                                                            if (twDefinition1Text != null) {
                                                                                                                                i = R.id.tvTWDefinition2;
                                                                                                                                TextView twDefinition2Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvTWDefinition2);
                                                                                                                                if (twDefinition2Text != null) {
                                                                                                                                    i = R.id.tvTWDefinition3;
                                                                                                                                    TextView twDefinition3Text = (TextView) ViewBindings.findChildViewById(view, R.id.tvTWDefinition3);
                                                                                                                                    if (twDefinition3Text != null) {
                                                                                                                                        i = R.id.tvText;
                                                                                                                                        TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.tvText);
                                                                                                                                        if (text != null) {
                                                                                                                                            i = R.id.vBar1;
                                                                                                                                            // The vBar ids are checked with no cast, so a view
                                                                                                                                            // of any type satisfies them; like tvFrame1 to
                                                                                                                                            // tvFrame3, they are required but not kept.
                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.vBar1) != null) {
                                                                                                                                                i = R.id.vBar2;
                                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.vBar2) != null) {
                                                                                                                                                    i = R.id.vBar3;
                                                                                                                                                    if (ViewBindings.findChildViewById(view, R.id.vBar3) != null) {
                                                                                                                                                        // Reached only when all 36 lookups returned
                                                                                                                                                        // non-null; the root is cast to FrameLayout here, so
                                                                                                                                                        // a root of another type fails after every child has
                                                                                                                                                        // been found.
                                                                                                                                                        return new HolderItemTextCardBinding((FrameLayout) view, checkBox, backgroundLayout, definitionInfoLayout, enDefinitionLayout, enDefinition1Layout, enDefinition2Layout, enDefinition3Layout, jpDefinitionLayout, twDefinitionLayout, labelsLayout, phoneticSymbolLayout, bottomSpaceLayout, selectMaskLayout, contentLayout, pronounceUsPlayer, cefrTextView, enDefinition1Text, enDefinition2Text, enDefinition3Text, saveIconText, jpDefinition1Text, jpDefinition2Text, jpDefinition3Text, phoneticSymbolUkText, phoneticSymbolUsText, twDefinition1Text, twDefinition2Text, twDefinition3Text, text);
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
        // Reached from any failed lookup with i naming it; getResourceName returns the
        // package:type/entry form, so a missing tvText gives a message ending in id/tvText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the inflater builds no LayoutParams for the root, so its layout_ attributes
     * take effect only through whatever container later receives the view.
     */
    @NonNull
    public static HolderItemTextCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HolderItemTextCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the card root that bind expects;
        // viewGroup, when given, is used only to build the root's LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.holder_item_text_card, viewGroup, false);
        // Passing true calls addView on viewGroup, so callers pass a parent whenever they pass
        // true; the add happens before bind, which reads only the root's descendants.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view returned is the one passed to bind, so callers adding the card to a container add
     * this FrameLayout.
     */
    @Override // v1.BindingRoot
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout root, not llContent or backgroundLayout.
        return rootView;
    }
}
