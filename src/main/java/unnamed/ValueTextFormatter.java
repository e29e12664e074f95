/*
 * Produces display text for one order item's three numeric fields, picking the format by comparing
 * the given field with the item's fields by reference. formatText runs the value through a new
 * OperatorLabelFormatter: the primary field gets a flag-based prefix, the tertiary gets a
 * condition string, and the secondary is decorated. formatPlain formats a bare label. Any other
 * field yields an empty string.
 */
package unnamed;

public class ValueTextFormatter implements TextRenderer {
    private final TextFormatter settings;
    private final OrderModel item;

    public ValueTextFormatter(TextFormatter settings, OrderModel item) {
        this.settings = settings;
        this.item = item;
    }

    @Override
    public String formatText(NumericField item, String staticContext) {
        // The parameter item is a field, while this.item is the order item.
        if (item == this.item.getPrimaryField()) {
            int maxRate = item.getPrecision();
            // The field's own precision is passed for both numeric arguments.
            FormattedText formattedText = this.newEvaluator().format(staticContext, this.settings, maxRate, maxRate);
            // The result is the prefix, a space, then the formatted text.
            return this.describeFlag(formattedText.getFlag(), this.settings) + " " + formattedText.getText();
        }
        // Tertiary: always uses prefix(true), whatever the value.
        if (item == this.item.getTertiaryField()) {
            return this.settings.prefix(true) + " " + this.newEvaluator().formatCondition(staticContext, this.settings);
        }
        // Secondary: the formatted text goes through decorate with no flag.
        if (item == this.item.getSecondaryField()) {
            int maxRate = item.getPrecision();
            FormattedText formattedText = this.newEvaluator().format(staticContext, this.settings, maxRate, maxRate);
            return this.settings.decorate(formattedText.getText());
        }
        return "";
    }

    @Override
    public String formatPlain(NumericField item, String label) {
        if (item == this.item.getTertiaryField()) {
            return this.settings.format(true, label);
        }
        if (item == this.item.getPrimaryField()) {
            return this.settings.decorateRaw(label);
        }
        if (item == this.item.getSecondaryField()) {
            return this.settings.decorateRaw(label);
        }
        return "";
    }

    /**
     * A new formatter is made on every call, and nothing is cached.
     */
    private ConditionFormatter newEvaluator() {
        return new OperatorLabelFormatter();
    }

    private String describeFlag(boolean isUp, TextFormatter settings) {
        return settings.prefix(isUp);
    }
}
