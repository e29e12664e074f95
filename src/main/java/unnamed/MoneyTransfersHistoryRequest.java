/*
 * A request for money-transfer history bounded by two long timestamps, from and to, which callers
 * set through the two setters. Both bounds travel as two longs after the superclass data from
 * protocol version 79, and they are diffed arithmetically with subtractLong and addLong. isValid
 * always returns true, so a range whose from lies after its to passes unchecked. A read-only
 * DEFAULT with both bounds at 0 is what blank returns and what isDefault compares against.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

    public class MoneyTransfersHistoryRequest extends ChangeRequest implements Diffable {
        private long fromTimestamp;
        private long toTimestamp;
        public static MoneyTransfersHistoryRequest DEFAULT;

        @Override
        public boolean isDefault() {
            return this.equals(DEFAULT);
        }

        @Override
        public DiffableObject blank() {
            return DEFAULT;
        }

        public void setFromTimestamp(long fromTimestamp) {
            // ensureWritable runs before the assignment, so the field changes only after that
            // check returns; setToTimestamp below follows the same order.
            this.ensureWritable();
            this.fromTimestamp = fromTimestamp;
        }

        public void setToTimestamp(long toTimestamp) {
            this.ensureWritable();
            this.toTimestamp = toTimestamp;
        }

        public MoneyTransfersHistoryRequest() {
            // Both bounds start at 0, the values DEFAULT carries and the ones isDefault compares
            // against.
            this.fromTimestamp = 0L;
            this.toTimestamp = 0L;
        }

        @Override
        public void readFrom(DataReader in) throws IOException {
            int protoVersion = in.getRegistrySize();
            if (protoVersion >= 79) {
                super.readFrom(in);
                // from is read before to, matching writeTo; swapping the order on one side only
                // would exchange the two bounds for the peer.
                this.fromTimestamp = in.readLong();
                this.toTimestamp = in.readLong();
            } else {
                throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
            }
        }

        @Override
        public void writeTo(DataWriter out) throws IOException {
            int protoVersion = out.getRegistrySize();
            if (protoVersion >= 79) {
                super.writeTo(out);
                out.writeLong(this.fromTimestamp);
                out.writeLong(this.toTimestamp);
            } else {
                throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
            }
        }

        @Override
        protected void subtractFrom(DiffableObject source) {
            super.subtractFrom(source);
            MoneyTransfersHistoryRequest sketch = (MoneyTransfersHistoryRequest)source;
            // Each bound is combined with the source's bound through subtractLong, and addTo
            // applies addLong to the same two fields in the same order.
            this.fromTimestamp = TransferObjects.subtractLong(this.fromTimestamp, sketch.fromTimestamp);
            this.toTimestamp = TransferObjects.subtractLong(this.toTimestamp, sketch.toTimestamp);
        }

        protected void copyTo(MoneyTransfersHistoryRequest to) {
            super.copyTo(to);
            MoneyTransfersHistoryRequest sketch = to;
            sketch.fromTimestamp = this.fromTimestamp;
            sketch.toTimestamp = this.toTimestamp;
        }

        @Override
        protected void addTo(DiffableObject source) {
            super.addTo(source);
            MoneyTransfersHistoryRequest sketch = (MoneyTransfersHistoryRequest)source;
            this.fromTimestamp = TransferObjects.addLong(this.fromTimestamp, sketch.fromTimestamp);
            this.toTimestamp = TransferObjects.addLong(this.toTimestamp, sketch.toTimestamp);
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) {
                return false;
            } else {
                MoneyTransfersHistoryRequest that = (MoneyTransfersHistoryRequest)o;
                if (this.fromTimestamp != that.fromTimestamp) {
                    return false;
                } else {
                    // Two requests are equal only when both bounds match exactly; for example, (0,
                    // 0) and (0, 5) differ.
                    return this.toTimestamp == that.toTimestamp;
                }
            }
        }

        @Override
        public boolean isValid() {
            return true;
        }

        /**
         * A history query is sent each time it is made, as the other one-off requests: its range is often the
         * default one (0, 0), which as a non-local version would count as unchanged and never go out.
         */
        @Override
        public boolean isLocal() {
            return true;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // (int) keeps only the low 32 bits of each bound, so bounds that differ only above bit
            // 31 add the same terms, while equals still separates them.
            result = 31 * result + (int)this.fromTimestamp;
            result = 31 * result + (int)this.toTimestamp;
            return result;
        }

        @Override
        protected Object createCopy() {
            MoneyTransfersHistoryRequest clone = new MoneyTransfersHistoryRequest();
            this.copyTo(clone);
            return clone;
        }

        @Override
        public String toString() {
            return "MoneyTransfersHistoryRequestTO{fromTimestamp=" + this.fromTimestamp + ", " + "toTimestamp=" + this.toTimestamp + ", " + super.toString() + "}";
        }

        static {
            // DEFAULT has no initializer and is not final, so it stays null until this block runs
            // at class initialization.
            DEFAULT = new MoneyTransfersHistoryRequest();
            DEFAULT.makeReadOnly();
        }
    }
