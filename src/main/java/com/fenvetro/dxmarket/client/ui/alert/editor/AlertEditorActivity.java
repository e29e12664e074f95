/*
 * Screen fragment for the alert editor: it reports the alert-editor screen to analytics, creates
 * an AlertEditorFragment as its presenter and shows a title taken from the latest
 * InstrumentSelection it handles. Lifecycle callbacks fan out to two state dispatchers and to an
 * action that sends a CREATE analytics filter.
 */
package com.fenvetro.dxmarket.client.ui.alert.editor;

import unnamed.AbstractVisitor;
import unnamed.ActionTypes;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.CompositeLifecycle;
import unnamed.Action;
import unnamed.LegacyStateDispatcher;
import unnamed.ScreenIdentifier;
import unnamed.StateDispatcher;
import unnamed.UiCallbacks;
import unnamed.Visitable;
import unnamed.Visitor;
import unnamed.InstrumentSelection;
import unnamed.PlainEvent;

public class AlertEditorActivity extends GedikBaseScreenFragment {

    protected CharSequence title = "";

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.alertEditor;
    }

    @Override
    protected BaseController createPresenter() {
        return new AlertEditorFragment(getContext());
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public boolean handle(Visitable visitable) {
        // The title visitor gets the first chance; only visitables it does not accept fall through
        // to the superclass.
        return visitable.accept(symbolListener) || super.handle(visitable);
    }

    private final Visitor symbolListener = new AbstractVisitor() {
        @Override
        public boolean visit(InstrumentSelection selection) {
            AlertEditorActivity.this.title = selection.getName();
            // Observers are notified after the title is stored, so getTitleText already returns
            // the new name when they react.
            AlertEditorActivity.this.getLifecycleObservers().post(new PlainEvent(this));
            return true;
        }
    };

    @Override
    protected UiCallbacks createLifecycleListener() {
        return new CompositeLifecycle(
                new LegacyStateDispatcher(getLifecycleObservers()),
                new StateDispatcher(getLifecycleObservers()),
                new Action() {
                    @Override
                    public void perform() {
                        AlertEditorActivity.this.getDxApplication().getAnalytics().getTarget().sendFilter(ActionTypes.CREATE);
                    }
                }
        );
    }
}
