/*
 * One row of the watchlist configuration list. It listens to its WatchListActionViewGroup and to
 * its buttons, and posts events to the observer registry: open on tap, delete either directly or
 * after a confirmation dialog, and rename through an inline edit mode. Edit mode locks the action
 * group and hides the name, status icon and menu button until finishEditing restores them.
 * finishEditing and closeActions are also the hooks for BackPressHandler. When confirmDelete is
 * true, a swipe deletes without asking; when it is false, a dialog asks first.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure.list;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.watchlist.configure.WatchListConfigureController;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import unnamed.Listener;
import unnamed.R;
import unnamed.WatchlistDeleteEvent;
import unnamed.RenameWatchlistEvent;
import unnamed.ShowSelectionEvent;
import unnamed.WatchlistTO;
import unnamed.OpenWatchlistEvent;

public class WatchListsConfigurationListItemViewHolder extends GenericViewHolder implements WatchListConfigureController.BackPressHandler, WatchListActionViewGroup.ActionListener {

    /**
     * Matched by identity, because Object.equals compares references.
     */
    public static final Object PAYLOAD_REFRESH = new Object();
    private final boolean confirmDelete;
    private WatchlistTO item;
    private TextView nameView;
    private WatchListActionViewGroup actionGroup;
    private View editContainer;
    private EditText nameEdit;
    private ImageView statusIcon;
    /**
     * The icon's visibility before edit mode, restored when editing ends.
     */
    private int savedVisibility;
    /**
     * Non-null only while a confirmation dialog exists, which stops repeated swipes from opening a
     * second one.
     */
    private AlertDialog dialog;
    private View menuButton;
    private final boolean readOnly;

    public WatchListsConfigurationListItemViewHolder(Context context, View itemView, Listener observerRegistry, boolean confirmDelete, boolean readOnly) {
        super(context, itemView, observerRegistry);
        nameView = (TextView) itemView.findViewById(R.id.watch_list_name);
        actionGroup = (WatchListActionViewGroup) itemView.findViewById(R.id.watch_list_actions);
        editContainer = itemView.findViewById(R.id.watch_list_edit_container);
        nameEdit = (EditText) itemView.findViewById(R.id.watch_list_name_edit);
        statusIcon = (ImageView) itemView.findViewById(R.id.watch_list_status_icon);
        this.confirmDelete = confirmDelete;
        this.readOnly = readOnly;

        // The remove button takes the same path as a completed swipe.
        bindClick(itemView, R.id.watch_list_remove_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchListsConfigurationListItemViewHolder.this.onSwiped();
            }
        });
        bindClick(itemView, R.id.watch_list_delete_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchListsConfigurationListItemViewHolder.this.deleteItem();
            }
        });
        bindClick(itemView, R.id.watch_list_rename_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEditing();
            }
        });
        bindClick(itemView, R.id.watch_list_done_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEditing();
            }
        });
        menuButton = itemView.findViewById(R.id.watch_list_menu_button);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGroup.toggleOpen();
            }
        });

        actionGroup.setListener(this);
        // Read-only rows cannot be dragged open and ignore taps on the action strip.
        actionGroup.setOptionsEnabled(!readOnly);

        ViewUtils.setVisible(menuButton, !readOnly);
    }

    private void deleteItem() {
        // Closes the row before the delete event is posted.
        actionGroup.closeIfOpen();
        getObserverRegistry().post(new WatchlistDeleteEvent(this, item));
    }

    private void startEditing() {
        actionGroup.closeIfOpen();
        // Locking stops the group from intercepting touches, so the EditText can receive them.
        actionGroup.setLocked(true);
        nameEdit.setText(nameView.getText());
        nameEdit.requestFocus();
        ViewExtensions.showKeyboard(nameEdit);
        nameEdit.setSelection(nameView.getText().length());

        ViewUtils.setVisible(editContainer, true);
        ViewUtils.setVisible(nameView, false);
        // Saved before hiding, so finishEditing can restore whatever visibility the icon had.
        savedVisibility = statusIcon.getVisibility();
        ViewUtils.setVisible(statusIcon, false);
        ViewUtils.setVisible(menuButton, false);

        getObserverRegistry().post(new ShowSelectionEvent(this, this));
    }

    @Override
    public boolean finishEditing() {
        // Returns true only when edit mode was open, so a back press is reported as handled only
        // in that case.
        if (editContainer.getVisibility() == View.VISIBLE) {
            String name = nameEdit.getText().toString().trim();
            // A name that is empty after trimming, or unchanged, posts no rename; otherwise the
            // label is updated locally at once.
            if (!TextUtils.isEmpty(name) && !name.equals(nameView.getText().toString())) {
                getObserverRegistry().post(new RenameWatchlistEvent(this, item, name));
                nameView.setText(name);
            }
            ViewUtils.setVisible(editContainer, false);
            ViewUtils.setVisible(nameView, true);
            actionGroup.setLocked(false);
            statusIcon.setVisibility(savedVisibility);
            ViewExtensions.hideKeyboard(nameEdit);

            ViewUtils.setVisible(menuButton, true);
            return true;
        }
        return false;
    }

    public void bind(WatchlistTO item) {
        this.item = item;
        // Clears any swipe offset left from a previous item when the holder is reused.
        actionGroup.reset();
        nameView.setText(item.getName());
        refreshStatusIcon();
    }

    private void refreshStatusIcon() {
        // The icon is shown only when the presenter reports this item as the same watchlist.
        ViewUtils.setVisible(statusIcon, getDxApplication().getWatchlistPresenter().isSameWatchlist(item));
    }

    @Override
    protected Object convertUpdate(Object payload) {
        // A refresh is handled here and returns null; only a WatchlistTO payload is returned for
        // binding.
        if (PAYLOAD_REFRESH.equals(payload)) {
            refreshStatusIcon();
        } else if (payload instanceof WatchlistTO) {
            return (WatchlistTO) payload;
        }
        return null;
    }

    @Override
    public boolean closeActions() {
        return actionGroup.closeIfOpen();
    }

    @Override
    public void onStateChanged(int state) {
        // Opening (1) or widening (2) posts a selection event; returning to closed (0) posts
        // nothing.
        if (state != 0) {
            getObserverRegistry().post(new ShowSelectionEvent(this, this));
        }
    }

    @Override
    public void onSwiped() {
        if (confirmDelete) {
            // The delete goes ahead after 150 ms with no dialog.
            actionGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    deleteItem();
                }
            }, 150);
        } else if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setMessage(R.string.watch_list_delete_confirmation)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming posts the delete without closing the row first.
                            getObserverRegistry().post(new WatchlistDeleteEvent(this, item));
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            actionGroup.closeIfOpen();
                        }
                    }).create();

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field lets a later swipe build a new dialog.
                    WatchListsConfigurationListItemViewHolder.this.dialog = null;
                }
            });
            dialog.show();
        }
    }

    /**
     * Called by WatchListsConfigurationViewHolder; dismissal runs the listener above, which clears
     * the field.
     */
    void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onMainTapped() {
        getObserverRegistry().post(new OpenWatchlistEvent(this, item));
    }

    @Override
    public void bindData(Object data) {
        bind((WatchlistTO) data);
    }

    /**
     * Missing ids are skipped, so a layout may leave out any of these buttons.
     */
    private static void bindClick(View itemView, int id, View.OnClickListener onClickListener) {
        View v = itemView.findViewById(id);
        if (v != null) {
            v.setOnClickListener(onClickListener);
        }
    }

}
