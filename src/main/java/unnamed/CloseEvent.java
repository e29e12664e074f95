/*
 * Event that carries only its source and hands itself to a Visitor through accept.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CloseEvent extends Event {

    public CloseEvent(@NonNull Object source) {
        super(source);
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        return visitor.visit(this);
    }

}
