/*
 * Session listener that ends one WatchlistPresenter batch when its state is reset, closing the
 * batch a watchlist request opened.
 */
package unnamed;

public class BatchEndListener extends BaseSessionListener {
    private final WatchlistPresenter presenter;

    public BatchEndListener(WatchlistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void resetState() {
        presenter.endBatch();
    }
}
