/*
 * Holds an ordered collection of ConfigProvider objects on top of the c1_2 base and turns it into
 * per-use-case lists of b0_2 configs. The constructor and clone pass providers to the inherited a,
 * and createCollector copies the result of the inherited c into a ConfigCollector. Each collector
 * getter asks every provider in order for one kind of config and keeps only the non-null answers,
 * so a provider that overrides only some getters adds nothing to the other lists.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RequiresApi
public final class ConfigList extends c1_2<ConfigProvider> {
    /**
     * Construct a ConfigList containing all of the provided ConfigProvider.
     */
    public ConfigList(@NonNull ConfigProvider... configs) {
        super();

        // Arrays.asList keeps the argument order, and with no arguments the list is empty, which
        // is how empty() builds its result.
        a(Arrays.asList(configs));
    }

    @NonNull
    @Override
    public c1_2<ConfigProvider> clone() {
        // Starts from a new empty ConfigList and hands it the result of this list's c, so the copy
        // gets the same providers in the same order.
        c1_2<ConfigProvider> clonedConfigList = empty();
        clonedConfigList.a(c());
        return clonedConfigList;
    }

    /**
     * Construct an empty ConfigList.
     */
    @NonNull
    public static ConfigList empty() {
        return new ConfigList();
    }

    @NonNull
    public ConfigCollector createCollector() {
        return new ConfigCollector(c());
    }

    /**
     * Collects the non-null configs of a snapshot of providers.
     */
    public static final class ConfigCollector {
        /**
         * Filled once in the constructor and not changed afterwards; it is a separate ArrayList,
         * so later changes to the source list do not reach it.
         */
        private final List<ConfigProvider> configs = new ArrayList<>();

        ConfigCollector(List<ConfigProvider> configs) {
            for (ConfigProvider configProvider : configs) {
                this.configs.add(configProvider);
            }
        }

        @NonNull
        public List<b0_2> getDefaultConfigs() {
            List<b0_2> list = new ArrayList<>();

            // Example: with provider A returning a config and provider B returning null, the
            // result holds only A's config; with no providers, or none returning one, it is an
            // empty list, never null.
            for (ConfigProvider config : configs) {
                b0_2 defaultConfig = config.getDefaultConfig();
                if (defaultConfig != null) {
                    list.add(defaultConfig);
                }
            }

            return list;
        }

        @NonNull
        public List<b0_2> getPreviewConfigs() {
            List<b0_2> list = new ArrayList<>();

            for (ConfigProvider config : configs) {
                b0_2 previewConfig = config.getPreviewConfig();
                if (previewConfig != null) {
                    list.add(previewConfig);
                }
            }

            return list;
        }

        @NonNull
        public List<b0_2> getImageCaptureConfigs() {
            List<b0_2> list = new ArrayList<>();

            for (ConfigProvider config : configs) {
                b0_2 imageCaptureConfig = config.getImageCaptureConfig();
                if (imageCaptureConfig != null) {
                    list.add(imageCaptureConfig);
                }
            }

            return list;
        }

        @NonNull
        public List<b0_2> getVideoCaptureConfigs() {
            List<b0_2> list = new ArrayList<>();

            for (ConfigProvider config : configs) {
                b0_2 videoCaptureConfig = config.getVideoCaptureConfig();
                if (videoCaptureConfig != null) {
                    list.add(videoCaptureConfig);
                }
            }

            return list;
        }
    }
}
