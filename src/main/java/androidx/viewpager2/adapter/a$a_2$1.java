/*
 * Lifecycle observer that, on every event it receives, runs the held a_2 pass with dataSetChanged
 * false, so an unchanged current item is skipped.
 */
package androidx.viewpager2.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class a$a_2$1 implements LifecycleEventObserver {
    a.a_2 val$a;
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        val$a.a(false);
    }
}
