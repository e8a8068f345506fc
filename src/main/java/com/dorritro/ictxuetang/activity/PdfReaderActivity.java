/*
 * Downloads the document named by the WebUrl extra into the cache directory and opens it in the
 * PDF view. The request is tagged with the activity and cancelled in onDestroy, so a download
 * still running when the screen closes is dropped. A failed download and a file the viewer cannot
 * open each show their own toast.
 */
package com.dorritro.ictxuetang.activity;

import android.net.Uri;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.util.ActivityUtil;

import java.io.File;

/**
 * Downloads the courseware document given under Constant.WebUrl and shows it.
 */
public class PdfReaderActivity extends BaseTitleActivity {
    /**
     * Bound by ButterKnife; may be null if the binding is gone when the download finishes, which
     * the success callback checks.
     */
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected int loadContentView() {
        return R.layout.activity_pdf_reader;
    }

    @Override
    protected void initViewData() {
        initToolBar("课件", true);
        String url = getIntent().getStringExtra(Constant.WebUrl);
        // The file is saved as the last path segment of the URL in getCacheDir, so the same
        // document downloaded again overwrites the earlier copy.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(getCacheDir().getPath(), Uri.parse(url).getLastPathSegment()) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        if (pdfView != null) {
                            pdfView.fromFile(response.body())
                                    .onError(t -> ActivityUtil.setToastText("文档无法打开"))
                                    .load();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        ActivityUtil.setToastText("文档下载失败");
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Cancels all requests tagged with this activity before it is destroyed, so callbacks do
        // not reach a finished screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
