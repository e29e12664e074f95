/*
 * Key-value item whose view is a plain View sized by the dp value under sizeKey, spanning that
 * size along the given orientation and one pixel across it.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.util.TypedKey;
import com.fenvetro.dxmarket.client.util.ViewUtils;

public class ItemSize extends KeyValueItem {

    public static final TypedKey<Integer> sizeKey = new TypedKey<>(Integer.class);

    private final Orientation orientation;

    /**
     * Kept from createView because updateView needs it to convert dp to pixels.
     */
    private Context context;

    public ItemSize(Key key, Orientation orientation, KeyValues values) {
        super(key, values);
        this.orientation = orientation;
    }

    @Override
    public View createView(Context context) {
        this.context = context;
        view = new View(context);
        bind(values);
        return view;
    }

    @Override
    protected void updateView() {
        super.updateView();
        Integer size = values.get(sizeKey);
        if (size != null) {
            if (view != null) {
                size = ViewUtils.dpToPx(context, size);
                // HORIZONTAL with size 8 gives width dpToPx(8) and height 1 px; VERTICAL swaps the
                // two.
                int width = orientation == Orientation.HORIZONTAL ? size : 1;
                int height = orientation == Orientation.HORIZONTAL ? 1 : size;
                // Existing params, such as those holding a weight set by the base class, are
                // reused and only their size is changed; without a size entry the params are left
                // alone.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(width, height);
                } else {
                    params.width = width;
                    params.height = height;
                }
                view.setLayoutParams(params);
            }
        }
    }

}
