/*
 * Receives error details that a handshake response reports.
 */
package unnamed;

public interface ReportListener {

    void onReport(ErrorDetails message);

}
