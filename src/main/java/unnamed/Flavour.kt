/*
 * Build flavours keyed by name; fromName turns any unknown name into QA.
 */
package unnamed

enum class Flavour(val flavourName: String) {
    QA("qa"),
    CLIENT_PREVIEW("clientPreview"),
    PROD("prod");

    companion object {
        fun fromName(name: String) =
            when (name) {
                QA.flavourName -> QA
                CLIENT_PREVIEW.flavourName -> CLIENT_PREVIEW
                PROD.flavourName -> PROD
                else -> QA
            }
    }
}
