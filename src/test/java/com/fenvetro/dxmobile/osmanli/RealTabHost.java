/*
 * Shadows for TabHost and its TabSpec that replace no method, so Robolectric runs the real
 * framework code of both. The host keeps ShadowViewGroup's view-group behaviour, and TabSpec needs
 * its own nested shadow class.
 */
package com.fenvetro.dxmobile.osmanli;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * TabHost and its TabSpec run their own code (robolectric.properties names these shadows in place of Robolectric's):
 * the built-in shadow looks the tab widget up in the activity's window, where a tab host that is still being
 * inflated is not, and keeps a spec's indicator to itself.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
