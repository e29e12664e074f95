package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * View set whose primary view is an EditText.
 */
public class EditTextViewSet extends BasicViewSet<EditText> {
    /**
     *  Basic view set for EditText with secondary view (e.g. floating label) and custom views
     */
    public EditTextViewSet(EditText primary, View secondary, View... extras) {
        super(primary, secondary, extras);
    }
}
