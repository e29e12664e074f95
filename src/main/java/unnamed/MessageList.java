package unnamed;

/**
 * The protocol messages of one exchange with the server, in order.
 */
public interface MessageList {

    int size();

    Object getMessage(int index);
}
