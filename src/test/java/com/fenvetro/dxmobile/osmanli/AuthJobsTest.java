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

    /** From the start past onboarding to the screen its button opens. */
    static Activity toLogin() {
        Activity onboarding = LaunchScenario.launch();
        onboarding.findViewById(R.id.button).performClick();
        return follow(onboarding);
    }

    static Activity follow(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(c, next).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void scratch() {
        Activity a = LaunchScenario.launch();
        OsmanApplication app = (OsmanApplication) a.getApplication();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        a = Robolectric.buildActivity(com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordLiveActivity.class).setup().visible().get();
        idle();
        app.getNavigator().navigate(new com.fenvetro.dxmarket.client.navigation.RestorePasswordNavigationRequest(false));
        idle();
        java.util.List<String> shown = shown(app);
        Activity screen = a;
        type(screen, R.id.phone, "+90 500 000 0001");
        type(screen, R.id.password, "new-pass1");
        type(screen, R.id.confirm_password, "new-pass1");
        screen.findViewById(R.id.restore_button).performClick();
        View code = screen.findViewById(R.id.sms_code);
        for (int id : new int[]{R.id.phone, R.id.password, R.id.confirm_password}) System.out.println("ERR " + ((com.google.android.material.textfield.TextInputLayout) screen.findViewById(id)).getError());
        LaunchScenario.idleUntil(() -> code.getVisibility() == View.VISIBLE);
        type(screen, R.id.sms_code, "000000".equals(sent()) ? "111111" : "000000");
        screen.findViewById(R.id.restore_button).performClick();
        LaunchScenario.idleUntil(() -> !shown.isEmpty());
        System.out.println("SHOWN " + shown);
        shown.clear();
        LaunchScenario.idleUntil(() -> code.getVisibility() == View.VISIBLE);
        type(screen, R.id.sms_code, sent());
        screen.findViewById(R.id.restore_button).performClick();
        LaunchScenario.idleUntil(() -> !shown.isEmpty());
        System.out.println("SHOWN " + shown + " " + LaunchScenario.server().getState().user("trader"));
        dump(a.getWindow().getDecorView(), "");
    }

    static String sent() {
        return LaunchScenario.server().getState().sentCode("trader");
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
