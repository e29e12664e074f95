/*
 * Waits for a studies subscription made from the request context to become up to date, then passes
 * all its studies as one list to the callback and stops listening. start returns true when the
 * data was already up to date and delivered at once; otherwise a later dataChanged delivers it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class ResultCollector implements LiveObjectStateListener {

    private final StudiesSubscription source;
    private ResultCallback callback;

    public ResultCollector(RequestContext requestContext) {
        source = StudiesSubscription.create(requestContext);
    }

    public boolean start(final ResultCallback callback) {
        this.callback = callback;
        source.addListener(this);
        return deliver(source);
    }

    @Override
    public void dataChanged(LiveObject base) {
        deliver(base);
    }

    @Override
    public void becomeUpToDate(LiveObject base) {

    }

    @Override
    public void becomeNotUpToDate(LiveObject base) {

    }

    @Override
    public void becomeInactive(LiveObject base) {

    }

    private boolean deliver(LiveObject base) {
        if (base.isUpToDate()) {
            // Unregisters before the callback so later data changes don't deliver again.
            base.removeListener(this);
            ElementList results = new ElementList();
            StudiesResponse data = (StudiesResponse) base.getData();
            for (int i = 0; i < data.getStudyCount(); i++) {
                results.add(data.getStudy(i));
            }
            callback.onResult(results);
            return true;
        } else {
            return false;
        }
    }
}
