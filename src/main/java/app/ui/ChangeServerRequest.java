package app.ui;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

import com.google.gson.reflect.TypeToken;

import responses.FilmsListResponse;

/**
 * Subclassed so the generic argument is available as a Type for JSON parsing.
 */
public class ChangeServerRequest extends TypeToken<FilmsListResponse> {
    public ChangeServerRequest(ChangeServerActivity activity) {
        super();
    }
}
