package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.LiveObjectListener

class AccountChangeHandler(private val app: DXMarketApplication) {

    /**
     * Loads or reloads account details: requests the account with the given [id] and stores
     * the account id from the response.
     * @param callback will be invoked when the call finished
     * */
    fun refreshAccount(id: Int, callback: () -> Unit) {
        ChangeAccountAction(
            ConnectionHelper(app), object : LiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val accountId = (liveObject.getRecord() as AccountChangeResponse).getAccountId()
                    app.getAccountEvents().setSelectedAccountId(accountId)
                    callback.invoke()
                }

            }, id
        ).start()
    }

}
