/*
 * Supplies the value of one study parameter as label text.
 */
package unnamed;

class NamedLabel implements LabelProvider {

    private StudyParameter item;

    public NamedLabel(final StudyParameter item) {
        this.item = item;
    }

    @Override
    public String getLabel() {
        return item.getValue();
    }
}
