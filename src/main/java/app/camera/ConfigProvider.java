/*
 * Base for providers whose four getters each return null unless a subclass overrides them;
 * ConfigList's collector treats null as no config for that use case and skips it.
 */
package app.camera;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.b0_2;

@RequiresApi
public abstract class ConfigProvider {

    @Nullable
    public b0_2 getDefaultConfig() {
        return null;
    }

    @Nullable
    public b0_2 getPreviewConfig() {
        return null;
    }

    @Nullable
    public b0_2 getImageCaptureConfig() {
        return null;
    }

    @Nullable
    public b0_2 getVideoCaptureConfig() {
        return null;
    }
}
