/*
 * Inflates or wraps the item_theme layout and holds typed references to its ConstraintLayout root
 * and three ImageView children. Both inflate overloads end in bind. bind looks up each child by ID
 * and builds the binding only when all three are found; otherwise it throws, naming the first
 * missing ID.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.R;

public final class ItemThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView fontColorOverlay;
    @NonNull
    public final ImageView selectBackgroundImage;
    @NonNull
    public final ImageView themeButtonsOverlay;

    /**
     * Private, so instances come only from bind, after all three lookups have returned non-null
     * views.
     */
    private ItemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fontColorOverlay,
            @NonNull ImageView selectBackgroundImage, @NonNull ImageView themeButtonsOverlay) {
        this.rootView = rootView;
        this.fontColorOverlay = fontColorOverlay;
        this.selectBackgroundImage = selectBackgroundImage;
        this.themeButtonsOverlay = themeButtonsOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
     * the root by hand when asked; if attachToParent is true and parent is null, addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so a break leaves it naming the view that failed; if
        // font_color_overlay is found but select_background_image is not, the message names
        // select_background_image.
        missingId: {
            id = R.id.font_color_overlay;
            ImageView fontColorOverlay = ViewBindings.findChildViewById(rootView, id);
            if (fontColorOverlay == null) {
                break missingId;
            }

            id = R.id.select_background_image;
            ImageView selectBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (selectBackgroundImage == null) {
                break missingId;
            }

            id = R.id.theme_buttons_overlay;
            ImageView themeButtonsOverlay = ViewBindings.findChildViewById(rootView, id);
            if (themeButtonsOverlay == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemThemeBinding((ConstraintLayout) rootView, fontColorOverlay, selectBackgroundImage,
                    themeButtonsOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
