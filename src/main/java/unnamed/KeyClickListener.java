package unnamed;

/** Takes over the back key of a BaseActivity. */
public interface KeyClickListener {
    /**
     * Called when the back key is pressed, in place of the default handling.
     */
    void onKeyClick();
}
