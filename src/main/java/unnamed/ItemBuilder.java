/*
 * Turns positions and orders into ChartItems for the chart stacks, indexing positions first and
 * orders after them. Each item is tagged with the account code found by id, searching the primary
 * account list before the secondary one. All four sequences start empty.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;

public class ItemBuilder implements ChartStackSource {

    private final ItemContent content;
    private String title;
    private ElementSequence orders = ElementSequence.EMPTY;
    private ElementSequence positions = ElementSequence.EMPTY;
    private ElementSequence primaryAccounts = ElementSequence.EMPTY;
    private ElementSequence secondaryAccounts = ElementSequence.EMPTY;

    public ItemBuilder(final ItemContent content) {
        title = "";
        this.content = content;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Returns the first matching account, so the primary list wins over the secondary on duplicate
     * ids; returns Account.instance when nothing matches.
     */
    private Account findItemByType(final int itemType) {
        for (int i = 0; i < primaryAccounts.size(); i++) {
            final Account account = (Account) primaryAccounts.elementAt(i);
            if (account.getId() == itemType) {
                return account;
            }
        }

        for (int j = 0; j < secondaryAccounts.size(); j++) {
            final Account account = (Account) secondaryAccounts.elementAt(j);
            if (account.getId() == itemType) {
                return account;
            }
        }

        return Account.instance;
    }

    @Override
    public int getItemCount() {
        return positions.size() + orders.size();
    }

    @Override
    public ChartItem getItem(final int index) {
        final int numberOfPositions = positions.size();
        // Example: 3 positions and 2 orders give 5 items, and index 4 maps to order 1.
        return numberOfPositions > index ? positionItem((PositionInfo) positions.elementAt(index)) : orderItem((OrderTO) orders.elementAt(index - numberOfPositions));
    }

    private ChartItem orderItem(final OrderTO o) {
        final int size = o.getSize();
        final String key = o.getAccountId() + "&" + o.getOrderId();
        // Order items are type 1, keyed by account id and order id; a positive size gives side 1,
        // and a zero or negative size gives side 2.
        return new ChartItem(1, findItemByType(o.getAccountId()).getAccountCode(), DecimalValue.toDouble(o.getPrice()), size, DecimalUtil.sign(size) > 0 ? 1 : 2, o.getCreatedTime(), key, o);
    }

    private ChartItem positionItem(final PositionInfo item) {
        final long v = item.getSize();
        // Position key is status, instrument symbol and position symbol.
        final String key = item.getStatus() + "&" + item.getInstrument().getSymbol() + "&" + item.getSymbol();
        // Position items are type 2; the account is looked up by the position status, and side
        // follows the sign of the size in the same way.
        return new ChartItem(2, findItemByType(item.getStatus()).getAccountCode(), DecimalValue.toDouble(item.getPrice()), v, DecimalValue.signum(v) > 0 ? 1 : 2, item.getAmount(), key, item);
    }
}
