/*
 * Builds a software package manifest from an AUTOSAR SoftwarePackage and writes it as JSON in a
 * directory named after the package short name. parse copies each attribute that is set into the
 * one SwpkgManifest this parser holds, fills the signing certificate chain, then hashes files
 * found in the package's directory tree before generating the JSON. The three-argument parseFiles
 * stores SHA-256 hex digests either in a per-directory Folder or directly in the manifest's files
 * map, so the two-argument overload must have created that map first.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.securecommunication.CryptoServiceCertificate;

import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: SwpkgManifestParser
 */
public class SwpkgManifestParser extends DataParser {
    private static final String FILE_NAME = "SWPKG_MANIFEST.json";
    /**
     * Empty until parse sees a non-blank short name; it then names both the output directory and
     * the directory of the SWCL_MANIFEST.json whose digest is taken.
     */
    private String softwarePackageShortName = "";
    /**
     * Created once by the constructor, so a second parse on the same instance keeps any field from
     * the earlier package that the later package leaves unset.
     */
    private SwpkgManifest swpkgManifest;
    protected static final String PATH = "UCMConfig/SoftwarePackages";

    public SwpkgManifestParser() {
        init();
    }

    private void init() {
        swpkgManifest = new SwpkgManifest();
    }

    /**
     * parse
     *
     * @param softwarePackage packAge
     * @throws IOException on I/O failure
     */
    public void parse(SoftwarePackage softwarePackage) throws IOException {
        // Enum values are lowercased with Locale.ROOT so the JSON text does not change with the
        // default locale.
        if (softwarePackage.isSetActionType()) {
            swpkgManifest.actionType = softwarePackage.getActionType().toString().toLowerCase(Locale.ROOT);
        }

        if (softwarePackage.isSetActivationAction()) {
            swpkgManifest.activationAction = softwarePackage.getActivationAction().toString().toLowerCase(Locale.ROOT);
        }

        if (softwarePackage.isSetIsDeltaPackage()) {
            swpkgManifest.isDeltaPackage = softwarePackage.getIsDeltaPackage();
        }

        if (softwarePackage.isSetMaximumSupportedUcmVersion()) {
            swpkgManifest.maximumSupportedUcmVersion = softwarePackage.getMaximumSupportedUcmVersion();
        }

        if (softwarePackage.isSetMinimumSupportedUcmVersion()) {
            swpkgManifest.minimumSupportedUcmVersion = softwarePackage.getMinimumSupportedUcmVersion();
        }

        if (softwarePackage.isSetPackagerId()) {
            swpkgManifest.packagerId = softwarePackage.getPackagerId();
        }

        parsePackagerSignature(softwarePackage);

        if (softwarePackage.isSetPostVerificationReboot()) {
            swpkgManifest.postVerificationReboot = softwarePackage.getPostVerificationReboot();
        }

        if (softwarePackage.isSetPreActivationReboot()) {
            swpkgManifest.preActivationReboot = softwarePackage.getPreActivationReboot();
        }

        // With a blank short name and no earlier parse on this instance, the output path gets an
        // empty segment: "UCMConfig/SoftwarePackages//SWPKG_MANIFEST.json".
        if (!StringUtils.isBlank(softwarePackage.getShortName())) {
            swpkgManifest.shortName = softwarePackage.getShortName();
            softwarePackageShortName = softwarePackage.getShortName();
        }

        // Must run before generateJson so that the consistency flag and file digests are part of
        // the written JSON.
        parseFiles(swpkgManifest, softwarePackage);

        generateJson(swpkgManifest, PATH + "/" + softwarePackageShortName + "/" + FILE_NAME);
    }

    /**
     * Does nothing without a signature; otherwise starts a fresh visited set for each call, so
     * cycle detection covers only this package's certificate chain.
     */
    private void parsePackagerSignature(SoftwarePackage softwarePackage) {
        CryptoServiceCertificate packagerSignature = softwarePackage.getPackagerSignature();

        if (null == packagerSignature) {
            return;
        }

        LinkedHashSet<CryptoServiceCertificate> hashSet = new LinkedHashSet<>();

        swpkgManifest.packagerSignature = new SwpkgManifest.CryptoServiceCertificate();

        parseCertificate(swpkgManifest.packagerSignature, packagerSignature, hashSet);
    }

    /**
     *  parseFiles
     *
     * @param swcl SwclManifest
     * @param identifiable Identifiable
     * @throws IOException on I/O failure
     */
    public void parseFiles(BaseSwManifest swcl, Identifiable identifiable) throws IOException {
        // An absent or non-Boolean consistencyCheck extension leaves both consistencyCheck and
        // files untouched; false records the flag but skips all hashing.
        Optional<Boolean> object = getConsistencyCheck(identifiable);
        if (!object.isPresent()) {
            return;
        }

        Boolean consistencyCheck = object.get();
        swcl.consistencyCheck = consistencyCheck;

        if (!consistencyCheck) {
            return;
        }

        String softwareClusterPath = getPackagePath(identifiable);
        File file = new File(softwareClusterPath);
        // listFiles returns null when the path is not a readable directory, and then files stays
        // as it was.
        File[] filaArray = file.listFiles();

        if (filaArray == null) {
            return;
        }

        // Replaces any earlier map with an insertion-ordered one, so entries follow listFiles
        // order, which the JDK does not guarantee to be sorted.
        swcl.files = new LinkedHashMap<>();

        // Only subdirectories are recorded; plain files at this level are skipped. Each
        // subdirectory is checked for bin/app, var/kvsdatabase.json and etc/MANIFEST.json, and its
        // Folder is stored even when none of them exist.
        for (File array : filaArray) {
            if (array.isDirectory()) {
                String dirPath = softwareClusterPath + "/" + array.getName();
                SwpkgManifest.Folder folder = new SwpkgManifest.Folder();

                parseFiles(folder, dirPath + "/" + "bin" + "/"
                    + "app", "bin"
                );

                parseFiles(folder, dirPath + "/" + "var" + "/"
                    + "kvsdatabase.json", "var"
                );

                parseFiles(folder, dirPath + "/" + "etc" + "/"
                    + "MANIFEST.json", "etc"
                );

                swcl.files.put(array.getName(), folder);
            }
        }

        // For a cluster, parsing ends here; the signature and cluster manifest digests are taken
        // only for a package.
        if (!(identifiable instanceof SoftwarePackage)) {
            return;
        }

        SoftwarePackage softwarePackage = (SoftwarePackage) identifiable;

        // The SWCL_MANIFEST.sig and SWCL_MANIFEST.json branches of the three-argument overload
        // write into swpkgManifest.files, so these Folder objects only serve as arguments and are
        // not stored.
        SwpkgManifest.Folder sigFolder = new SwpkgManifest.Folder();
        parseFiles(sigFolder, softwareClusterPath + "/" + "SWCL_MANIFEST.sig", "SWCL_MANIFEST.sig");
        // Without a referenced cluster, the SWCL_MANIFEST.json digest is not taken.
        if (softwarePackage.getSoftwareCluster() == null) {
            return;
        }
        SwpkgManifest.Folder jsonFolder = new SwpkgManifest.Folder();
        // This file is looked up under the output JSON path and the current
        // softwarePackageShortName, not under the package directory, so parse must already have
        // set the short name.
        parseFiles(jsonFolder, ProjectInfo.getOutputJsonPath() + "/"
            + PATH + "/" + softwarePackageShortName + "/" + "SWCL_MANIFEST.json", "SWCL_MANIFEST.json"
        );
    }

    /**
     * getConsistencyCheck
     *
     * @param identifiable element to read
     * @return consistency check flag, or empty if not set
     */
    public Optional<Boolean> getConsistencyCheck(Identifiable identifiable) {
        // Reads the custom extension map; a String such as "true" is not a Boolean and yields
        // empty.
        Object object = identifiable.getExtensions().get("consistencyCheck");
        if (!(object instanceof Boolean)) {
            return Optional.empty();
        }
        return Optional.of((Boolean) object);
    }

    /**
     * Packages read softwarePackagePath and every other element reads softwareClusterPath; a
     * missing or non-String value gives "".
     */
    public String getPackagePath(Identifiable identifiable) {
        Object pathObject;
        if (identifiable instanceof SoftwarePackage) {
            pathObject = identifiable.getExtensions().get("softwarePackagePath");
        } else {
            pathObject = identifiable.getExtensions().get("softwareClusterPath");
        }
        if (!(pathObject instanceof String)) {
            return "";
        }
        return (String) pathObject;
    }

    /**
     *  parseFiles
     *
     * @param folder SwpkgManifest.Folder
     * @param dir path
     * @param name folder name
     */
    public void parseFiles(SwpkgManifest.Folder folder, String dir, String name) {
        // A missing file leaves folder and the manifest untouched, so the matching JSON entry is
        // absent.
        if (!FileUtil.isFileExist(dir)) {
            return;
        }

        // Null when reading or hashing fails; that null is still stored in the chosen slot below.
        String generateSha = generateShaValue("SHA-256", dir);

        // The name picks the slot for the digest; any name not listed is hashed and then dropped.
        if (name.equals("bin")) {
            folder.bin = new SwpkgManifest.Bin();
            folder.bin.app = generateSha;
            return;
        }

        if (name.equals("etc")) {
            folder.etc = new SwpkgManifest.Etc();
            folder.etc.manifest = generateSha;
            return;
        }

        if (name.equals("var")) {
            folder.var = new SwpkgManifest.Var();
            folder.var.kvsdatabase = generateSha;
            return;
        }

        // In parse's flow the two-argument overload runs with swpkgManifest itself, so files has
        // been created before these two branches are reached.
        if (name.equals("SWCL_MANIFEST.sig")) {
            swpkgManifest.files.put("SWCL_MANIFEST.sig", generateSha);
            return;
        }
        if (name.equals("SWCL_MANIFEST.json")) {
            swpkgManifest.files.put("SWCL_MANIFEST.json", generateSha);
            return;
        }
    }

    /**
     * Reads the whole file into memory and digests it with the MessageDigest algorithm given by
     * name, returning lowercase hex, or null if reading or the algorithm lookup fails.
     */
    private String generateShaValue(String name, String dir) {
        String generatedPassword = null;

        try {
            byte[] readAllBytes = Files.readAllBytes(Paths.get(new File(dir).getCanonicalPath()));

            MessageDigest md = MessageDigest.getInstance(name);
            md.update(readAllBytes);
            byte[] resByteArray = md.digest();
            StringBuilder sb = new StringBuilder();

            // two lowercase hex digits per byte, zero-padded
            for (int i = 0; i < resByteArray.length; i++) {
                // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte
                // 0x0a gives 10 + 256 = 266, "10a", then "0a"; a SHA-256 digest gives 64
                // characters.
                sb.append(Integer.toString((resByteArray[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // Failure is only logged at debug level and the caller receives null.
            LogUtil.getLogger().debug("=== Generate SHA Value False ===");
        }

        return generatedPassword;
    }

    /**
     * parseCertificate
     * @param certificate cer
     * @param packagerSignature CryptoServiceCertificate
     * @param hashSet set
     */
    public void parseCertificate(SwpkgManifest.CryptoServiceCertificate certificate,
        CryptoServiceCertificate packagerSignature, LinkedHashSet<CryptoServiceCertificate> hashSet) {
        // Marked as visited before recursing, so a chain that points back to this certificate
        // stops here.
        hashSet.add(packagerSignature);
        if (packagerSignature.isSetAlgorithmFamily()) {
            certificate.algorithmFamily = packagerSignature.getAlgorithmFamily().toString();
        }

        if (packagerSignature.isSetFormat()) {
            certificate.format = packagerSignature.getFormat().toString();
        }

        if (packagerSignature.isSetMaximumLength()) {
            certificate.maximumLength = packagerSignature.getMaximumLength();
        }

        CryptoServiceCertificate nextHigherCertificate = packagerSignature.getNextHigherCertificate();

        // Example: A's next is B and B's next is A; A and B enter the set, B's next A is already
        // there, so the output nests A then B and ends.
        if ((nextHigherCertificate != null) && !hashSet.contains(nextHigherCertificate)) {
            certificate.nextHigherCertificate = new SwpkgManifest.CryptoServiceCertificate();
            parseCertificate(certificate.nextHigherCertificate, nextHigherCertificate, hashSet);
        }
    }
}
