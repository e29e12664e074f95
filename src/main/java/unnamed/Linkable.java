package unnamed;

/**
 * Event sources that linked support linkTo method
 * <p>
 */
public interface Linkable {
    /**
     * @param linked dependent source
     */
    void linkTo(Linkable linked);
}
