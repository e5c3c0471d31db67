/*
 * Wraps one inflated theme button item layout, a ConstraintLayout holding three ImageViews, and
 * exposes those children as fields. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or they call bind on a view they already inflated. bind looks
 * up each child by id and fails fast if any is absent.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class LayoutItemThemeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView themeButtonImage;

  @NonNull
  public final ImageView themeButtonSelector;

  @NonNull
  public final ImageView themeRewardVideo;

  private LayoutItemThemeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView themeButtonImage, @NonNull ImageView themeButtonSelector,
      @NonNull ImageView themeRewardVideo) {
    this.rootView = rootView;
    this.themeButtonImage = themeButtonImage;
    this.themeButtonSelector = themeButtonSelector;
    this.themeRewardVideo = themeRewardVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemThemeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThemeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, because inflating with true
    // would return the parent rather than the item root that bind needs.
    View root = inflater.inflate(R.layout.layout_item_theme_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThemeButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a lookup fails and breaks out of
    // this block, id names the first missing view for the error message below.
    missingId: {
      id = R.id.theme_button_image;
      ImageView themeButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (themeButtonImage == null) {
        break missingId;
      }

      id = R.id.theme_button_selector;
      ImageView themeButtonSelector = ViewBindings.findChildViewById(rootView, id);
      if (themeButtonSelector == null) {
        break missingId;
      }

      id = R.id.theme_reward_video;
      ImageView themeRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (themeRewardVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new LayoutItemThemeButtonBinding((ConstraintLayout) rootView, themeButtonImage,
          themeButtonSelector, themeRewardVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
