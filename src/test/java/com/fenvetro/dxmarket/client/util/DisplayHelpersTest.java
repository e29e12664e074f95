package com.fenvetro.dxmarket.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvetro.dxmarket.client.util.extensions.IndexLookupExtensionsKt;
import com.fenvetro.dxmarket.client.util.extensions.StringExtensionsKt;

import org.junit.Test;

/** Media durations, "not found" indexes and the stored app language as the screens show them. */
public class DisplayHelpersTest {

    @Test
    public void durationsShowHoursOnlyFromOneHourUp() {
        assertEquals("0:00", StringExtensionsKt.formatDuration(999L));
        assertEquals("59:59", StringExtensionsKt.formatDuration(3_599_000L));
        assertEquals("1:00:05", StringExtensionsKt.formatDuration(3_605_000L));
    }

    @Test
    public void negativeIndexMeansNoSelection() {
        assertNull(IndexLookupExtensionsKt.toNonNegativeInteger(-1));
        assertEquals(Integer.valueOf(0), IndexLookupExtensionsKt.toNonNegativeInteger(0));
    }

    @Test
    public void storedLanguageIdGivesItsLocaleOption() {
        assertEquals(LanguageOption.TURKISH, LanguageOption.fromId(ApplicationLanguage.TURKISH.getId()));
        assertEquals(LanguageOption.ENGLISH, LanguageOption.fromId(42));
    }
}
