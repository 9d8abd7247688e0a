/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.comm.message;

/**
 * A request to a service.
 **/
public interface DSRequest
{
}
