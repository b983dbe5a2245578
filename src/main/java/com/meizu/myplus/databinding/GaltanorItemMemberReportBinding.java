/*
 * Wraps an inflated report item view and exposes its image, background and eight text views as
 * typed fields, so callers can fill a report entry without lookups. Both inflate overloads inflate
 * the layout and pass the root to bind. bind finds each child in a fixed order and constructs the
 * binding only after all ten are present. The first absent view stops the search and throws a
 * NullPointerException that carries that view's resource name, so a half-filled binding is never
 * returned.
 */
package com.meizu.myplus.databinding;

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
 * Binding for galtanor_item_member_report; every view field is required and non-null once bind
 * returns.
 */
public final class GaltanorItemMemberReportBinding implements ViewBinding {
    /**
     * The root is kept apart from the child fields and returned by getRoot. It is the same view
     * that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerImageView ivImage;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvReportDate;

    @NonNull
    public final TextView tvReportDateTitle;

    @NonNull
    public final TextView tvReportReason;

    @NonNull
    public final TextView tvReportReasonTitle;

    @NonNull
    public final TextView tvReportResult;

    @NonNull
    public final TextView tvReportResultTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBackground;

    private GaltanorItemMemberReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerImageView ivImage, @NonNull TextView tvComment,
            @NonNull TextView tvReportDate, @NonNull TextView tvReportDateTitle,
            @NonNull TextView tvReportReason, @NonNull TextView tvReportReasonTitle,
            @NonNull TextView tvReportResult, @NonNull TextView tvReportResultTitle,
            @NonNull TextView tvTitle, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvComment = tvComment;
        this.tvReportDate = tvReportDate;
        this.tvReportDateTitle = tvReportDateTitle;
        this.tvReportReason = tvReportReason;
        this.tvReportReasonTitle = tvReportReasonTitle;
        this.tvReportResult = tvReportResult;
        this.tvReportResultTitle = tvReportResultTitle;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaltanorItemMemberReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaltanorItemMemberReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and then added by hand, so bind always
        // gets the item root, and a non-null parent still provides LayoutParams. If attachToParent
        // is true with a null parent, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.galtanor_item_member_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaltanorItemMemberReportBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it holds the id that failed. Lookups
        // run top to bottom: if both tv_report_date and tv_title are missing, the error names
        // tv_report_date, because it is searched third and tv_title ninth.
        missingId: {
            id = R.id.iv_image;
            // The generic result is cast to RoundCornerImageView where it is assigned, so a view
            // with this id but of another class throws ClassCastException instead of reaching the
            // null check.
            RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_report_date;
            TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReportDate == null) {
                break missingId;
            }

            id = R.id.tv_report_date_title;
            TextView tvReportDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReportDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_report_reason;
            TextView tvReportReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReportReason == null) {
                break missingId;
            }

            id = R.id.tv_report_reason_title;
            TextView tvReportReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReportReasonTitle == null) {
                break missingId;
            }

            id = R.id.tv_report_result;
            TextView tvReportResult = ViewBindings.findChildViewById(rootView, id);
            if (tvReportResult == null) {
                break missingId;
            }

            id = R.id.tv_report_result_title;
            TextView tvReportResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReportResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_background;
            // viewBackground is taken as plain View, so any view class carrying this id is
            // accepted.
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            return new GaltanorItemMemberReportBinding((ConstraintLayout) rootView, ivImage,
                    tvComment, tvReportDate, tvReportDateTitle, tvReportReason, tvReportReasonTitle,
                    tvReportResult, tvReportResultTitle, tvTitle, viewBackground);
        }
        // getResourceName gives the id in its full package:type/entry form for the exception
        // message. The constructor above is reached only when no lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
