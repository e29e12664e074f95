package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.content.Intent;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Test
    public void mainScreenStarts() {
        Activity first = LaunchScenario.launch();
        DXMarketApplication app = (DXMarketApplication) first.getApplication();
        Intent intent = new Intent(first, app.getVendorFactory().getMainActivityClass());
        Activity main = Robolectric.buildActivity(app.getVendorFactory().getMainActivityClass(), intent).setup().visible().get();
        System.out.println("main: " + main);
    }
}
