package engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 相册图片压缩(Luban),小于 100K 的不压缩
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String srcPath, File compressFile) {
                if (call != null) {
                    call.onCallback(srcPath, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String srcPath, Throwable e) {
                if (call != null) {
                    call.onCallback(srcPath, null);
                }
            }
        }).launch();
    }
}
