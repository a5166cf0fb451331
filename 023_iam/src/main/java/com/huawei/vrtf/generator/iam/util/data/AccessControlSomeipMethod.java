package com.huawei.vrtf.generator.iam.util.data;

/**
 * A SOME/IP method, or the get or set method of a field, named by the method id.
 */
public class AccessControlSomeipMethod extends AccessControlDataBase {
    /**
     * One class serves plain methods and field getters and setters alike.
     */
    private String methodId;

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }
}
