package api;

/**
 * An account server request not yet sent: the type of SplashActivity.pendingRequest, which stays null.
 */
public class ApiRequest {
}
