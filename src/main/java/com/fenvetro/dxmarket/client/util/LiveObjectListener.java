/*
 * Adapter for LiveObjectStateListener whose three state callbacks do nothing, so subclasses
 * override only the transitions they need.
 */
package com.fenvetro.dxmarket.client.util;

import unnamed.LiveObject;
import unnamed.LiveObjectStateListener;

public abstract class LiveObjectListener implements LiveObjectStateListener {

	@Override
	public void becomeUpToDate(LiveObject account) {

	}

	@Override
	public void becomeNotUpToDate(LiveObject account) {

	}

	@Override
	public void becomeInactive(LiveObject account) {

	}

}
