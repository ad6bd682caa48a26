/*
 * Mutable holder exposing a generic list through one public field.
 */
package app.util.holder;

import java.util.List;

public class ListHolder<T> {
  public List<T> items;
}
