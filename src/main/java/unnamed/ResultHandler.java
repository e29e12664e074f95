/*
 * Receiver for the outcome of a data operation: whole or appended ElementSequence results,
 * DataException or runtime errors, a done flag, finish and an int state.
 */
package unnamed;

public interface ResultHandler {

  void finish();

  void setError(final DataException exception);

  void setResult(final ElementSequence records);

  void setRuntimeError(RuntimeException exception);

  void setDone(final boolean currentPosition);

  int getState();

  void appendError(final DataException error);

  void appendResult(final ElementSequence records);
}
