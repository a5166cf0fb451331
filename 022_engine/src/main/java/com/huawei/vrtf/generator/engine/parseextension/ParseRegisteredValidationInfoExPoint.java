/*
 * Eagerly created singleton that scans the validationMapExtension point and groups every
 * contributed IRegisteredValidationInfo under its element's suiteId attribute, lowercased.
 * ValidationRegistedInfoUtil reads this grouping to find the validators for a suite. The map is
 * filled once, in the constructor.
 */
package com.huawei.vrtf.generator.engine.parseextension;

import com.huawei.vrtf.validation.validator.IRegisteredValidationInfo;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * ParseRegisteredValidationInfoExPoint.
 * 解析注册校验点信息
 */
public class ParseRegisteredValidationInfoExPoint extends BaseParseRegisteredClassInfo {
    public static final ParseRegisteredValidationInfoExPoint INSTANCE =
        new ParseRegisteredValidationInfoExPoint();

    private static final String VALIDATION_INFO_EXTENSION_POINT =
        "com.huawei.vrtf.generator.extension.validationMapExtension";

    private static final String SUITE_ID_ATTRIBUTE = "suiteId";

    private Map<String, Set<IRegisteredValidationInfo>> registerValidationInfo =
        new LinkedHashMap<>();

    private ParseRegisteredValidationInfoExPoint() {
        super(VALIDATION_INFO_EXTENSION_POINT);
        cacheRegisteredNodeInfo();
    }

    private void cacheRegisteredNodeInfo() {
        List<IRegisteredValidationInfo> registeredClasses = this.getRegisteredClasses(
            IRegisteredValidationInfo.class);
        registeredClasses.forEach(info -> {
            Optional<IConfigurationElement> elementOpt = getRegisteredExtensionMap(info);
            if (elementOpt.isPresent()) {
                // Keys are lowercased, so a suite registered as "ABC" is found by a later lookup
                // of "abc" or "Abc".
                String suiteId = elementOpt.get().getAttribute(SUITE_ID_ATTRIBUTE).toLowerCase();
                // getOrDefault followed by put creates the set for the first validator of a suite
                // and reuses it after that. The set keeps registration order and ignores a
                // validator that is added twice.
                Set<IRegisteredValidationInfo> infos = registerValidationInfo
                    .getOrDefault(suiteId, new LinkedHashSet<>());
                infos.add(info);
                registerValidationInfo.put(suiteId, infos);
            }
        });
    }

    /**
     * The field is initialised once and never reassigned, so this Optional is always present. An
     * empty map means no validators were registered.
     */
    public Optional<Map<String, Set<IRegisteredValidationInfo>>> getRegisterValidationInfo() {
        return Optional.ofNullable(registerValidationInfo);
    }
}
