package com.quaratra.demeanor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.praise.dialog.PromptDocDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B test -Dtest=StartApp; left out of the normal test run): the app from its
 * launcher intent against the backend stand-in, past the first-run prompt (agreed, as a new user would) and the
 * splash, until MainActivity shows; its screen is drawn to target/screenshots/start.png and its texts printed.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity splash = launch().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt shows only on a first run; if it is there, it is agreed to.
        if (prompt instanceof PromptDocDialog && prompt.isShowing()) {
            ((PromptDocDialog) prompt).getForce().performClick();
        }
        settle();
        advance(1000);
        MainActivity main = next(splash, MainActivity.class);
        settle();
        // The extra 500 ms lets the main screen load and lay out before it is drawn.
        advance(500);

        View decor = main.getWindow().getDecorView();
        // Sized like the window. createBitmap throws if the window has not been laid out and its
        // width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // Relative to the working directory; the folder is created if missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("== " + main.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")\n" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. Hidden views and everything under them are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
