/*
 * Wraps the galtanor_dialog_post_manage_mark layout, exposing three typed children under a
 * FrameLayout root. inflate forwards to bind, which finds each child by id and throws a
 * NullPointerException naming the first one absent. A returned binding therefore has all fields
 * set.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the post mark picker: the list of marks and cancel/confirm.
 */
public final class GaltanorDialogPostManageMarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed LinearLayout whatever its name suggests; the id fl_container must resolve to a
     * LinearLayout, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout flContainer;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private GaltanorDialogPostManageMarkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flContainer, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogPostManageMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorDialogPostManageMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.galtanor_dialog_post_manage_mark, parent, false);
        // Requires a non-null parent, since addView is called on it whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogPostManageMarkBinding bind(@NonNull View rootView) {
        // Records the id being searched so the error below can name it. If fl_container is found
        // but tv_cancel is not, the message names tv_cancel.
        int id;
        missingId: {
            id = R.id.fl_container;
            LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast fails unless the layout's top element is a FrameLayout.
            return new GaltanorDialogPostManageMarkBinding((FrameLayout) rootView, flContainer, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
