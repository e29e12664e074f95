/*
 * Callback a row's scroll view fires with the tapped content column index.
 */
package com.fenvetro.mobile.dx.library.dxtable;

/**
 * Told which column of a {@link TableScrollView} was tapped.
 */
public interface TableClickListener {

    void onClick(int column);
}
