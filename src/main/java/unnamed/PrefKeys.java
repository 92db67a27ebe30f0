/*
 * Key names shared by AppPreferences callers; each is also the name looked up in the settings
 * file.
 */
package unnamed;

/**
 * Keys of the values kept in {@link AppPreferences}.
 */
public final class PrefKeys {
    public static final String AUTH_TOKEN = "auth_token";
    public static final String API_BASE_URL = "api_base_url";
    public static final String IMAGE_BASE_URL = "image_base_url";
    public static final String HIDE_COINS = "hide_coins";
    public static final String GENDER = "gender";
    /**
     * Set true once a gender has been stored.
     */
    public static final String GENDER_SELECTED = "gender_selected";

    private PrefKeys() {
    }
}
