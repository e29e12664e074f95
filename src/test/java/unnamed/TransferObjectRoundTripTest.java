package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenvetro.mobtr.api.BundleInputStream;
import com.fenvetro.mobtr.api.BundleOutputStream;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DecimalFieldMap;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.MapField;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.io.ProtocolCodes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * Requests and responses of each family go over the wire the way the app sends them: the diff
 * against what the peer already holds (the blank instance at first) is written by one marshaller
 * session, read back by another, as a server would, and applied to the peer's copy.
 */
public class TransferObjectRoundTripTest {
    private static final String SERIALIZATION = "CUSTOM-" + ProtocolCodes.currentVersion();

    private static Marshaller session() throws Exception {
        MarshallerParams params = new MarshallerParams();
        params.parseEncryption("NONE");
        params.parseSerialization(SERIALIZATION);
        return MarshallerFactory.getInstance().newSession(params);
    }

    /** Sends newer as a diff against older and returns what the receiving side ends up with. */
    private static TransferObject send(DiffableObject newer, DiffableObject older) throws Exception {
        newer.makeReadOnly();
        TransferObject delta = TransferObjects.diff(newer, older);
        if (delta == null)
            return older; // nothing changed, nothing is sent
        return TransferObjects.merge(overTheWire(delta), older);
    }

    /** The object as the other side reads it: written by one marshaller session, read by another (incomplete, as read). */
    static TransferObject overTheWire(TransferObject delta) throws Exception {
        ElementList list = new ElementList();
        list.add(delta);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BundleOutputStream out = new BundleOutputStream(bytes);
        session().write(list, out);
        out.flushBundle();

        BundleInputStream in = new BundleInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        in.startBundle();
        ElementList got = new ElementList();
        session().read(got, in);
        return (TransferObject) got.get(0);
    }

    /**
     * The request travels alone, then inside its response; a later request goes as a diff against
     * the first. Request equality leaves out the id, so the id is checked on its own.
     */
    private static void checkFamily(ChangeRequest request, UpdateResponse response, ChangeRequest later)
            throws Exception {
        request.setId("req-1");
        request.setRequestVersion(2);
        ChangeRequest received = (ChangeRequest) send(request, request.blank());
        assertEquals(request, received);
        assertEquals("req-1", received.getId());
        assertEquals(2, received.getRequestVersion());

        response.getFullUpdate().setId("req-1");
        assertEquals(response, send(response, response.blank()));
        // An unchanged response sends nothing and the peer keeps its copy.
        assertSame(response, send((DiffableObject) response.clone(), response));

        later.setId("req-2");
        received = (ChangeRequest) send(later, request);
        assertEquals(later, received);
        assertEquals("req-2", received.getId());
    }

    @Test
    public void ordersRequestAndResponse() throws Exception {
        checkFamily(new OrderRequest(), new OrdersResponse(), new OrderRequest());
    }

    @Test
    public void instrumentsRequestAndResponse() throws Exception {
        InstrumentsRequestTO request = new InstrumentsRequestTO();
        request.setSubstring("GARAN");
        InstrumentsRequestTO later = new InstrumentsRequestTO();
        later.setSubstring("THYAO");
        checkFamily(request, new InstrumentsResponse(), later);
    }

    @Test
    public void accountsAndPositionsRequestsAndResponses() throws Exception {
        AccountsRequest accounts = new AccountsRequest();
        accounts.setDummy("a");
        checkFamily(accounts, new AccountsResponse(), new AccountsRequest());
        checkFamily(new PositionsRequest(), new PositionResponse(), new PositionsRequest());
    }

    @Test
    public void watchlistsRequestAndResponse() throws Exception {
        WatchlistsRequest request = new WatchlistsRequest();
        request.setName("Banks");
        WatchlistsRequest later = new WatchlistsRequest();
        later.setName("Energy");
        checkFamily(request, new WatchlistsResponse(), later);
    }

    @Test
    public void studiesRequestAndResponse() throws Exception {
        StudiesRequest request = new StudiesRequest();
        request.setName("MACD");
        StudiesRequest later = new StudiesRequest();
        later.setName("RSI");
        checkFamily(request, new StudiesResponse(), later);
    }

    @Test
    public void loginRequestAndResponse() throws Exception {
        LoginResponse response = new LoginResponse();
        response.setRequest(new LoginRequest());
        checkFamily(new LoginRequest(), response, new LoginRequest());
    }

    /** A map entry whose key is unchanged goes without it; at protocol version 21 the stream stays in step. */
    @Test
    public void mapEntryDeltaAtVersion21() throws Exception {
        MarshallerParams params = new MarshallerParams();
        params.parseEncryption("NONE");
        params.parseSerialization("CUSTOM-21");
        DecimalFieldMap before = new DecimalFieldMap();
        before.setValue(MapField.of(1), 100);
        DecimalFieldMap after = new DecimalFieldMap();
        after.setValue(MapField.of(1), 105);
        MapEntry older = new MapEntry("GARAN", before);
        MapEntry newer = new MapEntry("GARAN", after);
        newer.makeReadOnly();
        ElementList list = new ElementList();
        list.add(TransferObjects.diff(newer, older));
        list.add(new MapEntry("AKBNK", new DecimalFieldMap()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BundleOutputStream out = new BundleOutputStream(bytes);
        MarshallerFactory.getInstance().newSession(params).write(list, out);
        out.flushBundle();

        BundleInputStream in = new BundleInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        in.startBundle();
        ElementList got = new ElementList();
        MarshallerFactory.getInstance().newSession(params).read(got, in);
        assertEquals(newer, TransferObjects.merge((TransferObject) got.get(0), older));
        assertEquals("AKBNK", ((MapEntry) got.get(1)).key);
    }

    /** A quote details request goes as its diff against the blank, which leaves out the unchanged instrument; it still hashes. */
    @Test
    public void quoteDetailsRequestDiffHashes() {
        TransferObject diff = TransferObjects.diff(new QuoteDetailsRequest(), QuoteDetailsRequest.DEFAULT);
        assertEquals(diff.hashCode(), TransferObjects.diff(new QuoteDetailsRequest(), QuoteDetailsRequest.DEFAULT).hashCode());
    }
}
