/*
 * Loading state for news whose equality, hash and text form use only isLoading, which is fixed at
 * false.
 */
package com.fenvetro.dxmarket.client.ui.news

class NewsLoadingState protected constructor() :
  NewsState() {
  val isLoading: Boolean = false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewsLoadingState) return false
    return isLoading == other.isLoading
  }

  override fun hashCode(): Int {
    // Maps isLoading to 1 or 0, consistent with equals.
    return if (isLoading) 1 else 0
  }

  override fun toString(): String {
    return "NewsLoading(isLoading=$isLoading)"
  }
}
