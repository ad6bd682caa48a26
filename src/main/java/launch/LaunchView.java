/*
 * Callback interface: setData receives a LaunchInfo; skip takes no arguments.
 */
package launch;

import com.ixroro.business.launch.model.LaunchInfo;

public interface LaunchView {
    void setData(LaunchInfo info);

    void skip();
}
