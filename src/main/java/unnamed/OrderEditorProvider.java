/*
 * Registers one OrderEditorProvider per name in a RequestContext and gives callers copies of its
 * current request to edit.
 */
package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;

public class OrderEditorProvider extends BaseItem {

    /**
     * Same as get(context, "OrderEditor"), so every caller of this overload shares one instance
     * per context.
     */
    public static OrderEditorProvider get(RequestContext context) {
        return get(context, "OrderEditor");
    }

    public static OrderEditorProvider get(RequestContext context,
                                          String name) {
        OrderEditorProvider provider = (OrderEditorProvider) context.getSubscription(name);
        if (provider == null) {
            provider = new OrderEditorProvider(name);
            context.register(provider);
        }
        return provider;
    }

    public OrderEditorProvider(String name) {
        this(name, new OrderEditorResponse());
    }

    /**
     * Lets subclasses start from any UpdateResponse body instead of an OrderEditorResponse.
     */
    protected OrderEditorProvider(String name, UpdateResponse body) {
        super(name, body);
    }

    /**
     * A copy of the current request, to be changed and set back with setVersion.
     */
    public OrderEditorRequest getRequest() {
        return (OrderEditorRequest) copyVersion();
    }

}
