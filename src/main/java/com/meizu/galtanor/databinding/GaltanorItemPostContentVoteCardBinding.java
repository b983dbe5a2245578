/*
 * Binds the vote-card post item layout to typed references to its views. inflate builds the view
 * tree and passes its root to bind. bind fetches the background image, the not-pass overlay and
 * the vote chooser by ID, in that order, and constructs the binding only when all three exist. A
 * missing view ends the search early with a NullPointerException naming its resource, and the root
 * must be a FrameLayout.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.VoteOptionChooseCardView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostContentVoteCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackgroundVote;

  @NonNull
  public final FrameLayout llVoteNotPass;

  @NonNull
  public final VoteOptionChooseCardView voteCard;

  private GaltanorItemPostContentVoteCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackgroundVote, @NonNull FrameLayout llVoteNotPass,
      @NonNull VoteOptionChooseCardView voteCard) {
    this.rootView = rootView;
    this.ivBackgroundVote = ivBackgroundVote;
    this.llVoteNotPass = llVoteNotPass;
    this.voteCard = voteCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostContentVoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostContentVoteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is never attached here, so attachment
    // happens only through the explicit addView below and only when parent is non-null.
    View root = inflater.inflate(R.layout.galtanor_item_post_content_vote_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostContentVoteCardBinding bind(@NonNull View rootView) {
    // Because id is reassigned before each lookup, the value left after a break is the failing
    // one; for example, if only vote_card is absent, the message names vote_card.
    int id;
    missingId: {
      id = R.id.iv_background_vote;
      // Returns null rather than throwing when no descendant has this ID, which is what the null
      // checks rely on.
      ImageView ivBackgroundVote = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundVote == null) {
        break missingId;
      }

      id = R.id.ll_vote_not_pass;
      FrameLayout llVoteNotPass = ViewBindings.findChildViewById(rootView, id);
      if (llVoteNotPass == null) {
        break missingId;
      }

      id = R.id.vote_card;
      VoteOptionChooseCardView voteCard = ViewBindings.findChildViewById(rootView, id);
      if (voteCard == null) {
        break missingId;
      }

      // The fields are assigned here and are final, so the references stay fixed for the life of
      // the binding.
      return new GaltanorItemPostContentVoteCardBinding((FrameLayout) rootView, ivBackgroundVote,
          llVoteNotPass, voteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
