/*
 * Binds the holder_item_search_auto_completed layout, a LinearLayout root holding two TextViews
 * with ids tvDefinition and tvText. inflate passes its result to bind, which checks both ids in
 * order and throws with the resource name of the first one missing. The root is stored twice, as
 * rootView and rootLayout.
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

public final class HolderItemSearchAutoCompletedBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Set to the same object as rootView by bind.
   */
  public final LinearLayout rootLayout;

  public final TextView tvDefinition;

  public final TextView tvText;

  public HolderItemSearchAutoCompletedBinding(LinearLayout rootView,
      LinearLayout rootLayout, TextView tvDefinition, TextView tvText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvDefinition = tvDefinition;
    this.tvText = tvText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HolderItemSearchAutoCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderItemSearchAutoCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_item_search_auto_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderItemSearchAutoCompletedBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if a TextView is also absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvDefinition;
      TextView tvDefinition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      // Checked after tvDefinition, so if both are absent the error names tvDefinition.
      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new HolderItemSearchAutoCompletedBinding(rootLayout, rootLayout,
          tvDefinition, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
