/*
 * Builds a push token update. The constructor wraps the setting once with the PUSH_TOKEN tag.
 * createSubscription fetches the list subscription by name. createVersion copies that
 * subscription's current version and adds the stored wrapper to it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObject;

/**
 * Request builder that attaches a single user setting to the created request.
 */
public class UpdatePushTokenRequest extends AbstractQueryBuilder {
    /**
     * Filled once in the constructor and not changed elsewhere here, so every request built from
     * this builder gets the same wrapper object.
     */
    private final ArrayFilterList settingWrappers;


    public UpdatePushTokenRequest(ServiceContext serviceContext,
                                  LiveObjectStateListener stateListener,
                                  UserSetting setting) {
        // The public constructor always tags the setting as PUSH_TOKEN.
        this(serviceContext, stateListener, UserSettingsEnum.PUSH_TOKEN, setting);
    }

    private UpdatePushTokenRequest(ServiceContext serviceContext,
                                   LiveObjectStateListener stateListener,
                                   UserSettingsEnum settingsEnum,
                                   TransferObject data) {
        super(serviceContext, stateListener);

        // The setting travels inside the wrapper as TransferObject data, next to its tag.
        UserSettingWrapper wrapper = new UserSettingWrapper();
        wrapper.setUserSettingsEnum(settingsEnum);
        wrapper.setData(data);

        // Capacity 1 matches the single wrapper added below.
        this.settingWrappers = new ArrayFilterList(1);
        this.settingWrappers.add(wrapper);
    }

    @Override
    protected LiveObject createSubscription(String name, RequestContext requestContext) {
        // The name and request context pass straight through; which subscription comes back is up
        // to ListSubscription.
        return ListSubscription.get(name, requestContext);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject accountViewModel) {
        // The cast assumes createSubscription's subscription yields an UpdateUserSettingsRequest; any
        // other request type throws ClassCastException here.
        UpdateUserSettingsRequest request = (UpdateUserSettingsRequest) accountViewModel.copyVersion();

        // Settings are added in list order; the constructor always stores exactly one wrapper, so
        // one setting is attached per request.
        for (int i = 0; i < settingWrappers.size(); i++) {
            request.addSetting((UserSettingWrapper) settingWrappers.get(i));
        }

        return request;
    }

}
