package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenJobsTest {

    /** Each test's application sets Picasso's one instance again (a device runs Application.onCreate once a process). */
    @org.junit.After
    public void releasePicasso() throws Exception {
        java.lang.reflect.Field f = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test public void bWatchlist() throws Exception { click("watchlist"); }
    @Test public void bPositions() throws Exception { click("quick_navigation_positions"); }
    @Test public void bOrders() throws Exception { click("quick_navigation_orders"); }
    @Test public void bBuy() throws Exception { click("quick_navigation_buy_btn"); }
    @Test public void m0() throws Exception { menu(0); }
    @Test public void m1() throws Exception { menu(1); }
    @Test public void m2() throws Exception { menu(2); }
    @Test public void m3() throws Exception { menu(3); }
    @Test public void m4() throws Exception { menu(4); }
    @Test public void m5() throws Exception { menu(5); }
    @Test public void m6() throws Exception { menu(6); }
    @Test public void m7() throws Exception { menu(7); }
    @Test public void m8() throws Exception { menu(8); }
    @Test public void m9() throws Exception { menu(9); }
    @Test public void m10() throws Exception { menu(10); }
    @Test public void m11() throws Exception { menu(11); }

    void click(String name) throws Exception {
        ((com.fenvetro.dxmarket.client.DXMarketApplication) org.robolectric.RuntimeEnvironment.getApplication()).getAppComponentHolder().getModelHolder()
            .addListener((o, n) -> new Throwable("STATE " + Integer.toHexString(o) + " -> " + Integer.toHexString(n)).printStackTrace(System.out));
        Activity main = LaunchScenario.loginToMain();
        settle();
        System.out.println("LOGGEDIN " + ((com.fenvetro.dxmarket.client.DXMarketApplication) main.getApplication()).getAppComponentHolder().isLoggedIn());
        int id = main.getResources().getIdentifier(name, "id", main.getPackageName());
        try {
            main.findViewById(id).performClick();
            settle();
            System.out.println("CLICK " + name + " -> " + current(main) + " next=" + Shadows.shadowOf(main).peekNextStartedActivity());
        } catch (Throwable t) {
            System.out.println("CLICK FAIL " + name);
            t.printStackTrace(System.out);
        }
    }

    void menu(int i) throws Exception {
        Activity main = LaunchScenario.loginToMain();
        settle();
        RecyclerView list = main.findViewById(R.id.navigation_list);
        if (i >= list.getChildCount()) return;
        String title = ((TextView) list.getChildAt(i).findViewById(R.id.tab_title)).getText().toString();
        try {
            list.getChildAt(i).performClick();
            settle();
            System.out.println("MENU " + title + " -> " + current(main) + " next=" + Shadows.shadowOf(main).peekNextStartedActivity());
        } catch (Throwable t) {
            System.out.println("MENU FAIL " + title);
            t.printStackTrace(System.out);
        }
    }

    static Object current(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static void settle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void shot(Activity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        dump(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() != View.VISIBLE ? " [hidden]" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
