/*
 * Wraps input_theme_1, whose root is itself the LatinKeyboardView, so there are no child lookups
 * and both fields hold that one view. The inflate overloads build the tree and hand its root to
 * bind, which rejects null and then casts it.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.LatinKeyboardView;
import com.lantavel.template.R;

public final class InputTheme1Binding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  /**
   * This is the same object as rootView, public here while getRoot returns the private field.
   */
  @NonNull
  public final LatinKeyboardView LatinkeyboardBaseView;

  private InputTheme1Binding(@NonNull LatinKeyboardView rootView,
      @NonNull LatinKeyboardView LatinkeyboardBaseView) {
    this.rootView = rootView;
    this.LatinkeyboardBaseView = LatinkeyboardBaseView;
  }

  @Override
  @NonNull
  public LatinKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the keyboard view, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.input_theme_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTheme1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LatinKeyboardView LatinkeyboardBaseView = (LatinKeyboardView) rootView;

    return new InputTheme1Binding((LatinKeyboardView) rootView, LatinkeyboardBaseView);
  }
}
