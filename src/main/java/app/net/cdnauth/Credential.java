/*
 * Plain name/value pair, filled by CryptoHelper.createCredential.
 */
package app.net.cdnauth;

public class Credential {
    public String name;
    public String value;
}
