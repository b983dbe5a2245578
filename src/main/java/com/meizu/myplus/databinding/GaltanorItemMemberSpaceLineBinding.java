/*
 * Wraps the inflated space-line item view so it can be handled through the ViewBinding interface;
 * inflate creates the view, and bind only checks and casts the root.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_member_space_line, a layout with no child views that have ids, so only
 * the root is held.
 */
public final class GaltanorItemMemberSpaceLineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private GaltanorItemMemberSpaceLineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemMemberSpaceLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemMemberSpaceLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand keeps the returned view the item
        // root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.galtanor_item_member_space_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemMemberSpaceLineBinding bind(@NonNull View rootView) {
        // There is no child id to report, so a null root is rejected with a NullPointerException
        // whose message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new GaltanorItemMemberSpaceLineBinding((FrameLayout) rootView);
    }
}
