/*
 * Solver node for a layout run's size. Its node type is horizontal or vertical depending on the
 * run's class. resolve takes effect only once, storing the value before visiting the dependents.
 */
package unnamed;

class DimensionConstraint extends SolverNode {
    public int secondaryValue;

    public DimensionConstraint(LayoutRun widget) {
        super(widget);
        if (widget instanceof HorizontalLayoutRun) {
            type = NodeType.HORIZONTAL_DIMENSION;
        } else {
            type = NodeType.VERTICAL_DIMENSION;
        }
    }

    @Override
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Linkable linkable : dependents) {
            linkable.linkTo(linkable);
        }
    }
}
