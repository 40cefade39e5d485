package com.oblabex.enbek;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;


/**
 * The start (README): launches SplashActivity against the stand-in server, lets the splash pass to
 * MainActivity, prints that screen's visible text and writes a picture of it under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends PortalTest {

    @Test
    public void start() throws IOException {
        MainActivity main = launch().get();
        View content = main.findViewById(android.R.id.content);
        waitUntil(() -> text(content).contains("вакансий"));

        System.out.println("---- " + main.getClass().getSimpleName() + " ----");
        System.out.print(text(content));
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- picture: target/main-screen.png ----");
    }

    /** The text of every shown TextView under the view, a line each. */
    static String text(View view) {
        StringBuilder builder = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
