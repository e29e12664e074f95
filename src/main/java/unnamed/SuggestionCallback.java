package unnamed;

import android.view.View;

/**
 * AutoCompleteBinder implements this with one popup per primary EditText.
 */
public interface SuggestionCallback<T extends View> {
	
	/**
	 * Shows the given text in a popup next to the view set, or hides it when the text is empty.
	 * 
	 * @param viewSet - views the suggestion belongs to.
	 * @param result - text to show.
	 */
	void setSuggestions(ViewSetSpec<? extends T> viewSet, 
						CharSequence result);
	
	/**
	 * Dismisses possibly active suggestion.
	 */
	void dismiss();
}
