/*
 * Classifies instruments for the UI and converts between three forms: the numeric index, the
 * asset-class filter enum, and visitor callbacks. fromIndex, fromAssetClass and fromApplication
 * produce a type. getInstrumentFilters turns a type back into the filter list used for querying.
 * accept lets callers branch on a type without writing their own switch, and
 * InstrumentTypeVisitorAdapter lets a visitor handle a few types and send the rest to onOther.
 */
package com.fenvetro.dxmarket.client.ui.instrument;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.extensions.CollectionExtensionsKt;
import com.fenvetro.mobtr.api.ElementList;

import unnamed.InstrumentsFilterEnum;
import unnamed.OrderTypes;

public enum InstrumentType {
	STOCKS_GROUP(0),
	DERIVATIVES_GROUP(1),
	ETF(2),
	ALL(3),
	FUTURES(4),
	OPTIONS(5),
	WARRANT(6),
	INDEX(7),
	FOREX(8),
	CRYPTO(9),
	CURRENCY(10),
	PRODUCT(11),
	CFD(12),
	UNDEFINED(13),
	STOCK(14),
	MUTUAL_FUND(15);

	/**
	 * Indices run from 0 to 15 in declaration order, so each index equals the constant's ordinal;
	 * fromIndex relies on them being unique.
	 */
	private final int index;

	private InstrumentType(int index) {
		this.index = index;
	}

	/**
	 * Linear search over values(): fromIndex(14) returns STOCK, while a number outside 0 to 15,
	 * such as 16, matches nothing and throws IllegalArgumentException.
	 */
	public static InstrumentType fromIndex(int index) {
		for (InstrumentType e : values()) {
			if (e.getIndex() == index) {
				return e;
			}
		}
		throw new IllegalArgumentException("index");
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Trailing columns of this type's orders table that scroll; -1, the table adapter's default,
	 * scrolls all but the first (the symbol) for every type.
	 */
	public int getScrollableItemsCount() {
		return -1;
	}

	/**
	 * Dispatches to the visitor method matching this type.
	 *
	 * @param <T> returned value type
	 */
	public <T> T accept(InstrumentTypeVisitor<T> visitor) {
		// Only ten types have their own callback. INDEX, FOREX, CRYPTO, CURRENCY, PRODUCT and CFD
		// fall to the default and reach onUndefined, and onOther is never called here directly.
		switch (this) {
			case ALL:
				return visitor.onAll();
			case STOCK:
				return visitor.onStock();
			case ETF:
				return visitor.onEtf();
			case FUTURES:
				return visitor.onFutures();
			case OPTIONS:
				return visitor.onOptions();
			case WARRANT:
				return visitor.onWarrant();
			case MUTUAL_FUND:
				return visitor.onMutualFund();
			case DERIVATIVES_GROUP:
				return visitor.onDerivativesGroup();
			case STOCKS_GROUP:
				return visitor.onStocksGroup();
			case UNDEFINED:
			default:
				return visitor.onUndefined();
		}
	}

	public ElementList getInstrumentFilters() {
		// Single types wrap their one filter value, with OPTIONS using
		// InstrumentsFilterEnum.OPTION. The two group types take their lists from OrderTypes, and
		// every other type yields the empty list.
		switch (this) {
			case STOCK:
				return CollectionExtensionsKt.toSource(InstrumentsFilterEnum.STOCK);
			case ETF:
				return CollectionExtensionsKt.toSource(InstrumentsFilterEnum.ETF);
			case FUTURES:
				return CollectionExtensionsKt.toSource(InstrumentsFilterEnum.FUTURES);
			case OPTIONS:
				return CollectionExtensionsKt.toSource(InstrumentsFilterEnum.OPTION);
			case WARRANT:
				return CollectionExtensionsKt.toSource(InstrumentsFilterEnum.WARRANT);
			case MUTUAL_FUND:
				return CollectionExtensionsKt.toSource(InstrumentsFilterEnum.MUTUAL_FUND);
			case DERIVATIVES_GROUP:
				return OrderTypes.createPrimaryTypes();
			case STOCKS_GROUP:
				return OrderTypes.createSecondaryTypes();
			case UNDEFINED:
			case ALL:
			default:
				return ElementList.EMPTY_LIST;
		}
	}

	public static InstrumentType fromAssetClass(InstrumentsFilterEnum assetClass, boolean enableUserControlledInstrumentPollingTime) {
		// With the flag off, an asset class that OrderTypes reports as primary becomes
		// STOCKS_GROUP and a secondary one becomes DERIVATIVES_GROUP. Anything else, or any class
		// with the flag on, falls through to the exact matches below.
		if (!enableUserControlledInstrumentPollingTime) {
			if (OrderTypes.isPrimary(assetClass)) {
				return STOCKS_GROUP;
			} else if (OrderTypes.isSecondary(assetClass)) {
				return DERIVATIVES_GROUP;
			} else if (!OrderTypes.isSecondary(assetClass) && OrderTypes.isPrimary(assetClass)) {
				return MUTUAL_FUND;
			}
		}

		if (InstrumentsFilterEnum.STOCK.equals(assetClass)) {
			return InstrumentType.STOCK;
		}
		if (InstrumentsFilterEnum.ETF.equals(assetClass)) {
			return InstrumentType.ETF;
		}
		if (InstrumentsFilterEnum.WARRANT.equals(assetClass)) {
			return InstrumentType.WARRANT;
		}
		if (InstrumentsFilterEnum.FUTURES.equals(assetClass)) {
			return InstrumentType.FUTURES;
		}
		if (InstrumentsFilterEnum.OPTION.equals(assetClass)) {
			return InstrumentType.OPTIONS;
		}
		if (InstrumentsFilterEnum.MUTUAL_FUND.equals(assetClass)) {
			return InstrumentType.MUTUAL_FUND;
		}
		// Any other class gives UNDEFINED; with the flag on, a null assetClass also ends here
		// because equals is called on the constants.
		return InstrumentType.UNDEFINED;
	}

	private static InstrumentType fromFlag(boolean flag) {
		return flag ? STOCK : STOCKS_GROUP;
	}

	/**
	 * An enabled feature on the vendor factory gives STOCK; otherwise the result is STOCKS_GROUP.
	 */
	public static InstrumentType fromApplication(DXMarketApplication application){
		return fromFlag(application.getVendorFactory().isFeatureEnabled());
	}

	/**
	 * {@link InstrumentType} visitor
	 * @param <T> returned value type
	 */
	public interface InstrumentTypeVisitor<T> {
		T onAll();

		T onStock();

		T onEtf();

		T onFutures();

		T onOptions();

		T onWarrant();

		T onMutualFund();

		T onStocksGroup();

		T onDerivativesGroup();

		T onUndefined();

		/**
		 * Fallback hook: the adapter below routes every other callback here.
		 */
		T onOther();

		/**
		 * Visitor adapter for {@link InstrumentType#accept(InstrumentTypeVisitor)}.
		 *
		 * @param <T> returned value type
		 */
		abstract class InstrumentTypeVisitorAdapter<T> implements InstrumentTypeVisitor<T> {

			/**
			 * Subclasses must implement onOther and override only the cases they need; each
			 * default here simply returns onOther().
			 */
			@Override
			public T onAll() {
				return onOther();
			}

			@Override
			public T onStock() {
				return onOther();
			}

			@Override
			public T onEtf() {
				return onOther();
			}

			@Override
			public T onFutures() {
				return onOther();
			}

			@Override
			public T onOptions() {
				return onOther();
			}

			@Override
			public T onWarrant() {
				return onOther();
			}

			@Override
			public T onMutualFund() {
				return onOther();
			}

			@Override
			public T onStocksGroup() {
				return onOther();
			}

			@Override
			public T onDerivativesGroup() {
				return onOther();
			}

			@Override
			public T onUndefined() {
				return onOther();
			}
		}
	}
}
