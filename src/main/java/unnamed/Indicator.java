/*
 * Pairs a study description with an enabled flag. New indicators start enabled, and the copy
 * constructor builds from a clone of the description and keeps the source's flag.
 */
package unnamed;

public class Indicator {

    private StudyDesc data;
    private boolean enabled;

    public Indicator(StudyDesc indicatorDescription) {
        data = indicatorDescription;
        enabled = true;
    }

    public Indicator(Indicator indicatorRecord) {
        this((StudyDesc) indicatorRecord.getStudyDesc().clone());
        // Set after this(...) because that constructor always sets enabled to true.
        enabled = indicatorRecord.enabled;
    }

    public StudyDesc getStudyDesc() {
        return data;
    }

    /** The study's settings: its descriptor with the parameter values and plots. */
    public StudyDesc getSettings() {
        return data;
    }

    public void setSettings(StudyDesc settings) {
        data = settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
