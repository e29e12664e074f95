/*
 * Abstract RecyclerView adapter that keeps Fragments in the map c by item id, puts each one's view
 * into its holder's FrameLayout, and commits fragment changes through the FragmentManager b_4.
 * Binding, in a(FragmentViewHolder), picks one case: wait for the fragment's view, move an
 * existing view, or add the fragment in a transaction capped at STARTED. If the manager's state is
 * already saved, binding is put off by an observer on the lifecycle a_5. The inner a_2 then lifts
 * only the current page's fragment to RESUMED and caps the others at STARTED. Both paths check
 * e(), the saved-state guard, before touching transactions.
 */
package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.LongSparseMap;
import androidx.core.view.ViewCompat;

/**
 * Represents an item in RecyclerView using a {@link Fragment}
 */
public abstract class a extends RecyclerView.Adapter<FragmentViewHolder> implements
        StatefulAdapter {

    /**
     * The lifecycle pass run after each fragment add, so it must be set before a(holder) adds
     * anything.
     */
    private a_2 d;

    /**
     * Fragments by item id; a(holder) throws when the holder's id has no entry.
     */
    LongSparseMap<Fragment> c;

    /**
     * Manager that owns every fragment transaction and lifecycle callback here.
     */
    FragmentManager b_4;
    /**
     * Lifecycle that deferred bindings observe until the manager's state is no longer saved.
     */
    Lifecycle a_5;

    /**
     * The id equals the position: position 3 gives id 3, the key into c and the tag "f3" when
     * added.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cases are tested in order, each assuming the earlier ones failed, so after the fragment
     * != null check an added fragment reaching the getParent() test always has a non-null view.
     */
    void a(final FragmentViewHolder holder) {
        final Fragment fragment = c.get(holder.getItemId());
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }

        final FrameLayout container = holder.getContainer();
        final View view = fragment.getView();

        // A view without an added fragment contradicts the model, so it fails at once.
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }

        // Added but without a view yet: a one-shot callback attaches the view once it is created.
        if (fragment.isAdded() && view == null) {
            a(fragment, container);
            return;
        }

        // The view already has a parent: it is moved only when that parent is some other
        // container.
        if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != container) {
                a(view, container);
            }
            return;
        }

        // Added with a detached view: it is placed straight into this container.
        if (fragment.isAdded()) {
            a(view, container);
            return;
        }

        // so, the fragment is not added yet
        if (!e()) {
            // fragment is not yet added
            a(fragment, container);

            // The view callback was registered just above, before the add, so
            // onFragmentViewCreated cannot be missed; the fragment is capped at STARTED, leaving
            // RESUMED to a_2.
            b_4.beginTransaction()
                    .add(fragment, "f" + holder.getItemId())
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .commit();
            // Runs the lifecycle pass without forcing; it returns early while the current fragment
            // is not yet added.
            d.a(false);

        } else {

            // the state is already saved; retry once it no longer is

            if (b_4.isDestroyed()) return;

            // Deferred path: each lifecycle event retries until the state is no longer saved, then
            // the observer removes itself and binds again.
            a_5.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source,
                        @NonNull Lifecycle.Event event) {
                    if (e()) return;

                    source.getLifecycle().removeObserver(this);
                    // If the container has not been laid out yet, nothing is bound here.
                    if (ViewCompat.isLaidOut(holder.getContainer())) {
                        a(holder);
                    }
                }
            });
        }
    }

    /**
     * Registers a non-recursive callback that ignores views of other fragments; on this fragment's
     * view it unregisters itself first and then moves the view into the container.
     */
    private void a(final Fragment fragment, final FrameLayout container) {
        b_4.registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(@NonNull FragmentManager fm,
                            @NonNull Fragment f,
                            @NonNull View v,
                            @Nullable Bundle savedInstanceState) {
                        if (f == fragment) {
                            fm.unregisterFragmentLifecycleCallbacks(this);
                            a(v, container);
                        }
                    }
                },
                false
        );
    }

    /**
     * Makes v the only child of container: two or more children are rejected, a container already
     * holding v is left alone, otherwise old children are cleared and v leaves its old parent
     * first, because addView throws for a view that still has a parent.
     */
    void a(View v, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }

        if (v.getParent() == container) {
            return; // nothing to do
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }

        container.addView(v);
    }

    /**
     * True once the manager has saved its state, when committing a transaction would throw;
     * binding defers and a_2 returns on it.
     */
    boolean e() {
        return b_4.isStateSaved();
    }

    /**
     * Sets max lifecycles so that only the current ViewPager2 page's fragment is RESUMED,
     * remembering the last resumed id in its own field c.
     */
    class a_2 {
        private ViewPager2 b_3;

        a a;

        /**
         * Starts as NO_ID, so the first pass with an added current fragment always runs.
         */
        private long c = RecyclerView.NO_ID;

        /**
         * Returns unless the state is unsaved, the pager is idle, fragments and items exist and
         * the current index is in range; dataSetChanged true forces a pass even when the current
         * id is unchanged.
         */
        void a(boolean dataSetChanged) {
            if (a.e()) {
                return;
            }

            if (b_3.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
                return;
            }

            if (a.c.isEmpty() || a.getItemCount() == 0) {
                return;
            }

            int currentItem = b_3.getCurrentItem();
            if (currentItem >= a.getItemCount()) {
                return;
            }

            long currentItemId = a.getItemId(currentItem);
            // Example: page 2 stays current with no data change, so id 2 equals c and nothing is
            // done.
            if (currentItemId == c && !dataSetChanged) {
                return; // try the next time
            }

            Fragment currentItemFragment = a.c.get(currentItemId);
            if (currentItemFragment == null || !currentItemFragment.isAdded()) {
                return; // try the next time
            }

            c = currentItemId; // make sure it will run unless data set changed

            FragmentTransaction transaction = a.b_4.beginTransaction();
            Fragment toResume = null;
            // Each added fragment except the current one is capped at STARTED and loses menu
            // visibility; the current one is held aside and set to RESUMED after the loop.
            for (int ix = 0; ix < a.c.count(); ix++) {
                long itemId = a.c.keyAt(ix);
                Fragment fragment = a.c.valueAt(ix);
                if (!fragment.isAdded()) {
                    continue;
                }

                if (itemId != c) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                } else {
                    toResume = fragment; // only one or zero fragment will be resumed
                }

                fragment.setMenuVisibility(itemId == c);
            }
            if (toResume != null) {
                transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
            }

            if (!transaction.isEmpty()) {
                transaction.commit();
            }
        }
    }
}
