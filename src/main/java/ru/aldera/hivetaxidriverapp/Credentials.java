package ru.aldera.hivetaxidriverapp;

/**
 * The driver's API key id and Base64 secret, as the sign-in stores them; null when not stored.
 */
public class Credentials {

    public String getKeyId() {
        return AppHelper.getPrefs().get().getString("keyId", null);
    }

    public String getSecret() {
        return AppHelper.getPrefs().get().getString("secret", null);
    }
}
