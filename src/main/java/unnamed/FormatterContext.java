/*
 * Passes a new SuffixFormatter to DefaultNumberFormatter as its formatter, and keeps the given
 * SuffixAppender in a private final field.
 */
package unnamed;

/**
 * Number formatter of the app's formatting services: values with the K, M and B magnitude
 * suffixes, next to the localized instrument and watchlist suffixes the services name things with.
 */
public class FormatterContext extends DefaultNumberFormatter {

    private final SuffixAppender suffixAppender;

    public FormatterContext(SuffixAppender suffixAppender) {
        super(new SuffixFormatter());
        this.suffixAppender = suffixAppender;
    }
}
