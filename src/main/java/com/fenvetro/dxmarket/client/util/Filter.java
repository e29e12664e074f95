/*
 * One-method test that says whether a given object passes; each implementation decides the rule.
 */
package com.fenvetro.dxmarket.client.util;

public interface Filter {

	public abstract boolean accepts(Object object);

}
