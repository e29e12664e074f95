/*
 * Maps protocol classes and their shared constant values to integer codes, and turns codes back
 * into objects, for the protocol version given at construction. The static initializer resolves
 * 522 classes by name into classCache, then fills classNameIndex with constant objects; every
 * entry stores a Pair of two numbers. codeOf rejects versions above currentVersion(), looks up
 * values of the types named in its instanceof groups in the constant table first, then falls back
 * to the exact runtime class, and returns pair.count only when pair.index is positive and no
 * greater than protocolVersion. create reverses the mapping with one large switch.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.MapField;
import com.fenvetro.mobtr.api.BitFieldSet;
import com.fenvetro.mobtr.api.DecimalFieldMap;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.ListDelta;
import com.fenvetro.mobtr.api.TransferObjectList;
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
import unnamed.InvestmentTargetActionEnum;
import unnamed.TimeAndSalesAggregationType;
import unnamed.RestorePasswordType;
import unnamed.WatchlistType;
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
import unnamed.ArithmeticOperator;
import unnamed.BooleanOperator;
import unnamed.ComparatorOperator;
import unnamed.MarketField;
import unnamed.OperandTypeEnum;
import unnamed.SignUpModeEnum;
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
import unnamed.OrderExpirationEnum;
import unnamed.OrderOperationEnum;
import unnamed.OrderSideEnum;
import unnamed.OrderStatusEnum;
import unnamed.OrderTargetEnum;
import unnamed.OrderTypeEnum;
import unnamed.ShortSellType;
import unnamed.StopTypeEnum;
import unnamed.OrderGroupTypeEnum;
import unnamed.ParameterRuleBoundTO;
import unnamed.ParameterRuleExpressionTO;
import unnamed.ParameterRuleTO;
import unnamed.ParameterRuleWithIncrementsTO;
import unnamed.AggregatedPositionTO;
import unnamed.AggregatedPositions;
import unnamed.AggregatedPositionsResponse;
import unnamed.AggregatePositionsRequest;
import unnamed.AggregatePositionsResponse;
import unnamed.ExtendedPositionTO;
import unnamed.PositionActionRequestTO;
import unnamed.PositionActionResponseTO;
import unnamed.PositionInfo;
import unnamed.PositionsRequest;
import unnamed.PositionResponse;
import unnamed.PositionCloseByRequest;
import unnamed.PositionCloseByResponse;
import unnamed.PositionHistoryRequest;
import unnamed.PositionHistoryResponse;
import unnamed.PurchaseItem;
import unnamed.UpdateReceiptRequest;
import unnamed.UpdateReceiptResponseTO;
import unnamed.ProductTO;
import unnamed.ProductsRequestTO;
import unnamed.ProductsResponseTO;
import unnamed.PushSettingsRequestTO;
import unnamed.PushSettingsResponseTO;
import unnamed.ChartPresentationParamsTO;
import unnamed.MiniChartRequestTO;
import unnamed.MiniChartResponseTO;
import unnamed.MiniChartTO;
import unnamed.MultiQuoteDetailsRequest;
import unnamed.MultiQuoteDetailsResponse;
import unnamed.QuotesCacheRequest;
import unnamed.QuotesCacheResponse;
import unnamed.QuotesSearchRequest;
import unnamed.QuotesSearchResponse;
import unnamed.SymbolDetailsParams;
import unnamed.SymbolDetailsResult;
import unnamed.BroadcastsRequest;
import unnamed.BroadcastsResponse;
import unnamed.Analyst;
import unnamed.Document;
import unnamed.MoodOfTheDayTO;
import unnamed.ReportCategoryMetricsTO;
import unnamed.ReportCategoryTO;
import unnamed.ReportDetailsTO;
import unnamed.ReportInstrumentMetricsTO;
import unnamed.ReportMetricsTO;
import unnamed.ReportTO;
import unnamed.ReportDetailsRequestTO;
import unnamed.ReportDetailsResponseTO;
import unnamed.ReportsRequestTO;
import unnamed.ReportsResponseTO;
import unnamed.MoodOfTheDayRequest;
import unnamed.MoodOfTheDayResponse;
import unnamed.InstrumentCriteria;
import unnamed.SearchInstrumentInfo;
import unnamed.SearchMenuWatchlistInstrumentsContext;
import unnamed.SearchOrderEditorConditionContext;
import unnamed.SearchOrderEditorContext;
import unnamed.SearchQuotesContext;
import unnamed.IpInfo;
import unnamed.UpdateUserSettingsRequest;
import unnamed.UpdateUserSettingsResponse;
import unnamed.UserSetting;
import unnamed.UserSettingWrapper;
import unnamed.NotificationsChannelsSettings;
import unnamed.NotificationsSettingsRequest;
import unnamed.NotificationsSettingsResponse;
import unnamed.NotificationsSettings;
import unnamed.NotificationsTypeSettings;
import unnamed.StudiesRequest;
import unnamed.StudiesResponse;
import unnamed.StudyCloud;
import unnamed.StudyDesc;
import unnamed.StudyParameterRange;
import unnamed.StudyParameter;
import unnamed.StudyPlot;
import unnamed.Study;
import unnamed.ContactSupportActionDataTO;
import unnamed.ContactSupportActionRequestTO;
import unnamed.ContactSupportActionResponseTO;
import unnamed.ContactSupportDataRequestTO;
import unnamed.ContactSupportDataResponseTO;
import unnamed.ContactSupportDataPayloadTO;
import unnamed.InvestmentTargetActionRequestTO;
import unnamed.InvestmentTargetActionResponseTO;
import unnamed.InvestmentTargetChartCandleTO;
import unnamed.InvestmentTargetChartRequestTO;
import unnamed.InvestmentTargetChartResponseTO;
import unnamed.InvestmentTargetInfoTO;
import unnamed.InvestmentTargetParametersTO;
import unnamed.InvestmentTargetRequestTO;
import unnamed.InvestmentTargetResponse;
import unnamed.InvestmentTargetTemplate;
import unnamed.TimeAndSalesAggregationRequest;
import unnamed.TimeAndSalesAggregationResponse;
import unnamed.Counterparty;
import unnamed.TimeAndSalesCounterpartyAggregation;
import unnamed.TimeAndSalesCounterpartyItem;
import unnamed.TimeAndSalesPriceAggregation;
import unnamed.TimeAndSalesPriceItem;
import unnamed.TimeAndSalesPriceLine;
import unnamed.TimeAndSaleTO;
import unnamed.TimeAndSalesRequestTO;
import unnamed.TimeAndSalesResponseTO;
import unnamed.TradeTransactionTO;
import unnamed.TradeTransactionsActionRequestTO;
import unnamed.TradeTransactionsActionResponseTO;
import unnamed.ChangePasswordRequestTO;
import unnamed.ChangePasswordResponseTO;
import unnamed.RestorePasswordRequestTO;
import unnamed.RestorePasswordResponseTO;
import unnamed.UpdateUserDataRequest;
import unnamed.UpdateUserDataResponse;
import unnamed.UserInfoRequest;
import unnamed.UserInfoResponse;
import unnamed.ListValuesMap;
import unnamed.ValueRanges;
import unnamed.LocalTimeTO;
import unnamed.MediaCategoryTO;
import unnamed.MediaTO;
import unnamed.VideoRequestTO;
import unnamed.VideoResponseTO;
import unnamed.WatchlistIdTO;
import unnamed.WatchlistTO;
import unnamed.WatchlistsRequest;
import unnamed.WatchlistsResponse;
import unnamed.WatchlistContent;
import unnamed.WatchlistContentsRequest;
import unnamed.WatchlistContentsResponse;
import unnamed.UpdateMultipleWatchlistsRequest;
import unnamed.UpdateMultipleWatchlistsResponseTO;
import unnamed.UpdateWatchlistRequestTO;
import unnamed.UpdateWatchlistResponseTO;
import unnamed.UpdateWatchlistTypeEnum;
import unnamed.EnumSetTO;
import unnamed.EnumCountMap;
import unnamed.HashBucketMap;
import unnamed.MapEntry;
import unnamed.ElementSet;
import unnamed.Chart;
import unnamed.CurrencyTo;
import unnamed.ErrorDetails;
import unnamed.HandshakeRequest;
import unnamed.HandshakeResponse;
import unnamed.Instrument2;
import unnamed.InstrumentTreeNodeTO;
import unnamed.InstrumentTreeRequestTO;
import unnamed.InstrumentTreeResponseTO;
import unnamed.InstrumentsRequestTO;
import unnamed.InstrumentsResponse;
import unnamed.KeyValue;
import unnamed.KeyValues;
import unnamed.LoginRequest;
import unnamed.LoginResponse;
import unnamed.LogoutRequest;
import unnamed.LogoutResponse;
import unnamed.LongList;
import unnamed.MarketInfoRequest;
import unnamed.MarketInfoResponse;
import unnamed.PriceIncrements;
import unnamed.QuoteDetailsRequest;
import unnamed.QuoteDetailsResponse;
import unnamed.MarketQuote;
import unnamed.QuotesRequest;
import unnamed.QuotesResponse;
import unnamed.StringWrapper;
import unnamed.AccountChangeRequest;
import unnamed.AccountChangeResponse;
import unnamed.AccountMetric;
import unnamed.Account;
import unnamed.AccountsRequest;
import unnamed.AccountsResponse;
import unnamed.GedikAccount;
import unnamed.InstrumentsPermissions;
import unnamed.AgreementStateDoubleValueAnswer;
import unnamed.AgreementStateDoubleValueQuestion;
import unnamed.AgreementUpdateActionRequest;
import unnamed.AgreementUpdateActionResponse;
import unnamed.AgreementsRequest;
import unnamed.AgreementsResponse;
import unnamed.Alert;
import unnamed.AlertTemplate;
import unnamed.AlertsRequest;
import unnamed.AlertsResponse;
import unnamed.AlertActionRequest;
import unnamed.AlertActionResponse;
import unnamed.AlertOperand;
import unnamed.ArithmeticExpression;
import unnamed.ComparisonExpression;
import unnamed.MarketOperand;
import unnamed.ValueOperandTO;
import unnamed.SignUpTO;
import unnamed.SignUpRequestTO;
import unnamed.SignUpResponseTO;
import unnamed.AccountInfoTO;
import unnamed.AgreementTO;
import unnamed.AuthActionRequestTO;
import unnamed.AuthActionResponseTO;
import unnamed.AuthActionTO;
import unnamed.AuthData;
import unnamed.AuthResult;
import unnamed.AuthSecuritySettings;
import unnamed.Credentials;
import unnamed.OtpKeyParams;
import unnamed.AuthState;
import unnamed.BrokerRequest;
import unnamed.BrokerResponse;
import unnamed.BrokerTO;
import unnamed.ChartIdentifierTO;
import unnamed.ChartInfoTO;
import unnamed.ChartValueTO;
import unnamed.ChartValuesTO;
import unnamed.MultiChartInfoTO;
import unnamed.MultiChartParamsTO;
import unnamed.MultiChartRequestTO;
import unnamed.MultiChartResponseTO;
import unnamed.MultiChartResultTO;
import unnamed.MultiChartUpdateTO;
import unnamed.ChatbotHistoryRequestTO;
import unnamed.ChatbotHistoryResponseTO;
import unnamed.ChatbotMessageTO;
import unnamed.ChatbotRequest;
import unnamed.ChatbotResponse;
import unnamed.ChatbotSendMessageRequest;
import unnamed.ChatbotSendMessageResponse;
import unnamed.CommentAttachment;
import unnamed.Comment;
import unnamed.CommentsRequest;
import unnamed.CommentsResponse;
import unnamed.AddCommentActionRequest;
import unnamed.AddCommentActionResponse;
import unnamed.CommentsChangeUserDataRequest;
import unnamed.CommentsChangeUserDataResponse;
import unnamed.CommentsUserInfoRequest;
import unnamed.CommentsUserInfoResponse;
import unnamed.CommentsUserInfo;
import unnamed.CustodyRequest;
import unnamed.CustodyResponse;
import unnamed.Custody;
import unnamed.LoginRequestTO;
import unnamed.LoginResponseTO;
import unnamed.AgreementActionTO;
import unnamed.AgreementStateTO;
import unnamed.BooleanParamStateTO;
import unnamed.OrderEditorParameters2;
import unnamed.OrderValidationDetails;
import unnamed.OrderCancelRequest;
import unnamed.OrderCancelResponse;
import unnamed.OrderEditorContext;
import unnamed.OrderEditorParameters3;
import unnamed.OrderEditorRequest;
import unnamed.OrderEditorResponse;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderIssueDetails;
import unnamed.OrderValidationDetails2;
import unnamed.OrderEditorConditionsData;
import unnamed.OrderEditorInstrumentConditionsData;
import unnamed.OrderEditorMarketFieldConditionData;
import unnamed.OrderEditorMarketFieldCondition;
import unnamed.OrderEditorMarketFieldConditionTemplate;
import unnamed.TradingMetrics;
import unnamed.AlertedAttachOrderTemplate;
import unnamed.ChainOrderTemplate;
import unnamed.CloseOrderTemplate;
import unnamed.EmptyOrderTemplate;
import unnamed.LimitAttachOrderTemplate;
import unnamed.LimitOrderTemplate;
import unnamed.MarketOrderTemplate;
import unnamed.MutualFundsOrderTemplate;
import unnamed.OcoOrderTemplate;
import unnamed.PositionOrderTemplate;
import unnamed.ProtectedOrderTemplate;
import unnamed.StopAttachOrderTemplate;
import unnamed.StopOrderTemplate;
import unnamed.AlertedAttachOrderValidationParams;
import unnamed.ChainOrderValidationParams;
import unnamed.CloseOrderValidationParams;
import unnamed.EmptyOrderValidationParams;
import unnamed.LimitAttachOrderValidationParams;
import unnamed.LimitOrderValidationParams;
import unnamed.MarketOrderValidationParams;
import unnamed.MarketOrderValueParams;
import unnamed.MutualFundsOrderValidationParams;
import unnamed.OcoOrderValidationParams;
import unnamed.PositionOrderValidationParams;
import unnamed.ProtectedOrderValidationParams;
import unnamed.StopAttachOrderValidationParams;
import unnamed.StopOrderValidationParams;
import unnamed.Event2;
import unnamed.EventsRequest;
import unnamed.EventsResponseTO;
import unnamed.AlertEventTO;
import unnamed.MarginCallEventTO;
import unnamed.OrderEventTO;
import unnamed.FinancialsDataTO;
import unnamed.FinancialsMetricInfoTO;
import unnamed.FinancialsParamsTO;
import unnamed.FinancialsRequestTO;
import unnamed.FinancialsResponseTO;
import unnamed.HeatMapDataTO;
import unnamed.HeatMapParameterDataTO;
import unnamed.HeatMapParametersTO;
import unnamed.HeatMapRequestTO;
import unnamed.HeatMapResponse;
import unnamed.FundamentalsDataParams;
import unnamed.FundamentalsDataRequest;
import unnamed.FundamentalsDataResponse;
import unnamed.FundamentalsDataResult;
import unnamed.InstrumentData;
import unnamed.InstrumentDataValue;
import unnamed.GreeksTO;
import unnamed.IPOInstrumentDataTO;
import unnamed.IPOInstrumentsRequestTO;
import unnamed.IPOInstrumentsResponseTO;
import unnamed.IpoOrderTo;
import unnamed.IpoOrdersRequestTo;
import unnamed.IpoOrdersResponseTo;
import unnamed.IpoCancelOrderRequestTo;
import unnamed.IpoCancelOrderResponseTo;
import unnamed.IssueOrderRequest;
import unnamed.IssueOrderResponse;
import unnamed.MultiOrderTemplate;
import unnamed.OrderDataTemplate;
import unnamed.OrderParams;
import unnamed.PreTradingOrderTemplate;
import unnamed.SingleOrderTemplate;
import unnamed.MultiOrderValidationParams;
import unnamed.OrderMetrics;
import unnamed.OrderValidationDetails3;
import unnamed.PreTradingOrderValidationParams;
import unnamed.SingleOrderValidationParams;
import unnamed.User;
import unnamed.MarketDepthMetrics;
import unnamed.MarketDepthParams;
import unnamed.MarketDepthRequest;
import unnamed.MarketDepthResponseTO;
import unnamed.MarketDepthResultTO;
import unnamed.MarketDepthSideDataTO;
import unnamed.MenuItemTO;
import unnamed.MenuSettingsRequestTO;
import unnamed.MenuSettingsResponse;
import unnamed.MenuSettings;
import unnamed.UpdateMenuWatchlistRequest;
import unnamed.UpdateMenuWatchlistResponse;
import unnamed.MessageMarkup;
import unnamed.Message2;
import unnamed.MoneyTransferPaymentType;
import unnamed.MoneyTransferRecipient;
import unnamed.MoneyTransferBankBranch;
import unnamed.MoneyTransferBank;
import unnamed.MoneyTransferCashRequest;
import unnamed.MoneyTransfersCashActionResponseTO;
import unnamed.MoneyTransfersCashAddRecipientActionRequestTO;
import unnamed.MoneyTransfersCashAddRecipientActionResponseTO;
import unnamed.MoneyTransfersCashCancelActionRequestTO;
import unnamed.MoneyTransfersCashCancelActionResponseTO;
import unnamed.MoneyTransfersCashDataRequestTO;
import unnamed.CashDataResponse;
import unnamed.CashDeleteRecipientActionRequest;
import unnamed.CashDeleteRecipientActionResponse;
import unnamed.City;
import unnamed.Country;
import unnamed.CollateralActionRequest;
import unnamed.MoneyTransfersCollateralActionResponse;
import unnamed.MoneyTransfersCollateralAvailableLimits;
import unnamed.MoneyTransfersCollateralAvailableRequest;
import unnamed.MoneyTransfersCollateralAvailableResponse;
import unnamed.MoneyTransferDepositDataRequest;
import unnamed.MoneyTransferDepositDataResponse;
import unnamed.MoneyTransfersHistoryItem;
import unnamed.MoneyTransfersHistoryRequest;
import unnamed.MoneyTransfersHistoryResponse;
import unnamed.GeneratedNoteRequestTO;
import unnamed.GeneratedNoteResponseTO;
import unnamed.BankBranchContextTO;
import unnamed.SearchContextTO;
import unnamed.SearchRequestTO;
import unnamed.MoneyTransfersSearchResponse;
import unnamed.ParentSearchContext;
import unnamed.HistoricalNewsRequest;
import unnamed.HistoricalNewsResponse;
import unnamed.NewsCategory;
import unnamed.NewsDetailsRequest;
import unnamed.NewsDetailsResponse;
import unnamed.NewsDetails;
import unnamed.NewsItem;
import unnamed.NewsRequest;
import unnamed.NewsResponse;
import unnamed.ComplexOrderIssuePreferences;
import unnamed.AggregateOrdersRequest;
import unnamed.AggregateOrdersResponse;
import unnamed.Order2;
import unnamed.LimitOrderIssuePreferences;
import unnamed.MarketOrderIssuePreferences;
import unnamed.OcoOrderIssuePreferences;
import unnamed.OcoOrderIssuePreferences2;
import unnamed.OrderEditorActionTO;
import unnamed.OrderIssueRequestTO;
import unnamed.OrderIssueResponseTO;
import unnamed.OrderTO;
import unnamed.OrderValidationRequest;
import unnamed.OrderValidationResponse;
import unnamed.OrderRequest;
import unnamed.OrdersResponse;
import unnamed.PncOrderIssuePreferences;
import unnamed.PncOrderIssuePreferences2;
import unnamed.StopOrderIssuePreferencesTO;
import unnamed.StopLossPreferencesTO;
import unnamed.TakeProfitPreferencesTO;
import unnamed.IfThenOcoOrderGroupTO;
import unnamed.IfThenOrderGroupTO;
import unnamed.OcoOrderGroupTO;
import unnamed.OrderGroupsRequestTO;
import unnamed.OrderGroupsResponseTO;
import unnamed.SingleOrderGroupTO;

/**
 * Both lookup tables are static and built once per class loader, so every instance shares them; an
 * instance adds only its protocolVersion, which decides what codeOf and create accept.
 */
public class ProtocolCodes {

    /**
     * Keyed by Class objects, whose equals is identity, so a lookup matches only the exact runtime
     * class that was registered and never a subclass or superclass of it. It has to exist before
     * the static block below starts calling put, and static initializers run in source order,
     * which is why this declaration sits above that block.
     */
    private static final Hashtable classCache = new Hashtable<>();

    /**
     * cachedClassA through cachedClassZ hold, in order, the classes registered with first numbers
     * 1 to 26. Every field starts null and is filled by its own block in the static initializer;
     * being static and package-private, each stored Class stays readable by other code in this
     * package afterwards.
     */
    static Class cachedClassA;
    static Class cachedClassB;
    static Class cachedClassC;
    static Class cachedClassD;
    static Class cachedClassE;
    static Class cachedClassF;
    static Class cachedClassG;
    static Class cachedClassH;
    static Class cachedClassI;
    static Class cachedClassJ;
    static Class cachedClassK;
    static Class cachedClassL;
    static Class cachedClassM;
    static Class cachedClassN;
    static Class cachedClassO;
    static Class cachedClassP;
    static Class cachedClassQ;
    static Class cachedClassR;
    static Class cachedClassS;
    static Class cachedClassT;
    static Class cachedClassU;
    static Class cachedClassV;
    static Class cachedClassW;
    static Class cachedClassX;
    static Class cachedClassY;
    static Class cachedClassZ;
    /**
     * cachedClassUpperA through cachedClassUpperZ continue the same sequence for first numbers 27
     * to 52, ending with the entry for MapField.
     */
    static Class cachedClassUpperA;
    static Class cachedClassUpperB;
    static Class cachedClassUpperC;
    static Class cachedClassUpperD;
    static Class cachedClassUpperE;
    static Class cachedClassUpperF;
    static Class cachedClassUpperG;
    static Class cachedClassUpperH;
    static Class cachedClassUpperI;
    static Class cachedClassUpperJ;
    static Class cachedClassUpperK;
    static Class cachedClassUpperL;
    static Class cachedClassUpperM;
    static Class cachedClassUpperN;
    static Class cachedClassUpperO;
    static Class cachedClassUpperP;
    static Class cachedClassUpperQ;
    static Class cachedClassUpperR;
    static Class cachedClassUpperS;
    static Class cachedClassUpperT;
    static Class cachedClassUpperU;
    static Class cachedClassUpperV;
    static Class cachedClassUpperW;
    static Class cachedClassUpperX;
    static Class cachedClassUpperY;
    static Class cachedClassUpperZ;
    /**
     * cachedClassAa through cachedClassAz cover first numbers 53 to 78, from DecimalFieldMap to
     * AccountsRequest.
     */
    static Class cachedClassAa;
    static Class cachedClassAb;
    static Class cachedClassAc;
    static Class cachedClassAd;
    static Class cachedClassAe;
    static Class cachedClassAf;
    static Class cachedClassAg;
    static Class cachedClassAh;
    static Class cachedClassAi;
    static Class cachedClassAj;
    static Class cachedClassAk;
    static Class cachedClassAl;
    static Class cachedClassAm;
    static Class cachedClassAn;
    static Class cachedClassAo;
    static Class cachedClassAp;
    static Class cachedClassAq;
    static Class cachedClassAr;
    static Class cachedClassAs;
    static Class cachedClassAt;
    static Class cachedClassAu;
    static Class cachedClassAv;
    static Class cachedClassAw;
    static Class cachedClassAx;
    static Class cachedClassAy;
    static Class cachedClassAz;
    /**
     * cachedClassAUpperA through cachedClassAUpperZ cover first numbers 79 to 104, from
     * AccountsResponse to StudyParameter.
     */
    static Class cachedClassAUpperA;
    static Class cachedClassAUpperB;
    static Class cachedClassAUpperC;
    static Class cachedClassAUpperD;
    static Class cachedClassAUpperE;
    static Class cachedClassAUpperF;
    static Class cachedClassAUpperG;
    static Class cachedClassAUpperH;
    static Class cachedClassAUpperI;
    static Class cachedClassAUpperJ;
    static Class cachedClassAUpperK;
    static Class cachedClassAUpperL;
    static Class cachedClassAUpperM;
    static Class cachedClassAUpperN;
    static Class cachedClassAUpperO;
    static Class cachedClassAUpperP;
    static Class cachedClassAUpperQ;
    static Class cachedClassAUpperR;
    static Class cachedClassAUpperS;
    static Class cachedClassAUpperT;
    static Class cachedClassAUpperU;
    static Class cachedClassAUpperV;
    static Class cachedClassAUpperW;
    static Class cachedClassAUpperX;
    static Class cachedClassAUpperY;
    static Class cachedClassAUpperZ;
    /**
     * cachedClassBa through cachedClassBz cover first numbers 105 to 130, from StudyPlot to
     * LimitAttachOrderTemplate.
     */
    static Class cachedClassBa;
    static Class cachedClassBb;
    static Class cachedClassBc;
    static Class cachedClassBd;
    static Class cachedClassBe;
    static Class cachedClassBf;
    static Class cachedClassBg;
    static Class cachedClassBh;
    static Class cachedClassBi;
    static Class cachedClassBj;
    static Class cachedClassBk;
    static Class cachedClassBl;
    static Class cachedClassBm;
    static Class cachedClassBn;
    static Class cachedClassBo;
    static Class cachedClassBp;
    static Class cachedClassBq;
    static Class cachedClassBr;
    static Class cachedClassBs;
    static Class cachedClassBt;
    static Class cachedClassBu;
    static Class cachedClassBv;
    static Class cachedClassBw;
    static Class cachedClassBx;
    static Class cachedClassBy;
    static Class cachedClassBz;
    /**
     * cachedClassBUpperA through cachedClassBUpperZ cover first numbers 131 to 156, from
     * LimitOrderTemplate to HeatMapParametersEnum.
     */
    static Class cachedClassBUpperA;
    static Class cachedClassBUpperB;
    static Class cachedClassBUpperC;
    static Class cachedClassBUpperD;
    static Class cachedClassBUpperE;
    static Class cachedClassBUpperF;
    static Class cachedClassBUpperG;
    static Class cachedClassBUpperH;
    static Class cachedClassBUpperI;
    static Class cachedClassBUpperJ;
    static Class cachedClassBUpperK;
    static Class cachedClassBUpperL;
    static Class cachedClassBUpperM;
    static Class cachedClassBUpperN;
    static Class cachedClassBUpperO;
    static Class cachedClassBUpperP;
    static Class cachedClassBUpperQ;
    static Class cachedClassBUpperR;
    static Class cachedClassBUpperS;
    static Class cachedClassBUpperT;
    static Class cachedClassBUpperU;
    static Class cachedClassBUpperV;
    static Class cachedClassBUpperW;
    static Class cachedClassBUpperX;
    static Class cachedClassBUpperY;
    static Class cachedClassBUpperZ;
    /**
     * cachedClassCa through cachedClassCz cover first numbers 157 to 182, from HeatMapParametersTO
     * to CloseOrderValidationParams.
     */
    static Class cachedClassCa;
    static Class cachedClassCb;
    static Class cachedClassCc;
    static Class cachedClassCd;
    static Class cachedClassCe;
    static Class cachedClassCf;
    static Class cachedClassCg;
    static Class cachedClassCh;
    static Class cachedClassCi;
    static Class cachedClassCj;
    static Class cachedClassCk;
    static Class cachedClassCl;
    static Class cachedClassCm;
    static Class cachedClassCn;
    static Class cachedClassCo;
    static Class cachedClassCp;
    static Class cachedClassCq;
    static Class cachedClassCr;
    static Class cachedClassCs;
    static Class cachedClassCt;
    static Class cachedClassCu;
    static Class cachedClassCv;
    static Class cachedClassCw;
    static Class cachedClassCx;
    static Class cachedClassCy;
    static Class cachedClassCz;
    /**
     * cachedClassCUpperA through cachedClassCUpperZ cover first numbers 183 to 208, from
     * UpdateUserSettingsRequest to InstrumentData.
     */
    static Class cachedClassCUpperA;
    static Class cachedClassCUpperB;
    static Class cachedClassCUpperC;
    static Class cachedClassCUpperD;
    static Class cachedClassCUpperE;
    static Class cachedClassCUpperF;
    static Class cachedClassCUpperG;
    static Class cachedClassCUpperH;
    static Class cachedClassCUpperI;
    static Class cachedClassCUpperJ;
    static Class cachedClassCUpperK;
    static Class cachedClassCUpperL;
    static Class cachedClassCUpperM;
    static Class cachedClassCUpperN;
    static Class cachedClassCUpperO;
    static Class cachedClassCUpperP;
    static Class cachedClassCUpperQ;
    static Class cachedClassCUpperR;
    static Class cachedClassCUpperS;
    static Class cachedClassCUpperT;
    static Class cachedClassCUpperU;
    static Class cachedClassCUpperV;
    static Class cachedClassCUpperW;
    static Class cachedClassCUpperX;
    static Class cachedClassCUpperY;
    static Class cachedClassCUpperZ;
    /**
     * cachedClassDa through cachedClassDz cover first numbers 209 to 234, from InstrumentDataValue
     * to AccountChangeRequest.
     */
    static Class cachedClassDa;
    static Class cachedClassDb;
    static Class cachedClassDc;
    static Class cachedClassDd;
    static Class cachedClassDe;
    static Class cachedClassDf;
    static Class cachedClassDg;
    static Class cachedClassDh;
    static Class cachedClassDi;
    static Class cachedClassDj;
    static Class cachedClassDk;
    static Class cachedClassDl;
    static Class cachedClassDm;
    static Class cachedClassDn;
    static Class cachedClassDo;
    static Class cachedClassDp;
    static Class cachedClassDq;
    static Class cachedClassDr;
    static Class cachedClassDs;
    static Class cachedClassDt;
    static Class cachedClassDu;
    static Class cachedClassDv;
    static Class cachedClassDw;
    static Class cachedClassDx;
    static Class cachedClassDy;
    static Class cachedClassDz;
    /**
     * cachedClassDUpperA through cachedClassDUpperZ cover first numbers 235 to 260, from
     * AccountChangeResponse to UpdateReceiptRequest.
     */
    static Class cachedClassDUpperA;
    static Class cachedClassDUpperB;
    static Class cachedClassDUpperC;
    static Class cachedClassDUpperD;
    static Class cachedClassDUpperE;
    static Class cachedClassDUpperF;
    static Class cachedClassDUpperG;
    static Class cachedClassDUpperH;
    static Class cachedClassDUpperI;
    static Class cachedClassDUpperJ;
    static Class cachedClassDUpperK;
    static Class cachedClassDUpperL;
    static Class cachedClassDUpperM;
    static Class cachedClassDUpperN;
    static Class cachedClassDUpperO;
    static Class cachedClassDUpperP;
    static Class cachedClassDUpperQ;
    static Class cachedClassDUpperR;
    static Class cachedClassDUpperS;
    static Class cachedClassDUpperT;
    static Class cachedClassDUpperU;
    static Class cachedClassDUpperV;
    static Class cachedClassDUpperW;
    static Class cachedClassDUpperX;
    static Class cachedClassDUpperY;
    static Class cachedClassDUpperZ;
    /**
     * cachedClassEa through cachedClassEz cover first numbers 261 to 286, from
     * UpdateReceiptResponseTO to WatchlistIdTO.
     */
    static Class cachedClassEa;
    static Class cachedClassEb;
    static Class cachedClassEc;
    static Class cachedClassEd;
    static Class cachedClassEe;
    static Class cachedClassEf;
    static Class cachedClassEg;
    static Class cachedClassEh;
    static Class cachedClassEi;
    static Class cachedClassEj;
    static Class cachedClassEk;
    static Class cachedClassEl;
    static Class cachedClassEm;
    static Class cachedClassEn;
    static Class cachedClassEo;
    static Class cachedClassEp;
    static Class cachedClassEq;
    static Class cachedClassEr;
    static Class cachedClassEs;
    static Class cachedClassEt;
    static Class cachedClassEu;
    static Class cachedClassEv;
    static Class cachedClassEw;
    static Class cachedClassEx;
    static Class cachedClassEy;
    static Class cachedClassEz;
    /**
     * cachedClassEUpperA through cachedClassEUpperZ cover first numbers 287 to 312, from
     * WatchlistTO to TimeAndSalesAggregation.
     */
    static Class cachedClassEUpperA;
    static Class cachedClassEUpperB;
    static Class cachedClassEUpperC;
    static Class cachedClassEUpperD;
    static Class cachedClassEUpperE;
    static Class cachedClassEUpperF;
    static Class cachedClassEUpperG;
    static Class cachedClassEUpperH;
    static Class cachedClassEUpperI;
    static Class cachedClassEUpperJ;
    static Class cachedClassEUpperK;
    static Class cachedClassEUpperL;
    static Class cachedClassEUpperM;
    static Class cachedClassEUpperN;
    static Class cachedClassEUpperO;
    static Class cachedClassEUpperP;
    static Class cachedClassEUpperQ;
    static Class cachedClassEUpperR;
    static Class cachedClassEUpperS;
    static Class cachedClassEUpperT;
    static Class cachedClassEUpperU;
    static Class cachedClassEUpperV;
    static Class cachedClassEUpperW;
    static Class cachedClassEUpperX;
    static Class cachedClassEUpperY;
    static Class cachedClassEUpperZ;
    /**
     * cachedClassFa through cachedClassFz cover first numbers 313 to 338, from
     * TimeAndSalesAggregationType to SearchRequestTO.
     */
    static Class cachedClassFa;
    static Class cachedClassFb;
    static Class cachedClassFc;
    static Class cachedClassFd;
    static Class cachedClassFe;
    static Class cachedClassFf;
    static Class cachedClassFg;
    static Class cachedClassFh;
    static Class cachedClassFi;
    static Class cachedClassFj;
    static Class cachedClassFk;
    static Class cachedClassFl;
    static Class cachedClassFm;
    static Class cachedClassFn;
    static Class cachedClassFo;
    static Class cachedClassFp;
    static Class cachedClassFq;
    static Class cachedClassFr;
    static Class cachedClassFs;
    static Class cachedClassFt;
    static Class cachedClassFu;
    static Class cachedClassFv;
    static Class cachedClassFw;
    static Class cachedClassFx;
    static Class cachedClassFy;
    static Class cachedClassFz;
    /**
     * cachedClassFUpperA through cachedClassFUpperZ cover first numbers 339 to 364, from
     * MoneyTransfersSearchResponse to CommentsChangeUserDataRequest.
     */
    static Class cachedClassFUpperA;
    static Class cachedClassFUpperB;
    static Class cachedClassFUpperC;
    static Class cachedClassFUpperD;
    static Class cachedClassFUpperE;
    static Class cachedClassFUpperF;
    static Class cachedClassFUpperG;
    static Class cachedClassFUpperH;
    static Class cachedClassFUpperI;
    static Class cachedClassFUpperJ;
    static Class cachedClassFUpperK;
    static Class cachedClassFUpperL;
    static Class cachedClassFUpperM;
    static Class cachedClassFUpperN;
    static Class cachedClassFUpperO;
    static Class cachedClassFUpperP;
    static Class cachedClassFUpperQ;
    static Class cachedClassFUpperR;
    static Class cachedClassFUpperS;
    static Class cachedClassFUpperT;
    static Class cachedClassFUpperU;
    static Class cachedClassFUpperV;
    static Class cachedClassFUpperW;
    static Class cachedClassFUpperX;
    static Class cachedClassFUpperY;
    static Class cachedClassFUpperZ;
    /**
     * cachedClassGa through cachedClassGz cover first numbers 365 to 390, from
     * CommentsChangeUserDataResponse to ReportDetailsTO.
     */
    static Class cachedClassGa;
    static Class cachedClassGb;
    static Class cachedClassGc;
    static Class cachedClassGd;
    static Class cachedClassGe;
    static Class cachedClassGf;
    static Class cachedClassGg;
    static Class cachedClassGh;
    static Class cachedClassGi;
    static Class cachedClassGj;
    static Class cachedClassGk;
    static Class cachedClassGl;
    static Class cachedClassGm;
    static Class cachedClassGn;
    static Class cachedClassGo;
    static Class cachedClassGp;
    static Class cachedClassGq;
    static Class cachedClassGr;
    static Class cachedClassGs;
    static Class cachedClassGt;
    static Class cachedClassGu;
    static Class cachedClassGv;
    static Class cachedClassGw;
    static Class cachedClassGx;
    static Class cachedClassGy;
    static Class cachedClassGz;
    /**
     * cachedClassGUpperA through cachedClassGUpperZ cover first numbers 391 to 416, from
     * ReportInstrumentMetricsTO to VideoResponseTO.
     */
    static Class cachedClassGUpperA;
    static Class cachedClassGUpperB;
    static Class cachedClassGUpperC;
    static Class cachedClassGUpperD;
    static Class cachedClassGUpperE;
    static Class cachedClassGUpperF;
    static Class cachedClassGUpperG;
    static Class cachedClassGUpperH;
    static Class cachedClassGUpperI;
    static Class cachedClassGUpperJ;
    static Class cachedClassGUpperK;
    static Class cachedClassGUpperL;
    static Class cachedClassGUpperM;
    static Class cachedClassGUpperN;
    static Class cachedClassGUpperO;
    static Class cachedClassGUpperP;
    static Class cachedClassGUpperQ;
    static Class cachedClassGUpperR;
    static Class cachedClassGUpperS;
    static Class cachedClassGUpperT;
    static Class cachedClassGUpperU;
    static Class cachedClassGUpperV;
    static Class cachedClassGUpperW;
    static Class cachedClassGUpperX;
    static Class cachedClassGUpperY;
    static Class cachedClassGUpperZ;
    /**
     * cachedClassHa through cachedClassHz cover first numbers 417 to 442, from MediaTO to
     * FinancialsDataTO.
     */
    static Class cachedClassHa;
    static Class cachedClassHb;
    static Class cachedClassHc;
    static Class cachedClassHd;
    static Class cachedClassHe;
    static Class cachedClassHf;
    static Class cachedClassHg;
    static Class cachedClassHh;
    static Class cachedClassHi;
    static Class cachedClassHj;
    static Class cachedClassHk;
    static Class cachedClassHl;
    static Class cachedClassHm;
    static Class cachedClassHn;
    static Class cachedClassHo;
    static Class cachedClassHp;
    static Class cachedClassHq;
    static Class cachedClassHr;
    static Class cachedClassHs;
    static Class cachedClassHt;
    static Class cachedClassHu;
    static Class cachedClassHv;
    static Class cachedClassHw;
    static Class cachedClassHx;
    static Class cachedClassHy;
    static Class cachedClassHz;
    /**
     * cachedClassHUpperA through cachedClassHUpperZ cover first numbers 443 to 468, from
     * FinancialsMetricInfoTO to MoneyTransfersCashCancelActionResponseTO.
     */
    static Class cachedClassHUpperA;
    static Class cachedClassHUpperB;
    static Class cachedClassHUpperC;
    static Class cachedClassHUpperD;
    static Class cachedClassHUpperE;
    static Class cachedClassHUpperF;
    static Class cachedClassHUpperG;
    static Class cachedClassHUpperH;
    static Class cachedClassHUpperI;
    static Class cachedClassHUpperJ;
    static Class cachedClassHUpperK;
    static Class cachedClassHUpperL;
    static Class cachedClassHUpperM;
    static Class cachedClassHUpperN;
    static Class cachedClassHUpperO;
    static Class cachedClassHUpperP;
    static Class cachedClassHUpperQ;
    static Class cachedClassHUpperR;
    static Class cachedClassHUpperS;
    static Class cachedClassHUpperT;
    static Class cachedClassHUpperU;
    static Class cachedClassHUpperV;
    static Class cachedClassHUpperW;
    static Class cachedClassHUpperX;
    static Class cachedClassHUpperY;
    static Class cachedClassHUpperZ;
    /**
     * cachedClassIa through cachedClassIz cover first numbers 469 to 494, from
     * ParameterRuleWithIncrementsTO to SingleOrderTemplate.
     */
    static Class cachedClassIa;
    static Class cachedClassIb;
    static Class cachedClassIc;
    static Class cachedClassId;
    static Class cachedClassIe;
    static Class cachedClassIf;
    static Class cachedClassIg;
    static Class cachedClassIh;
    static Class cachedClassIi;
    static Class cachedClassIj;
    static Class cachedClassIk;
    static Class cachedClassIl;
    static Class cachedClassIm;
    static Class cachedClassIn;
    static Class cachedClassIo;
    static Class cachedClassIp;
    static Class cachedClassIq;
    static Class cachedClassIr;
    static Class cachedClassIs;
    static Class cachedClassIt;
    static Class cachedClassIu;
    static Class cachedClassIv;
    static Class cachedClassIw;
    static Class cachedClassIx;
    static Class cachedClassIy;
    static Class cachedClassIz;
    /**
     * cachedClassIUpperA through cachedClassIUpperZ cover first numbers 495 to 520, from
     * MultiOrderValidationParams to CashDeleteRecipientActionResponse.
     */
    static Class cachedClassIUpperA;
    static Class cachedClassIUpperB;
    static Class cachedClassIUpperC;
    static Class cachedClassIUpperD;
    static Class cachedClassIUpperE;
    static Class cachedClassIUpperF;
    static Class cachedClassIUpperG;
    static Class cachedClassIUpperH;
    static Class cachedClassIUpperI;
    static Class cachedClassIUpperJ;
    static Class cachedClassIUpperK;
    static Class cachedClassIUpperL;
    static Class cachedClassIUpperM;
    static Class cachedClassIUpperN;
    static Class cachedClassIUpperO;
    static Class cachedClassIUpperP;
    static Class cachedClassIUpperQ;
    static Class cachedClassIUpperR;
    static Class cachedClassIUpperS;
    static Class cachedClassIUpperT;
    static Class cachedClassIUpperU;
    static Class cachedClassIUpperV;
    static Class cachedClassIUpperW;
    static Class cachedClassIUpperX;
    static Class cachedClassIUpperY;
    static Class cachedClassIUpperZ;
    /**
     * cachedClassJa and cachedClassJb hold the last two classes, OtpKeyParams at 521 and
     * AuthSecuritySettings at 522; a new class entry needs its own field here, a block in the
     * static initializer and a matching case in create().
     */
    static Class cachedClassJa;
    static Class cachedClassJb;
    /**
     * Despite its name it is keyed by constant objects such as CandleAggregation.DAY rather than
     * by class names, so every lookup depends on those objects' equals and hashCode. It is final
     * with no initializer, so the static block has to assign it exactly once.
     */
    private static final Hashtable classNameIndex;
    /**
     * The only per-instance state. The constructor does not check it; codeOf and create compare it
     * with currentVersion() on every call, and codeOf also compares it with each candidate pair's
     * index.
     */
    private int protocolVersion;

    // Each known class, and then each known constant, is mapped to its pair of codes.
    static {
        {
            // Every block below follows this pattern: read the field, resolve the class by name
            // only while the field is still null, store the result back, then register the Class
            // as a key. The braces give each block its own cls variable, so the same local name is
            // reused in all 522 blocks.
            Class cls = cachedClassA;
            if (cls == null) {
                // loadClass goes through Class.forName, which also initializes CandleAggregation;
                // if the class cannot be found, the NoClassDefFoundError escapes this initializer
                // and ProtocolCodes itself fails to initialize.
                cls = loadClass("unnamed.CandleAggregation");
                // Writing the resolved Class back into its field lets later package code read the
                // field instead of resolving the name a second time.
                cachedClassA = cls;
            }
            // The first number, 1, is the same case in create() that returns new
            // CandleAggregation(). Hashtable keeps one value per key, so registering the same
            // Class twice would keep only the later pair.
            classCache.put(cls, new Pair(1, 1));
        }
        {
            Class cls = cachedClassB;
            if (cls == null) {
                cls = loadClass("unnamed.ScaleEvent");
                cachedClassB = cls;
            }
            // ScaleEvent takes first number 2 for the class itself; its named constants are
            // registered separately in classNameIndex under ids -12 to -16 and several later ids.
            classCache.put(cls, new Pair(2, 1));
        }
        {
            Class cls = cachedClassC;
            if (cls == null) {
                cls = loadClass("unnamed.Chart");
                cachedClassC = cls;
            }
            // Chart has no constants in classNameIndex and is not named in codeOf's instanceof
            // groups, so codeOf finds a Chart only through this class-keyed entry, and only when
            // the object's class is exactly Chart.
            classCache.put(cls, new Pair(3, 1));
        }
        {
            Class cls = cachedClassD;
            if (cls == null) {
                cls = loadClass("unnamed.ErrorDetails");
                cachedClassD = cls;
            }
            // ErrorDetails at 4 sits next to ErrorType at 5; they are separate keys, and create()
            // builds each one fresh for its own positive id.
            classCache.put(cls, new Pair(4, 1));
        }
        {
            Class cls = cachedClassE;
            if (cls == null) {
                cls = loadClass("unnamed.ErrorType");
                cachedClassE = cls;
            }
            // ErrorType is one of the types codeOf checks against classNameIndex first; a value
            // that finds no passing pair there falls through to this class entry, and codeOf
            // answers with this entry's count instead.
            classCache.put(cls, new Pair(5, 1));
        }
        {
            Class cls = cachedClassF;
            if (cls == null) {
                cls = loadClass("unnamed.HandshakeRequest");
                cachedClassF = cls;
            }
            // Request and response types mostly take adjacent first numbers, here 6 for
            // HandshakeRequest and 7 for HandshakeResponse below.
            classCache.put(cls, new Pair(6, 1));
        }
        {
            Class cls = cachedClassG;
            if (cls == null) {
                cls = loadClass("unnamed.HandshakeResponse");
                cachedClassG = cls;
            }
            classCache.put(cls, new Pair(7, 1));
        }
        {
            Class cls = cachedClassH;
            if (cls == null) {
                cls = loadClass("unnamed.Instrument2");
                cachedClassH = cls;
            }
            // The string must match the class's binary name exactly, because Class.forName does no
            // partial or case-insensitive matching; renaming Instrument2 without changing this
            // string breaks initialization of the whole table.
            classCache.put(cls, new Pair(8, 1));
        }
        {
            Class cls = cachedClassI;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentsRequestTO");
                cachedClassI = cls;
            }
            classCache.put(cls, new Pair(9, 1));
        }
        {
            Class cls = cachedClassJ;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentsResponse");
                cachedClassJ = cls;
            }
            classCache.put(cls, new Pair(10, 1));
        }
        {
            Class cls = cachedClassK;
            if (cls == null) {
                cls = loadClass("unnamed.LanguageEnum");
                cachedClassK = cls;
            }
            // create(11) builds a new LanguageEnum object, while ids -21 to -23 return the
            // existing EN, RU and UNDEFINED objects; only the negative ids hand back shared
            // constants.
            classCache.put(cls, new Pair(11, 1));
        }
        {
            Class cls = cachedClassL;
            if (cls == null) {
                cls = loadClass("unnamed.LoginRequest");
                cachedClassL = cls;
            }
            // LoginRequest and LoginResponse, 12 and 13, are distinct keys from LoginRequestTO and
            // LoginResponseTO, which are registered later at 82 and 83 with second number 24.
            classCache.put(cls, new Pair(12, 1));
        }
        {
            Class cls = cachedClassM;
            if (cls == null) {
                cls = loadClass("unnamed.LoginResponse");
                cachedClassM = cls;
            }
            classCache.put(cls, new Pair(13, 1));
        }
        {
            Class cls = cachedClassN;
            if (cls == null) {
                cls = loadClass("unnamed.LogoutRequest");
                cachedClassN = cls;
            }
            // LogoutRequest and LogoutResponse at 14 and 15 follow the login pair; nothing in this
            // file ties the two classes together beyond their adjacent numbers.
            classCache.put(cls, new Pair(14, 1));
        }
        {
            Class cls = cachedClassO;
            if (cls == null) {
                cls = loadClass("unnamed.LogoutResponse");
                cachedClassO = cls;
            }
            classCache.put(cls, new Pair(15, 1));
        }
        {
            Class cls = cachedClassP;
            if (cls == null) {
                cls = loadClass("unnamed.MarketInfoRequest");
                cachedClassP = cls;
            }
            // MarketInfoRequest at 16 and MarketInfoResponse at 17 have no constants in
            // classNameIndex, so codeOf resolves them only through this table.
            classCache.put(cls, new Pair(16, 1));
        }
        {
            Class cls = cachedClassQ;
            if (cls == null) {
                cls = loadClass("unnamed.MarketInfoResponse");
                cachedClassQ = cls;
            }
            classCache.put(cls, new Pair(17, 1));
        }
        {
            Class cls = cachedClassR;
            if (cls == null) {
                cls = loadClass("unnamed.PlatformEnum");
                cachedClassR = cls;
            }
            // PlatformEnum's constants arrive in two stages: ANDROID, IPHONE and UNDEFINED with
            // second number 1, and HUAWEI much later with 99.
            classCache.put(cls, new Pair(18, 1));
        }
        {
            Class cls = cachedClassS;
            if (cls == null) {
                cls = loadClass("unnamed.QuoteDetailsRequest");
                cachedClassS = cls;
            }
            classCache.put(cls, new Pair(19, 1));
        }
        {
            Class cls = cachedClassT;
            if (cls == null) {
                cls = loadClass("unnamed.QuoteDetailsResponse");
                cachedClassT = cls;
            }
            // QuoteDetailsRequest and QuoteDetailsResponse take 19 and 20;
            // MultiQuoteDetailsRequest and its response are separate keys at 90 and 91.
            classCache.put(cls, new Pair(20, 1));
        }
        {
            Class cls = cachedClassU;
            if (cls == null) {
                cls = loadClass("unnamed.MarketQuote");
                cachedClassU = cls;
            }
            // MarketQuote at 21 is a plain class entry; create(21) returns a new MarketQuote built
            // with its no-argument constructor.
            classCache.put(cls, new Pair(21, 1));
        }
        {
            Class cls = cachedClassV;
            if (cls == null) {
                cls = loadClass("unnamed.QuotesRequest");
                cachedClassV = cls;
            }
            classCache.put(cls, new Pair(22, 1));
        }
        {
            Class cls = cachedClassW;
            if (cls == null) {
                cls = loadClass("unnamed.QuotesResponse");
                cachedClassW = cls;
            }
            classCache.put(cls, new Pair(23, 1));
        }
        {
            Class cls = cachedClassX;
            if (cls == null) {
                cls = loadClass("unnamed.VendorEnum");
                cachedClassX = cls;
            }
            // VendorEnum's DX and UNDEFINED carry second number 1, but NSFX and TRADABLE carry 25;
            // whenever a constant's own pair fails codeOf's version test, codeOf continues with
            // this class entry instead of throwing.
            classCache.put(cls, new Pair(24, 1));
        }
        {
            Class cls = cachedClassY;
            if (cls == null) {
                cls = loadClass("unnamed.Account");
                cachedClassY = cls;
            }
            // Account takes 25; create(25) builds a new Account, and no Account constants appear
            // in classNameIndex.
            classCache.put(cls, new Pair(25, 1));
        }
        {
            Class cls = cachedClassZ;
            if (cls == null) {
                // This name is resolved only as a string and is not among the imports; create(26)
                // refuses id 26 with an IllegalArgumentException instead of instantiating it.
                cls = loadClass("unnamed.AbstractOrderEditorRequest");
                cachedClassZ = cls;
            }
            classCache.put(cls, new Pair(26, 1));
        }
        {
            Class cls = cachedClassUpperA;
            if (cls == null) {
                // The same holds for 27: the class is registered here, but create(27) throws
                // rather than returning an object, so create never produces an instance of this
                // class.
                cls = loadClass("unnamed.AbstractOrderEditorResponse");
                cachedClassUpperA = cls;
            }
            classCache.put(cls, new Pair(27, 1));
        }
        {
            Class cls = cachedClassUpperB;
            if (cls == null) {
                // The issue-preference family spans 28 to 30, 32, 43 to 45 and later 80, 81 and
                // 112; of these, create() refuses 32 and 44 and builds the rest.
                cls = loadClass("unnamed.LimitOrderIssuePreferences");
                cachedClassUpperB = cls;
            }
            classCache.put(cls, new Pair(28, 1));
        }
        {
            Class cls = cachedClassUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.MarketOrderIssuePreferences");
                cachedClassUpperC = cls;
            }
            classCache.put(cls, new Pair(29, 1));
        }
        {
            Class cls = cachedClassUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.OcoOrderIssuePreferences");
                cachedClassUpperD = cls;
            }
            classCache.put(cls, new Pair(30, 1));
        }
        {
            Class cls = cachedClassUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.OrderExpirationEnum");
                cachedClassUpperE = cls;
            }
            // OrderExpirationEnum's constants arrive in stages: DAY, GTC, GTD and UNDEFINED with
            // second number 1, FOK with 62, IOC with 63, then CONDITIONAL, FAK, KEEP_REMAINDER and
            // SESSION with 66.
            classCache.put(cls, new Pair(31, 1));
        }
        {
            Class cls = cachedClassUpperF;
            if (cls == null) {
                // OrderIssuePreferences, 32, is another name used only in this string; create(32)
                // throws for it.
                cls = loadClass("unnamed.OrderIssuePreferences");
                cachedClassUpperF = cls;
            }
            classCache.put(cls, new Pair(32, 1));
        }
        {
            Class cls = cachedClassUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.OrderIssueRequestTO");
                cachedClassUpperG = cls;
            }
            // OrderIssueRequestTO and OrderIssueResponseTO take 33 and 34 and are built by
            // create() with no-argument constructors like the other concrete entries.
            classCache.put(cls, new Pair(33, 1));
        }
        {
            Class cls = cachedClassUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.OrderIssueResponseTO");
                cachedClassUpperH = cls;
            }
            classCache.put(cls, new Pair(34, 1));
        }
        {
            Class cls = cachedClassUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.OrderOperationEnum");
                cachedClassUpperI = cls;
            }
            // OrderOperationEnum at 35 owns only two constants, BUY and SELL at ids -33 and -34;
            // OrderSideEnum, registered at 508, has its own BUY and SELL at -440 and -441.
            classCache.put(cls, new Pair(35, 1));
        }
        {
            Class cls = cachedClassUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.OrderStatusEnum");
                cachedClassUpperJ = cls;
            }
            // OrderStatusEnum's constants come in three waves: ids -35 to -47 with second number
            // 1, eight more at -130 to -137 with 27, and STATUS_EXECUTING at -189 with 60.
            classCache.put(cls, new Pair(36, 1));
        }
        {
            Class cls = cachedClassUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.OrderTO");
                cachedClassUpperK = cls;
            }
            classCache.put(cls, new Pair(37, 1));
        }
        {
            Class cls = cachedClassUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.OrderTypeEnum");
                cachedClassUpperL = cls;
            }
            // OrderTypeEnum at 38; its eight constants, CANCEL through UNDEFINED, take ids -48 to
            // -55, all with second number 1.
            classCache.put(cls, new Pair(38, 1));
        }
        {
            Class cls = cachedClassUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.OrderValidationRequest");
                cachedClassUpperM = cls;
            }
            // OrderValidationRequest and OrderValidationResponse at 39 and 40 precede the general
            // OrderRequest and OrdersResponse at 41 and 42.
            classCache.put(cls, new Pair(39, 1));
        }
        {
            Class cls = cachedClassUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.OrderValidationResponse");
                cachedClassUpperN = cls;
            }
            classCache.put(cls, new Pair(40, 1));
        }
        {
            Class cls = cachedClassUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.OrderRequest");
                cachedClassUpperO = cls;
            }
            classCache.put(cls, new Pair(41, 1));
        }
        {
            Class cls = cachedClassUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.OrdersResponse");
                cachedClassUpperP = cls;
            }
            classCache.put(cls, new Pair(42, 1));
        }
        {
            Class cls = cachedClassUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.PncOrderIssuePreferences");
                cachedClassUpperQ = cls;
            }
            // PncOrderIssuePreferences at 43 keeps a key separate from PncOrderIssuePreferences2
            // at 81; Class keys never merge, however similar the names.
            classCache.put(cls, new Pair(43, 1));
        }
        {
            Class cls = cachedClassUpperR;
            if (cls == null) {
                // SimpleOrderIssuePreferencesTO, 44, is resolved by name only; create(44) throws
                // for this id.
                cls = loadClass("unnamed.SimpleOrderIssuePreferencesTO");
                cachedClassUpperR = cls;
            }
            classCache.put(cls, new Pair(44, 1));
        }
        {
            Class cls = cachedClassUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.StopOrderIssuePreferencesTO");
                cachedClassUpperS = cls;
            }
            // StopOrderIssuePreferencesTO at 45 is the last order-preference class with second
            // number 1.
            classCache.put(cls, new Pair(45, 1));
        }
        {
            Class cls = cachedClassUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.PositionInfo");
                cachedClassUpperT = cls;
            }
            // PositionInfo, PositionsRequest and PositionResponse take 46 to 48; the later
            // position types, 69 to 71 and 149 to 152, carry higher second numbers.
            classCache.put(cls, new Pair(46, 1));
        }
        {
            Class cls = cachedClassUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.PositionsRequest");
                cachedClassUpperU = cls;
            }
            classCache.put(cls, new Pair(47, 1));
        }
        {
            Class cls = cachedClassUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.PositionResponse");
                cachedClassUpperV = cls;
            }
            classCache.put(cls, new Pair(48, 1));
        }
        {
            Class cls = cachedClassUpperW;
            if (cls == null) {
                // From 49 to 61 the names come from com.fenvetro.mobtr.api, the package of the
                // MapField, IntList and similar imports; create() refuses 49, 50, 51, 55, 60 and
                // 61 and builds the other seven.
                cls = loadClass("com.fenvetro.mobtr.api.BaseEnum");
                cachedClassUpperW = cls;
            }
            classCache.put(cls, new Pair(49, 1));
        }
        {
            Class cls = cachedClassUpperX;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.ChangeRequest");
                cachedClassUpperX = cls;
            }
            classCache.put(cls, new Pair(50, 1));
        }
        {
            Class cls = cachedClassUpperY;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.ComparableTransferObject");
                cachedClassUpperY = cls;
            }
            classCache.put(cls, new Pair(51, 1));
        }
        {
            Class cls = cachedClassUpperZ;
            if (cls == null) {
                // MapField has this class entry plus 56 constants in classNameIndex, ids -56 to
                // -111, all with second number 1.
                cls = loadClass("com.fenvetro.mobtr.api.MapField");
                cachedClassUpperZ = cls;
            }
            classCache.put(cls, new Pair(52, 1));
        }
        {
            Class cls = cachedClassAa;
            if (cls == null) {
                // DecimalFieldMap and BitFieldSet at 53 and 54 have no constants, so codeOf
                // reaches them only by their exact class.
                cls = loadClass("com.fenvetro.mobtr.api.DecimalFieldMap");
                cachedClassAa = cls;
            }
            classCache.put(cls, new Pair(53, 1));
        }
        {
            Class cls = cachedClassAb;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.BitFieldSet");
                cachedClassAb = cls;
            }
            classCache.put(cls, new Pair(54, 1));
        }
        {
            Class cls = cachedClassAc;
            if (cls == null) {
                // DiffableObject, 55, is refused by create(55); the parameter type of codeOf and
                // the return type of create is Diffable, a different imported name.
                cls = loadClass("com.fenvetro.mobtr.api.DiffableObject");
                cachedClassAc = cls;
            }
            classCache.put(cls, new Pair(55, 1));
        }
        {
            Class cls = cachedClassAd;
            if (cls == null) {
                // IntList, ElementList, TransferObjectList and ListDelta take 56 to 59 in a row,
                // each built by create() without arguments.
                cls = loadClass("com.fenvetro.mobtr.api.IntList");
                cachedClassAd = cls;
            }
            classCache.put(cls, new Pair(56, 1));
        }
        {
            Class cls = cachedClassAe;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.ElementList");
                cachedClassAe = cls;
            }
            classCache.put(cls, new Pair(57, 1));
        }
        {
            Class cls = cachedClassAf;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.TransferObjectList");
                cachedClassAf = cls;
            }
            classCache.put(cls, new Pair(58, 1));
        }
        {
            Class cls = cachedClassAg;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.ListDelta");
                cachedClassAg = cls;
            }
            classCache.put(cls, new Pair(59, 1));
        }
        {
            Class cls = cachedClassAh;
            if (cls == null) {
                // TransferObject at 60 and UpdateResponse at 61 are both refused by create().
                cls = loadClass("com.fenvetro.mobtr.api.TransferObject");
                cachedClassAh = cls;
            }
            classCache.put(cls, new Pair(60, 1));
        }
        {
            Class cls = cachedClassAi;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.UpdateResponse");
                cachedClassAi = cls;
            }
            classCache.put(cls, new Pair(61, 1));
        }
        {
            Class cls = cachedClassAj;
            if (cls == null) {
                // EnumSetTO through ElementSet, 62 to 66, finish the base set; every entry up to
                // this point carries second number 1.
                cls = loadClass("unnamed.EnumSetTO");
                cachedClassAj = cls;
            }
            classCache.put(cls, new Pair(62, 1));
        }
        {
            Class cls = cachedClassAk;
            if (cls == null) {
                cls = loadClass("unnamed.EnumCountMap");
                cachedClassAk = cls;
            }
            classCache.put(cls, new Pair(63, 1));
        }
        {
            Class cls = cachedClassAl;
            if (cls == null) {
                cls = loadClass("unnamed.HashBucketMap");
                cachedClassAl = cls;
            }
            classCache.put(cls, new Pair(64, 1));
        }
        {
            Class cls = cachedClassAm;
            if (cls == null) {
                cls = loadClass("unnamed.MapEntry");
                cachedClassAm = cls;
            }
            classCache.put(cls, new Pair(65, 1));
        }
        {
            Class cls = cachedClassAn;
            if (cls == null) {
                // ElementSet at 66 is the last entry with second number 1; from here on the second
                // number never decreases down the list, and it ends at 131.
                cls = loadClass("unnamed.ElementSet");
                cachedClassAn = cls;
            }
            classCache.put(cls, new Pair(66, 1));
        }
        {
            Class cls = cachedClassAo;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentsSearchTypeEnum");
                cachedClassAo = cls;
            }
            // InstrumentsSearchTypeEnum is the first entry whose second number is above 1; its
            // three constants in classNameIndex, ids -112 to -114, carry the same 4.
            classCache.put(cls, new Pair(67, 4));
        }
        {
            Class cls = cachedClassAp;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorActionTO");
                cachedClassAp = cls;
            }
            // OrderEditorActionTO at 68 carries 6; no other entry in either table carries 5 or 6.
            classCache.put(cls, new Pair(68, 6));
        }
        {
            Class cls = cachedClassAq;
            if (cls == null) {
                cls = loadClass("unnamed.PositionActionEnum");
                cachedClassAq = cls;
            }
            // PositionActionEnum with its request and response, 69 to 71, all carry 7, as do its
            // two constants POSITION_CLOSE and UNDEFINED.
            classCache.put(cls, new Pair(69, 7));
        }
        {
            Class cls = cachedClassAr;
            if (cls == null) {
                cls = loadClass("unnamed.PositionActionRequestTO");
                cachedClassAr = cls;
            }
            classCache.put(cls, new Pair(70, 7));
        }
        {
            Class cls = cachedClassAs;
            if (cls == null) {
                cls = loadClass("unnamed.PositionActionResponseTO");
                cachedClassAs = cls;
            }
            classCache.put(cls, new Pair(71, 7));
        }
        {
            Class cls = cachedClassAt;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentTreeNodeTO");
                cachedClassAt = cls;
            }
            // The instrument tree node, request and response, 72 to 74, share second number 8.
            classCache.put(cls, new Pair(72, 8));
        }
        {
            Class cls = cachedClassAu;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentTreeRequestTO");
                cachedClassAu = cls;
            }
            classCache.put(cls, new Pair(73, 8));
        }
        {
            Class cls = cachedClassAv;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentTreeResponseTO");
                cachedClassAv = cls;
            }
            classCache.put(cls, new Pair(74, 8));
        }
        {
            Class cls = cachedClassAw;
            if (cls == null) {
                cls = loadClass("unnamed.MiniChartRequestTO");
                cachedClassAw = cls;
            }
            // The mini chart request, response and item, 75 to 77, share 10; neither 9 nor 11
            // appears in either table.
            classCache.put(cls, new Pair(75, 10));
        }
        {
            Class cls = cachedClassAx;
            if (cls == null) {
                cls = loadClass("unnamed.MiniChartResponseTO");
                cachedClassAx = cls;
            }
            classCache.put(cls, new Pair(76, 10));
        }
        {
            Class cls = cachedClassAy;
            if (cls == null) {
                cls = loadClass("unnamed.MiniChartTO");
                cachedClassAy = cls;
            }
            classCache.put(cls, new Pair(77, 10));
        }
        {
            Class cls = cachedClassAz;
            if (cls == null) {
                cls = loadClass("unnamed.AccountsRequest");
                cachedClassAz = cls;
            }
            // AccountsRequest and AccountsResponse share 12, while the older Account entry keeps
            // 25 with 1.
            classCache.put(cls, new Pair(78, 12));
        }
        {
            Class cls = cachedClassAUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.AccountsResponse");
                cachedClassAUpperA = cls;
            }
            classCache.put(cls, new Pair(79, 12));
        }
        {
            Class cls = cachedClassAUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.OcoOrderIssuePreferences2");
                cachedClassAUpperB = cls;
            }
            // OcoOrderIssuePreferences2 and PncOrderIssuePreferences2 share 14; the classes at 30
            // and 43 with similar names keep 1.
            classCache.put(cls, new Pair(80, 14));
        }
        {
            Class cls = cachedClassAUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.PncOrderIssuePreferences2");
                cachedClassAUpperC = cls;
            }
            classCache.put(cls, new Pair(81, 14));
        }
        {
            Class cls = cachedClassAUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.LoginRequestTO");
                cachedClassAUpperD = cls;
            }
            // The second number jumps from 14 to 24 here; no entry in either table carries a value
            // from 15 to 23.
            classCache.put(cls, new Pair(82, 24));
        }
        {
            Class cls = cachedClassAUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.LoginResponseTO");
                cachedClassAUpperE = cls;
            }
            classCache.put(cls, new Pair(83, 24));
        }
        {
            Class cls = cachedClassAUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.EventSeverity");
                cachedClassAUpperF = cls;
            }
            // The event classes, 84 to 89, share 26 with the EventSeverity and EventType constants
            // at ids -122 to -129.
            classCache.put(cls, new Pair(84, 26));
        }
        {
            Class cls = cachedClassAUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.Event2");
                cachedClassAUpperG = cls;
            }
            classCache.put(cls, new Pair(85, 26));
        }
        {
            Class cls = cachedClassAUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.EventType");
                cachedClassAUpperH = cls;
            }
            classCache.put(cls, new Pair(86, 26));
        }
        {
            Class cls = cachedClassAUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.EventsRequest");
                cachedClassAUpperI = cls;
            }
            classCache.put(cls, new Pair(87, 26));
        }
        {
            Class cls = cachedClassAUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.EventsResponseTO");
                cachedClassAUpperJ = cls;
            }
            classCache.put(cls, new Pair(88, 26));
        }
        {
            Class cls = cachedClassAUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEventTO");
                cachedClassAUpperK = cls;
            }
            classCache.put(cls, new Pair(89, 26));
        }
        {
            Class cls = cachedClassAUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.MultiQuoteDetailsRequest");
                cachedClassAUpperL = cls;
            }
            // The multi-quote request, response, result and parameters, 90 to 93, share 29.
            classCache.put(cls, new Pair(90, 29));
        }
        {
            Class cls = cachedClassAUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.MultiQuoteDetailsResponse");
                cachedClassAUpperM = cls;
            }
            classCache.put(cls, new Pair(91, 29));
        }
        {
            Class cls = cachedClassAUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.SymbolDetailsResult");
                cachedClassAUpperN = cls;
            }
            classCache.put(cls, new Pair(92, 29));
        }
        {
            Class cls = cachedClassAUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.SymbolDetailsParams");
                cachedClassAUpperO = cls;
            }
            classCache.put(cls, new Pair(93, 29));
        }
        {
            Class cls = cachedClassAUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.QuotesCacheRequest");
                cachedClassAUpperP = cls;
            }
            // QuotesCacheRequest and QuotesCacheResponse share 30.
            classCache.put(cls, new Pair(94, 30));
        }
        {
            Class cls = cachedClassAUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.QuotesCacheResponse");
                cachedClassAUpperQ = cls;
            }
            classCache.put(cls, new Pair(95, 30));
        }
        {
            Class cls = cachedClassAUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.AuthActionRequestTO");
                cachedClassAUpperR = cls;
            }
            // Seven authentication classes, 96 to 102, share 31; OtpKeyParams and
            // AuthSecuritySettings join only at the very end of the table.
            classCache.put(cls, new Pair(96, 31));
        }
        {
            Class cls = cachedClassAUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.AuthActionResponseTO");
                cachedClassAUpperS = cls;
            }
            classCache.put(cls, new Pair(97, 31));
        }
        {
            Class cls = cachedClassAUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.AuthActionTO");
                cachedClassAUpperT = cls;
            }
            classCache.put(cls, new Pair(98, 31));
        }
        {
            Class cls = cachedClassAUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.AuthData");
                cachedClassAUpperU = cls;
            }
            classCache.put(cls, new Pair(99, 31));
        }
        {
            Class cls = cachedClassAUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.AuthResult");
                cachedClassAUpperV = cls;
            }
            classCache.put(cls, new Pair(100, 31));
        }
        {
            Class cls = cachedClassAUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.Credentials");
                cachedClassAUpperW = cls;
            }
            classCache.put(cls, new Pair(101, 31));
        }
        {
            Class cls = cachedClassAUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.AuthState");
                cachedClassAUpperX = cls;
            }
            classCache.put(cls, new Pair(102, 31));
        }
        {
            Class cls = cachedClassAUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.StudyCloud");
                cachedClassAUpperY = cls;
            }
            // StudyCloud, StudyParameter, StudyPlot and Study, 103 to 106, carry 33, while the
            // studies request, response, description and parameter range, 107 to 110, carry 34.
            classCache.put(cls, new Pair(103, 33));
        }
        {
            Class cls = cachedClassAUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.StudyParameter");
                cachedClassAUpperZ = cls;
            }
            classCache.put(cls, new Pair(104, 33));
        }
        {
            Class cls = cachedClassBa;
            if (cls == null) {
                cls = loadClass("unnamed.StudyPlot");
                cachedClassBa = cls;
            }
            classCache.put(cls, new Pair(105, 33));
        }
        {
            Class cls = cachedClassBb;
            if (cls == null) {
                cls = loadClass("unnamed.Study");
                cachedClassBb = cls;
            }
            classCache.put(cls, new Pair(106, 33));
        }
        {
            Class cls = cachedClassBc;
            if (cls == null) {
                cls = loadClass("unnamed.StudiesRequest");
                cachedClassBc = cls;
            }
            classCache.put(cls, new Pair(107, 34));
        }
        {
            Class cls = cachedClassBd;
            if (cls == null) {
                cls = loadClass("unnamed.StudiesResponse");
                cachedClassBd = cls;
            }
            classCache.put(cls, new Pair(108, 34));
        }
        {
            Class cls = cachedClassBe;
            if (cls == null) {
                cls = loadClass("unnamed.StudyDesc");
                cachedClassBe = cls;
            }
            classCache.put(cls, new Pair(109, 34));
        }
        {
            Class cls = cachedClassBf;
            if (cls == null) {
                cls = loadClass("unnamed.StudyParameterRange");
                cachedClassBf = cls;
            }
            classCache.put(cls, new Pair(110, 34));
        }
        {
            Class cls = cachedClassBg;
            if (cls == null) {
                cls = loadClass("unnamed.StopTypeEnum");
                cachedClassBg = cls;
            }
            // StopTypeEnum at 111 carries 35, the same as its ASK, BID and DEFAULT constants at
            // -145 to -147.
            classCache.put(cls, new Pair(111, 35));
        }
        {
            Class cls = cachedClassBh;
            if (cls == null) {
                cls = loadClass("unnamed.ComplexOrderIssuePreferences");
                cachedClassBh = cls;
            }
            // ComplexOrderIssuePreferences and the attached preference types, 112 to 116, share
            // 36; create() refuses 113.
            classCache.put(cls, new Pair(112, 36));
        }
        {
            Class cls = cachedClassBi;
            if (cls == null) {
                // AttachedPreferencesTO, 113, is resolved only as a string here; create(113)
                // throws.
                cls = loadClass("unnamed.AttachedPreferencesTO");
                cachedClassBi = cls;
            }
            classCache.put(cls, new Pair(113, 36));
        }
        {
            Class cls = cachedClassBj;
            if (cls == null) {
                cls = loadClass("unnamed.StopLossPreferencesTO");
                cachedClassBj = cls;
            }
            classCache.put(cls, new Pair(114, 36));
        }
        {
            Class cls = cachedClassBk;
            if (cls == null) {
                cls = loadClass("unnamed.TakeProfitPreferencesTO");
                cachedClassBk = cls;
            }
            classCache.put(cls, new Pair(115, 36));
        }
        {
            Class cls = cachedClassBl;
            if (cls == null) {
                cls = loadClass("unnamed.ParameterRuleTO");
                cachedClassBl = cls;
            }
            classCache.put(cls, new Pair(116, 36));
        }
        {
            Class cls = cachedClassBm;
            if (cls == null) {
                cls = loadClass("unnamed.OrderTargetEnum");
                cachedClassBm = cls;
            }
            // OrderTargetEnum alone among classes carries 37, matching its four constants at -148
            // to -151.
            classCache.put(cls, new Pair(117, 37));
        }
        {
            Class cls = cachedClassBn;
            if (cls == null) {
                cls = loadClass("unnamed.KeyValue");
                cachedClassBn = cls;
            }
            // KeyValue and KeyValues share 38.
            classCache.put(cls, new Pair(118, 38));
        }
        {
            Class cls = cachedClassBo;
            if (cls == null) {
                cls = loadClass("unnamed.KeyValues");
                cachedClassBo = cls;
            }
            classCache.put(cls, new Pair(119, 38));
        }
        {
            Class cls = cachedClassBp;
            if (cls == null) {
                cls = loadClass("unnamed.OrderCancelRequest");
                cachedClassBp = cls;
            }
            // Second number 39 starts a run of 29 entries, 120 to 148, covering order cancel, the
            // order editor, its templates and its validation parameters.
            classCache.put(cls, new Pair(120, 39));
        }
        {
            Class cls = cachedClassBq;
            if (cls == null) {
                cls = loadClass("unnamed.OrderCancelResponse");
                cachedClassBq = cls;
            }
            classCache.put(cls, new Pair(121, 39));
        }
        {
            Class cls = cachedClassBr;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorAction");
                cachedClassBr = cls;
            }
            // OrderEditorAction at 122 also owns constants: ISSUE, UNDEFINED and VALIDATE carry 39
            // like this entry, but CHANGE_VALIDATION_PARAMS carries 67.
            classCache.put(cls, new Pair(122, 39));
        }
        {
            Class cls = cachedClassBs;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorContext");
                cachedClassBs = cls;
            }
            classCache.put(cls, new Pair(123, 39));
        }
        {
            Class cls = cachedClassBt;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorParameters3");
                cachedClassBt = cls;
            }
            classCache.put(cls, new Pair(124, 39));
        }
        {
            Class cls = cachedClassBu;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorRequest");
                cachedClassBu = cls;
            }
            classCache.put(cls, new Pair(125, 39));
        }
        {
            Class cls = cachedClassBv;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorResponse");
                cachedClassBv = cls;
            }
            classCache.put(cls, new Pair(126, 39));
        }
        {
            Class cls = cachedClassBw;
            if (cls == null) {
                cls = loadClass("unnamed.OrderIssueDetails");
                cachedClassBw = cls;
            }
            classCache.put(cls, new Pair(127, 39));
        }
        {
            Class cls = cachedClassBx;
            if (cls == null) {
                cls = loadClass("unnamed.OrderValidationDetails2");
                cachedClassBx = cls;
            }
            classCache.put(cls, new Pair(128, 39));
        }
        {
            Class cls = cachedClassBy;
            if (cls == null) {
                // AttachOrderTemplate, 129, is refused by create(129); the limit and stop attach
                // templates at 130 and 137 are built normally.
                cls = loadClass("unnamed.AttachOrderTemplate");
                cachedClassBy = cls;
            }
            classCache.put(cls, new Pair(129, 39));
        }
        {
            Class cls = cachedClassBz;
            if (cls == null) {
                cls = loadClass("unnamed.LimitAttachOrderTemplate");
                cachedClassBz = cls;
            }
            classCache.put(cls, new Pair(130, 39));
        }
        {
            Class cls = cachedClassBUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.LimitOrderTemplate");
                cachedClassBUpperA = cls;
            }
            classCache.put(cls, new Pair(131, 39));
        }
        {
            Class cls = cachedClassBUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.MarketOrderTemplate");
                cachedClassBUpperB = cls;
            }
            classCache.put(cls, new Pair(132, 39));
        }
        {
            Class cls = cachedClassBUpperC;
            if (cls == null) {
                // OrderTemplate at 133 is refused by create(), as are PricedOrderTemplate at 134
                // and SizedOrderTemplate at 136; 131, 132, 135, 137 and 138 are built.
                cls = loadClass("unnamed.OrderTemplate");
                cachedClassBUpperC = cls;
            }
            classCache.put(cls, new Pair(133, 39));
        }
        {
            Class cls = cachedClassBUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.PricedOrderTemplate");
                cachedClassBUpperD = cls;
            }
            classCache.put(cls, new Pair(134, 39));
        }
        {
            Class cls = cachedClassBUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.ProtectedOrderTemplate");
                cachedClassBUpperE = cls;
            }
            classCache.put(cls, new Pair(135, 39));
        }
        {
            Class cls = cachedClassBUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.SizedOrderTemplate");
                cachedClassBUpperF = cls;
            }
            classCache.put(cls, new Pair(136, 39));
        }
        {
            Class cls = cachedClassBUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.StopAttachOrderTemplate");
                cachedClassBUpperG = cls;
            }
            classCache.put(cls, new Pair(137, 39));
        }
        {
            Class cls = cachedClassBUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.StopOrderTemplate");
                cachedClassBUpperH = cls;
            }
            classCache.put(cls, new Pair(138, 39));
        }
        {
            Class cls = cachedClassBUpperI;
            if (cls == null) {
                // The validation parameter classes mirror the templates one for one: create()
                // refuses 139, 143, 144 and 146 and builds 140 to 142, 145, 147 and 148.
                cls = loadClass("unnamed.AttachOrderValidationParams");
                cachedClassBUpperI = cls;
            }
            classCache.put(cls, new Pair(139, 39));
        }
        {
            Class cls = cachedClassBUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.LimitAttachOrderValidationParams");
                cachedClassBUpperJ = cls;
            }
            classCache.put(cls, new Pair(140, 39));
        }
        {
            Class cls = cachedClassBUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.LimitOrderValidationParams");
                cachedClassBUpperK = cls;
            }
            classCache.put(cls, new Pair(141, 39));
        }
        {
            Class cls = cachedClassBUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.MarketOrderValidationParams");
                cachedClassBUpperL = cls;
            }
            classCache.put(cls, new Pair(142, 39));
        }
        {
            Class cls = cachedClassBUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.OrderValidationParams");
                cachedClassBUpperM = cls;
            }
            classCache.put(cls, new Pair(143, 39));
        }
        {
            Class cls = cachedClassBUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.PricedOrderValidationParams");
                cachedClassBUpperN = cls;
            }
            classCache.put(cls, new Pair(144, 39));
        }
        {
            Class cls = cachedClassBUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.ProtectedOrderValidationParams");
                cachedClassBUpperO = cls;
            }
            classCache.put(cls, new Pair(145, 39));
        }
        {
            Class cls = cachedClassBUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.SizedOrderValidationParams");
                cachedClassBUpperP = cls;
            }
            classCache.put(cls, new Pair(146, 39));
        }
        {
            Class cls = cachedClassBUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.StopAttachOrderValidationParams");
                cachedClassBUpperQ = cls;
            }
            classCache.put(cls, new Pair(147, 39));
        }
        {
            Class cls = cachedClassBUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.StopOrderValidationParams");
                cachedClassBUpperR = cls;
            }
            classCache.put(cls, new Pair(148, 39));
        }
        {
            Class cls = cachedClassBUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.PositionOrderTemplate");
                cachedClassBUpperS = cls;
            }
            // PositionOrderTemplate and PositionOrderValidationParams share 45.
            classCache.put(cls, new Pair(149, 45));
        }
        {
            Class cls = cachedClassBUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.PositionOrderValidationParams");
                cachedClassBUpperT = cls;
            }
            classCache.put(cls, new Pair(150, 45));
        }
        {
            Class cls = cachedClassBUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.PositionHistoryRequest");
                cachedClassBUpperU = cls;
            }
            // PositionHistoryRequest, its response and PositionSide share 46, as do PositionSide's
            // four constants ALL, BUY, SELL and UNDEFINED.
            classCache.put(cls, new Pair(151, 46));
        }
        {
            Class cls = cachedClassBUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.PositionHistoryResponse");
                cachedClassBUpperV = cls;
            }
            classCache.put(cls, new Pair(152, 46));
        }
        {
            Class cls = cachedClassBUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.PositionSide");
                cachedClassBUpperW = cls;
            }
            classCache.put(cls, new Pair(153, 46));
        }
        {
            Class cls = cachedClassBUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentTradingStatus");
                cachedClassBUpperX = cls;
            }
            // InstrumentTradingStatus carries 48; CLOSED, CLOSE_ONLY, OPENED and UNDEFINED match
            // it, while CLOSED_EXTERNAL_TRADING carries 111.
            classCache.put(cls, new Pair(154, 48));
        }
        {
            Class cls = cachedClassBUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.HeatMapDataTO");
                cachedClassBUpperY = cls;
            }
            // The heat map classes, 155 to 159, share 49 with the twelve HeatMapParametersEnum
            // constants.
            classCache.put(cls, new Pair(155, 49));
        }
        {
            Class cls = cachedClassBUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.HeatMapParametersEnum");
                cachedClassBUpperZ = cls;
            }
            classCache.put(cls, new Pair(156, 49));
        }
        {
            Class cls = cachedClassCa;
            if (cls == null) {
                cls = loadClass("unnamed.HeatMapParametersTO");
                cachedClassCa = cls;
            }
            classCache.put(cls, new Pair(157, 49));
        }
        {
            Class cls = cachedClassCb;
            if (cls == null) {
                cls = loadClass("unnamed.HeatMapRequestTO");
                cachedClassCb = cls;
            }
            classCache.put(cls, new Pair(158, 49));
        }
        {
            Class cls = cachedClassCc;
            if (cls == null) {
                cls = loadClass("unnamed.HeatMapResponse");
                cachedClassCc = cls;
            }
            classCache.put(cls, new Pair(159, 49));
        }
        {
            Class cls = cachedClassCd;
            if (cls == null) {
                cls = loadClass("unnamed.HeatMapParameterDataTO");
                cachedClassCd = cls;
            }
            // HeatMapParameterDataTO carries 50, unlike its heat map neighbours at 49.
            classCache.put(cls, new Pair(160, 50));
        }
        {
            Class cls = cachedClassCe;
            if (cls == null) {
                cls = loadClass("unnamed.MarketDepthParams");
                cachedClassCe = cls;
            }
            // The market depth classes, 161 to 165, share 51; MarketDepthMetrics joins much later
            // at 458 with 104.
            classCache.put(cls, new Pair(161, 51));
        }
        {
            Class cls = cachedClassCf;
            if (cls == null) {
                cls = loadClass("unnamed.MarketDepthRequest");
                cachedClassCf = cls;
            }
            classCache.put(cls, new Pair(162, 51));
        }
        {
            Class cls = cachedClassCg;
            if (cls == null) {
                cls = loadClass("unnamed.MarketDepthResponseTO");
                cachedClassCg = cls;
            }
            classCache.put(cls, new Pair(163, 51));
        }
        {
            Class cls = cachedClassCh;
            if (cls == null) {
                cls = loadClass("unnamed.MarketDepthResultTO");
                cachedClassCh = cls;
            }
            classCache.put(cls, new Pair(164, 51));
        }
        {
            Class cls = cachedClassCi;
            if (cls == null) {
                cls = loadClass("unnamed.MarketDepthSideDataTO");
                cachedClassCi = cls;
            }
            classCache.put(cls, new Pair(165, 51));
        }
        {
            Class cls = cachedClassCj;
            if (cls == null) {
                cls = loadClass("unnamed.IfThenOcoOrderGroupTO");
                cachedClassCj = cls;
            }
            // The order group classes, 166 to 173, share 53 with the OrderGroupTypeEnum constants;
            // create() refuses 169.
            classCache.put(cls, new Pair(166, 53));
        }
        {
            Class cls = cachedClassCk;
            if (cls == null) {
                cls = loadClass("unnamed.IfThenOrderGroupTO");
                cachedClassCk = cls;
            }
            classCache.put(cls, new Pair(167, 53));
        }
        {
            Class cls = cachedClassCl;
            if (cls == null) {
                cls = loadClass("unnamed.OcoOrderGroupTO");
                cachedClassCl = cls;
            }
            classCache.put(cls, new Pair(168, 53));
        }
        {
            Class cls = cachedClassCm;
            if (cls == null) {
                // OrderGroupTO, 169, is refused by create(169); the group kinds at 166 to 168 and
                // 173 are built.
                cls = loadClass("unnamed.OrderGroupTO");
                cachedClassCm = cls;
            }
            classCache.put(cls, new Pair(169, 53));
        }
        {
            Class cls = cachedClassCn;
            if (cls == null) {
                cls = loadClass("unnamed.OrderGroupTypeEnum");
                cachedClassCn = cls;
            }
            classCache.put(cls, new Pair(170, 53));
        }
        {
            Class cls = cachedClassCo;
            if (cls == null) {
                cls = loadClass("unnamed.OrderGroupsRequestTO");
                cachedClassCo = cls;
            }
            classCache.put(cls, new Pair(171, 53));
        }
        {
            Class cls = cachedClassCp;
            if (cls == null) {
                cls = loadClass("unnamed.OrderGroupsResponseTO");
                cachedClassCp = cls;
            }
            classCache.put(cls, new Pair(172, 53));
        }
        {
            Class cls = cachedClassCq;
            if (cls == null) {
                cls = loadClass("unnamed.SingleOrderGroupTO");
                cachedClassCq = cls;
            }
            classCache.put(cls, new Pair(173, 53));
        }
        {
            Class cls = cachedClassCr;
            if (cls == null) {
                cls = loadClass("unnamed.LongList");
                cachedClassCr = cls;
            }
            // LongList and two parameter-rule classes, 174 to 176, share 56; ParameterRuleTO
            // itself sits at 116 with 36.
            classCache.put(cls, new Pair(174, 56));
        }
        {
            Class cls = cachedClassCs;
            if (cls == null) {
                cls = loadClass("unnamed.ParameterRuleBoundTO");
                cachedClassCs = cls;
            }
            classCache.put(cls, new Pair(175, 56));
        }
        {
            Class cls = cachedClassCt;
            if (cls == null) {
                cls = loadClass("unnamed.ParameterRuleExpressionTO");
                cachedClassCt = cls;
            }
            classCache.put(cls, new Pair(176, 56));
        }
        {
            Class cls = cachedClassCu;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEntryType");
                cachedClassCu = cls;
            }
            // OrderEntryType at 177 carries 57, as do its first eight constants; POSITION_CLOSE
            // (59), OCO (66), CHAIN (74) and MUTUAL_FUNDS_MARKET (126) carry higher numbers.
            classCache.put(cls, new Pair(177, 57));
        }
        {
            Class cls = cachedClassCv;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEntryTypeDetails");
                cachedClassCv = cls;
            }
            classCache.put(cls, new Pair(178, 57));
        }
        {
            Class cls = cachedClassCw;
            if (cls == null) {
                cls = loadClass("unnamed.EmptyOrderTemplate");
                cachedClassCw = cls;
            }
            classCache.put(cls, new Pair(179, 57));
        }
        {
            Class cls = cachedClassCx;
            if (cls == null) {
                cls = loadClass("unnamed.EmptyOrderValidationParams");
                cachedClassCx = cls;
            }
            classCache.put(cls, new Pair(180, 57));
        }
        {
            Class cls = cachedClassCy;
            if (cls == null) {
                cls = loadClass("unnamed.CloseOrderTemplate");
                cachedClassCy = cls;
            }
            // CloseOrderTemplate and CloseOrderValidationParams share 59 with
            // OrderEntryType.POSITION_CLOSE.
            classCache.put(cls, new Pair(181, 59));
        }
        {
            Class cls = cachedClassCz;
            if (cls == null) {
                cls = loadClass("unnamed.CloseOrderValidationParams");
                cachedClassCz = cls;
            }
            classCache.put(cls, new Pair(182, 59));
        }
        {
            Class cls = cachedClassCUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateUserSettingsRequest");
                cachedClassCUpperA = cls;
            }
            // The second number moves from 59 to 63 here; 60 and 62 occur only on constants,
            // STATUS_EXECUTING and FOK, and 61 appears in neither table.
            classCache.put(cls, new Pair(183, 63));
        }
        {
            Class cls = cachedClassCUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateUserSettingsResponse");
                cachedClassCUpperB = cls;
            }
            classCache.put(cls, new Pair(184, 63));
        }
        {
            Class cls = cachedClassCUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.UserSetting");
                cachedClassCUpperC = cls;
            }
            classCache.put(cls, new Pair(185, 63));
        }
        {
            Class cls = cachedClassCUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.UserSettingWrapper");
                cachedClassCUpperD = cls;
            }
            classCache.put(cls, new Pair(186, 63));
        }
        {
            Class cls = cachedClassCUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.UserSettingsEnum");
                cachedClassCUpperE = cls;
            }
            classCache.put(cls, new Pair(187, 63));
        }
        {
            Class cls = cachedClassCUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.MarginCallEventTO");
                cachedClassCUpperF = cls;
            }
            // MarginCallEventTO and its type, together with the quotes search pair, 188 to 191,
            // share 64.
            classCache.put(cls, new Pair(188, 64));
        }
        {
            Class cls = cachedClassCUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.MarginCallEventType");
                cachedClassCUpperG = cls;
            }
            classCache.put(cls, new Pair(189, 64));
        }
        {
            Class cls = cachedClassCUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.QuotesSearchRequest");
                cachedClassCUpperH = cls;
            }
            classCache.put(cls, new Pair(190, 64));
        }
        {
            Class cls = cachedClassCUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.QuotesSearchResponse");
                cachedClassCUpperI = cls;
            }
            classCache.put(cls, new Pair(191, 64));
        }
        {
            Class cls = cachedClassCUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.CurrencyTo");
                cachedClassCUpperJ = cls;
            }
            // CurrencyTo opens the longest run in this table: first numbers 192 to 232, forty-one
            // entries, all carry 66.
            classCache.put(cls, new Pair(192, 66));
        }
        {
            Class cls = cachedClassCUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.AccountMetric");
                cachedClassCUpperK = cls;
            }
            classCache.put(cls, new Pair(193, 66));
        }
        {
            Class cls = cachedClassCUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.GedikAccount");
                cachedClassCUpperL = cls;
            }
            classCache.put(cls, new Pair(194, 66));
        }
        {
            Class cls = cachedClassCUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.StakeType");
                cachedClassCUpperM = cls;
            }
            classCache.put(cls, new Pair(195, 66));
        }
        {
            Class cls = cachedClassCUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.SignUpModeEnum");
                cachedClassCUpperN = cls;
            }
            // SignUpModeEnum at 196 carries 66 like FULL, SHORT and UNKNOWN; its EXTERNAL constant
            // joins later with 77.
            classCache.put(cls, new Pair(196, 66));
        }
        {
            Class cls = cachedClassCUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.SignUpTO");
                cachedClassCUpperO = cls;
            }
            classCache.put(cls, new Pair(197, 66));
        }
        {
            Class cls = cachedClassCUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.SignUpRequestTO");
                cachedClassCUpperP = cls;
            }
            classCache.put(cls, new Pair(198, 66));
        }
        {
            Class cls = cachedClassCUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.SignUpResponseTO");
                cachedClassCUpperQ = cls;
            }
            classCache.put(cls, new Pair(199, 66));
        }
        {
            Class cls = cachedClassCUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorParameters2");
                cachedClassCUpperR = cls;
            }
            // OrderEditorParameters2 at 200 is a separate key from OrderEditorParameters3 at 124,
            // and create() builds each for its own id.
            classCache.put(cls, new Pair(200, 66));
        }
        {
            Class cls = cachedClassCUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.OrderValidationDetails");
                cachedClassCUpperS = cls;
            }
            classCache.put(cls, new Pair(201, 66));
        }
        {
            Class cls = cachedClassCUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.OcoOrderTemplate");
                cachedClassCUpperT = cls;
            }
            // OcoOrderTemplate and OcoOrderValidationParams, 202 and 203, are built by create();
            // OrderEntryType.OCO carries the same 66.
            classCache.put(cls, new Pair(202, 66));
        }
        {
            Class cls = cachedClassCUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.OcoOrderValidationParams");
                cachedClassCUpperU = cls;
            }
            classCache.put(cls, new Pair(203, 66));
        }
        {
            Class cls = cachedClassCUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.FundamentalsDataParams");
                cachedClassCUpperV = cls;
            }
            // The fundamentals data classes, 204 to 209, are followed by InstrumentPropertyEnum at
            // 210, whose thirteen constants also carry 66.
            classCache.put(cls, new Pair(204, 66));
        }
        {
            Class cls = cachedClassCUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.FundamentalsDataRequest");
                cachedClassCUpperW = cls;
            }
            classCache.put(cls, new Pair(205, 66));
        }
        {
            Class cls = cachedClassCUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.FundamentalsDataResponse");
                cachedClassCUpperX = cls;
            }
            classCache.put(cls, new Pair(206, 66));
        }
        {
            Class cls = cachedClassCUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.FundamentalsDataResult");
                cachedClassCUpperY = cls;
            }
            classCache.put(cls, new Pair(207, 66));
        }
        {
            Class cls = cachedClassCUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentData");
                cachedClassCUpperZ = cls;
            }
            classCache.put(cls, new Pair(208, 66));
        }
        {
            Class cls = cachedClassDa;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentDataValue");
                cachedClassDa = cls;
            }
            classCache.put(cls, new Pair(209, 66));
        }
        {
            Class cls = cachedClassDb;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentPropertyEnum");
                cachedClassDb = cls;
            }
            classCache.put(cls, new Pair(210, 66));
        }
        {
            Class cls = cachedClassDc;
            if (cls == null) {
                cls = loadClass("unnamed.MenuItemTO");
                cachedClassDc = cls;
            }
            // MenuItemTO at 211 carries 66, while the menu settings classes arrive at 447 to 452
            // with 101.
            classCache.put(cls, new Pair(211, 66));
        }
        {
            Class cls = cachedClassDd;
            if (cls == null) {
                cls = loadClass("unnamed.MessageMarkup");
                cachedClassDd = cls;
            }
            classCache.put(cls, new Pair(212, 66));
        }
        {
            Class cls = cachedClassDe;
            if (cls == null) {
                cls = loadClass("unnamed.Message2");
                cachedClassDe = cls;
            }
            classCache.put(cls, new Pair(213, 66));
        }
        {
            Class cls = cachedClassDf;
            if (cls == null) {
                cls = loadClass("unnamed.AggregateOrdersRequest");
                cachedClassDf = cls;
            }
            classCache.put(cls, new Pair(214, 66));
        }
        {
            Class cls = cachedClassDg;
            if (cls == null) {
                cls = loadClass("unnamed.AggregateOrdersResponse");
                cachedClassDg = cls;
            }
            classCache.put(cls, new Pair(215, 66));
        }
        {
            Class cls = cachedClassDh;
            if (cls == null) {
                cls = loadClass("unnamed.Order2");
                cachedClassDh = cls;
            }
            // Order2 at 216 is a different key from OrderTO at 37; create() builds each for its
            // own id.
            classCache.put(cls, new Pair(216, 66));
        }
        {
            Class cls = cachedClassDi;
            if (cls == null) {
                cls = loadClass("unnamed.OrdersGroup");
                cachedClassDi = cls;
            }
            // OrdersGroup at 217 owns DERIVATIVES, STOCKS and UNDEFINED with 66, and FX with 77.
            classCache.put(cls, new Pair(217, 66));
        }
        {
            Class cls = cachedClassDj;
            if (cls == null) {
                cls = loadClass("unnamed.MarketType");
                cachedClassDj = cls;
            }
            // MarketType owns two constants, AT_BEST and DEFAULT, both with 66.
            classCache.put(cls, new Pair(218, 66));
        }
        {
            Class cls = cachedClassDk;
            if (cls == null) {
                cls = loadClass("unnamed.AggregatedPositionTO");
                cachedClassDk = cls;
            }
            // The aggregated position classes run from 219 to 223, followed by PositionsGroupEnum
            // at 224, whose FX constant arrives with 77.
            classCache.put(cls, new Pair(219, 66));
        }
        {
            Class cls = cachedClassDl;
            if (cls == null) {
                cls = loadClass("unnamed.AggregatedPositions");
                cachedClassDl = cls;
            }
            classCache.put(cls, new Pair(220, 66));
        }
        {
            Class cls = cachedClassDm;
            if (cls == null) {
                cls = loadClass("unnamed.AggregatedPositionsResponse");
                cachedClassDm = cls;
            }
            classCache.put(cls, new Pair(221, 66));
        }
        {
            Class cls = cachedClassDn;
            if (cls == null) {
                cls = loadClass("unnamed.AggregatePositionsRequest");
                cachedClassDn = cls;
            }
            classCache.put(cls, new Pair(222, 66));
        }
        {
            Class cls = cachedClassDo;
            if (cls == null) {
                cls = loadClass("unnamed.AggregatePositionsResponse");
                cachedClassDo = cls;
            }
            classCache.put(cls, new Pair(223, 66));
        }
        {
            Class cls = cachedClassDp;
            if (cls == null) {
                cls = loadClass("unnamed.PositionsGroupEnum");
                cachedClassDp = cls;
            }
            classCache.put(cls, new Pair(224, 66));
        }
        {
            Class cls = cachedClassDq;
            if (cls == null) {
                cls = loadClass("unnamed.PositionCloseByRequest");
                cachedClassDq = cls;
            }
            classCache.put(cls, new Pair(225, 66));
        }
        {
            Class cls = cachedClassDr;
            if (cls == null) {
                cls = loadClass("unnamed.PositionCloseByResponse");
                cachedClassDr = cls;
            }
            // PositionCloseByRequest and its response take 225 and 226; the close-by event
            // constants in EventType carry 67.
            classCache.put(cls, new Pair(226, 66));
        }
        {
            Class cls = cachedClassDs;
            if (cls == null) {
                cls = loadClass("unnamed.CandlePriceEnum");
                cachedClassDs = cls;
            }
            // CandlePriceEnum owns ASK, BID, LAST, MARK and SETTLEMENT, all with 66.
            classCache.put(cls, new Pair(227, 66));
        }
        {
            Class cls = cachedClassDt;
            if (cls == null) {
                cls = loadClass("unnamed.RestorePasswordRequestTO");
                cachedClassDt = cls;
            }
            classCache.put(cls, new Pair(228, 66));
        }
        {
            Class cls = cachedClassDu;
            if (cls == null) {
                cls = loadClass("unnamed.RestorePasswordResponseTO");
                cachedClassDu = cls;
            }
            classCache.put(cls, new Pair(229, 66));
        }
        {
            Class cls = cachedClassDv;
            if (cls == null) {
                cls = loadClass("unnamed.UserInfoRequest");
                cachedClassDv = cls;
            }
            classCache.put(cls, new Pair(230, 66));
        }
        {
            Class cls = cachedClassDw;
            if (cls == null) {
                cls = loadClass("unnamed.UserInfoResponse");
                cachedClassDw = cls;
            }
            classCache.put(cls, new Pair(231, 66));
        }
        {
            Class cls = cachedClassDx;
            if (cls == null) {
                cls = loadClass("unnamed.ListValuesMap");
                cachedClassDx = cls;
            }
            // ListValuesMap at 232 closes the run of 66.
            classCache.put(cls, new Pair(232, 66));
        }
        {
            Class cls = cachedClassDy;
            if (cls == null) {
                cls = loadClass("unnamed.PriceIncrements");
                cachedClassDy = cls;
            }
            // PriceIncrements opens the run of 67, first numbers 233 to 257, which covers account
            // change and the alert model.
            classCache.put(cls, new Pair(233, 67));
        }
        {
            Class cls = cachedClassDz;
            if (cls == null) {
                cls = loadClass("unnamed.AccountChangeRequest");
                cachedClassDz = cls;
            }
            classCache.put(cls, new Pair(234, 67));
        }
        {
            Class cls = cachedClassDUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.AccountChangeResponse");
                cachedClassDUpperA = cls;
            }
            classCache.put(cls, new Pair(235, 67));
        }
        {
            Class cls = cachedClassDUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.AlertNotificationType");
                cachedClassDUpperB = cls;
            }
            classCache.put(cls, new Pair(236, 67));
        }
        {
            Class cls = cachedClassDUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.AlertStatus");
                cachedClassDUpperC = cls;
            }
            classCache.put(cls, new Pair(237, 67));
        }
        {
            Class cls = cachedClassDUpperD;
            if (cls == null) {
                // The alert classes and their operator, field and operand types, 236 to 256, share
                // 67 with their constants at ids -238 to -314.
                cls = loadClass("unnamed.Alert");
                cachedClassDUpperD = cls;
            }
            classCache.put(cls, new Pair(238, 67));
        }
        {
            Class cls = cachedClassDUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.AlertTemplate");
                cachedClassDUpperE = cls;
            }
            classCache.put(cls, new Pair(239, 67));
        }
        {
            Class cls = cachedClassDUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.AlertType");
                cachedClassDUpperF = cls;
            }
            classCache.put(cls, new Pair(240, 67));
        }
        {
            Class cls = cachedClassDUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.AlertsRequest");
                cachedClassDUpperG = cls;
            }
            classCache.put(cls, new Pair(241, 67));
        }
        {
            Class cls = cachedClassDUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.AlertsResponse");
                cachedClassDUpperH = cls;
            }
            classCache.put(cls, new Pair(242, 67));
        }
        {
            Class cls = cachedClassDUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.AlertActionEnum");
                cachedClassDUpperI = cls;
            }
            classCache.put(cls, new Pair(243, 67));
        }
        {
            Class cls = cachedClassDUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.AlertActionRequest");
                cachedClassDUpperJ = cls;
            }
            classCache.put(cls, new Pair(244, 67));
        }
        {
            Class cls = cachedClassDUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.AlertActionResponse");
                cachedClassDUpperK = cls;
            }
            classCache.put(cls, new Pair(245, 67));
        }
        {
            Class cls = cachedClassDUpperL;
            if (cls == null) {
                // AlertExpression, 246, is refused by create(246); ArithmeticExpression at 248 and
                // ComparisonExpression at 252 are built.
                cls = loadClass("unnamed.AlertExpression");
                cachedClassDUpperL = cls;
            }
            classCache.put(cls, new Pair(246, 67));
        }
        {
            Class cls = cachedClassDUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.AlertOperand");
                cachedClassDUpperM = cls;
            }
            classCache.put(cls, new Pair(247, 67));
        }
        {
            Class cls = cachedClassDUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.ArithmeticExpression");
                cachedClassDUpperN = cls;
            }
            classCache.put(cls, new Pair(248, 67));
        }
        {
            Class cls = cachedClassDUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.ArithmeticOperator");
                cachedClassDUpperO = cls;
            }
            classCache.put(cls, new Pair(249, 67));
        }
        {
            Class cls = cachedClassDUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.BooleanOperator");
                cachedClassDUpperP = cls;
            }
            classCache.put(cls, new Pair(250, 67));
        }
        {
            Class cls = cachedClassDUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.ComparatorOperator");
                cachedClassDUpperQ = cls;
            }
            classCache.put(cls, new Pair(251, 67));
        }
        {
            Class cls = cachedClassDUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.ComparisonExpression");
                cachedClassDUpperR = cls;
            }
            classCache.put(cls, new Pair(252, 67));
        }
        {
            Class cls = cachedClassDUpperS;
            if (cls == null) {
                // MarketField at 253 is a separate key from MapField at 52, and the two own
                // separate constant ranges, -267 to -306 and -56 to -111.
                cls = loadClass("unnamed.MarketField");
                cachedClassDUpperS = cls;
            }
            classCache.put(cls, new Pair(253, 67));
        }
        {
            Class cls = cachedClassDUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.MarketOperand");
                cachedClassDUpperT = cls;
            }
            classCache.put(cls, new Pair(254, 67));
        }
        {
            Class cls = cachedClassDUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.OperandTypeEnum");
                cachedClassDUpperU = cls;
            }
            classCache.put(cls, new Pair(255, 67));
        }
        {
            Class cls = cachedClassDUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.ValueOperandTO");
                cachedClassDUpperV = cls;
            }
            classCache.put(cls, new Pair(256, 67));
        }
        {
            Class cls = cachedClassDUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.ExtendedPositionTO");
                cachedClassDUpperW = cls;
            }
            // ExtendedPositionTO at 257 closes the run of 67.
            classCache.put(cls, new Pair(257, 67));
        }
        {
            Class cls = cachedClassDUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.AlertEventTO");
                cachedClassDUpperX = cls;
            }
            // AlertEventTO opens the run of 68, first numbers 258 to 267, with AlertEventTypeEnum
            // and the receipt, product and password-change classes.
            classCache.put(cls, new Pair(258, 68));
        }
        {
            Class cls = cachedClassDUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.AlertEventTypeEnum");
                cachedClassDUpperY = cls;
            }
            classCache.put(cls, new Pair(259, 68));
        }
        {
            Class cls = cachedClassDUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateReceiptRequest");
                cachedClassDUpperZ = cls;
            }
            classCache.put(cls, new Pair(260, 68));
        }
        {
            Class cls = cachedClassEa;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateReceiptResponseTO");
                cachedClassEa = cls;
            }
            classCache.put(cls, new Pair(261, 68));
        }
        {
            Class cls = cachedClassEb;
            if (cls == null) {
                cls = loadClass("unnamed.ProductStatusEnum");
                cachedClassEb = cls;
            }
            classCache.put(cls, new Pair(262, 68));
        }
        {
            Class cls = cachedClassEc;
            if (cls == null) {
                cls = loadClass("unnamed.ProductTO");
                cachedClassEc = cls;
            }
            classCache.put(cls, new Pair(263, 68));
        }
        {
            Class cls = cachedClassEd;
            if (cls == null) {
                cls = loadClass("unnamed.ProductsRequestTO");
                cachedClassEd = cls;
            }
            classCache.put(cls, new Pair(264, 68));
        }
        {
            Class cls = cachedClassEe;
            if (cls == null) {
                cls = loadClass("unnamed.ProductsResponseTO");
                cachedClassEe = cls;
            }
            classCache.put(cls, new Pair(265, 68));
        }
        {
            Class cls = cachedClassEf;
            if (cls == null) {
                cls = loadClass("unnamed.ChangePasswordRequestTO");
                cachedClassEf = cls;
            }
            classCache.put(cls, new Pair(266, 68));
        }
        {
            Class cls = cachedClassEg;
            if (cls == null) {
                cls = loadClass("unnamed.ChangePasswordResponseTO");
                cachedClassEg = cls;
            }
            classCache.put(cls, new Pair(267, 68));
        }
        {
            Class cls = cachedClassEh;
            if (cls == null) {
                cls = loadClass("unnamed.AccountMetricType");
                cachedClassEh = cls;
            }
            // AccountMetricType carries 69, matching its constants colored, signLessColored and
            // value.
            classCache.put(cls, new Pair(268, 69));
        }
        {
            Class cls = cachedClassEi;
            if (cls == null) {
                cls = loadClass("unnamed.PurchaseItem");
                cachedClassEi = cls;
            }
            // PurchaseItem is the only entry with 71, and 70 appears in neither table.
            classCache.put(cls, new Pair(269, 71));
        }
        {
            Class cls = cachedClassEj;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateUserDataRequest");
                cachedClassEj = cls;
            }
            // UpdateUserDataRequest and UpdateUserDataResponse share 72.
            classCache.put(cls, new Pair(270, 72));
        }
        {
            Class cls = cachedClassEk;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateUserDataResponse");
                cachedClassEk = cls;
            }
            classCache.put(cls, new Pair(271, 72));
        }
        {
            Class cls = cachedClassEl;
            if (cls == null) {
                cls = loadClass("unnamed.PlatformType");
                cachedClassEl = cls;
            }
            // PlatformType and ShortSellType share 73; ShortSellType's CLOSURE constant arrives
            // with 115.
            classCache.put(cls, new Pair(272, 73));
        }
        {
            Class cls = cachedClassEm;
            if (cls == null) {
                cls = loadClass("unnamed.ShortSellType");
                cachedClassEm = cls;
            }
            classCache.put(cls, new Pair(273, 73));
        }
        {
            Class cls = cachedClassEn;
            if (cls == null) {
                cls = loadClass("unnamed.EquityGroup");
                cachedClassEn = cls;
            }
            // EquityGroup opens the run of 74, 274 to 284, covering chain orders, option sides,
            // instrument criteria and search contexts.
            classCache.put(cls, new Pair(274, 74));
        }
        {
            Class cls = cachedClassEo;
            if (cls == null) {
                cls = loadClass("unnamed.ChainOrderTemplate");
                cachedClassEo = cls;
            }
            classCache.put(cls, new Pair(275, 74));
        }
        {
            Class cls = cachedClassEp;
            if (cls == null) {
                cls = loadClass("unnamed.ChainOrderValidationParams");
                cachedClassEp = cls;
            }
            classCache.put(cls, new Pair(276, 74));
        }
        {
            Class cls = cachedClassEq;
            if (cls == null) {
                cls = loadClass("unnamed.GreeksTO");
                cachedClassEq = cls;
            }
            classCache.put(cls, new Pair(277, 74));
        }
        {
            Class cls = cachedClassEr;
            if (cls == null) {
                cls = loadClass("unnamed.OptionSideEnum");
                cachedClassEr = cls;
            }
            classCache.put(cls, new Pair(278, 74));
        }
        {
            Class cls = cachedClassEs;
            if (cls == null) {
                cls = loadClass("unnamed.ChainOrderType");
                cachedClassEs = cls;
            }
            classCache.put(cls, new Pair(279, 74));
        }
        {
            Class cls = cachedClassEt;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentCriteria");
                cachedClassEt = cls;
            }
            classCache.put(cls, new Pair(280, 74));
        }
        {
            Class cls = cachedClassEu;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentsFilterEnum");
                cachedClassEu = cls;
            }
            classCache.put(cls, new Pair(281, 74));
        }
        {
            Class cls = cachedClassEv;
            if (cls == null) {
                // SearchContext, 282, is refused by create(282), while SearchContextTO at 337 is
                // built normally.
                cls = loadClass("unnamed.SearchContext");
                cachedClassEv = cls;
            }
            classCache.put(cls, new Pair(282, 74));
        }
        {
            Class cls = cachedClassEw;
            if (cls == null) {
                cls = loadClass("unnamed.SearchOrderEditorContext");
                cachedClassEw = cls;
            }
            classCache.put(cls, new Pair(283, 74));
        }
        {
            Class cls = cachedClassEx;
            if (cls == null) {
                cls = loadClass("unnamed.SearchQuotesContext");
                cachedClassEx = cls;
            }
            classCache.put(cls, new Pair(284, 74));
        }
        {
            Class cls = cachedClassEy;
            if (cls == null) {
                cls = loadClass("unnamed.IpInfo");
                cachedClassEy = cls;
            }
            // IpInfo alone among classes carries 75, shared only with
            // UserSettingsEnum.IP_ADRESSES.
            classCache.put(cls, new Pair(285, 75));
        }
        {
            Class cls = cachedClassEz;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistIdTO");
                cachedClassEz = cls;
            }
            // The watchlist classes, 286 to 295, share 76 with the six UpdateWatchlistTypeEnum
            // constants.
            classCache.put(cls, new Pair(286, 76));
        }
        {
            Class cls = cachedClassEUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistTO");
                cachedClassEUpperA = cls;
            }
            classCache.put(cls, new Pair(287, 76));
        }
        {
            Class cls = cachedClassEUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistsRequest");
                cachedClassEUpperB = cls;
            }
            classCache.put(cls, new Pair(288, 76));
        }
        {
            Class cls = cachedClassEUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistsResponse");
                cachedClassEUpperC = cls;
            }
            classCache.put(cls, new Pair(289, 76));
        }
        {
            Class cls = cachedClassEUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistContent");
                cachedClassEUpperD = cls;
            }
            classCache.put(cls, new Pair(290, 76));
        }
        {
            Class cls = cachedClassEUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistContentsRequest");
                cachedClassEUpperE = cls;
            }
            classCache.put(cls, new Pair(291, 76));
        }
        {
            Class cls = cachedClassEUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistContentsResponse");
                cachedClassEUpperF = cls;
            }
            classCache.put(cls, new Pair(292, 76));
        }
        {
            Class cls = cachedClassEUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateWatchlistRequestTO");
                cachedClassEUpperG = cls;
            }
            classCache.put(cls, new Pair(293, 76));
        }
        {
            Class cls = cachedClassEUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateWatchlistResponseTO");
                cachedClassEUpperH = cls;
            }
            classCache.put(cls, new Pair(294, 76));
        }
        {
            Class cls = cachedClassEUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateWatchlistTypeEnum");
                cachedClassEUpperI = cls;
            }
            classCache.put(cls, new Pair(295, 76));
        }
        {
            Class cls = cachedClassEUpperJ;
            if (cls == null) {
                // TimestampRequestTO and TimestampResponseTO, 296 and 297, open the run of 77 and
                // are both refused by create().
                cls = loadClass("unnamed.TimestampRequestTO");
                cachedClassEUpperJ = cls;
            }
            classCache.put(cls, new Pair(296, 77));
        }
        {
            Class cls = cachedClassEUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.TimestampResponseTO");
                cachedClassEUpperK = cls;
            }
            classCache.put(cls, new Pair(297, 77));
        }
        {
            Class cls = cachedClassEUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.NewsCategory");
                cachedClassEUpperL = cls;
            }
            // The news classes, 298 to 306, carry 77 together with the NewsRequestType and
            // NewsSide constants.
            classCache.put(cls, new Pair(298, 77));
        }
        {
            Class cls = cachedClassEUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.NewsDetailsRequest");
                cachedClassEUpperM = cls;
            }
            classCache.put(cls, new Pair(299, 77));
        }
        {
            Class cls = cachedClassEUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.NewsDetailsResponse");
                cachedClassEUpperN = cls;
            }
            classCache.put(cls, new Pair(300, 77));
        }
        {
            Class cls = cachedClassEUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.NewsDetails");
                cachedClassEUpperO = cls;
            }
            classCache.put(cls, new Pair(301, 77));
        }
        {
            Class cls = cachedClassEUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.NewsItem");
                cachedClassEUpperP = cls;
            }
            classCache.put(cls, new Pair(302, 77));
        }
        {
            Class cls = cachedClassEUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.NewsRequest");
                cachedClassEUpperQ = cls;
            }
            classCache.put(cls, new Pair(303, 77));
        }
        {
            Class cls = cachedClassEUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.NewsRequestType");
                cachedClassEUpperR = cls;
            }
            classCache.put(cls, new Pair(304, 77));
        }
        {
            Class cls = cachedClassEUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.NewsResponse");
                cachedClassEUpperS = cls;
            }
            classCache.put(cls, new Pair(305, 77));
        }
        {
            Class cls = cachedClassEUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.NewsSide");
                cachedClassEUpperT = cls;
            }
            classCache.put(cls, new Pair(306, 77));
        }
        {
            Class cls = cachedClassEUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.PushSettingsRequestTO");
                cachedClassEUpperU = cls;
            }
            // PushSettingsRequestTO, its type and its response, 307 to 309, share 77.
            classCache.put(cls, new Pair(307, 77));
        }
        {
            Class cls = cachedClassEUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.PushSettingsRequestTypeEnum");
                cachedClassEUpperV = cls;
            }
            classCache.put(cls, new Pair(308, 77));
        }
        {
            Class cls = cachedClassEUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.PushSettingsResponseTO");
                cachedClassEUpperW = cls;
            }
            classCache.put(cls, new Pair(309, 77));
        }
        {
            Class cls = cachedClassEUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesAggregationRequest");
                cachedClassEUpperX = cls;
            }
            // The time-and-sales classes run from 310 to 322; create() refuses 312 and builds the
            // rest.
            classCache.put(cls, new Pair(310, 77));
        }
        {
            Class cls = cachedClassEUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesAggregationResponse");
                cachedClassEUpperY = cls;
            }
            classCache.put(cls, new Pair(311, 77));
        }
        {
            Class cls = cachedClassEUpperZ;
            if (cls == null) {
                // TimeAndSalesAggregation, 312, is refused by create(312); the counterparty and
                // price aggregations at 315 and 317 are built.
                cls = loadClass("unnamed.TimeAndSalesAggregation");
                cachedClassEUpperZ = cls;
            }
            classCache.put(cls, new Pair(312, 77));
        }
        {
            Class cls = cachedClassFa;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesAggregationType");
                cachedClassFa = cls;
            }
            classCache.put(cls, new Pair(313, 77));
        }
        {
            Class cls = cachedClassFb;
            if (cls == null) {
                cls = loadClass("unnamed.Counterparty");
                cachedClassFb = cls;
            }
            classCache.put(cls, new Pair(314, 77));
        }
        {
            Class cls = cachedClassFc;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesCounterpartyAggregation");
                cachedClassFc = cls;
            }
            classCache.put(cls, new Pair(315, 77));
        }
        {
            Class cls = cachedClassFd;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesCounterpartyItem");
                cachedClassFd = cls;
            }
            classCache.put(cls, new Pair(316, 77));
        }
        {
            Class cls = cachedClassFe;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesPriceAggregation");
                cachedClassFe = cls;
            }
            classCache.put(cls, new Pair(317, 77));
        }
        {
            Class cls = cachedClassFf;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesPriceItem");
                cachedClassFf = cls;
            }
            classCache.put(cls, new Pair(318, 77));
        }
        {
            Class cls = cachedClassFg;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesPriceLine");
                cachedClassFg = cls;
            }
            classCache.put(cls, new Pair(319, 77));
        }
        {
            Class cls = cachedClassFh;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSaleTO");
                cachedClassFh = cls;
            }
            classCache.put(cls, new Pair(320, 77));
        }
        {
            Class cls = cachedClassFi;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesRequestTO");
                cachedClassFi = cls;
            }
            classCache.put(cls, new Pair(321, 77));
        }
        {
            Class cls = cachedClassFj;
            if (cls == null) {
                cls = loadClass("unnamed.TimeAndSalesResponseTO");
                cachedClassFj = cls;
            }
            classCache.put(cls, new Pair(322, 77));
        }
        {
            Class cls = cachedClassFk;
            if (cls == null) {
                cls = loadClass("unnamed.RestorePasswordType");
                cachedClassFk = cls;
            }
            // RestorePasswordType at 323 closes the run of 77; its BYCITIZENID constant arrives
            // with 108.
            classCache.put(cls, new Pair(323, 77));
        }
        {
            Class cls = cachedClassFl;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransferBankBranch");
                cachedClassFl = cls;
            }
            // The money transfer and search classes, 324 to 340, share 78.
            classCache.put(cls, new Pair(324, 78));
        }
        {
            Class cls = cachedClassFm;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransferBank");
                cachedClassFm = cls;
            }
            classCache.put(cls, new Pair(325, 78));
        }
        {
            Class cls = cachedClassFn;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransferCashRequest");
                cachedClassFn = cls;
            }
            classCache.put(cls, new Pair(326, 78));
        }
        {
            Class cls = cachedClassFo;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCashActionResponseTO");
                cachedClassFo = cls;
            }
            classCache.put(cls, new Pair(327, 78));
        }
        {
            Class cls = cachedClassFp;
            if (cls == null) {
                cls = loadClass("unnamed.City");
                cachedClassFp = cls;
            }
            classCache.put(cls, new Pair(328, 78));
        }
        {
            Class cls = cachedClassFq;
            if (cls == null) {
                cls = loadClass("unnamed.Country");
                cachedClassFq = cls;
            }
            classCache.put(cls, new Pair(329, 78));
        }
        {
            Class cls = cachedClassFr;
            if (cls == null) {
                cls = loadClass("unnamed.CollateralActionRequest");
                cachedClassFr = cls;
            }
            classCache.put(cls, new Pair(330, 78));
        }
        {
            Class cls = cachedClassFs;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCollateralActionResponse");
                cachedClassFs = cls;
            }
            classCache.put(cls, new Pair(331, 78));
        }
        {
            Class cls = cachedClassFt;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCollateralAvailableLimits");
                cachedClassFt = cls;
            }
            classCache.put(cls, new Pair(332, 78));
        }
        {
            Class cls = cachedClassFu;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCollateralAvailableRequest");
                cachedClassFu = cls;
            }
            classCache.put(cls, new Pair(333, 78));
        }
        {
            Class cls = cachedClassFv;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCollateralAvailableResponse");
                cachedClassFv = cls;
            }
            classCache.put(cls, new Pair(334, 78));
        }
        {
            Class cls = cachedClassFw;
            if (cls == null) {
                cls = loadClass("unnamed.BankBranchContextTO");
                cachedClassFw = cls;
            }
            classCache.put(cls, new Pair(335, 78));
        }
        {
            Class cls = cachedClassFx;
            if (cls == null) {
                cls = loadClass("unnamed.SearchTypeEnum");
                cachedClassFx = cls;
            }
            classCache.put(cls, new Pair(336, 78));
        }
        {
            Class cls = cachedClassFy;
            if (cls == null) {
                cls = loadClass("unnamed.SearchContextTO");
                cachedClassFy = cls;
            }
            classCache.put(cls, new Pair(337, 78));
        }
        {
            Class cls = cachedClassFz;
            if (cls == null) {
                cls = loadClass("unnamed.SearchRequestTO");
                cachedClassFz = cls;
            }
            classCache.put(cls, new Pair(338, 78));
        }
        {
            Class cls = cachedClassFUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersSearchResponse");
                cachedClassFUpperA = cls;
            }
            classCache.put(cls, new Pair(339, 78));
        }
        {
            Class cls = cachedClassFUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.ParentSearchContext");
                cachedClassFUpperB = cls;
            }
            classCache.put(cls, new Pair(340, 78));
        }
        {
            Class cls = cachedClassFUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.TradingMetrics");
                cachedClassFUpperC = cls;
            }
            // TradingMetrics opens the run of 79, 341 to 350, with the cash data, transfer
            // history, transfer side and status, and chart presentation classes.
            classCache.put(cls, new Pair(341, 79));
        }
        {
            Class cls = cachedClassFUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCashDataRequestTO");
                cachedClassFUpperD = cls;
            }
            classCache.put(cls, new Pair(342, 79));
        }
        {
            Class cls = cachedClassFUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.CashDataResponse");
                cachedClassFUpperE = cls;
            }
            classCache.put(cls, new Pair(343, 79));
        }
        {
            Class cls = cachedClassFUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersHistoryItem");
                cachedClassFUpperF = cls;
            }
            classCache.put(cls, new Pair(344, 79));
        }
        {
            Class cls = cachedClassFUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersHistoryRequest");
                cachedClassFUpperG = cls;
            }
            classCache.put(cls, new Pair(345, 79));
        }
        {
            Class cls = cachedClassFUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersHistoryResponse");
                cachedClassFUpperH = cls;
            }
            classCache.put(cls, new Pair(346, 79));
        }
        {
            Class cls = cachedClassFUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersSide");
                cachedClassFUpperI = cls;
            }
            classCache.put(cls, new Pair(347, 79));
        }
        {
            Class cls = cachedClassFUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.TransferStatusEnum");
                cachedClassFUpperJ = cls;
            }
            classCache.put(cls, new Pair(348, 79));
        }
        {
            Class cls = cachedClassFUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.ChartPresentationParamsTO");
                cachedClassFUpperK = cls;
            }
            classCache.put(cls, new Pair(349, 79));
        }
        {
            Class cls = cachedClassFUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.ValueRanges");
                cachedClassFUpperL = cls;
            }
            classCache.put(cls, new Pair(350, 79));
        }
        {
            Class cls = cachedClassFUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.InstrumentsPermissions");
                cachedClassFUpperM = cls;
            }
            // InstrumentsPermissions opens the run of 83, 351 to 363, with the broker, comment and
            // custody classes.
            classCache.put(cls, new Pair(351, 83));
        }
        {
            Class cls = cachedClassFUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.BrokerRequest");
                cachedClassFUpperN = cls;
            }
            classCache.put(cls, new Pair(352, 83));
        }
        {
            Class cls = cachedClassFUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.BrokerResponse");
                cachedClassFUpperO = cls;
            }
            classCache.put(cls, new Pair(353, 83));
        }
        {
            Class cls = cachedClassFUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.BrokerTO");
                cachedClassFUpperP = cls;
            }
            classCache.put(cls, new Pair(354, 83));
        }
        {
            Class cls = cachedClassFUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.Comment");
                cachedClassFUpperQ = cls;
            }
            classCache.put(cls, new Pair(355, 83));
        }
        {
            Class cls = cachedClassFUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.CommentsRequest");
                cachedClassFUpperR = cls;
            }
            classCache.put(cls, new Pair(356, 83));
        }
        {
            Class cls = cachedClassFUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.CommentsResponse");
                cachedClassFUpperS = cls;
            }
            classCache.put(cls, new Pair(357, 83));
        }
        {
            Class cls = cachedClassFUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.AddCommentActionRequest");
                cachedClassFUpperT = cls;
            }
            classCache.put(cls, new Pair(358, 83));
        }
        {
            Class cls = cachedClassFUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.AddCommentActionResponse");
                cachedClassFUpperU = cls;
            }
            classCache.put(cls, new Pair(359, 83));
        }
        {
            Class cls = cachedClassFUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.CustodyRequest");
                cachedClassFUpperV = cls;
            }
            classCache.put(cls, new Pair(360, 83));
        }
        {
            Class cls = cachedClassFUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.CustodyResponse");
                cachedClassFUpperW = cls;
            }
            classCache.put(cls, new Pair(361, 83));
        }
        {
            Class cls = cachedClassFUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.Custody");
                cachedClassFUpperX = cls;
            }
            classCache.put(cls, new Pair(362, 83));
        }
        {
            Class cls = cachedClassFUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.CustodyType");
                cachedClassFUpperY = cls;
            }
            classCache.put(cls, new Pair(363, 83));
        }
        {
            Class cls = cachedClassFUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.CommentsChangeUserDataRequest");
                cachedClassFUpperZ = cls;
            }
            // The comments user data and user info classes, 364 to 368, share 84.
            classCache.put(cls, new Pair(364, 84));
        }
        {
            Class cls = cachedClassGa;
            if (cls == null) {
                cls = loadClass("unnamed.CommentsChangeUserDataResponse");
                cachedClassGa = cls;
            }
            classCache.put(cls, new Pair(365, 84));
        }
        {
            Class cls = cachedClassGb;
            if (cls == null) {
                cls = loadClass("unnamed.CommentsUserInfoRequest");
                cachedClassGb = cls;
            }
            classCache.put(cls, new Pair(366, 84));
        }
        {
            Class cls = cachedClassGc;
            if (cls == null) {
                cls = loadClass("unnamed.CommentsUserInfoResponse");
                cachedClassGc = cls;
            }
            classCache.put(cls, new Pair(367, 84));
        }
        {
            Class cls = cachedClassGd;
            if (cls == null) {
                cls = loadClass("unnamed.CommentsUserInfo");
                cachedClassGd = cls;
            }
            classCache.put(cls, new Pair(368, 84));
        }
        {
            Class cls = cachedClassGe;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementTO");
                cachedClassGe = cls;
            }
            // The run of 86, 369 to 378, covers agreements, comment attachments and order editor
            // conditions; create() refuses 374 and 375.
            classCache.put(cls, new Pair(369, 86));
        }
        {
            Class cls = cachedClassGf;
            if (cls == null) {
                cls = loadClass("unnamed.CommentAttachment");
                cachedClassGf = cls;
            }
            classCache.put(cls, new Pair(370, 86));
        }
        {
            Class cls = cachedClassGg;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorConditionsData");
                cachedClassGg = cls;
            }
            classCache.put(cls, new Pair(371, 86));
        }
        {
            Class cls = cachedClassGh;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorInstrumentConditionsData");
                cachedClassGh = cls;
            }
            classCache.put(cls, new Pair(372, 86));
        }
        {
            Class cls = cachedClassGi;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorMarketFieldConditionData");
                cachedClassGi = cls;
            }
            classCache.put(cls, new Pair(373, 86));
        }
        {
            Class cls = cachedClassGj;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorConditionTemplate");
                cachedClassGj = cls;
            }
            classCache.put(cls, new Pair(374, 86));
        }
        {
            Class cls = cachedClassGk;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorConditions");
                cachedClassGk = cls;
            }
            classCache.put(cls, new Pair(375, 86));
        }
        {
            Class cls = cachedClassGl;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorMarketFieldCondition");
                cachedClassGl = cls;
            }
            classCache.put(cls, new Pair(376, 86));
        }
        {
            Class cls = cachedClassGm;
            if (cls == null) {
                cls = loadClass("unnamed.OrderEditorMarketFieldConditionTemplate");
                cachedClassGm = cls;
            }
            classCache.put(cls, new Pair(377, 86));
        }
        {
            Class cls = cachedClassGn;
            if (cls == null) {
                cls = loadClass("unnamed.SearchOrderEditorConditionContext");
                cachedClassGn = cls;
            }
            classCache.put(cls, new Pair(378, 86));
        }
        {
            Class cls = cachedClassGo;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementAction");
                cachedClassGo = cls;
            }
            // AgreementAction, AgreementActionTO and AgreementStateTO share 87 with the APPROVE,
            // UNAPPROVE and UNDEFINED constants.
            classCache.put(cls, new Pair(379, 87));
        }
        {
            Class cls = cachedClassGp;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementActionTO");
                cachedClassGp = cls;
            }
            classCache.put(cls, new Pair(380, 87));
        }
        {
            Class cls = cachedClassGq;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementStateTO");
                cachedClassGq = cls;
            }
            classCache.put(cls, new Pair(381, 87));
        }
        {
            Class cls = cachedClassGr;
            if (cls == null) {
                cls = loadClass("unnamed.HistoricalNewsRequest");
                cachedClassGr = cls;
            }
            // HistoricalNewsRequest and HistoricalNewsResponse share 91; no class entry carries
            // 88, 89 or 90.
            classCache.put(cls, new Pair(382, 91));
        }
        {
            Class cls = cachedClassGs;
            if (cls == null) {
                cls = loadClass("unnamed.HistoricalNewsResponse");
                cachedClassGs = cls;
            }
            classCache.put(cls, new Pair(383, 91));
        }
        {
            Class cls = cachedClassGt;
            if (cls == null) {
                cls = loadClass("unnamed.AlertedAttachOrderTemplate");
                cachedClassGt = cls;
            }
            // The run of 92, 384 to 410, covers alerted attach orders, analyst reports, mood of
            // the day and investment targets.
            classCache.put(cls, new Pair(384, 92));
        }
        {
            Class cls = cachedClassGu;
            if (cls == null) {
                cls = loadClass("unnamed.AlertedAttachOrderValidationParams");
                cachedClassGu = cls;
            }
            classCache.put(cls, new Pair(385, 92));
        }
        {
            Class cls = cachedClassGv;
            if (cls == null) {
                cls = loadClass("unnamed.Analyst");
                cachedClassGv = cls;
            }
            classCache.put(cls, new Pair(386, 92));
        }
        {
            Class cls = cachedClassGw;
            if (cls == null) {
                cls = loadClass("unnamed.Document");
                cachedClassGw = cls;
            }
            classCache.put(cls, new Pair(387, 92));
        }
        {
            Class cls = cachedClassGx;
            if (cls == null) {
                cls = loadClass("unnamed.MoodOfTheDayTO");
                cachedClassGx = cls;
            }
            classCache.put(cls, new Pair(388, 92));
        }
        {
            Class cls = cachedClassGy;
            if (cls == null) {
                cls = loadClass("unnamed.ReportCategoryTO");
                cachedClassGy = cls;
            }
            classCache.put(cls, new Pair(389, 92));
        }
        {
            Class cls = cachedClassGz;
            if (cls == null) {
                cls = loadClass("unnamed.ReportDetailsTO");
                cachedClassGz = cls;
            }
            classCache.put(cls, new Pair(390, 92));
        }
        {
            Class cls = cachedClassGUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.ReportInstrumentMetricsTO");
                cachedClassGUpperA = cls;
            }
            classCache.put(cls, new Pair(391, 92));
        }
        {
            Class cls = cachedClassGUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.ReportMetricsTO");
                cachedClassGUpperB = cls;
            }
            classCache.put(cls, new Pair(392, 92));
        }
        {
            Class cls = cachedClassGUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.ReportTO");
                cachedClassGUpperC = cls;
            }
            classCache.put(cls, new Pair(393, 92));
        }
        {
            Class cls = cachedClassGUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.ReportDetailsRequestTO");
                cachedClassGUpperD = cls;
            }
            classCache.put(cls, new Pair(394, 92));
        }
        {
            Class cls = cachedClassGUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.ReportDetailsResponseTO");
                cachedClassGUpperE = cls;
            }
            classCache.put(cls, new Pair(395, 92));
        }
        {
            Class cls = cachedClassGUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.ReportsRequestTO");
                cachedClassGUpperF = cls;
            }
            classCache.put(cls, new Pair(396, 92));
        }
        {
            Class cls = cachedClassGUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.ReportsResponseTO");
                cachedClassGUpperG = cls;
            }
            classCache.put(cls, new Pair(397, 92));
        }
        {
            Class cls = cachedClassGUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.MoodOfTheDayRequest");
                cachedClassGUpperH = cls;
            }
            classCache.put(cls, new Pair(398, 92));
        }
        {
            Class cls = cachedClassGUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.MoodOfTheDayResponse");
                cachedClassGUpperI = cls;
            }
            classCache.put(cls, new Pair(399, 92));
        }
        {
            Class cls = cachedClassGUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetActionEnum");
                cachedClassGUpperJ = cls;
            }
            classCache.put(cls, new Pair(400, 92));
        }
        {
            Class cls = cachedClassGUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetActionRequestTO");
                cachedClassGUpperK = cls;
            }
            classCache.put(cls, new Pair(401, 92));
        }
        {
            Class cls = cachedClassGUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetActionResponseTO");
                cachedClassGUpperL = cls;
            }
            classCache.put(cls, new Pair(402, 92));
        }
        {
            Class cls = cachedClassGUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetChartCandleTO");
                cachedClassGUpperM = cls;
            }
            classCache.put(cls, new Pair(403, 92));
        }
        {
            Class cls = cachedClassGUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetChartRequestTO");
                cachedClassGUpperN = cls;
            }
            classCache.put(cls, new Pair(404, 92));
        }
        {
            Class cls = cachedClassGUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetChartResponseTO");
                cachedClassGUpperO = cls;
            }
            classCache.put(cls, new Pair(405, 92));
        }
        {
            Class cls = cachedClassGUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetInfoTO");
                cachedClassGUpperP = cls;
            }
            classCache.put(cls, new Pair(406, 92));
        }
        {
            Class cls = cachedClassGUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetParametersTO");
                cachedClassGUpperQ = cls;
            }
            classCache.put(cls, new Pair(407, 92));
        }
        {
            Class cls = cachedClassGUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetRequestTO");
                cachedClassGUpperR = cls;
            }
            classCache.put(cls, new Pair(408, 92));
        }
        {
            Class cls = cachedClassGUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetResponse");
                cachedClassGUpperS = cls;
            }
            classCache.put(cls, new Pair(409, 92));
        }
        {
            Class cls = cachedClassGUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.InvestmentTargetTemplate");
                cachedClassGUpperT = cls;
            }
            classCache.put(cls, new Pair(410, 92));
        }
        {
            Class cls = cachedClassGUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.BooleanParamStateTO");
                cachedClassGUpperU = cls;
            }
            // BooleanParamStateTO and ParamState share 94; create() builds 411 and refuses 412.
            classCache.put(cls, new Pair(411, 94));
        }
        {
            Class cls = cachedClassGUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.ParamState");
                cachedClassGUpperV = cls;
            }
            classCache.put(cls, new Pair(412, 94));
        }
        {
            Class cls = cachedClassGUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.ReportCategoryMetricsTO");
                cachedClassGUpperW = cls;
            }
            // ReportCategoryMetricsTO alone carries 97, apart from the other report classes at 92.
            classCache.put(cls, new Pair(413, 97));
        }
        {
            Class cls = cachedClassGUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.MediaCategoryTO");
                cachedClassGUpperX = cls;
            }
            // The media and video classes, 414 to 417, share 99 with PlatformEnum.HUAWEI.
            classCache.put(cls, new Pair(414, 99));
        }
        {
            Class cls = cachedClassGUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.VideoRequestTO");
                cachedClassGUpperY = cls;
            }
            classCache.put(cls, new Pair(415, 99));
        }
        {
            Class cls = cachedClassGUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.VideoResponseTO");
                cachedClassGUpperZ = cls;
            }
            classCache.put(cls, new Pair(416, 99));
        }
        {
            Class cls = cachedClassHa;
            if (cls == null) {
                cls = loadClass("unnamed.MediaTO");
                cachedClassHa = cls;
            }
            classCache.put(cls, new Pair(417, 99));
        }
        {
            Class cls = cachedClassHb;
            if (cls == null) {
                cls = loadClass("unnamed.BroadcastsRequest");
                cachedClassHb = cls;
            }
            // BroadcastsRequest and BroadcastsResponse share 100.
            classCache.put(cls, new Pair(418, 100));
        }
        {
            Class cls = cachedClassHc;
            if (cls == null) {
                cls = loadClass("unnamed.BroadcastsResponse");
                cachedClassHc = cls;
            }
            classCache.put(cls, new Pair(419, 100));
        }
        {
            Class cls = cachedClassHd;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementUpdateActionRequest");
                cachedClassHd = cls;
            }
            // The run of 101, 420 to 457, covers agreements, account info, charts, chatbot,
            // financials, menu settings and notification settings.
            classCache.put(cls, new Pair(420, 101));
        }
        {
            Class cls = cachedClassHe;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementUpdateActionResponse");
                cachedClassHe = cls;
            }
            classCache.put(cls, new Pair(421, 101));
        }
        {
            Class cls = cachedClassHf;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementsRequest");
                cachedClassHf = cls;
            }
            classCache.put(cls, new Pair(422, 101));
        }
        {
            Class cls = cachedClassHg;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementsResponse");
                cachedClassHg = cls;
            }
            classCache.put(cls, new Pair(423, 101));
        }
        {
            Class cls = cachedClassHh;
            if (cls == null) {
                cls = loadClass("unnamed.AccountInfoTO");
                cachedClassHh = cls;
            }
            classCache.put(cls, new Pair(424, 101));
        }
        {
            Class cls = cachedClassHi;
            if (cls == null) {
                cls = loadClass("unnamed.ChartIdentifierTO");
                cachedClassHi = cls;
            }
            classCache.put(cls, new Pair(425, 101));
        }
        {
            Class cls = cachedClassHj;
            if (cls == null) {
                cls = loadClass("unnamed.ChartInfoTO");
                cachedClassHj = cls;
            }
            classCache.put(cls, new Pair(426, 101));
        }
        {
            Class cls = cachedClassHk;
            if (cls == null) {
                cls = loadClass("unnamed.ChartValueTO");
                cachedClassHk = cls;
            }
            classCache.put(cls, new Pair(427, 101));
        }
        {
            Class cls = cachedClassHl;
            if (cls == null) {
                cls = loadClass("unnamed.ChartValuesTO");
                cachedClassHl = cls;
            }
            classCache.put(cls, new Pair(428, 101));
        }
        {
            Class cls = cachedClassHm;
            if (cls == null) {
                cls = loadClass("unnamed.MultiChartInfoTO");
                cachedClassHm = cls;
            }
            classCache.put(cls, new Pair(429, 101));
        }
        {
            Class cls = cachedClassHn;
            if (cls == null) {
                cls = loadClass("unnamed.MultiChartParamsTO");
                cachedClassHn = cls;
            }
            classCache.put(cls, new Pair(430, 101));
        }
        {
            Class cls = cachedClassHo;
            if (cls == null) {
                cls = loadClass("unnamed.MultiChartRequestTO");
                cachedClassHo = cls;
            }
            classCache.put(cls, new Pair(431, 101));
        }
        {
            Class cls = cachedClassHp;
            if (cls == null) {
                cls = loadClass("unnamed.MultiChartResponseTO");
                cachedClassHp = cls;
            }
            classCache.put(cls, new Pair(432, 101));
        }
        {
            Class cls = cachedClassHq;
            if (cls == null) {
                cls = loadClass("unnamed.MultiChartResultTO");
                cachedClassHq = cls;
            }
            classCache.put(cls, new Pair(433, 101));
        }
        {
            Class cls = cachedClassHr;
            if (cls == null) {
                cls = loadClass("unnamed.MultiChartUpdateTO");
                cachedClassHr = cls;
            }
            classCache.put(cls, new Pair(434, 101));
        }
        {
            Class cls = cachedClassHs;
            if (cls == null) {
                cls = loadClass("unnamed.ChatbotHistoryRequestTO");
                cachedClassHs = cls;
            }
            classCache.put(cls, new Pair(435, 101));
        }
        {
            Class cls = cachedClassHt;
            if (cls == null) {
                cls = loadClass("unnamed.ChatbotHistoryResponseTO");
                cachedClassHt = cls;
            }
            classCache.put(cls, new Pair(436, 101));
        }
        {
            Class cls = cachedClassHu;
            if (cls == null) {
                cls = loadClass("unnamed.ChatbotMessageTO");
                cachedClassHu = cls;
            }
            classCache.put(cls, new Pair(437, 101));
        }
        {
            Class cls = cachedClassHv;
            if (cls == null) {
                cls = loadClass("unnamed.ChatbotRequest");
                cachedClassHv = cls;
            }
            classCache.put(cls, new Pair(438, 101));
        }
        {
            Class cls = cachedClassHw;
            if (cls == null) {
                cls = loadClass("unnamed.ChatbotResponse");
                cachedClassHw = cls;
            }
            classCache.put(cls, new Pair(439, 101));
        }
        {
            Class cls = cachedClassHx;
            if (cls == null) {
                cls = loadClass("unnamed.ChatbotSendMessageRequest");
                cachedClassHx = cls;
            }
            classCache.put(cls, new Pair(440, 101));
        }
        {
            Class cls = cachedClassHy;
            if (cls == null) {
                cls = loadClass("unnamed.ChatbotSendMessageResponse");
                cachedClassHy = cls;
            }
            classCache.put(cls, new Pair(441, 101));
        }
        {
            Class cls = cachedClassHz;
            if (cls == null) {
                cls = loadClass("unnamed.FinancialsDataTO");
                cachedClassHz = cls;
            }
            classCache.put(cls, new Pair(442, 101));
        }
        {
            Class cls = cachedClassHUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.FinancialsMetricInfoTO");
                cachedClassHUpperA = cls;
            }
            classCache.put(cls, new Pair(443, 101));
        }
        {
            Class cls = cachedClassHUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.FinancialsParamsTO");
                cachedClassHUpperB = cls;
            }
            classCache.put(cls, new Pair(444, 101));
        }
        {
            Class cls = cachedClassHUpperC;
            if (cls == null) {
                cls = loadClass("unnamed.FinancialsRequestTO");
                cachedClassHUpperC = cls;
            }
            classCache.put(cls, new Pair(445, 101));
        }
        {
            Class cls = cachedClassHUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.FinancialsResponseTO");
                cachedClassHUpperD = cls;
            }
            classCache.put(cls, new Pair(446, 101));
        }
        {
            Class cls = cachedClassHUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.MenuSettingsRequestTO");
                cachedClassHUpperE = cls;
            }
            classCache.put(cls, new Pair(447, 101));
        }
        {
            Class cls = cachedClassHUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.MenuSettingsResponse");
                cachedClassHUpperF = cls;
            }
            classCache.put(cls, new Pair(448, 101));
        }
        {
            Class cls = cachedClassHUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.MenuSettings");
                cachedClassHUpperG = cls;
            }
            classCache.put(cls, new Pair(449, 101));
        }
        {
            Class cls = cachedClassHUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateMenuWatchlistRequest");
                cachedClassHUpperH = cls;
            }
            classCache.put(cls, new Pair(450, 101));
        }
        {
            Class cls = cachedClassHUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateMenuWatchlistResponse");
                cachedClassHUpperI = cls;
            }
            classCache.put(cls, new Pair(451, 101));
        }
        {
            Class cls = cachedClassHUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.SearchMenuWatchlistInstrumentsContext");
                cachedClassHUpperJ = cls;
            }
            classCache.put(cls, new Pair(452, 101));
        }
        {
            Class cls = cachedClassHUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.NotificationsChannelsSettings");
                cachedClassHUpperK = cls;
            }
            classCache.put(cls, new Pair(453, 101));
        }
        {
            Class cls = cachedClassHUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.NotificationsSettingsRequest");
                cachedClassHUpperL = cls;
            }
            classCache.put(cls, new Pair(454, 101));
        }
        {
            Class cls = cachedClassHUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.NotificationsSettingsResponse");
                cachedClassHUpperM = cls;
            }
            classCache.put(cls, new Pair(455, 101));
        }
        {
            Class cls = cachedClassHUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.NotificationsSettings");
                cachedClassHUpperN = cls;
            }
            classCache.put(cls, new Pair(456, 101));
        }
        {
            Class cls = cachedClassHUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.NotificationsTypeSettings");
                cachedClassHUpperO = cls;
            }
            classCache.put(cls, new Pair(457, 101));
        }
        {
            Class cls = cachedClassHUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.MarketDepthMetrics");
                cachedClassHUpperP = cls;
            }
            // MarketDepthMetrics alone carries 104.
            classCache.put(cls, new Pair(458, 104));
        }
        {
            Class cls = cachedClassHUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateMultipleWatchlistsRequest");
                cachedClassHUpperQ = cls;
            }
            // UpdateMultipleWatchlistsRequest, its response and WatchlistType share 110.
            classCache.put(cls, new Pair(459, 110));
        }
        {
            Class cls = cachedClassHUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.UpdateMultipleWatchlistsResponseTO");
                cachedClassHUpperR = cls;
            }
            classCache.put(cls, new Pair(460, 110));
        }
        {
            Class cls = cachedClassHUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.WatchlistType");
                cachedClassHUpperS = cls;
            }
            classCache.put(cls, new Pair(461, 110));
        }
        {
            Class cls = cachedClassHUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransferRecipient");
                cachedClassHUpperT = cls;
            }
            // MoneyTransferRecipient is the only class carrying 112, shared with
            // TransferStatusEnum.PENDING.
            classCache.put(cls, new Pair(462, 112));
        }
        {
            Class cls = cachedClassHUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransferDepositDataRequest");
                cachedClassHUpperU = cls;
            }
            // The deposit data request and response share 113.
            classCache.put(cls, new Pair(463, 113));
        }
        {
            Class cls = cachedClassHUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransferDepositDataResponse");
                cachedClassHUpperV = cls;
            }
            classCache.put(cls, new Pair(464, 113));
        }
        {
            Class cls = cachedClassHUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementStateDoubleValueAnswer");
                cachedClassHUpperW = cls;
            }
            // The agreement state answer and question, the cash cancel action classes and
            // ParameterRuleWithIncrementsTO, 465 to 469, share 114.
            classCache.put(cls, new Pair(465, 114));
        }
        {
            Class cls = cachedClassHUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.AgreementStateDoubleValueQuestion");
                cachedClassHUpperX = cls;
            }
            classCache.put(cls, new Pair(466, 114));
        }
        {
            Class cls = cachedClassHUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCashCancelActionRequestTO");
                cachedClassHUpperY = cls;
            }
            classCache.put(cls, new Pair(467, 114));
        }
        {
            Class cls = cachedClassHUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCashCancelActionResponseTO");
                cachedClassHUpperZ = cls;
            }
            classCache.put(cls, new Pair(468, 114));
        }
        {
            Class cls = cachedClassIa;
            if (cls == null) {
                cls = loadClass("unnamed.ParameterRuleWithIncrementsTO");
                cachedClassIa = cls;
            }
            classCache.put(cls, new Pair(469, 114));
        }
        {
            Class cls = cachedClassIb;
            if (cls == null) {
                cls = loadClass("unnamed.StringWrapper");
                cachedClassIb = cls;
            }
            // The run of 116, 470 to 476, covers StringWrapper, recipient-add actions, search
            // instrument info and trade transactions.
            classCache.put(cls, new Pair(470, 116));
        }
        {
            Class cls = cachedClassIc;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCashAddRecipientActionRequestTO");
                cachedClassIc = cls;
            }
            classCache.put(cls, new Pair(471, 116));
        }
        {
            Class cls = cachedClassId;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransfersCashAddRecipientActionResponseTO");
                cachedClassId = cls;
            }
            classCache.put(cls, new Pair(472, 116));
        }
        {
            Class cls = cachedClassIe;
            if (cls == null) {
                cls = loadClass("unnamed.SearchInstrumentInfo");
                cachedClassIe = cls;
            }
            classCache.put(cls, new Pair(473, 116));
        }
        {
            Class cls = cachedClassIf;
            if (cls == null) {
                cls = loadClass("unnamed.TradeTransactionTO");
                cachedClassIf = cls;
            }
            classCache.put(cls, new Pair(474, 116));
        }
        {
            Class cls = cachedClassIg;
            if (cls == null) {
                cls = loadClass("unnamed.TradeTransactionsActionRequestTO");
                cachedClassIg = cls;
            }
            classCache.put(cls, new Pair(475, 116));
        }
        {
            Class cls = cachedClassIh;
            if (cls == null) {
                cls = loadClass("unnamed.TradeTransactionsActionResponseTO");
                cachedClassIh = cls;
            }
            classCache.put(cls, new Pair(476, 116));
        }
        {
            Class cls = cachedClassIi;
            if (cls == null) {
                cls = loadClass("unnamed.IPOBidTypeEnum");
                cachedClassIi = cls;
            }
            // IPOBidTypeEnum opens the run of 124, 477 to 502; create() refuses 492 and 497 and
            // builds the others.
            classCache.put(cls, new Pair(477, 124));
        }
        {
            Class cls = cachedClassIj;
            if (cls == null) {
                cls = loadClass("unnamed.IPOInstrumentDataTO");
                cachedClassIj = cls;
            }
            classCache.put(cls, new Pair(478, 124));
        }
        {
            Class cls = cachedClassIk;
            if (cls == null) {
                cls = loadClass("unnamed.IPOInstrumentsRequestTO");
                cachedClassIk = cls;
            }
            classCache.put(cls, new Pair(479, 124));
        }
        {
            Class cls = cachedClassIl;
            if (cls == null) {
                cls = loadClass("unnamed.IPOInstrumentsResponseTO");
                cachedClassIl = cls;
            }
            classCache.put(cls, new Pair(480, 124));
        }
        {
            Class cls = cachedClassIm;
            if (cls == null) {
                cls = loadClass("unnamed.IpoOrderTo");
                cachedClassIm = cls;
            }
            classCache.put(cls, new Pair(481, 124));
        }
        {
            Class cls = cachedClassIn;
            if (cls == null) {
                cls = loadClass("unnamed.IpoOrdersRequestTo");
                cachedClassIn = cls;
            }
            classCache.put(cls, new Pair(482, 124));
        }
        {
            Class cls = cachedClassIo;
            if (cls == null) {
                cls = loadClass("unnamed.IpoOrdersResponseTo");
                cachedClassIo = cls;
            }
            classCache.put(cls, new Pair(483, 124));
        }
        {
            Class cls = cachedClassIp;
            if (cls == null) {
                cls = loadClass("unnamed.IpoCancelOrderRequestTo");
                cachedClassIp = cls;
            }
            classCache.put(cls, new Pair(484, 124));
        }
        {
            Class cls = cachedClassIq;
            if (cls == null) {
                cls = loadClass("unnamed.IpoCancelOrderResponseTo");
                cachedClassIq = cls;
            }
            classCache.put(cls, new Pair(485, 124));
        }
        {
            Class cls = cachedClassIr;
            if (cls == null) {
                cls = loadClass("unnamed.IssueOrderRequest");
                cachedClassIr = cls;
            }
            classCache.put(cls, new Pair(486, 124));
        }
        {
            Class cls = cachedClassIs;
            if (cls == null) {
                cls = loadClass("unnamed.IssueOrderRequestType");
                cachedClassIs = cls;
            }
            classCache.put(cls, new Pair(487, 124));
        }
        {
            Class cls = cachedClassIt;
            if (cls == null) {
                cls = loadClass("unnamed.IssueOrderResponse");
                cachedClassIt = cls;
            }
            classCache.put(cls, new Pair(488, 124));
        }
        {
            Class cls = cachedClassIu;
            if (cls == null) {
                cls = loadClass("unnamed.MultiOrderTemplate");
                cachedClassIu = cls;
            }
            classCache.put(cls, new Pair(489, 124));
        }
        {
            Class cls = cachedClassIv;
            if (cls == null) {
                cls = loadClass("unnamed.OrderDataTemplate");
                cachedClassIv = cls;
            }
            classCache.put(cls, new Pair(490, 124));
        }
        {
            Class cls = cachedClassIw;
            if (cls == null) {
                cls = loadClass("unnamed.OrderParams");
                cachedClassIw = cls;
            }
            classCache.put(cls, new Pair(491, 124));
        }
        {
            Class cls = cachedClassIx;
            if (cls == null) {
                // OrderTemplate2, 492, is refused by create(492), while the single, multi and
                // pre-trading templates next to it are built.
                cls = loadClass("unnamed.OrderTemplate2");
                cachedClassIx = cls;
            }
            classCache.put(cls, new Pair(492, 124));
        }
        {
            Class cls = cachedClassIy;
            if (cls == null) {
                cls = loadClass("unnamed.PreTradingOrderTemplate");
                cachedClassIy = cls;
            }
            classCache.put(cls, new Pair(493, 124));
        }
        {
            Class cls = cachedClassIz;
            if (cls == null) {
                cls = loadClass("unnamed.SingleOrderTemplate");
                cachedClassIz = cls;
            }
            classCache.put(cls, new Pair(494, 124));
        }
        {
            Class cls = cachedClassIUpperA;
            if (cls == null) {
                cls = loadClass("unnamed.MultiOrderValidationParams");
                cachedClassIUpperA = cls;
            }
            classCache.put(cls, new Pair(495, 124));
        }
        {
            Class cls = cachedClassIUpperB;
            if (cls == null) {
                cls = loadClass("unnamed.OrderValidationDetails3");
                cachedClassIUpperB = cls;
            }
            classCache.put(cls, new Pair(496, 124));
        }
        {
            Class cls = cachedClassIUpperC;
            if (cls == null) {
                // OrderValidationParams2, 497, is refused by create(497).
                cls = loadClass("unnamed.OrderValidationParams2");
                cachedClassIUpperC = cls;
            }
            classCache.put(cls, new Pair(497, 124));
        }
        {
            Class cls = cachedClassIUpperD;
            if (cls == null) {
                cls = loadClass("unnamed.PaymentType");
                cachedClassIUpperD = cls;
            }
            classCache.put(cls, new Pair(498, 124));
        }
        {
            Class cls = cachedClassIUpperE;
            if (cls == null) {
                cls = loadClass("unnamed.PreTradingOrderValidationParams");
                cachedClassIUpperE = cls;
            }
            classCache.put(cls, new Pair(499, 124));
        }
        {
            Class cls = cachedClassIUpperF;
            if (cls == null) {
                cls = loadClass("unnamed.SingleOrderValidationParams");
                cachedClassIUpperF = cls;
            }
            classCache.put(cls, new Pair(500, 124));
        }
        {
            Class cls = cachedClassIUpperG;
            if (cls == null) {
                cls = loadClass("unnamed.User");
                cachedClassIUpperG = cls;
            }
            // User at 501 carries 124; create(501) builds a new User with its no-argument
            // constructor.
            classCache.put(cls, new Pair(501, 124));
        }
        {
            Class cls = cachedClassIUpperH;
            if (cls == null) {
                cls = loadClass("unnamed.MoneyTransferPaymentType");
                cachedClassIUpperH = cls;
            }
            classCache.put(cls, new Pair(502, 124));
        }
        {
            Class cls = cachedClassIUpperI;
            if (cls == null) {
                cls = loadClass("unnamed.GeneratedNoteRequestTO");
                cachedClassIUpperI = cls;
            }
            // The generated note request and response share 125.
            classCache.put(cls, new Pair(503, 125));
        }
        {
            Class cls = cachedClassIUpperJ;
            if (cls == null) {
                cls = loadClass("unnamed.GeneratedNoteResponseTO");
                cachedClassIUpperJ = cls;
            }
            classCache.put(cls, new Pair(504, 125));
        }
        {
            Class cls = cachedClassIUpperK;
            if (cls == null) {
                cls = loadClass("unnamed.MutualFundsOrderTemplate");
                cachedClassIUpperK = cls;
            }
            // The run of 126, 505 to 517, covers mutual funds orders, OrderSideEnum, contact
            // support and LocalTimeTO.
            classCache.put(cls, new Pair(505, 126));
        }
        {
            Class cls = cachedClassIUpperL;
            if (cls == null) {
                cls = loadClass("unnamed.MarketOrderValueParams");
                cachedClassIUpperL = cls;
            }
            classCache.put(cls, new Pair(506, 126));
        }
        {
            Class cls = cachedClassIUpperM;
            if (cls == null) {
                cls = loadClass("unnamed.MutualFundsOrderValidationParams");
                cachedClassIUpperM = cls;
            }
            classCache.put(cls, new Pair(507, 126));
        }
        {
            Class cls = cachedClassIUpperN;
            if (cls == null) {
                cls = loadClass("unnamed.OrderSideEnum");
                cachedClassIUpperN = cls;
            }
            classCache.put(cls, new Pair(508, 126));
        }
        {
            Class cls = cachedClassIUpperO;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportActionDataTO");
                cachedClassIUpperO = cls;
            }
            classCache.put(cls, new Pair(509, 126));
        }
        {
            Class cls = cachedClassIUpperP;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportActionRequestTO");
                cachedClassIUpperP = cls;
            }
            classCache.put(cls, new Pair(510, 126));
        }
        {
            Class cls = cachedClassIUpperQ;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportActionResponseTO");
                cachedClassIUpperQ = cls;
            }
            classCache.put(cls, new Pair(511, 126));
        }
        {
            Class cls = cachedClassIUpperR;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportChannelEnum");
                cachedClassIUpperR = cls;
            }
            classCache.put(cls, new Pair(512, 126));
        }
        {
            Class cls = cachedClassIUpperS;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportDataRequestTO");
                cachedClassIUpperS = cls;
            }
            classCache.put(cls, new Pair(513, 126));
        }
        {
            Class cls = cachedClassIUpperT;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportDataResponseTO");
                cachedClassIUpperT = cls;
            }
            classCache.put(cls, new Pair(514, 126));
        }
        {
            Class cls = cachedClassIUpperU;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportDataPayloadTO");
                cachedClassIUpperU = cls;
            }
            classCache.put(cls, new Pair(515, 126));
        }
        {
            Class cls = cachedClassIUpperV;
            if (cls == null) {
                cls = loadClass("unnamed.ContactSupportSubjectEnum");
                cachedClassIUpperV = cls;
            }
            classCache.put(cls, new Pair(516, 126));
        }
        {
            Class cls = cachedClassIUpperW;
            if (cls == null) {
                cls = loadClass("unnamed.LocalTimeTO");
                cachedClassIUpperW = cls;
            }
            classCache.put(cls, new Pair(517, 126));
        }
        {
            Class cls = cachedClassIUpperX;
            if (cls == null) {
                cls = loadClass("unnamed.OrderMetrics");
                cachedClassIUpperX = cls;
            }
            // OrderMetrics and the cash recipient delete action classes, 518 to 520, share 129.
            classCache.put(cls, new Pair(518, 129));
        }
        {
            Class cls = cachedClassIUpperY;
            if (cls == null) {
                cls = loadClass("unnamed.CashDeleteRecipientActionRequest");
                cachedClassIUpperY = cls;
            }
            classCache.put(cls, new Pair(519, 129));
        }
        {
            Class cls = cachedClassIUpperZ;
            if (cls == null) {
                cls = loadClass("unnamed.CashDeleteRecipientActionResponse");
                cachedClassIUpperZ = cls;
            }
            classCache.put(cls, new Pair(520, 129));
        }
        {
            Class cls = cachedClassJa;
            if (cls == null) {
                cls = loadClass("unnamed.OtpKeyParams");
                cachedClassJa = cls;
            }
            // OtpKeyParams alone carries 130.
            classCache.put(cls, new Pair(521, 130));
        }
        {
            Class cls = cachedClassJb;
            if (cls == null) {
                cls = loadClass("unnamed.AuthSecuritySettings");
                cachedClassJb = cls;
            }
            // AuthSecuritySettings at 522 is the last class entry and carries 131, the highest
            // second number in either table, two below currentVersion().
            classCache.put(cls, new Pair(522, 131));
        }
        // Assigned only after all 522 class entries exist. Hashtable.put throws
        // NullPointerException on a null key, so each constant named below must already be
        // non-null; each constant's class was initialized by its loadClass call above.
        classNameIndex = new Hashtable<>();
        // Negative ids run from -1 down to -451, one per constant, in the order of these puts;
        // create() lists the same ids so that each negative id returns exactly the object stored
        // here as a key.
        classNameIndex.put(CandleAggregation.DAY, new Pair(-1, 1));
        classNameIndex.put(CandleAggregation.HOUR_1, new Pair(-2, 1));
        classNameIndex.put(CandleAggregation.HOUR_2, new Pair(-3, 1));
        classNameIndex.put(CandleAggregation.HOUR_4, new Pair(-4, 1));
        classNameIndex.put(CandleAggregation.HOUR_8, new Pair(-5, 1));
        classNameIndex.put(CandleAggregation.MIN_1, new Pair(-6, 1));
        classNameIndex.put(CandleAggregation.MIN_10, new Pair(-7, 1));
        classNameIndex.put(CandleAggregation.MIN_30, new Pair(-8, 1));
        classNameIndex.put(CandleAggregation.MIN_5, new Pair(-9, 1));
        classNameIndex.put(CandleAggregation.MONTH, new Pair(-10, 1));
        classNameIndex.put(CandleAggregation.WEEK, new Pair(-11, 1));
        // ScaleEvent's BAR, CANDLES, LINE, OPEN_INTEREST and RANGE take -12 to -16; more
        // ScaleEvent constants follow with 13 and 32.
        classNameIndex.put(ScaleEvent.BAR, new Pair(-12, 1));
        classNameIndex.put(ScaleEvent.CANDLES, new Pair(-13, 1));
        classNameIndex.put(ScaleEvent.LINE, new Pair(-14, 1));
        classNameIndex.put(ScaleEvent.OPEN_INTEREST, new Pair(-15, 1));
        classNameIndex.put(ScaleEvent.RANGE, new Pair(-16, 1));
        // ErrorType's four constants take -17 to -20 in alphabetical order, and the ids follow
        // that order.
        classNameIndex.put(ErrorType.ERROR, new Pair(-17, 1));
        classNameIndex.put(ErrorType.INFO, new Pair(-18, 1));
        classNameIndex.put(ErrorType.UNDEFINED, new Pair(-19, 1));
        classNameIndex.put(ErrorType.WARNING, new Pair(-20, 1));
        // LanguageEnum offers only EN, RU and UNDEFINED, ids -21 to -23.
        classNameIndex.put(LanguageEnum.EN, new Pair(-21, 1));
        classNameIndex.put(LanguageEnum.RU, new Pair(-22, 1));
        classNameIndex.put(LanguageEnum.UNDEFINED, new Pair(-23, 1));
        // PlatformEnum's first three constants take -24 to -26; HUAWEI is -409.
        classNameIndex.put(PlatformEnum.ANDROID, new Pair(-24, 1));
        classNameIndex.put(PlatformEnum.IPHONE, new Pair(-25, 1));
        classNameIndex.put(PlatformEnum.UNDEFINED, new Pair(-26, 1));
        // VendorEnum's DX and UNDEFINED at -27 and -28 carry 1, while NSFX and TRADABLE at -120
        // and -121 carry 25.
        classNameIndex.put(VendorEnum.DX, new Pair(-27, 1));
        classNameIndex.put(VendorEnum.UNDEFINED, new Pair(-28, 1));
        // OrderExpirationEnum's four original constants take -29 to -32.
        classNameIndex.put(OrderExpirationEnum.DAY, new Pair(-29, 1));
        classNameIndex.put(OrderExpirationEnum.GTC, new Pair(-30, 1));
        classNameIndex.put(OrderExpirationEnum.GTD, new Pair(-31, 1));
        classNameIndex.put(OrderExpirationEnum.UNDEFINED, new Pair(-32, 1));
        // OrderOperationEnum's BUY and SELL take -33 and -34, separate entries from
        // OrderSideEnum.BUY and SELL at -440 and -441.
        classNameIndex.put(OrderOperationEnum.BUY, new Pair(-33, 1));
        classNameIndex.put(OrderOperationEnum.SELL, new Pair(-34, 1));
        // OrderStatusEnum's named statuses take -35 to -42 and -47, with four short-named
        // constants between them at -43 to -46.
        classNameIndex.put(OrderStatusEnum.STATUS_CANCELED, new Pair(-35, 1));
        classNameIndex.put(OrderStatusEnum.STATUS_CANCELING, new Pair(-36, 1));
        classNameIndex.put(OrderStatusEnum.STATUS_EXPIRED, new Pair(-37, 1));
        classNameIndex.put(OrderStatusEnum.STATUS_FILLED, new Pair(-38, 1));
        classNameIndex.put(OrderStatusEnum.STATUS_PENDING, new Pair(-39, 1));
        classNameIndex.put(OrderStatusEnum.STATUS_REJECTED, new Pair(-40, 1));
        classNameIndex.put(OrderStatusEnum.STATUS_SENDING, new Pair(-41, 1));
        classNameIndex.put(OrderStatusEnum.UNDEFINED, new Pair(-42, 1));
        classNameIndex.put(OrderStatusEnum.g, new Pair(-43, 1));
        classNameIndex.put(OrderStatusEnum.e, new Pair(-44, 1));
        classNameIndex.put(OrderStatusEnum.f, new Pair(-45, 1));
        classNameIndex.put(OrderStatusEnum.d, new Pair(-46, 1));
        classNameIndex.put(OrderStatusEnum.STATUS_WORKING, new Pair(-47, 1));
        // OrderTypeEnum's eight constants take -48 to -55 in alphabetical order.
        classNameIndex.put(OrderTypeEnum.CANCEL, new Pair(-48, 1));
        classNameIndex.put(OrderTypeEnum.LIMIT, new Pair(-49, 1));
        classNameIndex.put(OrderTypeEnum.MARKET, new Pair(-50, 1));
        classNameIndex.put(OrderTypeEnum.STOP, new Pair(-51, 1));
        classNameIndex.put(OrderTypeEnum.STOP_LIMIT, new Pair(-52, 1));
        classNameIndex.put(OrderTypeEnum.TRAIL_STOP, new Pair(-53, 1));
        classNameIndex.put(OrderTypeEnum.TRAIL_STOP_LIMIT, new Pair(-54, 1));
        classNameIndex.put(OrderTypeEnum.UNDEFINED, new Pair(-55, 1));
        // MapField's 56 constants take -56 to -111 in the listed order, not the order of their
        // numeric suffixes: FIELD_2 gets -56 while FIELD_1 gets -60.
        classNameIndex.put(MapField.FIELD_2, new Pair(-56, 1));
        classNameIndex.put(MapField.FIELD_15, new Pair(-57, 1));
        classNameIndex.put(MapField.FIELD_22, new Pair(-58, 1));
        classNameIndex.put(MapField.FIELD_43, new Pair(-59, 1));
        classNameIndex.put(MapField.FIELD_1, new Pair(-60, 1));
        classNameIndex.put(MapField.FIELD_14, new Pair(-61, 1));
        classNameIndex.put(MapField.FIELD_51, new Pair(-62, 1));
        classNameIndex.put(MapField.FIELD_26, new Pair(-63, 1));
        classNameIndex.put(MapField.FIELD_32, new Pair(-64, 1));
        classNameIndex.put(MapField.FIELD_8, new Pair(-65, 1));
        classNameIndex.put(MapField.FIELD_44, new Pair(-66, 1));
        classNameIndex.put(MapField.FIELD_35, new Pair(-67, 1));
        classNameIndex.put(MapField.FIELD_38, new Pair(-68, 1));
        classNameIndex.put(MapField.FIELD_13, new Pair(-69, 1));
        classNameIndex.put(MapField.FIELD_33, new Pair(-70, 1));
        classNameIndex.put(MapField.FIELD_54, new Pair(-71, 1));
        classNameIndex.put(MapField.FIELD_21, new Pair(-72, 1));
        classNameIndex.put(MapField.FIELD_45, new Pair(-73, 1));
        classNameIndex.put(MapField.FIELD_5, new Pair(-74, 1));
        classNameIndex.put(MapField.FIELD_9, new Pair(-75, 1));
        classNameIndex.put(MapField.FIELD_53, new Pair(-76, 1));
        classNameIndex.put(MapField.FIELD_3, new Pair(-77, 1));
        classNameIndex.put(MapField.FIELD_16, new Pair(-78, 1));
        classNameIndex.put(MapField.FIELD_6, new Pair(-79, 1));
        classNameIndex.put(MapField.FIELD_10, new Pair(-80, 1));
        classNameIndex.put(MapField.FIELD_42, new Pair(-81, 1));
        // MapField.UNDEFINED sits in the middle of the run at -82.
        classNameIndex.put(MapField.UNDEFINED, new Pair(-82, 1));
        classNameIndex.put(MapField.FIELD_49, new Pair(-83, 1));
        classNameIndex.put(MapField.FIELD_4, new Pair(-84, 1));
        classNameIndex.put(MapField.FIELD_52, new Pair(-85, 1));
        classNameIndex.put(MapField.FIELD_34, new Pair(-86, 1));
        classNameIndex.put(MapField.FIELD_7, new Pair(-87, 1));
        classNameIndex.put(MapField.FIELD_19, new Pair(-88, 1));
        classNameIndex.put(MapField.FIELD_29, new Pair(-89, 1));
        classNameIndex.put(MapField.FIELD_37, new Pair(-90, 1));
        classNameIndex.put(MapField.FIELD_27, new Pair(-91, 1));
        classNameIndex.put(MapField.FIELD_12, new Pair(-92, 1));
        classNameIndex.put(MapField.FIELD_30, new Pair(-93, 1));
        classNameIndex.put(MapField.FIELD_31, new Pair(-94, 1));
        classNameIndex.put(MapField.FIELD_40, new Pair(-95, 1));
        classNameIndex.put(MapField.FIELD_39, new Pair(-96, 1));
        classNameIndex.put(MapField.FIELD_41, new Pair(-97, 1));
        classNameIndex.put(MapField.FIELD_24, new Pair(-98, 1));
        classNameIndex.put(MapField.FIELD_25, new Pair(-99, 1));
        classNameIndex.put(MapField.FIELD_28, new Pair(-100, 1));
        classNameIndex.put(MapField.FIELD_47, new Pair(-101, 1));
        classNameIndex.put(MapField.FIELD_18, new Pair(-102, 1));
        classNameIndex.put(MapField.FIELD_36, new Pair(-103, 1));
        classNameIndex.put(MapField.FIELD_46, new Pair(-104, 1));
        classNameIndex.put(MapField.FIELD_55, new Pair(-105, 1));
        classNameIndex.put(MapField.FIELD_48, new Pair(-106, 1));
        classNameIndex.put(MapField.FIELD_23, new Pair(-107, 1));
        classNameIndex.put(MapField.FIELD_20, new Pair(-108, 1));
        classNameIndex.put(MapField.FIELD_17, new Pair(-109, 1));
        classNameIndex.put(MapField.FIELD_50, new Pair(-110, 1));
        classNameIndex.put(MapField.FIELD_11, new Pair(-111, 1));
        // InstrumentsSearchTypeEnum's three constants take -112 to -114 with 4, the first
        // constants whose second number is above 1.
        classNameIndex.put(InstrumentsSearchTypeEnum.DESCRIPTION, new Pair(-112, 4));
        classNameIndex.put(InstrumentsSearchTypeEnum.NAME, new Pair(-113, 4));
        classNameIndex.put(InstrumentsSearchTypeEnum.NAME_DESCRIPTION, new Pair(-114, 4));
        // PositionActionEnum's two constants take -115 and -116 with 7.
        classNameIndex.put(PositionActionEnum.POSITION_CLOSE, new Pair(-115, 7));
        classNameIndex.put(PositionActionEnum.UNDEFINED, new Pair(-116, 7));
        // Three more ScaleEvent constants take -117 to -119 with 13, a number no class entry uses.
        classNameIndex.put(ScaleEvent.c, new Pair(-117, 13));
        classNameIndex.put(ScaleEvent.b, new Pair(-118, 13));
        classNameIndex.put(ScaleEvent.d, new Pair(-119, 13));
        // NSFX and TRADABLE join VendorEnum at -120 and -121 with 25.
        classNameIndex.put(VendorEnum.NSFX, new Pair(-120, 25));
        classNameIndex.put(VendorEnum.TRADABLE, new Pair(-121, 25));
        // EventSeverity's four constants take -122 to -125 with 26, the same number as the event
        // classes.
        classNameIndex.put(EventSeverity.CRITICAL, new Pair(-122, 26));
        classNameIndex.put(EventSeverity.MAJOR, new Pair(-123, 26));
        classNameIndex.put(EventSeverity.MINOR, new Pair(-124, 26));
        classNameIndex.put(EventSeverity.NORMAL, new Pair(-125, 26));
        // EventType's four order events take -126 to -129; MARGIN_CALL_EVENT, the close-by events
        // and ALERT_EVENT follow later with 64, 67 and 68.
        classNameIndex.put(EventType.CANCELLED_ORDER_EVENT, new Pair(-126, 26));
        classNameIndex.put(EventType.FILLED_ORDER_EVENT, new Pair(-127, 26));
        classNameIndex.put(EventType.PLACED_ORDER_EVENT, new Pair(-128, 26));
        classNameIndex.put(EventType.REJECTED_ORDER_EVENT, new Pair(-129, 26));
        // Eight more OrderStatusEnum constants take -130 to -137 with 27, a number no class entry
        // uses.
        classNameIndex.put(OrderStatusEnum.r, new Pair(-130, 27));
        classNameIndex.put(OrderStatusEnum.q, new Pair(-131, 27));
        classNameIndex.put(OrderStatusEnum.u, new Pair(-132, 27));
        classNameIndex.put(OrderStatusEnum.s, new Pair(-133, 27));
        classNameIndex.put(OrderStatusEnum.o, new Pair(-134, 27));
        classNameIndex.put(OrderStatusEnum.t, new Pair(-135, 27));
        classNameIndex.put(OrderStatusEnum.n, new Pair(-136, 27));
        classNameIndex.put(OrderStatusEnum.p, new Pair(-137, 27));
        // CandleAggregation.MIN_15 joins at -138 with 32, followed by six further ScaleEvent
        // constants at -139 to -144.
        classNameIndex.put(CandleAggregation.MIN_15, new Pair(-138, 32));
        classNameIndex.put(ScaleEvent.h, new Pair(-139, 32));
        classNameIndex.put(ScaleEvent.g, new Pair(-140, 32));
        classNameIndex.put(ScaleEvent.k, new Pair(-141, 32));
        classNameIndex.put(ScaleEvent.e, new Pair(-142, 32));
        classNameIndex.put(ScaleEvent.o, new Pair(-143, 32));
        classNameIndex.put(ScaleEvent.m, new Pair(-144, 32));
        // StopTypeEnum's ASK, BID and DEFAULT take -145 to -147 with 35.
        classNameIndex.put(StopTypeEnum.ASK, new Pair(-145, 35));
        classNameIndex.put(StopTypeEnum.BID, new Pair(-146, 35));
        classNameIndex.put(StopTypeEnum.DEFAULT, new Pair(-147, 35));
        // OrderTargetEnum's four constants take -148 to -151 with 37.
        classNameIndex.put(OrderTargetEnum.ATTACH, new Pair(-148, 37));
        classNameIndex.put(OrderTargetEnum.PROTECT, new Pair(-149, 37));
        classNameIndex.put(OrderTargetEnum.STANDALONE, new Pair(-150, 37));
        classNameIndex.put(OrderTargetEnum.UNDEFINED, new Pair(-151, 37));
        // OrderEditorAction's ISSUE, UNDEFINED and VALIDATE take -152 to -154 with 39.
        classNameIndex.put(OrderEditorAction.ISSUE, new Pair(-152, 39));
        classNameIndex.put(OrderEditorAction.UNDEFINED, new Pair(-153, 39));
        classNameIndex.put(OrderEditorAction.VALIDATE, new Pair(-154, 39));
        // PositionSide's four constants take -155 to -158 with 46.
        classNameIndex.put(PositionSide.ALL, new Pair(-155, 46));
        classNameIndex.put(PositionSide.BUY, new Pair(-156, 46));
        classNameIndex.put(PositionSide.SELL, new Pair(-157, 46));
        classNameIndex.put(PositionSide.UNDEFINED, new Pair(-158, 46));
        // InstrumentTradingStatus's first four constants take -159 to -162 with 48.
        classNameIndex.put(InstrumentTradingStatus.CLOSED, new Pair(-159, 48));
        classNameIndex.put(InstrumentTradingStatus.CLOSE_ONLY, new Pair(-160, 48));
        classNameIndex.put(InstrumentTradingStatus.OPENED, new Pair(-161, 48));
        classNameIndex.put(InstrumentTradingStatus.UNDEFINED, new Pair(-162, 48));
        // HeatMapParametersEnum's twelve constants take -163 to -174 with 49.
        classNameIndex.put(HeatMapParametersEnum.ASK, new Pair(-163, 49));
        classNameIndex.put(HeatMapParametersEnum.ASK_SIZE, new Pair(-164, 49));
        classNameIndex.put(HeatMapParametersEnum.BID, new Pair(-165, 49));
        classNameIndex.put(HeatMapParametersEnum.BID_SIZE, new Pair(-166, 49));
        classNameIndex.put(HeatMapParametersEnum.CHANGE, new Pair(-167, 49));
        classNameIndex.put(HeatMapParametersEnum.CLOSE, new Pair(-168, 49));
        classNameIndex.put(HeatMapParametersEnum.LAST, new Pair(-169, 49));
        classNameIndex.put(HeatMapParametersEnum.LAST_TRADE_SIZE, new Pair(-170, 49));
        classNameIndex.put(HeatMapParametersEnum.OPEN, new Pair(-171, 49));
        classNameIndex.put(HeatMapParametersEnum.PERCENT_SPREAD, new Pair(-172, 49));
        classNameIndex.put(HeatMapParametersEnum.SPREAD, new Pair(-173, 49));
        classNameIndex.put(HeatMapParametersEnum.VOLUME, new Pair(-174, 49));
        // OrderGroupTypeEnum's five constants take -175 to -179 with 53.
        classNameIndex.put(OrderGroupTypeEnum.IF_THEN, new Pair(-175, 53));
        classNameIndex.put(OrderGroupTypeEnum.IF_THEN_OCO, new Pair(-176, 53));
        classNameIndex.put(OrderGroupTypeEnum.OCO, new Pair(-177, 53));
        classNameIndex.put(OrderGroupTypeEnum.SINGLE, new Pair(-178, 53));
        classNameIndex.put(OrderGroupTypeEnum.UNKNOWN, new Pair(-179, 53));
        // OrderEntryType's first eight constants take -180 to -187 with 57.
        classNameIndex.put(OrderEntryType.LIMIT, new Pair(-180, 57));
        classNameIndex.put(OrderEntryType.MARKET, new Pair(-181, 57));
        classNameIndex.put(OrderEntryType.POSITION, new Pair(-182, 57));
        classNameIndex.put(OrderEntryType.STOP, new Pair(-183, 57));
        classNameIndex.put(OrderEntryType.STOP_LOSS, new Pair(-184, 57));
        classNameIndex.put(OrderEntryType.TAKE_PROFIT, new Pair(-185, 57));
        classNameIndex.put(OrderEntryType.TRAIL_STOP, new Pair(-186, 57));
        classNameIndex.put(OrderEntryType.UNDEFINED, new Pair(-187, 57));
        // OrderEntryType.POSITION_CLOSE at -188 carries 59, like the close order classes.
        classNameIndex.put(OrderEntryType.POSITION_CLOSE, new Pair(-188, 59));
        // OrderStatusEnum.STATUS_EXECUTING at -189 is the only entry in either table carrying 60.
        classNameIndex.put(OrderStatusEnum.STATUS_EXECUTING, new Pair(-189, 60));
        // FOK at -190 is the only entry carrying 62; IOC at -191 carries 63.
        classNameIndex.put(OrderExpirationEnum.FOK, new Pair(-190, 62));
        classNameIndex.put(OrderExpirationEnum.IOC, new Pair(-191, 63));
        // UserSettingsEnum's PUSH_TOKEN and UNDEFINED take -192 and -193 with 63; IP_ADRESSES
        // joins at -358 with 75.
        classNameIndex.put(UserSettingsEnum.PUSH_TOKEN, new Pair(-192, 63));
        classNameIndex.put(UserSettingsEnum.UNDEFINED, new Pair(-193, 63));
        // EventType.MARGIN_CALL_EVENT at -194 carries 64, with the six MarginCallEventType
        // constants right after it.
        classNameIndex.put(EventType.MARGIN_CALL_EVENT, new Pair(-194, 64));
        classNameIndex.put(MarginCallEventType.LIQUIDATION_COMPLETE, new Pair(-195, 64));
        classNameIndex.put(MarginCallEventType.LIQUIDATION_IN_PROGRESS, new Pair(-196, 64));
        classNameIndex.put(MarginCallEventType.MARGIN_CALL, new Pair(-197, 64));
        classNameIndex.put(MarginCallEventType.RISK_LEVEL_1, new Pair(-198, 64));
        classNameIndex.put(MarginCallEventType.RISK_LEVEL_2, new Pair(-199, 64));
        classNameIndex.put(MarginCallEventType.UNDEFINED, new Pair(-200, 64));
        // StakeType's three constants take -201 to -203 with 66.
        classNameIndex.put(StakeType.DEFAULT, new Pair(-201, 66));
        classNameIndex.put(StakeType.SPREAD_BET, new Pair(-202, 66));
        classNameIndex.put(StakeType.UNKNOWN, new Pair(-203, 66));
        // SignUpModeEnum's FULL, SHORT and UNKNOWN take -204 to -206; EXTERNAL joins at -365 with
        // 77.
        classNameIndex.put(SignUpModeEnum.FULL, new Pair(-204, 66));
        classNameIndex.put(SignUpModeEnum.SHORT, new Pair(-205, 66));
        classNameIndex.put(SignUpModeEnum.UNKNOWN, new Pair(-206, 66));
        // OrderEntryType.OCO at -207 carries 66, matching OcoOrderTemplate at 202.
        classNameIndex.put(OrderEntryType.OCO, new Pair(-207, 66));
        // InstrumentPropertyEnum's thirteen constants take -208 to -220 with 66.
        classNameIndex.put(InstrumentPropertyEnum.ABSOLUTE_DEVIATION, new Pair(-208, 66));
        classNameIndex.put(InstrumentPropertyEnum.BETA, new Pair(-209, 66));
        classNameIndex.put(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MAXIMUM, new Pair(-210, 66));
        classNameIndex.put(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MINIMUM, new Pair(-211, 66));
        classNameIndex.put(InstrumentPropertyEnum.FREE_FLOAT, new Pair(-212, 66));
        classNameIndex.put(InstrumentPropertyEnum.MARKET_VALUE, new Pair(-213, 66));
        classNameIndex.put(InstrumentPropertyEnum.MARKET_VALUE_DIVIDED_BY_BOOK_VALUE, new Pair(-214, 66));
        classNameIndex.put(InstrumentPropertyEnum.NET_INCOME, new Pair(-215, 66));
        classNameIndex.put(InstrumentPropertyEnum.PE_RATIO, new Pair(-216, 66));
        classNameIndex.put(InstrumentPropertyEnum.STOCK_CAPITAL, new Pair(-217, 66));
        classNameIndex.put(InstrumentPropertyEnum.TOTAL_EQUITY, new Pair(-218, 66));
        classNameIndex.put(InstrumentPropertyEnum.UNDEFINED, new Pair(-219, 66));
        classNameIndex.put(InstrumentPropertyEnum.WEIGHT, new Pair(-220, 66));
        // OrdersGroup's DERIVATIVES, STOCKS and UNDEFINED take -221 to -223; FX joins at -372.
        classNameIndex.put(OrdersGroup.DERIVATIVES, new Pair(-221, 66));
        classNameIndex.put(OrdersGroup.STOCKS, new Pair(-222, 66));
        classNameIndex.put(OrdersGroup.UNDEFINED, new Pair(-223, 66));
        // MarketType's AT_BEST and DEFAULT take -224 and -225.
        classNameIndex.put(MarketType.AT_BEST, new Pair(-224, 66));
        classNameIndex.put(MarketType.DEFAULT, new Pair(-225, 66));
        // Four more OrderExpirationEnum constants take -226 to -229 with 66.
        classNameIndex.put(OrderExpirationEnum.CONDITIONAL, new Pair(-226, 66));
        classNameIndex.put(OrderExpirationEnum.FAK, new Pair(-227, 66));
        classNameIndex.put(OrderExpirationEnum.KEEP_REMAINDER, new Pair(-228, 66));
        classNameIndex.put(OrderExpirationEnum.SESSION, new Pair(-229, 66));
        // PositionsGroupEnum's first three constants take -230 to -232; FX joins at -373.
        classNameIndex.put(PositionsGroupEnum.DERIVATIVES, new Pair(-230, 66));
        classNameIndex.put(PositionsGroupEnum.STOCKS, new Pair(-231, 66));
        classNameIndex.put(PositionsGroupEnum.UNDEFINED, new Pair(-232, 66));
        // CandlePriceEnum's five constants take -233 to -237.
        classNameIndex.put(CandlePriceEnum.ASK, new Pair(-233, 66));
        classNameIndex.put(CandlePriceEnum.BID, new Pair(-234, 66));
        classNameIndex.put(CandlePriceEnum.LAST, new Pair(-235, 66));
        classNameIndex.put(CandlePriceEnum.MARK, new Pair(-236, 66));
        classNameIndex.put(CandlePriceEnum.SETTLEMENT, new Pair(-237, 66));
        // The alert model's constants start here: notification types -238 to -241, statuses -242
        // to -247 and alert types -248 to -250, all with 67.
        classNameIndex.put(AlertNotificationType.EMAIL, new Pair(-238, 67));
        classNameIndex.put(AlertNotificationType.PLATFORM, new Pair(-239, 67));
        classNameIndex.put(AlertNotificationType.PUSH, new Pair(-240, 67));
        classNameIndex.put(AlertNotificationType.SMS, new Pair(-241, 67));
        classNameIndex.put(AlertStatus.ACTIVE, new Pair(-242, 67));
        classNameIndex.put(AlertStatus.CANCELLED, new Pair(-243, 67));
        classNameIndex.put(AlertStatus.ERROR, new Pair(-244, 67));
        classNameIndex.put(AlertStatus.EXPIRED, new Pair(-245, 67));
        classNameIndex.put(AlertStatus.TRIGGERED, new Pair(-246, 67));
        classNameIndex.put(AlertStatus.UNDEFINED, new Pair(-247, 67));
        classNameIndex.put(AlertType.MARKET, new Pair(-248, 67));
        classNameIndex.put(AlertType.PORTFOLIO, new Pair(-249, 67));
        classNameIndex.put(AlertType.UNDEFINED, new Pair(-250, 67));
        // AlertActionEnum's four constants take -251 to -254.
        classNameIndex.put(AlertActionEnum.CANCEL, new Pair(-251, 67));
        classNameIndex.put(AlertActionEnum.CREATE, new Pair(-252, 67));
        classNameIndex.put(AlertActionEnum.MODIFY, new Pair(-253, 67));
        classNameIndex.put(AlertActionEnum.UNDEFINED, new Pair(-254, 67));
        // The arithmetic, boolean and comparison operators take -255 to -266.
        classNameIndex.put(ArithmeticOperator.DIVIDE, new Pair(-255, 67));
        classNameIndex.put(ArithmeticOperator.MINUS, new Pair(-256, 67));
        classNameIndex.put(ArithmeticOperator.MULTIPLY, new Pair(-257, 67));
        classNameIndex.put(ArithmeticOperator.PLUS, new Pair(-258, 67));
        classNameIndex.put(BooleanOperator.AND, new Pair(-259, 67));
        classNameIndex.put(BooleanOperator.OR, new Pair(-260, 67));
        classNameIndex.put(ComparatorOperator.EQ, new Pair(-261, 67));
        classNameIndex.put(ComparatorOperator.LESS, new Pair(-262, 67));
        classNameIndex.put(ComparatorOperator.LESS_EQ, new Pair(-263, 67));
        classNameIndex.put(ComparatorOperator.MORE, new Pair(-264, 67));
        classNameIndex.put(ComparatorOperator.MORE_EQ, new Pair(-265, 67));
        classNameIndex.put(ComparatorOperator.NOT_EQ, new Pair(-266, 67));
        // MarketField's forty constants take -267 to -306 with 67.
        classNameIndex.put(MarketField.CALC_CHANGE, new Pair(-267, 67));
        classNameIndex.put(MarketField.CALC_CHANGE_PERCENT, new Pair(-268, 67));
        classNameIndex.put(MarketField.CALC_CHANGE_SINCE_OPEN, new Pair(-269, 67));
        classNameIndex.put(MarketField.CALC_DAY_RANGE, new Pair(-270, 67));
        classNameIndex.put(MarketField.CALC_GAP, new Pair(-271, 67));
        classNameIndex.put(MarketField.CALC_GAP_PERCENT, new Pair(-272, 67));
        classNameIndex.put(MarketField.CALC_LAST_CHANGE, new Pair(-273, 67));
        classNameIndex.put(MarketField.CALC_LAST_CHANGE_PERCENT, new Pair(-274, 67));
        classNameIndex.put(MarketField.CALC_LOT_SIZE, new Pair(-275, 67));
        classNameIndex.put(MarketField.CALC_MARK, new Pair(-276, 67));
        classNameIndex.put(MarketField.CALC_MARK_CHANGE, new Pair(-277, 67));
        classNameIndex.put(MarketField.CALC_MARK_CHANGE_PERCENT, new Pair(-278, 67));
        classNameIndex.put(MarketField.CALC_MID, new Pair(-279, 67));
        classNameIndex.put(MarketField.CALC_MID_CHANGE, new Pair(-280, 67));
        classNameIndex.put(MarketField.CALC_MID_CHANGE_PERCENT, new Pair(-281, 67));
        classNameIndex.put(MarketField.CALC_SPREAD, new Pair(-282, 67));
        classNameIndex.put(MarketField.CALC_SPREAD_PERCENT, new Pair(-283, 67));
        classNameIndex.put(MarketField.GREEKS_DELTA, new Pair(-284, 67));
        classNameIndex.put(MarketField.GREEKS_GAMMA, new Pair(-285, 67));
        classNameIndex.put(MarketField.GREEKS_RHO, new Pair(-286, 67));
        classNameIndex.put(MarketField.GREEKS_THETA, new Pair(-287, 67));
        classNameIndex.put(MarketField.GREEKS_VEGA, new Pair(-288, 67));
        classNameIndex.put(MarketField.GREEKS_VOLATILITY, new Pair(-289, 67));
        classNameIndex.put(MarketField.PROFILE_DESCRIPTION, new Pair(-290, 67));
        classNameIndex.put(MarketField.QUOTE_ASK_PRICE, new Pair(-291, 67));
        classNameIndex.put(MarketField.QUOTE_ASK_SIZE, new Pair(-292, 67));
        classNameIndex.put(MarketField.QUOTE_BID_PRICE, new Pair(-293, 67));
        classNameIndex.put(MarketField.QUOTE_BID_SIZE, new Pair(-294, 67));
        classNameIndex.put(MarketField.SUMMARY_DAY_CLOSE_PRICE, new Pair(-295, 67));
        classNameIndex.put(MarketField.SUMMARY_DAY_HIGH_PRICE, new Pair(-296, 67));
        classNameIndex.put(MarketField.SUMMARY_DAY_LOW_PRICE, new Pair(-297, 67));
        classNameIndex.put(MarketField.SUMMARY_DAY_OPEN_PRICE, new Pair(-298, 67));
        classNameIndex.put(MarketField.SUMMARY_OPEN_INTEREST, new Pair(-299, 67));
        classNameIndex.put(MarketField.SUMMARY_PREV_DAY_CLOSE_PRICE, new Pair(-300, 67));
        classNameIndex.put(MarketField.TRADE_DAY_VOLUME, new Pair(-301, 67));
        classNameIndex.put(MarketField.TRADE_PRICE, new Pair(-302, 67));
        classNameIndex.put(MarketField.UNDERLYING_BACK_VOLATILITY, new Pair(-303, 67));
        classNameIndex.put(MarketField.UNDERLYING_FRONT_VOLATILITY, new Pair(-304, 67));
        classNameIndex.put(MarketField.UNDERLYING_PUT_CALL_RATIO, new Pair(-305, 67));
        classNameIndex.put(MarketField.UNDERLYING_VOLATILITY, new Pair(-306, 67));
        // OperandTypeEnum's eight constants take -307 to -314.
        classNameIndex.put(OperandTypeEnum.GREEKS, new Pair(-307, 67));
        classNameIndex.put(OperandTypeEnum.PROFILE, new Pair(-308, 67));
        classNameIndex.put(OperandTypeEnum.QUOTE, new Pair(-309, 67));
        classNameIndex.put(OperandTypeEnum.SUMMARY, new Pair(-310, 67));
        classNameIndex.put(OperandTypeEnum.TRADE, new Pair(-311, 67));
        classNameIndex.put(OperandTypeEnum.UNDERLYING, new Pair(-312, 67));
        classNameIndex.put(OperandTypeEnum.VALUE, new Pair(-313, 67));
        classNameIndex.put(OperandTypeEnum.VALUE_PERCENT, new Pair(-314, 67));
        // OrderEditorAction.CHANGE_VALIDATION_PARAMS at -315 carries 67, well after the type's
        // other constants at 39.
        classNameIndex.put(OrderEditorAction.CHANGE_VALIDATION_PARAMS, new Pair(-315, 67));
        // The four close-by order events take -316 to -319 with 67.
        classNameIndex.put(EventType.CANCELLED_CLOSE_BY_ORDER_EVENT, new Pair(-316, 67));
        classNameIndex.put(EventType.FILLED_CLOSE_BY_ORDER_EVENT, new Pair(-317, 67));
        classNameIndex.put(EventType.PLACED_CLOSE_BY_ORDER_EVENT, new Pair(-318, 67));
        classNameIndex.put(EventType.REJECTED_CLOSE_BY_ORDER_EVENT, new Pair(-319, 67));
        // EventType.ALERT_EVENT at -320 carries 68, alongside the three AlertEventTypeEnum
        // constants.
        classNameIndex.put(EventType.ALERT_EVENT, new Pair(-320, 68));
        classNameIndex.put(AlertEventTypeEnum.ALERT_REJECTED, new Pair(-321, 68));
        classNameIndex.put(AlertEventTypeEnum.ALERT_TRIGGERED, new Pair(-322, 68));
        classNameIndex.put(AlertEventTypeEnum.UNDEFINED, new Pair(-323, 68));
        // ProductStatusEnum's three constants take -324 to -326 with 68.
        classNameIndex.put(ProductStatusEnum.AVAILABLE, new Pair(-324, 68));
        classNameIndex.put(ProductStatusEnum.PURCHASED, new Pair(-325, 68));
        classNameIndex.put(ProductStatusEnum.UNAVAILABLE, new Pair(-326, 68));
        // AccountMetricType's three lower-case constants take -327 to -329 with 69.
        classNameIndex.put(AccountMetricType.colored, new Pair(-327, 69));
        classNameIndex.put(AccountMetricType.signLessColored, new Pair(-328, 69));
        classNameIndex.put(AccountMetricType.value, new Pair(-329, 69));
        // PlatformType's DEMO, LIVE and UNKNOWN take -330 to -332 with 73.
        classNameIndex.put(PlatformType.DEMO, new Pair(-330, 73));
        classNameIndex.put(PlatformType.LIVE, new Pair(-331, 73));
        classNameIndex.put(PlatformType.UNKNOWN, new Pair(-332, 73));
        // ShortSellType's first five constants take -333 to -337 with 73; CLOSURE joins at -415
        // with 115.
        classNameIndex.put(ShortSellType.DAILY_SHORT_SALE, new Pair(-333, 73));
        classNameIndex.put(ShortSellType.NORMAL, new Pair(-334, 73));
        classNameIndex.put(ShortSellType.SHORT_SALE, new Pair(-335, 73));
        classNameIndex.put(ShortSellType.TRANSFER, new Pair(-336, 73));
        classNameIndex.put(ShortSellType.UNDEFINED, new Pair(-337, 73));
        // EquityGroup's seven constants take -338 to -344 with 74.
        classNameIndex.put(EquityGroup.GROUP_A, new Pair(-338, 74));
        classNameIndex.put(EquityGroup.GROUP_B, new Pair(-339, 74));
        classNameIndex.put(EquityGroup.GROUP_C, new Pair(-340, 74));
        classNameIndex.put(EquityGroup.GROUP_D, new Pair(-341, 74));
        classNameIndex.put(EquityGroup.GROUP_E, new Pair(-342, 74));
        classNameIndex.put(EquityGroup.GROUP_F, new Pair(-343, 74));
        classNameIndex.put(EquityGroup.UNDEFINED, new Pair(-344, 74));
        // OrderEntryType.CHAIN at -345 carries 74, matching ChainOrderTemplate at 275.
        classNameIndex.put(OrderEntryType.CHAIN, new Pair(-345, 74));
        // OptionSideEnum and ChainOrderType constants take -346 to -350.
        classNameIndex.put(OptionSideEnum.CALL, new Pair(-346, 74));
        classNameIndex.put(OptionSideEnum.PUT, new Pair(-347, 74));
        classNameIndex.put(OptionSideEnum.UNDEFINED, new Pair(-348, 74));
        classNameIndex.put(ChainOrderType.GKY, new Pair(-349, 74));
        classNameIndex.put(ChainOrderType.NORMAL, new Pair(-350, 74));
        // InstrumentsFilterEnum's first seven constants take -351 to -357 with 74; CRYPTO, ETF,
        // CFD, CURRENCY, PRODUCT and MUTUAL_FUND join later with 84, 88, 116 and 125.
        classNameIndex.put(InstrumentsFilterEnum.FOREX, new Pair(-351, 74));
        classNameIndex.put(InstrumentsFilterEnum.FUTURES, new Pair(-352, 74));
        classNameIndex.put(InstrumentsFilterEnum.INDEX, new Pair(-353, 74));
        classNameIndex.put(InstrumentsFilterEnum.OPTION, new Pair(-354, 74));
        classNameIndex.put(InstrumentsFilterEnum.STOCK, new Pair(-355, 74));
        classNameIndex.put(InstrumentsFilterEnum.UNDEFINED, new Pair(-356, 74));
        classNameIndex.put(InstrumentsFilterEnum.WARRANT, new Pair(-357, 74));
        // UserSettingsEnum.IP_ADRESSES at -358 carries 75, the same as IpInfo.
        classNameIndex.put(UserSettingsEnum.IP_ADRESSES, new Pair(-358, 75));
        // UpdateWatchlistTypeEnum's six constants take -359 to -364 with 76.
        classNameIndex.put(UpdateWatchlistTypeEnum.CREATE, new Pair(-359, 76));
        classNameIndex.put(UpdateWatchlistTypeEnum.DUPLICATE, new Pair(-360, 76));
        classNameIndex.put(UpdateWatchlistTypeEnum.REMOVE, new Pair(-361, 76));
        classNameIndex.put(UpdateWatchlistTypeEnum.UNDEFINED, new Pair(-362, 76));
        classNameIndex.put(UpdateWatchlistTypeEnum.UPDATE_CONTENTS, new Pair(-363, 76));
        classNameIndex.put(UpdateWatchlistTypeEnum.UPDATE_METADATA, new Pair(-364, 76));
        // SignUpModeEnum.EXTERNAL at -365 carries 77.
        classNameIndex.put(SignUpModeEnum.EXTERNAL, new Pair(-365, 77));
        // NewsRequestType and NewsSide constants take -366 to -371 with 77.
        classNameIndex.put(NewsRequestType.PER_CATEGORY, new Pair(-366, 77));
        classNameIndex.put(NewsRequestType.PER_INSTRUMENT, new Pair(-367, 77));
        classNameIndex.put(NewsRequestType.UNDEFINED, new Pair(-368, 77));
        classNameIndex.put(NewsSide.BOTH, new Pair(-369, 77));
        classNameIndex.put(NewsSide.BUY, new Pair(-370, 77));
        classNameIndex.put(NewsSide.SELL, new Pair(-371, 77));
        // OrdersGroup.FX and PositionsGroupEnum.FX at -372 and -373 share 77 but are separate
        // keys, each with its own id.
        classNameIndex.put(OrdersGroup.FX, new Pair(-372, 77));
        classNameIndex.put(PositionsGroupEnum.FX, new Pair(-373, 77));
        // PushSettingsRequestTypeEnum's FETCH, UNDEFINED and UPDATE take -374 to -376.
        classNameIndex.put(PushSettingsRequestTypeEnum.FETCH, new Pair(-374, 77));
        classNameIndex.put(PushSettingsRequestTypeEnum.UNDEFINED, new Pair(-375, 77));
        classNameIndex.put(PushSettingsRequestTypeEnum.UPDATE, new Pair(-376, 77));
        // Three TimeAndSalesAggregationType constants take -377 to -379 with 77; three more follow
        // at -388 to -390 with 78.
        classNameIndex.put(TimeAndSalesAggregationType.COUNTERPARTY_NET_BUYERS, new Pair(-377, 77));
        classNameIndex.put(TimeAndSalesAggregationType.COUNTERPARTY_TOTAL, new Pair(-378, 77));
        classNameIndex.put(TimeAndSalesAggregationType.PRICE, new Pair(-379, 77));
        // RestorePasswordType's BYACCOUNTID, BYPHONE and UNDEFINED take -380 to -382; BYCITIZENID
        // joins at -410 with 108.
        classNameIndex.put(RestorePasswordType.BYACCOUNTID, new Pair(-380, 77));
        classNameIndex.put(RestorePasswordType.BYPHONE, new Pair(-381, 77));
        classNameIndex.put(RestorePasswordType.UNDEFINED, new Pair(-382, 77));
        // SearchTypeEnum's five constants take -383 to -387 with 78.
        classNameIndex.put(SearchTypeEnum.BANKS, new Pair(-383, 78));
        classNameIndex.put(SearchTypeEnum.BANK_BRANCHES, new Pair(-384, 78));
        classNameIndex.put(SearchTypeEnum.CITIES, new Pair(-385, 78));
        classNameIndex.put(SearchTypeEnum.COUNTRIES, new Pair(-386, 78));
        classNameIndex.put(SearchTypeEnum.UNDEFINED, new Pair(-387, 78));
        classNameIndex.put(TimeAndSalesAggregationType.COUNTERPARTY_NET_SELLERS, new Pair(-388, 78));
        classNameIndex.put(TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_BUYERS, new Pair(-389, 78));
        classNameIndex.put(TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_SELLERS, new Pair(-390, 78));
        // MoneyTransfersSide's three constants take -391 to -393 with 79.
        classNameIndex.put(MoneyTransfersSide.CREDIT, new Pair(-391, 79));
        classNameIndex.put(MoneyTransfersSide.DEBIT, new Pair(-392, 79));
        classNameIndex.put(MoneyTransfersSide.UNDEFINED, new Pair(-393, 79));
        // TransferStatusEnum's first five constants take -394 to -398; PENDING joins at -414 with
        // 112.
        classNameIndex.put(TransferStatusEnum.APPROVED, new Pair(-394, 79));
        classNameIndex.put(TransferStatusEnum.DELETED, new Pair(-395, 79));
        classNameIndex.put(TransferStatusEnum.DEMAND, new Pair(-396, 79));
        classNameIndex.put(TransferStatusEnum.PRE_DEMAND, new Pair(-397, 79));
        classNameIndex.put(TransferStatusEnum.UNDEFINED, new Pair(-398, 79));
        // CustodyType's three constants take -399 to -401 with 83.
        classNameIndex.put(CustodyType.BROKER, new Pair(-399, 83));
        classNameIndex.put(CustodyType.INSTRUMENT, new Pair(-400, 83));
        classNameIndex.put(CustodyType.UNDEFINED, new Pair(-401, 83));
        // InstrumentsFilterEnum.CRYPTO at -402 is the only constant with 84.
        classNameIndex.put(InstrumentsFilterEnum.CRYPTO, new Pair(-402, 84));
        // AgreementAction's three constants take -403 to -405 with 87.
        classNameIndex.put(AgreementAction.APPROVE, new Pair(-403, 87));
        classNameIndex.put(AgreementAction.UNAPPROVE, new Pair(-404, 87));
        classNameIndex.put(AgreementAction.UNDEFINED, new Pair(-405, 87));
        // InstrumentsFilterEnum.ETF at -406 is the only entry in either table carrying 88.
        classNameIndex.put(InstrumentsFilterEnum.ETF, new Pair(-406, 88));
        // InvestmentTargetActionEnum's SUBMIT and UNDEFINED take -407 and -408 with 92.
        classNameIndex.put(InvestmentTargetActionEnum.SUBMIT, new Pair(-407, 92));
        classNameIndex.put(InvestmentTargetActionEnum.UNDEFINED, new Pair(-408, 92));
        // PlatformEnum.HUAWEI at -409 carries 99.
        classNameIndex.put(PlatformEnum.HUAWEI, new Pair(-409, 99));
        // RestorePasswordType.BYCITIZENID at -410 is the only entry in either table carrying 108.
        classNameIndex.put(RestorePasswordType.BYCITIZENID, new Pair(-410, 108));
        // WatchlistType's two constants take -411 and -412 with 110.
        classNameIndex.put(WatchlistType.INSERT_INSTRUMENTS, new Pair(-411, 110));
        classNameIndex.put(WatchlistType.UNDEFINED, new Pair(-412, 110));
        // InstrumentTradingStatus.CLOSED_EXTERNAL_TRADING at -413 is the only entry carrying 111.
        classNameIndex.put(InstrumentTradingStatus.CLOSED_EXTERNAL_TRADING, new Pair(-413, 111));
        // TransferStatusEnum.PENDING at -414 carries 112.
        classNameIndex.put(TransferStatusEnum.PENDING, new Pair(-414, 112));
        // ShortSellType.CLOSURE at -415 is the only entry carrying 115.
        classNameIndex.put(ShortSellType.CLOSURE, new Pair(-415, 115));
        // CFD, CURRENCY and PRODUCT join InstrumentsFilterEnum at -416 to -418 with 116.
        classNameIndex.put(InstrumentsFilterEnum.CFD, new Pair(-416, 116));
        classNameIndex.put(InstrumentsFilterEnum.CURRENCY, new Pair(-417, 116));
        classNameIndex.put(InstrumentsFilterEnum.PRODUCT, new Pair(-418, 116));
        // HOUR_12 and LIVE join CandleAggregation at -419 and -420 with 119, the only entries with
        // that number.
        classNameIndex.put(CandleAggregation.HOUR_12, new Pair(-419, 119));
        classNameIndex.put(CandleAggregation.LIVE, new Pair(-420, 119));
        // IPOBidTypeEnum's five constants take -421 to -425 with 124.
        classNameIndex.put(IPOBidTypeEnum.MULTIPLE_PRICE, new Pair(-421, 124));
        classNameIndex.put(IPOBidTypeEnum.UNDEFINED, new Pair(-422, 124));
        classNameIndex.put(IPOBidTypeEnum.WITH_AMOUNT, new Pair(-423, 124));
        classNameIndex.put(IPOBidTypeEnum.WITH_FIXED_PRICE, new Pair(-424, 124));
        classNameIndex.put(IPOBidTypeEnum.WITH_LOT, new Pair(-425, 124));
        // IssueOrderRequestType's three constants take -426 to -428.
        classNameIndex.put(IssueOrderRequestType.ISSUE, new Pair(-426, 124));
        classNameIndex.put(IssueOrderRequestType.UNDEFINED, new Pair(-427, 124));
        classNameIndex.put(IssueOrderRequestType.VALIDATE, new Pair(-428, 124));
        // PaymentType's nine constants take -429 to -437 with 124.
        classNameIndex.put(PaymentType.CASH, new Pair(-429, 124));
        classNameIndex.put(PaymentType.CREDIT, new Pair(-430, 124));
        classNameIndex.put(PaymentType.DEPOSIT, new Pair(-431, 124));
        classNameIndex.put(PaymentType.EQUITY, new Pair(-432, 124));
        classNameIndex.put(PaymentType.FIXED_INCOME_SECURITY, new Pair(-433, 124));
        classNameIndex.put(PaymentType.FX, new Pair(-434, 124));
        classNameIndex.put(PaymentType.FX_DEPOSIT, new Pair(-435, 124));
        classNameIndex.put(PaymentType.INVESTMENT_FUND, new Pair(-436, 124));
        classNameIndex.put(PaymentType.UNDEFINED, new Pair(-437, 124));
        // InstrumentsFilterEnum.MUTUAL_FUND at -438 carries 125.
        classNameIndex.put(InstrumentsFilterEnum.MUTUAL_FUND, new Pair(-438, 125));
        // OrderEntryType.MUTUAL_FUNDS_MARKET at -439 carries 126, matching
        // MutualFundsOrderTemplate at 505.
        classNameIndex.put(OrderEntryType.MUTUAL_FUNDS_MARKET, new Pair(-439, 126));
        // OrderSideEnum's three constants take -440 to -442.
        classNameIndex.put(OrderSideEnum.BUY, new Pair(-440, 126));
        classNameIndex.put(OrderSideEnum.SELL, new Pair(-441, 126));
        classNameIndex.put(OrderSideEnum.UNDEFINED, new Pair(-442, 126));
        // ContactSupportChannelEnum's three constants take -443 to -445.
        classNameIndex.put(ContactSupportChannelEnum.EMAIL, new Pair(-443, 126));
        classNameIndex.put(ContactSupportChannelEnum.PHONE, new Pair(-444, 126));
        classNameIndex.put(ContactSupportChannelEnum.UNDEFINED, new Pair(-445, 126));
        // ContactSupportSubjectEnum's six constants take -446 to -451, the last negative ids.
        classNameIndex.put(ContactSupportSubjectEnum.COMPLAINT, new Pair(-446, 126));
        classNameIndex.put(ContactSupportSubjectEnum.IPO, new Pair(-447, 126));
        classNameIndex.put(ContactSupportSubjectEnum.PERSONAL_DATA, new Pair(-448, 126));
        classNameIndex.put(ContactSupportSubjectEnum.QUESTION, new Pair(-449, 126));
        classNameIndex.put(ContactSupportSubjectEnum.SUGGESTION, new Pair(-450, 126));
        // The final put uses -451, and create() has no case below -451, so a new constant needs
        // both a put here with the next id and a matching case there.
        classNameIndex.put(ContactSupportSubjectEnum.UNDEFINED, new Pair(-451, 126));
    }

    /**
     * Stores the version without checking it; a value above currentVersion() is accepted here but
     * makes every later codeOf and create call throw.
     */
    public ProtocolCodes(int code) {
        this.protocolVersion = code;
    }

    /**
     * Returns the version given to the constructor, unchanged.
     */
    public int getCode() {
        return protocolVersion;
    }

    /**
     * Resolves a class by its binary name for the blocks of the static initializer.
     */
    static Class loadClass(String className) {
        try {
            // The one-argument Class.forName initializes the class and uses the caller's class
            // loader, so a name that loader cannot find fails here.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error, so the static initializer
            // needs no try block; the message, which names the missing class, is kept, but the
            // original exception is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Values of these types may have their own code, looked up per instance before the per-class code.
    public int codeOf(Diffable message) throws IllegalArgumentException {
        // Checked first on every call; protocolVersion is fixed at construction, so a codec built
        // with a version above 133 fails here on every message.
        if (protocolVersion > currentVersion())
            throw new IllegalArgumentException("Version " + protocolVersion + " is not supported");

        // Seven groups of instanceof tests decide whether classNameIndex is consulted at all. Each
        // type with entries in that table is named in at least one group; a type left out of all
        // groups would always be looked up by its class instead.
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

        // instanceof also matches subclasses, so a subclass of MapField enters the constant lookup
        // too; whether it then finds a pair depends on equals and hashCode of the stored
        // constants.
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

        // The split into seven variables has no effect on the result; only their disjunction below
        // is used, and each variable is evaluated in full before that test.
        boolean oid = message instanceof InstrumentTradingStatus
        || message instanceof InstrumentPropertyEnum
        || message instanceof SignUpModeEnum
        || message instanceof EventSeverity
        || message instanceof UserSettingsEnum
        || message instanceof HeatMapParametersEnum
        || message instanceof StakeType
        || message instanceof CustodyType
        || message instanceof OptionSideEnum
        || message instanceof MarketType;

        // The type names here and the puts in the static block are kept in step by hand: adding a
        // constant-owning type to the table without naming it here leaves its constants encoded
        // through the class entry.
        boolean dataReq = message instanceof OrderEditorAction
        || message instanceof PositionsGroupEnum
        || message instanceof CandlePriceEnum
        || message instanceof AlertNotificationType
        || message instanceof AlertStatus
        || message instanceof AlertType
        || message instanceof AlertActionEnum
        || message instanceof BooleanOperator
        || message instanceof ArithmeticOperator
        || message instanceof ComparatorOperator;

        // instanceof is false for null, so a null message passes none of these groups and fails
        // later at message.getClass().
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
        || message instanceof UpdateWatchlistTypeEnum
        || message instanceof NewsSide
        || message instanceof ChainOrderType
        || message instanceof PushSettingsRequestTypeEnum
        || message instanceof TimeAndSalesAggregationType
        || message instanceof RestorePasswordType
        || message instanceof NewsRequestType
        || message instanceof TransferStatusEnum
        || message instanceof SearchTypeEnum;

        // A type may appear in more than one group without changing the result, since any one true
        // group is enough.
        boolean other = message instanceof AgreementAction
        || message instanceof OrderEditorAction
        || message instanceof InvestmentTargetActionEnum
        || message instanceof WatchlistType
        || message instanceof IssueOrderRequestType
        || message instanceof PaymentType
        || message instanceof MoneyTransfersSide
        || message instanceof OrderStatusEnum
        || message instanceof ContactSupportChannelEnum
        || message instanceof ContactSupportSubjectEnum;

        // Only values of the grouped types get the constant lookup; every other message goes
        // straight to the class table.
        if (nakedInstList || personInstList || oid || dataReq || dataResp || treenews || other) {
            // Hashtable.get uses message.hashCode() and equals, so an object that equals a stored
            // constant finds that constant's pair, while any other instance of the same type gets
            // null and falls through.
            Pair pair = (Pair) classNameIndex.get(message);
            if (pair != null) {
                // Worked example: with protocolVersion 30 and a pair whose index is 26, 26 is
                // positive and 30 >= 26, so count is returned; with index 67 the test fails and
                // the class table is tried next. A zero or negative index always fails.
                if (pair.index > 0 && protocolVersion >= pair.index) {
                    // Returning here means a constant's own entry takes precedence over the entry
                    // of its class.
                    return pair.count;
                }
            }
        }
        // Exact-class lookup: a message whose runtime class was never registered, including a
        // subclass of a registered class, gets null here. A null message throws
        // NullPointerException at getClass() before the lookup.
        Pair pair = (Pair) classCache.get(message.getClass());
        if (pair != null) {
            // Same version test as for constants, so a class whose entry's index exceeds this
            // codec's version is rejected rather than encoded.
            if (pair.index > 0 && protocolVersion >= pair.index) {
                return pair.count;
            }
        }

        // Reached when neither table yields a passing pair, either because the class is unknown or
        // because its entry's index is above protocolVersion.
        throw new IllegalArgumentException("Unsupported class: " + message.getClass().getName()
                + " , in protocol version: " + protocolVersion);
    }

    /**
     * The highest version this code accepts; codeOf and create both reject instances built with a
     * larger number.
     */
    public static int currentVersion() {
        // No entry in either table carries a second number above 131.
        return 133;
    }

    /**
     * Apart from the version ceiling, create consults neither classCache nor classNameIndex, so it
     * accepts an id even when the matching table entry's second number is above protocolVersion.
     */
    public Diffable create(int id) throws IllegalArgumentException {
        // The same ceiling check as in codeOf; StringBuffer is used only to build the message
        // text.
        if (this.protocolVersion > currentVersion()) {
            throw new IllegalArgumentException(new StringBuffer().append("Version ").append(this.protocolVersion)
                    .append(" is not supported").toString());
        }
        // Negative ids resolve to shared constants, positive ids create new instances; abstract types are rejected.
        switch (id) {
            // Cases run from -451 up to -1, the reverse of the put order in the static block; each
            // returns the very object stored as a key in classNameIndex.
            case -451:
                return ContactSupportSubjectEnum.UNDEFINED;
            case -450:
                return ContactSupportSubjectEnum.SUGGESTION;
            case -449:
                return ContactSupportSubjectEnum.QUESTION;
            case -448:
                return ContactSupportSubjectEnum.PERSONAL_DATA;
            case -447:
                return ContactSupportSubjectEnum.IPO;
            case -446:
                return ContactSupportSubjectEnum.COMPLAINT;
            case -445:
                return ContactSupportChannelEnum.UNDEFINED;
            case -444:
                return ContactSupportChannelEnum.PHONE;
            case -443:
                return ContactSupportChannelEnum.EMAIL;
            // The three OrderSideEnum ids, -442 to -440, are the counterpart of the puts with the
            // same first numbers.
            case -442:
                return OrderSideEnum.UNDEFINED;
            case -441:
                return OrderSideEnum.SELL;
            case -440:
                return OrderSideEnum.BUY;
            // -439 returns OrderEntryType.MUTUAL_FUNDS_MARKET and -438
            // InstrumentsFilterEnum.MUTUAL_FUND, two constants of different types on neighbouring
            // ids.
            case -439:
                return OrderEntryType.MUTUAL_FUNDS_MARKET;
            case -438:
                return InstrumentsFilterEnum.MUTUAL_FUND;
            // The nine PaymentType ids, -437 to -429, appear in reverse alphabetical order because
            // the cases are sorted by id and the puts were alphabetical.
            case -437:
                return PaymentType.UNDEFINED;
            case -436:
                return PaymentType.INVESTMENT_FUND;
            case -435:
                return PaymentType.FX_DEPOSIT;
            case -434:
                return PaymentType.FX;
            case -433:
                return PaymentType.FIXED_INCOME_SECURITY;
            case -432:
                return PaymentType.EQUITY;
            case -431:
                return PaymentType.DEPOSIT;
            case -430:
                return PaymentType.CREDIT;
            case -429:
                return PaymentType.CASH;
            // IssueOrderRequestType's three ids, -428 to -426, are followed by the five
            // IPOBidTypeEnum ids.
            case -428:
                return IssueOrderRequestType.VALIDATE;
            case -427:
                return IssueOrderRequestType.UNDEFINED;
            case -426:
                return IssueOrderRequestType.ISSUE;
            case -425:
                return IPOBidTypeEnum.WITH_LOT;
            case -424:
                return IPOBidTypeEnum.WITH_FIXED_PRICE;
            case -423:
                return IPOBidTypeEnum.WITH_AMOUNT;
            case -422:
                return IPOBidTypeEnum.UNDEFINED;
            case -421:
                return IPOBidTypeEnum.MULTIPLE_PRICE;
            // -420 and -419 return CandleAggregation's LIVE and HOUR_12, far from the type's other
            // ids at -1 to -11 and -138.
            case -420:
                return CandleAggregation.LIVE;
            case -419:
                return CandleAggregation.HOUR_12;
            case -418:
                return InstrumentsFilterEnum.PRODUCT;
            case -417:
                return InstrumentsFilterEnum.CURRENCY;
            case -416:
                return InstrumentsFilterEnum.CFD;
            case -415:
                return ShortSellType.CLOSURE;
            case -414:
                return TransferStatusEnum.PENDING;
            case -413:
                return InstrumentTradingStatus.CLOSED_EXTERNAL_TRADING;
            case -412:
                return WatchlistType.UNDEFINED;
            case -411:
                return WatchlistType.INSERT_INSTRUMENTS;
            // -410 returns RestorePasswordType.BYCITIZENID, separated from its siblings at -380 to
            // -382.
            case -410:
                return RestorePasswordType.BYCITIZENID;
            case -409:
                return PlatformEnum.HUAWEI;
            case -408:
                return InvestmentTargetActionEnum.UNDEFINED;
            case -407:
                return InvestmentTargetActionEnum.SUBMIT;
            case -406:
                return InstrumentsFilterEnum.ETF;
            case -405:
                return AgreementAction.UNDEFINED;
            case -404:
                return AgreementAction.UNAPPROVE;
            case -403:
                return AgreementAction.APPROVE;
            // -402 returns InstrumentsFilterEnum.CRYPTO; the filter type's constants are spread
            // over seven separate id ranges.
            case -402:
                return InstrumentsFilterEnum.CRYPTO;
            case -401:
                return CustodyType.UNDEFINED;
            case -400:
                return CustodyType.INSTRUMENT;
            case -399:
                return CustodyType.BROKER;
            // TransferStatusEnum's first five ids, -398 to -394; its PENDING constant is returned
            // for -414.
            case -398:
                return TransferStatusEnum.UNDEFINED;
            case -397:
                return TransferStatusEnum.PRE_DEMAND;
            case -396:
                return TransferStatusEnum.DEMAND;
            case -395:
                return TransferStatusEnum.DELETED;
            case -394:
                return TransferStatusEnum.APPROVED;
            case -393:
                return MoneyTransfersSide.UNDEFINED;
            case -392:
                return MoneyTransfersSide.DEBIT;
            case -391:
                return MoneyTransfersSide.CREDIT;
            // The last three TimeAndSalesAggregationType ids, -390 to -388; the first three sit at
            // -379 to -377.
            case -390:
                return TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_SELLERS;
            case -389:
                return TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_BUYERS;
            case -388:
                return TimeAndSalesAggregationType.COUNTERPARTY_NET_SELLERS;
            case -387:
                return SearchTypeEnum.UNDEFINED;
            case -386:
                return SearchTypeEnum.COUNTRIES;
            case -385:
                return SearchTypeEnum.CITIES;
            case -384:
                return SearchTypeEnum.BANK_BRANCHES;
            case -383:
                return SearchTypeEnum.BANKS;
            case -382:
                return RestorePasswordType.UNDEFINED;
            case -381:
                return RestorePasswordType.BYPHONE;
            case -380:
                return RestorePasswordType.BYACCOUNTID;
            case -379:
                return TimeAndSalesAggregationType.PRICE;
            case -378:
                return TimeAndSalesAggregationType.COUNTERPARTY_TOTAL;
            case -377:
                return TimeAndSalesAggregationType.COUNTERPARTY_NET_BUYERS;
            case -376:
                return PushSettingsRequestTypeEnum.UPDATE;
            case -375:
                return PushSettingsRequestTypeEnum.UNDEFINED;
            case -374:
                return PushSettingsRequestTypeEnum.FETCH;
            // Adjacent ids, different types: -373 returns PositionsGroupEnum.FX and -372
            // OrdersGroup.FX, so the id alone decides the type.
            case -373:
                return PositionsGroupEnum.FX;
            case -372:
                return OrdersGroup.FX;
            case -371:
                return NewsSide.SELL;
            case -370:
                return NewsSide.BUY;
            case -369:
                return NewsSide.BOTH;
            case -368:
                return NewsRequestType.UNDEFINED;
            case -367:
                return NewsRequestType.PER_INSTRUMENT;
            case -366:
                return NewsRequestType.PER_CATEGORY;
            case -365:
                return SignUpModeEnum.EXTERNAL;
            case -364:
                return UpdateWatchlistTypeEnum.UPDATE_METADATA;
            case -363:
                return UpdateWatchlistTypeEnum.UPDATE_CONTENTS;
            case -362:
                return UpdateWatchlistTypeEnum.UNDEFINED;
            case -361:
                return UpdateWatchlistTypeEnum.REMOVE;
            case -360:
                return UpdateWatchlistTypeEnum.DUPLICATE;
            case -359:
                return UpdateWatchlistTypeEnum.CREATE;
            // -358 returns UserSettingsEnum.IP_ADRESSES, apart from the type's other ids at -193
            // and -192.
            case -358:
                return UserSettingsEnum.IP_ADRESSES;
            // InstrumentsFilterEnum's first seven ids, -357 to -351.
            case -357:
                return InstrumentsFilterEnum.WARRANT;
            case -356:
                return InstrumentsFilterEnum.UNDEFINED;
            case -355:
                return InstrumentsFilterEnum.STOCK;
            case -354:
                return InstrumentsFilterEnum.OPTION;
            case -353:
                return InstrumentsFilterEnum.INDEX;
            case -352:
                return InstrumentsFilterEnum.FUTURES;
            case -351:
                return InstrumentsFilterEnum.FOREX;
            case -350:
                return ChainOrderType.NORMAL;
            case -349:
                return ChainOrderType.GKY;
            case -348:
                return OptionSideEnum.UNDEFINED;
            case -347:
                return OptionSideEnum.PUT;
            case -346:
                return OptionSideEnum.CALL;
            // -345 returns OrderEntryType.CHAIN, the chain order entry among the equity, option
            // and chain constants around it.
            case -345:
                return OrderEntryType.CHAIN;
            case -344:
                return EquityGroup.UNDEFINED;
            case -343:
                return EquityGroup.GROUP_F;
            case -342:
                return EquityGroup.GROUP_E;
            case -341:
                return EquityGroup.GROUP_D;
            case -340:
                return EquityGroup.GROUP_C;
            case -339:
                return EquityGroup.GROUP_B;
            case -338:
                return EquityGroup.GROUP_A;
            case -337:
                return ShortSellType.UNDEFINED;
            case -336:
                return ShortSellType.TRANSFER;
            case -335:
                return ShortSellType.SHORT_SALE;
            case -334:
                return ShortSellType.NORMAL;
            case -333:
                return ShortSellType.DAILY_SHORT_SALE;
            case -332:
                return PlatformType.UNKNOWN;
            case -331:
                return PlatformType.LIVE;
            case -330:
                return PlatformType.DEMO;
            // AccountMetricType's ids -329 to -327 return its lower-case constants value,
            // signLessColored and colored.
            case -329:
                return AccountMetricType.value;
            case -328:
                return AccountMetricType.signLessColored;
            case -327:
                return AccountMetricType.colored;
            case -326:
                return ProductStatusEnum.UNAVAILABLE;
            case -325:
                return ProductStatusEnum.PURCHASED;
            case -324:
                return ProductStatusEnum.AVAILABLE;
            case -323:
                return AlertEventTypeEnum.UNDEFINED;
            case -322:
                return AlertEventTypeEnum.ALERT_TRIGGERED;
            case -321:
                return AlertEventTypeEnum.ALERT_REJECTED;
            case -320:
                return EventType.ALERT_EVENT;
            case -319:
                return EventType.REJECTED_CLOSE_BY_ORDER_EVENT;
            case -318:
                return EventType.PLACED_CLOSE_BY_ORDER_EVENT;
            case -317:
                return EventType.FILLED_CLOSE_BY_ORDER_EVENT;
            case -316:
                return EventType.CANCELLED_CLOSE_BY_ORDER_EVENT;
            // -315 returns OrderEditorAction.CHANGE_VALIDATION_PARAMS; the same type's ISSUE,
            // UNDEFINED and VALIDATE are -152 to -154.
            case -315:
                return OrderEditorAction.CHANGE_VALIDATION_PARAMS;
            case -314:
                return OperandTypeEnum.VALUE_PERCENT;
            case -313:
                return OperandTypeEnum.VALUE;
            case -312:
                return OperandTypeEnum.UNDERLYING;
            case -311:
                return OperandTypeEnum.TRADE;
            case -310:
                return OperandTypeEnum.SUMMARY;
            case -309:
                return OperandTypeEnum.QUOTE;
            case -308:
                return OperandTypeEnum.PROFILE;
            case -307:
                return OperandTypeEnum.GREEKS;
            // MarketField's forty ids, -306 to -267, end just before the comparison operators.
            case -306:
                return MarketField.UNDERLYING_VOLATILITY;
            case -305:
                return MarketField.UNDERLYING_PUT_CALL_RATIO;
            case -304:
                return MarketField.UNDERLYING_FRONT_VOLATILITY;
            case -303:
                return MarketField.UNDERLYING_BACK_VOLATILITY;
            case -302:
                return MarketField.TRADE_PRICE;
            case -301:
                return MarketField.TRADE_DAY_VOLUME;
            case -300:
                return MarketField.SUMMARY_PREV_DAY_CLOSE_PRICE;
            case -299:
                return MarketField.SUMMARY_OPEN_INTEREST;
            case -298:
                return MarketField.SUMMARY_DAY_OPEN_PRICE;
            case -297:
                return MarketField.SUMMARY_DAY_LOW_PRICE;
            case -296:
                return MarketField.SUMMARY_DAY_HIGH_PRICE;
            case -295:
                return MarketField.SUMMARY_DAY_CLOSE_PRICE;
            case -294:
                return MarketField.QUOTE_BID_SIZE;
            case -293:
                return MarketField.QUOTE_BID_PRICE;
            case -292:
                return MarketField.QUOTE_ASK_SIZE;
            case -291:
                return MarketField.QUOTE_ASK_PRICE;
            case -290:
                return MarketField.PROFILE_DESCRIPTION;
            case -289:
                return MarketField.GREEKS_VOLATILITY;
            case -288:
                return MarketField.GREEKS_VEGA;
            case -287:
                return MarketField.GREEKS_THETA;
            case -286:
                return MarketField.GREEKS_RHO;
            case -285:
                return MarketField.GREEKS_GAMMA;
            case -284:
                return MarketField.GREEKS_DELTA;
            case -283:
                return MarketField.CALC_SPREAD_PERCENT;
            case -282:
                return MarketField.CALC_SPREAD;
            case -281:
                return MarketField.CALC_MID_CHANGE_PERCENT;
            case -280:
                return MarketField.CALC_MID_CHANGE;
            case -279:
                return MarketField.CALC_MID;
            case -278:
                return MarketField.CALC_MARK_CHANGE_PERCENT;
            case -277:
                return MarketField.CALC_MARK_CHANGE;
            case -276:
                return MarketField.CALC_MARK;
            case -275:
                return MarketField.CALC_LOT_SIZE;
            case -274:
                return MarketField.CALC_LAST_CHANGE_PERCENT;
            case -273:
                return MarketField.CALC_LAST_CHANGE;
            case -272:
                return MarketField.CALC_GAP_PERCENT;
            case -271:
                return MarketField.CALC_GAP;
            case -270:
                return MarketField.CALC_DAY_RANGE;
            case -269:
                return MarketField.CALC_CHANGE_SINCE_OPEN;
            case -268:
                return MarketField.CALC_CHANGE_PERCENT;
            case -267:
                return MarketField.CALC_CHANGE;
            // ComparatorOperator, BooleanOperator and ArithmeticOperator take -266 to -255.
            case -266:
                return ComparatorOperator.NOT_EQ;
            case -265:
                return ComparatorOperator.MORE_EQ;
            case -264:
                return ComparatorOperator.MORE;
            case -263:
                return ComparatorOperator.LESS_EQ;
            case -262:
                return ComparatorOperator.LESS;
            case -261:
                return ComparatorOperator.EQ;
            case -260:
                return BooleanOperator.OR;
            case -259:
                return BooleanOperator.AND;
            case -258:
                return ArithmeticOperator.PLUS;
            case -257:
                return ArithmeticOperator.MULTIPLY;
            case -256:
                return ArithmeticOperator.MINUS;
            case -255:
                return ArithmeticOperator.DIVIDE;
            // AlertActionEnum, AlertType, AlertStatus and AlertNotificationType take -254 to -238.
            case -254:
                return AlertActionEnum.UNDEFINED;
            case -253:
                return AlertActionEnum.MODIFY;
            case -252:
                return AlertActionEnum.CREATE;
            case -251:
                return AlertActionEnum.CANCEL;
            case -250:
                return AlertType.UNDEFINED;
            case -249:
                return AlertType.PORTFOLIO;
            case -248:
                return AlertType.MARKET;
            case -247:
                return AlertStatus.UNDEFINED;
            case -246:
                return AlertStatus.TRIGGERED;
            case -245:
                return AlertStatus.EXPIRED;
            case -244:
                return AlertStatus.ERROR;
            case -243:
                return AlertStatus.CANCELLED;
            case -242:
                return AlertStatus.ACTIVE;
            case -241:
                return AlertNotificationType.SMS;
            case -240:
                return AlertNotificationType.PUSH;
            case -239:
                return AlertNotificationType.PLATFORM;
            case -238:
                return AlertNotificationType.EMAIL;
            case -237:
                return CandlePriceEnum.SETTLEMENT;
            case -236:
                return CandlePriceEnum.MARK;
            case -235:
                return CandlePriceEnum.LAST;
            case -234:
                return CandlePriceEnum.BID;
            case -233:
                return CandlePriceEnum.ASK;
            // PositionsGroupEnum's first three ids, -232 to -230; its FX constant is -373.
            case -232:
                return PositionsGroupEnum.UNDEFINED;
            case -231:
                return PositionsGroupEnum.STOCKS;
            case -230:
                return PositionsGroupEnum.DERIVATIVES;
            case -229:
                return OrderExpirationEnum.SESSION;
            case -228:
                return OrderExpirationEnum.KEEP_REMAINDER;
            case -227:
                return OrderExpirationEnum.FAK;
            case -226:
                return OrderExpirationEnum.CONDITIONAL;
            case -225:
                return MarketType.DEFAULT;
            case -224:
                return MarketType.AT_BEST;
            case -223:
                return OrdersGroup.UNDEFINED;
            case -222:
                return OrdersGroup.STOCKS;
            case -221:
                return OrdersGroup.DERIVATIVES;
            // InstrumentPropertyEnum's thirteen ids, -220 to -208.
            case -220:
                return InstrumentPropertyEnum.WEIGHT;
            case -219:
                return InstrumentPropertyEnum.UNDEFINED;
            case -218:
                return InstrumentPropertyEnum.TOTAL_EQUITY;
            case -217:
                return InstrumentPropertyEnum.STOCK_CAPITAL;
            case -216:
                return InstrumentPropertyEnum.PE_RATIO;
            case -215:
                return InstrumentPropertyEnum.NET_INCOME;
            case -214:
                return InstrumentPropertyEnum.MARKET_VALUE_DIVIDED_BY_BOOK_VALUE;
            case -213:
                return InstrumentPropertyEnum.MARKET_VALUE;
            case -212:
                return InstrumentPropertyEnum.FREE_FLOAT;
            case -211:
                return InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MINIMUM;
            case -210:
                return InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MAXIMUM;
            case -209:
                return InstrumentPropertyEnum.BETA;
            case -208:
                return InstrumentPropertyEnum.ABSOLUTE_DEVIATION;
            // -207 returns OrderEntryType.OCO; OrderEntryType constants are spread over seven
            // separate ids or ranges.
            case -207:
                return OrderEntryType.OCO;
            case -206:
                return SignUpModeEnum.UNKNOWN;
            case -205:
                return SignUpModeEnum.SHORT;
            case -204:
                return SignUpModeEnum.FULL;
            case -203:
                return StakeType.UNKNOWN;
            case -202:
                return StakeType.SPREAD_BET;
            case -201:
                return StakeType.DEFAULT;
            // MarginCallEventType's six ids, -200 to -195, followed by EventType.MARGIN_CALL_EVENT
            // at -194.
            case -200:
                return MarginCallEventType.UNDEFINED;
            case -199:
                return MarginCallEventType.RISK_LEVEL_2;
            case -198:
                return MarginCallEventType.RISK_LEVEL_1;
            case -197:
                return MarginCallEventType.MARGIN_CALL;
            case -196:
                return MarginCallEventType.LIQUIDATION_IN_PROGRESS;
            case -195:
                return MarginCallEventType.LIQUIDATION_COMPLETE;
            case -194:
                return EventType.MARGIN_CALL_EVENT;
            case -193:
                return UserSettingsEnum.UNDEFINED;
            case -192:
                return UserSettingsEnum.PUSH_TOKEN;
            case -191:
                return OrderExpirationEnum.IOC;
            case -190:
                return OrderExpirationEnum.FOK;
            // -189 returns OrderStatusEnum.STATUS_EXECUTING; -191 and -190 return the IOC and FOK
            // expirations.
            case -189:
                return OrderStatusEnum.STATUS_EXECUTING;
            case -188:
                return OrderEntryType.POSITION_CLOSE;
            case -187:
                return OrderEntryType.UNDEFINED;
            case -186:
                return OrderEntryType.TRAIL_STOP;
            case -185:
                return OrderEntryType.TAKE_PROFIT;
            case -184:
                return OrderEntryType.STOP_LOSS;
            case -183:
                return OrderEntryType.STOP;
            case -182:
                return OrderEntryType.POSITION;
            case -181:
                return OrderEntryType.MARKET;
            case -180:
                return OrderEntryType.LIMIT;
            case -179:
                return OrderGroupTypeEnum.UNKNOWN;
            case -178:
                return OrderGroupTypeEnum.SINGLE;
            case -177:
                return OrderGroupTypeEnum.OCO;
            case -176:
                return OrderGroupTypeEnum.IF_THEN_OCO;
            case -175:
                return OrderGroupTypeEnum.IF_THEN;
            // HeatMapParametersEnum's twelve ids, -174 to -163.
            case -174:
                return HeatMapParametersEnum.VOLUME;
            case -173:
                return HeatMapParametersEnum.SPREAD;
            case -172:
                return HeatMapParametersEnum.PERCENT_SPREAD;
            case -171:
                return HeatMapParametersEnum.OPEN;
            case -170:
                return HeatMapParametersEnum.LAST_TRADE_SIZE;
            case -169:
                return HeatMapParametersEnum.LAST;
            case -168:
                return HeatMapParametersEnum.CLOSE;
            case -167:
                return HeatMapParametersEnum.CHANGE;
            case -166:
                return HeatMapParametersEnum.BID_SIZE;
            case -165:
                return HeatMapParametersEnum.BID;
            case -164:
                return HeatMapParametersEnum.ASK_SIZE;
            case -163:
                return HeatMapParametersEnum.ASK;
            case -162:
                return InstrumentTradingStatus.UNDEFINED;
            case -161:
                return InstrumentTradingStatus.OPENED;
            case -160:
                return InstrumentTradingStatus.CLOSE_ONLY;
            case -159:
                return InstrumentTradingStatus.CLOSED;
            case -158:
                return PositionSide.UNDEFINED;
            case -157:
                return PositionSide.SELL;
            case -156:
                return PositionSide.BUY;
            case -155:
                return PositionSide.ALL;
            case -154:
                return OrderEditorAction.VALIDATE;
            case -153:
                return OrderEditorAction.UNDEFINED;
            case -152:
                return OrderEditorAction.ISSUE;
            case -151:
                return OrderTargetEnum.UNDEFINED;
            case -150:
                return OrderTargetEnum.STANDALONE;
            case -149:
                return OrderTargetEnum.PROTECT;
            case -148:
                return OrderTargetEnum.ATTACH;
            case -147:
                return StopTypeEnum.DEFAULT;
            case -146:
                return StopTypeEnum.BID;
            case -145:
                return StopTypeEnum.ASK;
            // Six more ScaleEvent ids, -144 to -139, separate from the type's other ranges.
            case -144:
                return ScaleEvent.m;
            case -143:
                return ScaleEvent.o;
            case -142:
                return ScaleEvent.e;
            case -141:
                return ScaleEvent.k;
            case -140:
                return ScaleEvent.g;
            case -139:
                return ScaleEvent.h;
            // -138 returns CandleAggregation.MIN_15.
            case -138:
                return CandleAggregation.MIN_15;
            // Eight OrderStatusEnum ids, -137 to -130, separate from the type's range at -47 to
            // -35.
            case -137:
                return OrderStatusEnum.p;
            case -136:
                return OrderStatusEnum.n;
            case -135:
                return OrderStatusEnum.t;
            case -134:
                return OrderStatusEnum.o;
            case -133:
                return OrderStatusEnum.s;
            case -132:
                return OrderStatusEnum.u;
            case -131:
                return OrderStatusEnum.q;
            case -130:
                return OrderStatusEnum.r;
            case -129:
                return EventType.REJECTED_ORDER_EVENT;
            case -128:
                return EventType.PLACED_ORDER_EVENT;
            case -127:
                return EventType.FILLED_ORDER_EVENT;
            case -126:
                return EventType.CANCELLED_ORDER_EVENT;
            case -125:
                return EventSeverity.NORMAL;
            case -124:
                return EventSeverity.MINOR;
            case -123:
                return EventSeverity.MAJOR;
            case -122:
                return EventSeverity.CRITICAL;
            // -121 and -120 return VendorEnum's TRADABLE and NSFX; DX and UNDEFINED are -27 and
            // -28.
            case -121:
                return VendorEnum.TRADABLE;
            case -120:
                return VendorEnum.NSFX;
            // Three ScaleEvent ids, -119 to -117.
            case -119:
                return ScaleEvent.d;
            case -118:
                return ScaleEvent.b;
            case -117:
                return ScaleEvent.c;
            case -116:
                return PositionActionEnum.UNDEFINED;
            case -115:
                return PositionActionEnum.POSITION_CLOSE;
            case -114:
                return InstrumentsSearchTypeEnum.NAME_DESCRIPTION;
            case -113:
                return InstrumentsSearchTypeEnum.NAME;
            case -112:
                return InstrumentsSearchTypeEnum.DESCRIPTION;
            // MapField's fifty-six ids, -111 to -56; the FIELD_ suffixes appear unsorted because
            // the cases follow the ids.
            case -111:
                return MapField.FIELD_11;
            case -110:
                return MapField.FIELD_50;
            case -109:
                return MapField.FIELD_17;
            case -108:
                return MapField.FIELD_20;
            case -107:
                return MapField.FIELD_23;
            case -106:
                return MapField.FIELD_48;
            case -105:
                return MapField.FIELD_55;
            case -104:
                return MapField.FIELD_46;
            case -103:
                return MapField.FIELD_36;
            case -102:
                return MapField.FIELD_18;
            case -101:
                return MapField.FIELD_47;
            case -100:
                return MapField.FIELD_28;
            case -99:
                return MapField.FIELD_25;
            case -98:
                return MapField.FIELD_24;
            case -97:
                return MapField.FIELD_41;
            case -96:
                return MapField.FIELD_39;
            case -95:
                return MapField.FIELD_40;
            case -94:
                return MapField.FIELD_31;
            case -93:
                return MapField.FIELD_30;
            case -92:
                return MapField.FIELD_12;
            case -91:
                return MapField.FIELD_27;
            case -90:
                return MapField.FIELD_37;
            case -89:
                return MapField.FIELD_29;
            case -88:
                return MapField.FIELD_19;
            case -87:
                return MapField.FIELD_7;
            case -86:
                return MapField.FIELD_34;
            case -85:
                return MapField.FIELD_52;
            case -84:
                return MapField.FIELD_4;
            case -83:
                return MapField.FIELD_49;
            // -82 returns MapField.UNDEFINED from the middle of the MapField range.
            case -82:
                return MapField.UNDEFINED;
            case -81:
                return MapField.FIELD_42;
            case -80:
                return MapField.FIELD_10;
            case -79:
                return MapField.FIELD_6;
            case -78:
                return MapField.FIELD_16;
            case -77:
                return MapField.FIELD_3;
            case -76:
                return MapField.FIELD_53;
            case -75:
                return MapField.FIELD_9;
            case -74:
                return MapField.FIELD_5;
            case -73:
                return MapField.FIELD_45;
            case -72:
                return MapField.FIELD_21;
            case -71:
                return MapField.FIELD_54;
            case -70:
                return MapField.FIELD_33;
            case -69:
                return MapField.FIELD_13;
            case -68:
                return MapField.FIELD_38;
            case -67:
                return MapField.FIELD_35;
            case -66:
                return MapField.FIELD_44;
            case -65:
                return MapField.FIELD_8;
            case -64:
                return MapField.FIELD_32;
            case -63:
                return MapField.FIELD_26;
            case -62:
                return MapField.FIELD_51;
            case -61:
                return MapField.FIELD_14;
            case -60:
                return MapField.FIELD_1;
            case -59:
                return MapField.FIELD_43;
            case -58:
                return MapField.FIELD_22;
            case -57:
                return MapField.FIELD_15;
            case -56:
                return MapField.FIELD_2;
            // OrderTypeEnum's eight ids, -55 to -48.
            case -55:
                return OrderTypeEnum.UNDEFINED;
            case -54:
                return OrderTypeEnum.TRAIL_STOP_LIMIT;
            case -53:
                return OrderTypeEnum.TRAIL_STOP;
            case -52:
                return OrderTypeEnum.STOP_LIMIT;
            case -51:
                return OrderTypeEnum.STOP;
            case -50:
                return OrderTypeEnum.MARKET;
            case -49:
                return OrderTypeEnum.LIMIT;
            case -48:
                return OrderTypeEnum.CANCEL;
            // OrderStatusEnum's first thirteen ids, -47 to -35.
            case -47:
                return OrderStatusEnum.STATUS_WORKING;
            case -46:
                return OrderStatusEnum.d;
            case -45:
                return OrderStatusEnum.f;
            case -44:
                return OrderStatusEnum.e;
            case -43:
                return OrderStatusEnum.g;
            case -42:
                return OrderStatusEnum.UNDEFINED;
            case -41:
                return OrderStatusEnum.STATUS_SENDING;
            case -40:
                return OrderStatusEnum.STATUS_REJECTED;
            case -39:
                return OrderStatusEnum.STATUS_PENDING;
            case -38:
                return OrderStatusEnum.STATUS_FILLED;
            case -37:
                return OrderStatusEnum.STATUS_EXPIRED;
            case -36:
                return OrderStatusEnum.STATUS_CANCELING;
            case -35:
                return OrderStatusEnum.STATUS_CANCELED;
            // OrderOperationEnum's SELL and BUY, -34 and -33.
            case -34:
                return OrderOperationEnum.SELL;
            case -33:
                return OrderOperationEnum.BUY;
            case -32:
                return OrderExpirationEnum.UNDEFINED;
            case -31:
                return OrderExpirationEnum.GTD;
            case -30:
                return OrderExpirationEnum.GTC;
            case -29:
                return OrderExpirationEnum.DAY;
            // VendorEnum's UNDEFINED and DX, -28 and -27, then PlatformEnum and LanguageEnum.
            case -28:
                return VendorEnum.UNDEFINED;
            case -27:
                return VendorEnum.DX;
            case -26:
                return PlatformEnum.UNDEFINED;
            case -25:
                return PlatformEnum.IPHONE;
            case -24:
                return PlatformEnum.ANDROID;
            case -23:
                return LanguageEnum.UNDEFINED;
            case -22:
                return LanguageEnum.RU;
            case -21:
                return LanguageEnum.EN;
            case -20:
                return ErrorType.WARNING;
            case -19:
                return ErrorType.UNDEFINED;
            case -18:
                return ErrorType.INFO;
            case -17:
                return ErrorType.ERROR;
            case -16:
                return ScaleEvent.RANGE;
            case -15:
                return ScaleEvent.OPEN_INTEREST;
            case -14:
                return ScaleEvent.LINE;
            case -13:
                return ScaleEvent.CANDLES;
            case -12:
                return ScaleEvent.BAR;
            // CandleAggregation's first eleven ids, -11 to -1.
            case -11:
                return CandleAggregation.WEEK;
            case -10:
                return CandleAggregation.MONTH;
            case -9:
                return CandleAggregation.MIN_5;
            case -8:
                return CandleAggregation.MIN_30;
            case -7:
                return CandleAggregation.MIN_10;
            case -6:
                return CandleAggregation.MIN_1;
            case -5:
                return CandleAggregation.HOUR_8;
            case -4:
                return CandleAggregation.HOUR_4;
            case -3:
                return CandleAggregation.HOUR_2;
            case -2:
                return CandleAggregation.HOUR_1;
            // -1 is the last negative case; 0 has no case and falls through to default.
            case -1:
                return CandleAggregation.DAY;
            // Positive ids build a fresh object on every call; unlike the negative ids, two calls
            // with 1 return two different CandleAggregation instances.
            case 1:
                return new CandleAggregation();
            // create(2) returns a new ScaleEvent rather than BAR, CANDLES or any other shared
            // constant.
            case 2:
                return new ScaleEvent();
            case 3:
                return new Chart();
            case 4:
                return new ErrorDetails();
            case 5:
                return new ErrorType();
            case 6:
                return new HandshakeRequest();
            case 7:
                return new HandshakeResponse();
            case 8:
                return new Instrument2();
            case 9:
                return new InstrumentsRequestTO();
            case 10:
                return new InstrumentsResponse();
            case 11:
                return new LanguageEnum();
            case 12:
                return new LoginRequest();
            case 13:
                return new LoginResponse();
            case 14:
                return new LogoutRequest();
            case 15:
                return new LogoutResponse();
            case 16:
                return new MarketInfoRequest();
            case 17:
                return new MarketInfoResponse();
            case 18:
                return new PlatformEnum();
            case 19:
                return new QuoteDetailsRequest();
            case 20:
                return new QuoteDetailsResponse();
            case 21:
                return new MarketQuote();
            case 22:
                return new QuotesRequest();
            case 23:
                return new QuotesResponse();
            case 24:
                return new VendorEnum();
            case 25:
                return new Account();
            case 26:
                // Ids registered for types that create() marks abstract throw here; the message
                // carries the id after the '#' sign.
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.AbstractOrderEditorRequestTO(#26) is abstract");
            case 27:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO(#27) is abstract");
            case 28:
                return new LimitOrderIssuePreferences();
            case 29:
                return new MarketOrderIssuePreferences();
            case 30:
                return new OcoOrderIssuePreferences();
            case 31:
                return new OrderExpirationEnum();
            case 32:
                // 32 throws like 26 and 27; the next refused ids are 44 and 49.
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.OrderIssuePreferencesTO(#32) is abstract");
            case 33:
                return new OrderIssueRequestTO();
            case 34:
                return new OrderIssueResponseTO();
            case 35:
                return new OrderOperationEnum();
            case 36:
                return new OrderStatusEnum();
            case 37:
                return new OrderTO();
            case 38:
                return new OrderTypeEnum();
            case 39:
                return new OrderValidationRequest();
            case 40:
                return new OrderValidationResponse();
            case 41:
                return new OrderRequest();
            case 42:
                return new OrdersResponse();
            case 43:
                return new PncOrderIssuePreferences();
            case 44:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.SimpleOrderIssuePreferencesTO(#44) is abstract");
            case 45:
                return new StopOrderIssuePreferencesTO();
            case 46:
                return new PositionInfo();
            case 47:
                return new PositionsRequest();
            case 48:
                return new PositionResponse();
            // Thirteen base-type ids run from 49 to 61: six throw, and seven build objects.
            case 49:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.BaseEnum(#49) is abstract");
            case 50:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.ChangeRequest(#50) is abstract");
            case 51:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.ComparableTransferObject(#51) is abstract");
            // create(52) returns a new MapField, not one of its constants; only ids -56 to -111
            // give back the shared ones.
            case 52:
                return new MapField();
            case 53:
                return new DecimalFieldMap();
            case 54:
                return new BitFieldSet();
            case 55:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.DiffableObject(#55) is abstract");
            // IntList, ElementList, TransferObjectList and ListDelta, 56 to 59.
            case 56:
                return new IntList();
            case 57:
                return new ElementList();
            case 58:
                return new TransferObjectList();
            case 59:
                return new ListDelta();
            case 60:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.TransferObject(#60) is abstract");
            case 61:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.UpdateResponse(#61) is abstract");
            // EnumSetTO through ElementSet, 62 to 66, all concrete.
            case 62:
                return new EnumSetTO();
            case 63:
                return new EnumCountMap();
            case 64:
                return new HashBucketMap();
            case 65:
                return new MapEntry();
            case 66:
                return new ElementSet();
            // 67 is the first id whose table entry carries a second number above 1; create accepts
            // it for any version up to 133 all the same.
            case 67:
                return new InstrumentsSearchTypeEnum();
            // OrderEditorActionTO, id 68.
            case 68:
                return new OrderEditorActionTO();
            case 69:
                return new PositionActionEnum();
            case 70:
                return new PositionActionRequestTO();
            case 71:
                return new PositionActionResponseTO();
            case 72:
                return new InstrumentTreeNodeTO();
            case 73:
                return new InstrumentTreeRequestTO();
            case 74:
                return new InstrumentTreeResponseTO();
            case 75:
                return new MiniChartRequestTO();
            case 76:
                return new MiniChartResponseTO();
            case 77:
                return new MiniChartTO();
            // AccountsRequest and AccountsResponse, 78 and 79.
            case 78:
                return new AccountsRequest();
            case 79:
                return new AccountsResponse();
            case 80:
                return new OcoOrderIssuePreferences2();
            case 81:
                return new PncOrderIssuePreferences2();
            // LoginRequestTO and LoginResponseTO, 82 and 83, separate from LoginRequest and
            // LoginResponse at 12 and 13.
            case 82:
                return new LoginRequestTO();
            case 83:
                return new LoginResponseTO();
            // The event ids 84 to 89.
            case 84:
                return new EventSeverity();
            case 85:
                return new Event2();
            case 86:
                return new EventType();
            case 87:
                return new EventsRequest();
            case 88:
                return new EventsResponseTO();
            case 89:
                return new OrderEventTO();
            // The multi-quote ids 90 to 93.
            case 90:
                return new MultiQuoteDetailsRequest();
            case 91:
                return new MultiQuoteDetailsResponse();
            case 92:
                return new SymbolDetailsResult();
            case 93:
                return new SymbolDetailsParams();
            case 94:
                return new QuotesCacheRequest();
            case 95:
                return new QuotesCacheResponse();
            // The seven authentication ids, 96 to 102.
            case 96:
                return new AuthActionRequestTO();
            case 97:
                return new AuthActionResponseTO();
            case 98:
                return new AuthActionTO();
            case 99:
                return new AuthData();
            case 100:
                return new AuthResult();
            case 101:
                return new Credentials();
            case 102:
                return new AuthState();
            // The study ids, 103 to 110.
            case 103:
                return new StudyCloud();
            case 104:
                return new StudyParameter();
            case 105:
                return new StudyPlot();
            case 106:
                return new Study();
            case 107:
                return new StudiesRequest();
            case 108:
                return new StudiesResponse();
            case 109:
                return new StudyDesc();
            case 110:
                return new StudyParameterRange();
            // create(111) returns a new StopTypeEnum; its shared constants are -145 to -147.
            case 111:
                return new StopTypeEnum();
            case 112:
                return new ComplexOrderIssuePreferences();
            // 113 throws, between the concrete 112 and 114.
            case 113:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.attached.AttachedPreferencesTO(#113) is abstract");
            case 114:
                return new StopLossPreferencesTO();
            case 115:
                return new TakeProfitPreferencesTO();
            // ParameterRuleTO, 116; its related rule types are 175, 176 and 469.
            case 116:
                return new ParameterRuleTO();
            case 117:
                return new OrderTargetEnum();
            case 118:
                return new KeyValue();
            case 119:
                return new KeyValues();
            // The order editor range, 120 to 148, mixes concrete and refused ids.
            case 120:
                return new OrderCancelRequest();
            case 121:
                return new OrderCancelResponse();
            case 122:
                return new OrderEditorAction();
            case 123:
                return new OrderEditorContext();
            case 124:
                return new OrderEditorParameters3();
            case 125:
                return new OrderEditorRequest();
            case 126:
                return new OrderEditorResponse();
            case 127:
                return new OrderIssueDetails();
            case 128:
                return new OrderValidationDetails2();
            // 129 throws; 130 and 137 are the concrete attach templates.
            case 129:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO(#129) is abstract");
            case 130:
                return new LimitAttachOrderTemplate();
            case 131:
                return new LimitOrderTemplate();
            case 132:
                return new MarketOrderTemplate();
            // 133, 134 and 136 throw among the templates.
            case 133:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO(#133) is abstract");
            case 134:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO(#134) is abstract");
            case 135:
                return new ProtectedOrderTemplate();
            case 136:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.SizedOrderTemplateTO(#136) is abstract");
            case 137:
                return new StopAttachOrderTemplate();
            case 138:
                return new StopOrderTemplate();
            // 139, 143, 144 and 146 throw among the validation parameters.
            case 139:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.AttachOrderValidationParamsTO(#139) is abstract");
            case 140:
                return new LimitAttachOrderValidationParams();
            case 141:
                return new LimitOrderValidationParams();
            case 142:
                return new MarketOrderValidationParams();
            case 143:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO(#143) is abstract");
            case 144:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO(#144) is abstract");
            case 145:
                return new ProtectedOrderValidationParams();
            case 146:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO(#146) is abstract");
            case 147:
                return new StopAttachOrderValidationParams();
            case 148:
                return new StopOrderValidationParams();
            // PositionOrderTemplate and PositionOrderValidationParams, 149 and 150.
            case 149:
                return new PositionOrderTemplate();
            case 150:
                return new PositionOrderValidationParams();
            case 151:
                return new PositionHistoryRequest();
            case 152:
                return new PositionHistoryResponse();
            // create(153) returns a new PositionSide; the shared ALL, BUY, SELL and UNDEFINED are
            // -155 to -158.
            case 153:
                return new PositionSide();
            case 154:
                return new InstrumentTradingStatus();
            case 155:
                return new HeatMapDataTO();
            case 156:
                return new HeatMapParametersEnum();
            case 157:
                return new HeatMapParametersTO();
            case 158:
                return new HeatMapRequestTO();
            case 159:
                return new HeatMapResponse();
            case 160:
                return new HeatMapParameterDataTO();
            case 161:
                return new MarketDepthParams();
            case 162:
                return new MarketDepthRequest();
            case 163:
                return new MarketDepthResponseTO();
            case 164:
                return new MarketDepthResultTO();
            case 165:
                return new MarketDepthSideDataTO();
            case 166:
                return new IfThenOcoOrderGroupTO();
            case 167:
                return new IfThenOrderGroupTO();
            case 168:
                return new OcoOrderGroupTO();
            // 169 throws among the order group ids 166 to 173.
            case 169:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.ordergroups.OrderGroupTO(#169) is abstract");
            case 170:
                return new OrderGroupTypeEnum();
            case 171:
                return new OrderGroupsRequestTO();
            case 172:
                return new OrderGroupsResponseTO();
            case 173:
                return new SingleOrderGroupTO();
            // LongList, ParameterRuleBoundTO and ParameterRuleExpressionTO, 174 to 176.
            case 174:
                return new LongList();
            case 175:
                return new ParameterRuleBoundTO();
            case 176:
                return new ParameterRuleExpressionTO();
            // create(177) returns a new OrderEntryType rather than any of its shared constants.
            case 177:
                return new OrderEntryType();
            case 178:
                return new OrderEntryTypeDetails();
            case 179:
                return new EmptyOrderTemplate();
            case 180:
                return new EmptyOrderValidationParams();
            case 181:
                return new CloseOrderTemplate();
            case 182:
                return new CloseOrderValidationParams();
            // The user settings ids, 183 to 187.
            case 183:
                return new UpdateUserSettingsRequest();
            case 184:
                return new UpdateUserSettingsResponse();
            case 185:
                return new UserSetting();
            case 186:
                return new UserSettingWrapper();
            case 187:
                return new UserSettingsEnum();
            case 188:
                return new MarginCallEventTO();
            case 189:
                return new MarginCallEventType();
            case 190:
                return new QuotesSearchRequest();
            case 191:
                return new QuotesSearchResponse();
            // The start of the longest range of the table, 192 to 232.
            case 192:
                return new CurrencyTo();
            case 193:
                return new AccountMetric();
            case 194:
                return new GedikAccount();
            case 195:
                return new StakeType();
            case 196:
                return new SignUpModeEnum();
            case 197:
                return new SignUpTO();
            case 198:
                return new SignUpRequestTO();
            case 199:
                return new SignUpResponseTO();
            // OrderEditorParameters2 and OrderValidationDetails, 200 and 201.
            case 200:
                return new OrderEditorParameters2();
            case 201:
                return new OrderValidationDetails();
            case 202:
                return new OcoOrderTemplate();
            case 203:
                return new OcoOrderValidationParams();
            case 204:
                return new FundamentalsDataParams();
            case 205:
                return new FundamentalsDataRequest();
            case 206:
                return new FundamentalsDataResponse();
            case 207:
                return new FundamentalsDataResult();
            case 208:
                return new InstrumentData();
            case 209:
                return new InstrumentDataValue();
            // create(210) returns a new InstrumentPropertyEnum; its thirteen shared constants are
            // -220 to -208.
            case 210:
                return new InstrumentPropertyEnum();
            case 211:
                return new MenuItemTO();
            case 212:
                return new MessageMarkup();
            case 213:
                return new Message2();
            case 214:
                return new AggregateOrdersRequest();
            case 215:
                return new AggregateOrdersResponse();
            // Order2, OrdersGroup and MarketType, 216 to 218.
            case 216:
                return new Order2();
            case 217:
                return new OrdersGroup();
            case 218:
                return new MarketType();
            case 219:
                return new AggregatedPositionTO();
            case 220:
                return new AggregatedPositions();
            case 221:
                return new AggregatedPositionsResponse();
            case 222:
                return new AggregatePositionsRequest();
            case 223:
                return new AggregatePositionsResponse();
            case 224:
                return new PositionsGroupEnum();
            case 225:
                return new PositionCloseByRequest();
            case 226:
                return new PositionCloseByResponse();
            case 227:
                return new CandlePriceEnum();
            case 228:
                return new RestorePasswordRequestTO();
            case 229:
                return new RestorePasswordResponseTO();
            case 230:
                return new UserInfoRequest();
            case 231:
                return new UserInfoResponse();
            // ListValuesMap, 232, ends the run of 66.
            case 232:
                return new ListValuesMap();
            // PriceIncrements, 233, begins the run of 67.
            case 233:
                return new PriceIncrements();
            case 234:
                return new AccountChangeRequest();
            case 235:
                return new AccountChangeResponse();
            case 236:
                return new AlertNotificationType();
            case 237:
                return new AlertStatus();
            case 238:
                return new Alert();
            case 239:
                return new AlertTemplate();
            case 240:
                return new AlertType();
            case 241:
                return new AlertsRequest();
            case 242:
                return new AlertsResponse();
            case 243:
                return new AlertActionEnum();
            case 244:
                return new AlertActionRequest();
            case 245:
                return new AlertActionResponse();
            // 246 throws among the alert expression ids.
            case 246:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.alert.expression.AlertExpressionTO(#246) is abstract");
            case 247:
                return new AlertOperand();
            case 248:
                return new ArithmeticExpression();
            case 249:
                return new ArithmeticOperator();
            case 250:
                return new BooleanOperator();
            case 251:
                return new ComparatorOperator();
            case 252:
                return new ComparisonExpression();
            // create(253) returns a new MarketField; its forty shared constants are -306 to -267.
            case 253:
                return new MarketField();
            case 254:
                return new MarketOperand();
            case 255:
                return new OperandTypeEnum();
            case 256:
                return new ValueOperandTO();
            case 257:
                return new ExtendedPositionTO();
            // AlertEventTO, 258, begins the run of 68.
            case 258:
                return new AlertEventTO();
            case 259:
                return new AlertEventTypeEnum();
            case 260:
                return new UpdateReceiptRequest();
            case 261:
                return new UpdateReceiptResponseTO();
            case 262:
                return new ProductStatusEnum();
            case 263:
                return new ProductTO();
            case 264:
                return new ProductsRequestTO();
            case 265:
                return new ProductsResponseTO();
            case 266:
                return new ChangePasswordRequestTO();
            case 267:
                return new ChangePasswordResponseTO();
            case 268:
                return new AccountMetricType();
            // PurchaseItem, 269.
            case 269:
                return new PurchaseItem();
            case 270:
                return new UpdateUserDataRequest();
            case 271:
                return new UpdateUserDataResponse();
            case 272:
                return new PlatformType();
            case 273:
                return new ShortSellType();
            // EquityGroup, 274, begins the run of 74.
            case 274:
                return new EquityGroup();
            case 275:
                return new ChainOrderTemplate();
            case 276:
                return new ChainOrderValidationParams();
            case 277:
                return new GreeksTO();
            case 278:
                return new OptionSideEnum();
            case 279:
                return new ChainOrderType();
            case 280:
                return new InstrumentCriteria();
            case 281:
                return new InstrumentsFilterEnum();
            // 282 throws; 337 builds a SearchContextTO.
            case 282:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.search.SearchContextTO(#282) is abstract");
            case 283:
                return new SearchOrderEditorContext();
            case 284:
                return new SearchQuotesContext();
            // IpInfo, 285.
            case 285:
                return new IpInfo();
            // The watchlist ids, 286 to 295.
            case 286:
                return new WatchlistIdTO();
            case 287:
                return new WatchlistTO();
            case 288:
                return new WatchlistsRequest();
            case 289:
                return new WatchlistsResponse();
            case 290:
                return new WatchlistContent();
            case 291:
                return new WatchlistContentsRequest();
            case 292:
                return new WatchlistContentsResponse();
            case 293:
                return new UpdateWatchlistRequestTO();
            case 294:
                return new UpdateWatchlistResponseTO();
            case 295:
                return new UpdateWatchlistTypeEnum();
            // 296 and 297 both throw at the start of the run of 77.
            case 296:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.events.common.TimestampRequestTO(#296) is abstract");
            case 297:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.events.common.TimestampResponseTO(#297) is abstract");
            case 298:
                return new NewsCategory();
            case 299:
                return new NewsDetailsRequest();
            case 300:
                return new NewsDetailsResponse();
            case 301:
                return new NewsDetails();
            case 302:
                return new NewsItem();
            case 303:
                return new NewsRequest();
            case 304:
                return new NewsRequestType();
            case 305:
                return new NewsResponse();
            case 306:
                return new NewsSide();
            case 307:
                return new PushSettingsRequestTO();
            case 308:
                return new PushSettingsRequestTypeEnum();
            case 309:
                return new PushSettingsResponseTO();
            case 310:
                return new TimeAndSalesAggregationRequest();
            case 311:
                return new TimeAndSalesAggregationResponse();
            // 312 throws among the time-and-sales ids.
            case 312:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.timeandsales.aggregation.TimeAndSalesAggregationTO(#312) is abstract");
            case 313:
                return new TimeAndSalesAggregationType();
            case 314:
                return new Counterparty();
            case 315:
                return new TimeAndSalesCounterpartyAggregation();
            case 316:
                return new TimeAndSalesCounterpartyItem();
            case 317:
                return new TimeAndSalesPriceAggregation();
            case 318:
                return new TimeAndSalesPriceItem();
            case 319:
                return new TimeAndSalesPriceLine();
            case 320:
                return new TimeAndSaleTO();
            case 321:
                return new TimeAndSalesRequestTO();
            case 322:
                return new TimeAndSalesResponseTO();
            case 323:
                return new RestorePasswordType();
            // The money transfer and search ids, 324 to 340.
            case 324:
                return new MoneyTransferBankBranch();
            case 325:
                return new MoneyTransferBank();
            case 326:
                return new MoneyTransferCashRequest();
            case 327:
                return new MoneyTransfersCashActionResponseTO();
            case 328:
                return new City();
            case 329:
                return new Country();
            case 330:
                return new CollateralActionRequest();
            case 331:
                return new MoneyTransfersCollateralActionResponse();
            case 332:
                return new MoneyTransfersCollateralAvailableLimits();
            case 333:
                return new MoneyTransfersCollateralAvailableRequest();
            case 334:
                return new MoneyTransfersCollateralAvailableResponse();
            case 335:
                return new BankBranchContextTO();
            case 336:
                return new SearchTypeEnum();
            // SearchContextTO, 337, is built here.
            case 337:
                return new SearchContextTO();
            case 338:
                return new SearchRequestTO();
            case 339:
                return new MoneyTransfersSearchResponse();
            case 340:
                return new ParentSearchContext();
            // TradingMetrics, 341, begins the run of 79.
            case 341:
                return new TradingMetrics();
            case 342:
                return new MoneyTransfersCashDataRequestTO();
            case 343:
                return new CashDataResponse();
            case 344:
                return new MoneyTransfersHistoryItem();
            case 345:
                return new MoneyTransfersHistoryRequest();
            case 346:
                return new MoneyTransfersHistoryResponse();
            case 347:
                return new MoneyTransfersSide();
            case 348:
                return new TransferStatusEnum();
            case 349:
                return new ChartPresentationParamsTO();
            case 350:
                return new ValueRanges();
            // InstrumentsPermissions, 351, begins the run of 83.
            case 351:
                return new InstrumentsPermissions();
            case 352:
                return new BrokerRequest();
            case 353:
                return new BrokerResponse();
            case 354:
                return new BrokerTO();
            case 355:
                return new Comment();
            case 356:
                return new CommentsRequest();
            case 357:
                return new CommentsResponse();
            case 358:
                return new AddCommentActionRequest();
            case 359:
                return new AddCommentActionResponse();
            case 360:
                return new CustodyRequest();
            case 361:
                return new CustodyResponse();
            case 362:
                return new Custody();
            case 363:
                return new CustodyType();
            // The comments user ids, 364 to 368.
            case 364:
                return new CommentsChangeUserDataRequest();
            case 365:
                return new CommentsChangeUserDataResponse();
            case 366:
                return new CommentsUserInfoRequest();
            case 367:
                return new CommentsUserInfoResponse();
            case 368:
                return new CommentsUserInfo();
            // AgreementTO, 369, begins the run of 86.
            case 369:
                return new AgreementTO();
            case 370:
                return new CommentAttachment();
            case 371:
                return new OrderEditorConditionsData();
            case 372:
                return new OrderEditorInstrumentConditionsData();
            case 373:
                return new OrderEditorMarketFieldConditionData();
            // 374 and 375 both throw.
            case 374:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.conditions.template.OrderEditorConditionTemplateTO(#374) is abstract");
            case 375:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.conditions.template.OrderEditorConditionsTO(#375) is abstract");
            case 376:
                return new OrderEditorMarketFieldCondition();
            case 377:
                return new OrderEditorMarketFieldConditionTemplate();
            case 378:
                return new SearchOrderEditorConditionContext();
            // AgreementAction, AgreementActionTO and AgreementStateTO, 379 to 381.
            case 379:
                return new AgreementAction();
            case 380:
                return new AgreementActionTO();
            case 381:
                return new AgreementStateTO();
            // HistoricalNewsRequest and HistoricalNewsResponse, 382 and 383.
            case 382:
                return new HistoricalNewsRequest();
            case 383:
                return new HistoricalNewsResponse();
            // AlertedAttachOrderTemplate, 384, begins the run of 92.
            case 384:
                return new AlertedAttachOrderTemplate();
            case 385:
                return new AlertedAttachOrderValidationParams();
            case 386:
                return new Analyst();
            case 387:
                return new Document();
            case 388:
                return new MoodOfTheDayTO();
            case 389:
                return new ReportCategoryTO();
            case 390:
                return new ReportDetailsTO();
            case 391:
                return new ReportInstrumentMetricsTO();
            case 392:
                return new ReportMetricsTO();
            case 393:
                return new ReportTO();
            case 394:
                return new ReportDetailsRequestTO();
            case 395:
                return new ReportDetailsResponseTO();
            case 396:
                return new ReportsRequestTO();
            case 397:
                return new ReportsResponseTO();
            case 398:
                return new MoodOfTheDayRequest();
            case 399:
                return new MoodOfTheDayResponse();
            case 400:
                return new InvestmentTargetActionEnum();
            case 401:
                return new InvestmentTargetActionRequestTO();
            case 402:
                return new InvestmentTargetActionResponseTO();
            case 403:
                return new InvestmentTargetChartCandleTO();
            case 404:
                return new InvestmentTargetChartRequestTO();
            case 405:
                return new InvestmentTargetChartResponseTO();
            case 406:
                return new InvestmentTargetInfoTO();
            case 407:
                return new InvestmentTargetParametersTO();
            case 408:
                return new InvestmentTargetRequestTO();
            case 409:
                return new InvestmentTargetResponse();
            case 410:
                return new InvestmentTargetTemplate();
            // BooleanParamStateTO, 411.
            case 411:
                return new BooleanParamStateTO();
            // 412 throws.
            case 412:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.ParamStateTO(#412) is abstract");
            // ReportCategoryMetricsTO, 413.
            case 413:
                return new ReportCategoryMetricsTO();
            // The media and video ids, 414 to 417.
            case 414:
                return new MediaCategoryTO();
            case 415:
                return new VideoRequestTO();
            case 416:
                return new VideoResponseTO();
            case 417:
                return new MediaTO();
            // BroadcastsRequest and BroadcastsResponse, 418 and 419.
            case 418:
                return new BroadcastsRequest();
            case 419:
                return new BroadcastsResponse();
            // AgreementUpdateActionRequest, 420, begins the run of 101.
            case 420:
                return new AgreementUpdateActionRequest();
            case 421:
                return new AgreementUpdateActionResponse();
            case 422:
                return new AgreementsRequest();
            case 423:
                return new AgreementsResponse();
            case 424:
                return new AccountInfoTO();
            case 425:
                return new ChartIdentifierTO();
            case 426:
                return new ChartInfoTO();
            case 427:
                return new ChartValueTO();
            case 428:
                return new ChartValuesTO();
            case 429:
                return new MultiChartInfoTO();
            case 430:
                return new MultiChartParamsTO();
            case 431:
                return new MultiChartRequestTO();
            case 432:
                return new MultiChartResponseTO();
            case 433:
                return new MultiChartResultTO();
            case 434:
                return new MultiChartUpdateTO();
            case 435:
                return new ChatbotHistoryRequestTO();
            case 436:
                return new ChatbotHistoryResponseTO();
            case 437:
                return new ChatbotMessageTO();
            case 438:
                return new ChatbotRequest();
            case 439:
                return new ChatbotResponse();
            case 440:
                return new ChatbotSendMessageRequest();
            case 441:
                return new ChatbotSendMessageResponse();
            case 442:
                return new FinancialsDataTO();
            case 443:
                return new FinancialsMetricInfoTO();
            case 444:
                return new FinancialsParamsTO();
            case 445:
                return new FinancialsRequestTO();
            case 446:
                return new FinancialsResponseTO();
            case 447:
                return new MenuSettingsRequestTO();
            case 448:
                return new MenuSettingsResponse();
            case 449:
                return new MenuSettings();
            case 450:
                return new UpdateMenuWatchlistRequest();
            case 451:
                return new UpdateMenuWatchlistResponse();
            case 452:
                return new SearchMenuWatchlistInstrumentsContext();
            case 453:
                return new NotificationsChannelsSettings();
            case 454:
                return new NotificationsSettingsRequest();
            case 455:
                return new NotificationsSettingsResponse();
            case 456:
                return new NotificationsSettings();
            case 457:
                return new NotificationsTypeSettings();
            // MarketDepthMetrics, 458.
            case 458:
                return new MarketDepthMetrics();
            // UpdateMultipleWatchlistsRequest, its response and WatchlistType, 459 to 461.
            case 459:
                return new UpdateMultipleWatchlistsRequest();
            case 460:
                return new UpdateMultipleWatchlistsResponseTO();
            case 461:
                return new WatchlistType();
            // MoneyTransferRecipient, 462.
            case 462:
                return new MoneyTransferRecipient();
            // The deposit data ids, 463 and 464.
            case 463:
                return new MoneyTransferDepositDataRequest();
            case 464:
                return new MoneyTransferDepositDataResponse();
            // The run of 114, ids 465 to 469.
            case 465:
                return new AgreementStateDoubleValueAnswer();
            case 466:
                return new AgreementStateDoubleValueQuestion();
            case 467:
                return new MoneyTransfersCashCancelActionRequestTO();
            case 468:
                return new MoneyTransfersCashCancelActionResponseTO();
            case 469:
                return new ParameterRuleWithIncrementsTO();
            // The run of 116, ids 470 to 476.
            case 470:
                return new StringWrapper();
            case 471:
                return new MoneyTransfersCashAddRecipientActionRequestTO();
            case 472:
                return new MoneyTransfersCashAddRecipientActionResponseTO();
            case 473:
                return new SearchInstrumentInfo();
            case 474:
                return new TradeTransactionTO();
            case 475:
                return new TradeTransactionsActionRequestTO();
            case 476:
                return new TradeTransactionsActionResponseTO();
            // IPOBidTypeEnum, 477, begins the IPO range 477 to 502.
            case 477:
                return new IPOBidTypeEnum();
            case 478:
                return new IPOInstrumentDataTO();
            case 479:
                return new IPOInstrumentsRequestTO();
            case 480:
                return new IPOInstrumentsResponseTO();
            case 481:
                return new IpoOrderTo();
            case 482:
                return new IpoOrdersRequestTo();
            case 483:
                return new IpoOrdersResponseTo();
            case 484:
                return new IpoCancelOrderRequestTo();
            case 485:
                return new IpoCancelOrderResponseTo();
            case 486:
                return new IssueOrderRequest();
            case 487:
                return new IssueOrderRequestType();
            case 488:
                return new IssueOrderResponse();
            case 489:
                return new MultiOrderTemplate();
            case 490:
                return new OrderDataTemplate();
            case 491:
                return new OrderParams();
            // 492 throws.
            case 492:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.instrument.ipo.order.action.IPOOrderTemplateTO(#492) is abstract");
            case 493:
                return new PreTradingOrderTemplate();
            case 494:
                return new SingleOrderTemplate();
            case 495:
                return new MultiOrderValidationParams();
            case 496:
                return new OrderValidationDetails3();
            // 497 throws.
            case 497:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.instrument.ipo.order.validation.IPOOrderValidationParamsTO(#497) is abstract");
            case 498:
                return new PaymentType();
            case 499:
                return new PreTradingOrderValidationParams();
            case 500:
                return new SingleOrderValidationParams();
            case 501:
                return new User();
            case 502:
                return new MoneyTransferPaymentType();
            // GeneratedNoteRequestTO and GeneratedNoteResponseTO, 503 and 504.
            case 503:
                return new GeneratedNoteRequestTO();
            case 504:
                return new GeneratedNoteResponseTO();
            // The run of 126, ids 505 to 517.
            case 505:
                return new MutualFundsOrderTemplate();
            case 506:
                return new MarketOrderValueParams();
            case 507:
                return new MutualFundsOrderValidationParams();
            case 508:
                return new OrderSideEnum();
            case 509:
                return new ContactSupportActionDataTO();
            case 510:
                return new ContactSupportActionRequestTO();
            case 511:
                return new ContactSupportActionResponseTO();
            case 512:
                return new ContactSupportChannelEnum();
            case 513:
                return new ContactSupportDataRequestTO();
            case 514:
                return new ContactSupportDataResponseTO();
            case 515:
                return new ContactSupportDataPayloadTO();
            case 516:
                return new ContactSupportSubjectEnum();
            case 517:
                return new LocalTimeTO();
            // OrderMetrics and the recipient delete action ids, 518 to 520.
            case 518:
                return new OrderMetrics();
            case 519:
                return new CashDeleteRecipientActionRequest();
            case 520:
                return new CashDeleteRecipientActionResponse();
            // OtpKeyParams, 521.
            case 521:
                return new OtpKeyParams();
            // AuthSecuritySettings, 522, the highest positive id.
            case 522:
                return new AuthSecuritySettings();
            // Any id without a case, such as 0, values below -451 and values above 522, ends here
            // with an IllegalArgumentException.
            default:
                throw new IllegalArgumentException(new StringBuffer().append("Unknown id: ").append(id).toString());
        }
    }
}
