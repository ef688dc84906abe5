/*
 * Runs the animal function of the main screen with a queued picture and service answer, then
 * checks the result page. One test checks the rows, the encyclopedia link and what is saved. The
 * others check that a result arriving after the page is destroyed saves nothing, that a null
 * answer toasts and closes the page, and that a camera returning no picture starts no page.
 */
package com.valmedex.identify;

import static com.valmedex.identify.TestSupport.tap;
import static com.valmedex.identify.TestSupport.openStarted;
import static com.valmedex.identify.TestSupport.pictureBeforeCamera;
import static com.valmedex.identify.TestSupport.started;
import static com.valmedex.identify.TestSupport.takePhoto;
import static com.valmedex.identify.TestSupport.texts;
import static com.valmedex.identify.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedex.identify.activity.ImgIdentifyInfoActivity;
import com.valmedex.identify.activity.MainActivity;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.ImgEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.AppTestRunner;

/**
 * An image function of the main screen, through the camera, to the result page.
 */
@RunWith(AppTestRunner.class)
public class ImageRecognitionTest {

    /**
     * Child 1 of the image function list is the animal entry, second on the main screen as 动物; the
     * photo then starts the result page, which is returned.
     */
    private static ImgIdentifyInfoActivity recognizeWithAnimalFunction() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView functions = main.findViewById(R.id.imgFuncList);
        tap(functions.getChildAt(1));
        takePhoto(main);
        return openStarted(ImgIdentifyInfoActivity.class);
    }

    @Test
    public void resultRowsWithEncyclopediaAreShownAndSaved() throws Exception {
        // Two results: the first has a numeric score and encyclopedia info, the second a string
        // score and no info.
        byte[] picture = pictureBeforeCamera("image/animal_detect", "{\"result\":["
                + "{\"name\":\"大熊猫\",\"score\":0.98,\"baike_info\":{\"description\":\"熊科的哺乳动物\","
                + "\"baike_url\":\"https://baike.example.com/panda\"}},"
                + "{\"name\":\"熊\",\"score\":\"0.01\"}]}");
        ImgIdentifyInfoActivity page = recognizeWithAnimalFunction();
        ViewGroup rows = page.findViewById(R.id.identify_info);
        // Rows arrive asynchronously, one per result.
        waitUntil(() -> rows.getChildCount() == 2);

        // A score given as the number 0.98 and one given as the text "0.01" both display as
        // written; the row without encyclopedia info shows only its name and score.
        assertEquals(Arrays.asList("大熊猫", "0.98", "熊科的哺乳动物", "查看百科"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("熊", "0.01"), texts(rows.getChildAt(1)));
        // The row's image view is hidden; this answer gives no image address.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.imageUrl).getVisibility());
        // Tapping the encyclopedia entry opens a browser view intent on the result's baike_url.
        tap(rows.getChildAt(0).findViewById(R.id.baikeDetail));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://baike.example.com/panda", browser.getDataString());

        // The saved result takes the function's type and name, the answer's results as its info
        // and the photo's exact bytes.
        assertEquals(ImgEnum.REQUEST_CODE_ANIMAL_DETECT.getType(), DataLink.getLastIdentifyInfo().getType());
        assertEquals("动物", DataLink.getLastIdentifyInfo().getName());
        assertTrue(DataLink.getLastIdentifyInfo().getInfo().contains("大熊猫"));
        assertArrayEquals(picture, DataLink.getLastIdentifyImage());
    }

    @Test
    public void resultArrivingAfterThePageIsGoneIsDropped() throws Exception {
        pictureBeforeCamera("image/animal_detect", "{\"result\":[{\"name\":\"熊\",\"score\":\"0.01\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((RecyclerView) main.findViewById(R.id.imgFuncList)).getChildAt(1));
        takePhoto(main);
        // Builds the result page from the started intent and destroys it at once, so the answer
        // arrives with no page to show it.
        Robolectric.buildActivity(ImgIdentifyInfoActivity.class, started()).create().start().resume().pause().stop().destroy();
        long settled = System.currentTimeMillis() + 1000;
        // Waits one second so the dropped answer has time to arrive; nothing may be saved by then.
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertNull(DataLink.getLastIdentifyInfo());
    }

    @Test
    public void unknownPictureGivesTheErrorAndLeaves() throws Exception {
        pictureBeforeCamera("image/animal_detect", null);
        ImgIdentifyInfoActivity page = recognizeWithAnimalFunction();
        waitUntil(page::isFinishing);
        assertEquals("recognize error", ShadowToast.getTextOfLatestToast());
        assertNull(DataLink.getLastIdentifyInfo());
    }

    @Test
    public void cancelledCameraOpensNothing() {
        // With the camera picture property cleared, the camera returns no photo, as when the user
        // cancels.
        System.clearProperty("identify.camera.picture");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((RecyclerView) main.findViewById(R.id.imgFuncList)).getChildAt(0));
        takePhoto(main);
        // No result page is started without a photo.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
