/*
 * Binds the tip-off option item, a FrameLayout with a title label and an option view, to typed
 * fields. inflate and bind share one path. The layout is inflated and optionally added to the
 * parent, then bind fetches both children by id before the constructor stores them with the root.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemTipOffOptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewOption;

    private GaltanorItemTipOffOptionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvTitle, @NonNull View viewOption) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewOption = viewOption;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemTipOffOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemTipOffOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is required when attachToParent is true, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.galtanor_item_tip_off_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemTipOffOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // tv_title is checked before view_option, and that order decides which id the
            // exception reports when both are absent.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_option;
            // viewOption is a plain View, so its lookup fails only when no view with view_option
            // exists under the root.
            View viewOption = ViewBindings.findChildViewById(rootView, id);
            if (viewOption == null) {
                break missingId;
            }

            // The FrameLayout cast applies to the view passed in, which must be the layout's own
            // root rather than a parent or child.
            return new GaltanorItemTipOffOptionBinding((FrameLayout) rootView, tvTitle, viewOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
