/*
 * Exposes a study's plots as an Indexed sequence: the count is the plot count, and each entry is
 * the palette index of that plot's colour.
 */
package unnamed;

public class IndexedStudySeries implements Indexed {

    private final StudyDesc data;
    private final ChartPalette mapper;

    public IndexedStudySeries(final StudyDesc data, final ChartPalette mapper) {
        this.data = data;
        this.mapper = mapper;
    }

    @Override
    public int getCount() {
        return data.getPlotCount();
    }

    @Override
    public int getIndexAt(final int i) {
        return mapper.indexOfColor(data.getPlot(i).getColor());
    }

}
