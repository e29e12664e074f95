/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. Listens on a loopback port and speaks the app's socket protocol with the app's own
 * classes: 4-byte length + bundle, the first bundle the session header (ParamsWriter), then one
 * reply bundle per request bundle. Encryption NONE only (the RSA key is not in the repository).
 * Start: java stubs.server.TradingServer [port]   (0 or none = a free port; the port is printed)
 */
package stubs.server;

import com.fenvetro.mobtr.api.BundleInputStream;
import com.fenvetro.mobtr.api.BundleOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.TransferException;
import com.fenvetro.mobtr.api.TypedInputStream;
import com.fenvetro.mobtr.api.io.DefaultMarshallerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayFilterList;

public class TradingServer implements Closeable {
    private final ServerSocket serverSocket;
    private final ServerState state;

    public TradingServer(int port, ServerState state) throws IOException {
        this.state = state;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "stand-in-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** host:port, the form of a custom server entry in the app's server list. */
    public String getEndpoint() {
        return serverSocket.getInetAddress().getHostAddress() + ":" + getPort();
    }

    public ServerState getState() {
        return state;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!serverSocket.isClosed())
                    e.printStackTrace();
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BundleInputStream in = new BundleInputStream(new BufferedInputStream(s.getInputStream()));
            BundleOutputStream out = new BundleOutputStream(new BufferedOutputStream(s.getOutputStream()));
            Marshaller marshaller = readHeader(in);
            ClientSession session = new ClientSession(state);
            while (true) {
                in.startBundle();
                ArrayFilterList requests = new ArrayFilterList();
                if (in.available() > 0) // an empty bundle is a heartbeat
                    marshaller.read(requests, in);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < requests.size(); i++)
                    list.add(requests.elementAt(i));
                ArrayFilterList replies = new ArrayFilterList();
                for (Object reply : session.answer(list))
                    replies.appendElement(reply);
                marshaller.write(replies, out);
                out.flushBundle();
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException | TransferException e) {
            System.out.println("[stand-in server] connection ended: " + e);
        }
    }

    /** The session header ParamsWriter writes: 4, serialization, encryption, key, 0. */
    private static Marshaller readHeader(BundleInputStream in) throws IOException, TransferException {
        in.startBundle();
        TypedInputStream header = new TypedInputStream(in);
        if (header.readInt() != 4)
            throw new IOException("not a session header");
        MarshallerParams params = new MarshallerParams();
        params.parseSerialization(header.readString());
        params.parseEncryption(header.readString());
        params.setKey(header.readString());
        header.readInt();
        if (!"NONE".equals(params.getEncryptionSpec()))
            throw new IOException("encryption " + params.getEncryptionSpec() + " is not supported here, use NONE");
        return new DefaultMarshallerFactory().newSession(params);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        TradingServer server = new TradingServer(port, ServerState.fromSeed());
        System.out.println("[stand-in server] listening on " + server.getEndpoint());
        Thread.currentThread().join();
    }
}
