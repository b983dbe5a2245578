/*
 * Positions a tab indicator drawable horizontally under the tab layout's tab views while keeping
 * the drawable's own top and bottom. The span for a single tab, or the span blended between two
 * tabs during a swipe, comes from getViewBounds. That method uses either the whole tab frame or a
 * centered box sized to the tab content.
 */
package com.meizu.myplusbase.widgets.tablayout;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 辅助Tab指示器展示的bounds逻辑
 */
public class TabIndicatorHelper {

    public void setDrawableBounds(GoogleTabLayout tabLayout, View view, @NonNull Drawable drawable) {
        RectF viewBounds = getViewBounds(tabLayout, view);
        drawable.setBounds(
                (int) viewBounds.left, drawable.getBounds().top,
                (int) viewBounds.right, drawable.getBounds().bottom
        );
    }

    public void setDrawableBoundsBetween(
            GoogleTabLayout tabLayout, View startTabView,
            View endTabView, @FloatRange(from = 0f, to = 1f) float positionOffset,
            @NonNull Drawable drawable) {
        RectF startViewBounds = getViewBounds(tabLayout, startTabView);
        RectF endViewBounds = getViewBounds(tabLayout, endTabView);
        // Left and right edges move independently, so the indicator stretches or shrinks when the
        // two tabs differ in width.
        drawable.setBounds(
                interpolate((int) startViewBounds.left, (int) endViewBounds.left, positionOffset),
                drawable.getBounds().top,
                interpolate((int) startViewBounds.right, (int) endViewBounds.right, positionOffset),
                drawable.getBounds().bottom
        );
    }

    public static int interpolate(int start, int end, float fraction) {
        // Rounds the scaled gap and adds it to start: interpolate(100, 300, 0.25) returns 150, a
        // fraction of 0 gives start and 1 gives end.
        return start + Math.round(fraction * (end - start));
    }

    public static RectF getViewBounds(GoogleTabLayout tabLayout, @Nullable View view) {
        if (view == null) {
            // A missing view yields an all-zero rect, which collapses the indicator to x=0.
            return new RectF();
        }
        if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof GoogleTabLayout.TabItemView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        return getIndicatorBounds((GoogleTabLayout.TabItemView) view, 24);
    }

    public static RectF getIndicatorBounds(@NonNull GoogleTabLayout.TabItemView view, @Dimension(unit = Dimension.DP) int minDp) {
        int contentWidth = view.getContentWidth();
        int contentHeight = view.getContentHeight();
        int minWidth = (int) dpToPx(view.getContext(), minDp);

        // Width is raised to at least minDp converted to pixels; with 40px of content at density
        // 2, a minDp of 24 gives 48px.
        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }

        int tabViewCenterX = (view.getLeft() + view.getRight()) / 2;
        int tabViewCenterY = (view.getTop() + view.getBottom()) / 2;
        // Integer halves are used on both sides, so an odd width such as 41 produces a 40px box
        // centered on the tab.
        int contentWidthHalf = contentWidth / 2;
        int contentHeightHalf = contentHeight / 2;

        return new RectF(
                tabViewCenterX - contentWidthHalf,
                tabViewCenterY - contentHeightHalf,
                tabViewCenterX + contentWidthHalf,
                tabViewCenterY + contentHeightHalf
        );
    }

    public static float dpToPx(@NonNull Context context, @Dimension(unit = Dimension.DP) int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
