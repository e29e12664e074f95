/*
 * Binds the chart tools bar, with a chart type spinner, an interval spinner, a studies button and
 * an open-symbol button, to the indicator parameters that the app's ChartDataHolder shares. A
 * spinner selection writes the chosen chart type or period into those parameters. Incoming updates
 * are resolved to symbol details for chartKey, and then bindDetails records the symbol and
 * re-selects both spinners from the parameters. Touch listeners set bits in pendingFlags, so only
 * selections that follow a touch are sent to analytics. The first selection callback of each
 * spinner is ignored.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.navigation.NavigationAction;
import com.fenvetro.dxmarket.client.navigation.SymbolRequest;
import com.fenvetro.dxmarket.client.navigation.ShowMessageAction;
import com.fenvetro.dxmarket.client.ui.misc.EmptyItemSelectedListener;
import com.fenvetro.dxmarket.client.ui.misc.ItemSpinnerAdapter;
import com.fenvetro.dxmarket.client.ui.quote.details.AbstractDetailsViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.study.StudyRequest;
import com.fenvetro.dxmarket.client.ui.quote.study.StudyScreen;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppResources;
import unnamed.ValueType;
import unnamed.ChartEvents;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.IndicatorParams;
import unnamed.Listener;
import unnamed.MultiQuoteDetailsResponse;
import unnamed.StudyTemplate;
import unnamed.SymbolDetailsResult;

/**
 * Chart tools view holder. This view holder listens to the chart object (associated with the chart key) and
 * reacts to changes in this object. Chart tools view holder uses several chart parameters. So
 * any changes in the chart tool UI should change the chart parameters.
 */
@Deprecated
public class GedikChartToolsViewHolder extends AbstractDetailsViewHolder {

    /**
     * Maps chart type ids 0 to 2 to the analytics event values passed to trackChartType;
     * SparseArray.get returns null for any other id.
     */
    private static final SparseArray<ValueType> iconMap = new SparseArray<ValueType>(3);

    static {
        iconMap.put(0, ChartEvents.CHART_TYPE_0_SELECTED);
        iconMap.put(1, ChartEvents.CHART_TYPE_1_SELECTED);
        iconMap.put(2, ChartEvents.CHART_TYPE_2_SELECTED);
    }

    private final String chartKey;
    private final ItemSpinnerAdapter<Integer> chartTypeAdapter;
    private final ItemSpinnerAdapter<StudyTemplate> intervalAdapter;
    private final Spinner chartTypeSpinner;
    private final Spinner intervalSpinner;
    private final View studiesButton;

    private String currentSymbol;

    /**
     * Static and shared by all instances; getEmptyIds returns this same array each time, holding
     * only the chart tools menu id.
     */
    private static final int[] menuIds = new int[] {AppResources.id.chart_tools_menu};
    // Set on touch, so that only selections made by the user are reported
    private int pendingFlags=0;
    /**
     * Bit values that the touch listeners OR into pendingFlags: 1 for the chart type spinner and 2
     * for the interval spinner, so a touch on each gives 3.
     */
    private int typeFlag=1;
    private int periodFlag=2;

    public GedikChartToolsViewHolder(Context context, View view, Listener listener, String chartKey, final Boolean isMenuProtectEnabled) {
        super(context, view, listener);
        this.chartKey = chartKey;

        // Items are the chart type ids 0, 1 and 2; captions, icons and drawables are looked up by
        // id, and any other id shows its number as its caption.
        chartTypeAdapter = new ItemSpinnerAdapter<Integer>(getContext(), Arrays.asList(0,1,2)) {

            @Override
            protected View createSelectedView(Context context, String itemString, Drawable iconDrawable, View view, int spinnerCaptionColor, int spinnerHeight) {
                // A passed-in view is reused, and only a missing one is inflated and given the
                // spinner height, so the collapsed spinner shows just the icon.
                if (view == null) {
                    view = getInflater().inflate(AppResources.layout.chart_type_spinner_item, new FrameLayout(context), false);
                    view.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, spinnerHeight));
                }
                ((ImageView)view).setImageDrawable(iconDrawable);
                return view;
            }

            @Override
            protected String getItemCaption(Integer item) {
                switch(item) {
                    case 0:
                        return getString(AppResources.string.chart_type_0);
                    case 1:
                        return getString(AppResources.string.chart_type_1);
                    case 2:
                        return getString(AppResources.string.chart_type_2);
                    default:
                        return item.toString();
                }
            }

            @Override
            protected Drawable getItemIcon(Integer item) {
                return getDrawableCompat(getIconResource(item));
            }

            // Returns 0 for any id outside 0 to 2.
            private int getIconResource(int item) {
                switch (item) {
                    case 0:
                        return AppResources.drawable.chart_type_0;
                    case 1:
                        return AppResources.drawable.chart_type_1;
                    case 2:
                        return AppResources.drawable.chart_type_2;
                }
                return 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getAdapterContext()).inflate(AppResources.layout.spinner_dropdown_item, null);
                }

                ((TextView)convertView.findViewById(AppResources.id.dropdown_text)).setText(getItemCaption(getItem(position)));
                ((ImageView)convertView.findViewById(AppResources.id.dropdown_icon)).setImageResource(getIconResource(getItem(position)));
                // The check mark follows the chart type stored in the parameters, not the
                // spinner's own selection.
                ViewUtils.setVisible(convertView.findViewById(AppResources.id.dropdown_check), getChartParams().getChartType() == getItem(position));
                return convertView;
            }
        };
        chartTypeSpinner = (Spinner)view.findViewById(AppResources.id.chart_type_spinner);
        chartTypeSpinner.setAdapter(chartTypeAdapter);
        chartTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the spinner still handles the
                // touch and opens its dropdown.
                pendingFlags = pendingFlags | typeFlag;
                return false;
            }
        });
        chartTypeSpinner.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            // The first selection is skipped
            private boolean first = true;
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The first callback is dropped, so the chart type is not written to the
                // parameters when it arrives.
                if (first) {
                    first = false;
                    return;
                }
                // Tracks the change only after a touch on this spinner. Reset to 0 clears both
                // bits, so a pending interval touch is also forgotten. Example: a touch sets 1,
                // the selection sees 1 & 1 = 1 > 0, tracks and resets to 0.
                if((pendingFlags&typeFlag) > 0){
                    pendingFlags = 0;
                    getDxApplication().getAnalytics().getChartTracker()
                            .trackChartType(iconMap.get(chartTypeAdapter.getItem(position)));
                }
                // Runs whether or not a touch preceded it, so selections set by syncSpinners after
                // the first callback also reach the parameters.
                getChartParams().setChartType(chartTypeAdapter.getItem(position));
            }
        });

        // The adapter works on an ArrayList copy of the intervals from the chart settings; each
        // caption comes from the template's own period.
        intervalAdapter = new ItemSpinnerAdapter<StudyTemplate>(getContext(), new ArrayList<StudyTemplate>(getDxApplication().getChartSettings().getIntervals(context))) {
            @Override
            protected String getItemCaption(StudyTemplate item) {
                return item.getCaption(item.getPeriod());
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    convertView = LayoutInflater.from(getAdapterContext()).inflate(AppResources.layout.spinner_dropdown_item, null);
                }

                ((TextView)convertView.findViewById(AppResources.id.dropdown_text)).setText(getItem(position).getCaption(getItem(position).getPeriod()));
                // The check mark follows whichever template the parameters report as selected.
                ViewUtils.setVisible(convertView.findViewById(AppResources.id.dropdown_check), getChartParams().isSelected(getItem(position)));
                return convertView;
            }
        };
        intervalSpinner = (Spinner)view.findViewById(AppResources.id.interval_spinner);
        intervalSpinner.setAdapter(intervalAdapter);
        intervalSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pendingFlags = pendingFlags | periodFlag;
                return false;
            }
        });
        intervalSpinner.setOnItemSelectedListener(new EmptyItemSelectedListener() {
            // The first selection is skipped
            private boolean first = true;
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (first) {
                    first = false;
                    return;
                }
                StudyTemplate periodDistributor = intervalAdapter.getItem(position);
                // The period and aggregation are applied before the touch check, so both user and
                // programmatic selections change the chart.
                getChartParams().setPeriod(periodDistributor.getPeriod(), periodDistributor.getAggregation());
                if((pendingFlags&periodFlag) > 0){
                    pendingFlags = 0;
                    getDxApplication().getAnalytics().getChartTracker()
                            .trackInterval(periodDistributor);
                }
            }
        });


        studiesButton = view.findViewById(AppResources.id.studies_button);
        studiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDxApplication().createNavigation().navigate(new StudyRequest(StudyScreen.LIST));
            }
        });

        ViewUtils.findView(view, AppResources.id.open_symbol_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationAction action;

                // currentSymbol is null until bindDetails has run and is passed to SymbolRequest
                // as it is; without session permission a message is shown instead, with the menu
                // protection flag passed in from the constructor.
                if (getDxApplication().getSession().isSymbolNavigationAllowed()) {
                    action = new SymbolRequest(currentSymbol);
                } else {
                    action = new ShowMessageAction(AppResources.string.open_symbol_unavailable, isMenuProtectEnabled);
                }

                getDxApplication().createNavigation().navigate(action);
            }
        });

        // Positions both spinners from the current parameters before any update arrives.
        syncSpinners();
    }

    @Override
	public int[] getEmptyIds() {
		return menuIds;
	}

    /**
     * Converts object received through updates from subscription to object needed by the bindDetails().
     * @return chart object associated with the chart object. If the chart could not be resolved then null is returned.
     */
    @Override
    protected SymbolDetailsResult convertUpdate(Object aData) {
        // Returns null for data of any other type, as resolveChart does.
        return resolveChart(aData);
    }

    /**
     * Initialises chart tools UI with definition and chart parameters specific to the chart.
     */
    @Override
    protected void bindDetails(SymbolDetailsResult aDetails) {
        // Stores the symbol for the open-symbol button and then re-aligns the spinners with the
        // parameters, which may have been changed elsewhere.
        currentSymbol = aDetails.getQuote().getInstrument().getSymbol();
        syncSpinners();
    }



    protected SymbolDetailsResult resolveChart(Object aData) {
        // A multi-quote response is not read directly; the details for this holder's chartKey are
        // fetched from the shared MultiQuoteDetailsSubscription.
        if (aData instanceof MultiQuoteDetailsResponse) {
            return MultiQuoteDetailsSubscription.get(getDxApplication().getServiceLocator()).getDetails(chartKey);
        } else if (aData instanceof SymbolDetailsResult) {
            return (SymbolDetailsResult) aData;
        }
        return null;
    }

    private void syncSpinners() {
        // Finds the interval position by passing getItemPosition a template built from the current
        // period and aggregation, with null as its third argument.
        intervalSpinner.setSelection(intervalAdapter.getItemPosition(
                new StudyTemplate(getChartParams().getPeriod(), getChartParams().getAggregation(), null)));
        chartTypeSpinner.setSelection(chartTypeAdapter.getItemPosition(getChartParams().getChartType()));
    }

    private IndicatorParams getChartParams()
    {
        // Fetched from the data component on each call rather than cached, so the spinners and
        // their callbacks act on whatever parameters ChartDataHolder holds at that moment.
        return getDxApplication().getDataComponent().get(ChartDataHolder.class).getParams();
    }

}
