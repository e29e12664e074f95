package unnamed;

import androidx.annotation.NonNull;

/**
 * Event carrying one alert to a visitor.
 */
public class OrderEvent extends Event {

    private final Alert order;

    public OrderEvent(Object source, Alert order) {
        super(source);
        this.order = order;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        return visitor.visit(this);
    }

    public Alert getOrder() {
        return order;
    }

}
