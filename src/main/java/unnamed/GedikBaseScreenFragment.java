/*
 * The lifecycle listener is a CompositeLifecycle of up to three callbacks chosen by overridable
 * flags. StateDispatcher is added when navigation is enabled, LegacyStateDispatcher by default,
 * and HelpAction when the screen has a help video. getDxApplication is narrowed to
 * GedikBaseApplication.
 */
package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class GedikBaseScreenFragment extends FullscreenFragmentBase {

    @Override
    protected GedikBaseApplication getDxApplication() {
        return getGedikApplication();
    }

    protected GedikBaseApplication getGedikApplication() {
        // Throws ClassCastException if the application is not a GedikBaseApplication.
        return (GedikBaseApplication) super.getDxApplication();
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        // The flags are read once per created view; with every flag off, the list is empty.
        List<UiCallbacks> callbacks = new ArrayList<>();

        if (isNavigationEnabled()) {
            callbacks.add(new StateDispatcher(getLifecycleObservers()));
        }

        if (isDefaultListenerEnabled()) {
            callbacks.add(new LegacyStateDispatcher(getLifecycleObservers()));
        }

        // Overrides must return the same tag on both calls.
        if (hasVideo()) {
            callbacks.add(new HelpAction(getLifecycleObservers(), getFragmentTagName()));
        }

        return new CompositeLifecycle(callbacks);
    }

    /**
     * Null by default, which also turns hasVideo off; a subclass that returns a tag gets a
     * HelpAction for it.
     */
    protected String getFragmentTagName() {
        return null;
    }

    /**
     * Whether the screen offers its help video; by default when it names one.
     */
    protected boolean hasVideo() {
        return getFragmentTagName() != null;
    }

    protected boolean isNavigationEnabled() {
        return false;
    }

    /**
     * On by default, so a subclass must override this to drop the LegacyStateDispatcher.
     */
    protected boolean isDefaultListenerEnabled() {
        return true;
    }

}
