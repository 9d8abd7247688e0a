/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.utils;

import java.io.InputStream;

/**
 * A raw response stream with its type.
 **/
public class DSTypedInputStream
{
  private final InputStream m_in;

  public DSTypedInputStream(InputStream in)
  {
    m_in = in;
  }

  public InputStream getInputStream()
  {
    return m_in;
  }
}
