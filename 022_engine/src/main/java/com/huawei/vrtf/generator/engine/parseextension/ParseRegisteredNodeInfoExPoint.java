/*
 * Eagerly created singleton that scans the validateCodeExtension point and caches the first
 * contributed instance that is a RegisteredNodeInfo, or nothing if none matches.
 * setRegisterNodeInfo can replace the cached value, and clear drops it, after which it stays empty
 * unless set again.
 */
package com.huawei.vrtf.generator.engine.parseextension;

import com.huawei.vrtf.generator.engine.RegisteredNodeInfo;

import java.util.List;
import java.util.Optional;

/**
 * ParseRegisteredNodeInfoExPoint
 * 解析注册节点信息
 */
public class ParseRegisteredNodeInfoExPoint extends BaseParseRegisteredClassInfo {
    public static final ParseRegisteredNodeInfoExPoint INSTANCE =
        new ParseRegisteredNodeInfoExPoint();

    private static final String NODE_INFO_EXTENSION_POINT =
        "com.huawei.vrtf.generator.extension.validateCodeExtension";

    private RegisteredNodeInfo registerNodeInfo;

    private ParseRegisteredNodeInfoExPoint() {
        super(NODE_INFO_EXTENSION_POINT);
        cacheRegisteredNodeInfo();
    }

    public Optional<RegisteredNodeInfo> getRegisterNodeInfo() {
        return Optional.ofNullable(registerNodeInfo);
    }

    @Override
    public void clear() {
        super.clear();
        registerNodeInfo = null;
    }

    public void setRegisterNodeInfo(
        RegisteredNodeInfo registerNodeInfo) {
        this.registerNodeInfo = registerNodeInfo;
    }

    private void cacheRegisteredNodeInfo() {
        List<RegisteredNodeInfo> infos = getRegisteredClasses(RegisteredNodeInfo.class);
        if (!infos.isEmpty()) {
            // When several contributions match, the first one in registry order wins and the rest
            // are ignored.
            registerNodeInfo = infos.get(0);
        }
    }
}
