/*
 * Takes a text and an element list; LabelPresenter turns both into search requests.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public interface LabelListener {
    public void setText(String text);

    public void setData(ElementList data);
}
