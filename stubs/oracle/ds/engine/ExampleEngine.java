/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.engine;

import java.util.ResourceBundle;

import oracle.ds.comm.message.DSRequestMessage;
import oracle.ds.comm.message.DSResponseMessage;
import oracle.ds.context.AdaptorContext;
import oracle.ds.registry.DService;
import test.yahoo.portfolio.YahooPortfolioOutputAdaptor;

/**
 * Example: does the engine's part for YahooPortfolioOutputAdaptor, with
 * standard input as the raw response, and prints the response message.
 **/
public class ExampleEngine
{
  public static void main(String[] args)
  {
    OutputAdaptor oa = new YahooPortfolioOutputAdaptor();
    oa.setAdaptorContext(new AdaptorContext(
      ResourceBundle.getBundle("test.yahoo.portfolio.ExceptionMsg")));
    DSResponseMessage response = new DSResponseMessage();
    try
    {
      oa.process(null, new DService(), System.in, response,
                 new DSRequestMessage(), null, null);
    }
    catch(ServiceProviderException spe)
    {
      System.err.println(spe.getMessage());
      System.exit(1);
    }
    System.out.print(response.getResponse());
  }
}
