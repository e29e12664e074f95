/*
 * Builds an instrument search request from the current text and an optional instrument-type list,
 * and submits it through the host whenever either one changes. setData replays the stored text, so
 * changing the type list resubmits the same search.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class LabelPresenter implements LabelListener {
    private final BuilderHost host;
    private final StyleProvider styleSource;
    private String text;
    private ElementList data;


    public LabelPresenter(BuilderHost host, StyleProvider styleSource) {
        this.host = host;
        this.styleSource = styleSource;
    }


    @Override
    public void setText(String text) {
        // Null becomes the empty string, so the substring is never null, even when setData replays
        // it before any text was set.
        this.text = text == null ? "" : text;
        InstrumentsRequestTO instrumentsRequest = this.host.newRequest();
        instrumentsRequest.setSubstring(this.text);
        instrumentsRequest.setSearchContext(this.styleSource.getStyle());
        instrumentsRequest.setInstrumentCriteria(this.createAttributes());
        this.host.submit(instrumentsRequest);
    }

    @Override
    public void setData(ElementList data) {
        this.data = data;
        this.setText(this.text);
    }

    private InstrumentCriteria createAttributes() {
        InstrumentCriteria result = new InstrumentCriteria();
        // A null list leaves the instrument types unset on the criteria.
        ElementList data = this.data;
        if (data != null) {
            result.setInstrumentTypes(data);
        }
        return result;
    }
}
