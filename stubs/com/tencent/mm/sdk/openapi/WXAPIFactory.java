// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. WeChat on the device is
// signed in as the user a run sets (setDeviceUser), who agrees to each sign-in: the answer carries an
// authorization code of that user, which the API stand-in's /sns hosts exchange. With no user set, a
// sign-in request comes back as the user cancelling it. As WeChat does, the answer is delivered by
// starting the app's <package>.wxapi.WXEntryActivity, whose handleIntent hands it to the activity's
// onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    /** The authorization code of an agreed sign-in, as WeChat's answer carries it. */
    private static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";

    /** The WeChat user signed in on the device; null: the user cancels each sign-in. */
    private static String deviceUser = "wechat";

    private WXAPIFactory() {
    }

    /** Sets the WeChat user who agrees to sign-ins (null: each sign-in is cancelled). */
    public static void setDeviceUser(String user) {
        deviceUser = user;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is never read, whereas the SDK checks the app's signature when asked to.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            /** Only the sign-in request is known; it is answered with the device user's code, or "cancelled by the user". */
            @Override
            public boolean sendReq(BaseReq req) {
                if (req.getType() != SendAuth.TYPE) {
                    return false;
                }
                Intent intent = new Intent();
                // The request's scope and state are never read, so this answer never carries the
                // state back as WeChat's answer does.
                intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
                intent.putExtra(EXTRA_COMMAND_TYPE, req.getType());
                intent.putExtra(EXTRA_ERR_CODE, deviceUser == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
                intent.putExtra(EXTRA_AUTH_CODE, deviceUser);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            /** False when the intent carries no answer from this stand-in. */
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != SendAuth.TYPE) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
