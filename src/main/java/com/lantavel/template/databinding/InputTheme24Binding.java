/*
 * Binds the input_theme_24 layout, whose root is a LatinKeyboardView, to a ViewBinding holder.
 * Both inflate overloads inflate the layout and call bind, so rootView and LatinkeyboardBaseView
 * end up holding the same view object.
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

public final class InputTheme24Binding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  @NonNull
  public final LatinKeyboardView LatinkeyboardBaseView;

  private InputTheme24Binding(@NonNull LatinKeyboardView rootView,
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
  public static InputTheme24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTheme24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.input_theme_24, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTheme24Binding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a LatinKeyboardView.
    LatinKeyboardView LatinkeyboardBaseView = (LatinKeyboardView) rootView;

    return new InputTheme24Binding((LatinKeyboardView) rootView, LatinkeyboardBaseView);
  }
}
