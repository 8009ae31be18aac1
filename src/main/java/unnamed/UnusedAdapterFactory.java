/*
 * AdFactory whose constructor ignores both arguments, so instances hold no state.
 */
package unnamed;

public final class UnusedAdapterFactory implements AdFactory
{
    public UnusedAdapterFactory(final ContextHolder contextHolder, final ConfigHolder configHolder) {
    }
}
