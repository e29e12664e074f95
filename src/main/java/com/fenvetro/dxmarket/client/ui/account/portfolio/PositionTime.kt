package com.fenvetro.dxmarket.client.ui.account.portfolio

import unnamed.PositionInfo

/**
 * The time column's sort value of a position. Positions carry no time of their own in the protocol,
 * so they are ordered by their record's stamp, which advances each time the position changes.
 */
val PositionInfo.time: Int
    get() = stamp
