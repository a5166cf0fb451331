/*
 * Builds the parser tree for software cluster designs. createSoftwareClusterDesign wraps one
 * design as "softwareClusterDesign". createSoftwareClusterDesigns wraps a list as "design" and
 * adds every design's children straight into that one parser, in list order, instead of one
 * sub-parser per design. Both paths add optional children for contained processes, the dependsOn
 * formula, diagnostic addresses, the intended target machine, required package elements and
 * sub-clusters, each only when present. The list path also adds diagnostic contributions and
 * builds addresses with SoftwareClusterDoipDiagnosticAddressParse rather than this class's own
 * address builder.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.subsystemdesign.SoftwareClusterDesign;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDoipDiagnosticAddress;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;

import com.huawei.mdc.generator.config.diag.DiagCommonParser;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.Parser;
import com.huawei.mdc.generator.util.parser.ParserHelper;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;

import org.eclipse.emf.common.util.EList;

/**
 * SoftwareClusterDesignParse
 *
 */
public class SoftwareClusterDesignParse {
    /**
     * Build software cluster design.
     *
     * @param softwareClusterDesign {@linkplain SoftwareClusterDesign}
     * @return softwareClusterDesign module.
     */
    public Parser createSoftwareClusterDesign(SoftwareClusterDesign softwareClusterDesign) {
        return new TemplateParser<SoftwareClusterDesign>("softwareClusterDesign", softwareClusterDesign) {
            @Override
            protected Optional<Value> parse() {
                setSoftwareClusterDesign(this, softwareClusterDesign);
                return getValue(false);
            }
        };
    }

    /**
     * Children are added in a fixed order: contained processes, dependsOn, diagnostic addresses,
     * target machine, required package elements, then sub-clusters. Each is skipped when null or,
     * for lists, empty.
     */
    private void setSoftwareClusterDesign(TemplateParser<SoftwareClusterDesign> parser, SoftwareClusterDesign softwareClusterDesign) {
        if (!isContainedProcessEmpty(softwareClusterDesign.getContainedProcess())) {
            parser.addCompositeValue(createContainedProcess(softwareClusterDesign.getContainedProcess()));
        }

        if (softwareClusterDesign.getDependsOn() != null) {
            parser.addCompositeValue(new SoftwareActivationDependencyFormulaParse()
                    .createSoftwareActivationDependencyFormula(softwareClusterDesign.getDependsOn()));
        }

        // Only null is filtered here, so an empty address list still yields a "diagnosticAddress"
        // child with no entries.
        Optional<EList<SoftwareClusterDiagnosticAddress>> diagnosticAddress =
                Optional.ofNullable(softwareClusterDesign.getDiagnosticAddress());
        if (diagnosticAddress.isPresent()) {
            parser.addCompositeValue(createAddresses(diagnosticAddress));
        }

        if (softwareClusterDesign.getIntendedTargetMachine() != null) {
            parser.addCompositeValue(new MachineDesignParse()
                    .createIntendedTargetMachine(softwareClusterDesign.getIntendedTargetMachine()));
        }

        if (!isRequiredPackageElementsEmpty(softwareClusterDesign.getRequiredPackageElements())) {
            parser.addCompositeValue(createRequiredPackageElements(softwareClusterDesign.getRequiredPackageElements()));
        }

        // Sub-clusters are listed by shortName only, and their own contents are not recursed into.
        if (!isSubSoftwareClustersEmpty(softwareClusterDesign.getSubSoftwareClusters())) {
            parser.addCompositeValue(createSubSoftwareClusters(softwareClusterDesign.getSubSoftwareClusters()));
        }
    }

    /**
     * Build software cluster designs.
     *
     * @param design design {@linkplain SoftwareClusterDesign}
     * @return design module.
     */
    public Parser createSoftwareClusterDesigns(EList<SoftwareClusterDesign> design) {
        return new TemplateParser<EList<SoftwareClusterDesign>>("design", design) {
            @Override
            protected Optional<Value> parse() {
                // A null list leaves "design" with no children. For two designs A and B, all of
                // A's children are added first and then B's, all under the same parser, so a key
                // such as "containedProcess" can appear once per design.
                Optional.ofNullable(design)
                        .ifPresent(softwareClusterDesign -> softwareClusterDesign
                                .forEach(clusterDesign -> setSoftwareClusterDesigns(this, clusterDesign)));
                return getValue(false);
            }
        };
    }

    /**
     * Does the same checks as setSoftwareClusterDesign, but adds diagnostic contributions between
     * the addresses and the target machine.
     */
    private void setSoftwareClusterDesigns(TemplateParser<EList<SoftwareClusterDesign>> parser,
            SoftwareClusterDesign design) {
        if (!isContainedProcessEmpty(design.getContainedProcess())) {
            parser.addCompositeValue(createContainedProcess(design.getContainedProcess()));
        }

        if (design.getDependsOn() != null) {
            parser.addCompositeValue(new SoftwareActivationDependencyFormulaParse()
                    .createSoftwareActivationDependencyFormula(design.getDependsOn()));
        }

        Optional<EList<SoftwareClusterDiagnosticAddress>> diagnosticAddress =
                Optional.ofNullable(design.getDiagnosticAddress());
        if (diagnosticAddress.isPresent()) {
            // Unlike the single-design path, addresses here are built by
            // SoftwareClusterDoipDiagnosticAddressParse, and the Optional is passed to it as a
            // whole.
            parser.addCompositeValue(new SoftwareClusterDoipDiagnosticAddressParse()
                    .createDiagnosticAddresses(diagnosticAddress));
        }

        // Contributions are skipped when the list is null or empty, so no empty
        // "diagnosticExtract" child is produced.
        EList<DiagnosticContributionSet> diagnosticContributions = design.getDiagnosticContributions();
        if (diagnosticContributions != null && !diagnosticContributions.isEmpty()) {
            parser.addCompositeValue(createDiagnosticContributions(diagnosticContributions));
        }

        if (design.getIntendedTargetMachine() != null) {
            parser.addCompositeValue(new MachineDesignParse()
                    .createIntendedTargetMachine(design.getIntendedTargetMachine()));
        }

        if (!isRequiredPackageElementsEmpty(design.getRequiredPackageElements())) {
            parser.addCompositeValue(createRequiredPackageElements(design.getRequiredPackageElements()));
        }

        if (!isSubSoftwareClustersEmpty(design.getSubSoftwareClusters())) {
            parser.addCompositeValue(createSubSoftwareClusters(design.getSubSoftwareClusters()));
        }
    }

    private Parser createDiagnosticContributions(EList<DiagnosticContributionSet> diagnosticContributions) {
        return new TemplateParser<EList<DiagnosticContributionSet>>("diagnosticExtract", diagnosticContributions) {
            @Override
            protected Optional<Value> parse() {
                createDiagnosticContribution(this, diagnosticContributions);
                return getValue(false);
            }
        };
    }

    private void createDiagnosticContribution(
            TemplateParser<EList<DiagnosticContributionSet>> templateParser,
            EList<DiagnosticContributionSet> diagnosticContributions) {
        for (DiagnosticContributionSet diagnosticContribution : diagnosticContributions) {
            // A new DiagCommonParser is created for each contribution set to build its common
            // diagnostic properties. SoftwareClusterParse.setValue then pairs that helper and its
            // generated value with the set's short name, and the result is added as one child of
            // "diagnosticExtract".
            DiagCommonParser diagCommonParser = new DiagCommonParser();
            ParserHelper parser = diagCommonParser.createDiagnosticCommonProps(diagnosticContribution);

            Parser parseTemp = SoftwareClusterParse
                    .setValue(parser, diagnosticContribution.getShortName(), parser.generateValue());

            templateParser.addCompositeValue(parseTemp);
        }
    }

    private Parser createAddresses(Optional<EList<SoftwareClusterDiagnosticAddress>> diagnosticAddress) {
        return new TemplateParser<Optional<EList<SoftwareClusterDiagnosticAddress>>>("diagnosticAddress",
                diagnosticAddress) {
            @Override
            protected Optional<Value> parse() {
                // This is only called after isPresent(), so get() returns the address list.
                createDiagnosticAddress(this, diagnosticAddress.get());

                return getValue(false);
            }
        };
    }

    private void createDiagnosticAddress(
            TemplateParser<Optional<EList<SoftwareClusterDiagnosticAddress>>> templateParser,
            EList<SoftwareClusterDiagnosticAddress> diagnosticAddress) {
        for (SoftwareClusterDiagnosticAddress address : diagnosticAddress) {
            // Only DoIP addresses are emitted, and other address subtypes are skipped. Each one
            // adds an "addressSemantics" child and a uint64 "diagnosticAddress" value to the same
            // parser, so two addresses give two such pairs in list order.
            if (address instanceof SoftwareClusterDoipDiagnosticAddress) {
                SoftwareClusterDoipDiagnosticAddress doipDiagnosticAddress =
                        SoftwareClusterDoipDiagnosticAddress.class.cast(address);

                templateParser.addCompositeValue(createAddressSemantics(doipDiagnosticAddress));

                templateParser.addSingleValue("diagnosticAddress", "uint64",
                        doipDiagnosticAddress.getDiagnosticAddress());
            }
        }
    }

    private Parser createAddressSemantics(SoftwareClusterDoipDiagnosticAddress addressSemantics) {
        return new TemplateParser<SoftwareClusterDoipDiagnosticAddress>("addressSemantics", addressSemantics) {
            @Override
            protected Optional<Value> parse() {
                // The address semantics must be non-null. Its numeric enum value is emitted as
                // uint32 under the enum type name.
                addSingleValue("SoftwareClusterDiagnosticAddressSemanticsEnum", "uint32",
                        addressSemantics.getAddressSemantics().getValue());
                return getValue(false);
            }
        };
    }

    /**
     * Returns true for both null and empty, so a caller can skip either case with one test; the
     * two helpers below follow the same rule.
     */
    private boolean isContainedProcessEmpty(EList<ProcessDesign> containedProcess) {
        if (containedProcess != null && !containedProcess.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean isRequiredPackageElementsEmpty(EList<UploadablePackageElement> requiredPackageElements) {
        if (requiredPackageElements != null && !requiredPackageElements.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean isSubSoftwareClustersEmpty(EList<SoftwareClusterDesign> subSoftwareClusters) {
        if (subSoftwareClusters != null && !subSoftwareClusters.isEmpty()) {
            return false;
        }
        return true;
    }

    private Parser createSubSoftwareClusters(EList<SoftwareClusterDesign> subSoftwareClusters) {
        return new TemplateParser<EList<SoftwareClusterDesign>>("subSoftwareClusters", subSoftwareClusters) {
            @Override
            protected Optional<Value> parse() {
                // Each contained cluster adds a "shortName" entry to this one parser, so several
                // clusters give repeated keys in list order.
                for (SoftwareClusterDesign subSoftwareCluster : subSoftwareClusters) {
                    addSingleValue("shortName", "string", subSoftwareCluster.getShortName());
                }
                return getValue(false);
            }
        };
    }

    private Parser createRequiredPackageElements(EList<UploadablePackageElement> requiredPackageElements) {
        return new TemplateParser<EList<UploadablePackageElement>>("requiredPackageElements", requiredPackageElements) {
            @Override
            protected Optional<Value> parse() {
                for (UploadablePackageElement requiredPackageElement : requiredPackageElements) {
                    // Required package elements are written by short name only, one "shortName"
                    // entry per element.
                    addSingleValue("shortName", "string", requiredPackageElement.getShortName());
                }
                return getValue(false);
            }
        };
    }

    private Parser createContainedProcess(EList<ProcessDesign> containedProcess) {
        return new TemplateParser<EList<ProcessDesign>>("containedProcess", containedProcess) {
            @Override
            protected Optional<Value> parse() {
                for (ProcessDesign process : containedProcess) {
                    // Contained processes are likewise written by short name only, in list order.
                    addSingleValue("shortName", "string", process.getShortName());
                }
                return getValue(false);
            }
        };
    }
}
