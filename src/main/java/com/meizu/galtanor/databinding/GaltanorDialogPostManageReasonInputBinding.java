/*
 * Binds the galtanor_dialog_post_manage_reason_input layout, a FrameLayout root with four required
 * children. inflate produces the tree and passes it to bind, which resolves the children by id in
 * declaration order. bind either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the moderation reason input: a title, the text field and cancel/confirm.
 */
public final class GaltanorDialogPostManageReasonInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Must resolve to an EditText; another view type under et_content fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private GaltanorDialogPostManageReasonInputBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull EditText etContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogPostManageReasonInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the returned root is detached and carries
        // no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorDialogPostManageReasonInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.galtanor_dialog_post_manage_reason_input, parent, false);
        // Needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogPostManageReasonInputBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check lands on the throw below with id still naming the failed view. If
        // only tv_confirm is missing, the three earlier views are found and the message names
        // tv_confirm.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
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

            return new GaltanorDialogPostManageReasonInputBinding((FrameLayout) rootView, tvTitle, etContent, tvCancel, tvConfirm);
        }
        // getResourceName converts the integer id into a package:type/entry string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
