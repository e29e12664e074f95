/*
 * Gives an OrderFieldWatcher volume-specific answers by treating the order as a VolumeInput: its
 * volume error as the value and its volume text as the display. A null order gives empty strings
 * and accepts any text, as does a ConfiguredSession. Other orders accept text only when
 * acceptVolumeText agrees.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.editor.OrderFieldWatcher;

import unnamed.ConfiguredSession;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.InputSettings;
import unnamed.ViewSetSpec;
import unnamed.VolumeInput;

public abstract class VolumeTextAdapter<OT extends ExecutionNode> extends OrderFieldWatcher<OT> {

    protected VolumeTextAdapter(Context context, ViewSetSpec binding, InputSettings settings, FormattingApi formatter) {
        super(context, binding, settings, formatter);
    }

    @Override
    protected String formatValue(OT order) {
        return order != null ? ((VolumeInput)order).getVolumeError() : "";
    }

    @Override
    protected boolean isValid(OT order, String text) {
        return order == null || order instanceof ConfiguredSession || ((VolumeInput)order).acceptVolumeText(text);
    }

    @Override
    protected String formatDisplay(OT order) {
        return order != null ? ((VolumeInput)order).getVolumeText() : "";
    }

}
