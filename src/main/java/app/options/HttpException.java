/*
 * An IOException for failed HTTP requests; the status-code constructor builds the message, and
 * each constructor chains to the two-argument one.
 */
package app.options;

import java.io.IOException;

public final class HttpException extends IOException {

    public HttpException(int statusCode) {
        this("Http request failed with status code: " + statusCode);
    }

    public HttpException(String message) {
        this(message, 0);
    }

    public HttpException(String message, int statusCode) {
        super(message, null);
    }

}
