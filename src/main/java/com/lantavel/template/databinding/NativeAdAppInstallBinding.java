/*
 * Binds the native app install ad layout, whose root is a NativeAdView, to typed fields for its
 * call to action button, its badge, helper and main images, its media view, and its body and title
 * texts. inflate creates the layout and passes its root to bind. bind finds the seven children in
 * a fixed order and throws, naming the first one it cannot find.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lantavel.template.R;

public final class NativeAdAppInstallBinding implements ViewBinding {
  /**
   * Held as NativeAdView, which getRoot returns, so callers get the ad container type without a
   * cast.
   */
  @NonNull
  private final NativeAdView rootView;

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
  public final TextView txtBody;

  @NonNull
  public final TextView txtTittle;

  private NativeAdAppInstallBinding(@NonNull NativeAdView rootView, @NonNull Button btnCTA,
      @NonNull ImageView imgAdBadge, @NonNull ImageView imgHelper,
      @NonNull ImageView imgMainImage, @NonNull MediaView mediaView, @NonNull TextView txtBody,
      @NonNull TextView txtTittle) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.imgAdBadge = imgAdBadge;
    this.imgHelper = imgHelper;
    this.imgMainImage = imgMainImage;
    this.mediaView = mediaView;
    this.txtBody = txtBody;
    this.txtTittle = txtTittle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root, while attachToRoot stays false so
    // the returned view is the ad root itself; attaching is then done separately below.
    View root = inflater.inflate(R.layout.native_ad_app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdAppInstallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null the block is left with id still set to that
    // view's id, and the resource name of that id goes into the NullPointerException message.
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

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // inflated root is not a NativeAdView.
      return new NativeAdAppInstallBinding((NativeAdView) rootView, btnCTA, imgAdBadge, imgHelper,
          imgMainImage, mediaView, txtBody, txtTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
