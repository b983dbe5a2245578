/*
 * Binds the layout galtanor_item_enroll_info_input_edit: a ConstraintLayout root, an inner
 * ConstraintLayout, an EditText and two TextViews, each exposed as a public final field. inflate
 * builds the view tree and passes it to bind. bind searches under the root for the four children
 * in a fixed order and stops at the first absent one. The root itself is never searched for, only
 * cast, so getRoot returns exactly the view handed to bind.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemEnrollInfoInputEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInput;

    @NonNull
    public final EditText etItems;

    @NonNull
    public final TextView tvTextCounter;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the views that bind already found; nothing is checked again here.
     */
    private GaltanorItemEnrollInfoInputEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clInput, @NonNull EditText etItems,
            @NonNull TextView tvTextCounter, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clInput = clInput;
        this.etItems = etItems;
        this.tvTextCounter = tvTextCounter;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller gets a detached root to
        // place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. parent still shapes the root's layout
        // parameters, and the manual addView below then needs it non-null.
        View root = inflater.inflate(R.layout.galtanor_item_enroll_info_input_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemEnrollInfoInputEditBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // Lookups run in the order cl_input, et_items, tv_text_counter, tv_title, and each sets id
        // before searching. If both et_items and tv_title are absent, the block exits at et_items
        // and that is the name reported.
        missingId: {
            id = R.id.cl_input;
            ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
            if (clInput == null) {
                break missingId;
            }

            id = R.id.et_items;
            EditText etItems = ViewBindings.findChildViewById(rootView, id);
            if (etItems == null) {
                break missingId;
            }

            id = R.id.tv_text_counter;
            TextView tvTextCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCounter == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout, even when all
            // four children were found.
            return new GaltanorItemEnrollInfoInputEditBinding((ConstraintLayout) rootView, clInput,
                    etItems, tvTextCounter, tvTitle);
        }
        // id is the first ID in the order above that was not found; its resource name makes the
        // message identify the broken layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
