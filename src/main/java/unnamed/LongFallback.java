/*
 * Returns fallback when DecimalValue treats value as zero, otherwise value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class LongFallback {
	public static long orElse(long value, long fallback) {
		return DecimalValue.isZero(value) ? fallback : value;
	}
}
