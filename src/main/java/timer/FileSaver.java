/*
 * Copies an InputStream into a named file, replacing any existing file, and returns the File, or
 * null on an IOException.
 */
package timer;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileSaver {

    public static File saveStreamToFile(InputStream inputStream, String path, String fileName) {
        FileUtils.createOrExistsDir(path);
        File file = new File(path, fileName);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
        FileUtils.createOrExistsFile(file);
        try {
            //写入文件
            FileOutputStream fos = new FileOutputStream(file);
            byte[] readBytes = new byte[1024];
            int readLength;
            // Copies in 1024-byte chunks until read returns -1, writing only the bytes actually
            // read.
            while ((readLength = inputStream.read(readBytes)) != -1) {
                fos.write(readBytes, 0, readLength);
            }
            // The input stream is closed here, so callers must not reuse it after a successful
            // copy.
            inputStream.close();
            fos.close();
            return file;
        } catch(IOException e) {
            e.printStackTrace();
        }
        return null;
    }



}
