/*
 * Gives a splash layout typed access to an ImageView, a LinearLayout and a TextView, each found
 * once beneath a ConstraintLayout root. inflate builds the layout and defers to bind, which either
 * returns a fully populated binding or throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_activity_splash. bind either fills all three view fields or throws, so none
 * of them is ever null.
 */
public final class GaltanorActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout linSkip;

  @NonNull
  public final TextView tvSkip;

  private GaltanorActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout linSkip, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.linSkip = linSkip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: there is no parent and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root even when a parent is given;
    // the parent only lends layout params. Attaching happens afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lin_skip;
      LinearLayout linSkip = ViewBindings.findChildViewById(rootView, id);
      if (linSkip == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GaltanorActivitySplashBinding((ConstraintLayout) rootView, imgBg, linSkip, tvSkip);
    }
    // id still holds the id of the failed lookup. For example, it is R.id.lin_skip when img_bg was
    // found but lin_skip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
