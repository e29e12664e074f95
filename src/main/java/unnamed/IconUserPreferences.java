/*
 * User preferences with an icon-file preference, stored under a key built by buildKey and
 * defaulting to userId followed by "_photo.jpg".
 */
package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class IconUserPreferences extends UserPreferences implements UserPreferencesWithIcon {

    public IconUserPreferences(DXMarketApplication application, String userId) {
        super(application, userId);
    }

    @Override
    public StringPreference getIconPreference() {
        // Creates a new wrapper on each call; for a userId of "42" the default is "42_photo.jpg".
        return new StringPreference(regularPrefs, buildKey(".key_user_icon_file"), userId + "_photo.jpg");
    }
}
