/*
 * Resolves a server error into user text. The error code selects a string resource named
 * server_code_ followed by the code, and that resource is formatted with the split parameters. The
 * server's own message serves as the fallback.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

import unnamed.ErrorDetails;

public class ServerMessages {

    public static String getServerMessage(Context context, ErrorDetails error) {
        // Message parameters arrive joined by "^_^".
        String[] params = TextUtils.split(error.getParam(), Pattern.quote("^_^"));
        return resolveStringResource(context, "server_code_", error.getErrorCode(), error.getMessage(), (Object[]) params);
    }

    public static String resolveStringResource(Context context, String prefix, String key, String fallback, Object... formatArgs) {
        if (TextUtils.isEmpty(key)) {
            return fallback;
        }
        // getIdentifier returns 0 when no string of that name exists. For example, code 42 looks
        // up server_code_42, and if that is absent the fallback comes back unchanged. An empty or
        // null key skips the lookup entirely.
        int resId = context.getResources().getIdentifier(prefix + key, "string", context.getPackageName());
        if (resId != 0) {
            // With no arguments the raw string is returned, so literal percent signs in it are not
            // parsed as format specifiers.
            return formatArgs.length == 0 ? context.getString(resId) : context.getString(resId, formatArgs);
        }
        return fallback;
    }


}
