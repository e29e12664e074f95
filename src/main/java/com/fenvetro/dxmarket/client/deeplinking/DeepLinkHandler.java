/*
 * A callback that acts on a deep link intent; DeepLinkRouter calls it only after validating the
 * intent.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import android.content.Intent;

public interface DeepLinkHandler {

    public void handle(Intent intent);

}
