/*
 * Empty SettingsListener; subclasses override only the scale or mode callbacks they need.
 */
package unnamed;

public class NoOpSettingsListener implements SettingsListener {
    @Override
    public void onYScaleChanged(SettingsState model) {
    }

    @Override
    public void onXScaleChanged(SettingsState model) {
    }

    @Override
    public void onModeChanged(SettingsState model) {
    }
}
