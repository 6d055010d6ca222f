/*
 * Binds a settings section with a title text and a LinearLayout content container under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind requires both
 * children, checking llContent before tvTitle, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSettingPromotionsPortalBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llContent;

  public final TextView tvTitle;

  public ViewSettingPromotionsPortalBinding(LinearLayout rootView,
      LinearLayout llContent, TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSettingPromotionsPortalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSettingPromotionsPortalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the inflated root. Attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.view_setting_promotions_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSettingPromotionsPortalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both children are found. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ViewSettingPromotionsPortalBinding((LinearLayout) rootView, llContent, tvTitle);
    }
    // id holds whichever lookup failed, because each step assigns id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
