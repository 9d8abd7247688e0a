/* Stand-in for the Oracle Dynamic Services engine: only what the adaptor calls. */
package oracle.ds.context;

/**
 * What the engine offers every part it runs.
 **/
public interface Context
{
  Debugger getDebugger();
}
