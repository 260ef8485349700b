// Stands in for the job-site API's failures: an answer with code != 0 and a Chinese message.
package apistub;

class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
