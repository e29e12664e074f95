/*
 * Wraps a menu settings object together with the request it belongs to, as an update response that
 * can be streamed, diffed, merged, compared and frozen. A new response holds
 * MenuSettingsRequestTO.DEFAULT and the shared MenuSettings.INSTANCE, and the class-level INSTANCE
 * is made read-only when the class loads. getUpdate hands back the stored request as it is, while
 * getFullUpdate calls ensureWritable and then swaps in the request's makeWritable result. Every
 * field-wise method except copyTo handles menuSettings before request, and readFrom must keep the
 * same stream order as writeTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * The response containing menu settings data
 */
public class MenuSettingsResponse extends UpdateResponse implements Diffable {

    public static final MenuSettingsResponse INSTANCE = new MenuSettingsResponse();

    static {INSTANCE.makeReadOnly();}

    private MenuSettingsRequestTO request;
    private MenuSettings menuSettings;

    /**
     * Creates new <code>MenuSettingsResponse</code> instance with default values
     */
    public MenuSettingsResponse() {

        request = MenuSettingsRequestTO.DEFAULT;
        menuSettings = MenuSettings.INSTANCE;
    }


 /**
 * @see UpdateResponse#getUpdate()
 */
 @Override
 public ChangeRequest getUpdate() {
     return request;
 }

 /**
 * @see UpdateResponse#getFullUpdate()
 */
 @Override
 public ChangeRequest getFullUpdate() {
     ensureWritable();
     // Assigning the result back keeps this response and the caller pointing at the same request
     // object, so edits made through the returned value are part of this response; getUpdate skips
     // this step and returns the field as it stands.
     return request = (MenuSettingsRequestTO) request.makeWritable();
 }

 @Override
 public DiffableObject blank() {
     return INSTANCE;
 }

 @Override
 public void readFrom(DataReader in) throws IOException {
     int protVersion = in.getRegistrySize();
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.readFrom(in);
     // The read order, menuSettings then request, matches writeTo; swapping either pair on one
     // side breaks decoding of every field after it.
     menuSettings = (MenuSettings)in.readObject();
     request = (MenuSettingsRequestTO)in.readObject();
 }

 @Override
 public void writeTo(DataWriter out) throws IOException {
     int protVersion = out.getRegistrySize();
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.writeTo(out);
     out.writeObject(menuSettings);
     out.writeObject(request);
 }

 @Override
 protected void subtractFrom(DiffableObject q) {
     super.subtractFrom(q);
     MenuSettingsResponse x = (MenuSettingsResponse)q;
     menuSettings = (MenuSettings)TransferObjects.diff(menuSettings, x.menuSettings);
     request = (MenuSettingsRequestTO)TransferObjects.diff(request, x.request);
 }

 protected void copyTo(MenuSettingsResponse to) {
     super.copyTo(to);
     MenuSettingsResponse x = to;
     // Copies references only, so the copy and the source share the same request and menu settings
     // objects until one of them is replaced.
     x.request = request;
     x.menuSettings = menuSettings;
 }

 @Override
 protected void addTo(DiffableObject q) {
     super.addTo(q);
     MenuSettingsResponse x = (MenuSettingsResponse)q;
     menuSettings = (MenuSettings)TransferObjects.merge(menuSettings, x.menuSettings);
     request = (MenuSettingsRequestTO)TransferObjects.merge(request, x.request);
 }

 @Override
 public boolean equals(Object o) {
     if (!super.equals(o))
         return false;
     MenuSettingsResponse x = (MenuSettingsResponse)o;
     if (menuSettings != null ? !menuSettings.equals(x.menuSettings) : x.menuSettings != null)
         return false;
     if (request != null ? !request.equals(x.request) : x.request != null)
         return false;
     return true;
 }

 @Override
 public int hashCode() {
     int h = super.hashCode();
     h = 31 * h + (menuSettings != null ? menuSettings.hashCode() : 0);
     h = 31 * h + (request != null ? request.hashCode() : 0);
     return h;
 }

 @Override
 public boolean makeReadOnly() {
     if (!super.makeReadOnly())
         return false;
     // Reached only when the base call returns true; the nested values are then frozen along with
     // the outer object, menu settings first.
     menuSettings.makeReadOnly();
     request.makeReadOnly();
     return true;
 }

 @Override
 protected Object createCopy() {
     MenuSettingsResponse x = new MenuSettingsResponse();
     copyTo(x);
     return x;
 }

 @Override
 public String toString() {
     StringBuffer buf = new StringBuffer();
     buf.append("MenuSettingsResponseTO{");
     buf.append("menuSettingsTO=").append(menuSettings);
     buf.append(", ");
     buf.append("request=").append(request);
     buf.append(", ");
     buf.append(super.toString());
     buf.append("}");
     return buf.toString();
 }

}
