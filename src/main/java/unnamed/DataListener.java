/*
 * Callback carrying a single no-argument event notification; DataSource.addListener registers such
 * listeners.
 */
package unnamed;

public interface DataListener {

void onEvent();}
