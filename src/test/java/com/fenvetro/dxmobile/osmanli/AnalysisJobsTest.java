package com.fenvetro.dxmobile.osmanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.R;

/** Part D's analysis hub (jobs 16, 17, 18, 20): the analysis screen from the side menu, its tabs, from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisJobsTest extends ProcessStatics {

    /** Job 20: the side menu's analysis entry opens the hub on the analysis instrument, named and priced as the server has it. */
    @Test
    public void analysisHubShowsTheInstrument() {
        Activity main = openAnalysis();
        TextView name = main.findViewById(R.id.nameText);
        TextView price = main.findViewById(R.id.timeText); // QuoteDetailsViewHolder puts the price in timeText
        LaunchScenario.idleUntil(() -> price.getText().toString().matches(".*\\d.*"));
        assertEquals("EREGL", name.getText().toString());
    }

    /** The logged-in main screen, then its side menu's analysis entry. */
    static Activity openAnalysis() {
        Activity main = LaunchScenario.loginToMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView list = main.findViewById(R.id.navigation_list);
        String title = main.getString(R.string.analysis);
        LaunchScenario.idleUntil(() -> find(list, title) != null);
        View item = find(list, title);
        while (item.getParent() != list) item = (View) item.getParent();
        item.performClick();
        LaunchScenario.idleUntil(() -> screen(main) instanceof AnalysisScreenFragment && main.findViewById(R.id.nameText) != null);
        return main;
    }

    static Fragment screen(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
