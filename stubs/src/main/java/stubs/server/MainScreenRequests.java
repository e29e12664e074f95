package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import unnamed.KeyValues;

/**
 * The broker's information pages that the main screen's side menu opens (about us, contact support, registration):
 * the user info names their addresses under the keys the app looks up (seed.properties: page.&lt;key&gt;=&lt;address&gt;).
 */
final class MainScreenRequests {

    private static final Properties SEED = new Properties();

    static {
        try (InputStream in = ServerState.class.getResourceAsStream("seed.properties")) {
            SEED.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private MainScreenRequests() {
    }

    /** Adds the information pages' addresses to the user data of a user info answer. */
    static void infoPages(KeyValues userData) {
        for (String key : SEED.stringPropertyNames()) {
            if (key.startsWith("page.")) {
                userData.add(key.substring("page.".length()), SEED.getProperty(key));
            }
        }
    }
}
