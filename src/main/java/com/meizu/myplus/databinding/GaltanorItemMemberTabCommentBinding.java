/*
 * Wraps an inflated member comment item view and exposes its avatar, badges, picture grid, comment
 * text and post details as typed fields. Both inflate overloads inflate the layout and pass the
 * root to bind. bind searches for each child in a fixed order, and the first one absent stops it
 * with a NullPointerException naming that resource. Only when all are found does it cast the root
 * and call the private constructor, so every field of a returned binding refers to a live child of
 * getRoot.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.meizu.galtanor.widgets.grid.CommentGridImageView;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_member_tab_comment; holds fourteen required child views, all found
 * before the binding is built.
 */
public final class GaltanorItemMemberTabCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the private constructor, which bind calls only after
     * every lookup succeeded, so none is null for the life of the binding.
     */
    @NonNull
    public final AvatarImageView ivAvatar;

    @NonNull
    public final RoundCornerImageView ivImage;

    @NonNull
    public final ImageView ivOrganize;

    @NonNull
    public final CommentGridImageView ivPics;

    @NonNull
    public final ImageView ivUserLevel;

    @NonNull
    public final ImageView ivVerified;

    @NonNull
    public final ImageView ivWearingMedal;

    @NonNull
    public final SpanSupportTextView tvComment;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvIdentity;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPostState;

    @NonNull
    public final TextView tvPostTime;

    @NonNull
    public final View viewRefBackground;

    private GaltanorItemMemberTabCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarImageView ivAvatar, @NonNull RoundCornerImageView ivImage,
            @NonNull ImageView ivOrganize, @NonNull CommentGridImageView ivPics,
            @NonNull ImageView ivUserLevel, @NonNull ImageView ivVerified,
            @NonNull ImageView ivWearingMedal, @NonNull SpanSupportTextView tvComment,
            @NonNull TextView tvDescription, @NonNull TextView tvIdentity,
            @NonNull TextView tvNickname, @NonNull TextView tvPostState,
            @NonNull TextView tvPostTime, @NonNull View viewRefBackground) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivImage = ivImage;
        this.ivOrganize = ivOrganize;
        this.ivPics = ivPics;
        this.ivUserLevel = ivUserLevel;
        this.ivVerified = ivVerified;
        this.ivWearingMedal = ivWearingMedal;
        this.tvComment = tvComment;
        this.tvDescription = tvDescription;
        this.tvIdentity = tvIdentity;
        this.tvNickname = tvNickname;
        this.tvPostState = tvPostState;
        this.tvPostTime = tvPostTime;
        this.viewRefBackground = viewRefBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemMemberTabCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not turned into LayoutParams, so
        // the holding container must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemMemberTabCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the view is added by hand afterwards, so the value
        // handed to bind is the item root, not the parent. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.galtanor_item_member_tab_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemMemberTabCommentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the first child that was
        // not found. For example, with both iv_verified and tv_nickname absent, the message names
        // iv_verified, searched sixth, not tv_nickname, searched eleventh.
        missingId: {
            id = R.id.iv_avatar;
            // The found view is cast to AvatarImageView at this assignment, so a view with this id
            // of a different class throws ClassCastException rather than producing the
            // missing-view error.
            AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_organize;
            ImageView ivOrganize = ViewBindings.findChildViewById(rootView, id);
            if (ivOrganize == null) {
                break missingId;
            }

            id = R.id.iv_pics;
            CommentGridImageView ivPics = ViewBindings.findChildViewById(rootView, id);
            if (ivPics == null) {
                break missingId;
            }

            id = R.id.iv_user_level;
            ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivUserLevel == null) {
                break missingId;
            }

            id = R.id.iv_verified;
            ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
            if (ivVerified == null) {
                break missingId;
            }

            id = R.id.iv_wearing_medal;
            ImageView ivWearingMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivWearingMedal == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            // tvComment is typed SpanSupportTextView, unlike the plain TextView fields, so the
            // view with tv_comment in this layout must be of that class or a subclass.
            SpanSupportTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_identity;
            TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentity == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_post_state;
            TextView tvPostState = ViewBindings.findChildViewById(rootView, id);
            if (tvPostState == null) {
                break missingId;
            }

            id = R.id.tv_post_time;
            TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPostTime == null) {
                break missingId;
            }

            id = R.id.view_ref_background;
            // viewRefBackground is taken as plain View, so its class is not checked.
            View viewRefBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewRefBackground == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all fourteen lookups pass; a root of
            // another class throws ClassCastException here.
            return new GaltanorItemMemberTabCommentBinding((ConstraintLayout) rootView, ivAvatar,
                    ivImage, ivOrganize, ivPics, ivUserLevel, ivVerified, ivWearingMedal, tvComment,
                    tvDescription, tvIdentity, tvNickname, tvPostState, tvPostTime,
                    viewRefBackground);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message;
        // no binding is returned on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
