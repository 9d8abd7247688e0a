/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.comm;

/**
 * Thrown when a message is not well-formed XML.
 **/
public class DSCommMsgNotValidException extends Exception
{
  public DSCommMsgNotValidException(Throwable cause)
  {
    super(cause);
  }
}
