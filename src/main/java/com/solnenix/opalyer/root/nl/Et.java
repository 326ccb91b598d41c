package com.solnenix.opalyer.root.nl;

public class Et {

    /**
     * The salt is not in these sources: a placeholder, like the "SIGN_SECRET" that SplashModel signs with.
     */
    public static String getAndroidSalt() {
        return "ANDROID_SALT";
    }
}
