/*
 * Chooses a per-screen delegate for a fragment by matching its screen token against the canonical
 * class names of known screens. A host activity that is not a Listener, or a token that matches
 * none, gives a bare Action. A match wraps listener-based actions in a CompositeLifecycle. The
 * chatbot screen instead wraps a boolean live value that starts at false and also drives the
 * window's soft input mode through EnabledToSixteen.
 */
package com.fenvetro.dxmarket.client.configuration

open class FragmentActionsFactory(private val application: com.fenvetro.dxmobile.gedik.GedikBaseApplication) : unnamed.DelegatesFactory {

	override fun createDelegate(fragment: unnamed.BaseScreenFragment): unnamed.UiCallbacks {
		// Every listener-based action needs the host as a Listener, so without one the method
		// returns early.
		val listener = if (fragment.activity is unnamed.Listener) {
			fragment.activity as unnamed.Listener
		} else {
			return unnamed.Action()
		}

		return when (fragment.getScreenToken()) {
			com.fenvetro.dxmarket.client.ui.news.NewsFragment::class.java.canonicalName!! -> unnamed.CompositeLifecycle(unnamed.HelpListenerAction(listener, "VIDEO_URL_NEWS"))
			com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenFragment::class.java.canonicalName!! -> unnamed.CompositeLifecycle(unnamed.ScreenVisibilityNotifier(listener),
				unnamed.HelpListenerAction(listener, "VIDEO_URL_ANALYSIS"),
				object : unnamed.Action() {
					override fun perform() {
						// The repository is read only when perform runs, so the analytics event
						// carries whatever symbol it holds at that moment.
						val repository = application.dataComponent.get(com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository::class.java)
						val analInstrument = repository.analysisInstrument.getSymbol()
						application.analytics.target.sendScreenText(unnamed.AppScreen.analysis, analInstrument)
					}
				})
			unnamed.CachedViewFragment::class.java.canonicalName!! -> unnamed.CompositeLifecycle(unnamed.ScreenVisibilityNotifier(listener), unnamed.ScreenStateDispatcher(listener))
			unnamed.CachedViewFragmentThree::class.java.canonicalName!! -> unnamed.CompositeLifecycle(unnamed.ScreenVisibilityNotifier(listener), unnamed.ScreenStateDispatcher(listener))
			com.fenvetro.dxmarket.client.ui.analysis.image.viewer.ImageViewerFragment::class.java.canonicalName!! -> unnamed.CompositeLifecycle(unnamed.ScreenVisibilityNotifier(listener), unnamed.ScreenStateDispatcher(listener))
			unnamed.ChatbotFragment::class.java.canonicalName!! -> {
				val enabledState = unnamed.LiveDataFactory.mutableOf(false)
				// The window's soft input mode follows the state only while the activity has a window
				fragment.activity?.window?.let { window ->
					com.fenvetro.dxmarket.client.util.extensions.bindSoftInputMode(
						window,
						unnamed.map(enabledState, EnabledToSixteen)
					)
				}
				unnamed.CompositeLifecycle(unnamed.LiveDataCallbacks.Holder(enabledState, enabledState))
			}
			unnamed.CachedViewFragmentTwo::class.java.canonicalName!! -> unnamed.CompositeLifecycle(unnamed.ScreenStateDispatcher(listener))
			else -> unnamed.Action()
		}
	}
}
