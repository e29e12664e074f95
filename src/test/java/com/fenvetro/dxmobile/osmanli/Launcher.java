/*
 * Runs only the launch_ test method of LaunchScenario through JUnitCore, prints each failure's
 * stack trace to stderr, and exits with status 0 on success or 1 otherwise, so a calling script
 * can check the result.
 */
package com.fenvetro.dxmobile.osmanli;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: Robolectric runs only inside a JUnit runner, so main() drives JUnitCore on LaunchScenario. */
public final class Launcher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(LaunchScenario.class, "launch_"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("launcher: " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
