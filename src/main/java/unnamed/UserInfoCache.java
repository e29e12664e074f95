/*
 * Registers one UserInfoCache per name in a RequestContext, with getInstance and of both using the
 * name UserInfo, and submits requests whose placeholder alternates against the latest record.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

public class UserInfoCache extends ConditionalItem {

    public static UserInfoCache getInstance(RequestContext context) {
        return get(context, "UserInfo");
    }

    public static UserInfoCache of(RequestContext context) {
        return getInstance(context);
    }

    public static UserInfoCache get(RequestContext context,
                                          String name) {
        UserInfoCache cache = (UserInfoCache) context.getSubscription(name);
        if (cache == null) {
            cache = new UserInfoCache(name);
            context.register(cache);
        }
        return cache;
    }

    protected UserInfoCache(String name) {
        super(name, new UserInfoResponse());
    }

    /**
     * Reads the placeholder from the current record's update: a gives b and any other value gives
     * a, so each submit sends the opposite of what the record holds.
     */
    @Override
    public synchronized ChangeRequest copyVersion() {
        UserInfoRequest request = (UserInfoRequest) super.copyVersion();
        // alternates the placeholder value between "a" and "b"
        request.setDummy(((UserInfoRequest) getRecord().getUpdate())
                .getDummy().equals("a") ? "b" : "a");
        return request;
    }

    public void submit() {
        setVersion(copyVersion());
    }

    public UserInfoResponse getRequest() {
        return (UserInfoResponse) getRecord();
    }

}
