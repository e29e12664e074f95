/*
 * Makes the screen's application a GedikBaseApplication. getApplication hands back
 * getBaseApplication, which casts what the BaseController version returns, so a host application
 * of any other class throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

 public abstract class AppDetailsController extends DetailsController {

    @Override
    protected DXMarketApplication getApplication() {
        return getBaseApplication();
    }


    public AppDetailsController(Context context) {
        super(context);
    }

    /**
     * Calls super.getApplication() rather than this.getApplication(), because the override above
     * delegates here and would otherwise recurse without end.
     */
    protected GedikBaseApplication getBaseApplication() {
        return (GedikBaseApplication) super.getApplication();
    }

}
