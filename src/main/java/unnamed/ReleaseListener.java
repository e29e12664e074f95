/*
 * Forwards each numeric value change to the host renderer as an update of the target quote; text
 * changes are ignored.
 */
package unnamed;

public class ReleaseListener implements ValueListener {
    private final Order host;
    private final BaseQuote target;

    public ReleaseListener(Order host, BaseQuote target) {
        this.host = host;
        this.target = target;
    }

    @Override // unnamed.ValueListener
    public void onValueChanged(long value) {
        host.getRenderer().added(target);
    }

    @Override // unnamed.ValueListener
    public void onTextChanged(String text) {
    }
}
