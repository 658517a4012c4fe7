/*
 * Stand-in for BigNews (com.github.ha-excited:BigNews, a native bspatch; not served), written
 * from the app's caller (com.meldalia.keqiao.service.DownloadService): applies a bsdiff patch to
 * a file, through the pure-Java io.sigpipe:jbsdiff.
 */
package ha.excited;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import io.sigpipe.jbsdiff.Patch;

public final class BigNews {

    private BigNews() {
    }

    /**
     * Writes {@code newFile} made from {@code oldFile} and {@code patchFile}. Returns false, leaving
     * no new file behind, if anything fails.
     */
    public static boolean make(String oldFile, String newFile, String patchFile) {
        if (oldFile == null || newFile == null || patchFile == null) {
            return false;
        }
        File target = new File(newFile);
        try {
            byte[] old = Files.readAllBytes(new File(oldFile).toPath());
            byte[] patch = Files.readAllBytes(new File(patchFile).toPath());
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            Patch.patch(old, patch, result);
            try (OutputStream out = new FileOutputStream(target)) {
                result.writeTo(out);
            }
            return true;
        } catch (Exception | OutOfMemoryError e) {
            target.delete();
            return false;
        }
    }
}
