/*
 * Declares the two code generation entry points; each receives a progress monitor and a Printer
 * for console output and reports its outcome as an IStatus.
 */
package com.huawei.mdc.devstudio.components.service;

import com.huawei.mdc.devstudio.components.printer.Printer;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * 代码生成接口类
 *
 */
public interface ICodeGenService {

    IStatus doSCFIGenration(Printer printer, IProgressMonitor monitor, List<String> referedModelFileList,
        List<String> interfaceFileList, String templateDir, List<String> out);

    IStatus doGenration(IProgressMonitor monitor, List<String> modelFileList, List<String> templateList,
        String templateDir, Printer printer, boolean ignoreWarning);

}
