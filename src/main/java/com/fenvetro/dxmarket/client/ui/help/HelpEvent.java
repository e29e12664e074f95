/*
 * Carries one topic string to whichever visitor handles it; handle calls the visitor's overload
 * for this exact type and returns its boolean result.
 */
package com.fenvetro.dxmarket.client.ui.help;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

/**
 * Asks for help on a topic.
 */
public class HelpEvent extends BaseEvent {

    private final String topic;

    public HelpEvent(Object source, String topic) {
        super(source);
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    protected boolean handle(DeepVisitor dv) {
        return dv.visit(this);
    }
}
