package util.date;

/**
 * An item shown on the time shaft: its date and time labels.
 */
public interface TimeShaftItem {
    String getShaftDate();

    String getShaftTime();
}
