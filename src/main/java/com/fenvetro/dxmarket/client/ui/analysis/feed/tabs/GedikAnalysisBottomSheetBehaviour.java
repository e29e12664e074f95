/*
 * Bottom sheet behaviour that narrows which children count as eligible: a child qualifies only
 * when it is VISIBLE and its id is not analysis_excluded_child, so INVISIBLE and GONE views are
 * skipped.
 */
package com.fenvetro.dxmarket.client.ui.analysis.feed.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.bottom.DxBottomSheetBehaviour;

import unnamed.AppResources;

public class GedikAnalysisBottomSheetBehaviour<V extends View> extends DxBottomSheetBehaviour<V> {
    public GedikAnalysisBottomSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isEligibleChild(View view) {
        return view.getId() != AppResources.R_id.analysis_excluded_child
                && view.getVisibility() == View.VISIBLE;
    }
}
