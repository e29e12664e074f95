/*
 * Keeps one help topic string in a shared config store, for the help screen to read back through
 * getTopic.
 */
package com.fenvetro.dxmarket.client.ui.help;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;

/**
 * Holds the help topic to show; opening a topic tells the listeners under "HELP_TOPIC".
 */
public class GedikHelpDataHolder extends ConfigDataStore {

    private String topic;

    public GedikHelpDataHolder(DXMarketApplication application) {
        super(application);
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Stores the topic without telling anyone; it is shown when the help screen next opens.
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void openTopic(String topic) {
        // The topic is stored before posting, so a listener that reads getTopic on the HELP_TOPIC
        // notice already sees the new value.
        this.topic = topic;
        post("HELP_TOPIC");
    }
}
