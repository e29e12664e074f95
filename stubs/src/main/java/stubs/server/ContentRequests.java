/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The content part's requests: the alert editor's mini charts and the firing of price
 * alerts (an alert fires when the instrument's market, the trades and book of MarketDataState,
 * meets its conditions; the events subscription then carries the notice).
 */
package stubs.server;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Alert;
import unnamed.AlertEventTO;
import unnamed.AlertEventTypeEnum;
import unnamed.AlertStatus;
import unnamed.BooleanOperator;
import unnamed.CandlePriceEnum;
import unnamed.Chart;
import unnamed.ComparatorOperator;
import unnamed.ComparisonExpression;
import unnamed.EventType;
import unnamed.EventsResponseTO;
import unnamed.Instrument2;
import unnamed.MarketField;
import unnamed.MarketOperand;
import unnamed.MarketQuote;
import unnamed.MiniChartRequestTO;
import unnamed.MiniChartResponseTO;
import unnamed.MiniChartTO;
import unnamed.ValueOperandTO;

final class ContentRequests {
    private final ServerState state;
    private final MarketDataRequests market;
    /** Each fired alert's event, made once, so later answers carry the same object. */
    private final Map<Long, AlertEventTO> alertEvents = new HashMap<>();

    ContentRequests(ServerState state) {
        this.state = state;
        this.market = new MarketDataRequests(state);
    }

    /** The subscriptions answered here. */
    static boolean serves(Object request) {
        return request instanceof MiniChartRequestTO;
    }

    UpdateResponse record(ChangeRequest request) {
        return miniCharts((MiniChartRequestTO) request);
    }

    /** One mini chart per instrument and price asked: the instrument's quote and its candles. */
    private MiniChartResponseTO miniCharts(MiniChartRequestTO request) {
        ElementList charts = new ElementList();
        for (int i = 0; i < request.getSubscription().size(); i++) {
            String symbol = ((Instrument2) request.getSubscription().get(i)).getSymbol();
            if (state.price(symbol) == null)
                continue;
            for (int j = 0; j < request.getPrices().size(); j++) {
                Chart chart = market.chart(symbol, request.getAggregation());
                chart.setCandlePrice((CandlePriceEnum) request.getPrices().get(j));
                MiniChartTO miniChart = new MiniChartTO();
                miniChart.setQuote(market.quote(symbol));
                miniChart.setChart(chart);
                charts.add(miniChart);
            }
        }
        MiniChartResponseTO response = new MiniChartResponseTO();
        response.setRequest(request);
        response.setMiniCharts(charts);
        return response;
    }

    /**
     * The user's order events with the notices of the alerts that fired after the request's time; alerts whose
     * conditions the market now meets fire first.
     */
    EventsResponseTO withAlertEvents(ServerState.User user, long after, EventsResponseTO orderEvents) {
        if (user == null)
            return orderEvents;
        List<AlertEventTO> fired = new ArrayList<>();
        for (ServerState.Alert a : state.alerts(user)) {
            if (!a.cancelled && a.triggeredTime == 0 && met(a))
                a.triggeredTime = System.currentTimeMillis();
            if (a.triggeredTime > after)
                fired.add(alertEvents.computeIfAbsent(a.id, id -> event(user, a)));
        }
        if (fired.isEmpty())
            return orderEvents;
        ElementList events = new ElementList();
        long last = orderEvents.getLastEventTime();
        for (int i = 0; i < orderEvents.getEvents().size(); i++)
            events.add(orderEvents.getEvents().get(i));
        for (AlertEventTO event : fired) {
            events.add(event);
            last = Math.max(last, event.getTime());
        }
        EventsResponseTO response = new EventsResponseTO();
        response.setEvents(events);
        response.setLastEventTime(last);
        response.setRequest((unnamed.EventsRequest) orderEvents.getUpdate());
        return response;
    }

    /** The alert's conditions against the market: all of them (AND) or any (OR). */
    private boolean met(ServerState.Alert a) {
        boolean all = BooleanOperator.AND.equals(a.template.getConditionsLogic());
        boolean any = false;
        for (int i = 0; i < a.template.getConditions().size(); i++) {
            Object condition = a.template.getConditions().get(i);
            if (!(condition instanceof ComparisonExpression))
                continue;
            boolean holds = holds((ComparisonExpression) condition);
            if (all && !holds)
                return false;
            any |= holds;
        }
        return any;
    }

    private boolean holds(ComparisonExpression condition) {
        MarketOperand left = (MarketOperand) condition.getLeftPart();
        if (state.price(left.getSymbol()) == null)
            return false;
        MarketQuote quote = market.quote(left.getSymbol());
        int price = MarketField.QUOTE_BID_PRICE.equals(left.getRecordField()) ? quote.getBid()
                : MarketField.QUOTE_ASK_PRICE.equals(left.getRecordField()) ? quote.getAsk() : quote.getLast();
        double now = DecimalUtil.toDouble(price);
        double value = DecimalValue.toDouble(((ValueOperandTO) condition.getRightPart()).getValue());
        ComparatorOperator op = condition.getOperator();
        int c = Double.compare(now, value);
        return ComparatorOperator.MORE.equals(op) ? c > 0 : ComparatorOperator.MORE_EQ.equals(op) ? c >= 0
                : ComparatorOperator.LESS.equals(op) ? c < 0 : ComparatorOperator.LESS_EQ.equals(op) ? c <= 0
                : ComparatorOperator.EQ.equals(op) ? c == 0 : c != 0;
    }

    private static AlertEventTO event(ServerState.User user, ServerState.Alert a) {
        Alert alert = new Alert();
        alert.setAlertId(a.id);
        alert.setAccountId(user.accounts.isEmpty() ? 0 : user.accounts.get(0).id);
        alert.setAlertStatus(AlertStatus.TRIGGERED);
        alert.setCreationTimestamp(a.createdTime);
        alert.setTriggeringTimestamp(a.triggeredTime);
        alert.setConditionsLogic(a.template.getConditionsLogic());
        alert.setConditions(a.template.getConditions());
        alert.setNotificationTypes(a.template.getNotificationTypes());
        ElementList instruments = new ElementList();
        for (int i = 0; i < a.template.getConditions().size(); i++) {
            Object condition = a.template.getConditions().get(i);
            if (condition instanceof ComparisonExpression) {
                Instrument2 instrument = new Instrument2();
                instrument.setSymbol(((MarketOperand) ((ComparisonExpression) condition).getLeftPart()).getSymbol());
                instruments.add(instrument);
            }
        }
        alert.setInstruments(instruments);
        AlertEventTO event = new AlertEventTO();
        event.setEventType(EventType.ALERT_EVENT);
        event.setTime(a.triggeredTime);
        event.setEventSubType(AlertEventTypeEnum.ALERT_TRIGGERED);
        // as the order events: the app applies the received alert onto a blank one
        event.setAlertTO((Alert) alert.getSelf());
        return event;
    }
}
