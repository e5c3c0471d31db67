/*
 * Binds the layout_item_sound_language_selector layout: a ConstraintLayout root holding an
 * ImageView soundSwitchView and a TextView soundTextView. inflate creates the tree, attaching it
 * to a parent only on request, and passes it to bind. bind looks up the two children in order and
 * constructs the object only when both are found.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class LayoutItemSoundLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView soundSwitchView;

  @NonNull
  public final TextView soundTextView;

  private LayoutItemSoundLanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView soundSwitchView, @NonNull TextView soundTextView) {
    this.rootView = rootView;
    this.soundSwitchView = soundSwitchView;
    this.soundTextView = soundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSoundLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSoundLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the add below.
    View root = inflater.inflate(R.layout.layout_item_sound_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSoundLanguageSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up first; if it is missing, the text view is never searched and the
    // message names sound_switch_view.
    missingId: {
      id = R.id.sound_switch_view;
      ImageView soundSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitchView == null) {
        break missingId;
      }

      id = R.id.sound_text_view;
      TextView soundTextView = ViewBindings.findChildViewById(rootView, id);
      if (soundTextView == null) {
        break missingId;
      }

      // Both children were found; a root other than ConstraintLayout makes this cast throw.
      return new LayoutItemSoundLanguageSelectorBinding((ConstraintLayout) rootView, soundSwitchView,
          soundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
