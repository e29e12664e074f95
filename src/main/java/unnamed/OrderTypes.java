/*
 * Keeps two read-only ElementLists of instrument filter kinds, built at class load, with a
 * membership check for each. It also maps a name to an InstrumentsFilterEnum constant.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public class OrderTypes {

	public static ElementList primaryTypes = createSecondaryTypes();
	public static ElementList secondaryTypes = createPrimaryTypes();

	public static boolean isPrimary(InstrumentsFilterEnum type) {
		return primaryTypes.contains(type);
	}

	public static boolean isSecondary(InstrumentsFilterEnum type) {
		return secondaryTypes.contains(type);
	}

	public static ElementList createPrimaryTypes() {
		// Each call builds a new list holding FUTURES and OPTION and freezes it before returning
		// it.
		ElementList result = new ElementList();
		result.add(InstrumentsFilterEnum.FUTURES);
		result.add(InstrumentsFilterEnum.OPTION);
		result.makeReadOnly();
		return result;
	}

	public static ElementList createSecondaryTypes() {
		// Each call builds a new list holding STOCK, ETF and WARRANT and freezes it.
		ElementList result = new ElementList();
		result.add(InstrumentsFilterEnum.STOCK);
		result.add(InstrumentsFilterEnum.ETF);
		result.add(InstrumentsFilterEnum.WARRANT);
		result.makeReadOnly();
		return result;
	}

	/**
	 * The name is matched case-insensitively against each constant's getName, in this fixed order,
	 * and the first match wins. equalsIgnoreCase(null) is false, so a null or unknown name gives
	 * UNDEFINED. For example, "etf" gives ETF. INDEX, FOREX, CURRENCY, PRODUCT, CFD and
	 * MUTUAL_FUND can be parsed, though neither list contains them.
	 */
	public static InstrumentsFilterEnum parse(String name) {
		if (InstrumentsFilterEnum.STOCK.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.STOCK;
		if (InstrumentsFilterEnum.ETF.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.ETF;
		if (InstrumentsFilterEnum.INDEX.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.INDEX;
		if (InstrumentsFilterEnum.WARRANT.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.WARRANT;
		if (InstrumentsFilterEnum.FUTURES.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.FUTURES;
		if (InstrumentsFilterEnum.OPTION.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.OPTION;
		if (InstrumentsFilterEnum.FOREX.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.FOREX;
		if (InstrumentsFilterEnum.CURRENCY.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.CURRENCY;
		if (InstrumentsFilterEnum.PRODUCT.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.PRODUCT;
		if (InstrumentsFilterEnum.CFD.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.CFD;
		if (InstrumentsFilterEnum.MUTUAL_FUND.getName().equalsIgnoreCase(name))
			return InstrumentsFilterEnum.MUTUAL_FUND;
		else
			return InstrumentsFilterEnum.UNDEFINED;
	}
}
