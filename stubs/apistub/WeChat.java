// Stands in for WeChat's sign-in host (https://api.weixin.qq.com/sns/..., ApiActions.getWeixinResource) as the
// app reaches it through the findjob.api setting: an auth code gives an access token and an openid (the same
// code, the same WeChat user), and the user info of that openid.
package apistub;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class WeChat {

    private final ApiServer api;
    /** access token -> openid */
    private final Map<String, String> tokens = new HashMap<>();

    WeChat(ApiServer api) {
        this.api = api;
    }

    void routes() {
        // Only the code is checked here: appid, secret and grant_type are ignored, and one code
        // can be exchanged any number of times for the same openid, whereas WeChat accepts a code
        // only once.
        api.on("/sns/oauth2/access_token", r -> {
            String code = r.get("code", "");
            if (code.isEmpty()) {
                return new ApiServer.RawAnswer(Json.obj("errcode", 40029, "errmsg", "invalid code"));
            }
            String openId = "o" + Accounts.md5("wechat:" + code).substring(0, 20);
            String token = ApiServer.randomHex(16);
            // Tokens are never removed, so they keep working past the expires_in that is sent.
            tokens.put(token, openId);
            return new ApiServer.RawAnswer(Json.obj("access_token", token, "expires_in", 7200,
                    "refresh_token", ApiServer.randomHex(16), "openid", openId, "scope", r.get("scope", "snsapi_userinfo"),
                    "unionid", "u" + openId.substring(1)));
        });
        api.on("/sns/userinfo", r -> {
            String openId = tokens.get(r.get("access_token", ""));
            if (openId == null || !openId.equals(r.get("openid"))) {
                return new ApiServer.RawAnswer(Json.obj("errcode", 40001, "errmsg", "invalid credential"));
            }
            JsonObject o = Json.obj("openid", openId, "nickname", "微信用户" + openId.substring(openId.length() - 4),
                    "sex", 0, "headimgurl", "", "unionid", "u" + openId.substring(1));
            return new ApiServer.RawAnswer(o);
        });
    }
}
