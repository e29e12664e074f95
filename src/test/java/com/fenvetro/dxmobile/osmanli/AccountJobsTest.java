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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;

import unnamed.IndexedEvent;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AccountJobsTest.RealTabHost.class, AccountJobsTest.RealTabSpec.class})
public class AccountJobsTest {

    /** The app's TabHost screens find their TabWidget as on a device: Robolectric's own TabHost shadow looks it up in the activity only. */
    @Implements(android.widget.TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    @Implements(android.widget.TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Test
    public void scratch() {
        LaunchScenario.launch();
        for (Class<?> s : new Class<?>[]{com.fenvetro.dxmarket.client.ui.account.orders.OrdersFragment.class,
                com.fenvetro.dxmarket.client.ui.account.portfolio.PortfolioFragment.class,
                com.fenvetro.dxmarket.client.ui.account.my.MyAccountFragment2.class,
                com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFragment.class}) {
            Host main = Robolectric.buildActivity(Host.class).setup().visible().get();
            try {
                main.getSupportFragmentManager().beginTransaction().replace(4711,
                        (androidx.fragment.app.Fragment) s.getDeclaredConstructor().newInstance()).commitNow();
                LaunchScenario.idleUntil(() -> true);
                System.out.println("SCREEN " + s);
                dump(main.getWindow().getDecorView(), "");
            } catch (Throwable t) {
                System.out.println("SCREEN " + s + " FAILED");
                t.printStackTrace(System.out);
            }
        }
    }

    public static class Host extends androidx.appcompat.app.AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle state) {
            setTheme(unnamed.R.style.Gedik_Light);
            super.onCreate(state);
            android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
            frame.setId(4711);
            setContentView(frame);
        }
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
