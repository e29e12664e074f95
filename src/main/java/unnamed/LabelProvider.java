package unnamed;

/**
 * Supplies the text shown for one point.
 */
public interface LabelProvider {
    /**
     * @return text representation of this point
     */
    String getLabel();
}
