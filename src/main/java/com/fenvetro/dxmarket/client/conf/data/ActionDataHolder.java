/*
 * A config data store that holds one observable Boolean flag, starting at false, on top of the
 * base store behaviour.
 */
package com.fenvetro.dxmarket.client.conf.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.ObservableValue;

public class ActionDataHolder extends ConfigDataStore {
	

	private ObservableValue<Boolean> actionFlag = new ObservableValue<Boolean>(false);
	
	/**
	 * This single public DXMarketApplication constructor is what lets AppConfigData create the
	 * store by reflection.
	 */
	public ActionDataHolder(DXMarketApplication application) {
		super(application);
	}


}
