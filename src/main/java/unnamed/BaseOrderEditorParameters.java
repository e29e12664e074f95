/*
 * Declares getters only: editor views read the order through it, and no setter is part of this
 * contract.
 */
package unnamed;

/**
 * The parameters of the order being edited that the editor's views read: the symbol, the price
 * condition and the agreements the order needs.
 */
public interface BaseOrderEditorParameters {
    String getSymbol();

    OrderTicket getPriceParams();

    FilterList getAgreementModel();

    /**
     * The order as the editor would send it now (reported when the editor opens).
     */
    OrderEditorParameters3 getOrderInfo();
}
