/*
 * Screen fragment for column setup whose presenter is the controller made by createDataSource. An
 * apply action in the options menu makes that controller refresh its source and rebuild the
 * columns.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;

public abstract class ColumnsSetupFragment extends GedikBaseScreenFragment {

    /**
     * getController casts this presenter to ColumnsSetupController, so createDataSource must
     * return one.
     */
    protected BaseController getScreenController() {
        return getPresenter2();
    }

    @Override
    protected BaseController createPresenter() {
        return createDataSource();
    }

    protected abstract BaseController createDataSource();

    protected GedikScreen getScreen() {
        Bundle args = getArguments();
        // Reads the screen from the fragment arguments, so the arguments must be set before this
        // is called.
        return (GedikScreen) args.getParcelable("GedikColumnsSetupFragment.SCREEN");
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.columns_setup_title;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps the apply item from being added again each time the menu is
        // prepared.
        menu.clear();
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.add(0, 528, 0, R.string.columns_setup_apply);
        item.setIcon(R.drawable.ic_columns_apply);
        item.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        applyColumns();
                        return true;
                    }
                });
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    protected ColumnsSetupController getController() {
        return (ColumnsSetupController) getScreenController();
    }

    protected void applyColumns() {
        getController().reloadColumns();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
