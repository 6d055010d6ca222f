/*
 * Gives typed access to the required children of R.layout.dialog_telecsope, with a CardView as its
 * root. Both inflate overloads end in bind. bind looks up each required child by ID and stops at
 * the first one it cannot find. Only when every lookup succeeds does it build the binding, whose
 * fields then stay fixed.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.garratra.dict.R;
import org.garratra.views.network.SectionNetworkContentView;

import androidx.viewbinding.ViewBinding;

public final class DialogTelecsopeBinding implements ViewBinding {
    public final ImageView ivBackground;
    public final RecyclerView recyclerView;
    public final SectionNetworkContentView sectionNetworkContentView;
    public final CardView rootView;

    public DialogTelecsopeBinding(CardView rootView, ImageView ivBackground, RecyclerView recyclerView,
            SectionNetworkContentView sectionNetworkContentView) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.recyclerView = recyclerView;
        this.sectionNetworkContentView = sectionNetworkContentView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogTelecsopeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTelecsopeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root gets layout parameters suited
        // to that parent but stays detached. Attaching happens through addView only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_telecsope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTelecsopeBinding bind(View rootView) {
        int id;
        // Each step stores the ID before its lookup. After a break, id still holds the first ID
        // that was not found, and the exception after the block names it.
        missingId: {
            id = R.id.ivBackground;
            ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            // bind fails if llContent is absent, but the binding keeps no reference to it.
            id = R.id.llContent;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sectionNetworkContentView;
            SectionNetworkContentView sectionNetworkContentView =
                    (SectionNetworkContentView) ViewBindings.findChildViewById(rootView, id);
            if (sectionNetworkContentView == null) {
                break missingId;
            }

            // The cast needs a CardView root; any other root type throws ClassCastException here.
            return new DialogTelecsopeBinding((CardView) rootView, ivBackground, recyclerView,
                    sectionNetworkContentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
