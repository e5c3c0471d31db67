/*
 * Wraps the key_preview layout, whose root is itself a TextView with no bound children, so the
 * binding holds only that root. inflate creates the view and hands it to bind, which checks for
 * null and casts.
 */
package com.lantavel.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantavel.template.R;

public final class KeyPreviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private KeyPreviewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout parameters; attaching is done through addView,
     * which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static KeyPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.key_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyPreviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new KeyPreviewBinding((TextView) rootView);
    }
}
