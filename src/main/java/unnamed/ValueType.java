/*
 * Value kind built on BaseEnum with UNDEFINED at 0; ValueSubType extends it.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public class ValueType extends BaseEnum {

    public static final ValueType UNDEFINED = new ValueType("VALUE_UNDEFINED", 0);


    public ValueType(String id, int i) {
        super(id, i);
    }
}
