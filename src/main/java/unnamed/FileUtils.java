/*
 * Handles files in the app's storage, mainly unpacking a zip4j archive into a folder. extractZip
 * walks the entries in order and resolves each target under extractPath. It rejects any target
 * whose canonical path falls outside that folder, as isWithinDirectory decides, creates folders,
 * streams file entries out and releases the streams with closeQuietly. The other helpers delete a
 * file or a tree and create an empty .nomedia marker; they report failure as false rather than
 * throwing.
 */
package unnamed;

import android.content.Context;

import com.torberio.scoop.application.AppDelegate;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.unzip.UnzipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class FileUtils {

    /**
     * Closes the output stream first, then the zip input stream, and skips null arguments. An
     * exception from closing is logged, not passed on, so the declared IOException does not come
     * out of these close calls.
     */
    public static void closeQuietly(ZipInputStream zipInputStream, OutputStream outputStream) throws IOException {
        try {
            if (outputStream != null)
                outputStream.close();
            if (zipInputStream != null)
                zipInputStream.close();
        } catch (Exception e) {
            Logger.log(Logger.Level.error, "", "closefileHandler", e);
        }
    }

    public static boolean createNoMediaFile() {
        boolean result = false;
        // No separator is added after getAbsolutePath, so the directory name is joined straight
        // onto the files directory path: the folder beside it that the downloads use.
        File noMediaFile = new File(AppDelegate.appContext.getFilesDir().getAbsolutePath() + ".eperpus_sample_library_android/.nomedia");
        if (noMediaFile.exists()) return result;
        try {
            noMediaFile.createNewFile();
            result = true;
        } catch (Exception e) {
            Logger.log(Logger.Level.error, "", "create no media file", e);
        }
        return result;

    }

    /**
     * Works depth first: children are deleted before the directory itself. The first child that
     * cannot be deleted stops the walk with false, leaving the directory and the remaining
     * children in place. Exceptions while listing, such as list() returning null, are swallowed,
     * and delete() is still tried on the node itself.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursively(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return fileOrDirectory.delete();
    }

    /**
     * Returns false both when the file does not exist and when delete fails or throws.
     */
    public static boolean deleteFile(File file) {
        boolean deleted = false;
        try {
            if (file.exists())
                deleted = file.delete();
            return deleted;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. Example: dir
     * /data/out with file /data/out/a/../b.txt resolves to /data/out/b.txt, which is inside.
     * /data/outside/x fails, because the prefix checked is /data/out/ with the separator added.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    public static boolean extractZip(ZipFile archive, String extractPath, String password, boolean show, Context context) {

        ZipInputStream zipInputStream = null;
        OutputStream outputStream = null;
        // Reflects only the last entry handled. An empty archive, or one with only directories,
        // returns false, and any exception also returns false.
        boolean success = false;

        try {
            // The password is applied only to encrypted archives; plain archives ignore it.
            if (archive.isEncrypted()) {
                archive.setPassword(password);
            }
            List<FileHeader> fileHeaderList = archive.getFileHeaders();
            for (int i = 0; i < fileHeaderList.size(); i++) {
                FileHeader fileHeader = fileHeaderList.get(i);
                if (fileHeader != null) {
                    String outPath = extractPath + System.getProperty("file.separator") + fileHeader.getFileName();
                    File outFile = new File(outPath);
                    // An entry that resolves outside extractPath aborts the whole extraction. The
                    // IOException is caught below, so entries already written stay on disk and the
                    // method returns false.
                    if (!isWithinDirectory(new File(extractPath + System.getProperty("file.separator")), outFile)) {
                        success = false;
                        throw new IOException("Zip entry is outside of the target dir: " + fileHeader.getFileName());
                    }
                    if (!new File(extractPath).exists()) {
                        new File(extractPath).mkdirs();
                    }
                    if (fileHeader.isDirectory()) {
                        outFile.mkdirs();
                    } else {
                        File parentDir = outFile.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        zipInputStream = archive.getInputStream(fileHeader);
                        outputStream = new FileOutputStream(outFile);
                        int readLen;
                        byte[] readBuff = new byte[2024];
                        while ((readLen = zipInputStream.read(readBuff)) != -1) {
                            outputStream.write(readBuff, 0, readLen);
                        }
                        // Both streams are closed after each entry, before the next is opened. The
                        // finally block covers an exception that stops a copy midway and leaves
                        // them open.
                        closeQuietly(zipInputStream, outputStream);
                        UnzipUtil.applyFileAttributes(fileHeader, outFile);
                        success = true;
                    }
                } else {
                    // A null header sets the result to false but does not stop the loop, so a
                    // later file entry can set it back to true.
                    success = false;
                }
            }
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        } finally {
            try {
                closeQuietly(zipInputStream, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;
    }
}
