/*
 * Starts the launcher activity that the manifest declares and waits for its image to load. It then
 * checks the main screen's texts in order, writes a PNG picture of the screen, and taps the OCR,
 * ID card and settings entries to check the page each one opens.
 */
package com.valmedex.identify;

import static com.valmedex.identify.TestSupport.tap;
import static com.valmedex.identify.TestSupport.openStarted;
import static com.valmedex.identify.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.valmedex.identify.activity.IDCardActivity;
import com.valmedex.identify.activity.MoreActivity;
import com.valmedex.identify.activity.OCRFuncActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import standin.AppTestRunner;

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, so the screen picture below holds the
 * actual rendering.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * The README's start: the launcher of the manifest, its texts printed and its picture written to
     * target/main-screen.png.
     */
    @Test
    public void startShowsTheMainScreenAndOpensEachEntry() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IdentifyApplication);
        // The launcher comes from the package manager rather than being named here, so the test
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = main.getWindow().getDecorView();
        // The image is set asynchronously; the text and picture checks wait for it.
        TestSupport.waitUntil(() -> ((android.widget.ImageView) main.findViewById(R.id.img)).getDrawable() != null);

        List<String> texts = texts(screen);
        System.out.println("Main screen: " + String.join(" | ", texts));
        // Eleven texts in layout order: eight image functions, then the text, ID card and settings
        // entries.
        assertEquals(Arrays.asList("通用", "动物", "植物", "地标", "果蔬", "菜品", "车辆", "LOGO", "文字识别", "身份证识别", "设置"), texts);
        // The bitmap takes the decor view's size, which setup has already laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // After each tap, openStarted opens the activity that the tap started, as the expected
        // class.
        tap(main.findViewById(R.id.ocr));
        openStarted(OCRFuncActivity.class);
        tap(main.findViewById(R.id.idCard));
        openStarted(IDCardActivity.class);
        tap(main.findViewById(R.id.more));
        openStarted(MoreActivity.class);
    }
}
