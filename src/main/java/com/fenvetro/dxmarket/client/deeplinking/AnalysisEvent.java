/*
 * An event posted for an analysis deep link that carries the instrument string from the link;
 * handle sends it to the visitor overload for this type.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class AnalysisEvent extends BaseEvent {

    private final String instrument;

    public AnalysisEvent(Object source, String instrument) {
        super(source);
        this.instrument = instrument;
    }

    public String getInstrument() {
        return instrument;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.visit(this);
    }

}
