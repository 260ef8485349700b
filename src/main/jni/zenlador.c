/*
 * libzenlador: the uninstall watcher behind MApplication's native methods.
 *
 * initAppUninstallWatcher starts a watcher process unless the one whose pid it is given still runs,
 * and hands the new pid back through MApplication.setWatcherPid. The watcher waits (inotify) for the
 * app's data folder to be removed, that is the app uninstalled, then opens the uninstall feedback page
 * on the app's web host for that user serial and uuid with `am start`.
 */
#include <jni.h>
#include <errno.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/inotify.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <unistd.h>

#define FEEDBACK_URL "http://www.careersite.example/uninstall/feedback"

static char *copy_string(JNIEnv *env, jstring value) {
    if (value == NULL) {
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

/* Runs in the watcher process: touches nothing of the JVM. */
static void watch_and_open_feedback(const char *path, const char *serial, const char *uuid) {
    int fd = inotify_init();
    if (fd < 0 || inotify_add_watch(fd, path, IN_DELETE_SELF | IN_MOVE_SELF) < 0) {
        _exit(0);
    }
    char events[4096];
    while (read(fd, events, sizeof events) < 0 && errno == EINTR) {
    }
    char url[1024];
    snprintf(url, sizeof url, "%s?serial=%s&uuid=%s", FEEDBACK_URL, serial ? serial : "", uuid ? uuid : "");
    if (serial != NULL) {
        execlp("am", "am", "start", "--user", serial, "-a", "android.intent.action.VIEW", "-d", url, (char *) NULL);
    } else {
        execlp("am", "am", "start", "-a", "android.intent.action.VIEW", "-d", url, (char *) NULL);
    }
    _exit(1);
}

JNIEXPORT void JNICALL Java_com_zenlador_android_findjob_module_application_MApplication_initAppUninstallWatcher(
        JNIEnv *env, jobject self, jstring packagePath, jint watcherPid, jstring userSerial, jstring uuid) {
    if (watcherPid > 0 && kill(watcherPid, 0) == 0) {
        return;
    }
    char *path = copy_string(env, packagePath);
    if (path == NULL || access(path, F_OK) != 0) {
        free(path);
        return;
    }
    char *serial = copy_string(env, userSerial);
    char *id = copy_string(env, uuid);
    int pipe_fds[2];
    pid_t watcher = -1;
    if (pipe(pipe_fds) == 0) {
        pid_t child = fork();
        if (child == 0) {
            /* the watcher is a grandchild, so init reaps it and no zombie keeps its pid alive */
            close(pipe_fds[0]);
            setsid();
            pid_t grandchild = fork();
            if (grandchild == 0) {
                close(pipe_fds[1]);
                watch_and_open_feedback(path, serial, id);
            }
            write(pipe_fds[1], &grandchild, sizeof grandchild);
            _exit(0);
        }
        close(pipe_fds[1]);
        if (child > 0) {
            if (read(pipe_fds[0], &watcher, sizeof watcher) != sizeof watcher) {
                watcher = -1;
            }
            waitpid(child, NULL, 0);
        }
        close(pipe_fds[0]);
    }
    free(path);
    free(serial);
    free(id);
    if (watcher > 0) {
        jclass type = (*env)->GetObjectClass(env, self);
        jmethodID setWatcherPid = (*env)->GetMethodID(env, type, "setWatcherPid", "(I)V");
        (*env)->CallVoidMethod(env, self, setWatcherPid, watcher);
    }
}
