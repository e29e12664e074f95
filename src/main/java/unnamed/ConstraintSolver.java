/*
 * Decides whether a constraint container's children can be split into independent widget groups,
 * and if so sizes the container from them. applyChains first checks each child without changing
 * anything, then sorts barriers, helpers and unconstrained widgets into lists. It then calls
 * buildChain from several kinds of starting widget, horizontal pass first, then vertical.
 * buildChain records each widget's group id in its horizontalGroup or verticalGroup field and
 * follows its anchors, so later calls find and merge groups through those fields. The groups of
 * both axes share one list; widgets grouped on both axes have their two groups merged. Finally,
 * for each wrapping container axis, the largest group's size becomes the container's fixed size.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.Flow;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;

public class ConstraintSolver {

    /**
     * Axis codes passed as orientation to buildChain, WidgetGroup and the anchors' collect;
     * applyChains also compares a group's state against these values.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    /**
     * True when either dimension qualifies, not both: each qualifies if FIXED or WRAP_CONTENT, or
     * MATCH_PARENT while the container's same axis is not WRAP_CONTENT. Example: width FIXED with
     * any height gives true; width MATCH_PARENT in a wrapping container plus any other height
     * behaviour gives false.
     */
    public static boolean isFixedOrWrapped(DimensionBehaviour containerWidth, DimensionBehaviour containerHeight, DimensionBehaviour w,
                                           DimensionBehaviour h) {
        boolean isFixedOrWrappedWidth = false;
        boolean isFixedOrWrappedHeight = false;

        // A MATCH_PARENT child passes only when the container's width does not wrap.
        if (w == DimensionBehaviour.FIXED ||
                w == DimensionBehaviour.WRAP_CONTENT ||
                (w == DimensionBehaviour.MATCH_PARENT && containerWidth != DimensionBehaviour.WRAP_CONTENT)) {
            isFixedOrWrappedWidth = true;
        }
        if (h == DimensionBehaviour.FIXED ||
                h == DimensionBehaviour.WRAP_CONTENT ||
                (h == DimensionBehaviour.MATCH_PARENT && containerHeight != DimensionBehaviour.WRAP_CONTENT)) {
            isFixedOrWrappedHeight = true;
        }
        return isFixedOrWrappedWidth || isFixedOrWrappedHeight;
    }

    /**
     * Returns false at once if any child qualifies in neither dimension or is a Flow.
     * Otherwise groups the children into chains and returns true only when several chains remain
     * and a wrapping container axis was sized from them.
     */
    public static boolean applyChains(ConstraintContainer container, Measurer measurer) {
        // The count is fixed here and reused by all three loops over the children.
        ArrayList<ConstraintWidget> widgets = container.getChildren();
        final int count = widgets.size();

        // every child must be fixed or wrapped in one of its dimensions
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets.get(i);
            DimensionBehaviour horizontalBehaviour = widget.getHorizontalDimensionBehaviour();
            DimensionBehaviour verticalBehaviour = widget.getVerticalDimensionBehaviour();
            if (!isFixedOrWrapped(container.getHorizontalDimensionBehaviour(),
                    container.getVerticalDimensionBehaviour(),
                    horizontalBehaviour, verticalBehaviour)) {
                return false;
            }

            // we do not support special widgets
            if (widget instanceof Flow) {
                return false;
            }
        }

        // Counted only after every child passed the checks above, and only when metrics are
        // attached.
        if (container.mMetrics != null) {
            container.mMetrics.groupingPasses++;
        }

        // The lists are created on first use; null means nothing of that kind was found, and each
        // later pass checks for null before looping.
        ArrayList<ConstraintWidget> unconstrainedHorizontalWidgets = null;
        ArrayList<ConstraintWidget> unconstrainedVerticalWidgets = null;
        ArrayList<HelperWidget> horizontalSolvables = null;
        ArrayList<Barrier> startBarrier = null;
        ArrayList<Barrier> endBarrier = null;
        ArrayList<HelperWidget> verticalSolvables = null;

        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets.get(i);

            // measure dimensions if we need to
            if (!isFixedOrWrapped(container.getHorizontalDimensionBehaviour(),
                    container.getVerticalDimensionBehaviour(),
                    widget.getHorizontalDimensionBehaviour(),
                    widget.getVerticalDimensionBehaviour())) {
                ConstraintContainer.measureChild(widget, measurer, container.mMeasure, false);
            }

            // Type-0 barriers later seed the vertical pass and type-1 barriers the horizontal
            // pass; barriers of any other type go into neither list.
            if (widget instanceof Barrier) {
                Barrier barrier = (Barrier) widget;
                if (barrier.getBarrierType() == 0) {
                    if (startBarrier == null) {
                        startBarrier = new ArrayList<>();
                    }
                    startBarrier.add(barrier);
                }
                if (barrier.getBarrierType() == 1) {
                    if (endBarrier == null) {
                        endBarrier = new ArrayList<>();
                    }
                    endBarrier.add(barrier);
                }
            }

            // Guidelines go into one axis list by orientation, 0 horizontal and 1 vertical; any
            // other helper goes into both lists, so it is grouped on each axis.
            if (widget instanceof HelperWidget) {
                if (widget instanceof Guideline) {
                    Guideline guideline = (Guideline) widget;
                    if (guideline.getOrientation() == 0) {
                        if (horizontalSolvables == null) {
                            horizontalSolvables = new ArrayList<>();
                        }
                        horizontalSolvables.add((Guideline) widget);
                    }
                    if (guideline.getOrientation() == 1) {
                        if (verticalSolvables == null) {
                            verticalSolvables = new ArrayList<>();
                        }
                        verticalSolvables.add((Guideline) widget);
                    }
                } else {
                    // horizontal pass
                    if (horizontalSolvables == null) {
                        horizontalSolvables = new ArrayList<>();
                    }
                    horizontalSolvables.add((HelperWidget) widget);

                    // vertical pass
                    if (verticalSolvables == null) {
                        verticalSolvables = new ArrayList<>();
                    }
                    verticalSolvables.add((HelperWidget) widget);
                }
            }

            // A widget with neither a left nor a right target is reached by no anchor dependency,
            // so it is seeded separately after the anchor passes; barriers and guidelines are
            // excluded here.
            if (widget.left.target == null && widget.right.target == null &&
                    !(widget instanceof Barrier) &&
                    !(widget instanceof Guideline)) {
                if (unconstrainedHorizontalWidgets == null) {
                    unconstrainedHorizontalWidgets = new ArrayList<>();
                }
                // concerned with horizontal constraints
                unconstrainedHorizontalWidgets.add(widget);
            }

            // Vertically a widget counts as unconstrained only if its top, bottom and baseline all
            // lack targets.
            if (widget.top.target == null && widget.baseline.target == null && widget.bottom.target == null &&
                    !(widget instanceof Barrier) &&
                    !(widget instanceof Guideline)) {
                if (unconstrainedVerticalWidgets == null) {
                    unconstrainedVerticalWidgets = new ArrayList<>();
                }
                unconstrainedVerticalWidgets.add(widget);
            }
        }

        // Despite the name this list receives the groups of both axes; the merge step and the
        // sizing below both rely on finding horizontal and vertical groups in the same list.
        ArrayList<WidgetGroup> horizontalWidgetChains = new ArrayList<>();

        // horizontal groups, starting with the barriers
        if (endBarrier != null) {
            for (Barrier barrier : endBarrier) {
                buildChain(barrier, HORIZONTAL, horizontalWidgetChains, null);
            }
        }

        // create the horizontal groups taking direct dependencies
        if (horizontalSolvables != null) {
            for (HelperWidget solvableWidget : horizontalSolvables) {
                // resolve direct dependencies
                WidgetGroup chain = buildChain(solvableWidget, HORIZONTAL, horizontalWidgetChains, null);
                solvableWidget.connectChain(horizontalWidgetChains, HORIZONTAL, chain);
                chain.resolve(horizontalWidgetChains);
            }
        }

        // then we make a pass over the widgets depending on the container's anchors
        ConstraintAnchor left = container.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        if (left.getDependents() != null) {
            for (ConstraintAnchor anchor : left.getDependents()) {
                buildChain(anchor.owner, HORIZONTAL, horizontalWidgetChains, null);
            }
        }
        ConstraintAnchor right = container.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        if (right.getDependents() != null) {
            for (ConstraintAnchor anchor : right.getDependents()) {
                buildChain(anchor.owner, HORIZONTAL, horizontalWidgetChains, null);
            }
        }
        // The container's center anchor is walked in both passes, once per axis.
        ConstraintAnchor center = container.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (center.getDependents() != null) {
            for (ConstraintAnchor anchor : center.getDependents()) {
                buildChain(anchor.owner, HORIZONTAL, horizontalWidgetChains, null);
            }
        }

        // Unconstrained widgets come last; any not already reached through a helper forms or finds
        // its own group.
        if (unconstrainedHorizontalWidgets != null) {
            for (ConstraintWidget widget : unconstrainedHorizontalWidgets) {
                buildChain(widget, HORIZONTAL, horizontalWidgetChains, null);
            }
        }

        // vertical groups, starting with the barriers
        if (startBarrier != null) {
            for (Barrier barrier : startBarrier) {
                buildChain(barrier, VERTICAL, horizontalWidgetChains, null);
            }
        }

        // create the vertical groups taking direct dependencies
        if (verticalSolvables != null) {
            for (HelperWidget solvableWidget : verticalSolvables) {
                // resolve direct dependencies
                WidgetGroup chain = buildChain(solvableWidget, VERTICAL, horizontalWidgetChains, null);
                solvableWidget.connectChain(horizontalWidgetChains, VERTICAL, chain);
                chain.resolve(horizontalWidgetChains);
            }
        }

        // then we make a pass over the widgets depending on the container's anchors
        ConstraintAnchor top = container.getAnchor(ConstraintAnchor.AnchorType.TOP);
        if (top.getDependents() != null) {
            for (ConstraintAnchor anchor : top.getDependents()) {
                buildChain(anchor.owner, VERTICAL, horizontalWidgetChains, null);
            }
        }
        // Unlike the horizontal pass, the vertical pass also follows widgets tied to the
        // container's baseline.
        ConstraintAnchor baseline = container.getAnchor(ConstraintAnchor.AnchorType.BASELINE);
        if (baseline.getDependents() != null) {
            for (ConstraintAnchor anchor : baseline.getDependents()) {
                buildChain(anchor.owner, VERTICAL, horizontalWidgetChains, null);
            }
        }
        ConstraintAnchor bottom = container.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
        if (bottom.getDependents() != null) {
            for (ConstraintAnchor anchor : bottom.getDependents()) {
                buildChain(anchor.owner, VERTICAL, horizontalWidgetChains, null);
            }
        }
        ConstraintAnchor verticalCenter = container.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (verticalCenter.getDependents() != null) {
            for (ConstraintAnchor anchor : verticalCenter.getDependents()) {
                buildChain(anchor.owner, VERTICAL, horizontalWidgetChains, null);
            }
        }

        if (unconstrainedVerticalWidgets != null) {
            for (ConstraintWidget widget : unconstrainedVerticalWidgets) {
                buildChain(widget, VERTICAL, horizontalWidgetChains, null);
            }
        }

        // For each chainable widget with both a horizontal and a vertical group in the list, the
        // horizontal group is merged with the vertical one and dropped from the list. The vertical
        // group's state becomes 2, so a single entry then stands for both axes.
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets.get(i);
            if (widget.isChainable()) {
                WidgetGroup horizontalChain = findChain(horizontalWidgetChains, widget.horizontalGroup);
                WidgetGroup verticalChain = findChain(horizontalWidgetChains, widget.verticalGroup);
                if (horizontalChain != null && verticalChain != null) {
                    horizontalChain.merge(HORIZONTAL, verticalChain);
                    verticalChain.setState(2);
                    horizontalWidgetChains.remove(horizontalChain);
                }
            }
        }

        // do we have more than 1 group?
        boolean solved = false;
        // With zero or one group nothing is sized and the result is false, even for a wrapping
        // container.
        if (horizontalWidgetChains.size() > 1) {
            WidgetGroup wChain = null;
            int largestWidth = 0;
            // Only a wrapping width is sized. Groups whose state equals VERTICAL (1) are skipped;
            // state 2 from the merge passes this filter and the height filter below. The strict
            // comparison keeps the earliest largest group: sizes 120, 200, 200 pick the second
            // group and set width 200.
            if (container.getHorizontalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT) {
                // compute the horizontal size of each group
                for (WidgetGroup chain : horizontalWidgetChains) {
                    if (chain.getState() == VERTICAL) {
                        continue;
                    }
                    // Each measured group is deactivated so that, once this loop ends, only the
                    // winner is switched back on.
                    chain.setActive(false);
                    int count2 = chain.computeSize(container.getLayoutState(), HORIZONTAL);
                    if (count2 > largestWidth) {
                        largestWidth = count2;
                        wChain = chain;
                    }
                }
                // If every measured size is 0, or no group was measured, wChain stays null and the
                // container's width behaviour is left as it was.
                if (wChain != null) {
                    // set the container's size to the biggest horizontal group
                    container.setHorizontalDimensionBehaviour(DimensionBehaviour.FIXED);
                    container.setWidth(largestWidth);
                    // activate that chain's position solving
                    wChain.setActive(true);
                    solved = true;
                }
            }

            WidgetGroup hChain = null;
            int largestHeight = 0;
            // The height pass mirrors the width pass. It skips groups whose state equals
            // HORIZONTAL (0) and also keeps the first largest size.
            if (container.getVerticalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT) {
                // compute the vertical size of each group
                for (WidgetGroup chain : horizontalWidgetChains) {
                    if (chain.getState() == HORIZONTAL) {
                        continue;
                    }
                    chain.setActive(false);
                    int count2 = chain.computeSize(container.getLayoutState(), VERTICAL);
                    if (count2 > largestHeight) {
                        largestHeight = count2;
                        hChain = chain;
                    }
                }
                if (hChain != null) {
                    // set the container's size to the biggest vertical group
                    container.setVerticalDimensionBehaviour(DimensionBehaviour.FIXED);
                    container.setHeight(largestHeight);
                    // activate that chain's position solving
                    hChain.setActive(true);
                    solved = true;
                }
            }

            // True when either axis was sized, even if the other wrapping axis found no group with
            // a positive size.
            return solved;
        }

        return false;
    }

    /**
     * Linear search for the first group whose id equals the given value; returns null when none
     * matches, and applyChains then skips the merge for that widget.
     */
    private static WidgetGroup findChain(ArrayList<WidgetGroup> chains, int type) {
        int size = chains.size();
        for (int i = 0; i < size; i++) {
            WidgetGroup chain = chains.get(i);
            if (type == chain.id) {
                return chain;
            }
        }
        return null;
    }

    /**
     * Builds WidgetChains starting from the given widget on the given axis.
     */
    public static WidgetGroup buildChain(ConstraintWidget widget, int orientation, ArrayList<WidgetGroup> chains,
                                         WidgetGroup chain) {
        // The widget's group field for this axis; -1 means it is not yet in a group.
        int type;

        if (orientation == HORIZONTAL) {
            type = widget.horizontalGroup;
        } else {
            type = widget.verticalGroup;
        }

        // The widget sits in a group other than the passed one, so that group is looked up by id.
        // If a group was passed, it is merged with the found one and removed from the list, and
        // the found group carries on. If no listed group has that id, the passed group is kept
        // unchanged.
        if (type != -1 && (chain == null || type != chain.id)) {
            // the widget already belongs to another group, merge them
            for (int i = 0; i < chains.size(); i++) {
                WidgetGroup wChain = chains.get(i);
                if (wChain.getId() == type) {
                    if (chain != null) {
                        chain.merge(orientation, wChain);
                        chains.remove(chain);
                    }
                    chain = wChain;
                    break;
                }
            }
        } else if (type != -1) {
            // we already created the chain at that level
            return chain;
        }

        // No group yet: a helper may name a preferred group id for this axis and reuse that listed
        // group; otherwise a new group is made. Either way the group is then appended to the list.
        if (chain == null) {
            int preferredChainIndex = -1;
            if (widget instanceof HelperWidget) {
                HelperWidget sWidget = (HelperWidget) widget;
                preferredChainIndex = sWidget.getChainId(orientation);
                if (preferredChainIndex != -1) {
                    for (int i = 0; i < chains.size(); i++) {
                        // findChain
                        WidgetGroup wChain = chains.get(i);
                        if (wChain.getId() == preferredChainIndex) {
                            chain = wChain;
                            break;
                        }
                    }
                }
            }

            if (chain == null) {
                chain = new WidgetGroup(orientation);
            }
            chains.add(chain);
        }

        // Anchors are followed only when chain.add accepts the widget.
        if (chain.add(widget)) {
            if (widget instanceof Barrier) {
                Barrier barrier = (Barrier) widget;
                // A barrier's own anchor is collected with the other axis code: type 0 gives
                // orientation 1, and any other type gives 0.
                barrier.getAnchor().collect(barrier.getBarrierType() == 0 ? 1 : 0, chains, chain);
            }

            if (orientation == HORIZONTAL) {
                // dealing with horizontal groups
                widget.horizontalGroup = chain.getId();
                widget.left.collect(orientation, chains, chain);
                widget.right.collect(orientation, chains, chain);
            } else {
                // dealing with vertical groups
                widget.verticalGroup = chain.getId();
                widget.top.collect(orientation, chains, chain);
                widget.bottom.collect(orientation, chains, chain);
                widget.baseline.collect(orientation, chains, chain);
            }
            // The center anchor is followed on both axes.
            widget.center.collect(orientation, chains, chain);
        }

        // The group returned may differ from the one passed in, when the widget already belonged
        // to another group.
        return chain;
    }
}
