/*
 * Carries a login request: the user's login and password plus the device type, device OS and host
 * address, all stored as strings. Fields are written and read in alphabetical order. In a diff, a
 * field equal to the base's becomes null, and addTo fills such nulls back in from the base.
 * toString hides the password. The frozen INSTANCE, with every field empty, is both the blank base
 * and the default that isDefault compares against.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;

public class LoginRequest extends ChangeRequest implements Diffable {
    public static final LoginRequest INSTANCE = new LoginRequest();
    static { INSTANCE.makeReadOnly(); }

    private String login = "";
    private String password = "";
    private String deviceType = "";
    private String deviceOS = "";
    private String hostAddress = "";

    @Override
    public boolean isDefault() {
        // True only when every field equals the empty-string values of INSTANCE and the superclass
        // state matches as well.
        return equals(INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        super.readFrom(rd);
        // The order is alphabetical by field name (deviceOS, deviceType, hostAddress, login,
        // password), not declaration order, and writeTo must keep exactly the same sequence.
        deviceOS = rd.readString();
        deviceType = rd.readString();
        hostAddress = rd.readString();
        login = rd.readString();
        password = rd.readString();
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        super.writeTo(wr);
        wr.writeString(deviceOS);
        wr.writeString(deviceType);
        wr.writeString(hostAddress);
        wr.writeString(login);
        wr.writeString(password);
    }

    @Override
    protected void subtractFrom(DiffableObject base0) {
        super.subtractFrom(base0);
        LoginRequest base = (LoginRequest) base0;
        // Each string that equals the base's becomes null, so a diff holds only the changed
        // strings; login "u1" against base "u1" becomes null.
        deviceOS = (String) TransferObjects.nullIfEqual(deviceOS, base.deviceOS);
        deviceType = (String) TransferObjects.nullIfEqual(deviceType, base.deviceType);
        hostAddress = (String) TransferObjects.nullIfEqual(hostAddress, base.hostAddress);
        login = (String) TransferObjects.nullIfEqual(login, base.login);
        password = (String) TransferObjects.nullIfEqual(password, base.password);
    }

    protected void copyTo(LoginRequest impl) {
        super.copyTo(impl);
        impl.login = login;
        impl.password = password;
        impl.deviceType = deviceType;
        impl.deviceOS = deviceOS;
        impl.hostAddress = hostAddress;
    }

    @Override
    protected void addTo(DiffableObject base0) {
        super.addTo(base0);
        LoginRequest base = (LoginRequest) base0;
        // Restores the base value wherever the diff holds null, which reverses subtractFrom.
        deviceOS = (String) TransferObjects.firstNonNull(deviceOS, base.deviceOS);
        deviceType = (String) TransferObjects.firstNonNull(deviceType, base.deviceType);
        hostAddress = (String) TransferObjects.firstNonNull(hostAddress, base.hostAddress);
        login = (String) TransferObjects.firstNonNull(login, base.login);
        password = (String) TransferObjects.firstNonNull(password, base.password);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        LoginRequest i = (LoginRequest) o;
        if (deviceOS != null ? !deviceOS.equals(i.deviceOS) : i.deviceOS != null) return false;
        if (deviceType != null ? !deviceType.equals(i.deviceType) : i.deviceType != null) return false;
        if (hostAddress != null ? !hostAddress.equals(i.hostAddress) : i.hostAddress != null) return false;
        if (login != null ? !login.equals(i.login) : i.login != null) return false;
        if (password != null ? !password.equals(i.password) : i.password != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (deviceOS != null ? deviceOS.hashCode() : 0);
        result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
        result = 31 * result + (hostAddress != null ? hostAddress.hashCode() : 0);
        result = 31 * result + (login != null ? login.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        LoginRequest i = new LoginRequest();
        copyTo(i);
        return i;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("LoginRequestTO").append("{");
        buf.append("deviceOS").append("=").append(String.valueOf(deviceOS)).append(", ");
        buf.append("deviceType").append("=").append(String.valueOf(deviceType)).append(", ");
        buf.append("hostAddress").append("=").append(String.valueOf(hostAddress)).append(", ");
        buf.append("login").append("=").append(String.valueOf(login)).append(", ");
        // The password is never printed: "secret" shows as "***", and only a null password shows
        // as "null".
        buf.append("password").append("=").append(password == null ? "null" : "***").append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
