/*
 * Declares console output operations grouped by severity; the list variants take several messages
 * at once and the others take a single message.
 */
package com.huawei.mdc.devstudio.components.printer;

import java.util.List;

/**
 *
 * 打印接口
 *
 */
public interface Printer {

    void printMessageToConsole(List<String> message);

    void printWarningToConsole(List<String> message);

    void printErrorMessageToConsole(List<String> message);

    void printSuccessMessage(String message);

    void println(String message);
}
