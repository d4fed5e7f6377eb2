package unnamed;

/** Receives a dialog's confirm and cancel buttons. */
public interface DialogClickHandler {
    /**
     * Confirm button; the policy binding calls it only when a handler is set.
     */
    void clickYes();

    void clickNo();
}
