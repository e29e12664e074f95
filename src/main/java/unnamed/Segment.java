/*
 * Pairs an integer index with a label string, both assigned only in the constructor and exposed
 * through getters.
 */
package unnamed;

public class Segment {

    private int index;
    private String label;

    public Segment(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
