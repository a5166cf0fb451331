package com.huawei.vrtf.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * File related operations
 *
 */
public final class FileUtil {
    public static final String PATH_SEPARATOR = "/";

    public static final String SLASH = "/";

    private FileUtil() {

    }

    /**
     * Get the file name from the file path
     *
     * @param path         file path
     * @param isWithSuffix Does the file name contain a suffix
     * @return file name
     */
    public static String getFileName(String path, boolean isWithSuffix) {
        // The name comes from the last path element only, so a dot in a folder name never counts
        // as the suffix.
        String name = new File(path).getName();
        if (isWithSuffix) {
            return name;
        }

        // Only the last dot is removed, e.g. "a.tar.gz" without suffix gives "a.tar".
        int dot = name.lastIndexOf(".");
        if (dot != -1) {
            return name.substring(0, dot);
        }

        return name;
    }

    /**
     * Create the file and the parent folder of the file
     *
     * @param path file path
     * @return file object
     * @throws IOException exceptions that may be thrown when creating files
     */
    public static File creatFile(String path) throws IOException {
        List<Path> paths = new ArrayList<>();
        String os = System.getProperty("os.name");

        // Folders that are missing are recorded before mkdirs creates them, so that only new
        // folders get their permissions changed later.
        if (!os.toLowerCase(Locale.ENGLISH).startsWith("win")) {
            Path filePath = Paths.get(new File(path).getCanonicalPath());
            Path parentPath = filePath.getParent();
            getParent(parentPath, paths);
            // Reversed so the list runs from the outermost new folder down to the direct parent.
            Collections.reverse(paths);
        }

        File file = new File(path);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Returns quietly if the file already exists; the permissions below are still applied to
        // it.
        file.createNewFile();

        if (!os.toLowerCase(Locale.ENGLISH).startsWith("win")) {
            Path filePath = Paths.get(new File(path).getCanonicalPath());
            // Starts from the current permissions and sets owner read/write and group read, with
            // no execute and no access for others, i.e. rw-r-----.
            Set<PosixFilePermission> filePerms =
                    Files.readAttributes(filePath, PosixFileAttributes.class).permissions();
            filePerms.add(PosixFilePermission.OWNER_WRITE);
            filePerms.add(PosixFilePermission.OWNER_READ);
            filePerms.remove(PosixFilePermission.OWNER_EXECUTE);
            filePerms.remove(PosixFilePermission.GROUP_WRITE);
            filePerms.add(PosixFilePermission.GROUP_READ);
            filePerms.remove(PosixFilePermission.GROUP_EXECUTE);
            filePerms.remove(PosixFilePermission.OTHERS_WRITE);
            filePerms.remove(PosixFilePermission.OTHERS_READ);
            filePerms.remove(PosixFilePermission.OTHERS_EXECUTE);
            Files.setPosixFilePermissions(filePath, filePerms);
            setPermissionsInPaths(paths);
        }

        return file;
    }

    /**
     * Gives each folder this call created rwxr-x---; folders that existed before keep their
     * permissions.
     */
    private static void setPermissionsInPaths(List<Path> paths) throws IOException {
        for (Path par : paths) {
            Set<PosixFilePermission> permissions = PosixFilePermissions.fromString("rwxr-x---");
            Files.setPosixFilePermissions(par, permissions);
        }
    }

    /**
     * Walks up until an existing ancestor or the root, collecting every missing folder from the
     * deepest one upward.
     */
    private static void getParent(Path parentPath, List<Path> paths) {
        if (parentPath != null) {
            if (Files.exists(parentPath)) {
                return;
            }

            paths.add(parentPath);
            getParent(parentPath.getParent(), paths);
        }
    }

    /**
     * Obtain the current project path
     *
     * @return current project path
     */
    public static String getProjectDir() {
        return System.getProperty("user.dir");
    }

    /**
     * Get the list of files in the specified file path
     *
     * @param dir    file path
     * @param suffix file suffix
     * @return the list of file name
     */
    public static List<String> getFiles(String dir, String suffix) {
        ArrayList<String> files = new ArrayList<>();
        File file = new File(dir);
        // listFiles returns null when dir is not a folder or cannot be read, so an empty list
        // comes back.
        File[] filaArray = file.listFiles();
        if (filaArray == null) {
            return files;
        }
        for (File array : filaArray) {
            if (array.isFile()) {
                toGetFiles(files, suffix, array);
            }
        }
        return files;
    }

    /**
     * Get file name
     *
     * @param filePaths file list
     * @param dir       file path
     * @param suffix    file suffix
     */
    public static void getAllFiles(List<String> filePaths, String dir, String suffix) {
        File file = new File(dir);
        File[] filaArray = file.listFiles();
        if (filaArray == null) {
            return;
        }
        for (File array : filaArray) {
            if (array.isFile()) {
                toGetFiles(filePaths, suffix, array);
            } else {
                // When the canonical path cannot be read, getPath gives null and the recursion
                // turns into new File(null).
                getAllFiles(filePaths, getPath(array), suffix);
            }
        }
    }

    private static String getPath(File array) {
        try {
            return array.getCanonicalPath();
        } catch (IOException e) {
            LogUtil.getLogger().error("get file error", e);
            return null;
        }
    }

    /**
     * Read File
     *
     * @param filePath file path
     * @return file content
     */
    public static String readFileToEnd(String filePath) throws Exception {
        // Read errors are logged and then thrown to the caller.
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();
        try {
            reader = new BufferedReader(new FileReader(filePath));
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                buffer.append(tempString);
                // Every line, the last one included, ends with the platform line separator.
                buffer.append(System.getProperty("line.separator"));
            }
        } catch (Exception e) {
            LogUtil.error("An error occurred during parse input json file");
            LogUtil.error(e.getMessage());
            throw e;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return buffer.toString();
    }

    private static void toGetFiles(List<String> filePaths, String suffix, File array) {
        try {
            // A null suffix accepts every file; the suffix test runs on the path as given, not on
            // the canonical one.
            if (suffix == null) {
                filePaths.add(array.getCanonicalPath());
            }
            if (suffix != null && array.toString().endsWith(suffix)) {
                filePaths.add(array.getCanonicalPath());
            }
        } catch (IOException e) {
            LogUtil.getLogger().error("get file error", e);
        }
    }

    /**
     * Determine whether the file exists
     *
     * @param filePath file path
     * @return ture     is exist or false
     */
    public static boolean isFileExist(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Write string content to file
     *
     * @param content  string content
     * @param filePath file path
     * @throws IOException exceptions that may be thrown during the writing process
     */
    public static void writeStrtoFile(String content, String filePath) throws IOException {
        // creatFile also creates the parent folders and sets the owner/group permissions before
        // any writing happens.
        File file = creatFile(filePath);
        try (BufferedWriter bw = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
            LogUtil.getLogger().error("Fail to write data to json file!", e);
            throw new IOException("Fail to write data to json file!", e);
        }
    }

    /**
     * Write the content of array to file according to the row
     *
     * @param contents the content of array
     * @param filePath file path
     * @throws IOException exceptions that may be thrown during the writing process
     */
    public static void writeStrtoFile(List<String> contents, String filePath) throws IOException {
        File file = creatFile(filePath);
        try (BufferedWriter bw = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            for (String content : contents) {
                // Always uses '\n', whatever the platform, and adds it after the last line too.
                bw.write(content + '\n');
            }
            bw.flush();
        } catch (IOException e) {
            LogUtil.getLogger().error("Fail to write data to conf file!", e);
            throw new IOException("Fail to write data to conf file!", e);
        }
    }
}
