/*
 * Registers one QuotesCacheProvider per name in a RequestContext, the create(context) overload
 * using the name QuotesCache, and builds on ConditionalItem rather than BaseItem.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class QuotesCacheProvider extends ConditionalItem {

    public static QuotesCacheProvider create(RequestContext context) {
        return create(context, "QuotesCache");
    }

    public static QuotesCacheProvider create(RequestContext context,
                                          String name) {
        QuotesCacheProvider provider = (QuotesCacheProvider) context.getSubscription(name);
        if (provider == null) {
            provider = new QuotesCacheProvider(name);
            context.register(provider);
        }
        return provider;
    }

    private QuotesCacheProvider(String name) {
        super(name, new QuotesCacheResponse());
    }

    /**
     * Each copy carries the same fixed string, unlike UserInfoCache, which alternates it.
     */
    @Override
    public ChangeRequest copyVersion() {
        QuotesCacheRequest request = (QuotesCacheRequest) super.copyVersion();
        // placeholder value for the request's string parameter
        request.setDummy("a");
        return request;
    }
}
