package com.fenvetro.dxmarket.client.view.gridview

import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager

class HeavyUiScrollListener(private val heavyUIManager: HeavyUIManager) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Always passes true; only the state picks the method: idle calls onHeavyWorkEnded,
        // dragging or settling calls onHeavyWorkStarted.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            heavyUIManager.onHeavyWorkEnded(true)
        } else {
            heavyUIManager.onHeavyWorkStarted(true)
        }
    }
}
