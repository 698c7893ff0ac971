package text;

/**
 * Button and title texts of the promotion exit dialog.
 */
public class DialogTexts {
    public static final String TITLE = "Quit the game?";
    public static final String POSITIVE_BUTTON = "Yes";
    public static final String NEGATIVE_BUTTON = "No";
    public static final String CONFIRM_BUTTON = "Quit";
    public static final String ITEM_BUTTON = "Get it";
    public static final String WEBSITE_BUTTON = "More games";
}
