/*
 * Binds the theme-screen layout, whose root is a ConstraintLayout, to fields for two
 * RelativeLayout containers, a nested header binding and a RecyclerView. inflate loads
 * R.layout.activity_theme and passes the root to bind. bind looks up four ids in order and returns
 * a binding only when all of them are present; otherwise it throws, naming the first one missing.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView themeRecyclerView;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull RelativeLayout backButtonLayout,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView themeRecyclerView) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.backButtonLayout = backButtonLayout;
    this.header = header;
    this.themeRecyclerView = themeRecyclerView;
  }

  /**
   * Returns the ConstraintLayout type rather than a plain View, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached. When attachToParent is true it is added to parent
   * afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before theme_recycler_view is searched, so problems inside the header
      // surface first.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.theme_recycler_view;
      RecyclerView themeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout rather than RelativeLayout, so a layout whose
      // root has another class fails at this cast, after all four lookups succeed.
      return new ActivityThemeBinding((ConstraintLayout) rootView, adsdkContent, backButtonLayout,
          headerBinding, themeRecyclerView);
    }
    // getResourceName yields the package:type/name form, so a missing list is reported with a name
    // ending in id/theme_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
