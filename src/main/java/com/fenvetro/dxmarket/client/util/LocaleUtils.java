/*
 * Turns the stored app language setting into a Locale and into a Configuration that applies it.
 * The setting id is read from the application's data holder and mapped through LanguageOption.
 * SYSTEM resolves to the device locale from Resources.getSystem(), and every other option supplies
 * its own locale. createConfiguration and isEnglish both build on getLocale.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.util.Locale;

public class LocaleUtils {

    public static LanguageOption getLanguageSetting(Context context) {
        // Uses the application context, so any Context works as input. The application object must
        // be a DXMarketApplication, or the cast in getApp throws ClassCastException.
        return LanguageOption.fromId(getApp(context.getApplicationContext()).getDataHolderFactory().appLanguage().get());
    }

    public static Locale getLocale(Context context) {
        LanguageOption option = getLanguageSetting(context);
        return resolveLocale(option);
    }

    private static Locale resolveLocale(LanguageOption option) {
        return option == LanguageOption.SYSTEM ? Resources.getSystem().getConfiguration().locale : option.getLocale();
    }

    private static DXMarketApplication getApp(Context context) {
        return (DXMarketApplication) context;
    }

    public static Configuration createConfiguration(Context context) {
        Locale locale = getLocale(context);
        Configuration configuration = new Configuration();
        // On API 24 and up, each call also replaces the process-wide default LocaleList with the
        // single chosen locale. API 17 to 23 set only the configuration's locale, and older
        // versions assign the public field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList newLocaleList = new LocaleList(locale);
            LocaleList.setDefault(newLocaleList);
            configuration.setLocales(newLocaleList);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        return configuration;
    }

    public static boolean isEnglish(Context context) {
        Locale locale = LocaleUtils.getLocale(context);
        // Compares only language codes, so any country variant that shares the language code of
        // LanguageOption.ENGLISH counts as English.
        return locale.getLanguage().equals(LanguageOption.ENGLISH.getLocale().getLanguage());
    }


}
