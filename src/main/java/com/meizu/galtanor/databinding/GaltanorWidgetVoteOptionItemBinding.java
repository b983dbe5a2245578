/*
 * Binds a single vote-option row whose ConstraintLayout root holds an editable text field, two
 * image views and a plain view, each found by id. inflate builds the row from its layout resource
 * and passes it to bind. bind then either returns a binding with all four references set or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorWidgetVoteOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etVoteOption;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final RoundCornerImageView ivVoteIcon;

  /**
   * Declared as a plain View, so any view class under this id satisfies bind, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View viewDeleteImg;

  private GaltanorWidgetVoteOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etVoteOption, @NonNull ImageView ivDeleteItem,
      @NonNull RoundCornerImageView ivVoteIcon, @NonNull View viewDeleteImg) {
    this.rootView = rootView;
    this.etVoteOption = etVoteOption;
    this.ivDeleteItem = ivDeleteItem;
    this.ivVoteIcon = ivVoteIcon;
    this.viewDeleteImg = viewDeleteImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorWidgetVoteOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorWidgetVoteOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only shapes layout params; a requested attach is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_widget_vote_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorWidgetVoteOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor; the error path below reads id to report
    // which child was missing.
    missingId: {
      id = R.id.et_vote_option;
      EditText etVoteOption = ViewBindings.findChildViewById(rootView, id);
      if (etVoteOption == null) {
        break missingId;
      }

      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.iv_vote_icon;
      // The lookup is generic, so the declared type is enforced at this assignment: a view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      RoundCornerImageView ivVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteIcon == null) {
        break missingId;
      }

      id = R.id.view_delete_img;
      View viewDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteImg == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new GaltanorWidgetVoteOptionItemBinding((ConstraintLayout) rootView, etVoteOption,
          ivDeleteItem, ivVoteIcon, viewDeleteImg);
    }
    // For example, a missing view_delete_img passes the first three checks, leaves id as
    // R.id.view_delete_img, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
