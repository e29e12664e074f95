/*
 * Fluent builder that gathers the parts of a CredentialsRequest and checks them before building.
 * Each setter stores its value and returns this builder so calls can be chained. Context, auth
 * manager and credentials are required. Listener, mode, options and the secure flag fall back to
 * null, 0, ElementList.EMPTY_LIST and false when never set.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Builder used to create configured CredentialsRequest instance.
 */
public class CredentialsRequestBuilder {
	private ServiceContext context;
	private DataSession authManager;
	private LiveObjectStateListener listener;
	private Credentials credentials;
	private int modeValue;
	private ElementList options = ElementList.EMPTY_LIST;

	private boolean secure = false;

	/**
	 * Checks context, then auth manager, then credentials, and throws IllegalStateException for
	 * the first one that is null. Each field is read into a local before it is checked and passed
	 * on.
	 */
	public CredentialsRequest build() {
		ServiceContext context = this.context;
		if (context == null) {
			throw new IllegalStateException("Context must be non null");
		}
		DataSession authManager = this.authManager;
		if (authManager == null) {
			throw new IllegalStateException("Auth manager must be non null");
		}
		Credentials credentials = this.credentials;
		if (credentials == null) {
			throw new IllegalStateException("Credentials must be non null");
		}
		// The listener may be null here; the request's ForwardingListener then notifies only the
		// session.
		return new CredentialsRequest(context, authManager, listener, credentials, secure, modeValue, options);
	}

	public CredentialsRequestBuilder setContext(ServiceContext context) {
		this.context = context;
		return this;
	}

	public CredentialsRequestBuilder setAuthManager(DataSession authManager) {
		this.authManager = authManager;
		return this;
	}

	public CredentialsRequestBuilder setListener(LiveObjectStateListener listener) {
		this.listener = listener;
		return this;
	}

	public CredentialsRequestBuilder setCredentials(Credentials credentials) {
		this.credentials = credentials;
		return this;
	}

	public CredentialsRequestBuilder setMode(int modeValue) {
		this.modeValue = modeValue;
		return this;
	}

	/**
	 * Passing null replaces the EMPTY_LIST default, so the request then carries null options.
	 */
	public CredentialsRequestBuilder setOptions(ElementList options) {
		this.options = options;
		return this;
	}

	public CredentialsRequestBuilder setSecure(boolean secure) {
		this.secure = secure;
		return this;
	}
}
