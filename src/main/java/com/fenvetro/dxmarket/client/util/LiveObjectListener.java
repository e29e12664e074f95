package com.fenvetro.dxmarket.client.util;

import unnamed.AccountViewModel;
import unnamed.Transport;

/**
 * These callbacks have empty defaults, so subclasses override only the ones they need.
 */
public abstract class LiveObjectListener implements Transport {

	@Override
	public void becomeUpToDate(AccountViewModel account) {

	}

	@Override
	public void becomeNotUpToDate(AccountViewModel account) {

	}

	@Override
	public void becomeInactive(AccountViewModel account) {

	}

}
