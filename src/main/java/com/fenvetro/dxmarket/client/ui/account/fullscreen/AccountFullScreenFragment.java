/*
 * Opens the fullscreen account activity when a selected AccountItem reaches this fragment's
 * handler, then processes what that activity returns. Result code 106 means the activity left an
 * event in FullScreenDataHolder, which is replayed through handle and then cleared. Other results
 * for request 1001 go to ActivityResultHandler.
 */
package com.fenvetro.dxmarket.client.ui.account.fullscreen;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.navigation.ActivityResultHandler;
import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.quote.details.FullScreenDataHolder;

import unnamed.FullscreenFragmentBase;
import unnamed.BaseVisitor;
import unnamed.Visitable;
import unnamed.Visitor;

/**
 * Fragment for fullscreen mode
 *
 */
public abstract class AccountFullScreenFragment extends FullscreenFragmentBase {

    private Visitor eventListener = new BaseVisitor() {

        @Override
        public boolean visit(AccountItem event) {
            if (event.isSelected()) {
                // The event's account id becomes the data type extra, so it must be one of the
                // codes 1 to 5 that the activity accepts.
                startActivityForResult(createIntent(getActivity(), event.getAccountId()), 1001);
            }
            return true;
        }
    };


    public Intent createIntent(Context context, int dataType) {

        final Intent result = new Intent(context, getActivityClass());
        result.putExtra("__FULLSCREEN_DATA_TYPE__", dataType);
        return result;
    }

    /**
     * Activity class that handles fullscreen mode
     *
     * @return class of fullscreen activity
     */
    protected abstract Class<? extends AccountFullScreenActivity> getActivityClass();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is checked before the request code, so a 106 result is replayed
        // whichever request produced it.
        if (resultCode == 106) {
            FullScreenDataHolder fsHolder = getDxApplication().getDataComponent().get(FullScreenDataHolder.class);
            // process fullscreen event (dispatches in parent)
            handle(fsHolder.getUiEvent());
            // clean after event handling
            fsHolder.setUiEvent(null);
        } else if (requestCode == 1001) {
            ActivityResultHandler.handleResult(getDxApplication().createNavigation(), resultCode, (AppCompatActivity) getActivity());
        }
    }

    @Override
    public boolean handle(Visitable event) {
        // AccountItem events always stop here, since the listener returns true for them even when
        // unselected; other types may fall through to super.handle, depending on BaseVisitor.
        return event.accept(eventListener) || super.handle(event);
    }


}
