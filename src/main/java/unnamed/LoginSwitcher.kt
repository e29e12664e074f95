package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Exposes the stored login type as a switcher item, falling back to the default item's id when
 * nothing is stored.
 */
class LoginSwitcher(app: DXMarketApplication, loginItems: SwitcherItems) {
    private val loginTypeStore = app.preferences.lastLoginType()
    private val loginTypeState: ComputedLiveData<LoginSwitcherItem> = ComputedLiveData {
        val type = loginTypeStore.getOrDefault(loginItems.default.loginType.value)
        loginItems.findOptionById(type)
    }

    /**
     * Chosen login type
     */
    val selectedLoginType: RespondLiveData<LoginSwitcherItem>

    init {
        // Choosing a type saves its id, then recomputes the value from the store, so the live data
        // always shows what findOptionById returns for that id.
        selectedLoginType = loginTypeState.respond {
            loginTypeStore.set(it.loginType.value)
            loginTypeState.refresh()
        }
    }
}
