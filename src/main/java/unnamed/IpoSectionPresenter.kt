/*
 * Binds the IPO section: a media list and an approve button.
 */
package unnamed

import android.view.View
import android.widget.Button

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.ui.player.VideoPlayerScreen

/**
 * Shows IPO media and, on approve, the agreements dialog if there are any agreements.
 */
class IpoSectionPresenter(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<IpoViewModel>(rootView, lifecycleOwner) {

    private val recyclerView: RecyclerView
    private val approveButton: Button

    private val mediaAdapter: MediaAdapter

    init {
        val recyclerViewId = R.id.media_list
        val recyclerViewView = rootView.findViewById<View>(recyclerViewId)
        // Two failures are told apart: a missing id reports the resource name, and a view of the
        // wrong type reports the class that was found.
        if (recyclerViewView !is RecyclerView) {
            if (recyclerViewView == null)
                throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(recyclerViewId))
            else
                throw RuntimeException("Wrong id. Found: " + recyclerViewView.javaClass.canonicalName)
        }
        recyclerView = recyclerViewView

        val approveButtonId = R.id.ipo_approve_button
        val approveButtonView = rootView.findViewById<View>(approveButtonId)
        if (approveButtonView !is Button) {
            if (approveButtonView == null)
                throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(approveButtonId))
            else
                throw RuntimeException("Wrong id. Found: " + approveButtonView.javaClass.canonicalName)
        }
        approveButton = approveButtonView

        // A tapped media row opens the video player with that row's streamId.
        mediaAdapter = MediaAdapter(context) { model -> openPlayer(model.streamId) }
    }

    override fun onModelChanged() {
        super.onModelChanged()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mediaAdapter

        // The observer is bound to lifecycleOwner, so LiveData stops delivering updates once that
        // owner is destroyed.
        model.getMediasData().observe(lifecycleOwner) {
            mediaAdapter.submitData(IpoListContainer(it))
        }
        approveButton.setOnClickListener { v -> onApproveClicked(v) }
    }

    private fun onApproveClicked(view: View) {
        // A null value and an empty list both count as no agreements. For example, a null value
        // gives null == true, which is false, so the IPO details open directly.
        val exist = model.getAgreementsData().value?.isNotEmpty() == true
        if (exist) showAgreementsDialog() else model.openIpoDetails()
    }

    private fun openPlayer(streamId: String) {
        application.navigator.navigate(VideoPlayerScreen(streamId))
    }

    private fun showAgreementsDialog() {
        // The value was just checked to be non-null and non-empty in onApproveClicked.
        val agreements = model.getAgreementsData().value!!
        // Ticks are made on clones, so the model's list stays unchanged and a cancelled dialog
        // shows nothing ticked the next time. clone() returns Any, which is why the cast is
        // needed.
        val agreementsCopy = agreements.map { it.clone() as AgreementStateTO }
        // onCancelClick is not passed, so cancelling uses its empty default and only dismisses the
        // sheet.
        AgreementsBottomSheet(
        context,
        application,
        agreementsCopy,
        onApproveClick = {application.navigator.navigate(IpoOrderRequest())}
        )
        .show()
    }
}
