/*
 * Binds the strings-for-numbers layout: a RelativeLayout root, two RelativeLayout containers, a
 * header binding, a save container with its text, ten EditTexts numbered 0 to 9 and ten TextViews
 * numbered 0 to 9. The inflate overloads inflate R.layout.activity_strings_for_numbers and hand
 * the root to bind. bind checks all twenty-five required ids in a fixed order and builds the
 * binding only when each one is found. The first absent id stops the search and is reported in a
 * NullPointerException. Every view field is public and final, so callers read the views directly
 * and can never reassign them.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

/**
 * Holds no state beyond the view references taken at bind time, and it never reads or writes the
 * text in those views.
 */
public final class ActivityStringsForNumbersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsdkContent;

  @NonNull
  public final RelativeLayout backButtonLayout;

  /**
   * Nested binding for the included header, so its own children are reached as fields of header
   * rather than through this class.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Container and label of the save control are looked up separately, so bind fails if either one
   * is missing from the layout.
   */
  @NonNull
  public final RelativeLayout hotkeysSaveBtn;

  @NonNull
  public final TextView hotkeysSaveText;

  /**
   * The ten number fields are separate members, not an array. Code that walks digits 0 to 9 must
   * name each one or collect them itself. Adding a digit means adding a new field, constructor
   * parameter, lookup and constructor argument.
   */
  @NonNull
  public final EditText number0Text;

  @NonNull
  public final EditText number1Text;

  @NonNull
  public final EditText number2Text;

  @NonNull
  public final EditText number3Text;

  @NonNull
  public final EditText number4Text;

  @NonNull
  public final EditText number5Text;

  @NonNull
  public final EditText number6Text;

  @NonNull
  public final EditText number7Text;

  @NonNull
  public final EditText number8Text;

  @NonNull
  public final EditText number9Text;

  /**
   * Same pattern as the number fields: ten separate TextView members, told apart only by their
   * names.
   */
  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null. Arguments are positional and many share a type, so a swapped pair
   * would still compile; the order must match the parameter list exactly.
   */
  private ActivityStringsForNumbersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsdkContent, @NonNull RelativeLayout backButtonLayout,
      @NonNull HeaderLayoutBinding header, @NonNull RelativeLayout hotkeysSaveBtn,
      @NonNull TextView hotkeysSaveText, @NonNull EditText number0Text,
      @NonNull EditText number1Text, @NonNull EditText number2Text, @NonNull EditText number3Text,
      @NonNull EditText number4Text, @NonNull EditText number5Text, @NonNull EditText number6Text,
      @NonNull EditText number7Text, @NonNull EditText number8Text, @NonNull EditText number9Text,
      @NonNull TextView textView0, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.adsdkContent = adsdkContent;
    this.backButtonLayout = backButtonLayout;
    this.header = header;
    this.hotkeysSaveBtn = hotkeysSaveBtn;
    this.hotkeysSaveText = hotkeysSaveText;
    this.number0Text = number0Text;
    this.number1Text = number1Text;
    this.number2Text = number2Text;
    this.number3Text = number3Text;
    this.number4Text = number4Text;
    this.number5Text = number5Text;
    this.number6Text = number6Text;
    this.number7Text = number7Text;
    this.number8Text = number8Text;
    this.number9Text = number9Text;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStringsForNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStringsForNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater never adds the view itself. The parent, when
    // given, only shapes the layout params. The addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_strings_for_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by id. The declared type of the local sets
   * the cast, so an id found on a view of another class throws ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public static ActivityStringsForNumbersBinding bind(@NonNull View rootView) {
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
      // Binding the header straight away means its own required views are checked before
      // hotkeys_save_btn and everything after it.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.hotkeys_save_btn;
      RelativeLayout hotkeysSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotkeysSaveBtn == null) {
        break missingId;
      }

      id = R.id.hotkeys_save_text;
      TextView hotkeysSaveText = ViewBindings.findChildViewById(rootView, id);
      if (hotkeysSaveText == null) {
        break missingId;
      }

      // The EditTexts are checked from number_0_text up to number_9_text, and the TextViews only
      // after them. So if both number_3_text and text_view_1 are absent, the error names
      // number_3_text.
      id = R.id.number_0_text;
      EditText number0Text = ViewBindings.findChildViewById(rootView, id);
      if (number0Text == null) {
        break missingId;
      }

      id = R.id.number_1_text;
      EditText number1Text = ViewBindings.findChildViewById(rootView, id);
      if (number1Text == null) {
        break missingId;
      }

      id = R.id.number_2_text;
      EditText number2Text = ViewBindings.findChildViewById(rootView, id);
      if (number2Text == null) {
        break missingId;
      }

      id = R.id.number_3_text;
      EditText number3Text = ViewBindings.findChildViewById(rootView, id);
      if (number3Text == null) {
        break missingId;
      }

      id = R.id.number_4_text;
      EditText number4Text = ViewBindings.findChildViewById(rootView, id);
      if (number4Text == null) {
        break missingId;
      }

      id = R.id.number_5_text;
      EditText number5Text = ViewBindings.findChildViewById(rootView, id);
      if (number5Text == null) {
        break missingId;
      }

      id = R.id.number_6_text;
      EditText number6Text = ViewBindings.findChildViewById(rootView, id);
      if (number6Text == null) {
        break missingId;
      }

      id = R.id.number_7_text;
      EditText number7Text = ViewBindings.findChildViewById(rootView, id);
      if (number7Text == null) {
        break missingId;
      }

      id = R.id.number_8_text;
      EditText number8Text = ViewBindings.findChildViewById(rootView, id);
      if (number8Text == null) {
        break missingId;
      }

      id = R.id.number_9_text;
      EditText number9Text = ViewBindings.findChildViewById(rootView, id);
      if (number9Text == null) {
        break missingId;
      }

      id = R.id.text_view_0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view_8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view_9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded; the cast assumes the layout root
      // is a RelativeLayout.
      return new ActivityStringsForNumbersBinding((RelativeLayout) rootView, adsdkContent,
          backButtonLayout, headerBinding, hotkeysSaveBtn, hotkeysSaveText, number0Text, number1Text,
          number2Text, number3Text, number4Text, number5Text, number6Text, number7Text, number8Text,
          number9Text, textView0, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9);
    }
    // getResourceName gives package:type/name, so the message reads e.g. "Missing required view
    // with ID: com.lantavel.template:id/text_view_5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
