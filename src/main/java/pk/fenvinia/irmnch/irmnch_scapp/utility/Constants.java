/*
 * Holds one shared string constant labeled for the Firebase token.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

public class Constants {

    public static final String FIREBASE_TOKEN = "firebase token";
}
