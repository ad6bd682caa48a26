package refresh;

/**
 * Handed to a RefreshFooter by attachHeader; the layout's side of the header.
 */
public interface RefreshHeaderCallback {
}
