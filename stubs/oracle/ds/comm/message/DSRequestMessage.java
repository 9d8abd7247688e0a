/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.comm.message;

/**
 * The request message that the engine hands to an adaptor.
 **/
public class DSRequestMessage implements DSRequest
{
}
