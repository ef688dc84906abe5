/*
 * Drives the ID card page through the camera twice, front then back, with queued service answers.
 * It checks that the two sides merge into one nine-line text, which is shown, saved as the last
 * result without a photo, and copied. A blurred image status or a null answer shows a toast and
 * leaves the shown text as it was.
 */
package com.valmedex.identify;

import static com.valmedex.identify.TestSupport.tap;
import static com.valmedex.identify.TestSupport.pictureBeforeCamera;
import static com.valmedex.identify.TestSupport.takePhoto;
import static com.valmedex.identify.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.valmedex.identify.activity.IDCardActivity;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.OCREnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.AppTestRunner;

/**
 * The ID card page: both sides through the camera, merged.
 */
@RunWith(AppTestRunner.class)
public class IdCardTest {
    /**
     * Front answer: six fields under words_result, each value wrapped in an object with a words
     * entry.
     */
    private static final String FRONT = "{\"words_result\":{\"name\":{\"words\":\"张三\"},\"gender\":{\"words\":\"男\"},"
            + "\"ethnic\":{\"words\":\"汉\"},\"birthday\":{\"words\":\"19900101\"},\"address\":{\"words\":\"北京市\"},"
            + "\"idNumber\":{\"words\":\"110101199001010011\"}}}";
    /**
     * Nine label: value lines joined by newlines, with no trailing newline; the front's six lines
     * come first, then issuing authority, sign date and expiry date.
     */
    private static final String MERGED = "姓名: 张三\n性别: 男\n民族: 汉\n出生: 19900101\n住址: 北京市\n"
            + "身份证号: 110101199001010011\n签发机关: 北京市公安局\n签发日期: 20100101\n失效日期: 20300101";

    /**
     * The picture and the answer are queued before the tap, so the photo the page receives is
     * answered with the given JSON for the ocr/idcard service.
     */
    private static void shoot(IDCardActivity page, int button, String answer) throws IOException {
        pictureBeforeCamera("ocr/idcard", answer);
        tap(page.findViewById(button));
        takePhoto(page);
    }

    @Test
    public void frontAndBackMergeIntoNineLinesThatAreSavedAndCopied() throws IOException {
        IDCardActivity page = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        TextView info = page.findViewById(R.id.info_text_view);
        // Before any photo, the text view holds this quality-control initialisation error.
        assertEquals("本地质量控制初始化错误，错误原因： 授权本地质量控制token获取失败", info.getText().toString());

        shoot(page, R.id.id_card_front_button, FRONT);
        // Waits for the front's lines before the back is shot, so the merge below starts from the
        // front's fields.
        waitUntil(() -> info.getText().toString().startsWith("姓名: 张三"));
        shoot(page, R.id.id_card_back_button, "{\"image_status\":\"\",\"words_result\":{\"issueAuthority\":"
                + "{\"words\":\"北京市公安局\"},\"signDate\":{\"words\":\"20100101\"},\"expiryDate\":{\"words\":\"20300101\"}}}");
        waitUntil(() -> info.getText().toString().endsWith("20300101"));

        assertEquals(MERGED, info.getText().toString());
        // The saved result carries the ID card type, and no picture is stored with it.
        assertEquals(OCREnum.REQUEST_CODE_IDCARD.getType(), DataLink.getLastIdentifyInfo().getType());
        assertNull(DataLink.getLastIdentifyImage());
        tap(page.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MERGED, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void badImageStatusToastsItsMessageAndKeepsTheFields() throws IOException {
        IDCardActivity page = Robolectric.buildActivity(IDCardActivity.class).setup().get();
        TextView info = page.findViewById(R.id.info_text_view);
        shoot(page, R.id.id_card_front_button, FRONT);
        waitUntil(() -> info.getText().toString().startsWith("姓名: 张三"));
        String shown = info.getText().toString();

        shoot(page, R.id.id_card_back_button, "{\"image_status\":\"blurred\",\"words_result\":{}}");
        waitUntil(() -> "身份证模糊".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, info.getText().toString());

        // A null answer makes the recognition fail; the latest toast becomes the error text and
        // the front's lines remain.
        shoot(page, R.id.id_card_back_button, null);
        waitUntil(() -> "recognize error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, info.getText().toString());
    }
}
