/*
 * Runs the debug server picker: a list of stored server keys with the current one checked, fields
 * for the device id and server name, and a button that opens AddServerDialog. Every dismissal of
 * the picker writes the edited id and name into rootModule and, if a row is checked, reports its
 * key and the last stored address to the listener. The add button dismisses the picker, and the
 * add dialog's dismissal reopens it through showDialog. addServerAddress stores the new fixed or
 * balanced entries in the server holder. The dialog field blocks a second picker while one is
 * open.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.net.address.PlatformAddress
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet
import com.fenvetro.dxmarket.client.net.address.TransportEndpoints
import com.fenvetro.dxmarket.client.util.BundleUtils

class DebugServerListController(
	private val app: DXMarketApplication,
	private val context: Context,
	private val listener: Listener
) {

	private var dialog: AlertDialog? = null

	val summary: Spanned
		get() = getSummary(app)

	val isBalancer
		get() = serverDataHolder.isCustomServersEnabled

	private val serverDataHolder: ServerAddressDataHolder
		get() = app.serverAddressHolder

	fun showDialog() {
		// dialog is set when shown and cleared on dismiss, so a call while the picker is open does
		// nothing.
		if (hasDialog(dialog)) return

		val inflater = LayoutInflater.from(context)
		val view = inflater.inflate(R.layout.debug_servers_dialog, FrameLayout(context), false)
		val config = app.rootModule

		val apiVersionEditText: EditText = view.findViewById(R.id.api_version)
		// The field named api version holds config.deviceId, which saveSelection writes back after
		// parseApiVersion.
		apiVersionEditText.setText(config.deviceId)

		val serverList = ArrayList(serverDataHolder.allServers.keys)
		val serverListView: ListView = view.findViewById(R.id.server_list)
		serverListView.adapter = ArrayAdapter<String>(context, R.layout.debug_server_list_item, serverList)
		// The row whose key equals the holder's selected key starts checked.
		serverListView.setItemChecked(serverList.indexOf(serverDataHolder.selectedKey), true)

		val apiVersionDecrementButton: View = view.findViewById(R.id.api_version_decrement)
		apiVersionDecrementButton.setOnClickListener(
			StepClickListener(
				apiVersionEditText,
				false
			)
		)

		val apiVersionIncrementButton: View = view.findViewById(R.id.api_version_increment)
		apiVersionIncrementButton.setOnClickListener(
			StepClickListener(
				apiVersionEditText,
				true
			)
		)

		val serverNameEditText: EditText = view.findViewById(R.id.wl_name)
		serverNameEditText.setText(config.serverName)
		val features = app.features
		if (features.isWlNameHidden) {
			serverNameEditText.visibility = View.GONE
		}

		dialog = AlertDialog.Builder(context)
			.setTitle(R.string.debug_servers_title)
			.setOnDismissListener {
				// Runs on every way of closing, including OK, an outside touch and Add server, so
				// edits are saved each time; clearing dialog lets showDialog open again.
				saveSelection(serverListView, apiVersionEditText, serverNameEditText)
				this.dialog = null
			}
			.setNegativeButton(R.string.add_server) { _, _ ->
				openAddServerDialog()
			}
			.setPositiveButton(android.R.string.ok) { _, _ -> }
			.setView(view)
			.show()
			.apply {
				setCanceledOnTouchOutside(true)
			}
	}

	private fun openAddServerDialog() {
		// The add dialog's messages go to listener.onServerSelected as string resource ids; its
		// dismissal reopens this picker.
		AddServerDialog(
			context,
			{ listener.onServerSelected(it) },
			::addServerAddress
		) { showDialog() }.show()
	}

	private fun addServerAddress(server: DebugServer, encrypted: Boolean) {
		when (server) {
			is FixedServer -> {
				val addresses = mapOf(
					"live" to TransportEndpoints(server.liveAddress, null),
					"demo" to TransportEndpoints(server.demoAddress, null)
				)
				// An unencrypted server gets a set created with "NONE" instead of the default one.
				val params = if (encrypted) {
					ServerAddressSet.fromDefaultKeys(addresses)
				} else {
					ServerAddressSet.fromKeys(addresses, "NONE")
				}
				// Stored under the title with a suffix, so "Test" becomes "Test[fixed]".
				serverDataHolder.addCustomServer(server.title + "[fixed]", params)
			}
			is BalancerServer -> {
				val balancerAddresses = mapOf(
					"live" to PlatformAddress(server.liveDomain, server.address),
					"demo" to PlatformAddress(server.demoDomain, server.address)
				)
				val params = LinkedHashMap<String, ServerAddressSet>()
				// addBalancedServer fills params with one or more keyed address sets, and each one
				// is then added to the holder.
				BaseAppComponents.addBalancedServer(
					params,
					server.title,
					server.address,
					server.demoDomain,
					server.liveDomain
				)
				params.forEach { (key, serverAddressSet) ->
					serverDataHolder.addCustomServer(key, serverAddressSet)
				}
			}
		}
	}

	private fun saveLastServer(apiVersion: String, serverName: String) {
		val config = app.rootModule
		config.deviceId = apiVersion
		config.serverName = serverName
	}

	private fun saveSelection(view: ListView, text: EditText, text1: EditText) {
		val adapter = view.adapter
		val pos = view.checkedItemPosition
		// checkedItemPosition is negative when no row is checked; the id and name are still saved
		// below before the early return.
		val serverKey = if (pos < 0) null else adapter.getItem(pos) as String
		val apiNumber = parseApiVersion(text.text.toString())
		saveLastServer(apiNumber, text1.text.toString())
		if (serverKey == null) return
		val type = app.preferences.lastServerAddress()
		// The listener receives the address stored in preferences, read here rather than taken
		// from the chosen key.
		val lastAddress = type.get()
		listener.onServerAddressChanged(serverKey, lastAddress)
	}

	/**
	 * Keeps the text when it parses to a positive int, so "12" stays "12". Otherwise, as with "0"
	 * or "abc", it returns a fresh createDeviceId(), which is computed on every call either way.
	 */
	private fun parseApiVersion(apiVersion: String): String {
		val config = app.rootModule
		var apiNumber = apiVersion
		val default = config.createDeviceId()
		try {
			val apiInt = apiVersion.toInt()
			if (apiInt <= 0) {
				apiNumber = default
			}
		} catch (e: NumberFormatException) {
			apiNumber = default
		}
		return apiNumber
	}

	private fun hasDialog(current: AlertDialog?): Boolean {
		return current != null
	}

	interface Listener {
		abstract fun onServerSelected(position: Int)
		abstract fun onServerAddressChanged(serverKey: String, address: String)
	}

	private class StepClickListener(
		private val editText: EditText,
		private val increment: Boolean
	) : View.OnClickListener {

		/**
		 * Steps the number by one, so "7" becomes "8" or "6"; non-numeric text leaves the field as
		 * it is.
		 */
		override fun onClick(v: View) {
			try {
				var text = editText.text.toString().toInt()
				if (increment) text++
				else text--
				editText.setText(text.toString())
			} catch (e: NumberFormatException) {
			}
		}
	}

	companion object {

		/**
		 * The version name stays empty if the package lookup fails.
		 */
		fun getSummary(app: DXMarketApplication): Spanned {
			var versionName = ""
			try {
				val pi = app.packageManager.getPackageInfo(app.packageName, 0)
				versionName = pi.versionName
			} catch (e: PackageManager.NameNotFoundException) {
				Log.w("DXM", "Unable to obtain version name!")
			}

			return formatSummary(
				app.serverAddressHolder.selectedKey,
				app.serverAddressHolder.selectedAddress,
				app.rootModule.deviceId,
				versionName
			)
		}

		private fun formatSummary(
			selectedKey: String,
			selectedAddress: String,
			apiVersion: String,
			versionName: String
		): Spanned {
			// Yields text like "key [address] [id]<br/>version", passed to BundleUtils.underline.
			return BundleUtils.underline(
				java.lang.String.format(
					"%s [%s] [%s]<br/>%s",
					selectedKey,
					selectedAddress,
					apiVersion,
					versionName
				)
			)
		}
	}
}
