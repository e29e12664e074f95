/*
 * Title and content are each set once in the constructor and never change; the source goes to
 * BaseEvent unchanged, and this class declares no accept of its own.
 */
package unnamed;

/**
 * Asks the screen to show a popup with this title and text; the subclass picks the visitor
 * method, and so the kind of dialog.
 */
public abstract class DialogEvent extends BaseEvent {

    private final String title;
    private final String content;

    public DialogEvent(Object source, String title, String content) {
        super(source);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
