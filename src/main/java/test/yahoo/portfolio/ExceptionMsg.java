package test.yahoo.portfolio;

import java.util.ListResourceBundle;

/**
 * Exception Messages class for YahooPortfolioOutputAdaptor.
 *
 * This class contains following parameterized exception message strings:-
 *
 * <li>INVALID_SYMBOL - Symbol {0} is not valid</li>
 * <li>INVALID_RAW_RESPONSE - Raw response of class type {0} cannot be handled</li>
 * <li>NULL_PARAMETER - Null Parameter {0} supplied</li>
 * <li>PROC_RAW_RESPONSE - Error processing Raw Response: {0}</li>
 **/
public class ExceptionMsg
    extends ListResourceBundle
{
  public Object[][] getContents() {return contents;}

  /**
   * Keys must stay equal to the ERR_ code strings in YahooPortfolioOutputAdaptor, which passes
   * them when raising errors; renumbering one side alone breaks the message lookup.
   */
  static final Object[][] contents =
  {
    {"1", "Invalid Symbol: Symbol {0} is not valid"},
    {"2", "Invalid Raw Response: Raw response of class type {0} cannot be handled"},
    {"3", "Null Parameter {0} supplied"},
    {"4", "Error processing Raw Response: {0}"}
  };
}
