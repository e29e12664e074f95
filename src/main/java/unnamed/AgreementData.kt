/*
 * Holds an agreement id and its links. Equality and hashCode use only id, so two instances with
 * the same id but different links count as equal.
 */
package unnamed

class AgreementData(val id: Int,
                    /**
                     * Links to be displayed in agreements screen
                     */
                    val links: Array<AgreementLink>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AgreementData

        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
