/*
 * Declares an empty interface that adds no methods for implementers to provide.
 */
package unnamed;

public interface AdFactory {
}
