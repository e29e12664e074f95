/*
 * Lifecycle observer holding a Handler in val$a and a Runnable in val$b; it ignores every event
 * except ON_DESTROY.
 */
package androidx.viewpager2.adapter;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class a$3 implements LifecycleEventObserver {
    Handler val$a;
    Runnable val$b;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // drop the pending callback once the owner is destroyed
        if (event == Lifecycle.Event.ON_DESTROY) {
            val$a.removeCallbacks(val$b);
            // Unregistering after the removal means the owner no longer holds this observer and no
            // later event reaches it.
            source.getLifecycle().removeObserver(this);
        }
    }
}
