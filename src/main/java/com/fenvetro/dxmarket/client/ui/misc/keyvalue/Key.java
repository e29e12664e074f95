/*
 * Identity-compared item key; invalidKey is a sentinel that findByKey rejects.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

public interface Key {

    Key invalidKey = new Key() {};

}
