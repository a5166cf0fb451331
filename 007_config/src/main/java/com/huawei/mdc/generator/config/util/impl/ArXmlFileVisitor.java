/*
 * Gathers AUTOSAR .arxml files from a path that is either a single file or a directory tree. The
 * visitor records each visited file whose name ends in .arxml. The static helpers create a
 * visitor, handle the single-file case directly and otherwise run Files.walkFileTree with it.
 * Results are read back as path strings or File objects in the order the files were visited. A
 * missing path, or a file without the suffix, gives an empty result instead of an error.
 */
package com.huawei.mdc.generator.config.util.impl;

import com.huawei.mdc.generator.util.log.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.stream.Collectors;

public class ArXmlFileVisitor extends SimpleFileVisitor<Path> {
    private static final String ARXML_SUFFIX = ".arxml";
    /**
     * Filled by visitFile during a walk, or directly by collect for a single input file.
     */
    private final List<Path> filePaths = new ArrayList<>();

    /**
     * 访问文件,识别后缀名为.arxml
     *
     * @param file  file
     * @param attrs attrs
     * @return FileVisitResult
     */
    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
        // The match is a case-sensitive suffix test on the whole path string, so a name ending in
        // .ARXML is skipped.
        if (file.toString().endsWith(ARXML_SUFFIX)) {
            filePaths.add(file);
        }
        // CONTINUE keeps the walk going past files that do not match.
        return FileVisitResult.CONTINUE;
    }

    /**
     * 返回遍历的文件路径
     *
     * @return 返回文件路径List
     */
    public String[] getFilePathStrs() {
        return filePaths.stream().map(Path::toString).collect(Collectors.toList()).toArray(new String[0]);
    }

    /**
     * 返回遍历的文件
     *
     * @return 返回文件List
     */
    public List<File> getFiles() {
        return filePaths.stream().map(Path::toFile).collect(Collectors.toList());
    }

    /**
     * 收集输入arxml文件或包含arxml文件的路径。若输入路径非文件/夹，则不做处理
     *
     * @param path 输入路径
     * @return 对象
     */
    public static ArXmlFileVisitor collect(Path path) {
        ArXmlFileVisitor visitor = new ArXmlFileVisitor();
        File inputFile = Objects.requireNonNull(path).toFile();
        if (!inputFile.exists()) {
            return visitor;
        }
        // A regular file without the suffix fails both this check and the directory check below,
        // so collect returns the empty visitor.
        if (inputFile.isFile()) {
            if (path.toString().endsWith(ARXML_SUFFIX)) {
                visitor.filePaths.add(path);
                return visitor;
            }
        }
        if (inputFile.isDirectory()) {
            // 遍历目录
            try {
                Files.walkFileTree(path, visitor);
            } catch (IOException e) {
                // A failed walk is only logged, and the files found before the failure stay in the
                // visitor. SimpleFileVisitor rethrows the IOException for a file it cannot visit,
                // which ends the walk here.
                Log.getDefault().log(Level.INFO, "Failed to collect arxml file.", e);
            }
        }
        return visitor;
    }

    /**
     * 收集输入arxml文件或包含arxml文件的路径。若输入路径非文件/夹，则不做处理
     *
     * @param path 输入路径
     * @return 对象
     */
    public static List<File> collectArxmlFile(Path path) {
        File inputFile = Objects.requireNonNull(path).toFile();
        if (!inputFile.exists()) {
            return Collections.emptyList();
        }
        if (inputFile.isFile()) {
            if (path.toString().endsWith(ARXML_SUFFIX)) {
                return Collections.singletonList(inputFile);
            }
        }
        if (inputFile.isDirectory()) {
            ArXmlFileVisitor visitor = new ArXmlFileVisitor();
            // 遍历目录
            try {
                Files.walkFileTree(path, visitor);
            } catch (IOException e) {
                Log.getDefault().log(Level.INFO, "Failed to collect arxml file.", e);
            }
            return visitor.getFiles();
        }
        // Reached for an existing path that is neither a directory nor a file ending in .arxml.
        return Collections.emptyList();
    }
}
