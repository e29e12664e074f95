package unnamed;

/**
 * Shared message lists.
 */
public final class MessageLists {

    /**
     * The list sent when no object has a request; an empty exchange serves as a heartbeat.
     */
    public static final MessageList EMPTY = new MessageList() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public Object getMessage(int index) {
            throw new IndexOutOfBoundsException("Empty message list, index " + index);
        }
    };

    private MessageLists() {
    }
}
