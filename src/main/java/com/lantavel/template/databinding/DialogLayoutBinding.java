/*
 * Binds the dialog layout, a LinearLayout root holding a Button and two TextViews, to public final
 * fields. inflate loads R.layout.dialog_layout and passes the root to bind. bind finds
 * dialog_button, dialog_text and dialog_text_caption in that order and throws, naming the first
 * one absent.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTextCaption;

  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogButton,
      @NonNull TextView dialogText, @NonNull TextView dialogTextCaption) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogText = dialogText;
    this.dialogTextCaption = dialogTextCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added to parent here, so
   * parent must not be null.
   */
  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Unlike the screen bindings, no header or ad container is required here, only these three
    // views.
    missingId: {
      id = R.id.dialog_button;
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_text_caption;
      TextView dialogTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextCaption == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a LinearLayout, and it runs only once all
      // three views have been found.
      return new DialogLayoutBinding((LinearLayout) rootView, dialogButton, dialogText,
          dialogTextCaption);
    }
    // The name comes back as package:type/name, so a missing caption is reported with a name
    // ending in id/dialog_text_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
