package com.fenvetro.dxmobile.osmanli;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorFragment;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerState;
import unnamed.IPOBidTypeEnum;
import unnamed.Instrument2;
import unnamed.LimitOrderValidationParams;
import unnamed.OrderEditorTabsFragment;
import unnamed.ProtectedOrderValidationParams;
import unnamed.PublicApprovalDialog;

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Order entry around the editor: its ways in (a position, a link), closing a position, agreements, the orders after an issue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderFlowJobsTest extends ProcessStatics {

    /**
     * A limit buy under the market, its quantity and amount in the confirmation, issued; the app opens the
     * working orders of the instrument type the editor's search found for the instrument (stocks), the new order among them with its size.
     */
    @Test
    public void issuedOrderListedInOrders() {
        OrderEditorTabsFragment editor = OrderJobsTest.openEditor("GARAN"); // last 112.40
        FragmentActivity main = editor.requireActivity();
        View view = editor.requireView();
        view.findViewById(R.id.slider_arrow_right).performClick();
        unnamed.Order model = OrderJobsTest.editor(editor).getModel();
        LaunchScenario.idleUntil(() -> ((ProtectedOrderValidationParams) model.getState().getOrderValidation()).getOrderParams() instanceof LimitOrderValidationParams);
        ((EditText) view.findViewById(R.id.price_edit)).setText("105");
        ((EditText) view.findViewById(R.id.size_edit)).setText("2");
        Dialog confirmation = OrderJobsTest.approve(editor);
        assertEquals("2", text(confirmation.findViewById(R.id.quantity)));
        assertEquals("210,00", text(confirmation.findViewById(R.id.amount)));
        assertEquals("Amount", text(confirmation.findViewById(R.id.amountTitle))); // the rows have their titles, not their resources' names
        assertEquals(main.getString(R.string.expiration_day_full), text(confirmation.findViewById(R.id.order_secondary_text))); // validity
        LaunchScenario.idleUntil(() -> AccountJobsTest.row(main, R.id.orders_table, "GARAN") != null);
        ViewGroup cells = ((View) AccountJobsTest.row(main, R.id.orders_table, "GARAN").getParent()).findViewById(R.id.table_container);
        assertEquals("2", ((TextView) cells.getChildAt(3)).getText().toString()); // the total size column (side, price, filled size first)
        assertEquals(main.getString(R.string.expiration_day_full), ((TextView) cells.getChildAt(6)).getText().toString()); // validity
    }

    /**
     * A working order's row menu modifies it: the editor opens on its instrument, side, price and size; a new
     * price and size, confirmed, replace the order at the server, and the orders list shows them in its place.
     */
    @Test
    public void workingOrderModifiedFromItsRow() {
        FragmentActivity main = (FragmentActivity) LaunchScenario.loginToMain();
        LaunchScenario.server().getState().issueOrder(1001, "THYAO", true, true, 2, 27200); // under the market: works
        main.findViewById(R.id.quick_navigation_orders).performClick();
        LaunchScenario.idleUntil(() -> AccountJobsTest.row(main, R.id.orders_table, "THYAO + 272 ") != null);
        AccountJobsTest.row(main, R.id.orders_table, "THYAO + 272 ").performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(main.getString(R.string.order_menu_modify), String.valueOf(menu.getAdapter().getItem(2)));
        menu.performItemClick(null, 2, 0);
        LaunchScenario.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderEditorTabsFragment);
        OrderEditorTabsFragment editor = (OrderEditorTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        View view = editor.requireView(); // its fields are laid out anew for the instrument's type
        LaunchScenario.idleUntil(() -> "2".equals(((EditText) view.findViewById(R.id.size_edit)).getText().toString()));
        EditText price = view.findViewById(R.id.price_edit), size = view.findViewById(R.id.size_edit);
        assertEquals("272,00", price.getText().toString());
        assertTrue(((unnamed.BaseQuote) OrderJobsTest.editor(editor).getModel().getStrategy()).isBuy());
        LaunchScenario.idleUntil(() -> text(view.findViewById(R.id.gedik_key_value_layout)).contains("287,25")); // the quote on top: THYAO's last, not the selected EREGL's
        price.setText("271");
        size.setText("3");
        ServerState.Order order = OrderJobsTest.confirm(editor);
        assertTrue(order.limit && order.buy && !order.filled && order.quantity == 3 && order.price == 27100);
        LaunchScenario.idleUntil(() -> AccountJobsTest.row(main, R.id.orders_table, "THYAO + 271 ") != null
                && AccountJobsTest.row(main, R.id.orders_table, "THYAO + 272 ") == null); // the original's row goes
        ViewGroup cells = ((View) AccountJobsTest.row(main, R.id.orders_table, "THYAO + 271 ").getParent()).findViewById(R.id.table_container);
        assertEquals("3", ((TextView) cells.getChildAt(3)).getText().toString()); // the total size column
        LaunchScenario.server().getState().cancelOrder(LaunchScenario.server().getState().user("trader"), order.id()); // not left as the THYAO row other tests look for
    }

    /**
     * A position's row on the portfolio, the start screen, opens the order editor on its instrument set to
     * close it, a sell of the position's size; issued, the position is closed and its row goes.
     */
    @Test
    public void positionClosedThroughTheEditor() {
        FragmentActivity main = (FragmentActivity) LaunchScenario.loginToMain();
        LaunchScenario.server().getState().issueOrder(1001, "THYAO", true, false, 4, 0); // market: fills at once
        LaunchScenario.idleUntil(() -> AccountJobsTest.row(main, R.id.positions, "THYAO") != null);
        AccountJobsTest.row(main, R.id.positions, "THYAO").performClick();
        LaunchScenario.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderEditorTabsFragment);
        OrderEditorTabsFragment editor = (OrderEditorTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        unnamed.Order model = OrderJobsTest.editor(editor).getModel();
        LaunchScenario.idleUntil(() -> "THYAO".equals(model.getState().getQuote().getInstrument().getSymbol()));
        assertEquals("THYAO", ((GedikBaseApplication) main.getApplication()).getDataComponent() // the quote on top and the tabs follow it
                .get(InstrumentRepository.class).getTradableInstrument().getSymbol());
        EditText size = editor.requireView().findViewById(R.id.size_edit);
        LaunchScenario.idleUntil(() -> size.getText().toString().matches("[1-9][0-9]*")); // the position's size
        ServerState.Order order = OrderJobsTest.confirm(editor);
        assertTrue(!order.buy && order.filled && order.quantity >= 4); // the whole position: other tests may have bought some too
        assertEquals(String.valueOf(order.quantity), size.getText().toString());
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.orders_table) != null); // where the app goes after an issue
        main.findViewById(R.id.quick_navigation_positions).performClick();
        LaunchScenario.idleUntil(() -> main.findViewById(R.id.positions) != null && AccountJobsTest.row(main, R.id.positions, "THYAO") == null);
    }

    /** A link to the order editor, once the session may trade, opens it on the link's instrument and side. */
    @Test
    public void deepLinkOpensTheEditor() {
        GedikBaseApplication app = (GedikBaseApplication) LaunchScenario.loginToMain().getApplication();
        LaunchScenario.idleUntil(() -> app.getSessionState().isTradingEnabled()); // the accounts have come
        FragmentActivity main = (FragmentActivity) ShellJobsTest.followLink("gediktrader://open?screen=order_editor&instrument=AKBNK&side=sell");
        LaunchScenario.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderEditorFragment);
        unnamed.Order model = app.getDataComponent().get(OrderEditorDataHolder.class).getModel();
        LaunchScenario.idleUntil(() -> "AKBNK".equals(model.getState().getQuote().getInstrument().getSymbol()));
        assertNotNull(text(main.findViewById(R.id.content_frame), "AKBNK"));
        assertFalse(((unnamed.BaseQuote) model.getStrategy()).isBuy());
    }

    /**
     * Before an order: a user yet to accept gross settlement and the watch list market segment gets the server's
     * request for them with the editor's validation, and the editor shows the first, gross settlement on the
     * instrument. Declined, the editor is left; the next time it shows again and the user approves it; the editor
     * asks for the other one when the order changes (to a limit order), the user approves it, and the order goes.
     */
    @Test
    public void agreementAcceptedBeforeTheOrder() {
        FragmentActivity main = (FragmentActivity) LaunchScenario.logIn(LaunchScenario.loginScreen(), "novice", "novice-pass");
        Instrument2 quote = new Instrument2();
        quote.setSymbol("AKBNK");
        quote.setTradable(true);
        ((GedikBaseApplication) main.getApplication()).getDataComponent().get(InstrumentRepository.class).onTradableInstrumentSelected(quote);
        FragmentManager fragments = main.getSupportFragmentManager();
        Dialog declined = agreementOnBuy(main);
        assertNotNull(text(declined.getWindow().getDecorView(), "AKBNK"));
        declined.findViewById(R.id.agreement_cancel).performClick();
        LaunchScenario.idleUntil(() -> !(fragments.findFragmentById(R.id.content_frame) instanceof OrderEditorTabsFragment));

        agreementOnBuy(main).findViewById(R.id.agreement_approve).performClick();
        OrderEditorTabsFragment editor = (OrderEditorTabsFragment) fragments.findFragmentById(R.id.content_frame);
        View view = editor.requireView();
        view.findViewById(R.id.slider_arrow_right).performClick();
        LaunchScenario.idleUntil(() -> fragments.findFragmentByTag("WATCHLIST_AGREEMENT_DIALOG_FRAGMENT_TAG") != null);
        ((DialogFragment) fragments.findFragmentByTag("WATCHLIST_AGREEMENT_DIALOG_FRAGMENT_TAG")).requireDialog().findViewById(R.id.agreement_approve).performClick();
        ((EditText) view.findViewById(R.id.price_edit)).setText("41");
        ((EditText) view.findViewById(R.id.size_edit)).setText("3");
        ServerState state = LaunchScenario.server().getState();
        int before = state.orders(state.user("novice")).size();
        OrderJobsTest.approve(editor);
        LaunchScenario.idleUntil(() -> state.orders(state.user("novice")).size() > before);
        assertEquals(4100, state.orders(state.user("novice")).get(before).price);
    }

    /** The bottom bar's buy button, then the agreement the editor asks for. */
    private static Dialog agreementOnBuy(FragmentActivity main) {
        main.findViewById(R.id.quick_navigation_buy_btn).performClick();
        FragmentManager fragments = main.getSupportFragmentManager();
        LaunchScenario.idleUntil(() -> fragments.findFragmentByTag("GROSS_SETTLEMENT_AGREEMENT_DIALOG_FRAGMENT_TAG") != null);
        return ((DialogFragment) fragments.findFragmentByTag("GROSS_SETTLEMENT_AGREEMENT_DIALOG_FRAGMENT_TAG")).requireDialog();
    }

    /**
     * The IPO multi order's approval sheet, recreated by a rotation while shown, has lost the order its confirm
     * issues: it closes rather than stay with a confirm that issues nothing and reports the flow done.
     */
    @Test
    public void recreatedApprovalSheetCloses() {
        FragmentActivity main = (FragmentActivity) LaunchScenario.loginToMain();
        ((GedikBaseApplication) main.getApplication()).getDataComponent().get(IpoRepository.class).getIpoOrderModel()
                .setBidType(IPOBidTypeEnum.MULTIPLE_PRICE);
        PublicApprovalDialog sheet = new PublicApprovalDialog();
        sheet.show(main.getSupportFragmentManager(), "approval");
        LaunchScenario.idleUntil(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        main.recreate();
        Supplier<FragmentActivity> resumed = () -> (FragmentActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).stream().findFirst().orElse(main);
        LaunchScenario.idleUntil(() -> resumed.get() != main);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(resumed.get().getSupportFragmentManager().findFragmentByTag("approval"));
    }
}
