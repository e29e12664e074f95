/*
 * Holds one shared day.month.year formatter used to print IPO deadlines.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import java.text.SimpleDateFormat

val dateFormat = SimpleDateFormat("dd.MM.yyyy")
