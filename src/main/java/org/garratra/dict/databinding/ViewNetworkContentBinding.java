/*
 * Binds the view_network_content layout, whose FrameLayout root holds four LinearLayout panels for
 * login, no-result, progress and retry, together with their buttons, icon and messages. inflate
 * produces the tree and forwards it to bind. bind walks ten required IDs and either returns the
 * filled holder or throws naming the first absent one. The holder only keeps references; which
 * panel is shown is decided by whatever code uses these fields.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewNetworkContentBinding implements ViewBinding {
    /**
     * The FrameLayout root the four panels sit in; bind casts the passed view to this type.
     */
    public final FrameLayout rootView;
    public final LinearLayout loginLayout;
    public final TextView loginButton;
    public final LinearLayout noResultLayout;
    public final TextView noResultHint;
    public final CoreIconTextView noResultIcon;
    public final LinearLayout progressLayout;
    /**
     * Message text inside the progress panel. The progressBar itself is required by bind but kept
     * in no field.
     */
    public final TextView progressMsg;
    public final LinearLayout retryLayout;
    public final TextView retryButton;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Parameters come in type groups: four panels, then login button, retry button, no-result
     * icon, no-result hint and progress message. Several share a type, so a call with arguments in
     * another order still compiles but wires the wrong views.
     */
    public ViewNetworkContentBinding(FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, CoreIconTextView coreIconTextView, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.loginLayout = linearLayout;
        this.noResultLayout = linearLayout2;
        this.progressLayout = linearLayout3;
        this.retryLayout = linearLayout4;
        this.loginButton = textView;
        this.retryButton = textView2;
        this.noResultIcon = coreIconTextView;
        this.noResultHint = textView3;
        this.progressMsg = textView4;
    }

    /**
     * Each ID is stored in i immediately before its lookup, so the exception names the first
     * missing child in this sequence: llLogin, llNoResult, llProgress, llRetry, progressBar,
     * tvBtnLogin, tvBtnRetry, tvIconNoResult, tvNoResultHint, tvProgressMsg.
     */
    public static ViewNetworkContentBinding bind(View view) {
        int i = R.id.llLogin;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLogin);
        if (linearLayout != null) {
            i = R.id.llNoResult;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNoResult);
            if (linearLayout2 != null) {
                i = R.id.llProgress;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llProgress);
                if (linearLayout3 != null) {
                    i = R.id.llRetry;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRetry);
                    if (linearLayout4 != null) {
                        i = R.id.progressBar;
                        // progressBar only has to exist. Its reference is dropped after this check
                        // and is not reachable through the binding.
                        if (((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar)) != null) {
                            i = R.id.tvBtnLogin;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBtnLogin);
                            if (textView != null) {
                                i = R.id.tvBtnRetry;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBtnRetry);
                                if (textView2 != null) {
                                    i = R.id.tvIconNoResult;
                                    CoreIconTextView coreIconTextView = (CoreIconTextView) ViewBindings.findChildViewById(view, R.id.tvIconNoResult);
                                    if (coreIconTextView != null) {
                                        i = R.id.tvNoResultHint;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoResultHint);
                                        if (textView3 != null) {
                                            i = R.id.tvProgressMsg;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvProgressMsg);
                                            if (textView4 != null) {
                                                // The root is cast only here, after all ten lookups
                                                // succeed, so a wrong root type surfaces as
                                                // ClassCastException only when every child is
                                                // present.
                                                return new ViewNetworkContentBinding((FrameLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, coreIconTextView, textView3, textView4);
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
        // For example, if tvBtnRetry is absent, the chain stops with i equal to R.id.tvBtnRetry,
        // and getResourceName expands it to the full package:id name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewNetworkContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to viewGroup when z is true; viewGroup must
     * then be non-null.
     */
    public static ViewNetworkContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_network_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
