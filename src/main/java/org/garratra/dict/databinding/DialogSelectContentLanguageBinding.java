/*
 * Holds typed references to the views of the dialog_select_content_language layout, filled once
 * per inflated tree. inflate builds the tree and hands it to bind. bind checks each required id in
 * a fixed order and either builds the binding or throws, naming the first absent id. Apart from
 * the stored views, the class keeps no state.
 */
package org.garratra.dict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.garratra.dict.R;
import org.garratra.views.network.NetworkContentView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectContentLanguageBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to FrameLayout, so the layout root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbJp;

  @NonNull
  public final RadioButton rbZhCn;

  @NonNull
  public final RadioButton rbZhTw;

  @NonNull
  public final TextView tvActionNegative;

  @NonNull
  public final TextView tvActionPositive;

  /**
   * Plain assignment with no null checks; bind is the path that guarantees every argument is
   * non-null.
   */
  public DialogSelectContentLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NetworkContentView networkContentView,
      @NonNull RadioButton rbEn, @NonNull RadioButton rbJp, @NonNull RadioButton rbZhCn,
      @NonNull RadioButton rbZhTw, @NonNull TextView tvActionNegative,
      @NonNull TextView tvActionPositive) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.networkContentView = networkContentView;
    this.rbEn = rbEn;
    this.rbJp = rbJp;
    this.rbZhCn = rbZhCn;
    this.rbZhTw = rbZhTw;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectContentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectContentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root for bind; a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_select_content_language, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectContentLanguageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves this block with id set to the lookup that just failed, skipping the
    // constructor call below.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.rbEn;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rbJp;
      RadioButton rbJp = ViewBindings.findChildViewById(rootView, id);
      if (rbJp == null) {
        break missingId;
      }

      id = R.id.rbZhCn;
      RadioButton rbZhCn = ViewBindings.findChildViewById(rootView, id);
      if (rbZhCn == null) {
        break missingId;
      }

      id = R.id.rbZhTw;
      RadioButton rbZhTw = ViewBindings.findChildViewById(rootView, id);
      if (rbZhTw == null) {
        break missingId;
      }

      id = R.id.rgRegisterGender;
      RadioGroup rgRegisterGender = ViewBindings.findChildViewById(rootView, id);
      if (rgRegisterGender == null) {
        break missingId;
      }

      id = R.id.tvActionNegative;
      TextView tvActionNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNegative == null) {
        break missingId;
      }

      id = R.id.tvActionPositive;
      TextView tvActionPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPositive == null) {
        break missingId;
      }

      // Only reached after every lookup in the block succeeded; the cast fails with
      // ClassCastException if the layout root is not a FrameLayout.
      return new DialogSelectContentLanguageBinding((FrameLayout) rootView, llContent,
          networkContentView, rbEn, rbJp, rbZhCn, rbZhTw, tvActionNegative, tvActionPositive);
    }
    // If rbZhTw is absent but the earlier ids are present, id still holds R.id.rbZhTw and the
    // message ends in id/rbZhTw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
