/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.registry;

/**
 * A service that the engine knows.
 **/
public class DService
{
}
