/*
 * Scales each column width that the base ColumnSet measures by a weight looked up by the column's
 * position. Weights arrive keyed by BlotterColumn and are mapped to positions only when setColumns
 * runs, by matching getIndex() against the current list.
 */
package com.fenvetro.dxmarket.client.ui.misc.table;

import android.util.SparseArray;

import java.util.List;
import java.util.Map;

import unnamed.BlotterColumn;
import unnamed.ColumnSet;

public class WeightedTableLayout extends ColumnSet {

    private List<BlotterColumn> columns;
    private SparseArray<Float> sparseWeights = new SparseArray<>();
    private Map<BlotterColumn, Float> columnWeights;

    public WeightedTableLayout(double w, int divisor, Map<BlotterColumn, Float> columnWeights) {
        super(w, divisor);
        this.columnWeights = columnWeights;
    }

    public WeightedTableLayout(double w, int divisor, Map<BlotterColumn, Float> columnWeights, List<BlotterColumn> columns){
        this(w, divisor, columnWeights);
        this.setColumns(columns);
    }

    @Override
    public int measureColumn(int index, int count) {
        int unit = super.measureColumn(index, count);
        // Positions without a weight use 1, so a base width of 100 with weight 1.5 gives 150, and
        // an unweighted column stays at 100.
        float weight = sparseWeights.get(index, 1f);
        return Math.round(unit * weight);
    }

    public void setColumns(List<BlotterColumn> columns){
        // Cleared first so that weights from the previous column order do not linger at old
        // positions.
        sparseWeights.clear();
        this.columns = columns;
        applyWeights();
    }

    private void applyWeights() {
        for(Map.Entry<BlotterColumn, Float> entry : columnWeights.entrySet()){
            int index = indexOfColumn(entry.getKey());
            if(index != -1)
                sparseWeights.put(index, entry.getValue());
        }
    }

    private int indexOfColumn(BlotterColumn column){
        // With the three-argument constructor, columns stays null, so no weights apply until
        // setColumns is called.
        if(columns == null)
            return -1;

        for(int i =0; i < columns.size(); i++)
            if(columns.get(i).getIndex() == column.getIndex())
                return i;

        return -1;
    }

}
