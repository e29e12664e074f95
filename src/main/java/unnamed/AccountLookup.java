/*
 * Builds a lookup of an account's metrics keyed by each metric's getKey value. The Hashtable is
 * filled once in the constructor and then only read by findByName, so metrics the account gains
 * later are not seen. The static of() returns null for a null account, while the constructor
 * throws.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;

public class AccountLookup {
	private final Account account;
	private final Hashtable byName;

	public AccountLookup(Account account) {
		if (account == null) {
			throw new IllegalStateException("Account can't be null");
		} else {
			this.account = account;
			// When two metrics share a key, the later one in iteration order replaces the earlier
			// one.
			byName = indexByName(account);
			return;
		}
	}

	public AccountMetric findByName(String type) {
		// Hashtable.get throws NullPointerException for a null type, and an unknown type returns
		// null.
		Object result = byName.get(type);
		return result != null ? (AccountMetric)result : null;
	}

	public static AccountLookup of(Account account) {
		return account != null ? new AccountLookup(account) : null;
	}

	private Hashtable indexByName(Account account) {
		Hashtable result = new Hashtable();
		Iterator<AccountMetric> iterator = account.getAccMetrics().iterator();
		while (iterator.hasNext()) {
			AccountMetric metric = (AccountMetric)iterator.next();
			result.put((metric).getKey(), metric);
		}
		return result;
	}

}
