/*
 * Places a ConstraintLayout Barrier at an offset inside its parent. apply wires the start anchor
 * to the parent's start or end anchor on the axis chosen by orientation, and makes both ends of
 * the widget's own run depend on it. Once ready, onDependencyUpdated may resolve a percentage
 * position, and applyToWidget copies the resolved value to X or Y. apply must run before
 * onDependencyUpdated, which reads the first source apply added.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

class GuidelineAnchor extends AdapterHost {

  public GuidelineAnchor(ConstraintWidget widget) {
    super(widget);
    // The widget's own runs are emptied because this object drives them through linkTo.
    widget.horizontalRun.clear();
    widget.verticalRun.clear();
    this.orientation = ((Barrier) widget).getOrientation();
  }

  @Override
  void clear() {
    start.clear();
  }

  @Override
  void reset() {
    start.resolved = false;
    end.resolved = false;
  }

  /**
   * Records the edge in both directions, so start knows its dependent and target knows its source.
   */
  private void linkTo(AnchorNode target) {
    start.dependents.add(target);
    target.sources.add(start);
  }

  @Override
  public void onDependencyUpdated(Linkable dependency) {
    if (!start.ready) {
      return;
    }

    if (start.resolved) {
      return;
    }

    AnchorNode offsetDependency = start.sources.get(0);

    Barrier barrier = (Barrier) widget;
    // Rounds half up, e.g. percent 0.3 of a source value 335 gives 100.5, plus .5 is 101.0, so
    // 101.
    float percent = offsetDependency.value * barrier.getPercent();
    int distance = (int) (percent + .5f);
    start.resolve(distance);
  }

  @Override
  void apply() {
    Barrier barrier = (Barrier) widget;
    int marginStart = barrier.getBegin();
    int marginEnd = barrier.getEnd();
    barrier.getPercent();
    // Orientation value 1 works on horizontal runs and sets X; any other value uses vertical runs
    // and Y.
    if (barrier.getOrientation() == 1) {
      // A begin of -1 means unset, so the end offset is tried next and stored negated because its
      // source is the parent end; with neither set, start is marked delegated and hangs off the
      // parent end.
      if (marginStart != -1) {
        start.sources.add(widget.parent.horizontalRun.start);
        widget.parent.horizontalRun.start.dependents.add(start);
        start.margin = marginStart;
      } else if (marginEnd != -1) {
        start.sources.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.dependents.add(start);
        start.margin = -marginEnd;
      } else {
        start.delegated = true;
        start.sources.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.dependents.add(start);
      }
      // Both ends of the widget's own horizontal run follow this start node.
      this.linkTo(widget.horizontalRun.start);
      this.linkTo(widget.horizontalRun.end);
    } else {
      if (marginStart != -1) {
        start.sources.add(widget.parent.verticalRun.start);
        widget.parent.verticalRun.start.dependents.add(start);
        start.margin = marginStart;
      } else if (marginEnd != -1) {
        start.sources.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.dependents.add(start);
        start.margin = -marginEnd;
      } else {
        start.delegated = true;
        start.sources.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.dependents.add(start);
      }

      this.linkTo(widget.verticalRun.start);
      this.linkTo(widget.verticalRun.end);
    }
  }

  @Override
  public void applyToWidget() {
    if (((Barrier) widget).getOrientation() == 1) {
      widget.setX(start.value);
    } else {
      widget.setY(start.value);
    }
  }

  @Override
  boolean supportsWrapComputation() {
    return false;
  }
}
