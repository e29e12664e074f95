package com.fenvetro.dxmobile.osmanli;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ServerState;
import unnamed.Instrument2;
import unnamed.OrderEditorTabsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order entry (part B): the order editor from a quote, its order types and fields, validation and issue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest extends ProcessStatics {

    /** From the main screen: a quote picked as the tradable instrument, then the bottom bar's buy button. */
    static OrderEditorTabsFragment openEditor(String symbol) {
        FragmentActivity main = (FragmentActivity) LaunchScenario.loginToMain();
        DXMarketApplication app = (DXMarketApplication) main.getApplication();
        Instrument2 quote = new Instrument2();
        quote.setSymbol(symbol);
        quote.setTradable(true);
        app.getDataComponent().get(InstrumentRepository.class).onTradableInstrumentSelected(quote);
        main.findViewById(R.id.quick_navigation_buy_btn).performClick();
        LaunchScenario.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderEditorTabsFragment);
        OrderEditorTabsFragment editor = (OrderEditorTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        OrderEditorDataHolder holder = app.getDataComponent().get(OrderEditorDataHolder.class);
        // the server's validation has reached the editor: the quote of the instrument and the order types offered
        LaunchScenario.idleUntil(() -> symbol.equals(holder.getModel().getState().getQuote().getInstrument().getSymbol()));
        return editor;
    }

    @Test
    public void orderEditorOpensFromAQuote() {
        OrderEditorTabsFragment editor = openEditor("AKBNK");
        View view = editor.requireView();
        OrderEditorDataHolder holder = ((DXMarketApplication) editor.requireActivity().getApplication())
                .getDataComponent().get(OrderEditorDataHolder.class);
        assertEquals(2, holder.getModel().getState().getAvailableOrderTypes().size());
        assertTrue(view.findViewById(R.id.size_edit) instanceof EditText);
    }

    /** A quantity typed in, the confirm button, the confirmation's approve: the server keeps the order, filled at market. */
    @Test
    public void confirmedOrderReachesTheServer() {
        OrderEditorTabsFragment editor = openEditor("GARAN");
        ServerState state = LaunchScenario.server().getState();
        View view = editor.requireView();
        ((EditText) view.findViewById(R.id.size_edit)).setText("10");
        // the app enables its confirm button once the server has validated the typed quantity
        LaunchScenario.idleUntil(() -> view.findViewById(R.id.confirm_button).isEnabled());
        view.findViewById(R.id.confirm_button).performClick();
        FragmentActivity main = editor.requireActivity();
        LaunchScenario.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ISSUE_ORDER_CONFIRMATION") != null);
        DialogFragment confirmation = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ISSUE_ORDER_CONFIRMATION");
        confirmation.requireDialog().findViewById(R.id.approve).performClick();
        LaunchScenario.idleUntil(() -> state.orders(state.user("trader")).size() == 1);
        ServerState.Order order = state.orders(state.user("trader")).get(0);
        assertEquals(10, order.quantity);
        assertTrue(order.buy && order.filled);
        LaunchScenario.idleUntil(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderEditorTabsFragment));
        System.out.println("DBG shows " + main.getSupportFragmentManager().findFragmentById(R.id.content_frame) + " " + LaunchScenario.next(main));
    }
}
