/*
 * Keeps one TCP or TLS socket open across exchanges and reads replies on a background thread.
 * connect opens the socket, sends the codec parameters as the first bundle and starts ReadThread.
 * Each sendRequests call writes a bundle and signals readLock, which lets the thread read one
 * reply bundle. The thread then waits on updateLock, which connect and each readResponses call
 * signal, and publishes the reply into pendingResponses, a single slot the caller empties. Errors
 * on the thread are kept in readError and surface on the next readResponses.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.BundleInputStream;
import com.fenvetro.mobtr.api.BundleOutputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.ParamsWriter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import unnamed.ArrayFilterList;
import unnamed.Connection;
import unnamed.ConnectionException;
import unnamed.ElementSequence;
import unnamed.NamedMonitor;
import unnamed.ResponseListener;

public class SocketConnection implements Connection {
  private final ConnectionParams params;
  private final ConnectionStateListener stateListener;
  private String host;
  private int port;

  private Socket socket;
  private Marshaller session;

  private ResponseListener listener;

  /**
   * Set when a request bundle goes out and cleared only when readResponses hands back a reply;
   * sendRequests uses it to skip empty bundles while a reply is outstanding.
   */
  private boolean awaitingResponses;

  /**
   * Single-slot handoff from the read thread to readResponses, where null means nothing to take;
   * the thread refuses to overwrite a value that has not been taken.
   */
  private ElementSequence pendingResponses;

  private BundleOutputStream writer;
  private BundleInputStream inputReader;

  private ReadThread readThread;

  /**
   * Written by the read thread when it stops on any exception, and reset by connect and
   * disconnect.
   */
  private Exception readError;

  /**
   * readLock paces reading to one reply per sent bundle; updateLock guards pendingResponses and
   * paces publishing to one reply per readResponses call.
   */
  private final NamedMonitor readLock = new NamedMonitor("ReadResponses");
  private final NamedMonitor updateLock = new NamedMonitor("UpdateResponses");

  public SocketConnection(ConnectionParams params, ConnectionStateListener stateListener) {
    this.params = params;
    this.stateListener = stateListener;
    String endpoint = params.getEndpoint();
    // Splits at the first colon, so name:8080 gives host name and port 8080. A null endpoint or
    // one without a colon is rejected, and a non-numeric port makes parseInt throw
    // NumberFormatException.
    int i = (endpoint != null) ? endpoint.indexOf(":") : -1;
    if (i == -1)
      throw new IllegalArgumentException();
    this.host = endpoint.substring(0, i);
    this.port = Integer.parseInt(endpoint.substring(i + 1));
  }

  @Override
  public boolean isConnected() {
    return socket != null && socket.isConnected();
  }

  private class ReadThread extends Thread {
    private ArrayFilterList responseBuffer = new ArrayFilterList();

    public ReadThread() {
      super("read");
    }

    @Override
    public void run() {
      try {
        while (true) {
          if (this.isInterrupted())
            break;

          readLock.await(0);

          // Checked again after readLock is signalled, so a disconnect that arrives during the
          // wait ends the thread before another read.
          if (this.isInterrupted()) {
            throw new InterruptedException("Reading thread interrupted");
          }

          // Starts a new input bundle, then unmarshals one reply into the buffer.
          inputReader.startBundle();
          session.read(responseBuffer, inputReader);

          synchronized (updateLock) {
            updateLock.await(0);

            if (pendingResponses != null) {
              // A reply that arrives before the previous one was taken ends the thread through the
              // catch below and is reported as readError.
              throw new IllegalStateException(
                      "Old responses weren't acquired!!! responses.size() = "
                              + pendingResponses.size());
            }
            pendingResponses = responseBuffer.takeSnapshot();
            if (listener != null) {
              // The listener runs on this read thread while updateLock is held.
              listener.onResponsesAvailable();
            }
          }
        }
      } catch (Exception e) {
        // Any exception, including a socket read timeout or an interrupt, ends the loop; a new
        // thread is created only by the next connect.
        readError = e;
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean connect() throws ConnectionException {
    IOException error = null;

    // A live socket must be dropped with disconnect before connecting again.
    if (socket != null)
      throw new IllegalStateException();

    try {
      session = params.createMarshaller();
      String h = host;
      int p = port;

      Socket newSocket = new Socket();
      InetSocketAddress addr = new InetSocketAddress(h, p);
      // Fails with an IOException if the TCP connect takes longer than 2000 ms.
      newSocket.connect(addr, 2000);

      String encryption = session.getParams().getEncryptionSpec();
      // When the encryption spec is TLS, the connected socket is wrapped; autoClose true means
      // closing the wrapper also closes the plain socket.
      if ("TLS".equals(encryption)) {
        SocketFactory factory = SSLSocketFactory.getDefault();
        SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) factory).createSocket(newSocket, host, port, true);
        ssl.setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});

        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        SSLSession sslsession = ssl.getSession();
        // getSession runs the handshake, then the platform default verifier checks the certificate
        // against the configured host; a mismatch is thrown as SSLHandshakeException, an
        // IOException, and handled by the catch below.
        if (!hv.verify(h, sslsession))
          throw new SSLHandshakeException("Expected " + h + ", found " + sslsession.getPeerPrincipal());
        newSocket = ssl;
      }
      socket = newSocket;
      // A read that stalls for 35 seconds throws, which ends the read thread and shows up as
      // readError.
      socket.setSoTimeout(35000);
      // The listener receives the local IP address as its state value.
      stateListener.notifyConnectionState(socket.getLocalAddress().getHostAddress());
      writer = new BundleOutputStream(socket.getOutputStream());
      inputReader = new BundleInputStream(socket.getInputStream());
      MarshallerParams sessionParams = session.getParams();
      // The codec parameters go out as the first bundle, before any request.
      ParamsWriter.writeParams(writer, sessionParams);
      writer.flushBundle();

      // Clearing the slot and signalling updateLock lets the new read thread publish its first
      // reply without waiting for a readResponses call.
      pendingResponses = null;
      updateLock.signal();
      readThread = new ReadThread();
      readThread.start();
    } catch (IOException e) {
      error = e;
      Log.e("DXM-MOBTR", "IOException  caught [" + host + ":" + port + "]", error);
      // fall through
    }
    if (error != null) {
      // disconnect closes whatever socket was already assigned and interrupts any thread before
      // the failure is rethrown.
      disconnect();
      throw new ConnectionException("Connection failed", error);
    }
    readError = null;
    return true;
  }

  @Override
  public synchronized void disconnect() {
    try {
      if (socket != null) {
        socket.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    socket = null;
    readError = null;
    session = null;
    if (readThread != null) {
      readThread.interrupt();
      readThread = null;
    }
  }

  @Override
  public void createExchange() throws ConnectionException {
    // the socket stays open between exchanges, so only check that it is up
    if (socket == null || session == null || readThread == null ) {
      throw new ConnectionException("Not connected");
    }
  }

  @Override
  public void sendRequests(ElementSequence buffer) throws ConnectionException {
    if (buffer.size() == 0 && awaitingResponses)
      return; // do not send empty connection packets when already awaiting responses
    try {
      awaitingResponses = true;
      session.write(buffer, writer);
      writer.flushBundle();

      // Each flushed bundle signals the read thread to read one reply.
      readLock.signal();
    } catch (Exception e) {
      // Any failure, not only I/O, drops the whole connection, so the caller must connect again.
      disconnect();
      throw new ConnectionException("Failed to send requests", e);
    }
  }

  @Override
  public ElementSequence readResponses() throws ConnectionException {
    if (readError != null) {
      throw new ConnectionException("Cannot read responses", readError);
    }

    ElementSequence responses = null;
    synchronized (updateLock) {
      responses = pendingResponses;
      if (responses != null) {
        pendingResponses = null;
        awaitingResponses = false;
      }
      // Signalled even when nothing was taken, which lets the read thread publish a reply it is
      // holding.
      updateLock.signal();
    }

    return responses;
  }

  @Override
  public void closeExchange() {
  }

  @Override
  public void setListener(ResponseListener l) {
    this.listener = l;
  }
}
