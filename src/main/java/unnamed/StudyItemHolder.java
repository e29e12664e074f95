/*
 * List item holder that adds the row position to the source and study the list base keeps, and
 * dispatches itself to the visitor's matching visit overload.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

/**
 * A tap on a row of a study list: the study and its position.
 */
public class StudyItemHolder extends GenericListView.ListItemHolder<Indicator> {

    private final int position;

    public StudyItemHolder(Object source, Indicator study, int position) {
        super(source, study);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
