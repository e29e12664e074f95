/*
 * Parameter key built on BaseEnum, with UNDEFINED at 0 and ParamKeys holding 1 to 23.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public final class ParamType extends BaseEnum {
    public static final ParamType UNDEFINED = new ParamType("PARAM_UNDEFINED", 0);

    public ParamType(String id, int i) {
        super(id, i);
    }
}
