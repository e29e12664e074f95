/*
 * DialogFragment base that forwards dismiss and cancel to its listener lists and gives each
 * subclass its own EventBus. A cancel notifies the cancel listeners and then the dismiss
 * listeners, so dismiss listeners also hear about a cancel.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class ListenableDialogFragment extends DialogFragment {

     private List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<DialogInterface.OnDismissListener>();
     private List<DialogInterface.OnCancelListener> cancelListeners = new ArrayList<DialogInterface.OnCancelListener>();

     /**
      * Created when the fragment is constructed, before any subclass field initializer, so
      * subclass fields can use it.
      */
     protected EventBus eventBus = new EventBus();

     @Override
     public void onDismiss(DialogInterface dialog) {
          super.onDismiss(dialog);
          for (DialogInterface.OnDismissListener listener : dismissListeners) {
               listener.onDismiss(dialog);
          }
     }

     @Override
     public void onCancel(DialogInterface dialog) {
          super.onCancel(dialog);
          for (DialogInterface.OnCancelListener listener : cancelListeners) {
               listener.onCancel(dialog);
          }
          for (DialogInterface.OnDismissListener listener : dismissListeners) {
               listener.onDismiss(dialog);
          }
     }

}
