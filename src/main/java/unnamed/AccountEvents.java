/*
 * Manages the signed-in session on top of the Android account store. The single account of this
 * app's type holds the login, password and token, and whether it exists decides loggedIn. A
 * credential result first updates or clears the one-time-code settings. It then removes any stored
 * account and, once that removal ends, records the new account and restores per-account settings
 * from the server's permission map. The selected trading account id is kept in memory, persisted
 * in the data holder factory, and pushed to weakly held listeners and a LiveData. Handshake
 * snapshots are filled with client, device and locale details.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.LocaleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public class AccountEvents extends NoOpAuthActionVisitor implements SessionInfo, SnapshotListener {

  /**
   * Republished by every notifySelectedAccountChanged call; because setValue is used, those calls
   * must happen on the main thread.
   */
  private final androidx.lifecycle.MutableLiveData<Integer> accountLiveData = new androidx.lifecycle.MutableLiveData<>();

  public interface SelectedAccountListener {
    void onSelectedAccountChanged(int selectedAccountId);
  }

  protected final String accountType;
  protected final AccountManager accountManager;
  protected boolean loggedIn;
  private final DXMarketApplication application;
  protected int selectedAccountId;
  /**
   * Default watch list type per account id, filled by restoreSettings from the permission map;
   * entries are only added, and logout does not clear them.
   */
  private SparseArray<String> defaultWatchListTypes = new SparseArray<>();
  /**
   * Weak references let listeners be collected without unregistering. WeakReference compares by
   * identity, so adding one listener twice stores two entries.
   */
  private final Set<WeakReference<SelectedAccountListener>> listeners = new HashSet<>();
  /**
   * Set only by a failed login; a later successful login with an empty password reuses it through
   * resolvePassword.
   */
  private String password = "";
  private String userName = "";
  private OtpManager preferences;

  public AccountEvents(DXMarketApplication application) {
    this.application = application;
    this.preferences = application.getPreferencesStore();
    accountType = application.getPackageName();
    accountManager = AccountManager.get(application);

    // loggedIn starts true only if an account of this type already exists in the account store.
    loggedIn = findAccount() != null;

    // Restores the persisted selection without notifying anyone; the first notification comes from
    // a later change or login.
    selectedAccountId = application.getDataHolderFactory().selectedAccountId().get();
  }

  public void addListener(SelectedAccountListener listener) {
    listeners.add(new WeakReference<>(listener));
  }

  public void removeListener(SelectedAccountListener listener) {
    // Walks the set, pruning collected references on the way, and stops after removing the first
    // entry for this listener; a listener added twice keeps its other entry.
    Iterator<WeakReference<SelectedAccountListener>> itr = listeners.iterator();
    while (itr.hasNext()) {
      WeakReference<SelectedAccountListener> w = itr.next();
      SelectedAccountListener next = w.get();
      if (next == null) {
        itr.remove();
      } else if (next == listener) {
        itr.remove();
        break;
      }
    }
  }

  @Override
  public void visitWithCredentials(boolean secure, Credentials credentials, AuthResult result) {
    // Runs before the account removal, so the one-time-code settings are updated or cleared
    // whatever the login's outcome.
    handleLoginError(result);
    // Any stored account is removed first. completeLogin runs once the account manager reports the
    // removal, or at once when no account exists.
    removeAccount(() -> completeLogin(result, credentials));
  }

  /**
   * Returns Void only to fit the Function0 callback type.
   */
  private Void completeLogin(AuthResult result, Credentials credentials) {
    // A failed login keeps the entered login and password in memory so that a retry with an empty
    // password can reuse them.
    if (!result.isSuccessful()) {
      password = credentials.getPassword();
      userName = credentials.getLogin();
      return null;
    }

    // Overwrites the stored password only when the stored account's login matches the last
    // successful login.
    if (findAccount() != null && credentials.getLogin().equals(getApplication().getDataHolderFactory().lastLogin().get())) {
      accountManager.setPassword(findAccount(), credentials.getPassword());
    }

    Bundle userData = new Bundle();
    userData.putString("TOKEN", result.getData().getAuthToken());

    // An empty login adds no account, so findAccount stays null and getCredentials returns the
    // default instance, although loggedIn is still set to true below.
    if (!credentials.getLogin().isEmpty()) {
      accountManager.addAccountExplicitly(new Account(credentials.getLogin(), accountType), resolvePassword(credentials), userData);
    }

    getApplication().getDataHolderFactory().lastLogin().set(credentials.getLogin());
    loggedIn = true;
    // Runs after loggedIn is set, so listeners notified from it already see isLoggedIn() as true.
    restoreSettings(result.getData());

    return null;
  }

  private String resolvePassword(Credentials credentials) {
    // Example: a password of "" after a failed try with "abc" resolves to "abc"; any non-empty
    // password is used as given.
    return credentials.getPassword().isEmpty() ? password : credentials.getPassword();
  }

  protected void restoreSettings(AuthData authData) {
    // Ids are joined by ";;". For example, "12;;34" yields 12 and 34, each looked up under
    // .account_default_watch_list_type_ plus the id. Ids without a type are skipped, and each
    // listed id must parse as an int.
    for (String account : Arrays.asList(authData.getPermissions().get(".available_accounts").split(";;"))) {
      String defaultWatchListType = authData.getPermissions().get(".account_default_watch_list_type_" + account);
      if (defaultWatchListType != null) {
        int accountId = Integer.parseInt(account);
        defaultWatchListTypes.put(accountId, defaultWatchListType);
      }
    }

    // The migrator runs after the type table is filled and before the selection changes.
    getApplication().getRootModule().createWatchlistMigrator(getApplication()).migrate();
    // setSelectedAccountId notifies only on a change and the next line notifies again
    // unconditionally. Listeners therefore get the id once if it is unchanged and twice if it
    // changed.
    setSelectedAccountId(Integer.parseInt(authData.getPermissions().get(".selected_account")));
    notifySelectedAccountChanged();
    getApplication().getAppComponentHolder().setUserName(authData.getPermissions().get(".user_name"));
    getApplication().getAppComponentHolder().setAccounts(new ArrayList(authData.getAccountInfos()));
  }

  @Override
  public void visitSimple(AuthResult result) {
    // Shows the error code through the version label before logging out.
    application.setVersionLabel(result.getData().getErrorTO().getErrorCode());
    logout();
  }

  public Credentials getCredentials() {
    Account account = findAccount();
    // Stored credentials are handed out only while remember-me is on; otherwise callers get the
    // shared Credentials.instance.
    if (account != null && application.getDataHolderFactory().rememberMe().get() ) {
      Credentials result = new Credentials();
      result.setLogin(account.name);
      result.setPassword(accountManager.getPassword(account));
      String authToken = accountManager.getUserData(account, "TOKEN");
      if ( authToken != null ) {
        result.setAuthToken(authToken);
      }
      // Frozen before returning so callers cannot edit it.
      result.makeReadOnly();
      return result;
    }

    return Credentials.instance;
  }

  @Override
  public AuthCode getSignature() {
    // Stays null when no one-time-code key is configured, so callers must handle a missing
    // signature.
    AuthCode result = null;

    if (preferences.isConfigured()) {
      // Generated from the current wall-clock time in milliseconds.
      String code = String.valueOf(preferences.generateOtp(System.currentTimeMillis()));
      String keyid = preferences.getOtpKeyId();

      result = new AuthCode(keyid, code);
    }

    return result;
  }

  private void handleLoginError(AuthResult authResult) {
    String code = authResult.getData().getErrorTO().getErrorCode();
    // Credential and one-time-code errors wipe the stored one-time-code settings; any other code
    // applies the key parameters sent with the result.
    if (isAuthError(code)) {
      application.setVersionLabel(code);
      preferences.clear();
    } else {
      applyUserInfo(authResult.getData().getOtpKeyParams());
    }
  }

  /**
   * The logged-in user, as the stored credentials.
   */
  public Credentials getUser() {
    return getCredentials();
  }

  /**
   * The selected account's id as text; empty while no account is selected (id 0).
   */
  public String getAccountId() {
    return selectedAccountId == 0 ? "" : String.valueOf(selectedAccountId);
  }

  /**
   * The login of the signed-in user.
   */
  public String getLogin() {
    return userName;
  }

  public int getSelectedAccountId() {
    return selectedAccountId;
  }

  /**
   * The account screens' name for the selected account id: they pick the current account from a
   * response's account list by it.
   */
  public int getRoles() {
    return getSelectedAccountId();
  }

  /** The IPO screens' name for the selected account id. */
  public int getCurrentAccountId() {
    return getSelectedAccountId();
  }

  public void setSelectedAccountId(int selectedAccountId) {
    // Setting the current id again does nothing: no persistence, no reload and no notification.
    if (this.selectedAccountId != selectedAccountId) {
      this.selectedAccountId = selectedAccountId;
      getApplication().getDataHolderFactory().selectedAccountId().set(this.selectedAccountId);
      // Reloads the current data holder before listeners are told of the change.
      getApplication().getCurrentDataHolder().reload();
      notifySelectedAccountChanged();
    }
  }

  public boolean isSelectedAccountActive() {
    // Reads the cached accounts response. An id missing from it, such as 0 when none is selected,
    // gives false.
    AccountsResponse accountsResponse = (AccountsResponse) AccountItem.getOrCreate(getApplication().getServiceLocator()).getData();
    Iterable<unnamed.Account> accounts = (Iterable<unnamed.Account>) accountsResponse.getAccounts();
    for (unnamed.Account account : accounts) {
      if (account.getId() == selectedAccountId) {
        // The account counts as active when its trading permissions do not report an empty
        // instrument set.
        return !account.getTradingPermissions().hasNoInstruments();
      }
    }
    return false;
  }

  public String getDefaultWatchListType() {
    String type = defaultWatchListTypes.get(selectedAccountId);
    // An account without a stored type, including id 0, yields the empty string.
    return type == null ? "" : type;
  }

  /**
   * The selected account opens on its private watch lists (the subscription's pending items) when
   * its default watch list type says so.
   */
  public boolean isPendingItemsPreferred() {
    return "private".equalsIgnoreCase(getDefaultWatchListType());
  }

  @Override
  public boolean isLoggedIn() {
    return loggedIn;
  }

  /** Symbol requests are served to a logged-in user (see SymbolRequestOpener). */
  public boolean isSymbolNavigationAllowed() {
    return isLoggedIn();
  }

  protected DXMarketApplication getApplication() {
    return application;
  }

  protected Account findAccount() {
    // Only the first account of this app's type is used, the type being the package name.
    Account[] accounts = accountManager.getAccountsByType(accountType);
    return accounts.length > 0 ? accounts[0] : null;
  }

  public void logout() {
    removeAccount(null);
  }

  public void removeAccount(Function0<Void> callback) {
    // loggedIn drops to false before the removal completes, so the session reads as logged out
    // during the asynchronous removal.
    loggedIn = false;
    Account account = findAccount();
    clearUserName();
    if (account == null) {
      if (callback != null) {
        callback.invoke();
      }

    } else {
      // With a null handler the account manager delivers the callback on the main thread.
      accountManager.removeAccount(
          account,
          future -> invokeCallback(callback, future),
          null);
    }
  }

  /**
   * The future is not read, so the callback runs whether or not the removal succeeded.
   */
  private static void invokeCallback(Function0 callback, AccountManagerFuture future) {
    if (callback != null) {
      callback.invoke();
    }
  }

  protected void clearUserName() {
    getApplication().getAppComponentHolder().setUserName("");
  }

  @Override
  public final AuthActionVisitor getSession() {
    return this;
  }

  @Override
  public void onSnapshot(HandshakeRequest request) {
    request.setAppVersion(application.getVersionName());
    // The language field is always EN; the device locale is sent separately in env below.
    request.setLanguage(LanguageEnum.EN);
    request.setPlatform(getPlatform());
    request.setVendor(application.getRootModule().getVendor());
    request.setDeviceId(Build.MODEL);
    request.setReferrer(Build.VERSION.RELEASE);

    Locale locale = LocaleUtils.getLocale(getApplication().getContextProxy().getContext());

    // env concatenates four formatPair results: locale language, lower-cased country, vendor id
    // and the net client's value.
    String env = HandshakeRequest.formatPair("clientLocale", locale.getLanguage()) +
        HandshakeRequest.formatPair("clientCountryCode", locale.getCountry().toLowerCase()) +
        HandshakeRequest.formatPair("vendorId", application.getRootModule().getVendorId()) +
        HandshakeRequest.formatPair("clientIP", application.getNetClient().getValue());

    request.setEnv(env);
  }

  protected void notifySelectedAccountChanged() {
    // Updates the LiveData first, then calls the live listeners in set order, dropping those whose
    // referents were collected.
    accountLiveData.setValue(selectedAccountId);

    Iterator<WeakReference<SelectedAccountListener>> itr = listeners.iterator();
    while (itr.hasNext()) {
      WeakReference<SelectedAccountListener> w = itr.next();
      SelectedAccountListener next = w.get();
      if (next == null) {
        itr.remove();
      } else {
        next.onSelectedAccountChanged(selectedAccountId);
      }
    }
  }

  protected PlatformEnum getPlatform() {
    return PlatformEnum.ANDROID;
  }

  public String getPassword() {
    return password;
  }

  public String getUserName() {
    return userName;
  }

  private boolean isAuthError(String code) {
    return
        code.equals("error_invalid_credentials") ||
            code.equals("error_need_sms_verification") ||
            code.equals("error_auth_invalid_otp") ||
            code.equals("error_auth_otp_required");
  }

  public void applyUserInfo(OtpKeyParams params) {
    String keyid = params.getOtpKeyId();
    String key = params.getKey();
    long timeWindow = params.getTimeWindow();
    int factor = params.getFactor();

    // Empty strings and non-positive numbers leave the stored value as it is, so one result can
    // update only some fields.
    if (!keyid.isEmpty()) {
      preferences.setOtpKeyId(keyid);
    }

    if (!key.isEmpty()) {
      preferences.setServerKey(key);
    }

    if (factor > 0) {
      preferences.setFactor(factor);
    }

    if (timeWindow > 0) {
      preferences.setTimeWindow(timeWindow);
    }
  }

  /**
   * The selected account id as live data: set on each change of the selection and after each
   * login; empty until the first of these.
   */
  public androidx.lifecycle.LiveData<Integer> getSelectedAccount() {
    return accountLiveData;
  }

  /** The portfolio rows' name for the selected account's live data. */
  public androidx.lifecycle.LiveData<Integer> getSettings() {
    return getSelectedAccount();
  }

  /** The quote rows read the selected account through the account model, which is this. */
  public AccountEvents getAccountModel() {
    return this;
  }

  public int getCurrentAccount() {
    return getSelectedAccountId();
  }
}
