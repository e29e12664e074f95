package unnamed;

/**
 * Instrument part of the order editor's parameters, bound to the views when the instrument changes.
 */
public interface InstrumentParameters {
}
