/*
 * Binds the store item layout to public final fields: a ConstraintLayout holding an image, price,
 * stock-out, surplus and title labels and a line view. Callers go through inflate, which inflates
 * the layout, optionally attaches it and passes the root to bind, or they call bind directly on an
 * already inflated view. bind resolves the six children in declaration order and constructs the
 * binding only once every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStockOut;

    @NonNull
    public final TextView tvSurplus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private GaltanorItemStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvPrice, @NonNull TextView tvStockOut, @NonNull TextView tvSurplus,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvPrice = tvPrice;
        this.tvStockOut = tvStockOut;
        this.tvSurplus = tvSurplus;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachToParent true with a null parent fails
        // at the addView call below.
        View root = inflater.inflate(R.layout.galtanor_item_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemStoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so on a break id still holds the one just
            // looked up for the error message.
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_stock_out;
            TextView tvStockOut = ViewBindings.findChildViewById(rootView, id);
            if (tvStockOut == null) {
                break missingId;
            }

            id = R.id.tv_surplus;
            TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // vLine is held as a plain View, so any view type under v_line satisfies the lookup.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast to ConstraintLayout throws
            // ClassCastException if bind was given another root type.
            return new GaltanorItemStoreBinding((ConstraintLayout) rootView, ivImg, tvPrice,
                    tvStockOut, tvSurplus, tvTitle, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
