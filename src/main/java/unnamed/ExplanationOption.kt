/*
 * Closed set of two singleton options, each holding the string resource shown as its row title.
 */
package unnamed

sealed class ExplanationOption(val titleResId: Int) {
    object Short : ExplanationOption(AppResources.string.explanation_short)
    object Full : ExplanationOption(AppResources.string.explanation_full)
}
