/*
 * Declares the sink that ChartPresenter fills with appended event ranges and clears on disconnect.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public interface DataView {

    long getStartTime();

    void appendData(ElementList source, int start, long lastEventTime);

    void clear();
}
