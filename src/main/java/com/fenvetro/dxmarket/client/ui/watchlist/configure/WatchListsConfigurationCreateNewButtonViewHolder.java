/*
 * Asks for a new watchlist name in a dialog that the constructor builds and shows at once, so
 * creating the holder is what opens it. A non-blank, trimmed name goes out as a
 * CreateWatchlistEvent through the observer registry. onDismiss runs whenever the dialog closes,
 * whether through either button or otherwise.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import unnamed.CreateWatchlistEvent;
import unnamed.Listener;
import unnamed.R;

public class WatchListsConfigurationCreateNewButtonViewHolder extends SimpleViewHolder {
    private final EditText nameInput;

    WatchListsConfigurationCreateNewButtonViewHolder(final Context context, final View owner,
                                                     final Listener listener,
                                                     final Runnable onDismiss) {
        super(context, owner, listener);
        // Inflated against owner for layout params but not attached to it; the dialog becomes its
        // parent.
        final View content = LayoutInflater.from(context).inflate(R.layout.dialog_watchlist_name, (ViewGroup) owner, false);
        nameInput = content.findViewById(R.id.watchlist_name);
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setView(content)
                .setTitle(R.string.new_watchlist)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Blank or whitespace-only input posts nothing, and the dialog still
                        // closes.
                        final String name = nameInput.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            // Here this is the anonymous click listener, so it, not the view
                            // holder, is the event's source.
                            getObserverRegistry().post(new CreateWatchlistEvent(this, name));
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // noop
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                onDismiss.run();
            }
        });
        dialog.show();
        // Posted so the keyboard request runs after show has returned and the content is attached.
        content.post(new Runnable() {
            @Override
            public void run() {
                ViewExtensions.showKeyboard(nameInput);
            }
        });
    }
}
