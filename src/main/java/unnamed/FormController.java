/*
 * Receives a SuffixAppender at construction and keeps it in a private final field.
 */
package unnamed;

/**
 * Form helper of the cash transfer screen; it names things with the localized suffixes of the
 * appender it is given. Its model only constructs it.
 */
public class FormController {

    private final SuffixAppender suffixAppender;

    public FormController(SuffixAppender suffixAppender) {
        this.suffixAppender = suffixAppender;
    }
}
