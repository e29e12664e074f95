package unnamed;

/**
 * Forwards any value change of the target as a change notification on the host; text changes are
 * ignored.
 */
public class ReleaseListener implements ValueListener {
    private final Order host;
    private final ValueSource target;

    public ReleaseListener(Order host, ValueSource target) {
        this.host = host;
        this.target = target;
    }

    @Override // unnamed.ValueListener
    public void onValueChanged(long value) {
        host.getNotifier().onValueSourceChanged(target);
    }

    @Override // unnamed.ValueListener
    public void onTextChanged(String text) {
    }
}
