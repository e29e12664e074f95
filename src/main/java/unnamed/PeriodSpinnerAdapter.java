package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.ItemSpinnerAdapter;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.List;

/**
 * The chart's intervals; the drop-down marks the one the chart params have selected.
 */
public class PeriodSpinnerAdapter extends ItemSpinnerAdapter<StudyTemplate> {

    private final IndicatorParams params;

    public PeriodSpinnerAdapter(Context context, List<StudyTemplate> periods, IndicatorParams params) {
        super(context, periods);
        this.params = params;
    }

    @Override
    protected String getItemCaption(StudyTemplate item) {
        return item.getCaption(item.getPeriod());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getAdapterContext()).inflate(AppResources.layout.spinner_dropdown_item, null);
        }
        StudyTemplate item = getItem(position);
        ((TextView) convertView.findViewById(AppResources.id.dropdown_text)).setText(getItemCaption(item));
        ViewUtils.setVisible(convertView.findViewById(AppResources.id.dropdown_check), params.isSelected(item));
        return convertView;
    }
}
