/*
 * Binds the vibration-screen layout to direct references: a RelativeLayout root, an ad container,
 * a back button with its layout, and five options. The options are vibration_1 to vibration_4 and
 * vibration_off, each given as a RelativeLayout container, an ImageView switch and a TextView
 * label. inflate loads R.layout.activity_vibration and passes the root to bind, which checks
 * eighteen ids in a fixed order. A binding is built only when all eighteen are found; the first
 * absent id ends the search and is named in a NullPointerException.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class ActivityVibrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  /**
   * Unlike the other screen bindings in this package, the back button image itself is bound here
   * as well as its layout.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout backButtonLayout;

  /**
   * Each option is a group of three fields sharing a number: the container, its switch image and
   * its label. bind requires all three separately.
   */
  @NonNull
  public final RelativeLayout vibration1;

  @NonNull
  public final ImageView vibration1Switch;

  @NonNull
  public final TextView vibration1Text;

  @NonNull
  public final RelativeLayout vibration2;

  @NonNull
  public final ImageView vibration2Switch;

  @NonNull
  public final TextView vibration2Text;

  @NonNull
  public final RelativeLayout vibration3;

  @NonNull
  public final ImageView vibration3Switch;

  @NonNull
  public final TextView vibration3Text;

  @NonNull
  public final RelativeLayout vibration4;

  @NonNull
  public final ImageView vibration4Switch;

  @NonNull
  public final TextView vibration4Text;

  /**
   * The off option follows the same three-field pattern as the numbered ones.
   */
  @NonNull
  public final RelativeLayout vibrationOff;

  @NonNull
  public final ImageView vibrationOffSwitch;

  @NonNull
  public final TextView vibrationOffText;

  /**
   * Only bind calls this, and it passes only views it has already checked, so no field is ever
   * null. Arguments are positional and several share a type, so their order must match the field
   * list.
   */
  private ActivityVibrationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull ImageView backButton,
      @NonNull RelativeLayout backButtonLayout, @NonNull RelativeLayout vibration1,
      @NonNull ImageView vibration1Switch, @NonNull TextView vibration1Text,
      @NonNull RelativeLayout vibration2, @NonNull ImageView vibration2Switch,
      @NonNull TextView vibration2Text, @NonNull RelativeLayout vibration3,
      @NonNull ImageView vibration3Switch, @NonNull TextView vibration3Text,
      @NonNull RelativeLayout vibration4, @NonNull ImageView vibration4Switch,
      @NonNull TextView vibration4Text, @NonNull RelativeLayout vibrationOff,
      @NonNull ImageView vibrationOffSwitch, @NonNull TextView vibrationOffText) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.backButton = backButton;
    this.backButtonLayout = backButtonLayout;
    this.vibration1 = vibration1;
    this.vibration1Switch = vibration1Switch;
    this.vibration1Text = vibration1Text;
    this.vibration2 = vibration2;
    this.vibration2Switch = vibration2Switch;
    this.vibration2Text = vibration2Text;
    this.vibration3 = vibration3;
    this.vibration3Switch = vibration3Switch;
    this.vibration3Text = vibration3Text;
    this.vibration4 = vibration4;
    this.vibration4Switch = vibration4Switch;
    this.vibration4Text = vibration4Text;
    this.vibrationOff = vibrationOff;
    this.vibrationOffSwitch = vibrationOffSwitch;
    this.vibrationOffText = vibrationOffText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. Attaching happens through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by id. The declared type of the local sets
   * the cast, so an id on a view of the wrong class gives ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public static ActivityVibrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adsdkContent;
      RelativeLayout adsdkContent = ViewBindings.findChildViewById(rootView, id);
      if (adsdkContent == null) {
        break missingId;
      }

      // back_button is checked before back_button_layout, so when both are absent only back_button
      // is named.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_layout;
      RelativeLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      // Each option is checked as container, then switch, then text, before moving to the next
      // option. So a missing vibration_1_text is reported ahead of a missing vibration_2.
      id = R.id.vibration_1;
      RelativeLayout vibration1 = ViewBindings.findChildViewById(rootView, id);
      if (vibration1 == null) {
        break missingId;
      }

      id = R.id.vibration_1_switch;
      ImageView vibration1Switch = ViewBindings.findChildViewById(rootView, id);
      if (vibration1Switch == null) {
        break missingId;
      }

      id = R.id.vibration_1_text;
      TextView vibration1Text = ViewBindings.findChildViewById(rootView, id);
      if (vibration1Text == null) {
        break missingId;
      }

      id = R.id.vibration_2;
      RelativeLayout vibration2 = ViewBindings.findChildViewById(rootView, id);
      if (vibration2 == null) {
        break missingId;
      }

      id = R.id.vibration_2_switch;
      ImageView vibration2Switch = ViewBindings.findChildViewById(rootView, id);
      if (vibration2Switch == null) {
        break missingId;
      }

      id = R.id.vibration_2_text;
      TextView vibration2Text = ViewBindings.findChildViewById(rootView, id);
      if (vibration2Text == null) {
        break missingId;
      }

      id = R.id.vibration_3;
      RelativeLayout vibration3 = ViewBindings.findChildViewById(rootView, id);
      if (vibration3 == null) {
        break missingId;
      }

      id = R.id.vibration_3_switch;
      ImageView vibration3Switch = ViewBindings.findChildViewById(rootView, id);
      if (vibration3Switch == null) {
        break missingId;
      }

      id = R.id.vibration_3_text;
      TextView vibration3Text = ViewBindings.findChildViewById(rootView, id);
      if (vibration3Text == null) {
        break missingId;
      }

      id = R.id.vibration_4;
      RelativeLayout vibration4 = ViewBindings.findChildViewById(rootView, id);
      if (vibration4 == null) {
        break missingId;
      }

      id = R.id.vibration_4_switch;
      ImageView vibration4Switch = ViewBindings.findChildViewById(rootView, id);
      if (vibration4Switch == null) {
        break missingId;
      }

      id = R.id.vibration_4_text;
      TextView vibration4Text = ViewBindings.findChildViewById(rootView, id);
      if (vibration4Text == null) {
        break missingId;
      }

      // vibration_off is checked last, after all four numbered options.
      id = R.id.vibration_off;
      RelativeLayout vibrationOff = ViewBindings.findChildViewById(rootView, id);
      if (vibrationOff == null) {
        break missingId;
      }

      id = R.id.vibration_off_switch;
      ImageView vibrationOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationOffSwitch == null) {
        break missingId;
      }

      id = R.id.vibration_off_text;
      TextView vibrationOffText = ViewBindings.findChildViewById(rootView, id);
      if (vibrationOffText == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups have succeeded; the cast assumes a RelativeLayout
      // root.
      return new ActivityVibrationBinding((RelativeLayout) rootView, adsdkContent, backButton,
          backButtonLayout, vibration1, vibration1Switch, vibration1Text, vibration2,
          vibration2Switch, vibration2Text, vibration3, vibration3Switch, vibration3Text,
          vibration4, vibration4Switch, vibration4Text, vibrationOff, vibrationOffSwitch,
          vibrationOffText);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.lantavel.template:id/vibration_off_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
