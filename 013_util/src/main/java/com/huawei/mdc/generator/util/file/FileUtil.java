package com.huawei.mdc.generator.util.file;

import com.huawei.mdc.generator.util.log.LogAdaptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Provides util functions for file processing in generation of descriptor files.
 *
 */
public class FileUtil {
    public static final String FILE_PERMISSION_770 = "rwxrwx---";
    public static final String FILE_PERMISSION_750 = "rwxr-x---";
    public static final String FILE_PERMISSION_700 = "rwx------";

    public static final String FILE_PERMISSION_440 = "r--r-----";
    public static final String FILE_PERMISSION_500 = "r-x------";
    public static final String FILE_PERMISSION_550 = "r-xr-x---";
    public static final String FILE_PERMISSION_600 = "rw-------";
    public static final String FILE_PERMISSION_640 = "rw-r-----";

    private FileUtil() {
    }

    /**
     * Open file.
     *
     * @param filePath file path.
     * @param permission file permission.
     * @return path object.
     * @throws IOException file access exception.
     */
    public static Path open(Path filePath, String permission) throws IOException {
        // Only the parent directory is created; the file itself is neither created nor opened, and
        // a path with no parent throws here.
        if (!Files.exists(filePath.getParent())) {
            // The same permission string is applied to every directory that gets created, so it
            // should include execute bits, for example "rwxr-x---".
            createDirs(filePath.getParent(), permission);
        }
        return filePath;
    }

    /**
     * Creates a directory in the given file path, requires all but the last component
     * of the directory path be already present.
     *
     * @param dirPath directory path.
     * @param permission linux file permission.
     * @return path object for the directory.
     * @throws IOException access exception of the file.
     */
    public static Path createDir(Path dirPath, String permission) throws IOException {
        // Fails if the directory already exists or its parent is missing.
        Files.createDirectory(dirPath, getPosixPermission(permission));
        return dirPath;
    }

    /**
     * Creates a directory in the given file path, creates the full directory path if not present.
     *
     * @param filePath file path
     * @param permission linux file permission
     * @return path object for the directory
     * @throws IOException in case of creation failure
     */
    public static Path createDirs(Path filePath, String permission) throws IOException {
        // The permission attribute applies only to directories that are newly created; existing
        // ones keep their modes. The process umask may further mask the bits.
        Files.createDirectories(filePath, getPosixPermission(permission));
        return filePath;
    }

    /**
     * Creates a file in the given file path with the given permissions.
     *
     * @param filePath file path
     * @param permission linux file permission
     * @return path to the file
     * @throws IOException in case of file creation failure
     */
    public static Path createFile(Path filePath, String permission) throws IOException {
        // Fails if the file already exists, so an existing file is never overwritten.
        Files.createFile(filePath, getPosixPermission(permission));
        return filePath;
    }

    /**
     * Open unix byte channel.
     *
     * @param filePath file path.
     * @param openOption open option.
     * @param permission file permission.
     * @return seekable byte channel instance.
     * @throws IOException access exception of the file.
     */
    public static SeekableByteChannel openUnixByteChannel(Path filePath, StandardOpenOption openOption,
            String permission) throws IOException {
        // WRITE and CREATE are always added, so the caller's option only chooses the mode, such as
        // APPEND or TRUNCATE_EXISTING. The permissions take effect only when the file is newly
        // created.
        Set<OpenOption> options = new HashSet<>();
        options.add(StandardOpenOption.WRITE);
        options.add(openOption);
        options.add(StandardOpenOption.CREATE);
        FileAttribute<Set<PosixFilePermission>> attr = getPosixPermission(permission);
        return Files.newByteChannel(filePath, options, attr);
    }

    private static FileAttribute<Set<PosixFilePermission>> getPosixPermission(String permision) {
        // Expects a nine-character string such as "rw-r-----"; any other format throws
        // IllegalArgumentException.
        Set<PosixFilePermission> perms = PosixFilePermissions.fromString(permision);
        return PosixFilePermissions.asFileAttribute(perms);
    }

    /**
     * Load lines from text file.
     *
     * @param filePath read file path.
     * @param charset characters set type.
     * @return all lines of the text file.
     * @throws IOException file access exception.
     */
    public static List<String> loadLines(final String filePath, final String charset) throws IOException {
        // The stream is closed by the reader inside readInputStream, including when reading fails.
        FileInputStream inputStream = new FileInputStream(filePath);
        return readInputStream(inputStream, charset);
    }

    private static List<String> readInputStream(InputStream inputStream, String encoding) throws IOException {
        List<String> lines = new ArrayList<>();
        String line;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Objects.requireNonNull(inputStream), Objects.isNull(encoding) ? StandardCharsets.UTF_8.name() : encoding))) {
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            return lines;
        } catch (IOException e) {
            // The error is logged and rethrown, so callers still see the failure.
            LogAdaptor.logError("Error occurred when read input stream.");
            throw e;
        }
    }

    /**
     * Traverses and retrieves the file paths of all files with the
     * given fileExtension in the given file path.
     *
     * @param filePath file path from where to retrieve files with the given fileExtension.
     * @param filePaths file paths of all files with the given fileExtension.
     * @param fileExtension fileExtension in pattern ${fileExtension} -> *.yaml.
     * @param isCaseSensitive if case should be considered.
     */
    public static void getPath(final File filePath, final Set<String> filePaths, final String fileExtension, final boolean isCaseSensitive) {
        // Missing paths are skipped silently. Results accumulate in the caller's set, so
        // duplicates collapse by canonical path.
        if (!filePath.exists()) {
            return;
        }
        if (filePath.isDirectory()) {
            final File[] files = filePath.listFiles();
            // A null from listFiles means the directory was unreadable; it is treated like an
            // empty directory.
            if (files == null || files.length == 0) {
                return;
            }
            for (final File file : files) {
                if (file != null) {
                    getPath(file, filePaths, fileExtension, isCaseSensitive);
                }
            }
        } else {
            // When matching is case-insensitive, only the file name is lowercased, so the
            // extension must be passed in lowercase, for example ".yaml".
            final String name = isCaseSensitive ? filePath.getName() : filePath.getName().toLowerCase(Locale.ROOT);
            // Empty files are excluded even when the extension matches.
            if (name.endsWith(fileExtension) && filePath.length() > 0) {
                try {
                    filePaths.add(filePath.getCanonicalPath());
                } catch (final IOException e) {
                    // A path that cannot be resolved is logged and skipped, and the traversal
                    // continues.
                    LogAdaptor.logError(e.getMessage());
                }
            }
        }
    }
}
