/*
 * Supplies display text only. Each chart period has its own label and tooltip pair, and the
 * suffixes and extra strings stand alone.
 */
package unnamed;

/**
 * Localized labels and suffixes of chart periods, ranges and studies (ResourceStringProvider reads
 * them from the app's strings).
 */
public interface ChartLabelProvider {
    /**
     * The periods come as Label/Tooltip pairs: Min1, Min5, Min10, Min15, Min30, Hour1, Hour2,
     * Hour4, Hour8, Hour12, Day, Week and Month.
     */
    String getDayLabel();
    String getDayTooltip();
    String getHour12Label();
    String getHour12Tooltip();
    String getHour1Label();
    String getHour1Tooltip();
    String getHour2Label();
    String getHour2Tooltip();
    String getHour4Label();
    String getHour4Tooltip();
    String getHour8Label();
    String getHour8Tooltip();
    /**
     * The hour, minute, week and month suffixes are separate getters with no label or tooltip of
     * their own; the caller decides how they are joined to numbers.
     */
    String getHourSuffix();
    String getMin10Label();
    String getMin10Tooltip();
    String getMin15Label();
    String getMin15Tooltip();
    String getMin1Label();
    String getMin1Tooltip();
    String getMin30Label();
    String getMin30Tooltip();
    String getMin5Label();
    String getMin5Tooltip();
    String getMinuteSuffix();
    String getMonthLabel();
    String getMonthSuffix();
    String getMonthTooltip();
    /**
     * The open interest and range labels stand alone without tooltips.
     */
    String getOpenInterestLabel();
    String getRangeLabel();
    /**
     * The upper-case BA to BN and the mixed-case Bi to Bz are distinct methods, so an
     * implementation must supply every one of them.
     */
    String getStringBA();
    String getStringBB();
    String getStringBC();
    String getStringBD();
    String getStringBE();
    String getStringBF();
    String getStringBG();
    String getStringBH();
    String getStringBI();
    String getStringBJ();
    String getStringBK();
    String getStringBL();
    String getStringBM();
    String getStringBN();
    String getStringBi();
    String getStringBj();
    String getStringBk();
    String getStringBl();
    String getStringBm();
    String getStringBn();
    String getStringBo();
    String getStringBp();
    String getStringBq();
    String getStringBr();
    String getStringBs();
    String getStringBt();
    String getStringBu();
    String getStringBv();
    String getStringBw();
    String getStringBx();
    String getStringBy();
    String getStringBz();
    String getWeekLabel();
    String getWeekSuffix();
    String getWeekTooltip();
}
