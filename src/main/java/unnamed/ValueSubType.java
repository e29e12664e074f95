/*
 * ValueType subclass adding only a constructor, so its values pass wherever a ValueType is
 * expected.
 */
package unnamed;

public class ValueSubType extends ValueType {
    public ValueSubType(String id, int i) {
        super(id, i);
    }
}
