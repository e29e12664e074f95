/*
 * Describes a debug server with fixed live and demo addresses and a title, compared by value over
 * all three fields.
 */
package unnamed

class FixedServer(
	override val title: String,
	val liveAddress: String,
	val demoAddress: String,
) : DebugServer(title) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Only another FixedServer can be equal, even if a BalancerServer has the same title.
		if (other !is FixedServer) return false

		if (title != other.title) return false
		if (liveAddress != other.liveAddress) return false
		if (demoAddress != other.demoAddress) return false

		return true
	}

	override fun hashCode(): Int {
		// Hashes the same three fields equals compares, keeping equal servers in the same hash
		// bucket.
		var result = title.hashCode()
		result = 31 * result + liveAddress.hashCode()
		result = 31 * result + demoAddress.hashCode()
		return result
	}

	override fun toString(): String {
		return "FixedServer(title=$title, liveAddress=$liveAddress, demoAddress=$demoAddress)"
	}
}
