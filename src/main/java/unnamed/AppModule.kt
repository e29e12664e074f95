/*
 * Hands out application-level objects built from one OsmanApplication. The three getters return
 * that same instance, typed as Application, DXMarketApplication or OsmanApplication. The
 * preference and helper providers return objects the application already holds. The router,
 * account change handler and data session are built anew on each call. The create methods assemble
 * order-editor view models from the caller's application and its data component.
 */
package unnamed

import android.app.Application
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.configuration.GedikViewModelRepository
import com.fenvetro.dxmarket.client.navigation.NavigationRouter
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggregationSliderViewModel
import com.fenvetro.dxmarket.client.ui.bottom.BottomSheetViewModel
import com.fenvetro.dxmarket.client.ui.multiquote.MultiQuoteDetailsViewModel
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmNewsViewModel
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceAggregationTabViewModel
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class AppModule(private val app: OsmanApplication) {

    fun getApplication(): Application {
        return app
    }

    fun getDxMarketApplication(): DXMarketApplication {
        return app
    }

    fun getOsmanApplication(): OsmanApplication {
        return app
    }

    fun providePreferences(): AppPreferences {
        return app.osmanPreferences
    }

    fun provideNavigation(): NavigationRouter {
        return NavigationRouter(app)
    }

    fun provideHelper(): MessageEvents {
        return app.configStore
    }

    fun provideAppService(): AccountChangeHandler {
        return AccountChangeHandler(app)
    }

    /**
     * The data session joins the service locator, the component holder's model holder and the
     * account events, all read from the app at call time.
     */
    fun provideDataSource(): DataSession {
        return DataSession(
            app.serviceLocator,
            app.appComponentHolder.modelHolder,
            app.accountEvents
        )
    }

    /**
     * The app parameter shadows the module's own app, so the repository, the service locator and
     * the view model all come from the caller's application.
     */
    fun createOrderEditorViewModel(
        app: DXMarketApplication,
        tabViewModel: OsmOrderEditorBottomTabsViewModel
    ): OsmNewsViewModel {
        val repository = app.getDataComponent().get(GedikViewModelRepository::class.java)
        // The cast throws ClassCastException when the repository's action factory is not a
        // DefaultSubscriptionFactory.
        val categoryController = CategoryController(repository.actionFactory as DefaultSubscriptionFactory)
        // The news source is initialized before the controller gets it.
        NewsFeedModel.create(app.serviceLocator, "news_instrument").also {
            it.initialize()
            categoryController.setSource(it)
        }
        // The view model is handed the controller only after its news source is initialized and
        // attached.
        return OsmNewsViewModel(app, tabViewModel).also {
            it.setDataSource(categoryController)
        }
    }

    fun createPriceAggregationSliderViewModel(
        app: DXMarketApplication,
        priceAggregationTabViewModel: OsmPriceAggregationTabViewModel,
    ): PriceAggregationSliderViewModel {
        // The model is taken from the data component, and its aggregation model is set to the
        // given tab view model before it is returned.
        val model = app.getDataComponent().get(PriceAggregationSliderViewModel::class.java)
        model.priceAggregationModel = priceAggregationTabViewModel
        return model
    }

    fun createBottomTabs(
        app: DXMarketApplication,
        tabViewModel: OsmOrderEditorBottomTabsViewModel
    ): BottomSheetViewModel {
        // A new bottom sheet is built on each call, wired to the data component's multi-quote
        // details model and the caller's tab model.
        val bottomSheet = BottomSheetViewModel(app)
        bottomSheet.setMultiQuoteDetailsViewModel(app.getDataComponent().get(MultiQuoteDetailsViewModel::class.java))
        bottomSheet.setBottomTabsViewModel(tabViewModel)
        return bottomSheet
    }

}
