/*
 * Puts a divider after each RecyclerView item except the last. getItemOffsets reserves size pixels
 * below each item (orientation 0) or to its right (any other value), and onDraw paints a rectangle
 * into exactly that gap. Both methods must therefore skip the same items and use the same edge.
 */
package com.belravio.oxunniq.snagi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given size and colour after every row but the last. Orientation 0 stacks
 * rows vertically (horizontal lines); any other value lays them out side by side (vertical lines).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION marks a view with no adapter position, and it gets no gap. The comparison
        // with itemCount − 1 skips the last item: with 5 items, positions 0 to 3 get a divider and
        // 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            return;
        }
        // outRect arrives zeroed, so the early return above leaves the item with no offset at all.
        if (orientation == 0) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so the adapter position, not the loop index i,
        // decides whether a view is the last item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (orientation == 0) {
                // The bar spans the child's width and runs from its bottom edge down size pixels,
                // which fills the bottom offset reserved above.
                int top = child.getBottom();
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
