/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The content part's requests: the alert editor's mini charts, the firing of price
 * alerts (an alert fires when the instrument's market, the trades and book of MarketDataState,
 * meets its conditions; the events subscription then carries the notice) and the news items
 * (seeded from seed.properties: news.<id>=<symbol>|<minutes ago>|<title>|<html body>): the feed of
 * an instrument's news, a page of the newest first, older pages as the app asks for its history.
 */
package stubs.server;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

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
import unnamed.HistoricalNewsRequest;
import unnamed.HistoricalNewsResponse;
import unnamed.Instrument2;
import unnamed.MarketField;
import unnamed.MarketOperand;
import unnamed.MarketQuote;
import unnamed.MiniChartRequestTO;
import unnamed.MiniChartResponseTO;
import unnamed.MiniChartTO;
import unnamed.NewsDetails;
import unnamed.NewsDetailsRequest;
import unnamed.NewsDetailsResponse;
import unnamed.NewsItem;
import unnamed.NewsRequest;
import unnamed.NewsResponse;
import unnamed.ValueOperandTO;

final class ContentRequests {
    /** The news of each server state, by id, newest first. */
    private static final Map<ServerState, Map<String, NewsDetails>> NEWS = new WeakHashMap<>();

    private final ServerState state;
    private final Map<String, NewsDetails> news;
    private final MarketDataRequests market;
    /** Items of a news feed per page (few, as the seed has few); the feed's history request adds a page. */
    static final int NEWS_PAGE = 3;
    /** The pages each news feed of this session has been given, by its subscription id. */
    private final Map<String, Integer> newsPages = new HashMap<>();
    /** Each fired alert's event, made once, so later answers carry the same object. */
    private final Map<Long, AlertEventTO> alertEvents = new HashMap<>();

    ContentRequests(ServerState state) {
        this.state = state;
        this.market = new MarketDataRequests(state);
        synchronized (NEWS) {
            news = NEWS.computeIfAbsent(state, ContentRequests::seedNews);
        }
    }

    private static Map<String, NewsDetails> seedNews(ServerState state) {
        Properties p = new Properties();
        try (InputStream in = ServerState.class.getResourceAsStream("seed.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<NewsDetails> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String key : p.stringPropertyNames()) {
            if (!key.startsWith("news."))
                continue;
            String[] f = p.getProperty(key).split("\\|", 4);
            Instrument2 instrument = new Instrument2();
            instrument.setSymbol(f[0]);
            ElementList instruments = new ElementList();
            instruments.add(instrument);
            NewsItem item = new NewsItem();
            item.setItemId(key.substring(5));
            item.setTimestamp(now - Long.parseLong(f[1]) * 60_000);
            item.setTitle(f[2]);
            item.setPreview(f[3].replaceAll("<[^>]*>", ""));
            item.setInstruments(instruments);
            NewsDetails details = new NewsDetails();
            details.setItem(item);
            details.setContent(f[3]);
            items.add(details);
        }
        items.sort((a, b) -> Long.compare(b.getItem().getTimestamp(), a.getItem().getTimestamp()));
        Map<String, NewsDetails> byId = new LinkedHashMap<>();
        for (NewsDetails d : items)
            byId.put(d.getItem().getItemId(), d);
        return byId;
    }

    /** The subscriptions answered here. */
    static boolean serves(Object request) {
        return request instanceof MiniChartRequestTO || request instanceof NewsDetailsRequest || request instanceof NewsRequest;
    }

    UpdateResponse record(ChangeRequest request) {
        if (request instanceof NewsDetailsRequest)
            return newsDetails((NewsDetailsRequest) request);
        if (request instanceof NewsRequest)
            return newsFeed((NewsRequest) request);
        return miniCharts((MiniChartRequestTO) request);
    }

    /** The news item with its body; an unknown id gets none. */
    private NewsDetailsResponse newsDetails(NewsDetailsRequest request) {
        NewsDetailsResponse response = new NewsDetailsResponse();
        response.setRequest(request);
        response.setDetails(news.getOrDefault(request.getItemId(), NewsDetails.DEFAULT));
        return response;
    }

    /**
     * The news of the request's instruments, as a snapshot the app shows newest first (its list keeps them
     * oldest first): the newest pages this feed has been given. The token is the newest item's time
     * ("0": none), so the app asks again only when news arrive.
     */
    private NewsResponse newsFeed(NewsRequest request) {
        List<String> symbols = new ArrayList<>();
        for (int i = 0; i < request.getInstruments().size(); i++)
            symbols.add(((Instrument2) request.getInstruments().get(i)).getSymbol());
        List<NewsItem> items = new ArrayList<>(); // newest first, as the news map
        for (NewsDetails d : news.values()) {
            ElementList instruments = d.getItem().getInstruments();
            for (int i = 0; i < instruments.size(); i++)
                if (symbols.contains(((Instrument2) instruments.get(i)).getSymbol())) {
                    items.add(d.getItem());
                    break;
                }
        }
        int shown = Math.min(items.size(), NEWS_PAGE * newsPages.getOrDefault(request.getId(), 1));
        ElementList list = new ElementList();
        for (int i = shown - 1; i >= 0; i--)
            list.add(items.get(i));
        NewsResponse response = new NewsResponse();
        response.setRequest(request);
        response.setNewsList(list);
        response.setSnapshot(true);
        response.setSubscriptionId(request.getId());
        response.setNewToken(items.isEmpty() ? "0" : String.valueOf(items.get(0).getTimestamp()));
        return response;
    }

    /** A feed's history: its next older page goes out with the feed's next answer. */
    HistoricalNewsResponse newsHistory(HistoricalNewsRequest request) {
        newsPages.merge(request.getSubscriptionId(), 2, (pages, first) -> pages + 1);
        HistoricalNewsResponse response = new HistoricalNewsResponse();
        response.setRequest(request);
        return response;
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
        event.setAlertTO(alert);
        return event;
    }
}
