/*
 * Gives typed access to the 21 views of the activity_main layout that callers reach by id.
 * Inflating builds the view tree and hands its root to bind. bind fetches each required view
 * beneath that root, checking ids in alphabetical order of name, and calls the private constructor
 * only after every lookup has succeeded. The first null result stops the search and throws, so a
 * binding either holds all 21 views or is never created, and getRoot is the only way to reach the
 * root itself.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Instances come only from bind, called directly or through the inflate overloads, since the
 * constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  /**
   * The lookup for avi casts its result to AVLoadingIndicatorView, so a view with that id but
   * another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final RelativeLayout buttonsHolder;

  @NonNull
  public final RelativeLayout customizeKbLayout;

  @NonNull
  public final TextView customizeKbText;

  @NonNull
  public final RelativeLayout defaultKbLayout;

  @NonNull
  public final TextView defaultKbText;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RelativeLayout enableKbLayout;

  @NonNull
  public final TextView enableKbText;

  @NonNull
  public final RelativeLayout instructionsLayout;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final RelativeLayout loadingHolder;

  @NonNull
  public final ImageView loadingLogoImage;

  @NonNull
  public final ImageView logoHolder;

  @NonNull
  public final LinearLayout mainButtonHolder;

  @NonNull
  public final LinearLayout moreKbHolder;

  @NonNull
  public final RelativeLayout moreKeyboards;

  @NonNull
  public final TextView moreKeyboardsText;

  @NonNull
  public final RelativeLayout nativeAdHolder;

  @NonNull
  public final TextView privacyPolicyText;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull AVLoadingIndicatorView avi,
      @NonNull RelativeLayout buttonsHolder, @NonNull RelativeLayout customizeKbLayout,
      @NonNull TextView customizeKbText, @NonNull RelativeLayout defaultKbLayout,
      @NonNull TextView defaultKbText, @NonNull RelativeLayout empty,
      @NonNull RelativeLayout enableKbLayout, @NonNull TextView enableKbText,
      @NonNull RelativeLayout instructionsLayout, @NonNull TextView instructionsText,
      @NonNull RelativeLayout loadingHolder, @NonNull ImageView loadingLogoImage,
      @NonNull ImageView logoHolder, @NonNull LinearLayout mainButtonHolder,
      @NonNull LinearLayout moreKbHolder, @NonNull RelativeLayout moreKeyboards,
      @NonNull TextView moreKeyboardsText, @NonNull RelativeLayout nativeAdHolder,
      @NonNull TextView privacyPolicyText) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.avi = avi;
    this.buttonsHolder = buttonsHolder;
    this.customizeKbLayout = customizeKbLayout;
    this.customizeKbText = customizeKbText;
    this.defaultKbLayout = defaultKbLayout;
    this.defaultKbText = defaultKbText;
    this.empty = empty;
    this.enableKbLayout = enableKbLayout;
    this.enableKbText = enableKbText;
    this.instructionsLayout = instructionsLayout;
    this.instructionsText = instructionsText;
    this.loadingHolder = loadingHolder;
    this.loadingLogoImage = loadingLogoImage;
    this.logoHolder = logoHolder;
    this.mainButtonHolder = mainButtonHolder;
    this.moreKbHolder = moreKbHolder;
    this.moreKeyboards = moreKeyboards;
    this.moreKeyboardsText = moreKeyboardsText;
    this.nativeAdHolder = nativeAdHolder;
    this.privacyPolicyText = privacyPolicyText;
  }

  /**
   * Returns the layout's top view, the same object bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching happens after inflation but before bind, so the root is already added to parent
    // even if bind then throws; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup so that, after a break, id names the view that was not
    // found. Lookups are independent and run in alphabetical order of id name.
    missingId: {
      id = R.id.adsdkContent;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id; the assignment target fixes the expected type.
      RelativeLayout adsdkContent = ViewBindings.findChildViewById(rootView, id);
      if (adsdkContent == null) {
        break missingId;
      }

      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.buttons_holder;
      RelativeLayout buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }

      id = R.id.customize_kb_layout;
      RelativeLayout customizeKbLayout = ViewBindings.findChildViewById(rootView, id);
      if (customizeKbLayout == null) {
        break missingId;
      }

      id = R.id.customize_kb_text;
      TextView customizeKbText = ViewBindings.findChildViewById(rootView, id);
      if (customizeKbText == null) {
        break missingId;
      }

      id = R.id.default_kb_layout;
      RelativeLayout defaultKbLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultKbLayout == null) {
        break missingId;
      }

      id = R.id.default_kb_text;
      TextView defaultKbText = ViewBindings.findChildViewById(rootView, id);
      if (defaultKbText == null) {
        break missingId;
      }

      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.enable_kb_layout;
      RelativeLayout enableKbLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableKbLayout == null) {
        break missingId;
      }

      id = R.id.enable_kb_text;
      TextView enableKbText = ViewBindings.findChildViewById(rootView, id);
      if (enableKbText == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      RelativeLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.instructions_text;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      // If this is the first absent view, 12 lookups have succeeded and the message names
      // loading_holder; the eight ids after it are never checked.
      id = R.id.loading_holder;
      RelativeLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.loading_logo_image;
      ImageView loadingLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoImage == null) {
        break missingId;
      }

      id = R.id.logo_holder;
      ImageView logoHolder = ViewBindings.findChildViewById(rootView, id);
      if (logoHolder == null) {
        break missingId;
      }

      id = R.id.main_button_holder;
      LinearLayout mainButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonHolder == null) {
        break missingId;
      }

      id = R.id.more_kb_holder;
      LinearLayout moreKbHolder = ViewBindings.findChildViewById(rootView, id);
      if (moreKbHolder == null) {
        break missingId;
      }

      id = R.id.more_keyboards;
      RelativeLayout moreKeyboards = ViewBindings.findChildViewById(rootView, id);
      if (moreKeyboards == null) {
        break missingId;
      }

      id = R.id.more_keyboards_text;
      TextView moreKeyboardsText = ViewBindings.findChildViewById(rootView, id);
      if (moreKeyboardsText == null) {
        break missingId;
      }

      id = R.id.native_ad_holder;
      RelativeLayout nativeAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all 21 lookups, so a root of another
      // type fails with ClassCastException at the very end.
      return new ActivityMainBinding((RelativeLayout) rootView, adsdkContent, avi, buttonsHolder,
          customizeKbLayout, customizeKbText, defaultKbLayout, defaultKbText, empty, enableKbLayout,
          enableKbText, instructionsLayout, instructionsText, loadingHolder, loadingLogoImage,
          logoHolder, mainButtonHolder, moreKbHolder, moreKeyboards, moreKeyboardsText,
          nativeAdHolder, privacyPolicyText);
    }
    // getResourceName converts the stored int id into a package:type/entry string, such as one
    // ending in id/avi when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
