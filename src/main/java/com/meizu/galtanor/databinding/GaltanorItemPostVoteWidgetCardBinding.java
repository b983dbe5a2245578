/*
 * Binds views that this layout places inside a caller-supplied parent rather than inside a root of
 * its own. The single inflate requires a non-null parent, inflates the layout straight into it,
 * then binds against parent. As a result getRoot returns that parent, and rootView is typed as a
 * plain View. bind resolves six children in order and throws a NullPointerException naming the
 * first id it cannot find. It does no cast, so any View containing those ids can be bound.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemPostVoteWidgetCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVoteExpand;

  @NonNull
  public final LinearLayout llVoteExpand;

  @NonNull
  public final TextView tvVoteConfirm;

  @NonNull
  public final TextView tvVoteExpand;

  @NonNull
  public final TextView tvVoteInfo;

  @NonNull
  public final TextView tvVoteTitle;

  private GaltanorItemPostVoteWidgetCardBinding(@NonNull View rootView,
      @NonNull ImageView ivVoteExpand, @NonNull LinearLayout llVoteExpand,
      @NonNull TextView tvVoteConfirm, @NonNull TextView tvVoteExpand,
      @NonNull TextView tvVoteInfo, @NonNull TextView tvVoteTitle) {
    this.rootView = rootView;
    this.ivVoteExpand = ivVoteExpand;
    this.llVoteExpand = llVoteExpand;
    this.tvVoteConfirm = tvVoteConfirm;
    this.tvVoteExpand = tvVoteExpand;
    this.tvVoteInfo = tvVoteInfo;
    this.tvVoteTitle = tvVoteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less or attachToParent overload: the content must end up in parent for
   * bind(parent) to find it.
   */
  @NonNull
  public static GaltanorItemPostVoteWidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message parent and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the inflated
    // views are under parent when bind runs.
    inflater.inflate(R.layout.galtanor_item_post_vote_widget_card, parent);
    return bind(parent);
  }

  @NonNull
  public static GaltanorItemPostVoteWidgetCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookup order is iv_vote_expand, ll_vote_expand, tv_vote_confirm, tv_vote_expand,
    // tv_vote_info, tv_vote_title; any views parent already held are searched along with the new
    // ones.
    missingId: {
      id = R.id.iv_vote_expand;
      ImageView ivVoteExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteExpand == null) {
        break missingId;
      }

      id = R.id.ll_vote_expand;
      LinearLayout llVoteExpand = ViewBindings.findChildViewById(rootView, id);
      if (llVoteExpand == null) {
        break missingId;
      }

      id = R.id.tv_vote_confirm;
      TextView tvVoteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vote_expand;
      TextView tvVoteExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteExpand == null) {
        break missingId;
      }

      id = R.id.tv_vote_info;
      TextView tvVoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      return new GaltanorItemPostVoteWidgetCardBinding(rootView, ivVoteExpand, llVoteExpand,
          tvVoteConfirm, tvVoteExpand, tvVoteInfo, tvVoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
