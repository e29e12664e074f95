/*
 * Product kind built on BaseEnum; UNDEFINED at 0 is the only value declared here.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public final class ProductType extends BaseEnum {

    public static final ProductType UNDEFINED = new ProductType("PRODUCT_UNDEFINED", 0);

    public ProductType(String id, int i) {
        super(id, i);
    }
}
