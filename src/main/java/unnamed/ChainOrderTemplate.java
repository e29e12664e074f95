/*
 * Concrete priced order template that carries a ChainOrderType value, NORMAL by default. A frozen
 * default instance is built when the class loads and is handed out by blank(). Serialization,
 * difference and copy methods run the PricedOrderTemplate logic first and then handle
 * chainOrderTypeEnum, which is written as an object after all inherited fields. The class cannot
 * be read or written below protocol version 74.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ChainOrderTemplate extends PricedOrderTemplate implements Diffable {

    /**
     * Shared instance of this class with default field values.
     */
    public static final ChainOrderTemplate INSTANCE = new ChainOrderTemplate();

    static {
        // Frozen inside the static initializer, before INSTANCE or blank() can hand it out; the
        // makeReadOnly override below also freezes its chainOrderTypeEnum.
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

    private ChainOrderType chainOrderTypeEnum = ChainOrderType.NORMAL;


    public void setChainOrderTypeEnum(ChainOrderType chainOrderTypeEnum) {
        ensureWritable();
        // The null check covers only this path; readFrom and the difference methods assign the
        // field directly.
        checkNotNull(chainOrderTypeEnum);
        this.chainOrderTypeEnum = chainOrderTypeEnum;
    }


    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // The floor of 74 is above the 39 used by PricedOrderTemplate. A version such as 70 would
        // pass the superclass check, but it is rejected here before super.readFrom reads anything.
        if (version < 74)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
        chainOrderTypeEnum = (ChainOrderType) in.readObject();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 74)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
        out.writeObject(chainOrderTypeEnum);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        ChainOrderTemplate qq = (ChainOrderTemplate) q;
        // In a difference the value is passed through nullIfEqual against the base object's value,
        // and addTo merges it back with firstNonNull, giving this object's value first.
        this.chainOrderTypeEnum = (ChainOrderType) TransferObjects.nullIfEqual(this.chainOrderTypeEnum, qq.chainOrderTypeEnum);
    }

    protected void copyTo(ChainOrderTemplate qq) {
        super.copyTo(qq);
        qq.chainOrderTypeEnum = this.chainOrderTypeEnum;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        ChainOrderTemplate qq = (ChainOrderTemplate) q;
        this.chainOrderTypeEnum = (ChainOrderType) TransferObjects.firstNonNull(this.chainOrderTypeEnum, qq.chainOrderTypeEnum);
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        ChainOrderTemplate that = (ChainOrderTemplate) o;
        // Compared null-tolerantly because the field can also be assigned from nullIfEqual and
        // readObject, not only through the null-checked setter.
        if (this.chainOrderTypeEnum != null ? !this.chainOrderTypeEnum.equals(that.chainOrderTypeEnum) : that.chainOrderTypeEnum != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.chainOrderTypeEnum != null ? this.chainOrderTypeEnum.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The nested value is frozen only when the superclass call returns true, and that
            // result is passed on unchanged.
            chainOrderTypeEnum.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        ChainOrderTemplate copy = new ChainOrderTemplate();
        copyTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return "ChainOrderTemplateTO{" +
                "chainOrderTypeEnum=" + chainOrderTypeEnum +
                ", " +
                super.toString() +
                '}';
    }
}
