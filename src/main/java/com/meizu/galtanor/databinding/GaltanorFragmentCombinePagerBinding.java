/*
 * Wraps the inflated galtanor_fragment_combine_pager layout, a FrameLayout root around the
 * vp_combines ViewPager. The inflate overloads create the tree, add it to parent if asked, and
 * hand the root to bind. bind yields a holder whose ViewPager is never null, or throws a
 * NullPointerException that names the missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyderix.dreamcar.R;

/**
 * Holds the ViewPager of galtanor_fragment_combine_pager; bind throws if vp_combines is absent.
 */
public final class GaltanorFragmentCombinePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager vpCombines;

  private GaltanorFragmentCombinePagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager vpCombines) {
    this.rootView = rootView;
    this.vpCombines = vpCombines;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentCombinePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentCombinePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_fragment_combine_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentCombinePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id gets a value only on the break path, yet the compiler accepts its use below because the
    // block's only other exit is the return.
    missingId: {
      ViewPager vpCombines = ViewBindings.findChildViewById(rootView, R.id.vp_combines);
      if (vpCombines == null) {
        id = R.id.vp_combines;
        break missingId;
      }

      return new GaltanorFragmentCombinePagerBinding((FrameLayout) rootView, vpCombines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Inflating a layout without vp_combines therefore fails at bind time instead of leaving a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
