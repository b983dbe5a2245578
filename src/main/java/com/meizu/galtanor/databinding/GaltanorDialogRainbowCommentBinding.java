/*
 * Wraps the one-tap comment layout in an object with typed fields for its eight required views:
 * background, container, comment text, refresh row and icon, send button, count and close icon.
 * inflate creates the view tree and hands it to bind. bind can also be called alone on a view tree
 * inflated elsewhere. Views are found in declaration order under the root, and the object is
 * created only once every lookup has succeeded. A missing id ends the call with a
 * NullPointerException carrying that id's resource name instead of returning a partly filled
 * binding.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the one-tap comment dialog: the suggested comment, refresh, send and the remaining count.
 */
public final class GaltanorDialogRainbowCommentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ConstraintLayout clContrain;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final LinearLayout llRefresh;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final TextView tvSendComment;

    @NonNull
    public final TextView tvLitmitCount;

    @NonNull
    public final ImageView ivClose;

    private GaltanorDialogRainbowCommentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull ConstraintLayout clContrain, @NonNull TextView tvComment, @NonNull LinearLayout llRefresh, @NonNull ImageView ivRefresh, @NonNull TextView tvSendComment, @NonNull TextView tvLitmitCount, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.clContrain = clContrain;
        this.tvComment = tvComment;
        this.llRefresh = llRefresh;
        this.ivRefresh = ivRefresh;
        this.tvSendComment = tvSendComment;
        this.tvLitmitCount = tvLitmitCount;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogRainbowCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so LayoutParams from its layout_ attributes are
        // not created; callers who need them pass a parent to the overload below.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorDialogRainbowCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The parent only supplies LayoutParams, and addView
        // attaches the root when the flag is set, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.galtanor_dialog_rainbow_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogRainbowCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so the code after the block always reports the
        // failed one. For example, if only ll_refresh is missing, the first three views are found,
        // the fourth check breaks with id equal to R.id.ll_refresh, and later views such as
        // iv_close are never looked up.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.cl_contrain;
            ConstraintLayout clContrain = ViewBindings.findChildViewById(rootView, id);
            if (clContrain == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.ll_refresh;
            LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
            if (llRefresh == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.tv_send_comment;
            TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
            if (tvSendComment == null) {
                break missingId;
            }

            id = R.id.tv_litmit_count;
            TextView tvLitmitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLitmitCount == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            return new GaltanorDialogRainbowCommentBinding((FrameLayout) rootView, ivBg, clContrain, tvComment, llRefresh, ivRefresh, tvSendComment, tvLitmitCount, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
