/*
 * Identifies a chart tab by period and candle type and formats captions for them. Equality and
 * hash code use only those two values, so templates built with different ChartLabelProvider
 * objects are equal and work as list or map keys, as in the loadedKeys list of IndicatorParams.
 * The label provider is used only by the caption and tooltip helpers, which map known values to
 * provider strings and fall back to the value's name.
 */
package unnamed;

/**
 * Object to store chart tabs.
 * Uses period and candles type as keys
 */
public class StudyTemplate {

    private CandleAggregation period;
    private ScaleEvent type;
    /**
     * Not part of equals or hashCode.
     */
    private ChartLabelProvider labels;

    public StudyTemplate(CandleAggregation period, ScaleEvent type, ChartLabelProvider labels) {
        this.period = period;
        this.type = type;
        this.labels = labels;
    }

    public CandleAggregation getPeriod() {
        return period;
    }

    /** The candle type, as ChartSettingsBundle names it. */
    public ScaleEvent getRange() {
        return getType();
    }

    public ScaleEvent getType() {
        return type;
    }

    public ScaleEvent getAggregation() {
        // Returns the candle type, like getType and getRange.
        return type;
    }

    public String getCaption(CandleAggregation period) {
        // Formats the argument, not this template's own period.
        return periodLabel(period);
    }

    @Override
    public String toString() {
        // Type label, a colon, then the period label.
        return typeLabel(type) + ":" + periodLabel(period);
    }

    public String typeLabel(ScaleEvent type) {
        return formatType(type, labels);
    }

    public String periodLabel(CandleAggregation period) {
        return formatPeriod(period, labels);
    }

    public String periodTooltip(CandleAggregation period) {
        return formatPeriodLong(period, labels);
    }

    public static String formatType(ScaleEvent type, ChartLabelProvider labels) {
        int count = type.getCount();
        int id = type.getUnit();

        String step = null;

        // Unit 1 takes the minute suffix, 3 the hour suffix and 5 the month suffix, each after the
        // count; unit 3 with count 4 gives 4 followed by the hour suffix.
        switch (id) {
            case 1: step = labels.getMinuteSuffix();   break;
            // Day counts divisible by 7 become weeks: 14 gives 2 plus the week suffix, while 10
            // gives 10d.
            case 2: if (count % 7 == 0) {
                        return (count / 7) + labels.getWeekSuffix();
                    } else {
                        step = "d";
                    }
                    break;
            case 3: step = labels.getHourSuffix();   break;
            case 5: step = labels.getMonthSuffix(); break;
            default:
                // Any other unit, 4 included, gets a label only for RANGE or OPEN_INTEREST;
                // otherwise it falls through to the type's name.
                if (type.equals(ScaleEvent.RANGE)) {
                    return labels.getRangeLabel();
                } else if (type.equals(ScaleEvent.OPEN_INTEREST)) {
                    return labels.getOpenInterestLabel();
                }
                break;
        }
        // Also reached when the provider returns a null suffix, so the type's name is shown.
        if (step == null) {
            return type.getName();
        }
        return count + step;
    }

    public static String formatPeriod(CandleAggregation period, ChartLabelProvider labels) {
        // Thirteen periods have provider labels; any other, LIVE included, shows its name, and a
        // null period throws NullPointerException at getName.
        if (CandleAggregation.MIN_1.equals(period)) {
            return labels.getMin1Label();
        } else if (CandleAggregation.MIN_5.equals(period)) {
            return labels.getMin5Label();
        } else if (CandleAggregation.MIN_10.equals(period)) {
            return labels.getMin10Label();
        } else if (CandleAggregation.MIN_15.equals(period)) {
            return labels.getMin15Label();
        } else if (CandleAggregation.MIN_30.equals(period)) {
            return labels.getMin30Label();
        } else if (CandleAggregation.DAY.equals(period)) {
            return labels.getDayLabel();
        } else if (CandleAggregation.WEEK.equals(period)) {
            return labels.getWeekLabel();
        } else if (CandleAggregation.MONTH.equals(period)) {
            return labels.getMonthLabel();
        } else if (CandleAggregation.HOUR_1.equals(period)) {
            return labels.getHour1Label();
        } else if (CandleAggregation.HOUR_2.equals(period)) {
            return labels.getHour2Label();
        } else if (CandleAggregation.HOUR_4.equals(period)) {
            return labels.getHour4Label();
        } else if (CandleAggregation.HOUR_8.equals(period)) {
            return labels.getHour8Label();
        } else if (CandleAggregation.HOUR_12.equals(period)) {
            return labels.getHour12Label();
        } else {
            return period.getName();
        }
    }

    public static String formatPeriodLong(CandleAggregation period, ChartLabelProvider labels) {
        // Same mapping as formatPeriod, but to the tooltip strings.
        if (CandleAggregation.MIN_1.equals(period)) {
            return labels.getMin1Tooltip();
        } else if (CandleAggregation.MIN_5.equals(period)) {
            return labels.getMin5Tooltip();
        } else if (CandleAggregation.MIN_10.equals(period)) {
            return labels.getMin10Tooltip();
        } else if (CandleAggregation.MIN_15.equals(period)) {
            return labels.getMin15Tooltip();
        } else if (CandleAggregation.MIN_30.equals(period)) {
            return labels.getMin30Tooltip();
        } else if (CandleAggregation.DAY.equals(period)) {
            return labels.getDayTooltip();
        } else if (CandleAggregation.WEEK.equals(period)) {
            return labels.getWeekTooltip();
        } else if (CandleAggregation.MONTH.equals(period)) {
            return labels.getMonthTooltip();
        } else if (CandleAggregation.HOUR_1.equals(period)) {
            return labels.getHour1Tooltip();
        } else if (CandleAggregation.HOUR_2.equals(period)) {
            return labels.getHour2Tooltip();
        } else if (CandleAggregation.HOUR_4.equals(period)) {
            return labels.getHour4Tooltip();
        } else if (CandleAggregation.HOUR_8.equals(period)) {
            return labels.getHour8Tooltip();
        } else if (CandleAggregation.HOUR_12.equals(period)) {
            return labels.getHour12Tooltip();
        } else {
            return period.getName();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StudyTemplate)) {
            return false;
        }
        StudyTemplate key = (StudyTemplate) object;
        // Labels are not compared, matching hashCode.
        if (!type.equals(key.type)) {
            return false;
        }
        if (!period.equals(key.period)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields equals compares; a period hash of 3 and a type hash of 5 give
        // 98.
        return period.hashCode() * 31 + type.hashCode();
    }
}
