/*
 * Lets request code read the order template without knowing the request's type.
 */
package unnamed;

/**
 * Gives the order template an issue-order request carries.
 */
public interface TemplateSource {
  OrderTemplate2 getTemplate();
}
