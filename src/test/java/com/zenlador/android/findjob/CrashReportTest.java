/*
 * Checks the crash handler from outside its process: a child JVM runs the app under Robolectric
 * and a worker thread throws. The parent reads the app's file root from the child's stdout, polls
 * the error-log directory under it until a complete report appears, then checks the exit code and
 * the report. The child's stderr goes to a temporary log that is deleted only when every check
 * passes.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.zenlador.android.findjob.module.storage.AppFileManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * CrashHandler ends its process (System.exit), so the app runs in a JVM of its own started here: the
 * same class path, Robolectric creating MApplication (which installs the handler) and a worker thread that
 * throws. This test reads the report from outside while the handler waits its second before exiting (at exit
 * Robolectric removes its temporary storage, report included), then checks how the process ended.
 */
public class CrashReportTest {

    @Test
    public void uncaughtExceptionOnAThreadIsSavedAsAReportAndEndsTheProcess() throws Exception {
        File log = File.createTempFile("findjob-crash", ".log");
        // The child uses this JVM's own java binary, class path and library path, so it loads the
        // same app and Robolectric classes as the test.
        Process app = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                // the app's JVM lives a few seconds: the quick compiler alone starts it sooner
                "-Drobolectric.usePreinstrumentedJars=false", "-XX:TieredStopAtLevel=1",
                CrashingApp.class.getName())
                .redirectError(log).start();
        String report = null;
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(app.getInputStream(), StandardCharsets.UTF_8));
            String line;
            String root = null;
            // Reads lines until the one carrying the prefix; if the child's output ends first,
            // root stays null and the assert below points at the stderr log.
            while (root == null && (line = out.readLine()) != null) {
                if (line.startsWith(CrashingApp.ROOT)) {
                    root = line.substring(CrashingApp.ROOT.length());
                }
            }
            assertNotNull("the app did not start: see " + log, root);
            File dir = new File(root, "zenlador_err_log");
            // Polls every 5 ms while the child lives, since the report can be read only between
            // its writing and the child's exit.
            while (report == null && app.isAlive()) {
                File[] files = dir.listFiles((d, name) -> name.startsWith("crash-") && name.endsWith(".cr"));
                if (files != null && files.length == 1) {
                    String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
                    // A file not yet ending in "}" is taken as half written and read again on the
                    // next pass; a directory with more than one matching file is not read.
                    report = text.endsWith("}") ? text : null;
                }
                Thread.sleep(5);
            }
            assertTrue(app.waitFor(30, TimeUnit.SECONDS));
        } finally {
            app.destroyForcibly();
        }
        // Exit code 1 comes from the handler; CrashingApp's own exit is 2, reached only when the
        // crash did not end the process.
        assertEquals("System.exit(1)", 1, app.exitValue());
        assertNotNull("no crash report was saved", report);
        assertTrue(report, report.contains("exception_info=com.zenlador.android.findjob.module.crash.CrashHandler:简历解析失败"));
        // The trace must hold a frame of the Crash class, where the throwing lambda lives.
        assertTrue(report, report.contains("\tat com.zenlador.android.findjob.CrashReportTest$Crash"));
        assertTrue(report, report.contains("versionName=1.0") && report.contains("versionCode=1"));
        log.delete();
    }

    /** The app's process: runs {@link Crash} under Robolectric; reaching the end means the handler did not end it. */
    public static class CrashingApp {
        static final String ROOT = "app files: ";

        public static void main(String[] args) {
            JUnitCore.runClasses(Crash.class);
            System.exit(2);
        }
    }

    /** A device with its storage mounted, where a worker thread meets an exception nobody catches. */
    @RunWith(RobolectricTestRunner.class)
    public static class Crash {
        @Test
        public void crash() throws Exception {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // Printed with the prefix the parent scans for, and flushed so the line reaches the
            // parent before the crash.
            System.out.println(CrashingApp.ROOT + AppFileManager.getInstance().getRootPath());
            System.out.flush();
            new Thread(() -> {
                throw new IllegalStateException("简历解析失败");
            }, "worker").start();
            // Keeps the Robolectric test running, and with it the process, long enough for the
            // handler to save the report and exit.
            Thread.sleep(20000);
        }
    }
}
