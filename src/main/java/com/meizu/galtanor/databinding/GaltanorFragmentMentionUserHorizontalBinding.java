/*
 * Binds an inflated galtanor_fragment_mention_user_horizontal tree to a ProgressBar and a
 * RecyclerView held in final fields. The single-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both end in bind, which resolves
 * pb_progress and then rv_members before casting the root to FrameLayout.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_mention_user_horizontal layout. The FrameLayout root must hold
 * pb_progress and rv_members.
 */
public final class GaltanorFragmentMentionUserHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvMembers;

  private GaltanorFragmentMentionUserHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvMembers) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rvMembers = rvMembers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentMentionUserHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentMentionUserHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off at inflation and done by addView instead, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_fragment_mention_user_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentMentionUserHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when pb_progress is absent rv_members is never looked up.
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, R.id.pb_progress);
      if (pbProgress == null) {
        id = R.id.pb_progress;
        break missingId;
      }
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, R.id.rv_members);
      if (rvMembers == null) {
        id = R.id.rv_members;
        break missingId;
      }
      return new GaltanorFragmentMentionUserHorizontalBinding((FrameLayout) rootView, pbProgress,
          rvMembers);
    }
    // id is always assigned before this line, since the only way here is one of the two breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
