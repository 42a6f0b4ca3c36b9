// Stand-in for MPAndroidChart's LineDataSet (MPAndroidChart is not served here): one line, its
// entries in x order.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
