/*
 * Inflates or wraps keyboard_list_item, a RelativeLayout holding two ImageViews and a TextView,
 * and exposes them as final fields. The inflate overloads inflate the XML and pass the root to
 * bind. bind resolves the three children in a fixed order and either returns a fully populated
 * binding or throws naming the first ID it could not find.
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

public final class KeyboardListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView gpgBadge;
    @NonNull
    public final ImageView latestAppIcon;
    @NonNull
    public final TextView latestAppTitle;

    private KeyboardListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gpgBadge,
            @NonNull ImageView latestAppIcon, @NonNull TextView latestAppTitle) {
        this.rootView = rootView;
        this.gpgBadge = gpgBadge;
        this.latestAppIcon = latestAppIcon;
        this.latestAppTitle = latestAppTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; when attachToParent is true the root is added via
     * addView, so parent must then be non-null.
     */
    @NonNull
    public static KeyboardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so after a break it identifies the failing child; with
        // gpg_badge and latestAppIcon present but latestAppTitle absent, the message names
        // latestAppTitle.
        missingId: {
            id = R.id.gpg_badge;
            ImageView gpgBadge = ViewBindings.findChildViewById(rootView, id);
            if (gpgBadge == null) {
                break missingId;
            }

            id = R.id.latestAppIcon;
            ImageView latestAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (latestAppIcon == null) {
                break missingId;
            }

            id = R.id.latestAppTitle;
            TextView latestAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (latestAppTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires the root to be a
            // RelativeLayout.
            return new KeyboardListItemBinding((RelativeLayout) rootView, gpgBadge, latestAppIcon, latestAppTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
