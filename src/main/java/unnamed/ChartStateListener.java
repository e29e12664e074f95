package unnamed;

/**
 * SettingsStore and IpoOrderEditorModel fire these only on actual value changes.
 */
public interface ChartStateListener {
    public void onReadyChanged(IpoOrderModel model);

    public void onActiveChanged(IpoOrderModel model);

    public void onDataChanged(IpoOrderModel model);
}
