/*
 * Binds a vote option row whose root is a VoteOptionChooseChildRoot holding an ImageView, a
 * RoundCornerImageView and two TextViews. Both inflate overloads produce the row and route it
 * through bind. bind resolves the four children in a fixed order and returns a binding only when
 * all are present. The first absent child ends the lookup with a NullPointerException naming its
 * id. The root is cast to the custom root type, so a layout whose root is another class fails
 * there.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.VoteOptionChooseChildRoot;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostVoteOptionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use VoteOptionChooseChildRoot
   * methods without casting.
   */
  @NonNull
  private final VoteOptionChooseChildRoot rootView;

  @NonNull
  public final ImageView ivUserSelected;

  @NonNull
  public final RoundCornerImageView ivVoteImg;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final TextView tvVoteItem;

  private GaltanorItemPostVoteOptionItemBinding(@NonNull VoteOptionChooseChildRoot rootView,
      @NonNull ImageView ivUserSelected, @NonNull RoundCornerImageView ivVoteImg,
      @NonNull TextView tvVoteCount, @NonNull TextView tvVoteItem) {
    this.rootView = rootView;
    this.ivUserSelected = ivUserSelected;
    this.ivVoteImg = ivVoteImg;
    this.tvVoteCount = tvVoteCount;
    this.tvVoteItem = tvVoteItem;
  }

  @Override
  @NonNull
  public VoteOptionChooseChildRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostVoteOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs layout params during inflation; a true attachToParent adds the row to
   * parent afterwards and needs parent to be non-null.
   */
  @NonNull
  public static GaltanorItemPostVoteOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_item_post_vote_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostVoteOptionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Order is iv_user_selected, iv_vote_img, tv_vote_count, tv_vote_item; for example, with the
    // last two missing, the search stops at tv_vote_count and never checks tv_vote_item.
    missingId: {
      id = R.id.iv_user_selected;
      ImageView ivUserSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSelected == null) {
        break missingId;
      }

      id = R.id.iv_vote_img;
      RoundCornerImageView ivVoteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteImg == null) {
        break missingId;
      }

      id = R.id.tv_vote_count;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      id = R.id.tv_vote_item;
      TextView tvVoteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteItem == null) {
        break missingId;
      }

      return new GaltanorItemPostVoteOptionItemBinding((VoteOptionChooseChildRoot) rootView,
          ivUserSelected, ivVoteImg, tvVoteCount, tvVoteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
