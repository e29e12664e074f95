package unnamed;

/**
 * Полезно, для тестирования каких-то условий.
 */
public interface BooleanTester {

    /**
     * Проверяет заданный параметр на некоторое условие
     *
     * @param number параметр
     * @return результат проверки условия
     */
    boolean test(boolean number);
}
