// Stands in for Sina Weibo's sign-in hosts (https://api.weibo.com/oauth2/access_token and /2/users/show.json,
// sdk.weibo.WeiboRequestRunner) as the app reaches them through the findjob.api setting: an authorization code
// gives an access token and a uid (the same code, the same Weibo user), and the profile of that uid.
package apistub;

import java.util.HashMap;
import java.util.Map;

class Weibo {

    private final ApiServer api;
    /** access token -> uid */
    private final Map<String, String> tokens = new HashMap<>();

    Weibo(ApiServer api) {
        this.api = api;
    }

    void routes() {
        api.on("/oauth2/access_token", r -> {
            String code = r.get("code", "");
            // client_id, client_secret and redirect_uri are ignored, and a code can be exchanged
            // again for the same uid, whereas Weibo accepts a code only once.
            if (code.isEmpty() || !"authorization_code".equals(r.get("grant_type"))) {
                return new ApiServer.RawAnswer(Json.obj("error", "invalid_grant", "error_code", 21325,
                        "error_description", "invalid authorization code"));
            }
            String uid = String.valueOf(1000000000L + Math.abs(Accounts.md5("weibo:" + code).hashCode() % 900000000));
            String token = ApiServer.randomHex(16);
            tokens.put(token, uid);
            return new ApiServer.RawAnswer(Json.obj("access_token", token, "expires_in", "157679999",
                    "remind_in", "157679999", "uid", uid));
        });
        api.on("/2/users/show.json", r -> {
            String uid = tokens.get(r.get("access_token", ""));
            if (uid == null || !uid.equals(r.get("uid"))) {
                return new ApiServer.RawAnswer(Json.obj("error", "invalid_access_token", "error_code", 21332));
            }
            return new ApiServer.RawAnswer(Json.obj("idstr", uid, "screen_name", "微博用户" + uid.substring(uid.length() - 4),
                    "avatar_large", ""));
        });
    }
}
