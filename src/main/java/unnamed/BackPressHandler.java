package unnamed;

/** The toolbar's back button. */
public interface BackPressHandler {
    void onBackPressedClick();
}
