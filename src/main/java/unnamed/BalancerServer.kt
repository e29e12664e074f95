/*
 * Describes a debug server reached through a balancer: a title, live and demo domains, and one
 * shared balancer address, with value equality over all four fields.
 */
package unnamed

class BalancerServer(
	override val title: String,
	val liveDomain: String,
	val demoDomain: String,
	val address: String,
) : DebugServer(title) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Only another BalancerServer can be equal, even if a FixedServer shares the title.
		if (other !is BalancerServer) return false

		if (title != other.title) return false
		if (liveDomain != other.liveDomain) return false
		if (demoDomain != other.demoDomain) return false
		if (address != other.address) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the same four fields that equals compares, so equal servers hash alike.
		var result = title.hashCode()
		result = 31 * result + liveDomain.hashCode()
		result = 31 * result + demoDomain.hashCode()
		result = 31 * result + address.hashCode()
		return result
	}

	override fun toString(): String {
		return "BalancerServer(title=$title, liveDomain=$liveDomain, demoDomain=$demoDomain, address=$address)"
	}
}
