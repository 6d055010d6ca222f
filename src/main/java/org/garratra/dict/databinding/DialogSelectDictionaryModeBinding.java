/*
 * Binds the views of the dialog_select_dictionary_mode layout to typed fields. inflate creates the
 * tree and calls bind. bind looks up each required id in order and either builds the binding
 * through the constructor or throws for the first id it cannot find. Instances hold only the view
 * references.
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

public final class DialogSelectDictionaryModeBinding implements ViewBinding {
  /**
   * Top view; bind's cast requires the layout root to be a FrameLayout.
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
  public final RadioButton rbZhTw;

  @NonNull
  public final TextView tvActionNegative;

  @NonNull
  public final TextView tvActionPositive;

  /**
   * Keeps the given references without checks, so the non-null field contract rests on bind having
   * verified each one.
   */
  public DialogSelectDictionaryModeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NetworkContentView networkContentView,
      @NonNull RadioButton rbEn, @NonNull RadioButton rbJp, @NonNull RadioButton rbZhTw,
      @NonNull TextView tvActionNegative, @NonNull TextView tvActionPositive) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.networkContentView = networkContentView;
    this.rbEn = rbEn;
    this.rbJp = rbJp;
    this.rbZhTw = rbZhTw;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout stored at construction as a plain View.
    return rootView;
  }

  @NonNull
  public static DialogSelectDictionaryModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDictionaryModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, so the returned view is the layout's own root; a given parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_select_dictionary_mode, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDictionaryModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break from any check jumps past the return to the error lines, with id naming the failed
    // lookup.
    missingId: {
      // If rbEn and tvActionPositive are both missing, the search stops at rbEn and only that id
      // is reported.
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

      // Reached only when all the lookups above found a view; the cast throws ClassCastException
      // for a root of another type.
      return new DialogSelectDictionaryModeBinding((FrameLayout) rootView, llContent,
          networkContentView, rbEn, rbJp, rbZhTw, tvActionNegative, tvActionPositive);
    }
    // Resolves the int id to its resource name, so the message reads like package:id/rbJp instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
