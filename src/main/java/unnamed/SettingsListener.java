/*
 * Callbacks SettingsStore fires after its x scale, y scale or mode is updated.
 */
package unnamed;

public interface SettingsListener {
    public void onYScaleChanged(SettingsState state);

    public void onXScaleChanged(SettingsState state);

    public void onModeChanged(SettingsState state);
}
