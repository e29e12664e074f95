/*
 * Spinner adapter for integer indicator types 0, 1 and 2. The closed spinner shows each type as an
 * icon, and the drop-down shows an icon, a label and a selection mark. Labels and icons come from
 * fixed switches keyed by the type. The mark is shown on the row whose type matches the chart type
 * held by the IndicatorParams passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.misc.IconTextAdapter;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.List;

public class IconTextSpinnerAdapter extends IconTextAdapter<Integer> {

    private final IndicatorParams selection;
    private final LayoutInflater inflater;

    public IconTextSpinnerAdapter(Context context, List<Integer> objects, IndicatorParams selection) {
        super(context, objects);
        inflater = LayoutInflater.from(context);
        this.selection = selection;
    }

    @Override
    protected View createView(Context context, String text, Drawable icon, View convertView, int parentWidth, int height) {
        // A given view is reused; only a freshly inflated view gets layout params, which give it
        // full width and the caller's height.
        if (convertView == null) {
            // Inflating against a throwaway FrameLayout with attach set to false resolves the
            // layout's params without adding the view to any parent.
            convertView = inflater.inflate(R.layout.spinner_icon_item, new FrameLayout(context), false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        ((ImageView) convertView).setImageDrawable(icon);
        return convertView;
    }

    @Override
    protected String getItemText(Integer item) {
        String s;
        switch (item) {
            case 0: {
                s = getAdapterContext().getString(R.string.indicator_type_zero);
                break;
            }
            case 1: {
                s = getAdapterContext().getString(R.string.indicator_type_one);
                break;
            }
            case 2: {
                s = getAdapterContext().getString(R.string.indicator_type_two);
                break;
            }
            // An unknown type falls back to its number as text; for example, 5 shows "5".
            default: s = item.toString();
        }
        return s;
    }

    @Override
    protected Drawable getItemIcon(Integer item) {
        return ContextCompat.getDrawable(getAdapterContext(), getIconRes(item));
    }

    public int getIconRes(int indicatorType) {
        switch (indicatorType) {
            case 0:
                return R.drawable.ic_indicator_type_zero;
            case 1:
                return R.drawable.ic_indicator_type_one;
            case 2:
                return R.drawable.ic_indicator_type_two;
            default:
                // Unknown types get 0, meaning no icon resource.
                return 0;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Drop-down rows use a separate layout whose text, icon and mark views are looked up
            // by id on each call.
            convertView = LayoutInflater.from(getAdapterContext()).inflate(R.layout.spinner_icon_dropdown_item, null);
        }
        ((TextView) convertView.findViewById(R.id.dropdown_text)).setText(getItemText(getItem(position)));
        ((ImageView) convertView.findViewById(R.id.dropdown_icon)).
                setImageDrawable(ContextCompat.getDrawable(getAdapterContext(), getIconRes(getItem(position))));
        // Only the item equal to the current chart type shows the mark, and every other row hides
        // it, which matters when a view is reused.
        ViewUtils.setVisible(convertView.findViewById(R.id.dropdown_selected_mark), selection.getChartType() == getItem(position));
        return convertView;
    }

}
