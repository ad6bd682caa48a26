/*
 * Route path strings, each made of a module segment followed by the screen class name.
 */
package app.routes;

public class RoutePaths {
    // *********************************   App   *****************************************
    public static final String MAIN_ACTIVITY = "/App/MainActivity";
    public static final String WORKBENCH_FRAGMENT = "/App/WorkbenchFragment";
    public static final String EMPTY_FRAGMENT = "/App/AppHomeEmptyFragment";

    // *********************************   workbench   *****************************************
    public static final String KANBAN_FRAGMENT = "/workbench/KanbanFragment";

}
