/*
 * Rows report their place in the tree and take a selection flag.
 */
package unnamed;

/**
 * A row of a GroupedAdapter list: a top-level item, a child of a group (leaf or not), or a group
 * header.
 */
public interface ListItem {

    boolean isChild();

    boolean isLeaf();

    void setSelected(boolean selected);
}
