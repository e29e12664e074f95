/*
 * Holds a replaceable FieldSink, read with getSink and swapped with setSink.
 */
package unnamed;

public interface SinkHolder {

    FieldSink getSink();

    void setSink(FieldSink sink);
}
