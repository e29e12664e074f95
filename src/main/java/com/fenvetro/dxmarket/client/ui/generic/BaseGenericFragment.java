/*
 * Wraps a subclass's content view in a shared layout and drives a LoadingPresenter over its
 * container and loading views. The constructor adds analytics and debug lifecycle observers.
 * onCreate builds the presenter and, when the activity-as-listener flag is set (possibly restored
 * from saved state), registers the activity on the event bus. onCreateView inflates the generic
 * layout and inserts createContentView's result into the content container, and onResume
 * dispatches two events on the bus. handle offers each event first to an inner visitor, which
 * answers config requests from appConfig and passes other events to the presenter; the bus sees
 * only events it leaves unconsumed.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.analytics.AnalyticFragmentLifecycleObserver;
import com.fenvetro.dxmarket.client.conf.data.ConfigData;
import com.fenvetro.dxmarket.client.conf.data.ListenerHolderRegistry;
import com.fenvetro.dxmarket.client.platform.DebugFragmentLifecycleObserver;

import unnamed.AppResources;
import unnamed.BaseVisitor;
import unnamed.Dispatcher;
import unnamed.EventBus;
import unnamed.Listener;
import unnamed.PlainEvent;
import unnamed.ScreenIdentifier;
import unnamed.SecondEvent;
import unnamed.TypedConfigEvent;
import unnamed.Visitable;

@Deprecated
public abstract class BaseGenericFragment extends Fragment implements Listener, LoadingPresenter.ScreenViews {

    /**
     * Created in initPresenter during onCreate and null before then, which is why the inner
     * handler checks it.
     */
    private LoadingPresenter presenter;
    private boolean activityAsListener;
    /**
     * Content views; the presenter resolves these ids against the current root view on every call.
     */
    private final int[] primaryViewIds = new int[]{
            AppResources.id.content_container
    };

    /**
     * Loading indicator views that the presenter shows or hides together with the message.
     */
    private final int[] secondaryViewIds = new int[]{
            AppResources.id.loading_view
    };

    /**
     * Listeners here receive events the inner handler did not consume; the same bus backs
     * appConfig.
     */
    private EventBus lifecycleObservers = new EventBus();
    /**
     * Field initializers run in order, so lifecycleObservers already exists when createConfig
     * runs; a subclass override runs before that subclass's own fields are set.
     */
    private ConfigData appConfig = createConfig();

    /**
     * Tried first by handle: config requests are answered from appConfig, and every other event
     * goes to the presenter if one exists.
     */
    private BaseVisitor innerHandler = new BaseVisitor() {

        @Override
        protected boolean visitDefault(Visitable event) {
            return presenter != null && presenter.handle(event);
        }

        @Override
        public boolean visit(TypedConfigEvent configEvent) {
            // Fills the request in place with the holder for its type and reports the event as
            // consumed.
            configEvent.setValue(appConfig.getHolder(configEvent.getType()));
            return true;
        }
    };

    /**
     * Becomes true only when configureActionBar completes; cleared by registerObservers, onPause
     * and at the start of configureActionBar.
     */
    public boolean actionBarReady = false;

    public BaseGenericFragment() {
        // Runs before the fragment is attached, so the observers get suppliers that read the
        // application later rather than now.
        initObservers();
    }

    protected void initObservers() {
        addObservers(
                new AnalyticFragmentLifecycleObserver(this::getScreenAnalytics,
                        () -> getDxApplication().getAnalytics().getTarget()),
                new DebugFragmentLifecycleObserver(this.getClass(), this::getDxApplication));
    }

    public void addObservers(LifecycleObserver... observers) {
        for (LifecycleObserver observer : observers) {
            getLifecycle().addObserver(observer);
        }
    }

    protected ScreenIdentifier getScreenAnalytics() {
        return ScreenIdentifier.UNDEFINED;
    }

    protected ConfigData createConfig() {
        return new ListenerHolderRegistry(this, lifecycleObservers);
    }

    protected LoadingPresenter getPresenter() {
        return presenter;
    }

    protected int[] getSecondaryViewIds() {
        return secondaryViewIds;
    }

    protected int[] getPrimaryViewIds() {
        return primaryViewIds;
    }

    @Override
    public UiState getUiState() {
        return ScreenState.DEFAULT;
    }

    protected int getMessageViewId() {
        return AppResources.id.message_view;
    }

    /**
     * Looks each id up in the current root view, so it needs onCreateView to have returned; a
     * missing id gives a null entry, which the presenter skips for primary views.
     */
    @Override
    final public View[] getPrimaryViews() {
        final int ids[] = getPrimaryViewIds();
        final View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = getView().findViewById(ids[i]);
        }
        return views;
    }

    @Override
    final public View[] getSecondaryViews() {
        final int ids[] = getSecondaryViewIds();
        final View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = getView().findViewById(ids[i]);
        }
        return views;
    }

    @Override
    final public TextView getMessageView() {
        return (TextView) getView().findViewById(getMessageViewId());
    }

    public void setActivityAsListener(boolean set) {
        activityAsListener = set;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment registers the activity again in initPresenter.
        outState.putBoolean("activity_as_listener", activityAsListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter(savedInstanceState);
    }

    /**
     * When saved state exists, its flag replaces any value set before onCreate; the activity is
     * registered only if it implements Listener.
     */
    protected void initPresenter(Bundle savedInstanceState){
        presenter = new LoadingPresenter(getActivity(), this);
        if (savedInstanceState != null) {
            activityAsListener = savedInstanceState.getBoolean("activity_as_listener", false);
        }

        if (activityAsListener) {
            FragmentActivity activity = getActivity();
            if (activity instanceof Listener) {
                getLifecycleObservers().register((Listener) activity);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent; the generic layout must contain the content_container view
        // group that receives the subclass content.
        final View root = inflater.inflate(AppResources.layout.generic_fragment, null);
        final ViewGroup scrollContainer = (ViewGroup) root.findViewById(AppResources.id.content_container);
        // Subclasses supply their content by overriding createContentView, whose default returns
        // null.
        final View content = createContentView(inflater, scrollContainer, savedInstanceState);
        scrollContainer.addView(content);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        registerObservers();
    }

    protected void registerObservers() {
        actionBarReady = false;
        // Clears the action bar flag, then dispatches these two events in this order to the bus
        // listeners.
        getLifecycleObservers().dispatch(this, new SecondEvent(this));
        getLifecycleObservers().dispatch(this, new PlainEvent(this));
    }

    @Override
    public void onPause() {
        actionBarReady = false;
        super.onPause();
    }

    protected DXMarketApplication getDxApplication() {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // Returns null while detached, so callers must allow for null.
        return (DXMarketApplication) activity.getApplicationContext();
    }

    public CharSequence getTitleText() {
        Integer res = getTitleResId();
        // Without a title resource the title is an empty string, not null.
        return res != null ? getString(res) : "";
    }

    @Override
    public boolean handle(Visitable event) {
        boolean result = event.accept(innerHandler);

        // Bus listeners see the event only when the inner handler returned false.
        return result ? true : lifecycleObservers.dispatch(this, event);
    }

    public Dispatcher getLifecycleObservers() {
        return lifecycleObservers;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Applies the subclass flags to the action bar; with a null bar, actionBarReady stays false.
     */
    public void configureActionBar(ActionBar actionBar) {
        actionBarReady = false;
        if (actionBar == null) {
            return;
        }

        // The logo follows isHomeAsUpEnabled and the custom view follows shouldShowTitle, while
        // isBackEnabled drives both the up arrow and the home icon.
        actionBar.setDisplayUseLogoEnabled(isHomeAsUpEnabled());
        actionBar.setDisplayShowCustomEnabled(shouldShowTitle());
        actionBar.setDisplayHomeAsUpEnabled(isBackEnabled());
        actionBar.setDisplayShowHomeEnabled(isBackEnabled());
        // hide or show is called only when the current visibility differs from the one wanted.
        if (isActionBarHidden() && actionBar.isShowing()) {
            actionBar.hide();
        } else if (!isActionBarHidden() && !actionBar.isShowing()) {
            actionBar.show();
        }
        actionBarReady = true;
    }

    public boolean isHomeAsUpEnabled() {
        return false;
    }

    public boolean shouldShowTitle() {
        return false;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup scrollContainer, Bundle savedInstanceState) {
        return null;
    }

    protected Integer getTitleResId() {
        return null;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isActionBarHidden() {
        return false;
    }
}
