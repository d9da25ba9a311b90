/*
 * Lazily created single instance of the picker's uri-to-file engine. It copies the picked file
 * into the app sandbox and reports the source path with its sandbox path to the callback. A null
 * callback skips the copy entirely.
 */
package engine;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * 相册选中的文件(Android Q 起为 content://)复制到应用沙盒,返回沙盒路径
 */
public class EngineProvider implements UriToFileTransformEngine {

    private static EngineProvider instance;

    public static EngineProvider getDefault() {
        if (instance == null) {
            instance = new EngineProvider();
        }
        return instance;
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        if (call != null) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }
}
