/*
 * Tests an output adaptor that turns CSV stock-quote lines into portfolio response XML. Each test
 * goes through process, which builds a fresh adaptor with an AdaptorContext over the ExceptionMsg
 * bundle, runs it with a new response message and returns the text left in that message. error
 * runs the same path but expects a ServiceProviderException and returns its message.
 */
package test.yahoo.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.ResourceBundle;

import oracle.ds.comm.message.DSRequestMessage;
import oracle.ds.comm.message.DSResponseMessage;
import oracle.ds.context.AdaptorContext;
import oracle.ds.engine.ServiceProviderException;
import oracle.ds.registry.DService;
import oracle.ds.utils.DSTypedInputStream;
import org.junit.Test;

/**
 * Runs the adaptor as the engine joins it.
 **/
public class YahooPortfolioOutputAdaptorTest
{
  /**
   * Each line holds a symbol, "time - <b>price</b>", "change - percent" and a volume; AT&T checks
   * that the ampersand is escaped in the XML.
   */
  private static final String QUOTES =
      "\"ORCL\",\"4:00pm - <b>12.34</b>\",\"+0.12 - +0.98%\",12345678\n"
    + "\"AT&T\",\"3:59pm - <b>20.10</b>\",\"-0.05 - -0.25%\",987654\n";

  private static ByteArrayInputStream in(String s)
  {
    return new ByteArrayInputStream(s.getBytes());
  }

  private static String process(DService ds, Object raw)
      throws ServiceProviderException
  {
    YahooPortfolioOutputAdaptor oa = new YahooPortfolioOutputAdaptor();
    oa.setAdaptorContext(new AdaptorContext(
      ResourceBundle.getBundle("test.yahoo.portfolio.ExceptionMsg")));
    DSResponseMessage response = new DSResponseMessage();
    // The registry, input aliases and parameter reader are null; the adaptor writes its result
    // into response.
    oa.process(null, ds, raw, response, new DSRequestMessage(), null, null);
    return response.getResponse();
  }

  private static String error(DService ds, Object raw)
  {
    try
    {
      process(ds, raw);
    }
    catch(ServiceProviderException spe)
    {
      return spe.getMessage();
    }
    fail("no ServiceProviderException");
    // fail throws, so this return only lets the method compile.
    return null;
  }

  @Test
  public void convertsQuoteLines() throws Exception
  {
    String xml = process(new DService(), in(QUOTES));
    assertTrue(xml.contains(
      "<PortfolioResp xmlns=\"http://www.portfolio.org/Portfolio/Response\">"));
    assertTrue(xml.contains("<Quote><Symbol>ORCL</Symbol><Time>4:00pm</Time>"
      + "<Price>12.34</Price><Change>+0.98%</Change>"
      + "<Volume>12345678</Volume></Quote>"));
    assertTrue(xml.contains("<Symbol>AT&amp;T</Symbol>"));
    // Splitting on each <Quote> opener gives one more piece than openers, so two quotes give three
    // pieces.
    assertEquals(2, xml.split("<Quote>").length - 1);
    // The same lines wrapped in a DSTypedInputStream must give identical XML.
    assertEquals(xml,
      process(new DService(), new DSTypedInputStream(in(QUOTES))));
  }

  @Test
  public void reportsErrorsWithTheirMessages()
  {
    assertEquals("Invalid Symbol: Symbol XYZ is not valid",
      error(new DService(), in("\"XYZ\",\"N/A - <b>0.00</b>\",\"N/A - N/A\",N/A")));
    assertEquals("Invalid Raw Response: Raw response of class type"
      + " java.lang.String cannot be handled", error(new DService(), QUOTES));
    assertEquals("Null Parameter DService supplied", error(null, in(QUOTES)));
    // Fields without the " - " separator fail while parsing, and the message names the underlying
    // exception.
    assertTrue(error(new DService(), in("\"ORCL\",\"<b>12.34</b>\",\"+0.98%\",1"))
      .startsWith("Error processing Raw Response: java.lang.StringIndexOutOfBounds"));
  }
}
