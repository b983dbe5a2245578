/*
 * Draws an image view clipped to a rounded rectangle whose four corner radii come from layout
 * attributes or from setCornerRadius. The constructor calls init, which resolves the radii and
 * lets any corner left at zero take the shared radius. onDraw then rebuilds the clip path from the
 * measured size on each draw and lets the base class paint the image inside it.
 */
package com.meizu.myplusbase.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meizu.myplusbase.R;

public class RoundCornerImageView extends AppCompatImageView {
    public int radius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * Turns on anti-aliasing and bitmap filtering for the canvas, so the curved clip edge and the
     * scaled image are smoothed.
     */
    public final PaintFlagsDrawFilter drawFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RoundCornerImageView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
            radius = arr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_android_radius, 0);

            topLeftRadius = arr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_topLeftRadius, 0);
            topRightRadius = arr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_topRightRadius, 0);
            bottomRightRadius = arr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_bottomRightRadius, 0);
            bottomLeftRadius = arr.getDimensionPixelOffset(R.styleable.RoundCornerImageView_bottomLeftRadius, 0);

            boolean ignoreSoftLayerType = arr.getBoolean(R.styleable.RoundCornerImageView_ignoreSoftLayerType, false);
            // A hardware layer is requested unless the attribute is set to true.
            if (!ignoreSoftLayerType) {
                setLayerType(LAYER_TYPE_HARDWARE, null);
            }
            arr.recycle();
        }

        // A corner radius of zero counts as unset and falls back to radius; with radius 8 and
        // topRightRadius 4, the corners resolve to 8, 4, 8, 8. Without attributes every value
        // stays 0, which gives square corners.
        if (topLeftRadius == 0) {
            topLeftRadius = radius;
        }

        if (topRightRadius == 0) {
            topRightRadius = radius;
        }

        if (bottomRightRadius == 0) {
            bottomRightRadius = radius;
        }

        if (bottomLeftRadius == 0) {
            bottomLeftRadius = radius;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        clipPath.reset();
        canvas.setDrawFilter(drawFilter);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        bounds.set(0, 0, w, h);
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so
        // each radius appears twice to give circular corners.
        float[] radiusArr = new float[]{topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius};
        clipPath.addRoundRect(bounds, radiusArr, Path.Direction.CW);
        // The clip must be set before super.onDraw so that the image is painted only inside the
        // rounded path.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    public void setCornerRadius(int radius) {
        // Overwrites all four corners but leaves radius unchanged; invalidate triggers onDraw,
        // which rebuilds the clip.
        topLeftRadius  = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        invalidate();
    }

    public int getCornerRadius() {
        // Reports the top-left radius, which matches the other corners only when all four are
        // equal, as after setCornerRadius.
        return topLeftRadius;
    }

    public float getCornerRadiusFloat() {
        return topLeftRadius;
    }
}
