package unnamed;

/** The toolbar's right (save) button. */
public interface OnSaveClickListener {
    /**
     * Called when the toolbar's right button is clicked.
     */
    void onSaveClick();
}
