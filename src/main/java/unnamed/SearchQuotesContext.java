package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Input data for search quotes
 */
public class SearchQuotesContext extends SearchContext implements Diffable {
	/**
	 * Shared frozen blank used as the diff baseline; the class adds no fields of its own.
	 */
	public static final SearchQuotesContext INSTANCE = new SearchQuotesContext();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		INSTANCE.makeReadOnly();
	}

	/**
	 * Empty SearchQuotesContext value constructor
	 */
	public SearchQuotesContext() {
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(SearchQuotesContext copy) {
		super.copyTo(copy);
	}

	/**
	 * Base read method, needed for populating class's field  by reading it from input stream
	 */
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// Versions below 74 are rejected in both directions; all content comes from the
		// superclass.
		if (version < 74)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in);
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 74)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		SearchQuotesContext res = new SearchQuotesContext();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "SearchQuotesContextTO{" +
			"" + super.toString() +
			"}";
	}

}
