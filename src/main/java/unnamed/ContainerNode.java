/*
 * Keeps a list of child widgets for the constraint solver and keeps each child's parent link in
 * step with that list. Adding a child first detaches it from its former container. Solver-variable
 * resets pass to every child, and updateChildren recurses into nested containers.
 */
package unnamed;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ContainerNode extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        // Children are dropped before the base reset runs.
        children.clear();
        super.reset();
    }

    /**
     * The old parent is cast to ContainerNode; removeChild sets the parent to null, so setParent
     * must come after it.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            ContainerNode container = (ContainerNode) widget.getParent();
            container.removeChild(widget);
        }
        widget.setParent(this);
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.setParent(null);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    /**
     * Only recurses into nested containers; this level does no work of its own.
     */
    public void updateChildren() {
        if (children == null) {
            return;
        }
        int mChildrenSize = children.size();
        for (int i = 0; i < mChildrenSize; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof ContainerNode) {
                ContainerNode container = (ContainerNode) widget;
                container.updateChildren();
            }
        }
    }

    @Override
    public void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        int j = children.size();
        for (int i = 0; i < j; i++) {
            ConstraintWidget child = children.get(i);
            child.resetSolverVariables(cache);
        }
    }

    public void clearChildren() {
        children.clear();
    }
}
