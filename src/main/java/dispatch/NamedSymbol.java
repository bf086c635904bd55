package dispatch;

/** A named marker object compared by identity. */
public final class NamedSymbol {

    /**
     * Only the label is stored; no equals is defined, so two symbols with the same name stay
     * unequal.
     */
    public final String symbol;

    public NamedSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
