/*
 * Switches a screen between its content, a message and loading indicators by driving the views a
 * ScreenViews host exposes. The constructor builds a StateNotifier with a StateViewUpdater.
 * showCurrentState, hideCurrentState and showState pass UiStates to the notifier, which applies
 * priority rules and calls showMessage or showContent on the updater. The updater looks up the
 * host's views on every call and does nothing while the host has no view. An optional
 * VisibilityProvider sets the visibility that primary views take while a message is shown.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.AppResources;
import unnamed.BaseVisitor;
import unnamed.Listener;
import unnamed.Visitable;

/**
 * Shows loading and message states over the primary and secondary views of a screen.
 */
public class LoadingPresenter implements Listener {

    /**
     * Host contract; a null getView marks the host as detached.
     */
    public interface ScreenViews {
        View[] getPrimaryViews();
        View[] getSecondaryViews();
        TextView getMessageView();
        UiState getUiState();
        View getView();
    }

    /**
     * Notifier callback that maps message and content requests onto the host's views.
     */
    protected class StateViewUpdater implements StateNotifier.Listener {

        private boolean isViewAttached() {
            return fragment.getView() != null;
        }

        private void hideAllViews() {
            for (View primaryView : fragment.getPrimaryViews()) {
                if (primaryView != null) {
                    primaryView.clearAnimation();

                    // Primary views go GONE unless a VisibilityProvider supplies another
                    // visibility.
                    int gone = View.GONE;

                    if (stateListener != null) {
                        gone = stateListener.getVisibility();
                    }

                    primaryView.setVisibility(gone);
                }
            }
        }

        /**
         * The views end up GONE whether or not a fade-out animation was started.
         */
        private void hideLoadingViews(boolean isAnimated) {
            for (View secondaryView : fragment.getSecondaryViews()) {
                if (isAnimated) {
                    secondaryView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                } else {
                    secondaryView.clearAnimation();
                }
                secondaryView.setVisibility(View.GONE);
            }
        }

        private void showAllViews() {
            for (View primaryView : fragment.getPrimaryViews()) {
                if (primaryView != null) {
                    Boolean unanim = (Boolean) primaryView.getTag(AppResources.id.unanimated);
                    // Untagged views animate in; views tagged as unanimated appear without
                    // animation.
                    if (unanim == null || !unanim) {
                        primaryView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                        primaryView.setVisibility(View.VISIBLE);
                    } else {
                        primaryView.clearAnimation();
                        primaryView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        private void showLoadingViews(boolean isAnimated) {
            for (View secondaryView : fragment.getSecondaryViews()) {
                if (isAnimated) {
                    secondaryView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                } else {
                    secondaryView.clearAnimation();
                }
                secondaryView.setVisibility(View.VISIBLE);
            }
        }

        protected void hideMessage(boolean isAnimated) {
            TextView msgView = fragment.getMessageView();
            // A host without a message view is skipped.
            if (msgView != null) {
                if (isAnimated) {
                    msgView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                } else {
                    msgView.clearAnimation();
                }
                msgView.setVisibility(View.GONE);
            }
        }

        protected void showMessageText(String message, boolean isAnimated) {
            TextView msgView = fragment.getMessageView();
            if (msgView != null) {
                msgView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                msgView.setVisibility(View.VISIBLE);
                msgView.setText(message);
            }
        }

        @Override
        public void showMessage(String message, boolean isAnimated) {
            if (!isViewAttached()) {
                return;
            }

            hideAllViews();
            if (isAnimated) {
                showLoadingViews(true);
            } else {
                hideLoadingViews(false);
            }
            showMessageText(message, isAnimated);
        }

        @Override
        public void showContent() {
            if (!isViewAttached()) {
                return;
            }

            hideLoadingViews(true);
            hideMessage(true);
            showAllViews();
        }
    }

    public interface VisibilityProvider {
        int getVisibility();
    }

    /**
     * Visitor with no overrides of its own, so handle returns whatever BaseVisitor's defaults
     * return.
     */
    private final BaseVisitor eventHandler = new BaseVisitor() {
    };

    /**
     * Optional; while null, primary views are set to GONE when a message shows.
     */
    private VisibilityProvider stateListener;
    private final ScreenViews fragment;

    //region [ fields and ctr ]
    private final Context context;
    private final StateNotifier notifier;

    public LoadingPresenter(final Context context, ScreenViews fragment) {
        this.context = context;
        this.fragment = fragment;
        // Built last through the overridable createNotifier, because the notifier needs the
        // application from context.
        this.notifier = createNotifier();
    }

    protected StateNotifier createNotifier() {
        return new StateNotifier(context, getApplication(), new StateViewUpdater());
    }

    public void setStateListener(VisibilityProvider stateListener) {
        this.stateListener = stateListener;
    }

    //endregion [ fields and ctr ]

    @Override
    public boolean handle(Visitable event) {
        return event.accept(eventHandler);
    }

    protected DXMarketApplication getApplication() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * Reads the host's state at call time; BaseGenericFragment reports ScreenState.DEFAULT unless
     * a subclass overrides it.
     */
    public final void showCurrentState() {
        notifier.showState(fragment.getUiState());
    }

    /**
     * The notifier clears the state only if its priority is at least that of the state shown.
     */
    public final void hideCurrentState() {
        notifier.clearState(fragment.getUiState());
    }

    public void showState(UiState state) {
        notifier.showState(state);
    }

    /**
     * Drops whatever state is shown, whatever its priority, and shows the content again.
     */
    public void release() {
        notifier.reset();
    }


}
