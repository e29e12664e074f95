/*
 * A list item holder for an instrument that also takes part in visitor dispatch by passing itself
 * to the visitor.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

public class InstrumentWatchAction extends GenericListView.ListItemHolder<Instrument2> {

    public InstrumentWatchAction(Object source, Instrument2 item) {
        super(source, item);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
