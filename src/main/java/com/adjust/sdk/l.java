/*
 * Keeps referrer entries as one JSON array string under "raw_referrers" in a private
 * SharedPreferences file, plus a separate referrer string under its own key. Each entry is a
 * three-element array: a name, a time value and a third value that starts at 0. a(name, time) adds
 * an entry only when none has that name and time and fewer than 10 are stored. Reads go through
 * a(), which trims longer arrays to 10 and writes the trimmed one back. Some failures remove the
 * stored key, others yield an empty array or null, and each method is synchronized on the
 * instance.
 */
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class l {

    private final SharedPreferences a;

    public l(Context context) {
        this.a = context.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE);
    }

    /**
     * a() never returns more than 10 entries, so the later equality test is the full limit check;
     * JSON errors drop the addition without notice.
     */
    public synchronized void a(String referrerName, long durationStart) {
        final int durationIndex = 1;
        try {
            JSONArray entryToChange = b(referrerName, durationStart);
            if (entryToChange != null) {
                // entry exists already, don't change it
                return;
            }

            JSONArray referrers = a();
            if (referrers.length() == 10) {
                // already reached maximum of referrers
                // don't add new referrer entry
                return;
            }

            // Example: name "x" and time 1500 give the entry ["x",1500,0], appended last.
            JSONArray newEntry = new JSONArray();
            newEntry.put(0, referrerName);
            newEntry.put(durationIndex, durationStart);
            newEntry.put(2, 0);

            referrers.put(newEntry);

            a(referrers);
        } catch (JSONException ex) {
        }
    }

    /**
     * Replaces the whole stored string; if anything throws, the key is removed instead, leaving no
     * referrers stored.
     */
    public synchronized void a(JSONArray referrers) {
        try {
            a("raw_referrers", referrers.toString());
        } catch (Throwable t) {
            c("raw_referrers");
        }
    }

    /**
     * Returns the entry matching both name and time, or null when none matches or that element is
     * not an array.
     */
    public synchronized JSONArray b(String referrerName, long clickTime) {
        int referrerIndex = c(referrerName, clickTime);
        if (referrerIndex >= 0) {
            try {
                return a().getJSONArray(referrerIndex);
            } catch (JSONException ex2) {
            }
        }
        return null;
    }

    /**
     * A missing or unparsable value gives a fresh empty array; with 12 stored, entries 0 to 9 are
     * kept and saved back.
     */
    public synchronized JSONArray a() {
        // try parsing the saved referrer values
        String rawReferrers = b("raw_referrers");
        if (rawReferrers != null) {
            try {
                JSONArray referrers = new JSONArray(rawReferrers);
                if (referrers.length() > 10) {
                    // cap maximum referrer array length when reading
                    int maxSize = 10;
                    JSONArray newReferrers = new JSONArray();
                    for (int i = 0; i < maxSize; ++i) {
                        newReferrers.put(referrers.get(i));
                    }
                    // override stored array with capped one
                    a(newReferrers);
                    return newReferrers;
                }
                // A fresh parse is returned, and callers such as a(name, time) change it before
                // saving it.
                return new JSONArray(rawReferrers);
            } catch (Throwable ex) { }
        }

        // otherwise create a brand new referrer values array
        return new JSONArray();
    }

    /**
     * Stored as given under its own key, apart from the referrer list.
     */
    public synchronized void a(String referrer) {
        a("preinstall_system_installer_referrer", referrer);
    }

    /**
     * Index of the first entry whose name and time both match, skipping entries without a name; a
     * missing time reads as -1, so such an entry matches only clickTime -1. Returns -1 when
     * nothing matches or on a JSON error.
     */
    private synchronized int c(String referrerName, long clickTime) {
        try {
            JSONArray referrers = a();
            final int referrerNameIndex = 0;
            final int clickTimeIndex = 1;
            for (int i = 0; i < referrers.length(); ++i) {
                JSONArray entry = referrers.getJSONArray(i);
                String entryReferrerName = entry.optString(referrerNameIndex, null);
                if (entryReferrerName == null) {
                    continue;
                }
                if (!entryReferrerName.equals(referrerName)) {
                    continue;
                }
                long entryClickTime = entry.optLong(clickTimeIndex, -1);
                if (entryClickTime != clickTime) {
                    continue;
                }
                return i;
            }
        } catch (JSONException jsonex) { }
        return -1;
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so
     * callers get no failure back.
     */
    private synchronized void a(String key, String value) {
        final SharedPreferences.Editor editor = a.edit();
        editor.putString(key, value).apply();
    }

    /**
     * A missing key or a non-string value gives null; any other failure also removes the referrer
     * list when that was the key read.
     */
    private synchronized String b(String key) {
        try {
            return a.getString(key, null);
        } catch (ClassCastException ex) {
            return null;
        } catch (Throwable t) {
            // bad value saved
            if (key.equals("raw_referrers")) {
                // remove bad referrer values saved
                c("raw_referrers");
            }
            return null;
        }
    }

    private synchronized void c(String key) {
        final SharedPreferences.Editor editor = a.edit();
        editor.remove(key).apply();
    }
}
