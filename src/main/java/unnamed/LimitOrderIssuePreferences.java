/*
 * Subclass of SimpleOrderIssuePreferencesTO that adds no fields of its own. Serialization and
 * copying defer entirely to the superclass; only the blank template and the toString label differ.
 * Its frozen INSTANCE is the default limit leg in the OCO preference classes.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

public class LimitOrderIssuePreferences extends SimpleOrderIssuePreferencesTO implements Diffable {
    public static final LimitOrderIssuePreferences INSTANCE = new LimitOrderIssuePreferences();
    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
    }

    protected void copyTo(LimitOrderIssuePreferences target) {
        super.copyTo(target);
    }

    protected Object createCopy() {
        // Builds the object with this class's constructor so the copy keeps the subclass type,
        // then fills it through the superclass copy.
        LimitOrderIssuePreferences target = new LimitOrderIssuePreferences();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("LimitOrderIssuePreferencesTO").append("{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
