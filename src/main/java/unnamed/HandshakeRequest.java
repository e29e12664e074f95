/*
 * Holds what a client sends when opening a session: platform, language and vendor enums, four
 * strings and an int session id, starting at UNDEFINED, empty or zero. Setters work only while the
 * object is writable. A shared frozen DEFAULT_INSTANCE serves as the blank baseline and as the
 * reference for isDefault. subtractFrom and addTo turn an instance into a delta against another
 * and back. readFrom and writeTo move the fields in one fixed order that depends on the protocol
 * version.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.util.Objects;

public class HandshakeRequest extends ChangeRequest implements Diffable {

    /**
     * Frozen by the static block right after construction, so every caller of blank() and
     * isDefault() shares one unmodifiable instance.
     */
    public static final HandshakeRequest DEFAULT_INSTANCE = new HandshakeRequest();

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    private PlatformEnum platform = PlatformEnum.UNDEFINED;
    private LanguageEnum language = LanguageEnum.UNDEFINED;
    private VendorEnum vendor = VendorEnum.UNDEFINED;
    private String env = "";
    private String appVersion = "";
    private String referrer = "";
    private String deviceId = "";

    private int sessionId;

    public HandshakeRequest() {
        super();
    }

    /**
     * Appends the separator after the value so that results of consecutive calls can be
     * concatenated; for example formatPair("lang", "en") gives "lang=en;". A null key or value is
     * appended as the text "null".
     */
    public static String formatPair(String key, String value) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(key).append('=').append(value).append(";");

        return buffer.toString();
    }

    /**
     * True only when all eight fields compared by equals match the default: enums UNDEFINED,
     * strings empty and sessionId zero.
     */
    @Override
    public boolean isDefault() {
        return this.equals(DEFAULT_INSTANCE);
    }

    /**
     * The returned object is the frozen shared default, so calling a setter on it fails the
     * ensureWritable check.
     */
    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter checks writability before nullness, so a frozen instance rejects even a valid
     * value, and setters never store null.
     */
    public void setPlatform(PlatformEnum platform) {
        ensureWritable();
        checkNotNull(platform);
        this.platform = platform;
    }

    public void setLanguage(LanguageEnum language) {
        ensureWritable();
        checkNotNull(language);
        this.language = language;
    }

    public void setVendor(VendorEnum vendor) {
        ensureWritable();
        checkNotNull(vendor);
        this.vendor = vendor;
    }

    public void setEnv(String env) {
        ensureWritable();
        checkNotNull(env);
        this.env = env;
    }

    public void setAppVersion(String appVersion) {
        ensureWritable();
        checkNotNull(appVersion);
        this.appVersion = appVersion;
    }

    public void setReferrer(String referrer) {
        ensureWritable();
        checkNotNull(referrer);
        this.referrer = referrer;
    }

    public void setDeviceId(String deviceId) {
        ensureWritable();
        checkNotNull(deviceId);
        this.deviceId = deviceId;
    }

    public void setSessionId(int sessionId) {
        ensureWritable();
        this.sessionId = sessionId;
    }


    /**
     * Turns this object into a delta against q. platform, language, vendor, env and appVersion
     * each become null when equal to q's value, and sessionId goes through subtractInt. For
     * example, if both hold env "prod", env becomes null here, and addTo with the same q restores
     * "prod".
     */
    @Override
    protected void subtractFrom(DiffableObject q) {
        HandshakeRequest other = (HandshakeRequest) q;

        this.platform = (PlatformEnum) TransferObjects.nullIfEqual(this.platform, other.platform);
        this.language = (LanguageEnum) TransferObjects.nullIfEqual(this.language, other.language);
        this.vendor = (VendorEnum) TransferObjects.nullIfEqual(this.vendor, other.vendor);
        this.env = (String) TransferObjects.nullIfEqual(this.env, other.env);
        this.appVersion = (String) TransferObjects.nullIfEqual(this.appVersion, other.appVersion);
        this.sessionId = TransferObjects.subtractInt(this.sessionId, other.sessionId);
    }

    /**
     * Reverses subtractFrom. A non-null field keeps this object's value and a null one takes q's
     * value through firstNonNull, so fields nulled against q get q's values back; sessionId goes
     * through addInt.
     */
    @Override
    protected void addTo(DiffableObject q) {
        HandshakeRequest other = (HandshakeRequest) q;

        this.platform = (PlatformEnum) TransferObjects.firstNonNull(this.platform, other.platform);
        this.language = (LanguageEnum) TransferObjects.firstNonNull(this.language, other.language);
        this.vendor = (VendorEnum) TransferObjects.firstNonNull(this.vendor, other.vendor);
        this.env = (String) TransferObjects.firstNonNull(this.env, other.env);
        this.appVersion = (String) TransferObjects.firstNonNull(this.appVersion, other.appVersion);
        this.sessionId = TransferObjects.addInt(this.sessionId, other.sessionId);
    }

    /**
     * Objects.equals lets fields nulled by subtractFrom compare without a NullPointerException;
     * all eight fields take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HandshakeRequest that = (HandshakeRequest) o;

        if (sessionId != that.sessionId) return false;
        if (!Objects.equals(appVersion, that.appVersion)) return false;
        if (!Objects.equals(env, that.env)) return false;
        if (!Objects.equals(language, that.language)) return false;
        if (!Objects.equals(platform, that.platform)) return false;
        if (!Objects.equals(vendor, that.vendor)) return false;
        if (!Objects.equals(referrer, that.referrer)) return false;
        if (!Objects.equals(deviceId, that.deviceId)) return false;

        return true;
    }

    /**
     * Uses the multiply-by-31 scheme over six fields, with Objects.hashCode giving 0 for nulled
     * fields. Every field hashed here is also compared in equals, so equal objects get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int result = Objects.hashCode(platform);
        result = 31 * result + Objects.hashCode(language);
        result = 31 * result + Objects.hashCode(vendor);
        result = 31 * result + Objects.hashCode(env);
        result = 31 * result + Objects.hashCode(appVersion);
        result = 31 * result + sessionId;

        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("HandshakeRequest").append('{');

        // platform
        buffer.append("platform").append('=');
        buffer.append(platform);
        buffer.append(", ");
        // language
        buffer.append("language").append('=');
        buffer.append(language);
        buffer.append(", ");
        // vendor
        buffer.append("vendor").append('=');
        buffer.append(vendor);
        buffer.append(", ");
        // env
        buffer.append("env").append('=');
        buffer.append(env);
        buffer.append(", ");
        // appVersion
        buffer.append("appVersion").append('=');
        buffer.append(appVersion);
        buffer.append(", ");
        // sessionId
        buffer.append("sessionId").append('=');
        buffer.append(sessionId);
        buffer.append('}');

        return buffer.toString();
    }

    /**
     * Must read in exactly the order writeTo writes. The registry size acts as the protocol
     * version: below 101, deviceId and referrer are not on the wire and keep their current values.
     * Changing the order or a threshold on one side only misaligns every later field.
     */
    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int v = reader.getRegistrySize();

        super.readFrom(reader);
        appVersion = reader.readString();
        if (v >= 101) {
            deviceId = reader.readString();
        }
        env = reader.readString();
        language = (LanguageEnum) reader.readObject();
        if (v >= 101) {
            referrer = reader.readString();
        }
        platform = (PlatformEnum) reader.readObject();
        sessionId = reader.readInt();
        vendor = (VendorEnum) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int v = writer.getRegistrySize();

        super.writeTo(writer);
        writer.writeString(appVersion);
        if (v >= 101) {
            writer.writeString(deviceId);
        }
        writer.writeString(env);
        writer.writeObject(language);
        if (v >= 101) {
            writer.writeString(referrer);
        }
        writer.writeObject(platform);
        writer.writeInt(sessionId);
        writer.writeObject(vendor);
    }

    /**
     * Copies the superclass part first, then each field by reference, so enums and strings are
     * shared with the source.
     */
    protected void copyTo(HandshakeRequest q) {
        super.copyTo(q);
        HandshakeRequest t = q;

        t.platform = platform;
        t.language = language;
        t.vendor = vendor;
        t.env = env;
        t.appVersion = appVersion;
        t.referrer = referrer;
        t.deviceId = deviceId;
        t.sessionId = sessionId;
    }

    /**
     * The enum fields are frozen only when super.makeReadOnly returns true, and that same boolean
     * goes back to the caller.
     */
    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            language.makeReadOnly();
            platform.makeReadOnly();
            vendor.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts from a new instance built by the public constructor and fills every field through
     * copyTo.
     */
    @Override
    protected Object createCopy() {
        HandshakeRequest copy = new HandshakeRequest();
        copyTo(copy);

        return copy;
    }

    public int getSessionId() {
        return sessionId;
    }
}
