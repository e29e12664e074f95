package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a list diff: the positions it touches and the items that go with them, in the same
 * order.
 */
public class DiffResult {
    public final List positions = new ArrayList();
    public final List items = new ArrayList();
}
