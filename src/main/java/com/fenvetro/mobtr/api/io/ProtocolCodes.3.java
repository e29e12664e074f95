package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.BitFieldSet;
import com.fenvetro.mobtr.api.DecimalFieldMap;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.ListDelta;
import com.fenvetro.mobtr.api.MapField;
import com.fenvetro.mobtr.api.TransferObjectList;

import unnamed.ParameterRuleBoundTO;
import unnamed.ParameterRuleExpressionTO;
import unnamed.ParameterRuleTO;
import unnamed.ParameterRuleWithIncrementsTO;
import unnamed.AggregatedPositionTO;
import unnamed.AggregatedPositions;
import unnamed.AggregatedPositionsResponse;
import unnamed.AggregatePositionsRequest;
import unnamed.AggregatePositionsResponse;
import unnamed.ExternalPositionTO;
import unnamed.PositionsGroupEnum;
import unnamed.InstrumentsSearchTypeEnum;
import unnamed.PositionActionEnum;
import unnamed.PositionActionRequestTO;
import unnamed.PositionActionResponseTO;
import unnamed.PositionInfo;
import unnamed.PositionsRequest;
import unnamed.PositionResponse;
import unnamed.PositionCloseByRequest;
import unnamed.PositionCloseByResponse;
import unnamed.PositionHistoryRequest;
import unnamed.PositionHistoryResponse;
import unnamed.PositionSide;
import unnamed.PurchaseItem;
import unnamed.UpdateReceiptRequest;
import unnamed.UpdateReceiptResponseTO;
import unnamed.ProductStatusEnum;
import unnamed.ProductTO;
import unnamed.ProductsRequestTO;
import unnamed.ProductsResponseTO;
import unnamed.PushSettingsRequestTO;
import unnamed.PushSettingsRequestTypeEnum;
import unnamed.PushSettingsResponseTO;
import unnamed.CandlePriceEnum;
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
import unnamed.InstrumentSearchResultTO;
import unnamed.InstrumentsFilterEnum;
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
import unnamed.UserSettingsEnum;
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
import unnamed.ContactSupportChannelEnum;
import unnamed.ContactSupportDataRequestTO;
import unnamed.ContactSupportDataResponseTO;
import unnamed.ContactSupportDataPayloadTO;
import unnamed.ContactSupportSubjectEnum;
import unnamed.InvestmentTargetActionEnum;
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
import unnamed.TimeAndSalesAggregationType;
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
import unnamed.RestorePasswordType;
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
import unnamed.UpdateMultipleWatchlistsResponse;
import unnamed.WatchlistType;
import unnamed.WatchlistsActionRequest;
import unnamed.WatchlistsActionResponse;
import unnamed.WatchlistsActionType;
import unnamed.EnumSetTO;
import unnamed.EnumCountMap;
import unnamed.HashBucketMap;
import unnamed.MapEntry;
import unnamed.ElementSet;
import unnamed.CandleAggregation;
import unnamed.ScaleEvent;
import unnamed.Chart;
import unnamed.CurrencyTo;
import unnamed.EquityGroup;
import unnamed.ErrorDetails;
import unnamed.ErrorType;
import unnamed.HandshakeRequest;
import unnamed.HandshakeResponse;
import unnamed.InstrumentTO;
import unnamed.InstrumentTradingStatus;
import unnamed.InstrumentTreeNodeTO;
import unnamed.InstrumentTreeRequestTO;
import unnamed.InstrumentTreeResponseTO;
import unnamed.InstrumentsRequestTO;
import unnamed.InstrumentsResponse;
import unnamed.KeyValue;
import unnamed.KeyValues;
import unnamed.LanguageEnum;
import unnamed.LoginRequest;
import unnamed.LoginResponse;
import unnamed.LogoutRequest;
import unnamed.LogoutResponse;
import unnamed.LongList;
import unnamed.MarketInfoRequest;
import unnamed.MarketInfoResponse;
import unnamed.PlatformEnum;
import unnamed.PriceIncrements;
import unnamed.QuoteDetailsRequest;
import unnamed.QuoteDetailsResponse;
import unnamed.MarketQuote;
import unnamed.QuotesRequest;
import unnamed.QuotesResponse;
import unnamed.StringWrapper;
import unnamed.VendorEnum;
import unnamed.AccountChangeRequest;
import unnamed.AccountChangeResponse;
import unnamed.AccountMetric;
import unnamed.AccountMetricType;
import unnamed.Account;
import unnamed.AccountsRequest;
import unnamed.AccountsResponse;
import unnamed.ExternalAccount;
import unnamed.InstrumentsPermissions;
import unnamed.PlatformType;
import unnamed.StakeType;
import unnamed.AgreementStateDoubleValueAnswer;
import unnamed.AgreementStateDoubleValueQuestion;
import unnamed.AgreementUpdateActionRequest;
import unnamed.AgreementUpdateActionResponse;
import unnamed.AgreementsRequest;
import unnamed.AgreementsResponse;
import unnamed.AlertNotificationType;
import unnamed.AlertStatus;
import unnamed.Alert;
import unnamed.AlertTemplate;
import unnamed.AlertType;
import unnamed.AlertsRequest;
import unnamed.AlertsResponse;
import unnamed.AlertActionEnum;
import unnamed.AlertActionRequest;
import unnamed.AlertActionResponse;
import unnamed.AlertOperand;
import unnamed.ArithmeticExpression;
import unnamed.ArithmeticOperator;
import unnamed.BooleanOperator;
import unnamed.ComparatorOperator;
import unnamed.ComparisonExpression;
import unnamed.MarketField;
import unnamed.MarketOperand;
import unnamed.OperandTypeEnum;
import unnamed.ValueOperandTO;
import unnamed.SignUpModeEnum;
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
import unnamed.CustodyType;
import unnamed.LoginRequestTO;
import unnamed.LoginResponseTO;
import unnamed.AgreementAction;
import unnamed.AgreementActionTO;
import unnamed.AgreementStateTO;
import unnamed.BooleanParamStateTO;
import unnamed.EditorParametersTO;
import unnamed.OrderValidationDetails;
import unnamed.OrderCancelRequest;
import unnamed.OrderCancelResponse;
import unnamed.OrderEditorAction;
import unnamed.OrderEditorContext;
import unnamed.OrderEditorParametersTO;
import unnamed.OrderEditorRequest;
import unnamed.OrderEditorResponse;
import unnamed.OrderEntryType;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderIssueDetails;
import unnamed.OrderValidationResultTO;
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
import unnamed.EventSeverity;
import unnamed.EventTO;
import unnamed.EventType;
import unnamed.EventsRequest;
import unnamed.EventsResponseTO;
import unnamed.AlertEventTO;
import unnamed.AlertEventTypeEnum;
import unnamed.MarginCallEventTO;
import unnamed.MarginCallEventType;
import unnamed.OrderEventTO;
import unnamed.FinancialsDataTO;
import unnamed.FinancialsMetricInfoTO;
import unnamed.FinancialsParamsTO;
import unnamed.FinancialsRequestTO;
import unnamed.FinancialsResponseTO;
import unnamed.HeatMapDataTO;
import unnamed.HeatMapParameterDataTO;
import unnamed.HeatMapParametersEnum;
import unnamed.HeatMapParametersTO;
import unnamed.HeatMapRequestTO;
import unnamed.HeatMapResponse;
import unnamed.FundamentalsDataParams;
import unnamed.FundamentalsDataRequest;
import unnamed.FundamentalsDataResponse;
import unnamed.FundamentalsDataResult;
import unnamed.InstrumentData;
import unnamed.InstrumentDataValue;
import unnamed.InstrumentPropertyEnum;
import unnamed.GreeksTO;
import unnamed.OptionSideEnum;
import unnamed.IPOBidTypeEnum;
import unnamed.IPOInstrumentDataTO;
import unnamed.IPOInstrumentsRequestTO;
import unnamed.IPOInstrumentsResponseTO;
import unnamed.IpoOrderTo;
import unnamed.IpoOrdersRequestTo;
import unnamed.IpoOrdersResponseTo;
import unnamed.IpoCancelOrderRequestTo;
import unnamed.IpoCancelOrderResponseTo;
import unnamed.IssueOrderRequest;
import unnamed.IssueOrderRequestType;
import unnamed.IssueOrderResponse;
import unnamed.MultiOrderTemplate;
import unnamed.OrderDataTemplate;
import unnamed.OrderParams;
import unnamed.PreTradingOrderTemplate;
import unnamed.SingleOrderTemplate;
import unnamed.MultiOrderValidationParams;
import unnamed.OrderMetrics;
import unnamed.IpoOrderValidationDetails;
import unnamed.PaymentType;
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
import unnamed.MessageTO;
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
import unnamed.MoneyTransfersSide;
import unnamed.TransferStatusEnum;
import unnamed.GeneratedNoteRequestTO;
import unnamed.GeneratedNoteResponseTO;
import unnamed.BankBranchContextTO;
import unnamed.SearchTypeEnum;
import unnamed.MoneyTransfersSearchContextTO;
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
import unnamed.NewsRequestType;
import unnamed.NewsResponse;
import unnamed.NewsSide;
import unnamed.ChainOrderType;
import unnamed.ComplexOrderIssuePreferences;
import unnamed.AggregateOrdersRequest;
import unnamed.AggregateOrdersResponse;
import unnamed.AggregatedOrderTO;
import unnamed.OrdersGroup;
import unnamed.LimitOrderIssuePreferences;
import unnamed.MarketOrderIssuePreferences;
import unnamed.MarketType;
import unnamed.OcoOrderIssuePreferences;
import unnamed.OcoOrderLegPreferences;
import unnamed.OrderEditorActionTO;
import unnamed.OrderExpirationEnum;
import unnamed.OrderIssueRequestTO;
import unnamed.OrderIssueResponseTO;
import unnamed.OrderOperationEnum;
import unnamed.OrderSideEnum;
import unnamed.OrderStatusEnum;
import unnamed.OrderTO;
import unnamed.OrderTargetEnum;
import unnamed.OrderTypeEnum;
import unnamed.OrderValidationRequest;
import unnamed.OrderValidationResponse;
import unnamed.OrderRequest;
import unnamed.OrdersResponse;
import unnamed.PncOrderIssuePreferences;
import unnamed.PncOrderLegPreferences;
import unnamed.ShortSellType;
import unnamed.StopOrderIssuePreferencesTO;
import unnamed.StopTypeEnum;
import unnamed.StopLossPreferencesTO;
import unnamed.TakeProfitPreferencesTO;
import unnamed.IfThenOcoOrderGroupTO;
import unnamed.IfThenOrderGroupTO;
import unnamed.OcoOrderGroupTO;
import unnamed.OrderGroupTypeEnum;
import unnamed.OrderGroupsRequestTO;
import unnamed.OrderGroupsResponseTO;
import unnamed.SingleOrderGroupTO;

/**
 * Maps the numeric type ids of the wire protocol to objects. Negative ids name shared constant
 * values, positive ids name concrete classes to instantiate, and 0 or any id outside both ranges
 * is rejected. Both sides of a connection must agree on every number, so an existing id must never
 * be renumbered or reused for another type.
 */
public class ProtocolCodes {
    static Class cachedClassA;
    static Class cachedClassB;
    static Class cachedClassC;
    static Class cachedClassN;
    static Class cachedClassO;
    static Class cachedClassR;
    static Class cachedClassU;
    static Class cachedClassAa;
    static Class cachedClassAb;
    /**
     * Compared with currentVersion() on every create call. While it is higher, no id can be
     * resolved at all.
     */
    private int version;

    /**
     * Returns the object for a wire id. A negative id gives the same shared constant on every
     * call. A positive id gives a new instance on every call. Ids of abstract types, 0 and unknown
     * ids throw IllegalArgumentException instead of returning null, so callers never see null from
     * this method.
     */
    public Diffable create(int id) throws IllegalArgumentException {
        // The version is checked before the id is looked up. An unsupported version therefore
        // fails even for ids that exist, and the message names the version, not the id.
        if (this.version > currentVersion()) {
            throw new IllegalArgumentException(new StringBuffer().append("Version ").append(this.version)
                    .append(" is not supported").toString());
        }
        // Negative ids resolve to shared constants, positive ids create new instances; abstract types are rejected.
        switch (id) {
            // The negative range is contiguous from -1 down to -451 and is not grouped by type.
            // Constants of one type are spread across it, for example OrderEntryType at -439,
            // -345, -207 and -188 to -180. A new constant takes the next free number below -451
            // rather than a slot next to its siblings, so that every other id keeps its number.
            case -451:
                return ContactSupportSubjectEnum.a;
            case -450:
                return ContactSupportSubjectEnum.d;
            case -449:
                return ContactSupportSubjectEnum.b;
            case -448:
                return ContactSupportSubjectEnum.e;
            case -447:
                return ContactSupportSubjectEnum.f;
            case -446:
                return ContactSupportSubjectEnum.c;
            case -445:
                return ContactSupportChannelEnum.a;
            case -444:
                return ContactSupportChannelEnum.c;
            case -443:
                return ContactSupportChannelEnum.b;
            case -442:
                return OrderSideEnum.a;
            case -441:
                return OrderSideEnum.c;
            case -440:
                return OrderSideEnum.b;
            case -439:
                // This constant sits apart from the other OrderEntryType ids, -207, -345 and -188
                // to -180. Its position follows the order in which numbers were handed out, not
                // the type.
                return OrderEntryType.l;
            case -438:
                return InstrumentsFilterEnum.m;
            case -437:
                return PaymentType.a;
            case -436:
                return PaymentType.c;
            case -435:
                return PaymentType.g;
            case -434:
                return PaymentType.d;
            case -433:
                return PaymentType.e;
            case -432:
                return PaymentType.h;
            case -431:
                return PaymentType.f;
            case -430:
                return PaymentType.i;
            case -429:
                return PaymentType.b;
            case -428:
                return IssueOrderRequestType.b;
            case -427:
                return IssueOrderRequestType.a;
            case -426:
                return IssueOrderRequestType.c;
            case -425:
                return IPOBidTypeEnum.b;
            case -424:
                return IPOBidTypeEnum.d;
            case -423:
                return IPOBidTypeEnum.c;
            case -422:
                return IPOBidTypeEnum.a;
            case -421:
                return IPOBidTypeEnum.e;
            case -420:
                return CandleAggregation.b;
            case -419:
                return CandleAggregation.p;
            case -418:
                return InstrumentsFilterEnum.k;
            case -417:
                return InstrumentsFilterEnum.j;
            case -416:
                return InstrumentsFilterEnum.l;
            case -415:
                return ShortSellType.f;
            case -414:
                return TransferStatusEnum.f;
            case -413:
                return InstrumentTradingStatus.e;
            case -412:
                return WatchlistType.a;
            case -411:
                return WatchlistType.b;
            case -410:
                return RestorePasswordType.d;
            case -409:
                return PlatformEnum.d;
            case -408:
                return InvestmentTargetActionEnum.a;
            case -407:
                return InvestmentTargetActionEnum.b;
            case -406:
                return InstrumentsFilterEnum.i;
            case -405:
                return AgreementAction.a;
            case -404:
                return AgreementAction.c;
            case -403:
                return AgreementAction.b;
            case -402:
                return InstrumentsFilterEnum.h;
            case -401:
                return CustodyType.a;
            case -400:
                return CustodyType.b;
            case -399:
                return CustodyType.c;
            case -398:
                return TransferStatusEnum.a;
            case -397:
                return TransferStatusEnum.e;
            case -396:
                return TransferStatusEnum.b;
            case -395:
                return TransferStatusEnum.d;
            case -394:
                return TransferStatusEnum.c;
            case -393:
                return MoneyTransfersSide.a;
            case -392:
                return MoneyTransfersSide.b;
            case -391:
                return MoneyTransfersSide.c;
            case -390:
                return TimeAndSalesAggregationType.e;
            case -389:
                return TimeAndSalesAggregationType.d;
            case -388:
                return TimeAndSalesAggregationType.c;
            case -387:
                return SearchTypeEnum.a;
            case -386:
                return SearchTypeEnum.b;
            case -385:
                return SearchTypeEnum.c;
            case -384:
                return SearchTypeEnum.e;
            case -383:
                return SearchTypeEnum.d;
            case -382:
                return RestorePasswordType.a;
            case -381:
                return RestorePasswordType.b;
            case -380:
                return RestorePasswordType.c;
            case -379:
                return TimeAndSalesAggregationType.a;
            case -378:
                return TimeAndSalesAggregationType.f;
            case -377:
                return TimeAndSalesAggregationType.b;
            case -376:
                return PushSettingsRequestTypeEnum.c;
            case -375:
                return PushSettingsRequestTypeEnum.a;
            case -374:
                return PushSettingsRequestTypeEnum.b;
            case -373:
                return PositionsGroupEnum.d;
            case -372:
                return OrdersGroup.d;
            case -371:
                return NewsSide.c;
            case -370:
                return NewsSide.b;
            case -369:
                return NewsSide.a;
            case -368:
                return NewsRequestType.a;
            case -367:
                return NewsRequestType.c;
            case -366:
                return NewsRequestType.b;
            case -365:
                return SignUpModeEnum.d;
            case -364:
                return WatchlistsActionType.d;
            case -363:
                return WatchlistsActionType.e;
            case -362:
                return WatchlistsActionType.a;
            case -361:
                return WatchlistsActionType.c;
            case -360:
                return WatchlistsActionType.f;
            case -359:
                return WatchlistsActionType.b;
            case -358:
                return UserSettingsEnum.c;
            case -357:
                return InstrumentsFilterEnum.e;
            case -356:
                return InstrumentsFilterEnum.a;
            case -355:
                return InstrumentsFilterEnum.c;
            case -354:
                return InstrumentsFilterEnum.f;
            case -353:
                return InstrumentsFilterEnum.g;
            case -352:
                return InstrumentsFilterEnum.d;
            case -351:
                return InstrumentsFilterEnum.b;
            case -350:
                return ChainOrderType.a;
            case -349:
                return ChainOrderType.b;
            case -348:
                return OptionSideEnum.a;
            case -347:
                return OptionSideEnum.b;
            case -346:
                return OptionSideEnum.c;
            case -345:
                return OrderEntryType.j;
            case -344:
                return EquityGroup.a;
            case -343:
                return EquityGroup.g;
            case -342:
                return EquityGroup.f;
            case -341:
                return EquityGroup.e;
            case -340:
                return EquityGroup.d;
            case -339:
                return EquityGroup.c;
            case -338:
                return EquityGroup.b;
            case -337:
                return ShortSellType.a;
            case -336:
                return ShortSellType.d;
            case -335:
                return ShortSellType.c;
            case -334:
                return ShortSellType.b;
            case -333:
                return ShortSellType.e;
            case -332:
                return PlatformType.a;
            case -331:
                return PlatformType.c;
            case -330:
                return PlatformType.b;
            case -329:
                return AccountMetricType.c;
            case -328:
                return AccountMetricType.a;
            case -327:
                return AccountMetricType.b;
            case -326:
                return ProductStatusEnum.a;
            case -325:
                return ProductStatusEnum.c;
            case -324:
                return ProductStatusEnum.b;
            case -323:
                return AlertEventTypeEnum.a;
            case -322:
                return AlertEventTypeEnum.b;
            case -321:
                return AlertEventTypeEnum.c;
            case -320:
                return EventType.j;
            case -319:
                return EventType.h;
            case -318:
                return EventType.f;
            case -317:
                return EventType.d;
            case -316:
                return EventType.b;
            case -315:
                return OrderEditorAction.d;
            case -314:
                return OperandTypeEnum.h;
            case -313:
                return OperandTypeEnum.g;
            case -312:
                return OperandTypeEnum.e;
            case -311:
                return OperandTypeEnum.b;
            case -310:
                return OperandTypeEnum.c;
            case -309:
                return OperandTypeEnum.a;
            case -308:
                return OperandTypeEnum.f;
            case -307:
                return OperandTypeEnum.d;
            case -306:
                return MarketField.s;
            case -305:
                return MarketField.v;
            case -304:
                return MarketField.t;
            case -303:
                return MarketField.u;
            case -302:
                return MarketField.e;
            case -301:
                return MarketField.f;
            case -300:
                return MarketField.k;
            case -299:
                return MarketField.l;
            case -298:
                return MarketField.g;
            case -297:
                return MarketField.i;
            case -296:
                return MarketField.h;
            case -295:
                return MarketField.j;
            case -294:
                return MarketField.c;
            case -293:
                return MarketField.a;
            case -292:
                return MarketField.d;
            case -291:
                return MarketField.b;
            case -290:
                return MarketField.w;
            case -289:
                return MarketField.m;
            case -288:
                return MarketField.r;
            case -287:
                return MarketField.p;
            case -286:
                return MarketField.q;
            case -285:
                return MarketField.o;
            case -284:
                return MarketField.n;
            case -283:
                return MarketField.M;
            case -282:
                return MarketField.L;
            case -281:
                return MarketField.K;
            case -280:
                return MarketField.J;
            case -279:
                return MarketField.I;
            case -278:
                return MarketField.H;
            case -277:
                return MarketField.G;
            case -276:
                return MarketField.F;
            case -275:
                return MarketField.x;
            case -274:
                return MarketField.B;
            case -273:
                return MarketField.A;
            case -272:
                return MarketField.E;
            case -271:
                return MarketField.D;
            case -270:
                return MarketField.N;
            case -269:
                return MarketField.C;
            case -268:
                return MarketField.z;
            case -267:
                return MarketField.y;
            case -266:
                return ComparatorOperator.d;
            case -265:
                return ComparatorOperator.f;
            case -264:
                return ComparatorOperator.b;
            case -263:
                return ComparatorOperator.e;
            case -262:
                return ComparatorOperator.a;
            case -261:
                return ComparatorOperator.c;
            case -260:
                return BooleanOperator.a;
            case -259:
                return BooleanOperator.b;
            case -258:
                return ArithmeticOperator.a;
            case -257:
                return ArithmeticOperator.c;
            case -256:
                return ArithmeticOperator.b;
            case -255:
                return ArithmeticOperator.d;
            case -254:
                return AlertActionEnum.a;
            case -253:
                return AlertActionEnum.d;
            case -252:
                return AlertActionEnum.b;
            case -251:
                return AlertActionEnum.c;
            case -250:
                return AlertType.c;
            case -249:
                return AlertType.b;
            case -248:
                return AlertType.a;
            case -247:
                return AlertStatus.f;
            case -246:
                return AlertStatus.b;
            case -245:
                return AlertStatus.d;
            case -244:
                return AlertStatus.e;
            case -243:
                return AlertStatus.c;
            case -242:
                return AlertStatus.a;
            case -241:
                return AlertNotificationType.c;
            case -240:
                return AlertNotificationType.b;
            case -239:
                return AlertNotificationType.a;
            case -238:
                return AlertNotificationType.d;
            case -237:
                return CandlePriceEnum.e;
            case -236:
                return CandlePriceEnum.d;
            case -235:
                return CandlePriceEnum.a;
            case -234:
                return CandlePriceEnum.b;
            case -233:
                return CandlePriceEnum.c;
            case -232:
                return PositionsGroupEnum.a;
            case -231:
                return PositionsGroupEnum.b;
            case -230:
                return PositionsGroupEnum.c;
            case -229:
                return OrderExpirationEnum.g;
            case -228:
                return OrderExpirationEnum.i;
            case -227:
                return OrderExpirationEnum.h;
            case -226:
                return OrderExpirationEnum.j;
            case -225:
                return MarketType.a;
            case -224:
                return MarketType.b;
            case -223:
                return OrdersGroup.a;
            case -222:
                return OrdersGroup.b;
            case -221:
                return OrdersGroup.c;
            case -220:
                return InstrumentPropertyEnum.d;
            case -219:
                return InstrumentPropertyEnum.a;
            case -218:
                return InstrumentPropertyEnum.k;
            case -217:
                return InstrumentPropertyEnum.l;
            case -216:
                return InstrumentPropertyEnum.e;
            case -215:
                return InstrumentPropertyEnum.m;
            case -214:
                return InstrumentPropertyEnum.f;
            case -213:
                return InstrumentPropertyEnum.j;
            case -212:
                return InstrumentPropertyEnum.c;
            case -211:
                return InstrumentPropertyEnum.g;
            case -210:
                return InstrumentPropertyEnum.h;
            case -209:
                return InstrumentPropertyEnum.b;
            case -208:
                return InstrumentPropertyEnum.i;
            case -207:
                return OrderEntryType.k;
            case -206:
                return SignUpModeEnum.a;
            case -205:
                return SignUpModeEnum.b;
            case -204:
                return SignUpModeEnum.c;
            case -203:
                return StakeType.c;
            case -202:
                return StakeType.b;
            case -201:
                return StakeType.a;
            case -200:
                return MarginCallEventType.a;
            case -199:
                return MarginCallEventType.c;
            case -198:
                return MarginCallEventType.b;
            case -197:
                return MarginCallEventType.d;
            case -196:
                return MarginCallEventType.e;
            case -195:
                return MarginCallEventType.f;
            case -194:
                return EventType.i;
            case -193:
                return UserSettingsEnum.a;
            case -192:
                return UserSettingsEnum.b;
            case -191:
                return OrderExpirationEnum.f;
            case -190:
                return OrderExpirationEnum.e;
            case -189:
                return OrderStatusEnum.v;
            case -188:
                return OrderEntryType.g;
            case -187:
                return OrderEntryType.a;
            case -186:
                return OrderEntryType.e;
            case -185:
                return OrderEntryType.h;
            case -184:
                return OrderEntryType.i;
            case -183:
                return OrderEntryType.d;
            case -182:
                return OrderEntryType.f;
            case -181:
                return OrderEntryType.b;
            case -180:
                return OrderEntryType.c;
            case -179:
                return OrderGroupTypeEnum.a;
            case -178:
                return OrderGroupTypeEnum.b;
            case -177:
                return OrderGroupTypeEnum.d;
            case -176:
                return OrderGroupTypeEnum.e;
            case -175:
                return OrderGroupTypeEnum.c;
            case -174:
                return HeatMapParametersEnum.b;
            case -173:
                return HeatMapParametersEnum.k;
            case -172:
                return HeatMapParametersEnum.l;
            case -171:
                return HeatMapParametersEnum.e;
            case -170:
                return HeatMapParametersEnum.j;
            case -169:
                return HeatMapParametersEnum.g;
            case -168:
                return HeatMapParametersEnum.f;
            case -167:
                return HeatMapParametersEnum.a;
            case -166:
                return HeatMapParametersEnum.h;
            case -165:
                return HeatMapParametersEnum.c;
            case -164:
                return HeatMapParametersEnum.i;
            case -163:
                return HeatMapParametersEnum.d;
            case -162:
                return InstrumentTradingStatus.a;
            case -161:
                return InstrumentTradingStatus.b;
            case -160:
                return InstrumentTradingStatus.d;
            case -159:
                return InstrumentTradingStatus.c;
            case -158:
                return PositionSide.a;
            case -157:
                return PositionSide.d;
            case -156:
                return PositionSide.c;
            case -155:
                return PositionSide.b;
            case -154:
                return OrderEditorAction.b;
            case -153:
                return OrderEditorAction.a;
            case -152:
                return OrderEditorAction.c;
            case -151:
                return OrderTargetEnum.a;
            case -150:
                return OrderTargetEnum.d;
            case -149:
                return OrderTargetEnum.b;
            case -148:
                return OrderTargetEnum.c;
            case -147:
                return StopTypeEnum.a;
            case -146:
                return StopTypeEnum.b;
            case -145:
                return StopTypeEnum.c;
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
            case -138:
                return CandleAggregation.f;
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
                return EventType.g;
            case -128:
                return EventType.e;
            case -127:
                return EventType.c;
            case -126:
                return EventType.a;
            case -125:
                return EventSeverity.a;
            case -124:
                return EventSeverity.b;
            case -123:
                return EventSeverity.c;
            case -122:
                return EventSeverity.d;
            case -121:
                return VendorEnum.c;
            case -120:
                return VendorEnum.d;
            case -119:
                return ScaleEvent.d;
            case -118:
                return ScaleEvent.b;
            case -117:
                return ScaleEvent.c;
            case -116:
                return PositionActionEnum.a;
            case -115:
                return PositionActionEnum.b;
            case -114:
                return InstrumentsSearchTypeEnum.c;
            case -113:
                return InstrumentsSearchTypeEnum.a;
            case -112:
                return InstrumentsSearchTypeEnum.b;
            case -111:
                // MapField constants cover -111 to -56. A plain `new MapField()` comes from
                // positive id 52, and that object is never one of these shared constants.
                return MapField.l;
            case -110:
                return MapField.Y;
            case -109:
                return MapField.r;
            case -108:
                return MapField.u;
            case -107:
                return MapField.x;
            case -106:
                return MapField.W;
            case -105:
                return MapField.ad;
            case -104:
                return MapField.U;
            case -103:
                return MapField.K;
            case -102:
                return MapField.s;
            case -101:
                return MapField.V;
            case -100:
                return MapField.C;
            case -99:
                return MapField.z;
            case -98:
                return MapField.y;
            case -97:
                return MapField.P;
            case -96:
                return MapField.N;
            case -95:
                return MapField.O;
            case -94:
                return MapField.F;
            case -93:
                return MapField.E;
            case -92:
                return MapField.m;
            case -91:
                return MapField.B;
            case -90:
                return MapField.L;
            case -89:
                return MapField.D;
            case -88:
                return MapField.t;
            case -87:
                return MapField.h;
            case -86:
                return MapField.I;
            case -85:
                return MapField.aa;
            case -84:
                return MapField.e;
            case -83:
                return MapField.X;
            case -82:
                return MapField.a;
            case -81:
                return MapField.Q;
            case -80:
                return MapField.k;
            case -79:
                return MapField.g;
            case -78:
                return MapField.q;
            case -77:
                return MapField.d;
            case -76:
                return MapField.ab;
            case -75:
                return MapField.j;
            case -74:
                return MapField.f;
            case -73:
                return MapField.T;
            case -72:
                return MapField.v;
            case -71:
                return MapField.ac;
            case -70:
                return MapField.H;
            case -69:
                return MapField.n;
            case -68:
                return MapField.M;
            case -67:
                return MapField.J;
            case -66:
                return MapField.S;
            case -65:
                return MapField.i;
            case -64:
                return MapField.G;
            case -63:
                return MapField.A;
            case -62:
                return MapField.Z;
            case -61:
                return MapField.o;
            case -60:
                return MapField.b;
            case -59:
                return MapField.R;
            case -58:
                return MapField.w;
            case -57:
                return MapField.p;
            case -56:
                return MapField.c;
            case -55:
                return OrderTypeEnum.a;
            case -54:
                return OrderTypeEnum.h;
            case -53:
                return OrderTypeEnum.g;
            case -52:
                return OrderTypeEnum.f;
            case -51:
                return OrderTypeEnum.e;
            case -50:
                return OrderTypeEnum.c;
            case -49:
                return OrderTypeEnum.d;
            case -48:
                return OrderTypeEnum.b;
            case -47:
                return OrderStatusEnum.i;
            case -46:
                return OrderStatusEnum.d;
            case -45:
                return OrderStatusEnum.f;
            case -44:
                return OrderStatusEnum.e;
            case -43:
                return OrderStatusEnum.g;
            case -42:
                return OrderStatusEnum.a;
            case -41:
                return OrderStatusEnum.k;
            case -40:
                return OrderStatusEnum.m;
            case -39:
                return OrderStatusEnum.b;
            case -38:
                return OrderStatusEnum.l;
            case -37:
                return OrderStatusEnum.j;
            case -36:
                return OrderStatusEnum.h;
            case -35:
                return OrderStatusEnum.c;
            case -34:
                return OrderOperationEnum.b;
            case -33:
                return OrderOperationEnum.a;
            case -32:
                return OrderExpirationEnum.a;
            case -31:
                return OrderExpirationEnum.d;
            case -30:
                return OrderExpirationEnum.c;
            case -29:
                return OrderExpirationEnum.b;
            case -28:
                return VendorEnum.a;
            case -27:
                return VendorEnum.b;
            case -26:
                return PlatformEnum.a;
            case -25:
                return PlatformEnum.c;
            case -24:
                return PlatformEnum.b;
            case -23:
                return LanguageEnum.a;
            case -22:
                return LanguageEnum.c;
            case -21:
                return LanguageEnum.b;
            case -20:
                return ErrorType.c;
            case -19:
                return ErrorType.a;
            case -18:
                return ErrorType.d;
            case -17:
                return ErrorType.b;
            case -16:
                return ScaleEvent.n;
            case -15:
                return ScaleEvent.i;
            case -14:
                return ScaleEvent.l;
            case -13:
                return ScaleEvent.j;
            case -12:
                return ScaleEvent.f;
            case -11:
                return CandleAggregation.n;
            case -10:
                return CandleAggregation.o;
            case -9:
                return CandleAggregation.d;
            case -8:
                return CandleAggregation.g;
            case -7:
                return CandleAggregation.e;
            case -6:
                return CandleAggregation.c;
            case -5:
                return CandleAggregation.l;
            case -4:
                return CandleAggregation.j;
            case -3:
                return CandleAggregation.i;
            case -2:
                return CandleAggregation.h;
            // -1 is the last negative id. 0 has no case and ends in the default branch, so a
            // zeroed or unset id is rejected rather than mapped.
            case -1:
                return CandleAggregation.m;
            // The positive range is contiguous from 1 to 522. A new class takes the next number
            // after 522. Enum-like types such as CandleAggregation (1 here, constants at -1 to -11
            // and elsewhere) also have a positive id. That id yields a fresh object that is a
            // different reference from every shared constant, so a reference comparison against a
            // constant is false for it.
            case 1:
                return new CandleAggregation();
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
                return new InstrumentTO();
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
                // Abstract types keep their own id so that the numbering stays contiguous, but
                // they cannot be instantiated. Their cases throw, and the message carries the type
                // name and its id for diagnosis.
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
            case 49:
                // Ids 49 to 61 mix abstract base types, which throw, with concrete container
                // types, which are instantiated. Only 52 to 54, 56 to 59 and 62 onward in this
                // block return objects.
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.BaseEnum(#49) is abstract");
            case 50:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.ChangeRequest(#50) is abstract");
            case 51:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.ComparableTransferObject(#51) is abstract");
            case 52:
                // Same class as the negative ids -56 to -111, but here a new, independent instance
                // is returned.
                return new MapField();
            case 53:
                return new DecimalFieldMap();
            case 54:
                return new BitFieldSet();
            case 55:
                throw new IllegalArgumentException("com.fenvetro.mobtr.api.DiffableObject(#55) is abstract");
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
            case 67:
                return new InstrumentsSearchTypeEnum();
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
            case 78:
                return new AccountsRequest();
            case 79:
                return new AccountsResponse();
            case 80:
                return new OcoOrderLegPreferences();
            case 81:
                return new PncOrderLegPreferences();
            case 82:
                return new LoginRequestTO();
            case 83:
                return new LoginResponseTO();
            case 84:
                return new EventSeverity();
            case 85:
                return new EventTO();
            case 86:
                return new EventType();
            case 87:
                return new EventsRequest();
            case 88:
                return new EventsResponseTO();
            case 89:
                return new OrderEventTO();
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
            case 111:
                return new StopTypeEnum();
            case 112:
                return new ComplexOrderIssuePreferences();
            case 113:
                // An abstract preference type sits between concrete ones. Its number is reserved,
                // so ids 114 and above keep their values.
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.order.attached.AttachedPreferencesTO(#113) is abstract");
            case 114:
                return new StopLossPreferencesTO();
            case 115:
                return new TakeProfitPreferencesTO();
            case 116:
                return new ParameterRuleTO();
            case 117:
                return new OrderTargetEnum();
            case 118:
                return new KeyValue();
            case 119:
                return new KeyValues();
            case 120:
                return new OrderCancelRequest();
            case 121:
                return new OrderCancelResponse();
            case 122:
                return new OrderEditorAction();
            case 123:
                return new OrderEditorContext();
            case 124:
                return new OrderEditorParametersTO();
            case 125:
                return new OrderEditorRequest();
            case 126:
                return new OrderEditorResponse();
            case 127:
                return new OrderIssueDetails();
            case 128:
                return new OrderValidationResultTO();
            case 129:
                // Ids 129 to 146 interleave abstract template and validation-parameter types,
                // which throw, with concrete ones.
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO(#129) is abstract");
            case 130:
                return new LimitAttachOrderTemplate();
            case 131:
                return new LimitOrderTemplate();
            case 132:
                return new MarketOrderTemplate();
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
            case 149:
                return new PositionOrderTemplate();
            case 150:
                return new PositionOrderValidationParams();
            case 151:
                return new PositionHistoryRequest();
            case 152:
                return new PositionHistoryResponse();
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
            case 174:
                return new LongList();
            case 175:
                return new ParameterRuleBoundTO();
            case 176:
                return new ParameterRuleExpressionTO();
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
            case 192:
                return new CurrencyTo();
            case 193:
                return new AccountMetric();
            case 194:
                return new ExternalAccount();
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
            case 200:
                return new EditorParametersTO();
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
            case 210:
                return new InstrumentPropertyEnum();
            case 211:
                return new MenuItemTO();
            case 212:
                return new MessageMarkup();
            case 213:
                return new MessageTO();
            case 214:
                return new AggregateOrdersRequest();
            case 215:
                return new AggregateOrdersResponse();
            case 216:
                return new AggregatedOrderTO();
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
            case 232:
                return new ListValuesMap();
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
            case 246:
                // The abstract expression type is reserved at 246. The concrete operands and
                // expressions follow at 247 to 256.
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
            case 253:
                return new MarketField();
            case 254:
                return new MarketOperand();
            case 255:
                return new OperandTypeEnum();
            case 256:
                return new ValueOperandTO();
            case 257:
                return new ExternalPositionTO();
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
                return new InstrumentSearchResultTO();
            case 281:
                return new InstrumentsFilterEnum();
            case 282:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.search.SearchContextTO(#282) is abstract");
            case 283:
                return new SearchOrderEditorContext();
            case 284:
                return new SearchQuotesContext();
            case 285:
                return new IpInfo();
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
                return new WatchlistsActionRequest();
            case 294:
                return new WatchlistsActionResponse();
            case 295:
                return new WatchlistsActionType();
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
            case 337:
                return new MoneyTransfersSearchContextTO();
            case 338:
                return new SearchRequestTO();
            case 339:
                return new MoneyTransfersSearchResponse();
            case 340:
                return new ParentSearchContext();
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
            case 374:
                // Two adjacent abstract condition types, 374 and 375. Both throw.
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.conditions.template.OrderEditorConditionTemplateTO(#374) is abstract");
            case 375:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.conditions.template.OrderEditorConditionsTO(#375) is abstract");
            case 376:
                return new OrderEditorMarketFieldCondition();
            case 377:
                return new OrderEditorMarketFieldConditionTemplate();
            case 378:
                return new SearchOrderEditorConditionContext();
            case 379:
                return new AgreementAction();
            case 380:
                return new AgreementActionTO();
            case 381:
                return new AgreementStateTO();
            case 382:
                return new HistoricalNewsRequest();
            case 383:
                return new HistoricalNewsResponse();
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
            case 411:
                return new BooleanParamStateTO();
            case 412:
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.editor.ParamStateTO(#412) is abstract");
            case 413:
                return new ReportCategoryMetricsTO();
            case 414:
                return new MediaCategoryTO();
            case 415:
                return new VideoRequestTO();
            case 416:
                return new VideoResponseTO();
            case 417:
                return new MediaTO();
            case 418:
                return new BroadcastsRequest();
            case 419:
                return new BroadcastsResponse();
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
            case 458:
                return new MarketDepthMetrics();
            case 459:
                return new UpdateMultipleWatchlistsRequest();
            case 460:
                return new UpdateMultipleWatchlistsResponse();
            case 461:
                return new WatchlistType();
            case 462:
                return new MoneyTransferRecipient();
            case 463:
                return new MoneyTransferDepositDataRequest();
            case 464:
                return new MoneyTransferDepositDataResponse();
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
            case 492:
                // Ids 492 and 497 are abstract and throw. The concrete types around them, 489 to
                // 500, are instantiated.
                throw new IllegalArgumentException("com.fenvetro.dxmarket.api.instrument.ipo.order.action.IPOOrderTemplateTO(#492) is abstract");
            case 493:
                return new PreTradingOrderTemplate();
            case 494:
                return new SingleOrderTemplate();
            case 495:
                return new MultiOrderValidationParams();
            case 496:
                return new IpoOrderValidationDetails();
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
            case 503:
                return new GeneratedNoteRequestTO();
            case 504:
                return new GeneratedNoteResponseTO();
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
            case 518:
                return new OrderMetrics();
            case 519:
                return new CashDeleteRecipientActionRequest();
            case 520:
                return new CashDeleteRecipientActionResponse();
            case 521:
                return new OtpKeyParams();
            // 522 is the highest positive id. Anything above it reaches the default branch.
            case 522:
                return new AuthSecuritySettings();
            default:
                // Reached for 0, for ids above 522, and for ids below -451. The message carries
                // the id that failed. Negative and positive ids are both reported the same way.
                throw new IllegalArgumentException(new StringBuffer().append("Unknown id: ").append(id).toString());
        }
    }
}
