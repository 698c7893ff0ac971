package res;

/**
 * The string table of the promotion code: config JSON keys, the placeholder, log event names,
 * Intent extra keys and the store app's names. Indices nothing reads are left empty.
 */
public class Strings {
    public static final String[] VALUES = {
            "", "", "", "", "",
            // 5: a show-chances field with this value means "no chances configured"
            "null",
            "",
            // 7: PrefStore key that keeps the promotion on/off state
            "promo_enabled",
            "",
            // 9: cache sub-path for the downloaded promo images
            "promo/cache/",
            // 10-16: config JSON keys
            "name", "image", "market", "package", "enable", "show", "time",
            // 17: enabled value
            "true",
            // 18: placeholder of an unused field
            "null",
            // 19-20: showCachedImage event and its "disabled" value
            "promo_banner", "disabled",
            // 21-22: BannerActivity extras
            "market_url", "image_path",
            // 23-26: events
            "promo_banner_none", "promo_next", "promo_button", "promo_website",
            // 27: dialog message prefix
            "Try our other game: ",
            // 28-34: dialog events
            "promo_dialog_text", "promo_dialog_image", "promo_dialog_confirm", "promo_exit_yes",
            "promo_exit_no", "promo_dialog_website", "promo_dialog_item",
            // 35: referrer suffix appended to the market URL, followed by this app's package
            "&referrer=utm_source%3D",
            // 36-37: store app package and the activity that opens its links
            "com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity",
            // 38: store opened event
            "promo_market",
            // 39
            "android.intent.action.VIEW",
    };
}
