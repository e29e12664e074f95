/*
 * Supplies chart text by reading Android string resources through the stored context. Each getter
 * performs a fresh getString lookup with no caching, so the results follow the context's resources
 * and locale at the moment of the call. The first group returns resources named by short codes.
 * The second group returns period labels and tooltips, unit suffixes, and two further labels.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import unnamed.AppResources;
import unnamed.ChartLabelProvider;

public class ResourceStringProvider implements ChartLabelProvider {
    /**
     * Set once by the constructor. The configuration of whichever context is passed decides the
     * language of every string returned. If an Activity is passed, it stays reachable for as long
     * as this provider is held.
     */
    private Context context;

    public ResourceStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getStringBI() {
        // Method suffixes keep the letter case of the resource name after the first letter.
        // getStringBI reads bI, while getStringBi further down reads bi, so the two are separate
        // resources that must not be merged.
        return context.getString(AppResources.string.bI);
    }

    @Override
    public String getStringBL() {
        // getStringBL and getStringBl likewise read bL and bl; when a resource is renamed, its
        // exact case has to be matched here.
        return context.getString(AppResources.string.bL);
    }

    @Override
    public String getStringBJ() {
        return context.getString(AppResources.string.bJ);
    }

    @Override
    public String getStringBM() {
        return context.getString(AppResources.string.bM);
    }

    @Override
    public String getStringBK() {
        return context.getString(AppResources.string.bK);
    }

    @Override
    public String getStringBN() {
        return context.getString(AppResources.string.bN);
    }

    @Override
    public String getStringBB() {
        return context.getString(AppResources.string.bB);
    }

    @Override
    public String getStringBF() {
        return context.getString(AppResources.string.bF);
    }

    @Override
    public String getStringBC() {
        return context.getString(AppResources.string.bC);
    }

    @Override
    public String getStringBD() {
        return context.getString(AppResources.string.bD);
    }

    @Override
    public String getStringBE() {
        return context.getString(AppResources.string.bE);
    }

    @Override
    public String getStringBi() {
        // Lower-case counterpart of getStringBI: it returns the bi resource, not bI.
        return context.getString(AppResources.string.bi);
    }

    @Override
    public String getStringBH() {
        return context.getString(AppResources.string.bH);
    }

    @Override
    public String getStringBG() {
        return context.getString(AppResources.string.bG);
    }

    @Override
    public String getStringBw() {
        return context.getString(AppResources.string.bw);
    }

    @Override
    public String getStringBx() {
        return context.getString(AppResources.string.bx);
    }

    @Override
    public String getStringBy() {
        return context.getString(AppResources.string.by);
    }

    @Override
    public String getStringBz() {
        return context.getString(AppResources.string.bz);
    }

    @Override
    public String getStringBA() {
        return context.getString(AppResources.string.bA);
    }

    @Override
    public String getStringBp() {
        return context.getString(AppResources.string.bp);
    }

    @Override
    public String getStringBt() {
        return context.getString(AppResources.string.bt);
    }

    @Override
    public String getStringBq() {
        return context.getString(AppResources.string.bq);
    }

    @Override
    public String getStringBr() {
        return context.getString(AppResources.string.br);
    }

    @Override
    public String getStringBs() {
        return context.getString(AppResources.string.bs);
    }

    @Override
    public String getStringBj() {
        return context.getString(AppResources.string.bj);
    }

    @Override
    public String getStringBv() {
        return context.getString(AppResources.string.bv);
    }

    @Override
    public String getStringBu() {
        return context.getString(AppResources.string.bu);
    }

    @Override
    public String getStringBk() {
        // Same case rule as above: getStringBk reads bk, while getStringBK further up reads bK.
        return context.getString(AppResources.string.bk);
    }

    @Override
    public String getStringBl() {
        return context.getString(AppResources.string.bl);
    }

    @Override
    public String getStringBm() {
        return context.getString(AppResources.string.bm);
    }

    @Override
    public String getStringBn() {
        return context.getString(AppResources.string.bn);
    }

    @Override
    public String getStringBo() {
        return context.getString(AppResources.string.bo);
    }

    // Chart period labels (see StudyTemplate): the period, range and open-interest texts.

    @Override
    public String getDayLabel() {
        // Each period has two resources, a short label and a separate tooltip, so both need
        // translating. For example, the day period reads chart_period_day_label here and
        // chart_period_day_tooltip just below.
        return context.getString(AppResources.string.chart_period_day_label);
    }

    @Override
    public String getDayTooltip() {
        return context.getString(AppResources.string.chart_period_day_tooltip);
    }

    @Override
    public String getHour12Label() {
        // The hour periods covered are 1, 2, 4, 8 and 12, each with a label and tooltip pair.
        return context.getString(AppResources.string.chart_period_hour12_label);
    }

    @Override
    public String getHour12Tooltip() {
        return context.getString(AppResources.string.chart_period_hour12_tooltip);
    }

    @Override
    public String getHour1Label() {
        return context.getString(AppResources.string.chart_period_hour1_label);
    }

    @Override
    public String getHour1Tooltip() {
        return context.getString(AppResources.string.chart_period_hour1_tooltip);
    }

    @Override
    public String getHour2Label() {
        return context.getString(AppResources.string.chart_period_hour2_label);
    }

    @Override
    public String getHour2Tooltip() {
        return context.getString(AppResources.string.chart_period_hour2_tooltip);
    }

    @Override
    public String getHour4Label() {
        return context.getString(AppResources.string.chart_period_hour4_label);
    }

    @Override
    public String getHour4Tooltip() {
        return context.getString(AppResources.string.chart_period_hour4_tooltip);
    }

    @Override
    public String getHour8Label() {
        return context.getString(AppResources.string.chart_period_hour8_label);
    }

    @Override
    public String getHour8Tooltip() {
        return context.getString(AppResources.string.chart_period_hour8_tooltip);
    }

    @Override
    public String getMin10Label() {
        // The minute periods covered are 1, 5, 10, 15 and 30, again as label and tooltip pairs.
        return context.getString(AppResources.string.chart_period_min10_label);
    }

    @Override
    public String getMin10Tooltip() {
        return context.getString(AppResources.string.chart_period_min10_tooltip);
    }

    @Override
    public String getMin15Label() {
        return context.getString(AppResources.string.chart_period_min15_label);
    }

    @Override
    public String getMin15Tooltip() {
        return context.getString(AppResources.string.chart_period_min15_tooltip);
    }

    @Override
    public String getMin1Label() {
        return context.getString(AppResources.string.chart_period_min1_label);
    }

    @Override
    public String getMin1Tooltip() {
        return context.getString(AppResources.string.chart_period_min1_tooltip);
    }

    @Override
    public String getMin30Label() {
        return context.getString(AppResources.string.chart_period_min30_label);
    }

    @Override
    public String getMin30Tooltip() {
        return context.getString(AppResources.string.chart_period_min30_tooltip);
    }

    @Override
    public String getMin5Label() {
        return context.getString(AppResources.string.chart_period_min5_label);
    }

    @Override
    public String getMin5Tooltip() {
        return context.getString(AppResources.string.chart_period_min5_tooltip);
    }

    @Override
    public String getMonthLabel() {
        // Month and week list both labels before their tooltips, unlike the interleaved pairs
        // above. Callers reach them by method name, so this order has no effect.
        return context.getString(AppResources.string.chart_period_month_label);
    }

    @Override
    public String getWeekLabel() {
        return context.getString(AppResources.string.chart_period_week_label);
    }

    @Override
    public String getMonthTooltip() {
        return context.getString(AppResources.string.chart_period_month_tooltip);
    }

    @Override
    public String getWeekTooltip() {
        return context.getString(AppResources.string.chart_period_week_tooltip);
    }

    @Override
    public String getMinuteSuffix() {
        // This class reads suffixes only for minute, hour, week and month; the suffix resources
        // sit outside the chart_period_ group.
        return context.getString(AppResources.string.chart_suffix_minute);
    }

    @Override
    public String getHourSuffix() {
        return context.getString(AppResources.string.chart_suffix_hour);
    }

    @Override
    public String getWeekSuffix() {
        return context.getString(AppResources.string.chart_suffix_week);
    }

    @Override
    public String getMonthSuffix() {
        return context.getString(AppResources.string.chart_suffix_month);
    }

    @Override
    public String getOpenInterestLabel() {
        // Read from chart_open_interest_label, a resource outside both the period and suffix
        // groups.
        return context.getString(AppResources.string.chart_open_interest_label);
    }

    @Override
    public String getRangeLabel() {
        return context.getString(AppResources.string.chart_range_label);
    }
}
