/*
 * Binds the keyboard_popup_theme_12 layout, keeping its LinearLayout root and its
 * LatinKeyboardBaseView child as fields. inflate builds the view tree and hands it to bind. bind
 * searches the root for the child's ID and constructs the binding only when the child is found; on
 * a miss it throws with the resource name of that ID.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantavel.template.LatinKeyboardBaseView;
import com.lantavel.template.R;

public final class KeyboardPopupTheme12Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LatinKeyboardBaseView LatinKeyboardBaseView;

    private KeyboardPopupTheme12Binding(@NonNull LinearLayout rootView,
            @NonNull LatinKeyboardBaseView LatinKeyboardBaseView) {
        this.rootView = rootView;
        this.LatinKeyboardBaseView = LatinKeyboardBaseView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardPopupTheme12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the parent serves only for layout parameters, and attaches
     * manually; attachToParent true with a null parent throws a NullPointerException.
     */
    @NonNull
    public static KeyboardPopupTheme12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_popup_theme_12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardPopupTheme12Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A single check guards this block; the break skips construction and goes straight to the
        // throw with id already pointing at the missing child.
        missingId: {
            id = R.id.LatinKeyboardBaseView;
            LatinKeyboardBaseView LatinKeyboardBaseView = ViewBindings.findChildViewById(rootView, id);
            if (LatinKeyboardBaseView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new KeyboardPopupTheme12Binding((LinearLayout) rootView, LatinKeyboardBaseView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
