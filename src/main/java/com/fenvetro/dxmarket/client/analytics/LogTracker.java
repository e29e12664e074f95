/*
 * Writes analytics calls to the Android debug log under tag ANM instead of sending them,
 * formatting each as readable text with Locale.US.
 */
package com.fenvetro.dxmarket.client.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class LogTracker extends ContextTracker {

    public LogTracker(Context context) {
        super(context);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void send(String userId) {
        logMessage(String.format(Locale.US, "identify called with userId=\"%s\"", userId));
    }

    @Override
    public void onParamsEvent(String name, Hashtable params) {
        // An empty map prints no params; otherwise pairs come out in Hashtable iteration order,
        // not insertion order.
        String paramsString = params.size() == 0 ? "no params" : "params={" + formatParams(params) + "}";
        logMessage(String.format(Locale.US, "Tracking event=\"%s\", with %s", name, paramsString));
    }

    private static String formatParams(Hashtable<String, String> params) {
        StringBuilder builder = new StringBuilder();
        String separator = "";
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.append(separator);
            builder.append(param.getKey());
            builder.append("=\"");
            builder.append(param.getValue());
            builder.append("\"");
            // The separator starts empty and becomes a comma after the first pair, so a=1 and b=2
            // print as a="1", b="2" with no leading comma.
            separator = ", ";
        }
        return builder.toString();
    }

    private void logMessage(String message) {
        Log.d("ANM", message);
    }
}
