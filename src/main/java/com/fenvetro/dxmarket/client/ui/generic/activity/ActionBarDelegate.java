/*
 * Presenter that an action-bar activity creates and drives: the activity forwards its lifecycle,
 * menu preparation, item selection and fragments to it, and events it receives are visited by the
 * object from createEventHandler. It keeps a per-screen cache of configuration data, created
 * lazily and dropped when the activity leaves that screen. ActionBarEventHandler is the stock
 * visitor, turning request, back, config, share and title events into calls on the activity or the
 * transport. A handler bound to the thread that built the delegate lets requestRefresh defer menu
 * invalidation; other message codes reach onMessage.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.AppConfigData;
import com.fenvetro.dxmarket.client.conf.data.ConfigData;
import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.DataSession;
import unnamed.ServiceRunner;
import unnamed.StringPairEvent;
import unnamed.BaseVisitor;
import unnamed.Listener;
import unnamed.Visitor;
import unnamed.TypedConfigEvent;
import unnamed.BackNavigationEvent;
import unnamed.PlainEvent;
import unnamed.ShareEvent;
import unnamed.AppResources;

public abstract class ActionBarDelegate<T extends AbstractActionBarActivity & ActionBarDelegate.ActivityHost> {
    
    /**
     * Message 1 invalidates the activity's menu; every other code goes to the onMessage hook.
     */
    protected final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                activity.invalidateMenu();
            } else {
                ActionBarDelegate.this.onMessage(msg);
            }
        }
    };
    
    protected final T activity;
    /**
     * Set by init; getApp reaches the application through the activity's context instead.
     */
    private DXMarketApplication application;
    /**
     * Null until init runs; keys are screen objects, in practice fragment instances or event
     * sources.
     */
    private Map<Object, ConfigData> dataCache;

    public ActionBarDelegate(T activity) {
        this.activity = activity;
    }

    public void prepareOptionsMenu(Fragment fragment, Menu menu) {
        // The default clears the menu, so subclasses that add items do so after calling this.
        menu.clear();
    }
    
    public Fragment prepareFragment(Fragment fragment) {
        if (fragment instanceof BaseGenericFragment) {
            BaseGenericFragment baseFragment = (BaseGenericFragment) fragment;
            baseFragment.setActivityAsListener(true);
        }
        return fragment;
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) activity.getApplicationContext();
    }
    
    protected void  onMessage(Message msg) {
    }

    public void requestRefresh() {
        // Posting rather than invalidating now makes the rebuild wait until the handler's looper
        // reaches the message.
        handler.sendEmptyMessage(1);
    }

    public void init(DXMarketApplication application) {
        this.application = application;
        this.dataCache = new HashMap<Object, ConfigData>();
    }

    public void clearData(Object screen) {
        // Removing a missing key does nothing; the next getData for that screen starts from fresh
        // data.
        dataCache.remove(screen);
    }

    private ConfigData getDataFor(Object key) {
        // One AppConfigData per key is created on first request and reused afterwards.
        ConfigData data = dataCache.get(key);
        if (data == null) {
            data = new AppConfigData(application);
            dataCache.put(key, data);
        }
        return data;
    }

    /**
     * Returns the holder of the requested type from the scope's data, creating that data if
     * absent.
     */
    public <H extends ConfigDataStore> H getData(Class<H> type, Object scope) {
        // Keyed by scope, so clearData for that screen removes it.
        return getDataFor(scope).getHolder(type);
    }

    /**
     * Optional action for items in application options menu.
     * 
     * @param current visible fragment inside host activity.
     * @param item item in application options menu.
     * @return true if item was handled.
     */
    public boolean onItemSelected(Fragment current, MenuItem item) {
        return false;
    }
    
    public void onAttach(DXMarketApplication app) {
    }
    public void onStart() {
    }
    public void onStop() {
    }
    public void onPause() {
    }
    public void onDestroy() {
    }
    protected void onRequestComplete() {
    }
    
    /**
     * Plain-text ACTION_SEND intent carrying the text as EXTRA_TEXT.
     */
    protected static Intent createShareIntent(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        return shareIntent;
    }

    public abstract Visitor createEventHandler();
    
    /**
     * Each overload handles one event type and returns true, except the request overload, which
     * returns what the runner reports.
     */
    public class ActionBarEventHandler extends BaseVisitor {

        @Override
        public boolean visit(StringPairEvent event) {
            // When a transport session is bound it sends a snapshot first; with no session the
            // request still goes ahead.
            DataSession session = ActionBarDelegate.this.getApp().getTransportServiceManager().getTransport();
            if (session != null) {
                session.sendSnapshot();
            }
            
            // The runner gets the transport manager and the event's two strings; onRequestComplete
            // runs when it finishes, and runWhenReady's result becomes this visit's result.
            return new ServiceRunner(getApp().getTransportServiceManager(), event.getFirst(), event.getSecond()).runWhenReady(new Runnable() {
                @Override
                public void run() {
                    onRequestComplete();
                }
            });
        }
       
        @Override
        public boolean visit(BackNavigationEvent event) {
            // Priority: clear all, then pop to a named back stack entry, then a plain back press,
            // which a strict-source event allows only when its source (a fragment class) is the
            // current one.
            if (event.getClearStack()) {
                activity.clearFragments();
            } else if (event.getFragmentTagName() != null) {
                // Flag 0 pops down to the named entry but keeps that entry on the stack.
                activity.getSupportFragmentManager().popBackStack(event.getFragmentTagName(), 0);
            } else if (!event.getStrictSource() || activity.isCurrentFragment(event.getSource())) {
                activity.handleBack();
            }
            return true;
        }

        @Override
        public boolean visit(TypedConfigEvent event) {
            // The holder is scoped by the event source, so it is dropped when that screen's data
            // is cleared.
            event.setValue(getData(event.getType(), event.getSource()));
            return true;
        }

        @Override
        public boolean visit(ShareEvent event) {
            Intent shareIntent = ActionBarDelegate.createShareIntent(event.getText());
            // The chooser title comes from string resources.
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(AppResources.string.share_chooser_title)));
            return true;
        }
        
        @Override
        public boolean visit(PlainEvent event) {
            // A plain event only refreshes the title and action bar.
            activity.updateTitle();
            return true;
        }
    }
    
    public interface ActivityHost extends Listener {
    }
}
