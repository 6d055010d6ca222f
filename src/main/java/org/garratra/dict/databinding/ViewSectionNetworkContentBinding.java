/*
 * Binds a network-content section whose FrameLayout root holds login, no-result, progress and
 * retry panels along with their texts, buttons and icon. inflate builds the layout and passes the
 * root to bind. bind checks ten child ids in a fixed order and builds the binding from nine of
 * them. The progress bar must exist but is not kept as a field. Any missing child ends bind with a
 * NullPointerException naming the first missing id.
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

public final class ViewSectionNetworkContentBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout after the child lookups pass, so a different root type
   * fails with ClassCastException.
   */
  public final FrameLayout rootView;

  /**
   * The four panel containers are fields separate from the text and button views inside them.
   */
  public final LinearLayout llLogin;

  public final LinearLayout llNoResult;

  public final LinearLayout llProgress;

  public final LinearLayout llRetry;

  public final TextView tvBtnLogin;

  public final TextView tvBtnRetry;

  public final CoreIconTextView tvIconNoResult;

  public final TextView tvNoResultHint;

  public final TextView tvProgressMsg;

  /**
   * The constructor takes no ProgressBar, so the bar that bind finds is dropped after its presence
   * check.
   */
  public ViewSectionNetworkContentBinding(FrameLayout rootView,
      LinearLayout llLogin, LinearLayout llNoResult,
      LinearLayout llProgress, LinearLayout llRetry,
      TextView tvBtnLogin, TextView tvBtnRetry,
      CoreIconTextView tvIconNoResult, TextView tvNoResultHint,
      TextView tvProgressMsg) {
    this.rootView = rootView;
    this.llLogin = llLogin;
    this.llNoResult = llNoResult;
    this.llProgress = llProgress;
    this.llRetry = llRetry;
    this.tvBtnLogin = tvBtnLogin;
    this.tvBtnRetry = tvBtnRetry;
    this.tvIconNoResult = tvIconNoResult;
    this.tvNoResultHint = tvNoResultHint;
    this.tvProgressMsg = tvProgressMsg;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSectionNetworkContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSectionNetworkContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the inflated root. The explicit addView below
    // does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_section_network_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSectionNetworkContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llLogin;
      LinearLayout llLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llNoResult;
      LinearLayout llNoResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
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

      // The progress bar is required. If it is absent, bind throws with this id, even though the
      // binding never stores the bar.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBtnLogin;
      TextView tvBtnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogin == null) {
        break missingId;
      }

      id = R.id.tvBtnRetry;
      TextView tvBtnRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRetry == null) {
        break missingId;
      }

      id = R.id.tvIconNoResult;
      CoreIconTextView tvIconNoResult = (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconNoResult == null) {
        break missingId;
      }

      id = R.id.tvNoResultHint;
      TextView tvNoResultHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultHint == null) {
        break missingId;
      }

      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The order of the constructor arguments must
      // match the field assignments above.
      return new ViewSectionNetworkContentBinding((FrameLayout) rootView, llLogin, llNoResult,
          llProgress, llRetry, tvBtnLogin, tvBtnRetry, tvIconNoResult, tvNoResultHint, tvProgressMsg);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
