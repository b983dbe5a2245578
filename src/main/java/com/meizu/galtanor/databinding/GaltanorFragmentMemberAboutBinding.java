/*
 * Gives typed access to the RecyclerView and TipsLayoutView inside an inflated
 * galtanor_fragment_member_about tree. The inflate overloads produce the view and pass it to bind,
 * which resolves rv_about and then tips_layout. Only when both exist does it cast the root to
 * FrameLayout and build the instance.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_member_about layout. The root is a FrameLayout that must hold rv_about
 * and tips_layout.
 */
public final class GaltanorFragmentMemberAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final TipsLayoutView tipsLayout;

  private GaltanorFragmentMemberAboutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAbout, @NonNull TipsLayoutView tipsLayout) {
    this.rootView = rootView;
    this.rvAbout = rvAbout;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentMemberAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentMemberAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, with parent still supplying layout
    // params. A null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.galtanor_fragment_member_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentMemberAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // rv_about is checked before tips_layout, so when both are missing the exception names
      // rv_about.
      RecyclerView rvAbout = ViewBindings.findChildViewById(rootView, R.id.rv_about);
      if (rvAbout == null) {
        id = R.id.rv_about;
        break missingId;
      }
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }
      return new GaltanorFragmentMemberAboutBinding((FrameLayout) rootView, rvAbout, tipsLayout);
    }
    // Converts the numeric ID into its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
