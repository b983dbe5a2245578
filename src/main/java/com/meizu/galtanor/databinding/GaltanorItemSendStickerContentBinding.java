/*
 * Binds the sticker item layout, a FrameLayout root holding one ImageView, to typed fields. Both
 * inflate overloads end in bind, which looks up the image child by id. bind either returns a
 * binding or throws naming the missing id, so callers read ivSticker and getRoot only from a fully
 * built object.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemSendStickerContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSticker;

    private GaltanorItemSendStickerContentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivSticker) {
        this.rootView = rootView;
        this.ivSticker = ivSticker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemSendStickerContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The single-argument form passes no parent, so the root is never attached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemSendStickerContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done in the next step; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.galtanor_item_send_sticker_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemSendStickerContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // When the child is found, the constructor returns from inside the block, so the
        // statements after the block run only after a break.
        missingId: {
            id = R.id.iv_sticker;
            ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind was given a view that is not a
            // FrameLayout, even when the image child is present.
            return new GaltanorItemSendStickerContentBinding((FrameLayout) rootView, ivSticker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
