/*
 * Builds the label text for chart items. Orders show a type letter, quantity, price and any
 * attached stop-loss or take-profit letters. Positions show quantity, price and their attached
 * orders, and groups show a count of their unselected members.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class LabelFormatter implements ChartStackState {

    @Override
    public String format(final ChartItem item) {
        switch (item.getType()) {
            case 1:
                return formatOrder((OrderTO) item.getSource(), item.getClearingCode());
            case 2:
                return formatPosition((PositionInfo) item.getSource(), item.getClearingCode());
        }
        // Any item type other than 1 or 2 gives null.
        return null;
    }

    @Override
    public String formatGroup(final ElementSequence group) {
        // Example: 4 members with 1 selected give "x 3".
        int size = group.size();
        int x = size;

        // the selected items are not counted
        for (int j = 0; j < size; j++)
            if (((ChartItemGroup) group.elementAt(j)).isSelected())
                x--;

        return "x " + x;
    }

    private String formatPosition(final PositionInfo p, final String account) {
        // Result shape: quantity, "@", price, then the attached-order suffix.
        return QuantityFormatter.format(p.getSize(), account, p.getInstrument()) + "@" + DecimalValue.format(p.getPrice()) + formatOrderPair(p.getAskLevels(), p.getBidLevels());
    }

    private String formatOrder(final OrderTO o, final String account) {
        final long value = o.getPrice();
        return orderLabel(o) + " " + QuantityFormatter.format(o.getSize(), account, o.getInstrument()) + "@"
                + DecimalValue.format(value) + formatOrderPair(o.getStopLossOrder(), o.getTakeProfitOrder());
    }

    private String formatOrderPair(final OrderTO sl, final OrderTO tp) {
        // Adds nothing when neither order is present, " + X" when one is, and " + X/Y" when both
        // are, with the stop-loss letter first.
        return (isPresent(sl) || isPresent(tp) ? " + " : "") + (isPresent(sl) ? orderLabel(sl) : "") + ((isPresent(sl)) && (isPresent(tp)) ? "/" : "") + (isPresent(tp) ? orderLabel(tp) : "");
    }

    private boolean isPresent(final OrderTO o) {
        // Absence is signalled by OrderTO.EMPTY rather than by null.
        return !OrderTO.EMPTY.equals(o);
    }

    private static String orderLabel(final OrderTO o) {
        final OrderTypeEnum type = o.getType();
        // Checks run in order: UNDEFINED first, then limit and stop orders with a position code as
        // TP and SL, then the plain types; any other type falls back to "U".
        if (type.equals(OrderTypeEnum.UNDEFINED)) {
            return "U";
        }
        if (o.hasPositionCode()) {
            if (OrderTypeEnum.LIMIT.equals(type)) {
                return "TP";
            }
            if (OrderTypeEnum.STOP.equals(type)) {
                return "SL";
            }
        }
        if (type.equals(OrderTypeEnum.TRAIL_STOP)) {
            return "St";
        }
        if (type.equals(OrderTypeEnum.MARKET)) {
            return "M";
        }
        if (type.equals(OrderTypeEnum.STOP)) {
            return "S";
        }
        if (type.equals(OrderTypeEnum.LIMIT)) {
            return "L";
        }
        return "U";
    }
}
