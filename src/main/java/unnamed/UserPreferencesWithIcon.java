package unnamed;

/**
 * Preferences with support of icon.
 */
public interface UserPreferencesWithIcon extends UserPreferencesContract {
    /**
     * Each call may return a new preference object, so callers should not rely on getting the same
     * instance back.
     */
    StringPreference getIconPreference();
}
