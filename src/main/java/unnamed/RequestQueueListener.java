package unnamed;

/**
 * Told when a request is queued for the server, so it can be sent without waiting for the next
 * poll.
 */
public interface RequestQueueListener {

    void onRequestQueued();
}
