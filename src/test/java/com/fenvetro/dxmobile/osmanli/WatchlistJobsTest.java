package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Part F's jobs: watchlists, search, news, analysis, comments, alerts, from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchlistJobsTest {

    @Test
    public void scratch() {
        LaunchScenario.launch();
        androidx.appcompat.app.AppCompatActivity main = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().visible().get();
        android.widget.LinearLayout box = new android.widget.LinearLayout(main);
        box.setOrientation(android.widget.LinearLayout.VERTICAL);
        androidx.appcompat.widget.Toolbar bar = new androidx.appcompat.widget.Toolbar(main);
        box.addView(bar);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(main);
        frame.setId(android.R.id.custom);
        box.addView(frame);
        main.setContentView(box);
        main.setSupportActionBar(bar);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new com.fenvetro.dxmarket.client.ui.watchlist.WatchListFullScreenFragment()).commitNow();
        settle();
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, com.fenvetro.dxmarket.client.ui.watchlist.configure.WatchListsConfigurationPublicFragment.newInstance(true)).commitNow();
        settle();
        dump(main.getWindow().getDecorView(), "");
    }

    /** Lets the server's replies arrive and the screen lay out (frames run as the clock goes on). */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { id = " #?"; }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() != View.VISIBLE ? " (hidden)" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
