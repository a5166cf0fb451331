package com.huawei.vrtf.generator.inner.api;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfoBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Thin adapter over IamJsonUtil that adds input guards before delegating.
 */
public class AdaptIamUtil {
    public IamJsonUtil iamJsonUtil = new IamJsonUtil();

    /**
     * DdsEntryInfoBase json2Hxml
     *
     * @param inputJson DdsEntryInfoBase json
     * @return List<UserDefinedModels> hxml list
     */
    public List<UserDefinedModels> json2Hxml(List<DdsEntryInfoBase> inputJson) {
        // A null or empty input yields a new mutable empty list, so IamJsonUtil is never called
        // with nothing to convert.
        if (inputJson == null || inputJson.isEmpty()) {
            return new ArrayList<>();
        }
        return iamJsonUtil.json2HxmlDds(inputJson);
    }

    /**
     * 保存hxml文件
     *
     * @param exportHxmlPath 文件导出路径
     * @param hxmlList hxml实例对象
     * @param isSplit 是否拆分hxml
     * @throws IOException IOException
     */
    public void saveHxmlFile(String exportHxmlPath, List<UserDefinedModels> hxmlList, boolean isSplit)
            throws IOException {
        // A null path makes the save a silent no-op rather than an error, and hxmlList is not
        // checked here.
        if (exportHxmlPath == null) {
            return;
        }

        // The trailing false is passed unchanged on every call, so callers of this adapter cannot
        // set that option.
        iamJsonUtil.saveHxmlFile(exportHxmlPath, hxmlList, isSplit, false);
    }
}
