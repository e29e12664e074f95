package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** Part E: settings, onboarding and tutorial, chatbot, data subscriptions, videos, info pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    /** Job 39: onboarding pages through to its button, which leaves onboarding for good. */
    @Test
    public void onboarding() {
        Activity onboarding = LaunchScenario.launch();
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        Button button = onboarding.findViewById(R.id.button);
        assertEquals(View.INVISIBLE, button.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        LaunchScenario.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("Start", button.getText().toString());
        button.performClick();
        Intent next = Shadows.shadowOf(onboarding).getNextStartedActivity();
        System.out.println("onboarding -> " + next.getComponent().getClassName());
        assertFalse(((OsmanApplication) onboarding.getApplication()).getOsmanPreferences().showOnboarding().get());
    }
}
