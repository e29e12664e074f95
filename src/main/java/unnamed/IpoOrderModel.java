/*
 * Contract of the order editor: the current IpoOrder and its SettingsState, the chosen instrument
 * and bid type, the bid types offered, and registration of ChartStateListener callbacks.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * In IpoOrderEditorModel, setInstrument and setBidType replace the order returned by getOrder.
 */
public interface IpoOrderModel {
    public boolean addListener(ChartStateListener listener);

    public void removeListener(ChartStateListener listener);

    public IpoOrder getOrder();

    public SettingsState getSettings();

    public void setInstrument(Instrument2 range);

    public Instrument2 getInstrument();

    public ElementList getBidTypes();

    public void setBidType(IPOBidTypeEnum kind);

    public IPOBidTypeEnum getBidType();
}
