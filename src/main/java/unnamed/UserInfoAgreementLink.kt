package unnamed

import android.content.Context

/**
 * Agreement link where URL should be retrieved from UserInfo cache
 */
class UserInfoAgreementLink(linkLabel: Int,
                            private val userInfoConstant: String,
                            private val userInfoLO: UserInfoCache,
                            screenTitle: Int) : AgreementLink(linkLabel, screenTitle) {
    override fun resolveUrl(context: Context): String {
        // Returns an empty string when there is no request yet or no value for the key.
        return userInfoLO.request?.lookupUserData(userInfoConstant) ?: ""
    }
}
