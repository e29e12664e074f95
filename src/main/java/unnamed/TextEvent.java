/*
 * Event holding one non-null text string set at construction and passed to a Visitor through
 * accept.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextEvent extends Event {

    private final String text;

    public TextEvent(@NonNull Object source, @NonNull String text) {
        super(source);
        this.text = text;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        return visitor.visit(this);
    }

    @NonNull
    public String getText() {
        return text;
    }

}
