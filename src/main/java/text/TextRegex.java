package text;

import kotlin.text.Regex;

/** A regular expression. */
public final class TextRegex {

    private final Regex regex;

    public TextRegex(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Replaces every match in input with replacement. */
    public String replace(CharSequence input, String replacement) {
        // $ and \ in replacement are special: "$1" inserts group 1.
        return regex.replace(input, replacement);
    }
}
