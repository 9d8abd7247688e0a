/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.comm.message;

/**
 * A response of a service.
 **/
public interface DSResponse
{
}
