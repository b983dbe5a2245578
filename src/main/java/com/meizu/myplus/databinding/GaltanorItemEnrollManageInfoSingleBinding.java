/*
 * Wraps the layout galtanor_item_enroll_manage_info_single in a LinearLayout root and two
 * TextViews, tvItemContent and tvItemName. inflate creates the tree, attaches it to a parent only
 * on request, and passes it to bind. bind finds both children by ID in order and only then
 * constructs the binding, so every public field of a returned instance is non-null.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemEnrollManageInfoSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemContent;

    @NonNull
    public final TextView tvItemName;

    /**
     * Private, so instances come only from bind, which has already null-checked both views.
     */
    private GaltanorItemEnrollManageInfoSingleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvItemContent, @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.tvItemContent = tvItemContent;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemEnrollManageInfoSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root's layout parameters are left for whoever
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemEnrollManageInfoSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater never attaches. The addView below does it
        // instead, and throws if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.galtanor_item_enroll_manage_info_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemEnrollManageInfoSingleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // tv_item_content is checked before tv_item_name. When both are absent, the message names
        // tv_item_content, because id is left at the first failed lookup.
        missingId: {
            id = R.id.tv_item_content;
            TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new GaltanorItemEnrollManageInfoSingleBinding((LinearLayout) rootView,
                    tvItemContent, tvItemName);
        }
        // The resource name of id identifies which required child the layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
