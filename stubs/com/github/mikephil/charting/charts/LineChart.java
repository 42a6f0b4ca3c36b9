// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served here): a plain view that draws
// the lines of the LineData it is given over x and y axes scaled to the data (y from 0), each line's
// label in its colour, or a line of text while it has none.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Collections;

public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        float minY = 0f;
        int points = 0;
        for (LineDataSet set : data == null ? Collections.<LineDataSet>emptyList() : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
                points++;
            }
        }
        if (points == 0) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float pad = textPaint.getTextSize() * 2;
        float left = pad;
        float top = pad;
        float width = Math.max(1f, getWidth() - 2 * pad);
        float height = Math.max(1f, getHeight() - 2 * pad);
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, top + height, left + width, top + height, paint);
        canvas.drawLine(left, top, left, top + height, paint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float labelX = left;
        int index = 0;
        for (LineDataSet set : data.getDataSets()) {
            // Colours come from each set's position in the data, unlike MPAndroidChart, where
            // every LineDataSet carries its own colours and the chart uses those.
            int color = ChartColors.get(index++);
            path.reset();
            paint.setColor(color);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = left + (entry.getX() - minX) / spanX * width;
                float y = top + height - (entry.getY() - minY) / spanY * height;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, paint.getStrokeWidth() * 1.5f, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
            canvas.drawPath(path, paint);
            if (set.getLabel() != null) {
                textPaint.setColor(color);
                // Labels are drawn in a row above the plot, in their line colours, unlike
                // MPAndroidChart, which draws a separate legend, by default below the chart.
                canvas.drawText(set.getLabel(), labelX, top - textPaint.getTextSize() / 2, textPaint);
                labelX += textPaint.measureText(set.getLabel()) + pad;
            }
        }
    }
}
