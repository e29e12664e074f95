/*
 * Presents notifier states as a progress dialog instead of in-screen views. A dismissible message
 * sets the dialog text and shows the dialog. A non-dismissible message appears as a long toast and
 * closes the dialog, and showContent also closes it. The dialog itself is not cancelable; when
 * back interception is on, the first back press shows a hint toast and a later one cancels, which
 * re-arms the hint and calls the optional cancel listener.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

import unnamed.AppResources;

public class ProgressDialogPresenter implements StateNotifier.Listener {

    public interface CancelListener {
        void onCancelled();
    }

    final private ProgressDialog progressDialog;

    private boolean backPressed = false;

    public ProgressDialogPresenter(final Context context, final CancelListener onCancelListener) {
        // Back-key interception is on by default.
        this(context, onCancelListener, true);
    }

    public ProgressDialogPresenter(final Context context, final CancelListener onCancelListener, final boolean interceptBackKey) {
        progressDialog = new ProgressDialog(context) {
            @Override
            public void onStart() {
                super.onStart();
                // The progress restarts at zero each time the dialog is shown.
                setProgress(0);
            }
        };
        // Turns off the built-in back and outside-touch cancel, so only the key listener below can
        // cancel the dialog.
        progressDialog.setCancelable(false);
        if (interceptBackKey){
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The first back press shows a hint and is consumed; later presses cancel
                        // the dialog. backPressed resets only on cancel.
                        if (!backPressed) {
                            backPressed = true;
                            Toast.makeText(context, context.getString(AppResources.string.progress_back_pressed), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        dialog.cancel();
                        return true;
                    }

                    // Other keys, and back-key releases, fall through to default handling.
                    return false;
                }
            });
        }


        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Re-arms the hint for the next time the dialog is shown.
                backPressed = false;
                if (onCancelListener != null) {
                    onCancelListener.onCancelled();
                }
            }
        });
    }

    @Override
    public void showMessage(String message, boolean dismissible) {
        if (dismissible) {
            progressDialog.setMessage(message);
            progressDialog.show();
        } else {
            Toast.makeText(progressDialog.getContext(), message, Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void showContent() {
        progressDialog.dismiss();
    }
}
