/*
 * Builds the parser for one software cluster, keyed softwareCluster, by checking each optional
 * part of the model object and adding a child value only when that part is present and non-empty.
 * The parse method drives a fixed sequence of helpers that each take the outer TemplateParser and
 * add to it, so that one parser is their shared output and the call order is the order in which
 * children are added. Designs, diagnostic addresses, the vendor signature, the dependency formula
 * and the diagnostic extract are handed to other parser classes. Process and module instantiation
 * lists are reduced to short names, while sub-clusters and contained package elements get only an
 * empty object[] marker.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.subsystemdesign.SoftwareClusterDesign;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.documentationonm1.Documentation;

import com.huawei.mdc.generator.config.diag.DiagCommonParser;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.Parser;
import com.huawei.mdc.generator.util.parser.ParserHelper;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;

import org.eclipse.emf.common.util.EList;

public class SoftwareClusterParse {
    /**
     * 解析SoftwareCluster
     *
     * @param softwareCluster <参数类型> SoftwareCluster对象
     * @return <返回值类型> 返回SoftwareCluster解析器
     */
    public Parser createSoftwareCluster(SoftwareCluster softwareCluster) {
        return new TemplateParser<SoftwareCluster>("softwareCluster", softwareCluster) {
            @Override
            protected Optional<Value> parse() {
                // Children are added in this order: package elements and processes, designs,
                // diagnostic addresses and extract, module instantiations, release notes and
                // sub-clusters, type approval and vendor id, vendor signature, then version and
                // dependsOn.
                setContainedPackageElementAndProcess(this, softwareCluster);
                EList<SoftwareClusterDesign> design = softwareCluster.getDesigns();
                // Null and empty design lists both skip the designs child.
                if (!isDesignsEmpty(softwareCluster.getDesigns())) {
                    addCompositeValue(new SoftwareClusterDesignParse().createSoftwareClusterDesigns(design));
                }
                setDiagnosticAddressAndDiagnosticExtract(this, softwareCluster);
                if (!isModuleInstantiationsEmpty(softwareCluster.getModuleInstantiations())) {
                    addCompositeValue(createModuleInstantiations(softwareCluster.getModuleInstantiations()));
                }
                setReleaseNotesAndSubSoftwareCluster(this, softwareCluster);
                setTypeApprovalAndVendorId(this, softwareCluster);
                if (softwareCluster.getVendorSignature() != null) {
                    addCompositeValue(
                            new CryptoServiceCertificateParse().createVendorSignature(softwareCluster.getVendorSignature()));
                }
                setVersionAndDependsOn(this, softwareCluster);
                return getValue(false);
            }
        };
    }

    private void setVersionAndDependsOn(TemplateParser<SoftwareCluster> parse, SoftwareCluster softwareCluster) {
        // Version is gated on the isSet flag rather than a null check, so only an explicitly set
        // version produces the version node.
        if (softwareCluster.isSetVersion()) {
            parse.addCompositeValue(createVersion(softwareCluster.getVersion()));
        }
        if (softwareCluster.getDependsOn() != null) {
            parse.addCompositeValue(new SoftwareActivationDependencyFormulaParse()
                    .createSoftwareActivationDependencyFormula(softwareCluster.getDependsOn()));
        }
    }

    private void setReleaseNotesAndSubSoftwareCluster(TemplateParser<SoftwareCluster> parse,
            SoftwareCluster softwareCluster) {
        if (softwareCluster.getReleaseNotes() != null) {
            parse.addCompositeValue(createDocumentation(softwareCluster.getReleaseNotes()));
        }
        if (!isSubSoftwareClustersEmpty(softwareCluster.getSubSoftwareClusters())) {
            // Only the presence of sub-clusters is recorded: the value is an empty String array
            // typed object[], so their contents and count are not written.
            parse.addSingleValue("subSoftwareCluster", UcmGenConstant.OBJECT_STRING, new String[0]);
        }
    }

    private void setDiagnosticAddressAndDiagnosticExtract(TemplateParser<SoftwareCluster> parse,
            SoftwareCluster softwareCluster) {
        // A null address list becomes an empty Optional and is skipped; an empty but non-null list
        // still adds a diagnosticAddress parser, which then has no children.
        Optional<EList<SoftwareClusterDiagnosticAddress>> diagnosticAddress = Optional
                .ofNullable(softwareCluster.getDiagnosticAddress());
        if (diagnosticAddress.isPresent()) {
            parse.addCompositeValue(new SoftwareClusterDoipDiagnosticAddressParse().createDiagnosticAddresses(diagnosticAddress));
        }
        if (softwareCluster.getDiagnosticExtract() != null) {
            parse.addCompositeValue(createDiagnosticExtract(softwareCluster.getDiagnosticExtract()));
        }
    }

    private Parser createDiagnosticExtract(DiagnosticContributionSet diagnosticExtract) {
        DiagCommonParser diagCommonParser = new DiagCommonParser();
        // The extract's value is generated here, eagerly, and the resulting Optional is then
        // wrapped under the key diagnosticExtract.
        ParserHelper parser = diagCommonParser.createDiagnosticCommonProps(diagnosticExtract);
        return setValue(parser, "diagnosticExtract", parser.generateValue());
    }

    /**
     * Returns a fixed-key Parser whose generateValue hands back the given Optional unchanged on
     * every call, so nothing is recomputed later.
     */
    public static Parser setValue(ParserHelper parser, String key, Optional<Value> value) {
        return new Parser() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public Optional<Value> generateValue() {
                return value;
            }
        };
    }

    private boolean isSubSoftwareClustersEmpty(EList<SoftwareCluster> subSoftwareClusters) {
        if (subSoftwareClusters == null || subSoftwareClusters.isEmpty()) {
            return true;
        }
        return false;
    }

    private boolean isDesignsEmpty(EList<SoftwareClusterDesign> designs) {
        if (designs == null || designs.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isModuleInstantiationsEmpty(EList<AdaptiveModuleInstantiation> moduleInstantiations) {
        if (moduleInstantiations == null || moduleInstantiations.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    private void setContainedPackageElementAndProcess(TemplateParser<SoftwareCluster> parser,
            SoftwareCluster softwareCluster) {
        if (!isContainedPackageElementsEmpty(softwareCluster)) {
            // As with sub-clusters, only an empty object[] marker is added when package elements
            // exist.
            parser.addSingleValue("containedPackageElement", UcmGenConstant.OBJECT_STRING, new String[0]);
        }
        if (softwareCluster.getContainedProcess() != null && !softwareCluster.getContainedProcess().isEmpty()) {
            parser.addCompositeValue(createContainedProcess(softwareCluster.getContainedProcess()));
        }
    }

    private boolean isContainedPackageElementsEmpty(SoftwareCluster softwareCluster) {
        if (softwareCluster.getContainedPackageElements() == null
                || softwareCluster.getContainedPackageElements().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    private void setTypeApprovalAndVendorId(TemplateParser<SoftwareCluster> parser, SoftwareCluster softwareCluster) {
        // The isSet flags are passed through so the parser helpers decide whether to emit;
        // vendorId is typed uint64, while typeApproval is left to the helper's default type.
        parser.addSingleValueByDefaultType(softwareCluster.isSetTypeApproval(), "typeApproval",
                softwareCluster.getTypeApproval());
        parser.addSingleValueSafety(softwareCluster.isSetVendorId(), "vendorId", "uint64", softwareCluster.getVendorId());
    }

    private Parser createDocumentation(Documentation releaseNotes) {
        return new TemplateParser<Documentation>("releaseNotes", releaseNotes) {
            @Override
            protected Optional<Value> parse() {
                // Release notes are reduced to their short name only.
                addSingleValue(UcmGenConstant.SHORTNAME_STRING, "string", releaseNotes.getShortName());
                return getValue(false);
            }
        };
    }

    private Parser createModuleInstantiations(EList<AdaptiveModuleInstantiation> moduleInstantiation) {
        return new TemplateParser<EList<AdaptiveModuleInstantiation>>("moduleInstantiation", moduleInstantiation) {
            @Override
            protected Optional<Value> parse() {
                // Every instantiation adds a value under the same shortName key, one per element
                // in list order.
                for (AdaptiveModuleInstantiation instantiation : moduleInstantiation) {
                    addSingleValue(UcmGenConstant.SHORTNAME_STRING, "string", instantiation.getShortName());
                }
                return getValue(false);
            }
        };
    }

    /**
     * 创建containedProcess节点
     *
     * @param containedProcess <参数类型> 进程列表
     * @return <返回值类型> 返回containedProcess解析器
     */
    public Parser createContainedProcess(EList<Process> containedProcess) {
        return new TemplateParser<EList<Process>>("containedProcess", containedProcess) {
            @Override
            protected Optional<Value> parse() {
                // Each process contributes its short name under the repeated key shortName, in
                // list order; an empty list adds nothing.
                for (Process process : containedProcess) {
                    addSingleValue(UcmGenConstant.SHORTNAME_STRING, "string", process.getShortName());
                }
                return getValue(false);
            }
        };
    }

    private Parser createVersion(String version) {
        return new TemplateParser<String>("version", version) {
            @Override
            protected Optional<Value> parse() {
                // The version string is stored under strongRevisionLabelString inside the version
                // node.
                addSingleValue("strongRevisionLabelString", "string", version);
                return getValue(false);
            }
        };
    }
}
