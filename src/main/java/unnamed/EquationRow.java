/*
 * Holds one simplex-tableau row for the constraint solver, in the form key = constant + sum of
 * coefficient times variable, with the coefficients kept in a RowVariables store. The create and
 * with builders fill a freshly cleared row with the coefficient pattern of one constraint kind.
 * The equality and bound builders flip signs so the constant is non-negative. To enter the system,
 * addToSystem asks pickPivot for a variable and pivot solves the row for it, making it the key.
 * absorb, substituteVariable and substituteEndVariable remove a variable by folding in another
 * row's definition, its value or its weight, and updateFromSystem repeats them until no such
 * variable remains.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;

import java.util.ArrayList;

/**
 * A row of the simplex tableau: key = constant + sum of (coefficient * variable).
 */

public class EquationRow implements LinearSystem.Row {

    /**
     * Sparse coefficient store of a row: entries are reached by position from 0 to getSize() - 1
     * through getVariable and getCoefficient, or by variable through getCoefficientOf and
     * hasVariable.
     */
    public interface RowVariables {
        float addRow(EquationRow row, boolean removeFromDefinition);
        float removeVariable(SolverRow variable, boolean removeFromDefinition);
        SolverRow getVariable(int index);
        void clear();
        void scaleConstant(float value);

        void addCoefficient(SolverRow variable, float amount);

        void addVariableWithCoefficient(SolverRow variable, float value, boolean removeFromDefinition);

        boolean hasVariable(SolverRow variable);

        float getCoefficient(int index);

        float getCoefficientOf(SolverRow variable);

        void invert();

        int getSize();
    }

    /**
     * Only the cache constructor fills this, so a row built with the no-argument constructor needs
     * it assigned before any other method runs.
     */
    public RowVariables variables;
    /**
     * The basic variable on the left side; null while the row has no key, which makes isFeasible
     * false and prints as 0.
     */
    SolverRow key = null;

    float constant = 0;
    boolean isSimple = false;

    /**
     * Scratch list for updateFromSystem; it is emptied after each pass and kept between calls.
     */
    ArrayList<SolverRow> pendingVariables = new ArrayList<>();

    /**
     * Set by setVariable and when a row is left without variables; clear() resets it, reset() does
     * not.
     */
    boolean needsUpdate = false;

    public EquationRow() {
    }

    public EquationRow(CacheHolder cache) {
        variables = new SparseLinearRow(this, cache);
    }

    /**
     * A row without a key is never feasible.
     */
    boolean isFeasible() {
        boolean isFeasible = key != null && (key.type == SolverRow.VariableType.UNRESTRICTED || !(constant < 0)); // a restricted key needs a non-negative constant
        return isFeasible;
    }

    @Override
    public String toString() {
        return toReadableString();
    }

    /**
     * Example: key x, constant 0, coefficients a = -1 and b = 2 give "x = - a + 2.0 b". The first
     * term takes a bare minus, later terms take " + " or " - ", unit coefficients drop the number,
     * and a row with no nonzero term ends in "0.0".
     */
    String toReadableString() {
        String result = "";
        result += (key == null ? "0" : key) + " = ";

        boolean addedElement = false;
        if (constant != 0) {
            result += constant;
            addedElement = true;
        }

        int count = variables.getSize();
        for (int i = 0; i < count; i++) {
            SolverRow v = variables.getVariable(i);
            // Null entries and zero coefficients are left out of the text.
            if (v == null) {
                continue;
            }
            float amount = variables.getCoefficient(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();

            if (!addedElement) {
                if (amount < 0) {
                    result += "- ";
                    amount *= -1;
                }
            } else if (amount > 0) {
                result += " + ";
            } else {
                result += " - ";
                amount *= -1;
            }

            if (amount == 1) {
                result += name;
            } else {
                result += "" + amount + " " + name;
            }

            addedElement = true;
        }
        if (!addedElement) {
            result += "0.0";
        }

        return result;
    }

    /**
     * Unlike reset, this also clears needsUpdate.
     */
    public void clear() {
        key = null;
        variables.clear();
        constant = 0;
        needsUpdate = false;
    }

    boolean hasVariable(SolverRow v) {
        return variables.hasVariable(v);
    }

    /**
     * Makes v the key with a fixed value: the constant and v.value both take value, and the row is
     * marked for update.
     */
    EquationRow setVariable(SolverRow v, int value) {
        key = v;
        constant = key.value = value;
        needsUpdate = true;
        return this;
    }

    /**
     * A non-negative value gives 0 = value - v and a negative one gives 0 = -value + v; for
     * example, value -3 gives constant 3 and coefficient +1 on v.
     */
    public EquationRow withVariable(SolverRow v, int value) {
        if (value < 0) {
            constant = value * -1;
            variables.addCoefficient(v, 1);
        } else {
            constant = value;
            variables.addCoefficient(v, -1);
        }
        return this;
    }

    /**
     * The sign of value picks the orientation so the constant is non-negative. Value 5 gives
     * constant 5, variableTo -1 and variableFrom +1; value -5 gives constant 5 with both
     * coefficients flipped; value 0 leaves the constant as it was.
     */
    public EquationRow createRowEqual(SolverRow variableTo, SolverRow variableFrom, int value) {
        boolean inverse = false;
        if (value != 0) {
            if (value < 0) {
                value = value * -1;
                inverse = true;
            }
            constant = value;
        }

        if (!inverse) {
            variables.addCoefficient(variableTo, -1);
            variables.addCoefficient(variableFrom, 1);
        } else {
            variables.addCoefficient(variableTo, 1);
            variables.addCoefficient(variableFrom, -1);
        }

        return this;
    }

    EquationRow addVariable(SolverRow v, int value) {
        variables.addCoefficient(v, value);
        return this;
    }

    /**
     * Same sign handling as createRowEqual, with the slack signed like variableB. Bound 4 gives
     * constant 4 and coefficients A -1, B +1, slack +1, while bound -4 gives constant 4 with all
     * three flipped.
     */
    public EquationRow createRowLowerBound(SolverRow variableA, SolverRow variableB, SolverRow slack, int bound) {
        boolean inverse = false;
        if (bound != 0) {
            if (bound < 0) {
                bound *= -1;
                inverse = true;
            }
            constant = bound;
        }

        if (!inverse) {
            variables.addCoefficient(variableA, -1);
            variables.addCoefficient(variableB, 1);
            variables.addCoefficient(slack, 1);
        } else {
            variables.addCoefficient(variableA, 1);
            variables.addCoefficient(variableB, -1);
            variables.addCoefficient(slack, -1);
        }
        return this;
    }

    /**
     * Mirrors createRowLowerBound, except the slack takes the sign opposite to variableB, so a
     * non-negative bound puts -1 on the slack.
     */
    public EquationRow createRowUpperBound(SolverRow variableA, SolverRow variableB, SolverRow slack, int bound) {
        boolean inverse = false;
        if (bound != 0) {
            if (bound < 0) {
                bound *= -1;
                inverse = true;
            }
            this.constant = bound;
        }

        if (!inverse) {
            variables.addCoefficient(variableA, -1);
            variables.addCoefficient(variableB, 1);
            variables.addCoefficient(slack, -1);
        } else {
            variables.addCoefficient(variableA, 1);
            variables.addCoefficient(variableB, -1);
            variables.addCoefficient(slack, 1);
        }
        return this;
    }

    /**
     * An a2 of zero, or a1 equal to b1, ties both pairs with unit weights. An a1 of zero keeps
     * only the A pair, and a b1 of zero keeps only the B pair. Otherwise the B pair is weighted by
     * ratio, which reduces to a1 / b1: a1 4, a2 2, b1 2 gives ratio 2 and A1 +1, A2 -1, B2 +2, B1
     * -2. The constant is always zero.
     */
    public EquationRow createRowDimensionRatio(float a1, float a2, float b1, SolverRow variableA1, SolverRow variableA2,
                                               SolverRow variableB1, SolverRow variableB2) {
        this.constant = 0;
        if (a2 == 0 || a1 == b1) {
            variables.addCoefficient(variableA1, 1);
            variables.addCoefficient(variableA2, -1);
            variables.addCoefficient(variableB2, 1);
            variables.addCoefficient(variableB1, -1);
        } else if (a1 == 0) {
            variables.addCoefficient(variableA1, 1);
            variables.addCoefficient(variableA2, -1);
        } else if (b1 == 0) {
            variables.addCoefficient(variableB1, 1);
            variables.addCoefficient(variableB2, -1);
        } else {
            float ratio = (a1 / a2) / (b1 / a2);
            variables.addCoefficient(variableA1, 1);
            variables.addCoefficient(variableA2, -1);
            variables.addCoefficient(variableB2, ratio);
            variables.addCoefficient(variableB1, -ratio);
        }

        return this;
    }

    /**
     * When variableA2 and variableB1 are the same variable, the row is A1 + B2 - 2 A2, and a1, a2
     * and centeringAmount are not used.
     */
    EquationRow createRowCentering(SolverRow variableA1, SolverRow variableA2, int a1, float centeringAmount, SolverRow variableB1, SolverRow variableB2, int a2) {
        if (variableA2 == variableB1) {
            variables.addCoefficient(variableA1, 1);
            variables.addCoefficient(variableB2, 1);
            variables.addCoefficient(variableA2, -2);
            return this;
        }

        // Exactly one half gives both gaps unit weights, and the constant becomes a2 - a1 only
        // when a1 or a2 is positive; otherwise the constant stays as it was.
        if (centeringAmount == 0.5f) {
            variables.addCoefficient(variableA1, 1);
            variables.addCoefficient(variableA2, -1);
            variables.addCoefficient(variableB1, -1);
            variables.addCoefficient(variableB2, 1);
            if (a1 > 0 || a2 > 0) {
                constant = (-a1 + a2);
            }
        } else if (centeringAmount <= 0f) {
            variables.addCoefficient(variableA1, -1);
            variables.addCoefficient(variableA2, 1);
            constant = a1;
        } else if (centeringAmount >= 1f) {
            variables.addCoefficient(variableB2, -1);
            variables.addCoefficient(variableB1, 1);
            constant = -a2;
        } else {
            // Any other bias weights the A pair by 1 - centeringAmount and the B pair by
            // centeringAmount. For example, 0.25 with a1 8 and a2 4 gives A1 0.75, A2 -0.75, B1
            // -0.25, B2 0.25 and constant -8 * 0.75 + 4 * 0.25 = -5.
            variables.addCoefficient(variableA1, 1 * (1 - centeringAmount));
            variables.addCoefficient(variableA2, -1 * (1 - centeringAmount));
            variables.addCoefficient(variableB1, -1 * centeringAmount);
            variables.addCoefficient(variableB2, 1 * centeringAmount);
            if (a1 > 0 || a2 > 0) {
                constant = (-a1 * (1 - centeringAmount) + a2 * (centeringAmount));
            }
        }

        return this;
    }

    public EquationRow createRowError(LinearSystem system, int errorSign) {
        // Both error variables are created with the same errorSign: the "ep" one at +1 and the
        // "em" one at -1.
        variables.addCoefficient(system.createErrorVariable(errorSign, "ep"), 1);
        variables.addCoefficient(system.createErrorVariable(errorSign, "em"), -1);
        return this;
    }

    EquationRow createRowTwoVariables(SolverRow variableA, SolverRow variableB, float value) {
        variables.addCoefficient(variableA, -1);
        variables.addCoefficient(variableB, value);
        return this;
    }

    /**
     * The constant is left untouched; the A and B pair get plus and minus ratioValue.
     */
    public EquationRow createRowMixed(SolverRow offset, SolverRow padding, SolverRow variableA,
                                      SolverRow variableB, float ratioValue) {
        variables.addCoefficient(offset, -1);
        variables.addCoefficient(padding, 1);
        variables.addCoefficient(variableA, ratioValue);
        variables.addCoefficient(variableB, -ratioValue);
        return this;
    }

    public EquationRow createRowCenter(SolverRow origin, SolverRow size, SolverRow start, SolverRow end, float value) {
        // Example: value 10 gives 0.5 start + 0.5 end - 0.5 origin - 0.5 size with constant -10.
        variables.addCoefficient(start, .5f);
        variables.addCoefficient(end, .5f);
        variables.addCoefficient(origin, -.5f);
        variables.addCoefficient(size, -.5f);
        constant = -value;
        return this;
    }

    /**
     * Acts only on a negative constant: its sign is flipped and variables.invert() is applied in
     * the same step, so constant -3 becomes 3.
     */
    void makeConstantPositive() {
        if (constant < 0) {
            constant *= -1;
            variables.invert();
        }
    }

    /**
     * Returns true on failure, which happens only when pickPivot finds no variable; the row then
     * keeps its key and coefficients.
     */
    boolean addToSystem(LinearSystem system) {
        SolverRow pivotCandidate = pickPivot(system);
        boolean fail;
        if (pivotCandidate == null) {
            fail = true;
        } else {
            pivot(pivotCandidate);
            fail = false;
        }
        // A row left with no variables after the attempt is marked for update.
        if (variables.getSize() == 0) {
            this.needsUpdate = true;
        }
        return fail;
    }

    /**
     * Picks the variable to enter the basis: an unrestricted variable with the lowest coefficient if there is one,
     * otherwise a restricted variable with the most negative coefficient. Variables of level at most 1 are preferred.
     *
     * @param system the linear system
     * @return the pivot variable, or null if none fits
     */
    SolverRow pickPivot(LinearSystem system) {
        SolverRow pivot = null;
        SolverRow restrictedPivot = null;
        boolean foundNewPivot = false;
        boolean foundNewRestrictedPivot = false;
        float pivotValue = 0;
        float restrictedPivotValue = 0;

        int variableCount = variables.getSize();
        for (int i = 0; i < variableCount; i++) {
            float amount = variables.getCoefficient(i);
            SolverRow v = variables.getVariable(i);

            // The first unrestricted variable is always taken. A later one replaces it when its
            // coefficient is lower, or when the current choice is not a candidate and this one is.
            // Example: u1 3 at level 0 is taken; u2 -1 at level 2 wins on the lower coefficient
            // and clears the flag; u3 5 at level 0 then wins as a candidate, so u3 is returned.
            if (v.type == SolverRow.VariableType.UNRESTRICTED) {
                if (pivot == null) {
                    foundNewPivot = isPivotCandidate(v, system);
                } else {
                    if (pivotValue > amount) {
                        foundNewPivot = isPivotCandidate(v, system);
                    } else if (!foundNewPivot && isPivotCandidate(v, system)) {
                        foundNewPivot = true;
                    } else {
                        continue;
                    }
                }
                pivot = v;
                pivotValue = amount;
            } else {
                // Restricted variables count only while no unrestricted one has been taken, and
                // only with a negative coefficient, under the same replacement rules; any
                // unrestricted choice wins at the end.
                if (pivot == null && amount < 0) {
                    if (restrictedPivot == null) {
                        foundNewRestrictedPivot = isPivotCandidate(v, system);
                    } else if (restrictedPivotValue > amount) {
                        foundNewRestrictedPivot = isPivotCandidate(v, system);
                    } else if (!foundNewRestrictedPivot && isPivotCandidate(v, system)) {
                        foundNewRestrictedPivot = true;
                    } else {
                        continue;
                    }
                    restrictedPivot = v;
                    restrictedPivotValue = amount;
                }
            }
        }

        if (pivot != null) {
            return pivot;
        }

        return restrictedPivot;
    }

    private boolean isPivotCandidate(SolverRow v, LinearSystem system) {
        // True only when the variable's level is at most 1.
        if (v.level <= 1) {
            return true;
        }

        return false;
    }

    /**
     * Change the pivot variable. That is, the variable that enters the basis.
     * Make the variable <code>v</code> enter the basis.
     *
     * @param v        the pivot variable
     */
    void pivot(SolverRow v) {
        // An existing key moves to the right side with coefficient -1 and is unlinked from its row
        // index before the new key is set.
        if (key != null) {
            variables.addCoefficient(key, -1);
            key.rowIndex = -1;
            key = null;
        }
        // Example: for x = 4 + 2y, the row becomes 0 = 4 + 2y - x. removeVariable gives y's
        // coefficient 2, so amount is -2, and the constant 4 / -2 = -2 matches y = -2 + 0.5x.
        float amount = variables.removeVariable(v, true) * -1;
        key = v;
        // A factor of exactly 1 needs no scaling.
        if (amount == 1f) {
            return;
        }
        constant = constant / amount;
        variables.scaleConstant(amount);
    }

    @Override
    public boolean isEmpty() {
        return key == null && constant == 0 && variables.getSize() == 0;
    }

    /**
     * Replaces the key variable of the given row in this row by that row's definition.
     */
    public void absorb(LinearSystem system, EquationRow row, boolean removeFromSystem) {
        // Example: this row z = 1 + 3x absorbs x = 2 + y with addRow giving x's coefficient 3, so
        // the constant becomes 1 + 2 * 3 = 7.
        float amount = variables.addRow(row, removeFromSystem);
        constant += row.constant * amount;
        // The absorbed row's key is replaced here, so this row is removed from that key's row
        // list.
        if (removeFromSystem) {
            row.key.removeFromRow(this);
        }

        // Runs only with LinearSystem.DEBUG on; a keyed row left empty is flagged and the system
        // is marked changed.
        if (LinearSystem.DEBUG && key != null && variables.getSize() == 0) {
            this.needsUpdate = true;
            system.hasChanged = true;
        }
    }

    /**
     * Replaces the given variable in this row by its value.
     *
     * @param variable           the variable to substitute
     * @param removeFromRow if true we remove the variable from the list of rows it is in
     */
    public void substituteVariable(LinearSystem system, SolverRow variable, boolean removeFromRow) {
        // Variables that are not substitutable leave the row untouched.
        if (!variable.isSubstitutable) {
            return;
        }
        // The variable's value is folded into the constant: coefficient 2 and value 5 add 10.
        float amount = variables.getCoefficientOf(variable);
        constant += amount * variable.value;
        this.variables.removeVariable(variable, removeFromRow);

        if (removeFromRow) {
            variable.removeFromRow(this);
        }

        if (LinearSystem.DEBUG && variable != null && variables.getSize() == 0) {
            this.needsUpdate = true;
            system.hasChanged = true;
        }
    }

    /**
     * Replaces the given end variable by its weight and moves its coefficient to the variable of its slot.
     */
    public void substituteEndVariable(LinearSystem system, SolverRow variable, boolean removeFromRow) {
        if (!(variable.isEndVariable)) {
            return;
        }

        // Coefficient 3 and weight 2 add 6 to the constant; the same coefficient 3 then goes to
        // the tableau slot at the end variable's slotIndex.
        float amount = variables.getCoefficientOf(variable);
        constant += amount * variable.weight;
        this.variables.removeVariable(variable, removeFromRow);
        if (removeFromRow) {
            variable.removeFromRow(this);
        }
        this.variables.addVariableWithCoefficient(system.tableau.slots[variable.slotIndex], amount, removeFromRow);

        if (LinearSystem.DEBUG && variable != null && variables.getSize() == 0) {
            this.needsUpdate = true;
            system.hasChanged = true;
        }
    }

    /**
     * Considers only variables with a negative coefficient that are slack or error, not banned by
     * id and not avoidVariable, and returns the one with the lowest coefficient. Ties keep the
     * earlier entry, and null means none qualifies. When bannedVariables is given, it must have an
     * entry for every id in the row.
     */
    private SolverRow selectLeavingVariable(boolean[] bannedVariables, SolverRow avoidVariable) {
        int varCount = variables.getSize();
        SolverRow pivot = null;
        float minRatio = 0;
        for (int i = 0; i < varCount; i++) {
            float amount = variables.getCoefficient(i);

            if (amount < 0) {
                SolverRow v = variables.getVariable(i);
                if (bannedVariables == null || !bannedVariables[v.id]) {
                    if (v != avoidVariable && (v.type == SolverRow.VariableType.SLACK || v.type == SolverRow.VariableType.ERROR)) {
                        if (amount < minRatio) {
                            minRatio = amount;
                            pivot = v;
                        }
                    }
                }
            }
        }
        return pivot;
    }

    /**
     * Same search with nothing banned and v excluded.
     */
    public SolverRow selectLeavingFor(SolverRow v) {
        return selectLeavingVariable(null, v);
    }

    @Override
    public SolverRow selectEnteringVariable(LinearSystem system, boolean[] bannedVariables) {
        return selectLeavingVariable(bannedVariables, null);
    }

    @Override
    public void reset() {
        variables.clear();
        key = null;
        constant = 0;
    }

    @Override
    public void copyFrom(LinearSystem.Row row) {
        if (!(row instanceof EquationRow)) {
            return;
        }
        EquationRow r = (EquationRow) row;
        key = null;

        variables.clear();
        for (int i = 0; i < r.variables.getSize(); i++) {
            SolverRow v = r.variables.getVariable(i);
            float amount = r.variables.getCoefficient(i);
            variables.addVariableWithCoefficient(v, amount, true);
        }
    }

    @Override
    public void scaleByStrength(SolverRow strengthVariable) {
        float sc = 1;
        if (strengthVariable.strength == 2) {
            sc = 1000;
        } else if (strengthVariable.strength == 3) {
            sc = 1E6f;
        } else if (strengthVariable.strength == 4) {
            sc = 1E9f;
        } else if (strengthVariable.strength == 5) {
            sc = 1E12f;
        }

        variables.addCoefficient(strengthVariable, sc);
    }

    @Override
    public SolverRow getKey() {
        return key;
    }

    /**
     * Give the row an opportunity to update itself (e.g: substitute itself)
     * regarding the system equations
     */
    public void updateFromSystem(LinearSystem system) {
        // With no rows in the system there is nothing to substitute.
        if (system.rows.length == 0) {
            return;
        }
        boolean done = false;

        while (!done) {
            int count = variables.getSize();
            // Candidates are gathered before any substitution, because substituting changes the
            // variable list being scanned.
            for (int i = 0; i < count; i++) {
                SolverRow variable = variables.getVariable(i);
                // A variable qualifies if it is the key of a system row, is substitutable or is an
                // end variable.
                if (variable.rowIndex != -1 || variable.isSubstitutable || variable.isEndVariable) {
                    pendingVariables.add(variable);
                }
            }
            int pvsize = pendingVariables.size();
            if (pvsize > 0) {
                for (int j = 0; j < pvsize; j++) {
                    SolverRow pv = pendingVariables.get(j);
                    // Substitutable is checked first, then end variable, and only then the row the
                    // variable keys. The outer loop repeats until a pass finds nothing, so
                    // variables brought in by absorbed rows are also handled.
                    if (pv.isSubstitutable) {
                        substituteVariable(system, pv, true);
                    } else if (pv.isEndVariable) {
                        substituteEndVariable(system, pv, true);
                    } else {
                        EquationRow row = system.rows[pv.rowIndex];
                        absorb(system, row, true);
                    }
                }
                pendingVariables.clear();
            } else {
                done = true;
            }
        }

        if (LinearSystem.DEBUG && key != null && variables.getSize() == 0) {
            this.needsUpdate = true;
            system.hasChanged = true;
        }
    }
}
