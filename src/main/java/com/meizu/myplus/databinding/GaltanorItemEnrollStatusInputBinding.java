/*
 * Wraps the layout galtanor_item_enroll_status_input in a ConstraintLayout root with three
 * TextViews: tvNecessary, tvTitle and tvValue. Both inflate overloads finish in bind. bind
 * searches for the three children in a fixed order, gives up at the first one absent, and
 * otherwise builds the binding through the private constructor. The fields are final, so a binding
 * always refers to the same views.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemEnrollStatusInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNecessary;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * Only assigns the views bind found; it is private so no caller can pass null views in.
     */
    private GaltanorItemEnrollStatusInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvNecessary, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvNecessary = tvNecessary;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemEnrollStatusInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemEnrollStatusInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the binding controls attachment itself. parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.galtanor_item_enroll_status_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemEnrollStatusInputBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // Lookup order is tv_necessary, tv_title, tv_value. For example, if only tv_value is
        // absent, the first two lookups succeed, id is set to tv_value, and the break reports that
        // ID.
        missingId: {
            id = R.id.tv_necessary;
            TextView tvNecessary = ViewBindings.findChildViewById(rootView, id);
            if (tvNecessary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout.
            return new GaltanorItemEnrollStatusInputBinding((ConstraintLayout) rootView, tvNecessary,
                    tvTitle, tvValue);
        }
        // id is the first ID in the order above that was not found; its resource name is put into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
