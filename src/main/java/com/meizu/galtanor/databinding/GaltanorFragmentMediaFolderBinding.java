/*
 * Wraps an inflated galtanor_fragment_media_folder view tree and hands out a typed reference to
 * its RecyclerView. Both inflate overloads end in bind. bind looks up recycler once, casts the
 * root and stores both in final fields, so callers read the views without repeated lookups.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_media_folder layout, whose root must be a ConstraintLayout holding a
 * view with ID recycler.
 */
public final class GaltanorFragmentMediaFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private GaltanorFragmentMediaFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off still lets parent supply layout params for the root.
    // Attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_fragment_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentMediaFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      // The root cast is reached only after the lookup succeeded. A missing view therefore
      // surfaces as NullPointerException before any ClassCastException from a wrong root type.
      return new GaltanorFragmentMediaFolderBinding((ConstraintLayout) rootView, recycler);
    }
    // Yields a name of the form package:id/recycler for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
