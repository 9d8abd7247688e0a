/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.engine;

import java.io.Reader;

import oracle.ds.comm.message.DSRequestMessage;
import oracle.ds.comm.message.DSResponseMessage;
import oracle.ds.context.AdaptorContext;
import oracle.ds.registry.DService;
import oracle.ds.registry.DServiceRegistry;

/**
 * A plug-in that turns a service's raw response into the response message.
 **/
public interface OutputAdaptor
{
  void setAdaptorContext(AdaptorContext ac);

  boolean isCompliantToOutputSchema();

  void validateParameters(Reader p);

  void process(DServiceRegistry dsr, DService ds, Object rawResponse,
               DSResponseMessage response, DSRequestMessage request,
               InputAliases trp, Reader p) throws ServiceProviderException;
}
