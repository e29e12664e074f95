package com.fenvetro.dxmobile.osmanli;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ServerState;
import unnamed.Instrument2;
import unnamed.LimitOrderValidationParams;
import unnamed.OrderEditorTabsFragment;
import unnamed.ProtectedOrderValidationParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        OrderEditorDataHolder holder = editor(editor);
        // the server's validation has reached the editor: the quote of the instrument, the order types offered and
        // the rules of the type the editor chose from them
        LaunchScenario.idleUntil(() -> symbol.equals(holder.getModel().getState().getQuote().getInstrument().getSymbol())
                && holder.getModel().getState().getOrderValidation() instanceof ProtectedOrderValidationParams);
        return editor;
    }

    static OrderEditorDataHolder editor(OrderEditorTabsFragment editor) {
        return ((DXMarketApplication) editor.requireActivity().getApplication()).getDataComponent().get(OrderEditorDataHolder.class);
    }

    @Test
    public void orderEditorOpensFromAQuote() {
        OrderEditorTabsFragment editor = openEditor("AKBNK");
        View view = editor.requireView();
        OrderEditorDataHolder holder = editor(editor);
        assertEquals(2, holder.getModel().getState().getAvailableOrderTypes().size());
        assertTrue(view.findViewById(R.id.size_edit) instanceof EditText);
    }

    /** The confirm button once the server has validated the entry, the confirmation's approve: the order the server keeps. */
    static ServerState.Order confirm(OrderEditorTabsFragment editor) {
        ServerState state = LaunchScenario.server().getState();
        int before = state.orders(state.user("trader")).size();
        approve(editor);
        LaunchScenario.idleUntil(() -> state.orders(state.user("trader")).size() > before);
        return state.orders(state.user("trader")).get(before);
    }

    static void approve(OrderEditorTabsFragment editor) {
        View view = editor.requireView();
        LaunchScenario.idleUntil(() -> view.findViewById(R.id.confirm_button).isEnabled());
        view.findViewById(R.id.confirm_button).performClick();
        FragmentManager fragments = editor.requireActivity().getSupportFragmentManager();
        LaunchScenario.idleUntil(() -> fragments.findFragmentByTag("ISSUE_ORDER_CONFIRMATION") != null);
        ((DialogFragment) fragments.findFragmentByTag("ISSUE_ORDER_CONFIRMATION")).requireDialog().findViewById(R.id.approve).performClick();
    }

    /**
     * Jobs 21, 22: a market buy of the typed quantity, approved in the confirmation, fills at the server; the app goes on
     * to the orders screen.
     */
    @Test
    public void confirmedOrderReachesTheServer() {
        OrderEditorTabsFragment editor = openEditor("GARAN");
        FragmentActivity main = editor.requireActivity();
        ((EditText) editor.requireView().findViewById(R.id.size_edit)).setText("10");
        ServerState.Order order = confirm(editor);
        assertEquals(10, order.quantity);
        assertTrue(order.buy && !order.limit && order.filled);
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.orders_table) != null);
    }

    /** Job 21: the editor's type picker goes on to a limit order; its price reaches the server, below the market the order works. */
    @Test
    public void limitOrderFromTheTypePicker() {
        OrderEditorTabsFragment editor = openEditor("THYAO");
        View view = editor.requireView();
        view.findViewById(R.id.slider_arrow_right).performClick();
        // the server's validation of the limit order has reached the editor
        unnamed.Order model = editor(editor).getModel();
        LaunchScenario.idleUntil(() -> ((ProtectedOrderValidationParams) model.getState().getOrderValidation()).getOrderParams() instanceof LimitOrderValidationParams);
        ((EditText) view.findViewById(R.id.price_edit)).setText("280");
        ((EditText) view.findViewById(R.id.size_edit)).setText("5");
        ServerState.Order order = confirm(editor);
        assertTrue(order.limit && order.buy && !order.filled);
        assertEquals(5, order.quantity);
        assertEquals(28000, order.price);
    }

    /**
     * Error paths: an empty quantity fails the server's least-quantity rule in the editor itself (the app's own message,
     * no confirm); more than the buying power, and a limit price off the daily band, pass the editor and the server refuses
     * them (its message shows); corrected, the order goes.
     */
    @Test
    public void serverRulesAndTheAppsChecks() {
        OrderEditorTabsFragment editor = openEditor("AKBNK"); // last 41.52, cash 100000
        View view = editor.requireView();
        EditText size = view.findViewById(R.id.size_edit);
        size.setText("5");
        LaunchScenario.idleUntil(() -> view.findViewById(R.id.confirm_button).isEnabled());
        size.setText("");
        unnamed.BaseQuote order = (unnamed.BaseQuote) editor(editor).getModel().getStrategy();
        LaunchScenario.idleUntil(() -> !order.getSizeError().isEmpty());
        assertFalse(view.findViewById(R.id.confirm_button).isEnabled());

        ServerState state = LaunchScenario.server().getState();
        int before = state.orders(state.user("trader")).size();
        size.setText("100000");
        approve(editor);
        View screen = editor.requireActivity().getWindow().getDecorView();
        LaunchScenario.idleUntil(() -> text(screen).contains("Not enough buying power")); // the server's message
        view.findViewById(R.id.slider_arrow_right).performClick();
        unnamed.Order model = editor(editor).getModel();
        LaunchScenario.idleUntil(() -> ((ProtectedOrderValidationParams) model.getState().getOrderValidation()).getOrderParams() instanceof LimitOrderValidationParams);
        ((EditText) view.findViewById(R.id.price_edit)).setText("50");
        size.setText("10");
        approve(editor);
        waitForTheServer();
        assertEquals(before, state.orders(state.user("trader")).size());
        ((EditText) view.findViewById(R.id.price_edit)).setText("41");
        assertEquals(4100, confirm(editor).price);
    }

    /** The stand-in answers at once; its refusals leave nothing in its state to wait for. */
    private static void waitForTheServer() {
        long end = System.currentTimeMillis() + 2000;
        LaunchScenario.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
