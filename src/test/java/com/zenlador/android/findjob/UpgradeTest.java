/*
 * Exercises the upgrade flow against the test API: api().setUpgrade sets what is offered, the app
 * is launched or UpgradeService is run by hand, and results are read from Robolectric shadows (the
 * latest showing dialog, the next started service or activity, and notifications by id). The
 * framework starts no service here, so each step takes the Intent the app queued and builds that
 * service with it. This lets the offer, download and install steps be followed one at a time. The
 * @After reset keeps one test's offer from reaching the next.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.upgrade.DownLoadFileService;
import com.zenlador.android.findjob.module.upgrade.ForceUpgradeActivity;
import com.zenlador.android.findjob.module.upgrade.IgnoreUpgradeService;
import com.zenlador.android.findjob.module.upgrade.UpgradeService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

public class UpgradeTest extends AppTest {

    @After
    public void withdrawTheUpgrade() {
        // This clears the offer with version 0, not forced and empty text, so each test starts
        // with nothing on offer.
        api().setUpgrade(0, false, "");
    }

    /** The site offers a newer version; the user takes it and the apk comes down from the site to be installed. */
    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Version 2 counts as newer, while the third test shows that version 1 is treated as the
        // installed one.
        api().setUpgrade(2, false, "新增地图找工作");
        launch();
        // The wait ends only when a showing dialog holds this offer's text, so the click below
        // lands on the upgrade dialog.
        idleUntil(() -> shown() != null && SettingTest.texts(shown().getWindow().getDecorView()).contains("新增地图找工作"));
        shown().findViewById(R.id.confirm_btn).performClick();

        // The confirm click only queues the start, and the service is built with that same Intent
        // so its extras reach it.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadFileService.class.getName(), start.getComponent().getClassName());
        // create() alone must already post the progress notification, before any command is run.
        ServiceController<DownLoadFileService> download = Robolectric.buildService(DownLoadFileService.class, start).create();
        assertNotNull("the progress notification", notifications().getNotification(100002));
        download.startCommand(0, 1);

        // A one-element array lets the lambda store the started activity, because lambdas may
        // capture only effectively final locals.
        Intent[] install = new Intent[1];
        idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent's URI path names the downloaded file, and its text header carrying
        // versionCode=2 proves the offered version was fetched.
        String apk = new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(apk.startsWith("findjob versionCode=2\n"));
        assertNull("the progress notification is gone", notifications().getNotification(100002));
    }

    /** A forced version blocks the app with its own screen, whose button starts the download. */
    @Test
    public void forcedVersionOpensTheBlockingScreen() throws Exception {
        api().setUpgrade(3, true, "旧版本已停止服务");
        // The activity reached from the launch must be the blocking screen, not the normal flow.
        Activity force = follow(launch());
        assertTrue(force instanceof ForceUpgradeActivity);
        assertEquals("旧版本已停止服务", ((TextView) force.findViewById(R.id.messageTv)).getText().toString());
        // The blocking screen's button must start the same download service as the dialog's
        // confirm.
        force.findViewById(R.id.ok_btn).performClick();
        assertEquals(DownLoadFileService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /**
     * The service notifies only of a newer version; "ignore" in its notification closes it and silences that
     * version, except when the user asks for the check.
     */
    @Test
    public void ignoredOrNotNewerVersionsAreNotNotified() throws Exception {
        // Version 1 is not newer, so an automatic check must post nothing.
        api().setUpgrade(1, false, "同一版本");
        check(false);
        assertNull("the installed version is not newer", notifications().getNotification(UpgradeService.NOTIFY_ID));

        api().setUpgrade(4, false, "修复闪退");
        check(false);
        Notification offer = notifications().getNotification(UpgradeService.NOTIFY_ID);
        assertEquals("修复闪退", offer.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // actions[1] is the notification's second action, and its PendingIntent's saved Intent is
        // replayed into a hand-built IgnoreUpgradeService.
        Intent ignore = shadowOf(offer.actions[1].actionIntent).getSavedIntent();
        assertEquals(IgnoreUpgradeService.class.getName(), ignore.getComponent().getClassName());
        Robolectric.buildService(IgnoreUpgradeService.class, ignore).create().startCommand(0, 1);
        assertNull(notifications().getNotification(UpgradeService.NOTIFY_ID));
        // The ignore service both cancels the notification and stores the ignored version, here 4.
        assertEquals(4, PreferenceStore.getInstance().getInt2("ignore_version_code"));

        // Version 4 is still on offer, so only the stored ignore keeps the automatic check quiet,
        // and the manual check that follows must bypass it.
        check(false);
        assertNull("the ignored version is not offered again", notifications().getNotification(UpgradeService.NOTIFY_ID));
        check(true);
        assertNotNull("a check the user asks for offers it", notifications().getNotification(UpgradeService.NOTIFY_ID));
    }

    /** Runs UpgradeService's check (manual or not) until it has stopped itself. */
    private static void check(boolean manual) throws InterruptedException {
        // A check counts as manual only through EXTRA_FROM_MANUAL set to MANUAL_CHECK_CODE, and
        // without the extra it runs as an automatic one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeService.class);
        if (manual) {
            intent.putExtra(UpgradeService.EXTRA_FROM_MANUAL, UpgradeService.MANUAL_CHECK_CODE);
        }
        ServiceController<UpgradeService> service = Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1);
        // Stopping itself marks the check as done, so the callers' notification assertions see its
        // final result.
        idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * A dismissed latest dialog gives null, which keeps idle waits polling until a dialog is
     * actually showing.
     */
    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * This is the shadow of the system NotificationManager, which the tests query by notification
     * id.
     */
    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
