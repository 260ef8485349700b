package com.zenlador.android.findjob;

import android.app.Activity;

import org.junit.Test;

/**
 * The start, standing in for a device: Robolectric hosts the app. It starts the API stand-in, lets
 * Robolectric create MApplication from the manifest, launches LaunchActivity, follows it to the
 * screen it opens (on a first start the guide, gone through as a user does) and prints what the
 * main screen shows. Run by the README's start command; its name is
 * no test's, so the plain test run leaves it out.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) {
            System.out.println(text);
        }
    }
}
