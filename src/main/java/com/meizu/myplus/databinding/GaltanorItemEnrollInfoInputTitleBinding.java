/*
 * Wraps the layout galtanor_item_enroll_info_input_title in a FrameLayout root and one TextView,
 * tvTitle. Callers either inflate a new tree, optionally adding it to a parent, or bind an
 * existing one. Both routes end in bind, which fails with a named NullPointerException if tv_title
 * is absent.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemEnrollInfoInputTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private GaltanorItemEnrollInfoInputTitleBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters are resolved for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout parameters here. Attaching is done by the addView below,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.galtanor_item_enroll_info_input_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to FrameLayout throws ClassCastException for any other root type.
            return new GaltanorItemEnrollInfoInputTitleBinding((FrameLayout) rootView, tvTitle);
        }
        // Only the break leads here, so id is the missing tv_title ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
