/*
 * Inflates a layout resource with the parent's context, attaching it to root when en is true, and
 * passes the view and expression to e_2.m before returning it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import t6.e_2;

public final class ViewInflater {
    public static View inflate2(ViewGroup parent, int layout, ViewGroup root, boolean en, String expression) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layout, root, en);
        e_2.m(view, expression);
        return view;
    }
}
