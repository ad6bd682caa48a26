package select;

/**
 * A row of a selection list: its key (what identifies a choice across loads) and check state.
 */
public interface SelectBaseSet {
    String getKey();

    void setCheck(boolean check);

    boolean isChecked();
}
