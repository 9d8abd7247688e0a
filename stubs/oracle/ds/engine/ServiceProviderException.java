/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.engine;

import java.text.MessageFormat;

import oracle.ds.context.AdaptorContext;
import oracle.ds.registry.DService;

/**
 * An adaptor's error: its message is the text that the adaptor's bundle
 * holds under the code, formatted with the parameter.
 **/
public class ServiceProviderException extends Exception
{
  public ServiceProviderException(DService ds, AdaptorContext ac,
                                  String code, Object param)
  {
    super(MessageFormat.format(ac.getMessages().getString(code), param));
  }
}
