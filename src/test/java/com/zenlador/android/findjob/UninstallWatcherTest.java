package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlador.android.findjob.module.application.MApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UninstallWatcherTest extends AppTest {

    /** Job 28: one watcher per app folder, kept while it runs, ending once the folder is removed; none for a missing folder. */
    @Test
    public void watcherStartsOnceAndEndsWhenTheAppFolderGoes() throws Exception {
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        int none = app.getWatcherPid();
        app.initAppUninstallWatcher("/no/such/app/folder/", 0, null, "uuid");
        assertEquals(none, app.getWatcherPid());

        File folder = Files.createTempDirectory("findjob-app").toFile();
        app.initAppUninstallWatcher(folder.getPath(), 0, null, "uuid");
        int pid = app.getWatcherPid();
        assertTrue(ProcessHandle.of(pid).isPresent());
        app.initAppUninstallWatcher(folder.getPath(), pid, null, "uuid");
        assertEquals(pid, app.getWatcherPid());

        assertTrue(folder.delete());
        long end = System.currentTimeMillis() + 5000;
        while (ProcessHandle.of(pid).isPresent() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("the watcher ends once the app folder is removed", ProcessHandle.of(pid).isEmpty());
    }
}
