package com.valmedex.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.AppTestRunner;
import standin.StandInServer;

/**
 * What the tests do as a user would: photos before the camera, taps, waits, reading the screen.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds (the app's requests run on threads of their own),
     * its clock 20 ms on for every 20 ms waited.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Puts a new picture before the camera, which the service at servicePath (ocr/general, ...)
     * answers with the answer; a null answer leaves the picture unknown to it.
     */
    static byte[] pictureBeforeCamera(String servicePath, String answer) throws IOException {
        byte[] picture = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
        Path file = Files.createTempFile("picture", ".jpg");
        Files.write(file, picture);
        System.setProperty("identify.camera.picture", file.toString());
        if (answer != null) {
            Path answerFile = AppTestRunner.data().resolve(servicePath).resolve(StandInServer.sha256(picture) + ".json");
            Files.createDirectories(answerFile.getParent());
            Files.write(answerFile, answer.getBytes(StandardCharsets.UTF_8));
        }
        return picture;
    }

    /**
     * Runs the camera that the activity (or its page) started, and hands its result back.
     */
    static void takePhoto(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        ShadowActivity camera = shadowOf(Robolectric.buildActivity(CameraActivity.class, intent).create().get());
        shadowOf(host).receiveResult(intent, camera.getResultCode(), camera.getResultIntent());
    }

    /**
     * Taps the view, and lets the main looper run what the tap posted (the view bindings take no
     * second tap before that).
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the list's row, scrolled into view.
     */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Opens the activity that the app started last, which must be of the class.
     */
    static <T extends Activity> T openStarted(Class<T> clazz) {
        Intent intent = started();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /**
     * The intent that the app started last.
     */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * The texts shown in the view, in order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
