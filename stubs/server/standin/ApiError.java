// Stand-in for the app's HTTP API, for local runs and tests: an error answered as {"error":{..}}.
package standin;

/**
 * An error sent with HTTP status and body code equal. The app reads error.code: 401 ends the
 * session, 410 shows the message only; other codes show the message with a retry.
 */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A user-facing refusal (wrong input, insufficient funds, ...). */
    static ApiError refuse(String message) {
        return new ApiError(410, message);
    }
}
