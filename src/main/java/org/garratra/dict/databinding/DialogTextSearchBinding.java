/*
 * Gives typed access to the children of R.layout.dialog_text_search that the dialog uses: content
 * and explanation containers, a network content view, a pronunciation player, phonetic-symbol
 * texts, icons and a scroll view. Both inflate overloads end in bind. bind checks every required
 * ID in order, throws on the first miss, and otherwise passes the found views to the constructor
 * in positional order.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;
import org.garratra.mvvm.view.text.TextPlayer;
import org.garratra.views.network.NetworkContentView;
import org.garratra.views.textview.CefrTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.dialog_text_search with a FrameLayout root. The constructor takes views
 * under their ID names and stores them in renamed fields. For example, the view of R.id.tvIconCollect
 * goes into collectIcon and that of R.id.svSearchWord into searchWordScrollView.
 */
public final class DialogTextSearchBinding implements ViewBinding {
    public final ConstraintLayout clContent;
    public final CefrTextView cefrText;
    public final CoreIconTextView collectIcon;
    public final LinearLayout explainsLayout;
    public final NetworkContentView networkContentView;
    public final TextPlayer pronounceUsPlayer;
    public final TextView phoneticSymbolUkText;
    public final TextView phoneticSymbolUsText;
    /**
     * rootLayout holds the child found under R.id.llRoot. It is a separate field from rootView,
     * which is the view handed to bind and the value getRoot returns.
     */
    public final FrameLayout rootLayout;
    public final CoreIconTextView tvIconSearch;
    public final ScrollView searchWordScrollView;
    public final TextView tvText;
    public final FrameLayout rootView;

    /**
     * Parameters follow the alphabetical order of their IDs, not the field declaration order.
     * Three of them are plain TextView, so swapping two of those compiles and silently misbinds.
     */
    public DialogTextSearchBinding(FrameLayout rootView, ConstraintLayout clContent, LinearLayout llExplains,
            FrameLayout llRoot, NetworkContentView networkContentView,
            TextPlayer playerPronounceUs, ScrollView svSearchWord, CefrTextView tvCefr,
            CoreIconTextView tvIconCollect, CoreIconTextView tvIconSearch,
            TextView tvPhoneticSymbolUk, TextView tvPhoneticSymbolUs, TextView tvText) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.explainsLayout = llExplains;
        this.rootLayout = llRoot;
        this.networkContentView = networkContentView;
        this.pronounceUsPlayer = playerPronounceUs;
        this.searchWordScrollView = svSearchWord;
        this.cefrText = tvCefr;
        this.collectIcon = tvIconCollect;
        this.tvIconSearch = tvIconSearch;
        this.phoneticSymbolUkText = tvPhoneticSymbolUk;
        this.phoneticSymbolUsText = tvPhoneticSymbolUs;
        this.tvText = tvText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogTextSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTextSearchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A parent only supplies layout parameters unless
        // attachToParent asks for the explicit addView below, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_text_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTextSearchBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after any break it holds the ID that was missing and
        // the exception reports that one. When several are missing, the first in this order wins.
        missingId: {
            // clButton, fbLabels and fblPhoneticSymbol are presence checks only: bind fails
            // without them, but the binding keeps none of them.
            id = R.id.clButton;
            ConstraintLayout clButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clButton == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.fbLabels;
            FlexboxLayout fbLabels = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (fbLabels == null) {
                break missingId;
            }

            id = R.id.fblPhoneticSymbol;
            FlexboxLayout fblPhoneticSymbol = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (fblPhoneticSymbol == null) {
                break missingId;
            }

            id = R.id.llExplains;
            LinearLayout llExplains = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llExplains == null) {
                break missingId;
            }

            id = R.id.llRoot;
            FrameLayout llRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.networkContentView;
            NetworkContentView networkContentView =
                    (NetworkContentView) ViewBindings.findChildViewById(rootView, id);
            if (networkContentView == null) {
                break missingId;
            }

            // The cast ties R.id.playerPronounceUs to TextPlayer. A view of another class under
            // that ID fails with ClassCastException rather than the missing-view error.
            id = R.id.playerPronounceUs;
            TextPlayer playerPronounceUs = (TextPlayer) ViewBindings.findChildViewById(rootView, id);
            if (playerPronounceUs == null) {
                break missingId;
            }

            id = R.id.svSearchWord;
            ScrollView svSearchWord = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svSearchWord == null) {
                break missingId;
            }

            id = R.id.tvCefr;
            CefrTextView tvCefr = (CefrTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCefr == null) {
                break missingId;
            }

            id = R.id.tvIconCollect;
            CoreIconTextView tvIconCollect = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconCollect == null) {
                break missingId;
            }

            id = R.id.tvIconSearch;
            CoreIconTextView tvIconSearch = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconSearch == null) {
                break missingId;
            }

            id = R.id.tvPhoneticSymbolUk;
            TextView tvPhoneticSymbolUk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneticSymbolUk == null) {
                break missingId;
            }

            id = R.id.tvPhoneticSymbolUs;
            TextView tvPhoneticSymbolUs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneticSymbolUs == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The argument order follows the constructor's parameters. The root cast needs a
            // FrameLayout root.
            return new DialogTextSearchBinding((FrameLayout) rootView, clContent, llExplains, llRoot,
                    networkContentView, playerPronounceUs, svSearchWord, tvCefr, tvIconCollect, tvIconSearch,
                    tvPhoneticSymbolUk, tvPhoneticSymbolUs, tvText);
        }
        // getResourceName returns the package-qualified name of the missing ID, which becomes part
        // of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
