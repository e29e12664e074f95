/*
 * Callback interface that receives changes to the model, canvas, style, title and label, plus
 * visibility, enabled and animation switches.
 */
package unnamed;

public interface ChartListener {
    void onModelChanged(ChartData model);

    void onCanvasChanged(ChartCanvas canvas);

    void onStyleChanged(ChartStyle style);

    void onTitleChanged(String text);

    void setVisible(boolean visible);

    void onLabelChanged(String label);

    void setEnabled(boolean enabled);

    void setAnimated(boolean animated);
}
