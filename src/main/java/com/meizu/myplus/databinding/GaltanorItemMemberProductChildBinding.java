/*
 * Wraps an inflated product-child item view and keeps direct references to its image, its text and
 * its root, so callers need no view lookups. Both inflate overloads build the view from the layout
 * and hand it to bind. bind can also take a view inflated elsewhere; it builds the binding only
 * when every required child is found, and otherwise throws a NullPointerException naming the
 * missing view's resource.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the galtanor_item_member_product_child layout, whose root is a LinearLayout that is
 * also exposed as llParent.
 */
public final class GaltanorItemMemberProductChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvProduct;

    private GaltanorItemMemberProductChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
            @NonNull LinearLayout llParent, @NonNull TextView tvProduct) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.llParent = llParent;
        this.tvProduct = tvProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemMemberProductChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemMemberProductChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false and then added by hand, so inflate
        // returns the item root and bind receives that root rather than the parent. A non-null
        // parent still supplies LayoutParams. When attachToParent is true, parent must not be null
        // or addView fails.
        View root = inflater.inflate(R.layout.galtanor_item_member_product_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemMemberProductChildBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after a break the error names the first
        // missing child.
        missingId: {
            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            // No lookup is made for llParent because it is the root itself cast, so it can never
            // cause the missing-view error. A root that is not a LinearLayout throws
            // ClassCastException here, before tv_product is searched.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            return new GaltanorItemMemberProductChildBinding((LinearLayout) rootView, ivProduct, llParent, tvProduct);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
