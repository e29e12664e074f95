/*
 * Scrolls every attached row to its far horizontal end, stores the first row's resulting scroll
 * position as the shared offset, and starts an animated scroll from that offset.
 */
package com.fenvetro.dxmarket.client.ui.account.table;

import android.content.Context;
import android.view.ViewParent;

import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollView;

import java.util.Set;

/**
 * Table holder that can scroll all attached rows to their end.
 */
class ScrollSyncTableHolder extends TableScrollHolder {

	ScrollSyncTableHolder(Context context, HeavyUIManager callbacks) {
		super(context, callbacks);
	}

	void scrollToEnd() {
		final Set<TableScrollView> attachedViews = getScrollViews();
		// With no attached rows there is nothing to scroll and no first view to read from.
		if (attachedViews.isEmpty()) {
			return;
		}

		for (TableScrollView view : attachedViews) {
			view.scrollTo(Integer.MAX_VALUE, 0);
		}

		// Set iteration order decides which view counts as first; its scrollX after the jump
		// becomes the shared offset.
		final TableScrollView firstView = attachedViews.iterator().next();
		setScrollOffset(firstView.getScrollX());

		final ViewParent rvParent = firstView.getParent();
		animateScroll(getScrollOffset(), 0, 1000L, rvParent);
	}
}
