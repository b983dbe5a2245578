/*
 * Wraps the galtanor_dialog_post_manage_reason layout, exposing eight required children of a
 * FrameLayout root as final fields. Both inflate overloads funnel into bind, which looks each
 * child up by id in a fixed order. bind stops at the first missing child and throws a
 * NullPointerException with its resource name; otherwise it hands all eight to the private
 * constructor. Because bind checks every id, an existing binding always has non-null views,
 * including the two plain View fields.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the moderation reason picker: a title, the reason options, a free-text reason, and cancel/confirm.
 */
public final class GaltanorDialogPostManageReasonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final EditText etInput;

    /**
     * Declared as plain View, so any view type under view_bottom_line satisfies bind without a
     * cast failure.
     */
    @NonNull
    public final View viewBottomLine;

    /**
     * Also a plain View, bound the same way; bind requires it to exist like every other child.
     */
    @NonNull
    public final View viewStubSpace;

    /**
     * Must be a ProgressBar; a different view type under pb_progress fails at the assignment in
     * bind.
     */
    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private GaltanorDialogPostManageReasonBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout llParent, @NonNull EditText etInput, @NonNull View viewBottomLine, @NonNull View viewStubSpace, @NonNull ProgressBar pbProgress, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.llParent = llParent;
        this.etInput = etInput;
        this.viewBottomLine = viewBottomLine;
        this.viewStubSpace = viewStubSpace;
        this.pbProgress = pbProgress;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogPostManageReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorDialogPostManageReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. When attachToParent is true,
        // the parent must also be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.galtanor_dialog_post_manage_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogPostManageReasonBinding bind(@NonNull View rootView) {
        // Set before each search, so on a break it holds the missing view's id. With tv_title,
        // ll_parent and et_input found but view_bottom_line absent, the exception names
        // view_bottom_line.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.view_stub_space;
            View viewStubSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewStubSpace == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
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

            // Throws ClassCastException if the root element is not a FrameLayout.
            return new GaltanorDialogPostManageReasonBinding((FrameLayout) rootView, tvTitle, llParent, etInput, viewBottomLine, viewStubSpace, pbProgress, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
