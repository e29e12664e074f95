/*
 * One signal with no arguments; the responses are not passed along.
 */
package unnamed;

/**
 * Told by a connection when a batch of responses is ready to be read.
 */
public interface ResponseListener {

    void onResponsesAvailable();
}
