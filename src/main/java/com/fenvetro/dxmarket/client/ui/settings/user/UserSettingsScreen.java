/*
 * Runs the user settings screen. On show it starts the loading indicator, submits the
 * UserInfoCache model and builds one SettingsViewHolder. When that holder posts a
 * UserSettingsEvent, handle passes it to commandHandler. The handler builds an address request
 * holding only the non-null city, address and TTL, then starts it. When the request's data
 * changes, dataListener refreshes the session controller. Events the handler does not take go on
 * to super.handle.
 */
package com.fenvetro.dxmarket.client.ui.settings.user;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.util.LiveObjectListener;

import unnamed.LiveObject;
import unnamed.AddressRequestBuilder;
import unnamed.AppResources;
import unnamed.BaseVisitor;
import unnamed.ConnectionHelper;
import unnamed.DetailsController;
import unnamed.LiveObjectStateListener;
import unnamed.UserInfoCache;
import unnamed.Visitable;
import unnamed.Visitor;

public class UserSettingsScreen extends DetailsController {

    private final Visitor commandHandler = new BaseVisitor() {
        @Override
        public boolean visit(UserSettingsEvent event) {
            // dataListener is declared below, but it is only read when visit runs, after every
            // field has been set.
            AddressRequestBuilder addressRequestBuilder = new AddressRequestBuilder(new ConnectionHelper(getContext()), dataListener);
            if (event.getCity() != null) {
                addressRequestBuilder.city(event.getCity());
            }
            if (event.getAddress() != null) {
                addressRequestBuilder.address(event.getAddress());
            }
            if (event.getSessionTtl() != null) {
                addressRequestBuilder.sessionTtl(event.getSessionTtl());
            }
            addressRequestBuilder.build().start();
            // Returning true marks the event as consumed, so handle does not pass it to
            // super.handle.
            return true;
        }
    };
    private LiveObjectStateListener dataListener = new LiveObjectListener() {
        @Override
        public void dataChanged(LiveObject liveObject) {
            // A successful settings change triggers a session refresh rather than a reload of this
            // screen's model.
            getApplication().getSessionController().refresh();
        }
    };
    private LoadingPresenter presenter = new LoadingPresenter(getContext(), this);

    public UserSettingsScreen(Context context) {
        super(context);
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return getViewModel();
    }

    @Override
    public boolean handle(Visitable event) {
        // The || short-circuits, so the superclass only sees events that commandHandler does not
        // accept.
        return event.accept(commandHandler) || super.handle(event);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Starts the loading indicator before submit, so it is already shown when the user info
        // request goes out.
        startLoading();
        getViewModel().submit();

    }

    @Override
    protected GenericViewHolder[] createComponents(View parent) {
        return new GenericViewHolder[]{
                new SettingsViewHolder(getContext(), parent, this)
        };
    }

    /**
     * Asks the service locator for the cache on each call. The same call supplies both the primary
     * model and the submit in onShow.
     */
    protected UserInfoCache getViewModel() {
        return UserInfoCache.getInstance(getApplication().getServiceLocator());
    }

    @Override
    protected int getLayoutId() {
        return AppResources.R_layout.user_settings;
    }

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return presenter;
    }
}
