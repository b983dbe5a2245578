/*
 * Wraps the galtanor_dialog_post_manage_record layout, a FrameLayout root with four required
 * children. inflate builds the tree and passes the root to bind, which resolves each child by id.
 * bind throws a NullPointerException naming the first child absent; otherwise it returns a binding
 * whose fields are all non-null.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.meizu.myplusbase.widgets.TipsLayoutView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the post's moderation record: the list, a close button and a tips layout.
 */
public final class GaltanorDialogPostManageRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up among rootView's children, so it is a nested view distinct from the root that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TipsLayoutView tipsLayout;

    /**
     * Called only from bind, once all four lookups have succeeded.
     */
    private GaltanorDialogPostManageRecordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent, @NonNull ImageView ivClose, @NonNull RecyclerView rvList, @NonNull TipsLayoutView tipsLayout) {
        this.rootView = rootView;
        this.flParent = flParent;
        this.ivClose = ivClose;
        this.rvList = rvList;
        this.tipsLayout = tipsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogPostManageRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and has no container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorDialogPostManageRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the returned root the
        // inflated layout itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.galtanor_dialog_post_manage_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogPostManageRecordBinding bind(@NonNull View rootView) {
        // Tracks the id under search. With fl_parent and iv_close found but rv_list absent, the
        // break leaves rv_list here and the error names it.
        int id;
        missingId: {
            id = R.id.fl_parent;
            FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
            if (flParent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            return new GaltanorDialogPostManageRecordBinding((FrameLayout) rootView, flParent, ivClose, rvList, tipsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
