/*
 * Gives typed final fields for the views of the activity_customize layout, so callers need no id
 * lookups of their own. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order; when all are found, the private constructor stores them,
 * and otherwise it throws for the first missing id. The included header is wrapped in its own
 * HeaderLayoutBinding, and the layout root must be a RelativeLayout.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCustomizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnDoneCustomize;

  @NonNull
  public final TextView btnDoneText;

  @NonNull
  public final RecyclerView buttonRecyclerView;

  @NonNull
  public final RelativeLayout cropHolderLayout;

  /**
   * Its type comes from the com.theartofdev.edmodo.cropper library, so the layout must declare
   * that class for this view.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final LinearLayout fontColorHolder;

  @NonNull
  public final ImageView fontColorImage;

  @NonNull
  public final ImageView fontColorOverlay;

  @NonNull
  public final TextView fontColorText;

  /**
   * A nested binding for the included header layout rather than a plain View, so the header's
   * children are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imageCropDoneBtn;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final LinearLayout pickBgButtonsHolder;

  @NonNull
  public final LinearLayout pickButtonHolder;

  @NonNull
  public final TextView pickButtonText;

  @NonNull
  public final RelativeLayout pickTransparencyButtonsHolder;

  @NonNull
  public final LinearLayout rotateHolder;

  @NonNull
  public final ImageView rotateLeftBtn;

  @NonNull
  public final ImageView rotateRightBtn;

  @NonNull
  public final ImageView selectBackgroundCamera;

  @NonNull
  public final ImageView selectBackgroundGallery;

  @NonNull
  public final ImageView selectBackgroundImage;

  @NonNull
  public final TextView selectBackgroundText;

  @NonNull
  public final ImageView selectBackgroundTheme;

  @NonNull
  public final ImageView selectKeyboardFont;

  @NonNull
  public final ImageView themeButtonsOverlay;

  @NonNull
  public final RelativeLayout themeHolder;

  @NonNull
  public final ImageView themeImage;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityCustomizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDoneCustomize, @NonNull TextView btnDoneText,
      @NonNull RecyclerView buttonRecyclerView, @NonNull RelativeLayout cropHolderLayout,
      @NonNull CropImageView cropImageView, @NonNull RecyclerView filterRecycler,
      @NonNull LinearLayout fontColorHolder, @NonNull ImageView fontColorImage,
      @NonNull ImageView fontColorOverlay, @NonNull TextView fontColorText,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView imageCropDoneBtn,
      @NonNull SeekBar opacitySeekBar, @NonNull LinearLayout pickBgButtonsHolder,
      @NonNull LinearLayout pickButtonHolder, @NonNull TextView pickButtonText,
      @NonNull RelativeLayout pickTransparencyButtonsHolder, @NonNull LinearLayout rotateHolder,
      @NonNull ImageView rotateLeftBtn, @NonNull ImageView rotateRightBtn,
      @NonNull ImageView selectBackgroundCamera, @NonNull ImageView selectBackgroundGallery,
      @NonNull ImageView selectBackgroundImage, @NonNull TextView selectBackgroundText,
      @NonNull ImageView selectBackgroundTheme, @NonNull ImageView selectKeyboardFont,
      @NonNull ImageView themeButtonsOverlay, @NonNull RelativeLayout themeHolder,
      @NonNull ImageView themeImage) {
    this.rootView = rootView;
    this.btnDoneCustomize = btnDoneCustomize;
    this.btnDoneText = btnDoneText;
    this.buttonRecyclerView = buttonRecyclerView;
    this.cropHolderLayout = cropHolderLayout;
    this.cropImageView = cropImageView;
    this.filterRecycler = filterRecycler;
    this.fontColorHolder = fontColorHolder;
    this.fontColorImage = fontColorImage;
    this.fontColorOverlay = fontColorOverlay;
    this.fontColorText = fontColorText;
    this.header = header;
    this.imageCropDoneBtn = imageCropDoneBtn;
    this.opacitySeekBar = opacitySeekBar;
    this.pickBgButtonsHolder = pickBgButtonsHolder;
    this.pickButtonHolder = pickButtonHolder;
    this.pickButtonText = pickButtonText;
    this.pickTransparencyButtonsHolder = pickTransparencyButtonsHolder;
    this.rotateHolder = rotateHolder;
    this.rotateLeftBtn = rotateLeftBtn;
    this.rotateRightBtn = rotateRightBtn;
    this.selectBackgroundCamera = selectBackgroundCamera;
    this.selectBackgroundGallery = selectBackgroundGallery;
    this.selectBackgroundImage = selectBackgroundImage;
    this.selectBackgroundText = selectBackgroundText;
    this.selectBackgroundTheme = selectBackgroundTheme;
    this.selectKeyboardFont = selectKeyboardFont;
    this.themeButtonsOverlay = themeButtonsOverlay;
    this.themeHolder = themeHolder;
    this.themeImage = themeImage;
  }

  /**
   * Returns the RelativeLayout given to bind; every other field is a view found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the layout root gets no layout params from a parent container.
   */
  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned View is the layout's own
    // root and not the parent; attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_customize, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, its last value names the view
    // that was not found.
    int id;
    // Any failed lookup breaks out to the error path below; reaching the return inside the block
    // means every required view was found.
    missingId: {
      // Each id is assigned before its lookup, so a null result leaves exactly that id behind for
      // the error message.
      id = R.id.btn_done_customize;
      RelativeLayout btnDoneCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneCustomize == null) {
        break missingId;
      }

      id = R.id.btn_done_text;
      TextView btnDoneText = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneText == null) {
        break missingId;
      }

      id = R.id.button_recycler_view;
      RecyclerView buttonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecyclerView == null) {
        break missingId;
      }

      id = R.id.crop_holder_layout;
      RelativeLayout cropHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropHolderLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so each local's declared type must match the view class in
      // the layout or the assignment throws ClassCastException.
      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.font_color_holder;
      LinearLayout fontColorHolder = ViewBindings.findChildViewById(rootView, id);
      if (fontColorHolder == null) {
        break missingId;
      }

      id = R.id.font_color_image;
      ImageView fontColorImage = ViewBindings.findChildViewById(rootView, id);
      if (fontColorImage == null) {
        break missingId;
      }

      id = R.id.font_color_overlay;
      ImageView fontColorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fontColorOverlay == null) {
        break missingId;
      }

      id = R.id.font_color_text;
      TextView fontColorText = ViewBindings.findChildViewById(rootView, id);
      if (fontColorText == null) {
        break missingId;
      }

      // The header is found as a plain View and handed to HeaderLayoutBinding.bind, which resolves
      // the header's own children.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.image_crop_done_btn;
      ImageView imageCropDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageCropDoneBtn == null) {
        break missingId;
      }

      // Like every lookup here, this view is required; the binding offers no optional fields.
      id = R.id.opacity_seek_bar;
      SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.pick_bg_buttons_holder;
      LinearLayout pickBgButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (pickBgButtonsHolder == null) {
        break missingId;
      }

      id = R.id.pick_button_holder;
      LinearLayout pickButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (pickButtonHolder == null) {
        break missingId;
      }

      id = R.id.pick_button_text;
      TextView pickButtonText = ViewBindings.findChildViewById(rootView, id);
      if (pickButtonText == null) {
        break missingId;
      }

      id = R.id.pick_transparency_buttons_holder;
      RelativeLayout pickTransparencyButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (pickTransparencyButtonsHolder == null) {
        break missingId;
      }

      id = R.id.rotate_holder;
      LinearLayout rotateHolder = ViewBindings.findChildViewById(rootView, id);
      if (rotateHolder == null) {
        break missingId;
      }

      id = R.id.rotate_left_btn;
      ImageView rotateLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftBtn == null) {
        break missingId;
      }

      id = R.id.rotate_right_btn;
      ImageView rotateRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateRightBtn == null) {
        break missingId;
      }

      id = R.id.select_background_camera;
      ImageView selectBackgroundCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgroundCamera == null) {
        break missingId;
      }

      id = R.id.select_background_gallery;
      ImageView selectBackgroundGallery = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgroundGallery == null) {
        break missingId;
      }

      id = R.id.select_background_image;
      ImageView selectBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgroundImage == null) {
        break missingId;
      }

      id = R.id.select_background_text;
      TextView selectBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgroundText == null) {
        break missingId;
      }

      id = R.id.select_background_theme;
      ImageView selectBackgroundTheme = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgroundTheme == null) {
        break missingId;
      }

      id = R.id.select_keyboard_font;
      ImageView selectKeyboardFont = ViewBindings.findChildViewById(rootView, id);
      if (selectKeyboardFont == null) {
        break missingId;
      }

      id = R.id.theme_buttons_overlay;
      ImageView themeButtonsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (themeButtonsOverlay == null) {
        break missingId;
      }

      id = R.id.theme_holder;
      RelativeLayout themeHolder = ViewBindings.findChildViewById(rootView, id);
      if (themeHolder == null) {
        break missingId;
      }

      // The last required lookup; passing it means all thirty views from the root downward have
      // been resolved.
      id = R.id.theme_image;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a root of another type throws
      // ClassCastException here instead of the missing-id error.
      return new ActivityCustomizeBinding((RelativeLayout) rootView, btnDoneCustomize, btnDoneText,
          buttonRecyclerView, cropHolderLayout, cropImageView, filterRecycler, fontColorHolder,
          fontColorImage, fontColorOverlay, fontColorText, binding_header, imageCropDoneBtn,
          opacitySeekBar, pickBgButtonsHolder, pickButtonHolder, pickButtonText,
          pickTransparencyButtonsHolder, rotateHolder, rotateLeftBtn, rotateRightBtn,
          selectBackgroundCamera, selectBackgroundGallery, selectBackgroundImage,
          selectBackgroundText, selectBackgroundTheme, selectKeyboardFont, themeButtonsOverlay,
          themeHolder, themeImage);
    }
    // getResourceName turns the integer id into its package:type/entry form, for example
    // com.lantavel.template:id/theme_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only one id is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
