package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.R;

/** Part F's jobs (alerts, news, comments) from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest extends ProcessStatics {

    @Test
    public void scratch() {
        Activity main = openFromSideMenu(R.string.nav_tab_markets);
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.quote_price) != null
                && ((TextView) main.findViewById(R.id.quote_price)).getText().toString().matches(".*\\d.*"));
        main.findViewById(R.id.open_symbol_button).performClick();
        try { LaunchScenario.idleUntil(() -> main.findViewById(R.id.price_edit) != null); } catch (AssertionError e) { System.out.println("TIMEOUT2"); }
        unnamed.PriceAggregationModel m = ((com.fenvetro.dxmarket.client.DXMarketApplication) main.getApplication()).getDataComponent().get(com.fenvetro.dxmarket.client.ui.alert.AlertEditorDataHolder.class).getModel();
        System.out.println("MODEL items=" + m.getItems().size() + " quote=" + m.getSelectedQuote() + " sym=" + ((com.fenvetro.dxmarket.client.DXMarketApplication) main.getApplication()).getDataComponent().get(com.fenvetro.dxmarket.client.ui.alert.AlertRepository.class).getSymbol() + " rec=" + unnamed.AlertSource.create(((com.fenvetro.dxmarket.client.DXMarketApplication) main.getApplication()).getServiceLocator()).getRecord() + " rv=" + ((RecyclerView) main.findViewById(R.id.alert_conditions_list)).getAdapter().getItemCount());
        RecyclerView rv = main.findViewById(R.id.alert_conditions_list);
        System.out.println("RV count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " lr=" + rv.isLayoutRequested() + " sw=" + main.findViewById(R.id.alert_ask_switch).getWidth() + " cc=" + main.findViewById(R.id.content_container).getHeight() + " p=" + ((View) rv.getParent()).getHeight());
        System.out.println("RVD depth=" + org.robolectric.util.ReflectionHelpers.getField(rv, "mInterceptRequestLayoutDepth") + " defer=" + org.robolectric.util.ReflectionHelpers.getField(rv, "mLayoutWasDefered") + " frozen=" + org.robolectric.util.ReflectionHelpers.getField(rv, "mLayoutSuppressed") + " first=" + org.robolectric.util.ReflectionHelpers.getField(rv, "mFirstLayoutComplete"));
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        System.out.println("RVM " + rv.getMeasuredWidth() + "x" + rv.getMeasuredHeight() + " lm=" + rv.getLayoutManager().getItemCount() + " vis=" + rv.getVisibility() + " att=" + rv.isAttachedToWindow() + " lp=" + rv.getLayoutParams().width + "," + rv.getLayoutParams().height + " sup=" + rv.isLayoutSuppressed());
        System.out.println("RV2 count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " lr=" + rv.isLayoutRequested());
        dump(main.getWindow().getDecorView(), "");
    }

    /** The logged-in main screen, then the entry of its side menu with the given title. */
    private static Activity openFromSideMenu(int title) {
        Activity main = LaunchScenario.loginToMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView list = main.findViewById(R.id.navigation_list);
        LaunchScenario.idleUntil(() -> find(list, main.getString(title)) != null);
        View item = find(list, main.getString(title));
        while (item.getParent() != list) item = (View) item.getParent();
        item.performClick();
        return main;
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

    static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() != View.VISIBLE ? " (hidden)" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
