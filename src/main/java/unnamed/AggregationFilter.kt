/*
 * Filter choices for aggregation lists, each carrying a count; FILTER_ALL carries -1.
 */
package unnamed

enum class AggregationFilter constructor(val count: Int) {
  FILTER_ALL(-1),
  FILTER_5(5),
  FILTER_10(10),
  FILTER_15(15);
}
