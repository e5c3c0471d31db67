/*
 * Binds the item_font layout, a RelativeLayout root containing a TextView with ID font_text_item,
 * to a ViewBinding holder. Both inflate overloads inflate the layout and call bind, which looks up
 * that TextView and exposes it as fontTextItem.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fontTextItem;

  private ItemFontBinding(@NonNull RelativeLayout rootView, @NonNull TextView fontTextItem) {
    this.rootView = rootView;
    this.fontTextItem = fontTextItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; it is added to the parent
    // separately below.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and fails with its resource name.
    int id;
    missingId: {
      id = R.id.font_text_item;
      // Yields null when no view with this ID is found under rootView, which leads to the break
      // below.
      TextView fontTextItem = ViewBindings.findChildViewById(rootView, id);
      if (fontTextItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemFontBinding((RelativeLayout) rootView, fontTextItem);
    }
    // Reached only after the break; the readable resource name identifies which view was missing,
    // rather than a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
