package com.huawei.mdc.commands;

/**
 * Description: The result of a command of the SDK Tool: whether it succeeded and its info.
 */
public class Result<T> {
    /**
     * Stays null until setResultInfo is called; info and validity are set independently, so a
     * valid result may carry null info.
     */
    private T resultInfo;

    private boolean isValid;

    /**
     * Get the result info
     * @return result info
     */
    public T getResultInfo() {
        return resultInfo;
    }

    /**
     * Set the result info
     * @param resultInfo result info
     */
    public void setResultInfo(T resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * Whether the command succeeded; false until set
     * @return result status
     */
    public boolean isValid() {
        return isValid;
    }

    /**
     * Set the result status
     * @param isValid result status
     */
    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }
}
