/*
 * Binds the layout galtanor_item_fullscreen_video_exo_player_layout, whose children use ExoPlayer
 * UI types such as AspectRatioFrameLayout and SubtitleView. Unlike the other bindings, inflate
 * puts the layout's views straight into a required parent and binds that parent, so the binding's
 * root is the caller's container, not a new view. bind then searches under that root for nine
 * children in a fixed order and throws at the first one absent. Every public field of a returned
 * instance is non-null.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.cyderix.dreamcar.R;

import java.util.Objects;

public final class GaltanorItemFullscreenVideoExoPlayerLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View and never cast. After inflate it is the parent passed in, so getRoot
     * hands back the caller's container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout exoAdOverlay;

    @NonNull
    public final ImageView exoArtwork;

    @NonNull
    public final ProgressBar exoBuffering;

    /**
     * ExoPlayer's frame that keeps its content at a set aspect ratio; the view under
     * exo_content_frame must be this class.
     */
    @NonNull
    public final AspectRatioFrameLayout exoContentFrame;

    /**
     * Plain View type, so any view class under exo_controller_placeholder passes the lookup.
     */
    @NonNull
    public final View exoControllerPlaceholder;

    @NonNull
    public final TextView exoErrorMessage;

    @NonNull
    public final FrameLayout exoOverlay;

    @NonNull
    public final View exoShutter;

    /**
     * ExoPlayer's subtitle view; a different class under exo_subtitles fails the typed assignment
     * with ClassCastException.
     */
    @NonNull
    public final SubtitleView exoSubtitles;

    /**
     * Private, so instances exist only after bind has found all nine views.
     */
    private GaltanorItemFullscreenVideoExoPlayerLayoutBinding(@NonNull View rootView,
            @NonNull FrameLayout exoAdOverlay, @NonNull ImageView exoArtwork,
            @NonNull ProgressBar exoBuffering, @NonNull AspectRatioFrameLayout exoContentFrame,
            @NonNull View exoControllerPlaceholder, @NonNull TextView exoErrorMessage,
            @NonNull FrameLayout exoOverlay, @NonNull View exoShutter,
            @NonNull SubtitleView exoSubtitles) {
        this.rootView = rootView;
        this.exoAdOverlay = exoAdOverlay;
        this.exoArtwork = exoArtwork;
        this.exoBuffering = exoBuffering;
        this.exoContentFrame = exoContentFrame;
        this.exoControllerPlaceholder = exoControllerPlaceholder;
        this.exoErrorMessage = exoErrorMessage;
        this.exoOverlay = exoOverlay;
        this.exoShutter = exoShutter;
        this.exoSubtitles = exoSubtitles;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever view was bound; for an inflate call that is the parent, which may
        // contain other children besides this layout.
        return rootView;
    }

    /**
     * There is no overload without a parent and no attach flag, because the two-argument inflate
     * call below always attaches to the given root.
     */
    @NonNull
    public static GaltanorItemFullscreenVideoExoPlayerLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails with NullPointerException, message "parent", before any inflation if no container
        // is given.
        Objects.requireNonNull(parent, "parent");
        // A non-null root makes LayoutInflater attach the inflated views to parent, and the
        // returned view is ignored. The binding is built from parent in the next step.
        inflater.inflate(R.layout.galtanor_item_fullscreen_video_exo_player_layout, parent);
        // Binding parent, not a freshly inflated root, is why rootView is typed View and no cast
        // is needed.
        return bind(parent);
    }

    @NonNull
    public static GaltanorItemFullscreenVideoExoPlayerLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // Order: exo_ad_overlay, exo_artwork, exo_buffering, exo_content_frame,
        // exo_controller_placeholder, exo_error_message, exo_overlay, exo_shutter, exo_subtitles.
        // For example, with exo_buffering and exo_shutter both absent, the block exits at
        // exo_buffering and that ID is reported.
        missingId: {
            id = R.id.exo_ad_overlay;
            FrameLayout exoAdOverlay = ViewBindings.findChildViewById(rootView, id);
            if (exoAdOverlay == null) {
                break missingId;
            }

            id = R.id.exo_artwork;
            ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
            if (exoArtwork == null) {
                break missingId;
            }

            id = R.id.exo_buffering;
            ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
            if (exoBuffering == null) {
                break missingId;
            }

            id = R.id.exo_content_frame;
            AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (exoContentFrame == null) {
                break missingId;
            }

            id = R.id.exo_controller_placeholder;
            View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoControllerPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_error_message;
            TextView exoErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (exoErrorMessage == null) {
                break missingId;
            }

            id = R.id.exo_overlay;
            FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
            if (exoOverlay == null) {
                break missingId;
            }

            id = R.id.exo_shutter;
            View exoShutter = ViewBindings.findChildViewById(rootView, id);
            if (exoShutter == null) {
                break missingId;
            }

            id = R.id.exo_subtitles;
            SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
            if (exoSubtitles == null) {
                break missingId;
            }

            // rootView is passed as given, so any view holding the nine children can be bound,
            // regardless of its class.
            return new GaltanorItemFullscreenVideoExoPlayerLayoutBinding(rootView, exoAdOverlay,
                    exoArtwork, exoBuffering, exoContentFrame, exoControllerPlaceholder,
                    exoErrorMessage, exoOverlay, exoShutter, exoSubtitles);
        }
        // id is the first ID in the order above that was not found under rootView, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
