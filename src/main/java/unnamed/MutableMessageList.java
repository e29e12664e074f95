package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A message list that requests are collected into before they are sent.
 */
public class MutableMessageList implements MessageList {

    private final List<Object> messages = new ArrayList<>();

    public void add(Object message) {
        messages.add(message);
    }

    @Override
    public int size() {
        return messages.size();
    }

    @Override
    public Object getMessage(int index) {
        return messages.get(index);
    }
}
