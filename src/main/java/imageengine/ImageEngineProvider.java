/*
 * Returns the shared Glide-backed engine, so every caller gets the same GlideEngine object.
 */
package imageengine;

import com.luck.picture.lib.engine.ImageEngine;

import engine.GlideEngine;

/**
 * 相册默认的图片加载引擎
 */
public class ImageEngineProvider {

    public static ImageEngine getDefault() {
        return GlideEngine.createGlideEngine();
    }
}
