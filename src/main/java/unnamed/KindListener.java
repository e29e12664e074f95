package unnamed;

/**
 * Reports value and text changes of a size or volume field as one change of its controller, as
 * the editor listener has no separate size or volume event.
 */
public class KindListener implements ValueListener {
    private final SessionController owner;
    private final SlotKind kind;

    public KindListener(SessionController owner, SlotKind kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // unnamed.ValueListener
    public void onValueChanged(long value) {
        // A NONE kind produces no notification.
        if (SlotKind.PRIMARY.equals(kind)) {
            owner.getHost().getRenderer().added(owner);
        } else if (SlotKind.SECONDARY.equals(kind)) {
            owner.getHost().getRenderer().added(owner);
        }
    }

    @Override // unnamed.ValueListener
    public void onTextChanged(String text) {
        if (SlotKind.PRIMARY.equals(kind)) {
            owner.getHost().getRenderer().added(owner);
        } else if (SlotKind.SECONDARY.equals(kind)) {
            owner.getHost().getRenderer().added(owner);
        }
    }
}
