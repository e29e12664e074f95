/*
 * Holds the order settings behind the editor: the allowed payment types and users, the chosen one
 * of each, and the metrics mode. applySettings replaces both lists from a DTO, keeps or resets
 * each choice through AdSelector, and notifies listeners. toSettings turns the choices into an
 * OrderParams. A choice is accepted only if it is in the current list.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class SettingsStore implements SettingsState {
    private final IpoOrderEditorModel owner;
    private final ArrayFilterList listeners = new ArrayFilterList();
    private ElementList xValues = ElementList.EMPTY_LIST;
    private ElementList yValues = ElementList.EMPTY_LIST;
    private PaymentType xScale = PaymentType.UNDEFINED;
    private User yScale = User.INSTANCE;
    private OrderMetrics mode = OrderMetrics.DEFAULT;

    public SettingsStore(IpoOrderEditorModel owner) {
        this.owner = owner;
    }

    public boolean addListener(SettingsListener l) {
        if (this.listeners.contains(l)) {
            return false;
        }
        this.listeners.add(l);
        return true;
    }

    public void removeListener(SettingsListener l) {
        this.listeners.remove(l);
    }

    public void applySettings(OrderValidationDetails3 dto) {
        this.xValues = dto.getPaymentTypes();
        PaymentType currentSelectedXScale = this.xScale;
        // The first entry is the fallback, or UNDEFINED when the list is empty.
        PaymentType defaultXScale = !this.xValues.isEmpty() ? (PaymentType) this.xValues.get(0) : PaymentType.UNDEFINED;

        // onXScaleChanged fires whenever setXScale accepts, even for the same value. If the choice
        // is not in the new list, nothing fires and the old xScale stays.
        if (this.setXScale((PaymentType) AdSelector.selectAd(this.xValues, currentSelectedXScale, defaultXScale))) {
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((SettingsListener) this.listeners.get(i)).onXScaleChanged(this);
            }
        }
        // Same pattern as the x scale, but an accepted y scale does not push the view.
        this.yValues = dto.getUsers();
        User currentSelectedYScale = this.yScale;
        User defaultYScale = !this.yValues.isEmpty() ? (User) this.yValues.get(0) : User.INSTANCE;
        if (this.setYScale((User) AdSelector.selectAd(this.yValues, currentSelectedYScale, defaultYScale))) {
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((SettingsListener) this.listeners.get(i)).onYScaleChanged(this);
            }
        }
        // Compared with equals, so onModeChanged fires only when the mode really differs.
        if (!this.mode.equals(dto.getMetrics())) {
            this.mode = dto.getMetrics();
            for (int i = 0; i < this.listeners.size(); ++i) {
                ((SettingsListener) this.listeners.get(i)).onModeChanged(this);
            }
        }
    }

    @Override
    public PaymentType getXScale() {
        return this.xScale;
    }

    @Override
    public boolean setXScale(PaymentType ret) {
        if (this.xValues.contains(ret)) {
            this.xScale = ret;
            // The view is pushed on every accepted set, including a repeat of the same scale.
            this.owner.pushView();
            return true;
        }
        return false;
    }

    @Override
    public User getYScale() {
        return this.yScale;
    }

    @Override
    public boolean setYScale(User yScale) {
        if (this.yValues.contains(yScale)) {
            this.yScale = yScale;
            return true;
        }
        return false;
    }

    @Override
    public ElementList getXs() {
        return this.xValues;
    }

    @Override
    public ElementList getYs() {
        return this.yValues;
    }

    @Override
    public OrderMetrics getMode() {
        return this.mode;
    }

    public OrderParams toSettings() {
        OrderParams message = new OrderParams();
        message.setPaymentType(this.getXScale());
        // Only the user's id is sent, and the mode is not included.
        message.setUserId(this.yScale.getId());
        return message;
    }
}
