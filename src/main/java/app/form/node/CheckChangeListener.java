package app.form.node;

/**
 * Told when the checkbox of a first-level detail row changes.
 */
public interface CheckChangeListener {
    void onStateChanged(boolean isChecked, Object value);
}
