/*
 * Defines a fixed set of six margin call event types as an enum-style class built on BaseEnum. As
 * each constant is built, it registers itself by key in BY_NAME and by position in VALUES_VEC.
 * valueOf maps an ordinal back to a constant through that vector. Serialization defers to BaseEnum
 * once getRegistrySize is at least 64.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class MarginCallEventType extends BaseEnum implements Diffable {
	/**
	 * Both registries must be declared before the constants. Static initializers run in textual
	 * order, so otherwise the constructor would call put and addElement on null fields.
	 */
	private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES_VEC = new Vector();

	/**
	 * Ordinals must match declaration order, because valueOf looks a constant up by its position
	 * in VALUES_VEC, not by the ordinal passed to the constructor.
	 */
	public static final MarginCallEventType UNDEFINED = new MarginCallEventType( "UNDEFINED", 0 );
	/**
	 * Each constant appends itself to VALUES_VEC as it is built, so RISK_LEVEL_1 sits at index 1
	 * because it is the second declaration.
	 */
	public static final MarginCallEventType RISK_LEVEL_1 = new MarginCallEventType( "RISK_LEVEL_1", 1 );
	public static final MarginCallEventType RISK_LEVEL_2 = new MarginCallEventType( "RISK_LEVEL_2", 2 );
	public static final MarginCallEventType MARGIN_CALL = new MarginCallEventType( "MARGIN_CALL", 3 );
	public static final MarginCallEventType LIQUIDATION_IN_PROGRESS = new MarginCallEventType( "LIQUIDATION_IN_PROGRESS", 4 );
	public static final MarginCallEventType LIQUIDATION_COMPLETE = new MarginCallEventType( "LIQUIDATION_COMPLETE", 5 );

    /**
     * Creates new instance.
     */
	public MarginCallEventType() {}

	/**
	 * Create new instance.
	 * 
	 * @param key enumerator key
	 * @param ordinal enumerator ordinal
	 */
	private MarginCallEventType( String key, int ordinal ) {
        super( key, ordinal );
        
		// Registration happens in this private constructor only, so only the six declared
		// constants end up in BY_NAME and VALUES_VEC.
		BY_NAME.put( key, this );
		VALUES_VEC.addElement( this );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public BaseEnum valueOf( int ordinal ) {
        // The ordinal is used directly as a vector index, so valueOf(3) returns MARGIN_CALL. An
        // ordinal below 0 or above 5 makes elementAt throw ArrayIndexOutOfBoundsException before
        // the null check is reached.
        MarginCallEventType element = (MarginCallEventType) VALUES_VEC.elementAt( ordinal );
        if( element == null ) {
            throw new IllegalArgumentException( "" + "No element with ordinal: " + ordinal );
        }  
        return element;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readFrom( DataReader io ) throws IOException {
        int version = io.getRegistrySize();
        // The gate here is 64. For example, a registry size of 63 throws before BaseEnum reads
        // anything.
        if ( version < 64 ) {
            throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + version );
        }
        super.readFrom( io );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo( DataWriter io ) throws IOException {
        int version = io.getRegistrySize();
        if ( version < 64 ) {
            throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + version );
        }
        super.writeTo( io );
    }

    /**
     * Copies the state of this value into another instance.
     */
    protected void copyTo(final MarginCallEventType another) {
        // Only BaseEnum's state is copied, since this class declares no instance fields of its
        // own.
        super.copyInto( another );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object createCopy() {
        // The copy is built with the public no-argument constructor, which does not register in
        // BY_NAME or VALUES_VEC, and is then filled by copyInto.
        MarginCallEventType copy = new MarginCallEventType();
        copyTo( copy );
        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The label wraps BaseEnum's own string form.
        return ( "" + "MarginCallEventTypeEnum{" + super.toString() + "}" );
    }
}
