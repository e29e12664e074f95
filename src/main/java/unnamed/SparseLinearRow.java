/*
 * Holds one equation row's nonzero coefficients keyed by variable id, chained in ascending id
 * order through nextIndices starting at head. Adding a variable raises its usageCount and
 * registers this row through addRowReference. Removing a variable lowers the count and drops the
 * reference when the caller's flag asks. New entries take slot lastFree+1 until the arrays fill,
 * then reuse freed slots, then double the arrays. addRow substitutes another row's variables for
 * its key variable, and chain walks map ids back to variables through variableTable.tiles.
 */
package unnamed;

import java.util.Arrays;

// Row coefficients kept as a linked list over parallel arrays; freed slots are marked with -1.
public class SparseLinearRow implements EquationRow.RowVariables {
    /**
     * addVariableWithCoefficient treats coefficients strictly between -0.001 and 0.001 as zero: it
     * ignores such additions, and a sum that lands there removes the entry.
     */
    private static float epsilon = 0.001f;
    /**
     * Number of live entries; every chain walk also stops after this many steps.
     */
    int size = 0;
    /**
     * Starts at 8 and doubles each time the arrays grow.
     */
    private int capacity = 8;
    /**
     * Next slot in the chain for each slot; -1 ends the chain.
     */
    private int[] nextIndices;
    /**
     * First slot of the chain, or -1 when the row is empty.
     */
    private int head;
    /**
     * While filling, the highest slot handed out so far; once full, the slot most recently freed,
     * which the next insertion tries first.
     */
    private int lastFree;
    /**
     * Set once the arrays fill up; after that, new entries go into freed slots or make the arrays
     * grow.
     */
    private boolean full;
    /**
     * Passed to addRowReference and removeRowReference so each variable knows which rows hold it.
     */
    private final EquationRow solver;
    protected final CacheHolder variableTable;
    private int[] variableIds;
    private float[] coefficients;
    /**
     * Cleared whenever that variable is removed from this row.
     */
    private SolverRow pivotVariable = null;

    SparseLinearRow(EquationRow solver, CacheHolder variableTable) {
        this.variableIds = new int[capacity];
        this.nextIndices = new int[capacity];
        this.coefficients = new float[capacity];
        this.head = -1;
        this.lastFree = -1;
        this.full = false;
        this.solver = solver;
        this.variableTable = variableTable;
    }

    /**
     * Sets, rather than adds to, the coefficient of variable, and a zero value removes the
     * variable with its row reference dropped. An existing entry is overwritten in place without
     * touching usageCount.
     */
    @Override
    public final void addCoefficient(SolverRow variable, float value) {
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        int current = head;
        // An empty row always puts its first entry in slot 0.
        if (current == -1) {
            head = 0;
            coefficients[0] = value;
            variableIds[0] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addRowReference(solver);
            size++;
            if (!full) {
                lastFree++;
                if (lastFree >= variableIds.length) {
                    full = true;
                    lastFree = variableIds.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        // An id match updates in place. Otherwise previous ends as the last node with a smaller
        // id, the point after which the new entry keeps ascending id order.
        while (current != -1 && counter < size) {
            if (variableIds[current] == variable.id) {
                coefficients[current] = value;
                return;
            }
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            counter++;
        }
        // Slot choice with capacity 8: not full with lastFree 3 gives slot 4. Full with slot
        // lastFree freed (id -1) reuses that slot. Full with that slot still live falls through to
        // the search or growth below.
        int insertPos = lastFree + 1;
        if (full) {
            if (variableIds[lastFree] != -1) {
                insertPos = variableIds.length;
            } else {
                insertPos = lastFree;
            }
        }
        // When the chosen slot is past the end but fewer than capacity entries are live, the first
        // slot marked -1 is taken.
        if (insertPos >= variableIds.length && size < variableIds.length) {
            for (int k = 0; k < variableIds.length; k++) {
                if (variableIds[k] == -1) {
                    insertPos = k;
                    break;
                }
            }
        }
        // With no free slot the arrays double and the entry goes in at the old length; for example
        // 8 becomes 16 and the entry lands in slot 8.
        if (insertPos >= variableIds.length) {
            insertPos = variableIds.length;
            capacity *= 2;
            full = false;
            lastFree = insertPos - 1;
            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[insertPos] = variable.id;
        coefficients[insertPos] = value;
        // Links after previous, or at the head when every stored id is larger.
        if (previous != -1) {
            nextIndices[insertPos] = nextIndices[previous];
            nextIndices[previous] = insertPos;
        } else {
            nextIndices[insertPos] = head;
            head = insertPos;
        }
        // A new entry counts as one more use of the variable and registers this row with it.
        variable.usageCount++;
        variable.addRowReference(solver);
        size++;
        // In fill mode the mark advances; once it or size reaches the array length, the row is
        // marked full.
        if (!full) {
            lastFree++;
        }
        if (size >= variableIds.length) {
            full = true;
        }
        if (lastFree >= variableIds.length) {
            full = true;
            lastFree = variableIds.length - 1;
        }
    }

    /**
     * Adds value to the existing coefficient of variable, or inserts the variable when absent. For
     * example, an existing 0.5 plus -0.4996 gives 0.0004, which snaps to 0 and unlinks the entry;
     * detach decides whether the row reference is dropped.
     */
    @Override
    public void addVariableWithCoefficient(SolverRow variable, float value, boolean detach) {
        if (value > -epsilon && value < epsilon) {
            return;
        }
        int current = head;
        if (current == -1) {
            head = 0;
            coefficients[0] = value;
            variableIds[0] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addRowReference(solver);
            size++;
            if (!full) {
                lastFree++;
                if (lastFree >= variableIds.length) {
                    full = true;
                    lastFree = variableIds.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < size) {
            if (variableIds[current] == variable.id) {
                float computed = coefficients[current] + value;
                if (computed > -epsilon && computed < epsilon) {
                    computed = 0;
                }
                coefficients[current] = computed;
                // Unlinking through previous relies on ascending id order, which makes the last
                // smaller id the predecessor.
                if (computed == 0) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[previous] = nextIndices[current];
                    }
                    if (detach) {
                        variable.removeRowReference(solver);
                    }
                    // When the row is full, the freed slot becomes the next insertion candidate.
                    if (full) {
                        lastFree = current;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            counter++;
        }
        // Slot choice and linking follow the same steps as in addCoefficient.
        int insertPos = lastFree + 1;
        if (full) {
            if (variableIds[lastFree] != -1) {
                insertPos = variableIds.length;
            } else {
                insertPos = lastFree;
            }
        }
        if (insertPos >= variableIds.length && size < variableIds.length) {
            for (int k = 0; k < variableIds.length; k++) {
                if (variableIds[k] == -1) {
                    insertPos = k;
                    break;
                }
            }
        }
        if (insertPos >= variableIds.length) {
            insertPos = variableIds.length;
            capacity *= 2;
            full = false;
            lastFree = insertPos - 1;
            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[insertPos] = variable.id;
        coefficients[insertPos] = value;
        if (previous != -1) {
            nextIndices[insertPos] = nextIndices[previous];
            nextIndices[previous] = insertPos;
        } else {
            nextIndices[insertPos] = head;
            head = insertPos;
        }
        variable.usageCount++;
        variable.addRowReference(solver);
        size++;
        if (!full) {
            lastFree++;
        }
        if (lastFree >= variableIds.length) {
            full = true;
            lastFree = variableIds.length - 1;
        }
    }

    /**
     * Substitutes row into this one: with c the coefficient of row.key here, the key is removed
     * and c times each of row's coefficients is added. With 2 on x, and row keyed by x holding y:3
     * and z:1, this row gains 6 on y and 2 on z, and 2 is returned. An absent key gives c = 0, so
     * every addition is skipped.
     */
    @Override
    public float addRow(EquationRow row, boolean isErrorEquation) {
        float coefficient = getCoefficientOf(row.key);
        removeVariable(row.key, isErrorEquation);
        RowVariables otherVariables = row.variables;
        int count = otherVariables.getSize();
        for (int i = 0; i < count; i++) {
            SolverRow variable = otherVariables.getVariable(i);
            float value = otherVariables.getCoefficientOf(variable);
            addVariableWithCoefficient(variable, coefficient * value, isErrorEquation);
        }
        return coefficient;
    }

    /**
     * Unlinks variable and returns its coefficient, or 0 when it is absent. The slot's id becomes
     * -1 so insertion can find the slot again. isErrorVariable decides whether the row reference
     * is dropped, while usageCount always falls by one on removal.
     */
    @Override
    public final float removeVariable(SolverRow variable, boolean isErrorVariable) {
        // The pivot is forgotten even when the variable is not in this row.
        if (pivotVariable == variable) {
            pivotVariable = null;
        }
        int current = head;
        if (current == -1) {
            return 0;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < size) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (isErrorVariable) {
                    variable.removeRowReference(solver);
                }
                variable.usageCount--;
                size--;
                variableIds[current] = -1;
                if (full) {
                    lastFree = current;
                }
                return coefficients[current];
            }
            previous = current;
            current = nextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Returns 0 for a variable not in the row, the same as a stored zero would read.
     */
    @Override
    public final float getCoefficientOf(SolverRow lookup) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (variableIds[current] == lookup.id) {
                return coefficients[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Drops this row from every stored variable still present in tiles, then resets the chain. The
     * arrays keep their contents but become unreachable from head.
     */
    @Override
    public final void clear() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            SolverRow variable = variableTable.tiles[variableIds[current]];
            if (variable != null) {
                variable.removeRowReference(solver);
            }
            current = nextIndices[current];
            counter++;
        }
        head = -1;
        lastFree = -1;
        full = false;
        size = 0;
    }

    @Override
    public boolean hasVariable(SolverRow variable) {
        int current = head;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        while (current != -1 && counter < size) {
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
            counter++;
        }
        return false;
    }

    @Override
    public void invert() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            coefficients[current] *= -1;
            current = nextIndices[current];
            counter++;
        }
    }

    /**
     * Divides each coefficient by divisor under float rules, so 0 gives infinities or NaN.
     */
    @Override
    public void scaleConstant(float divisor) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            coefficients[current] /= divisor;
            current = nextIndices[current];
            counter++;
        }
    }

    @Override
    public int getSize() {
        return size;
    }

    /**
     * The index counts positions in chain order, that is ascending id, not slots. Each call walks
     * from head, and an out-of-range index gives null.
     */
    @Override
    public SolverRow getVariable(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (counter == index) {
                return variableTable.tiles[variableIds[current]];
            }
            current = nextIndices[current];
            counter++;
        }
        return null;
    }

    /**
     * Uses the same positional walk as getVariable; an index out of range gives 0.
     */
    @Override
    public float getCoefficient(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (counter == index) {
                return coefficients[current];
            }
            current = nextIndices[current];
            counter++;
        }
        return 0;
    }

    /**
     * Appends each entry as an arrow, its coefficient and its variable, in chain order; an empty
     * row gives an empty string.
     */
    @Override
    public String toString() {
        String result = "";
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            result += " -> ";
            result += coefficients[current] + " : ";
            result += variableTable.tiles[variableIds[current]];
            current = nextIndices[current];
            counter++;
        }
        return result;
    }
}
