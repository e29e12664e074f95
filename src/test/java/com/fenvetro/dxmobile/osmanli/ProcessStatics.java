/*
 * Shared base for the Robolectric job tests, which resets per-process library state after every
 * test and supplies helpers that drive the app as a user would. The helpers leave the app, hand a
 * push data message to the push service, read posted notifications, open the side menu and tap its
 * entries. They also search the view tree by text or by type. The side-menu helpers use the find
 * searches together with LaunchScenario.idleUntil, and each waiting condition steps the drawer's
 * animation itself.
 */
package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fenvetro.dxmarket.client.push.firebase.FirebasePushService;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the job tests. Robolectric runs each test in a new application but keeps the classes, so a library's
 * process-wide singleton that the application sets once per process on a device (Picasso's, in
 * DXMarketApplication.configureHttpClient; the view-model factory's, which holds the application) is cleared after
 * each test, and the test's transport service ends, as the process's would. It also holds the view lookups the
 * job tests share.
 */
public abstract class ProcessStatics {

    @After
    public void clearProcessStatics() {
        // The private static field is reached by its name, so the string must match the library's
        // field exactly or the call throws.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LaunchScenario.endProcess();
    }

    /** The user goes to the home screen: every resumed screen of the app is paused and stopped. */
    static void leaveApp() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Only screens in the RESUMED stage are touched, each paused before it is stopped, in the
        // platform's lifecycle order.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(a);
            instrumentation.callActivityOnStop(a);
        }
    }

    /** A data message, as Firebase delivers one, handled by the app's push service; its extras are key, value, ... */
    static void deliverPush(String... extras) {
        // The intent has the receive action a data message arrives with, and its extras form the
        // message's payload.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Arguments come in key/value pairs, so deliverPush("message", "hi") puts one extra. With
        // an odd count the last key has no value, and reading past the end throws.
        for (int i = 0; i < extras.length; i += 2)
            message.putExtra(extras[i], extras[i + 1]);
        // setupService builds the service and runs its creation before the message is handled, so
        // every call gets a fresh service instance.
        Robolectric.setupService(FirebasePushService.class).handleIntent(message);
    }

    /** The notifications the app shows. */
    static List<Notification> notifications() {
        // The shadow of the application's notification manager records everything posted through
        // it, including what the push service posts.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    /** Opens the main screen's side menu as a user does: a tap on the toolbar's navigation button (the menu icon). */
    static DrawerLayout openSideMenu(Activity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ArrayList<View> button = new ArrayList<>();
        // Without a navigation icon nothing is searched, so the list stays empty and the check
        // below fails with a readable message.
        if (toolbar.getNavigationIcon() != null)
            toolbar.findViewsWithText(button, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one shown view with nonzero width is required, so the tap reaches a button a
        // user could see; a width of 0 means it was never laid out.
        if (button.size() != 1 || !button.get(0).isShown() || button.get(0).getWidth() == 0)
            throw new AssertionError("the toolbar shows no navigation button");
        button.get(0).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // its slide moves a step a frame (computeScroll), and nothing here draws frames
        LaunchScenario.idleUntil(() -> {
            // Each check of the condition advances the slide one step, so the wait ends once the
            // start drawer reports open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        return drawer;
    }

    /** Opens the main screen's side menu and taps its entry with this title, once the entry shows; the menu closes. */
    static void openSideMenuEntry(Activity main, String title) {
        DrawerLayout drawer = openSideMenu(main);
        RecyclerView list = main.findViewById(R.id.navigation_list);
        // The list binds its rows later, so the entry is awaited before it is looked up.
        LaunchScenario.idleUntil(() -> find(list, title) != null);
        View item = find(list, title);
        while (item.getParent() != list) item = (View) item.getParent();
        item.performClick();
        // the app closes the menu; its slide and shade move a step a frame (computeScroll), and nothing here draws frames
        LaunchScenario.idleUntil(() -> {
            drawer.computeScroll();
            // isDrawerVisible turns false only when the closing slide has fully ended, which is
            // stricter than isDrawerOpen, so the next step starts with the menu gone.
            return !drawer.isDrawerVisible(GravityCompat.START);
        });
    }

    /** The first shown text view at or under the view whose text is the given one, or null. */
    static View find(View view, String text) {
        // Only the view's own visibility is checked, so a VISIBLE text inside a GONE parent still
        // matches, unlike text(View, String), which uses isShown. contentEquals compares
        // characters, so styled text matches too.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first with children in index order, so the first match in
                // that order wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The first view of the type at or under the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts, so find(list, RecyclerView.class) returns the list passed in.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The shown text view at or under the view whose text holds the given part, or null. */
    static TextView text(View view, String part) {
        // isShown needs the view and all its ancestors visible and attached, and contains matches
        // a part, so "@ " finds a text such as "Buy 3 X @ 5".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), part);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The texts at or under the view, each followed by a space. */
    static String text(View view) {
        // Visibility is ignored here. For a layout holding text "A" and a group holding "B", the
        // result is "A B  ", because the inner group adds its own trailing space.
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        // A view that is neither a text view nor a group gives an empty string.
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        return all.toString();
    }
}
