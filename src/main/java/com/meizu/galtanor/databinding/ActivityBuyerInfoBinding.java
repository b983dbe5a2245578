/*
 * Binds the car owner information layout: an icon, a modify text and an included form that has its
 * own binding, built from the view the include id points to. inflate creates the tree and passes
 * it to bind. bind throws on the first id it cannot find, so every field of a returned binding is
 * set.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyderix.dreamcar.R;

/**
 * Views of the car owner information page; the form is the shared buyer-information layout.
 */
public final class ActivityBuyerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the form's own views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final LayoutBuyerInformationBinding inBuyerInformation;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvModify;

  private ActivityBuyerInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutBuyerInformationBinding inBuyerInformation, @NonNull ImageView ivIcon, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.inBuyerInformation = inBuyerInformation;
    this.ivIcon = ivIcon;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buyer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_buyer_information;
      // The include tag's id replaces the included root's id, so this lookup returns the form's
      // root view.
      View inBuyerInformationView = ViewBindings.findChildViewById(rootView, id);
      if (inBuyerInformationView == null) {
        break missingId;
      }
      // A view missing inside the form makes this nested bind throw its own message; that case
      // never reaches the missingId break.
      LayoutBuyerInformationBinding inBuyerInformation = LayoutBuyerInformationBinding.bind(inBuyerInformationView);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // Every field is final and set only here, so a binding never changes after it is built.
      return new ActivityBuyerInfoBinding((LinearLayout) rootView, inBuyerInformation, ivIcon, tvModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
