package com.fenvetro.dxmarket.client.ui.account.table;

/**
 * Listener that notifies that table is ready to accept data.
 */
public interface OnTableReadyListener {
	void onTableReady(BaseTable table);

	/**
	 * No-op listener, used in place of null so callers never need a null check.
	 */
	OnTableReadyListener NONE = new OnTableReadyListener() {
		@Override
		public void onTableReady(BaseTable table) {
		}
	};
}
