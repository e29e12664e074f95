package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;

public class OrderEditorProvider extends BaseItem {

    public static OrderEditorProvider get(RequestContext context) {
        return get(context, "OrderEditor");
    }

    /**
     * Returns the provider registered under name, creating and registering one on first use so
     * later calls with the same context share it.
     */
    public static OrderEditorProvider get(RequestContext context,
                                          String name) {
        OrderEditorProvider provider = (OrderEditorProvider) context.find(name);
        if (provider == null) {
            provider = new OrderEditorProvider(name);
            context.register(provider);
        }
        return provider;
    }

    public OrderEditorProvider(String name) {
        this(name, new OrderEditorResponse());
    }

    protected OrderEditorProvider(String name, UpdateResponse body) {
        super(name, body);
    }

    /**
     * The cast holds only if createRequest yields an OrderEditorRequest for this response type.
     */
    public OrderEditorRequest getRequest() {
        return (OrderEditorRequest) createRequest();
    }

}
