/*
 * Builds the application's Router from a fixed list of request handlers followed by any extra
 * openers passed in. The companion's openers function assembles that list. It casts the
 * GedikBaseApplication to DXMarketApplication for the handlers that need it, and the constructor
 * makes the same cast for Router. The built-in handlers keep the order written here, and extra
 * openers from callers or subclasses always come after them.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.quote.study.StudyNavigator
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchNavigator
import com.fenvetro.dxmarket.client.ui.comments.AddCommentNavigator
import com.fenvetro.dxmarket.client.ui.imageviewer.ImageViewerNavigationHandler
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.SaveImageNavigator
import com.fenvetro.dxmarket.client.ui.watchlist.configure.WatchListConfigureNavigator
import com.fenvetro.dxmarket.client.ui.quote.edit.EditWatchlistNavigator
import com.fenvetro.dxmarket.client.ui.web.WebLinkNavigator
import com.fenvetro.dxmarket.client.ui.settings.change.password.ChangePasswordNavigator
import com.fenvetro.dxmobile.gedik.GedikBaseApplication
import unnamed.CashInfoNavigator
import unnamed.ConfirmationNavigator
import unnamed.DialogNavigator
import unnamed.ExternalLoginNavigator
import unnamed.GrossSettlementAgreementNavigator
import unnamed.IpoCancelOrderNavigator
import unnamed.InfoBottomDialogNavigator
import unnamed.IpoNavigator
import unnamed.IpoBidTypeNavigator
import unnamed.IpoOrdersNavigator
import unnamed.IpoRequestNavigator
import unnamed.IpoSubscriptionNavigator
import unnamed.MarketsNavigator
import unnamed.NewsNavigator
import unnamed.PreMarketAgreementNavigator
import unnamed.PublicApprovalNavigator
import unnamed.RecommendationsNavigator
import unnamed.ScreenNavigator
import unnamed.SelectBankNavigator
import unnamed.SubMarketAgreementNavigator
import unnamed.TransferDetailsNavigator
import unnamed.WatchlistAgreementNavigator
import unnamed.WebPageNavigator

open class DefaultNavigationHandler @JvmOverloads constructor(
    app: GedikBaseApplication,
    additionalOpeners: Iterable<RequestOpener<*>> =
        emptyList())
    : Router((app as DXMarketApplication), openers(app, additionalOpeners)) {
    companion object {
        /**
         * This runs inside the superclass constructor call, before the instance exists, so it
         * cannot use instance members; that is why it lives in the companion.
         */
        private fun openers(app: GedikBaseApplication, additionalOpeners: Iterable<RequestOpener<*>>): List<RequestOpener<*>> {
            // The cast is made once here, so every handler below gets the same DXMarketApplication
            // reference.
            val dxMarketApp = app as DXMarketApplication
            // The explicit NavigationHandler type requires every built-in entry to be a
            // NavigationHandler, and the List<RequestOpener<*>> return type means a
            // NavigationHandler must also be a RequestOpener. LogoutNavigationHandler is the one
            // entry given the uncast app. additionalOpeners is appended after the last entry, so
            // its order is preserved behind all the built-ins.
            return listOf<NavigationHandler<*>>(
                    DepthNavigationHandler(dxMarketApp),
                    NewsRequestHandler(dxMarketApp),
                    SearchRequestHandler(dxMarketApp),
                    SymbolRequestOpener(dxMarketApp),
                    ScreenRequestOpener(dxMarketApp),
                    StudyNavigator(dxMarketApp),
                    ScreenRequestHandler(dxMarketApp),
                    InstrumentRequestHandler(dxMarketApp),
                    DateTimePickerHandler(dxMarketApp),
                    BrokerSearchNavigator(),
                    AddCommentNavigator(),
                    ImageViewerNavigationHandler(),
                    SaveImageNavigator(),
                    BrokerNavigationHandler(dxMarketApp),
                    WatchListConfigureNavigator(dxMarketApp),
                    ScreenNavigator(dxMarketApp),
                    EditWatchlistNavigator(dxMarketApp),
                    WebLinkNavigator(),
                    GrossSettlementAgreementNavigator(),
                    SubMarketAgreementNavigator(),
                    PreMarketAgreementNavigator(),
                    WatchlistAgreementNavigator(),
                    OrderConfirmationHandler(dxMarketApp),
                    ChangePasswordNavigator(),
                    ExternalLoginNavigator(dxMarketApp),
                    AuthRequiredHandler(dxMarketApp),
                    LogoutNavigationHandler(app),
                    DialogNavigator(),
                    WebPageNavigator(),
                    AccountFullScreenOpener(),
                    ConfirmationNavigator(dxMarketApp),
                    CashInfoNavigator(),
                    SelectBankNavigator(),
                    MarketsNavigator(dxMarketApp),
                    RecommendationsNavigator(dxMarketApp),
                    NewsNavigator(dxMarketApp),
                    TransferDetailsNavigator(),
                    IpoNavigator(),
                    IpoOrdersNavigator(),
                    IpoBidTypeNavigator(),
                    IpoSubscriptionNavigator(),
                    PublicApprovalNavigator(),
                    IpoRequestNavigator(),
                    com.fenvetro.dxmarket.client.ui.ipo.IpoNavigationHandler(),
                    InfoBottomDialogNavigator(),
                    IpoCancelOrderNavigator(),
                    SmsLoginOpener()
                ) + additionalOpeners
        }
    }
}
