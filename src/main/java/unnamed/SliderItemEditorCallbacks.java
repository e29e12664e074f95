package unnamed;

class SliderItemEditorCallbacks implements ExpressionCompiler {
    private final PriceSliderItem item;

    public SliderItemEditorCallbacks(PriceSliderItem item) {
        this.item = item;
    }

    @Override
    public long getDefaultValue() {
        // Supplies the item's feed value as the default value, not the value typed into the editor.
        return this.item.getValue();
    }

    @Override
    public void setMode(int mode) {
        // Not used
    }

    @Override
    public void setValues(IndexedValueSource source, int count) {
        // Not used
    }

    @Override
    public void setRule(ParameterRuleTO source) {
        // Not used
    }

    @Override
    public boolean isComplete() {
        // Always complete, and expression and name are always empty; the editor gets nothing else
        // from these callbacks.
        return true;
    }

    @Override
    public String getExpression() {
        return "";
    }

    @Override
    public String getName() {
        return "";
    }
}
