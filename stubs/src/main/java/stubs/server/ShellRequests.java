/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The core shell's requests: the events subscription that the app's trade notices read.
 */
package stubs.server;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventType;
import unnamed.EventsRequest;
import unnamed.EventsResponseTO;
import unnamed.Instrument2;
import unnamed.Order2;
import unnamed.OrderEventTO;
import unnamed.OrderSideEnum;
import unnamed.OrderStatusEnum;
import unnamed.OrderTypeEnum;

final class ShellRequests {
    /** Each order event (by order id and event type) as first seen, per server state. */
    private static final Map<ServerState, Map<String, OrderEventTO>> EVENTS = new IdentityHashMap<>();

    private ShellRequests() {
    }

    /**
     * The user's order events after the request's time: an order is placed when issued, and is then filled or
     * cancelled; a change is stamped with the time it is first seen here (placing with the order's own time).
     */
    static synchronized EventsResponseTO events(ServerState state, ServerState.User user, EventsRequest request) {
        Map<String, OrderEventTO> seen = EVENTS.computeIfAbsent(state, s -> new HashMap<>());
        List<OrderEventTO> events = new ArrayList<>();
        long last = request.getLastTimeStamp();
        if (user != null)
            for (ServerState.Order o : state.orders(user)) {
                add(events, seen, o, EventType.PLACED_ORDER_EVENT, o.createdTime, last);
                if (o.filled || o.cancelled)
                    add(events, seen, o, o.filled ? EventType.FILLED_ORDER_EVENT : EventType.CANCELLED_ORDER_EVENT,
                            System.currentTimeMillis(), last);
            }
        events.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
        ElementList list = new ElementList();
        for (OrderEventTO event : events) {
            list.add(event);
            last = event.getTime();
        }
        EventsResponseTO response = new EventsResponseTO();
        response.setEvents(list);
        response.setLastEventTime(last);
        response.setRequest(request);
        return response;
    }

    private static void add(List<OrderEventTO> events, Map<String, OrderEventTO> seen, ServerState.Order o,
            EventType type, long now, long after) {
        OrderEventTO event = seen.computeIfAbsent(o.id + ":" + type, k -> event(o, type, now));
        if (event.getTime() > after)
            events.add(event);
    }

    private static OrderEventTO event(ServerState.Order o, EventType type, long time) {
        Instrument2 instrument = new Instrument2();
        instrument.setSymbol(o.symbol);
        Order2 order = new Order2();
        order.setOrderId(o.id);
        order.setAccountId(o.accountId);
        order.setInstrument(instrument);
        order.setSide(o.buy ? OrderSideEnum.BUY : OrderSideEnum.SELL);
        order.setType(o.stop ? OrderTypeEnum.STOP : o.limit ? OrderTypeEnum.LIMIT : OrderTypeEnum.MARKET);
        order.setSize(DecimalUtil.encode(o.buy ? o.quantity : -o.quantity)); // packed; the app reads the side from the sign
        order.setPrice(DecimalValue.fromDouble((o.filled ? o.fillPrice : o.price) / 100.0)); // as the protocol packs decimals
        order.setStatus(o.cancelled ? OrderStatusEnum.STATUS_CANCELED
                : o.filled ? OrderStatusEnum.STATUS_FILLED : OrderStatusEnum.STATUS_WORKING);
        order.setCreatedTime(o.createdTime);
        order.setExpirationEnum(o.expiration);
        OrderEventTO event = new OrderEventTO();
        event.setEventType(type);
        event.setTime(time);
        event.setOrder(order); // it goes as its change from blank, which the app adds back (TransferObjects.nullIfEqual)
        return event;
    }
}
