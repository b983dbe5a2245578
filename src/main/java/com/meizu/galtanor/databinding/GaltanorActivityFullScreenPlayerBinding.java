/*
 * Wraps a layout whose root element is itself a CommonVideoPlayerView, so binding is a single cast
 * with no child lookups, and getRoot and the commonVideoPlayerView field return the same object.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meizu.galtanor.widgets.CommonVideoPlayerView;
import com.cyderix.dreamcar.R;

public final class GaltanorActivityFullScreenPlayerBinding implements ViewBinding {
  @NonNull
  private final CommonVideoPlayerView rootView;

  @NonNull
  public final CommonVideoPlayerView commonVideoPlayerView;

  private GaltanorActivityFullScreenPlayerBinding(@NonNull CommonVideoPlayerView rootView,
      @NonNull CommonVideoPlayerView commonVideoPlayerView) {
    this.rootView = rootView;
    this.commonVideoPlayerView = commonVideoPlayerView;
  }

  @Override
  @NonNull
  public CommonVideoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_activity_full_screen_player, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityFullScreenPlayerBinding bind(@NonNull View rootView) {
    // Null annotations are not enforced at run time, so this explicit check makes a null root fail
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CommonVideoPlayerView; this one
    // instance is then stored both as rootView and as the public field.
    CommonVideoPlayerView commonVideoPlayerView = (CommonVideoPlayerView) rootView;

    return new GaltanorActivityFullScreenPlayerBinding((CommonVideoPlayerView) rootView, commonVideoPlayerView);
  }
}
