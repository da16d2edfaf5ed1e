package app.ui;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

import app.server.FilmsListResponse;
import types.TypeCapture;

/**
 * Subclassed so the generic argument is available as a Type for JSON parsing.
 */
public class ChangeServerRequest extends TypeCapture<FilmsListResponse> {
    public ChangeServerRequest(ChangeServerActivity activity) {
        super();
    }
}
