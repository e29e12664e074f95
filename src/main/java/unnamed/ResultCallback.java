/*
 * Receives the studies list once ResultCollector delivers it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public interface ResultCallback {
    public void onResult(ElementList value);
}
