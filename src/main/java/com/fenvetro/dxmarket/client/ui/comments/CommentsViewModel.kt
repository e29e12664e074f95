/*
 * Connects the comment list model to the currently selected analysis instrument and exposes
 * results and events as LiveData. On subscribe, the CommentsListModel gets a "comments"
 * subscription, the current instrument's symbol and an observer wrapping this view model. The view
 * model then listens to the InstrumentRepository, so later instrument selections switch the
 * symbol. Unsubscribe detaches both the repository listener and the model observer.
 * CommentsItemFactory builds the nickname and comment actions the model runs, and addComment logs
 * an analytics event before adding a timestamped comment tagged with the live or demo platform.
 */
package com.fenvetro.dxmarket.client.ui.comments

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.Comment
import unnamed.CommentAction
import unnamed.CommentsListModel
import unnamed.CommentsSubscription
import unnamed.ConnectionHelper
import unnamed.ErrorDetails
import unnamed.Instrument2
import unnamed.ItemFactory
import unnamed.ItemIndex
import unnamed.NewComment
import unnamed.NicknameAction
import unnamed.PlatformType
import unnamed.Result
import unnamed.SubscriptionListener
import unnamed.TriggerLiveData

class CommentsViewModel(app: DXMarketApplication) : BaseViewModel(app), DataListener {

    val updates: MutableLiveData<Result<List<Comment>>> = MutableLiveData()
    /**
     * AddCommentViewHolder fires commentAdded after a submit, and observes nicknameChanged and
     * nicknameChangeError after a nickname submit.
     */
    val commentAdded = TriggerLiveData()
    val nicknameChanged = TriggerLiveData()
    val nicknameChangeError: MutableLiveData<ErrorDetails> = MutableLiveData()

    val commentsModel = CommentsListModel(CommentsItemFactory(app))

    private val instrumentRepositoryListener = object : InstrumentListener {

        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            commentsModel.setSymbol(newInstrument.symbol)
        }
    }

    class CommentsItemFactory(private val app: DXMarketApplication) : ItemFactory {
        override fun createNicknameAction(nickname: String, actionConsumer: SubscriptionListener): NicknameAction {
            // A new ConnectionHelper is built for each action from the app's state at call time,
            // so no connection state is shared between actions.
            return NicknameAction(ConnectionHelper(app), actionConsumer, nickname)
        }

        /**
         * Only the comment's text is taken from NewComment, alongside the symbol and version
         * supplied by the caller.
         */
        override fun createCommentAction(version: Long, symbol: String, comment: NewComment,
                                         actionConsumer: SubscriptionListener): CommentAction {
            return CommentAction(ConnectionHelper(app), actionConsumer, symbol, version, comment.text)
        }
    }

    override fun onSubscribe() {
        val repo = app.dataComponent.get(InstrumentRepository::class.java)
        val subscription = CommentsSubscription.get(app.serviceLocator, "comments")
        commentsModel.setSubscription(subscription)
        commentsModel.setSymbol(repo.analysisInstrument.symbol)
        commentsModel.setListener(CommentsViewModelObserver(this))
        // Registered last, so instrument changes reach the model only after it holds its
        // subscription, symbol and listener.
        repo.addListener(instrumentRepositoryListener)
    }

    override fun onUnSubscribe() {
        app.dataComponent.get(InstrumentRepository::class.java).removeListener(instrumentRepositoryListener)
        // Only the callbacks are detached; the subscription and symbol set in onSubscribe stay on
        // the model.
        commentsModel.setListener(null)
    }

    override fun init() {
    }

    override fun retire() {
    }

    /**
     * Copies the model's current items in index order into a list presized to count; an empty
     * model yields an empty list. The cast throws ClassCastException if any item is not a Comment.
     */
    fun createList(): ArrayList<Comment> {
        val list = ArrayList<Comment>(commentsModel.count)
        for (i in 0 until commentsModel.count) {
            list.add(commentsModel.getItem(ItemIndex(i)) as Comment)
        }
        return list
    }

    override fun dataChanged(liveObject: LiveObject) {
    }

    override fun isUserDependent(): Boolean {
        return true
    }

    fun addComment(text: String) {
        // The analytics event uses the repository's analysis symbol as it is at call time.
        app.analytics.commentsTracker.commentAdded(app.dataComponent.get(InstrumentRepository::class.java).analysisInstrument.symbol)
        // The timestamp is device time in milliseconds, and the platform is LIVE when the app
        // component reports live, otherwise DEMO.
        commentsModel.add(NewComment(text, System.currentTimeMillis(),
                if (app.appComponentHolder.isLive()) PlatformType.LIVE else PlatformType.DEMO))
    }
}
