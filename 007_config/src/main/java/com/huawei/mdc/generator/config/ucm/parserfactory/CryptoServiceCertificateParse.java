/*
 * Builds parser trees for crypto service certificates used as package and vendor signatures. Each
 * public method returns an anonymous TemplateParser, named "packagerSignature" or
 * "vendorSignature", and fills it through the shared createSignature helper. That helper adds
 * child parsers for the enum attributes that are set, a uint64 maximumLength, and a
 * "nextHigherCertificate" child that holds only that certificate's short name. Children are added
 * inside parse(), not when the parser is constructed. A null certificate gives a parser with no
 * children.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.system.securecommunication.CryptoCertificateAlgorithmFamilyEnum;
import autosar40.system.securecommunication.CryptoCertificateFormatEnum;
import autosar40.system.securecommunication.CryptoServiceCertificate;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.Parser;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Optional;

/**
 * CryptoServiceCertificateParse
 *
 */
public class CryptoServiceCertificateParse {
    /**
     * Build packagerSignature.
     *
     * @param packageSignature {@linkplain CryptoServiceCertificate}
     * @return packagerSignature module.
     */
    public Parser createCryptoServiceCertificate(CryptoServiceCertificate packageSignature) {
        return new TemplateParser<CryptoServiceCertificate>("packagerSignature", packageSignature) {
            @Override
            protected Optional<Value> parse() {
                // For a null certificate no children are added, and getValue(false) is returned
                // just as it is for a filled one.
                if (packageSignature == null) {
                    return getValue(false);
                }

                createSignature(this, packageSignature);

                return getValue(false);
            }
        };
    }

    /**
     * Build vendorSignature.
     *
     * @param vendorSignature {@linkplain CryptoServiceCertificate}
     * @return vendorSignature module.
     */
    public Parser createVendorSignature(CryptoServiceCertificate vendorSignature) {
        return new TemplateParser<CryptoServiceCertificate>("vendorSignature", vendorSignature) {
            @Override
            protected Optional<Value> parse() {
                // Same null handling as the package signature: an empty "vendorSignature" parser
                // is returned.
                if (vendorSignature == null) {
                    return getValue(false);
                }

                createSignature(this, vendorSignature);

                return getValue(false);
            }
        };
    }

    /**
     * Set signature attributes.
     *
     * @param parse {@linkplain TemplateParser}
     * @param vendorSignature {@linkplain CryptoServiceCertificate}
     */
    private void createSignature(TemplateParser<CryptoServiceCertificate> parse, CryptoServiceCertificate vendorSignature) {
        // Each attribute is added only when its EMF isSet flag is true, so a default value that
        // was never set in the model is left out instead of being emitted.
        if (vendorSignature.isSetAlgorithmFamily()) {
            parse.addCompositeValue(createAlgorithmFamily(vendorSignature.getAlgorithmFamily()));
        }
        if (vendorSignature.isSetFormat()) {
            parse.addCompositeValue(createPackageSignatureFormat(vendorSignature.getFormat()));
        }
        if (vendorSignature.isSetMaximumLength()) {
            parse.addSingleValue("maximumLength", "uint64", vendorSignature.getMaximumLength());
        }

        // The higher certificate is a reference, so it is tested for null rather than isSet. Only
        // its shortName goes into the output, so the certificate chain is followed one step and no
        // further.
        CryptoServiceCertificate nextHigherCertificate = vendorSignature.getNextHigherCertificate();
        if (nextHigherCertificate != null) {
            parse.addCompositeValue(createNextHigherCertificate(nextHigherCertificate));
        }
    }

    private Parser createNextHigherCertificate(CryptoServiceCertificate nextHigherCertificate) {
        return new TemplateParser<CryptoServiceCertificate>("nextHigherCertificate", nextHigherCertificate) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("shortName", "string", nextHigherCertificate.getShortName());
                return getValue(false);
            }
        };
    }

    private Parser createAlgorithmFamily(CryptoCertificateAlgorithmFamilyEnum algorithmFamily) {
        return new TemplateParser<CryptoCertificateAlgorithmFamilyEnum>("algorithmFamily", algorithmFamily) {
            @Override
            protected Optional<Value> parse() {
                // The enum is emitted as its numeric getValue(), typed uint32 and keyed by the
                // enum type name.
                addSingleValue("CryptoCertificateAlgorithmFamilyEnum", "uint32", algorithmFamily.getValue());
                return getValue(false);
            }
        };
    }

    private Parser createPackageSignatureFormat(CryptoCertificateFormatEnum format) {
        return new TemplateParser<CryptoCertificateFormatEnum>("format", format) {
            @Override
            protected Optional<Value> parse() {
                // Like the algorithm family, the format enum is written as its numeric value under
                // its type name.
                addSingleValue("CryptoCertificateFormatEnum", "uint32", format.getValue());
                return getValue(false);
            }
        };
    }

}
