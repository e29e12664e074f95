/*
 * Per-axis settings holder: a canvas, value range, style and chart data, several integer layout
 * values and flags, all stored by reference through plain accessors with no validation. Its one
 * behaviour is format, which turns a double into label text through DecimalUtil. NumberLabelFormat
 * and PrecisionLabelFormat extend it and override format. The digit rule in format reads data only
 * when autoScale is on, so that flag and setData must agree before labels are produced.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;

public class ChartAxis
{
    private ChartCanvas canvas;
    private AxisRange range;
    private ChartStyle style;

    private int tickCount;

    private int precision;

    private int offset;

    private int margin;

    private int labelStep;

    private int gridStep;

    private int subdivisions;

    private boolean enabled;

    /**
     * Chart data
     */
    private ChartData data;

    /**
     * Decides in format whether the digit counts come from data or are fixed; subclasses read it
     * through isAutoScale.
     */
    private boolean autoScale;

    private boolean hidden;

    public ChartCanvas getCanvas()
    {
        return canvas;
    }

    public void setCanvas(ChartCanvas canvas)
    {
        this.canvas = canvas;
    }

    public AxisRange getRange()
    {
        return range;
    }

    public void setRange(AxisRange range)
    {
        this.range = range;
    }

    public ChartStyle getStyle()
    {
        return style;
    }

    public void setStyle(ChartStyle style)
    {
        this.style = style;
    }

    public int getPrecision()
    {
        return precision;
    }

    public void setPrecision(int precision)
    {
        this.precision = precision;
    }

    public int getTickCount()
    {
        return tickCount;
    }

    public void setTickCount(int tickCount)
    {
        this.tickCount = tickCount;
    }

    public int getLabelStep()
    {
        return labelStep;
    }

    public void setLabelStep(int labelStep)
    {
        this.labelStep = labelStep;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public boolean getOffset()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getGridStep()
    {
        return gridStep;
    }

    public void setGridStep(int gridStep)
    {
        this.gridStep = gridStep;
    }

    public int getSubdivisions()
    {
        return subdivisions;
    }

    public void setSubdivisions(int subdivisions)
    {
        this.subdivisions = subdivisions;
    }

    public int getMargin()
    {
        return offset;
    }

    /** Space below the panel: the offset, as getMargin. */
    public int getFooterHeight()
    {
        return offset;
    }

    public int getMargin2()
    {
        return margin;
    }

    public ChartData getData() {
        return data;
    }

    /**
     * Must be called before format runs with autoScale on, otherwise the fraction-digit lookup
     * dereferences null.
     */
    public void setData(ChartData data) {
        this.data = data;
    }

    /**
     * Formats a value with the data's fraction digits in auto-scale mode, otherwise with 2 to 4 digits.
     */
    public String format(double v) {
        // Example: with autoScale on and data reporting 3 fraction digits, fd and maxFd are both
        // 3; with autoScale off they are 2 and 4 whatever the data says.
        int fd = autoScale ? data.getFractionDigits() : 2;
        int maxFd = autoScale ? fd : 4;
        // The digit bounds apply only to the encoding step; DecimalUtil.format then renders the
        // encoded value as text.
        return DecimalUtil.format(DecimalUtil.encodeWithPrecision(v, fd, maxFd));
    }
}
