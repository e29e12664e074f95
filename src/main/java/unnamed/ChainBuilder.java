/*
 * Walks a linked chain of constraint-layout widgets along one axis and records summary facts about
 * it. These are the first and last widgets, the visible and match-constraint members, the total
 * fixed length and margins, the summed weights, and whether the chain is simple. The walk follows
 * each widget's end anchor to the next widget and stops when that neighbor's start anchor does not
 * point back. build runs the walk once and the fields are read afterwards; the walk also rewrites
 * each widget's nextChainWidgets and nextMatchWidgets links for this axis.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChainBuilder {
    protected ConstraintWidget firstWidget;
    protected ConstraintWidget lastWidget;
    protected ArrayList<ConstraintWidget> matchWidgets;
    protected ConstraintWidget firstVisible;
    protected ConstraintWidget lastVisible;
    protected ConstraintWidget firstMatch;
    protected ConstraintWidget lastMatch;
    protected ConstraintWidget target;
    protected float totalWeight = 0f;
    protected int widgetCount;
    protected int matchCount;
    protected boolean hasNegative;
    protected boolean hasPositive;
    protected boolean mixedWeights;
    protected boolean hasRatio;
    int visibleCount;
    int totalSize;
    int totalMargin;
    boolean simple;
    private int orientation;
    /**
     * Guards build so the walk runs at most once; the walk only adds to the counters, so a second
     * walk would double every total.
     */
    private boolean computed;
    private boolean rtl = false;

    public ChainBuilder(ConstraintWidget firstWidgetInChain, int orientation, boolean rtl) {
        firstWidget = firstWidgetInChain;
        this.orientation = orientation;
        this.rtl = rtl;
    }

    /**
     * Modes 0 and 3 count as stretchable here. Mode 2 widgets are still counted in matchCount but
     * are not collected into matchWidgets.
     */
    private static boolean isMatchConstrained(ConstraintWidget widget, int orientation) {
        // visibility 8 marks a gone widget
        return widget.getVisibility() != 8
                && widget.dimensionModes[orientation] == ConstraintWidget.DimensionMode.MATCH_CONSTRAINT &&
                (widget.matchConstraintModes[orientation] == 0
                        || widget.matchConstraintModes[orientation] == 3);
    }

    private void computeChain() {
        // Anchors are stored as start and end per axis, so the horizontal axis (0) uses indexes 0
        // and 1 and the vertical axis (1) uses 2 and 3.
        int offset = orientation * 2;

        ConstraintWidget previous;
        ConstraintWidget next;
        ConstraintWidget widget = firstWidget;
        previous = widget;
        boolean done = false;
        simple = true;
        while (!done) {
            widgetCount++;
            next = null;
            // Clears this axis's links before relinking, so stale pointers from an earlier walk
            // don't survive.
            widget.nextChainWidgets[orientation] = null;
            widget.nextMatchWidgets[orientation] = null;
            if (widget.getVisibility() != 8) {
                visibleCount++;
                if (widget.getDimensionMode(orientation)
                        != ConstraintWidget.DimensionMode.MATCH_CONSTRAINT) {
                    // Match-constraint widgets add only their margins, because their length is not
                    // fixed here.
                    totalSize += widget.getLength(orientation);
                }
                totalSize += widget.anchors[offset].getMargin();
                totalSize += widget.anchors[offset + 1].getMargin();
                totalMargin += widget.anchors[offset].getMargin();
                totalMargin += widget.anchors[offset + 1].getMargin();

                if (firstVisible == null) {
                    firstVisible = widget;
                }
                lastVisible = widget;

                if (widget.dimensionModes[orientation]
                        == ConstraintWidget.DimensionMode.MATCH_CONSTRAINT) {
                    int constraint = widget.matchConstraintModes[orientation];
                    if (constraint == 0 ||
                            widget.matchConstraintModes[orientation] == 3 ||
                            widget.matchConstraintModes[orientation] == 2) {
                        matchCount++;
                        float weight = widget.weights[orientation];
                        // Negative weights are left out of the sum but still set hasNegative
                        // below.
                        if (weight > 0) {
                            totalWeight += widget.weights[orientation];
                        }
                        if (isMatchConstrained(widget, orientation)) {
                            if (weight < 0) {
                                hasNegative = true;
                            } else {
                                hasPositive = true;
                            }
                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<>();
                            }
                            matchWidgets.add(widget);
                        }
                        if (firstMatch == null) {
                            firstMatch = widget;
                        }
                        // Threads the match widgets into their own list through nextMatchWidgets,
                        // in chain order.
                        if (lastMatch != null) {
                            lastMatch.nextMatchWidgets[orientation] = widget;
                        }
                        lastMatch = widget;
                    }
                    // Any nonzero default match mode, or any min or max bound, means the chain is
                    // not simple.
                    if (orientation == 0) {
                        if (widget.matchDefaultWidth != 0) {
                            simple = false;
                        } else if (widget.matchMinWidth != 0
                                || widget.matchMaxWidth != 0) {
                            simple = false;
                        }
                    } else {
                        if (widget.matchDefaultHeight != 0) {
                            simple = false;
                        } else if (widget.matchMinHeight != 0
                                || widget.matchMaxHeight != 0) {
                            simple = false;
                        }
                    }
                    if (widget.dimensionRatio != 0) {
                        simple = false;
                        hasRatio = true;
                    }
                }
            }

            // Skipped on the first pass, when previous and widget are both the first widget.
            if (previous != widget) {
                previous.nextChainWidgets[orientation] = widget;
            }

            ConstraintAnchor after = widget.anchors[offset + 1].target;
            if (after != null) {
                ConstraintWidget temp = after.owner;
                // A neighbor counts as the next link only if its start anchor points back to this
                // widget; a one-way connection ends the chain.
                if (temp.anchors[offset].target != null
                        && temp.anchors[offset].target.owner == widget) {
                    next = temp;
                } else {
                    next = null;
                }
            }
            // On the last widget, next is set to itself so the loop variable ends holding the
            // chain's last widget.
            if (next == null) {
                next = widget;
                done = true;
            }
            previous = widget;
            widget = next;
        }

        // The outer margins of the first and last visible widgets lie outside the chain's span, so
        // they are taken back out of totalSize while totalMargin keeps them. Example: two visible
        // fixed widgets of length 50 with an 8-pixel margin on each side give totalSize 100+32-16
        // = 116 and totalMargin 32.
        if (lastVisible != null) {
            totalSize -= lastVisible.anchors[offset + 1].getMargin();
        }

        if (firstVisible != null) {
            totalSize -= firstVisible.anchors[offset].getMargin();
        }
        lastWidget = widget;
        if (orientation == 0 && rtl) {
            target = widget;
        } else {
            target = firstWidget;
        }
        // True only when the chain has both a negative-weight and a non-negative-weight
        // stretchable widget.
        mixedWeights = hasPositive && hasNegative;

    }

    public void build() {
        if (!computed) {
            computeChain();
        }
        computed = true;
    }
}
