package com.fenvetro.dxmobile.osmanli;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the job tests. Robolectric runs each test in a new application but keeps the classes, so a library's
 * process-wide singleton that the application sets once per process on a device (Picasso's, in
 * DXMarketApplication.configureHttpClient) is cleared after each test, and the test's transport service ends, as
 * the process's would.
 */
public abstract class ProcessStatics {

    @After
    public void clearProcessStatics() {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        LaunchScenario.endProcess();
    }
}
