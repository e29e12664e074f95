/*
 * Three renderings of one condition text, each taking a LabelSource: a plain string, a
 * FormattedText built with offset and remaining, and a value string built with offset and
 * precision.
 */
package unnamed;

/**
 * Formats "operator value" condition text for display, with the operator shown as a label.
 */
public interface ConditionFormatter {

    String formatCondition(String text, LabelSource type);

    FormattedText format(String text, LabelSource type, int offset, int remaining);

    String formatValue(String text, LabelSource type, int offset, int precision);
}
