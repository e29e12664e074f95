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
        androidx.fragment.app.FragmentActivity main = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().visible().get();
        android.widget.FrameLayout frame = new android.widget.FrameLayout(main);
        frame.setId(android.R.id.custom);
        main.setContentView(frame);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new com.fenvetro.dxmarket.client.ui.watchlist.WatchListFullScreenFragment()).commitNow();
        settle();
        dump(main.getWindow().getDecorView(), "");
        com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTable t = main.findViewById(unnamed.R.id.watchlist_table);
        System.out.println("rows " + t.getAdapter().getItemCount() + " children " + t.getChildCount() + " h " + t.getHeight() + " w " + t.getWidth());
        for (int i = 0; i < t.getChildCount(); i++) dump(t.getChildAt(i), "  ");
        LaunchScenario.server().getState().setPrice("AKBNK", 43.07);
        settle();
        for (int i = 0; i < t.getChildCount(); i++) dump(t.getChildAt(i), "  ");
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
