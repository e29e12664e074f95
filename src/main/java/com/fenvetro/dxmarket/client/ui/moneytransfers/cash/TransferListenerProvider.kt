/*
 * Gives the session a field sink that ignores all input: getSink always returns the same
 * EmptyTransferListener and setSink discards whatever sink it is given.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import unnamed.FieldSink
import unnamed.PaymentField
import unnamed.SinkHolder
import unnamed.StringPair

class TransferListenerProvider : SinkHolder {
    private val emptyListener = EmptyTransferListener()
    override fun getSink(): FieldSink = emptyListener

    override fun setSink(sink: FieldSink?) {
        //nop
    }

    /**
     * Sink whose enable, put and clear calls have no effect.
     */
    class EmptyTransferListener : FieldSink {
        override fun setEnabled(enabled: Boolean) {
            //nop
        }

        override fun put(field: PaymentField?, value: StringPair?) {
            //nop
        }

        override fun clear() {
            //nop
        }
    }
}
