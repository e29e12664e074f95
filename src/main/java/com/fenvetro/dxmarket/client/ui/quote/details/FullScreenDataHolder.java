/*
 * Tracks objects that block full-screen mode, plus the last UI event and an orientation flag for
 * the quote-details screen. Full screen is allowed only while the blocker set is empty.
 * showAndRegisterAsBlocker adds a dialog, and the dialog's dismiss listener removes it again.
 * clearBlockers dismisses the dialog blockers and leaves any other blocker objects in the set.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.DataListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.DismissableDialog;
import unnamed.Visitable;

public class FullScreenDataHolder implements DataListener {
    /**
     * A HashSet, so a blocker added twice needs only one removal.
     */
    private final Set<Object> fullScreenBlockers = new HashSet<>();
    private Visitable uiEvent;
    private boolean landscape;

    public FullScreenDataHolder(DXMarketApplication app) {
    }

    @Override
    public void init() {

    }

    public boolean isAllowFullScreen() {
        return fullScreenBlockers.size() == 0;
    }

    public void addFullScreenBlocker(Object blocker) {
        fullScreenBlockers.add(blocker);
    }

    // dismisses and removes every dialog blocker
    public void clearBlockers() {
        // Removing through the iterator lets the set shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<Object> items = fullScreenBlockers.iterator();
        while (items.hasNext()) {
            Object it = items.next();
            if (it instanceof androidx.appcompat.app.AlertDialog) {
                items.remove();
                ((androidx.appcompat.app.AlertDialog) it).dismiss();
            } else if (it instanceof DismissableDialog) {
                items.remove();
                ((DismissableDialog)it).dismiss();
            }
        }
    }

    public void removeFullScreenBlocker(Object blocker) {
        fullScreenBlockers.remove(blocker);
    }

    /**
     * Replaces any dismiss listener the dialog already had. The caller's listener, which may be
     * null, runs after the blocker has been removed.
     */
    public void showAndRegisterAsBlocker(androidx.appcompat.app.AlertDialog dialog, DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                removeFullScreenBlocker(dialog);
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        dialog.show();
        // The dialog is registered after show and is removed again whenever it is dismissed.
        addFullScreenBlocker(dialog);
    }

    @Override
    public void retire() {

    }

    public Visitable getUiEvent() {
        return uiEvent;
    }

    public void setUiEvent(Visitable uiEvent) {
        this.uiEvent = uiEvent;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public boolean isUserDependent() {
        return false;
    }
}
