/*
 * Column renderer that keeps the stack source it is given for the life of the instance.
 */
package unnamed;

/**
 * Column renderer of a chart whose stacked items (positions and orders) come from a source.
 */
public class StackRendererImpl extends ColumnRenderer {

    private final ChartStackSource source;

    public StackRendererImpl(ChartStackSource source) {
        this.source = source;
    }
}
