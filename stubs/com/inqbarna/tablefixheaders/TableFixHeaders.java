// Stand-in for tablefixheaders' com.inqbarna.tablefixheaders.TableFixHeaders (not served): a
// platform ViewGroup that shows every cell of its BaseTableAdapter, sized by the adapter's widths
// and heights. Dragging scrolls the body; the header row scrolls only sideways, the first column
// only up and down, and the corner cell stays. Cells are made once per adapter, not recycled.
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

public class TableFixHeaders extends ViewGroup {
    private final int touchSlop;
    // The row and column of each child, in child order.
    private final List<int[]> cells = new ArrayList<>();
    private BaseTableAdapter adapter;
    private int scrollX;
    private int scrollY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseTableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        cells.clear();
        scrollX = 0;
        scrollY = 0;
        // Later children are drawn over earlier ones: body, first column, header row, corner.
        for (int row = 0; row < adapter.getRowCount(); row++) {
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                addCell(row, column);
            }
        }
        for (int row = 0; row < adapter.getRowCount(); row++) {
            addCell(row, -1);
        }
        for (int column = 0; column < adapter.getColumnCount(); column++) {
            addCell(-1, column);
        }
        addCell(-1, -1);
        requestLayout();
    }

    private void addCell(int row, int column) {
        addView(adapter.getView(row, column, null, this));
        cells.add(new int[]{row, column});
    }

    // From the table's left edge to column's left edge; column -1 starts at 0.
    private int left(int column) {
        int left = 0;
        for (int c = -1; c < column; c++) {
            left += adapter.getWidth(c);
        }
        return left;
    }

    private int top(int row) {
        int top = 0;
        for (int r = -1; r < row; r++) {
            top += adapter.getHeight(r);
        }
        return top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            int[] cell = cells.get(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(adapter.getWidth(cell[1]), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(adapter.getHeight(cell[0]), MeasureSpec.EXACTLY));
        }
        int width = adapter == null ? 0 : left(adapter.getColumnCount());
        int height = adapter == null ? 0 : top(adapter.getRowCount());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollX = Math.max(0, Math.min(scrollX, left(adapter == null ? -1 : adapter.getColumnCount()) - getWidth()));
        scrollY = Math.max(0, Math.min(scrollY, top(adapter == null ? -1 : adapter.getRowCount()) - getHeight()));
        for (int i = 0; i < getChildCount(); i++) {
            int[] cell = cells.get(i);
            int left = left(cell[1]) - (cell[1] >= 0 ? scrollX : 0);
            int top = top(cell[0]) - (cell[0] >= 0 ? scrollY : 0);
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    // Scrolled cells are cut off where the header row and the first column begin.
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int[] cell = cells.get(indexOfChild(child));
        canvas.save();
        canvas.clipRect(cell[1] >= 0 ? adapter.getWidth(-1) : 0, cell[0] >= 0 ? adapter.getHeight(-1) : 0, getWidth(), getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - lastX, event.getY() - lastY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollX += Math.round(lastX - event.getX());
                scrollY += Math.round(lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                onLayout(false, getLeft(), getTop(), getRight(), getBottom());
                invalidate();
                return true;
            // Lifting the finger lands here and does nothing, so the table stops where the drag
            // ended; the library's TableFixHeaders flings instead, scrolling on at the finger's
            // speed and slowing to a stop.
            default:
                return true;
        }
    }
}
