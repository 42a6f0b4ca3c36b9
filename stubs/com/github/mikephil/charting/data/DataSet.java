// Stand-in for MPAndroidChart's DataSet (MPAndroidChart is not served here): labelled entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> entries;
    private final String label;

    protected DataSet(List<T> entries, String label) {
        // Copies the given list, unlike MPAndroidChart, which keeps the caller's list.
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }
}
