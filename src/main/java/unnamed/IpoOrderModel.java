package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * In ChartModel3, setRange and setKind replace the item container returned by getItems.
 */
public interface IpoOrderModel {
    public boolean addListener(ChartStateListener listener);

    public void removeListener(ChartStateListener listener);

    public IpoOrder getItems();

    public SettingsState getSettings();

    public void setRange(Instrument2 range);

    public Instrument2 getRange();

    public ElementList getData();

    public void setKind(IPOBidTypeEnum kind);

    public IPOBidTypeEnum getKind();
}
