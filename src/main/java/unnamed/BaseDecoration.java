/*
 * The constructor picks one of three drawing styles from the builder and keeps that style's
 * providers. getItemOffsets asks the subclass to reserve space for each item that gets a divider,
 * and onDraw asks the subclass for the bounds and paints the divider there. Both skip the same
 * items: those without an adapter position, the last item unless showLastDivider is set, and any
 * item the spacing callback refuses. A DecorationBuilder subclass collects the settings and uses
 * self() to keep its own type through chained calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.util.ResourceUtils;

/**
 * A divider drawn after each item of a {@link RecyclerView}, as a drawable, a paint line or a line
 * of one colour and size; subclasses place it and reserve its space.
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set once in the constructor; it decides which providers onDraw reads.
     */
    protected enum DividerStyle {
        DRAWABLE, PAINT, COLOR
    }

    /**
     * Providers are asked per position, so each divider can differ; the fixed-value setters wrap a
     * single value in a lambda that ignores the position.
     */
    public interface LineProvider {
        Paint getPaint(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int getColor(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int getSize(int position, RecyclerView parent);
    }

    /** Tells whether the item at a position is followed by a divider. */
    public interface SpacingCallback {
        boolean hasSpacing(int position, RecyclerView parent);
    }

    protected DividerStyle style;
    protected LineProvider lineProvider;
    protected ColorProvider colorProvider;
    protected DrawableProvider drawableProvider;
    protected SizeProvider sizeProvider;
    /**
     * Copied from the builder, where it defaults to true; false leaves the last item with neither
     * a divider nor an offset.
     */
    protected boolean showLastDivider;
    protected SpacingCallback spacingCallback;
    /**
     * True draws the divider inside the item, over its last pixels, instead of in a reserved gap;
     * a subclass sets it.
     */
    protected boolean reverse;
    /**
     * Reused for every COLOR divider, with its colour and stroke width set again before each line.
     */
    private final Paint paint = new Paint();

    /**
     * A paint wins over a colour; with neither, the theme's list divider is drawn.
     */
    protected BaseDecoration(DecorationBuilder<?> builder) {
        // Here a paint simply takes precedence over a colour; rejecting that mix is left to
        // validate.
        if (builder.lineProvider != null) {
            style = DividerStyle.PAINT;
            lineProvider = builder.lineProvider;
        } else if (builder.colorProvider != null) {
            style = DividerStyle.COLOR;
            colorProvider = builder.colorProvider;
            // In COLOR style the size is the stroke width, so a COLOR builder needs a size
            // provider, because onDraw reads it for every line.
            sizeProvider = builder.sizeProvider;
        } else {
            style = DividerStyle.DRAWABLE;
            // Reads the theme's listDivider once and recycles the TypedArray right after; every
            // position then shares that one drawable.
            TypedArray a = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            final Drawable divider = a.getDrawable(0);
            a.recycle();
            drawableProvider = (position, parent) -> divider;
            // onDraw does not use the size in DRAWABLE style; a subclass can read it when placing
            // the divider.
            sizeProvider = builder.sizeProvider;
        }
        showLastDivider = builder.showLastDivider;
        spacingCallback = builder.spacingCallback;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // E.g. with 10 items, lastPosition is 10 when showLastDivider is set and 9 when it is not,
        // so item 9 is skipped only in the second case.
        int lastPosition = adapter.getItemCount() - (showLastDivider ? 0 : 1);
        // Only attached children are visited, not every adapter item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The same three conditions as in getItemOffsets, so drawn dividers and reserved gaps
            // stay in step.
            if (position == RecyclerView.NO_POSITION || position >= lastPosition
                    || spacingCallback != null && !spacingCallback.hasSpacing(position, parent)) {
                continue;
            }
            Rect bounds = getDividerBounds(position, parent, child);
            switch (style) {
                case DRAWABLE:
                    Drawable drawable = drawableProvider.getDrawable(position, parent);
                    drawable.setBounds(bounds);
                    drawable.draw(c);
                    break;
                case PAINT:
                    // Draws from the top-left to the bottom-right corner of the bounds, which is a
                    // straight line only when the bounds have zero height or zero width.
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, lineProvider.getPaint(position, parent));
                    break;
                case COLOR:
                    paint.setColor(colorProvider.getColor(position, parent));
                    paint.setStrokeWidth(sizeProvider.getSize(position, parent));
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                    break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Zero offsets for skipped items, so no gap is left where no divider is drawn.
        if (position == RecyclerView.NO_POSITION || adapter == null
                || !showLastDivider && position >= adapter.getItemCount() - 1
                || spacingCallback != null && !spacingCallback.hasSpacing(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect, position, parent);
    }

    protected abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * T is the concrete builder type, so the setters here return the subclass and a chain can go
     * on with its own setters.
     */
    public static class DecorationBuilder<T extends DecorationBuilder<T>> {
        protected final Context context;
        protected final Resources resources;
        private LineProvider lineProvider;
        private ColorProvider colorProvider;
        private SizeProvider sizeProvider;
        private boolean showLastDivider = true;
        private SpacingCallback spacingCallback;

        /**
         * resources is kept for subclasses; context also serves the theme lookups.
         */
        public DecorationBuilder(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }

        public T setPaint(final Paint paint) {
            lineProvider = (position, parent) -> paint;
            return self();
        }

        public T setPaintProvider(LineProvider provider) {
            lineProvider = provider;
            return self();
        }

        public T setColor(final int color) {
            colorProvider = (position, parent) -> color;
            return self();
        }

        /**
         * Resolves the attribute to a colour once, at this call, against the context's theme.
         */
        public T setColorAttr(int attr) {
            return setColor(ResourceUtils.getColorFromAttr(context, attr));
        }

        public T setSize(final int size) {
            sizeProvider = (position, parent) -> size;
            return self();
        }

        /**
         * Another name for setSize, as setDividerColor below is for setColor.
         */
        public T setDividerSize(int size) {
            return setSize(size);
        }

        public T setDividerColor(int color) {
            return setColor(color);
        }

        /**
         * Replaces any size from setSize, since both write the same field and the last call wins.
         */
        public T setSpacingProvider(SizeProvider provider) {
            sizeProvider = provider;
            return self();
        }

        public T setSpacingCallback(SpacingCallback callback) {
            spacingCallback = callback;
            return self();
        }

        public T hideLastDivider() {
            showLastDivider = false;
            return self();
        }

        /**
         * A paint carries its own colour and stroke width, so it cannot be combined with a colour
         * or a size.
         */
        protected void validate() {
            if (lineProvider != null && (colorProvider != null || sizeProvider != null)) {
                throw new IllegalArgumentException("A paint cannot be combined with a colour or a size");
            }
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }
    }
}
