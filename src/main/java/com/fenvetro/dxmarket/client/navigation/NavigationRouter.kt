/*
 * Builds the application's Router from the OsmanApplication and a fixed list of handlers and
 * openers, each of which reports the request type it serves through getRequestType. Entries that
 * need the application receive it in their constructor; the rest take no arguments. Some entries
 * turn requests into navigation commands; others act on the activity directly or finish it with an
 * event. TutorialNavigator and WebAgreementRouter each appear twice in the list.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.SaveImageNavigator
import com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordNavigator
import com.fenvetro.dxmarket.client.ui.comments.AddCommentNavigator
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchNavigator
import com.fenvetro.dxmarket.client.ui.imageviewer.ImageViewerNavigationHandler
import com.fenvetro.dxmarket.client.ui.quote.edit.EditWatchlistNavigator
import com.fenvetro.dxmarket.client.ui.quote.study.StudyNavigator
import com.fenvetro.dxmarket.client.ui.settings.LanguageRouteHandler
import com.fenvetro.dxmarket.client.ui.settings.SettingsRouteHandler
import com.fenvetro.dxmarket.client.ui.settings.ThemeRouteHandler
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialNavigator
import com.fenvetro.dxmarket.client.ui.player.VideoPlayerNavigator
import com.fenvetro.dxmarket.client.ui.watchlist.configure.WatchListConfigureNavigator
import com.fenvetro.dxmarket.client.ui.web.WebLinkNavigator
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import unnamed.FeeInfoNavigator
import unnamed.GrossSettlementAgreementNavigator
import unnamed.MarketsNavigator
import unnamed.MoneyTransfersRecipientSelectorNavigator
import unnamed.NewsNavigator
import unnamed.OpenAccountNavigationHandler
import unnamed.OrderConfirmationNavigator
import unnamed.OsmanAgreementNavigator
import unnamed.OsmanNavigationHandler
import unnamed.PreMarketAgreementNavigator
import unnamed.RecommendationsNavigator
import unnamed.ScreenNavigator
import unnamed.SubMarketAgreementNavigator
import unnamed.WatchlistAgreementNavigator
import unnamed.WebPageNavigator
import unnamed.DialogNavigator

/**
 * OsmanApplication is passed to handlers whose constructors take DXMarketApplication, so it has to
 * be a subtype of it. ScreenRequestHandler registers for BaseRequest and so covers every
 * BaseRequest subtype through one entry. When adding a handler, check that its request type does
 * not clash with one already listed, unless Router's choice between two entries for the same type
 * is what you want.
 */
class NavigationRouter(app: OsmanApplication) : Router(
    app,
    listOf(
        DepthNavigationHandler(app),
        NewsRequestHandler(app),
        SearchRequestHandler(app),
        SymbolRequestOpener(app),
        ScreenRequestOpener(app),
        StudyNavigator(app),
        ScreenRequestHandler(app),
        InstrumentRequestHandler(app),
        DateTimePickerHandler(app),
        BrokerSearchNavigator(),
        AddCommentNavigator(),
        ImageViewerNavigationHandler(),
        SaveImageNavigator(),
        BrokerNavigationHandler(app),
        WatchListConfigureNavigator(app),
        ScreenNavigator(app),
        EditWatchlistNavigator(app),
        WebLinkNavigator(),
        GrossSettlementAgreementNavigator(),
        SubMarketAgreementNavigator(),
        PreMarketAgreementNavigator(),
        WatchlistAgreementNavigator(),
        OrderConfirmationNavigator(app),
        RestorePasswordNavigator(app),
        OsmanAgreementNavigator(),
        OpenAccountNavigationHandler(),
        AuthRequiredHandler(app),
        SettingsRouteHandler(),
        ThemeRouteHandler(app),
        LanguageRouteHandler(),
        OsmanNavigationHandler(app),
        WebAgreementRouter(),
        TutorialNavigator(),
        VideoPlayerNavigator(),
        MoneyTransfersRecipientSelectorNavigator(),
        FeeInfoNavigator(),
        TutorialNavigator(),
        WebPageNavigator(),
        WebAgreementRouter(),
        LogoutNavigationHandler(app),
        DialogNavigator(),
        MarketsNavigator(app),
        RecommendationsNavigator(app),
        NewsNavigator(app),
        SmsLoginOpener()
    )
)
