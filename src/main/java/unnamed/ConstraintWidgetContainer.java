/*
 * A helper widget that stores padding values and measures its child widgets with the measurer
 * owned by its parent container. Several padding setters overwrite overlapping fields, and
 * resolvePadding copies paddingBottom and paddingEnd into the resolved left and right by layout
 * direction, but only when either is positive. measure(ConstraintContainer) only invalidates the
 * non-null children. Sizing happens in measureWithMeasurer for all children, or in measureChild
 * for one widget. Both fill the shared measureState, call the measurer and copy the measured size
 * and baseline back onto the widget.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

/**
 * A widget that keeps padding values and measures its child widgets
 * with the measurer of its parent container.
 */
public class ConstraintWidgetContainer extends HelperWidget {
  private int paddingLeft = 0;
  private int paddingTop = 0;
  private int padding = 0;
  private int paddingRight = 0;
  private int paddingBottom = 0;
  private int paddingEnd = 0;
  /**
   * Resolved horizontal padding. Several setters write it directly, and resolvePadding overwrites
   * it when paddingBottom or paddingEnd is positive.
   */
  private int resolvedLeft = 0;
  private int resolvedRight = 0;
  private boolean rtl = false;
  private int measuredWidth = 0;
  private int measuredHeight = 0;
  /**
   * One object is reused for every child, so its fields hold only the most recent widget's input
   * and result.
   */
  protected BasicMeasure.Measure measureState = new BasicMeasure.Measure();

  /**
   * Cached measurer for measureChild, fetched from the parent container on first use.
   */
  BasicMeasure.Measurer measurer = null;


  /**
   * Set the padding on the container
   *
   */
  public void setPadding(int padding) {
    // Gives every padding field the same value, except the resolved sides, which keep their
    // earlier values.
    this.padding = padding;
    paddingLeft = padding;
    paddingRight = padding;
    paddingTop = padding;
    paddingBottom = padding;
    paddingEnd = padding;
  }

  public void setBottomPadding(int value) {
    this.paddingBottom = value;
    // Also overwrites both resolved sides with the same value.
    resolvedLeft = value;
    resolvedRight = value;
  }

  public void setEndPadding(int value) {
    this.paddingEnd = value;
  }

  public void setStartPadding(int value) {
    this.padding = value;
    resolvedLeft = value;
  }

  /**
   * Resolves the left and right padding for the given layout direction.
   */
  public void resolvePadding(boolean isRtl) {
    // Example: paddingBottom 8, paddingEnd 16 and isRtl true give resolvedLeft 16 and
    // resolvedRight 8. With both at 0, the resolved values stay as they were.
    if (paddingBottom > 0 || paddingEnd > 0) {
      if (isRtl) {
        this.resolvedLeft = paddingEnd;
        this.resolvedRight = paddingBottom;
      } else {
        this.resolvedLeft = paddingBottom;
        this.resolvedRight = paddingEnd;
      }
    }
  }

  public void setLeftPadding(int value) {
    this.paddingLeft = value;
  }

  public void setTopPadding(int value) {
    this.paddingTop = value;
  }

  public void setRightPadding(int value) {
    this.paddingRight = value;
    resolvedRight = value;
  }

  public int getLeftPadding() {
    return paddingLeft;
  }

  public int getTopPadding() {
    return paddingTop;
  }

  public int getResolvedLeft() {
    return resolvedLeft;
  }

  public int getResolvedRight() {
    return resolvedRight;
  }

  protected void setRtl(boolean isRtl) {
    this.rtl = isRtl;
  }

  public boolean isRtl() {
    return rtl;
  }

  @Override
  public void measure(ConstraintContainer system) {
    // Only invalidates the children. It neither computes sizes nor sets the measured dimensions.
    invalidateChildren();
  }

  public void invalidateChildren() {
    // Null slots below childCount are skipped.
    for (int i = 0; i < childCount; i++) {
      ConstraintWidget obj = children[i];
      if (obj != null) {
        obj.invalidate(true);
      }
    }
  }

  public int getMeasuredWidth() {
    return measuredWidth;
  }

  public int getMeasuredHeight() {
    return measuredHeight;
  }

  public void setMeasuredDimension(int width, int height) {
    measuredWidth = width;
    measuredHeight = height;
  }

  public void onLayout(int left, int top, int right, int bottom) {

  }

  /**
   * Measures the child widgets with the parent's measurer; returns false if there is none.
   */
  protected boolean measureWithMeasurer() {
    // This local variable shadows the cached field, so the parent's measurer is looked up on every
    // call and the field is left unchanged.
    BasicMeasure.Measurer measurer = null;
    if (parent != null) {
      // The cast requires the parent to be a ConstraintContainer. Any other parent type throws
      // ClassCastException.
      ConstraintContainer container = (ConstraintContainer) parent;
      measurer = container.getMeasurer();
    }
    if (measurer == null) {
      return false;
    }
    for (int i = 0; i < childCount; i++) {
      ConstraintWidget widget = children[i];
      if (widget != null) {
        // Barriers are not measured here and keep their current size.
        if (widget instanceof Barrier) {
          continue;
        }
        DimensionBehaviour horizontalBehavior = widget.getDimensionBehaviour(0);
        DimensionBehaviour verticalBehavior = widget.getDimensionBehaviour(1);
        // A child with MATCH_CONSTRAINT on both axes and match styles other than 1 is skipped and
        // left unmeasured.
        boolean resolved =
            (horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                && widget.horizontalMatchStyle != 1
                && (verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.verticalMatchStyle != 1));
        if (resolved) {
          continue;
        }
        // A remaining MATCH_CONSTRAINT axis is measured as WRAP_CONTENT, with the widget's current
        // width and height as input.
        if (horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
          horizontalBehavior = DimensionBehaviour.WRAP_CONTENT;
        }
        if (verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
          verticalBehavior = DimensionBehaviour.WRAP_CONTENT;
        }
        measureState.horizontalBehavior = horizontalBehavior;
        measureState.verticalBehavior = verticalBehavior;
        measureState.width = widget.getWidth();
        measureState.height = widget.getHeight();

        measurer.measure(widget, measureState);

        // Unlike measureChild, this path does not copy measuredHasBaseline.
        widget.setWidth(measureState.measuredWidth);
        widget.setHeight(measureState.measuredHeight);
        widget.setBaselineDistance(measureState.baselineDistance);
      }
    }
    // True means a measurer was found, not that every child was measured.
    return true;
  }

  protected void measureChild(ConstraintWidget widget, DimensionBehaviour horizontalBehaviour, int horizontalDimension,
                              DimensionBehaviour verticalBehaviour, int verticalDimension) {
    // let's get our measurer now
    if (measurer == null && getParent() != null) {
      ConstraintContainer container = (ConstraintContainer) getParent();
      measurer = container.getMeasurer();
    }

    // The caller's behaviours and dimensions pass through unchanged, with no MATCH_CONSTRAINT
    // conversion.
    measureState.horizontalBehavior = horizontalBehaviour;
    measureState.verticalBehavior = verticalBehaviour;
    measureState.width = horizontalDimension;
    measureState.height = verticalDimension;

    // Requires a parent container or an earlier cached measurer; without either, measurer is null
    // at this call.
    measurer.measure(widget, measureState);

    widget.setWidth(measureState.measuredWidth);
    widget.setHeight(measureState.measuredHeight);
    widget.setHasBaseline(measureState.measuredHasBaseline);
    widget.setBaselineDistance(measureState.baselineDistance);
  }
}
