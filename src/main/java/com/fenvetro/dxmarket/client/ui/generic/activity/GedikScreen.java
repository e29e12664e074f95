/*
 * Screen identifiers that travel in a Parcel as their explicit integer code rather than their
 * ordinal. writeToParcel writes the code, and CREATOR reads it back through fromCode, which scans
 * all constants for a match.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.os.Parcel;
import android.os.Parcelable;

public enum GedikScreen implements Parcelable {

    MARKETS(0),
    WATCHLIST(1),
    ANALYSIS(2),
    MY_PORTFOLIO(3),
    WORLD_MARKETS(4),
    ORDERS(5),
    MY_ACCOUNT(6),
    NEWS(7),
    MESSAGES(8),
    BUY_DATA(9),
    ALERTS(10),
    BROKER_CUSTODY(12),
    CHATBOT(13),
    REGISTRATION(14),
    TRANSFERS_COLLATERAL(15),
    MONEY_TRANSFERS_CASH(16),
    RECOMMENDATIONS(17),
    TRANSACTIONS(18),
    VIDEO(19),
    IPO(20),
    PRODUCTS(21),
    ANALYSIS_EVERYONE(22),
    AGREEMENTS(23),
    LEGAL_SCORE_TESTS(24),
    PREFERENCES(25),
    PERSONAL_DATA(26),
    ACCOUNT_REPORTS(27),
    PROFIT_LOSS_REPORTS(28),
    TAX_REPORTS(29);

    public static final Parcelable.Creator<GedikScreen> CREATOR = new Parcelable.Creator<GedikScreen>() {
        public GedikScreen readScreen(Parcel parcel) {
            return fromCode(parcel.readInt());
        }

        public GedikScreen[] createScreenArray(int size) {
            return new GedikScreen[size];
        }

        @Override
        public GedikScreen createFromParcel(Parcel parcel) {
            return readScreen(parcel);
        }

        @Override
        public GedikScreen[] newArray(int size) {
            return createScreenArray(size);
        }
    };
    /**
     * Codes skip 11, so from BROKER_CUSTODY on they differ from ordinals: BROKER_CUSTODY has
     * ordinal 11 but code 12.
     */
    private final int code;

    private GedikScreen(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Linear scan over values(); an unknown code such as 11 or 30 throws IllegalArgumentException,
     * and so does reading a parcel that holds one.
     */
    public static GedikScreen fromCode(int code) {
        GedikScreen[] screens = values();
        for (GedikScreen screen : screens) {
            if (screen.getCode() == code) {
                return screen;
            }
        }

        throw new IllegalArgumentException("index");
    }
}
