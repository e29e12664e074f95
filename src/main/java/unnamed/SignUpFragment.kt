package unnamed

import androidx.annotation.StringRes

/**
 * Registration screen showing [SignUpContentPresenter].
 */
class SignUpFragment : BaseScreenFragment2() {

    @get:StringRes
    override val titleId: Int? get() = R.string.registration_title
    /**
     * Throws if AppScreen.registration is null.
     */
    override val screenIdentifier: ScreenIdentifier get() = AppScreen.registration!!

    override fun createController(): BaseController {
        return createPresenter()
    }

    /**
     * Uses viewLifecycleOwner, which throws if the fragment has no view yet.
     */
    protected fun createPresenter(): SignUpContentPresenter {
        return SignUpContentPresenter(context, viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
