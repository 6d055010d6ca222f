/*
 * Wraps the holder_item_network_state layout so callers get its LinearLayouts as typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which checks every required id
 * in a fixed order and throws on the first one it cannot find. A caller can inflate a fresh
 * layout, or call bind on a view already inflated from this layout.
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

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class HolderItemNetworkStateBinding implements ViewBinding {
  /**
   * When built through bind, this is the view passed to bind, cast to FrameLayout, and getRoot
   * returns it.
   */
  public final FrameLayout rootView;

  public final LinearLayout llBtnRetry;

  public final LinearLayout llProgress;

  public final LinearLayout llRetry;

  public HolderItemNetworkStateBinding(FrameLayout rootView,
      LinearLayout llBtnRetry, LinearLayout llProgress,
      LinearLayout llRetry) {
    this.rootView = rootView;
    this.llBtnRetry = llBtnRetry;
    this.llProgress = llProgress;
    this.llRetry = llRetry;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HolderItemNetworkStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false even when attaching, because LayoutInflater would then return the
   * parent rather than the layout root that bind needs; parent still supplies layout params.
   * Passing true with a null parent fails at addView.
   */
  public static HolderItemNetworkStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_item_network_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderItemNetworkStateBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first absent view
    // in this order.
    missingId: {
      id = R.id.llBtnRetry;
      LinearLayout llBtnRetry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnRetry == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBtnRetry;
      TextView tvBtnRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRetry == null) {
        break missingId;
      }

      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      id = R.id.tvRetryErrorMsg;
      TextView tvRetryErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetryErrorMsg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException. progressBar and
      // the three TextViews must be found for this line to run, though only the LinearLayouts are
      // passed on.
      return new HolderItemNetworkStateBinding((FrameLayout) rootView, llBtnRetry, llProgress,
          llRetry);
    }
    // getResourceName gives the full name, such as package:id/llRetry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
