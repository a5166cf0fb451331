/*
 * Turns an optional list of software cluster diagnostic addresses into a nested parser tree under
 * the key diagnosticAddress. When the outer parser is parsed, it walks the list, keeps only DoIP
 * addresses and adds one child parser per address. Each child is keyed by its address checksum and
 * holds a nested addressSemantics parser plus the numeric address typed uint64. The list is walked
 * only inside parse, not when the parser is built.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddressSemanticsEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDoipDiagnosticAddress;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.Parser;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;

import org.eclipse.emf.common.util.EList;

public class SoftwareClusterDoipDiagnosticAddressParse {
    /**
     * 创建诊断地址的解析器
     *
     * @param diagnosticAddress <参数类型> 诊断地址列表
     * @return <返回值类型> 返回诊断地址解析器
     */
    public Parser createDiagnosticAddresses(Optional<EList<SoftwareClusterDiagnosticAddress>> diagnosticAddress) {
        return new TemplateParser<Optional<EList<SoftwareClusterDiagnosticAddress>>>("diagnosticAddress",
                diagnosticAddress) {
            @Override
            protected Optional<Value> parse() {
                // Fills this parser with the per-address children before its value is read; an
                // empty Optional or a list with no DoIP entries leaves it with no children.
                createDiagnositicAddress(this, diagnosticAddress);
                return getValue(false);
            }
        };
    }

    /**
     * 创建诊断地址节点
     *
     * @param parse <参数类型> 解析模板
     * @param diagnosticAddress <参数类型> 诊断地址
     */
    private void createDiagnositicAddress(TemplateParser<Optional<EList<SoftwareClusterDiagnosticAddress>>> parse,
            Optional<EList<SoftwareClusterDiagnosticAddress>> diagnosticAddress) {
        // Entries of other diagnostic address subtypes are dropped by the isInstance filter, so
        // only DoIP addresses reach the cast below, which therefore cannot fail.
        diagnosticAddress
                .ifPresent(tempAddress -> tempAddress.stream().filter(SoftwareClusterDoipDiagnosticAddress.class::isInstance)
                        .forEach(eachAddress -> {
                            SoftwareClusterDoipDiagnosticAddress doipDiagnosticAddress = SoftwareClusterDoipDiagnosticAddress.class
                                    .cast(eachAddress);
                            // The numeric address is widened to long for the uint64 field;
                            // checksum, semantics and address are captured here and emitted when
                            // the child parser runs.
                            parse.addCompositeValue(
                                    createAddress(doipDiagnosticAddress.getChecksum(),
                                            doipDiagnosticAddress.getAddressSemantics(),
                                            doipDiagnosticAddress.getDiagnosticAddress().longValue()));
                        }));
    }

    /**
     * 创建地址的解析器
     *
     * @param checksum <参数类型> checksum值
     * @param addressSemanticsEnum <参数类型> AddressSemanticsEnum的值
     * @param diagnosticAddress <参数类型> 诊断地址
     * @return <返回值类型> 返回地址的解析器
     */
    private Parser createAddress(String checksum,
            SoftwareClusterDiagnosticAddressSemanticsEnum addressSemanticsEnum, long diagnosticAddress) {
        // The checksum serves as both key and source object, so each address node is named by its
        // checksum, and two addresses sharing one checksum get the same key.
        return new TemplateParser<String>(checksum, checksum) {
            @Override
            protected Optional<Value> parse() {
                addCompositeValue(createAddressSemantics(addressSemanticsEnum));
                addSingleValue("diagnosticAddress", "uint64", diagnosticAddress);
                return getValue(false);
            }
        };
    }

    /**
     * 创建地址语义解析器
     *
     * @param addressSemantics <参数类型> 地址语义
     * @return <返回值类型> 返回地址语义解析器
     */
    private Parser createAddressSemantics(SoftwareClusterDiagnosticAddressSemanticsEnum addressSemantics) {
        return new TemplateParser<SoftwareClusterDiagnosticAddressSemanticsEnum>("addressSemantics",
                addressSemantics) {
            @Override
            protected Optional<Value> parse() {
                // Stores the enum literal's integer value, not its name, typed uint32.
                addSingleValue("SoftwareClusterDiagnosticAddressSemanticsEnum", "uint32", addressSemantics.getValue());
                return getValue(false);
            }
        };
    }
}
