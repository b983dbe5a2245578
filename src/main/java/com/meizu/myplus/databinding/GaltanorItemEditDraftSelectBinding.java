/*
 * Wraps the galtanor_item_edit_draft_select layout, with a LinearLayout root and six required
 * children, several of them custom widget types. The inflate overloads create the tree and hand it
 * to bind. bind finds each child by id and builds the holder through the private constructor, or
 * throws a NullPointerException naming the first absent id.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemEditDraftSelectBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this must be the layout's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final SpanSupportTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * bind assigns the lookup result to this ExtendedTextView type, so a view of another class under
   * tv_draft_edit throws a ClassCastException rather than returning null.
   */
  @NonNull
  public final ExtendedTextView tvDraftEdit;

  @NonNull
  public final ExtendedTextView tvDraftSchedule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private GaltanorItemEditDraftSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivImage, @NonNull SpanSupportTextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull ExtendedTextView tvDraftEdit,
      @NonNull ExtendedTextView tvDraftSchedule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDraftEdit = tvDraftEdit;
    this.tvDraftSchedule = tvDraftSchedule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemEditDraftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemEditDraftSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the inflated root. The parent still supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.galtanor_item_edit_draft_select, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through the children of rootView, so an id on rootView itself does not count.
   */
  @NonNull
  public static GaltanorItemEditDraftSelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The generic lookup result is cast on assignment, so the layout must declare
      // RoundCornerImageView or a subclass under iv_image.
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpanSupportTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_draft_edit;
      ExtendedTextView tvDraftEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftEdit == null) {
        break missingId;
      }

      id = R.id.tv_draft_schedule;
      ExtendedTextView tvDraftSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftSchedule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views are non-null at this point, so every public field holds a view.
      return new GaltanorItemEditDraftSelectBinding((LinearLayout) rootView, ivImage, tvContent,
          tvCreateTime, tvDraftEdit, tvDraftSchedule, tvTitle);
    }
    // id still names the lookup that failed. For example, if only tv_title is absent, the message
    // names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
