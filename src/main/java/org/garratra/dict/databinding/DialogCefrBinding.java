/*
 * Gives typed references to the views of the dialog_cefr layout, whose root must be a
 * LinearLayout. inflate builds the tree from R.layout.dialog_cefr and passes its root to bind.
 * bind looks up four ids in order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the missing id.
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
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import org.garratra.dict.R;

public final class DialogCefrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCEFRLevel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the views as given; bind ensures each is non-null before calling.
   */
  public DialogCefrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCEFRLevel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tabLayout = tabLayout;
    this.tvCEFRLevel = tvCEFRLevel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCefrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCefrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind casts; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cefr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCefrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A failed lookup breaks out of this block, leaving id at the value that was not found, e.g.
    // R.id.tabLayout if only the tab layout is absent.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCEFRLevel;
      TextView tvCEFRLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCEFRLevel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four found views are kept, llContent included, and the root is cast only after every
      // lookup succeeded.
      return new DialogCefrBinding((LinearLayout) rootView, llContent, tabLayout, tvCEFRLevel,
          viewPager);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
