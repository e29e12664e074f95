/*
 * Lifecycle callback that, on each onShow, runs Action's onShow and then reports the screen
 * opening with its ScreenIdentifier to the session tracker's target.
 */
package unnamed;

import com.fenvetro.dxmarket.client.analytics.SessionTracker;

public class ItemSource extends Action {

	private final SessionTracker analytics;
	private final ScreenIdentifier event;

	public ItemSource(SessionTracker analytics, ScreenIdentifier event) {
		this.analytics = analytics;
		this.event = event;
	}

	@Override
	public void onShow() {
		super.onShow();
		analytics.getTarget().sendOpenScreen(event);
	}

}
