/*
 * Holds serialization and encryption settings plus a key. The parse methods split spec strings
 * into separate parts, and the get*Spec methods join those parts back together. Serialization
 * specs take the form name-variant/version, and encryption specs take the form provider/algorithm.
 */
package com.fenvetro.mobtr.api;

public class MarshallerParams {

    private String serialization;
    private String serializationVariant;
    private String serializationVersion;
    private String encryptionAlgorithm;
    private String encryptionProvider;
    private String key;

    /**
     * Joins the parts, so "a", "b" and "c" give "a-b/c"; a null variant or version is left out
     * along with its separator.
     */
    public String getSerializationSpec() {
        String spec = serialization;
        if (serializationVariant != null)
            spec += "-" + serializationVariant;
        if (serializationVersion != null)
            spec += "/" + serializationVersion;
        return spec;
    }

    public String getSerialization() {
        return serialization;
    }

    public String getSerializationVariant() {
        return serializationVariant;
    }

    public String getSerializationVersion() {
        return serializationVersion;
    }

    /**
     * Splits first at the first slash, then at the first dash of the part before it; for example,
     * "a-b-c/1/2" gives name "a", variant "b-c" and version "1/2". A null spec is treated as "".
     */
    public void parseSerialization(String spec) {
        if (spec == null)
            spec = "";
        int slash = spec.indexOf('/');
        String x = slash >= 0 ? spec.substring(0, slash) : spec;
        serializationVersion = slash >= 0 ? spec.substring(slash + 1) : null;
        int dash = x.indexOf('-');
        serialization = dash >= 0 ? x.substring(0, dash) : x;
        serializationVariant = dash >= 0 ? x.substring(dash + 1) : null;
    }

    public void setSerialization(String serialization, String serializationVariant, String serializationVersion) {
        if (serialization == null)
            throw new NullPointerException();
        this.serialization = serialization;
        this.serializationVariant = serializationVariant;
        this.serializationVersion = serializationVersion;
    }

    public String getEncryptionSpec() {
        return encryptionProvider == null ? encryptionAlgorithm : encryptionProvider + "/" + encryptionAlgorithm;
    }

    /**
     * "p/alg" gives provider "p" and algorithm "alg"; with no slash, the whole spec is the
     * algorithm and the provider is null.
     */
    public void parseEncryption(String spec) {
        if (spec == null)
            spec = "";
        int slash = spec.indexOf('/');
        encryptionAlgorithm = slash >= 0 ? spec.substring(slash + 1) : spec;
        encryptionProvider = slash >= 0 ? spec.substring(0, slash) : null;
    }

    public String getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public String getEncryptionProvider() {
        return encryptionProvider;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The key is masked as *** whenever it is set.
     */
    public String toString() {
        return "MarshallerParams{" +
                "serializatoin=" + getSerializationSpec() +
                ", encryption=" + getEncryptionSpec() +
                ", key=" + (key == null ? "null" : "***") + "}";
    }
}
