/*
 * Binds the remote announcement dialog layout. inflate loads
 * R.layout.activity_remote_announcement, optionally adds it to a parent and hands the new view to
 * bind. bind searches for seven children in order (btnNegative, btnPositive, cvDialog, ivDefault,
 * ivImg, tvContent, tvTitle) and throws a NullPointerException naming the first one missing. If
 * all are found, it builds an instance whose public fields expose them alongside the
 * RelativeLayout root.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRemoteAnnouncementBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnNegative;

    public final Button btnPositive;

    public final CardView cvDialog;

    public final ImageView ivDefault;

    public final ImageView ivImg;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both parameters.
     * Anything done through this field acts on the whole layout's root.
     */
    public final RelativeLayout llDialogIvImgWrapper;

    public final TextView tvContent;

    public final TextView tvTitle;

    /**
     * Takes nine parameters: the root, two buttons, the card, two images, the wrapper and two
     * TextViews. Same-typed pairs are told apart only by position, for example the first Button
     * becomes btnNegative.
     */
    public ActivityRemoteAnnouncementBinding(RelativeLayout relativeLayout, Button button, Button button2, CardView cardView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.btnNegative = button;
        this.btnPositive = button2;
        this.cvDialog = cardView;
        this.ivDefault = imageView;
        this.ivImg = imageView2;
        this.llDialogIvImgWrapper = relativeLayout2;
        this.tvContent = textView;
        this.tvTitle = textView2;
    }

    public static ActivityRemoteAnnouncementBinding bind(View view) {
        int i = R.id.btnNegative;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnNegative);
        if (button != null) {
            i = R.id.btnPositive;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnPositive);
            if (button2 != null) {
                i = R.id.cvDialog;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvDialog);
                if (cardView != null) {
                    i = R.id.ivDefault;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDefault);
                    if (imageView != null) {
                        i = R.id.ivImg;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImg);
                        if (imageView2 != null) {
                            // The root is cast to RelativeLayout in the middle of the searches,
                            // before tvContent and tvTitle are looked up. A root of another type
                            // throws ClassCastException here, even if those later views are also
                            // missing.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            i = R.id.tvContent;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                            if (textView != null) {
                                i = R.id.tvTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (textView2 != null) {
                                    // relativeLayout appears twice, as the root and as
                                    // llDialogIvImgWrapper, so the constructor receives nine
                                    // arguments from only seven searched views.
                                    return new ActivityRemoteAnnouncementBinding(relativeLayout, button, button2, cardView, imageView, imageView2, relativeLayout, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the last id searched. For example, it is R.id.tvContent when the earlier five
        // views were found but tvContent was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityRemoteAnnouncementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRemoteAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the new view itself reaches bind. viewGroup must be non-null
        // when z is true, since addView is called on it before binding.
        View inflate = layoutInflater.inflate(R.layout.activity_remote_announcement, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
