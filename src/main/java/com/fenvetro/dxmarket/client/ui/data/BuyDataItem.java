/*
 * Immutable value describing one row of the buy-data list: display strings, availability status,
 * depth, instrument type, purchase details and timestamp. Instances are made only through the
 * nested builder, whose setters each return the builder so calls can be chained before build. The
 * list view reads these getters to decide row state and text.
 */
package com.fenvetro.dxmarket.client.ui.data;

import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;

import unnamed.ProductAvailability;
import unnamed.Purchase;

public class BuyDataItem {

    /**
     * Each build creates a new item from the builder's current values, so one builder can produce
     * several items, each differing only in what was set in between.
     */
    public static class BuyDataItemBuilder {

        private String name;
        private String subtitle;
        private String balance;
        private String amount;
        private String id;
        /**
         * Must be set before the item is bound in the list view, which switches on it, and a
         * switch on a null enum throws NullPointerException.
         */
        private ProductAvailability status;
        private DepthPeriod depth;
        private InstrumentType instrumentType;
        private String description;
        private Purchase details;
        /**
         * Stays 0 unless set. The list view shows the purchase date only when this value is
         * greater than 0.
         */
        private long timestamp;
        /**
         * note and extra start as empty strings, unlike the other fields, which default to null.
         * This means the list view's isEmpty check on the note works when it was never set, though
         * setNote(null) overrides the default.
         */
        private String note = "";
        private String extra = "";

        public BuyDataItemBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public BuyDataItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public BuyDataItemBuilder setStatus(ProductAvailability status) {
            this.status = status;
            return this;
        }

        public BuyDataItemBuilder setDepth(DepthPeriod depth) {
            this.depth = depth;
            return this;
        }

        public BuyDataItemBuilder setInstrumentType(InstrumentType instrumentType) {
            this.instrumentType = instrumentType;
            return this;
        }

        public BuyDataItemBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public BuyDataItemBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public BuyDataItemBuilder setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        public BuyDataItemBuilder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public BuyDataItemBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public BuyDataItemBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public BuyDataItemBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public BuyDataItemBuilder setDetails(Purchase details) {
            this.details = details;
            return this;
        }

        public BuyDataItem build() {
            // Argument order must match the private constructor exactly, because several
            // neighbouring parameters share the String type and a swap would still compile.
            return new BuyDataItem(name, subtitle, balance, amount, id, status, depth, instrumentType, description, details, timestamp, note, extra);
        }
    }

    public String getId() {
        return id;
    }

    private final String name;
    private final String subtitle;
    private final String balance;
    private final String amount;
    private final String id;
    private final ProductAvailability status;
    private final DepthPeriod depth;
    private final InstrumentType instrumentType;
    private final String description;
    private final Purchase details;
    private final long timestamp;
    private final String note;
    private final String extra;

    /**
     * Private, so the builder is the only producer and every field is fixed once built.
     */
    private BuyDataItem(String name, String subtitle, String balance, String amount, String id, ProductAvailability status, DepthPeriod depth, InstrumentType instrumentType, String description, Purchase details, long timestamp, String note, String extra) {
        this.name = name;
        this.subtitle = subtitle;
        this.balance = balance;
        this.amount = amount;
        this.id = id;
        this.status = status;
        this.depth = depth;
        this.instrumentType = instrumentType;
        this.description = description;
        this.details = details;
        this.timestamp = timestamp;
        this.note = note;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBalance() {
        return balance;
    }

    public String getAmount() {
        return amount;
    }

    public ProductAvailability getStatus() {
        return status;
    }

    public DepthPeriod getDepth() {
        return depth;
    }

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Purchase getDetails() {
        return details;
    }

    public String getNote() {
        return note;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        // Includes only the id, so two items with different content but the same id print alike.
        return "BuyDataItem <id=" + id + ">";
    }
}
