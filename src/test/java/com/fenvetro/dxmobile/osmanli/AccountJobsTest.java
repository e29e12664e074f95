package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.IndexedEvent;
import stubs.server.ServerState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @Test
    public void scratch() {
        Activity main = LaunchScenario.loginToMain();
        LaunchScenario.idleUntil(() -> true);
        ServerState state = LaunchScenario.server().getState();
        state.issueOrder(1001, "AKBNK", true, true, 10, 3000);
        state.issueOrder(1001, "GARAN", true, false, 5, 0);
        main.findViewById(unnamed.R.id.quick_navigation_orders).performClick();
        LaunchScenario.idleUntil(() -> true);
        for (int i = 0; i < 20; i++) { LaunchScenario.idleUntil(() -> true); try { Thread.sleep(100); } catch (InterruptedException e) { } }
        System.out.println("FRAGS " + ((OsmanSideNavigationActivity) main).getSupportFragmentManager().getFragments());
        System.out.println("MAIN " + main + " " + ((OsmanSideNavigationActivity) main).getSupportFragmentManager().getFragments());
        System.out.println("STATE " + ((OsmanSideNavigationActivity) main).getSupportFragmentManager().isStateSaved() + " " + ((OsmanSideNavigationActivity) main).getLifecycle().getCurrentState());
        System.out.println("GUEST " + ((com.fenvetro.dxmobile.gedik.GedikBaseApplication) main.getApplication()).getSessionState().isGuest());
        System.out.println("HANDLED " + ((OsmanSideNavigationActivity) main).handle(new IndexedEvent(this, GedikScreen.ORDERS.getCode())));
        for (int i = 0; i < 20; i++) { LaunchScenario.idleUntil(() -> true); try { Thread.sleep(100); } catch (InterruptedException e) { } }
        dump(main.findViewById(unnamed.R.id.content_frame), "");
        main.findViewById(unnamed.R.id.quick_navigation_positions).performClick();
        for (int i = 0; i < 20; i++) { LaunchScenario.idleUntil(() -> true); try { Thread.sleep(100); } catch (InterruptedException e) { } }
        System.out.println("PORTFOLIO");
        dump(main.findViewById(unnamed.R.id.content_frame), "");
    }

    static void dump(View v, String indent) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = " #" + Integer.toHexString(v.getId());
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
