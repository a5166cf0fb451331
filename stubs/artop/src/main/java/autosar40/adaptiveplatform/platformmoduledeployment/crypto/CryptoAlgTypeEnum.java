// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import org.eclipse.emf.common.util.Enumerator;

public enum CryptoAlgTypeEnum implements Enumerator {
    AES128_ECB("AES128-ECB", "aes128Ecb"),
    AES128_CBC_NO_PADDING("AES128-CBC-NO-PADDING", "aes128CbcNoPadding"),
    AES128_CBC_PKCS7("AES128-CBC-PKCS7", "aes128CbcPkcs7"),
    AES128_GCM("AES128-GCM", "aes128Gcm"),
    AES256_ECB("AES256-ECB", "aes256Ecb"),
    AES256_CBC_NO_PADDING("AES256-CBC-NO-PADDING", "aes256CbcNoPadding"),
    AES256_CBC_PKCS7("AES256-CBC-PKCS7", "aes256CbcPkcs7"),
    AES256_GCM("AES256-GCM", "aes256Gcm"),
    CMAC_AES128("CMAC-AES-128", "cmacAes128"),
    HMAC_SHA256("HMAC-SHA256", "hmacSha256"),
    ECDSA_SHA256("ECDSA-SHA256", "ecdsaSha256"),
    ED25519("ED25519", "ed25519"),
    RSA2048_SHA256_OAEP("RSA2048-SHA256-OAEP", "rsa2048Sha256Oaep"),
    RSA2048_SHA256_PSS("RSA2048-SHA256-PSS", "rsa2048Sha256Pss"),
    RSA2048_SHA256_PKCS1V15("RSA2048-SHA256-PKCS1V15", "rsa2048Sha256Pkcs1v15"),
    RSA4096_SHA512_OAEP("RSA4096-SHA512-OAEP", "rsa4096Sha512Oaep"),
    RSA4096_SHA512_PSS("RSA4096-SHA512-PSS", "rsa4096Sha512Pss"),
    RSA4096_SHA512_PKCS1V15("RSA4096-SHA512-PKCS1V15", "rsa4096Sha512Pkcs1v15");

    private final String literal;

    private final String name;

    CryptoAlgTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches the constant name, so "AES128_ECB" is found; an EMF-generated get matches only
     * the literal and gives null.
     */
    public static CryptoAlgTypeEnum get(String literal) {
        for (CryptoAlgTypeEnum value : values()) {
            if (value.literal.equals(literal) || value.name().equals(literal)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public int getValue() {
        return ordinal();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
