/*
 * Holds one shared Charset constant, DEFAULT, set to the JDK's US-ASCII charset.
 */
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets LineReader supports. */
public final class Encodings {

    public static final Charset DEFAULT = StandardCharsets.US_ASCII;
}
