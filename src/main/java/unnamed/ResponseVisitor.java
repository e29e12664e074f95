/*
 * Callback pair that ProductsResponseTO.accept invokes, one method per outcome.
 */
package unnamed;

public interface ResponseVisitor {
	void visitProducts(com.fenvetro.mobtr.api.ElementList products);
	void visitError(ErrorDetails error);
}
