/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.context;

/**
 * Writes trace lines to standard error.
 **/
public class Debugger
{
  public void verbose(String line)
  {
    System.err.println(line);
  }
}
