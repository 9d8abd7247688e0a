/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.engine;

/**
 * The aliases of a request's inputs.
 **/
public class InputAliases
{
}
