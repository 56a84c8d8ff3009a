/*
 * Draws one filled wedge of a circle and its label, both placed from the startAngle and sweepAngle
 * that setUpView stores. getDeltaX and getDeltaY give the offset that moves the wedge out along
 * its middle direction by the margin, for callers that translate the view. Each view sizes its pie
 * from its own width and height, so slices only meet when the stacked views share one size.
 */
package com.belriro.attendancemanager.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One slice of the student report's pie chart; the slices are stacked views of one size. The pie
 * keeps a margin of a tenth of the view so a slice pushed out by (deltaX, deltaY) stays visible.
 * Angles are in degrees, clockwise from three o'clock, as in Canvas.drawArc.
 */
public class PieChartSector extends View {

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pieBounds = new RectF();
    private float startAngle;
    private float sweepAngle;
    private String label = "";

    public PieChartSector(Context context) {
        this(context, null);
    }

    public PieChartSector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartSector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param startAngle where the slice begins
     * @param sweepAngle its size; 0 draws nothing
     * @param label text drawn inside the slice, e.g. "25%"
     * @param color fill colour
     */
    public void setUpView(float startAngle, float sweepAngle, String label, int color) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.label = label;
        sectorPaint.setColor(color);
        // invalidate schedules onDraw, so the new slice shows on the next frame.
        invalidate();
    }

    /**
     * Horizontal push-out offset along the middle of the slice.
     */
    public float getDeltaX() {
        // On a 200 px view the margin is 20. A slice from 0 to 90 degrees has its middle at 45, so
        // deltaX and deltaY are both about 14.1. Canvas y grows downward, which matches the
        // clockwise angles.
        return (float) (getMargin() * Math.cos(Math.toRadians(startAngle + sweepAngle / 2)));
    }

    public float getDeltaY() {
        return (float) (getMargin() * Math.sin(Math.toRadians(startAngle + sweepAngle / 2)));
    }

    private float getMargin() {
        // Both dimensions are 0 before layout, so the deltas stay 0 until the view has been
        // measured.
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Negative sweeps are skipped here as well.
        if (sweepAngle <= 0)
            return;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The radius leaves the margin on every side. For example, a 200 by 300 px view gives 100
        // - 20 = 80.
        float radius = Math.min(getWidth(), getHeight()) / 2f - getMargin();
        pieBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // useCenter true closes the arc through the centre, so it draws a wedge rather than a ring
        // segment.
        canvas.drawArc(pieBounds, startAngle, sweepAngle, true, sectorPaint);

        if (label != null && !label.isEmpty()) {
            double middle = Math.toRadians(startAngle + sweepAngle / 2);
            // The label is centred at 65% of the radius along the slice's middle, for example 52
            // px out when the radius is 80.
            float textX = centerX + (float) (radius * 0.65 * Math.cos(middle));
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the text is centred vertically on the point.
            float textY = centerY + (float) (radius * 0.65 * Math.sin(middle)) - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(label, textX, textY, textPaint);
        }
    }
}
