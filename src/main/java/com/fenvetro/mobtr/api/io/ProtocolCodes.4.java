package com.fenvetro.mobtr.api.io;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.MapField;

import java.util.Hashtable;
import unnamed.PositionsGroupEnum;
import unnamed.InstrumentsSearchTypeEnum;
import unnamed.PositionActionEnum;
import unnamed.PositionSide;
import unnamed.ProductStatusEnum;
import unnamed.PushSettingsRequestTypeEnum;
import unnamed.CandlePriceEnum;
import unnamed.InstrumentsFilterEnum;
import unnamed.UserSettingsEnum;
import unnamed.ContactSupportChannelEnum;
import unnamed.ContactSupportSubjectEnum;
import unnamed.ClientTypeEnum;
import unnamed.TimeAndSalesAggregationType;
import unnamed.RestorePasswordType;
import unnamed.WatchlistType;
import unnamed.SearchFilterEnum;
import unnamed.CandleAggregation;
import unnamed.ScaleEvent;
import unnamed.EquityGroup;
import unnamed.ErrorType;
import unnamed.InstrumentTradingStatus;
import unnamed.LanguageEnum;
import unnamed.PlatformEnum;
import unnamed.VendorEnum;
import unnamed.AccountMetricType;
import unnamed.PlatformType;
import unnamed.StakeType;
import unnamed.AlertNotificationType;
import unnamed.AlertStatus;
import unnamed.AlertType;
import unnamed.AlertActionEnum;
import unnamed.BooleanOperator;
import unnamed.ArithmeticOperator;
import unnamed.ComparatorOperator;
import unnamed.MarketField;
import unnamed.OperandTypeEnum;
import unnamed.CustodyType;
import unnamed.AgreementAction;
import unnamed.OrderEditorAction;
import unnamed.OrderEntryType;
import unnamed.EventSeverity;
import unnamed.EventType;
import unnamed.AlertEventTypeEnum;
import unnamed.MarginCallEventType;
import unnamed.HeatMapParametersEnum;
import unnamed.InstrumentPropertyEnum;
import unnamed.OptionSideEnum;
import unnamed.IPOBidTypeEnum;
import unnamed.IssueOrderRequestType;
import unnamed.PaymentType;
import unnamed.MoneyTransfersSide;
import unnamed.TransferStatusEnum;
import unnamed.SearchTypeEnum;
import unnamed.NewsRequestType;
import unnamed.NewsSide;
import unnamed.ChainOrderType;
import unnamed.OrdersGroup;
import unnamed.MarketType;
import unnamed.OrderEditorAction2;
import unnamed.OrderExpirationEnum;
import unnamed.OrderOperationEnum;
import unnamed.OrderSideEnum;
import unnamed.OrderStatusEnum;
import unnamed.OrderTargetEnum;
import unnamed.OrderTypeEnum;
import unnamed.ShortSellType;
import unnamed.StopTypeEnum;
import unnamed.OrderGroupTypeEnum;
import unnamed.ProtocolEnum;

public class ProtocolCodes {

	private static final Hashtable classCodes = new Hashtable<>();
	/**
	 * Kept in static fields so repeated lookups do not call loadClass again.
	 */
	static Class firstCachedClass;
	static Class secondCachedClass;
	static Class thirdCachedClass;
	static Class fourthCachedClass;

	private static final Hashtable instanceCodes;

	/**
	 * Turns a missing class into an error rather than a checked exception, so callers need no try
	 * block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Checked against currentVersion() on every codeOf call and compared with each entry's index.
	 */
	private int protocolVersion; // protocol version used

	// Values of these types may have their own code, looked up per instance before the per-class code.
	public int codeOf(Diffable message) throws IllegalArgumentException {
		// Reject a version newer than the one this build knows, before any table lookup, so an
		// unknown version never matches an entry by accident.
		if (protocolVersion > currentVersion())
			throw new IllegalArgumentException("Version " + protocolVersion + " is not supported");

		boolean nakedInstList = message instanceof CandleAggregation
		|| message instanceof ScaleEvent
		|| message instanceof ErrorType
		|| message instanceof LanguageEnum
		|| message instanceof PlatformEnum
		|| message instanceof VendorEnum
		|| message instanceof OrderOperationEnum
		|| message instanceof OrderSideEnum
		|| message instanceof OrderTargetEnum
		|| message instanceof ShortSellType;

		boolean personInstList = message instanceof MapField
		|| message instanceof InstrumentsSearchTypeEnum
		|| message instanceof OrderExpirationEnum
		|| message instanceof PositionActionEnum
		|| message instanceof EventType
		|| message instanceof AlertEventTypeEnum
		|| message instanceof OrderGroupTypeEnum
		|| message instanceof OrderTypeEnum
		|| message instanceof OrderEntryType
		|| message instanceof PositionSide;

		boolean oid = message instanceof InstrumentTradingStatus
		|| message instanceof InstrumentPropertyEnum
		|| message instanceof ProtocolEnum
		|| message instanceof EventSeverity
		|| message instanceof UserSettingsEnum
		|| message instanceof HeatMapParametersEnum
		|| message instanceof StakeType
		|| message instanceof CustodyType
		|| message instanceof OptionSideEnum
		|| message instanceof MarketType;

		boolean dataReq = message instanceof OrderEditorAction2
		|| message instanceof PositionsGroupEnum
		|| message instanceof CandlePriceEnum
		|| message instanceof AlertNotificationType
		|| message instanceof AlertStatus
		|| message instanceof AlertType
		|| message instanceof AlertActionEnum
		|| message instanceof BooleanOperator
		|| message instanceof ArithmeticOperator
		|| message instanceof ComparatorOperator;

		boolean dataResp = message instanceof MarketField
		|| message instanceof OperandTypeEnum
		|| message instanceof MarginCallEventType
		|| message instanceof ProductStatusEnum
		|| message instanceof AccountMetricType
		|| message instanceof PlatformType
		|| message instanceof StopTypeEnum
		|| message instanceof EquityGroup
		|| message instanceof IPOBidTypeEnum
		|| message instanceof OrdersGroup;

		boolean treenews = message instanceof InstrumentsFilterEnum
		|| message instanceof SearchFilterEnum
		|| message instanceof NewsSide
		|| message instanceof ChainOrderType
		|| message instanceof PushSettingsRequestTypeEnum
		|| message instanceof TimeAndSalesAggregationType
		|| message instanceof RestorePasswordType
		|| message instanceof NewsRequestType
		|| message instanceof TransferStatusEnum
		|| message instanceof SearchTypeEnum;

		boolean other = message instanceof AgreementAction
		|| message instanceof OrderEditorAction
		|| message instanceof ClientTypeEnum
		|| message instanceof WatchlistType
		|| message instanceof IssueOrderRequestType
		|| message instanceof PaymentType
		|| message instanceof MoneyTransfersSide
		|| message instanceof OrderStatusEnum
		|| message instanceof ContactSupportChannelEnum
		|| message instanceof ContactSupportSubjectEnum;

		// Only the listed types are checked in the per-instance table; any other value goes
		// straight to the per-class table. A type left out of all seven lists never gets its
		// instance code, even if the table holds one.
		if (nakedInstList || personInstList || oid || dataReq || dataResp || treenews || other) {
			// Keyed by the value itself, so two constants of one type can carry different codes.
			Pair pair = (Pair) instanceCodes.get(message);
			if (pair != null) {
				// index is the first protocol version that knows the code and count is the code
				// sent. An index of 0 or less disables the entry. For example, an entry with index
				// 120 is used for versions 120 to 133 and skipped for 119.
				if (pair.index > 0 && protocolVersion >= pair.index) {
					return pair.count;
				}
			}
		}
		// Reached when the value has no usable instance entry, including when its entry's version
		// is above protocolVersion. The class entry then applies, so an instance code only
		// overrides the class code for the versions it covers.
		Pair pair = (Pair) classCodes.get(message.getClass());
		if (pair != null) {
			if (pair.index > 0 && protocolVersion >= pair.index) {
				return pair.count;
			}
		}

		// No usable entry in either table for this version means the value cannot be encoded, so
		// it fails instead of sending a guessed code.
		throw new IllegalArgumentException("Unsupported class: " + message.getClass().getName()
				+ " , in protocol version: " + protocolVersion);
	}

	/**
	 * Upper bound for protocolVersion in codeOf; raising it lets newer table entries be used.
	 */
	public static int currentVersion() {
		return 133;
	}
}
