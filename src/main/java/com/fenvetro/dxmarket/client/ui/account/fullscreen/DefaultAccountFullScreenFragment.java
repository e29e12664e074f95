package com.fenvetro.dxmarket.client.ui.account.fullscreen;

public abstract class DefaultAccountFullScreenFragment extends AccountFullScreenFragment {


    /**
     * Activity class that handles fullscreen mode
     *
     * @return class of fullscreen activity
     */
    @Override
    protected Class<? extends AccountFullScreenActivity> getActivityClass() {
        // Fragments of this type always open the default Gedik fullscreen activity.
        return AccountFullScreenActivityImpl.class;
    }


}
