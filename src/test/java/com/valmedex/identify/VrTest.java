package com.valmedex.identify;

import static com.valmedex.identify.TestSupport.started;
import static com.valmedex.identify.TestSupport.tap;
import static com.valmedex.identify.TestSupport.tapRow;
import static com.valmedex.identify.TestSupport.texts;
import static com.valmedex.identify.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valmedex.identify.activity.PanoramaActivity;
import com.valmedex.identify.adapter.OcrFuncAdapter;
import com.valmedex.identify.adapter.PanoramaDataAdapter;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.presenter.entity.PanoramaData;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import standin.AppTestRunner;

/**
 * The VR panorama lists, and the rows of the adapters that no page uses.
 */
@RunWith(AppTestRunner.class)
public class VrTest {

    /**
     * Both pages hold a view with the id vrList, so the lookup goes through the page's id to pick
     * which tab's list.
     */
    private static RecyclerView list(PanoramaActivity activity, int page) {
        return activity.findViewById(page).findViewById(R.id.vrList);
    }

    /**
     * This counts what the adapter holds, not the rows on screen, so the waits don't depend on
     * layout or scrolling.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Pulls the list up to load more, or down to refresh, once it has come to rest.
     */
    private static void pull(SmartRefreshLayout refresh, boolean up) {
        // SmartRefreshLayout refuses a pull and returns false while it is still refreshing or
        // loading, which would fail the assertion, so the layout must be back to RefreshState.None
        // first.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(up ? refresh.autoLoadMore() : refresh.autoRefresh());
    }

    @Test
    public void tabsShowTheirFirstPagesUnderAnInterstitialAndATapOpensThePanorama() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // pages exist before they are looked up.
        PanoramaActivity activity = Robolectric.buildActivity(PanoramaActivity.class).setup().get();
        RecyclerView domestic = list(activity, R.id.domesticPage);
        RecyclerView abroad = list(activity, R.id.abroadPage);
        waitUntil(() -> count(domestic) == 6 && count(abroad) == 6);
        assertEquals("故宫", texts(domestic).get(0));
        // The interstitial is the ad stub's placeholder dialog, whose only text is 广告.
        assertEquals(Arrays.asList("广告"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        tap(activity.findViewById(R.id.abroad));
        // The abroad list's texts stay empty while its page is hidden, because texts skips any
        // view that is not VISIBLE.
        waitUntil(() -> !texts(abroad).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.domesticPage).getVisibility());
        assertEquals("埃菲尔铁塔", texts(abroad).get(0));
        tapRow(abroad, 1);
        // Tapping row 1 (the second panorama) starts an intent whose data is that panorama's
        // address.
        assertEquals("https://vr.example.com/pano/2/2", started().getDataString());
    }

    @Test
    public void loadMoreAppendsAnEmptyPageKeepsThePageAndRefreshStartsAgain() throws Exception {
        PanoramaActivity activity = Robolectric.buildActivity(PanoramaActivity.class).setup().get();
        RecyclerView domestic = list(activity, R.id.domesticPage);
        SmartRefreshLayout refresh = activity.findViewById(R.id.domesticPage).findViewById(R.id.refreshLayout);
        waitUntil(() -> count(domestic) == 6);
        pull(refresh, true);
        // The first load-more appends two rows, so the count goes from 6 to 8.
        waitUntil(() -> count(domestic) == 8);

        // Page 3 is empty; once its answer is in, the server has 14, and page 3 again brings two.
        pull(refresh, true);
        // This waits one second of wall time whatever the app does, so that the empty page 3
        // answer is handled before vr.json changes.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        Path vr = AppTestRunner.data().resolve("vr.json");
        String shipped = new String(Files.readAllBytes(vr), StandardCharsets.UTF_8);
        // The new data has fourteen entries under the key "1", named 全景1 to 全景14, each with only a
        // name.
        StringBuilder more = new StringBuilder("{\"1\":[");
        for (int i = 1; i <= 14; i++) {
            more.append(i > 1 ? "," : "").append("{\"name\":\"全景").append(i).append("\"}");
        }
        Files.write(vr, more.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        try {
            pull(refresh, true);
            // 8 + 2 = 10 shows that page 3 was asked for again after its empty answer, rather than
            // page 4.
            waitUntil(() -> count(domestic) == 10);
            pull(refresh, false);
            // A refresh starts again from the first page, so the ten appended rows give way to the
            // first six.
            waitUntil(() -> count(domestic) == 6);
        } finally {
            // The data folder is shared by every test in the run, so the shipped vr.json must be
            // restored even if an assertion fails.
            Files.write(vr, shipped.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void failedRequestIsToasted() throws Exception {
        PanoramaActivity activity = Robolectric.buildActivity(PanoramaActivity.class).setup().get();
        RecyclerView domestic = list(activity, R.id.domesticPage);
        waitUntil(() -> count(domestic) == 6);
        SmartRefreshLayout refresh = activity.findViewById(R.id.domesticPage).findViewById(R.id.refreshLayout);
        SmartRefreshLayout abroad = activity.findViewById(R.id.abroadPage).findViewById(R.id.refreshLayout);
        AppTestRunner.whileServerDown(() -> {
            pull(refresh, false);
            // String.valueOf turns a missing toast into the text "null", so the contains check can
            // run before any toast has appeared.
            waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
            tap(activity.findViewById(R.id.abroad));
            pull(abroad, false);
            // The total of two means one toast for each tab's failed refresh.
            waitUntil(() -> ShadowToast.shownToastCount() == 2);
        });
        // A failed refresh leaves the rows that were already loaded in place.
        assertEquals(6, count(domestic));
        // The failed requests' threads end once they have reported.
        waitUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getMethodName().equals("failed") && frame.getClassName().startsWith("com.valmedex")));
    }

    @Test
    public void adaptersWithoutACallerBindTheirRows() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        PanoramaDataAdapter panoramas = new PanoramaDataAdapter(RuntimeEnvironment.getApplication());
        String icon = System.getProperty("identify.server") + "/icon.png";
        List<PanoramaData> data = new Gson().fromJson("[{\"iconUrl\":\"" + icon + "\",\"name\":\"故宫\",\"pvCount\":1024,\"selected\":1},"
                + "{\"iconUrl\":\"" + icon + "\",\"name\":\"长城\",\"pvCount\":5,\"selected\":0}]",
                new TypeToken<List<PanoramaData>>() {
                }.getType());
        panoramas.setInfos(data);
        RecyclerViewHolder row = panoramas.onCreateViewHolder(parent, 0);
        panoramas.onBindViewHolder(row, 0);
        assertEquals(Arrays.asList("故宫", "1024", "已选"), texts(row.itemView));
        panoramas.onBindViewHolder(row, 1);
        // Rebinding the same holder with selected 0 must hide the 已选 label; texts leaves out
        // hidden views, so a label left over from row 0 would show up here.
        assertEquals(Arrays.asList("长城", "5"), texts(row.itemView));

        OcrFuncAdapter functions = new OcrFuncAdapter(DataLink.getAllOcrFunctionBtn());
        row = functions.onCreateViewHolder(parent, 0);
        // The holder is bound to position 13 of the full function list from DataLink.
        functions.onBindViewHolder(row, 13);
        assertEquals(Arrays.asList("机动车销售发票"), texts(row.itemView));
    }
}
