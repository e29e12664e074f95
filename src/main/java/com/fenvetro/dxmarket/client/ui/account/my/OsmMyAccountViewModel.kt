/*
 * Turns the account registry's stream of responses into LiveData holding the info sections of the
 * currently selected account. Each response passes through SelectedAccountFlow, which picks out
 * the matching GedikAccount, and then AccountsFlow, which builds one list of sections per account.
 * The layout setting and the account kind decide which repository item lists become sections.
 * buildSection takes its title from the first item of a list and turns the remaining items into
 * formatted rows, some of which isVisible hides.
 */
package com.fenvetro.dxmarket.client.ui.account.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import com.fenvetro.mobtr.api.DecimalValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AccountInfoCategory
import unnamed.AccountInfoItem
import unnamed.AccountItem
import unnamed.AccountLookup
import unnamed.AccountsResponse
import unnamed.GedikAccount
import unnamed.asFlow

class OsmMyAccountViewModel(private val app: OsmanApplication): ViewModel() {

    private val repository: MyAccountSource = app.vendorFactory.myAccountProvider
    private val accountRegistry: AccountItem = AccountItem.getOrCreate(app.serviceLocator)

    private inner class SelectedAccountFlow(
            private val upstream: Flow<AccountsResponse>
    ): Flow<GedikAccount> {
        override suspend fun collect(collector: FlowCollector<GedikAccount>) {
            // The selected id is read again for each response, so a change of selection only shows
            // once the registry emits again. A response without a matching GedikAccount emits
            // nothing, and the previous list stays in place.
            upstream.collect { accountsResponse ->
                val selected = accountsResponse.getAccounts().filterIsInstance<GedikAccount>().firstOrNull {
                    it.id == app.accountEvents.selectedAccountId
                }
                if (selected != null) {
                    collector.emit(selected)
                }
            }
        }
    }

    /**
     * The chain is built when the view model is created, and collection runs in viewModelScope
     * through asLiveData.
     */
    val items: LiveData<List<AccountInfoCategory?>> =
            AccountsFlow(SelectedAccountFlow(accountRegistry.asFlow<AccountsResponse>(viewModelScope))).asLiveData()

    private inner class AccountsFlow(
            private val upstream: Flow<GedikAccount>
    ): Flow<List<AccountInfoCategory?>> {
        override suspend fun collect(collector: FlowCollector<List<AccountInfoCategory?>>) {
            upstream.collect { account ->
                val lookup = AccountLookup(account)
                val categories: MutableList<AccountInfoCategory?> = mutableListOf()
                // In the multi-section layout, an account that is both primary and secondary gets
                // three sections in the order first, second, third. In the single layout, a
                // secondary-only account emits an empty list.
                if (app.configuration().isMultiSectionLayout()) {
                    if (account.accountKind().isPrimary()) {
                        // buildSection can return null, so a null entry may be added here. The
                        // category list type allows this.
                        categories.add(buildSection(repository.firstSectionItems(), lookup, expandable = true, indicativeItems = repository.indicativeRows()))
                        categories.add(buildSection(repository.secondSectionItems(), lookup))
                    }
                    if (account.accountKind().isSecondary()) {
                        categories.add(buildSection(repository.thirdSectionItems(), lookup))
                    }
                } else {
                    if (account.accountKind().isPrimary()) {
                        categories.add(buildSection(repository.singleSectionItems(), lookup, expandable = true, indicativeItems = repository.indicativeRows()))
                    }
                }
                collector.emit(categories.toList())
            }
        }

    }

    private object IndexNonZeroFunction {
        fun isNonZero(index: Int, item: KeyValueItem) = index != 0
    }

    private object KeyValueToAccountFunction {
        /**
         * Keys that are null or of another type map to null, and mapNotNull drops them.
         */
        fun toAccount(item: KeyValueItem) = item.key?.let { it as? GedikMyAccountViewHolder.AccountRowType }
    }

    private inner class AccountToRowFunction(
        private val lookup: AccountLookup,
        private val selected: List<GedikMyAccountViewHolder.AccountRowType>
    ) {
        fun toRow(row: GedikMyAccountViewHolder.AccountRowType): AccountInfoItem? =
                lookup.findByName(row.key).let { account ->
                    val metric = account?.value ?: 0L
                    if (isVisible(row, metric)) {
                        AccountInfoItem(
                                key = row.titleRes,
                                value = "${app.appComponent.valueFormatter().formatLongDecimalValue(metric)}${if (row.formatType == 2) "%" else ""}",
                                highlight = selected.contains(row)
                        )
                    } else {
                        null
                    }
                }
    }

    /**
     * If the list is empty or its first key is not an AccountRowType, the whole section is null.
     * For example, four items give one title and at most three rows.
     */
    private fun buildSection(
            list: List<KeyValueItem>,
            lookup: AccountLookup,
            expandable: Boolean = false,
            indicativeItems: List<GedikMyAccountViewHolder.AccountRowType> = listOf()
    ) = list.firstOrNull()?.key?.let { it as? GedikMyAccountViewHolder.AccountRowType }?.titleRes?.let { section ->
        AccountInfoCategory(
                title = section,
                // the first item only supplies the section title
                items = list.asSequence()
                        .filterIndexed { index, item -> IndexNonZeroFunction.isNonZero(index, item) }
                        .mapNotNull(KeyValueToAccountFunction::toAccount)
                        .mapNotNull(AccountToRowFunction(lookup, indicativeItems)::toRow)
                        .toList(),
                isExpanded = expandable
        )
    }

    /**
     * A row is hidden only when it is highlighted, its value is neither zero nor infinite, and
     * DecimalValue.compare reports the value equal to 1L.
     */
    private fun isVisible(row: GedikMyAccountViewHolder.AccountRowType, value: Long) = !row.isHighlighted
            || DecimalValue.isZero(value)
            || DecimalValue.isInfinite(value)
            || DecimalValue.compare(1L, value) != 0
}
