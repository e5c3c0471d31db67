/*
 * Gives typed access to the 21 views of the activity_main_settings layout, one of them a header
 * wrapped in its own HeaderLayoutBinding. Inflating produces the view tree and hands its root to
 * bind. bind fetches each view beneath that root in alphabetical order of id name and builds the
 * binding through the private constructor once every lookup has returned a view. The first lookup
 * that finds nothing stops the sequence and throws a NullPointerException naming that id, so a
 * binding is never created with some fields unset.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

/**
 * The 21 public fields and rootView are final and filled once, so the binding refers to one fixed
 * view tree.
 */
public final class ActivityMainSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final RelativeLayout btnCustomize;

  @NonNull
  public final ImageView btnCustomizeIc;

  @NonNull
  public final TextView btnCustomizeText;

  @NonNull
  public final RelativeLayout btnHotKeys;

  @NonNull
  public final TextView btnHotKeysText;

  @NonNull
  public final RelativeLayout btnLanguage;

  @NonNull
  public final TextView btnLanguageText;

  @NonNull
  public final RelativeLayout btnSetKeyboard;

  @NonNull
  public final ImageView btnSetKeyboardIc;

  @NonNull
  public final TextView btnSetKeyboardText;

  @NonNull
  public final RelativeLayout btnSound;

  @NonNull
  public final TextView btnSoundText;

  @NonNull
  public final RelativeLayout btnVibration;

  @NonNull
  public final TextView btnVibrationText;

  /**
   * Holds the nested binding that bind made from the header view, not the header view itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout languageAndHotKeys;

  @NonNull
  public final ImageView newContentIcon;

  @NonNull
  public final LinearLayout soundAndVibration;

  /**
   * The only EditText among the fields; its lookup casts to EditText, so a view with this id but
   * another class fails with ClassCastException.
   */
  @NonNull
  public final EditText testEditText;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ActivityMainSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull RelativeLayout backButtonLayout,
      @NonNull RelativeLayout btnCustomize, @NonNull ImageView btnCustomizeIc,
      @NonNull TextView btnCustomizeText, @NonNull RelativeLayout btnHotKeys,
      @NonNull TextView btnHotKeysText, @NonNull RelativeLayout btnLanguage,
      @NonNull TextView btnLanguageText, @NonNull RelativeLayout btnSetKeyboard,
      @NonNull ImageView btnSetKeyboardIc, @NonNull TextView btnSetKeyboardText,
      @NonNull RelativeLayout btnSound, @NonNull TextView btnSoundText,
      @NonNull RelativeLayout btnVibration, @NonNull TextView btnVibrationText,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout languageAndHotKeys,
      @NonNull ImageView newContentIcon, @NonNull LinearLayout soundAndVibration,
      @NonNull EditText testEditText) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.backButtonLayout = backButtonLayout;
    this.btnCustomize = btnCustomize;
    this.btnCustomizeIc = btnCustomizeIc;
    this.btnCustomizeText = btnCustomizeText;
    this.btnHotKeys = btnHotKeys;
    this.btnHotKeysText = btnHotKeysText;
    this.btnLanguage = btnLanguage;
    this.btnLanguageText = btnLanguageText;
    this.btnSetKeyboard = btnSetKeyboard;
    this.btnSetKeyboardIc = btnSetKeyboardIc;
    this.btnSetKeyboardText = btnSetKeyboardText;
    this.btnSound = btnSound;
    this.btnSoundText = btnSoundText;
    this.btnVibration = btnVibration;
    this.btnVibrationText = btnVibrationText;
    this.header = header;
    this.languageAndHotKeys = languageAndHotKeys;
    this.newContentIcon = newContentIcon;
    this.soundAndVibration = soundAndVibration;
    this.testEditText = testEditText;
  }

  /**
   * Returns the same RelativeLayout object that was passed to bind, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a given parent only decides what kind of layout
    // params the root receives.
    View root = inflater.inflate(R.layout.activity_main_settings, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, and the root is added before bind
      // runs, so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every step records id first and breaks out on a null result, leaving id at the first absent
    // view; later ids are not looked up.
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

      id = R.id.btn_customize;
      RelativeLayout btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      id = R.id.btn_customize_ic;
      ImageView btnCustomizeIc = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomizeIc == null) {
        break missingId;
      }

      id = R.id.btn_customize_text;
      TextView btnCustomizeText = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomizeText == null) {
        break missingId;
      }

      id = R.id.btn_hot_keys;
      RelativeLayout btnHotKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnHotKeys == null) {
        break missingId;
      }

      id = R.id.btn_hot_keys_text;
      TextView btnHotKeysText = ViewBindings.findChildViewById(rootView, id);
      if (btnHotKeysText == null) {
        break missingId;
      }

      id = R.id.btn_language;
      RelativeLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_language_text;
      TextView btnLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageText == null) {
        break missingId;
      }

      id = R.id.btn_set_keyboard;
      RelativeLayout btnSetKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSetKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_keyboard_ic;
      ImageView btnSetKeyboardIc = ViewBindings.findChildViewById(rootView, id);
      if (btnSetKeyboardIc == null) {
        break missingId;
      }

      id = R.id.btn_set_keyboard_text;
      TextView btnSetKeyboardText = ViewBindings.findChildViewById(rootView, id);
      if (btnSetKeyboardText == null) {
        break missingId;
      }

      id = R.id.btn_sound;
      RelativeLayout btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btn_sound_text;
      TextView btnSoundText = ViewBindings.findChildViewById(rootView, id);
      if (btnSoundText == null) {
        break missingId;
      }

      id = R.id.btn_vibration;
      RelativeLayout btnVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnVibration == null) {
        break missingId;
      }

      id = R.id.btn_vibration_text;
      TextView btnVibrationText = ViewBindings.findChildViewById(rootView, id);
      if (btnVibrationText == null) {
        break missingId;
      }

      // header is the 17th lookup; it is fetched as a plain View because it is passed on to
      // HeaderLayoutBinding.bind rather than stored directly.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before language_and_hot_keys and the remaining lookups, so whatever
      // it does with header happens ahead of them.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.language_and_hot_keys;
      LinearLayout languageAndHotKeys = ViewBindings.findChildViewById(rootView, id);
      if (languageAndHotKeys == null) {
        break missingId;
      }

      id = R.id.new_content_icon;
      ImageView newContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (newContentIcon == null) {
        break missingId;
      }

      id = R.id.sound_and_vibration;
      LinearLayout soundAndVibration = ViewBindings.findChildViewById(rootView, id);
      if (soundAndVibration == null) {
        break missingId;
      }

      id = R.id.test_edit_text;
      EditText testEditText = ViewBindings.findChildViewById(rootView, id);
      if (testEditText == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is reached only after all 21 lookups, so a root of
      // another class fails here with ClassCastException.
      return new ActivityMainSettingsBinding((RelativeLayout) rootView, adsdkContent,
          backButtonLayout, btnCustomize, btnCustomizeIc, btnCustomizeText, btnHotKeys,
          btnHotKeysText, btnLanguage, btnLanguageText, btnSetKeyboard, btnSetKeyboardIc,
          btnSetKeyboardText, btnSound, btnSoundText, btnVibration, btnVibrationText,
          binding_header, languageAndHotKeys, newContentIcon, soundAndVibration, testEditText);
    }
    // For example, if only test_edit_text is absent, 20 lookups succeed, id ends as
    // R.id.test_edit_text, and getResourceName yields a package:type/entry name ending in
    // id/test_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning null, which the @NonNull on its result relies
    // on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
