/*
 * Event category built on BaseEnum; UNDEFINED holds 0 and CategoryTypes fills 1 to 10.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public final class CategoryType extends BaseEnum {
    public static final CategoryType UNDEFINED = new CategoryType("CATEGORY_UNDEFINED", 0);

    public CategoryType(String id, int i) {
        super(id, i);
    }
}
