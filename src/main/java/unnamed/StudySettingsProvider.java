package unnamed;

/**
 * A storage for the chart settings state
 */
public interface StudySettingsProvider {

    /**
     * May return null; IndicatorParams.loadState then keeps its current settings.
     */
    StudySettings getState();

    void setState(StudySettings studySettings);

}
