package sync;

/** A named marker object compared by identity. */
public final class Marker {

    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // A symbol "x" prints as <x>; equality stays by identity.
        return "<" + symbol + ">";
    }
}
