package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** The sign-in jobs besides the live login, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthJobsTest {

    /** From the start past onboarding to the login screen. */
    static Activity toLogin() {
        Activity screen = LaunchScenario.launch();
        if (screen instanceof com.fenvetro.dxmarket.client.ui.onboarding.OnboardingActivity) {
            androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.view_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            screen.findViewById(R.id.button).performClick();
            screen = LaunchScenario.next(LaunchScenario.replace(screen,
                    new Intent(screen, com.fenvetro.dxmobile.gedik.GedikSplashscreenActivity.class)));
        }
        return screen;
    }

    @Test
    public void scratch() {
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) {}
            @Override public void checkExit(int status) { new Throwable("EXIT " + status).printStackTrace(System.out); }
        });
        Activity login = toLogin();
        OsmanApplication app = (OsmanApplication) login.getApplication();
        app.getNavigator().navigate(new com.fenvetro.dxmarket.client.navigation.RestorePasswordNavigationRequest(false));
        idle();
        java.util.List<String> shown = shown(app);
        Activity screen = login;
        dump(screen.getWindow().getDecorView(), "");
        type(screen, R.id.phone, "+90 500 000 0002");
        type(screen, R.id.password, "secure-new1");
        type(screen, R.id.confirm_password, "secure-new1");
        LaunchScenario.idleUntil(() -> app.getAppComponentHolder().getModelHolder().isConnected());
        System.out.println("LOW " + app.getAppComponentHolder().getModelHolder().getLow() + " " + app.getAppComponentHolder().getModelHolder().getHigh());
        screen.findViewById(R.id.restore_button).performClick();
        System.out.println("AFTER " + app.getAppComponentHolder().getModelHolder().getLow() + " " + shown);
        idle();
        System.out.println("AFTER2 " + app.getAppComponentHolder().getModelHolder().getLow() + " " + shown);
        for (int id : new int[]{R.id.phone, R.id.password, R.id.confirm_password}) System.out.println("ERR " + ((com.google.android.material.textfield.TextInputLayout) screen.findViewById(id)).getError());
        View code = screen.findViewById(R.id.sms_code);
        LaunchScenario.idleUntil(() -> code.getVisibility() == View.VISIBLE);
        type(screen, R.id.sms_code, "000000".equals(sent()) ? "111111" : "000000");
        screen.findViewById(R.id.restore_button).performClick();
        LaunchScenario.idleUntil(() -> !shown.isEmpty());
        System.out.println("SHOWN " + shown);
        shown.clear();
        type(screen, R.id.sms_code, sent());
        screen.findViewById(R.id.restore_button).performClick();
        LaunchScenario.idleUntil(() -> !shown.isEmpty());
        System.out.println("SHOWN " + shown);
        idle();
        dump(screen.getWindow().getDecorView(), "");
    }

    static String sent() {
        return LaunchScenario.server().getState().sentCode("secure");
    }

    /** The messages and errors the app puts up, as their text. */
    static java.util.List<String> shown(OsmanApplication app) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        app.getConfigStore().getMessages().observeForever(m -> shown.add(m.getText().invoke(app)));
        app.getConfigStore().getErrors().observeForever(e -> shown.add(e.getError() != null ? e.getError().getMessage() : app.getString(e.getMessageId())));
        return shown;
    }

    static void type(Activity screen, int id, String text) {
        View v = screen.findViewById(id);
        android.widget.EditText field = v instanceof com.google.android.material.textfield.TextInputLayout
                ? ((com.google.android.material.textfield.TextInputLayout) v).getEditText() : (android.widget.EditText) v;
        field.setText(text);
    }

    static void idle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void dump(View v, String indent) {
        String id = v.getId() != View.NO_ID ? " #" + name(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
