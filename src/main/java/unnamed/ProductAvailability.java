package unnamed;

/**
 * The status given to each product by PurchaseHelper.resolveStatus.
 */
public enum ProductAvailability {
    AVAILABLE, // Продукт можно купить
    PROCESSING, // "Покупается" - куплено в Google Play, но во внутренней системе ещё не отмечено как купленное
    PURCHASED, // "Используется" - куплено по данным внутренней системы
    UNAVAILABLE, // Не куплено и купить нельзя
}
