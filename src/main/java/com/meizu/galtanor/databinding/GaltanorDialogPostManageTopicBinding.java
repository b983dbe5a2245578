/*
 * Turns the topic-editor layout into one object holding typed references to its seven required
 * views, so callers use fields instead of repeated lookups. Both inflate overloads end in bind,
 * which is also the entry point for a view inflated elsewhere. bind looks up each id under the
 * root in a fixed order and builds the object only when all of them are found. The first absent
 * view stops it with an exception naming that resource, so a layout edit that drops or renames an
 * id fails at bind time rather than at first use.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meizu.myplusbase.widgets.TipsLayoutView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the post topic editor: the topics on the post, a search field with its results, and cancel/confirm.
 */
public final class GaltanorDialogPostManageTopicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View viewClose;

    @NonNull
    public final RecyclerView rvCurrentList;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final TipsLayoutView tipsLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private GaltanorDialogPostManageTopicBinding(@NonNull FrameLayout rootView, @NonNull View viewClose, @NonNull RecyclerView rvCurrentList, @NonNull EditText etSearch, @NonNull RecyclerView rvSearchList, @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.viewClose = viewClose;
        this.rvCurrentList = rvCurrentList;
        this.etSearch = etSearch;
        this.rvSearchList = rvSearchList;
        this.tipsLayout = tipsLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogPostManageTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build LayoutParams from;
        // use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorDialogPostManageTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become LayoutParams.
        // Attaching is done by addView below, so the returned view is always the layout root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.galtanor_dialog_post_manage_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogPostManageTopicBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names the first missing
        // view. For example, if et_search is absent, the first two lookups succeed, id is
        // R.id.et_search at the break, and the message ends in :id/et_search.
        missingId: {
            id = R.id.view_close;
            View viewClose = ViewBindings.findChildViewById(rootView, id);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.rv_current_list;
            RecyclerView rvCurrentList = ViewBindings.findChildViewById(rootView, id);
            if (rvCurrentList == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rv_search_list;
            RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchList == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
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

            return new GaltanorDialogPostManageTopicBinding((FrameLayout) rootView, viewClose, rvCurrentList, etSearch, rvSearchList, tipsLayout, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
