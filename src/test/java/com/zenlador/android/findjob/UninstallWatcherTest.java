/*
 * Checks MApplication's uninstall watcher as a real OS process, found by its pid through
 * ProcessHandle rather than through Android. It also checks the boot path, which the Robolectric
 * shadow exposes as a registered receiver. The first test depends on call order: it takes the pid
 * before any start, starts the watcher for a real folder, repeats the call with that pid, and then
 * deletes the folder.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.uninstallreceiver.BootCompleteReceiver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

public class UninstallWatcherTest extends AppTest {

    /** One watcher per app folder, kept while it runs, ending once the folder is removed; none for a missing folder. */
    @Test
    public void watcherStartsOnceAndEndsWhenTheAppFolderGoes() throws Exception {
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        // This is the pid value before any watcher has started, and the call for the missing
        // folder must leave it unchanged.
        int none = app.getWatcherPid();
        app.initAppUninstallWatcher("/no/such/app/folder/", 0, null, "uuid");
        assertEquals(none, app.getWatcherPid());

        File folder = Files.createTempDirectory("findjob-app").toFile();
        app.initAppUninstallWatcher(folder.getPath(), 0, null, "uuid");
        int pid = app.getWatcherPid();
        assertTrue(ProcessHandle.of(pid).isPresent());
        // Passing the running pid back in must keep the same watcher rather than replace it.
        app.initAppUninstallWatcher(folder.getPath(), pid, null, "uuid");
        assertEquals(pid, app.getWatcherPid());

        // File.delete fails on a folder that is not empty, so this assertion also requires the
        // folder to still be empty.
        assertTrue(folder.delete());
        // The process exits on its own time, so the loop polls every 50 ms for up to 5 s before
        // the final check.
        long end = System.currentTimeMillis() + 5000;
        while (ProcessHandle.of(pid).isPresent() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("the watcher ends once the app folder is removed", ProcessHandle.of(pid).isEmpty());
    }

    /** After boot the app listens for the time tick, which runs the watcher's start again. */
    @Test
    public void bootRegistersTheTimeTickThatRestartsTheWatcher() {
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        boolean listening = false;
        // The shadow records every registered receiver, so no real TIME_TICK broadcast is needed
        // to prove the listener exists.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            listening |= wrapper.getIntentFilter().hasAction(Intent.ACTION_TIME_TICK);
        }
        assertTrue(listening);
    }
}
