/*
 * Exposes a layout whose root SpanSupportTextView is its only view. Binding needs just a null
 * check and a cast: no id search, and no missing-view exception.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.cyderix.dreamcar.R;

import java.util.Objects;

/**
 * Binding for galtanor_item_rt_span_string, whose root SpanSupportTextView is the only view.
 * tvRichSpan and rootView refer to the same object.
 */
public final class GaltanorItemRtSpanStringBinding implements ViewBinding {
  @NonNull
  private final SpanSupportTextView rootView;

  @NonNull
  public final SpanSupportTextView tvRichSpan;

  /**
   * bind passes the same SpanSupportTextView for both parameters, so getRoot() and tvRichSpan
   * always return one object.
   */
  private GaltanorItemRtSpanStringBinding(@NonNull SpanSupportTextView rootView,
      @NonNull SpanSupportTextView tvRichSpan) {
    this.rootView = rootView;
    this.tvRichSpan = tvRichSpan;
  }

  @Override
  @NonNull
  public SpanSupportTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemRtSpanStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemRtSpanStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the explicit addView below then attaches when asked, and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.galtanor_item_rt_span_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemRtSpanStringBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView, before the cast could throw.
    Objects.requireNonNull(rootView, "rootView");

    // If the inflated root is not a SpanSupportTextView, this cast throws ClassCastException. The
    // layout has to keep that root type for bind to work.
    SpanSupportTextView tvRichSpan = (SpanSupportTextView) rootView;

    return new GaltanorItemRtSpanStringBinding((SpanSupportTextView) rootView, tvRichSpan);
  }
}
