/*
 * Describes a login option by its account role, a text resource and an optional icon resource.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.auth.AccountRole

open class LoginType(
    val loginType: AccountRole,
    val textResId: Int,
    val iconResId: Int?
) {

    val isMember: Boolean
        get() {
            return loginType == AccountRole.MEMBER
        }

}
