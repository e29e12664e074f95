package stubs.server;

import unnamed.KeyValues;
import unnamed.UpdateUserDataRequest;
import unnamed.UpdateUserDataResponse;

/** Settings requests: the signed-in user's own settings kept on the server (address, city, session time-out). */
final class SettingsRequests {
    private SettingsRequests() {
    }

    /** Stores the groups the action mask names (bit 1 address and city, bit 2 session time-out); echoes the request. */
    static UpdateUserDataResponse updateUserData(ServerState state, ServerState.User user, UpdateUserDataRequest request) {
        KeyValues data = request.getUserData();
        synchronized (state) {
            if (user != null && (request.getActionMask() & 1) != 0) {
                if (data.get("ADDRESS") != null) user.address = data.get("ADDRESS");
                if (data.get("CITY") != null) user.city = data.get("CITY");
            }
            if (user != null && (request.getActionMask() & 2) != 0 && data.get("SESSION_TTL") != null)
                state.sessionTtl = data.get("SESSION_TTL");
        }
        UpdateUserDataResponse response = new UpdateUserDataResponse();
        response.setRequest(request);
        return response;
    }
}
