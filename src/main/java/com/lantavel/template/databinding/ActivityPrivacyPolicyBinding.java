/*
 * Gives typed access to the five views of the activity_privacy_policy layout. Inflating builds the
 * view tree and hands its root to bind. bind looks up the three TextViews, the ProgressBar and its
 * RelativeLayout holder in alphabetical order of id name, then builds the binding. The first
 * absent view aborts with a NullPointerException naming its id.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ppBodyTv;

  @NonNull
  public final TextView ppLinkTv;

  @NonNull
  public final TextView ppTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarHolder;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ppBodyTv, @NonNull TextView ppLinkTv, @NonNull TextView ppTitleTv,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarHolder) {
    this.rootView = rootView;
    this.ppBodyTv = ppBodyTv;
    this.ppLinkTv = ppLinkTv;
    this.ppTitleTv = ppTitleTv;
    this.progressBar = progressBar;
    this.progressBarHolder = progressBarHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, when asked for, is done by hand with parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides the error: if pp_link_tv and progress_bar are both absent, only
    // pp_link_tv is reported, since the search stops at the second lookup.
    missingId: {
      id = R.id.pp_body_tv;
      TextView ppBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (ppBodyTv == null) {
        break missingId;
      }

      id = R.id.pp_link_tv;
      TextView ppLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (ppLinkTv == null) {
        break missingId;
      }

      id = R.id.pp_title_tv;
      TextView ppTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ppTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_holder;
      RelativeLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; rootView must also be a RelativeLayout
      // for the cast to pass.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, ppBodyTv, ppLinkTv,
          ppTitleTv, progressBar, progressBarHolder);
    }
    // id still holds the failed lookup, which getResourceName turns into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
