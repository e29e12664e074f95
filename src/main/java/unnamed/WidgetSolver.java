/*
 * Places constraint widgets by propagating resolved anchor positions, first along the horizontal
 * axis and then along the vertical one. solve resets frames, fixes the container's edges and may
 * pin barrier children from their margin or percent. It then walks outward from anchors:
 * solveWidget and solveVerticalWidget visit each resolved anchor's dependents, frame those that
 * can be placed, and recurse so their own dependents follow. Dependents tied on both sides go to
 * the centering or match-constraint helpers, and canSolve decides which widgets may be measured on
 * the spot. A last pass measures and propagates each child still requesting measurement that
 * canSolve accepts.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure;

public class WidgetSolver {
    /**
     * One Measure object reused by the final pass of every solve call, so its contents are
     * overwritten per child; the propagation helpers allocate a fresh Measure each time instead.
     */
    private static Measure sharedMetrics = new Measure();

    /**
     * Horizontal propagation finishes before any vertical frame is set. Each axis follows the same
     * order: container edges, pinned barriers, barrier dependents, container dependents, then
     * guidelines.
     */
    public static void solve(ConstraintContainer constraintContainer, Measurer measurer) {
        DimensionBehaviour horizontalBehaviour = constraintContainer.getHorizontalDimensionBehaviour();
        DimensionBehaviour verticalBehaviour = constraintContainer.getVerticalDimensionBehaviour();
        constraintContainer.resetFrame();
        ArrayList<ConstraintWidget> children = constraintContainer.getChildren();

        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = children.get(i);
            child.resetFrame();
        }

        // A FIXED container's horizontal frame spans 0 to its current width; any other behaviour
        // is handed to setHorizontalWrap with 0 instead.
        if (horizontalBehaviour == DimensionBehaviour.FIXED)
            constraintContainer.setHorizontalFrame(0, constraintContainer.getWidth());
        else
            constraintContainer.setHorizontalWrap(0);

        boolean containsBarrier = false;
        boolean containsHorizontalGuideline = false;
        // One pass does two jobs: it flags whether any type-1 barrier or orientation-0 guideline
        // exists, and it gives type-1 barriers their final position before anything propagates
        // from them.
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = children.get(i);

            if (child instanceof Barrier) {
                Barrier barrier = (Barrier) child;
                if (barrier.getBarrierType() == 1) {
                    // A margin value other than -1 is used directly as the position; -1 marks it
                    // unset, and only then are marginGone and percent consulted.
                    if (barrier.getMarginValue() != -1) {
                        barrier.setFinalPosition(barrier.getMarginValue());
                    } else {
                        // Both fallbacks need a horizontally fixed container. If the container is
                        // not fixed and the margin value is -1, no final position is set here, but
                        // the barrier is still flagged.
                        if (barrier.getMarginGone() != -1 && constraintContainer.isHorizontalFixed()) {
                            barrier.setFinalPosition(constraintContainer.getWidth() - barrier.getMarginGone());
                        } else if (constraintContainer.isHorizontalFixed()) {
                            // Percent of the width, rounded half up by adding 0.5 before
                            // truncating: percent 0.5 with width 301 gives (int)(150.5 + 0.5) =
                            // 151.
                            barrier.setFinalPosition((int) ((barrier.getPercent() * constraintContainer.getWidth()) + .5f));
                        }
                    }

                    containsBarrier = true;
                }
            } else if (child instanceof Guideline) {
                Guideline guideline = (Guideline) child;
                if (guideline.getOrientation() == 0) {
                    containsHorizontalGuideline = true;
                }
            }
        }

        // Propagation starts from each type-1 barrier before the container's own anchors;
        // solveWidget returns for a Barrier after its left anchor's dependents, so only those are
        // placed from here.
        if (containsBarrier) {
            for (int i = 0; i < childCount; i++) {
                ConstraintWidget child = children.get(i);
                if (child instanceof Barrier) {
                    Barrier barrier = (Barrier) child;
                    if (barrier.getBarrierType() == 1) {
                        solveWidget(barrier, measurer);
                    }
                }
            }
        }

        solveWidget(constraintContainer, measurer);

        // Orientation-0 guidelines are propagated last, and solveBarrier skips any that are not
        // resolved by then.
        if (containsHorizontalGuideline) {
            for (int i = 0; i < childCount; i++) {
                ConstraintWidget child = children.get(i);
                if (child instanceof Guideline) {
                    Guideline guideline = (Guideline) child;
                    if (guideline.getOrientation() == 0) {
                        solveBarrier(guideline, measurer, 0);
                    }
                }
            }
        }

        // The vertical pass mirrors the horizontal one using height, type-0 barriers and
        // orientation-1 guidelines; containsBarrier is cleared and reused.
        if (verticalBehaviour == DimensionBehaviour.FIXED)
            constraintContainer.setVerticalFrame(0, constraintContainer.getHeight());
        else
            constraintContainer.setVerticalWrap(0);

        containsBarrier = false;
        boolean containsVerticalGuideline = false;
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = children.get(i);

            if (child instanceof Barrier) {
                Barrier barrier = (Barrier) child;
                if (barrier.getBarrierType() == 0) {
                    if (barrier.getMarginValue() != -1) {
                        barrier.setFinalPosition(barrier.getMarginValue());
                    } else {
                        if (barrier.getMarginGone() != -1 && constraintContainer.isVerticalFixed()) {
                            barrier.setFinalPosition(constraintContainer.getHeight() - barrier.getMarginGone());
                        } else if (constraintContainer.isVerticalFixed()) {
                            // Same half-up rounding: percent 0.25 with height 802 gives
                            // (int)(200.5 + 0.5) = 201.
                            barrier.setFinalPosition((int) ((barrier.getPercent() * constraintContainer.getHeight()) + .5f));
                        }
                    }

                    containsBarrier = true;
                }
            } else if (child instanceof Guideline) {
                Guideline guideline = (Guideline) child;
                if (guideline.getOrientation() == 1) {
                    containsVerticalGuideline = true;
                }
            }
        }

        if (containsBarrier) {
            for (int i = 0; i < childCount; i++) {
                ConstraintWidget child = children.get(i);
                if (child instanceof Barrier) {
                    Barrier barrier = (Barrier) child;
                    if (barrier.getBarrierType() == 0) {
                        solveVerticalWidget(barrier, measurer);
                    }
                }
            }
        }

        solveVerticalWidget(constraintContainer, measurer);

        if (containsVerticalGuideline) {
            for (int i = 0; i < childCount; i++) {
                ConstraintWidget child = children.get(i);
                if (child instanceof Guideline) {
                    Guideline guideline = (Guideline) child;
                    if (guideline.getOrientation() == 1) {
                        solveBarrier(guideline, measurer, 1);
                    }
                }
            }
        }

        // Final pass: a child still requesting measurement that canSolve accepts is measured with
        // the shared Measure, then propagated horizontally and vertically in that order.
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = children.get(i);
            if (child.isMeasureRequested() && canSolve(child)) {
                ConstraintContainer.measureChild(child, measurer, sharedMetrics, false);
                solveWidget(child, measurer);
                solveVerticalWidget(child, measurer);
            }
        }
    }

    /**
     * Propagates from a guideline only once its position is resolved; orientation 0 goes through
     * solveWidget, any other value through solveVerticalWidget.
     */
    private static void solveBarrier(Guideline guideline, Measurer measurer, int orientation) {
        if (guideline.isResolved()) {
            if (orientation == 0) {
                solveWidget(guideline, measurer);
            } else {
                solveVerticalWidget(guideline, measurer);
            }
        }
    }

    /**
     * Horizontal propagation from one widget. After measuring the widget itself when allowed, it
     * visits the dependents of its left anchor and then of its right anchor. Each dependent is
     * framed from that anchor's resolved position, and every placed dependent gets the same
     * treatment recursively.
     */
    private static void solveWidget(ConstraintWidget widget, Measurer measurer) {
        // A container is not measured here; any other widget is measured only when it requests it
        // and canSolve accepts its dimension behaviours.
        if (!(widget instanceof ConstraintContainer) && widget.isMeasureRequested() && canSolve(widget))
            ConstraintContainer.measureChild(widget, measurer, new Measure(), false);
        ConstraintAnchor anchorLeft = widget.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        ConstraintAnchor anchorRight = widget.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        boolean matchedTargets;
        int resolvedLeft = anchorLeft.getResolvedPosition();
        int resolvedRight = anchorRight.getResolvedPosition();
        // Dependents are visited only when the anchor has a dependents collection and is itself
        // resolved; otherwise there is no position to place them from.
        if (anchorLeft.getDependents() != null && anchorLeft.isResolved()) {
            for (ConstraintAnchor anchor : anchorLeft.getDependents()) {
                ConstraintWidget anchorOwner = anchor.owner;
                // fixedSolve is canSolve's verdict for the dependent; a dependent that requests
                // measuring and passes it is measured now, before any branch below reads its
                // width.
                boolean fixedSolve = canSolve(anchorOwner);
                if (anchorOwner.isMeasureRequested() && fixedSolve) {
                    ConstraintContainer.measureChild(anchorOwner, measurer, new Measure(), false);
                }

                // A MATCH_CONSTRAINT width that canSolve rejects goes to solveMatchHorizontal only
                // if the dependent is gone, or in default mode 0 with no ratio. It must also be
                // not yet resolved, not in a chain, and have both ends known.
                if (anchorOwner.getHorizontalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT && !fixedSolve) {
                    // visibility 8 means gone
                    if (anchorOwner.getHorizontalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT
                            && (anchorOwner.getVisibility() == 8 || (anchorOwner.matchConstraintDefaultWidth == 0 && anchorOwner.getDimensionRatio() == 0.0f)) && !anchorOwner.isHorizontalResolved()) {
                        if (!anchorOwner.isInChain()) {
                            // matchedTargets holds when this anchor is one side of the dependent
                            // and the dependent's opposite side points at a resolved anchor.
                            matchedTargets = (anchor == anchorOwner.left && anchorOwner.right.target != null && anchorOwner.right.target.isResolved())
                                    || (anchor == anchorOwner.right && anchorOwner.left.target != null && anchorOwner.left.target.isResolved());
                            if (matchedTargets && !anchorOwner.isHorizontalResolved()) {
                                solveMatchHorizontal(widget, measurer, anchorOwner);
                            }
                        }
                    }

                } else if (!anchorOwner.isMeasureRequested()) {
                    // A dependent whose size is settled and which is not waiting for measurement
                    // is placed according to which of its sides is tied to this anchor.
                    int width;
                    // Tied only on its left: the left edge is this anchor's position plus the left
                    // margin and the width is kept; position 100, margin 8 and width 50 give frame
                    // [108, 158].
                    if (anchor == anchorOwner.left && anchorOwner.right.target == null) {
                        int frameLeft = resolvedLeft + anchorOwner.left.getMargin();
                        anchorOwner.setHorizontalFrame(frameLeft, frameLeft + anchorOwner.getWidth());
                        solveWidget(anchorOwner, measurer);
                    } else if (anchor == anchorOwner.right && anchorOwner.left.target == null) {
                        // Tied only on its right: the right edge is this anchor's position minus
                        // the right margin; position 100, margin 8 and width 50 give [42, 92].
                        width = resolvedLeft - anchorOwner.right.getMargin();
                        anchorOwner.setHorizontalFrame(width - anchorOwner.getWidth(), width);
                        solveWidget(anchorOwner, measurer);
                    } else if (anchor == anchorOwner.left && anchorOwner.right.target != null && anchorOwner.right.target.isResolved() && !anchorOwner.isHorizontalResolved()) {
                        // Tied on both sides with the right target resolved: the dependent is
                        // centered by bias. A dependent whose other target is unresolved is
                        // skipped here.
                        solveCenterHorizontal(measurer, anchorOwner);
                    }
                }
            }
        }

        // Barriers stop after their left anchor's dependents; the dependents of their right anchor
        // are not visited from here.
        if (widget instanceof Barrier) {
            return;
        }

        if (anchorRight.getDependents() != null && anchorRight.isResolved()) {
            for (ConstraintAnchor anchor : anchorRight.getDependents()) {
                ConstraintWidget anchorOwner = anchor.owner;
                boolean fixedSolve = canSolve(anchorOwner);
                if (anchorOwner.isMeasureRequested() && fixedSolve) {
                    ConstraintContainer.measureChild(anchorOwner, measurer, new Measure(), false);
                }

                // Unlike the left loop, matchedTargets is computed for every dependent up front
                // and also gates centering, so a dependent reached through its right side can be
                // centered too.
                matchedTargets = (anchor == anchorOwner.left && anchorOwner.right.target != null && anchorOwner.right.target.isResolved()) || (anchor == anchorOwner.right && anchorOwner.left.target != null && anchorOwner.left.target.isResolved());
                if (anchorOwner.getHorizontalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT && !fixedSolve) {
                    if (anchorOwner.getHorizontalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT
                            && (anchorOwner.getVisibility() == 8 || (anchorOwner.matchConstraintDefaultWidth == 0 && anchorOwner.getDimensionRatio() == 0.0f)) && !anchorOwner.isHorizontalResolved()) {
                        if (!anchorOwner.isInChain()) {
                            if (matchedTargets && !anchorOwner.isHorizontalResolved()) {
                                solveMatchHorizontal(widget, measurer, anchorOwner);
                            }
                        }
                    }

                } else if (!anchorOwner.isMeasureRequested()) {
                    if (anchor == anchorOwner.left && anchorOwner.right.target == null) {
                        int frameLeft = resolvedRight + anchorOwner.left.getMargin();
                        anchorOwner.setHorizontalFrame(frameLeft, frameLeft + anchorOwner.getWidth());
                        solveWidget(anchorOwner, measurer);
                    } else if (anchor == anchorOwner.right && anchorOwner.left.target == null) {
                        int width = resolvedRight - anchorOwner.right.getMargin();
                        anchorOwner.setHorizontalFrame(width - anchorOwner.getWidth(), width);
                        solveWidget(anchorOwner, measurer);
                    } else if (matchedTargets && !anchorOwner.isHorizontalResolved()) {
                        solveCenterHorizontal(measurer, anchorOwner);
                    }
                }
            }
        }
    }

    /**
     * Vertical counterpart of solveWidget over the top and bottom anchors, with one addition:
     * afterwards, dependents tied by their baseline to this widget's resolved baseline are placed.
     */
    private static void solveVerticalWidget(ConstraintWidget widget, Measurer measurer) {
        if (!(widget instanceof ConstraintContainer) && widget.isMeasureRequested() && canSolve(widget))
            ConstraintContainer.measureChild(widget, measurer, new Measure(), false);
        ConstraintAnchor anchorTop = widget.getAnchor(ConstraintAnchor.AnchorType.TOP);
        ConstraintAnchor anchorBottom = widget.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
        boolean matchedTargets;
        int resolvedTop = anchorTop.getResolvedPosition();
        int resolvedBottom = anchorBottom.getResolvedPosition();
        if (anchorTop.getDependents() != null && anchorTop.isResolved()) {
            for (ConstraintAnchor anchor : anchorTop.getDependents()) {
                ConstraintWidget anchorOwner = anchor.owner;
                boolean fixedSolve = canSolve(anchorOwner);
                if (anchorOwner.isMeasureRequested() && fixedSolve) {
                    ConstraintContainer.measureChild(anchorOwner, measurer, new Measure(), false);
                }

                if (anchorOwner.getVerticalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT && !fixedSolve) {
                    if (anchorOwner.getVerticalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT
                            && (anchorOwner.getVisibility() == 8 || (anchorOwner.matchConstraintDefaultHeight == 0 && anchorOwner.getDimensionRatio() == 0.0f)) && !anchorOwner.isVerticalResolved()) {
                        if (!anchorOwner.isInChain()) {
                            matchedTargets = (anchor == anchorOwner.top && anchorOwner.bottom.target != null && anchorOwner.bottom.target.isResolved())
                                    || (anchor == anchorOwner.bottom && anchorOwner.top.target != null && anchorOwner.top.target.isResolved());
                            if (matchedTargets && !anchorOwner.isVerticalResolved()) {
                                solveMatchVertical(widget, measurer, anchorOwner);
                            }
                        }
                    }

                } else if (!anchorOwner.isMeasureRequested()) {
                    int height;
                    // Tied only on its top: the frame starts at this anchor's position plus the
                    // top margin; top 40, margin 4 and height 20 give [44, 64].
                    if (anchor == anchorOwner.top && anchorOwner.bottom.target == null) {
                        int frameTop = resolvedTop + anchorOwner.top.getMargin();
                        anchorOwner.setVerticalFrame(frameTop, frameTop + anchorOwner.getHeight());
                        solveVerticalWidget(anchorOwner, measurer);
                    } else if (anchor == anchorOwner.bottom && anchorOwner.top.target == null) {
                        height = resolvedTop - anchorOwner.bottom.getMargin();
                        anchorOwner.setVerticalFrame(height - anchorOwner.getHeight(), height);
                        solveVerticalWidget(anchorOwner, measurer);
                    } else if (anchor == anchorOwner.top && anchorOwner.bottom.target != null && anchorOwner.bottom.target.isResolved()) {
                        solveCenterVertical(measurer, anchorOwner);
                    }
                }
            }
        }

        // Barriers stop after their top anchor, so neither bottom nor baseline dependents are
        // visited.
        if (widget instanceof Barrier) {
            return;
        }

        if (anchorBottom.getDependents() != null && anchorBottom.isResolved()) {
            for (ConstraintAnchor anchor : anchorBottom.getDependents()) {
                ConstraintWidget anchorOwner = anchor.owner;
                boolean fixedSolve = canSolve(anchorOwner);
                if (anchorOwner.isMeasureRequested() && fixedSolve) {
                    ConstraintContainer.measureChild(anchorOwner, measurer, new Measure(), false);
                }

                matchedTargets = (anchor == anchorOwner.top && anchorOwner.bottom.target != null && anchorOwner.bottom.target.isResolved()) || (anchor == anchorOwner.bottom && anchorOwner.top.target != null && anchorOwner.top.target.isResolved());
                if (anchorOwner.getVerticalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT && !fixedSolve) {
                    if (anchorOwner.getVerticalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT
                            && (anchorOwner.getVisibility() == 8 || (anchorOwner.matchConstraintDefaultHeight == 0 && anchorOwner.getDimensionRatio() == 0.0f)) && !anchorOwner.isVerticalResolved()) {
                        if (!anchorOwner.isInChain()) {
                            if (matchedTargets && !anchorOwner.isVerticalResolved()) {
                                solveMatchVertical(widget, measurer, anchorOwner);
                            }
                        }
                    }

                } else if (!anchorOwner.isMeasureRequested()) {
                    if (anchor == anchorOwner.top && anchorOwner.bottom.target == null) {
                        int frameTop = resolvedBottom + anchorOwner.top.getMargin();
                        anchorOwner.setVerticalFrame(frameTop, frameTop + anchorOwner.getHeight());
                        solveVerticalWidget(anchorOwner, measurer);
                    } else if (anchor == anchorOwner.bottom && anchorOwner.top.target == null) {
                        int frameBottom = resolvedBottom - anchorOwner.bottom.getMargin();
                        anchorOwner.setVerticalFrame(frameBottom - anchorOwner.getHeight(), frameBottom);
                        solveVerticalWidget(anchorOwner, measurer);
                    } else if (matchedTargets && !anchorOwner.isVerticalResolved()) {
                        solveCenterVertical(measurer, anchorOwner);
                    }
                }
            }
        }

        // Baseline dependents come last and only when this widget's baseline anchor is resolved;
        // otherwise the method returns.
        ConstraintAnchor anchorBaseline = widget.getAnchor(ConstraintAnchor.AnchorType.BASELINE);
        if (anchorBaseline.getDependents() == null || !anchorBaseline.isResolved()) {
            return;
        }

        int resolvedTarget = anchorBaseline.getResolvedPosition();
        for (ConstraintAnchor anchor : anchorBaseline.getDependents()) {
            ConstraintWidget anchorOwner = anchor.owner;
            boolean fixedSolve = canSolve(anchorOwner);
            if (anchorOwner.isMeasureRequested() && fixedSolve)
                ConstraintContainer.measureChild(anchorOwner, measurer, new Measure(), false);

            // A baseline-tied dependent is placed only if its height is not MATCH_CONSTRAINT or
            // canSolve accepts it, it is not waiting for measurement, and the tie comes from its
            // own baseline anchor.
            if (anchorOwner.getVerticalDimensionBehaviour() != DimensionBehaviour.MATCH_CONSTRAINT || fixedSolve) {
                if (!anchorOwner.isMeasureRequested() && anchor == anchorOwner.baseline) {
                    // The target baseline's resolved position goes to setBaselineDistance before
                    // recursing into the dependent's vertical dependents.
                    anchorOwner.setBaselineDistance(resolvedTarget);
                    solveVerticalWidget(anchorOwner, measurer);
                }
            }
        }
    }

    /**
     * Places a widget tied on both horizontal sides between its resolved targets. The free space
     * is the distance between the margin-adjusted targets minus the width, and the bias share of
     * it offsets the left edge. Targets 0 and 200, margins 10 and 10, width 60 and bias 0.3 give
     * space 120, offset (int)(36 + 0.5) = 36 and frame [46, 106].
     */
    private static void solveCenterHorizontal(Measurer measurer, ConstraintWidget constraintWidget) {
        float centeringPercent = constraintWidget.getHorizontalBiasPercent();
        int rawLeftTarget = constraintWidget.left.target.getResolvedPosition();
        int rawRightTarget = constraintWidget.right.target.getResolvedPosition();
        int left = constraintWidget.left.getMargin() + rawLeftTarget;
        int right = rawRightTarget - constraintWidget.right.getMargin();
        // When both targets share a position, the margins are dropped and the bias is forced to
        // 0.5. Both at 100 with width 40 give space -40, offset (int)(-19.5) = -19 (truncation
        // toward zero) and frame [81, 121].
        if (rawLeftTarget == rawRightTarget) {
            centeringPercent = 0.5f;
        } else {
            rawLeftTarget = left;
            rawRightTarget = right;
        }

        int width = constraintWidget.getWidth();
        // If the left target lies to the right of the right target, the distance is taken the
        // other way, and the frame then extends leftward from left.
        int space = rawLeftTarget > rawRightTarget ? rawLeftTarget - rawRightTarget - width : rawRightTarget - rawLeftTarget - width;
        // If the parent's isMeasureEnabled is true, the bias is mirrored to 1 - percent; the
        // parent is cast to ConstraintContainer, so any other parent type throws
        // ClassCastException.
        int bias = (int) ((((ConstraintContainer) constraintWidget.getParent()).isMeasureEnabled() ? 1.0f - centeringPercent : centeringPercent) * space + .5f);
        left = bias + rawLeftTarget;

        constraintWidget.setHorizontalFrame(left, rawLeftTarget > rawRightTarget ? left - width : left + width);
        solveWidget(constraintWidget, measurer);
    }

    /**
     * Vertical centering with the same space and rounding as the horizontal version, but with no
     * bias mirroring.
     */
    private static void solveCenterVertical(Measurer measurer, ConstraintWidget constraintWidget) {
        float centeringPercent = constraintWidget.getVerticalBiasPercent();
        int rawTopTarget = constraintWidget.top.target.getResolvedPosition();
        int rawBottomTarget = constraintWidget.bottom.target.getResolvedPosition();
        int top = constraintWidget.top.getMargin() + rawTopTarget;
        int bottom = rawBottomTarget - constraintWidget.bottom.getMargin();
        if (rawTopTarget == rawBottomTarget) {
            centeringPercent = 0.5f;
        } else {
            rawTopTarget = top;
            rawBottomTarget = bottom;
        }

        int height = constraintWidget.getHeight();
        int space = rawTopTarget > rawBottomTarget ? rawTopTarget - rawBottomTarget - height : rawBottomTarget - rawTopTarget - height;
        int bias = (int) (centeringPercent * space + .5f);
        top = rawTopTarget + bias;
        bottom = top + height;
        // With the top target below the bottom one, the offset is subtracted from the top and the
        // frame runs upward. Targets 100 and 0, no margins, height 20 and bias 0.5 give space 80,
        // offset 40 and frame (60, 40).
        if (rawTopTarget > rawBottomTarget) {
            top = rawTopTarget - bias;
            bottom = top - height;
        }

        constraintWidget.setVerticalFrame(top, bottom);
        solveVerticalWidget(constraintWidget, measurer);
    }

    /**
     * Sizes and places a MATCH_CONSTRAINT dependent between its resolved left and right targets,
     * then recurses into it. widget is the anchor owner that reached the dependent; it only
     * supplies the reference width for mode 2.
     */
    private static void solveMatchHorizontal(ConstraintWidget widget, Measurer measurer, ConstraintWidget dependent) {
        float bias = dependent.getHorizontalBiasPercent();
        int start = dependent.left.target.getResolvedPosition() + dependent.left.getMargin();
        int end = dependent.right.target.getResolvedPosition() - dependent.right.getMargin();
        // If the margins leave no room (end before start), nothing is set and the dependent stays
        // unplaced.
        if (end >= start) {
            int size = dependent.getWidth();
            // A gone dependent keeps its current width with no min or max clamp; only its position
            // is computed.
            if (dependent.getVisibility() != 8) {
                // Mode 2 sizes from a reference width as 0.5 times the horizontal bias times that
                // width, so bias 0.5 and width 400 give 100. The reference is widget itself when
                // it is a container, otherwise widget's parent.
                if (dependent.matchConstraintDefaultWidth == 2) {
                    int parentWidth;
                    if (widget instanceof ConstraintContainer) {
                        parentWidth = widget.getWidth();
                    } else {
                        parentWidth = widget.getParent().getWidth();
                    }
                    size = (int) (0.5f * dependent.getHorizontalBiasPercent() * (float) parentWidth);
                } else if (dependent.matchConstraintDefaultWidth == 0) {
                    // Mode 0 fills the whole span between the margin-adjusted targets; any other
                    // mode keeps the current width.
                    size = end - start;
                }

                // Clamps to minWidth and then to maxWidth, only when maxWidth is positive; when
                // maxWidth is below minWidth, maxWidth wins.
                size = Math.max(dependent.minWidth, size);
                if (dependent.maxWidth > 0) {
                    size = Math.min(dependent.maxWidth, size);
                }
            }

            // The leftover space is split by bias with half-up rounding: start 20, end 220, size
            // clamped to 150 and bias 0.5 give 20 + (int)(25 + 0.5) = 45 and frame [45, 195].
            int position = start + (int) (bias * (float) (end - start - size) + 0.5f);
            dependent.setHorizontalFrame(position, position + size);
            solveWidget(dependent, measurer);
        }
    }

    private static void solveMatchVertical(ConstraintWidget widget, Measurer measurer, ConstraintWidget dependent) {
        float bias = dependent.getVerticalBiasPercent();
        int start = dependent.top.target.getResolvedPosition() + dependent.top.getMargin();
        int end = dependent.bottom.target.getResolvedPosition() - dependent.bottom.getMargin();
        if (end >= start) {
            int size = dependent.getHeight();
            if (dependent.getVisibility() != 8) {
                if (dependent.matchConstraintDefaultHeight == 2) {
                    int parentHeight;
                    if (widget instanceof ConstraintContainer) {
                        parentHeight = widget.getHeight();
                    } else {
                        parentHeight = widget.getParent().getHeight();
                    }
                    // Mode 2 scales the reference height by the vertical bias already read into
                    // bias, so bias 0.25 and height 800 give 100.
                    size = (int) (0.5f * bias * (float) parentHeight);
                } else if (dependent.matchConstraintDefaultHeight == 0) {
                    size = end - start;
                }

                size = Math.max(dependent.minHeight, size);
                if (dependent.maxHeight > 0) {
                    size = Math.min(dependent.maxHeight, size);
                }
            }

            int position = start + (int) (bias * (float) (end - start - size) + 0.5f);
            dependent.setVerticalFrame(position, position + size);
            solveVerticalWidget(dependent, measurer);
        }
    }

    /**
     * Decides whether a widget's size can be settled on the spot. An axis qualifies if it is FIXED
     * or WRAP_CONTENT, fixed per isHorizontalFixed or isVerticalFixed, or MATCH_CONSTRAINT in mode
     * 0 with no ratio and a chain constraint on that axis.
     */
    private static boolean canSolve(ConstraintWidget widget) {
        DimensionBehaviour horizontal = widget.getHorizontalDimensionBehaviour();
        DimensionBehaviour vertical = widget.getVerticalDimensionBehaviour();
        ConstraintContainer parent;
        if (widget.getParent() != null) {
            parent = (ConstraintContainer) widget.getParent();
        } else {
            parent = null;
        }

        if (parent != null) {
            parent.getHorizontalDimensionBehaviour();
            DimensionBehaviour parentHorizontal = DimensionBehaviour.FIXED;
        }

        if (parent != null) {
            parent.getVerticalDimensionBehaviour();
            DimensionBehaviour parentVertical = DimensionBehaviour.FIXED;
        }

        boolean result = false;
        boolean horizontalSolvable;
        // && binds tighter than ||, so the mode, ratio and chain checks apply only to the
        // MATCH_CONSTRAINT alternative.
        if (horizontal == DimensionBehaviour.FIXED || horizontal == DimensionBehaviour.WRAP_CONTENT || horizontal == DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultWidth == 0 && widget.dimensionRatio == 0.0F && widget.hasChainConstraint(0) || widget.isHorizontalFixed()) {
            horizontalSolvable = true;
        } else {
            horizontalSolvable = false;
        }

        boolean verticalSolvable;
        if (vertical == DimensionBehaviour.FIXED || vertical == DimensionBehaviour.WRAP_CONTENT || vertical == DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultHeight == 0 && widget.dimensionRatio == 0.0F && widget.hasChainConstraint(1) || widget.isVerticalFixed()) {
            verticalSolvable = true;
        } else {
            verticalSolvable = false;
        }

        // With a positive dimension ratio, one qualifying axis is enough; otherwise both axes must
        // qualify.
        if (widget.dimensionRatio > 0.0F && (horizontalSolvable || verticalSolvable)) {
            return true;
        } else {
            if (horizontalSolvable && verticalSolvable) {
                result = true;
            }

            return result;
        }
    }
}
