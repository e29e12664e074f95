/*
 * Fills the user-select sheet from the repository's IPO order parameters. The user list and the
 * current user are read once, when the presenter is constructed. Picking a row calls the caller's
 * callback, stores the user back into the parameters and closes the sheet.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository
import com.fenvetro.dxmarket.client.util.ResourceUtils

class UserSelectSheetPresenter(
    selectedUser: (User) -> Unit,
    rootView: View,
    private val singleSelectBottomSheetDialog: UserSelectBottomSheet
) : TypedViewHolder(rootView, singleSelectBottomSheetDialog) {

    private val repository = application.dataComponent.get(IpoRepository::class.java)
    private val ipoOrderModel = repository.ipoOrderModel

    /**
     * Every element is cast to User, so an element of any other type throws when the presenter is
     * built.
     */
    private val users = ipoOrderModel.paramsHolder.userList.map { it as User }

    /**
     * Read only once, so the highlight does not follow later changes while the sheet is open.
     */
    private val selectedItem = ipoOrderModel.paramsHolder.user

    private val title: TextView = rootView.findViewById(R.id.title)
    private val usersList: RecyclerView = rootView.findViewById(R.id.list)

    init {
        rootView.findViewById<ImageView>(R.id.selectUserClose).setOnClickListener { singleSelectBottomSheetDialog.dismiss() }

        title.setText(R.string.ipo_select_user)

        usersList.layoutManager = LinearLayoutManager(context)
        usersList.adapter = UserSelectAdapter(users, selectedItem) { user ->
            selectedUser(user)
            ipoOrderModel.paramsHolder.user = user
            singleSelectBottomSheetDialog.dismiss()
        }
        // Draws separators between rows, with a height derived from 1 through toDpSize and a color
        // from the main_text theme attribute.
        usersList.addItemDecoration(
            SpacingDecoration.Builder(context)
                .setHeight(1.toDpSize()(context).toFloat().toInt())
                .setColor(ResourceUtils.getColor(context, R.attr.main_text))
                .build()
        )
    }
}
