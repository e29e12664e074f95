package unnamed;

/**
 * The parameters of the order being edited that the editor's views read: the symbol, the price
 * condition and the agreements the order needs.
 */
public interface BaseOrderEditorParameters {
    String getSymbol();

    OrderTicket getPriceParams();

    FilterList getAgreementModel();
}
