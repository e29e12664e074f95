/*
 * Performs one POST round trip over HttpURLConnection. The constructor prepares the request,
 * sendRequests marshals a batch of elements into the body, and readResponses checks the status and
 * unmarshals the reply. The calls must come in that order, because readResponses closes the
 * request stream first and then needs the response. Both Marshaller calls use the instance passed
 * in, and each I/O failure is rethrown as ConnectionException after the connection is dropped.
 * close releases whichever stream is still open and drops the connection reference, after which
 * the exchange cannot be used again.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.Marshaller;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ArrayFilterList;
import unnamed.ConnectionException;
import unnamed.ElementSequence;

public class HttpExchange {
  private final Marshaller protocol;
  private HttpURLConnection connection;
  private InputStream inputStream;
  private OutputStream outputStream;

  private HttpURLConnection openConnection(URL url) throws IOException {
    return (HttpURLConnection)url.openConnection();
  }

  /**
   * Only configures the request; opening a URLConnection does not contact the server, which
   * happens when a stream is first requested. On failure close finds both streams still null and
   * only clears the connection.
   */
  public HttpExchange(URL url, Marshaller protocol) throws ConnectionException {
    try {
      this.protocol = protocol;
      connection = openConnection(url);
      connection.setRequestMethod("POST");
      connection.setUseCaches(false);
    } catch(IOException e) {
      close();
      throw new ConnectionException("Failed to establish connection to " + url, e);
    }
  }

  /**
   * Close failures are logged, not thrown, and the field is nulled in every case, so a second call
   * does nothing.
   */
  private void closeInputStream() {
    if (inputStream != null) {
      try {
        inputStream.close();
      } catch(IOException e) {
        Log.w("DXM-MOBTR", "Failed to close input stream.", e);
      } finally {
        inputStream = null;
      }
    }
  }

  private void closeOutputStream() {
    if (outputStream != null) {
      try {
        outputStream.close();
      } catch(IOException e) {
        Log.w("DXM-MOBTR", "Failed to close outputstream.", e);
      } finally {
        outputStream = null;
      }
    }
  }

  public void close() {
    closeInputStream();
    closeOutputStream();
    connection = null;
  }

  public ElementSequence readResponses() throws ConnectionException {
    ArrayFilterList responses;
    try {
      closeOutputStream();
      // Closing the output stream above finishes the request body; getResponseCode then blocks for
      // the status line.
      int responseCode = connection.getResponseCode();
      String responseMessage = connection.getResponseMessage();
      // A 4xx or 5xx status reads the whole error body line by line into the exception message, so
      // the server's text reaches the caller inside the ConnectionException.
      if (responseCode >= 400) {
        StringBuffer txt = new StringBuffer();
        BufferedReader er = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        while(true) {
          String s = er.readLine();
          if (s == null)
            break;
          txt.append(s);
          txt.append('\n');
        }
        throw new IOException(responseCode + "  " + responseMessage +
                "\nserver stacktrace follows: \n>====================\n" + txt.toString() + "<======================");
      }
      // Any other status besides 200, such as 204 or a 3xx, is also treated as a failure.
      if (responseCode != HttpURLConnection.HTTP_OK)
        throw new IOException("Unexpected reply from server: " + responseCode + " " + responseMessage);
      inputStream = connection.getInputStream();
      // read responses
      responses = new ArrayFilterList(10);
      protocol.read(responses, inputStream);
    } catch (IOException e) {
      // Nulling the field makes the finally block skip closing the stream; disconnect releases the
      // connection instead.
      inputStream = null;
      connection.disconnect();
      throw new ConnectionException("Failed to read responses", e);
    } finally {
      closeInputStream();
    }
    return responses;
  }

  public void sendRequests(ElementSequence requests) throws ConnectionException {
    try {
      // configure outgoing stream
      connection.setRequestProperty("Content-Type", "application/octet-stream");
      // setDoOutput must come before getOutputStream, or HttpURLConnection refuses to hand out a
      // stream for the body.
      connection.setDoOutput(true);
      outputStream = connection.getOutputStream();
      // send requests
      protocol.write(requests, outputStream);
    } catch (IOException e) {
      // As in readResponses, the stream is nulled so the finally block does not close it after
      // disconnect.
      outputStream = null;
      connection.disconnect();
      throw new ConnectionException("Failed to send requests", e);
    } finally {
      closeOutputStream();
    }
  }
}
