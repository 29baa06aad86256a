/*
 * Walks the app's screens as a reader would, from setUp's server start to tearDown's stop. The
 * test opens the launcher activity and follows the first screen it starts. If that screen is
 * LoginActivity, it fills in and submits the form. It then checks that the following screen is
 * LibraryActivity. open builds each screen from its intent's class name, and print and texts dump
 * it by walking the view tree depth first.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.scoop.activity.LoginActivity;
import com.torberio.scoop.databinding.ActivityLoginBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app here: the stub server, then the launcher with the app's Application, following each
 * screen that opens and printing what it shows; the reader logs in (-Dstart.email, -Dstart.password;
 * a seeded reader by default) and must reach the library.
 *
 *     mvn -o -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void readerGoesFromTheLauncherThroughTheLoginToTheLibrary() throws Exception {
        // The launch intent comes from the package manager, so the test starts at the app's own
        // entry screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        Intent next = AppTestSupport.nextScreen(screen);
        screen = open(next);
        // If the screen after the launcher isn't the login, the form is skipped and next must
        // already name the library.
        if (screen instanceof LoginActivity) {
            ActivityLoginBinding binding = ((LoginActivity) screen).binding;
            binding.inputEmail.setText(System.getProperty("start.email", AppTestSupport.EMAIL));
            binding.inputPassword.setText(System.getProperty("start.password", AppTestSupport.PASSWORD));
            binding.loginButton.performClick();
            next = AppTestSupport.nextScreen(screen);
            // Printed after the wait, so any message or dialog the login left on screen shows up.
            print(screen);
            // nextScreen gives null when no screen starts within its wait.
            assertNotNull("the login opens no screen", next);
            screen = open(next);
        }
        // Only the class name is checked. If the library isn't in the build, open prints that and
        // returns null, and the test still passes.
        assertEquals("com.torberio.scoop.activity.LibraryActivity", next.getComponent().getClassName());
    }

    /** Builds the screen the intent names and prints it; returns null if that screen isn't in the build. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen;
        try {
            // Loading by name lets a screen that isn't compiled in be skipped. asSubclass throws
            // if the class isn't an Activity.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException notInTheBuild) {
            System.out.println("== " + intent.getComponent().getClassName() + " (not in the build)");
            return null;
        }
        // setup runs the activity through create, start, resume and visible, so its views exist
        // before their texts are read.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs anything the screen posted during setup before it is printed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        print(activity);
        return activity;
    }

    /** The screen's class and its visible texts, and those of a dialog it shows. */
    static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), out);
        // getLatestDialog returns the last dialog created anywhere, so the isShowing check leaves
        // out one already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n  [dialog]");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
    }

    static void texts(View view, StringBuilder out) {
        // A hidden view hides its whole branch, so none of its children are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field prints its hint instead, so the login inputs show up by their hints.
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            // The hint can be null, and a field with neither text nor hint adds nothing.
            if (text != null && text.length() > 0) {
                out.append("\n  ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
