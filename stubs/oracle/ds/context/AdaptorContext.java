/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.context;

import java.util.ResourceBundle;

/**
 * The context of one adaptor, made with the adaptor's message bundle.
 **/
public class AdaptorContext
{
  private final ResourceBundle m_messages;
  private final Debugger m_dbg = new Debugger();

  public AdaptorContext(ResourceBundle messages)
  {
    m_messages = messages;
  }

  public ResourceBundle getMessages()
  {
    return m_messages;
  }

  public Debugger getDebugger()
  {
    return m_dbg;
  }
}
