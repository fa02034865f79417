package dk.meldenia.coopplus.core.money;

/**
 * A currency as shown to the user: its ISO code and the symbol it is written with.
 */
public final class Currency {
  private final String currencyCode;
  private final String symbol;

  public Currency(String currencyCode, String symbol) {
    this.currencyCode = currencyCode;
    this.symbol = symbol;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getSymbol() {
    return symbol;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Currency && currencyCode.equals(((Currency) other).currencyCode);
  }

  @Override
  public int hashCode() {
    return currencyCode.hashCode();
  }

  @Override
  public String toString() {
    return currencyCode;
  }
}
