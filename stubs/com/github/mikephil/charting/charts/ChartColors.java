// Part of the MPAndroidChart stand-in (MPAndroidChart is not served here): the colours the charts
// give slices and lines, in turn.
package com.github.mikephil.charting.charts;

import android.graphics.Color;

final class ChartColors {

    private static final int[] COLORS = {
            Color.rgb(64, 89, 128), Color.rgb(217, 80, 138), Color.rgb(254, 149, 7),
            Color.rgb(106, 150, 31), Color.rgb(53, 194, 209), Color.rgb(191, 134, 134)};

    private ChartColors() {
    }

    static int get(int index) {
        return COLORS[index % COLORS.length];
    }
}
