// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface. There is no push server: the
// device's alias, tags and push hours are kept here, and setAliasAndTags answers its callback (on
// the main thread, after the call returns) with code 0 and what is now set, or with the code a test
// gave answerNext, setting nothing. Messages reach the app
// as the broadcasts its manifest's receiver takes; the ACTION_* names are those actions and the
// EXTRA_* names the keys of their extras.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static Set<Integer> pushDays;
    private static int pushStartHour = 0;
    private static int pushEndHour = 23;

    /** Code of the next setAliasAndTags answers (0 = success, e.g. 6002 = timed out); nothing is set on a failure. */
    private static final java.util.ArrayDeque<Integer> nextCodes = new java.util.ArrayDeque<>();

    /**
     * Does nothing: the SDK starts its push service and registers the device here, while this stub
     * connects nowhere.
     */
    public static void init(Context context) {
    }

    /**
     * Does nothing; in the SDK this call feeds its usage statistics.
     */
    public static void onResume(Context context) {
    }

    /**
     * A null alias or null tags leave the current ones as they are; an empty alias or empty tags
     * clear them.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        final Integer failure = nextCodes.poll();
        if (failure != null && failure != 0) {
            if (callback != null) {
                final String nowAlias = JPushInterface.alias;
                final Set<String> nowTags = JPushInterface.tags;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.gotResult(failure, nowAlias, nowTags);
                    }
                });
            }
            return;
        }
        // Alias and tags are stored with no check of their characters, length or count, which the
        // SDK answers with an error code instead of setting them.
        if (alias != null) {
            JPushInterface.alias = alias.isEmpty() ? null : alias;
        }
        if (tags != null) {
            JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
        if (callback != null) {
            final String nowAlias = JPushInterface.alias;
            final Set<String> nowTags = JPushInterface.tags;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, nowAlias, nowTags);
                }
            });
        }
    }

    /** Pushes are shown on the given days (null: every day) from startHour to endHour. */
    public static void setPushTime(Context context, Set<Integer> days, int startHour, int endHour) {
        // Only stored: nothing here holds back or shows a notification by day or hour as the SDK
        // does.
        pushDays = days;
        pushStartHour = startHour;
        pushEndHour = endHour;
    }

    // ---- what the device now has, for the tests (the SDK has no such getters)

    /** The next calls to setAliasAndTags answer these codes in turn (e.g. 6002, JPush's time-out). */
    public static void answerNext(Integer... codes) {
        nextCodes.addAll(java.util.Arrays.asList(codes));
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }

    /** {startHour, endHour} of the push time. */
    public static int[] getPushHours() {
        return new int[] {pushStartHour, pushEndHour};
    }
}
