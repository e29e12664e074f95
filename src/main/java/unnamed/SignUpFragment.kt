/*
 * Hosts the registration screen. It supplies the title and the analytics identifier, and builds a
 * SignUpContentPresenter bound to the view lifecycle, which createController also returns.
 */
package unnamed

import androidx.annotation.StringRes

/**
 * Registration screen showing [SignUpContentPresenter].
 */
class SignUpFragment : GedikBaseScreenFragment() {

    @StringRes
    override fun getTitleResId(): Int? = R.string.registration_title
    /**
     * The !! throws if AppScreen.registration is null.
     */
    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.registration!!

    fun createController(): BaseController {
        return createPresenter()
    }

    override fun createPresenter(): SignUpContentPresenter {
        return SignUpContentPresenter(requireContext(), viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
