/*
 * Hosts a controller for the complete-registration screen that binds one view holder to the
 * registration layout and supplies the title, analytics screen and tag. When the screen is shown,
 * the controller starts its loading indicator and submits the shared user-info cache. A
 * SendRegistrationEvent reaching the controller starts an address request built from the event's
 * address and city. When that request reports changed data, the controller posts a back-navigation
 * event. Events the navigation handler does not consume fall through to the superclass handler.
 */
package com.fenvetro.dxmarket.client.ui.complete.registration;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;

import unnamed.AbstractVisitor;
import unnamed.LiveObject;
import unnamed.AddressRequestBuilder;
import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.AppDetailsController;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.ConnectionHelper;
import unnamed.BackNavigationEvent;
import unnamed.ScreenIdentifier;
import unnamed.LiveObjectStateListener;
import unnamed.UserInfoCache;
import unnamed.Visitable;
import unnamed.Visitor;

public class CompleteRegistrationFragment extends GedikBaseScreenFragment {

    static class RegistrationContent extends AppDetailsController {

        /**
         * Consumes SendRegistrationEvent by sending its address and city as a new request. It returns
         * true, so super.handle never sees these events.
         */
        private Visitor navigationHandler = new AbstractVisitor() {
            @Override
            public boolean visit(SendRegistrationEvent event) {
                // dataObserver is declared below this field, but it is only read when visit runs,
                // after construction has finished, so it is never null here. The request reports
                // back through dataObserver.
                AddressRequestBuilder rb = new AddressRequestBuilder(new ConnectionHelper(getContext()), dataObserver);
                rb.address(event.getAddress()).city(event.getCity()).build().start();
                return true;
            }
        };

        private final LiveObjectStateListener dataObserver = new ControllerDataListener() {
            @Override
            public void dataChanged(LiveObject data) {
                // Posts with this controller as the source, so navigation happens only after the
                // address request reports data.
                getEventBus().post(new BackNavigationEvent(RegistrationContent.this, false, false));
            }
        };

        @Override
        public boolean handle(Visitable event) {
            // The local handler is tried first; super.handle runs only when the event is not a
            // SendRegistrationEvent, because that visit returns true and short-circuits the
            // expression.
            return event.accept(navigationHandler) || super.handle(event);
        }

        private LoadingPresenter loadingPresenter;

        @Override
        protected void onShow() {
            super.onShow();
            // Loading is started before the cache submit is requested, so the indicator is already
            // active while the cache work runs.
            startLoading();
            getUserInfoCache().submit();
        }

        /**
         * Private, so createPresenter below is the only way this controller is built. The loading
         * presenter is tied to this controller instance.
         */
        private RegistrationContent(Context context) {
            super(context);
            loadingPresenter = new LoadingPresenter(context, this);
        }

        @Override
        protected LiveObject getPrimaryModel() {
            // The same cache instance that onShow submits, so changes to it drive this controller
            // as its primary model.
            return getUserInfoCache();
        }

        protected UserInfoCache getUserInfoCache() {
            // Looked up through the application's service locator on each call rather than stored
            // in a field.
            return UserInfoCache.getInstance(getBaseApplication().getServiceLocator());
        }

        @Override
        protected GenericViewHolder[] createComponents(View layoutView) {
            return new GenericViewHolder[]{
                    new GedikCompleteRegistrationViewHolder(getContext(), layoutView, this)};
        }

        @Override
        protected int getLayoutId() {
            return AppResources.layout.complete_registration_screen;
        }

        @Override
        protected LoadingPresenter getLoadingCallback() {
            return loadingPresenter;
        }
    }

    @Override
    protected BaseController createPresenter() {
        return new RegistrationContent(getContext());
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.string.complete_registration_title;
    }

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.completeRegistration;
    }

    @Override
    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override
    protected String getFragmentTagName() {
        return "VIDEO_URL_INTRO";
    }
}
