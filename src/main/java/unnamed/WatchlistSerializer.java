/*
 * Turns a WatchlistTO into a string and back by storing its editable flag, name, numeric id,
 * condition and description in a Bundle, which BundleUtils converts. deserialize accepts only a
 * bundle holding all five keys and otherwise returns WatchlistTO.INSTANCE.
 */
package unnamed;

import android.os.Bundle;
import android.util.Base64;

import com.fenvetro.dxmarket.client.util.BundleUtils;

import java.io.UnsupportedEncodingException;

public class WatchlistSerializer {

    public String serialize(WatchlistTO watchlist) {
        Bundle bundle = new Bundle();
        // The name is stored as Base64 text and decoded as UTF-8 in deserialize. Only the int
        // inside the identifier object is kept.
        bundle.putString("WATCHLIST_NAME", Base64.encodeToString(watchlist.getName().getBytes(), Base64.DEFAULT));
        bundle.putBoolean("WATCHLIST_EDITABLE", watchlist.isEditable());
        bundle.putInt("WATCHLIST_ID", watchlist.getIdentifier().getIdentifier());
        bundle.putString("WATCHLIST_CONDITION", watchlist.getCondition());
        bundle.putString("WATCHLIST_DESCRIPTION", watchlist.getDescriptionString());
        return BundleUtils.serialize(bundle);
    }

    public WatchlistTO deserialize(String watchlistString) {
        Bundle bundle = BundleUtils.deserialize(watchlistString);
        // A null bundle or any missing key gives WatchlistTO.INSTANCE instead of an exception, so
        // callers receive that shared object for unreadable input.
        if (bundle != null && bundle.containsKey("WATCHLIST_NAME") && bundle.containsKey("WATCHLIST_EDITABLE") && bundle.containsKey("WATCHLIST_ID") && bundle.containsKey("WATCHLIST_DESCRIPTION") && bundle.containsKey("WATCHLIST_CONDITION")) {
            try {
                WatchlistTO watchlistTO = new WatchlistTO();
                watchlistTO.setEditable(bundle.getBoolean("WATCHLIST_EDITABLE"));
                watchlistTO.setName(new String(Base64.decode(bundle.getString("WATCHLIST_NAME"), Base64.DEFAULT), "UTF-8"));
                watchlistTO.setCondition(bundle.getString("WATCHLIST_CONDITION"));
                watchlistTO.setDescriptionString(bundle.getString("WATCHLIST_DESCRIPTION"));
                WatchlistIdTO watchlistId = new WatchlistIdTO();
                watchlistId.setIdentifier(bundle.getInt("WATCHLIST_ID"));
                watchlistTO.setIdentifier(watchlistId);
                return watchlistTO;
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this wrapping is not expected to run.
                throw new RuntimeException(e);
            }
        }
        return WatchlistTO.INSTANCE;
    }
}
