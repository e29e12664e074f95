/*
 * Appends platform, os and version as query parameters to a base URL.
 */
package unnamed;

public class UrlBuilder {

    public static String buildUrl(String url, String platform, String os, String version){

        // For example, ("u", "a", "b", "1") gives "u?platform=a&os=b&version=1"; a null part is
        // appended as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append("?platform=");
        builder.append(platform);
        builder.append("&os=");
        builder.append(os);
        builder.append("&version=");
        builder.append(version);

        return builder.toString();
    }

}
