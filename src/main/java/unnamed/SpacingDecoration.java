package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.util.ViewUtils;

/**
 * A divider for {@link androidx.recyclerview.widget.RecyclerView}
 * This decoration will draw divider at the end of each item view.
 */
public class SpacingDecoration extends BaseDecoration {

  /**
   * Unless insets or a provider are set, both sides default to zero, so the divider spans the
   * parent's full width inside its padding.
   */
  public static class Builder extends BaseDecoration.DecorationBuilder<Builder> {
    private RecyclerSpacingProvider offsets = new RecyclerSpacingProvider() {
      @Override
      public int getItemOffset(int position, RecyclerView parent) {
        return 0;
      }

      @Override
      public int getItemSpacing(int position, RecyclerView parent) {
        return 0;
      }
    };

    public Builder(Context ctx) {
      super(ctx);
    }

    /**
     * Set the left and right insets
     *
     * @param offset offset of left side
     * @param spacing offset of right side
     * @return the builder
     */
    public Builder setInsets(final int offset, final int spacing) {
      // Every position gets the same left offset and right spacing.
      return setOffsetProvider(new RecyclerSpacingProvider() {
        @Override
        public int getItemOffset(int position, RecyclerView parent) {
          return offset;
        }

        @Override
        public int getItemSpacing(int position, RecyclerView parent) {
          return spacing;
        }
      });
    }

    /**
     * Set the left and right insets via a resource ID.
     *
     * @param offsetRes offset of left side
     * @param spacingRes offset of right side
     * @return the builder
     */
    public Builder setInsetsRes(int offsetRes, int spacingRes) {
      // Dimension resources are converted to whole pixels before use.
      return setInsets(resources.getDimensionPixelSize(offsetRes), resources.getDimensionPixelSize(spacingRes));
    }

    /**
     * Set left and right insets with a dimension resource that applies to both sides.
     *
     * @param allRes the dimension resource ID
     * @return this builder
     */
    public Builder setInsetsResAll(int allRes) {
      return setInsetsRes(allRes, allRes);
    }

    /** Same inset on the left and right. */
    public Builder setOffset(int offset) {
      return setInsets(offset, offset);
    }

    /** Gap between items (the divider size), in pixels. */
    public Builder setSpacing(int spacing) {
      return setSize(spacing);
    }

    /** As setSpacing(int), truncated to whole pixels. */
    public Builder setSpacing(float spacing) {
      return setSpacing((int) spacing);
    }

    /** The divider's thickness, from a dimension resource. */
    public Builder setHeight(int heightRes) {
      return setSize(resources.getDimensionPixelSize(heightRes));
    }

    /** The divider's thickness, in pixels. */
    public Builder setDividerSize(int size) {
      return setSize(size);
    }

    public Builder setDividerColor(int color) {
      return setColor(color);
    }

    /** No gap after the last item. */
    public Builder skipEdges() {
      return hideLastDivider();
    }

    /**
     * Set the left and right offset provider.
     *
     * @param provider an implementer of the divider offset provider
     * @return the builder
     */
    public Builder setOffsetProvider(RecyclerSpacingProvider provider) {
      this.offsets = provider;
      return this;
    }

    /**
     * Build the divider
     *
     * @return the divider
     */
    public SpacingDecoration build() {
      validate();
      return new SpacingDecoration(this);
    }
  }

  private RecyclerSpacingProvider offsets;

  protected SpacingDecoration(Builder builder) {
    super(builder);
    this.offsets = builder.offsets;
  }

  @Override
  protected Rect getDividerBounds(int position, RecyclerView parent, View child) {
    Rect bounds = new Rect(0, 0, 0, 0);

    // The child's translation is added so the divider moves with an animated child.
    final int translationX = (int) ViewUtils.getHorizontalOffset(child);
    final int translationY = (int) ViewUtils.getVerticalOffset(child);
    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
    // With paddingLeft 8, an offset of 16 and no translation, the divider starts at x = 24.
    bounds.left = parent.getPaddingLeft() + offsets.getItemOffset(position, parent) + translationX;
    // With width 400, paddingRight 8 and spacing 16, the divider ends at x = 376.
    bounds.right = parent.getWidth() - parent.getPaddingRight() - offsets.getItemSpacing(position, parent) + translationX;

    int dividerSize = getDividerSize(position, parent);

    // A drawable divider gets the full divider height. In reverse it ends at the child's edge;
    // otherwise it starts there.
    if (style == DividerStyle.DRAWABLE) {
      if (reverse) {
        bounds.bottom = child.getBottom() + params.topMargin + translationY;
        bounds.top = bounds.bottom - dividerSize;
      } else {
        bounds.top = child.getBottom() + params.topMargin + translationY;
        bounds.bottom = bounds.top + dividerSize;
      }
    } else {
      // Other styles get a zero-height line at mid-gap. A size of 4 puts it 2 px beyond the
      // child's edge.
      if (reverse) {
        bounds.top = child.getBottom() + params.topMargin - dividerSize / 2 + translationY;
      } else {
        bounds.top = child.getBottom() + params.topMargin + dividerSize / 2 + translationY;
      }
      bounds.bottom = bounds.top;
    }
    return bounds;
  }

  @Override
  protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
    // In reverse no space is reserved. Otherwise the bottom offset equals the divider size, so
    // items never overlap the divider.
    if (reverse) {
      outRect.set(0, 0, 0, 0);
    } else {
      outRect.set(0, 0, 0, getDividerSize(position, parent));
    }
  }

  /**
   * Providers are checked in order: line stroke width (truncated), then size, then drawable
   * intrinsic height. With none set, this throws.
   */
  private int getDividerSize(int position, RecyclerView parent) {
    if (lineProvider != null) {
      Paint paint = lineProvider.getPaint(position, parent);
      return (int) paint.getStrokeWidth();
    } else if (sizeProvider != null) {
      return sizeProvider.getSize(position, parent);
    } else if (drawableProvider != null) {
      Drawable dr = drawableProvider.getDrawable(position, parent);
      return dr.getIntrinsicHeight();
    } else {
      throw new RuntimeException("failed to get size");
    }
  }
}
