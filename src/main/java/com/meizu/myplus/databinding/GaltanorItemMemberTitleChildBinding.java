/*
 * Wraps the inflated title-child item view and its one text view, so callers can set the title
 * without a lookup. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the text view and builds the binding, or throws a NullPointerException naming the resource
 * when it is absent.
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

/**
 * Binding for galtanor_item_member_title_child with a LinearLayout root and one required TextView.
 */
public final class GaltanorItemMemberTitleChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private GaltanorItemMemberTitleChildBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemMemberTitleChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into LayoutParams, so
        // the container that later holds the view must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemMemberTitleChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.galtanor_item_member_title_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemMemberTitleChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tv_text is the only id assigned, so the missing-view message can only ever name it.
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The LinearLayout cast happens after the lookup succeeds, so a root of another class
            // throws ClassCastException rather than the missing-view error.
            return new GaltanorItemMemberTitleChildBinding((LinearLayout) rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
