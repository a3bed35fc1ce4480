/*
 * Holds one key entry with its type and an enabled flag, the value type of
 * CryptoHelper.authentications, and toString renders all three fields.
 */
package app.net.cdnauth;

public class Authentication {
    public String key;
    public String type;
    public boolean enabled;


    public Authentication(String key, String type, boolean enabled) {
        this.key = key;
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "Authentication{" +
                "key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}
