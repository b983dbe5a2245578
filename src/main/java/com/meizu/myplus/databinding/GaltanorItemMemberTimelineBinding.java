/*
 * Wraps the inflated timeline item view and its single event-time text, so callers can set that
 * text without a lookup. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the text view and builds the binding, or throws a NullPointerException with the resource
 * name if the view is absent.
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

/**
 * Binding for galtanor_item_member_timeline with a FrameLayout root and one required TextView.
 */
public final class GaltanorItemMemberTimelineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvEventTime;

    private GaltanorItemMemberTimelineBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvEventTime) {
        this.rootView = rootView;
        this.tvEventTime = tvEventTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemMemberTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemMemberTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view
        // the item root while a non-null parent still supplies LayoutParams; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.galtanor_item_member_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemMemberTimelineBinding bind(@NonNull View rootView) {
        int id;
        // Only one id is ever assigned, so a failure here always reports tv_event_time.
        missingId: {
            id = R.id.tv_event_time;
            TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTime == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast, after the
            // text lookup has succeeded.
            return new GaltanorItemMemberTimelineBinding((FrameLayout) rootView, tvEventTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
