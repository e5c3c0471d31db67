/*
 * Gives typed access to the two buttons and the text view of the dialog_layout_yn layout, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also wrap a tree that was inflated elsewhere. It finds each child by id
 * and throws on the first one that is absent. Every field is final and is set once in the private
 * constructor.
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

public final class DialogLayoutYnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonNo;

  @NonNull
  public final Button dialogButtonYes;

  @NonNull
  public final TextView dialogText;

  private DialogLayoutYnBinding(@NonNull LinearLayout rootView, @NonNull Button dialogButtonNo,
      @NonNull Button dialogButtonYes, @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.dialogButtonNo = dialogButtonNo;
    this.dialogButtonYes = dialogButtonYes;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutYnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutYnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because otherwise the inflater would return the parent, and bind
    // needs the new root. parent only supplies layout params, and passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_layout_yn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutYnBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Lookups run in the order no, yes, text. The first null breaks out of this block, so only
    // that id appears in the exception even if several children are missing.
    missingId: {
      id = R.id.dialog_button_no;
      Button dialogButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNo == null) {
        break missingId;
      }

      id = R.id.dialog_button_yes;
      Button dialogButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonYes == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, which is checked
      // only after all three children have been found.
      return new DialogLayoutYnBinding((LinearLayout) rootView, dialogButtonNo, dialogButtonYes,
          dialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
