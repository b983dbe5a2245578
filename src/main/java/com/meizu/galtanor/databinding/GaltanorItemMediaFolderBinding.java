/*
 * Inflates or wraps the media folder item layout and exposes its ConstraintLayout root, a rounded
 * folder image and two text views as final fields. Both inflate overloads end in bind, which
 * searches for iv_folder, tv_folder_name and tv_photo_size in that order. The binding is built
 * only when all three exist; otherwise a NullPointerException naming the first missing ID is
 * thrown.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_media_folder; the folder image and both text views are required.
 */
public final class GaltanorItemMediaFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivFolder;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvPhotoSize;

  /**
   * Private so that the three views reach the fields only through bind, which has already checked
   * each for null.
   */
  private GaltanorItemMediaFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivFolder, @NonNull TextView tvFolderName,
      @NonNull TextView tvPhotoSize) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.tvFolderName = tvFolderName;
    this.tvPhotoSize = tvPhotoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root with
    // no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view while still letting a given
    // parent supply layout params; addView below runs only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMediaFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_folder;
      RoundCornerImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      // Reached only after iv_folder was found; if tv_folder_name and tv_photo_size are both
      // missing, the break here means only tv_folder_name is reported.
      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_photo_size;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, otherwise ClassCastException is thrown
      // before any binding exists.
      return new GaltanorItemMediaFolderBinding((ConstraintLayout) rootView, ivFolder, tvFolderName,
          tvPhotoSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
