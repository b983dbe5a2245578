/*
 * Binds the galtanor_dialog_post_manage layout, whose FrameLayout root holds nine TextView entries
 * and a TipsLayoutView. inflate builds the tree and forwards the root to bind, which resolves all
 * ten children by id. bind builds the binding only when every child exists; otherwise it throws,
 * naming the first id not found. Every child is required, so removing any of them from the layout
 * makes every bind of this dialog throw.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.meizu.myplusbase.widgets.TipsLayoutView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the moderator's post menu: one entry per action over a tips layout shown while the post's state loads.
 */
public final class GaltanorDialogPostManageBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot, and typed FrameLayout to match the cast in
     * bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvSink;

    @NonNull
    public final TextView tvStick;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTransfer;

    @NonNull
    public final TextView tvRecords;

    @NonNull
    public final TextView tvMakeMark;

    @NonNull
    public final TextView tvTopicManage;

    /**
     * Looked up last, so it is reported only when all nine text entries were found.
     */
    @NonNull
    public final TipsLayoutView tipsLayout;

    /**
     * Argument order matches bind's lookup order. Every value is non-null because bind constructs
     * the binding only after all checks pass.
     */
    private GaltanorDialogPostManageBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSink, @NonNull TextView tvStick, @NonNull TextView tvRecommend, @NonNull TextView tvClose, @NonNull TextView tvDelete, @NonNull TextView tvTransfer, @NonNull TextView tvRecords, @NonNull TextView tvMakeMark, @NonNull TextView tvTopicManage, @NonNull TipsLayoutView tipsLayout) {
        this.rootView = rootView;
        this.tvSink = tvSink;
        this.tvStick = tvStick;
        this.tvRecommend = tvRecommend;
        this.tvClose = tvClose;
        this.tvDelete = tvDelete;
        this.tvTransfer = tvTransfer;
        this.tvRecords = tvRecords;
        this.tvMakeMark = tvMakeMark;
        this.tvTopicManage = tvTopicManage;
        this.tipsLayout = tipsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogPostManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorDialogPostManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens in the next step, so the
        // method still returns a binding on the inflated root.
        View root = inflater.inflate(R.layout.galtanor_dialog_post_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogPostManageBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below; only the return at its
        // end skips it. With tv_sink and tv_stick present and tv_recommend absent, id is
        // R.id.tv_recommend at the break.
        missingId: {
            id = R.id.tv_sink;
            TextView tvSink = ViewBindings.findChildViewById(rootView, id);
            if (tvSink == null) {
                break missingId;
            }

            id = R.id.tv_stick;
            TextView tvStick = ViewBindings.findChildViewById(rootView, id);
            if (tvStick == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_transfer;
            TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvTransfer == null) {
                break missingId;
            }

            id = R.id.tv_records;
            TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
            if (tvRecords == null) {
                break missingId;
            }

            id = R.id.tv_make_mark;
            TextView tvMakeMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMakeMark == null) {
                break missingId;
            }

            id = R.id.tv_topic_manage;
            TextView tvTopicManage = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicManage == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a FrameLayout.
            return new GaltanorDialogPostManageBinding((FrameLayout) rootView, tvSink, tvStick, tvRecommend, tvClose, tvDelete, tvTransfer, tvRecords, tvMakeMark, tvTopicManage, tipsLayout);
        }
        // Runs only after a break. The resource name of the stored id turns the bare integer into
        // a readable package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
