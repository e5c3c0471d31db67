/*
 * Gives typed access to the views of the activity_language_selection layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up six required views
 * beneath that root in alphabetical order of id name and wraps the header view in a
 * HeaderLayoutBinding. Only then does it call the private constructor. The first lookup that
 * returns null ends the search with a NullPointerException naming that id, so a caller gets either
 * every field filled or no binding at all.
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

/**
 * Fields are final and set once by the constructor, so an instance refers to the same view objects
 * for its whole life.
 */
public final class ActivityLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  @NonNull
  public final RelativeLayout saveLanguages;

  @NonNull
  public final TextView saveLanguagesText;

  private ActivityLanguageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull RelativeLayout backButtonLayout,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView languagesRecyclerView,
      @NonNull RelativeLayout saveLanguages, @NonNull TextView saveLanguagesText) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.backButtonLayout = backButtonLayout;
    this.header = header;
    this.languagesRecyclerView = languagesRecyclerView;
    this.saveLanguages = saveLanguages;
    this.saveLanguagesText = saveLanguagesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, and
    // the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params of that parent's kind, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    if (attachToParent) {
      // parent is used without a check, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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
      // The header view is bound as a nested layout before the recycler view lookup runs.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.languages_recycler_view;
      RecyclerView languagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_languages;
      RelativeLayout saveLanguages = ViewBindings.findChildViewById(rootView, id);
      if (saveLanguages == null) {
        break missingId;
      }

      id = R.id.save_languages_text;
      TextView saveLanguagesText = ViewBindings.findChildViewById(rootView, id);
      if (saveLanguagesText == null) {
        break missingId;
      }

      return new ActivityLanguageSelectionBinding((RelativeLayout) rootView, adsdkContent,
          backButtonLayout, binding_header, languagesRecyclerView, saveLanguages, saveLanguagesText);
    }
    // id still holds the lookup that failed, for example save_languages_text if the other five
    // were found, and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
