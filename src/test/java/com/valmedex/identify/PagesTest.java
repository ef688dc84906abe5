/*
 * Checks the last-result page for each saved kind, the settings page's entries and switches, the
 * about page and the feedback page. Results are saved directly through DataLink, so each test sets
 * up the state its page reads when it is created. The last-result page shows rows by type: OCR
 * text rows with a photo and a copy button, image rows with encyclopedia info and no copy button,
 * and nine ID card fields without a photo.
 */
package com.valmedex.identify;

import static com.valmedex.identify.TestSupport.tap;
import static com.valmedex.identify.TestSupport.started;
import static com.valmedex.identify.TestSupport.texts;
import static com.valmedex.identify.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valmedex.identify.activity.AboutActivity;
import com.valmedex.identify.activity.FeedbackActivity;
import com.valmedex.identify.activity.LastIdentifyInfoActivity;
import com.valmedex.identify.activity.MoreActivity;
import com.valmedex.identify.activity.PanoramaActivity;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.ImgEnum;
import com.valmedex.identify.enums.OCREnum;
import com.valmedex.identify.view.LastIdentifyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import standin.AppTestRunner;

/**
 * The last result, settings, about and feedback pages.
 */
@RunWith(AppTestRunner.class)
public class PagesTest {

    /**
     * Builds a saved result from its parts and stores it, as a finished recognition would.
     */
    private static void save(String name, int type, String info) {
        LastIdentifyInfo last = new LastIdentifyInfo();
        last.setName(name);
        last.setType(type);
        last.setInfo(info);
        DataLink.setLastIdentifyInfo(last);
    }

    private static LastIdentifyInfoActivity lastResultPage() {
        return Robolectric.buildActivity(LastIdentifyInfoActivity.class).setup().get();
    }

    /**
     * Text of the clipboard's first item, as the copy button leaves it.
     */
    private static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void lastResultShowsTheEmptyStateWhenNothingIsSaved() {
        LastIdentifyInfoActivity page = lastResultPage();
        // With nothing saved, the empty layout shows and the result layout is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.noIdentifyLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.identifyInfoLayout).getVisibility());
        assertTrue(texts(page.getWindow().getDecorView()).contains("无识别信息"));
    }

    @Test
    public void lastOcrResultSurvivesARestartWithItsPlaceholderPhotoAndIsCopied() {
        // OCR info is a JSON array of lines; the middle entry has no text.
        save("通用文字", OCREnum.REQUEST_CODE_ACCURATE_BASIC.getType(), "[\"甲\",\"\",\"乙\"]");
        // No photo is saved, and onCreate then runs again, so the page must read the result back
        // after a fresh start.
        DataLink.setLastIdentifyImage(null);
        ((IdentifyApplication) RuntimeEnvironment.getApplication()).onCreate();

        LastIdentifyInfoActivity page = lastResultPage();
        // The entry without text gets no row.
        assertEquals(Arrays.asList("甲", "乙"), texts(page.findViewById(R.id.identify_info)));
        ImageView photo = page.findViewById(R.id.identify_img);
        // With no saved photo the view still gets a drawable, loaded asynchronously.
        waitUntil(() -> photo.getDrawable() != null);
        tap(page.findViewById(R.id.copy));
        // Copying keeps every entry, so the one without text becomes a blank line: 甲, a blank
        // line, then 乙, each followed by a newline.
        assertEquals("甲\n\n乙\n", clipboard(page));
    }

    @Test
    public void lastBankCardWithoutInfoCopiesNothing() {
        // A bank card result with null info shows no rows, and copying puts an empty text on the
        // clipboard.
        save("银行卡", OCREnum.REQUEST_CODE_BANKCARD.getType(), null);
        LastIdentifyInfoActivity page = lastResultPage();
        tap(page.findViewById(R.id.copy));
        assertEquals("", clipboard(page));
    }

    @Test
    public void lastImageResultShowsItsRowsAndEncyclopediaWithoutCopy() {
        // Image info is a JSON array of results; the second result has only a name and gives a
        // single text.
        save("植物", ImgEnum.REQUEST_CODE_PLANT_DETECT.getType(), "[{\"name\":\"玫瑰\",\"score\":\"0.9\",\"baike_info\":"
                + "{\"description\":\"蔷薇属植物\",\"baike_url\":\"https://baike.example.com/rose\"}},{\"name\":\"月季\"}]");
        LastIdentifyInfoActivity page = lastResultPage();
        assertEquals(Arrays.asList("玫瑰", "0.9", "蔷薇属植物", "查看百科", "月季"), texts(page.findViewById(R.id.identify_info)));
        // Image results have no copy button.
        assertEquals(View.GONE, page.findViewById(R.id.copy).getVisibility());
    }

    @Test
    public void lastIdCardShowsNineFieldsWithoutPhoto() {
        // ID card info is one JSON object keyed by field name.
        save("身份证识别", OCREnum.REQUEST_CODE_IDCARD.getType(), "{\"name\":\"张三\",\"gender\":\"男\",\"ethnic\":\"汉\","
                + "\"birthday\":\"19900101\",\"address\":\"北京市\",\"idNumber\":\"1101\",\"signDate\":\"20100101\","
                + "\"expiryDate\":\"20300101\",\"issueAuthority\":\"北京市公安局\"}");
        LastIdentifyInfoActivity page = lastResultPage();
        // The fields show in a fixed order that puts the issuing authority before the sign and
        // expiry dates.
        assertEquals(Arrays.asList("姓名: 张三", "性别: 男", "民族: 汉", "出生: 19900101", "住址: 北京市", "身份证号: 1101",
                "签发机关: 北京市公安局", "签发日期: 20100101", "失效日期: 20300101"), texts(page.findViewById(R.id.identify_info)));
        assertEquals(View.GONE, page.findViewById(R.id.identify_img).getVisibility());
    }

    @Test
    public void settingsEntriesOpenTheirPagesAndSwitchesToastTheirState() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Each entry id pairs with the page class at the same index.
        int[] entries = {R.id.vrView, R.id.about, R.id.feedback, R.id.lastIdentifyInfo};
        Class<?>[] pages = {PanoramaActivity.class, AboutActivity.class, FeedbackActivity.class, LastIdentifyInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(more.findViewById(entries[i]));
            // The intent the tap started must name the paired page.
            assertEquals(pages[i].getName(), started().getComponent().getClassName());
        }
        tap(more.findViewById(R.id.agreement));
        // The agreement and privacy entries open their addresses from Constant; the privacy entry
        // is also checked to be a view intent.
        assertEquals(Constant.user_agreement_url, started().getDataString());
        tap(more.findViewById(R.id.privacy));
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Constant.privacy_policy_url, privacy.getDataString());

        // Each switch keeps its own state: the first tap turns it off and the second turns it back
        // on, while the other switch still starts on.
        tap(more.findViewById(R.id.closeTsfw));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        tap(more.findViewById(R.id.closeTsfw));
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        tap(more.findViewById(R.id.closeGxhfw));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionNameAndItsAd() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(Collections.singletonList("1.0.0"), texts(about.findViewById(R.id.version)));
        assertEquals(Collections.singletonList("广告"), texts(about.findViewById(R.id.ad_container)));
    }

    @Test
    public void feedbackNeedsTextThenThanksAndLeaves() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(page.findViewById(R.id.subFeedback));
        // Submitting empty text only shows a toast and keeps the page open.
        assertEquals("请填写问题或意见后再进行提交!", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.feedbackInfo)).setText("识别很准");
        tap(page.findViewById(R.id.subFeedback));
        // Submitting is asynchronous: the page closes later, and by then the thanks toast is the
        // latest one.
        waitUntil(page::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }
}
