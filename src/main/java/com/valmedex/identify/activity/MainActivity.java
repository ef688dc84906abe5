/*
 * Lists one grid button per ImgEnum function. A tap opens the camera, which writes a photo to
 * FileUtil's save file and uses the function's type as the request code. The result comes back
 * through onActivityResult. That method stores the type in DataLink and opens the image result
 * page, which handles the recognition. Three more buttons open the OCR, ID card and settings
 * activities.
 */
package com.valmedex.identify.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.valmedex.identify.R;
import com.valmedex.identify.adapter.ButtonTxtAdapter;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.ImgEnum;
import com.valmedex.identify.utils.FileUtil;
import com.valmedex.identify.view.FunctionBtn;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the image recognition functions, and the OCR, ID card and settings pages.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Buttons follow ImgEnum's declaration order, and each one carries the type that later
        // comes back as the request code.
        List<FunctionBtn> functions = new ArrayList<>();
        for (ImgEnum imgEnum : ImgEnum.values()) {
            functions.add(new FunctionBtn(imgEnum.getName(), imgEnum.getType()));
        }
        ButtonTxtAdapter adapter = new ButtonTxtAdapter(functions);
        // As on the OCR functions page, the function's type is the camera's request code.
        adapter.setOnItemClickListener((itemView, functionBtn, position) -> {
            Intent intent = new Intent(this, CameraActivity.class);
            // The camera writes to the same fixed file each time, so each new photo replaces the
            // last one.
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(this).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
            startActivityForResult(intent, functionBtn.getType());
        });
        RecyclerView imgFuncList = findViewById(R.id.imgFuncList);
        // A grid of four columns.
        WidgetUtils.initGridRecyclerView(imgFuncList, 4, 0);
        imgFuncList.setAdapter(adapter);
        findViewById(R.id.ocr).setOnClickListener(v -> ActivityUtils.startActivity(OCRFuncActivity.class));
        findViewById(R.id.idCard).setOnClickListener(v -> ActivityUtils.startActivity(IDCardActivity.class));
        findViewById(R.id.more).setOnClickListener(v -> ActivityUtils.startActivity(MoreActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera gives no OK result, and codes that belong to no ImgEnum are ignored.
        // The type must be stored before the result page starts, because that page reads it.
        if (resultCode == RESULT_OK && ImgEnum.has(requestCode)) {
            DataLink.currentIdentifyType = requestCode;
            ActivityUtils.startActivity(ImgIdentifyInfoActivity.class);
        }
    }
}
