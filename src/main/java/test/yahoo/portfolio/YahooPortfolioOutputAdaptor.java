/*
 * Converts a line-per-quote, comma-separated text response into an XML PortfolioResp document and
 * loads it into the response message. process checks its arguments with sanityCheck and turns the
 * raw response into an InputStream. It then passes each non-empty line to getOneQuote, which
 * parses four fields and appends one escaped Quote element to a shared StringWriter. After the
 * footer, the finished buffer goes to response.readResponse. setAdaptorContext must be called with
 * a non-null context before process, because process logs through m_dbg, which is set only there.
 */
package test.yahoo.portfolio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.StringTokenizer;

import oracle.ds.comm.DSCommMsgNotValidException;
import oracle.ds.comm.message.DSRequest;
import oracle.ds.comm.message.DSRequestMessage;
import oracle.ds.comm.message.DSResponse;
import oracle.ds.comm.message.DSResponseMessage;
import oracle.ds.context.AdaptorContext;
import oracle.ds.context.Debugger;
import oracle.ds.engine.InputAliases;
import oracle.ds.engine.OutputAdaptor;
import oracle.ds.engine.ServiceProviderException;
import oracle.ds.registry.DService;
import oracle.ds.registry.DServiceRegistry;
import oracle.ds.utils.DSTypedInputStream;

/**
 * <p>Title: Yahoo Portfolio Output Adaptor</p>
 *
 * <p>Description: Gets Stock Quotes as RawResponse from Yahoo and
 *          converts them in to XML format, as per DSResponse schema</p>
 *
 **/
public class YahooPortfolioOutputAdaptor implements OutputAdaptor
{

  /**
   * These values match the keys of ExceptionMsg's contents, and each message there takes one {0}
   * argument.
   */
  private final static String ERR_INVALID_SYMBOL      = "1";
  private final static String ERR_INVALID_RAW_RESPONSE = "2";
  private final static String ERR_NULL_PARAMETER       = "3";
  private final static String ERR_PROC_RAW_RESPONSE    = "4";

  protected AdaptorContext m_ac  = null;
  protected Debugger       m_dbg = null;

  /**
   * Process one line of the raw response to obtain one quote information
   * and store it to String Writer
   *
   */
  private void getOneQuote(DService ds, String line, StringWriter strWriter)
      throws ServiceProviderException
  {
    String symbol = null;
    String time = null;
    String chg = null;
    String vol = null;
    // StringTokenizer merges consecutive commas, so an empty field shifts every later field one
    // position left.
    StringTokenizer tokenizer = new StringTokenizer(line, ",");

    try
    {
      //process Symbol
      String chunk = tokenizer.nextToken();
      // Drops the first and last characters, the quotes around the symbol, so "ORCL" in quotes
      // gives ORCL; a chunk shorter than two characters throws IndexOutOfBoundsException, which is
      // caught below.
      symbol = chunk.substring(1, chunk.length()-1);
      
      //process time and price
      chunk = tokenizer.nextToken();
      // Takes the text after the opening quote up to the first hyphen; with no hyphen, indexOf
      // returns -1 and substring throws, which is reported as a processing error; "N/A" here marks
      // an unknown symbol.
      time = chunk.substring(1, chunk.indexOf('-')).trim();
      if(time.equals("N/A"))
      {
        throw new ServiceProviderException(ds, m_ac, ERR_INVALID_SYMBOL, symbol);
      }
      
      // Price lies between the first '>' and the last '<', so a chunk like "4:00pm - <b>12.34</b>"
      // with its quotes yields 12.34.
      String price = chunk.substring(chunk.indexOf('>')+1, chunk.lastIndexOf('<')).trim();
      
      //Change
      chunk = tokenizer.nextToken();
      // Change runs from just after the first " - " to the last double quote; if " - " is absent
      // the start becomes -1+3=2.
      chg = chunk.substring(chunk.indexOf(" - ")+3, chunk.lastIndexOf('"'));
      
      //Volume
      chunk = tokenizer.nextToken();
      vol = chunk.trim();
      
      //Construct XML response.
      strWriter.write("<Quote>"); 
        strWriter.write("<Symbol>");
        strWriter.write(escapeXml(symbol));
        strWriter.write("</Symbol>");
        strWriter.write("<Time>");
        strWriter.write(escapeXml(time));
        strWriter.write("</Time>");
        strWriter.write("<Price>");
        strWriter.write(escapeXml(price));
        strWriter.write("</Price>");
        strWriter.write("<Change>");
        strWriter.write(escapeXml(chg));
        strWriter.write("</Change>");
        strWriter.write("<Volume>");
        strWriter.write(escapeXml(vol));
        strWriter.write("</Volume>");
     // Every Quote element ends with the same \n\r separator that the header and footer use.
     strWriter.write("</Quote>\n\r"); 
    }
    catch(IndexOutOfBoundsException ioe)
    {
      // A malformed line aborts the whole call, so the response receives nothing from this
      // request.
      throw new ServiceProviderException(ds, m_ac, ERR_PROC_RAW_RESPONSE, ioe);
    }
    catch(NullPointerException npe)
    {
      throw new ServiceProviderException(ds, m_ac, ERR_PROC_RAW_RESPONSE, npe);
    }
  }

  /**
   * Escape a text value for use as XML element content
   */
  private static String escapeXml(String s)
  {
    // Replaces the five XML-special characters with entities, so A&B becomes A&amp;B; s must not
    // be null.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&apos;"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }

  public YahooPortfolioOutputAdaptor() {}
  
  public void setAdaptorContext(AdaptorContext ac)
  {
    m_ac = ac;
    // A null context leaves m_dbg unchanged.
    if(m_ac != null)
    {
      m_dbg = m_ac.getDebugger();
    }
  }
  
  public boolean isCompliantToOutputSchema()
  {
    return true;
  }
  
  public void validateParameters(Reader p)
  {
    // Nothing to do here
  }

  public static void main(String[] args)
  {
    // Nothing to do here
  }

  public void process(DServiceRegistry dsr, DService ds, Object rawResponse,
                      DSResponseMessage response, DSRequestMessage request,
                      InputAliases trp, Reader p) throws ServiceProviderException
  {
    // Throws NullPointerException if no non-null context was set first.
    m_dbg.verbose("YahooPflOA.process...");

    sanityCheck(ds, rawResponse, response, request);

    BufferedReader br = null;
    try
    {
      //Construct a character input stream
      InputStream in = null;
      // DSTypedInputStream is tested before plain InputStream so its wrapped stream is the one
      // that gets read.
      if (rawResponse instanceof DSTypedInputStream)
      {
        //Handle DSTypedInputStream
        in = ((DSTypedInputStream)rawResponse).getInputStream();
      }
      else if (rawResponse instanceof InputStream)
      {
        //Handle plain InputStream
        in = (InputStream)rawResponse;
      }
      else
      {
        //Other types are not handled.
        throw new ServiceProviderException(ds, m_ac, ERR_INVALID_RAW_RESPONSE, rawResponse.getClass().getName());
      }

      // Decodes bytes with the platform default charset.
      br = new BufferedReader(new InputStreamReader(in));
      String line = null;
      StringWriter strWriter = new StringWriter();
      //Construct XML response header
      strWriter.write("<?xml version = '1.0'?>\n\r"
                      + "<PortfolioResp xmlns=\"http://www.portfolio.org/Portfolio/Response\">\n\r");
      //Process each symbol
      for (line = br.readLine(); line != null; line = br.readLine())
      {
        // Blank lines are skipped instead of being parsed, since they would fail tokenizing.
        if(line.length() > 0)
        {
          getOneQuote(ds, line, strWriter);
        }
      }
      //Construct XML response footer
      strWriter.write("</PortfolioResp>\n\r");
      // The whole document is built in memory before the response parses it, so any earlier
      // failure leaves the response untouched.
      response.readResponse(new StringReader(strWriter.toString()));
    }
    catch(IOException ioe)
    {
      throw new ServiceProviderException(ds, m_ac, ERR_PROC_RAW_RESPONSE, ioe);
    }
    catch(DSCommMsgNotValidException mnve)
    {
      throw new ServiceProviderException(ds, m_ac, ERR_PROC_RAW_RESPONSE, mnve);
    }
    // Logged only when processing completes without an exception.
    m_dbg.verbose("YahooPflOA.process... Done.");
  }

  private void sanityCheck(DService ds, Object rawResponse,
            DSResponse response, DSRequest request)
      throws ServiceProviderException
  {
    // Checked in a fixed order, so only the first null argument is reported.
    if(ds == null)
    {
      throw new ServiceProviderException(ds, m_ac, ERR_NULL_PARAMETER, "DService");
    }
    if(rawResponse == null)
    {
      throw new ServiceProviderException(ds, m_ac, ERR_NULL_PARAMETER, "Raw Response");
    }
    if(request == null)
    {
      throw new ServiceProviderException(ds, m_ac, ERR_NULL_PARAMETER, "DSRequest");
    }
    if(response == null)
    {
      throw new ServiceProviderException(ds, m_ac, ERR_NULL_PARAMETER, "DSResponse");
    }
  }
}
