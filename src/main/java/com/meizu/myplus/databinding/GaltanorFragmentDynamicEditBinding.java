/*
 * Holds typed references to the views of the dynamic-edit layout. inflate loads the layout and
 * hands its root to bind. bind uses the root itself as clEditorParent and finds six further
 * children by id, throwing with the missing id's resource name when one is absent. Once built,
 * every public field is set and non-null.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.widgets.span.SpanClickableEditText;
import com.cyderix.dreamcar.R;

public final class GaltanorFragmentDynamicEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout clEditorParent;

  @NonNull
  public final ConstraintLayout clTextEditor;

  @NonNull
  public final View contentGuideline;

  @NonNull
  public final SpanClickableEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView rvMedias;

  @NonNull
  public final TextView tvLeftCharCount;

  private GaltanorFragmentDynamicEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditorParent, @NonNull ConstraintLayout clTextEditor,
      @NonNull View contentGuideline, @NonNull SpanClickableEditText etContent,
      @NonNull EditText etTitle, @NonNull RecyclerView rvMedias, @NonNull TextView tvLeftCharCount) {
    this.rootView = rootView;
    this.clEditorParent = clEditorParent;
    this.clTextEditor = clTextEditor;
    this.contentGuideline = contentGuideline;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.rvMedias = rvMedias;
    this.tvLeftCharCount = tvLeftCharCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; a non-null parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.galtanor_fragment_dynamic_edit, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentDynamicEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for this field: the root view is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id check.
      ConstraintLayout clEditorParent = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that a break leaves it holding the id that failed.
      id = R.id.cl_text_editor;
      ConstraintLayout clTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (clTextEditor == null) {
        break missingId;
      }

      id = R.id.content_guideline;
      View contentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      id = R.id.et_content;
      SpanClickableEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rv_medias;
      RecyclerView rvMedias = ViewBindings.findChildViewById(rootView, id);
      if (rvMedias == null) {
        break missingId;
      }

      id = R.id.tv_left_char_count;
      TextView tvLeftCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCharCount == null) {
        break missingId;
      }

      // The root cast is repeated and passed twice, which gives rootView and clEditorParent the
      // same reference.
      return new GaltanorFragmentDynamicEditBinding((ConstraintLayout) rootView, clEditorParent,
          clTextEditor, contentGuideline, etContent, etTitle, rvMedias, tvLeftCharCount);
    }
    // Reached only through a break. For example, if cl_text_editor, content_guideline and
    // et_content are found but et_title is not, id still holds et_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
