package com.huawei.mdc.commands;

/**
 * Description: This interface abstracts the commands of the SDK Tool.
 */
public interface Command<T> {
    /**
     * Execute the command
     * @param args of the executed command
     * @return result
     */
    Result<T> execute(String[] args);
}
