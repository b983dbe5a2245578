/*
 * Wraps an inflated notification-setting row, exposing its switch, its name text and its line view
 * as typed fields. Callers can then read or change the switch and label without lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the three children
 * in order and builds the binding only when all exist, otherwise throwing a NullPointerException
 * that names the first missing resource.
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

import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton;
import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_notify_setting_item; the switch, the name text and the line view are all
 * required.
 */
public final class GaltanorItemNotifySettingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchIOSButton scOpen;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vLine;

    private GaltanorItemNotifySettingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchIOSButton scOpen, @NonNull TextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.scOpen = scOpen;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemNotifySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemNotifySettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attachToRoot false and added by hand afterwards, so bind gets
        // the row root instead of the parent, and a non-null parent still provides LayoutParams. A
        // null parent together with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.galtanor_item_notify_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemNotifySettingItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the first missing id. If
        // both sc_open and v_line are missing, the message names sc_open, which is searched first.
        missingId: {
            id = R.id.sc_open;
            // The result is cast to SwitchIOSButton on assignment, so a view with this id of
            // another class throws ClassCastException instead of reaching the null check.
            SwitchIOSButton scOpen = ViewBindings.findChildViewById(rootView, id);
            if (scOpen == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new GaltanorItemNotifySettingItemBinding((ConstraintLayout) rootView, scOpen,
                    tvName, vLine);
        }
        // getResourceName supplies the full package:type/entry name of the failing id for the
        // message, and no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
