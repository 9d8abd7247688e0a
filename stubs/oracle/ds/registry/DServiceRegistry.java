/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.registry;

/**
 * The engine's registry of services.
 **/
public class DServiceRegistry
{
}
