/*
 * Resolves theme attributes to colours, colour lists, pixel sizes and resource ids. Every public
 * method goes through resolve, which follows references to the final value and yields null when
 * the theme leaves the attribute unset. Each method then turns that value into its own result, or
 * falls back to 0 or null. Many public methods are plain aliases of getColor and getResourceId.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads values that the current theme gives to an attribute: colours, dimensions and resource
 * ids.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The attribute's value with references followed; null when the theme does not set it.
     */
    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /**
     * The colour the theme gives to the attribute; a colour resource is read through the context,
     * an inline colour is returned as it is, and an unset attribute gives 0 (transparent). Callers
     * also pass colour resources (R.color) here, which are read as they are.
     */
    public static int getColor(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            // Reached for an id the theme does not resolve; isColor decides whether the id itself
            // names a colour resource.
            return isColor(context, attr) ? ContextCompat.getColor(context, attr) : 0;
        }
        // When the resolved resource is a colour state list, ContextCompat gives its default
        // colour.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    private static boolean isColor(Context context, int id) {
        try {
            // Any id the resources cannot name gives false instead of throwing.
            return "color".equals(context.getResources().getResourceTypeName(id));
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * This method and the next four behave exactly as getColor.
     */
    public static int getColorFromAttr(Context context, int attr) {
        return getColor(context, attr);
    }

    public static int getAttrColor(Context context, int attr) {
        return getColor(context, attr);
    }

    public static int resolveColor(Context context, int attr) {
        return getColor(context, attr);
    }

    public static int resolveColorAttr(Context context, int attr) {
        return getColor(context, attr);
    }

    public static int getThemeColor(Context context, int attr) {
        return getColor(context, attr);
    }

    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        // Unlike getColor, there is no fallback to colour resources: an unset attribute gives
        // null.
        if (value == null) {
            return null;
        }
        // An inline colour becomes a list with that one colour for all states.
        return value.resourceId != 0 ? ContextCompat.getColorStateList(context, value.resourceId)
                : ColorStateList.valueOf(value.data);
    }

    /**
     * The dimension in pixels for the current display; 0 when the theme does not set it.
     */
    public static int getDimension(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        // The cast truncates toward zero: 16dp at density 2.0 gives 32, and 10.7 px gives 10.
        return value == null ? 0 : (int) value.getDimension(context.getResources().getDisplayMetrics());
    }

    /**
     * The id of the resource (drawable, layout, style...) the attribute points at; 0 when unset.
     */
    public static int getResourceId(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        return value == null ? 0 : value.resourceId;
    }

    /**
     * The attribute's own value: the id of the resource it points at, a dimension in pixels, else
     * the value itself (an inline colour or number); 0 when unset.
     */
    public static int resolveAttribute(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            return 0;
        }
        // The resource id wins, so an attribute pointing at a dimension resource gives its id;
        // only inline dimensions reach the pixel branch, which resolves the attribute again.
        if (value.resourceId != 0) {
            return value.resourceId;
        }
        return value.type == TypedValue.TYPE_DIMENSION ? getDimension(context, attr) : value.data;
    }

    /**
     * These three aliases behave exactly as getResourceId.
     */
    public static int getAttrResourceId(Context context, int attr) {
        return getResourceId(context, attr);
    }

    public static int resolveResourceId(Context context, int attr) {
        return getResourceId(context, attr);
    }

    public static int findResourceId(Context context, int attr) {
        return getResourceId(context, attr);
    }

    /**
     * Like getResourceId, but a theme that does not point the attribute at a resource is an error.
     */
    public static int requireResourceId(Context context, int attr) {
        int id = getResourceId(context, attr);
        if (id == 0) {
            // The message shows the attribute id in hex; for example, 0x10 gives "Theme attribute
            // 0x10 is not set".
            throw new IllegalArgumentException("Theme attribute 0x" + Integer.toHexString(attr) + " is not set");
        }
        return id;
    }
}
