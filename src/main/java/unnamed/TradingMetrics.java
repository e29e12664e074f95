/*
 * Carries two trading figures, a portfolio size in lots and a transaction limit. There are getters
 * but no setters, so values arrive only through readFrom, addTo or subtractFrom. The transaction
 * limit is on the wire only from protocol version 105; older streams neither carry nor receive it.
 * Diffing and merging subtract or add both longs.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TradingMetrics extends DiffableObject
	implements Diffable
{
	// ====================== Static Fields ======================

	public static final TradingMetrics INSTANCE = new TradingMetrics();

	static {
		// blank returns this frozen INSTANCE, with both figures at 0.
		INSTANCE.makeReadOnly();
	}

	// ====================== Private Instance Fields ======================

	private long portfolioInLots;
	private long transactionLimit;

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	// ====================== Public Instance Methods ======================

	public long getPortfolioInLots() {
		return portfolioInLots;
	}

	public long getTransactionLimit() {
		return transactionLimit;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// Versions below 79 are refused in both readFrom and writeTo.
		if (version < 79) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readFrom(in);
		portfolioInLots = in.readLong();
		// For version 100 only portfolioInLots is read, and transactionLimit keeps its current
		// value, which is 0 on a fresh instance.
		if (version >= 105) {
			transactionLimit = in.readLong();
		}
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 79) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeTo(out);
		out.writeLong(portfolioInLots);
		// Must match the read side: below version 105 the limit is left out of the stream.
		if (version >= 105) {
			out.writeLong(transactionLimit);
		}
	}

	@Override
	protected void subtractFrom(DiffableObject dif) {
		super.subtractFrom(dif);
		// The cast requires dif to be TradingMetrics. Both figures go through subtractLong, which
		// addTo mirrors with addLong.
		TradingMetrics difTradingMetrics = (TradingMetrics) dif;
		portfolioInLots = TransferObjects.subtractLong(portfolioInLots, difTradingMetrics.portfolioInLots);
		transactionLimit = TransferObjects.subtractLong(transactionLimit, difTradingMetrics.transactionLimit);
	}

	protected void copyTo(TradingMetrics tThat) {
		// copyBase copies parent state, and then both longs are copied by value.
		super.copyBase(tThat);
		TradingMetrics that = (TradingMetrics) tThat;
		that.portfolioInLots = portfolioInLots;
		that.transactionLimit = transactionLimit;
	}

	@Override
	protected void addTo(DiffableObject inc) {
		super.addTo(inc);
		TradingMetrics incTradingMetrics = (TradingMetrics) inc;
		portfolioInLots = TransferObjects.addLong(portfolioInLots, incTradingMetrics.portfolioInLots);
		transactionLimit = TransferObjects.addLong(transactionLimit, incTradingMetrics.transactionLimit);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		TradingMetrics that = (TradingMetrics)o;
		// Both longs must match once the parent check passes.
		return portfolioInLots == that.portfolioInLots && transactionLimit == that.transactionLimit;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Only the low 32 bits of each long count toward the hash.
		result = 31 * result + (int) (portfolioInLots);
		result = 31 * result + (int) (transactionLimit);
		return result;
	}

	@Override
	protected Object createCopy() {
		TradingMetrics result = new TradingMetrics();
		copyTo(result);
		return result;
	}

	@Override
	public String toString() {
		return "TradingMetricsTO{" +
				"portfolioInLots=" + portfolioInLots + ", " +
				"transactionLimit=" + transactionLimit + ", " +
				super.toString() +
				'}';
	}
}
