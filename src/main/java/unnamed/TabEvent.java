package unnamed;

/**
 * Reports a tab chosen in the list; visitors receive it through visit(TabEvent).
 */
public class TabEvent extends Event {

    private final TabItem mTab;

    public TabEvent(Object source, TabItem item) {
        super(source);
        mTab = item;
    }

    public TabItem getTab() {
        return mTab;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
