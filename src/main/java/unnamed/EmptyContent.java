/*
 * An ItemContent implementation that adds no members of its own.
 */
package unnamed;

public class EmptyContent implements ItemContent {
}
