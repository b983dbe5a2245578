/*
 * Binds six member-list views that are inflated straight into a container supplied by the caller,
 * rather than under a root of their own. inflate adds the layout's content to parent and then
 * binds parent itself, so getRoot returns the container, not a view created here. bind checks the
 * six IDs in a fixed order and throws for the first one it cannot find.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemMemberLayoutCommonListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivOrganizeName;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivWearingMedal;

  @NonNull
  public final TextView tvIdentityName;

  @NonNull
  public final TextView tvNickname;

  private GaltanorItemMemberLayoutCommonListBinding(@NonNull View rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivOrganizeName,
      @NonNull ImageView ivVerified, @NonNull ImageView ivWearingMedal,
      @NonNull TextView tvIdentityName, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOrganizeName = ivOrganizeName;
    this.ivVerified = ivVerified;
    this.ivWearingMedal = ivWearingMedal;
    this.tvIdentityName = tvIdentityName;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberLayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime. The inflated children would have nowhere to
    // go and bind needs a ViewGroup to search, so a null parent is rejected up front with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Calling this twice on the same
    // parent adds a second copy, and bind then picks up the first match in child order, which is
    // the earlier copy.
    inflater.inflate(R.layout.galtanor_item_member_layout_common_list, parent);
    return bind(parent);
  }

  @NonNull
  public static GaltanorItemMemberLayoutCommonListBinding bind(@NonNull View rootView) {
    // rootView here can be any View. A root that is not a ViewGroup has no children to search, so
    // it fails on iv_avatar, the first ID checked.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_organize_name;
      ImageView ivOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizeName == null) {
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

      id = R.id.tv_identity_name;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new GaltanorItemMemberLayoutCommonListBinding(rootView, ivAvatar, ivOrganizeName,
          ivVerified, ivWearingMedal, tvIdentityName, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
