/*
 * Binds the layout_item_native layout, whose RelativeLayout root holds the views for showing a
 * native ad: a NativeAdView, a MediaView, text views, images, a button and a nativeLoader
 * container. inflate builds the tree and passes it to bind. bind looks up all nine child views in
 * a fixed order and builds the object only when every one is found, so each public field is
 * non-null. The first missing id stops the lookups and is named in the thrown exception.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lantavel.template.R;

public final class LayoutItemNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCTA;

  @NonNull
  public final ImageView imgAdBadge;

  @NonNull
  public final ImageView imgHelper;

  @NonNull
  public final ImageView imgMainImage;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RelativeLayout nativeLoader;

  @NonNull
  public final NativeAdView nativeView;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTittle;

  /**
   * Parameters arrive in the same order that bind looks the views up; the constructor only stores
   * them.
   */
  private LayoutItemNativeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCTA,
      @NonNull ImageView imgAdBadge, @NonNull ImageView imgHelper, @NonNull ImageView imgMainImage,
      @NonNull MediaView mediaView, @NonNull RelativeLayout nativeLoader,
      @NonNull NativeAdView nativeView, @NonNull TextView txtBody, @NonNull TextView txtTittle) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.imgAdBadge = imgAdBadge;
    this.imgHelper = imgHelper;
    this.imgMainImage = imgMainImage;
    this.mediaView = mediaView;
    this.nativeLoader = nativeLoader;
    this.nativeView = nativeView;
    this.txtBody = txtBody;
    this.txtTittle = txtTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives root the parent's layout params; attaching
    // happens only in the add below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if btnCTA is found but imgAdBadge is not, id holds R.id.imgAdBadge, the remaining
    // seven lookups are skipped, and the message names imgAdBadge.
    missingId: {
      id = R.id.btnCTA;
      Button btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.imgAdBadge;
      ImageView imgAdBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgAdBadge == null) {
        break missingId;
      }

      id = R.id.imgHelper;
      ImageView imgHelper = ViewBindings.findChildViewById(rootView, id);
      if (imgHelper == null) {
        break missingId;
      }

      id = R.id.imgMainImage;
      ImageView imgMainImage = ViewBindings.findChildViewById(rootView, id);
      if (imgMainImage == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_loader;
      RelativeLayout nativeLoader = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoader == null) {
        break missingId;
      }

      id = R.id.native_view;
      NativeAdView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTittle;
      TextView txtTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtTittle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new LayoutItemNativeBinding((RelativeLayout) rootView, btnCTA, imgAdBadge, imgHelper,
          imgMainImage, mediaView, nativeLoader, nativeView, txtBody, txtTittle);
    }
    // getResourceName turns the last id that was set into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
