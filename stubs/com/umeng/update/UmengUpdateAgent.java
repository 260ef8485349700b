// Stand-in for the Umeng update SDK's com.umeng.update.UmengUpdateAgent. There is no update service,
// so no newer version is ever found and nothing is shown (the app's own upgrade check is
// module/upgrade).
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
