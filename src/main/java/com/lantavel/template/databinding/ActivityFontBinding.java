/*
 * Gives typed final fields for the activity_font layout's views: five plain children plus the
 * included header, bound through HeaderLayoutBinding. inflate creates the view tree and passes it
 * to bind. bind resolves the children in a fixed order and throws for the first id it cannot find.
 * The layout root must be a RelativeLayout.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final RecyclerView fontRecyclerView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RelativeLayout saveFont;

  @NonNull
  public final TextView saveFontText;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded.
   */
  private ActivityFontBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull RelativeLayout backButtonLayout,
      @NonNull RecyclerView fontRecyclerView, @NonNull HeaderLayoutBinding header,
      @NonNull RelativeLayout saveFont, @NonNull TextView saveFontText) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.backButtonLayout = backButtonLayout;
    this.fontRecyclerView = fontRecyclerView;
    this.header = header;
    this.saveFont = saveFont;
    this.saveFontText = saveFontText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested, the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that failed.
    int id;
    missingId: {
      // Each lookup sets id first, so a null result breaks out with the failing id still stored.
      id = R.id.adsdkContent;
      RelativeLayout adsdkContent = ViewBindings.findChildViewById(rootView, id);
      if (adsdkContent == null) {
        break missingId;
      }

      id = R.id.back_button_layout;
      RelativeLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.font_recycler_view;
      RecyclerView fontRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontRecyclerView == null) {
        break missingId;
      }

      // The header is found as a plain View and then wrapped by HeaderLayoutBinding.bind.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.save_font;
      RelativeLayout saveFont = ViewBindings.findChildViewById(rootView, id);
      if (saveFont == null) {
        break missingId;
      }

      id = R.id.save_font_text;
      TextView saveFontText = ViewBindings.findChildViewById(rootView, id);
      if (saveFontText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityFontBinding((RelativeLayout) rootView, adsdkContent, backButtonLayout,
          fontRecyclerView, binding_header, saveFont, saveFontText);
    }
    // The message carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
