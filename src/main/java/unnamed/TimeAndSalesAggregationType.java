/*
 * Hand-built enumeration of six aggregation kinds on top of BaseEnum, from PRICE at ordinal 0 to
 * COUNTERPARTY_TOTAL at 5. Each constant is put into BY_NAME and appended to VALUES right after
 * its declaration, so a constant's ordinal equals its index in VALUES and valueOf can look it up
 * directly. Serialization adds nothing to the base enum apart from the registry-size check at 77.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TimeAndSalesAggregationType extends BaseEnum implements Diffable {
	/**
	 * Both tables are declared before the constants because static initializers run in text order.
	 * Moving them below would leave them null when the first static block runs.
	 */
	private static final Hashtable BY_NAME = new Hashtable();
	private static final Vector VALUES = new Vector();
	public static final TimeAndSalesAggregationType PRICE = new TimeAndSalesAggregationType("PRICE", 0);

	static {
		BY_NAME.put("PRICE", PRICE);
		VALUES.addElement(PRICE);
	}

	public static final TimeAndSalesAggregationType COUNTERPARTY_NET_BUYERS =
		new TimeAndSalesAggregationType("COUNTERPARTY_NET_BUYERS", 1);

	static {
		BY_NAME.put("COUNTERPARTY_NET_BUYERS", COUNTERPARTY_NET_BUYERS);
		VALUES.addElement(COUNTERPARTY_NET_BUYERS);
	}

	public static final TimeAndSalesAggregationType COUNTERPARTY_NET_SELLERS =
		new TimeAndSalesAggregationType("COUNTERPARTY_NET_SELLERS", 2);

	static {
		BY_NAME.put("COUNTERPARTY_NET_SELLERS", COUNTERPARTY_NET_SELLERS);
		VALUES.addElement(COUNTERPARTY_NET_SELLERS);
	}

	public static final TimeAndSalesAggregationType COUNTERPARTY_TOTAL_BUYERS =
		new TimeAndSalesAggregationType("COUNTERPARTY_TOTAL_BUYERS", 3);

	static {
		BY_NAME.put("COUNTERPARTY_TOTAL_BUYERS", COUNTERPARTY_TOTAL_BUYERS);
		VALUES.addElement(COUNTERPARTY_TOTAL_BUYERS);
	}

	public static final TimeAndSalesAggregationType COUNTERPARTY_TOTAL_SELLERS =
		new TimeAndSalesAggregationType("COUNTERPARTY_TOTAL_SELLERS", 4);

	static {
		BY_NAME.put("COUNTERPARTY_TOTAL_SELLERS", COUNTERPARTY_TOTAL_SELLERS);
		VALUES.addElement(COUNTERPARTY_TOTAL_SELLERS);
	}

	public static final TimeAndSalesAggregationType COUNTERPARTY_TOTAL =
		new TimeAndSalesAggregationType("COUNTERPARTY_TOTAL", 5);

	static {
		BY_NAME.put("COUNTERPARTY_TOTAL", COUNTERPARTY_TOTAL);
		VALUES.addElement(COUNTERPARTY_TOTAL);
	}

	/**
	 * Public no-argument constructor used by createCopy to get an instance that copyTo then fills
	 * from the base enum state.
	 */
	public TimeAndSalesAggregationType() {
	}

	private TimeAndSalesAggregationType(String name, int ordinal) {
		super(name, ordinal);
	}

	@Override
	public BaseEnum valueOf(int ordinal) {
		// The ordinal indexes VALUES directly; for example, 3 yields COUNTERPARTY_TOTAL_BUYERS.
		// This holds only while constants are appended in ordinal order.
		TimeAndSalesAggregationType result = (TimeAndSalesAggregationType) VALUES.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	protected void copyTo(TimeAndSalesAggregationType target) {
		super.copyInto(target);
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.readFrom(in);
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.writeTo(out);
	}

	@Override
	protected Object createCopy() {
		TimeAndSalesAggregationType copy = new TimeAndSalesAggregationType();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("TimeAndSalesAggregationTypeEnum");
		buf.append('{');
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}
}
