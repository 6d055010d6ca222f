/*
 * Wraps the popup_internal_web_options layout and exposes its copy-link and open-in-browser text
 * views and its refresh and share icon views as final fields. inflate builds the view tree and
 * delegates to bind, which checks the four children in order and throws on the first one that is
 * absent. The root must be a LinearLayout for the final cast to succeed.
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

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class PopupInternalWebOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final CoreIconTextView tvIconRefresh;

  @NonNull
  public final CoreIconTextView tvIconShare;

  @NonNull
  public final TextView tvOpenBuiltInBrowser;

  public PopupInternalWebOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyLinkView, @NonNull CoreIconTextView refreshIconView,
      @NonNull CoreIconTextView shareIconView, @NonNull TextView openBrowserView) {
    this.root = rootView;
    this.tvCopyLink = copyLinkView;
    this.tvIconRefresh = refreshIconView;
    this.tvIconShare = shareIconView;
    this.tvOpenBuiltInBrowser = openBrowserView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PopupInternalWebOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInternalWebOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the root's layout params while
    // leaving the attach to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_internal_web_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInternalWebOptionsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // The id variable is reassigned before each lookup, so when a break leaves this block it holds
    // the first child that was not found, e.g. R.id.tvIconShare if both earlier views exist.
    missingId: {
      id = R.id.tvCopyLink;
      TextView copyLinkView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyLinkView == null) {
        break missingId;
      }

      id = R.id.tvIconRefresh;
      CoreIconTextView refreshIconView =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIconView == null) {
        break missingId;
      }

      id = R.id.tvIconShare;
      CoreIconTextView shareIconView =
          (CoreIconTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareIconView == null) {
        break missingId;
      }

      id = R.id.tvOpenBuiltInBrowser;
      TextView openBrowserView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openBrowserView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new PopupInternalWebOptionsBinding((LinearLayout) rootView, copyLinkView,
          refreshIconView, shareIconView, openBrowserView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
