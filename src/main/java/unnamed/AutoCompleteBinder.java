/*
 * Shows a text suggestion in a popup pinned to the secondary view of a view set, and marks the
 * primary, secondary and extra views activated while text is shown. The popup is built on the
 * first non-empty text and cached in the primary EditText's tag, so each EditText gets one popup
 * and one set of listeners. Focus, text-change, keyboard and layout listeners then open, close or
 * move the popup. Each listener uses the label's text to decide whether there is anything to show.
 * Placement goes through update with a y offset of minus the content height minus the anchor
 * height, which lifts the popup above the anchor.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;

public class AutoCompleteBinder implements SuggestionCallback<EditText> {

	/**
	 * Layout inflated for the popup; it must contain the popup_pointer view and the popup_text
	 * label that createPopup looks up.
	 */
	protected int getLayoutResId() {
		return R.layout.suggestion_popup;
	}
	
	@Override
	public void setSuggestions(final ViewSetSpec<? extends EditText> viewSet, final CharSequence result) {
		final EditText main /* primary */= viewSet.getPrimary();
		final View        anchor /* secondary */= viewSet.getSecondary();
		
		// The primary view's tag must hold either nothing or this binder's PopupHolder, or the
		// cast fails.
		PopupHolder holder = (PopupHolder)main.getTag();
		// Null and empty text take the same path: they hide an existing popup and never create
		// one.
		if (result != null && result.length() > 0) {
			if (holder == null) {
				holder = createPopup(viewSet);
			}
			holder.getLabel().setText(result);
			anchor.setActivated(true);
			for (View v : viewSet.getExtras())
				v.setActivated(true);
			main.setActivated(true);
			// An unfocused field keeps the text in the label only; the focus listener shows the
			// popup when focus arrives.
			if (main.isFocused()) {
				holder.getPopup().showAsDropDown(anchor);
			}
		} else if (holder != null) {
			// Clearing the label matters because the listeners show the popup only while the label
			// has text.
			holder.getLabel().setText("");
			
			anchor.setActivated(false);
			for (View v : viewSet.getExtras())
				v.setActivated(false);
			main.setActivated(false);
			
			holder.getPopup().dismiss();
		}
	}
	
	/**
	 * Subclasses can return false; then the popup takes its input mode from focusability and is no
	 * longer closed when the keyboard hides.
	 */
	protected boolean needsInputMethod() {
		return true;
	}
	
	private PopupHolder createPopup(final ViewSetSpec<? extends EditText> viewSet) {
		final Context context       = viewSet.getSecondary().getContext();
		final View    anchor        = viewSet.getSecondary();
		// Inflated without a parent, so the root's XML layout params are not applied; the popup's
		// size is set to wrap content just below.
		final View    popupRoot     = LayoutInflater.from(context).inflate(getLayoutResId(), null);
		final View    popupPlace    = popupRoot.findViewById(R.id.popup_pointer);
		final TextView label        = (TextView)popupRoot.findViewById(R.id.popup_text);
		final PopupWindow popup     = new PopupWindow(popupRoot);
		popup.setWidth (ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setOutsideTouchable(true);
		popup.setInputMethodMode(needsInputMethod() 
									? PopupWindow.INPUT_METHOD_NEEDED
									: PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
		popup.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, 
														R.drawable.suggestion_popup_background));
		final EditText main       = viewSet.getPrimary();
		
		ViewFocusHelper.addOnFocusChangeListener(main, new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				if (hasFocus && label.getText().length() > 0)
					popup.showAsDropDown(anchor);
				else
					popup.dismiss();
			}
		});
		main.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (main.isFocused() && label.getText().length() > 0)
					popup.showAsDropDown(anchor);
			}
		});
		
		// The keyboard listener is registered with the application and also stored as the content
		// view's tag.
		KeyboardStateListener listener = (shown, keyboardHeight) ->
				updatePopupPosition(viewSet, popup, label, anchor, popupPlace, shown, 
						keyboardHeight);
		DXMarketApplication app = (DXMarketApplication)context.getApplicationContext();
		app.addActiveObject(listener);
		popup.getContentView().setTag(listener);
		
		// Each layout pass of the popup content re-centres the pointer and re-places the popup,
		// because the y offset depends on the content height.
		popup.getContentView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(final View v, 
									int left, 
									int top, 
									int right, 
									int bottom, 
									int bOldLeft, 
									int oldTop, 
									int oldRight, 
									int oldBottom) {
				alignPopup(anchor, popupPlace);
				// Example: content 40 px tall and anchor 30 px tall give a y offset of -70, so the
				// popup's bottom meets the anchor's top instead of hanging below it; -1 keeps the
				// current width and height.
				popup.update(anchor, getVerticalOffset(), -popup.getContentView().getHeight() - anchor.getHeight(), -1, -1);
			}
		});
		
		PopupHolder popupHolder = new PopupHolder(popup, label);
		main.setTag(popupHolder);
		return popupHolder;
	}
	
	/**
	 * Passed as the x offset to update and subtracted from the pointer shift in alignPopup; 0
	 * unless a subclass overrides it.
	 */
	protected int getVerticalOffset() {
		return 0;
	}
	
	/**
	 * Runs on every keyboard change but acts only while the primary field has focus.
	 */
	private void updatePopupPosition(final ViewSetSpec viewSet,
									final PopupWindow popup,
									final TextView label,
									final View anchor,
									final View popupPlace,
									final boolean shown, 
									final int keyboardHeight) {
		final EditText main = (EditText)viewSet.getPrimary();
		if (main.hasFocus()) {
			// In the keyboard-linked input mode the popup follows the keyboard: it is closed when
			// the keyboard hides and reopened when it shows, if text is pending.
			if (needsInputMethod()) {
				if (!shown)
					popup.dismiss();
				else {
					if (label.getText().length() > 0)
						popup.showAsDropDown(anchor);
				}
			}

			// Re-aligns 150 ms later, so the positions it reads come from the layout after the
			// keyboard change.
			main.getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					alignPopup(anchor, popupPlace);
					popup.update(anchor, getVerticalOffset(), -popup.getContentView().getHeight() - anchor.getHeight(), -1, -1);			
				}
			}, 150);
		}
	}
	
	@Override
	public void dismiss() {
	}
	
	/**
	 * Pairs the popup with its label so setSuggestions can reach both through the EditText's tag.
	 */
	private static class PopupHolder {
		private PopupWindow popup;
		private TextView    label;
		
		public PopupHolder(final PopupWindow popup, 
						   final TextView    label) {
			this.popup = popup;
			this.label = label;
		}
		
		public PopupWindow getPopup() {
			return popup;
		}
		
		public TextView getLabel() {
			return label;
		}
	}
	
	// Shifts the popup pointer so that it points at the horizontal center of the anchor
	private void alignPopup(final View anchor, final View popupPlace) {
		final int[] anchorCoords = new int[2];
    	anchor.getLocationOnScreen(anchorCoords);
    	final int[] popupCoords = new int[2];
    	popupPlace.getLocationOnScreen(popupCoords);
    	// Example: anchor at x 100 with width 80, pointer at x 20 with width 20 and offset 0 give
    	// 100 - 20 + 40 - 10 = 110.
    	final int deltaX = anchorCoords[0] - popupCoords[0] + (anchor.getWidth() / 2) - popupPlace.getWidth() / 2 - getVerticalOffset();
    	// Nothing changes when the pointer reports screen x 0 or when the shift is already 0.
    	if (popupCoords[0] != 0 && deltaX != 0) {
	    	((ViewGroup.MarginLayoutParams)popupPlace.getLayoutParams()).leftMargin = deltaX;
    		popupPlace.requestLayout();
    	}
	}

}
