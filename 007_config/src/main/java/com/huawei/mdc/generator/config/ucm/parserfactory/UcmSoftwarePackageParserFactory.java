/*
 * Converts a software package model object into a flat list of key/value nodes, one per attribute
 * that is set or present. createParser hands off to a builder that creates one list and passes it
 * through seven helpers, each appending up to two nodes, so the helpers share that list and their
 * call order fixes the node order. Scalar attributes become SingleValue nodes with a type tag such
 * as uint64 or bool. Enums, UCM version bounds, the packager signature and the software cluster go
 * through TemplateParser-based parsers, whose generated value is unwrapped into a Node.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageActionTypeEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageActivationActionEnum;
import autosar40.system.securecommunication.CryptoServiceCertificate;

import com.huawei.mdc.generator.config.ucm.parserutil.UcmParserFactory;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.SingleValue;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.mdc.generator.util.parser.Parser;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

/**
 * 解析SoftwarePackage的工厂类，负责解析生成SWPKG
 */
public final class UcmSoftwarePackageParserFactory extends UcmParserFactory<SoftwarePackage> {
    public UcmSoftwarePackageParserFactory() {
        // Sets the log module name when the factory is constructed, before any parsing.
        LogAdaptor.setModuleName("[ucmManagement]");
    }

    /**
     * 创建SWPKG节点
     *
     * @param softwarePackage <参数类型> SWPKG对象
     * @return <返回值类型> 返回SWPKG的node列表
     */
    @Override
    public List<Node> createParser(SoftwarePackage softwarePackage) {
        // Returns a new list on each call; a package with nothing set or present yields an empty
        // list.
        return createModeInMachineInstanceRefs(softwarePackage);
    }

    private List<Node> createModeInMachineInstanceRefs(SoftwarePackage softwarePackage) {
        // The helpers append in alphabetical order of their fixed keys, from actionType to verify;
        // moving a call reorders the output nodes.
        List<Node> nodes = new ArrayList<>();
        setActionTypeAndActivationAction(softwarePackage, nodes);
        setCompressedSoftwarePackageSizeAndIsDeltaPackage(softwarePackage, nodes);
        setMaxAndMinSupportUcmVersion(softwarePackage, nodes);
        setPackagerIdAndPackagerSignature(softwarePackage, nodes);
        setPostVerificationRebootAndPreActivate(softwarePackage, nodes);
        setPreActivationRebootAndSoftwareCluster(softwarePackage, nodes);
        setUncompressedSoftwareClusterSizeAndVerify(softwarePackage, nodes);
        return nodes;
    }

    private void setUncompressedSoftwareClusterSizeAndVerify(SoftwarePackage softwarePackage, List<Node> nodes) {
        // Gated on isSet rather than a value check, so an unset size adds no node while an
        // explicitly set zero still does.
        if (softwarePackage.isSetUncompressedSoftwareClusterSize()) {
            nodes.add(new Node("uncompressedSoftwareClusterSize",
                    new SingleValue(softwarePackage.getUncompressedSoftwareClusterSize(), "uint64")));
        }
        EList<ModeInMachineInstanceRef> verify = softwarePackage.getVerifies();
        if (verify != null && !verify.isEmpty()) {
            // The references are reduced to short-name strings; a null or empty result means
            // nothing is added even though the reference list was non-empty.
            String[] shortNameStrings = ModeInMachineInstanceRefListParse.getShortNames(verify);
            if (shortNameStrings != null && shortNameStrings.length != 0) {
                nodes.add(new Node("verify", new SingleValue(shortNameStrings, "String[]")));
            }
        }
    }

    private void setPreActivationRebootAndSoftwareCluster(SoftwarePackage softwarePackage, List<Node> nodes) {
        if (softwarePackage.isSetPreActivationReboot()) {
            nodes.add(
                    new Node("preActivationReboot", new SingleValue(softwarePackage.getPreActivationReboot(), "bool")));
        }
        Optional<SoftwareCluster> softwareCluster = Optional.ofNullable(softwarePackage.getSoftwareCluster());
        // A null cluster skips the node; otherwise the cluster parser is built and run at once,
        // and get() requires it to yield a value or NoSuchElementException is thrown.
        softwareCluster.ifPresent(cluster -> {
            Parser softwareClusterParse = new SoftwareClusterParse().createSoftwareCluster(cluster);
            nodes.add(new Node(softwareClusterParse.getKey(), softwareClusterParse.generateValue().get()));
        });
    }

    private void setPostVerificationRebootAndPreActivate(SoftwarePackage softwarePackage, List<Node> nodes) {
        if (softwarePackage.isSetPostVerificationReboot()) {
            nodes.add(new Node("postVerificationReboot",
                    new SingleValue(softwarePackage.getPostVerificationReboot(), "bool")));
        }
        EList<ModeInMachineInstanceRef> refs = softwarePackage.getPreActivates();
        if (refs != null && !refs.isEmpty()) {
            // Same short-name reduction as verify, under the key preActivate.
            String[] shortNameStrings = ModeInMachineInstanceRefListParse.getShortNames(refs);
            if (shortNameStrings != null && shortNameStrings.length != 0) {
                nodes.add(new Node("preActivate", new SingleValue(shortNameStrings, "String[]")));
            }
        }
    }

    private void setPackagerIdAndPackagerSignature(SoftwarePackage softwarePackage, List<Node> nodes) {
        if (softwarePackage.isSetPackagerId()) {
            nodes.add(new Node("packagerId", new SingleValue(softwarePackage.getPackagerId(), "uint64")));
        }
        Optional<CryptoServiceCertificate> certificate = Optional.ofNullable(softwarePackage.getPackagerSignature());
        // The certificate node takes its key from the CryptoServiceCertificateParse parser rather
        // than from a fixed string here.
        certificate.ifPresent(cert -> {
            Parser parser = new CryptoServiceCertificateParse().createCryptoServiceCertificate(cert);
            nodes.add(new Node(parser.getKey(), parser.generateValue().get()));
        });
    }

    private void setCompressedSoftwarePackageSizeAndIsDeltaPackage(SoftwarePackage softwarePackage, List<Node> nodes) {
        if (softwarePackage.isSetCompressedSoftwarePackageSize()) {
            nodes.add(new Node("compressedSoftwarePackageSize",
                new SingleValue(softwarePackage.getCompressedSoftwarePackageSize(), "uint64")));
        }
        if (softwarePackage.isSetIsDeltaPackage()) {
            nodes.add(new Node("isDeltaPackage", new SingleValue(softwarePackage.getIsDeltaPackage(), "bool")));
        }
    }

    private void setActionTypeAndActivationAction(SoftwarePackage softwarePackage, List<Node> nodes) {
        if (softwarePackage.isSetActionType()) {
            Parser parser = createActionType(softwarePackage.getActionType());
            // Enum parsers are run immediately; their key and unwrapped value form the node, and
            // get() requires a value to be present.
            nodes.add(new Node(parser.getKey(), parser.generateValue().get()));
        }
        if (softwarePackage.isSetActivationAction()) {
            Parser parser = createActivationAction(softwarePackage.getActivationAction());
            nodes.add(new Node(parser.getKey(), parser.generateValue().get()));
        }
    }

    private void setMaxAndMinSupportUcmVersion(SoftwarePackage softwarePackage, List<Node> nodes) {
        if (softwarePackage.isSetMaximumSupportedUcmVersion()) {
            // Maximum and minimum bounds are emitted independently; either may appear without the
            // other, and no ordering between them is checked.
            Parser parser = createMaximumSupportedUcmVersion(softwarePackage.getMaximumSupportedUcmVersion());
            nodes.add(new Node(parser.getKey(), parser.generateValue().get()));
        }
        if (softwarePackage.isSetMinimumSupportedUcmVersion()) {
            Parser parser = createMinimumSupportedUcmVersion(softwarePackage.getMinimumSupportedUcmVersion());
            nodes.add(new Node(parser.getKey(), parser.generateValue().get()));
        }
    }

    private Parser createMinimumSupportedUcmVersion(String minimumSupportedUcmVersion) {
        return new TemplateParser<String>("minimumSupportedUcmVersion", minimumSupportedUcmVersion) {
            @Override
            protected Optional<Value> parse() {
                // The version string sits under revisionLabelString inside the
                // minimumSupportedUcmVersion node.
                addSingleValue("revisionLabelString", "string", minimumSupportedUcmVersion);
                return getValue(false);
            }
        };
    }

    private Parser createMaximumSupportedUcmVersion(String maximumSupportedUcmVersion) {
        return new TemplateParser<String>("maximumSupportedUcmVersion", maximumSupportedUcmVersion) {
            @Override
            protected Optional<Value> parse() {
                // Same layout as the minimum bound, under the key maximumSupportedUcmVersion.
                addSingleValue("revisionLabelString", "string", maximumSupportedUcmVersion);
                return getValue(false);
            }
        };
    }

    private Parser createActivationAction(SoftwarePackageActivationActionEnum activationAction) {
        return new TemplateParser<SoftwarePackageActivationActionEnum>("activationAction", activationAction) {
            @Override
            protected Optional<Value> parse() {
                // The enum literal's integer value is stored typed uint32, so the node carries the
                // number, not the literal's name.
                addSingleValue("SoftwarePackageActivationActionEnum", "uint32", activationAction.getValue());
                return getValue(false);
            }
        };
    }

    private Parser createActionType(SoftwarePackageActionTypeEnum actionType) {
        return new TemplateParser<SoftwarePackageActionTypeEnum>("actionType", actionType) {
            @Override
            protected Optional<Value> parse() {
                // Same pattern as activationAction: the literal's integer value under
                // SoftwarePackageActionTypeEnum, typed uint32.
                addSingleValue("SoftwarePackageActionTypeEnum", "uint32", actionType.getValue());
                return getValue(false);
            }
        };
    }
}
