/*
 * Binds one language_recycler_item row: the RelativeLayout root and the TextView langTextItem
 * inside it. inflate creates the row, optionally under a parent and attached to it, then calls
 * bind. bind finds the text view by id and only then builds the object, so both fields are set
 * whenever an instance exists.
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

public final class LanguageRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView langTextItem;

  private LanguageRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView langTextItem) {
    this.rootView = rootView;
    this.langTextItem = langTextItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives root the parent's layout params without adding
    // it; the add below is the only place attachment happens.
    View root = inflater.inflate(R.layout.language_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRecyclerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lang_text_item;
      TextView langTextItem = ViewBindings.findChildViewById(rootView, id);
      if (langTextItem == null) {
        break missingId;
      }

      return new LanguageRecyclerItemBinding((RelativeLayout) rootView, langTextItem);
    }
    // Reached only when the text view is missing; id names it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
