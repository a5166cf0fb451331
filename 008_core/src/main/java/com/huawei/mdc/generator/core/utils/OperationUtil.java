/*
 * Provides static helpers that remove old output folders before generation and print progress text
 * through a Printer. clearEnv calls cleanDir for the outputcfg and generated subfolders, and
 * cleanDir announces and then recursively deletes a subfolder only when it exists. Delete failures
 * are reported to the printer rather than thrown. The print helpers format fixed English start and
 * end messages, or a free-form one, with the root locale.
 */
package com.huawei.mdc.generator.core.utils;

import com.huawei.mdc.devstudio.components.printer.Printer;
import com.huawei.mdc.generator.config.common.AutoGenModuleEnum;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collections;
import java.util.Locale;

/**
 * <程序运行时的目录清理和打印函数类>
 *
 */
public class OperationUtil {
    /**
     * eclipse资源插件id
     */
    private static final String ECLIPSE_RESOURCES = "org.eclipse.core.resources";

    /**
     * 私有构造函数，工具类不允许实例化
     */
    private OperationUtil() {

    }

    /**
     * <清空环境变量>
     *
     * @param outPutDir 输出目录
     * @param printer   打印器
     */
    public static void clearEnv(String outPutDir, final Printer printer) {
        // 输出文件夹
        String outputCfg = "outputcfg";
        // Each subfolder is handled on its own, so a failure deleting outputcfg is only reported
        // and generated is still attempted.
        cleanDir(outPutDir, outputCfg, printer);
        cleanDir(outPutDir, "generated", printer);
    }

    /**
     * <清理删除文件夹>
     *
     * @param rootDirectory 根路径
     * @param subdirectory  子文件夹
     * @param printer       打印器
     */
    public static void cleanDir(String rootDirectory, String subdirectory, final Printer printer) {
        // 拼接完整文件夹路径
        String outputStr = new StringBuilder(String.valueOf(rootDirectory)).append(File.separator).append(subdirectory).toString();
        // The path above is built with String.valueOf, so a null root becomes the text "null" and
        // names a relative folder of that name instead of throwing.
        File outputFile = new File(outputStr);
        if (outputFile.exists()) {
            String deleteStart = new StringBuilder("Started to delete the old ").append(subdirectory).
                    append(" folder.").toString();
            printer.println(deleteStart);
            deleteDirectory(outputStr, printer);
        }
    }

    /**
     * <删除文件夹>
     *
     * @param pathStr 文件夹名称
     */
    private static void deleteDirectory(String pathStr, final Printer printer) {
        // 获取文件路径
        Path rootPath = Paths.get(pathStr);
        // walkFileTree stops at the first IOException, leaving whatever was not yet deleted in
        // place; the message is printed prefixed by "deleteDirectory" with no separator.
        try {
            // 递归删除文件和文件夹
            Files.walkFileTree(rootPath, new SimpleFileVisitor<Path>() {
                /* 删除文件 */
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    Files.delete(file);
                    return FileVisitResult.CONTINUE;
                }

                /* 删除文件夹 */
                @Override
                public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                    // This runs after every entry of dir was visited and deleted, so the directory
                    // is empty here; a non-null exc means listing it failed, and rethrowing ends
                    // the walk.
                    if (exc == null) {
                        Files.delete(dir);
                        return FileVisitResult.CONTINUE;
                    } else {
                        throw exc;
                    }
                }
            });
        } catch (IOException ioe) {
            printer.printErrorMessageToConsole(
                    Collections.singletonList(new StringBuilder("deleteDirectory")
                    .append(ioe.getMessage()).toString()));
        }
    }

    /**
     * <开始打印信息>
     *
     * @param printer 打印输出类
     * @param module  模块名称
     */
    public static void printStartInfo(final Printer printer, String module) {
        String str = String.format(Locale.ROOT, "Generation started on the %s module.", module);
        printer.printSuccessMessage(str);
    }

    /**
     * <打印信息>
     *
     * @param str     信息
     * @param printer 打印输出类
     */
    public static void printInfo(final Printer printer, String str) {
        // str is used as the format pattern with no arguments, so a percent sign in it is read as
        // a format specifier.
        String info = String.format(Locale.ROOT, str);
        printer.printSuccessMessage(info);
    }

    /**
     * <结束打印信息>
     *
     * @param printer 打印输出类
     * @param module  模块名称
     */
    public static void printEndInfo(final Printer printer, String module) {
        String info = String.format(Locale.ROOT, "Generation ended on the %s module.", module);
        printer.printSuccessMessage(info);
    }

    /**
     * <格式化日志打印信息>
     *
     * @param moduleEnum 模块枚举
     * @return 格式化后的信息
     */
    public static String getLogFormat(AutoGenModuleEnum moduleEnum) {
        // For a module whose getModuleName returns "CM" the result is "[CM]".
        return String.format(Locale.ROOT, "[%s]", moduleEnum.getModuleName());
    }
}
