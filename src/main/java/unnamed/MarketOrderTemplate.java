/*
 * Concrete priced order template that adds a MarketType value, DEFAULT unless set. A frozen shared
 * default instance is returned by blank(). Every method runs the PricedOrderTemplate logic first
 * and then handles marketTypeEnum. The class itself is accepted from protocol version 39, but the
 * market type travels on the wire only from version 66.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketOrderTemplate extends PricedOrderTemplate implements Diffable {

    /**
     * Shared instance of this class with default field values.
     */
    public static final MarketOrderTemplate INSTANCE = new MarketOrderTemplate();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Returns shared instance of this class with default field values.
     *
     * @return shared instance of this class with default field values.
     */
    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    private MarketType marketTypeEnum = MarketType.DEFAULT;


    public void setMarketTypeEnum(MarketType marketTypeEnum) {
        ensureWritable();
        // The null check covers only this path; readFrom and the difference methods assign the
        // field without it.
        checkNotNull(marketTypeEnum);
        this.marketTypeEnum = marketTypeEnum;
    }


    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // The class floor is 39, while the market type field has its own gate further down.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
        // Between versions 39 and 65 the market type is not on the wire. For example, at version
        // 50 readFrom leaves the field as it was (DEFAULT on a fresh instance), and writeTo omits
        // it.
        if (version >= 66)
            marketTypeEnum = (MarketType) in.readObject();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
        if (version >= 66)
            out.writeObject(marketTypeEnum);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        MarketOrderTemplate qq = (MarketOrderTemplate) q;
        // After the superclass fields are reduced, the market type is passed through nullIfEqual
        // against the base object's value.
        this.marketTypeEnum = (MarketType) TransferObjects.nullIfEqual(this.marketTypeEnum, qq.marketTypeEnum);
    }

    protected void copyTo(MarketOrderTemplate qq) {
        super.copyTo(qq);
        qq.marketTypeEnum = this.marketTypeEnum;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        MarketOrderTemplate qq = (MarketOrderTemplate) q;
        // firstNonNull is given this object's value first and the base object's value second.
        this.marketTypeEnum = (MarketType) TransferObjects.firstNonNull(this.marketTypeEnum, qq.marketTypeEnum);
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MarketOrderTemplate that = (MarketOrderTemplate) o;
        // Compared null-tolerantly because the field can be assigned from nullIfEqual and
        // readObject, not only through the setter.
        if (this.marketTypeEnum != null ? !this.marketTypeEnum.equals(that.marketTypeEnum) : that.marketTypeEnum != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.marketTypeEnum != null ? this.marketTypeEnum.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The market type is frozen only when the superclass call returns true, and that
            // result is returned unchanged.
            marketTypeEnum.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        MarketOrderTemplate copy = new MarketOrderTemplate();
        copyTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return "MarketOrderTemplateTO{" +
                "marketTypeEnum=" + marketTypeEnum +
                ", " +
                super.toString() +
                '}';
    }
}
