/*
 * Binds the three views of the galtanor_like_view layout after inflating it into a caller's
 * container, which then serves as the binding root. bind finds each child in a fixed order and
 * throws a NullPointerException naming the first one missing.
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

import com.meizu.myplus.widgets.likeview.DotsView;
import com.cyderix.dreamcar.R;

public final class GaltanorLikeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DotsView dots;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvNum;

  private GaltanorLikeViewBinding(@NonNull View rootView, @NonNull DotsView dots,
      @NonNull ImageView icon, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.dots = dots;
    this.icon = icon;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the annotation alone does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent, so bind runs on parent itself.
    inflater.inflate(R.layout.galtanor_like_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GaltanorLikeViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.dots;
      DotsView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      // This id comes from the androidx.media library's resources rather than the app's own R, so
      // the layout must use that shared id for the icon view to be found.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new GaltanorLikeViewBinding(rootView, dots, icon, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
