// Stand-in for tablefixheaders' com.inqbarna.tablefixheaders.adapters.BaseTableAdapter (not
// served): what TableFixHeaders asks of the app's table. Row -1 is the header row and column -1
// the first column; both stay in place while the rest scrolls.
package com.inqbarna.tablefixheaders.adapters;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTableAdapter {
    /** Rows below the header row. */
    public abstract int getRowCount();

    /** Columns right of the first column. */
    public abstract int getColumnCount();

    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    /** In pixels. */
    public abstract int getWidth(int column);

    /** In pixels. */
    public abstract int getHeight(int row);

    public abstract int getItemViewType(int row, int column);

    public abstract int getViewTypeCount();
}
