/*
 * Binds the input_trans layout, whose root is a LatinKeyboardView, to a ViewBinding holder. Both
 * inflate overloads inflate the layout and call bind, so rootView and keyboardView end up holding
 * the same view object.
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

public final class InputTransBinding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  @NonNull
  public final LatinKeyboardView keyboardView;

  private InputTransBinding(@NonNull LatinKeyboardView rootView,
      @NonNull LatinKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public LatinKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.input_trans, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTransBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a LatinKeyboardView.
    LatinKeyboardView keyboardView = (LatinKeyboardView) rootView;

    return new InputTransBinding((LatinKeyboardView) rootView, keyboardView);
  }
}
