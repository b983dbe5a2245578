/*
 * Binds a list row whose layout root is itself the single TextView, so there are no child lookups.
 * bind only checks for null and casts, and both rootView and text1 end up pointing to the same
 * view.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class GaltanorItemSortedListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    private GaltanorItemSortedListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemSortedListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemSortedListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.galtanor_item_sorted_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemSortedListItemBinding bind(@NonNull View rootView) {
        // An explicit null check takes the place of the missing-id path used by bindings with
        // children, and fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text1 is the root view itself, and a root of another type fails this cast with
        // ClassCastException.
        TextView text1 = (TextView) rootView;

        // Setting text on text1 changes the root, because the two fields share one object.
        return new GaltanorItemSortedListItemBinding((TextView) rootView, text1);
    }
}
