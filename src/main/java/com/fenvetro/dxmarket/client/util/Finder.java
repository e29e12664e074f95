/*
 * Holds two helper types: an immutable pair of two values of any types, and a two-argument
 * predicate that checks a value against some data.
 */
package com.fenvetro.dxmarket.client.util;

public class Finder {

	public static class Result<T1, T2> {
		private final T1 first;
		private final T2 second;

		public Result(T1 f, T2 s) {
			super();
			this.first = f;
			this.second = s;
		}

		public T2 getSecond() {
			return second;
		}

		public T1 getFirst() {
			return first;
		}

	}

	public interface Predicate<H, T> {
		boolean satisfiedBy(H data, T t);
	}

}
