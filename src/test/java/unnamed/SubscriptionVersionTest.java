package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import org.junit.Test;

/** A subscription's versions and the server's answers to them, as the dispatch thread and the socket hand them on. */
public class SubscriptionVersionTest {

    /**
     * The app sends a new version before the answer to the one before lands (the socket's answer is read after the
     * next requests are collected): that answer is not added onto the blank copy the new version starts from, so the
     * price aggregation's earliest start is the server's, not twice it.
     */
    @Test
    public void answerToAReplacedVersionIsDropped() throws Exception {
        CacheStorerRegistry.setStorer(new EmptyRecordStore());
        OrderSubscription aggregation = OrderSubscription.getInstance(new RequestContext(), "price_aggregation");
        aggregation.submit();
        aggregation.nextVersion();
        TimeAndSalesAggregationRequest first = (TimeAndSalesAggregationRequest) aggregation.getVersion();
        aggregation.setStartTime(86_400_000L);
        aggregation.submit();
        aggregation.nextVersion();
        TimeAndSalesAggregationRequest second = (TimeAndSalesAggregationRequest) aggregation.getVersion();

        aggregation.updateRecord(answer(first, 1_787_036_400_000L));
        aggregation.updateRecord(answer(second, 1_787_036_400_000L));
        assertTrue(aggregation.isUpToDate());
        assertEquals(1_787_036_400_000L, aggregation.getRequest().getMinStartTimestamp());
    }

    /** The server's whole answer to a request, as the app reads it off the socket. */
    private static UpdateResponse answer(TimeAndSalesAggregationRequest request, long minStart) throws Exception {
        TimeAndSalesAggregationResponse response = new TimeAndSalesAggregationResponse();
        response.setRequest(request);
        response.setMinStartTimestamp(minStart);
        response.makeReadOnly();
        return (UpdateResponse) TransferObjectRoundTripTest.overTheWire(TransferObjects.diff(response, TimeAndSalesAggregationResponse.DEFAULT));
    }

    /** A new order editor context takes both the trigger order and the referenced order. */
    @Test
    public void orderEditorContextTakesTriggerAndReferencedOrder() {
        OrderEditorContext context = new OrderEditorContext();
        context.setTriggerOrderId("T-1");
        context.setRefOrderId("R-1");
        assertEquals("R-1", context.getRefOrderId());
    }

    /** Chart params a screen has not changed yet equal the blank they are diffed against, default period included. */
    @Test
    public void untouchedSymbolDetailsParamsAreDefault() {
        assertTrue(new SymbolDetailsParams().isDefault());
    }

    /** A handshake snapshot that changes only the device id is a new version of the handshake, not the same one. */
    @Test
    public void handshakeWithNewDeviceIdIsANewVersion() {
        CacheStorerRegistry.setStorer(new EmptyRecordStore());
        HandshakeStore store = HandshakeStore.create(new RequestContext());
        HandshakeRequest request = (HandshakeRequest) store.copyVersion();
        request.setDeviceId("Pixel 7");
        store.setVersion(request);
        assertSame(request, store.getVersion());
    }
}
