/*
 * Holds an indicator list and edit index for saving; the fields are final, but the list is the
 * caller's own object, not a copy, and getStudies returns the same list as getIndicators.
 */
package unnamed;

public class StudyData {

        private final ArrayFilterList indicators;
        private final int editIndex;

        public StudyData(ArrayFilterList indicators,  int editIndex) {
            this.indicators = indicators;
            this.editIndex = editIndex;
        }

        public ArrayFilterList getIndicators() {
            return indicators;
        }

        public ArrayFilterList getStudies() {
            return indicators;
        }

        public int getEditIndex() {
            return editIndex;
        }
    }
