/*
 * Wraps the inflated sound-screen layout and keeps direct references to its RelativeLayout root,
 * two RelativeLayout containers, a nested header binding and a RecyclerView. Both inflate
 * overloads inflate R.layout.activity_sound and pass the root to bind. bind looks each required
 * child up by id in a fixed order and either builds the binding or throws, naming the first absent
 * id. Instances come only from bind, so every field is set once and is never null.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class ActivitySoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  @NonNull
  public final RelativeLayout backButtonLayout;

  /**
   * The included header is wrapped in its own binding rather than exposed as a raw View, so its
   * children are reached through that binding.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView soundRecyclerView;

  private ActivitySoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull RelativeLayout backButtonLayout,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView soundRecyclerView) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.backButtonLayout = backButtonLayout;
    this.header = header;
    this.soundRecyclerView = soundRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params. When
   * attachToParent is true the root is added here instead, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by the local it is assigned to, so a view whose id matches but whose
   * class differs fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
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
      // The header is bound as soon as it is found, before sound_recycler_view is looked up.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.sound_recycler_view;
      RecyclerView soundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (soundRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and it runs only after all four
      // lookups have succeeded.
      return new ActivitySoundBinding((RelativeLayout) rootView, adsdkContent, backButtonLayout,
          headerBinding, soundRecyclerView);
    }
    // Only the first missing id is reported, e.g. "Missing required view with ID:
    // com.lantavel.template:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
