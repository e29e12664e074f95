/*
 * Drives the trading app's order editor end to end under Robolectric, from login through
 * instrument search to the orders the test server records. Each test opens the editor through
 * openEditor, which logs in, picks the symbol in the analysis hub's search and presses a
 * bottom-bar side button. It then waits until the server's quote and validation rules have reached
 * the editor's shared data holder. Fields are filled on the editor's view; approve presses confirm
 * and then the dialog's approve, and confirm also waits for the trader's order list to grow and
 * returns the new order. Some tests move the server's last price to see stop and conditional
 * orders fill, then set it back.
 */
package com.fenvetro.dxmobile.osmanli;

import android.app.Activity;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ServerState;
import unnamed.ErrorPopup;
import unnamed.LimitOrderValidationParams;
import unnamed.OrderEditorTabsFragment;
import unnamed.OrderEditorParameters;
import unnamed.OrderExpirationEnum;
import unnamed.OrderTicket;
import unnamed.ProtectedOrderValidationParams;
import unnamed.StopOrderValidationParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Order entry: the order editor from a quote, its order types and fields, validation and issue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest extends ProcessStatics {

    /** From the main screen: the instrument picked in the analysis hub's search, then the bottom bar's buy button. */
    static OrderEditorTabsFragment openEditor(String symbol) {
        // Defaults to the buy side; tests that need a sale pass the sell button to the
        // two-argument form.
        return openEditor(symbol, R.id.quick_navigation_buy_btn);
    }

    /** As above, with the bottom bar's buy or sell button. */
    static OrderEditorTabsFragment openEditor(String symbol, int button) {
        // Each call starts from a fresh login, so the editor is always reached from the main
        // screen.
        FragmentActivity main = (FragmentActivity) LaunchScenario.loginToMain();
        pick(main, symbol);
        main.findViewById(button).performClick();
        // The content frame's fragment is replaced after the click, not during it, so the wait
        // polls until it is the editor before the cast below can succeed.
        LaunchScenario.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof OrderEditorTabsFragment);
        OrderEditorTabsFragment editor = (OrderEditorTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The holder comes from the application's data component, not from the fragment, so the
        // same model is read here and by the tests afterwards.
        OrderEditorDataHolder holder = editor(editor);
        // the server's validation has reached the editor: the quote of the instrument, the order types offered and
        // the rules of the type the editor chose from them
        LaunchScenario.idleUntil(() -> symbol.equals(holder.getModel().getState().getQuote().getInstrument().getSymbol())
                && holder.getModel().getState().getOrderValidation() instanceof ProtectedOrderValidationParams);
        // The editor is on the first offered type here; confirmedOrderReachesTheServer sends it as
        // a non-limit order, one step right on the type slider gives limit and two give stop.
        return editor;
    }

    /**
     * The side menu's analysis hub, its search button; the symbol typed there and its result tapped, which the app
     * takes as the instrument to trade (the search closes).
     */
    static void pick(Activity main, String symbol) {
        openSideMenuEntry(main, main.getString(R.string.analysis));
        LaunchScenario.idleUntil(() -> main.findViewById(343) != null); // the hub's search button
        main.findViewById(343).performClick();
        // LaunchScenario.next yields the activity the click started; the search field and the
        // result list are read from it.
        Activity search = LaunchScenario.next(main);
        ((EditText) search.findViewById(R.id.dp)).setText(symbol);
        ViewGroup results = search.findViewById(R.id.hL);
        // Exactly one result containing the symbol is awaited, so a list of partial matches or
        // stale results from an earlier query is never tapped.
        LaunchScenario.idleUntil(() -> results.getChildCount() == 1 && find(results, symbol) != null);
        results.getChildAt(0).performClick();
        // Tapping a result must finish the search itself; LaunchScenario.back then returns to the
        // main screen before the side button is pressed.
        assertTrue(search.isFinishing());
        LaunchScenario.back(search, main);
    }

    /**
     * Reads the holder through the fragment's activity, so the fragment must still be attached
     * when this is called.
     */
    static OrderEditorDataHolder editor(OrderEditorTabsFragment editor) {
        return ((DXMarketApplication) editor.requireActivity().getApplication()).getDataComponent().get(OrderEditorDataHolder.class);
    }

    @Test
    public void orderEditorOpensFromAQuote() {
        OrderEditorTabsFragment editor = openEditor("AKBNK");
        View view = editor.requireView();
        OrderEditorDataHolder holder = editor(editor);
        // These three types are the ones the other tests step through with the slider's right
        // arrow.
        assertEquals(3, holder.getModel().getState().getAvailableOrderTypes().size());
        assertTrue(view.findViewById(R.id.size_edit) instanceof EditText);
        View slider = view.findViewById(R.id.order_editor_order_type_slider); // its type labels show whole
        // A label height of zero would mean the slider clipped its type names; the slider must be
        // at least one label tall.
        int label = slider.findViewById(R.id.slider_item_text).getHeight();
        assertTrue(label > 0 && slider.getHeight() >= label);
        assertTrue(view.findViewById(R.id.slider_arrow_right).getBackground() != null); // the arrows draw
        View side = view.findViewById(R.id.gedik_oe_buy_sell_switcher); // buy and sell read whole
        TextView buy = text(side, editor.getString(R.string.common_buy));
        assertTrue(buy != null && buy.getHeight() > 0 && side.getHeight() >= buy.getHeight());
        assertTrue(text(view, editor.getString(R.string.cash_trading_limit)).getWidth() > 0); // the limits and prices on top
        assertTrue(view.findViewById(R.id.confirm_button).isShown());
        // a stock order shows no futures rows (expiry period and date, evening session, condition)
        for (int row : new int[] {R.id.expiration_parent, R.id.condition_switch, R.id.condition_content})
            assertFalse(view.findViewById(row).isShown());
        // the account's limits the server sent (its buying power)
        View screen = editor.requireActivity().getWindow().getDecorView();
        // The pattern needs each label followed by a space and a digit from one to nine, so a zero
        // or not yet filled limit keeps the wait going; the cash limit must come before the
        // transaction limit.
        LaunchScenario.idleUntil(() -> text(screen).matches(".*" + editor.getString(R.string.cash_trading_limit) + " [1-9].*"
                + editor.getString(R.string.transaction_limit) + " [1-9].*"));
        assertEquals(0, view.findViewById(R.id.chartContainerAndBrokerageAggregation).getHeight()); // no brokerage aggregation (not its tab)
        assertFalse(view.findViewById(R.id.trades_widget_header).isShown()); // nor the depth tab's time and sales
        assertEquals(0, view.findViewById(R.id.order_progress).getHeight()); // no blank under the symbol
    }

    /** The confirm button once the server has validated the entry, the confirmation's approve: the order the server keeps. */
    static ServerState.Order confirm(OrderEditorTabsFragment editor) {
        ServerState state = LaunchScenario.server().getState();
        // The count is taken before approving so the new order sits at index before; an order
        // added by anything else meanwhile would be returned instead.
        int before = state.orders(state.user("trader")).size();
        approve(editor);
        LaunchScenario.idleUntil(() -> state.orders(state.user("trader")).size() > before);
        return state.orders(state.user("trader")).get(before);
    }

    /** The confirm button, the confirmation's approve; returns the confirmation. */
    static Dialog approve(OrderEditorTabsFragment editor) {
        View view = editor.requireView();
        // The confirm button stays disabled until the server's validation of the current entry
        // returns, so an earlier click would do nothing.
        LaunchScenario.idleUntil(() -> view.findViewById(R.id.confirm_button).isEnabled());
        view.findViewById(R.id.confirm_button).performClick();
        FragmentManager fragments = editor.requireActivity().getSupportFragmentManager();
        // The confirmation is a dialog fragment found by its tag; its Dialog is only there once
        // the fragment has shown.
        LaunchScenario.idleUntil(() -> fragments.findFragmentByTag("ISSUE_ORDER_CONFIRMATION") != null);
        Dialog confirmation = ((DialogFragment) fragments.findFragmentByTag("ISSUE_ORDER_CONFIRMATION")).requireDialog();
        // The approve button must carry a word, not only accept a click, before it is pressed.
        assertFalse(AuthJobsTest.word(confirmation.findViewById(R.id.approve)).isEmpty());
        confirmation.findViewById(R.id.approve).performClick();
        return confirmation;
    }

    /**
     * A market buy of the typed quantity, approved in the confirmation, fills at the server; the app goes on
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

    /**
     * The editor's type picker goes on to a limit order; a price with decimals typed key by key (a Turkish
     * keyboard's comma, keys quicker than the main loop) stays as typed, the arrows step it, the confirmation shows it
     * and its amount, and it reaches the server, below the market the order works.
     */
    @Test
    public void limitOrderFromTheTypePicker() {
        OrderEditorTabsFragment editor = openEditor("THYAO");
        View view = editor.requireView();
        // One step right selects the limit type; the server then sends that type's rules, awaited
        // next.
        view.findViewById(R.id.slider_arrow_right).performClick();
        // the server's validation of the limit order has reached the editor
        unnamed.Order model = editor(editor).getModel();
        LaunchScenario.idleUntil(() -> ((ProtectedOrderValidationParams) model.getState().getOrderValidation()).getOrderParams() instanceof LimitOrderValidationParams);
        EditText price = view.findViewById(R.id.price_edit);
        // "271,5" uses a comma as decimal mark, typed with no main-loop pass between keys; the
        // field must keep it exactly as typed.
        type(price, "271,5");
        // The fixed pause lets any late rewrite of the price by the field or the server's
        // validation show before the text is checked.
        waitForTheServer();
        assertEquals("271,5", price.getText().toString());
        view.findViewById(R.id.price_increase).performClick(); // the arrows step from the price shown
        // Increasing from 271,5 adds one hundredth, giving 271,51; decreasing then gives 271,50,
        // two decimals kept.
        assertEquals("271,51", price.getText().toString());
        view.findViewById(R.id.price_decrease).performClick();
        assertEquals("271,50", price.getText().toString());
        ((EditText) view.findViewById(R.id.size_edit)).setText("5");
        ServerState state = LaunchScenario.server().getState();
        int before = state.orders(state.user("trader")).size();
        Dialog confirmation = approve(editor);
        assertEquals(editor.getString(R.string.column_side), text(confirmation.findViewById(R.id.priceTitle))); // the row shows the side
        assertEquals("271,50", text(confirmation.findViewById(R.id.entryPrice)));
        // Price times size: 271,50 times 5 is 1357,50, shown with a dot between thousands and a
        // comma before decimals.
        assertEquals("1.357,50", text(confirmation.findViewById(R.id.amount)));
        LaunchScenario.idleUntil(() -> state.orders(state.user("trader")).size() > before);
        ServerState.Order order = state.orders(state.user("trader")).get(before);
        assertTrue(order.limit && order.buy && !order.filled);
        assertEquals(5, order.quantity);
        // The server keeps prices in hundredths, so 271,50 becomes 27150; a buy limit below the
        // market stays unfilled.
        assertEquals(27150, order.price);
    }

    /** Keys as a keyboard sends them to the focused field, over its whole text, with no pass of the main loop between them. */
    static void type(EditText field, String keys) {
        field.requestFocus();
        // The field's own input connection takes the keys as a keyboard would; EditorInfo is left
        // empty since only text commits are sent.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        // Selecting the whole text makes the first commit replace it, as a user selecting all and
        // typing.
        keyboard.setSelection(0, field.length());
        // Each commit puts the cursor after the new character, so keys append in order, and
        // nothing in between lets posted work run.
        for (char key : keys.toCharArray())
            keyboard.commitText(String.valueOf(key), 1);
        // what the field posted to itself meanwhile settles; one that rewrites itself on and on is stopped, and fails
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // At most 100 queued tasks run one by one; a field whose watcher keeps posting edits would
        // otherwise keep the looper from ever going idle.
        for (int i = 0; i < 100 && !main.isIdle(); i++)
            main.runOneTask();
        boolean settled = main.isIdle();
        // Dropping everything queued on the field's handler stops the rewriting before the
        // assertion fails, so it doesn't spill into whatever runs next.
        if (!settled)
            field.getHandler().removeCallbacksAndMessages(null);
        assertTrue("the field kept rewriting itself", settled);
    }

    /**
     * Error paths: a quantity of 0 fails the server's least-quantity rule in the editor itself (the app's own message
     * in the field's popup, again when the field is tapped later; no confirm); more than the buying power, and a limit
     * price off the daily band, pass the editor and the server refuses them (its message shows); the price field emptied
     * and a price put in again, the order goes.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's width: wider than a popup's preferred 320dp
    public void serverRulesAndTheAppsChecks() {
        OrderEditorTabsFragment editor = openEditor("AKBNK"); // last 41.52, cash 100000
        View view = editor.requireView();
        EditText size = view.findViewById(R.id.size_edit);
        // A valid quantity first enables confirm, so the later check that 0 disables it shows a
        // change.
        size.setText("5");
        LaunchScenario.idleUntil(() -> view.findViewById(R.id.confirm_button).isEnabled());
        size.setText("0");
        waitForTheServer(); // a pause before the next input: the field's watcher puts its text back on a later pass
        // The quantity label, the invalid-value word and the least quantity 1, joined by spaces,
        // as the app writes it in the field's error popup.
        String message = editor.getString(R.string.order_quantity_label) + " " + editor.getString(R.string.order_invalid_value) + " 1";
        LaunchScenario.idleUntil(() -> ErrorPopup.Companion.findForField(size) != null
                && message.equals(ErrorPopup.Companion.findForField(size).getErrorTextView().getText().toString()));
        assertFalse(view.findViewById(R.id.confirm_button).isEnabled());
        // Typing replaces the whole text with 0 again, so the field keeps its error while the
        // popup is checked.
        type(size, "0"); // the field tapped after the error came: its popup shows the error once (the looper settles)
        ErrorPopup popup = ErrorPopup.Companion.findForField(size);
        assertTrue(popup.getPopupWindow().isShowing() && popup.getErrorTextView().getHeight() > 0);

        ServerState state = LaunchScenario.server().getState();
        int before = state.orders(state.user("trader")).size();
        // 100000 shares at the last 41.52 come to 4,152,000, far above the 100000 of cash; the
        // editor lets it through and the server refuses it.
        size.setText("100000");
        approve(editor);
        View screen = editor.requireActivity().getWindow().getDecorView();
        // The server's own English wording, not an app resource, so it is matched literally.
        LaunchScenario.idleUntil(() -> text(screen).contains("Not enough buying power")); // the server's message
        view.findViewById(R.id.slider_arrow_right).performClick();
        unnamed.Order model = editor(editor).getModel();
        LaunchScenario.idleUntil(() -> ((ProtectedOrderValidationParams) model.getState().getOrderValidation()).getOrderParams() instanceof LimitOrderValidationParams);
        EditText price = view.findViewById(R.id.price_edit);
        // A buy limit at 50 against a last of 41.52 lies off the daily band; the editor passes it
        // and the server refuses it.
        price.setText("50");
        size.setText("10");
        approve(editor);
        waitForTheServer();
        // A refusal adds nothing, so an unchanged count after the pause is the only sign.
        assertEquals(before, state.orders(state.user("trader")).size());
        price.setText(""); // emptied, the field stays so (no price)
        assertEquals("", price.getText().toString());
        // This price uses a dot as decimal mark; the server stores 43.60 as 4360.
        price.setText("43.60");
        size.setText("10"); // with no price the editor's size went too (it follows the amount, price times size)
        // Ten at 43.60 is 436, within the buying power and the band, so the order goes through and
        // confirm returns it.
        assertEquals(4360, confirm(editor).price);
    }

    /**
     * The type picker's stop order. A buy stop under the market is refused (the server's message shows);
     * above it the stop price reaches the server, where the order works until the tape reaches the price and then
     * fills at the last price.
     */
    @Test
    public void stopOrderWorksUntilTheTapeReachesIt() {
        OrderEditorTabsFragment editor = openEditor("GARAN"); // last 112.40
        View view = editor.requireView();
        // Two steps right select stop, the third offered type; the wait below checks that its
        // rules arrived.
        view.findViewById(R.id.slider_arrow_right).performClick();
        view.findViewById(R.id.slider_arrow_right).performClick();
        unnamed.Order model = editor(editor).getModel();
        LaunchScenario.idleUntil(() -> ((ProtectedOrderValidationParams) model.getState().getOrderValidation()).getOrderParams() instanceof StopOrderValidationParams);
        ((EditText) view.findViewById(R.id.price_edit)).setText("110");
        ((EditText) view.findViewById(R.id.size_edit)).setText("4");
        // 110 is under the last 112.40, so the server refuses this buy stop and its message shows.
        approve(editor);
        View screen = editor.requireActivity().getWindow().getDecorView();
        LaunchScenario.idleUntil(() -> text(screen).contains("A buy stop goes above the last price"));
        ((EditText) view.findViewById(R.id.price_edit)).setText("115");
        // At 115, above the last price, the stop is accepted and returned working, stored as
        // 11500.
        ServerState.Order order = confirm(editor);
        assertTrue(order.stop && order.buy && !order.filled);
        assertEquals(11500, order.price);
        ServerState state = LaunchScenario.server().getState();
        // 114.90 leaves the last under the stop; 115.20 crosses 115 and the server fills the order
        // within the call, as the assertion follows with no wait.
        state.setPrice("GARAN", 114.90);
        assertFalse(order.filled);
        state.setPrice("GARAN", 115.20);
        assertTrue(order.filled);
        // Restores the last price of 112.40 the test began with.
        state.setPrice("GARAN", 112.40);
    }

    /**
     * From the sell button, a limit order above the market as a short sale (the seed lets the first account
     * sell short: the editor's short sell switch is on offer), good till cancelled from the expiry picker; the orders
     * screen shows its validity and short sale.
     */
    @Test
    public void shortSaleGoodTillCancelled() {
        OrderEditorTabsFragment editor = openEditor("THYAO", R.id.quick_navigation_sell_btn); // last 287.25
        View view = editor.requireView();
        // One step right gives the limit type here too; the short sell switch becomes enabled only
        // after the server's rules arrive, hence the wait.
        view.findViewById(R.id.slider_arrow_right).performClick();
        unnamed.Order model = editor(editor).getModel();
        LaunchScenario.idleUntil(() -> ((ProtectedOrderValidationParams) model.getState().getOrderValidation()).getOrderParams() instanceof LimitOrderValidationParams);
        View shortSell = view.findViewById(R.id.short_sell_switch);
        LaunchScenario.idleUntil(shortSell::isEnabled);
        shortSell.performClick();
        // One step right on the expiry picker selects good till cancelled, which the confirmation
        // and the server's order both show.
        view.findViewById(R.id.expiration_type_right_arrow).performClick();
        ((EditText) view.findViewById(R.id.price_edit)).setText("290");
        ((EditText) view.findViewById(R.id.size_edit)).setText("3");
        ServerState state = LaunchScenario.server().getState();
        int before = state.orders(state.user("trader")).size();
        Activity main = editor.requireActivity();
        Dialog confirmation = approve(editor); // the confirmation's validity
        assertEquals(main.getString(R.string.expiration_gtc_full), text(confirmation.findViewById(R.id.order_secondary_text)));
        LaunchScenario.idleUntil(() -> state.orders(state.user("trader")).size() > before);
        ServerState.Order order = state.orders(state.user("trader")).get(before);
        // A sell limit at 290 is above the last 287.25, so it stays working: limit, sell, short
        // and unfilled.
        assertTrue(order.limit && !order.buy && order.shortSell && !order.filled);
        assertEquals(OrderExpirationEnum.GTC, order.expiration);
        // the orders screen the app goes on to: the order's validity and short sale
        LaunchScenario.idleUntil(() -> AccountJobsTest.row(main, R.id.orders_table, "THYAO") != null);
        String row = text((View) AccountJobsTest.row(main, R.id.orders_table, "THYAO").getParent());
        // The row's parent holds the whole line of the order, and the row's text is passed as the
        // failure message.
        assertTrue(row, row.contains(main.getString(R.string.expiration_gtc_full)) && row.contains("Short sale")); // not its resource's name
    }

    /**
     * A futures order with a condition (the server offers one on the contract's trade price): the editor's
     * condition switch, its direction turned to falling, its value; the server keeps the order waiting until the tape
     * falls to the value, then it fills.
     */
    @Test
    public void conditionalFuturesOrder() {
        OrderEditorTabsFragment editor = openEditor("F_XU0301224"); // last 11300.00
        View view = editor.requireView();
        // The price parameters come from the model's order handler cast to OrderEditorParameters;
        // the ticket reports whether conditions are offered and the chosen direction.
        OrderTicket ticket = ((OrderEditorParameters) editor(editor).getModel().getOrderHandler()).getPriceParams();
        TextView condition = view.findViewById(R.id.condition_switch); // with its word, and no stock-only short sell row
        // Ticket and view must agree: conditions offered on the contract and the switch shown,
        // before it is clicked.
        LaunchScenario.idleUntil(() -> ticket.canHaveConditions() && condition.getVisibility() == View.VISIBLE);
        assertTrue(condition.getText().length() > 0 && !view.findViewById(R.id.short_sell_switch).isShown());
        condition.performClick();
        // the slider settles on the rising direction first (a posted move); the arrow then turns it to falling
        View falling = view.findViewById(R.id.condition_direction_arrow_right);
        // Each poll clicks the falling arrow while the direction isn't -1; performClick returns
        // true when a listener ran, so the negation keeps the wait going until a click lands after
        // the slider settles.
        LaunchScenario.idleUntil(() -> ticket.getDirection() == -1 || !falling.performClick());
        ((EditText) view.findViewById(R.id.condition_value_edit)).setText("11250");
        ((EditText) view.findViewById(R.id.size_edit)).setText("1");
        // Returned waiting, not filled, since the last 11300 is above the condition value 11250.
        ServerState.Order order = confirm(editor);
        assertTrue(order.waiting && !order.filled);
        assertEquals(-1, order.condition.getDirection());
        assertEquals("F_XU0301224", order.condition.getSymbol());
        ServerState state = LaunchScenario.server().getState();
        // 11260 is still above 11250, so the order keeps waiting; 11240 crosses below and the
        // server fills it at once.
        state.setPrice("F_XU0301224", 11260);
        assertTrue(order.waiting);
        state.setPrice("F_XU0301224", 11240);
        assertTrue(!order.waiting && order.filled);
        // Puts the contract's last price back to 11300, where the test began.
        state.setPrice("F_XU0301224", 11300);
    }

    /** The stand-in answers at once; its refusals leave nothing in its state to wait for. */
    private static void waitForTheServer() {
        // The wait's condition turns true only once the clock passes two seconds from now, since a
        // refusal leaves nothing to poll for.
        long end = System.currentTimeMillis() + 2000;
        LaunchScenario.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
