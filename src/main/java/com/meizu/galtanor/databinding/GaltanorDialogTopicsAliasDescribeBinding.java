/*
 * Inflates or wraps the galtanor_dialog_topics_alias_describe layout and gathers a
 * SimpleTextLabelLayout and two TextViews into final fields. Both inflate overloads end in bind.
 * bind looks each child up by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The root must be a LinearLayout, because bind casts it without
 * checking.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.SimpleTextLabelLayout;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of galtanor_dialog_topics_alias_describe; every field is set once in bind and is
 * never null.
 */
public final class GaltanorDialogTopicsAliasDescribeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleTextLabelLayout labelParent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvParentTopic;

  private GaltanorDialogTopicsAliasDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleTextLabelLayout labelParent, @NonNull TextView tvConfirm,
      @NonNull TextView tvParentTopic) {
    this.rootView = rootView;
    this.labelParent = labelParent;
    this.tvConfirm = tvConfirm;
    this.tvParentTopic = tvParentTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogTopicsAliasDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogTopicsAliasDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent, while parent still supplies layout params. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.galtanor_dialog_topics_alias_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogTopicsAliasDescribeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id of the missing
    // view.
    missingId: {
      id = R.id.label_parent;
      SimpleTextLabelLayout labelParent = ViewBindings.findChildViewById(rootView, id);
      if (labelParent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_parent_topic;
      TextView tvParentTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTopic == null) {
        break missingId;
      }

      return new GaltanorDialogTopicsAliasDescribeBinding((LinearLayout) rootView, labelParent,
          tvConfirm, tvParentTopic);
    }
    // getResourceName turns the int id into its full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
