/*
 * Turns a list of Indicator objects into an ElementList of their study descriptions, in list
 * order; IndicatorParams passes it only the enabled indicators.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.List;

public class IndicatorDataList {

    private final List items;

    IndicatorDataList(List indicatorRecordList) {
        items = indicatorRecordList;
    }

    public ElementList toDataList() {
        ElementList out = new ElementList();
        for (int i = 0; i < items.size(); i++) {
            // Every element must be an Indicator, or the cast throws ClassCastException.
            out.add(((Indicator) items.get(i)).getStudyDesc());
        }
        return out;
    }
}
