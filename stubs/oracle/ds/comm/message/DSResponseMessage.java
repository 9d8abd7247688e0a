/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.comm.message;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ds.comm.DSCommMsgNotValidException;
import org.xml.sax.InputSource;

/**
 * The response message that an output adaptor fills with XML.
 **/
public class DSResponseMessage implements DSResponse
{
  private String m_text = null;

  /**
   * Read the whole response, check that it is well-formed XML and keep it.
   */
  public void readResponse(Reader r)
      throws IOException, DSCommMsgNotValidException
  {
    StringWriter sw = new StringWriter();
    r.transferTo(sw);
    String text = sw.toString();
    try
    {
      DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(text)));
    }
    catch(Exception e)
    {
      throw new DSCommMsgNotValidException(e);
    }
    m_text = text;
  }

  public String getResponse()
  {
    return m_text;
  }
}
