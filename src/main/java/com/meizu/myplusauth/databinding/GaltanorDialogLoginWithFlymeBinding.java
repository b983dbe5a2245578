/*
 * View binding for the login dialog layout. inflate creates the layout and hands it to bind, which
 * looks up nine child views by ID, in a fixed order, beneath the root. The binding is returned
 * only if every one is found, and otherwise a NullPointerException names the first missing view.
 */
package com.meizu.myplusauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meizu.common.widget.LoadingView;
import com.meizu.myplusauth.widgets.AgreementView;
import com.meizu.myplusbase.widgets.TipsLayoutView;

import com.cyderix.dreamcar.R;

public final class GaltanorDialogLoginWithFlymeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AgreementView agreementView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TipsLayoutView tipsLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    /**
     * Only stores the views that bind has already found. Nothing is checked here.
     */
    public GaltanorDialogLoginWithFlymeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AgreementView agreementView, @NonNull ImageView logoImage,
            @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout contentLayout,
            @NonNull LoadingView loadingView, @NonNull TipsLayoutView tipsLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView actionText) {
        this.rootView = rootView;
        this.agreementView = agreementView;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.tipsLayout = tipsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorDialogLoginWithFlymeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot set to false lets the inflater build layout params
        // from the parent without adding the view. The view is added below only on request, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.galtanor_dialog_login_with_flyme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorDialogLoginWithFlymeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding that view's
        // ID. For example, if agreement_view is found but logo_image is not, the exception names
        // logo_image.
        missingId: {
            id = R.id.agreement_view;
            AgreementView agreementView = ViewBindings.findChildViewById(rootView, id);
            if (agreementView == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new GaltanorDialogLoginWithFlymeBinding((ConstraintLayout) rootView, agreementView,
                    logoImage, avatarImage, contentLayout, loadingView, tipsLayout, titleText,
                    subtitleText, actionText);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
