/*
 * Drives the OCR functions page: a queued picture and service answer, a tap on one row, a photo,
 * then the result page's rows, saved result and copied text. Each function sends the photo to its
 * own service kind and turns the answer into rows by its own rule, such as naming a bank card type
 * or plate colour, joining QR texts or laying out invoice goods by column. Empty, malformed and
 * null answers toast and close the page, a result arriving after the page is destroyed shows
 * nothing, and a camera with no picture starts no page.
 */
package com.valmedex.identify;

import static com.valmedex.identify.TestSupport.tap;
import static com.valmedex.identify.TestSupport.openStarted;
import static com.valmedex.identify.TestSupport.pictureBeforeCamera;
import static com.valmedex.identify.TestSupport.started;
import static com.valmedex.identify.TestSupport.takePhoto;
import static com.valmedex.identify.TestSupport.tapRow;
import static com.valmedex.identify.TestSupport.texts;
import static com.valmedex.identify.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import com.valmedex.identify.activity.OCRFuncActivity;
import com.valmedex.identify.activity.OCRIdentifyInfoActivity;
import com.valmedex.identify.core.DataLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import standin.AppTestRunner;

/**
 * The OCR functions page, the camera and the OCR result page.
 */
@RunWith(AppTestRunner.class)
public class OcrTest {
    /**
     * Row positions in the functions list, in the same order as the table in
     * everyFunctionAsksItsServiceAndReadsItsAnswer; position 12 asks the air_ticket service.
     */
    private static final int GENERAL = 0;
    private static final int BANK_CARD = 1;
    private static final int LICENSE_PLATE = 4;
    private static final int QRCODE = 9;
    private static final int VAT_INVOICE = 10;
    private static final int TRIP_TICKET = 12;

    /**
     * Takes a photo with the function at the position of the functions page, which the service of
     * the kind answers with the answer, and opens its result page.
     */
    private static OCRIdentifyInfoActivity recognize(int position, String kind, String answer) throws IOException {
        // The answer is queued under ocr/ plus the kind before the page opens.
        pictureBeforeCamera("ocr/" + kind, answer);
        OCRFuncActivity functions = Robolectric.buildActivity(OCRFuncActivity.class).setup().get();
        tapRow(functions.findViewById(R.id.funcList), position);
        takePhoto(functions);
        OCRIdentifyInfoActivity page = openStarted(OCRIdentifyInfoActivity.class);
        ViewGroup rows = page.findViewById(R.id.identify_info);
        // Returns once rows appear or the page is closing, so an error answer that closes the page
        // without rows does not stall the wait.
        waitUntil(() -> rows.getChildCount() > 0 || page.isFinishing());
        return page;
    }

    private static List<String> rows(int position, String kind, String answer) throws IOException {
        return texts(recognize(position, kind, answer).findViewById(R.id.identify_info));
    }

    @Test
    public void generalTextIsShownSavedWithItsPhotoAndCopied() throws IOException {
        byte[] picture = pictureBeforeCamera("ocr/general",
                "{\"words_result_num\":2,\"words_result\":[{\"words\":\"第一行\"},{\"words\":\"第二行\"}]}");
        OCRFuncActivity functions = Robolectric.buildActivity(OCRFuncActivity.class).setup().get();
        // The first row of the functions page is named 通用文字, the name the result is later saved
        // under.
        assertEquals("通用文字", texts(functions.findViewById(R.id.funcList)).get(0));
        tapRow(functions.findViewById(R.id.funcList), GENERAL);
        takePhoto(functions);
        OCRIdentifyInfoActivity page = openStarted(OCRIdentifyInfoActivity.class);
        ViewGroup rows = page.findViewById(R.id.identify_info);
        waitUntil(() -> rows.getChildCount() == 2);

        assertEquals(Arrays.asList("第一行", "第二行"), texts(rows));
        assertEquals("通用文字", DataLink.getLastIdentifyInfo().getName());
        assertArrayEquals(picture, DataLink.getLastIdentifyImage());
        tap(page.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying appends a newline to each row, the last one included.
        assertEquals("第一行\n第二行\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bankCardTypesAreNamedAndAnUnknownTypeIsLeftOut() throws IOException {
        // A bank card answer cut off at bank_card_type, so each assertion appends the type and the
        // closing braces.
        String card = "{\"result\":{\"valid_date\":\"12/30\",\"bank_card_number\":\"6222 0001\","
                + "\"bank_name\":\"工商银行\",\"holder_name\":\"张三\",\"bank_card_type\":";
        // Type 2 adds the row 贷记卡 after the bank name; type 9 has no name, so its row is left out
        // rather than shown blank.
        assertEquals(Arrays.asList("12/30", "6222 0001", "工商银行", "贷记卡", "张三"), rows(BANK_CARD, "bankcard", card + "2}}"));
        assertEquals(Arrays.asList("12/30", "6222 0001", "工商银行", "张三"), rows(BANK_CARD, "bankcard", card + "9}}"));
    }

    @Test
    public void plateHasItsColourAndQrTextsAreJoined() throws IOException {
        // The plate number comes first, and the colour blue is shown as 蓝色.
        assertEquals(Arrays.asList("京A12345", "蓝色"), rows(LICENSE_PLATE, "license_plate",
                "{\"words_result\":{\"number\":\"京A12345\",\"color\":\"blue\"}}"));
        // One row per code: the text list a, b is joined with a newline into one row, and the list
        // c gives the row c.
        assertEquals(Arrays.asList("a\nb", "c"), rows(QRCODE, "qrcode",
                "{\"codes_result_num\":2,\"codes_result\":[{\"text\":[\"a\",\"b\"]},{\"text\":[\"c\"]}]}"));
    }

    @Test
    public void vatInvoiceGoodsTakeWhatEachColumnHas() throws IOException {
        // The names column has two entries and every other column at most one, so the goods take
        // two rows.
        List<String> rows = rows(VAT_INVOICE, "vat_invoice", "{\"words_result_num\":1,\"words_result\":{"
                + "\"InvoiceNum\":\"0001\",\"CommodityName\":[{\"word\":\"笔\"},{\"word\":\"纸\"}],"
                + "\"CommodityType\":[{\"word\":\"黑色\"}],\"CommodityUnit\":[],\"CommodityNum\":[{\"word\":\"2\"}],"
                + "\"CommodityPrice\":[],\"CommodityAmount\":[],\"CommodityTaxRate\":[],\"CommodityTax\":[]}}");
        assertEquals("发票号码: 0001", rows.get(1));
        // Row 11 is the first item: each column with an entry at index 0 adds a label: value line,
        // and empty columns add none.
        assertEquals("名称: 笔\n规格: 黑色\n数量: 2", rows.get(11));
        // The second item has only a name, so its row is that single line.
        assertEquals("名称: 纸", rows.get(12));
        // The answer has no total, so the label is shown with an empty value.
        assertEquals("合计金额: ", rows.get(13));
    }

    @Test
    public void tripTicketShowsWhereItStartsAndEnds() throws IOException {
        List<String> rows = rows(TRIP_TICKET, "air_ticket", "{\"words_result_num\":1,\"words_result\":{"
                + "\"starting_station\":\"北京\",\"destination_station\":\"上海\"}}");
        // Rows 4 and 5 of the trip ticket hold the start and destination stations.
        assertEquals(Arrays.asList("始发站: 北京", "目的地: 上海"), rows.subList(4, 6));
    }

    /**
     * Each function of the page asks its own service and reads the answer with its own rule.
     */
    @Test
    public void everyFunctionAsksItsServiceAndReadsItsAnswer() throws IOException {
        // Three shared answer shapes: a list of words, an object keyed by field name, and an
        // invoice object with labelled fields and empty goods columns.
        String words = "{\"words_result_num\":1,\"words_result\":[{\"words\":\"字\"}]}";
        String keys = "{\"words_result_num\":1,\"words_result\":{\"号牌号码\":{\"words\":\"京A1\"}}}";
        String labels = "{\"words_result_num\":1,\"words_result\":{\"InvoiceDate\":\"d\",\"ticket_num\":\"t\","
                + "\"serial_number\":\"s\",\"ServiceType\":\"v\",\"CommodityName\":[],\"CommodityType\":[],\"CommodityUnit\":[],"
                + "\"CommodityNum\":[],\"CommodityPrice\":[],\"CommodityAmount\":[],\"CommodityTaxRate\":[],\"CommodityTax\":[]}}";
        // Each entry holds the service kind, its answer and the expected first row; the entry's
        // index is the function's position in the list.
        String[][] functions = {
                {"general", words, "字"},
                {"bankcard", "{\"result\":{\"valid_date\":\"12/30\",\"bank_card_number\":\"1\",\"bank_name\":\"b\","
                        + "\"bank_card_type\":0,\"holder_name\":\"h\"}}", "12/30"},
                {"vehicle_license", keys, "号牌号码 : 京A1"},
                {"driving_license", keys, "号牌号码 : 京A1"},
                {"license_plate", "{\"words_result\":{\"number\":\"京A1\",\"color\":\"green\"}}", "京A1"},
                {"handwriting", "{\"words_result\":[{\"words\":\"字\"}]}", "字"},
                {"business_license", keys, "号牌号码 : 京A1"},
                {"receipt", words, "字"},
                {"numbers", words, "字"},
                {"qrcode", "{\"codes_result_num\":1,\"codes_result\":[{\"text\":[\"q\"]}]}", "q"},
                {"vat_invoice", labels, "发票消费类型: v"},
                {"train_ticket", labels, "车票号: t"},
                {"air_ticket", labels, "印刷序号: s"},
                {"vehicle_invoice", labels, "开票日期: d"}};
        for (int position = 0; position < functions.length; position++) {
            String[] function = functions[position];
            // The kind is the failure message, so a mismatch names the function; the shared
            // labelled answer gives four different first rows because each invoice or ticket rule
            // starts from a different field.
            assertEquals(function[0], function[2], rows(position, function[0], function[1]).get(0));
        }
    }

    @Test
    public void emptyMalformedOrUnknownAnswersToastAndLeave() throws IOException {
        // A zero count with an empty list counts as an empty result, which has its own toast.
        OCRIdentifyInfoActivity page = recognize(GENERAL, "general", "{\"words_result_num\":0,\"words_result\":[]}");
        assertTrue(page.isFinishing());
        assertEquals("识别结果为空, 请重试!", ShadowToast.getTextOfLatestToast());

        // Unparseable text and a null answer both give the recognition error toast, and after all
        // three answers nothing has been saved.
        page = recognize(GENERAL, "general", "not json");
        assertTrue(page.isFinishing());
        assertEquals("图片目标识别错误!", ShadowToast.getTextOfLatestToast());

        page = recognize(GENERAL, "general", null);
        assertTrue(page.isFinishing());
        assertEquals("图片目标识别错误!", ShadowToast.getTextOfLatestToast());
        assertNull(DataLink.getLastIdentifyInfo());
    }

    @Test
    public void resultArrivingAfterThePageIsGoneIsDropped() throws IOException {
        pictureBeforeCamera("ocr/general", "{\"words_result_num\":1,\"words_result\":[{\"words\":\"字\"}]}");
        OCRFuncActivity functions = Robolectric.buildActivity(OCRFuncActivity.class).setup().get();
        tapRow(functions.findViewById(R.id.funcList), GENERAL);
        takePhoto(functions);
        // The result page is built from the started intent and destroyed at once, so the answer
        // later finds no page.
        Robolectric.buildActivity(OCRIdentifyInfoActivity.class, started()).create().start().resume().pause().stop().destroy();
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        // After the wait there is still no toast, so the late answer was dropped without any
        // message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledCameraOpensNothing() {
        // Clearing the picture property makes the camera return no photo.
        System.clearProperty("identify.camera.picture");
        OCRFuncActivity functions = Robolectric.buildActivity(OCRFuncActivity.class).setup().get();
        tapRow(functions.findViewById(R.id.funcList), GENERAL);
        takePhoto(functions);
        // No result page starts without a photo.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
