/*
 * Drives a comment list for one symbol through the LiveViewModel base: setSubscription makes a
 * CommentsSubscription the live object, SymbolFilter holds the chosen symbol, and
 * CommentComparator keys and orders the comments. Nickname and comment actions come from the
 * ItemFactory and answer through one-shot listeners; nickname results go to the NicknameListener
 * and a refused comment to onError.
 */
package unnamed

/**
 * Comments of one symbol, oldest first, fed by a [CommentsSubscription]; new comments and nickname
 * changes go out through the actions of [factory].
 */
class CommentsListModel(private val factory: ItemFactory) :
        LiveViewModel(RecordSetProvider(CommentComparator), SymbolFilter()) {

    private var subscription: CommentsSubscription? = null
    private var nicknameListener: NicknameListener? = null

    val count: Int
        get() = size()

    fun setSubscription(subscription: CommentsSubscription?) {
        this.subscription = subscription
        setLiveObject(subscription)
    }

    /**
     * A new symbol restarts the stream; the same symbol again changes nothing.
     */
    fun setSymbol(symbol: String) {
        // E.g. setSymbol("A") twice closes once; a following setSymbol("B") closes again.
        if ((liveObjectHandler as SymbolFilter).setSymbol(symbol)) {
            closeLiveObject()
        }
    }

    /**
     * The listener gets the list changes, and the nickname results too when it listens for them.
     */
    fun setListener(listener: ListUpdateListener?) {
        // A listener that is not a NicknameListener leaves this null, so nickname results are then
        // dropped.
        nicknameListener = listener as? NicknameListener
        // ListUpdateListener by it forwards those methods to the given listener; a null listener
        // passes null on.
        setViewListener(listener?.let { object : DetailViewListener, ListUpdateListener by it {} })
    }

    /**
     * The user's comment settings as last received, or null before the first answer.
     */
    private fun userInfo(): CommentsUserInfo? {
        val data = subscription?.data as? CommentsResponse ?: return null
        // A response with lastTimestamp 0 and an empty token counts as no answer yet, so its info
        // is not used; either field being set is enough to use it.
        return if (data.lastTimestamp == 0L && data.token.isEmpty()) null else data.info
    }

    /**
     * Both checks are false when userInfo is null; with info present exactly one of them is true.
     */
    fun canComment(): Boolean = userInfo()?.let { !it.isRequiresNicknameChange } ?: false

    fun needsNickname(): Boolean = userInfo()?.isRequiresNicknameChange ?: false

    fun setNickname(nickname: String) {
        factory.createNicknameAction(nickname, object : ActionResultListener() {
            override fun dataChanged(subscription: LiveObject) {
                val error = (subscription.record as CommentsChangeUserDataResponse).error
                // Success means the error equals ErrorDetails.DEFAULT; anything else goes to
                // onNicknameChangeError and leaves the stream running as it is.
                if (ErrorDetails.DEFAULT == error) {
                    nicknameListener?.onNicknameChanged()
                    // The stream brings the new nickname with its next answer.
                    closeLiveObject()
                } else {
                    nicknameListener?.onNicknameChangeError(error)
                }
            }
        }).start()
    }

    /**
     * The comment reaches the list through the stream once the server has taken it; a refusal is
     * reported to the listener as an error.
     */
    fun add(comment: NewComment) {
        // Read when add is called, so a later setSymbol does not change where this comment goes.
        val symbol = (liveObjectHandler as SymbolFilter).symbol
        factory.createCommentAction(comment.time, symbol, comment, object : ActionResultListener() {
            override fun dataChanged(subscription: LiveObject) {
                val error = (subscription.record as AddCommentActionResponse).error
                if (ErrorDetails.DEFAULT != error) {
                    onError(error)
                }
            }
        }).start()
    }

    /**
     * dataChanged stays abstract here, so every action listener must handle its own answer.
     */
    private abstract class ActionResultListener : SubscriptionListener {
        override fun onDisconnect(source: Any?, navBarModelChanged: Boolean) {}

        override fun becomeInactive(subscription: LiveObject) {}

        override fun becomeUpToDate(subscription: LiveObject) {}

        override fun becomeNotUpToDate(subscription: LiveObject) {}
    }

    private class SymbolFilter : ChangeFilter {
        /**
         * Starts empty, so the first setSymbol with any other symbol returns true.
         */
        var symbol = ""
            private set

        override fun accepts(model: LiveObject?) = model == null || model is CommentsSubscription

        override fun onAccepted(model: LiveObject) {
            (model as CommentsSubscription).setSymbol("")
        }

        override fun onRejected(model: LiveObject) {
            (model as CommentsSubscription).setSymbol(symbol)
        }

        fun setSymbol(newSymbol: String): Boolean {
            if (newSymbol == symbol) {
                return false
            }
            symbol = newSymbol
            return true
        }
    }

    private object CommentComparator : DiffComparator {
        /**
         * getKey must return a String, so the identifier is turned into text; compare uses it
         * unconverted.
         */
        override fun getKey(value: Any): String = (value as Comment).identifier.toString()

        override fun compare(o1: Any?, o2: Any?): Int {
            val c1 = o1 as Comment
            val c2 = o2 as Comment
            // Ties on time fall back to identifier, so comments with equal times keep one fixed
            // order.
            return if (c1.time != c2.time) c1.time.compareTo(c2.time) else c1.identifier.compareTo(c2.identifier)
        }

        override fun contentsEqual(fromDataBase: Any, fromServer: Any) = fromDataBase == fromServer
    }
}
