package com.fenvetro.dxmarket.client.ui.data;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.AppResources;
import unnamed.DetailsController;

/**
 * Buy data screen: one page of data packages per period, with a retry view for failed loads. The
 * pages observe their data only while the screen is shown.
 */
public class BuyDataScreen extends DetailsController {

    public static final Object ON_TOKEN = new Object();
    public static final Object OFF_TOKEN = new Object();

    private final FragmentManager fragmentManager;

    public BuyDataScreen(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.layout.buy_data_screen;
    }

    @Override
    protected GenericViewHolder[] createComponents(View contentView) {
        return new GenericViewHolder[]{
                new GedikBuyDataFragmentPagerViewHolder(getContext(), fragmentManager, contentView, this),
                new GedikBuyDataRetryViewHolder(getContext(), contentView, this)
        };
    }

    @Override
    protected void onShow() {
        super.onShow();
        notifyComponents(ON_TOKEN);
    }

    @Override
    protected void onHide() {
        notifyComponents(OFF_TOKEN);
        super.onHide();
    }
}
