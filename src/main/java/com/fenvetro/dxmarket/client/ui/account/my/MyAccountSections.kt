/*
 * Extension functions that rename MyAccountSource's row-list getters and an account's permission
 * checks into section and kind terms. Each one passes through a single call with no logic of its
 * own.
 */
package com.fenvetro.dxmarket.client.ui.account.my

import unnamed.GedikAccount
import unnamed.InstrumentsPermissions

/*
 * Section lists of the multi-section account screen, taken from the source's row lists: cash
 * account and limits for a trading account, derivatives for a viewing one, the summary alone in the
 * single-section layout. Portfolio keys are the rows marked as indicative.
 */
fun MyAccountSource.firstSectionItems() = getCashAccountItems()

fun MyAccountSource.secondSectionItems() = getLimitItems()

fun MyAccountSource.thirdSectionItems() = getDerivativesItems()

fun MyAccountSource.singleSectionItems() = getSummaryItems()

fun MyAccountSource.indicativeRows() = getPortfolioKeys()

/** An account's kind follows its permissions: primary when it may trade, secondary when it may view. */
fun GedikAccount.accountKind(): InstrumentsPermissions = tradingPermissions

/**
 * The primary and secondary checks are independent, so one account may be both or neither.
 */
fun InstrumentsPermissions.isPrimary() = hasTradeInstruments()

fun InstrumentsPermissions.isSecondary() = hasViewInstruments()
