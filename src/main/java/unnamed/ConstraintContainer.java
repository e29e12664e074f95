/*
 * Lays out a container's child widgets by building a linear constraint system and solving it,
 * repeating passes until the container's own size settles. updateChildren drives the work: an
 * optional direct measurement step, an optional chain step, nested containers laid out first, then
 * a loop. Each pass of the loop resets mLayoutState, registers variables, builds constraints
 * through layoutChildren, applies edge candidates, minimizes and reads the results back. Between
 * passes the loop grows wrap-content sizes to fit the children, raises sizes to their minimum, or
 * clamps an overflowing wrap size to the starting size. Bits of mOptimizationLevel select which
 * optional steps run, and chain builders gathered during a pass are counted in the chain arrays.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.Metrics;
import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.Optimizer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.core.widgets.analyzer.DependencyGraph;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class ConstraintContainer extends ContainerNode{

    /**
     * mBasicMeasure serves measureWidget and measureBasic, and mSystem is the dependency graph
     * behind the solver methods; both are bound to this container when it is constructed.
     */
    BasicMeasure mBasicMeasure = new BasicMeasure(this);
    public DependencyGraph mSystem = new DependencyGraph(this);
    static int sPassCount;
    /**
     * The measurer used by measureChild in updateChildren. While it is null, measureChild returns
     * false and measures nothing.
     */
    protected BasicMeasure.Measurer mMeasurer = null;
    private boolean mMeasureEnabled = false;
    /**
     * The linear system that updateChildren rebuilds on every pass. layoutChildren and
     * measureChildren work on whichever system they are given.
     */
    protected LinearSystem mLayoutState = new LinearSystem();
    public int mVerticalChainsCount = 0;
    public int mHorizontalChainsCount = 0;
    /**
     * Chain builders for each orientation, filled by addChainElement. Only the first
     * mVerticalChainsCount or mHorizontalChainsCount slots are current, because resetChains zeroes
     * the counts without clearing the arrays.
     */
    ChainBuilder[] mHorizontalChains = new ChainBuilder[4];
    ChainBuilder[] mVerticalChains = new ChainBuilder[4];
    public boolean mNeedsUpdate = false;
    public boolean mIsDirty = false;
    public boolean mHasBaseline = false;
    public int mLeftPadding = 0;
    public int mTopPadding = 0;
    /**
     * A bit set read by hasOptimizationFlag and MatchParentHelper.hasFlag. The default 257 has
     * bits 1 and 256 set, so the direct measurement step in updateChildren runs while bits 64,
     * 128, 512 and 1024 are off.
     */
    private int mOptimizationLevel = 257;
    public boolean mWidthChanged = false;
    /**
     * Stored by measureWidget and cleared to 0 by reset.
     */
    int mWidthHint;
    int mHeightHint;
    /**
     * Set when updateChildren clamps a wrap-content size back to the size the container had on
     * entry; both flags are cleared at the start of each updateChildren call.
     */
    private boolean mWidthOverflowed = false;
    private boolean mHeightOverflowed = false;
    int mPassCount = 0;

    /**
     * Edge candidates are held weakly, so they do not keep their anchors alive. updateChildren
     * turns a live candidate into a constraint and then clears it.
     */
    private WeakReference<ConstraintAnchor> mLeftCandidate = null;

    private WeakReference<ConstraintAnchor> mRightCandidate = null;

    private WeakReference<ConstraintAnchor> mTopCandidate = null;

    private WeakReference<ConstraintAnchor> mBottomCandidate = null;
    public BasicMeasure.Measure mMeasure = new BasicMeasure.Measure();
    /**
     * Optional counters; while this is null, updateChildren counts no layouts.
     */
    public Metrics mMetrics;

    int mInsetRight;
    int mInsetBottom;

    /**
     * resetSolver, minimize, updateSolver, validateSolver and updateSolverAt only forward to the
     * dependency graph mSystem, never to mLayoutState.
     */
    public void resetSolver() {
        mSystem.reset();
    }

    public void minimize() {
        mSystem.minimize();
    }

    public boolean updateSolver(boolean minimize) {
        return mSystem.update(minimize);
    }

    public boolean validateSolver(boolean minimize) {
        return mSystem.validate(minimize);
    }

    public boolean updateSolverAt(boolean minimize, int constraintType) {
        return mSystem.updateAt(minimize, constraintType);
    }


    /**
     * Stores both hints, then returns BasicMeasure's result unchanged. The hints are passed ahead
     * of the height and width mode and size values.
     */
    public long measureWidget(int parentFlag, int heightMode, int heightSize, int widthMode, int widthSize, int baselineAdjust, int baseline, int widthHint, int heightHint) {
        mWidthHint = widthHint;
        mHeightHint = heightHint;
        long ret = mBasicMeasure.measure(this, parentFlag, widthHint, heightHint, heightMode, heightSize, widthMode, widthSize, baselineAdjust, baseline);
        return ret;
    }

    public void measureBasic() { mBasicMeasure.update(this); }

    /**
     * The same measurer also goes to the dependency graph, so graph-based solving and measureChild
     * in updateChildren call the same object.
     */
    public void setMeasurer(BasicMeasure.Measurer measurer) {
        mMeasurer = measurer;
        mSystem.setMeasurer(measurer);
    }

    public BasicMeasure.Measurer getMeasurer() { return mMeasurer; }

    /**
     * graphOptimizer is a static field of LinearSystem, so this call switches the graph path in
     * layoutChildren for every container, not only this one.
     */
    public void setOptimizationLevel(int value) {
        mOptimizationLevel = value;
        LinearSystem.graphOptimizer = hasOptimizationFlag(512);
    }

    public int getOptimizationLevel() { return mOptimizationLevel; }

    /**
     * True only when all bits of v are set. Example: with level 257, v of 1 gives 257 & 1 = 1,
     * true; v of 512 gives 0, false; v of 259 gives 257, which is not 259, so false.
     */
    public boolean hasOptimizationFlag(int v) { return (mOptimizationLevel & v) == v; }

    @Override
    public void reset() {
        // Clears the solver state, hints, insets and width-changed flag before the base reset. The
        // overflow flags and the optimization level keep their values.
        mLayoutState.reset();
        mInsetBottom = 0;
        mWidthHint = 0;
        mInsetRight = 0;
        mHeightHint = 0;
        mWidthChanged = false;
        super.reset();
    }

    public boolean isWidthOverflowed() {
        return mWidthOverflowed;
    }

    public boolean isHeightOverflowed() {
        return mHeightOverflowed;
    }

    void setLeftCandidate(ConstraintAnchor anchor) {
        // Keeps the anchor with the largest final value. A new anchor replaces the held one when
        // none is held, when the held one has been collected, or when the new value is strictly
        // greater; on a tie the earlier anchor stays. The other three setters follow the same
        // rule.
        if (mLeftCandidate == null || mLeftCandidate.get() == null || anchor.getFinalValue() > mLeftCandidate.get().getFinalValue()) {
            mLeftCandidate = new WeakReference<ConstraintAnchor>(anchor);
        }
    }

    public void setRightCandidate(ConstraintAnchor anchor) {
        if (mRightCandidate == null || mRightCandidate.get() == null || anchor.getFinalValue() > mRightCandidate.get().getFinalValue()) {
            mRightCandidate = new WeakReference<ConstraintAnchor>(anchor);
        }
    }

    void setTopCandidate(ConstraintAnchor anchor) {
        if (mTopCandidate == null || mTopCandidate.get() == null || anchor.getFinalValue() > mTopCandidate.get().getFinalValue()) {
            mTopCandidate = new WeakReference<ConstraintAnchor>(anchor);
        }
    }
    public void setBottomCandidate(ConstraintAnchor anchor) {
        if (mBottomCandidate == null || mBottomCandidate.get() == null || anchor.getFinalValue() > mBottomCandidate.get().getFinalValue()) {
            mBottomCandidate = new WeakReference<ConstraintAnchor>(anchor);
        }
    }

    /**
     * Both helpers create a variable for the anchor and add a constraint between it and the edge
     * row. The left form passes the anchor row first and the edge row second; the right form
     * reverses that order.
     */
    private void addLeftConstraint(ConstraintAnchor anchor, SolverRow target) {
        SolverRow right = mLayoutState.createVariable(anchor);
        mLayoutState.addConstraint(right, target, 0, 5);
    }

    private void addRightConstraint(ConstraintAnchor anchor, SolverRow targetBottom) {
        SolverRow right = mLayoutState.createVariable(anchor);
        mLayoutState.addConstraint(targetBottom, right, 0, 5);
    }

    /**
     * Builds all constraints for one solver pass: first the container's own, then children that
     * report addFirst, then the rest, then chains. It always returns true, so updateChildren
     * treats every completed call as a pass to minimize.
     */
    public boolean layoutChildren(LinearSystem system) {
        // Bit 64 is passed to every addToSolver call below as the isRtl argument.
        boolean isRtl = hasOptimizationFlag(64);
        addToSolver(system, isRtl);
        int count = children.size();
        boolean hasBarriers = false;
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Marks on both axes are cleared before any barrier marks widgets, so marks from an
            // earlier pass do not carry over. The marking loop must stay after this one.
            widget.setMarked(0, false);
            widget.setMarked(1, false);
            if (widget instanceof Barrier) {
                hasBarriers = true;
            }
        }
        // Barrier marking runs only when the clearing loop found a barrier, and only after every
        // mark has been cleared.
        if (hasBarriers) {
            for (int i = 0; i < count; i++) {
                ConstraintWidget widget = children.get(i);
                if (widget instanceof Barrier) {
                    Barrier barrier = (Barrier) widget;
                    barrier.markWidgets();
                }
            }
        }
        // Widgets that report addFirst are added before all others. The graph branch and the
        // non-container case below skip them.
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget.addFirst()) {
                widget.addToSolver(system, isRtl);
            }
        }
        // Graph path: the remaining widgets are collected in a HashSet and handed to
        // addChildrenToSolver, with 0 when this container wraps horizontally and 1 otherwise. They
        // are then added in the set's iteration order, which is not child order.
        if (LinearSystem.graphOptimizer) {
            HashSet<ConstraintWidget> widgets = new HashSet<ConstraintWidget>();
            for (int i = 0; i < count; i++) {
                ConstraintWidget widget = children.get(i);
                if (!widget.addFirst()) {
                    widgets.add(widget);
                }
            }
            ConstraintWidget.DimensionBehaviour widthBehavior = getHorizontalBehaviour();
            if (widthBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                addChildrenToSolver(this, system, widgets, 0, false);
            } else {
                addChildrenToSolver(this, system, widgets, 1, false);
            }
            for (ConstraintWidget widget : widgets) {
                MatchParentHelper.applyMatchParent(this, system, widget);
                widget.addToSolver(system, isRtl);
            }
        } else {
            // Direct path: a nested container that wraps on an axis is added as FIXED on that axis
            // and then switched back, so this system sees its current size while its own behaviour
            // is kept. Other widgets get match-parent handling and are added unless addFirst
            // already added them.
            for (int i = 0; i < count; i++) {
                ConstraintWidget widget = children.get(i);
                if (widget instanceof ConstraintContainer) {
                    ConstraintWidget.DimensionBehaviour widthBehavior = widget.mDimensionBehaviours[0];
                    ConstraintWidget.DimensionBehaviour heightBehavior = widget.mDimensionBehaviours[1];
                    if (widthBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                        widget.setHorizontalBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                    }
                    if (heightBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                        widget.setVerticalBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                    }
                    widget.addToSolver(system, isRtl);
                    if (widthBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                        widget.setHorizontalBehaviour(widthBehavior);
                    }
                    if (heightBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                        widget.setVerticalBehaviour(heightBehavior);
                    }
                } else {
                    MatchParentHelper.applyMatchParent(this, system, widget);
                    if (!widget.addFirst()) {
                        widget.addToSolver(system, isRtl);
                    }
                }
            }
        }
        // Chains collected while widgets were added are applied last: vertical with 0 and
        // horizontal with 1, the same mapping addChainElement uses.
        if (mVerticalChainsCount > 0) {
            Optimizer.applyChainConstraints(this, system, null, 0);
        }
        if (mHorizontalChainsCount > 0) {
            Optimizer.applyChainConstraints(this, system, null, 1);
        }
        return true;
    }

    /**
     * Reads solved values back into this container and then into each child. flags[2] is cleared
     * first, so the wrap growth check in updateChildren fires only when something during this
     * read-back sets it again.
     */
    public void measureChildren(LinearSystem system, boolean[] flags) {
        flags[2] = false;
        boolean isRtl = hasOptimizationFlag(64);
        updateFromSolver(system, isRtl);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.updateFromSolver(system, isRtl);
        }
    }

    /**
     * Applies the flags to this container and then to every direct child; deeper levels receive
     * them only if a child's own setInitialFlags passes them on.
     */
    @Override
    public void setInitialFlags(boolean enabled, boolean override) {
        super.setInitialFlags(enabled, override);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.setInitialFlags(enabled, override);
        }
    }


    public void setMeasureEnabled(boolean enabled) {
        mMeasureEnabled = enabled;
    }


    public boolean isMeasureEnabled() {
        return mMeasureEnabled;
    }

    /**
     * Measures one widget with the measurer and writes the resulting size and baseline into it,
     * returning whether the measurer asked for another solver pass. A null measurer returns false
     * and leaves the widget untouched. measure is filled in place and may be measured twice when a
     * ratio needs the other axis first.
     */
    public static boolean measureChild(ConstraintWidget widget, BasicMeasure.Measurer measurer,
            BasicMeasure.Measure measure, boolean override) {
        if (measurer == null) {
            return false;
        }
        measure.horizontalBehaviour = widget.getHorizontalBehaviour();
        measure.verticalBehaviour = widget.getVerticalBehaviour();
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.useCurrentDimensions = override;
        // These flags start true for a MATCH_CONSTRAINT axis and are set false once that axis is
        // switched to WRAP_CONTENT or FIXED below.
        boolean horizontalDimensionKnown = measure.horizontalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalDimensionKnown = measure.verticalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatchConstraintPercent = horizontalDimensionKnown && widget.mDimensionRatio > 0;
        boolean verticalMatchConstraintPercent = verticalDimensionKnown && widget.mDimensionRatio > 0;
        // A match-constraint axis with a dangling dimension, default 0 and no ratio is measured as
        // WRAP_CONTENT, or as FIXED at its current size when the other axis is also
        // match-constraint with default 0. The vertical check below reads the horizontal flag
        // after this change.
        if (horizontalDimensionKnown && widget.hasDanglingDimension(0) && widget.mMatchConstraintDefaultWidth == 0
                && !horizontalMatchConstraintPercent) {
            measure.horizontalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            if (verticalDimensionKnown && widget.mMatchConstraintDefaultHeight == 0) {
                measure.horizontalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
            }
            horizontalDimensionKnown = false;
        }
        if (verticalDimensionKnown && widget.hasDanglingDimension(1) && widget.mMatchConstraintDefaultHeight == 0
                && !verticalMatchConstraintPercent) {
            measure.verticalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            if (horizontalDimensionKnown && widget.mMatchConstraintDefaultWidth == 0) {
                measure.verticalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
            }
            verticalDimensionKnown = false;
        }
        // An axis that is already resolved is measured as FIXED at its current size, overriding
        // the choices above.
        if (widget.isResolvedHorizontally()) {
            measure.horizontalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
            horizontalDimensionKnown = false;
        }
        if (widget.isResolvedVertically()) {
            measure.verticalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
            verticalDimensionKnown = false;
        }

        // A horizontal ratio with resolved default 4 keeps the current width as FIXED. Otherwise,
        // when the height is not match-constraint, the height comes from its fixed value or from a
        // first WRAP_CONTENT measurement, and the width is derived from it. Example for side 0 or
        // -1: ratio 1.5 and height 33 give (int) 49.5 = 49.
        if (horizontalMatchConstraintPercent) {
            if (widget.mResolvedMatchConstraintDefault[0] == 4) {
                measure.horizontalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
            } else if (!verticalDimensionKnown) {
                int height;
                if (measure.verticalBehaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    height = measure.verticalDimension;
                } else {
                    measure.horizontalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    measurer.measure(widget, measure);
                    height = measure.measuredHeight;
                }
                measure.horizontalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
                if (widget.mDimensionRatioSide != 0 && widget.mDimensionRatioSide != -1) {
                    measure.horizontalDimension = (int) (widget.getDimensionRatio() / height);
                } else {
                    measure.horizontalDimension = (int) (widget.getDimensionRatio() * height);
                }
            }
        }
        // The same steps for a vertical ratio, deriving the height from the width. Example for
        // side 0 or -1: width 300 and ratio 1.5 give 300 / 1.5 = 200.
        if (verticalMatchConstraintPercent) {
            if (widget.mResolvedMatchConstraintDefault[1] == 4) {
                measure.verticalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
            } else if (!horizontalDimensionKnown) {
                int width;
                if (measure.horizontalBehaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    width = measure.horizontalDimension;
                } else {
                    measure.verticalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    measurer.measure(widget, measure);
                    width = measure.measuredWidth;
                }
                measure.verticalBehaviour = ConstraintWidget.DimensionBehaviour.FIXED;
                if (widget.mDimensionRatioSide != 0 && widget.mDimensionRatioSide != -1) {
                    measure.verticalDimension = (int) (width * widget.getDimensionRatio());
                } else {
                    measure.verticalDimension = (int) (width / widget.getDimensionRatio());
                }
            }
        }
        // This final call always runs with the behaviours chosen above, and its results become the
        // widget's size, baseline flag and baseline distance.
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
        // Cleared so that a reused measure object does not carry the override into a later call.
        measure.useCurrentDimensions = false;

        return measure.measuredNeedsSolverPass;
    }

    @Override
    public void updateChildren() {
        // Set whenever a pass changes this container's size or behaviour. It blocks the overflow
        // clamp, and at the end it causes the original behaviours to be restored.
        boolean wasResolutionNeeded = false;
        mX = 0;
        mY = 0;
        mWidthOverflowed = false;
        mHeightOverflowed = false;

            int childCount = children.size();

            // The size before layout, clamped at 0, serves as the limit for wrap-content overflow;
            // a value of 0 means no limit.
            int minWidth = Math.max(0, getWidth());
            int minHeight = Math.max(0, getHeight());
            // hb is the vertical and wb the horizontal behaviour as they were on entry. Passes may
            // change mDimensionBehaviours, but these copies are used for the checks and for the
            // final restore.
            ConstraintWidget.DimensionBehaviour hb = mDimensionBehaviours[1];
            ConstraintWidget.DimensionBehaviour wb = mDimensionBehaviours[0];

            if (mMetrics != null) {
                mMetrics.layouts += 1;
            }

            // Bit 1: the widget solver handles what it can directly, then each child still
            // requesting measurement is measured, except barriers, guidelines,
            // ConstraintWidgetContainer children and widgets inside a virtual layout.
            boolean optimize = MatchParentHelper.hasFlag(mOptimizationLevel, 1);

            if (optimize) {
                WidgetSolver.solve(this, getMeasurer());
                for (int i = 0; i < childCount; i++) {
                    ConstraintWidget widget = children.get(i);
                    if (widget.isMeasureRequested()) {
                        if (widget instanceof Barrier) {
                            continue;
                        }
                        if (widget instanceof Guideline) {
                            continue;
                        }
                        if (widget instanceof ConstraintWidgetContainer) {
                            continue;
                        }
                        if (widget.isInVirtualLayout()) {
                            continue;
                        }
                        ConstraintWidget.DimensionBehaviour horizontalBehaviour = widget.getDimensionBehaviour(0);
                        ConstraintWidget.DimensionBehaviour verticalBehaviour = widget.getDimensionBehaviour(1);
                        // A child whose two axes are both match-constraint, with defaults other
                        // than 1, is left to the solver. Every other child gets a fresh Measure
                        // and no override.
                        boolean canSkip = horizontalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.mMatchConstraintDefaultWidth != 1
                                && verticalBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                                && widget.mMatchConstraintDefaultHeight != 1;
                        if (!canSkip) {
                            BasicMeasure.Measure measure = new BasicMeasure.Measure();
                            measureChild(widget, mMeasurer, measure, false);
                        }
                    }
                }
            }


            // With more than two children, a wrap axis and bit 1024, chains may be resolved
            // directly. When that succeeds, a wrap axis that grew past a positive starting size is
            // clamped back and marked overflowed; otherwise the new size becomes the limit.
            // Example: start width 300 and solved width 400 set the width back to 300; start width
            // 0 makes the limit 400.
            if (childCount > 2) {
                if ((wb == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                        || hb == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT)
                        && MatchParentHelper.hasFlag(mOptimizationLevel, 1024)) {
                    if (ConstraintSolver.applyChains(this, getMeasurer())) {
                        if (wb == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                            if (minWidth < getWidth() && minWidth > 0) {
                                setWidth(minWidth);
                                mWidthOverflowed = true;
                            } else {
                                minWidth = getWidth();
                            }
                        }
                        if (hb == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                            if (minHeight < getHeight() && minHeight > 0) {
                                setHeight(minHeight);
                                mHeightOverflowed = true;
                            } else {
                                minHeight = getHeight();
                            }
                        }
                        wasResolutionNeeded = true;
                    }
                }
            }


                // The new solver is enabled only for a non-zero level with bit 64 or 128 set; the
                // optimizer flag is always off here.
                final boolean isRtl = hasOptimizationFlag(64);
                boolean simpleChain = isRtl || hasOptimizationFlag(128);
                mLayoutState.optimizerEnabled = false;
                mLayoutState.newSolverEnabled = false;
                if (mOptimizationLevel != 0 && simpleChain) {
                    mLayoutState.newSolverEnabled = true;
                }

                // The child list reference is kept here and put back into children after the loop.
                ArrayList<ConstraintWidget> layoutChildren = children;

                boolean wrap = getHorizontalBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                        || getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

                resetChains();

                // Nested containers lay out their own children before this level builds its
                // system, so their sizes are current when they are added.
                for (int i = 0; i < childCount; i++) {
                    ConstraintWidget widget = children.get(i);
                    if (widget instanceof ContainerNode) {
                        ContainerNode container = (ContainerNode) widget;
                        container.updateChildren();
                    }
                }

                final boolean optimizeSolver = hasOptimizationFlag(64);

                int countedPass = 0;
                // Starts true so at least one pass runs. After each pass it stays true only when a
                // size check below changed something.
                boolean earlyExit = true;


                // Solve repeatedly until the size no longer has to be adjusted.
                while (earlyExit) {
                    countedPass++;
                    try {
                        // Each pass rebuilds the system from scratch: it resets the state and
                        // chain counts, registers variables for the container and every child,
                        // then adds constraints.
                        mLayoutState.reset();
                        resetChains();
                        registerVariables(mLayoutState);
                        for (int i = 0; i < childCount; i++) {
                            ConstraintWidget widget = children.get(i);
                            widget.registerVariables(mLayoutState);
                        }
                        earlyExit = layoutChildren(mLayoutState);
                        // Candidates turn into constraints against this container's edges for this
                        // pass only. Left and top use addLeftConstraint, right and bottom use
                        // addRightConstraint.
                        if (mLeftCandidate != null && mLeftCandidate.get() != null) {
                            ConstraintAnchor anchor = mLeftCandidate.get();
                            SolverRow startRow = mLayoutState.createVariable(mLeft);
                            addLeftConstraint(anchor, startRow);
                            mLeftCandidate = null;
                        }
                        if (mTopCandidate != null && mTopCandidate.get() != null) {
                            ConstraintAnchor anchor = mTopCandidate.get();
                            SolverRow startRow = mLayoutState.createVariable(mTop);
                            addLeftConstraint(anchor, startRow);
                            mTopCandidate = null;
                        }
                        if (mRightCandidate != null && mRightCandidate.get() != null) {
                            ConstraintAnchor anchor = mRightCandidate.get();
                            SolverRow endRow = mLayoutState.createVariable(mRight);
                            addRightConstraint(anchor, endRow);
                            mRightCandidate = null;
                        }
                        if (mBottomCandidate != null && mBottomCandidate.get() != null) {
                            ConstraintAnchor anchor = mBottomCandidate.get();
                            SolverRow endRow = mLayoutState.createVariable(mBottom);
                            addRightConstraint(anchor, endRow);
                            mBottomCandidate = null;
                        }

                        if (earlyExit) {
                            mLayoutState.minimize();
                        }
                    } catch (Exception e) {
                        // The exception is printed and swallowed. earlyExit keeps its value from
                        // before the pass, and the size checks below still decide whether another
                        // pass runs.
                        e.printStackTrace();
                        System.out.println("EXCEPTION : " + e);
                    }

                    if (earlyExit) {
                        measureChildren(mLayoutState, MatchParentHelper.flags);
                    } else {
                        updateFromSolver(mLayoutState, optimizeSolver);
                        for (int i = 0; i < childCount; i++) {
                            ConstraintWidget widget = children.get(i);
                            widget.updateFromSolver(mLayoutState, optimizeSolver);
                        }
                    }
                    // Wrap-content growth runs only while the pass count is below 8 and the
                    // read-back raised flags[2]. The container grows to the furthest child right
                    // and bottom edges, and to at least its minimum size. Example: children ending
                    // at 120 and 250, minimum 0 and width 200 give width 250 and another pass.
                    // Without growth, earlyExit becomes false here.
                    if (wrap && countedPass < 8 && MatchParentHelper.flags[2]) {
                        int maxRight = 0;
                        int maxBottom = 0;
                        for (int j = 0; j < childCount; j++) {
                            ConstraintWidget widget = children.get(j);
                            maxRight = Math.max(maxRight, widget.mX + widget.getWidth());
                            maxBottom = Math.max(maxBottom, widget.mY + widget.getHeight());
                        }
                        maxRight = Math.max(mMinWidth, maxRight);
                        maxBottom = Math.max(mMinHeight, maxBottom);
                        earlyExit = false;
                        if (wb == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                                && getWidth() < maxRight) {
                            setWidth(maxRight);
                            // Sets the axis back to wrapping even if an earlier pass switched it
                            // to FIXED.
                            mDimensionBehaviours[0] = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                            earlyExit = true;
                            wasResolutionNeeded = true;
                        }
                        if (hb == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                                && getHeight() < maxBottom) {
                            setHeight(maxBottom);
                            mDimensionBehaviours[1] = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                            earlyExit = true;
                            wasResolutionNeeded = true;
                        }
                    } else {
                        earlyExit = false;
                    }
                    // Minimum sizes: a size below mMinWidth or mMinHeight is raised to it, and
                    // that axis is fixed for another pass, whether or not the axis wraps. Example:
                    // minimum 100 and solved width 80 give width 100.
                    int newWidth = Math.max(mMinWidth, getWidth());
                    if (newWidth > getWidth()) {
                        setWidth(newWidth);
                        mDimensionBehaviours[0] = ConstraintWidget.DimensionBehaviour.FIXED;
                        earlyExit = true;
                        wasResolutionNeeded = true;
                    }
                    int newHeight = Math.max(mMinHeight, getHeight());
                    if (newHeight > getHeight()) {
                        setHeight(newHeight);
                        mDimensionBehaviours[1] = ConstraintWidget.DimensionBehaviour.FIXED;
                        earlyExit = true;
                        wasResolutionNeeded = true;
                    }

                    // Overflow clamp, used only while no pass has changed the size yet. A wrap
                    // axis that ended larger than its positive starting size is fixed at that
                    // size, marked overflowed and solved once more. Because this sets
                    // wasResolutionNeeded, the branch runs in at most one pass per call.
                    if (!wasResolutionNeeded) {
                        if (mDimensionBehaviours[0]
                                == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                                && minWidth > 0) {
                            if (getWidth() > minWidth) {
                                mWidthOverflowed = true;
                                mDimensionBehaviours[0] = ConstraintWidget.DimensionBehaviour.FIXED;
                                setWidth(minWidth);
                                earlyExit = true;
                                wasResolutionNeeded = true;
                            }
                        }
                        if (mDimensionBehaviours[1]
                                == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                                && minHeight > 0) {
                            if (getHeight() > minHeight) {
                                mHeightOverflowed = true;
                                mDimensionBehaviours[1] = ConstraintWidget.DimensionBehaviour.FIXED;
                                setHeight(minHeight);
                                earlyExit = true;
                                wasResolutionNeeded = true;
                            }
                        }
                    }
                }
                children = layoutChildren;

            // Undoes any switch to FIXED or WRAP_CONTENT made by the passes, so the container
            // keeps the behaviours it had on entry.
            if (wasResolutionNeeded) {
                mDimensionBehaviours[0] = wb;
                mDimensionBehaviours[1] = hb;
            }

            // Solver variables are reset against the layout state's cache once the loop ends.
            resetSolverVariables(mLayoutState.getCache());


    }

    public LinearSystem getLayoutState() {
        return mLayoutState;
    }

    private void resetChains() {
        mVerticalChainsCount = 0;
        mHorizontalChainsCount = 0;
    }


    /**
     * Orientation 0 goes to the vertical list and 1 to the horizontal list; any other value is
     * ignored.
     */
    void addChainElement(ConstraintWidget element, int orientation) {
        if (orientation == 0) {
            addVerticalChain(element);
        } else if (orientation == 1) {
            addHorizontalChain(element);
        }
    }

    private void addVerticalChain(ConstraintWidget element) {
        // The array doubles when only one free slot would remain: with length 4, the add at count
        // 3 grows it to 8 before storing. Each builder captures isMeasureEnabled at the moment it
        // is added.
        if (mVerticalChainsCount + 1 >= mVerticalChains.length) {
            mVerticalChains = Arrays.copyOf(mVerticalChains, mVerticalChains.length * 2);
        }
        mVerticalChains[mVerticalChainsCount] =
                new ChainBuilder(element, 0, isMeasureEnabled());
        mVerticalChainsCount++;
    }

    private void addHorizontalChain(ConstraintWidget element) {
        // Same growth rule as the vertical list.
        if (mHorizontalChainsCount + 1 >= mHorizontalChains.length) {
            mHorizontalChains = Arrays.copyOf(mHorizontalChains, mHorizontalChains.length * 2);
        }
        mHorizontalChains[mHorizontalChainsCount] =
                new ChainBuilder(element, 1, isMeasureEnabled());
        mHorizontalChainsCount++;
    }

    public boolean canBeOptimized() {
        return false;
    }
}
