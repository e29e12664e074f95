/*
 * Static view helpers that mostly wrap View, ViewCompat and TypedValue calls. Several public names
 * are aliases of one implementation: the two plain lookups, the three throwing lookups, the three
 * visibility setters and the dp converters. A lookup either returns null or throws
 * IllegalStateException naming the missing id. ContainerBuilder and ArgsBuilder are fluent
 * builders: their setters return the builder, and build hands back the product.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * Small helpers for views: finding children, visibility, sizes in dp and drawing rectangles.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Returns null when neither the parent nor any of its descendants has the id; findViewById
     * below makes the same call.
     */
    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }

    public static View findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Like findView, but a missing child is an error of the layout and throws.
     */
    public static View findViewOrThrow(View parent, int id) {
        // The missing view is named through describe, so a layout mismatch fails here instead of
        // as a NullPointerException at a later use.
        View view = parent.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("View " + describe(parent, id) + " not found");
        }
        return view;
    }

    /**
     * Alias of findViewOrThrow, as is requireView.
     */
    public static View findNonNullViewById(View parent, int id) {
        return findViewOrThrow(parent, id);
    }

    public static View requireView(View parent, int id) {
        return findViewOrThrow(parent, id);
    }

    /**
     * Returns a resource name such as package:id/name when the id resolves. For an unknown id,
     * getResourceName throws Resources.NotFoundException, which is a RuntimeException, and the raw
     * id is printed in hex instead, e.g. 255 prints as 0xff.
     */
    private static String describe(View parent, int id) {
        try {
            return parent.getResources().getResourceName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    /**
     * Shows the view, or hides it without keeping its space (GONE). A null view is ignored.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Aliases of setVisible, with the same null handling.
     */
    public static void setVisibleState(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibilityFlag(View view, boolean visible) {
        setVisible(view, visible);
    }

    /**
     * A null view is ignored, as in setVisible.
     */
    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Unlike setVisible and setEnabled, this and the following helpers have no null check; the
     * view goes straight to ViewCompat or View.
     */
    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }

    /**
     * The offset is the view's translation, added to its layout position when it is drawn, not its
     * left or top position itself.
     */
    public static float getHorizontalOffset(View view) {
        return view.getTranslationX();
    }

    public static float getVerticalOffset(View view) {
        return view.getTranslationY();
    }

    /**
     * Uses the current display density, e.g. 16dp at density 2.75 gives 44.0px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, int dp) {
        // The cast selects the float overload; without it the call would resolve to this int
        // overload again. Rounding is to the nearest pixel, e.g. 3dp at density 1.5 is 4.5px,
        // which Math.round makes 5.
        return Math.round(dpToPx(context, (float) dp));
    }

    public static int dpToPxInt(Context context, float dp) {
        // Rounds a fractional dp value the same way as the int overload.
        return Math.round(dpToPx(context, dp));
    }

    public static float dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Fills the given rectangle in place and returns that same instance for chaining; no new
     * rectangle is allocated (setRectF likewise).
     */
    public static Rect setRect(Rect rect, int left, int top, int right, int bottom) {
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static RectF setRectF(RectF rect, float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        return rect;
    }

    /**
     * Builds an empty FrameLayout that holds other views, with the given layout size (wrap_content
     * unless set).
     */
    public static final class ContainerBuilder {

        /**
         * Sizes default to WRAP_CONTENT; setWidth and setHeight take pixel values or the
         * LayoutParams constants.
         */
        private final Context context;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        /**
         * Instances are created only through from(context).
         */
        private ContainerBuilder(Context context) {
            this.context = context;
        }

        public static ContainerBuilder from(Context context) {
            return new ContainerBuilder(context);
        }

        public ContainerBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ContainerBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public FrameLayout build() {
            FrameLayout container = new FrameLayout(context);
            // Plain ViewGroup.LayoutParams carry only width and height, with no margins or
            // gravity.
            container.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            return container;
        }
    }

    /**
     * Each call starts a new builder with a new, empty Bundle.
     */
    public static ArgsBuilder newArgsBuilder() {
        return new ArgsBuilder();
    }

    /**
     * Builds the arguments or extras Bundle of a screen in one expression.
     */
    public static final class ArgsBuilder {

        private final Bundle bundle = new Bundle();

        public ArgsBuilder putString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Bundle build() {
            // Returns the builder's own Bundle, not a copy: calling build twice gives the same
            // object, and a later putString changes a Bundle that was already handed out.
            return bundle;
        }
    }
}
