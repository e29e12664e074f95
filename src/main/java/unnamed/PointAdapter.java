/*
 * Presents a study plot as a ChartSpan: start is the plot's type, end is its colour and index is
 * its shift, read through on each call.
 */
package unnamed;

public class PointAdapter implements ChartSpan {
    public StudyPlot point;

    public PointAdapter(final StudyPlot plot) {
        this.point = plot;
    }

    @Override
    public String getName() {
        return point.getName();
    }

    @Override
    public int getStart() {
        return point.getType();
    }

    @Override
    public int getEnd() {
        return point.getColor();
    }

    @Override
    public int getIndex() {
        return point.getShift();
    }
}
