/*
 * Bundles a market quote, a chart, several element lists, lot size and increment values, metrics,
 * validation parameters, nested conditions data and two boolean param states into one diffable
 * value. readFrom and writeTo walk the fields in name order and skip each field whose version gate
 * the stream's registry size does not reach, so both must keep the same order and gates.
 * subtractFrom and addTo run TransferObjects operations over the same field set. makeReadOnly
 * passes read-only status down to every reference field. blank() returns INSTANCE, and createCopy
 * copies references into a new object.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderValidationDetails2 extends DiffableObject implements Diffable, OrderDetails {
    private MarketQuote quote;
    private Chart chart;
    private ElementList availableAccounts;
    private ElementList availableExpirations;
    private ElementList availableOrderTypes;
    /**
     * lotSize and minIncrement are the only numeric fields; they are combined with
     * subtractLong/addLong and subtractInt/addInt instead of diff/merge.
     */
    private long lotSize;
    private int minIncrement;
    private PriceIncrements priceIncrements;
    private Message2 lotSizeMessage;
    private TradingMetrics metricsTO;
    private OrderValidationParams orderValidation;
    private OrderEditorConditionsData conditionsValidation;
    /**
     * The two booleans are serialized, copied, compared and hashed, but subtractFrom and addTo
     * leave them unchanged.
     */
    private boolean orderTypeEditable;
    private boolean symbolChangeable;
    /**
     * On the stream this is the first field after the base data, from registry size 87 on, because
     * fields are written in name order, not declaration order.
     */
    private ElementList agreementStates;
    private BooleanParamStateTO extendedSessionValidation;
    /**
     * Both session states start at BooleanParamStateTO.DEFAULT and travel on the stream only from
     * size 94 (extended) and 96 (day); below that the object keeps whatever value it already held.
     */
    private BooleanParamStateTO daySessionValidation;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    /**
     * Every reference field starts at a shared default, never null, so makeReadOnly can call each
     * field without a null check.
     */
    public OrderValidationDetails2() {
        this.quote = MarketQuote.DEFAULT;
        this.chart = Chart.DEFAULT;
        this.availableAccounts = ElementList.EMPTY_LIST;
        this.availableExpirations = ElementList.EMPTY_LIST;
        this.availableOrderTypes = ElementList.EMPTY_LIST;
        this.priceIncrements = PriceIncrements.DEFAULT;
        this.lotSizeMessage = Message2.INSTANCE;
        this.metricsTO = TradingMetrics.INSTANCE;
        this.orderValidation = EmptyOrderValidationParams.INSTANCE;
        this.conditionsValidation = OrderEditorConditionsData.INSTANCE;
        this.agreementStates = ElementList.EMPTY_LIST;
        this.extendedSessionValidation = BooleanParamStateTO.DEFAULT;
        this.daySessionValidation = BooleanParamStateTO.DEFAULT;
    }

    public MarketQuote getQuote() {
        return quote;
    }

    /**
     * Of the setters shown, only this one passes the value to checkNotNull, after ensureWritable
     * and before the assignment.
     */
    public void setQuote(MarketQuote quote) {
        ensureWritable();
        checkNotNull(quote);
        this.quote = quote;
    }

    public ElementList getAvailableAccounts() {
        return availableAccounts;
    }

    public int getMinIncrement() {
        return minIncrement;
    }

    public PriceIncrements getPriceIncrements() {
        return priceIncrements;
    }

    /**
     * Like every setter here, it calls ensureWritable before assigning. The list reference is
     * stored as given, so this object and the caller share one list object.
     */
    public void setAvailableAccounts(ElementList availableAccounts) {
        ensureWritable();
        this.availableAccounts = availableAccounts;
    }

    public void setAvailableOrderTypes(ElementList availableOrderTypes) {
        ensureWritable();
        this.availableOrderTypes = availableOrderTypes;
    }

    public void setOrderValidation(OrderValidationParams orderValidation) {
        ensureWritable();
        this.orderValidation = orderValidation;
    }

    public ElementList getAvailableOrderTypes() {
        return availableOrderTypes;
    }

    public TradingMetrics getMetricsTO() {
        return metricsTO;
    }

    public OrderValidationParams getOrderValidation() {
        return orderValidation;
    }

    public OrderEditorConditionsData getConditionsValidation() {
        return conditionsValidation;
    }

    /**
     * Stores the nested conditions object by reference, so a later makeReadOnly on this object
     * calls makeReadOnly on that same instance.
     */
    public void setConditionsValidation(OrderEditorConditionsData conditionsValidation) {
        ensureWritable();
        this.conditionsValidation = conditionsValidation;
    }

    public boolean isOrderTypeEditable() {
        return orderTypeEditable;
    }

    public boolean isSymbolChangeable() {
        return symbolChangeable;
    }

    public void setAgreementStates(ElementList agreementStates) {
        ensureWritable();
        this.agreementStates = agreementStates;
    }

    public ElementList getAgreementStates() {
        return agreementStates;
    }

    public BooleanParamStateTO getExtendedSessionValidation() {
        return extendedSessionValidation;
    }

    public BooleanParamStateTO getDaySessionValidation() {
        return daySessionValidation;
    }

    public void readFrom(DataReader dataReader) throws IOException {
        // Below a registry size of 39 nothing is read and InvalidObjectException is thrown.
        int i = dataReader.getRegistrySize();
        if (i < 39) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        }
        super.readFrom(dataReader);
        // fields added in later protocol versions are only present when the peer supports them
        if (i >= 87) {
            // Values read as objects are cast to the field type, so a stream holding another type
            // at that position fails with ClassCastException.
            agreementStates = (ElementList)dataReader.readObject();
        }
        // availableAccounts, availableExpirations, lotSize, orderTypeEditable, orderValidation and
        // quote are read at every accepted size; every other field depends on a gate.
        availableAccounts = (ElementList)dataReader.readObject();
        availableExpirations = (ElementList)dataReader.readObject();
        // Example at size 57: after the base data come availableAccounts, availableExpirations and
        // availableOrderTypes. chart, conditionsValidation and both session objects are skipped.
        // Then lotSize, minIncrement, orderTypeEditable, orderValidation and quote are read. The
        // other gated fields keep the values the object already held.
        if (i >= 57) {
            availableOrderTypes = (ElementList)dataReader.readObject();
        }
        if (i >= 79) {
            chart = (Chart)dataReader.readObject();
        }
        if (i >= 86) {
            conditionsValidation = (OrderEditorConditionsData)dataReader.readObject();
        }
        // The gates are not ascending (96 here, 94 next) because fields follow name order; a
        // stream at size 95 carries extendedSessionValidation but not daySessionValidation.
        if (i >= 96) {
            daySessionValidation = (BooleanParamStateTO)dataReader.readObject();
        }
        if (i >= 94) {
            extendedSessionValidation = (BooleanParamStateTO)dataReader.readObject();
        }
        lotSize = dataReader.readLong();
        if (i >= 66) {
            lotSizeMessage = (Message2)dataReader.readObject();
        }
        if (i >= 79) {
            metricsTO = (TradingMetrics)dataReader.readObject();
        }
        if (i >= 41) {
            // This gate (41) is the lowest of the optional fields, so a stream at size 39 or 40
            // carries only the six ungated fields after the base data.
            minIncrement = dataReader.readInt();
        }
        orderTypeEditable = dataReader.readBoolean();
        orderValidation = (OrderValidationParams)dataReader.readObject();
        if (i >= 67) {
            priceIncrements = (PriceIncrements)dataReader.readObject();
        }
        quote = (MarketQuote)dataReader.readObject();
        if (i >= 74) {
            symbolChangeable = dataReader.readBoolean();
        }
    }

    public void writeTo(DataWriter dataWriter) throws IOException {
        // Writes the same sequence with the same gates as readFrom. A change to the order or gates
        // in one method must also be made in the other, or a reader at the same size will take
        // values as the wrong fields.
        int i = dataWriter.getRegistrySize();
        if (i < 39) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        }
        super.writeTo(dataWriter);
        if (i >= 87) {
            dataWriter.writeObject(agreementStates);
        }
        dataWriter.writeObject(availableAccounts);
        dataWriter.writeObject(availableExpirations);
        if (i >= 57) {
            dataWriter.writeObject(availableOrderTypes);
        }
        if (i >= 79) {
            dataWriter.writeObject(chart);
        }
        if (i >= 86) {
            dataWriter.writeObject(conditionsValidation);
        }
        if (i >= 96) {
            dataWriter.writeObject(daySessionValidation);
        }
        if (i >= 94) {
            dataWriter.writeObject(extendedSessionValidation);
        }
        dataWriter.writeLong(lotSize);
        if (i >= 66) {
            dataWriter.writeObject(lotSizeMessage);
        }
        if (i >= 79) {
            dataWriter.writeObject(metricsTO);
        }
        if (i >= 41) {
            dataWriter.writeInt(minIncrement);
        }
        dataWriter.writeBoolean(orderTypeEditable);
        dataWriter.writeObject(orderValidation);
        if (i >= 67) {
            dataWriter.writeObject(priceIncrements);
        }
        dataWriter.writeObject(quote);
        if (i >= 74) {
            dataWriter.writeBoolean(symbolChangeable);
        }
    }

    /**
     * Each reference field is replaced by TransferObjects.diff of its value and the other object's
     * value, and the two numbers by subtractLong and subtractInt. orderTypeEditable and
     * symbolChangeable keep their values.
     */
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        // The cast requires the argument to be an OrderValidationDetails2; any other
        // DiffableObject fails with ClassCastException.
        OrderValidationDetails2 ordervalidationdetails2 = (OrderValidationDetails2)diffableobject;
        agreementStates = (ElementList)TransferObjects.diff(agreementStates, ordervalidationdetails2.agreementStates);
        availableAccounts = (ElementList)TransferObjects.diff(availableAccounts, ordervalidationdetails2.availableAccounts);
        availableExpirations = (ElementList)TransferObjects.diff(availableExpirations, ordervalidationdetails2.availableExpirations);
        availableOrderTypes = (ElementList)TransferObjects.diff(availableOrderTypes, ordervalidationdetails2.availableOrderTypes);
        chart = (Chart)TransferObjects.diff(chart, ordervalidationdetails2.chart);
        conditionsValidation = (OrderEditorConditionsData)TransferObjects.diff(conditionsValidation, ordervalidationdetails2.conditionsValidation);
        daySessionValidation = (BooleanParamStateTO)TransferObjects.diff(daySessionValidation, ordervalidationdetails2.daySessionValidation);
        extendedSessionValidation = (BooleanParamStateTO)TransferObjects.diff(extendedSessionValidation, ordervalidationdetails2.extendedSessionValidation);
        lotSize = TransferObjects.subtractLong(lotSize, ordervalidationdetails2.lotSize);
        lotSizeMessage = (Message2)TransferObjects.diff(lotSizeMessage, ordervalidationdetails2.lotSizeMessage);
        metricsTO = (TradingMetrics)TransferObjects.diff(metricsTO, ordervalidationdetails2.metricsTO);
        minIncrement = TransferObjects.subtractInt(minIncrement, ordervalidationdetails2.minIncrement);
        orderValidation = (OrderValidationParams)TransferObjects.diff(orderValidation, ordervalidationdetails2.orderValidation);
        priceIncrements = (PriceIncrements)TransferObjects.diff(priceIncrements, ordervalidationdetails2.priceIncrements);
        quote = (MarketQuote)TransferObjects.diff(quote, ordervalidationdetails2.quote);
    }

    /**
     * Copies base data through copyBase, then all 17 fields. Reference fields are shared rather
     * than duplicated, so the copy and the source point to the same child objects, including ones
     * the source's makeReadOnly has already marked.
     */
    protected void copyInto(OrderValidationDetails2 target) {
        super.copyBase(target);
        OrderValidationDetails2 ordervalidationdetails2 = (OrderValidationDetails2)target;
        ordervalidationdetails2.quote = quote;
        ordervalidationdetails2.chart = chart;
        ordervalidationdetails2.availableAccounts = availableAccounts;
        ordervalidationdetails2.availableExpirations = availableExpirations;
        ordervalidationdetails2.availableOrderTypes = availableOrderTypes;
        ordervalidationdetails2.lotSize = lotSize;
        ordervalidationdetails2.minIncrement = minIncrement;
        ordervalidationdetails2.priceIncrements = priceIncrements;
        ordervalidationdetails2.lotSizeMessage = lotSizeMessage;
        ordervalidationdetails2.metricsTO = metricsTO;
        ordervalidationdetails2.orderValidation = orderValidation;
        ordervalidationdetails2.conditionsValidation = conditionsValidation;
        ordervalidationdetails2.orderTypeEditable = orderTypeEditable;
        ordervalidationdetails2.symbolChangeable = symbolChangeable;
        ordervalidationdetails2.agreementStates = agreementStates;
        ordervalidationdetails2.extendedSessionValidation = extendedSessionValidation;
        ordervalidationdetails2.daySessionValidation = daySessionValidation;
    }

    /**
     * Counterpart of subtractFrom over the same fields in the same order: merge for references,
     * addLong and addInt for the numbers, with both booleans left untouched.
     */
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        OrderValidationDetails2 ordervalidationdetails2 = (OrderValidationDetails2)diffableobject;
        agreementStates = (ElementList)TransferObjects.merge(agreementStates, ordervalidationdetails2.agreementStates);
        availableAccounts = (ElementList)TransferObjects.merge(availableAccounts, ordervalidationdetails2.availableAccounts);
        availableExpirations = (ElementList)TransferObjects.merge(availableExpirations, ordervalidationdetails2.availableExpirations);
        availableOrderTypes = (ElementList)TransferObjects.merge(availableOrderTypes, ordervalidationdetails2.availableOrderTypes);
        chart = (Chart)TransferObjects.merge(chart, ordervalidationdetails2.chart);
        conditionsValidation = (OrderEditorConditionsData)TransferObjects.merge(conditionsValidation, ordervalidationdetails2.conditionsValidation);
        daySessionValidation = (BooleanParamStateTO)TransferObjects.merge(daySessionValidation, ordervalidationdetails2.daySessionValidation);
        extendedSessionValidation = (BooleanParamStateTO)TransferObjects.merge(extendedSessionValidation, ordervalidationdetails2.extendedSessionValidation);
        lotSize = TransferObjects.addLong(lotSize, ordervalidationdetails2.lotSize);
        lotSizeMessage = (Message2)TransferObjects.merge(lotSizeMessage, ordervalidationdetails2.lotSizeMessage);
        metricsTO = (TradingMetrics)TransferObjects.merge(metricsTO, ordervalidationdetails2.metricsTO);
        minIncrement = TransferObjects.addInt(minIncrement, ordervalidationdetails2.minIncrement);
        orderValidation = (OrderValidationParams)TransferObjects.merge(orderValidation, ordervalidationdetails2.orderValidation);
        priceIncrements = (PriceIncrements)TransferObjects.merge(priceIncrements, ordervalidationdetails2.priceIncrements);
        quote = (MarketQuote)TransferObjects.merge(quote, ordervalidationdetails2.quote);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // Compares all 17 fields in name order, after super.equals has accepted obj, which the
        // cast relies on; each reference pair counts as equal when both are null or equals holds.
        OrderValidationDetails2 ordervalidationdetails2 = (OrderValidationDetails2)obj;
        if (agreementStates != null) {
            if (!agreementStates.equals(ordervalidationdetails2.agreementStates)) {
                return false;
            }
        } else if (ordervalidationdetails2.agreementStates != null) {
            return false;
        }
        if (availableAccounts != null) {
            if (!availableAccounts.equals(ordervalidationdetails2.availableAccounts)) {
                return false;
            }
        } else if (ordervalidationdetails2.availableAccounts != null) {
            return false;
        }
        if (availableExpirations != null) {
            if (!availableExpirations.equals(ordervalidationdetails2.availableExpirations)) {
                return false;
            }
        } else if (ordervalidationdetails2.availableExpirations != null) {
            return false;
        }
        if (availableOrderTypes != null) {
            if (!availableOrderTypes.equals(ordervalidationdetails2.availableOrderTypes)) {
                return false;
            }
        } else if (ordervalidationdetails2.availableOrderTypes != null) {
            return false;
        }
        if (chart != null) {
            if (!chart.equals(ordervalidationdetails2.chart)) {
                return false;
            }
        } else if (ordervalidationdetails2.chart != null) {
            return false;
        }
        if (conditionsValidation != null) {
            if (!conditionsValidation.equals(ordervalidationdetails2.conditionsValidation)) {
                return false;
            }
        } else if (ordervalidationdetails2.conditionsValidation != null) {
            return false;
        }
        if (daySessionValidation != null) {
            if (!daySessionValidation.equals(ordervalidationdetails2.daySessionValidation)) {
                return false;
            }
        } else if (ordervalidationdetails2.daySessionValidation != null) {
            return false;
        }
        if (extendedSessionValidation != null) {
            if (!extendedSessionValidation.equals(ordervalidationdetails2.extendedSessionValidation)) {
                return false;
            }
        } else if (ordervalidationdetails2.extendedSessionValidation != null) {
            return false;
        }
        if (lotSize != ordervalidationdetails2.lotSize) {
            return false;
        }
        if (lotSizeMessage != null) {
            if (!lotSizeMessage.equals(ordervalidationdetails2.lotSizeMessage)) {
                return false;
            }
        } else if (ordervalidationdetails2.lotSizeMessage != null) {
            return false;
        }
        if (metricsTO != null) {
            if (!metricsTO.equals(ordervalidationdetails2.metricsTO)) {
                return false;
            }
        } else if (ordervalidationdetails2.metricsTO != null) {
            return false;
        }
        if (minIncrement != ordervalidationdetails2.minIncrement) {
            return false;
        }
        if (orderTypeEditable != ordervalidationdetails2.orderTypeEditable) {
            return false;
        }
        if (orderValidation != null) {
            if (!orderValidation.equals(ordervalidationdetails2.orderValidation)) {
                return false;
            }
        } else if (ordervalidationdetails2.orderValidation != null) {
            return false;
        }
        if (priceIncrements != null) {
            if (!priceIncrements.equals(ordervalidationdetails2.priceIncrements)) {
                return false;
            }
        } else if (ordervalidationdetails2.priceIncrements != null) {
            return false;
        }
        if (quote != null) {
            if (!quote.equals(ordervalidationdetails2.quote)) {
                return false;
            }
        } else if (ordervalidationdetails2.quote != null) {
            return false;
        }
        return symbolChangeable == ordervalidationdetails2.symbolChangeable;
    }

    /**
     * Folds the same 17 fields as equals, in the same order, multiplying by 31 before each one;
     * null references add 0, and booleans add 1 or 0.
     */
    public int hashCode() {
        int i = super.hashCode();
        i = 31 * i + (agreementStates != null ? agreementStates.hashCode() : 0);
        i = 31 * i + (availableAccounts != null ? availableAccounts.hashCode() : 0);
        i = 31 * i + (availableExpirations != null ? availableExpirations.hashCode() : 0);
        i = 31 * i + (availableOrderTypes != null ? availableOrderTypes.hashCode() : 0);
        i = 31 * i + (chart != null ? chart.hashCode() : 0);
        i = 31 * i + (conditionsValidation != null ? conditionsValidation.hashCode() : 0);
        i = 31 * i + (daySessionValidation != null ? daySessionValidation.hashCode() : 0);
        i = 31 * i + (extendedSessionValidation != null ? extendedSessionValidation.hashCode() : 0);
        // The cast keeps only the low 32 bits: lotSize 4294967297 (2^32 + 1) adds 1, the same as
        // lotSize 1.
        i = 31 * i + (int)lotSize;
        i = 31 * i + (lotSizeMessage != null ? lotSizeMessage.hashCode() : 0);
        i = 31 * i + (metricsTO != null ? metricsTO.hashCode() : 0);
        i = 31 * i + minIncrement;
        i = 31 * i + (orderTypeEditable ? 1 : 0);
        i = 31 * i + (orderValidation != null ? orderValidation.hashCode() : 0);
        i = 31 * i + (priceIncrements != null ? priceIncrements.hashCode() : 0);
        i = 31 * i + (quote != null ? quote.hashCode() : 0);
        i = 31 * i + (symbolChangeable ? 1 : 0);
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // When the base call returns true, read-only status is pushed to all 13 reference fields
        // in turn and true is returned; when it returns false, no child is touched.
        if (super.makeReadOnly()) {
            agreementStates.makeReadOnly();
            availableAccounts.makeReadOnly();
            availableExpirations.makeReadOnly();
            availableOrderTypes.makeReadOnly();
            chart.makeReadOnly();
            conditionsValidation.makeReadOnly();
            daySessionValidation.makeReadOnly();
            extendedSessionValidation.makeReadOnly();
            lotSizeMessage.makeReadOnly();
            metricsTO.makeReadOnly();
            orderValidation.makeReadOnly();
            priceIncrements.makeReadOnly();
            quote.makeReadOnly();
            return true;
        }
        return false;
    }

    protected Object createCopy() {
        // The constructor first sets every reference field to its shared default, then copyInto
        // overwrites them all with this object's values.
        OrderValidationDetails2 ordervalidationdetails2 = new OrderValidationDetails2();
        copyInto(ordervalidationdetails2);
        return ordervalidationdetails2;
    }

    /**
     * Lists the fields in the same name order as equals and hashCode, followed by the base class's
     * toString inside the braces.
     */
    public String toString() {
        return (new StringBuffer()).append("OrderValidationDetailsTO{").append("agreementStates=").append(agreementStates).append(", ").append("availableAccounts=").append(availableAccounts).append(", ").append("availableExpirations=").append(availableExpirations).append(", ").append("availableOrderTypes=").append(availableOrderTypes).append(", ").append("chart=").append(chart).append(", ").append("conditionsValidation=").append(conditionsValidation).append(", ").append("daySessionValidation=").append(daySessionValidation).append(", ").append("extendedSessionValidation=").append(extendedSessionValidation).append(", ").append("lotSize=").append(lotSize).append(", ").append("lotSizeMessage=").append(lotSizeMessage).append(", ").append("metricsTO=").append(metricsTO).append(", ").append("minIncrement=").append(minIncrement).append(", ").append("orderTypeEditable=").append(orderTypeEditable).append(", ").append("orderValidation=").append(orderValidation).append(", ").append("priceIncrements=").append(priceIncrements).append(", ").append("quote=").append(quote).append(", ").append("symbolChangeable=").append(symbolChangeable).append(", ").append(super.toString()).append("}").toString();
    }

    /**
     * The only static field. It is built with the constructor defaults and marked read-only by the
     * static block, and blank() hands out this one object.
     */
    public static final OrderValidationDetails2 INSTANCE = new OrderValidationDetails2();

    static {
        INSTANCE.makeReadOnly();
    }

}
