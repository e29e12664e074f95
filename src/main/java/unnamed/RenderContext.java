/*
 * Gives field rendering what it needs for one order item. It supplies a text formatter bound to
 * that item, and a ten-slot long buffer built from the item's three field values, the instrument
 * multiplier and a decimal one.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class RenderContext implements FieldContext {
    private final Instrument2 range;
    private final TextFormatter text;
    private final OrderModel item;

    public RenderContext(Instrument2 range, TextFormatter text, OrderModel item) {
        this.range = range;
        this.text = text;
        this.item = item;
    }

    @Override
    public TextRenderer formatter() {
        return new ValueTextFormatter(this.text, this.item);
    }

    /**
     * Slot order: 0 holds the price group, 3 primary, 5 tertiary, 6 the decimal one, 7 secondary
     * and 8 the multiplier. The array is passed to DoubleArrayView.fromLongBits.
     */
    @Override
    public IndexedValueSource bufferFor(long priceGroup) {
        // Slots that are not filled stay zero.
        return DoubleArrayView.fromLongBits(new long[]{
                priceGroup,
                0L,
                0L,
                this.unitsOfPrimary(),
                0L,
                this.unitsOfTertiary(),
                this.unitsOfOne(),
                this.unitsOfSecondary(),
                this.unitsOfRange(),
                0L
        });
    }

    private long unitsOfPrimary() {
        return this.item.getPrimaryField().getValue();
    }

    private long unitsOfTertiary() {
        return this.item.getTertiaryField().getValue();
    }

    private long unitsOfOne() {
        return DecimalValue.fromDouble(1.0);
    }

    private long unitsOfSecondary() {
        return this.item.getSecondaryField().getValue();
    }

    private long unitsOfRange() {
        // LongFallback.orElse chooses between the instrument multiplier and the decimal encoding
        // of 1.0.
        return LongFallback.orElse(this.range.getMultiplier(), DecimalValue.fromDouble(1.0));
    }
}
