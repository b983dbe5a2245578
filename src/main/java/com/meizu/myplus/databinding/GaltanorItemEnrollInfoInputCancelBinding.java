/*
 * Wraps the layout galtanor_item_enroll_info_input_cancel in typed references to its root
 * FrameLayout and its single TextView. Both inflate overloads end in bind. bind looks the child up
 * by ID and then calls the private constructor, so an instance only exists once the lookup has
 * succeeded.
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

public final class GaltanorItemEnrollInfoInputCancelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCancelPartake;

    /**
     * Private, so instances come only from bind, after its null check has passed.
     */
    private GaltanorItemEnrollInfoInputCancelBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvCancelPartake) {
        this.rootView = rootView;
        this.tvCancelPartake = tvCancelPartake;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to resolve the root's layout parameters
        // against, and the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout parameters. Attaching happens
        // separately below, and when attachToParent is true parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.galtanor_item_enroll_info_input_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputCancelBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.tv_cancel_partake;
            TextView tvCancelPartake = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelPartake == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the bound tree is not a
            // FrameLayout.
            return new GaltanorItemEnrollInfoInputCancelBinding((FrameLayout) rootView,
                    tvCancelPartake);
        }
        // Reached only through the break, so id still holds the ID that was not found, and its
        // full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
