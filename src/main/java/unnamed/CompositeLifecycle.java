/*
 * Fans each UI callback out to every wrapped item in list order. Items receive the calls one after
 * another, so an exception from one item skips all items after it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Combines several ui lifecycles into one
 */
public class CompositeLifecycle implements UiCallbacks {

    private List<? extends UiCallbacks> items;

    public CompositeLifecycle(UiCallbacks... items) {
        // Arrays.asList wraps the varargs array as a fixed-size list.
        this.items = Arrays.asList(items);
    }

    public CompositeLifecycle(List<? extends UiCallbacks> items) {
        // The list is kept by reference, so the callbacks reach whatever it holds when they run.
        this.items = items;
    }

    @Override
    public void onShow() {
        for (UiCallbacks item : items) {
            item.onShow();
        }

    }

    @Override
    public void onHide() {
        for (UiCallbacks item : items) {
            item.onHide();
        }
    }

    @Override
    public void onConfirm() {
        for (UiCallbacks item : items) {
            item.onConfirm();
        }

    }

    @Override
    public void onCancel() {
        for (UiCallbacks item : items) {
            item.onCancel();
        }
    }
}
