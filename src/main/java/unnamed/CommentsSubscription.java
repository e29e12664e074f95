/*
 * Keeps one instance per name in a RequestContext and carries the symbol that copyVersion writes
 * into each CommentsRequest built by the TokenSubscription base.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Comments stream of one symbol; the symbol goes into every request next to the token fields.
 */
public class CommentsSubscription extends TokenSubscription {

    /**
     * Finds or creates and registers the instance for name, so repeated calls share it.
     */
    public static CommentsSubscription get(RequestContext context, String name) {
        CommentsSubscription comments = (CommentsSubscription) context.getSubscription(name);
        if (comments == null) {
            comments = new CommentsSubscription(name);
            context.register(comments);
        }
        return comments;
    }

    /**
     * setSymbol turns null into empty, so copyVersion always writes a non-null symbol.
     */
    private String symbol = "";

    private CommentsSubscription(String name) {
        super(name, new CommentsResponse());
    }

    @Override
    public ChangeRequest copyVersion() {
        // The cast requires the base class to produce a CommentsRequest, or ClassCastException is
        // thrown.
        CommentsRequest request = (CommentsRequest) super.copyVersion();
        request.setSymbol(symbol);
        return request;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
    }
}
