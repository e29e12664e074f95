/*
 * getItemOffsets and onDraw apply the same position test, so the space they reserve and the space
 * they paint always match. The drawable is read from the theme's listDivider attribute on first
 * use and cached after that.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider below every item but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private Drawable getDivider(RecyclerView parent) {
        if (divider == null) {
            // Uses the context of the first RecyclerView seen; the cached drawable is then reused
            // for any later list this decoration is attached to.
            TypedArray a = parent.getContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
        return divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = getDivider(parent);
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a bottom inset of the divider's height and position 4
        // gets none; NO_POSITION, such as a view being removed, also gets none.
        if (d != null && position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, d.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable d = getDivider(parent);
        if (d == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Drawn from the child's bottom edge into the gap getItemOffsets reserved; getBottom
            // ignores view translation, so the divider does not follow animated offsets.
            int top = child.getBottom();
            d.setBounds(left, top, right, top + d.getIntrinsicHeight());
            d.draw(c);
        }
    }
}
