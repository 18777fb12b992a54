/*
 * Clips an ImageView's drawing to a rounded rectangle. The 8dp radius is turned into pixels once
 * when the view is built, the clip path is rebuilt for each new size, and onDraw wraps the normal
 * ImageView drawing in that clip.
 */
package com.brivivia.sdk.ui.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rounded rectangle (8dp corners).
 */
public class RoundedImageView extends ImageView {

    private static final float CORNER_RADIUS_DP = 8.0F;

    /**
     * Reused across size changes, so no path or rectangle is allocated per layout.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // At a density of 2.0, 8dp becomes 16 pixels.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        // Never more than half the shorter side, so a small view becomes a circle at most.
        float radius = Math.min(cornerRadius, Math.min(w, h) / 2.0F);
        // With a 16-pixel radius, a 20×10 view gets a radius of 5 and a 200×100 view keeps 16.
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so drawing done on this canvas afterwards
        // is not clipped.
        canvas.restoreToCount(save);
    }
}
