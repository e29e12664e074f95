/*
 * Shows a dialog that collects a debug server, either a fixed one with live and demo addresses or
 * a balancer one with live and demo domains and one balancer address, and hands the validated
 * result to addServerAction. show() inflates and binds the views, then attaches its own
 * positive-button handler, so a failed check keeps the dialog open. submit builds the server from
 * the switch state, validates it, and reports the first problem to notificationListener as a
 * string resource id. Only a valid server reaches addServerAction before dismissal, and every
 * dismissal calls onDismissAction. show() must run first, since it sets the lateinit views.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible

class AddServerDialog(
	private val context: Context,
	private val notificationListener: (Int) -> Unit,
	private val addServerAction: (DebugServer, Boolean) -> Unit,
	private val onDismissAction: () -> Unit,
) {

	private lateinit var contentView: View
	private lateinit var titleField: EditText
	private lateinit var liveAddressField: EditText
	private lateinit var demoAddressField: EditText
	private lateinit var liveDomainField: EditText
	private lateinit var demoDomainField: EditText
	private lateinit var balancerAddressField: EditText
	private lateinit var balancerSwitch: SwitchCompat
	private lateinit var encryptedCheckBox: CheckBox

	private var balancerToggled = false

	fun show() {
		contentView = LayoutInflater.from(context).inflate(R.layout.add_debug_server, null)
		bindViews(contentView)
		AlertDialog.Builder(context).apply {
				setTitle(R.string.add_debug_server_title)
				setView(contentView)
				// A null listener here only creates the button; the real handler is set in the
				// show listener, because the builder's handler would dismiss the dialog before
				// validation could refuse it.
				setPositiveButton(android.R.string.ok, null)
				setNegativeButton(android.R.string.cancel, null)
			}
			.create()
			.apply {
				setOnShowListener { dialog ->
					dialog as AlertDialog
					// getButton returns the button only once the dialog is shown, which is why
					// this runs in OnShowListener.
					val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
					positiveButton.setOnClickListener { submit(dialog) }
				}
				setOnDismissListener { onDismissAction() }
			}
			.show()
	}

	private fun bindViews(dialogView: View) {
		titleField = dialogView.findViewById(R.id.server_title)
		liveAddressField = dialogView.findViewById(R.id.server_live_address)
		demoAddressField = dialogView.findViewById(R.id.server_demo_address)
		liveDomainField = dialogView.findViewById(R.id.server_live_domain)
		demoDomainField = dialogView.findViewById(R.id.server_demo_domain)
		balancerAddressField = dialogView.findViewById(R.id.server_balancer_address)
		encryptedCheckBox = dialogView.findViewById(R.id.is_server_encrypted)
		balancerSwitch = dialogView.findViewById<SwitchCompat>(R.id.is_balancer).apply {
			// Checked means balancer mode: the fixed address fields are hidden and the domain and
			// balancer address fields shown. The encrypted box shows only in fixed mode, the only
			// case where addServerAddress reads the flag.
			setOnCheckedChangeListener { _, checked ->
				liveAddressField.setVisibleOrGone(!checked)
				demoAddressField.setVisibleOrGone(!checked)
				liveDomainField.setVisibleOrGone(checked)
				demoDomainField.setVisibleOrGone(checked)
				balancerAddressField.setVisibleOrInvisible(checked)
				encryptedCheckBox.setVisibleOrInvisible(!checked)
				balancerToggled = balancerToggled.not()
			}
		}
	}

	private fun submit(dialog: AlertDialog) {
		val server = collectServer()
		if (validate(server).not()) {
			return
		}
		// The encrypted flag is passed for both kinds; the receiver decides whether it matters.
		addServerAction(server, encryptedCheckBox.isChecked)
		dialog.dismiss()
	}

	private fun collectServer(): DebugServer {
		val title = titleField.text.toString()
		// Only the switch picks the subtype, so text left in the hidden mode's fields is ignored.
		return when {
			balancerSwitch.isChecked -> BalancerServer(
				title,
				liveDomain = liveDomainField.text.toString(),
				demoDomain = demoDomainField.text.toString(),
				address = balancerAddressField.text.toString(),
			)
			else -> FixedServer(
				title,
				liveAddress = liveAddressField.text.toString(),
				demoAddress = demoAddressField.text.toString(),
			)
		}
	}

	/**
	 * Checks run in order: title first, then the type's fields; the first failure sends one
	 * message and returns false. For a fixed server, "host:8080" passes, while "host" fails the
	 * regex, since matches needs the whole string to end in a colon and digits.
	 */
	private fun validate(server: DebugServer): Boolean {
		if (server.title.isEmpty()) {
			notificationListener(R.string.debug_server_empty_title)
			return false
		}
		when (server) {
			is FixedServer -> {
				if (server.liveAddress.isEmpty() || server.demoAddress.isEmpty()) {
					notificationListener(R.string.debug_server_empty_address)
					return false
				} else if (server.liveAddress.matches(".*:\\d+".toRegex())
					.not() || server.demoAddress.matches(".*:\\d+".toRegex()).not()
				) {
					notificationListener(R.string.debug_server_invalid_address)
					return false
				}
			}
			is BalancerServer -> {
				// Balancer fields are only checked for being non-empty, with no port format.
				if (server.liveDomain.isEmpty() || server.demoDomain.isEmpty() || server.address.isEmpty()) {
					notificationListener(R.string.debug_server_empty_balancer)
					return false
				}
			}
		}
		return true
	}
}
