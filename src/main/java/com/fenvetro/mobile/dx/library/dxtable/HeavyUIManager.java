package com.fenvetro.mobile.dx.library.dxtable;

/**
 * Told when the table starts and ends heavy UI work, so the application can hold back other work
 * meanwhile. The flag names the kind of work: true for the row list (vertical scrolling), false
 * for the table's own horizontal scrolling and scroll animations.
 */
public interface HeavyUIManager {

    /**
     * Heavy UI work of the given kind has ended.
     */
    void onHeavyWorkEnded(boolean rows);

    /**
     * Heavy UI work of the given kind has started.
     */
    void onHeavyWorkStarted(boolean rows);
}
