/*
 * Renders the app's first screen under Robolectric with native graphics on a 360x640 dp xhdpi
 * screen. It turns WiFi on, launches the LAUNCHER activity, drains the looper, and draws the
 * window into a bitmap. It prints every visible non-empty text, then overlays any showing dialog
 * centred and saves the PNG. main runs it through JUnit and exits with 0 on success, 1 otherwise.
 */
package com.syrator.scanning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: the host's part (server replacement, a phone on the lab's WiFi with
 * WeChat not installed), then the manifest's LAUNCHER activity; prints the texts on screen and
 * saves target/start.png. Surefire skips it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        wifi(true);
        Activity activity = launchApp();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after layout; at xhdpi each dp is 2 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View view = dialog.getWindow().getDecorView();
            System.out.println("== " + dialog.getClass().getSimpleName());
            print(view);
            // Centres the dialog on the screen image: for a 720-pixel-wide bitmap and a
            // 600-pixel-wide dialog the x offset is (720 - 600) / 2 = 60.
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder doesn't exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    private static void print(View view) {
        // A view that isn't VISIBLE is skipped together with all its children, so hidden texts are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
