/*
 * Binds the picture-only ad info item layout, whose ConstraintLayout root holds six children by
 * id. These are an avatar, a clip-top blur image, a fixed-ratio image, a title, a user name and a
 * plain guideline view. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up every child and constructs the binding only after all six are found, otherwise it
 * throws.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.meizu.galtanor.widgets.ClipTopImageView;
import com.meizu.myplusbase.widgets.FixedRatioImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListAdInfoOnlyPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ClipTopImageView ivBlurBottom;

  @NonNull
  public final FixedRatioImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed only as View, so any kind of view carrying the view_guideline id satisfies bind, and
   * callers get just the base View API from this field.
   */
  @NonNull
  public final View viewGuideline;

  private GaltanorItemPostListAdInfoOnlyPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ClipTopImageView ivBlurBottom,
      @NonNull FixedRatioImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View viewGuideline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBlurBottom = ivBlurBottom;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewGuideline = viewGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListAdInfoOnlyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListAdInfoOnlyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Adding the view is left to the explicit
    // addView below, so the method returns the inflated root itself; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_ad_info_only_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListAdInfoOnlyPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run top to bottom, each storing its id first. If tv_title is missing, for
    // example, id is R.id.tv_title at the break. The user name and guideline lookups never run,
    // and the exception names tv_title.
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_blur_bottom;
      ClipTopImageView ivBlurBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBottom == null) {
        break missingId;
      }

      id = R.id.iv_image;
      FixedRatioImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_guideline;
      View viewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideline == null) {
        break missingId;
      }

      // All six locals are non-null here, which keeps the @NonNull contract on the public fields;
      // the root cast requires a ConstraintLayout at the top of the layout.
      return new GaltanorItemPostListAdInfoOnlyPicBinding((ConstraintLayout) rootView, ivAvatar,
          ivBlurBottom, ivImage, tvTitle, tvUserName, viewGuideline);
    }
    // Reached only through a break, so id is the first id in lookup order whose child was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
