/*
 * Creates nickname and comment actions, each given a SubscriptionListener alongside its data.
 */
package unnamed

/**
 * Builds the server actions of the comments list.
 */
interface ItemFactory {
    fun createNicknameAction(nickname: String, actionConsumer: SubscriptionListener): NicknameAction

    fun createCommentAction(version: Long, symbol: String, comment: NewComment, actionConsumer: SubscriptionListener): CommentAction
}
