/*
 * Binds the fragment_tab_setting layout, a ScrollView root holding rows, avatar images and text
 * views, and keeps references to most of them for callers. inflate produces the tree and calls
 * bind, which resolves each required id in a fixed sequence. The first id that cannot be found
 * stops the sequence and becomes the name in the NullPointerException. Two required children,
 * llAreaLogin and llVersion, are verified but not kept. The scrollView field is the root itself
 * rather than a child.
 */
package org.garratra.dict.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.garratra.dict.R;

public final class FragmentTabSettingBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; bind casts the inflated view to ScrollView, so the
   * layout's top element must be one.
   */
  public final ScrollView rootView;

  public final ImageView ivAvatar;

  public final ImageView ivAvatarDefault;

  public final LinearLayout llContentLanguage;

  public final LinearLayout llDictionaryMode;

  public final LinearLayout llFaq;

  public final LinearLayout llGuide;

  public final LinearLayout llInvite;

  public final LinearLayout llLogout;

  public final LinearLayout llPrivacyPolicy;

  public final LinearLayout llPromote;

  public final LinearLayout llPromotePortals;

  public final LinearLayout llRating;

  public final LinearLayout llReport;

  public final LinearLayout llUserInfoDefault;

  public final LinearLayout llUserInfoLogin;

  /**
   * Holds the very same object as rootView, since bind assigns it from the cast root instead of a
   * child lookup.
   */
  public final ScrollView scrollView;

  public final TextView tvContentLanguage;

  public final TextView tvDeleteAccount;

  public final TextView tvDictionaryMode;

  public final TextView tvLogin;

  public final TextView tvUserName;

  public final TextView tvVersion;

  /**
   * Typed as a plain View, so the lookup in bind needs no cast and any view class under that id is
   * accepted.
   */
  public final View vDividerLogout;

  /**
   * Assigns each of the twenty-four arguments unchanged, without null checks. Positional order
   * must match the call in bind, and because twelve parameters share the LinearLayout type, a
   * swapped pair still compiles.
   */
  public FragmentTabSettingBinding(ScrollView rootView, ImageView ivAvatar,
      ImageView ivAvatarDefault, LinearLayout llContentLanguage, LinearLayout llDictionaryMode,
      LinearLayout llFaq, LinearLayout llGuide, LinearLayout llInvite, LinearLayout llLogout,
      LinearLayout llPrivacyPolicy, LinearLayout llPromote, LinearLayout llPromotePortals,
      LinearLayout llRating, LinearLayout llReport, LinearLayout llUserInfoDefault,
      LinearLayout llUserInfoLogin, ScrollView scrollView, TextView tvContentLanguage,
      TextView tvDeleteAccount, TextView tvDictionaryMode, TextView tvLogin, TextView tvUserName,
      TextView tvVersion, View vDividerLogout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDefault = ivAvatarDefault;
    this.llContentLanguage = llContentLanguage;
    this.llDictionaryMode = llDictionaryMode;
    this.llFaq = llFaq;
    this.llGuide = llGuide;
    this.llInvite = llInvite;
    this.llLogout = llLogout;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPromote = llPromote;
    this.llPromotePortals = llPromotePortals;
    this.llRating = llRating;
    this.llReport = llReport;
    this.llUserInfoDefault = llUserInfoDefault;
    this.llUserInfoLogin = llUserInfoLogin;
    this.scrollView = scrollView;
    this.tvContentLanguage = tvContentLanguage;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDictionaryMode = tvDictionaryMode;
    this.tvLogin = tvLogin;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.vDividerLogout = vDividerLogout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is created without parent layout params and left detached.
   */
  public static FragmentTabSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTabSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only informs layout params. The
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_setting, parent, false);
    if (attachToParent) {
      // Without this step attachToParent would have no effect, since the inflate call above never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be non-null and contain every required id. Lookups run in the order below and
   * stop at the first miss, so the exception names exactly one id even when several are missing.
   */
  public static FragmentTabSettingBinding bind(View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so breaking out leaves the id of the child that failed.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarDefault;
      ImageView ivAvatarDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDefault == null) {
        break missingId;
      }

      // llAreaLogin must exist, but it is held only in a local and dropped once bind returns.
      id = R.id.llAreaLogin;
      FrameLayout llAreaLogin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAreaLogin == null) {
        break missingId;
      }

      id = R.id.llContentLanguage;
      LinearLayout llContentLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentLanguage == null) {
        break missingId;
      }

      id = R.id.llDictionaryMode;
      LinearLayout llDictionaryMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDictionaryMode == null) {
        break missingId;
      }

      id = R.id.llFaq;
      LinearLayout llFaq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llPromote;
      LinearLayout llPromote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPromote == null) {
        break missingId;
      }

      id = R.id.llPromotePortals;
      LinearLayout llPromotePortals = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPromotePortals == null) {
        break missingId;
      }

      id = R.id.llRating;
      LinearLayout llRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llUserInfoDefault;
      LinearLayout llUserInfoDefault = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoDefault == null) {
        break missingId;
      }

      id = R.id.llUserInfoLogin;
      LinearLayout llUserInfoLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoLogin == null) {
        break missingId;
      }

      // Like llAreaLogin, llVersion is a required check only; tvVersion, looked up later, is what
      // gets kept.
      id = R.id.llVersion;
      LinearLayout llVersion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      // No lookup is needed because the root is the ScrollView; this step cannot fail and does not
      // change id.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvContentLanguage;
      TextView tvContentLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentLanguage == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDictionaryMode;
      TextView tvDictionaryMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDictionaryMode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vDividerLogout;
      // Example: with every earlier child present but vDividerLogout absent, this break leaves id
      // == R.id.vDividerLogout, and the message names that entry.
      View vDividerLogout = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLogout == null) {
        break missingId;
      }

      // rootView and scrollView receive the same object here, once through a fresh cast and once
      // through the earlier local.
      return new FragmentTabSettingBinding((ScrollView) rootView, ivAvatar, ivAvatarDefault,
          llContentLanguage, llDictionaryMode, llFaq, llGuide, llInvite, llLogout, llPrivacyPolicy,
          llPromote, llPromotePortals, llRating, llReport, llUserInfoDefault, llUserInfoLogin,
          scrollView, tvContentLanguage, tvDeleteAccount, tvDictionaryMode, tvLogin, tvUserName,
          tvVersion, vDividerLogout);
    }
    // getResourceName converts the int id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
