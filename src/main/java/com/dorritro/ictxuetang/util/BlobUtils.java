package com.dorritro.ictxuetang.util;

import android.util.Base64;
import android.webkit.WebView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class BlobUtils {

    /**
     * 下载blob链接
     */
    public static void downBlobUrl(String url, WebView webView) {
        // The weak reference is used only for the injected-script path; the OkGo callback captures
        // webView directly.
        WeakReference<WebView> weakReference = new WeakReference<>(webView);
        String blobUrl = url.split("download://")[1];//获取到blob链接
        // The file name is the last "/" segment of the whole URL.
        String fileName = url.split("/")[url.split("/").length - 1];//获取文件名
        if (blobUrl.contains("blob")) {
            // A blob link is expected as "<blob url>&<second part>". split[0] is what the script
            // requests, and the text after the first "&" is passed back to the bridge as imgUrl.
            String[] split = blobUrl.split("&");
            String imgUrl = blobUrl.split("&")[1];//获取到blob地址
            //——处理blob数据——
            //通过传入数据,执行js来读取blob转换成base64数据
            StringBuilder builder = new StringBuilder();
            // The script GETs the blob with responseType 'blob'. On status 200 it reads the result
            // with FileReader.readAsDataURL, then calls window.java.down with the data and imgUrl.
            builder.append("  var request = new XMLHttpRequest();")
                    .append("        request.open('GET', '")
                    .append(split[0])
                    .append("', true);")
                    .append("        request.setRequestHeader('Content-type', 'text/plain');")
                    .append("        request.responseType = 'blob';")
                    .append("        request.onload = function (e) {")
                    .append("            console.log('执行测试:'+this.status);")
                    .append("            if (this.status === 200) {")
                    .append("                var blobFile = this.response;")
                    .append("                var reader = new FileReader();")
                    .append("                reader.readAsDataURL(blobFile);")
                    .append("                reader.onloadend = function() {")
                    .append("                var base64data = reader.result;")
                    .append("                window.java.down(base64data, '").append(imgUrl).append("');")
                    .append("                }")
                    .append("             }")
                    .append("        };")
                    .append("        request.send();");
            // The "javascript:" prefix makes loadUrl run the script in the current page instead of
            // navigating away.
            String address = "javascript:" + builder.toString();
            weakReference.get().loadUrl(address);
        } else {
            //获取到保存地址 path
            String path = FileUtils.getInstance().createDir("download").getPath();
            // The canonical check rejects names such as "../x" that would resolve outside the
            // download folder, in which case nothing is downloaded.
            if (!isInsideDir(new File(path, fileName), new File(path))) {
                return;
            }
            // FileCallback writes the response body to path/fileName. Only success is handled, so
            // a failed download shows no toast and fires no event.
            OkGo.<File>get(blobUrl)
                    .execute(new FileCallback(path, fileName) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            //调用h5方法,通知下载完成
                            webView.evaluateJavascript("window.AppToH5.emitEvent('downloadSuccess');", null);
                            ActivityUtil.setToastText("下载成功");
                        }
                    });
        }
    }

    /**
     * 转成File然后保存
     *
     * @return whether the file was saved
     */
    public static boolean convertToFileAndProcess(String base64, String imgUrl) {
        //获取到保存地址 path
        String path = FileUtils.getInstance().createDir("download").getPath();
        // The name is taken after the first "=": "a?name=pic.gif" gives "pic.gif", and any text
        // after a second "=" is cut off.
        String fileName = imgUrl.split("=")[1];
        File myCaptureFile = new File(path + File.separator + fileName);
        if (!isInsideDir(myCaptureFile, new File(path))) {
            return false;
        }
        //保存文件
        return saveGifToPath(base64, myCaptureFile);
    }

    /**
     * 判断文件是否位于指定目录内
     */
    private static boolean isInsideDir(File file, File dir) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Appending the separator stops a sibling such as ".../download2" from counting as
            // inside ".../download".
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存文件
     */
    private static boolean saveGifToPath(String base64Data, File file) {
        try {
            //取的base前缀
            String prefix = base64Data.split(";base64,")[0] + ";base64,";
            //去掉base前缀
            String data = base64Data.replaceFirst(Pattern.quote(prefix), "");
            //转成Byte
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Opening with append set to false overwrites any existing file. Any decode or write
            // error makes the method return false.
            try (FileOutputStream fos = new FileOutputStream(file, false)) {
                fos.write(bytes);
                fos.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
