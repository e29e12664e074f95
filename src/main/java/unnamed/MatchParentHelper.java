package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * Utility class for applying match parent constraints.
 */
public class MatchParentHelper {
  static boolean flags[] = new boolean[3];

  /**
   * Apply match parent on the given ConstraintWidget
   *
   * @param system the container the widget belongs to
   * @param linearSystem the solver system
   * @param widget the widget this is apply match parent to.
   */
  static void applyMatchParent(ConstraintContainer system, LinearSystem linearSystem, ConstraintWidget widget) {
    // We start indicating that we are not resolving the widget
    widget.horizontalResolution = -1;
    // Both axes start at -1, so an axis that does not match its parent stays at -1.
    widget.verticalResolution = -1;

    // Only a container whose width is not wrap content has a fixed width to fill.
    if (system.dimensionBehaviours[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
        && widget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
      // Width 300 with margins 10 and 20 pins the edges at 10 and 280.
      int left = widget.left.margin;
      int right = system.getWidth() - widget.right.margin;

      widget.left.solverVariable = linearSystem.createObjectVariable(widget.left);
      widget.right.solverVariable = linearSystem.createObjectVariable(widget.right);
      linearSystem.addEquality(widget.left.solverVariable, left);
      linearSystem.addEquality(widget.right.solverVariable, right);

      // The horizontal resolution becomes 2 once both edges are fixed.
      widget.horizontalResolution = 2;
      widget.setHorizontalDimension(left, right);
    }

    if (system.dimensionBehaviours[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
        && widget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
      int top = widget.top.margin;
      int bottom = system.getHeight() - widget.bottom.margin;

      widget.top.solverVariable = linearSystem.createObjectVariable(widget.top);
      widget.bottom.solverVariable = linearSystem.createObjectVariable(widget.bottom);
      linearSystem.addEquality(widget.top.solverVariable, top);
      linearSystem.addEquality(widget.bottom.solverVariable, bottom);
      // The baseline is pinned at top plus baselineDistance when there is a distance or visibility
      // is 8.
      if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
        widget.baseline.solverVariable = linearSystem.createObjectVariable(widget.baseline);
        linearSystem.addEquality(widget.baseline.solverVariable,
            top + widget.baselineDistance);
      }

      widget.verticalResolution = 2;
      widget.setVerticalDimension(top, bottom);
    }
  }

  /**
   * True only if every bit of flag is set in field: 0b110 has 0b010. A flag of 0 always matches.
   */
  public static final boolean hasFlag(int field, int flag) {
    return (field & flag) == flag;
  }

}
