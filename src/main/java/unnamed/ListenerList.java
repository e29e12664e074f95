/*
 * Keeps listeners in an array that is replaced, never edited, on each change: addListener and
 * removeListener are synchronized and build a new array, while notifyListeners reads the current
 * array without locking. A notification in progress therefore runs over the array as it was when
 * it started. Null listeners are rejected, and a listener equal to one already present is not
 * added twice.
 */
package unnamed;

// Хранит массив слушателей и позволяет добавлять,
// удалять и оповещать их о событиях.
public class ListenerList {
    private EventReceiver[] listeners = new EventReceiver[0];

    public int size() {
        return listeners.length;
    }

    public synchronized void addListener(EventReceiver l) {
        if (l == null) {
            throw new NullPointerException("Listener is null");
        }
        if (indexOf(l, listeners) == -1) {
            EventReceiver[] new_array = new EventReceiver[listeners.length + 1];
            System.arraycopy(listeners, 0, new_array, 0, listeners.length);
            new_array[listeners.length] = l;
            listeners = new_array;
        }
    }

    public synchronized boolean removeListener(EventReceiver l) {
        if (l == null) {
            throw new NullPointerException("Listener is null");
        }
        int index = indexOf(l, listeners);
        if (index != -1) {
            listeners = removeAt(index, listeners);
            return true;
        } else {
            return false;
        }
    }

    public void notifyListeners(Object event) {
        EventReceiver[] lstns = listeners;
        for (int i = 0; i < lstns.length; i++)
            lstns[i].onEvent(event);
    }


    // Private Methods
    private static int indexOf(EventReceiver object, EventReceiver[] array) {
        int index = -1;
        for (int i = 0; i < array.length && index == -1; i++)
            if (array[i].equals(object))
                index = i;
        return index;
    }

    private static EventReceiver[] removeAt(int i, EventReceiver[] array) {
        if (i >= array.length)
            throw new ArrayIndexOutOfBoundsException(i + " >= " + array.length);
        if (i < 0)
            throw new ArrayIndexOutOfBoundsException(i);

        if (i >= 0) {
            EventReceiver[] new_array = new EventReceiver[array.length - 1];
            // Example: removing index 1 from three entries copies entry 0, then entry 2 into index
            // 1 of a two-entry array.
            System.arraycopy(array, 0, new_array, 0, i);
            if (i < array.length - 1)
                System.arraycopy(array, i + 1, new_array, i, array.length - i - 1);
            return new_array;
        }

        return array;
    }
}
