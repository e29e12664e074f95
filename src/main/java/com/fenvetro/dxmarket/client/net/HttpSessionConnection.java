/*
 * Provides a session-based HTTP transport. connect performs a one-time handshake that sends the
 * codec settings as query parameters and receives a relative session path. Every later round trip
 * is a separate HttpExchange POSTed to that session URL. The session URL doubles as the connected
 * flag, and the Marshaller created at connect is shared by all exchanges until disconnect clears
 * both. Each round trip needs createExchange before sendRequests and readResponses, and
 * closeExchange afterward; only one exchange is held at a time.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.squareup.okhttp.HttpUrl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

import unnamed.Connection;
import unnamed.ConnectionException;
import unnamed.ConnectionStatus;
import unnamed.ElementSequence;
import unnamed.ResponseListener;

public class HttpSessionConnection implements Connection {
  private URL sessionUrl;
  private Marshaller protocol;
  private HttpExchange exchange = null;
  private final ConnectionParams params;
  private ConnectionStateListener stateListener;

  public HttpSessionConnection(ConnectionParams params, ConnectionStateListener stateListener){
    this.params = params;
    this.stateListener = stateListener;
  }

  @Override
  public boolean isConnected() {
    // Connected means only that a handshake succeeded; no network connection is held between
    // exchanges.
    return sessionUrl != null;
  }

  @Override
  public boolean connect() throws ConnectionException {
    // Repeated calls after a successful handshake return true without contacting the server again.
    if (sessionUrl == null) {
      this.protocol = params.createMarshaller();
      // This local params shadows the field, which is why the URL below is read through
      // this.params.
      MarshallerParams params = this.protocol.getParams();

      HttpURLConnection httpURL = null;
      try {
        // Serialization, encryption and key come from the fresh Marshaller's params, so the server
        // learns the codec settings the client will use for every exchange.
        HttpUrl httpUrl = HttpUrl.parse(this.params.getUrl()).newBuilder()
                .addEncodedQueryParameter("serialization", params.getSerializationSpec())
                .addEncodedQueryParameter("encryption", params.getEncryptionSpec())
                .addEncodedQueryParameter("key", params.getKey())
                .build();

        Log.i("DXM-MOBTR", "Establishing session to " + this.params.getUrl());
        HttpURLConnection conn = (HttpURLConnection) httpUrl.url().openConnection();
        httpURL = conn;
        // No request method is set, so the handshake uses HttpURLConnection's default GET.
        httpURL.connect();

        int resCode = httpURL.getResponseCode();
        if (resCode != HttpURLConnection.HTTP_OK)
          throw new IOException(resCode + " : " + httpURL.getResponseMessage());

        // The listener hears about the connection only after a 200 status.
        stateListener.notifyConnectionState(ConnectionStatus.DEFAULT.getValue());

        // The response body is read as a Java properties file, whose relativeURI entry gives the
        // session path.
        Properties p = new Properties();
        BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpURL.getInputStream()));
        BufferedReader r = bufferedreader;
        p.load(r);
        bufferedreader.close();

        // Scheme, host and port are kept, so the session URL resolves against the port in the
        // handshake URL.
        sessionUrl = new HttpUrl.Builder().scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port()).build()
                .resolve(p.getProperty("relativeURI")).url();
        Log.i("DXM-MOBTR", "Session is established with " + sessionUrl);
      } catch (IOException e) {
        throw new ConnectionException("Connection failed", e);
      } finally {
        // The handshake connection is disconnected whether or not the handshake succeeded;
        // exchanges open their own connections.
        if (httpURL != null)
          httpURL.disconnect();
      }
    }
    return sessionUrl != null;
  }

  @Override
  public void disconnect() {
    // Only local state is cleared; no request tells the server the session has ended.
    sessionUrl = null;
    protocol = null;
  }

  @Override
  public void createExchange() throws ConnectionException {
    if (protocol == null)
      throw new ConnectionException("Not connected");

    // Requires a prior connect; the new exchange reuses the session's Marshaller.
    exchange = new HttpExchange(sessionUrl, protocol);
  }

  @Override
  public void closeExchange() {
    if (exchange != null) {
      // Nulling the reference makes later sendRequests or readResponses calls throw
      // IllegalStateException until the next createExchange.
      exchange.close();
      exchange = null;
    }
  }

  @Override
  public void sendRequests(ElementSequence requests) throws ConnectionException {
    if (exchange == null)
      throw new IllegalStateException("you have no negotiation created");
    exchange.sendRequests(requests);
  }

  @Override
  public ElementSequence readResponses() throws ConnectionException {
    if (exchange == null)
      throw new IllegalStateException("You have no negotiation created");
    return exchange.readResponses();
  }

  @Override
  public void setListener(ResponseListener l) {

  }
}
