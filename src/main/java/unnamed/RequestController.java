/*
 * Start, status and cancel operations of a request, implemented by AbstractRequest.
 */
package unnamed;

public interface RequestController {

  boolean start();

  boolean isExecuting();

  void cancel();
}
