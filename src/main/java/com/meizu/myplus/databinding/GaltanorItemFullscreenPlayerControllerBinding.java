/*
 * Binds the layout galtanor_item_fullscreen_player_controller: a ConstraintLayout root holding
 * three TextViews, a play container, a pause view and a HighFrequencyUpdateTimeBar. inflate
 * creates the tree, attaches it to a parent only on request, and passes it to bind. bind finds all
 * six children in a fixed order before building the instance, so a returned binding has every
 * field set. Each lookup is typed, so the view found under an ID must match the declared field
 * type.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.ui.video.HighFrequencyUpdateTimeBar;
import com.cyderix.dreamcar.R;

public final class GaltanorItemFullscreenPlayerControllerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView exoDuration;

    /**
     * Declared as plain View, so any view class under exo_pause is accepted, unlike the typed
     * neighbours.
     */
    @NonNull
    public final View exoPause;

    @NonNull
    public final LinearLayout exoPlay;

    @NonNull
    public final TextView exoPosition;

    /**
     * A project view class; bind requires the view under exo_progress to be an instance of it.
     */
    @NonNull
    public final HighFrequencyUpdateTimeBar exoProgress;

    @NonNull
    public final TextView tvDivider;

    /**
     * Private, so instances come only from bind after all six lookups succeed.
     */
    private GaltanorItemFullscreenPlayerControllerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exoDuration, @NonNull View exoPause, @NonNull LinearLayout exoPlay,
            @NonNull TextView exoPosition, @NonNull HighFrequencyUpdateTimeBar exoProgress,
            @NonNull TextView tvDivider) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.tvDivider = tvDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemFullscreenPlayerControllerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root is detached and has no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemFullscreenPlayerControllerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters only. The addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.galtanor_item_fullscreen_player_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemFullscreenPlayerControllerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // Searches in the order exo_duration, exo_pause, exo_play, exo_position, exo_progress,
        // tv_divider. For example, if exo_play and tv_divider are both absent, id stops at
        // exo_play and that name is reported.
        missingId: {
            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            View exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            // findChildViewById is generic, so a view of the wrong class under exo_play makes this
            // assignment throw ClassCastException instead of returning null.
            LinearLayout exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            HighFrequencyUpdateTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the tree's root is a
            // ConstraintLayout.
            return new GaltanorItemFullscreenPlayerControllerBinding((ConstraintLayout) rootView,
                    exoDuration, exoPause, exoPlay, exoPosition, exoProgress, tvDivider);
        }
        // id is the first absent ID in the order above, and its resource name is put into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
