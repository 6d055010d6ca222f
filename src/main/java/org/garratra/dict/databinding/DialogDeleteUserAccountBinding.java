/*
 * Binds the dialog_delete_user_account layout to typed fields for a confirm button, four check
 * boxes, a cancel view and the fourth item's text. inflate builds the tree, optionally adds it to
 * a parent, and hands the root to bind. bind checks seventeen children by id in a fixed order
 * inside a labeled block, and the first null exits with id naming that view. Most of these views
 * are required to exist but are not kept, so changing the layout can make bind fail even for views
 * this class never exposes. The root must be a ConstraintLayout.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midalia.core.view.textview.CoreIconTextView;

import org.garratra.dict.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteUserAccountBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnConfirmDeleteAccount;

  /**
   * Holds the view with id checkBox1; secondCheckBox through fourthCheckBox likewise hold
   * checkBox2 to checkBox4.
   */
  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final CheckBox thirdCheckBox;

  public final CheckBox fourthCheckBox;

  public final CoreIconTextView tvCancel;

  /**
   * Holds the view with id tvItemContent4, the only item text the binding exposes.
   */
  public final TextView tvItemContent4;

  public DialogDeleteUserAccountBinding(ConstraintLayout rootView,
      AppCompatButton confirmButton, CheckBox firstCheckBox,
      CheckBox secondCheckBox, CheckBox thirdCheckBox,
      CheckBox fourthCheckBox, CoreIconTextView cancelButton,
      TextView fourthItemContent) {
    this.rootView = rootView;
    this.btnConfirmDeleteAccount = confirmButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.tvCancel = cancelButton;
    this.tvItemContent4 = fourthItemContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDeleteUserAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteUserAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_delete_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteUserAccountBinding bind(View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Before each lookup, id is set so that a break always leaves it naming the child that
    // returned null.
    missingId: {
      id = R.id.btnConfirmDeleteAccount;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      // clItem1 to clItem4, clTop and llBottom are only checked for presence: bind throws if any
      // is missing, but none is stored.
      id = R.id.clItem1;
      ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.clItem2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.clItem3;
      ConstraintLayout clItem3 = ViewBindings.findChildViewById(rootView, id);
      if (clItem3 == null) {
        break missingId;
      }

      id = R.id.clItem4;
      ConstraintLayout clItem4 = ViewBindings.findChildViewById(rootView, id);
      if (clItem4 == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown once the eleven earlier lookups succeed, before tvCancel is
      // checked, and the missing-view message is not reached.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      CoreIconTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // tvDescription, tvItem1Hint and tvItemContent1 to tvItemContent3 are also required but not
      // kept in the binding.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvItem1Hint;
      TextView tvItem1Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Hint == null) {
        break missingId;
      }

      id = R.id.tvItemContent1;
      TextView tvItemContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent1 == null) {
        break missingId;
      }

      id = R.id.tvItemContent2;
      TextView tvItemContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent2 == null) {
        break missingId;
      }

      id = R.id.tvItemContent3;
      TextView tvItemContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent3 == null) {
        break missingId;
      }

      id = R.id.tvItemContent4;
      TextView fourthItemContent = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemContent == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: root, confirm button, the four check boxes
      // in id order, cancel view, then the fourth item's text.
      return new DialogDeleteUserAccountBinding(rootView2, confirmButton,
          firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, cancelButton,
          fourthItemContent);
    }
    // For example, if clTop is absent, the five check-box and button lookups and clItem1 to
    // clItem4 pass, id stops at R.id.clTop, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
