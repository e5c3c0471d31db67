/*
 * Holds the views of the keyboard_popup_theme_7 layout: a LinearLayout root and one
 * LatinKeyboardBaseView child reached through a public final field. Callers either inflate, which
 * builds the tree and then binds it, or bind a tree they inflated themselves. Both routes go
 * through the same id lookup and failure path.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.LatinKeyboardBaseView;
import com.lantavel.template.R;

public final class KeyboardPopupTheme7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LatinKeyboardBaseView LatinKeyboardBaseView;

  private KeyboardPopupTheme7Binding(@NonNull LinearLayout rootView,
      @NonNull LatinKeyboardBaseView LatinKeyboardBaseView) {
    // Both fields are set once here and never changed, so the binding stays tied to one inflated
    // tree.
    this.rootView = rootView;
    this.LatinKeyboardBaseView = LatinKeyboardBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPopupTheme7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupTheme7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_popup_theme_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupTheme7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.LatinKeyboardBaseView;
      LatinKeyboardBaseView LatinKeyboardBaseView = ViewBindings.findChildViewById(rootView, id);
      if (LatinKeyboardBaseView == null) {
        break missingId;
      }

      return new KeyboardPopupTheme7Binding((LinearLayout) rootView, LatinKeyboardBaseView);
    }
    // Reached only after the lookup fails; getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
